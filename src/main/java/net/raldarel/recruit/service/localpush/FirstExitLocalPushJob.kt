/*
 * A JobIntentService whose work handler ignores every intent. Its cancelAlarm builds an intent for
 * this service, passes it through JobIntentServiceBroadcastReceiver.swapComponent, and gives it to
 * AlarmManagerUtil with request code 3411 to cancel the broadcast alarm.
 */
package net.raldarel.recruit.service.localpush

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import net.raldarel.recruit.JobIntentServiceBroadcastReceiver
import net.raldarel.recruit.util.AlarmManagerUtil

class FirstExitLocalPushJob : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        // 現在は何も処理しない
    }

    companion object {
        private const val REQUEST_CODE = 3411

        @JvmStatic
        fun cancelAlarm(context: Context?) {
            // A null context returns without cancelling anything.
            if (context == null) {
                return
            }
            Intent(context.applicationContext, FirstExitLocalPushJob::class.java)
                    .apply {
                        // apply returns the same intent object, so only changes that swapComponent
                        // makes to it reach the cancel call.
                        JobIntentServiceBroadcastReceiver.swapComponent(context, this)
                    }
                    .let {
                        AlarmManagerUtil.cancelBroadcastAlarm(context.applicationContext, REQUEST_CODE, it)
                    }
        }
    }
}
