/*
 * Success state that carries the list of fetched job entries.
 */
package net.raldarel.recruit.api

import net.raldarel.recruit.dto.api.JobListDto

data class RecommendSuccess(val jobList: List<JobListDto>) : RecommendAccessDataStatus()
