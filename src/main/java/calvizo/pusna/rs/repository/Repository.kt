/*
 * Schedules the push registration, unregistration, send and token-refresh jobs through WorkManager
 * and keeps launch statistics in PusnaPreferences. init runs on a background coroutine. It first
 * resets the per-version launch count when the app version changed, then bumps both counters and
 * records a launch time only when the app is in the foreground, otherwise leaving a flag for the
 * next register call. The StateStore state then decides whether to register, to defer registration
 * by saving the app info and marking ERROR_REGISTER, or to retry an unregister. Every enqueue uses
 * a unique work name with REPLACE, so a new request cancels an unfinished one of the same kind.
 */
package calvizo.pusna.rs.repository

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import util.log.Logger
import calvizo.pusna.rs.AppInfo
import calvizo.pusna.rs.PusnaRsState
import calvizo.pusna.rs.StateStore
import calvizo.pusna.rs.config.PushStateChecker
import calvizo.pusna.rs.config.PusnaInitializer
import calvizo.pusna.rs.storage.PusnaPreferences
import calvizo.pusna.rs.internal.data.workers.RefreshTokenWorker
import calvizo.pusna.rs.internal.data.workers.RegisterWorker
import calvizo.pusna.rs.internal.data.workers.SendWorker
import calvizo.pusna.rs.internal.data.workers.UnregisterWorker

internal class Repository(val context: Context) {
    private val workManager = WorkManager.getInstance(context)
    private val registrationStore = StateStore(context)
    /**
     * Register, send and unregister requests wait for a connected network under this constraint;
     * the token-refresh request is built without it.
     */
    private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    fun init(appInfo: AppInfo) {
        GlobalScope.launch {
            Logger.debug("R2PusnaRs", "[register] start")
            // Must run before the counters below, so a version change resets the current count
            // first: stored 3 with running 4 resets to 0, and the increment then returns 1.
            checkAppVersion()

            // count up launch count
            appInfo.diagnostics?.totalLaunchCount = incrementErrorCount()
            appInfo.diagnostics?.currentLaunchCount = incrementAttempts()

            // This single check drives both the timestamp choice and the registration path below.
            val inForeground = PushStateChecker(context).isAppInForeground()
            if (inForeground) {
                appInfo.diagnostics?.lastLaunchAt = recordTimestamp()
            } else {
                // Flagging to refresh timestamp on first foreground launch
                PusnaPreferences.setNeedRefreshLaunchAt(context, true)
            }

            // REGISTERED is handled like NONE, so a foreground launch always re-registers; states
            // matched by else need no work here.
            when(registrationStore.state) {
                PusnaRsState.NONE,
                PusnaRsState.REGISTERING,
                PusnaRsState.REGISTERED,
                PusnaRsState.ERROR_REGISTER -> {
                    // register or pending registration and is Foreground
                    if (inForeground) {
                        register(appInfo)
                    } else {
                        // Schedule registration on the next foreground launch
                        appInfo.saveAppInfoJson(context)
                        // The next init treats ERROR_REGISTER like NONE, so registration is sent
                        // on the first foreground launch after this.
                        registrationStore.setState(PusnaRsState.ERROR_REGISTER)
                        Logger.debug("R2PusnaRs", "[init] interrupt registration until app is to foreground.")
                    }
                }
                // In the background the state stays ERROR_UNREGISTER, so a later foreground init
                // retries the unregister.
                PusnaRsState.ERROR_UNREGISTER -> {
                    if (inForeground) {
                        unregister()
                    }
                }
                else -> {}
            }
            Logger.debug("R2PusnaRs", "[init] success")
        }
    }

    /**
     * Has no network constraint, and REPLACE cancels any unfinished refresh before enqueueing this
     * one.
     */
    fun scheduleTokenRefresh() {
        val request = OneTimeWorkRequestBuilder<RefreshTokenWorker>()
                .build()
        workManager.enqueueUniqueWork(
                "refresh_token",
                ExistingWorkPolicy.REPLACE,
                request)
    }

    fun register(appInfo: AppInfo) {
        GlobalScope.launch {
            checkAppVersion()

            // Pairs with the flag set by init during a background launch: the first register
            // afterwards records the launch time and clears the flag.
            if (PusnaPreferences.getNeedRefreshLaunchAt(context)) {
                appInfo.diagnostics?.lastLaunchAt = recordTimestamp()
                PusnaPreferences.setNeedRefreshLaunchAt(context, false)
            }

            // Saved before the worker is enqueued, so the stored app info is written when the job
            // is scheduled.
            appInfo.saveAppInfoJson(context)

            // Retries requested by the worker wait a delay that grows linearly from the 5-second
            // base.
            val request = OneTimeWorkRequestBuilder<RegisterWorker>()
                    .setConstraints(constraints)
                    .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            5,
                            TimeUnit.SECONDS
                    )
                    .build()
            // enqueue one time register worker.
            workManager.enqueueUniqueWork(
                    "register",
                    ExistingWorkPolicy.REPLACE,
                    request)
        }
    }

    /**
     * The push JSON is saved first; REPLACE then cancels any send work that has not finished.
     */
    fun send(appInfo: AppInfo) {
        GlobalScope.launch {
            appInfo.savePushJson(context)

            val workRequest = OneTimeWorkRequestBuilder<SendWorker>()
                    .setConstraints(constraints)
                    .build()
            workManager.enqueueUniqueWork(
                    "send",
                    ExistingWorkPolicy.REPLACE,
                    workRequest)
        }
    }

    /**
     * Enqueues directly without a coroutine and saves no payload, unlike register and send.
     */
    fun unregister() {
        val request = OneTimeWorkRequestBuilder<UnregisterWorker>()
                .setConstraints(constraints)
                .build()
        workManager.enqueueUniqueWork(
                "unregister",
                ExistingWorkPolicy.REPLACE,
                request)
    }

    private fun checkAppVersion() {
        val storedVersionCode = PusnaPreferences.getAppVersion(context)
        if (storedVersionCode != PusnaInitializer.AppVersion.versionCode) {
            Logger.debug("R2PusnaRs", "[pref] app version changed: $storedVersionCode -> ${PusnaInitializer.AppVersion.versionCode}")
            PusnaPreferences.setAppVersion(context, PusnaInitializer.AppVersion.versionCode)
            PusnaPreferences.setCurrentLaunchCount(context, 0)
        }
    }

    /**
     * Reads, adds one and writes back the count that checkAppVersion resets to 0.
     */
    private fun incrementAttempts(): Int {
        val currentAttempts = PusnaPreferences.getCurrentLaunchCount(context)
        val updatedAttempts = currentAttempts + 1
        PusnaPreferences.setCurrentLaunchCount(context, updatedAttempts)
        return updatedAttempts
    }

    /**
     * Reads, adds one and writes back the total launch count.
     */
    private fun incrementErrorCount(): Int {
        val currentCount = PusnaPreferences.getTotalLaunchCount(context)
        val updatedCount = currentCount + 1
        PusnaPreferences.setTotalLaunchCount(context, updatedCount)
        return updatedCount
    }

    /**
     * Stores the current wall-clock millis and returns the same value for the diagnostics.
     */
    private fun recordTimestamp(): Long {
        val timestamp = System.currentTimeMillis()
        PusnaPreferences.setLastLaunchAt(context, timestamp)
        return timestamp
    }
}
