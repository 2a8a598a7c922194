/*
 * Schedules background jobs through WorkManager, each under a fixed unique name with REPLACE, so a
 * new request cancels any pending or running job of the same name. Every request needs a connected
 * network. The ab-test and application jobs stream their WorkInfo to a caller's observer until the
 * job finishes. The opinion and report jobs return the enqueue Operation instead. recordOpinion
 * stores a Feedback row before it schedules the opinion job.
 */
package app.work

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import calvizo.sds.ws.dto.feedback.FeedbackRequestDto
import app.util.toMutable
import calvizo.sds.internal.data.persistence.Feedback
import calvizo.sds.internal.data.persistence.SdsDatabase
import calvizo.sds.internal.data.workers.AbTestWorker
import calvizo.sds.internal.data.workers.ApplicationWorker
import calvizo.sds.internal.data.workers.OpinionWorker
import calvizo.sds.internal.data.workers.ReportDeleteWorker
import calvizo.sds.internal.data.workers.ReportPostWorker

class WorkScheduler(private val context: Context) {

    private val workManager = WorkManager.getInstance(context)

    fun scheduleAbTest(validOnly: Boolean, interval: Long, observer: Observer<in WorkInfo>) {

        val request =
            OneTimeWorkRequestBuilder<AbTestWorker>()
                .setInputData(
                    workDataOf(
                        "validOnly" to validOnly,
                        "interval" to interval
                    )
                )
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

        // 작업을 등록하고 이 REQUEST 의 진행 상태를 모니터링
        workManager
            .beginUniqueWork("abtest", ExistingWorkPolicy.REPLACE, request)
            .enqueue()

        // toMutable drops null emissions, so the non-null onChanged in observeUntilFinished never
        // receives null.
        observeUntilFinished(
            workManager
                .getWorkInfoByIdLiveData(request.id)
                .toMutable(), observer)
    }

     fun scheduleApplication(observer: Observer<in WorkInfo>) {
        val request =
            OneTimeWorkRequestBuilder<ApplicationWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()

        // 작업을 등록하고 이 REQUEST 의 진행 상태를 모니터링한다
        workManager
            .beginUniqueWork("application", ExistingWorkPolicy.REPLACE, request)
            .enqueue()

        observeUntilFinished(
            workManager
                .getWorkInfoByIdLiveData(request.id)
                .toMutable(), observer)
    }

    /**
     * observeForever has no lifecycle owner, so the finished check below is the only removal. A
     * job that never finishes keeps both observers registered. LiveData requires this call on the
     * main thread, so the scheduling methods that reach it must be called there too.
     */
    private fun observeUntilFinished(liveData: LiveData<WorkInfo>, observer: Observer<in WorkInfo>) {
        liveData.observeForever(object : Observer<WorkInfo> {
            override fun onChanged(value: WorkInfo) {
                observer.onChanged(value)
                // The caller sees the final SUCCEEDED, FAILED or CANCELLED state once before the
                // wrapper unregisters itself.
                if (value.state.isFinished) liveData.removeObserver(this)
            }
        })
    }

    /**
     * Returns null for a null list and Unit otherwise. Each DTO becomes one Feedback row, inserted
     * in list order, so an empty list inserts nothing but still returns Unit.
     */
    fun storeEvents(events: List<FeedbackRequestDto>?): Unit? {

        // NO-OP if there's no event list
        return events?.forEach {

            SdsDatabase
                .getInstance(context)
                .dao()
                .insert(Feedback(it.category, it.score, it.details))
        }

    }

    /**
     * Because of REPLACE, repeated calls leave at most one opinion job queued. The returned
     * Operation lets callers wait for the enqueue.
     */
    fun scheduleOpinion(): Operation {

        val request = OneTimeWorkRequestBuilder<OpinionWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        return workManager.beginUniqueWork("opinion",
            ExistingWorkPolicy.REPLACE,
            request).enqueue()
    }

    fun recordOpinion(
        category: String?,
        score: Int?,
        details: Map<String, String>?
    ) {

        SdsDatabase
            .getInstance(context)
            .dao()
            .insert(Feedback(category, score, details))

        // The insert runs before scheduling, so the row is already written when the job is
        // enqueued.
        scheduleOpinion()
    }

    /**
     * Posts the crash report file at path; ReportPostWorker hands its "path" on, and the file is
     * deleted only after the server accepted it.
     */
    fun scheduleReport(path: String): Operation {

        val request = OneTimeWorkRequestBuilder<ReportPostWorker>()
            .setInputData(workDataOf("path" to path))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        // The delete step is chained in the same unique "report" chain, so it runs only after the
        // post worker succeeds. A new report call with REPLACE cancels an earlier chain together
        // with its pending delete.
        return workManager.beginUniqueWork("report",
            ExistingWorkPolicy.REPLACE,
            request).then(OneTimeWorkRequestBuilder<ReportDeleteWorker>().build()).enqueue()
    }


}
