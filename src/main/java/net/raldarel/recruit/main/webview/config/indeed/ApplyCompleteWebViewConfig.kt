/*
 * Configures the WebView for the Adnet application-complete confirmation screen, loaded from the
 * given url. Its DOM removal list comes from the remote WebAppInfo entry for
 * APPLY_COMPLETE_WEBVIEW, and visibility is controlled only when that list is non-empty. It shows
 * an X button that pops back to the detail flow and a bottom close button, and it asks for the
 * first-exit push to be unregistered.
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
 * @description アドネット 応募完了時、確認 WebViewのWebViewConfig
 */
@Parcelize
class ApplyCompleteWebViewConfig(
    val url: String?
) : AdnetWebViewConfig {

    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Url(url)

    /**
     * As a getter, it fetches the remote list again on every access.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo
            .getInstance()
            .getDomList(WebViewScreenID.APPLY_COMPLETE_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(headerTitleResId = R.string.title_adnet_apply_complete)
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.XMARK

    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.POP_TO_DETAIL

    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE

    override val shouldShowBottomCloseButton: Boolean
        get() = true

    override val shouldUnregisterFirstExitPush: Boolean
        get() = true

    /**
     * This is stored, not a getter, so it is evaluated once at construction and can differ from a
     * later deleteDoms read if the remote list changes.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE
}
