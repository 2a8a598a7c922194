/*
 * Resends saved app info to the backend through the same registerDevice call that registration
 * uses. It only does so when AppInfo.Factory.restoreFromStore finds something saved, and it never
 * changes the StateStore state. Server errors and failures are retried until attempt 2, and other
 * results fail at once.
 */
package calvizo.pusna.rs.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import util.log.Logger
import calvizo.pusna.rs.AppInfo
import calvizo.pusna.rs.repository.api.ApiClient
import calvizo.pusna.rs.config.PusnaInitializer

class SendWorker(
        context: Context,
        workerParameters: WorkerParameters
) : Worker(context, workerParameters){

    private val appContext: Context = context
    private val registrationRepository = ApiClient(PusnaInitializer.Endpoint.url)

    private val runAttemptCount = workerParameters.runAttemptCount

    private fun retryOrFail(): Result{
        // With runAttemptCount starting at 0, attempts 0 and 1 retry and attempt 2 fails.
        return if(2 > runAttemptCount){
            Logger.debug("R2PusnaRs", "[send]-> retry [$runAttemptCount]")
            Result.retry()
        }
        else{
            Logger.debug("R2PusnaRs", "[send] -> given up")
            Result.failure()
        }
    }

    override fun doWork(): Result {
        val appInfo = AppInfo.Factory.restoreFromStore(appContext)
        // Nothing saved means nothing to send, so the work ends as failed without making a
        // request.
        if(appInfo == null){
            Logger.debug("R2PusnaRs", "[send] invalid request")
            return Result.failure()
        }

        Logger.debug("R2PusnaRs", "[send] start [$runAttemptCount]")

        return when(registrationRepository.registerDevice(appInfo)){
            ApiClient.ApiResult.SUCCESS -> {
                Logger.debug("R2PusnaRs", "[send] success")
                // The saved push data is cleared only on success, so each retry sends it again.
                appInfo.clearSavedPush(appContext)
                Result.success()
            }
            ApiClient.ApiResult.SERVER_ERROR,
            ApiClient.ApiResult.FAILED -> {
                Logger.debug("R2PusnaRs", "[send] failed server error")
                retryOrFail()
            }
            else -> {
                Logger.debug("R2PusnaRs", "[send] invalid request")
                Result.failure()
            }
        }
    }
}
