/*
 * Holds the text, bold flag, hex colour (without "#") and size for the sub text of the
 * consider-area apply button. The companion supplies the default values.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context
import net.raldarel.recruit.R

data class JobDetailConsiderAreaApplyButtonSubTextDto(
    var text: String?,
    var bold: Boolean,
    var color: String?,
    var size: Int
) {
    companion object {
        /** 考慮エリアサブテキストの色デフォルト値  */
        const val CONSIDER_AREA_SUB_COLOR_DEFAULT = "FFFFFF"

        /** 考慮エリアサブテキストのサイズデフォルト値  */
        const val CONSIDER_AREA_SUB_SIZE_DEFAULT = 11

        /**
         * The default is not bold, with colour "FFFFFF" and size 11; its text comes from a string
         * resource, and the context is used only for that lookup.
         */
        @JvmStatic
        fun newDefaultInstance(context: Context): JobDetailConsiderAreaApplyButtonSubTextDto {
            return JobDetailConsiderAreaApplyButtonSubTextDto(
                context.getString(R.string.detail_consider_area_apply_button_micro_copy_4068),
                false,
                JobDetailConsiderAreaApplyButtonSubTextDto.CONSIDER_AREA_SUB_COLOR_DEFAULT,
                JobDetailConsiderAreaApplyButtonSubTextDto.CONSIDER_AREA_SUB_SIZE_DEFAULT
            )
        }
    }
}
