/*
 * Resolves push configuration once per process and keeps it in nested singletons: the app version
 * code, the own sender id, additional sender ids, their comma-joined combination and the server
 * endpoint. initialize calls the private readers in a fixed order and then sets a guard so later
 * calls do nothing. The readers take values from the application's manifest meta-data and, where
 * that is empty, from the Firebase options resource. Each reader catches exceptions and returns a
 * fallback, so a failed lookup leaves an empty string, the default URL or Int.MIN_VALUE in place.
 */
package calvizo.pusna.rs.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.FirebaseOptions
import calvizo.pusna.rs.storage.PusnaPreferences
import util.log.Logger

internal object PusnaInitializer {

    internal object AppVersion {
        /**
         * Int.MIN_VALUE marks a version code that was never read or could not be read.
         */
        internal var versionCode = Int.MIN_VALUE
    }

    internal object SenderIds {
        internal var senderIds = ""
        internal var pusnaSenderId = ""
        internal var otherSenderId = ""
    }

    internal object Endpoint {
        internal var url = "https://device.notify.example/"
    }

    private var initialized = false

    @Suppress("DEPRECATION")
    private fun readVersionCode(context: Context): Int {
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the long version code is truncated to Int, dropping its upper 32 bits;
            // older levels use the deprecated int field.
            if (28 <= Build.VERSION.SDK_INT) info.longVersionCode.toInt() else info.versionCode
        } catch (ne: Exception) {
            Int.MIN_VALUE
        }
    }

    /**
     * Returns the meta-data URL only when it is present and non-empty; a missing bundle, missing
     * key, empty value or lookup error all fall back to the built-in default.
     */
    private fun readEndpoint(context: Context): String {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            if (null != bundle) {
                val value = bundle.getString("calvizo.pusna.rs.R2_PUSNA_RS_URL")
                if (!value.isNullOrEmpty()) {
                    Logger.debug("R2PusnaRs", "[config] endpoint: $value <ok>")
                    return value
                }
            }
            Logger.debug("R2PusnaRs", "[config] endpoint: https://device.notify.example/ <not found>")
        } catch (th: Exception) {
            Logger.warnThrowable("R2PusnaRs", th)
            Logger.debug("R2PusnaRs", "[config] endpoint: https://device.notify.example/ <error>")
        }
        return "https://device.notify.example/"
    }

    private fun readOtherSenderId(context: Context, pushSenderId: String?): String {
        try {
            var otherSenderId = ""
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            if (null != bundle) {
                otherSenderId = bundle.getString("calvizo.pusna.rs.R2_PUSNA_RS_OTHER_SENDER_ID") ?: ""
                val options = FirebaseOptions.fromResource(context)
                val gcmSenderId = options?.gcmSenderId
                if (!gcmSenderId.isNullOrEmpty()) {
                    if (otherSenderId.isNotEmpty()) {
                        // Ids are trimmed only for this membership test, so the stored list keeps
                        // its spacing. For example, meta-data "111, 222" with Firebase number 333
                        // and own id 444 gives "111, 222,333"; if Firebase gives 222 or 444, the
                        // list is unchanged.
                        if (!otherSenderId.split(",").map { it.trim() }.contains(gcmSenderId)
                            && gcmSenderId != pushSenderId
                        ) {

                            otherSenderId = "$otherSenderId,$gcmSenderId"
                            Logger.debug("R2PusnaRs", "[config] other sender id: appended firebase project number $gcmSenderId")
                        }
                        Logger.debug("R2PusnaRs", "[config] other sender id: $otherSenderId")
                    } else if (gcmSenderId != pushSenderId) {
                        otherSenderId = gcmSenderId
                    }
                }
            }
            if (otherSenderId.isEmpty()) {
                Logger.debug("R2PusnaRs", "[config] other sender id: empty <not found>")
            }
            return otherSenderId
        } catch (th: Exception) {
            Logger.warnThrowable("R2PusnaRs", th)
            Logger.debug("R2PusnaRs", "[config] other sender id: empty <error>")
            return ""
        }
    }

    private fun readSenderId(context: Context): String {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            var result: String? = bundle?.getString("calvizo.pusna.rs.R2_PUSNA_RS_SENDER_ID")
            // fall back to the Firebase project number
            if ((null == result) || result.isEmpty()) {
                val options = FirebaseOptions.fromResource(context)
                result = options?.gcmSenderId
            }
            if (!result.isNullOrEmpty()) {
                Logger.debug("R2PusnaRs", "[config] pusna sender id: $result <found>")
                // Only a non-empty id is persisted; when none is found, nothing is stored and the
                // caller gets an empty string.
                PusnaPreferences.setSenderId(context, result)
                return result
            }
        } catch (th: Exception) {
            Logger.warnThrowable("R2PusnaRs", th)
        }
        Logger.debug("R2PusnaRs", "[config] pusna sender id: empty <error>")
        return ""
    }

    internal fun initialize(context: Context) {
        if (initialized) {
            return
        }
        Logger.debug("R2PusnaRs", "===== start initialization =====")
        AppVersion.versionCode = readVersionCode(context)
        Logger.debug("R2PusnaRs", "[config] app version: ${AppVersion.versionCode}")
        // The own id must be read first because readOtherSenderId uses it to avoid listing the
        // same id twice.
        SenderIds.pusnaSenderId = readSenderId(context)
        SenderIds.otherSenderId = readOtherSenderId(context, SenderIds.pusnaSenderId)
        // For example, own id 444 and other ids "111,333" give "444,111,333"; with no other ids
        // the combination is just 444.
        SenderIds.senderIds = if (0 < SenderIds.otherSenderId.length) {
            "${SenderIds.pusnaSenderId},${SenderIds.otherSenderId}"
        } else {
            SenderIds.pusnaSenderId
        }
        Endpoint.url = readEndpoint(context)
        // Set only after all readers return. Because each reader catches its own exceptions, the
        // guard is set even when values fell back, and a later call with another context changes
        // nothing.
        initialized = true
    }

    internal fun isDebuggable(context: Context): Boolean {
        return try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, 0)
            // True when the FLAG_DEBUGGABLE bit is set in the application flags; a lookup failure
            // reports false.
            0 != (ai.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        } catch (e: Exception) {
            false
        }
    }
}
