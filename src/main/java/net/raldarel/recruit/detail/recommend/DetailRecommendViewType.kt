/*
 * Converts RecyclerView view-type ints back to entries; of() returns UNKNOWN for any int without a
 * match, such as 5.
 */
package net.raldarel.recruit.detail.recommend

/**
 * RecyclerViewのレイアウトタイプ
 * @property intValue int型の値
 */
enum class DetailRecommendViewType(val intValue: Int){
    TITLE_ITEM(0),
    JOB_OFFER_ITEM(1),
    UNKNOWN(-1);

    companion object{
        @JvmStatic
        fun of(intValue: Int): DetailRecommendViewType =
            entries.find{it.intValue == intValue} ?: UNKNOWN
    }
}
