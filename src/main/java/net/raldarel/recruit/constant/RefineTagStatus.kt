/*
 * Decides which refine tags to offer from what the current condition already contains. With no PR
 * and no job type set, mixed tags are shown. With only job type empty, job type tags are shown,
 * and with only PR empty, PR tags are shown. When both are set, no tags are shown.
 */
package net.raldarel.recruit.constant

import com.google.android.gms.common.util.CollectionUtils

import net.raldarel.recruit.dto.SearchConditionDto

enum class RefineTagStatus(val tagType: String) {
    SHOW_TAG_JOB_TYPE_AND_PR("混合タグ"), // 混合したタグ
    SHOW_TAG_JOB_TYPE("職種タグ"),   // 職種特化タグ
    SHOW_TAG_PR("特徴タグ"),         // 特徴特化タグ
    GONE_TAG("");               // タグを表示しない

    companion object {
        @JvmStatic
        fun getShowType(searchCondition: SearchConditionDto): RefineTagStatus {
            return when {
                CollectionUtils.isEmpty(searchCondition.pr) && CollectionUtils.isEmpty(searchCondition.mJobType) ->
                    SHOW_TAG_JOB_TYPE_AND_PR
                CollectionUtils.isEmpty(searchCondition.mJobType) -> SHOW_TAG_JOB_TYPE
                CollectionUtils.isEmpty(searchCondition.pr) -> SHOW_TAG_PR
                else -> GONE_TAG
            }
        }
    }
}
