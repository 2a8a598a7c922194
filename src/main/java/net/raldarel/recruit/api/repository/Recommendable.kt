/*
 * Contract for a recommendation source, which takes a limit and reports its outcome as a
 * RecommendAccessDataStatus.
 */
package net.raldarel.recruit.api.repository

import net.raldarel.recruit.api.RecommendAccessDataStatus

interface Recommendable {
    suspend fun getRecommend(limit : Int) : RecommendAccessDataStatus
}
