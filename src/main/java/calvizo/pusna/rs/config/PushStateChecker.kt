/*
 * Runtime checks used around push registration: comparing sender ids, verifying Google Play
 * services and the SDK level, detecting whether the app's own process is in the foreground, and
 * handing token changes to the app's JobIntentService components. It keeps no state beyond the
 * context. hasSenderIdChanged reads the SenderIds singleton, so its answer reflects the configured
 * ids only after PusnaInitializer.initialize has filled them. sendTokenBroadcast relies on
 * queryServices to find its recipients.
 */
package calvizo.pusna.rs.config

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.content.ComponentName
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.JobIntentService
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.IOException
import calvizo.pusna.rs.config.PusnaInitializer.SenderIds
import calvizo.pusna.rs.storage.PusnaPreferences
import util.log.Logger

internal class PushStateChecker(private val context: Context) {
    /**
     * check sender id changes
     *
     * @return true = sender id is changed
     */
    internal fun hasSenderIdChanged(): Boolean {
        val pref = PusnaPreferences
        val previousSenderIds = pref.getAllSenderIds(context)
        Logger.debug("R2PusnaRs", "[check sender id] current : ${SenderIds.senderIds}")
        Logger.debug("R2PusnaRs", "[check sender id] previous: $previousSenderIds")
        val changed = (SenderIds.senderIds != previousSenderIds)
        Logger.debug("R2PusnaRs", "[check sender id] changed : $changed")
        return changed
    }

    /**
     * Confirm the connection with Google Service API.
     */
    @Throws(IOException::class, IllegalStateException::class)
    internal fun checkPlayServices() {
        val api = GoogleApiAvailability.getInstance()
        val result = api.isGooglePlayServicesAvailable(context)
        // Statuses the user can fix by installing, updating or enabling Play services map to
        // IllegalStateException. Every other non-success status maps to IOException, so callers
        // can tell the two apart.
        when (result) {
            ConnectionResult.SUCCESS -> {
                return
            }

            ConnectionResult.SERVICE_MISSING,
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
            ConnectionResult.SERVICE_DISABLED -> {
                throw IllegalStateException("Need update Google Play Service.")
            }

            else -> {
                throw IOException("Failed to connect Google Play Service.")
            }
        }
    }

    @Throws(UnsupportedOperationException::class)
    internal fun checkAndroidVersion() {
        val version = Build.VERSION.SDK_INT
        // Any SDK level below 14 is rejected; otherwise the check returns normally.
        if (version < 14) {
            throw UnsupportedOperationException("Not supported Android version: $version")
        }
    }

    /**
     * Returns true only when a running process whose name equals the package name reports
     * IMPORTANCE_FOREGROUND, so a secondary process named like package:suffix never matches. A
     * missing ActivityManager or a null process list yields false.
     */
    internal fun isAppInForeground(): Boolean {
        val myContext = context.packageName
        val manager = context.getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        if (null != manager) {
            val runningApps = manager.runningAppProcesses
            if (null != runningApps) {
                for (proc in runningApps) {
                    if (IMPORTANCE_FOREGROUND == proc.importance) {
                        if (myContext == proc.processName) {
                            Logger.debug("R2PusnaRs", "[state] application is running on foreground.")
                            return true
                        }
                    }
                }
            }
        }
        Logger.debug("R2PusnaRs", "[state] application is in background.")
        return false
    }

    /**
     * Resolves only services inside this package that declare an intent filter for the action,
     * with no extra query flags, and copies their ServiceInfo into a new list. An action that no
     * service declares gives an empty list.
     */
    internal fun queryServices(action: String): List<ServiceInfo> {
        val intent = Intent(action)
                .setPackage(context.packageName)
        val result = ArrayList<ServiceInfo>()
        val list = context.packageManager.queryIntentServices(intent, 0)
        for (info in list) {
            result.add(info.serviceInfo)
        }
        return result
    }

    internal fun sendTokenBroadcast(senderId: String, regId: String?) {
        // A null or empty token selects the deleted action and any other token selects the
        // refreshed one. The pushToken extra is set in both cases, possibly to null.
        val action = if (regId.isNullOrEmpty()) {
            "calvizo.pusna.rs.action.DELETED_TOKEN"
        } else {
            "calvizo.pusna.rs.action.REFRESHED_TOKEN"
        }
        val intent = Intent(action).putExtra("senderId", senderId).putExtra("pushToken", regId)

        // The same intent goes to every service found for the action, and each gets a job id from
        // its index; for example, two services receive 2000 and 2001. If no service is found,
        // nothing is enqueued.
        val infoList = queryServices(action)
        for ((jobId, info) in infoList.withIndex()) {
            val destination = ComponentName(info.packageName, info.name)
            // job ids count up from 2000
            JobIntentService.enqueueWork(context, destination, jobId + 2000, intent)
        }
    }
}
