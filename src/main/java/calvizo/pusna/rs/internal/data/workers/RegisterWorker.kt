/*
 * Registers the device with the backend at PusnaInitializer.Endpoint.url and publishes progress
 * through StateStore. It first refreshes the push token on AppInfo, then sends the device info and
 * maps the ApiResult to a WorkManager result. A missing token or a server-side failure leads to a
 * limited number of retries.
 */
package calvizo.pusna.rs.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import util.log.Logger
import calvizo.pusna.rs.AppInfo
import calvizo.pusna.rs.PusnaRsState
import calvizo.pusna.rs.StateStore
import calvizo.pusna.rs.config.PusnaInitializer
import calvizo.pusna.rs.repository.api.ApiClient

class RegisterWorker(
        context: Context,
        workerParameters: WorkerParameters
) : Worker(context, workerParameters){

    private val appContext: Context = context
    private val registrationRepository = ApiClient(PusnaInitializer.Endpoint.url)
    private val statusNotifier = StateStore(context)

    private val runAttemptCount = workerParameters.runAttemptCount

    private fun retryOrFail(): Result{
        // runAttemptCount starts at 0, so runs 0 and 1 ask for a retry and run 2 gives up, for at
        // most three runs.
        return if(2 > runAttemptCount){
            Logger.debug("R2PusnaRs", "[register]-> retry [$runAttemptCount]")
            Result.retry()
        }
        else{
            Logger.debug("R2PusnaRs", "[register] -> given up")
            Result.failure()
        }
    }

    override fun doWork(): Result {
        val appInfo = AppInfo.Factory.restoreOrCreate(appContext)

        Logger.debug("R2PusnaRs", "[register] start [$runAttemptCount]")

        appInfo.updatePushToken(appContext)
        val pushToken = appInfo.push?.token
        // Registration needs a token, so the run stops here and uses up an attempt just like a
        // server failure.
        if(pushToken.isNullOrEmpty()){
            statusNotifier.setState(PusnaRsState.ERROR_REGISTER)
            Logger.debug("R2PusnaRs", "[register] interrupt until push token generated")
            return retryOrFail()
        }

        statusNotifier.setState(PusnaRsState.REGISTERING)

        return when(registrationRepository.registerDevice(appInfo)){
            ApiClient.ApiResult.SUCCESS -> {
                statusNotifier.setState(PusnaRsState.REGISTERED)
                // Saved app info is cleared only after success, so a failed run leaves it in
                // place.
                appInfo.clearSavedAppInfo(appContext)
                Logger.debug("R2PusnaRs", "[register] success")
                Result.success()
            }
            ApiClient.ApiResult.SERVER_ERROR,
            ApiClient.ApiResult.FAILED -> {
                statusNotifier.setState(PusnaRsState.ERROR_REGISTER)
                Logger.debug("R2PusnaRs", "[register] failed server error")
                retryOrFail()
            }
            else -> {
                // Any other result is treated as a request that retrying will not fix: the state
                // is rolled back and the work fails at once.
                statusNotifier.rollback()
                Logger.debug("R2PusnaRs", "[register] invalid request")
                Result.failure()
            }
        }
    }
}
