/*
 * Posts the local reminder notification for jobs whose publishing end is near. Like the new-job
 * notificator, it builds a bold title and a message from resources, wraps the entry-point intent
 * for the publishment-end reminder in an immutable pending intent, ensures the channel exists, and
 * posts under a fixed ID. canNotify always allows sending.
 */
package net.raldarel.recruit.notification.notificator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.EntryPointActivity;
import net.raldarel.recruit.notification.NotificationId;
import net.raldarel.recruit.util.NotificationChannelHelper;
import net.raldarel.recruit.util.NotificationUtil;
import net.raldarel.recruit.util.StringUtilsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 掲載終了日が選択肢の数になった求人リマインダーの通知を行うクラス.
 */
public class PublishedEndRemindNotificator implements Notificator {
    @Override
    public void sendNotification(@NotNull Context context) {
        Spanned titleSpan = StringUtilsKt.toHtmlBold(context.getString(R.string.push_for_publishment_end_reminder_title));
        String message = context.getString(R.string.push_for_publishment_end_reminder_message);
        Intent intent = EntryPointActivity.getIntentForStartActivityForPublishmentEndRemider(context);
        NotificationId notificationId = NotificationId.PUSH_REMINDER_PUBLISHMENT_END;
        // Request code and notification ID are both 7, so repeated sends reuse one pending intent
        // and have their extras refreshed by FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationChannelHelper.ChannelInfo channelInfo = NotificationChannelHelper.ChannelInfo.LOCAL_PUBLISHMENT_END_REMINDER;
        // 通知チャネルの生成.
        NotificationChannelHelper channelHelper = new NotificationChannelHelper(context, channelInfo);
        // The channel must be created before notify, or the reminder would not appear on Android 8
        // and later.
        channelHelper.createChannelIfNotExist();
        // 掲載終了リマインダーを通知する.
        Notification notification = NotificationUtil.createNormalNotification(context, titleSpan, message, pendingIntent, channelInfo)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A missing notification service skips posting silently.
        if (notificationManager != null) {
            // No cancel comes before this call, unlike the new-job notificator, so a repeated
            // reminder with ID 7 updates the posted entry in place.
            notificationManager.notify(notificationId.id, notification);
        }
    }

    @Override
    public boolean canNotify(@NotNull Context context) {
        // 常に通知可能.
        return true;
    }
}
