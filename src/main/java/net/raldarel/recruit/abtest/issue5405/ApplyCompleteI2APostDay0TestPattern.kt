/*
 * Test pattern: it requests POST_DAY0 recommendations with status APPLIED_POSTDAY0 and builds log
 * values from the post-day-0 list only, leaving the HBase value null.
 */
package net.raldarel.recruit.abtest.issue5405

import net.raldarel.recruit.analytics.adobe.LogConcatenateRqmtId
import net.raldarel.recruit.api.RecommendType
import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.dto.api.JobListDto

/**
 * i2a 投稿日0表示、勤務地無し
 */
class ApplyCompleteI2APostDay0TestPattern : ApplyCompleteI2aPostDay0Strategy {
	override val recommendType: RecommendType get() = RecommendType.POST_DAY0

	override val recommendStatus: RecommendStatus get() = RecommendStatus.APPLIED_POSTDAY0

	/**
	 * A null list is replaced by an empty one before the log value is built.
	 */
	override fun getEvar130(listPostDay0: List<JobListDto>?): String = LogConcatenateRqmtId.getLogValue(listPostDay0 ?: listOf())

	override fun getEvar163(listHBase: List<JobListDto>?): String? = null
}
