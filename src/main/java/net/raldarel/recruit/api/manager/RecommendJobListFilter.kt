/*
 * Narrows a job list to at most maxListNum entries, keeping input order. An entry stays only if
 * its application period has not ended and it can be applied to, either through a non-empty apply
 * input URL or by telephone when the device has phone support.
 */
package net.raldarel.recruit.api.manager

import android.content.Context
import android.text.TextUtils
import net.raldarel.recruit.dto.api.JobListDto
import net.raldarel.recruit.util.FormatUtil
import net.raldarel.recruit.util.TelephoneUtil

/**
 * おすすめ求人用フィルタクラス
 * 最大件数、応募可能な求人のみ取得
 * @constructor
 * @param maxListNum 最大件数
 */
class RecommendJobListFilter(
        /**
         * 最大件数
         */
        private val maxListNum: Int
) : HbaseRecommendAccess.JobListFilter {
    /**
     * 求人リストのフィルタ済みリスト取得
     *
     * @param context Context
     * @param jobListDtoList リクエストで取得した求人リスト
     * @return フィルタ済みの求人リスト
     */
    override fun filter(context: Context, jobListDtoList: List<JobListDto>): List<JobListDto> {
        val filteredList: MutableList<JobListDto> = ArrayList()
        for (dto in jobListDtoList) {
            // Because && binds tighter than ||, a URL alone is enough; the phone check counts only
            // together with isTelApplyEnabled.
            if (!FormatUtil.isPeriodEnd(dto.appaccptEndDt)
                    && (!TextUtils.isEmpty(dto.applyInputUrl) || TelephoneUtil.checkHasPhone(context) && dto.isTelApplyEnabled)) {
                filteredList.add(dto)
            }
            //指定の最大件数に達したら終了
            if (filteredList.size == maxListNum) {
                // The size is checked after every entry, so the scan stops as soon as the cap is
                // reached.
                break
            }
        }
        return filteredList
    }
}
