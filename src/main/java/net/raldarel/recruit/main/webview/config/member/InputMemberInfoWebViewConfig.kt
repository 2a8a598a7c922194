/*
 * Describes, as a parcelable value, how the member-info input web view is set up: its header
 * title, header buttons and their actions, the starting request, when the URL loads and which DOM
 * elements to handle. Only the constructor's request is stored in the parcel. Every other property
 * is either a constant or is looked up from the WebAppInfo singleton under
 * INPUT_MEMBER_INFO_WEBVIEW when it is read.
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
 * 会員情報入力画面のWebVew
 */
@Parcelize
class InputMemberInfoWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig, AdnetWebViewConfig {

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE

    /**
     * Fetched anew on every read and not stored in this object. shouldControlWebViewVisibility
     * below takes its value from this list only when an instance is built, including when
     * Parcelize rebuilds one through the constructor. The two can therefore disagree if
     * WebAppInfo's list changes in between.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.INPUT_MEMBER_INFO_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_input_member_info)

    /**
     * Passes the constructor's request through unchanged, so a null request ends up as a null
     * inside Request.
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
