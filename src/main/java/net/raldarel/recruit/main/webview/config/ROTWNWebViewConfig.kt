/*
 * Declares the read-only values a web view screen config supplies, such as the initial URL, load
 * and reload timing, header layout and buttons, pull-to-refresh, DOM elements to delete and bottom
 * bar visibility.
 */
package net.raldarel.recruit.main.webview.config

interface ROTWNWebViewConfig : WebViewConfig {

    val initUrlTWN: TWNWebViewInitUrlType
    val urlLoadTiming: WebViewLoadTiming
    val reloadType: WebViewUrlReloadType
    val screenDisplayType: ScreenDisplayType
    val headerType: WebViewHeaderType
    val leftHeaderButton: WebViewLeftButtonType
    val rightHeaderButton: WebViewRightButtonType
    val sdsNewsType: WebViewSdsNewsType
    val canPullToRefresh: WebViewRefreshable
    val deleteDoms: List<DomControl>

    val hideBottomBar: Boolean
    val shouldLAreaUpdate: Boolean
}
