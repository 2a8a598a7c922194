/*
 * Fixed web-view settings for a page opened from the given request: a logo header with a back
 * button, no animation, a hidden bottom bar, no DOM edits, loading on resume with a fixed reload,
 * and pull-to-refresh allowed. The only state is the optional request, which becomes the initial
 * URL and is the only thing carried through a Parcel.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

class ExternalBrowserConfig(val request: TwnWebResourceRequest?): ROTWNWebViewConfig {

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

    override val initUrlTWN : TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.Link(request)

    override val canPullToRefresh : WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 1 followed by the request's own data, or just 0 when request is null;
     * createFromParcel must read in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?:run {
            parcel.writeInt(0)
        }
    }


    companion object CREATOR : Parcelable.Creator<ExternalBrowserConfig> {
        override fun createFromParcel(parcel: Parcel): ExternalBrowserConfig {
            // Any non-zero flag means request data follows; a 0 yields a config with a null
            // request.
            val isNonNull = parcel.readInt() != 0
            val req = if (isNonNull) {
                TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return ExternalBrowserConfig(req)
        }

        override fun newArray(size: Int): Array<ExternalBrowserConfig?> {
            return arrayOfNulls(size)
        }
    }
}
