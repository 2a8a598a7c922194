/*
 * Sets a daily alarm at 07:00 that wakes the device. When the alarm fires on a Monday or Thursday,
 * the receiver enqueues SearchHistoryNewFlgOffWorker as unique work. setAlarm works out the next
 * 07:00 in the device's default time zone and registers a repeating broadcast to this receiver.
 * onReceive checks the weekday when the broadcast arrives, so on other days it only logs.
 */
package net.raldarel.recruit.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import net.raldarel.recruit.task.worker.SearchHistoryNewFlgOffWorker
import net.raldarel.recruit.util.LogUtil
import java.util.Calendar
import java.util.Locale

class SearchHistoryNewFlgOffBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private const val NEW_ARRIVAL_CHECK_HOUR = 7
        private const val NEW_ARRIVAL_REQUEST_CODE = 1

        @JvmStatic
        fun setAlarm(context: Context) {
            val calendar = Calendar.getInstance(Locale.JAPAN)
            // At 06:59 the alarm stays at 07:00 today. At 07:00 or later, for example 15:30, the
            // date moves to tomorrow, so the first trigger is never in the past.
            if (calendar[Calendar.HOUR_OF_DAY] >= NEW_ARRIVAL_CHECK_HOUR) {
                // 既に7時を過ぎている場合は、日付をひとつ進める
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            calendar[Calendar.HOUR_OF_DAY] = NEW_ARRIVAL_CHECK_HOUR
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            // Request code 1 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every call,
            // so calling setAlarm again replaces the earlier alarm instead of adding another.
            val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    NEW_ARRIVAL_REQUEST_CODE,
                    Intent(
                            context,
                            SearchHistoryNewFlgOffBroadcastReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)
                    ?.let { alarmManager ->
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
                    }

            // If the system service is not an AlarmManager, no alarm is set, but this line still
            // logs.
            LogUtil.logging("SearchHistoryNewFlgOffBroadcastReceiver#setAlarm run.")
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips the work but still logs.
        context?.let { c ->
            if (shouldWork()) {
                val request = OneTimeWorkRequest.from(SearchHistoryNewFlgOffWorker::class.java)
                enqueueWork(c, request)
            }
        }
        LogUtil.logging("SearchHistoryNewFlgOffBroadcastReceiver#onReceive run.")
    }

    /**
     * The weekday is read when the broadcast is delivered, so an alarm delivered late, after
     * midnight, is judged by the new day.
     */
    private fun shouldWork(): Boolean {
        val calendar = Calendar.getInstance(Locale.JAPAN)
        val day = calendar[Calendar.DAY_OF_WEEK]
        return (day == Calendar.MONDAY || day == Calendar.THURSDAY) // 月曜日か木曜日
    }

    /**
     * REPLACE cancels any pending or running work under the same unique name and queues this
     * request, so only one of these workers is active at a time.
     */
    fun enqueueWork(context: Context, workRequest: OneTimeWorkRequest) {
        WorkManager.getInstance(context)
                .enqueueUniqueWork(SearchHistoryNewFlgOffWorker.uniqueWorkName, ExistingWorkPolicy.REPLACE, workRequest)
    }
}
