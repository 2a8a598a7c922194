/*
 * Posts a bold-titled local notification that opens EntryPointActivity, but canNotify only allows
 * it while the app is not in the foreground. sendNotification does not check canNotify, so that
 * rule holds only if the caller checks first. It wraps the launch intent in a one-shot
 * PendingIntent, creates the LOCAL_FIRST_EXIT channel if needed, builds the notification on that
 * channel and posts it under the PUSH_FIRST_EXIT id.
 */
package net.raldarel.recruit.notification.notificator

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import net.raldarel.recruit.R
import net.raldarel.recruit.activity.EntryPointActivity
import net.raldarel.recruit.notification.NotificationId
import net.raldarel.recruit.util.NotificationChannelHelper
import net.raldarel.recruit.util.NotificationUtil
import net.raldarel.recruit.util.toHtmlBold

class FirstExitNotificator : Notificator {

    override fun canNotify(context: Context): Boolean =
            !NotificationUtil.isApplicationForeground(context)

    override fun sendNotification(context: Context) {
        // PendingIntent
        val pendingIntent = EntryPointActivity.getIntentForStartActivityForFirstExitPush(context)
                .let {
                    // The PUSH_FIRST_EXIT id is also the request code. FLAG_ONE_SHOT lets the
                    // intent be sent once, and FLAG_IMMUTABLE stops the sender from changing the
                    // wrapped intent.
                    PendingIntent.getActivity(
                            context,
                            NotificationId.PUSH_FIRST_EXIT.id,
                            it,
                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                }
        // Notification
        val contentTitle = context.getString(R.string.push_for_first_exit_title).toHtmlBold()
        val contentMessage = context.getString(R.string.push_for_first_exit_message)
        val channelInfo = NotificationChannelHelper.ChannelInfo.LOCAL_FIRST_EXIT
        // The channel is created before the notification is built, so the channel the notification
        // names already exists when it is posted.
        NotificationChannelHelper(context, channelInfo)
                .createChannelIfNotExist()
        val notification = NotificationUtil.createNormalNotification(
                context,
                contentTitle,
                contentMessage,
                pendingIntent,
                channelInfo)
                .build()
        val systemService = context
                .getSystemService(Context.NOTIFICATION_SERVICE)
                // ここでキャストするので、検討
                as NotificationManager
        // Posting again with the same id replaces any first-exit notification that is still shown,
        // instead of adding a second one.
        systemService.notify(NotificationId.PUSH_FIRST_EXIT.id, notification)
    }
}
