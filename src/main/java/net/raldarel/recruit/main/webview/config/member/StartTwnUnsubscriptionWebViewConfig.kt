/*
 * Configures the Twn unsubscription screen for the member web view only, so unlike the
 * subscription configs it has no Adnet button or visibility settings. It shows a text title and a
 * back button, disallows refresh, skips the login check and loads its optional request when the
 * view is created. Its DOM deletion list is looked up from WebAppInfo under its own screen ID on
 * every read.
 */
package net.raldarel.recruit.main.webview.config.member

import android.os.Parcel
import android.os.Parcelable

import net.raldarel.recruit.R
import net.raldarel.recruit.main.webview.config.DomControl
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewLoadTiming
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.indeed.WebViewInitUrlType
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

class StartTwnUnsubscriptionWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig {
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_start_twn_unsubscription)
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK
    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_VIEW_CREATED
    /**
     * Creates a fresh wrapper on each read; a null request is still wrapped rather than replaced.
     */
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.START_TWN_UNSUBSCRIPTION_WEBVIEW)
    override val shouldCallLoginCheckAPI: Boolean = false

    /**
     * Writes the presence flag and then the request; createFromParcel depends on that exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (request == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            request.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<StartTwnUnsubscriptionWebViewConfig> {
            // A flag of 0 restores null; any other value reads the request that follows.
            override fun createFromParcel(parcel: Parcel): StartTwnUnsubscriptionWebViewConfig {
                return StartTwnUnsubscriptionWebViewConfig(
                    request = if (parcel.readInt() == 0) null else TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
                )
            }

            // Required by Parcelable.Creator; it returns an array of the given size filled with
            // nulls.
            override fun newArray(size: Int): Array<StartTwnUnsubscriptionWebViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
