/*
 * Holds app-level JSON strings for notifications and versions in the private preferences file
 * "sds-application", reached through one cached SharedPreferences instance. Setters write
 * asynchronously with apply, while clearAll commits synchronously.
 */
package calvizo.sds.internal.data.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
internal object AppPrefs {

    private var prefs: SharedPreferences? = null

    fun setNotifications(context: Context, json: String) {
        getPrefs(context).edit().putString("notifications", json).apply()
    }

    fun getNotifications(context: Context): String? {
        return getPrefs(context).getString("notifications", null)
    }

    fun setVersions(context: Context, json: String) {
        getPrefs(context).edit().putString("versions", json).apply()
    }

    fun getVersions(context: Context): String? {
        return getPrefs(context).getString("versions", null)
    }

    fun clearAll(context: Context): Boolean {
        // commit blocks until the emptied file is written and returns false if the write failed,
        // so callers learn whether the clear took effect.
        return getPrefs(context).edit().clear().commit()
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return prefs ?: context.getSharedPreferences("sds-application", Context.MODE_PRIVATE)
            .also { prefs = it }
    }
}
