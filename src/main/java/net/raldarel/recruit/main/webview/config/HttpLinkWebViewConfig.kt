/*
 * Web-view settings for loading a given request as a link, with the same fixed values as
 * ExternalBrowserConfig: logo header, back button, no animation, hidden bottom bar, no DOM edits,
 * load on resume, fixed reload and pull-to-refresh. The nullable request is the only state and the
 * only content written to a Parcel.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

class HttpLinkWebViewConfig(val request: TwnWebResourceRequest?): ROTWNWebViewConfig {
    override val initUrlTWN : TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.Link(request)

    override val headerType : WebViewHeaderType
        get() = WebViewHeaderType.Logo

    override val screenDisplayType : ScreenDisplayType
        get() = ScreenDisplayType.NO_ANIMATION

    override val sdsNewsType : WebViewSdsNewsType
        get() = WebViewSdsNewsType.NONE

    override val leftHeaderButton : WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK

    override val rightHeaderButton : WebViewRightButtonType
        get() = WebViewRightButtonType.NONE

    override val deleteDoms: List<DomControl>
        get() = listOf()

    override val hideBottomBar: Boolean
        get() = true

    override val shouldLAreaUpdate: Boolean
        get() = false

    override val urlLoadTiming : WebViewLoadTiming
        get() = WebViewLoadTiming.ON_RESUME

    override val reloadType : WebViewUrlReloadType
        get() = WebViewUrlReloadType.FIXED

    override val canPullToRefresh : WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a presence flag, 1 followed by the request's data or a lone 0, so the reader
     * knows whether to parse a request.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }
    companion object CREATOR : Parcelable.Creator<HttpLinkWebViewConfig> {
        override fun createFromParcel(parcel: Parcel): HttpLinkWebViewConfig {
            val isNonNull = parcel.readInt() != 0
            // Mirrors writeToParcel: a flag of 0 restores a null request instead of reading any
            // further.
            val req = if (isNonNull) {
                TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return HttpLinkWebViewConfig(req)
        }

        override fun newArray(size: Int): Array<HttpLinkWebViewConfig?> {
            return arrayOfNulls(size)
        }
    }

}
