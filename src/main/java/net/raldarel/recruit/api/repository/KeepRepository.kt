/*
 * Supplies recommendations from the kept entries stored locally. Each call creates a KeepDao from
 * the context, reads the filtered list and returns it as RecommendSuccess, with no error path
 * here.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import net.raldarel.recruit.api.RecommendAccessDataStatus
import net.raldarel.recruit.api.RecommendSuccess
import net.raldarel.recruit.ds.appdata.dao.KeepDao
import net.raldarel.recruit.dto.api.JobListDto

class KeepRepository (private val context: Context) : Recommendable {
    override suspend fun getRecommend(limit: Int): RecommendAccessDataStatus {
        // 1. Hatalike除外、更新日時の降順でキープを取得
        val keepList = KeepDao(context).findAllWithExcludeHatalikeSortUpdatetimeDesc()

        // 2. 返すぞ
        val success = RecommendSuccess(keepList)
        return success
    }

}
