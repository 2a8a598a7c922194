/*
 * Firebase messaging base service that fetches a token for every configured sender id, stores and
 * broadcasts each one, and re-registers the saved app info with the repository when Firebase
 * reports a new token. It also creates or reuses the notification channel that subclasses attach
 * to their notifications. notificationManager is set in onCreate, so the channel helpers see null
 * before that and then create nothing.
 */
package calvizo.pusna.rs

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager

import androidx.core.app.NotificationCompat

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService

import calvizo.pusna.rs.config.PushStateChecker
import calvizo.pusna.rs.config.PusnaInitializer
import calvizo.pusna.rs.repository.Repository
import calvizo.pusna.rs.storage.PusnaPreferences
import calvizo.pusna.rs.util.split

import util.log.Logger

open class BaseMessagingService : FirebaseMessagingService() {

    protected var notificationManager: NotificationManager? = null
        private set

    /**
     * Runs synchronously over the configured sender ids; an empty token is skipped, and any
     * exception ends the loop and is only logged, so setAllSenderIds is not written in that case.
     */
    private fun refreshToken() { try {
        PusnaInitializer.SenderIds.senderIds.split().forEach {
                Logger.debug("R2PusnaRs", "[FCM] getToken for sender id $it")
            val token = FirebaseInstanceId.getInstance().getToken(it, "FCM")
            if (!token.isNullOrEmpty()) {
                PusnaPreferences.putSenderToken(this.applicationContext, it, token)
                PushStateChecker(this.applicationContext).sendTokenBroadcast(it, token)
            }
        }
        PusnaPreferences.setAllSenderIds(this.applicationContext, PusnaInitializer.SenderIds.senderIds)
    } catch(ex: Exception) {
        Logger.warnThrowable("R2PusnaRs", ex)
    } }

    /**
     * Creates the channel and registers it with the system in one step; with no manager, the
     * channel is returned unregistered.
     */
    protected open fun createNotificationChannel(): NotificationChannel {
        return NotificationChannel(
                getNotificationChannelId(),
                resources.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT).also {
            it.description = resources.getString(R.string.notification_channel_description)
            notificationManager?.createNotificationChannel(it)
        }
    }

    protected open fun getNotificationChannelId() = "default_notification_channel"

    /**
     * Null while no manager exists or before the channel has been created.
     */
    protected val notificationChannel: NotificationChannel?
        get() = notificationManager?.getNotificationChannel(getNotificationChannelId())

    override fun onCreate() {
        super.onCreate()
        notificationManager = this.applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * The given token is not used directly; refreshToken fetches tokens per sender id instead.
     * Registration repeats in each listed state, including after an earlier error, and is skipped
     * for any other state.
     */
    override fun onNewToken(token: String) {
        refreshToken()
        val context = this.applicationContext
        val stateStore = StateStore(context)
        when (stateStore.state) {
            PusnaRsState.NONE,
            PusnaRsState.REGISTERING,
            PusnaRsState.REGISTERED,
            PusnaRsState.ERROR_REGISTER -> {
                val repo = Repository(context)
                repo.register(AppInfo.Factory.restoreOrCreateForRefreshToken(context))
            }
            else -> {}
        }
    }

    /**
     * Reuses the registered channel or creates it on first use, so callers need not create it
     * first.
     */
    protected fun setChannelId(builder: NotificationCompat.Builder): NotificationCompat.Builder =
            with (builder) {
                setChannelId((notificationChannel ?: createNotificationChannel()).id)
            }

    protected fun setChannelId(builder: Notification.Builder): Notification.Builder =
            with (builder) {
                setChannelId((notificationChannel ?: createNotificationChannel()).id)
            }

    companion object {
        const val NOTIFICATION_ID = 0
    }
}
