/*
 * Default message handler that drops messages when push is turned off in preferences and otherwise
 * posts a notification that opens the app's launch activity. Subclasses can override how the
 * notification is built and shown, and can react to skipped messages.
 */
package calvizo.pusna.rs

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage

import calvizo.pusna.rs.storage.PusnaPreferences

import util.log.Logger

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
open class DefaultMessagingService : BaseMessagingService() {

    @SuppressLint("UnspecifiedImmutableFlag")
    protected open fun buildNotification(remoteMessage: RemoteMessage): Notification {
        val launchIntent = packageManager.getLaunchIntentForPackage(applicationInfo.packageName)
        // From API 31 a PendingIntent must state its mutability, so the immutable flag is used
        // there and no flags on older versions.
        val intent = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(this, NOTIFICATION_ID, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, NOTIFICATION_ID, launchIntent, 0)
        }
        val remote = remoteMessage.notification
        // data payload is only used when there is no notification payload
        val title = if (remote != null) remote.title else remoteMessage.data ["title"]
        val body = if (remote != null) remote.body else remoteMessage.data ["body"]
        val builder = NotificationCompat.Builder(this, getNotificationChannelId())
                .setSmallIcon(applicationInfo.icon)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setContentIntent(intent)
                .setAutoCancel(true)
        // Notification channels exist only from Android O, so the channel id is set only there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setChannelId(builder).build() else builder.build()
    }

    protected open fun showNotification(remoteMessage: RemoteMessage) {
        val notification = buildNotification(remoteMessage)
        // Every notification uses the fixed id, so a new one replaces any still shown.
        notificationManager?.notify(NOTIFICATION_ID, notification)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
            Logger.debug("R2PusnaRs", "[messaging service] message received.")

        // Checked for each message; the skip hook lets subclasses react without a notification
        // being posted.
        if (!PusnaPreferences.isPushEnabled(applicationContext)) {
                Logger.debug("R2PusnaRs", "[messaging service] skipped message by non enable setting.")
            onMessageSkipped()
            return
        }

            Logger.debug("R2PusnaRs", "[messaging service] post message as notification.")
        showNotification(remoteMessage)
    }

    protected open fun onMessageSkipped() {}
}
