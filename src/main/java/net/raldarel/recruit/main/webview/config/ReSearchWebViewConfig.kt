/*
 * Configures a web view screen that opens an optional request as its initial link. The request is
 * parcelled as a presence flag followed by the request's own parcel data. Every other setting is a
 * fixed getter except deleteDoms, which asks the WebAppInfo singleton for the RE_SEARCH_WEBVIEW
 * list on each access. Unlike SearchWebViewConfig, it hides the bottom bar.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

class ReSearchWebViewConfig(
        val request: TwnWebResourceRequest?
) : ROTWNWebViewConfig {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 marks a null request. A 1 precedes the request's fields, which createFromParcel
        // reads back through TwnWebResourceRequest.CREATOR in the same order.
        if (request == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            request.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReSearchWebViewConfig> {
            override fun createFromParcel(parcel: Parcel): ReSearchWebViewConfig {
                // Reads the flag that writeToParcel wrote first; e.g. a leading 0 gives a config
                // whose request is null, and no further data is read.
                val request = if (parcel.readInt() == 0) {
                    null
                } else {
                    TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
                }
                return ReSearchWebViewConfig(
                        request = request
                )
            }

            override fun newArray(size: Int): Array<ReSearchWebViewConfig?> = arrayOfNulls(size)
        }
    }

    override val initUrlTWN: TWNWebViewInitUrlType get() = TWNWebViewInitUrlType.Link(request)
    override val urlLoadTiming: WebViewLoadTiming get() = WebViewLoadTiming.ON_VIEW_CREATED
    override val reloadType: WebViewUrlReloadType get() = WebViewUrlReloadType.UNFIXED
    override val screenDisplayType: ScreenDisplayType get() = ScreenDisplayType.NO_ANIMATION
    override val headerType: WebViewHeaderType get() = WebViewHeaderType.Logo
    override val leftHeaderButton: WebViewLeftButtonType get() = WebViewLeftButtonType.BACK
    override val rightHeaderButton: WebViewRightButtonType get() = WebViewRightButtonType.NONE
    override val sdsNewsType: WebViewSdsNewsType get() = WebViewSdsNewsType.NONE
    override val canPullToRefresh: WebViewRefreshable get() = WebViewRefreshable.POSSIBLE
    /**
     * This value is looked up on every read rather than stored, so it is never written to the
     * parcel.
     */
    override val deleteDoms: List<DomControl> get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.RE_SEARCH_WEBVIEW)
    override val hideBottomBar: Boolean get() = true
    override val shouldLAreaUpdate: Boolean get() = false
}
