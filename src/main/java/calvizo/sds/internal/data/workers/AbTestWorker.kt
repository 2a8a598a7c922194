/*
 * Fetches A/B test settings in the background. It builds a request from the "validOnly" and
 * "interval" inputs, posts it and parses the JSON reply. On an OK status it saves the tests and a
 * success timestamp to AbTestPrefs. An exception, an unparseable body or a non-OK status ends in
 * failure, never in a retry.
 */
package calvizo.sds.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import calvizo.sds.internal.data.persistence.AbTestPrefs
import calvizo.sds.internal.gson.JsonConverter
import calvizo.sds.model.AbTestRequest
import calvizo.sds.model.AbTestResponse
import calvizo.sds.model.isOK
import util.log.Logger
import app.work.api.AbTestApi

internal class AbTestWorker(private val appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val validOnly = inputData.getBoolean("validOnly", false)
        val interval = inputData.getLong("interval", 0)
        // The returns inside these inline lambdas leave doWork itself, so an exception while
        // building or posting the request skips onSuccess entirely.
        runCatching { AbTestRequest.from(appContext, validOnly, interval) }
                .mapCatching { AbTestApi().postForm(it.toQueryMap(), it.toFormMap()) }
                .onFailure {
                    Logger.debug("R2Sds", "AbTestWorker failure by Exception.", it)
                    return Result.failure()
                }.onSuccess { res ->
                    val response = res?.body?.string().let {
                        JsonConverter.fromJson(it, AbTestResponse::class.java)
                    } ?: return Result.failure()
                    if (response.results?.status.isOK) {
                        // The timestamp below is written on every OK status, even when the write
                        // flag is off and the stored tests stay unchanged.
                        if (response.results?.writeFlg == AbTestResponse.WriteFlag.ON) {
                            JsonConverter.toJson(response.results?.abtests)?.let {
                                AbTestPrefs.setAbTests(appContext, it)
                            }
                        }
                        AbTestPrefs.setSucceededTimestamp(appContext, System.currentTimeMillis())
                        return Result.success()
                    }
                }
        return Result.failure()
    }
}
