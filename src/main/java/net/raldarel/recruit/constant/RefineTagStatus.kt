package net.raldarel.recruit.constant

import com.google.android.gms.common.util.f_2

import net.raldarel.recruit.dto.SearchConditionDto

enum class RefineTagStatus(val tagType: String) {
    SHOW_TAG_JOB_TYPE_AND_PR("混合タグ"), // 混合したタグ
    SHOW_TAG_JOB_TYPE("職種タグ"),   // 職種特化タグ
    SHOW_TAG_PR("特徴タグ"),         // 特徴特化タグ
    GONE_TAG("");               // タグを表示しない

    companion object {
        @JvmStatic
        fun getShowType(searchCondition: SearchConditionDto): RefineTagStatus {
            // Branch order matters: the combined check must come first, or a condition passing
            // both checks would get the job type tags alone.
            return when {
                f_2.a(searchCondition.pr) && f_2.a(searchCondition.mJobType) ->
                    SHOW_TAG_JOB_TYPE_AND_PR
                f_2.a(searchCondition.mJobType) -> SHOW_TAG_JOB_TYPE
                f_2.a(searchCondition.pr) -> SHOW_TAG_PR
                else -> GONE_TAG
            }
        }
    }
}
