/*
 * Uploads every stored opinion record from SdsDatabase one at a time and deletes each one the
 * server accepts with an OK status. A failure on one record is logged and the loop moves on, so
 * the other records are still sent. Afterwards the number of remaining rows decides the result.
 */
package calvizo.sds.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import calvizo.sds.internal.data.persistence.SdsDatabase
import calvizo.sds.internal.gson.JsonConverter
import calvizo.sds.model.OpinionRequest
import calvizo.sds.model.OpinionResponse
import calvizo.sds.model.isOK
import util.log.Logger
import app.work.api.OpinionApi

internal class OpinionWorker(private val appContext: Context, private val workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        SdsDatabase.getInstance(appContext).dao().apply {
            getAll().forEach { fb ->
                runCatching { OpinionApi().postForm(formMap = OpinionRequest.from(fb).toFormMap()) }
                        .onSuccess {
                            val responseOpinion = it?.body?.string()
                                    .let { json -> JsonConverter.fromJson(json, OpinionResponse::class.java) }
                            if (responseOpinion != null && responseOpinion.results.status.isOK) {
                                delete(fb.id)
                            }
                        }
                        .onFailure {
                            Logger.debug("R2Sds","OpinionWorker catch Exception.", it)
                        }
            }
            // Any row left over, from an exception or a non-OK reply, triggers a retry while
            // runAttemptCount is below 3 (counts 0, 1 and 2). Each retry resends all remaining
            // rows.
            if(count() == 0) {
                return Result.success()
            } else {
                if (3 > workerParams.runAttemptCount) {
                    Logger.warn("R2Sds", "OpinionWorker retry [${workerParams.runAttemptCount}].")
                    return Result.retry()
                } else {
                    Logger.warn("R2Sds", "OpinionWorker give up to retry.")
                }
            }
        }
        return Result.failure()
    }
}
