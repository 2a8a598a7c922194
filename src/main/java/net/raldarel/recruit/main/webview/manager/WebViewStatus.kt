package net.raldarel.recruit.main.webview.manager

import android.webkit.WebResourceResponse

import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest

/**
 * WebViewのStatus
 */
sealed class WebViewStatus {
    /** ローディング */
    object Loading : WebViewStatus()

    /** 読み込み完了 */
    object Success : WebViewStatus()

    /**
     * 読み込み失敗
     * @property request WebViewに読み込ませようとしたリクエスト
     * @property response WebViewの読み込み処理の結果
     */
    data class Error(val request: TwnWebResourceRequest, val response: WebResourceResponse?) : WebViewStatus()
}
