/*
 * Configures a web view that opens a request supplied by the caller. It shows the logo header with
 * a back button, hides the bottom bar, loads on resume and allows pull to refresh. The start URL
 * goes through TWNWebViewInitUrlType.Link, so a null request falls back to the top page.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TelWebViewConfig(val request: TwnWebResourceRequest?) : ROTWNWebViewConfig, Parcelable {
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Logo

    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK

    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE

    override val screenDisplayType: ScreenDisplayType
        get() = ScreenDisplayType.NO_ANIMATION

    override val sdsNewsType: WebViewSdsNewsType
        get() = WebViewSdsNewsType.NONE

    override val hideBottomBar: Boolean
        get() = true

    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_RESUME

    override val reloadType: WebViewUrlReloadType
        get() = WebViewUrlReloadType.FIXED

    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE

    override val shouldLAreaUpdate: Boolean
        get() = false

    /**
     * Each read builds a new Link around the same request.
     */
    override val initUrlTWN: TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.Link(request)

    override val deleteDoms: List<DomControl>
        get() = emptyList()
}
