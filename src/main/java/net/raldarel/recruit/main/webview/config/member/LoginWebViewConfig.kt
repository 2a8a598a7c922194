/*
 * Holds the parcelable settings for the login web view. It has a text header, a BACK button whose
 * action is BROWSER_BACK, and no right button, bottom close button or pull-to-refresh, and it
 * loads when the view is created. The nullable request is the only constructor value, so it is the
 * only one written to the parcel. Every other value is fixed or read from WebAppInfo under
 * LOGIN_WEBVIEW.
 */
package net.raldarel.recruit.main.webview.config.member

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewLoadTiming
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewLeftButtonAction
import net.raldarel.recruit.main.webview.config.indeed.WebViewInitUrlType
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

/**
 * ログイン画面のWebVew
 */
@Parcelize
class LoginWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig, AdnetWebViewConfig {

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE

    /**
     * Every read calls WebAppInfo.getInstance() again, and nothing is cached here. Because
     * shouldControlWebViewVisibility is computed from this list once per construction, an empty
     * list at that moment leaves it false even if entries appear later.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.LOGIN_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_login)

    /**
     * The request given to the constructor, possibly null, is wrapped as it is.
     */
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)

    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK

    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.BROWSER_BACK

    override val shouldShowBottomCloseButton: Boolean
        get() = false

    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE

    // Evaluated once at construction, not written to the parcel
    @IgnoredOnParcel
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()

    override val shouldCallLoginCheckAPI: Boolean
        get() = false

    override val shouldUnregisterFirstExitPush: Boolean
        get() = false

    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_VIEW_CREATED
}
