/*
 * Shows incoming FCM data messages as notifications that open the app's launch activity.
 * onMessageReceived first checks the push setting in PusnaPreferences and then looks for a
 * "message" entry in the payload. sendNotification gets the manager and posts the notification,
 * and createNotification builds it. Subclasses can override each step and the onMessageSkipped
 * hook.
 */
package calvizo.pusna.rs

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import calvizo.pusna.rs.storage.PusnaPreferences
import util.log.Logger

/**
 * FCM 登録用サービス(Legacy).
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
open class LegacyMessagingService : BaseMessagingService() {

    /** 通知生成. */
    @SuppressLint("UnspecifiedImmutableFlag")
    @Suppress("DEPRECATION")
    protected open fun createNotification(message: String?): Notification {
        // Uses request code 0 and this package's launch intent. FLAG_IMMUTABLE is passed from
        // Android 12 (S) on, and no flags are passed below that.
        val intent = PendingIntent.getActivity(
            this, 0, packageManager.getLaunchIntentForPackage(applicationInfo.packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )

        val notificationBuilder = NotificationCompat.Builder(this, getNotificationChannelId())
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentText(message)
            .setContentIntent(intent)
            .setAutoCancel(true)

        // Channel handling runs only from Android O (API 26), where notification channels exist.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setChannelId(notificationBuilder).build()
        } else notificationBuilder.build()
    }

    /** メッセージの受信. */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.info("R2PusnaRs", "[messaging service] message received.")

        // When push is disabled, the message is dropped and only the onMessageSkipped hook runs.
        if (!PusnaPreferences.isPushEnabled(applicationContext)) {
            Logger.info("R2PusnaRs", "[messaging service] skipped message by non enable setting.")
            onMessageSkipped()
            return
        }

        // A data payload without a "message" key posts nothing.
        if (remoteMessage.data.containsKey("message")) {
            Logger.info("R2PusnaRs", "[messaging service] post message as notification.")
            sendNotification(remoteMessage.data["message"] as String?)
        }
    }

    /** 通知の送信. */
    protected open fun sendNotification(message: String?) {
        // When no notification manager is available, the message is dropped without any log.
        val notificationManager = notificationManager ?: return
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, createNotification(message))
    }

    /* override */
    protected open fun onMessageSkipped() {
        // override if needed
    }
}
