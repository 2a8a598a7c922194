/*
 * Requests related filter suggestions by GET, sending the parameter DTO as query strings. Unlike
 * the job list task, the body is parsed straight into RecommendListResultsDto, which itself
 * implements the response interface, so callers receive its List<String>.
 */
package net.raldarel.recruit.api.task;

import android.content.Context;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.param.RecommendListParamDto;
import net.raldarel.recruit.api.response.RecommendListResultsDto;

/**
 * 絞り込み条件除外単位の関連絞り込み条件リスト取得APIタスク
 */
public class RecommendListApiTask extends TwnApiTask<RecommendListResultsDto, RecommendListParamDto, List<String>> {

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    private RecommendListApiTask(Context context, ApiTimeout apiTimeout) {
        super(context, apiTimeout);
    }

    public static RecommendListApiTask newInstance(Context context, ApiTimeout apiTimeout) {
        return new RecommendListApiTask(context, apiTimeout);
    }

    /**
     * Uses ApiTimeout.DEFAULT when the caller gives no timeout.
     */
    public static RecommendListApiTask newInstance(Context context) {
        return new RecommendListApiTask(context, ApiTimeout.DEFAULT);
    }

    @Override
    protected Call<RecommendListResultsDto> createCall(RecommendListParamDto param) {
        // Relies on the base class having rebuilt mRetrofit immediately before this call.
        RecommendListApiService service = mRetrofit.create(RecommendListApiService.class);
        return service.requestRecommendList(param.toQueryMap());
    }

    /**
     * Retrofit generates the implementation of this interface at runtime through create.
     */
    interface RecommendListApiService {
        @GET("/v1/hbaseAPI/")
        Call<RecommendListResultsDto> requestRecommendList(@QueryMap Map<String, String> params);
    }
}
