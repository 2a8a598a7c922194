/*
 * Describes how the apply button's sub text looks: one text for when every required item is filled
 * and one for when some remain, plus a bold flag, a hex colour and a size.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context
import net.raldarel.recruit.R

/**
 * サブテキストDto
 */
data class JobDetailApplyButtonSubTextDto(
    var textInputAll: String?,
    var textNotInputAll: String?,
    var bold: Boolean,
    var color: String?,
    var size: Int
) {

    companion object {
        /** サブテキストの色デフォルト値  */
        const val SUB_COLOR_DEFAULT = "FFFFFF"

        /** サブテキストのサイズデフォルト値  */
        const val SUB_SIZE_DEFAULT = 11

        /**
         * Builds the default from string resources, with the remaining count formatted into the
         * second text; defaults are not bold, colour "FFFFFF" and size 11.
         */
        @JvmStatic
        fun newDefaultInstance(context: Context, requiredItemsRemainingCount: Int): JobDetailApplyButtonSubTextDto {
            return JobDetailApplyButtonSubTextDto(
                // ミドルコピー全埋め時のデフォルト値
                context.getString(R.string.detail_apply_button_copy_1tap_apply),
                // ミドルコピー未入力ありのデフォルト値
                context.getString(R.string.detail_apply_button_copy_countdown_format, requiredItemsRemainingCount),
                false,
                SUB_COLOR_DEFAULT,
                SUB_SIZE_DEFAULT
            )
        }
    }

}
