/*
 * Keeps one weekly repeating alarm per LocalPushAlarmTime entry and, when an alarm fires, starts a
 * LocalPushSendCheckWorker for that entry. prepareAlarm sets the alarms, each carrying the entry
 * name in its Intent; onReceive reads the name back, drops the delivery when it comes more than an
 * hour after the slot, and enqueues unique work named after the entry. getNextAlarmTime and
 * getPreviousAlarmTime compute slot times from a given calendar.
 */
package net.raldarel.recruit.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import net.raldarel.recruit.util.LogUtil
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * ローカルプッシュ通知設定情報が記された[LocalPushAlarmTime]を渡されたIntentから取得して
 * 送信可能か判定するWorkerを起動するReceiver
 */
internal class LocalPushBroadcastReceiver: BroadcastReceiver() {

    companion object {
        private const val INTENT_KEY_ALARM_NAME = "intent_key_alarm_name"

        /**
         * アラームセットのための時間を作成する
         *
         * 曜日と配信時刻が合致する時間を探し、その1週間前の日時を返す
         *
         * @param dayOfWeek 曜日(Calendar.SUNDAY - Calendar.SATURDAY)
         * @param hour 配信時刻(時)
         * @param minute 配信時刻(分)
         *
         * @return アラームセットのための時間
         */
        private fun getPreviousAlarmTime(targetCal: Calendar, dayOfWeek: Int, hour: Int, minute: Int): Calendar {
            // Example: called on Monday at 17:20 for Monday 17:00, the next slot is the following
            // Monday at 17:00, so this returns today at 17:00.
            return getNextAlarmTime(targetCal = targetCal, dayOfWeek = dayOfWeek, hour = hour, minute = minute).apply {
                add(Calendar.DAY_OF_MONTH, -7)
            }
        }

        /**
         * アラームを実行する時間を作成する
         *
         * 曜日と配信時刻が合致する時間を探し、それが現在時刻の後の場合は採用する。
         * 過去の場合は1週間後の日時を返す。
         *
         * @param targetCal 配信時間の起点とするカレンダー
         * @param dayOfWeek 曜日(Calendar.SUNDAY - Calendar.SATURDAY)
         * @param hour 配信時刻(時)
         * @param minute 配信時刻(分)
         *
         * @return アラームを実行する時間
         */
        @JvmStatic
        fun getNextAlarmTime(targetCal: Calendar, dayOfWeek: Int, hour: Int, minute: Int): Calendar {
            // The copy is taken before targetCal is changed below, so the comparison uses the
            // starting time, not the real clock.
            val nowTime = Calendar.getInstance(Locale.JAPAN).apply {
                timeInMillis = targetCal.timeInMillis
            }

            // This mutates and returns the caller's calendar; setting DAY_OF_WEEK moves to that
            // weekday within the calendar's current week, which can lie before the starting time.
            targetCal.apply {
                set(Calendar.DAY_OF_WEEK, dayOfWeek)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // Example: starting Tuesday 10:00 for Monday 17:00, the set gives the Monday before,
            // which is earlier, so 7 days are added; an exactly equal time is kept.
            if (nowTime.timeInMillis > targetCal.timeInMillis) {
                targetCal.add(Calendar.DAY_OF_MONTH, 7)
            }

            return targetCal
        }

        /**
         * アラーム実行のためのセットを行う
         *
         * @param context コンテキスト
         */
        @JvmStatic
        fun prepareAlarm(context: Context?) {
            if (context == null) return
            val currentTimeMillis = System.currentTimeMillis()

            for (alarmTime in LocalPushAlarmTime.values()) {
                val intent = Intent(context, LocalPushBroadcastReceiver::class.java)
                intent.putExtra(INTENT_KEY_ALARM_NAME, alarmTime.name)

                // The entry's request code keeps each entry's PendingIntent separate, and
                // FLAG_UPDATE_CURRENT replaces the extras when prepareAlarm runs again.
                val pendingIntent = PendingIntent.getBroadcast(
                    context, alarmTime.alarmRequestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // A new calendar is made per entry because getNextAlarmTime changes the one it is
                // given.
                val instantNowTime = Calendar.getInstance(Locale.JAPAN).apply { timeInMillis = currentTimeMillis }
                val enableAlarmTime = getNextAlarmTime(
                    targetCal = instantNowTime,
                    dayOfWeek = alarmTime.dayOfWeek,
                    hour = alarmTime.launchHour,
                    minute = alarmTime.launchMinute,
                )

                val alarmManager = (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager) ?: continue
                // Repeats every 7 days from the next slot; late deliveries are filtered by the
                // one-hour window in onReceive.
                alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP, enableAlarmTime.timeInMillis,
                    AlarmManager.INTERVAL_DAY * 7, pendingIntent
                )
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        LogUtil.logging("received.")
        val alarmTimeName = intent.getStringExtra(INTENT_KEY_ALARM_NAME) ?: return
        val alarmTime = LocalPushAlarmTime.valueOfOrNull(alarmTimeName) ?: return
        val currentTimeMillis = System.currentTimeMillis()
        // The most recent slot plus one hour marks the end of the window in which a delivery is
        // still acted on.
        val enableAlarmTime = getPreviousAlarmTime(
            targetCal = Calendar.getInstance(Locale.JAPAN).apply { timeInMillis = currentTimeMillis },
            dayOfWeek = alarmTime.dayOfWeek,
            hour = alarmTime.launchHour,
            minute = alarmTime.launchMinute,
        ).apply { add(Calendar.HOUR_OF_DAY, 1) }
            .timeInMillis

        LogUtil.logging("nowTime ${Date(currentTimeMillis)}, enableAlarmTime ${Date(enableAlarmTime)}")

        // Example: for the Monday 17:00 slot, a delivery at 17:20 is kept and one at 18:30 is
        // dropped.
        if (currentTimeMillis > enableAlarmTime) return

        enqueueWork(context, alarmTime.name, LocalPushSendCheckWorker.getOneTimeWorkRequest(alarmTime))
    }

    fun enqueueWork(context: Context, alarmTimeName: String, oneTimeWorkRequest: OneTimeWorkRequest) {
        val workManager = WorkManager.getInstance(context)
        // REPLACE makes a newer request for the same entry name take the place of one still
        // pending.
        workManager.enqueueUniqueWork(
            alarmTimeName, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest
        )
    }
}
