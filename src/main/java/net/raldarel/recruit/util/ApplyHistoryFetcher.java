/*
 * Fetches the user's apply history for this device's UUID through a loader and reports the result
 * to a FetcherListener. mIsDuring guards against overlapping starts: a call made while a fetch is
 * running returns at once, and the flag is cleared only in onLoadFinished.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.content.Context;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import net.raldarel.recruit.activity.BaseActivity;
import net.raldarel.recruit.dto.api.ApplyHistoryDto;
import net.raldarel.recruit.task.callback.RaldaRelAppliedAsyncCallback;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.jetbrains.annotations.NotNull;

public class ApplyHistoryFetcher {

    private boolean mIsDuring = false;

    public boolean isDuring() {
        return mIsDuring;
    }

    public void startLoader(final Activity activity, final Context context, final FetcherListener listener) {
        if (mIsDuring) {
            // 処理中
            return;
        }
        mIsDuring = true;

        final String uuid = IdUtil.getUUID(context);

        // 応募履歴の取得
        RaldaRelAppliedAsyncCallback<ApplyHistoryDto> applyHistoryTask = new RaldaRelAppliedAsyncCallback<ApplyHistoryDto>(activity, RaldaRelAppliedService.getApplyHistoryUrl(activity), RaldaRelAppliedService.getApiApplyHistoryParams(uuid), ApplyHistoryDto.class) {
            @Override
            public void onLoadFinished(@NotNull Loader<ApplyHistoryDto> loader, ApplyHistoryDto dto) {
                super.onLoadFinished(loader, dto);
                // A null result reports onError(null), and an error result passes its error list.
                // Otherwise onSuccess runs only when results is non-null, so a result with null
                // results calls neither listener method.
                if (dto == null) {
                    listener.onError(null);
                } else if ((dto.results != null) && (dto.hasError())) {
                    listener.onError(dto.results.errorInfo);
                } else {
                    if ((dto.results != null)) {
                        listener.onSuccess(dto.results.resultsInfo);
                    }
                }
                mIsDuring = false;
            }
        };


        // ローダーの開始
        if (activity instanceof BaseActivity) {
            // restartLoader with id 1 discards any earlier loader with that id, and forceLoad
            // starts loading immediately.
            LoaderManager.getInstance((BaseActivity) activity).restartLoader(1, null, applyHistoryTask).forceLoad();

        }
    }


    public interface FetcherListener {
        void onSuccess(List<ApplyHistoryDto.ResultsInfo> dto);
        void onError(List<ApplyHistoryDto.ErrorInfo> infos);
    }

}
