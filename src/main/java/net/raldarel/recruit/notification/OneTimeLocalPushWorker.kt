/*
 * Decides, in the background, whether one local push should be shown, and shows it. The receiver
 * builds the request through the companion helper, which stores the type name as input data.
 * doWork rebuilds the type, checks the app-level notification setting, then asks that type's
 * notificator whether it can notify before sending.
 */
package net.raldarel.recruit.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import net.raldarel.recruit.notification.notificator.Notificator
import net.raldarel.recruit.util.LogUtil
import net.raldarel.recruit.util.LogUtil.logging
import calvizo.pusna.rs.NotificationSetting

class OneTimeLocalPushWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        private val TAG = OneTimeLocalPushWorker::class.java.simpleName
        private const val INPUT_DATA_KEY_LOCAL_PUSH_TYPE_NAME = "input_data_key_local_push_type_name"

        /**
         * OneTimeWorkRequestを生成する用のヘルパーメソッド
         */
        fun getOneTimeWorkRequest(localPushType: LocalPushType): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<OneTimeLocalPushWorker>()
                .setInputData(
                    workDataOf(
                        INPUT_DATA_KEY_LOCAL_PUSH_TYPE_NAME to localPushType.name
                    )
                )
                .build()
    }

    /**
     * A missing or unknown name fails the work at once, with no notification.
     */
    override suspend fun doWork(): Result {
        val localPushTypeName = inputData.getString(INPUT_DATA_KEY_LOCAL_PUSH_TYPE_NAME)
            ?: return Result.failure()
        // runAttemptCount is 0 on the first run, so any value of 1 or more means a rerun, and it
        // is failed so that a notification is never sent twice.
        if (runAttemptCount >= 1) {
            // リトライ処理が設定されていないけど、何かの間違いでリトライ処理の判定になったときは通知されないエラーとする
            LogUtil.e(TAG, IllegalStateException("worker retry. localPushTypeName is $localPushTypeName"))
            return Result.failure()
        }

        val localPushType = LocalPushType.valueOfOrNull(localPushTypeName) ?: return Result.failure()

        logging("local push type is $localPushType.")

        // An app-level opt-out returns success so that WorkManager does not treat the skip as an
        // error.
        if (!NotificationSetting.from(appContext).isEnabled()) {
            logging("app notification setting is off.")
            // アプリ通知設定をOFFにしていたらNotificatorに問い合わせる所まで進むまもなく終了
            return Result.success()
        }

        // A fresh notificator is built on each run, so no state carries over between runs.
        val notificator = localPushType.notificator.invoke(appContext)

        // A notificator that declines also yields success, since declining is a normal outcome.
        return if (notificator.canNotify(appContext)) {
            logging("$localPushType notify.")
            sendNotification(notificator)
        } else {
            Result.success()
        }
    }

    /**
     * Only an IllegalStateException turns into failure, and other exceptions propagate to
     * WorkManager.
     */
    fun sendNotification(notificator: Notificator): Result {
        return try {
            notificator.sendNotification(appContext)
            Result.success()
        } catch (exception: IllegalStateException) {
            LogUtil.e("TOWN", exception)
            Result.failure()
        }
    }
}
