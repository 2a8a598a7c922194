/*
 * Declares the settings each member web screen supplies: header, refresh permission, back button,
 * load timing, start URL, DOM elements to delete, and whether to call the login check API.
 * Implementations also provide parcel writing, which they override from the WebViewConfig side.
 */
package net.raldarel.recruit.main.webview.config.member

import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewLoadTiming
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.indeed.WebViewInitUrlType

/**
 * 会員Webview用設定
 */
interface MemberWebViewConfig : WebViewConfig {
    val headerType: WebViewHeaderType
    val canPullToRefresh: WebViewRefreshable
    val leftHeaderButton: WebViewLeftButtonType
    /**
     * URLを読み込むタイミング
     */
    val urlLoadTiming: WebViewLoadTiming
    val initUrl: WebViewInitUrlType
    val deleteDoms: List<DomControl>
    val shouldCallLoginCheckAPI: Boolean
}
