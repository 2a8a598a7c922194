/*
 * Reads the stored session id, sends it as a header on a profile-info request through the
 * repository, and turns the response into a ProfileInfoStatus. getProfileInfoStatus drives the
 * flow and passes the response to isResponseStatus, which picks Success, NotLogin or Error.
 */
package net.raldarel.recruit.apply

import android.content.Context
import net.raldarel.recruit.api.repository.ProfileInfoRepository
import net.raldarel.recruit.api.response.ProfileInfoResponseDto
import net.raldarel.recruit.api.task.ProfileInfoSource
import net.raldarel.recruit.main.webview.manager.WebViewR2SessionIdManager

class ProfileInfoValidator(val context: Context) {
  private fun isResponseStatus(response: ProfileInfoResponseDto?): ProfileInfoStatus {
    val status = response?.results?.status
    // Success needs both status "OK" and a non-null resultsInfo. Otherwise only the first error
    // entry's code is checked, so a not-login code in a later entry, or a null response, gives
    // Error.
    return if (status == "OK" && response?.results?.resultsInfo != null) {
      // 登録成功
      ProfileInfoStatus.Success(response)
    } else {
      // 未登録 or エラー
      when (response?.results?.errorInfo?.firstOrNull()?.code) {
        "errors.twn.not_login_error" ->
          ProfileInfoStatus.NotLogin(response)

        else ->
          ProfileInfoStatus.Error
      }
    }
  }

  suspend fun getProfileInfoStatus(): ProfileInfoStatus {
    val webviewManager = WebViewR2SessionIdManager(context)
    val sessionId = webviewManager.sessionId

    // An empty session id returns Error before any request is built.
    if (sessionId == "") {
      return ProfileInfoStatus.Error
    }

    val headerMap = hashMapOf<String, String>()
    headerMap["R2SESSIONID"] = sessionId
    headerMap["uacc"] = "03"

    val profileInfoRepo =
      ProfileInfoRepository(
        context,
        ProfileInfoSource.create(context, headerMap),
      )
    val profileInfoResponse = profileInfoRepo.getProfileInfo()
    return isResponseStatus(profileInfoResponse)
  }
}
