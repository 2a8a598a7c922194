/*
 * Defines the filter tags shown on the detail screen, each tied to a prfCd code, a string resource
 * for its label and a display order. It builds the tag list for a job from that job's PrfInfo
 * entries.
 */
package net.raldarel.recruit.constant

import net.raldarel.recruit.R
import net.raldarel.recruit.dto.api.JobDetailDto

/**
 * 絞り込み条件一覧
 */
enum class DetailConsiderTag(val prfCd: String, val tagNameRes: Int, val order: Int) {
    SHIFT_0021("0021", R.string.detail_consider_area_shift_0021, 0),
    SHIFT_0020("0020", R.string.detail_consider_area_shift_0020, 1),
    SHIFT_0063("0063", R.string.detail_consider_area_shift_0063, 2),
    SHIFT_0064("0064", R.string.detail_consider_area_shift_0064, 3),
    SHIFT_0065("0065", R.string.detail_consider_area_shift_0065, 4),
    SHIFT_0019("0019", R.string.detail_consider_area_shift_0019, 5),
    SHIFT_0070("0070", R.string.detail_consider_area_shift_0070, 6),
    SHIFT_0062("0062", R.string.detail_consider_area_shift_0062, 7),
    WORKTIME_0016("0016", R.string.detail_consider_area_worktime_0016, 8),
    WORKTIME_0017("0017", R.string.detail_consider_area_worktime_0017, 9),
    WORKTIME_0018("0018", R.string.detail_consider_area_worktime_0018, 10),
    WORKTIME_0066("0066", R.string.detail_consider_area_worktime_0066, 11),
    WORKTIME_0067("0067", R.string.detail_consider_area_worktime_0067, 12),
    WORKTIME_0068("0068", R.string.detail_consider_area_worktime_0068, 13),
    WORKTIME_0069("0069", R.string.detail_consider_area_worktime_0069, 14),
    ;

    companion object {
        /**
         * 該当するタグをorder順にリストとして取得
         */
        @JvmStatic
        fun getTagList(prfInfoList: List<JobDetailDto.PrfInfo>): List<DetailConsiderTag> {
            val tagList = arrayListOf<DetailConsiderTag>()
            // Walks the enum rather than the input, so each tag appears at most once whatever
            // duplicates the input holds. Input codes without a matching tag are dropped.
            values().forEach { tag ->
                if (prfInfoList.any { tag.prfCd == it.prfCd }) {
                    tagList.add(tag)
                }
            }
            // For example, input codes "0016" and "0021" give SHIFT_0021 (order 0) then
            // WORKTIME_0016 (order 8). Empty input gives an empty list.
            return tagList.sortedBy { it.order }
        }
    }
}
