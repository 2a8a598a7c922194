/*
 * Formats a single recommendation group for analytics as its status, an underscore and a count.
 * The second formatter also puts one item type in parentheses after the status. Callers fill a
 * RecommendTypeAndValue and choose which formatter to call.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.detail.recommend.DetailRecommendItemType

class LogEvar52 {
    companion object {

        private const val LOG_PARAM_SEPARATOR = "_"

        /**
         * For example, status S with count 3 gives "S_3".
         */
        @JvmStatic
        fun getLogValueRecommendType(recommendTypeAndValue: RecommendTypeAndValue) =
                String.format(
                                "%s${LOG_PARAM_SEPARATOR}%d",
                        recommendTypeAndValue.recommendStatus.status,
                        recommendTypeAndValue.count
                )

        /**
         * The parentheses are always written, so a null item type with status S and count 3 gives
         * "S()_3".
         */
        @JvmStatic
        fun getLogValueRecommendTypeAndItemType(recommendTypeAndValue: RecommendTypeAndValue) =
                String.format(
                        "%s(%s)${LOG_PARAM_SEPARATOR}%d",
                        recommendTypeAndValue.recommendStatus.status,
                        recommendTypeAndValue.detailRecommendItemType?.value ?: "",
                        recommendTypeAndValue.count
                )

    }

    data class RecommendTypeAndValue(
        var recommendStatus: RecommendStatus = RecommendStatus.NO_RECOMMEND,
        var count: Int = 0,
        var detailRecommendItemType: DetailRecommendItemType? = null
    ) {
        /**
         * Leaves detailRecommendItemType null, so the item-type formatter prints empty parentheses
         * for objects built this way.
         */
        constructor(recommendStatusValue: RecommendStatus, recommendListNum: Int) : this() {
            this.recommendStatus = recommendStatusValue
            this.count = recommendListNum
        }
    }
}
