/*
 * Downloads application info and stores version and notification data in AppPrefs, replacing what
 * was there. The prefs are cleared first, so a failed or rejected request leaves them empty. Only
 * exceptions are retried; a bad body or a non-OK status fails at once.
 */
package calvizo.sds.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import calvizo.sds.internal.data.persistence.AppPrefs
import calvizo.sds.internal.gson.JsonConverter
import calvizo.sds.model.ApplicationRequest
import calvizo.sds.model.ApplicationResponse
import calvizo.sds.model.isOK
import calvizo.sds.util.VersionComparator
import util.log.Logger
import sds.device.SdsSetup.AppInfo
import app.work.api.ApplicationApi

internal class ApplicationWorker(private val appContext: Context, private val workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        AppPrefs.clearAll(appContext)
        runCatching { ApplicationApi().getForm(ApplicationRequest().toQueryMap()) }
                .onSuccess { res ->
                    val response = res?.body?.string().let {
                        JsonConverter.fromJson(it, ApplicationResponse::class.java)
                    } ?: return Result.failure()
                    // A version entry is kept when compareVersions of the installed versionName
                    // against the entry's appVersion is positive. take(1) then keeps at most the
                    // first such entry, in response order. If toJson yields null, nothing is
                    // stored for that part.
                    return if (response.results.status.isOK && response.results.application != null) {
                        JsonConverter.toJson(response.results.application?.version?.filter { ver ->
                            VersionComparator.compareVersions(AppInfo.versionName, ver.appVersion) > 0
                        }?.take(1))?.let { AppPrefs.setVersions(appContext, it) }
                        JsonConverter.toJson(response.results.application?.notification)?.let {
                            AppPrefs.setNotifications(appContext, it)
                        }
                        Result.success()
                    } else Result.failure()
                }.onFailure {
                    val attempt = 3
                    // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 retry and the
                    // run with count 3 gives up, which allows four runs in all.
                    if(attempt > workerParams.runAttemptCount) {
                        Logger.debug("R2Sds","ApplicationWorker retry [${workerParams.runAttemptCount}] by Exception.", it)
                        return Result.retry()
                    }
                    else {
                        Logger.debug("R2Sds","ApplicationWorker give up to retry by Exception.", it)
                    }
                }
        return Result.failure()
    }
}
