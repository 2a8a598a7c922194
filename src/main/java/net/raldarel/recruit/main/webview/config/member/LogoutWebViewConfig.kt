/*
 * Gives the parcelable settings for the logout web view: a text header with a BACK button, no
 * pull-to-refresh and no login check, and loading when the view is created, starting from the
 * nullable request passed in. It implements only MemberWebViewConfig, so it declares no right
 * button, button action, bottom close button or visibility flag of its own.
 */
package net.raldarel.recruit.main.webview.config.member

import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewLoadTiming
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.indeed.WebViewInitUrlType
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

/**
 * ログアウト画面のWebView
 */
@Parcelize
class LogoutWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig {

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE

    /**
     * Looked up from WebAppInfo under LOGOUT_WEBVIEW on every read rather than held in this
     * object.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.LOGOUT_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_logout)

    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)

    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK

    override val shouldCallLoginCheckAPI: Boolean
        get() = false

    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_VIEW_CREATED
}
