/*
 * Fetches the server's login status and maps it to LoginStatus. A query map from
 * LoginStatusUriCreateHelper is sent through the injected LoginStatusSource, and only a response
 * whose results report success is read. Every other outcome, including thrown exceptions, is
 * logged to Crashlytics and becomes LoginStatus.ERROR.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.raldarel.recruit.api.response.LoginStatus
import net.raldarel.recruit.api.task.LoginStatusSource
import net.raldarel.recruit.constant.LoginStatusUriCreateHelper

class LoginStatusRepository(
    private val context: Context,
    private val apiSource: LoginStatusSource
) {

    suspend fun getLoginStatus(): LoginStatus {

        return try {
            // 必要なデータ生成
            val queryMap = LoginStatusUriCreateHelper.createQueryMap()

            val loginStatusRes = apiSource.getLoginStatus(queryMap)

            // ステータスOK判定 レスポンスが無ければfalse
            val isSuccess = loginStatusRes.body()?.results?.isSuccessStatus() ?: false
            // 成功だったら返す
            if (isSuccess) {
                return loginStatusRes.body()?.results?.isLogin() ?: LoginStatus.IS_NOT_LOGIN
            }
            // エラーだった場合はログを出す。
            else {
                // A missing body still produces a log entry, using a fixed message instead of the
                // body's text.
                val msg = loginStatusRes.body()?.let { loginStatusResponseDto ->
                    loginStatusResponseDto.toString()
                } ?: "response body is null"
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException(msg))
                LoginStatus.ERROR
            }
        } catch (e: Exception) {
            // なんか例外発生
            FirebaseCrashlytics.getInstance().recordException(Exception(LoginStatusRepository::class.java.name, e))
            FirebaseCrashlytics.getInstance().recordException(e)
            LoginStatus.ERROR
        }
    }

}
