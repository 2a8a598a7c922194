/*
 * Checks the first rows of a job list for new or near-deadline postings. The normal list is used
 * unless it is empty, in which case the recommend list is used. At most three rows are checked: a
 * list of 5 gives sizeCheck 3, a list of 2 gives 2, and two empty lists give 0, so both checks
 * return false.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.FormatUtil

class LogNo587(normalList: List<JobListDto>, recommendList: List<JobListDto>) {
    private val targetList: List<JobListDto> = if (normalList.isNotEmpty()) normalList else recommendList
    private val sizeCheck = if (targetList.size <= MAXIMUM_SIZE_NEED_CHECK) targetList.size else MAXIMUM_SIZE_NEED_CHECK

    companion object {
        private const val MAXIMUM_SIZE_NEED_CHECK = 3
        private const val HOUR_OF_DAY = 24
    }

    fun hasNewRecord(): Boolean {
        for (index in 0 until sizeCheck) {
            if (FormatUtil.isNewFlag(targetList[index].pubmtStrtDtTxt)) {
                return true
            }
        }
        return false
    }

    fun hasPublishDeadlineRecord(): Boolean {
        for (index in 0 until sizeCheck) {
            val pubmtEndDtTxt = targetList[index].pubmtEndDtTxt
            // A positive minute comparison is a hit right away; otherwise only an hour result from
            // 1 through 23 is a hit, so 0 or 24 and above are not.
            if (FormatUtil.compareMinute(pubmtEndDtTxt) > 0) {
                return true
            } else {
                if(FormatUtil.compareHour(pubmtEndDtTxt) in 1 until HOUR_OF_DAY){
                    return true
                }
            }
        }
        return false
    }
}
