/*
 * Configures the general-purpose WebView reached by tapping a CTA button in the Indeed detail
 * flow, loaded from the given url. The elements to remove come from the remote WebAppInfo list for
 * RALDAREL_GENERAL_WEBVIEW, and visibility control depends on whether that list is empty. Unlike
 * the apply screens, its left button is a back arrow that steps back through the web history.
 */
package net.raldarel.recruit.main.webview.config.indeed

import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

/**
 * @description Indeed案件 詳細フローから CTAボタンタップにより遷移する汎用WebView 対応のWebViewConfig
 */
@Parcelize
class RaldarelGeneralWebViewConfig(
    val url: String?
) : AdnetWebViewConfig {

    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Url(url)

    override val deleteDoms: List<DomControl>
        get() = WebAppInfo
            .getInstance()
            .getDomList(WebViewScreenID.RALDAREL_GENERAL_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(headerTitleResId = R.string.title_adnet_apply_input)
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK

    /**
     * Goes back through the page history while it has entries, so a multi-page flow is walked back
     * one page at a time rather than the screen being left on the first tap.
     */
    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.BROWSER_BACK

    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE

    override val shouldShowBottomCloseButton: Boolean
        get() = false

    override val shouldUnregisterFirstExitPush: Boolean
        get() = false

    /**
     * Read once at construction from the remote list.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE
}
