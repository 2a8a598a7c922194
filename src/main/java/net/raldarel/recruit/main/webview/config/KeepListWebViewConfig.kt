/*
 * Web-view settings for the keep list screen: a text header from title_my_list, fade-in display,
 * no header buttons, a visible bottom bar, loading on resume with an unfixed reload, and
 * pull-to-refresh. The config has no state, so parceling writes and reads a single placeholder
 * int.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

class KeepListWebViewConfig(): ROTWNWebViewConfig {
    override val initUrlTWN : TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.KeepList

    override val headerType : WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_my_list)

    override val screenDisplayType : ScreenDisplayType
        get() = ScreenDisplayType.FADE_IN

    override val sdsNewsType : WebViewSdsNewsType
        get() = WebViewSdsNewsType.NONE

    override val leftHeaderButton : WebViewLeftButtonType
        get() = WebViewLeftButtonType.NONE

    override val rightHeaderButton : WebViewRightButtonType
        get() = WebViewRightButtonType.NONE

    /**
     * Looked up from the WebAppInfo instance on every read, so the list reflects whatever that
     * instance holds at the time, not a value fixed when the config was built.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.KEEP_LIST_WEBVIEW)

    override val hideBottomBar: Boolean
        get() = false

    override val shouldLAreaUpdate: Boolean
        get() = false

    override val urlLoadTiming : WebViewLoadTiming
        get() = WebViewLoadTiming.ON_RESUME

    override val reloadType : WebViewUrlReloadType
        get() = WebViewUrlReloadType.UNFIXED

    override val canPullToRefresh : WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 内容なし
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<KeepListWebViewConfig> {
        override fun createFromParcel(parcel: Parcel): KeepListWebViewConfig {
            // The value is discarded; reading it keeps the parcel position in step with the single
            // int written by writeToParcel.
            parcel.readInt()

            return KeepListWebViewConfig()
        }

        override fun newArray(size: Int): Array<KeepListWebViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
