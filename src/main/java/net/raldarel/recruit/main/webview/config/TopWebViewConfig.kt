/*
 * Configures the top-page web view. It shows the logo header with the large-area button on the
 * right and the SDS news shown, keeps the bottom bar visible, and does not allow pull to refresh.
 * It starts from TWNWebViewInitUrlType.Top, whose URL is built from the stored area preference.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

@Parcelize
class TopWebViewConfig: ROTWNWebViewConfig, Parcelable {
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Logo
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.NONE
    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.LAREA
    override val screenDisplayType: ScreenDisplayType
        get() = ScreenDisplayType.NO_ANIMATION
    override val sdsNewsType: WebViewSdsNewsType
        get() = WebViewSdsNewsType.SHOW
    override val hideBottomBar: Boolean
        get() = false

    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_RESUME
    override val reloadType: WebViewUrlReloadType
        get() = WebViewUrlReloadType.FIXED
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE
    override val shouldLAreaUpdate: Boolean
        get() = false

    override val initUrlTWN: TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.Top

    /**
     * The getter asks the WebAppInfo singleton for the TOP_WEBVIEW list on every read, so the list
     * reflects that singleton's current data at that time.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.TOP_WEBVIEW)

}
