/*
 * Defines what every Adnet WebView config supplies on top of WebViewConfig: the start address, DOM
 * elements to remove, header layout and buttons, a bottom close button, push unregistration,
 * visibility control and pull-to-refresh.
 */
package net.raldarel.recruit.main.webview.config.indeed

import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType

/**
 * @description アドネット WebView設定（Indeed案件周り）拡張用Interface
 */
interface AdnetWebViewConfig : WebViewConfig {
    val initUrl: WebViewInitUrlType
    val deleteDoms: List<DomControl>
    val headerType: WebViewHeaderType
    val leftHeaderButton: WebViewLeftButtonType
    val rightHeaderButton: WebViewRightButtonType
    val shouldShowBottomCloseButton: Boolean
    val shouldUnregisterFirstExitPush: Boolean
    val shouldControlWebViewVisibility: Boolean
    val canPullToRefresh: WebViewRefreshable
    /**
     * Decides what a tap on the left header button does, separately from leftHeaderButton, which
     * only picks the button type shown.
     */
    val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
}
