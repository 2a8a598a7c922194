/*
 * Builds the login screen's starting request from rqmtId and the optional tracking key by
 * resolving a TWNWebViewInitUrlType.Login config with the given Context.
 */
package net.raldarel.recruit.main.webview.url

import android.content.Context
import net.raldarel.recruit.main.webview.config.TWNWebViewInitUrlType
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest

/**
 * ログイン画面用
 */
class LoginWebViewConfigBuilder(
    val context: Context,
    val rqmtId: String,
    private val viewJobTrackingKey: String?,
){

    /**
     * ログイン用の初期URLを取得
     */
    fun getInitUrl(): TwnWebResourceRequest {
        val config = TWNWebViewInitUrlType.Login(
            rqmtId = rqmtId,
            viewJobTrackingKey = viewJobTrackingKey,
        )
        // Only the url of the config's request is carried over; a new TwnWebResourceRequest is
        // built around it.
        return TwnWebResourceRequest(config.getRequest(context).url)
    }
}
