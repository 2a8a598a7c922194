/*
 * Sends the apply-complete tracking key and reports the outcome as a ViewJobTrackingKeySendStatus.
 * getStatus reads the ctk cookie from the WebView cookie store, builds a query map from it and the
 * referrer, and passes that map to RecordApplyCompleteSource. The response is then sorted into OK,
 * INDEED_ERROR, VALIDATION_ERROR or ERROR, and every outcome except OK is also recorded to
 * Crashlytics.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.raldarel.recruit.api.param.RecordApplyCompleteParamDto
import net.raldarel.recruit.api.response.RecordApplyCompleteResponseDto
import net.raldarel.recruit.api.response.ViewJobTrackingKeySendStatus
import net.raldarel.recruit.api.task.RecordApplyCompleteSource
import net.raldarel.recruit.main.webview.manager.WebViewCookieManager
import retrofit2.Response

/**
 * タウンワークAPI 応募完了時のトラッキングキー送信のRepositoryクラス
 */
class RecordApplyCompleteRepository(
      private val context: Context,
      private val apiSource: RecordApplyCompleteSource
) {
      /**
       * トラッキングキーを送信する
       * @param referrer url
       * @return ViewJobTrackingKeySendStatus Indeed成否
       */
      suspend fun getStatus(referrer: String): ViewJobTrackingKeySendStatus {
            // cookieを取得
            val cookie = WebViewCookieManager().getCookieValue(context, "ctk")
            val response: Response<RecordApplyCompleteResponseDto>
            // Any exception thrown while building the query or making the call, such as a network
            // failure, ends here as ERROR.
            try {
                  val queryMap = RecordApplyCompleteParamDto.convertRecordApplyCompleteParamToQueryMap(
                      cookie,
                      referrer,
                      "YOUR_API_KEY"
                  )
                  response = apiSource.sendTrackingKey(queryMap)
            } catch (e: Exception) {
                  FirebaseCrashlytics.getInstance().recordException(IllegalStateException("その他エラー", e))
                  return ViewJobTrackingKeySendStatus.ERROR
            }
            val body = response.body()
            // A null body (which Retrofit gives for an unsuccessful HTTP response), null results
            // or a non-success status all fall through to VALIDATION_ERROR.
            if(body?.results != null && body.results.isSuccessStatus()) {
                  // A success status alone is not enough: the external communication must also
                  // have succeeded, otherwise the result is INDEED_ERROR.
                  return if (body.results.isExternalCommunicationStatus()) {
                        ViewJobTrackingKeySendStatus.OK
                  } else {
                        // Indeed通信エラー
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("Indeed通信エラー"))
                        ViewJobTrackingKeySendStatus.INDEED_ERROR
                  }
            }
            // バリデーションエラー
            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("バリデーションエラー"))
            return ViewJobTrackingKeySendStatus.VALIDATION_ERROR
      }
}
