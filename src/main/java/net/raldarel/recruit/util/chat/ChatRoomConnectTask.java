/*
 * Refreshes stored chat rooms against the chat server on a background thread and calls back once
 * every request has answered. The constructor keeps only rooms that have a token and sizes a
 * CountDownLatch to that count. doInBackground issues one getRoom request per kept room. Each
 * response updates the room's unread state, or clears its token, through ChatRoomInfoDao before
 * counting the latch down. The background thread blocks on the latch, so onPostExecute runs only
 * after all responses are in.
 */
package net.raldarel.recruit.util.chat;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.prilelor.chappie.ChatRequester;
import jp.co.prilelor.chappie.entity.response.RestError;
import jp.co.prilelor.chappie.entity.value.Id;

import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.dto.chat.entity.AppRoom;
import net.raldarel.recruit.task.TwnAsyncTask;
import net.raldarel.recruit.util.LogUtil;

/**
 * チャットルーム接続タスク
 * ログイン済み（トークン保存済み）のルームをチャットサーバーから取得し、未読とトークンの状態をDBへ反映する
 */
public class ChatRoomConnectTask extends TwnAsyncTask<Void> {
    public interface ChatRoomConnectCallback {
        /**
         * 全ルームの接続処理が終わった
         */
        void onLoadFinish();
    }

    private static final String TAG = ChatRoomConnectTask.class.getSimpleName();

    /** 認証エラー(トークン期限切れ) */
    private static final int STATUS_UNAUTHORIZED = 401;

    private final Context mContext;
    //トークンを持つルームのみ
    private final List<ChatRoomInfoDto> mRoomInfoList = new ArrayList<>();
    private final ChatRoomConnectCallback mCallback;
    //非同期通信の完了待ち受け用のCountDownLatch
    private final CountDownLatch mLatch;

    //コンストラクタ
    public ChatRoomConnectTask(final Context context, @Nullable final List<ChatRoomInfoDto> roomInfoList,
                               final ChatRoomConnectCallback callback) {
        mContext = context;
        mCallback = callback;
        if (roomInfoList != null) {
            for (ChatRoomInfoDto roomInfo : roomInfoList) {
                // 未ログインのルームはサーバーに問い合わせられない
                if (roomInfo != null && !TextUtils.isEmpty(roomInfo.token)) {
                    mRoomInfoList.add(roomInfo);
                }
            }
        }
        // Every callback path counts down exactly once, so await returns after the last room.
        mLatch = new CountDownLatch(mRoomInfoList.size());
    }

    @Override
    protected Void doInBackground() {
        // One DAO and one requester are created per run and shared by every room's callback.
        final ChatRoomInfoDao dao = new ChatRoomInfoDao(mContext);
        final ChatRequester requester = new ChatRequester(mContext);
        for (final ChatRoomInfoDto roomInfo : mRoomInfoList) {
            // The request wraps roomId with Id.newInstance, while the DAO calls take the raw
            // roomId.
            requester.getRoom(roomInfo.token, Id.newInstance(roomInfo.roomId), new ChatApiCallback<AppRoom>() {
                @Override
                public void onApiSuccess(AppRoom result) {
                    // サーバー側の未読をDBへ反映
                    if (result != null && result.unreadCount != null && result.unreadCount > 0) {
                        // A server unread count above 0 marks the room unread only when the DB
                        // currently says all read, so a room already unread is left as is. A count
                        // of 0, a null count or a null result resets it.
                        if (roomInfo.unreadCount == ChatRoomInfoDto.ALL_READ) {
                            dao.updateUnread(roomInfo.roomId);
                        }
                    } else {
                        dao.updateUnreadReset(roomInfo.roomId);
                    }
                    mLatch.countDown();
                }

                @Override
                public void onApiError(int errorReason, int httpStatusCode, RestError error) {
                    // トークン期限切れの場合は自動ログインを解除
                    if (httpStatusCode == STATUS_UNAUTHORIZED) {
                        // Only 401 clears the token; other errors, including 503 maintenance and
                        // network failures, leave the room unchanged.
                        dao.updateEmptyToken(roomInfo.roomId);
                    }
                    mLatch.countDown();
                }
            }, AppRoom.responseType);
        }

        //全ての結果が返ってくるまで待つ
        try {
            mLatch.await();
        } catch (InterruptedException e) {
            LogUtil.e(TAG, "ChatRoomConnectTask#doInBackground:", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs after await has returned, including when the wait was interrupted.
        mCallback.onLoadFinish();
    }
}
