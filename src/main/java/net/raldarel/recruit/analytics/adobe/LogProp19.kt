/*
 * Builds comma-separated error codes for a log property. Each code is a parameter part and an
 * error-type part joined by an underscore. getProp19 maps each validation error to "mil" or "y" by
 * whether its parameter is mail_addr, and to 01 or 02 by whether its code is E10001. It can then
 * add a contact entry and reverses the list. getNetWorkErrorProp19 returns a fixed pair of network
 * codes.
 */
package net.raldarel.recruit.analytics.adobe

import android.text.TextUtils
import net.raldarel.recruit.dto.AppliedValidationResponseDto

/**
 * ログと関係するエラー情報処理を持つクラス
 */
class LogProp19 {
    companion object {

        private const val DELIMITER_COMMA = ","
        private const val VALIDATION_ERROR = "02" // 入力項目使用。 バリテーションエラー
        private const val NO_ENTER_ERROR = "01" // 入力項目使用。 未入力エラー
        private const val NETWORK_ERROR = "03" // プロパティのみ使用
        private const val OTHER_ERROR = "y" // 入力項目で該当しない場合に使用
        private const val EMAIL_ERROR = "mil" // メールアドレスエラー
        private const val UNDERSCORE = "_"
        private const val ERR_CD_REQUIRED = "E10001"

        /**
         * エラーオブジェクトをもとに、セパレータで整形された文字列を作成して返す
         * @param errorInfoList ErrorInfo型のリスト
         * @param isContactValidationError 連絡先のバリデーションエラーがある場合はtrue
         */
        @JvmStatic
        fun getProp19(
            errorInfoList: List<AppliedValidationResponseDto.ErrorInfo>?,
            isContactValidationError: Boolean
        ): String {
            val propStringList = arrayListOf<String>()

            // A null list adds nothing, so the result holds only the contact entry or is an empty
            // string.
            errorInfoList?.forEach { errorInfo ->
                val errorCharacter = if (TextUtils.equals(
                        "mail_addr",
                        errorInfo.requestParameter
                    )
                ) { // メールアドレスの場合
                    // Only E10001 counts as missing input; any other code, including null, is
                    // treated as a validation error.
                    if (TextUtils.equals(ERR_CD_REQUIRED, errorInfo.code)) {
                        errorCharacterCreate(EMAIL_ERROR, NO_ENTER_ERROR)
                    } else {
                        errorCharacterCreate(EMAIL_ERROR, VALIDATION_ERROR)
                    }
                } else {
                    if (TextUtils.equals(ERR_CD_REQUIRED, errorInfo.code)) {
                        errorCharacterCreate(OTHER_ERROR, NO_ENTER_ERROR)
                    } else {
                        errorCharacterCreate(OTHER_ERROR, VALIDATION_ERROR)
                    }
                }
                propStringList.add(errorCharacter)
            }

            if (isContactValidationError) {
                // The contact case always adds y_01 as its own entry.
                propStringList.add(
                    arrayListOf(OTHER_ERROR, NO_ENTER_ERROR).joinToString(
                        UNDERSCORE
                    )
                )
            }

            // Reversing puts the contact entry first and the errors in reverse input order. For
            // example, a mail_addr error with E10001, a second error with another code, and the
            // flag set give [mil_01, y_02, y_01], which returns "y_01,y_02,mil_01".
            return propStringList.toList().asReversed().joinToString(DELIMITER_COMMA)
        }

        /**
         * 送信したデータがそもそも送信されなかった場合のエラーを作成し、カンマ区切りの文字列で返す
         */
        @JvmStatic
        fun getNetWorkErrorProp19(): String {
            val propStringList = arrayListOf<String>()

            val errorCharacter = errorCharacterCreate(EMAIL_ERROR, NETWORK_ERROR)
            propStringList.add(errorCharacter)
            propStringList.add(errorCharacterCreate(OTHER_ERROR, NETWORK_ERROR))

            // The result is always "mil_03,y_03".
            return propStringList.toList().joinToString(DELIMITER_COMMA)
        }

        /**
         * エラー文字列を作成する
         * @param errorParam パラメータの種類指定
         * @param errorType エラーの種類指定
         */
        private fun errorCharacterCreate(errorParam: String, errorType: String): String {
            return arrayListOf(errorParam, errorType).joinToString(UNDERSCORE)
        }
    }
}
