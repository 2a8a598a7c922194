/*
 * Holds one A/B pattern of the apply button: a log text, plus main and sub text styling for the
 * normal and consider-area states. Both factories fill every sub-object from that type's own
 * newDefaultInstance and differ only in the log text. Fields are mutable vars, so
 * JobDetailApplyButtonDtoCreator can repair a parsed instance in place instead of rebuilding it.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context

/**
 * [4108]応募ボタンのabテスト DTOクラス
 */
data class JobDetailApplyButtonDto(
    // ログ送信用文字列
    var logText: String?,
    // メインテキスト
    var mainText: JobDetailApplyButtonMainTextDto?,
    // サブテキスト
    var subText: JobDetailApplyButtonSubTextDto?,
    // 勤務地検討
    var considerAreaMainText: JobDetailConsiderAreaApplyButtonMainTextDto?,
    // 勤務地検討
    var considerAreaSubText: JobDetailConsiderAreaApplyButtonSubTextDto?
) {
    companion object {

        // デフォルト値の定義（作成済みのXパターンチェック）
        @JvmStatic
        fun newDefaultInstance(context: Context, requiredItemsRemainingCount: Int): JobDetailApplyButtonDto {
            return JobDetailApplyButtonDto(
                DEFAULT_LOG_TEXT,
                JobDetailApplyButtonMainTextDto.newDefaultInstance(context),
                JobDetailApplyButtonSubTextDto.newDefaultInstance(context, requiredItemsRemainingCount),
                JobDetailConsiderAreaApplyButtonMainTextDto.newDefaultInstance(context),
                JobDetailConsiderAreaApplyButtonSubTextDto.newDefaultInstance(context),
            )
        }

        // Z判定用
        @JvmStatic
        fun newUnDefineInstance(context: Context, requiredItemsRemainingCount: Int): JobDetailApplyButtonDto {
            // Same content as newDefaultInstance; only the 4108_Z log text tells the undefined
            // case apart in logs.
            return JobDetailApplyButtonDto(
                UNDEFINE_LOG_TEXT,
                JobDetailApplyButtonMainTextDto.newDefaultInstance(context),
                JobDetailApplyButtonSubTextDto.newDefaultInstance(context, requiredItemsRemainingCount),
                JobDetailConsiderAreaApplyButtonMainTextDto.newDefaultInstance(context),
                JobDetailConsiderAreaApplyButtonSubTextDto.newDefaultInstance(context),
            )
        }

        /**
         * Both are six characters, so each passes the creator's log text length check.
         */
        const val DEFAULT_LOG_TEXT = "4108_X"
        const val UNDEFINE_LOG_TEXT = "4108_Z"
    }
}
