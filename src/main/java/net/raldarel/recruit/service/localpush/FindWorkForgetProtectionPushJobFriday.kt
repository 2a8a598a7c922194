/*
 * Holds a receiver for the Friday variant that ignores every broadcast, and cancelAlarm, which
 * asks AlarmManagerUtil to cancel the broadcast alarm aimed at that receiver.
 */
package net.raldarel.recruit.service.localpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.raldarel.recruit.util.AlarmManagerUtil

class FindWorkForgetProtectionPushJobFriday {

    class FindWorkForgetProtectionPushFridayReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // 現在は何も処理しない
        }

    }

    companion object {

        /**
         * 金曜日の仕事探し忘れ防止ローカルプッシュアラームキャンセル
         * @param context コンテキスト
         */
        @JvmStatic
        fun cancelAlarm(context: Context) {
            val nextPostingAlarmIntent = Intent(
                    context,
                    FindWorkForgetProtectionPushFridayReceiver::class.java)
            // The intent names only the receiver class, with no action or extras, and is paired
            // with request code -1.
            AlarmManagerUtil.cancelBroadcastAlarm(context, -1, nextPostingAlarmIntent)
        }
    }
}
