/*
 * Unregisters the device from the backend and reports UNREGISTERING, UNREGISTERED or
 * ERROR_UNREGISTER through StateStore. It builds a minimal AppInfo, calls unregisterDevice once
 * per run and maps the ApiResult to a WorkManager result.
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

class UnregisterWorker(
        context: Context,
        workerParameters: WorkerParameters
) : Worker(context, workerParameters){

    private val appContext: Context = context
    private val registrationRepository = ApiClient(PusnaInitializer.Endpoint.url)
    private val statusNotifier = StateStore(context)

    private val runAttemptCount = workerParameters.runAttemptCount

    private fun retryOrFail(): Result{
        // With runAttemptCount starting at 0, the job runs at most three times before returning
        // failure.
        return if(2 > runAttemptCount){
            Logger.debug("R2PusnaRs", "[unregister]-> retry [$runAttemptCount]")
            Result.retry()
        }
        else{
            Logger.debug("R2PusnaRs", "[unregister] -> given up")
            Result.failure()
        }
    }

    override fun doWork(): Result {
        val appInfo = AppInfo.Factory.createMinimal(appContext)

        Logger.debug("R2PusnaRs", "[unregister] start [$runAttemptCount]")

        // The in-progress state is set before the network call, so observers see it while the
        // request is pending.
        statusNotifier.setState(PusnaRsState.UNREGISTERING)

        return when(registrationRepository.unregisterDevice(appInfo)){
            ApiClient.ApiResult.SUCCESS -> {
                statusNotifier.setState(PusnaRsState.UNREGISTERED)
                Logger.debug("R2PusnaRs", "[unregister] success")
                Result.success()
            }
            ApiClient.ApiResult.SERVER_ERROR,
            ApiClient.ApiResult.FAILED -> {
                // ERROR_UNREGISTER is set on every failing run, including the one that gives up.
                statusNotifier.setState(PusnaRsState.ERROR_UNREGISTER)
                Logger.debug("R2PusnaRs", "[unregister] failed server error")
                retryOrFail()
            }
            else -> {
                // For any other result the state goes back through rollback and the job fails
                // without a retry.
                statusNotifier.rollback()
                Logger.debug("R2PusnaRs", "[unregister] invalid request")
                Result.failure()
            }
        }
    }
}
