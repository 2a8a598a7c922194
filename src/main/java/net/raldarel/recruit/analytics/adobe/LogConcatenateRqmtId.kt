/*
 * Builds analytics strings from recommended jobs by joining their rqmtId values with ":". Lists
 * that end up empty give "None". getLogValueForDetail first keeps only the items with the given
 * recommendStatus that carry a job, then reuses getLogValue.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.detail.recommend.DetailRecommendItem
import net.raldarel.recruit.dto.api.JobListDto

class LogConcatenateRqmtId {

    companion object {
        private const val LOG_RECOMMEND_SEPARATOR = ":"
        private const val LOG_NONE            = "None"

        /**
         * レコメンド一覧からの単純結合のログ作成
         * @param recommendList おすすめ求人一覧
         * @return ログ文字列
         */
        @JvmStatic
        fun getLogValue(recommendList: List<JobListDto>): String {
            if (recommendList.isEmpty()) return LOG_NONE
            // For example, jobs with ids A and B give "A:B".
            return recommendList.map { it.rqmtId }.joinToString(LOG_RECOMMEND_SEPARATOR)
        }

        /**
         * レコメンド一覧からの単純結合のログ作成
         * @param detailRecommendItemList おすすめ求人一覧
         * @param recommendStatus レコメンドの種類
         * @return ログ文字列
         */
        @JvmStatic
        fun getLogValueForDetail(detailRecommendItemList: List<DetailRecommendItem>,
                                 recommendStatus: RecommendStatus): String {
            // Items whose jobListDto is null are dropped, so they add no empty segment between
            // separators.
            val list = detailRecommendItemList.filter { it.recommendStatus == recommendStatus }
                .mapNotNull { it.jobListDto }
            // ひとつもなければ
            if (list.isEmpty()) return LOG_NONE
            return getLogValue(list)
        }
    }
}
