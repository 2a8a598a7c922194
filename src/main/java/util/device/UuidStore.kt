package util.device

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import util.compat.Api18Compat
import java.util.UUID

/**
 * Stores UUID in shared preferences.
 */
object UuidStore {

    /**
     * Gets UUID stored in shared preferences.<br></br>
     * If not stored, creates new UUID and stores it in shared preferences.
     *
     * @param context Context.
     * @return Stored UUID, or newly generated UUID.
     */
    @JvmStatic
    fun getOrCreateUuid(context: Context): String = synchronized(this) {
        // The lock on this object stops two threads in one process from each creating and storing
        // a different id.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        var storedUuid = prefs.getString("calvizo.core.UUID", null)
        // A stored empty string counts as absent and is replaced with a new UUID.
        if (storedUuid == null || storedUuid.isEmpty()) {
            // Runs only on SDK 18 and below, before the first randomUUID call.
            if (Build.VERSION.SDK_INT <= 18) {
                Api18Compat.install()
            }
            storedUuid = UUID.randomUUID().toString()
            val editor = prefs.edit()
            editor.putString("calvizo.core.UUID", storedUuid)
            // commit writes synchronously, so the id is on disk before it is returned.
            editor.commit()
        }
        storedUuid
    }
}
