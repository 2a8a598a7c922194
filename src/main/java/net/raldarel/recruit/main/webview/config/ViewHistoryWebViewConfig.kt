/*
 * Fixed settings for the viewing-history WebView screen: no header buttons, a text header from
 * title_my_list, loading on resume, pull-to-refresh allowed and the bottom bar shown. It holds no
 * state, so parceling writes a single marker int and recreation builds a fresh instance.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

/**
 * 閲覧履歴のWebViewの初期設定
 *
 */
class ViewHistoryWebViewConfig: ROTWNWebViewConfig {
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.NONE
    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE
    override val initUrlTWN: TWNWebViewInitUrlType
        get() = TWNWebViewInitUrlType.ViewHistoryTWN
    /**
     * ON_RESUME ties loading to onResume, so the initial URL load can run again each time the
     * screen resumes.
     */
    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_RESUME
    override val reloadType: WebViewUrlReloadType
        get() = WebViewUrlReloadType.UNFIXED
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE
    override val screenDisplayType: ScreenDisplayType
        get() = ScreenDisplayType.FADE_IN
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_my_list)
    override val hideBottomBar: Boolean
        get() = false
    override val sdsNewsType: WebViewSdsNewsType
        get() = WebViewSdsNewsType.NONE
    override val shouldLAreaUpdate: Boolean
        get() = false
    /**
     * Recomputed on every access from the WebAppInfo singleton, using the MY_PAGE_WEBVIEW screen
     * id.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.MY_PAGE_WEBVIEW)

    override fun describeContents() = 0

    /**
     * The marker carries no data, and createFromParcel reads and discards it so the read stays in
     * step with this write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ViewHistoryWebViewConfig> {
        override fun createFromParcel(parcel: Parcel): ViewHistoryWebViewConfig {
            parcel.readInt()
            return ViewHistoryWebViewConfig()
        }

        override fun newArray(size: Int): Array<ViewHistoryWebViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
