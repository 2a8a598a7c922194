/*
 * Checks each stored search condition for matching jobs, marks the entries that have results as
 * newly arrived in the database, and tells a callback whether any entry was marked. doInBackground
 * sends one job-list API request per history entry and keeps each task in a shared list so that
 * cancel can stop them. It then blocks on a latch sized to the number of entries, and each
 * callback outcome counts that latch down once. onPostExecute clears the task list and passes the
 * accumulated flag to the callback on the main thread.
 */
package net.raldarel.recruit.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.raldarel.recruit.api.param.JobListParamDto;
import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.api.task.JobListApiTask;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.ds.appdata.dao.SearchHistoryDao;
import net.raldarel.recruit.dto.param.SearchHistoryDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;
import net.raldarel.recruit.util.LogUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 最近の検索履歴更新タスク
 * 案件数が0件より多かったら新着検索条件としてDBへ保存
 *
 */
public class RecentlySearchHistoryUpdateTask extends TwnAsyncTask<Void> {
    public interface RecentlySearchHistoryUpdateCallback {
        void onLoadFinished(boolean isUpdate);
    }

    private static final String TAG = RecentlySearchHistoryUpdateTask.class.getSimpleName();
    private final Context mContext;

    //更新処理時に必要となるSearch履歴のリスト
    private final List<SearchHistoryDto> mSearchHistoryList;
    //非同期通信の完了待ち受け用のCountDownLatch
    private final CountDownLatch mLatch;
    //通信中のタスクを保持
    private final List<JobListApiTask> jobListApiTaskList = new ArrayList<>();
    private final RecentlySearchHistoryUpdateCallback mCallback;

    //更新データフラグ 一つでも更新ある場合、trueになる
    private boolean mIsUpdate = false;

    //件数が0
    private static final int LIST_COUNT_ZERO = 0;

    //コンストラクタ
    public RecentlySearchHistoryUpdateTask(final Context context, @NonNull final List<SearchHistoryDto> searchHistoryList,
                                           RecentlySearchHistoryUpdateCallback callback) {
        mContext            = context;
        mSearchHistoryList  = searchHistoryList;
        mCallback           = callback;

        //検索履歴の数の分カウントダウンしてawaitを解除する
        mLatch = new CountDownLatch(searchHistoryList.size());
    }

    /**
     * 該当の検索条件に一致する案件の件数が0件より多かった場合、新着ありとして処理
     * @param targetId ターゲットのId
     * @return コールバック
     */
    private TwnApiTask.RaldaRelApiCallBack<JobListResultsDto> getJobListCallBack(final String targetId) {
        // Each of the three outcomes counts down exactly once. A path that skipped the countdown
        // would leave doInBackground waiting in await.
        return new TwnApiTask.RaldaRelApiCallBack<JobListResultsDto>() {
            @Override
            public void onApiError(List<ApiErrorDto> errors) {
                //結果が受け取れなかったが、終了したのでカウントダウン
                mLatch.countDown();
            }

            @Override
            public void onError(String message, @NonNull@NotNull net.raldarel.recruit.api.response.Error error) {
                //結果が受け取れなかったが、終了したのでカウントダウン
                mLatch.countDown();
            }

            @Override
            public void onSuccess(@NonNull JobListResultsDto result) {
                //新着件数が１件以上ある場合のみ
                if (result.resultsAvailable > LIST_COUNT_ZERO) {
                    // 新着ありとして処理
                    new SearchHistoryDao(mContext).updateNewArrivedById(targetId, true);
                    // The flag is only ever set to true and never reset, so a single entry with
                    // results is enough for the final report to be true.
                    mIsUpdate = true;
                }

                mLatch.countDown();
            }
        };
    }

    /**
     * キャンセル
     */
    public void cancel() {
        //キューの通信タスクを削除
        synchronized (jobListApiTaskList) {
            // The list is locked because doInBackground adds to it on the worker thread while
            // cancel may be called from elsewhere. Clearing it afterwards stops a repeated cancel
            // from reaching the same tasks. Only the API requests are cancelled; the base task's
            // cancelled flag is untouched, so onPostExecute still runs once doInBackground
            // returns.
            if (!CollectionUtils.isEmpty(jobListApiTaskList)) {
                for (final JobListApiTask task : jobListApiTaskList) {
                    task.cancel();
                }

                jobListApiTaskList.clear();
            }
        }
    }

    @Override
    protected Void doInBackground() {
        //検索結果件数のデータ取得データ生成
        for (SearchHistoryDto search : mSearchHistoryList) {
            //フリーワードの正規化処理
            search.normalizeFreeWord();

            //新着フラグは常にtrue
            search.newFlg = "1";

            //条件切り替えしない
            JobListParamDto param = JobListParamDto.newDefaultInstance(false);

            // 共通項目代入
            param.setParamSearchConditionDto(search);
            // Only resultsAvailable is read from the response, so the row limit is set to zero.
            param.setLimit(LIST_COUNT_ZERO);

            //通信処理
            JobListApiTask task = JobListApiTask.newInstance(mContext);
            // The callback captures this entry's _id, so a hit marks the matching history row.
            task.access(param, getJobListCallBack(search._id));

            //通信中のタスクとして格納
            synchronized (jobListApiTaskList) {
                jobListApiTaskList.add(task);
            }
        }

        //全ての結果が返ってくるまで待つ
        try {
            // If the wait is interrupted, the task still returns, so onPostExecute may report
            // before every request has answered.
            mLatch.await();
        } catch (InterruptedException e) {
            LogUtil.e(TAG,"RecentlySearchHistoryUpdateTask#doInBackground:", e); //InterruptedExceptionをログ出力してから無視
        }

        return null;
    }

    /**
     * 非同期処理の完了を受け取ったらメインスレッドで処理
     */
    @Override
    protected void onPostExecute(Void result) {
        //開放忘れをクリア
        jobListApiTaskList.clear();
        //1件でも更新があったらtrueにして処理依頼
        mCallback.onLoadFinished(mIsUpdate);
    }
}
