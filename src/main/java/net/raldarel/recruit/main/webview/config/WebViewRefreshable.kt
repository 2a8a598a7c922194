package net.raldarel.recruit.main.webview.config

/**
 * WebViewのリフレッシュ機能　Pull to refresh
 *
 */
enum class WebViewRefreshable {
    /**
     * POSSIBLE allows pull to refresh on the WebView; IMPOSSIBLE does not.
     */
    POSSIBLE,
    IMPOSSIBLE
}
