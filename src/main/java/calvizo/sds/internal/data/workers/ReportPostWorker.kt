/*
 * Posts the report file named by the "path" input and reports whether the server accepted it. A
 * missing path or a file that does not exist counts as success, and nothing is sent. Exceptions
 * are retried a bounded number of times, while a bad body or a non-OK status fails at once.
 */
package calvizo.sds.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import calvizo.sds.internal.gson.JsonConverter
import calvizo.sds.model.ReportRequest
import calvizo.sds.model.ReportResponse
import calvizo.sds.model.isOK
import util.log.Logger
import app.work.api.ReportApi
import java.io.File

internal class ReportPostWorker (context: Context, private val workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    override fun doWork(): Result {
        inputData.getString("path")?.apply {
            File(this).apply {
                if (exists()) {
                    runCatching { ReportApi().postForm(formMap = ReportRequest.from(this).toFormMap()) }
                            .onSuccess {
                                val responseDeliver = it?.body?.string()
                                        .let { json -> JsonConverter.fromJson(json, ReportResponse::class.java) }
                                return if (responseDeliver != null && responseDeliver.results.status.isOK) {
                                    // Returning inputData as output passes the "path" value on
                                    // under the same key that ReportDeleteWorker reads.
                                    Result.success(inputData)
                                } else Result.failure()
                            }
                            .onFailure {
                                val attempt = 3
                                // runAttemptCount starts at 0, so counts 0 to 2 retry and count 3
                                // fails.
                                if (attempt > workerParams.runAttemptCount) {
                                    Logger.debug("R2Sds", "ReportPostWorker retry [${workerParams.runAttemptCount}] by Exception.", it)
                                    return Result.retry()
                                } else {
                                    Logger.debug("R2Sds", "ReportPostWorker give up to retry by Exception.", it)
                                }
                                return Result.failure()
                            }
                }
            }
        }
        return Result.success()
    }
}
