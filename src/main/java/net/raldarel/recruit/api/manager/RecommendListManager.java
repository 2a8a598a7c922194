/*
 * Sends a recommended job list request through HbaseRecommendAccess, with itself as the API
 * callback, and reduces the API outcome to two caller events. A non-empty result list goes to
 * onRecommend. An empty or null list, an API error list and a transport error all go to onEmpty.
 * The caller's callback lives in one field that requestJobList sets, so requestJobList must run
 * before any response arrives.
 */
package net.raldarel.recruit.api.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.List;

import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;

public class RecommendListManager implements TwnApiTask.RaldaRelApiCallBack<JobListResultsDto> {

    private final HbaseRecommendAccess hbaseRecommendAccess = new HbaseRecommendAccess();

    private RecommendListManagerCallback callback;

    public interface RecommendListManagerCallback {
        void onEmpty();
        void onRecommend(final @NonNull List<JobListDto> jobList);
    }

    public void cancel() { hbaseRecommendAccess.cancel(); }

    @Override
    public void onApiError(List<ApiErrorDto> errors) {
        callback.onEmpty();

    }

    @Override
    public void onError(String status, @NonNull net.raldarel.recruit.api.response.Error error) {
        callback.onEmpty();
    }

    public void requestJobList( final @NonNull Context context,
                                final @NonNull RecommendListManagerCallback callback,
                                final @NonNull HbaseRecommendAccess.RecommendRqmtIdCreator creator,
                                final @NonNull HbaseRecommendAccess.JobListFilter filter){
        // This replaces any earlier callback, so every result delivered to this manager afterwards
        // reaches the newest caller, including the result of an older request.
        this.callback = callback;
        hbaseRecommendAccess.requestJobList(context, this, creator, filter);
    }

    @Override
    public void onSuccess(final @NonNull JobListResultsDto jobListResultsDto) {
        if (CollectionUtils.isEmpty(jobListResultsDto.resultsInfo)) {
            callback.onEmpty();
        } else {
            callback.onRecommend(jobListResultsDto.resultsInfo);
        }
    }
}
