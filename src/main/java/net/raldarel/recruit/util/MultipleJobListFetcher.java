/*
 * Runs a series of job-list searches one at a time. offer() only queues distinct search commands.
 * start() sends the head of the queue through a new JobListApiTask with this object as its
 * callback, and each success removes the head, reports it and sends the next until the queue is
 * empty. A failure moves the head to the tail and sends the new head; after too many failures in a
 * row, onMultipleError is reported. All offers must be made before start(), and mIsRunning stops a
 * second start() from sending a parallel request.
 */
package net.raldarel.recruit.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.raldarel.recruit.api.param.JobListParamDto;
import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.api.task.JobListApiTask;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.constant.JobListApiSort;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;

/**
 * {@link JobListApiTask} を使用して複数回APIを叩き、以下のことが可能。<br>
 * <br>
 * <ul>
 * <li>複数条件を順に入れ、順にAPIコールする</li>
 * <li>失敗時はリトライ実施
 * </ul>
 * <ul>
 * <b>先に全ての条件を渡す必要があり、offer時点ではキューに入るのみでAPIコールは行われない</b><br>
 * 流れとしては以下の感じです。
 * <li>new MultipleJobListFetcher</li>
 * <li>MultipleJobListFetcher#offer</li>
 * <li>MultipleJobListFetcher#start</li>
 * <li>MultipleJobListFetcher#onSingleJobListFetchSuccess (繰り返し)</li>
 * <li>MultipleJobListFetcher#onAllJobListFetchSuccess</li>
 * </ul>
 * <br>
 */
public class MultipleJobListFetcher implements TwnApiTask.RaldaRelApiCallBack<JobListResultsDto> {

    /**
     * リトライ上限回数
     */
    private static final int MAX_RETRY_NUMBER = 5;
    private static final String TAG = "MultipleJobListFetcher";
    private final Queue<MultipleJobListFetcherCommand> mQueue = new ConcurrentLinkedQueue<>();
    /**
     * Results in the order they arrived. This same list object is handed to
     * onAllJobListFetchSuccess and cleared on the next fresh start(), so a receiver that keeps it
     * sees it emptied.
     */
    private final List<JobListResultsDto> mSequenceResults = new CopyOnWriteArrayList<>();

    /**
     * リトライカウント<br>
     * {@link #retryIfArrow()} 時にカウント、成功時にクリア
     */
    private int mRetryCount;

    /**
     * API実行中フラグ<br>
     * 複数回任意のタイミングで呼び出される{@link #start()}に対して二重実行を防ぐ
     */
    private boolean mIsRunning;
    private final Context mContext;
    private final MultipleCallback mCallback;
    /**
     * The most recently sent task, kept so clearAll() can cancel it.
     */
    private JobListApiTask jobListApiTask;

    public MultipleJobListFetcher(Context context, MultipleCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    /**
     * 同じ引数のリクエストが既にキューイングされていないかの確認を行う<br>
     *
     * @param dto 検索条件DTO
     * @param startOffset 取得開始
     * @param sort ソート
     * @param maxCount 取得件数
     * @return true:その引数でのAPIを既にオファーした
     */
    private boolean hasSameOffer(SearchConditionDto dto, int startOffset, JobListApiSort sort, int maxCount) {
        for (MultipleJobListFetcherCommand command : mQueue) {
            if (command != null) {
                // Only commands still in the queue are compared, so once a command has succeeded
                // and been polled, an identical offer is queued again. Sort is an enum, so ==
                // compares identity.
                if (command.dto.equals(dto) && command.startOffset == startOffset && command.sort == sort
                        && command.maxCount == maxCount) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * リトライ回数が残っていれば先頭のリクエストをキューの末尾に回して再実行する<br>
     * 上限を超えた場合はエラーを通知する<br>
     */
    private void retryIfArrow() {
        // 先頭のリクエストを末尾に回す
        MultipleJobListFetcherCommand command = mQueue.poll();
        // The count is shared by all commands and reset only on success, so five retries are
        // allowed in a row. With the count at 5, a sixth consecutive failure reports ERROR, and
        // the polled command is not put back.
        if (mRetryCount < MAX_RETRY_NUMBER) {
            mRetryCount++;
            mQueue.offer(command);
            // Sent directly rather than through start(), so the results collected so far are kept
            // and mIsRunning stays true.
            accessHead();
        } else {
            // The running flag is released when the retries run out.
            mIsRunning = false;
            mCallback.onMultipleError(ErrorCode.ERROR);
        }
    }

    /**
     * オファーされたアクセスを全てクリア
     */
    public void clearAll() {
        if (jobListApiTask != null) {
            jobListApiTask.cancel();
            jobListApiTask = null;
        }
        mQueue.clear();
        // The running flag is dropped so the next start() begins a new sequence; collected results
        // are kept until that start() clears them.
        mIsRunning = false;
    }

    /**
     * 任意のクエリパラを生成するためのDtoを受け取りキューに入れる。<br>
     * 既に同じリクエストがキューイングされている場合はオファーしない<br>
     *
     * @param dto 検索条件dto
     * @param startOffset 取得開始
     * @param sort ソート
     * @param maxCount 取得件数
     */
    public void offer(SearchConditionDto dto, int startOffset, JobListApiSort sort, int maxCount) {
        if (hasSameOffer(dto, startOffset, sort, maxCount)) {
            return;
        }
        mQueue.offer(new MultipleJobListFetcherCommand(dto, startOffset, sort, maxCount));
    }

    @Override
    public void onApiError(List<ApiErrorDto> errors) {
        retryIfArrow();
    }

    @Override
    public void onError(String code, @NonNull net.raldarel.recruit.api.response.Error error) {
        // キャンセルの場合はリトライせずキャンセルとして通知する
        if (net.raldarel.recruit.api.response.Error.CANCEL.equals(error)) {
            // A cancel is reported without a retry; the queue and mIsRunning are left as they are.
            mCallback.onMultipleError(ErrorCode.CANCELED);
        } else {
            retryIfArrow();
        }
    }

    /**
     * Returns true when a sequence is running after the call, including one already in progress,
     * and false only when the queue is empty.
     */
    public boolean start() {
        if (mQueue.isEmpty()) {
            mIsRunning = false;
        } else {
            if (!mIsRunning) {
                // ロックをかけ、裏でAPIが動いているうちは二重に実行しないようにする
                mIsRunning = true;
                // Results from an earlier sequence are dropped only here, at a fresh start, and
                // not while a sequence is already running.
                mSequenceResults.clear();
                accessHead();
            }
            // そうじゃないなら既に裏で求人一覧取得APIが動いている
        }
        return mIsRunning;

    }

    /**
     * {@inheritDoc}
     * キューの頭からAPIをコール
     * オファーされた全てのリクエストのAPIがコールされた場合は終了<br>
     * それ以外の場合は進捗を適宜伝える
     */
    @Override
    public void onSuccess(@NonNull JobListResultsDto dto) {
        // ここに来てリトライカウントクリア
        mRetryCount = 0;
        mSequenceResults.add(dto);
        // The head is the command that was just sent, so polling it removes the finished request.
        // Because retries rotate the queue, results follow completion order: with offers A then B,
        // if A fails once the queue becomes B, A, and the results arrive as [B, A].
        mCallback.onSingleJobListFetchSuccess(dto, mQueue.poll().dto);
        if (mQueue.isEmpty()) {
            // 全パターンのAPIの結果が出揃ったら完了
            mIsRunning = false;
            // 検索結果をpoll順に
            mCallback.onAllJobListFetchSuccess(mSequenceResults);

        } else {
            accessHead();
        }
    }

    /**
     * Sends the head of the queue with a new task.
     */
    private void accessHead() {
        // Peeks rather than polls, so the command stays at the head until onSuccess or a retry
        // removes it. Every caller invokes this only with a non-empty queue.
        MultipleJobListFetcherCommand command = mQueue.peek();
        jobListApiTask = JobListApiTask.newInstance(mContext);
        jobListApiTask.access(command.createJobListParamDto(), this);
    }

    /**
     * キューに乗せるクエリパラメータの実体<br>
     *
     */
    private static class MultipleJobListFetcherCommand {
        /**
         * クエリパラメータ生成用検索条件
         */
        private SearchConditionDto dto;

        /**
         * 取得開始位置と取得件数
         */
        private int startOffset;
        private int maxCount;
        /**
         * ソート
         */
        private JobListApiSort sort;

        /**
         * オファーのDto生成部分
         *
         * @return 求人APIパラメータ
         */
        private JobListParamDto createJobListParamDto() {
            // Starts from the default parameters and overrides only the search conditions, start
            // offset, sort and limit.
            JobListParamDto paramDto = JobListParamDto.newDefaultInstance(false);
            paramDto.setParamSearchConditionDto(dto);
            paramDto.setResultsStart(startOffset);
            paramDto.setSort(sort);
            paramDto.setLimit(maxCount);
            return paramDto;
        }

        private MultipleJobListFetcherCommand(SearchConditionDto dto, int startOffset, JobListApiSort sort, int maxCount) {
            this.dto = dto;
            this.startOffset = startOffset;
            this.sort = sort;
            this.maxCount = maxCount;
        }
    }


    /**
     * 任意のオファーを成功と受け取るcallback
     * <ul>
     * <li>onSingleJobListFetchSuccess 1つ成功を受け取る </li>
     * <li>onAllJobListFetchSuccess 全ての成功を受け取る </li>
     * <li>onMultipleError エラー、またはキャンセル </li>
     * </ul>
     */
    public interface MultipleCallback {
        /**
         * 求人一覧を1件分受け取る。<br>
         *
         * @param jobListResultsDto 結果を受け取る
         * @param paramDto パラメータを受け取る
         */
        void onSingleJobListFetchSuccess(JobListResultsDto jobListResultsDto, SearchConditionDto paramDto);

        /**
         * 全ての成功をまとめて受け取るcallback
         *
         * @param results 結果
         */
        void onAllJobListFetchSuccess(List<JobListResultsDto> results);

        /**
         * エラー、またはキャンセル
         *
         * @param code エラーコード
         */
        void onMultipleError(int code);

    }

    /**
     * APIエラーなど異常系のコード
     */
    public static final class ErrorCode {
        /**
         * Negative codes passed to onMultipleError: ERROR once retries run out, and CANCELED when
         * the API reports a cancel.
         */
        public static final int ERROR = -1;
        public static final int CANCELED = -2;
    }
}
