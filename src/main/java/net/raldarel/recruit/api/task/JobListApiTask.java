/*
 * Fetches the job list by GET, sending the parameter DTO as query strings. The body is parsed into
 * TwnApiBaseResponseDto wrapping JobListResultsDto, so callers receive the whole JobListResultsDto
 * as the success payload.
 */
package net.raldarel.recruit.api.task;

import android.content.Context;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;

import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.param.JobListParamDto;
import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.api.response.TwnApiBaseResponseDto;

public class JobListApiTask extends TwnApiTask<TwnApiBaseResponseDto<JobListResultsDto>, JobListParamDto, JobListResultsDto> {

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    private JobListApiTask(Context context, ApiTimeout apiTimeout) {
        super(context, apiTimeout);
    }

    public static JobListApiTask newInstance(Context context, ApiTimeout apiTimeout) {
        return new JobListApiTask(context, apiTimeout);
    }

    /**
     * Uses ApiTimeout.DEFAULT when the caller gives no timeout.
     */
    public static JobListApiTask newInstance(Context context) {
        return new JobListApiTask(context, ApiTimeout.DEFAULT);
    }

    @Override
    protected Call<TwnApiBaseResponseDto<JobListResultsDto>> createCall(JobListParamDto param) {
        // TwnApiTask builds mRetrofit just before it invokes createCall, so this method only works
        // when called from that flow.
        RaldaRelApiService service = mRetrofit.create(RaldaRelApiService.class);
        return service.requestJobList(param.toQueryMap());
    }

    interface RaldaRelApiService {
        @GET("/v1/joListAPI/")
        Call<TwnApiBaseResponseDto<JobListResultsDto>> requestJobList(@QueryMap Map<String, String> params);
    }
}
