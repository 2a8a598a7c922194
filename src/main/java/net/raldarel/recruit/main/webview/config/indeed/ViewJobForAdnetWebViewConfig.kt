/*
 * Configures the detail WebView shown after an Indeed job is tapped. Unlike the other Adnet
 * configs, it starts from a full TwnWebResourceRequest rather than a url string, and the prepared
 * request is passed through unchanged. DOM removal comes from the remote list for
 * VIEW_JOB_FOR_ADNET_WEBVIEW. It offers a back button that pops the screen, a share button and
 * pull-to-refresh.
 */
package net.raldarel.recruit.main.webview.config.indeed

import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

/**
 * @description
 * Indeed案件を選択してタップした後の詳細WebViewに対応するWebViewConfig
 */
@Parcelize
class ViewJobForAdnetWebViewConfig(
    val request: TwnWebResourceRequest?
) : AdnetWebViewConfig {

    /**
     * Request keeps a null request as null, whereas Url always builds a request, so among these
     * configs only this one can yield a null urlRequest.
     */
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)

    override val deleteDoms: List<DomControl>
        get() = WebAppInfo
            .getInstance()
            .getDomList(WebViewScreenID.VIEW_JOB_FOR_ADNET_WEBVIEW)

    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(headerTitleResId = R.string.title_searchdetail)
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK

    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.POP

    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.SHARE

    override val shouldShowBottomCloseButton: Boolean
        get() = false

    override val shouldUnregisterFirstExitPush: Boolean
        get() = false

    /**
     * Fixed at construction from the remote list as it stood at that moment.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE
}
