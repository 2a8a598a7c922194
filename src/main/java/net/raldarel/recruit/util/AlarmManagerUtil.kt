/*
 * Cancels a broadcast alarm by rebuilding a PendingIntent from the same request code and intent
 * and passing it to AlarmManager; nothing happens if the alarm service cannot be cast.
 */
package net.raldarel.recruit.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

class AlarmManagerUtil {
    companion object {
        @JvmStatic
        fun cancelBroadcastAlarm(context: Context, requestCode: Int, intent: Intent) {
            val pendingIntent = PendingIntent.getBroadcast(context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
        }
    }
}
