/*
 * Handles incoming FCM data messages. onMessageReceived drops messages that carry the
 * uninstall-tracking key and passes the rest to the base class, while sendNotification, overridden
 * from it, receives a payload string. Chat payloads mark the room unread and, when the app is in
 * the background, post a notification whose ID comes from the room's row ID. Any other payload is
 * shown as plain text, with its target screen and channel chosen by pushType.
 * mNotificationChannelHelper is replaced per message, and the channel overrides read whichever
 * helper was set last.
 */
package net.raldarel.recruit.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.util.Map;

import jp.co.prilelor.chappie.internal.ObjectMapperFactory;

import net.raldarel.recruit.R;
import net.raldarel.recruit.RaldaRelConstants;
import net.raldarel.recruit.activity.EntryPointActivity;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.FcmDto;
import net.raldarel.recruit.dto.chat.entity.ChatPushMessage;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.NotificationChannelHelper;
import net.raldarel.recruit.util.NotificationUtil;
import net.raldarel.recruit.util.StringUtilsKt;
import net.raldarel.recruit.ws.parser.FcmParser;

import org.jetbrains.annotations.NotNull;

import calvizo.pusna.rs.LegacyMessagingService;

/**
 * FCM push の受信処理 Service.<br />
 */
public class TownMessagingService extends LegacyMessagingService {
    /**
     * Only an exact, case-sensitive match of pushType with this value routes a payload to chat
     * handling.
     */
    private static final String PUSH_TYPE_CHAPPIE = "CHAPPIE";
    private static final String PUSH_TYPE_GEKIRARE = "gekirare";
    private static final String APPSFLYER_EVENT_NAME_UNINSTALL = "af-uinstall-tracking";
    /**
     * Chat notification IDs are the room row ID plus this offset. For example, row 5 gives 105,
     * and a missing row (-1) gives CHAT_PUSH_NO_SUCH_ROOM_ID.
     */
    private static final int CHAT_PUSH_INCREMENT = 100;
    private static final int CHAT_PUSH_NO_SUCH_ROOM_ID = 999;
    /**
     * Every non-chat message posts under ID 0, so each one replaces the previous one.
     */
    private static final int DEFAULT_FCM_NOTIFICATION_ID = 0;
    /**
     * チャンネルID関係ヘルパー.
     */
    private NotificationChannelHelper mNotificationChannelHelper;

    @Override
    protected void sendNotification(String remotePayload) {
        // Chat payloads produce the chat notification, all others go to sendJsonMessage. The helper
        // must be set first, because the channel methods below dereference it.
        if (isChatPushMessage(remotePayload)) {
            mNotificationChannelHelper = new NotificationChannelHelper(getBaseContext(), NotificationChannelHelper.ChannelInfo.REMOTE_CHAT_MESSAGE);
            sendChappieNotification(remotePayload);
        } else {
            sendJsonMessage(remotePayload);
        }
    }

    @NotNull
    @Override
    protected String getNotificationChannelId() {
        // Returns the channel of the helper set most recently: chat, PUSH_TYPE_GEKIRARE, or
        // total-search-top.
        return mNotificationChannelHelper.getNotificationChannelId();
    }

    @NotNull
    @Override
    protected NotificationChannel createNotificationChannel() {
        return mNotificationChannelHelper.createNotificationChannel();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String>  payload = remoteMessage.getData();
        // AppsFlyerのアンインストール計測用メッセージは通常の処理を行わない
        if (!payload.containsKey(APPSFLYER_EVENT_NAME_UNINSTALL)) {
            super.onMessageReceived(remoteMessage);
        }
    }

    /**
     * チャットメッセージかどうかの判別.<br />
     *
     * @param remotePayload JSON文字列
     * @return チャットメッセージの場合 true 違う場合 false
     */
    private boolean isChatPushMessage(String remotePayload) {
        // A null or empty payload counts as non-chat and goes to sendJsonMessage.
        if (TextUtils.isEmpty(remotePayload)) {
            return false;
        }
        ChatPushMessage message = parsePushMessage(remotePayload);
        // A payload that fails to parse (null) or has any other pushType is not treated as chat.
        return message != null && PUSH_TYPE_CHAPPIE.equals(message.pushType);
    }

    /**
     * push通知を解析.<br />
     *
     * @param payLoad ペイロード<br />
     * @return 解析結果<br />
     */
    public static ChatPushMessage parsePushMessage(String payLoad) {
        try {
            // Malformed JSON raises an IOException, which is logged and turned into null. Both
            // callers treat null as "not a chat message".
            return ObjectMapperFactory.getInstance().readValue(payLoad, ChatPushMessage.class);
        } catch (IOException ioe) {
            LogUtil.e("TOWN", ioe);
            return null;
        }
    }

    /**
     * Chappie通知を削除する.<br />
     * 
     * @param remotePayload ルームID<br />
     * @param context コンテキスト<br />
     */
    public static void deletePush(String remotePayload, Context context) {
        ChatRoomInfoDao dao = new ChatRoomInfoDao(context);
        // 削除は、roomIdを元に行う
        int id = dao.getId(remotePayload);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(getChatNotificationId(id));
        }
    }

    /**
     * Chappie通知のIDを、ルームの行ID(行がなければ -1)から求める.<br />
     */
    private static int getChatNotificationId(int id) {
        // A row ID of -1 maps to 999. Any other row ID n maps to n + 100, so for example 12 maps
        // to 112.
        return id == -1 ? CHAT_PUSH_NO_SUCH_ROOM_ID : id + CHAT_PUSH_INCREMENT;
    }

    /**
     * Chappie通知を出す.<br />
     * 
     * @param remotePayload ペイロード<br />
     */
    private void sendChappieNotification(String remotePayload) {
        // The payload is parsed a second time here, and a failure ends quietly with no unread
        // update.
        ChatPushMessage message = parsePushMessage(remotePayload);
        if (message == null) {
            return;
        }
        String roomId = message.payload.roomId;

        ChatRoomInfoDao dao = new ChatRoomInfoDao(getApplicationContext());
        // The unread state is updated before the foreground check, so it is recorded even when no
        // notification is posted.
        dao.updateUnread(roomId);

        // While the app is in the foreground, only the unread update happens.
        if (NotificationUtil.isApplicationForeground(getApplicationContext())) {
            // アプリケーションを使用中の場合
            return;
        }
        // アクティビティに遷移用のインテント作成 アプリがバックグランドに行っている場合はルームが読み込めないので一覧に画面遷移する
        int id = getChatNotificationId(dao.getId(roomId));

        Intent intent = EntryPointActivity.getIntentForStartActivityForChatMessagePush(getApplicationContext());
        // The request code comes from the current time in milliseconds, so each post gets its own
        // pending intent and FLAG_UPDATE_CURRENT does not overwrite the intents of earlier chat
        // notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder is created without a channel ID, and setChannelId adds the channel before
        // build.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_gray))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_push))
                .setContentText(getString(R.string.chat_push_content_text))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(getString(R.string.chat_push_content_text));
        // パートナー企業名が無い場合（不正データ等）はデフォルトの文字列を指定
        builder.setContentTitle(TextUtils.isEmpty(message.payload.companyName) ?
                    StringUtilsKt.toHtmlBold(getString(R.string.chat_push_content_title)) :
                    StringUtilsKt.toHtmlBold(message.payload.companyName));

        Notification notification = setChannelId(builder).build();
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            // Messages from the same room share one ID and replace that room's earlier
            // notification, while different rooms stack.
            notificationManager.notify(id, notification);
        }
    }

    /**
     * JSONを含むメッセージの処理.<br />
     *
     * @param remotePayload ペイロード
     */
    private void sendJsonMessage(String remotePayload) {
        FcmDto fcmDto;
        String msg;
        // A JSON-looking payload is parsed and its alert text shown. Anything else is shown
        // verbatim, with an empty FcmDto supplying pushType.
        if (checkJsonMessage(remotePayload)) {
            FcmParser fcmParser = new FcmParser();
            fcmDto = fcmParser.parse(remotePayload, getApplicationContext());
            msg = fcmDto.message.alert;
        } else {
            fcmDto = new FcmDto();
            msg = remotePayload;
        }

        // A null or empty alert, or an empty raw payload, posts nothing.
        if (TextUtils.isEmpty(msg) ) {
            return;
        }
        
        Intent intent = EntryPointActivity.getIntentForPusnaPush(getApplicationContext());
        // An exact match on PUSH_TYPE_GEKIRARE selects the gekirare screen and channel. Every
        // other value, including null, falls through to total-search-top.
        if (PUSH_TYPE_GEKIRARE.equals(fcmDto.pushType)) {
            intent.putExtra("LAUNCH_ACTIVITY", RaldaRelConstants.NotificationPendingActivityId.GEKIRARE);
            mNotificationChannelHelper = new NotificationChannelHelper(getBaseContext(), NotificationChannelHelper.ChannelInfo.REMOTE_GEKIRARE);
        } else {
            intent.putExtra("LAUNCH_ACTIVITY", RaldaRelConstants.NotificationPendingActivityId.TOTAL_SEARCH_TOP);
            mNotificationChannelHelper = new NotificationChannelHelper(getBaseContext(), NotificationChannelHelper.ChannelInfo.REMOTE_TOTAL_SEARCH_TOP);
        }
        sendDefaultFcmNotification(intent, msg);
    }

    /**
     * JSON-Like形式かどうかをチェック.<br />
     * @param remotePayload ペイロード<br />
     * @return {から始まりと}で終わるフラグ
     */
    private boolean checkJsonMessage(String remotePayload) {
        // Only the first and last characters are checked. For example, "{\"a\":1}" passes, while "
        // {}" with a leading space and plain text both fail and are shown as raw text.
        return !TextUtils.isEmpty(remotePayload) && remotePayload.startsWith("{") && remotePayload.endsWith("}");
    }

    /**
     * 旧バージョン(または特定のパラメータがない)場合の通知処理.
     *
     * @param intent 遷移先インテント
     * @param msg  受信データ
     */
    private void sendDefaultFcmNotification(Intent intent, String msg) {
        // As with chat, a time-based request code keeps each post's pending intent separate.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int id = DEFAULT_FCM_NOTIFICATION_ID;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_gray))
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_push))
                .setContentTitle("タウンワーク")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(msg);

        Notification notification = setChannelId(builder).build();
        NotificationManager notificationManager = getNotificationManager();
        if (notificationManager != null) {
            // 同じIDの既存通知を置き換える
            notificationManager.cancel(DEFAULT_FCM_NOTIFICATION_ID);
            notificationManager.notify(id, notification);
        }
    }

    /**
     * 新しいトークンをAppsFlyerのアンインストール計測に登録する.
     */
    @Override
    public void onNewToken(@NotNull String s) {
        super.onNewToken(s);
        // super runs first so the base class handles the new token before it is registered for
        // uninstall tracking.
        AppsFlyerUtil.updateServerUninstallToken(getApplicationContext(), s);
    }
}
