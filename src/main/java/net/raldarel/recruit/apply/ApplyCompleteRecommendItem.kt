/*
 * Wraps a job list entry together with a position, so it can serve as a JobListItem whose
 * recommendListNum is that position.
 */
package net.raldarel.recruit.apply

import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.main.JobListItem

data class ApplyCompleteRecommendItem(val jobListDto: JobListDto, val position : Int) : JobListItem {
    companion object {
        @JvmStatic
        fun convertJobListDtoToItem(position : Int, jobListDto: JobListDto) : ApplyCompleteRecommendItem =
                ApplyCompleteRecommendItem(jobListDto, position)
    }

    override val recommendListNum: Int
        get() = position
}
