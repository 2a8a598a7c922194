/*
 * Keeps A/B test state in the private preferences file "sds-abtest": a JSON string of tests plus
 * two Long timestamps, one for a check and one for a success. All accessors share the
 * SharedPreferences that getPrefs opens on first use, and writes use apply, so they show in memory
 * at once and reach disk in the background.
 */
package calvizo.sds.internal.data.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
internal object AbTestPrefs {

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun setCheckedTimestamp(context: Context, timestamp: Long) {
        getPrefs(context).edit().putLong("checked_timestamp", timestamp).apply()
    }

    @JvmStatic
    fun getCheckedTimestamp(context: Context): Long {
        // Reads 0 when no timestamp has been stored yet.
        return getPrefs(context).getLong("checked_timestamp", 0)
    }

    fun setSucceededTimestamp(context: Context, timestamp: Long) {
        getPrefs(context).edit().putLong("succeeded_timestamp", timestamp).apply()
    }

    fun getSucceededTimestamp(context: Context): Long {
        return getPrefs(context).getLong("succeeded_timestamp", 0)
    }

    fun setAbTests(context: Context, json: String) {
        getPrefs(context).edit().putString("abtests", json).apply()
    }

    @JvmStatic
    fun getAbTests(context: Context): String? {
        return getPrefs(context).getString("abtests", null)
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return prefs ?: context.getSharedPreferences("sds-abtest", Context.MODE_PRIVATE)
            .also { prefs = it }
    }
}
