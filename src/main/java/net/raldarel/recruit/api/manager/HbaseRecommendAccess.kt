/*
 * Runs one background job fetch at a time. A RecommendRqmtIdCreator supplies the ordered job IDs,
 * and the job list API returns their details. The results are then sorted back into ID order, a
 * JobListFilter removes jobs not to show, and the counts are reset to the filtered size. The
 * result reaches the callback's onSuccess on the UI thread through onPostExecute, while errors and
 * cancellation are posted to the main thread as onApiError or onError. The creator and the filter
 * are interfaces, so the caller chooses the ID source and the filtering rule.
 */
package net.raldarel.recruit.api.manager

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.google.android.gms.common.util.CollectionUtils

import java.lang.ref.WeakReference

import net.raldarel.recruit.api.exception.TwnApiErrorException
import net.raldarel.recruit.api.exception.TwnHttpException
import net.raldarel.recruit.api.param.JobListParamDto
import net.raldarel.recruit.api.response.Error
import net.raldarel.recruit.api.response.JobListResultsDto
import net.raldarel.recruit.api.task.JobListApiTask
import net.raldarel.recruit.api.task.TwnApiTask
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.task.TwnAsyncTask
import net.raldarel.recruit.util.LogUtil

/**
 * HBaseレコメンドの制御
 *
 */
class HbaseRecommendAccess {
    /**
     * Holds the most recent task, so that cancel and the running check in requestJobList act on
     * it.
     */
    private var task: RecommendListTask? = null

    /**
     * キャンセル
     *
     */
    fun cancel() {
        task?.cancel(true)
    }

    /**
     * 求人情報の取得
     * @param context 　コンテキスト
     * @param callback コールバック
     * @param idCreator 取得する求人IDリストの生成
     * @param jobListFilter 取得した求人一覧から表示する求人を選別する
     */
    fun requestJobList(
        context: Context,
        callback: TwnApiTask.RaldaRelApiCallBack<JobListResultsDto>,
        idCreator: RecommendRqmtIdCreator,
        jobListFilter: JobListFilter
    ): Boolean {

        // A second request while a task is running is refused with false rather than queued; a
        // task in any other status is replaced.
        if (task?.status == TwnAsyncTask.Status.RUNNING) return false

        task = RecommendListTask(context, callback, idCreator, jobListFilter)
        task?.execute()
        return true
    }

    /**
     * 求人リストの取得をするタスク
     *
     */
    private class RecommendListTask : TwnAsyncTask<JobListResultsDto?> {
        private val contextWeakReference : WeakReference<Context>
        private val callback : TwnApiTask.RaldaRelApiCallBack<JobListResultsDto>
        private val jobListFilter : JobListFilter
        private val idCreator : RecommendRqmtIdCreator
        private val context : Context
        /**
         * A handler on the main looper, used to deliver error callbacks from the background
         * thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * コンストラクタ
         * @param context コンテキスト
         * @param callback 　コールバック
         * @param idCreator 取得する求人IDリストの生成
         * @param jobListFilter 取得した求人一覧から表示する求人を選別する
         */
        constructor(context : Context, callback : TwnApiTask.RaldaRelApiCallBack<JobListResultsDto>, idCreator: RecommendRqmtIdCreator, jobListFilter : JobListFilter) {
            this.context = context.applicationContext
            contextWeakReference = WeakReference<Context>(context)
            this.callback = callback
            this.idCreator = idCreator
            this.jobListFilter = jobListFilter
        }

        /**
         * デフォルトスレッドでの実行
         */
        override fun doInBackground(): JobListResultsDto? {
            val context = contextWeakReference.get()
            // A collected Context or a cancelled task leads to onError with Error.CANCEL and a
            // null result.
            if(context != null && !(this.isCancelled)) {
                // Both the ID creator and the job list call may throw TwnApiErrorException or
                // TwnHttpException; either one is turned into an error callback below.
                try {
                    // rqmtIdを取得
                    val rqmtIdList = idCreator.createRqmtIdList()
                    // 取得したrqmtIdを使い求人Get
                    val jobListResultsDto = accessJobListSync(rqmtIdList)
                    // A null result, which accessJobListSync returns only when the Context is
                    // gone, ends the task with no callback at all.
                    if (jobListResultsDto != null) {
                        // rqmtIdの順番でリストの順番を戻す
                        jobListResultsDto.resultsInfo = jobListResultsDto.resultsInfo.sortedWith(JobListRqmtIdComparator(rqmtIdList))
                        // 求人一覧から表示しない求人を取り除く
                        jobListResultsDto.resultsInfo = jobListFilter.filter(context, jobListResultsDto.resultsInfo)
                        // Both counts are set to the filtered size, because sorting and filtering
                        // replace resultsInfo and the API's own counts may no longer match it.
                        jobListResultsDto.resultsAvailable = jobListResultsDto.resultsInfo.size
                        jobListResultsDto.resultsReturned = jobListResultsDto.resultsInfo.size
                        return jobListResultsDto
                    }
                } catch (e: TwnApiErrorException) {
                    // The error callbacks are posted to the main thread. The method then returns
                    // null, so onSuccess is not called as well.
                    mainHandler.post { callback.onApiError(e.errorInfo) }
                } catch (e: TwnHttpException) {
                    mainHandler.post { callback.onError(e.httpStatusCode.toString(), e.error) }
                }
            } else {
                mainHandler.post { callback.onError(null, Error.CANCEL) }
            }
            return null
        }

        /**
         * UIスレッドでの実行(Taskの終了)
         */
        override fun onPostExecute(jobListResultsDto: JobListResultsDto?) {
            // Only a non-null result reaches onSuccess, because the error paths have already
            // posted their own callback.
            if(jobListResultsDto != null) {
                callback.onSuccess(jobListResultsDto)
            }
        }

        /**
         *
         * 求人一覧を取得する
         * @param joidhbaseList JobIDリスト
         * @return 求人一覧リスト
         */
        @Throws(TwnApiErrorException::class, TwnHttpException::class)
        private fun accessJobListSync(joidhbaseList : List<String>) : JobListResultsDto? {
            var jobListResultsDto : JobListResultsDto? = null
            val context = contextWeakReference.get()
            if(context != null) {
                try {
                    // For an empty ID list no API call is made; an empty result with all counts
                    // set to 0 is returned instead.
                    if(CollectionUtils.isEmpty(joidhbaseList)) {
                        jobListResultsDto = JobListResultsDto()
                        jobListResultsDto.resultsAvailable = 0
                        jobListResultsDto.resultsReturned = 0
                        jobListResultsDto.resultsStart = 0
                    } else {
                        // 求人一覧をAPIで取得
                        val paramDto = JobListParamDto.newDefaultInstance(false)
                        paramDto.setJoidList(joidhbaseList)
                        jobListResultsDto = JobListApiTask.newInstance(context).accessSync(paramDto)
                    }
                } catch (e: TwnApiErrorException) {
                    throw e
                } catch (e: TwnHttpException) {
                    throw e
                }
            }
            return jobListResultsDto
        }

    }

    /**
     * JobListRqmtIdComparator
     * 求人をrqmtIdListの順番に並べる
     * @param rqmtIdList 求人ID情報リスト
     */
    private class JobListRqmtIdComparator(private val rqmtIdList : List<String>) : Comparator<JobListDto> {
        /**
         * 実行
         * @param o1 求人１
         * @param o2 求人２
         */
        override fun compare(o1: JobListDto, o2: JobListDto): Int {
            // Orders jobs by the position of their rqmtId in rqmtIdList. For example, with [A, B,
            // C], jobs C and A get indices 2 and 0 and sort as A, C. An ID that is not in the list
            // gets -1 and sorts first.
            return try {
                val indexO1 = rqmtIdList.indexOf(o1.rqmtId)
                val indexO2 = rqmtIdList.indexOf(o2.rqmtId)
                indexO1.compareTo(indexO2)
            } catch (e: Exception) {
                LogUtil.e("TOWN", e)
                // If the lookup throws, the error is logged and the pair is treated as equal.
                0
            }
        }
    }

    /**
     * 求人IDを取得するインターフェース
     *
     */
    interface RecommendRqmtIdCreator {
        /**
         * 求人IDリストを作成する
         * @return 求人IDリスト
         */
        fun createRqmtIdList(): List<String>
    }

    /**
     * 表示する求人をフィルタするインターフェース
     */
    interface JobListFilter {
        /**
         * 求人一覧の中から表示しない求人を削除する
         * @param context コンテキスト
         * @param jobListDtoList 求人一覧
         * @return フィルターしたあとの求人一覧
         */
        fun filter(context: Context, jobListDtoList: List<JobListDto>): List<JobListDto>
    }
}
