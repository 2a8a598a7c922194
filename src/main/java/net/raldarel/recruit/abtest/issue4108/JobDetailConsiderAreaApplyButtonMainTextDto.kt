/*
 * Holds the text, bold flag, hex colour (without "#") and size for the main text of the
 * consider-area apply button. The companion supplies the default values.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context
import net.raldarel.recruit.R

data class JobDetailConsiderAreaApplyButtonMainTextDto(
    var text: String?,
    var bold: Boolean,
    var color: String?,
    var size: Int
) {
    companion object {
        /** 考慮エリアメインテキストの色デフォルト値  */
        const val CONSIDER_AREA_MAIN_COLOR_DEFAULT = "FFFFFF"

        /** 考慮エリアメインテキストのサイズデフォルト値  */
        const val CONSIDER_AREA_MAIN_SIZE_DEFAULT = 22

        /**
         * The default is bold, colour "FFFFFF" and size 22, with its text taken from a string
         * resource.
         */
        @JvmStatic
        fun newDefaultInstance(context: Context): JobDetailConsiderAreaApplyButtonMainTextDto {
            return JobDetailConsiderAreaApplyButtonMainTextDto(
                context.getString(R.string.apply_fragment_enable_submit_text),
                true,
                CONSIDER_AREA_MAIN_COLOR_DEFAULT,
                CONSIDER_AREA_MAIN_SIZE_DEFAULT
            )
        }
    }
}
