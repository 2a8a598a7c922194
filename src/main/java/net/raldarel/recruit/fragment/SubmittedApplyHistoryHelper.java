/*
 * Brings the local record of applied jobs up to date with the server's apply history, one job at a
 * time. exeApplyFailLoad starts an ApplyHistoryFetcher. Its listener keeps only the entries
 * SubmittedDao does not yet hold. exeDetailListLoad then requests the job detail of each kept
 * entry in turn, and the detail callback saves it through insertApplyData before moving
 * detailLoadCount on to the next entry. A run is guarded by mIsLoading and ended by loadFinish,
 * which notifies the stored callback once, while each request's timer uses mDetailRequestId to
 * tell whether it still belongs to the current request.
 */
package net.raldarel.recruit.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.param.JobDetailParamDto;
import net.raldarel.recruit.api.response.JobDetailResultsDto;
import net.raldarel.recruit.api.task.JobDetailApiTask;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.api.ApplyHistoryDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;
import net.raldarel.recruit.util.ApplyHistoryFetcher;
import net.raldarel.recruit.util.DateUtil;

/**
 * 応募済み求人の履歴を取得するHelper
 **/
public class SubmittedApplyHistoryHelper {

    private static final int TIMEOUT_MS = 30000; // 30秒

    private Context mContext;
    private ApplyHistoryLoadCallback mApplyHistoryLoadCallback;
    /**
     * True from the start of a run until loadFinish or cancel. exeDetailListLoad and
     * insertApplyData check it before acting, so clearing it ends the run at the next step rather
     * than at once.
     */
    private boolean mIsLoading = false;

    //応募されたけどDBに保存されてない履歴
    private List<ApplyHistoryDto.ResultsInfo> mNotSaveApplyHistoryList;
    /**
     * Index into mNotSaveApplyHistoryList of the entry whose detail is being requested. It is
     * reset to 0 when a run starts and advanced by the detail callbacks, so entries 0, 1, 2 are
     * handled strictly in order.
     */
    private int detailLoadCount = 0;
    private boolean mIsDetailLoading = false;
    /**
     * Incremented for each detail request and again in loadFinish. For example, request 1 is
     * answered and request 2 is sent with id 2; when request 1's timer fires it sees 1 != 2 and
     * does nothing.
     */
    private int mDetailRequestId = 0;

    // 応募履歴を取得
    private ApplyHistoryFetcher.FetcherListener mListener = new ApplyHistoryFetcher.FetcherListener() {
        @Override
        public void onSuccess(List<ApplyHistoryDto.ResultsInfo> applyList) {
            //取得した履歴をDBに保存していく
            if(CollectionUtils.isEmpty(applyList)){
                loadFinish();
            }else {
                //未保存の応募履歴を抽出
                extractNotSaveSubmit(applyList);

                //Detail情報の取得
                if(CollectionUtils.isEmpty(mNotSaveApplyHistoryList)){
                    loadFinish();
                }else {
                    exeDetailListLoad();
                }
            }
        }
        @Override
        public void onError(List<ApplyHistoryDto.ErrorInfo> errors) {
            // A fetch error ends the run with nothing saved.
            loadFinish();
        }
    };

    /**
     * 未保存のリストからデータ取得、保存
     **/
    private void exeDetailListLoad(){
        //最後まで終わったらFinishを呼ぶ
        if(!mIsLoading){
            // Reached when cancel cleared mIsLoading between two detail requests.
            loadFinish();
            return;
        }

        // Once detailLoadCount reaches the list size, every unsaved entry has been tried and the
        // else branch finishes the run.
        if (mNotSaveApplyHistoryList.size() > detailLoadCount) {
            JobDetailParamDto params = JobDetailParamDto.newInstance(mNotSaveApplyHistoryList.get(detailLoadCount).rqmtId, false);
            // jobDetailLoadCallback pairs the response with the entry at the same detailLoadCount,
            // so that index must not change while this request is in flight.
            new JobDetailApiTask(mContext, ApiTimeout.TEN_SECOND).access(params, jobDetailLoadCallback);
            mIsDetailLoading = true;
            final int requestId = ++mDetailRequestId;
            // Each request starts a 30 s timer. When it fires while its request is still the latest, the run ends, and clearing
            // mIsDetailLoading makes late detail callbacks return without acting.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(TIMEOUT_MS);
                    } catch (InterruptedException e) {
                        // Thread.sleep中にinterruptが発生した場合、sleepがキャンセルされるよってこれを無視して処理を進める。
                    } finally {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // loadFinish also increments mDetailRequestId, so a timer left
                                // from a run that has already ended never ends a later run.
                                if (requestId != mDetailRequestId) {
                                    return;
                                }
                                loadFinish();
                                mIsDetailLoading = false;
                            }
                        });
                    }
                }
            }).start();
        } else {
            loadFinish();
        }
    }

    /**
     * 未保存の応募リストを抽出
     *
     * @param applyList  APIから取得した直近で応募した履歴
     */
    private void extractNotSaveSubmit(List<ApplyHistoryDto.ResultsInfo> applyList) {
        // Without a context no DAO can be built, so the run finishes here. onSuccess then sees an
        // empty list and calls loadFinish again, which notifies no one because the callback was
        // already cleared.
        if(mContext != null) {
            SubmittedDao submittedDao = new SubmittedDao(mContext);
            for (ApplyHistoryDto.ResultsInfo apply : applyList) {
                // Only ids missing from the submitted table are kept, so history that is already
                // saved is never requested again.
                if (!submittedDao.isSubmitted(apply.rqmtId)) {
                    mNotSaveApplyHistoryList.add(apply);
                }
            }
        }else{
            loadFinish();
        }
    }


    /**
     * DBに保存
     *
     * @param apply 保存する
     */
    private void insertApplyData(ApplyHistoryDto.ResultsInfo apply, JobDetailDto detailData) {
        //最後まで終わったらFinishを呼ぶ
        if(!mIsLoading){
            loadFinish();
            return;
        }
        if (mContext != null) {

            ChatRoomInfoDao chatRoomInfoDao = new ChatRoomInfoDao(mContext);
            SubmittedDao submittedDao = new SubmittedDao(mContext);
            // Nothing is saved when either the history entry or the detail is missing.
            if (apply != null && detailData != null) {
                boolean isInsertLinkInfo = false;
                boolean isInsetFinish = false;
                // An entry with a chat room needs its room row first. An existing row or a
                // successful insert allows the save, and a failed insert blocks it.
                if (!TextUtils.isEmpty(apply.chatRoomId)) {
                    ChatRoomInfoDto chatRoomInfoDto = new ChatRoomInfoDto(apply.chatRoomId, null);
                    isInsertLinkInfo = chatRoomInfoDao.isExistChatRoomInfo(chatRoomInfoDto.roomId);
                    if (!isInsertLinkInfo) {
                        isInsetFinish = chatRoomInfoDao.insert(chatRoomInfoDto);
                    }
                }
                // 正常なデータだけ保存する
                if ((isInsetFinish || isInsertLinkInfo || TextUtils.isEmpty(apply.chatRoomId))
                        && (!TextUtils.isEmpty(detailData.rqmtId)
                        ? !submittedDao.isSubmitted(detailData.rqmtId)
                        : true)) {
                    // The detail's rqmtId is checked again so the same job is not inserted twice,
                    // and an empty rqmtId skips that check. The apply date comes from apply.appDt
                    // through DateUtil.
                    submittedDao.insert(detailData, DateUtil.getDate(apply.appDt), apply.chatUserId, apply.chatRoomId);
                }
            }
        }
    }

    /**
     * 処理終了通知
     */
    private void loadFinish() {
        // The callback is cleared after this call, so any further loadFinish in the same run, such
        // as one after a second error, notifies no one.
        if (mApplyHistoryLoadCallback != null) {
            mApplyHistoryLoadCallback.onLoadFinish();
        }
        mIsLoading = false;
        mApplyHistoryLoadCallback = null;
        // Invalidates the pending timeout of the current detail request.
        mDetailRequestId++;
    }


    /**
     * 応募失敗の読み込み処理
     * @param activity 応募履歴の読み込みに使うActivity
     * @param callback  応募履歴呼び出し終わり通知
     */
    public void exeApplyFailLoad(Activity activity, Context context, ApplyHistoryLoadCallback callback) {
        // The new callback is stored only when a run starts. A call made while a run is in progress is told it
        // finished at once, and no second fetch starts.
        mContext = context;
        ApplyHistoryFetcher fecther = new ApplyHistoryFetcher();
        if (!mIsLoading) {
            mApplyHistoryLoadCallback = callback;
            //まずは応募履歴を取得する
            fecther.startLoader(activity, context, mListener);
            mIsLoading = true;
            mNotSaveApplyHistoryList = new ArrayList<>();
            detailLoadCount = 0;
        } else if (callback != null) {
            callback.onLoadFinish();
        }
    }

    public void cancel(){
        // Stops neither the fetch nor a detail request already sent. The run ends, and the
        // callback is notified, when the next step checks mIsLoading.
        mIsLoading = false;
    }

    /**
     * 応募履歴呼び出しコールバック
     */
    public interface ApplyHistoryLoadCallback {
        void onLoadFinish();
    }

    // -------------------------------------------------
    // Callback(Private)
    private final TwnApiTask.RaldaRelApiCallBack<JobDetailResultsDto> jobDetailLoadCallback = new TwnApiTask.RaldaRelApiCallBack<JobDetailResultsDto>() {

        // 成功
        @Override
        public void onSuccess(@NonNull final JobDetailResultsDto responce) {
            //詳細読み込み中でなければ何もしない
            if(!mIsDetailLoading){
                return;
            }
            // An empty result skips the save but still moves on, so one job without detail does
            // not stop the rest.
            if (!responce.getResultsInfo().isEmpty()) {
                insertApplyData(mNotSaveApplyHistoryList.get(detailLoadCount), responce.getResultsInfo().get(0));
            }
            detailLoadCount++;
            exeDetailListLoad();
        }

        // ノーマルエラー
        @Override
        public void onError(final String arg_error_status, @NonNull net.raldarel.recruit.api.response.Error arg_api_error) {
            // A normal error ends the whole run. The remaining entries stay absent from
            // SubmittedDao, so the next run extracts them again.
            loadFinish();
        }

        // APIエラー
        @Override
        public void onApiError(final List<ApiErrorDto> error_list) {
            // An API error only skips the current entry and continues with the next.
            if(mIsDetailLoading) {
                detailLoadCount++;
                exeDetailListLoad();
            }
        }
    };

}
