/*
 * Stores the push SDK's settings in two private SharedPreferences stores.
 * "pusna_rs_registration_id" holds push tokens keyed by sender id, plus the current sender id and
 * the full sender-id list. "pusna_rs" holds app id, device id, app version, launch counters, state
 * flags and app-info JSON. A nested object opens each store on first use and then caches it, and
 * every setter writes with commit and returns whether the write succeeded.
 * migrateLegacyPreferences first deletes an old app-info store, then moves SDK keys out of a
 * shared "main" store, then moves a single old token under the first sender id.
 */
package calvizo.pusna.rs.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import calvizo.pusna.rs.PusnaRsState
import calvizo.pusna.rs.util.split
import util.device.UuidStore
import util.log.Logger
import java.io.File

/**
 * The lint suppression covers the commit() calls, which block until the write reaches disk and
 * return its success.
 */
@SuppressLint("ApplySharedPref")
internal object PusnaPreferences {
    private const val LOG_TAG = "R2PusnaRs"
    /**
     * stampSdkVersion writes this string into both stores.
     */
    private const val SDK_VERSION = "2.4.2"

    private object RegistrationPrefs {
        /**
         * Null until the first getPrefs call; after that, every call returns this same instance
         * whatever context is passed.
         */
        private var prefs: SharedPreferences? = null
    
        @SuppressLint("ApplySharedPref")
        @Suppress("DEPRECATION")
        fun getPrefs(context: Context): SharedPreferences {
            if (prefs == null) {
                prefs = context.getSharedPreferences("pusna_rs_registration_id", Context.MODE_PRIVATE)
            }
            return prefs!!
        }
    
        // Moves the old single "push_token" entry under the first known sender id.
        fun migrateToken(context: Context) {
            val prefs = getPrefs(context)
            val token = prefs.getString("push_token", null)
            // getAllSenderIds may return null, and the first entry of the split list is taken;
            // with no sender ids nothing moves and push_token stays where it is.
            val senderId = getAllSenderIds(context).split().firstOrNull()
    
            // Both values must be non-empty; otherwise push_token is left alone and the same check
            // repeats the next time the migration runs.
            if (!senderId.isNullOrEmpty() && !token.isNullOrEmpty()) {
                putSenderToken(context, senderId, token)
                // The single key is removed only after the token has been written under the sender
                // id.
                getPrefs(context).edit().remove("push_token").commit()
                Logger.debug(LOG_TAG, "[pref] migrated token preference.")
            }
        }
    }
    
    private object MainPrefs {
        private var prefs: SharedPreferences? = null
    
        @SuppressLint("ApplySharedPref")
        @Suppress("DEPRECATION")
        fun getPrefs(context: Context): SharedPreferences {
            if (prefs == null) {
                prefs = context.getSharedPreferences("pusna_rs", Context.MODE_PRIVATE)
            }
    
            return prefs!!
        }
    
        // Copies the SDK's values from the shared "main" preferences into "pusna_rs",
        // then removes them from "main" and deletes its file when nothing else is left.
        fun migrateFromMainPrefs(context: Context) {
            // Checks the backing XML file before opening "main", so nothing happens when that
            // store was never written.
            val prefsFile = File("${context.filesDir.parent}/shared_prefs/main.xml")
            if (!prefsFile.exists()) return
    
            val mainPrefs = context.getSharedPreferences("main", Context.MODE_PRIVATE)
            val sdkVersion = mainPrefs.getString("pusna_sdk_version", null)
            // Only a "main" store stamped with pusna_sdk_version counts as holding SDK data; that
            // key is removed below, so a second call returns here.
            if (sdkVersion == null || sdkVersion.isEmpty()) return
    
            // Launch counts are added together rather than overwritten; for example, 5 in "main"
            // and 3 already in pusna_rs gives 8.
            val totalLaunchCount = mainPrefs.getInt("total_launch_count", 0) + getTotalLaunchCount(context)
            // Each fallback matches the default the getters below use, so a key missing from
            // "main" is stored with its default value.
            val editor = getPrefs(context).edit()
                .putString("app_id", mainPrefs.getString("app_id", context.packageName))
                .putString("device_id", mainPrefs.getString("device_id", UuidStore.getOrCreateUuid(context)))
                .putInt("app_version", mainPrefs.getInt("app_version", Int.MIN_VALUE))
                .putInt("current_launch_count", mainPrefs.getInt("current_launch_count", 0))
                .putBoolean("push_enabled", mainPrefs.getBoolean("push_enabled", true))
                .putBoolean("need_refresh_launch_at", mainPrefs.getBoolean("need_refresh_launch_at", false))
    
            editor.putInt("total_launch_count", totalLaunchCount)
    
            // last_push_launch_at is copied only when present, instead of being written as 0.
            if (mainPrefs.contains("last_push_launch_at")) {
                editor.putLong("last_push_launch_at", mainPrefs.getLong("last_push_launch_at", 0))
            }
    
            // pusna_rs is committed before "main" is cleared, so the values exist in the new store
            // before they disappear from the old one.
            editor.commit()
    
            // Removes more keys than were copied; action, last_launch_at, send_status, state,
            // new_state and both app-info JSON values are dropped, not migrated.
            mainPrefs.edit()
                .remove("pusna_sdk_version").remove("action")
                .remove("app_id").remove("device_id")
                .remove("app_version").remove("total_launch_count")
                .remove("current_launch_count").remove("last_launch_at")
                .remove("last_push_launch_at")
                .remove("send_status")
                .remove("state").remove("new_state").remove("push_enabled")
                .remove("app_info_json").remove("app_info_json_for_send")
                .remove("need_refresh_launch_at")
                .commit()
    
            Logger.debug(LOG_TAG, "[pref] migrated sdk preference main to pusna_rs")
    
            // Any keys left in "main" belong to other code; the file is deleted only when the
            // SDK's keys were the last ones in it.
            if (mainPrefs.all.keys.isEmpty()) {
                prefsFile.delete()
                Logger.debug(LOG_TAG, "[pref] main is empty, deleted")
            }
        }
    }
    
    /**
     * Removes the obsolete "pusna_rs_app_info" store. From API 24 (N) it uses
     * Context.deleteSharedPreferences; below that, it clears the store and deletes its XML file by
     * hand.
     */
    private fun clearLegacyAppInfoPrefs(context: Context) {
        @Suppress("DEPRECATION") val APP_INFO_PREFERENCES = arrayOf("pusna_rs_app_info")
    
        APP_INFO_PREFERENCES.forEach {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.deleteSharedPreferences(it)
            } else {
                try {
                    val file = File("${context.filesDir.parent}/shared_prefs/$it.xml")
                    if (file.exists()) {
                        // Clearing through the editor first empties the cached in-memory instance
                        // as well as the file contents.
                        context.getSharedPreferences(it, Context.MODE_PRIVATE).edit()
                            .clear().commit()
                        if (file.delete()) Logger.debug(LOG_TAG, "[pref] $it deleted.")
                    }
                } catch (e: Exception) {
                    // A failure is only logged, so it never stops migrateLegacyPreferences from
                    // running the later migrations.
                    Logger.warnThrowable(LOG_TAG, e)
                }
            }
        }
    }
    
    /**
     * Tokens use the sender id itself as the key, in the same store as the fixed keys
     * pusna_sender_id, all_sender_id and pusna_sdk_version.
     */
    fun getSenderToken(context: Context, senderId: String): String? {
        return RegistrationPrefs.getPrefs(context).getString(senderId, null)
    }
    
    @SuppressLint("ApplySharedPref")
    fun putSenderToken(context: Context, senderId: String, token: String): Boolean {
        return RegistrationPrefs.getPrefs(context)
            .edit()
            .putString(senderId, token)
            .commit()
    }
    
    @SuppressLint("ApplySharedPref")
    fun removeSenderToken(context: Context, senderId: String): Boolean {
        return RegistrationPrefs.getPrefs(context).edit().remove(senderId).commit()
    }
    
    fun getCurrentSenderToken(context: Context): String? {
        // Returns null when no current sender id is stored or it is empty; otherwise returns the
        // token for that id, which may itself be null.
        val senderId = getSenderId(context) ?: return null
        return if (senderId.isNotEmpty()) {
            RegistrationPrefs.getPrefs(context).getString(senderId, null)
        } else {
            null
        }
    }
    
    fun getSenderId(context: Context): String? {
        return RegistrationPrefs.getPrefs(context).getString("pusna_sender_id", null)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setSenderId(context: Context, senderId: String): Boolean {
        return RegistrationPrefs.getPrefs(context)
            .edit()
            .putString("pusna_sender_id", senderId)
            .commit()
    }
    
    /**
     * The whole list is one string; migrateToken splits it and uses only the first entry.
     */
    fun getAllSenderIds(context: Context): String? {
        return RegistrationPrefs.getPrefs(context).getString("all_sender_id", null)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setAllSenderIds(context: Context, idList: String): Boolean {
        return RegistrationPrefs.getPrefs(context)
            .edit()
            .putString("all_sender_id", idList)
            .commit()
    }
    
    /**
     * Runs in this order: legacy store removal, the "main" to pusna_rs move, then the token move
     * within the registration store.
     */
    fun migrateLegacyPreferences(context: Context) {
        clearLegacyAppInfoPrefs(context)
        MainPrefs.migrateFromMainPrefs(context)
        RegistrationPrefs.migrateToken(context)
    }
    
    fun getAppId(context: Context): String? {
        // Falls back to the package name when no app id has been stored.
        return MainPrefs.getPrefs(context).getString("app_id", context.packageName)
    }
    
    fun getDeviceId(context: Context): String {
        // The UuidStore fallback is evaluated on every call, even when device_id is stored,
        // because the default argument is computed before the lookup.
        return MainPrefs.getPrefs(context).getString(
            "device_id", UuidStore.getOrCreateUuid(context)
        )!!
    }
    
    fun getAppVersion(context: Context): Int {
        // Int.MIN_VALUE means no app version has been saved yet.
        return MainPrefs.getPrefs(context).getInt("app_version", Int.MIN_VALUE)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setAppVersion(context: Context, version: Int): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putInt("app_version", version)
            .commit()
    }
    
    fun getCurrentLaunchCount(context: Context): Int {
        return MainPrefs.getPrefs(context).getInt("current_launch_count", 0)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setCurrentLaunchCount(context: Context, count: Int): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putInt("current_launch_count", count)
            .commit()
    }
    
    /**
     * last_launch_at is written here but read nowhere in this object, and the migration drops it
     * from "main".
     */
    internal fun setLastLaunchAt(context: Context, time: Long): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putLong("last_launch_at", time)
            .commit()
    }
    
    fun getTotalLaunchCount(context: Context): Int {
        return MainPrefs.getPrefs(context).getInt("total_launch_count", 0)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setTotalLaunchCount(context: Context, count: Int): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putInt("total_launch_count", count)
            .commit()
    }
    
    fun getState(context: Context): Int {
        return MainPrefs.getPrefs(context).getInt("state", 0)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setState(context: Context, state: Int): Boolean {
        return MainPrefs.getPrefs(context).edit().putInt("state", state).commit()
    }
    
    /**
     * Stored by enum name with NONE as the default; valueOf throws IllegalArgumentException if the
     * stored name matches no PusnaRsState constant.
     */
    fun getNewState(context: Context): PusnaRsState {
        val stateName = MainPrefs.getPrefs(context)
            .getString("new_state", PusnaRsState.NONE.name)

        return PusnaRsState.valueOf(stateName!!)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setNewState(context: Context, state: PusnaRsState): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putString("new_state", state.name)
            .commit()
    }
    
    fun isPushEnabled(context: Context): Boolean {
        return MainPrefs.getPrefs(context).getBoolean("push_enabled", true)
    }
    
    @SuppressLint("ApplySharedPref")
    fun setPushEnabled(context: Context, value: Boolean): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putBoolean("push_enabled", value)
            .commit()
    }
    
    fun getAppInfoJson(context: Context): String? {
        return MainPrefs.getPrefs(context).getString("app_info_json", null)
    }
    
    internal fun getAppInfoJsonForSend(context: Context): String? {
        return MainPrefs.getPrefs(context)
            .getString("app_info_json_for_send", null)
    }
    
    /**
     * Passing null removes the key, so getAppInfoJson returns null again.
     */
    @SuppressLint("ApplySharedPref")
    fun setAppInfoJson(context: Context, appInfoJson: String?): Boolean {
        return MainPrefs.getPrefs(context).edit()
            .putString("app_info_json", appInfoJson).commit()
    }
    
    @SuppressLint("ApplySharedPref")
    internal fun setAppInfoJsonForSend(context: Context, appInfoJson: String?): Boolean {
        return MainPrefs.getPrefs(context).edit()
            .putString("app_info_json_for_send", appInfoJson).commit()
    }
    
    fun getNeedRefreshLaunchAt(context: Context): Boolean {
        return MainPrefs.getPrefs(context)
            .getBoolean("need_refresh_launch_at", false)
    }
    
    @SuppressLint("ApplySharedPref")
    internal fun setNeedRefreshLaunchAt(context: Context, value: Boolean): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putBoolean("need_refresh_launch_at", value)
            .commit()
    }
    
    /**
     * The registration store is stamped first and then pusna_rs; neither commit result is
     * returned. This key sits in pusna_rs, not in the "main" store that migrateFromMainPrefs
     * checks.
     */
    fun stampSdkVersion(context: Context) {
        setRegistrationSdkVersion(context, SDK_VERSION)
        setSdkVersion(context, SDK_VERSION)
    }
    
    fun setSdkVersion(context: Context, version: String): Boolean {
        return MainPrefs.getPrefs(context)
            .edit()
            .putString("pusna_sdk_version", version)
            .commit()
    }
    
    fun setRegistrationSdkVersion(context: Context, version: String): Boolean {
        return RegistrationPrefs.getPrefs(context)
            .edit()
            .putString("pusna_sdk_version", version)
            .commit()
    }
}
