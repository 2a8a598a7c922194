/*
 * Schedules alarms that fire a broadcast naming a LocalPushType, and handles that broadcast.
 * prepareAlarm and cancelAlarm build the same intent for a given type, so a cancel matches the
 * alarm it set. When the alarm fires, onReceive reads the type name back and hands the delivery
 * decision to OneTimeLocalPushWorker through WorkManager. Only one pending worker per type
 * survives, because later work replaces earlier work.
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
import net.raldarel.recruit.util.AlarmManagerUtil

/**
 * Broadcastを受け取ったら、Workerを使って配信判定を行う
 */
class OneTimeLocalPushBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Carries the enum name as a string, because the receiver turns it back with
         * valueOfOrNull.
         */
        private const val INTENT_KEY_LOCAL_PUSH_TYPE_NAME = "intent_key_local_push_type_name"

        /**
         * PendingIntent matching ignores extras, so the explicit component plus the request code
         * is what identifies an alarm.
         */
        private fun getIntent(appContext: Context, localPushType: LocalPushType) =
            Intent(appContext, OneTimeLocalPushBroadcastReceiver::class.java).apply {
                putExtra(INTENT_KEY_LOCAL_PUSH_TYPE_NAME, localPushType.name)
            }

        /**
         * A null context means there is nothing to cancel.
         */
        fun cancelAlarm(context: Context?, requestCode: RequestCode, localPushType: LocalPushType) {
            context ?: return
            val appContext = context.applicationContext
            AlarmManagerUtil.cancelBroadcastAlarm(
                context = appContext,
                requestCode = requestCode.num,
                intent = getIntent(appContext, localPushType)
            )
        }

        /**
         * アラーム設定をする
         */
        fun prepareAlarm(context: Context?, triggerAtMillis: Long, requestCode: RequestCode, localPushType: LocalPushType) {
            context ?: return
            val appContext = context.applicationContext
            val intent = getIntent(appContext, localPushType)
            // With FLAG_UPDATE_CURRENT, a second prepareAlarm that uses the same request code
            // updates the existing PendingIntent instead of adding a new one. The alarm set below
            // then replaces the earlier one for that PendingIntent.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode.num,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            // RTC_WAKEUP reads triggerAtMillis as wall-clock epoch time and wakes the device. The
            // call also fires in Doze, but the timing may be inexact. If the service cast fails,
            // nothing is scheduled and nothing is reported.
            am?.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
        }
    }

    /**
     * The number is the PendingIntent request code, so it must stay the same between prepare and
     * cancel.
     */
    enum class RequestCode(val num: Int) {
        FIRST_EXIT(3411)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        context ?: return
        intent ?: return
        // パラメータに問題があるときは何もしない
        val localPushTypeName = intent.getStringExtra(INTENT_KEY_LOCAL_PUSH_TYPE_NAME) ?: return
        val localPushType = LocalPushType.valueOfOrNull(localPushTypeName) ?: return
        enqueueWork(
            context = context,
            uniqueWorkName = localPushType.name,
            oneTimeWorkRequest = OneTimeLocalPushWorker.getOneTimeWorkRequest(
                localPushType = localPushType
            )
        )
    }

    /**
     * With REPLACE and the type name as the unique name, a second broadcast of the same type
     * cancels any pending worker of that type.
     */
    fun enqueueWork(context: Context, uniqueWorkName: String, oneTimeWorkRequest: OneTimeWorkRequest) {
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            uniqueWorkName,
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest
        )
    }
}
