/*
 * Turns the callback-based RecommendListManager into a suspending recommendation call.
 * getRecommend suspends the coroutine, checks the two configured helpers, then hands them with a
 * callback to requestJobList, and whichever callback method fires resumes the coroutine. A missing
 * helper resumes at once with RecommendError, without contacting the manager. The manager is
 * created once per repository and reused for every call.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendError
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.api.manager.HbaseRecommendAccess
import net.raldarel.recruit.api.manager.RecommendListManager
import net.raldarel.recruit.dto.api.JobListDto

class HbaseRepository(
    private val context: Context,
    private var idCreator: HbaseRecommendAccess.RecommendRqmtIdCreator?,
    private var jobListFilter: HbaseRecommendAccess.JobListFilter?
) : Recommendable {

    private var recommendListManager: RecommendListManager
    init {
        recommendListManager = RecommendListManager()
    }


    override suspend fun getRecommend(limit: Int): RecommendAccessDataStatus =
        suspendCancellableCoroutine { continuation ->
            // nullセーフ
            val idCreator = this@HbaseRepository.idCreator
            val jobListFilter = this@HbaseRepository.jobListFilter
            if (null == idCreator || null == jobListFilter) {
                val errorStatus =
                    RecommendError(IllegalStateException("idCreator or jobListFilter must not be null"))
                continuation.resume(errorStatus)
                return@suspendCancellableCoroutine

            }
            // コールバック用意
            val recommendListManagerCallback = object : RecommendListManager.RecommendListManagerCallback {

                override fun onRecommend(recommendList: MutableList<JobListDto>) {
                    // Keeps only the first limit items, e.g. 25 results with limit 10 give 10;
                    // take throws on a negative limit.
                    val successStatus = RecommendSuccess(recommendList.take(limit))
                    continuation.resume(successStatus)
                }

                override fun onEmpty() {
                    val success = RecommendSuccess(emptyList<JobListDto>())
                    continuation.resume(success)
                }
            }


            // 処理してもらう
            recommendListManager.requestJobList(
                context,
                recommendListManagerCallback,
                idCreator,
                jobListFilter
            )
        }

}
