/*
 * Builds comma-separated analytics values naming the recommendation kinds shown on a detail
 * screen, either from a list of recommendation items or directly from RecommendStatus values with
 * optional positions.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.constant.RecommendStatus
import net.raldarel.recruit.detail.recommend.DetailRecommendItem

class LogProp52 {
    data class RecommendTypeAndPosition(val recommendStatus: RecommendStatus, val position: Int? = null)

    companion object {
        private const val LOG_RECOMMEND_SEPARATOR = ","
        private const val LOG_PARAM_SEPARATOR = "_"

        /**
         * prop52を設定する時のパラメータを返す<br/>
         * レコメンドタイプが存在し、位置情報が0以上の場合は位置情報をつける
         *
         * @param detailRecommendItemList レコメンドのリスト
         * @param position 位置情報
         * @return 作成したProp52
         */
        @JvmStatic
        @JvmOverloads
        fun getLogValue(
            detailRecommendItemList: List<DetailRecommendItem>,
            position: Int = -1
        ): String? {
            val propBuilder = StringBuilder()

            if (detailRecommendItemList.isEmpty()) {
                return null
            }

            // Distinct non-null type values in first-seen order; items without a type are dropped.
            val recommendType = detailRecommendItemList
                .mapNotNull { it.recommendItemType?.value }
                .toSet()
            if (recommendType.isNotEmpty()) {
                recommendType
                    .joinToString(LOG_RECOMMEND_SEPARATOR, "(", ")")
                    .also {
                        propBuilder.append(RecommendStatus.DETAIL_RECOMMEND.status + it)
                    }
                // The position is added only after the type group, so for types x, x, y and
                // position 3 the text is the DETAIL_RECOMMEND status followed by (x,y)_3.
                if (position >= 0) {
                    propBuilder.append(LOG_PARAM_SEPARATOR + position)
                }
            }
            // The day-0 status is added at most once, however many items carry it, and is preceded
            // by a comma only when something is already written.
            if (detailRecommendItemList.any { it.recommendStatus == RecommendStatus.DETAIL_POSTDAY0_RECOMMEND }) {
                if (propBuilder.isNotEmpty()) {
                    propBuilder.append(LOG_RECOMMEND_SEPARATOR)
                }
                propBuilder.append(RecommendStatus.DETAIL_POSTDAY0_RECOMMEND.status)
            }

            // A non-empty list with no typed item and no day-0 item yields an empty string, not
            // null.
            return propBuilder.toString()
        }

        @JvmStatic
        fun getLogValueRecommendType(vararg recommendStatus: RecommendStatus): String {
            return recommendStatus.map { it.status }.joinToString(LOG_RECOMMEND_SEPARATOR)
        }

        @JvmStatic
        fun getLogValueRecommendTypeAndPosition(vararg recommendTypeAndPosition: RecommendTypeAndPosition): String {
            return recommendTypeAndPosition
                .map { String.format("%s_%d", it.recommendStatus.status, it.position) }
                .joinToString(LOG_RECOMMEND_SEPARATOR)
        }
    }
}
