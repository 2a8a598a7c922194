/*
 * Builds one analytics string from several recommendation groups. Each group is written as its
 * status, then an optional list of item types in parentheses, then an underscore and a count, and
 * the groups are joined with commas. Callers first build RecommendTypeAndValue entries, either
 * with an explicit count or from a list of recommend items that the constructor filters and
 * counts. They then pass all the entries to getLogValue.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.detail.recommend.DetailRecommendItem
import net.raldarel.recruit.detail.recommend.DetailRecommendViewType

class LogEvar183 {
    companion object {
        private const val LOG_PARAM_SEPARATOR = "_"
        private const val LOG_RECOMMEND_SEPARATOR = ","
        /**
         * Keeps the argument order. For example, a detail entry with item types a and b and count
         * 2, followed by an entry with status T and count 3, gives "S(a,b)_2,T_3". Calling it with
         * no arguments returns an empty string.
         */
        @JvmStatic
        fun getLogValue(vararg recommendTypeAndValue: RecommendTypeAndValue): String {
            val list = arrayListOf<String>()
            for (recommendTypeAndValueItem in recommendTypeAndValue) {
                list.add(
                    String.format(
                        "%s${LOG_PARAM_SEPARATOR}%d",
                        getRecommendTypeValue(
                            recommendTypeAndValueItem.recommendStatus.status,
                            recommendTypeAndValueItem.recommendItemList
                        ),
                        recommendTypeAndValueItem.count
                    )
                )
            }
            return list.joinToString(separator = LOG_RECOMMEND_SEPARATOR)
        }

        /**
         * Item types are added only for DETAIL_RECOMMEND. Items whose type is null are dropped. A
         * null list adds nothing, but an empty list still adds "()".
         */
        fun getRecommendTypeValue(recommendStatus: String, recommendItemList: List<DetailRecommendItem>?) =
                if (recommendStatus == RecommendStatus.DETAIL_RECOMMEND.status) {
                    recommendStatus + (recommendItemList
                        ?.mapNotNull { it.recommendItemType?.value }
                        ?.toList()
                        ?.joinToString(LOG_RECOMMEND_SEPARATOR, "(", ")")
                        ?: "")
                } else {
                    recommendStatus
                }
    }

    data class RecommendTypeAndValue(
        var recommendStatus: RecommendStatus = RecommendStatus.NO_RECOMMEND,
        var recommendItemList: List<DetailRecommendItem>? = null,
        var count: Int = 0
    ) {
        /**
         * Sets the count as given and leaves the item list null, so no parentheses are written for
         * this entry.
         */
        constructor(recommendStatus: RecommendStatus, recommendListNum: Int) : this() {
            this.recommendStatus = recommendStatus
            this.count = recommendListNum
        }
        /**
         * Keeps only JOB_OFFER_ITEM items whose own status matches, and the count becomes the size
         * of that filtered list. A null list gives a count of 0.
         */
        constructor(recommendStatus: RecommendStatus, recommendItemList: List<DetailRecommendItem>?) : this() {
            this.recommendStatus = recommendStatus
            this.recommendItemList = recommendItemList
                    ?.filter {
                        it.viewType == DetailRecommendViewType.JOB_OFFER_ITEM && it.recommendStatus == recommendStatus }
            count = this.recommendItemList?.count() ?: 0
        }
    }
}
