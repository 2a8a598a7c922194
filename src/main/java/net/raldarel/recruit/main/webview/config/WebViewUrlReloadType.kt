package net.raldarel.recruit.main.webview.config

/**
 * WebView URL保存 固定or非固定
 *
 */
enum class WebViewUrlReloadType {
    /**
     * 固定 　WebViewFragment上で保持し続けるURL
     */
    FIXED,
    /**
     * 非固定 WebViewFragmentで保持していないURL
     */
    UNFIXED
}
