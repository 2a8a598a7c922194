/*
 * Holds a receiver that ignores every broadcast, and cancelAlarm, which asks AlarmManagerUtil to
 * cancel the broadcast alarm aimed at that receiver.
 */
package net.raldarel.recruit.service.localpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.raldarel.recruit.util.AlarmManagerUtil

class SpecialFeatureNoticePushJob {

    class SpecialFeatureNoticePushReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // 現在は何も処理しない
        }
    }

    companion object {

        /**
         * 特集プッシュアラームキャンセル
         * @param context コンテキスト
         */
        @JvmStatic
        fun cancelAlarm(context: Context) {
            val nextPostingAlarmIntent = Intent(
                    context,
                    SpecialFeatureNoticePushReceiver::class.java)
            // The intent names only the receiver class, with no action or extras, and uses request
            // code -1.
            AlarmManagerUtil.cancelBroadcastAlarm(context, -1, nextPostingAlarmIntent)
        }
    }
}
