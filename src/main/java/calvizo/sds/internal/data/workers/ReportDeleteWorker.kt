/*
 * Deletes the file named by the "path" input. A missing path gives failure, and success only means
 * no exception was thrown, because the boolean returned by delete is not checked.
 */
package calvizo.sds.internal.data.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import util.log.Logger
import java.io.File

internal class ReportDeleteWorker (context: Context, workerParams: WorkerParameters)
    : Worker(context, workerParams) {
    override fun doWork(): Result {
        inputData.getString("path")?.apply {
            runCatching { File(this).delete() }.onSuccess {
                return Result.success()
            }.onFailure {
                Logger.debug("R2Sds", "ReportDeleteWorker failed by Exception.", it)
            }
        }
        return Result.failure()
    }
}
