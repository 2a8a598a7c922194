/*
 * Builds a repository that fetches HBASE and POST_DAY0 recommendations, and turns the job lists it
 * returns into analytics values. When the repository logs its result map, the logger takes the job
 * list from each successful type and passes both lists to the caller's callback. The caller can
 * then feed those same lists to the getters for prop52, eVar163, eVar130 and eVar183. All members
 * have defaults, so an implementation can override only what differs.
 */
package net.raldarel.recruit.abtest.issue5405

import android.content.Context

import net.raldarel.recruit.analytics.adobe.LogConcatenateRqmtId
import net.raldarel.recruit.analytics.adobe.LogEvar183
import net.raldarel.recruit.analytics.adobe.LogProp52
import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.api.RecommendType
import net.raldarel.recruit.api.manager.HBaseRqmtIdCreator
import net.raldarel.recruit.api.manager.RecommendJobListFilter
import net.raldarel.recruit.api.repository.RecommendRepository
import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.dto.api.JobListDto

interface ApplyCompleteI2aPostDay0Strategy {
    val recommendStatus: RecommendStatus
        get() = RecommendStatus.APPLIED_H_BASE

    val recommendType: RecommendType
        get() = RecommendType.HBASE

    fun getRepository(context: Context,sendEventAppliedRetrieveRecommend: (listHBase: List<JobListDto>?, listPostDay0: List<JobListDto>?) ->Unit ): RecommendRepository? {
        // MAX_SIZE (3) is used both as the HBase filter size and as the overall limit.
        return RecommendRepository.Builder()
            .setContext(context)
            .setRequestRecommendType(listRecommendType)
            .setHbaseRqmtIdCreator(HBaseRqmtIdCreator(context))
            .setHbaseJobListFilter(RecommendJobListFilter(MAX_SIZE))
            .setLogger(object :RecommendRepository.LogSendRunner{
                // A type that is missing from the map, or whose status is not RecommendSuccess,
                // yields null, so the callback must handle null for either list.
                override fun run(map: Map<RecommendType, RecommendAccessDataStatus>) {
                    val listHBase = (map[RecommendType.HBASE] as? RecommendSuccess)?.jobList
                    val listPostDay0 = (map[RecommendType.POST_DAY0] as? RecommendSuccess)?.jobList
                    sendEventAppliedRetrieveRecommend.invoke(listHBase,listPostDay0)
                }

            })
            .setLimit(MAX_SIZE)
            .build()
    }

    fun getEvar163(listHBase: List<JobListDto>?): String? {
        // A null list is replaced by an empty list before the request ids are concatenated.
        return LogConcatenateRqmtId.getLogValue(listHBase?: emptyList<JobListDto>())
    }

    fun getEvar130(listPostDay0: List<JobListDto>?):String? {
        // The default reports no value, and an implementation can override this.
        return null
    }

    fun getProp52(listHBase: List<JobListDto>?, listPostDay0: List<JobListDto>? = null): String? {
        // For example, two HBase jobs and a null post-day0 list give the APPLIED_H_BASE value
        // alone, while both lists null or empty give null.
        val existsHBase = !listHBase.isNullOrEmpty()
        val existsPostDay0 = !listPostDay0.isNullOrEmpty()
        //更新できるもののみ出力する
        return when {
            //どちらも表示
            existsHBase  && existsPostDay0 -> LogProp52.getLogValueRecommendType(
                RecommendStatus.APPLIED_H_BASE,
                RecommendStatus.APPLIED_POSTDAY0
            )
            //I2A更新系のみ表示
            existsHBase -> LogProp52.getLogValueRecommendType(RecommendStatus.APPLIED_H_BASE)
            //インデ対応求人のみ表示、どちらかが表示されていればnull以外とする
            existsPostDay0 -> LogProp52.getLogValueRecommendType(RecommendStatus.APPLIED_POSTDAY0)
            else -> null
        }
    }

    /**
     *インデ対応求人とI2A更新系の件数がセットされていないときは0とする
     */
    fun getEvar183(listHBase: List<JobListDto>?, listPostDay0: List<JobListDto>? = null):String {
        // A null list counts as 0, so both statuses are always reported; for example, null and
        // three jobs give counts 0 and 3.
        val recommendHBase = LogEvar183.RecommendTypeAndValue(RecommendStatus.APPLIED_H_BASE,listHBase?.size ?: 0)
        val recommendPostDay0 = LogEvar183.RecommendTypeAndValue(RecommendStatus.APPLIED_POSTDAY0,listPostDay0?.size ?: 0)
        return LogEvar183.getLogValue(recommendHBase,recommendPostDay0)
    }

    companion object{
        /**
         * These are the recommendation types that the repository is asked to fetch.
         */
        private val listRecommendType: List<RecommendType> = listOf(
            RecommendType.HBASE,
            RecommendType.POST_DAY0
        )
        const val MAX_SIZE = 3
    }
}
