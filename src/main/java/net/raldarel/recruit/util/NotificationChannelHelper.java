/*
 * Manages the app's notification channels, described by the ChannelInfo enum and grouped by
 * GroupInfo. init() creates a channel for every constant except LOCAL_DEBUG and the ones returned
 * by getDeleteChannel(), and deleteChannels() removes those listed ones. An instance wraps one
 * ChannelInfo to create, look up, delete or check that channel. Both enums build their IDs by
 * putting a number in front of the constant name, so renaming a constant changes its ID.
 */
package net.raldarel.recruit.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.raldarel.recruit.R;

/**
 * NotificationChannel用ヘルパー
 * 
 */
public class NotificationChannelHelper {

    /**
     * コンテキスト
     */
    private final Context mContext;

    /**
     * {@link NotificationManager} インスタンス
     */
    private final NotificationManager mNotificationManager;

    /**
     * {@link ChannelInfo} インスタンス
     */
    private final ChannelInfo mChannelInfo;

    /**
     * コンストラクタ
     * 
     * @param context {@link Context} インスタンス
     * @param channelInfo {@link ChannelInfo} インスタンス
     */
    public NotificationChannelHelper(@NonNull Context context, @NonNull ChannelInfo channelInfo) {
        mContext = context;
        mChannelInfo = channelInfo;
        // createNotificationChannel and getNotificationChannel check this for null before use.
        mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

    }


    /**
     * 不要チャンネル削除
     *
     * @param context コンテキスト
     */
    public static void deleteChannels(Context context) {
        if (context == null) {
            return;
        }
        // Deletes only the channels listed by getDeleteChannel(); other channels, including
        // LOCAL_DEBUG, are left in place.
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (ChannelInfo channelInfo : ChannelInfo.getDeleteChannel()) {
            notificationManager.deleteNotificationChannel(channelInfo.id);
        }
    }

    private static List<ChannelInfo> getInitValidChannelInfo(ChannelInfo[] channelInfos) {
        List<ChannelInfo> localDebugChannelInfos = new ArrayList<>();
        // LOCAL_DEBUG is excluded here, so its channel exists only if an instance method creates
        // it.
        localDebugChannelInfos.add(ChannelInfo.LOCAL_DEBUG);
        // Copied into an ArrayList because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException when removeAll finds a match.
        List<ChannelInfo> validChannelInfos = new ArrayList<>(Arrays.asList(channelInfos));
        // ローカルデバッグ通知は除外する
        validChannelInfos.removeAll(localDebugChannelInfos);
        // 削除対象のチャンネルを除外する
        validChannelInfos.removeAll(ChannelInfo.getDeleteChannel());
        return validChannelInfos;

    }

    /**
     * 有効なすべてのチャンネルを作成
     *
     */
    public static void init(Context context) {
        // A new helper is made per channel, so each channel's group is created along with it.
        for (ChannelInfo channelInfo : getInitValidChannelInfo(ChannelInfo.values())) {
            NotificationChannelHelper notificationChannelHelper = new NotificationChannelHelper(context, channelInfo);
            notificationChannelHelper.createNotificationChannel();
        }

    }

    /**
     * チャンネル存在チェック
     * 存在しない場合は作成します
     */
    public void createChannelIfNotExist() {
        // The channel is created only if the system has none under this ID.
        if (getNotificationChannel() == null) {
            // チャンネル生成
            createNotificationChannel();
        }
    }
    

    /**
     * NotificationChannelの作成<br>
     *
     * @return {@link NotificationChannel} インスタンス
     */
    public NotificationChannel createNotificationChannel() {
        NotificationChannel channel = null;

        // Returns null without creating anything when no NotificationManager was obtained.
        if (mNotificationManager != null) {
            // チャンネルグループ作成
            mNotificationManager.createNotificationChannelGroup(
                    new NotificationChannelGroup(mChannelInfo.group.id, mContext.getString(mChannelInfo.group.label)));
            // 生成
            channel = new NotificationChannel(mChannelInfo.id, mContext.getString(mChannelInfo.label),
                    // 通知の重要度：high
                    NotificationManager.IMPORTANCE_HIGH);
            // チャンネルグループ設定
            channel.setGroup(mChannelInfo.group.id);
            channel.enableLights(true);
            channel.setLightColor(Color.WHITE);
            channel.enableVibration(true);
            // Vibration pattern in milliseconds, alternating off and on: wait 200, vibrate 200,
            // pause 200, vibrate 200.
            channel.setVibrationPattern(new long[] { 200, 200, 200, 200 });
            // On a secure lock screen the notification appears but its content is hidden.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setDescription((mContext.getString(mChannelInfo.desc)));
            channel.setShowBadge(true);
            // Re-creating a channel that already exists keeps the user's settings such as
            // importance, so changes to the values above reach only newly created channels.
            mNotificationManager.createNotificationChannel(channel);
        }

        return channel;
    }

    /**
     * チャンネルの削除
     */
    public void deleteNotificationChannel() {
        // Deletes this channel by its ID, whether or not it is in the delete list.
        mNotificationManager.deleteNotificationChannel(mChannelInfo.id);
    }

    /**
     * チャンネルの取得
     *
     * @return {@link NotificationChannel} インスタンス
     */
    public NotificationChannel getNotificationChannel() {
        return ((mNotificationManager != null) ? mNotificationManager.getNotificationChannel(mChannelInfo.id) : null);
    }

    /**
     * 通知チャンネルのIDを取得
     */
    @NonNull
    public String getNotificationChannelId() {
        return mChannelInfo.id;
    }

    /**
     * 通知チャンネル有効判断
     *
     * @return true：有効 / false：無効
     */
    public boolean isNotificationChannelEnabled() {
        boolean result = false;
        // Enabled only if app notifications are on, the channel group exists and is not blocked,
        // and the channel exists with an importance other than IMPORTANCE_NONE; if any check
        // fails, the result stays false.
        if (mNotificationManager.areNotificationsEnabled()) {
            NotificationChannelGroup notificationChannelGroup = mNotificationManager.getNotificationChannelGroup(mChannelInfo.group.id);
            if (notificationChannelGroup != null && !notificationChannelGroup.isBlocked()) {
                NotificationChannel notificationChannel = getNotificationChannel();
                result = notificationChannel != null && notificationChannel.getImportance() != NotificationManager.IMPORTANCE_NONE;
            }
        }
        return result;
    }

    /**
     * チャンネルグループ情報用Enum
     */
    public enum GroupInfo {
        //グループIDの接頭辞に0からのindexを付加している
        NEW_ARRIVALS(0, R.string.label_notification_channel_group_new_arrivals),
        REMINDER(1, R.string.label_notification_channel_group_remind);
        private final String id;
        private final int label;

        GroupInfo(int id, int label) {
            // For example, NEW_ARRIVALS with 0 gets the group ID 0NEW_ARRIVALS.
            this.id = String.valueOf(id) + name();
            this.label = label;
        }
    }

    /**
     * チャンネルID情報用Enum
     */
    public enum ChannelInfo {

        /** 受信：新着求人 */
        LOCAL_INFORMATION_NEW_JOB(GroupInfo.NEW_ARRIVALS, "0", R.string.label_notification_channel_information_new_job_name, R.string
                .label_notification_channel_information_new_job_desc),

        /** 受信：激られ */
        REMOTE_GEKIRARE(GroupInfo.NEW_ARRIVALS, "1", R.string.label_notification_channel_gekirare_name, R.string.label_notification_channel_gekirare_desc),

        /** 受信：チャットメッセージ */
        REMOTE_CHAT_MESSAGE(GroupInfo.NEW_ARRIVALS, "2", R.string.label_notification_channel_chat_message_name, R.string
                .label_notification_channel_chat_message_desc),

        /** 受信：総合検索トップ */
        REMOTE_TOTAL_SEARCH_TOP(GroupInfo.NEW_ARRIVALS, "3", R.string.label_notification_channel_total_search_top_name, R.string
                .label_notification_channel_total_search_top_desc),

        /** リマインド：掲載終了 */
        LOCAL_PUBLISHMENT_END_REMINDER(GroupInfo.REMINDER, "4", R.string.label_notification_channel_publishment_end_reminder_name, R.string
                .label_notification_channel_publishment_end_reminder_desc),

        /** リマインド：Web応募 */
        LOCAL_WEB_APPLY_REMINDER(GroupInfo.REMINDER, "5", R.string.label_notification_channel_web_apply_reminder_name, R.string
                .label_notification_channel_web_apply_reminder_desc),

        /** リマインド：初回終了時 */
        LOCAL_FIRST_EXIT(GroupInfo.REMINDER, "9", R.string.label_notification_channel_first_exit_name, R.string
                .label_notification_channel_first_exit_desc),

        /**
         * ローカルデバッグ通知
         *
         * 注意：初期化時には作成しない
         */
        LOCAL_DEBUG(GroupInfo.REMINDER, "10", R.string.label_notification_channel_debug_name, R.string.label_notification_channel_debug_desc)
        ;

        private final GroupInfo group;
        /**
         * Public so notification builders can pass it as the channel ID.
         */
        public final String id;
        private final int label;
        /**
         * Not final, because setDesc can replace the description resource.
         */
        private int desc;

        ChannelInfo(GroupInfo group, String number, int label, int desc) {
            this.group = group;
            // For example, LOCAL_FIRST_EXIT with 9 gets the channel ID 9LOCAL_FIRST_EXIT.
            this.id = number + name();
            this.label = label;
            this.desc = desc;
        }

        /**
         * Returns a new fixed-size list on each call. These constants stay in the enum, but init()
         * skips them and deleteChannels() removes them.
         */
        @NonNull
        private static List<ChannelInfo> getDeleteChannel() {
            // 削除対象のチャンネル
            return Arrays.asList(
                    LOCAL_WEB_APPLY_REMINDER, REMOTE_GEKIRARE, REMOTE_TOTAL_SEARCH_TOP
            );
        }

        /**
         * 説明文のリソースを変更する
         * @param desc 説明文のリソースID
         */
        @SuppressWarnings("WeakerAccess")
        public void setDesc(int desc) {
            // Enum constants are shared across the whole process, so the new description applies
            // to every later createNotificationChannel for this channel.
            this.desc = desc;
        }
    }
}
