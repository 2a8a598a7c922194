/*
 * Y pattern: it builds a repository that requests only HBASE recommendations, with the job filter
 * and the limit both set to three. It hands the HBASE list to the given callback from the
 * repository's logger hook. The log values then describe that list alone: its size, and
 * APPLIED_H_BASE when it has jobs.
 */
package net.raldarel.recruit.abtest.issue5405

import android.content.Context

import net.raldarel.recruit.analytics.adobe.LogEvar183
import net.raldarel.recruit.api.RecommendType
import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.api.manager.HBaseRqmtIdCreator
import net.raldarel.recruit.api.manager.RecommendJobListFilter
import net.raldarel.recruit.api.repository.RecommendRepository
import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.dto.api.JobListDto

/**
 * i2a 勤務地2、投稿日0非表示
 */
class ApplyCompleteI2APostDay0YPattern : ApplyCompleteI2aPostDay0Strategy {
	companion object {
		/**
		 * One constant both sets the requested type and keys the result map in the logger, so the
		 * two cannot disagree.
		 */
		internal val requireRecommendType = RecommendType.HBASE
	}

	override fun getRepository(
		context: Context,
		sendEventAppliedRetrieveRecommend: (listHBase: List<JobListDto>?, listPostDay0: List<JobListDto>?) -> Unit
	): RecommendRepository = RecommendRepository.Builder()
		.setContext(context)
		.setRequestRecommendType(listOf(requireRecommendType))
		.setHbaseRqmtIdCreator(HBaseRqmtIdCreator(context))
		.setHbaseJobListFilter(RecommendJobListFilter(3))
		.setLogger(object : RecommendRepository.LogSendRunner {
			override fun run(map: Map<RecommendType, RecommendAccessDataStatus>) {
				val status = map[requireRecommendType]
				// A missing entry, or any status other than RecommendSuccess, yields a null list,
				// and the post-day-0 argument is always null here.
				val jobList = (status as? RecommendSuccess)?.jobList
				sendEventAppliedRetrieveRecommend(jobList, null)
			}
		})
		.setLimit(3)
		.build()

	override fun getEvar183(listHBase: List<JobListDto>?, listPostDay0: List<JobListDto>?): String {
		// A null list counts as zero jobs.
		return LogEvar183.getLogValue(LogEvar183.RecommendTypeAndValue(RecommendStatus.APPLIED_H_BASE, listHBase?.size ?: 0))
	}

	override fun getProp52(listHBase: List<JobListDto>?, listPostDay0: List<JobListDto>?): String? {
		return if (listHBase.isNullOrEmpty()) {
			null
		} else {
			RecommendStatus.APPLIED_H_BASE.status
		}
	}
}
