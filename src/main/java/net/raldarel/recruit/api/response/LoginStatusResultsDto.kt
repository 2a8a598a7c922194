/*
 * Results part of the login-status response, with helpers that turn it into a LoginStatus and test
 * its status string.
 */
package net.raldarel.recruit.api.response

data class LoginStatusResultsDto(

    val apiVersion: String,
    val status: String,
    val resultsInfo: LoginStatusResultsInfoDto?,
    val errorInfo: List<LoginStatusErrorInfoDto>?

) {

    /**
     * ログイン状態への変換
     * @return ログイン状態
     */
    fun isLogin(): LoginStatus {
        // A missing resultsInfo counts as not logged in, never as ERROR.
        return if (resultsInfo?.isLogin == true) {
            LoginStatus.IS_LOGIN
        } else {
            LoginStatus.IS_NOT_LOGIN
        }
    }

    /**
     * ステータスが成功かどうかを確認する。
     * @return true: OK -> 成功, false: NG -> 失敗
     */
    fun isSuccessStatus(): Boolean {
        // This is an exact, case-sensitive match, so a status of "ok" fails.
        return this.status == "OK"
    }

}
