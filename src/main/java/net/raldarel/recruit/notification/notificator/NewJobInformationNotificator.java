/*
 * Posts the local new-job notification. It loads a bold title and a message from resources and
 * wraps the entry-point intent for new job information in an immutable pending intent. It then
 * makes sure the notification channel exists and replaces any posted notification that has the
 * same ID. canNotify sets no condition, so a caller may always send.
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
 * 新着求人の通知を行うクラス.
 */
public class NewJobInformationNotificator implements Notificator {
    @Override
    public void sendNotification(@NotNull Context context) {
        Spanned titleSpan = StringUtilsKt.toHtmlBold(context.getString(R.string.push_for_new_job_title_case_not_exist_my_search_condition));
        String message = context.getString(R.string.push_for_new_job_message);
        Intent intent = EntryPointActivity.getIntentForStartActivityForNewJobInformation(context);
        NotificationId notificationId = NotificationId.PUSH_INFORMATION_NEW_JOB;
        // The request code equals the notification ID (6). With FLAG_UPDATE_CURRENT, a later send
        // refreshes the extras of this same pending intent instead of creating another one, and
        // FLAG_IMMUTABLE meets the platform's requirement to declare mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationChannelHelper.ChannelInfo channelInfo = NotificationChannelHelper.ChannelInfo.LOCAL_INFORMATION_NEW_JOB;
        // 通知チャネルの生成.
        NotificationChannelHelper channelHelper = new NotificationChannelHelper(context, channelInfo);
        // The channel has to exist before notify is called, because on Android 8 and later a
        // notification posted to a missing channel is not shown.
        channelHelper.createChannelIfNotExist();
        // 新着求人データを通知する.
        Notification notification = NotificationUtil.createNormalNotification(context, titleSpan, message, pendingIntent, channelInfo)
                .build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // If the notification service is unavailable, nothing is posted and no error is raised.
        if (notificationManager != null) {
            // Cancelling ID 6 first removes the previous new-job notification, so the new one is
            // posted afresh instead of updating the old entry in place.
            notificationManager.cancel(notificationId.id);
            notificationManager.notify(notificationId.id, notification);
        }
    }

    @Override
    public boolean canNotify(@NotNull Context context) {
        // 常に通知可能.
        return true;
    }
}
