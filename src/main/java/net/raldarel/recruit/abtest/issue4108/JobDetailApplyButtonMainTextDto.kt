/*
 * Main label style of the apply button, read from JSON or built by newDefaultInstance with
 * resource text, bold, color FFFFFF and size 20.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context

import net.raldarel.recruit.R

/**
 * [4108]応募ボタンのabテスト①② メインテキスト
 */
data class JobDetailApplyButtonMainTextDto(
    var text: String?,
    var bold: Boolean,
    // 16進数RGB
    var color: String?,
    var size: Int
) {
    companion object {
        @JvmStatic
        fun newDefaultInstance(context: Context): JobDetailApplyButtonMainTextDto {
            return JobDetailApplyButtonMainTextDto(
                context.getString(R.string.label_detail_web_web_apply_button_title),
                true,
                MAIN_COLOR_DEFAULT,
                MAIN_SIZE_DEFAULT
            )
        }

        /**
         * Six hex digits with no leading sign, the form isValidColor accepts.
         */
        const val MAIN_COLOR_DEFAULT = "FFFFFF"
        const val MAIN_SIZE_DEFAULT = 20
    }
}
