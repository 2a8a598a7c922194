/*
 * Configures the WebView for the Indeed application flow from input to completion, loaded from the
 * given url. It removes no DOM elements, so visibility control stays off. It shows an X button
 * that pops back to the detail flow, and it has no right button, bottom close button, push
 * unregistration or pull-to-refresh.
 */
package net.raldarel.recruit.main.webview.config.indeed

import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType

/**
 * @description Indeed案件 入力～応募完了までのWebView に対応するWebViewConfig
 */
@Parcelize
class IndeedApplyWebViewConfig(
    val url: String?
) : AdnetWebViewConfig {

    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Url(url)

    /**
     * This is a fixed empty list, unlike the configs that read it from WebAppInfo.
     */
    override val deleteDoms: List<DomControl>
        get() = listOf()

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(headerTitleResId = R.string.title_adnet_apply_input)
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.XMARK

    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.POP_TO_DETAIL

    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE
    override val shouldShowBottomCloseButton: Boolean
        get() = false

    override val shouldUnregisterFirstExitPush: Boolean
        get() = false

    /**
     * Always false here, because deleteDoms is always empty.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE

}
