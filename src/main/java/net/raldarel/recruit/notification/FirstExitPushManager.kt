/*
 * Schedules and cancels a one-shot local push of type FIRST_EXIT, set for 90 minutes from now and
 * moved to the end of system maintenance when it would fall inside it. regist and unregist hand
 * the same request code and push type to OneTimeLocalPushBroadcastReceiver, so a cancel matches
 * the alarm that regist set.
 */
package net.raldarel.recruit.notification

import android.content.Context
import net.raldarel.recruit.util.DateUtil
import java.util.Calendar
import java.util.Locale

class FirstExitPushManager {
    companion object {
        /**
         * 遅延時間 (分)
         */
        private const val DELAY_TIME = 90

        /**
         * アラーム時間 = 遅延時間。メンテナンス時間であれば、メンテナンス終了時刻を返す
         *
         * @return アラーム時間
         */
        private fun getNotificationTime(): Long {
            val calendar = Calendar.getInstance(Locale.JAPAN)
            // For example, a call at 10:00 gives 11:30; if DateUtil reports 11:30 as maintenance
            // time, DateUtil's maintenance end time is used instead.
            calendar.add(Calendar.MINUTE, DELAY_TIME)
            return if (DateUtil.isSystemMaintenanceTime(calendar)) {
                // 指定された時間がメンテナンス期間中なら、メンテナンス終了時刻に通知を出す
                DateUtil.getEndTimeOfSystemMaintenance(calendar)
            } else {
                calendar.timeInMillis
            }
        }

        /**
         * 初回アプリ終了アラームのセット
         *
         * @param context コンテキスト
         */
        @JvmStatic
        fun regist(context: Context?) {
            val alarmTime = getNotificationTime()
            OneTimeLocalPushBroadcastReceiver.prepareAlarm(
                context,
                alarmTime,
                OneTimeLocalPushBroadcastReceiver.RequestCode.FIRST_EXIT,
                LocalPushType.FIRST_EXIT
            )
        }

        /**
         * 初回アプリ終了アラームのキャンセル
         *
         * @param context コンテキスト
         */
        @JvmStatic
        fun unregist(context: Context?) {
            OneTimeLocalPushBroadcastReceiver.cancelAlarm(
                context,
                OneTimeLocalPushBroadcastReceiver.RequestCode.FIRST_EXIT,
                LocalPushType.FIRST_EXIT
            )
        }
    }
}
