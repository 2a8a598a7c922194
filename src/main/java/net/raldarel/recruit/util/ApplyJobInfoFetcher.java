/*
 * Fetches the application info for one job detail through a Loader and reports the outcome to a
 * listener given at construction. kick() starts at most one request at a time, using the rqmtId of
 * the held job detail. The load callback clears the in-progress flag, then either reports
 * ERROR_APPLY_FETCH or delivers the response and keeps it. The held job detail and the last
 * successful response can be written to a Bundle and read back, so they survive the activity being
 * recreated. destroyLoader() removes the loader when the owner no longer needs it.
 */
package net.raldarel.recruit.util;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.task.callback.RaldaRelAppliedAsyncCallback;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.jetbrains.annotations.NotNull;

/**
 * 案件詳細を元に応募情報を取得するヘルパークラス.
 */
public class ApplyJobInfoFetcher {

    /** ArgJobDetailDto. */
    private static final String ARG_JOB_DETAIL_DTO = "applyJobInfoFetcher_arg_job_detail_dto";
    /** ArgResult. */
    private static final String ARG_RESULT = "applyJobInfoFetcher_arg_result";

    /** エラーコード：案件詳細の準備. */
    public static final int ERROR_PREPARE_JOB_DETAIL = 1;

    /** エラーコード：応募情報の取得. */
    public static final int ERROR_APPLY_FETCH = 2;

    /** LoaderId. */
    private static final int LOADER_ID = 1;

    // region nestedClass
    //============================================================
    // Interface
    //============================================================

    /**
     * 応募情報の取得完了リスナ.
     */
    public interface OnApplyFetcherFinishListener {

        /**
         * 取得完了通知.
         *
         * @param applyJobInfoResponseDto
         *            取得結果
         */
        void onApplyFetcherFinish(@NonNull final ApplyJobInfoResponseDto applyJobInfoResponseDto);

        /**
         * 取得エラー通知.
         *
         * @param error
         *            ErrorCode
         */
        void onApplyFetcherError(final int error);
    }

    // endregion

    // region field

    /** Activity. */
    private final AppCompatActivity mActivity;

    /** LoaderManager. */
    private final LoaderManager loaderManager;

    /** 取得完了リスナ. */
    private final OnApplyFetcherFinishListener mApplyFetcherFinishListener;

    /** 案件詳細. */
    private JobDetailDto mJobDetailDto;

    /** 応募情報取得の実行結果. */
    private ApplyJobInfoResponseDto mApplyJobInfoResponseDto;

    /** シーケンス実行中の再実行を防ぐためのフラグ. */
    private boolean mIsDuringKicApplyFetchSequence;
    //endregion

    /**
     * コンストラクタ.
     *
     * @param activity
     *            Activity
     * @param applyFetcherFinishListener
     *            取得完了リスナ
     * @param jobDetailDto
     *            案件詳細
     */
    public ApplyJobInfoFetcher(@NonNull final AppCompatActivity activity,
            @NonNull final OnApplyFetcherFinishListener applyFetcherFinishListener,
            @NonNull final JobDetailDto jobDetailDto) {

        mActivity = activity;
        mApplyFetcherFinishListener = applyFetcherFinishListener;
        mJobDetailDto = jobDetailDto;

        // The same activity-scoped LoaderManager is used by every fetch and by destroyLoader(), so
        // all of them address the one loader under LOADER_ID.
        loaderManager = LoaderManager.getInstance(activity);
    }

    /**
     * 応募情報を取得します。
     *
     * @param rqmt_id
     *            rqmtId
     */
    private void applyJobInfoFetch(@NonNull final String rqmt_id) {

        // The anonymous subclass captures this fetcher, so it can clear the flag and store the
        // result directly when the load finishes. The URL and parameters are built once here from
        // the rqmtId passed in.
        RaldaRelAppliedAsyncCallback callback =
                new RaldaRelAppliedAsyncCallback<ApplyJobInfoResponseDto>(
                        mActivity,
                        RaldaRelAppliedService.getApplyJobInfoUrl(mActivity),
                        RaldaRelAppliedService.getApiApplyJobInfoParams(rqmt_id),
                        ApplyJobInfoResponseDto.class) {

                    @Override
                    public void onLoadFinished(
                            @NotNull
                            final Loader<ApplyJobInfoResponseDto> loader,
                            @Nullable
                            final ApplyJobInfoResponseDto applyJobInfoResponseDto) {
                        // The flag is cleared before either listener call, so a listener may call
                        // kick() again from inside its callback and start a new request.
                        super.onLoadFinished(loader, applyJobInfoResponseDto);

                        // シーケンス完了
                        mIsDuringKicApplyFetchSequence = false;

                        // A null result and a response whose hasError() is true are both reported
                        // the same way, as ERROR_APPLY_FETCH.
                        if (applyJobInfoResponseDto == null
                                || applyJobInfoResponseDto.hasError()) {

                            mApplyFetcherFinishListener.onApplyFetcherError(ERROR_APPLY_FETCH);
                        } else {
                            // The listener is notified before the response is stored, so
                            // getResponse() called inside onApplyFetcherFinish still returns the
                            // earlier value, which is null on the first fetch. On error the
                            // earlier value is kept.
                            mApplyFetcherFinishListener.onApplyFetcherFinish(applyJobInfoResponseDto);
                            mApplyJobInfoResponseDto = applyJobInfoResponseDto;
                        }
                    }
                };

        // restartLoader drops any existing loader under LOADER_ID and creates a new one with this
        // callback, and forceLoad() starts it at once. ID 1 differs from the 2 used by
        // ApplyValidator, so the two do not replace each other's loaders on the same activity.
        loaderManager.restartLoader(LOADER_ID, null, callback).forceLoad();
    }

    /** Loaderの破棄. */
    public void destroyLoader() {
        // After this, onLoadFinished is not delivered for a load that was still running, so the
        // in-progress flag stays set until onPause() clears it.
        loaderManager.destroyLoader(LOADER_ID);
    }

    /**
     * 保持している案件詳細を返します.
     *
     * @return 保持している案件詳細
     */
    public JobDetailDto getJobDetailDto() {
        return mJobDetailDto;
    }

    /**
     * 応募情報取得の実行結果を返します.
     *
     * @return 応募情報取得の実行結果
     */
    public ApplyJobInfoResponseDto getResponse() {
        return mApplyJobInfoResponseDto;
    }

    /**
     * シーケンス取得処理中かを返します.
     *
     * @return シーケンス取得処理中
     */
    public boolean isDuringSequence() {
        return mIsDuringKicApplyFetchSequence;
    }

    /**
     * レスポンスの取得を開始します.
     */
    public void kick() {

        // すでにシーケンス処理中の場合は無処理
        if (mIsDuringKicApplyFetchSequence) {
            // A second kick() while a request is pending does nothing. The flag is cleared only by
            // the load callback or by onPause().
            return;
        }
        // シーケンス処理中に
        mIsDuringKicApplyFetchSequence = true;

        // 案件詳細が存在しない場合は無処理
        if (mJobDetailDto != null) {
            applyJobInfoFetch(mJobDetailDto.rqmtId);
        }
    }

    /**
     * onPause
     * 処理中フラグを下ろします
     */
    public void onPause() {
        // Clearing the flag here lets kick() start a fresh request after the screen resumes, even
        // if a load begun before the pause never reported back.
        mIsDuringKicApplyFetchSequence = false;
    }

    /**
     * 保存データの呼び出し.
     *
     * @param savedInstanceState
     *            保存データ.
     */
    public void onRestoreSavedInstanceState(@NonNull final Bundle savedInstanceState) {
        // Bundle.getParcelable returns null for a missing key. A bundle saved while a field was
        // null therefore restores that field to null, replacing the job detail given to the
        // constructor.
        mJobDetailDto = savedInstanceState.getParcelable(ARG_JOB_DETAIL_DTO);
        mApplyJobInfoResponseDto = savedInstanceState.getParcelable(ARG_RESULT);
    }

    /**
     * データの保存.
     *
     * @param outState
     *            データの保存先
     */
    public void onSavedInstanceState(@NonNull final Bundle outState) {

        // JobDetailDto
        if (mJobDetailDto != null) {
            // Only non-null values are written, and the keys carry the applyJobInfoFetcher_ prefix
            // so they stay apart from other entries in the same Bundle.
            outState.putParcelable(ARG_JOB_DETAIL_DTO, mJobDetailDto);
        }
        // ApplyJobInfoResponseDto
        if (mApplyJobInfoResponseDto != null) {
            outState.putParcelable(ARG_RESULT, mApplyJobInfoResponseDto);
        }
    }
}
