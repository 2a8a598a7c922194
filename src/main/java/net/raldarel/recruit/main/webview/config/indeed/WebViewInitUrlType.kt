/*
 * Describes how a WebView's first load is given, exposing it as a nullable TwnWebResourceRequest.
 */
package net.raldarel.recruit.main.webview.config.indeed

import android.net.Uri

import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest

/**
 * @description WebVIewの初期URL種別
 */
sealed class WebViewInitUrlType {

    abstract val urlRequest: TwnWebResourceRequest?

    data class Request(override val urlRequest: TwnWebResourceRequest?) : WebViewInitUrlType() // リクエストの場合は格納する

    data class Url(val url: String?) : WebViewInitUrlType() { // URLを直接受け取る場合
        // A null url becomes Uri.EMPTY, so this variant never yields a null request.
        override val urlRequest: TwnWebResourceRequest = TwnWebResourceRequest(url?.let { Uri.parse(it) } ?: Uri.EMPTY)
    }
}
