/*
 * Keeps a termination time and the last notified version in the private preferences file "sds".
 * Each write, including the clear, uses commit, so it blocks until stored and returns whether it
 * succeeded.
 */
package calvizo.sds.internal.data.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
internal object SdsPrefs {

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun setTerminationTime(context: Context, time: Long) =
        getPrefs(context).edit().putLong("sds_termination_time", time).commit()

    @JvmStatic
    fun getTerminationTime(context: Context) =
        getPrefs(context).getLong("sds_termination_time", 0)

    @JvmStatic
    fun setNotified(context: Context, version: String) =
        getPrefs(context).edit().putString("notified", version).commit()

    /**
     * Falls back to the empty string when no version was stored, and the cast turns the nullable
     * result into a non-null String.
     */
    @JvmStatic
    fun getNotified(context: Context) =
        getPrefs(context).getString("notified", "") as String

    @JvmStatic
    fun clearTerminationTime(context: Context) =
        getPrefs(context).edit().remove("sds_termination_time").commit()

    private fun getPrefs(context: Context): SharedPreferences {
        return prefs ?: context.getSharedPreferences("sds", Context.MODE_PRIVATE)
            .also { prefs = it }
    }
}
