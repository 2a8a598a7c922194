/*
 * Holds a receiver that ignores every broadcast, and cancelAlarm, which hands AlarmManagerUtil an
 * intent aimed at that receiver to cancel the matching broadcast alarm.
 */
package net.raldarel.recruit.service.localpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.raldarel.recruit.util.AlarmManagerUtil

class FindWorkForgetProtectionPushJob {

    class FindWorkForgetProtectionPushReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // 現在は何も処理しない
        }

    }

    companion object {

        /**
         * 仕事探し忘れ防止プッシュアラームキャンセル
         * @param context コンテキスト
         */
        @JvmStatic
        fun cancelAlarm(context: Context) {
            val nextPostingAlarmIntent = Intent(
                    context,
                    FindWorkForgetProtectionPushReceiver::class.java)
            // The intent names only the receiver class, with no action or extras, and the request
            // code is -1.
            AlarmManagerUtil.cancelBroadcastAlarm(context, -1, nextPostingAlarmIntent)
        }
    }
}
