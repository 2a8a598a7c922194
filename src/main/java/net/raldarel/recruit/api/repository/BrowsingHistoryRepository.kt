/*
 * Supplies recommendations from the locally stored browsing history. Each call builds a new
 * BrowsingHistoryDao from the held context, reads the filtered list and wraps it in
 * RecommendSuccess; no path here yields RecommendError.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.ds.appdata.dao.BrowsingHistoryDao
import net.raldarel.recruit.dto.api.JobListDto

class BrowsingHistoryRepository(private val context: Context) : Recommendable {
    override suspend fun getRecommend(limit: Int): RecommendAccessDataStatus {
        // 1. 閲覧履歴を取得(Hatalike除外、更新日時の降順でソート)
        val browsingHistoryList =
            BrowsingHistoryDao(context).findAllWithExcludeHatalikeSortUpdatetimeDesc()

        // 2. 返すぞ
        val success = RecommendSuccess(browsingHistoryList)
        return success
    }

}
