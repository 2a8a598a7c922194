/*
 * Holds a profile fetch result: success, not logged in (still carrying the response), or error
 * with no data.
 */
package net.raldarel.recruit.apply

import net.raldarel.recruit.api.response.ProfileInfoResponseDto

/**
 * プロフィール取得の結果状態
 */
sealed class ProfileInfoStatus{
    /**
     * 成功
     * @property response プロフィール取得のレスポンス
     */
    data class Success(val response: ProfileInfoResponseDto): ProfileInfoStatus()
    /**
     * 未ログイン
     * @property response プロフィール取得のレスポンス
     */
    data class NotLogin(val response: ProfileInfoResponseDto): ProfileInfoStatus()
    /**
     * エラー
     */
    object Error: ProfileInfoStatus()

    companion object {
        /**
         * This error code string belongs to the not-logged-in case; nothing in this class compares
         * against it.
         */
        const val NOT_LOGIN_CODE = "errors.twn.not_login_error"
    }
}
