/*
 * Decides, for one alarm slot, whether a local push may be sent and sends at most one.
 * getOneTimeWorkRequest stores the entry name in the input Data; doWork reads it back, fails on a
 * missing or unknown name or on any retry, succeeds without sending when PusnaRs reports isEnabled
 * as false, and otherwise tries the slot's priorityPushList in order.
 */
package net.raldarel.recruit.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import net.raldarel.recruit.notification.notificator.Notificator
import net.raldarel.recruit.util.LogUtil
import calvizo.pusna.rs.PusnaRs

internal class LocalPushSendCheckWorker(private val appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    companion object {
        private val TAG = LocalPushSendCheckWorker::class.java.simpleName

        private const val INPUT_DATA_KEY_ALARM_TIME_NAME = "input_data_key_alarm_time_name"

        /**
         * アラーム時間名を[Data]の中に特定のキーで保存し、それを含んだ[OneTimeWorkRequest]を返す
         *
         * @param alarmTime アラーム時間
         */
        fun getOneTimeWorkRequest(alarmTime: LocalPushAlarmTime): OneTimeWorkRequest {
            val inputData = Data.Builder()
                .putString(INPUT_DATA_KEY_ALARM_TIME_NAME, alarmTime.name).build()
            return OneTimeWorkRequestBuilder<LocalPushSendCheckWorker>()
                .setInputData(inputData)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        val alarmTimeName = inputData.getString(INPUT_DATA_KEY_ALARM_TIME_NAME) ?:
            return Result.failure()

        // runAttemptCount starts at 0, so any retried run logs an error and ends as a failure
        // instead of sending again.
        if (runAttemptCount >= 1) {
            LogUtil.e(TAG, IllegalStateException("worker retry. alarmTimeName is $alarmTimeName"))
            return Result.failure()
        }

        val alarmTime = LocalPushAlarmTime.valueOfOrNull(alarmTimeName) ?: return Result.failure()

        LogUtil.logging("alarm time is $alarmTime.")

        val pusnaRs = PusnaRs.from(appContext)
        if (!pusnaRs.isEnabled) {
            LogUtil.logging("app notification setting is off.")
            return Result.success()
        }

        // The first notificator whose canNotify returns true sends and ends the work; later types
        // are not tried, and success is returned when none can notify.
        for (localPushType in alarmTime.priorityPushList) {
            val notificator = localPushType.notificator(appContext)

            if (!notificator.canNotify(appContext)) {
                LogUtil.logging("${localPushType.name} can't notify.")
                continue
            }

            LogUtil.logging("${localPushType.name} notify.")

            return sendNotification(notificator)
        }
        return Result.success()
    }

    fun sendNotification(notificator: Notificator): Result {
        // Only IllegalStateException is turned into a failure; any other exception from
        // sendNotification propagates out of this method.
        return try {
            notificator.sendNotification(appContext)
            Result.success()
        } catch (e: IllegalStateException) {
            LogUtil.e("TOWN", e)
            Result.failure()
        }
    }
}
