/*
 * Supplies the parcelable settings for the web view shown after member info fails validation. Its
 * header has a text title and an XMARK left button whose action is POP_TO_DETAIL. It has no right
 * button, bottom close button or pull-to-refresh, and it loads when the view is created. Only the
 * nullable request is parceled, and the other values are constants or come from WebAppInfo under
 * MEMBER_INFO_VALIDATE_ERROR_WEBVIEW.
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
 * 会員情報のバリデーションエラー時のWebVew
 */
@Parcelize
class MemberInfoValidateErrorWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig, AdnetWebViewConfig {

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE

    /**
     * Read fresh from WebAppInfo each time. shouldControlWebViewVisibility is derived from this
     * list only at construction, so it keeps that snapshot's result even if the list later
     * changes.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.MEMBER_INFO_VALIDATE_ERROR_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_member_info_validate_error)

    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)

    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.XMARK

    /**
     * The icon and its action are separate properties, so changing XMARK leaves POP_TO_DETAIL as
     * it is, and the reverse.
     */
    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.POP_TO_DETAIL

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
