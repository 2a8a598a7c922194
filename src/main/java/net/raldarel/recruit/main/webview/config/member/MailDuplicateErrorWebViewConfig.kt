/*
 * Configures, as a parcelable value, the web view used when a mail address is a duplicate. It has
 * a text header, a BACK button mapped to BROWSER_BACK, and no right button, bottom close button or
 * pull-to-refresh, and its URL loads when the view is created. Only the constructor's nullable
 * request goes into the parcel. The rest are constants, or values read from WebAppInfo under
 * MAIL_DUPLICATE_ERROR_WEBVIEW.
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
 * メールアドレスが重複していた場合のWebVew
 */
@Parcelize
class MailDuplicateErrorWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig, AdnetWebViewConfig {

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE

    /**
     * Asks WebAppInfo for the list each time the property is read. By contrast,
     * shouldControlWebViewVisibility is fixed from this list when the instance is constructed, and
     * again when Parcelize recreates it through the constructor. A list that changes later is seen
     * here but not there.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.MAIL_DUPLICATE_ERROR_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_mail_duplicate_error)

    /**
     * The constructor's request is handed on as given, so null stays null inside Request.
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
