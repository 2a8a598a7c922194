/*
 * Settings for the job detail WebView screen, opened on a given link: back and share buttons, a
 * text header from title_searchdetail, loading when the view is created, and the bottom bar
 * hidden. The optional TwnWebResourceRequest passed in becomes the initial URL target and is the
 * only state that gets parceled.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

class ViewJobWebViewConfig(val request: TwnWebResourceRequest?): ROTWNWebViewConfig {
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK
    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.SHARE
    /**
     * Each read builds a new Link wrapper, and the request it wraps may be null.
     */
    override val initUrlTWN: TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.Link(request)
    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_VIEW_CREATED
    override val reloadType: WebViewUrlReloadType
        get() = WebViewUrlReloadType.UNFIXED
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE
    override val screenDisplayType: ScreenDisplayType
        get() = ScreenDisplayType.NO_ANIMATION
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_searchdetail)
    override val hideBottomBar: Boolean
        get() = true
    override val sdsNewsType: WebViewSdsNewsType
        get() = WebViewSdsNewsType.NONE
    override val shouldLAreaUpdate: Boolean
        get() = false
    /**
     * Read from the WebAppInfo singleton on every access, using the VIEW_JOB_WEBVIEW screen id.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.VIEW_JOB_WEBVIEW)

    override fun describeContents() = 0

    /**
     * Writes 1 followed by the request's own fields inline, or only 0 when the request is null;
     * createFromParcel expects this inline layout, not writeParcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        request?.let {
            out.writeInt(1)
            request.writeToParcel(out,flags)
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ViewJobWebViewConfig> {
        /**
         * A 0 flag rebuilds the config with a null request; otherwise
         * TwnWebResourceRequest.CREATOR reads the fields that follow the flag.
         */
        override fun createFromParcel(parcel: Parcel): ViewJobWebViewConfig {
            return ViewJobWebViewConfig(
                if (parcel.readInt() == 0){
                    null
                } else {
                    TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
                }
            )

        }

        override fun newArray(size: Int): Array<ViewJobWebViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
