/*
 * Describes a member-info web screen with a text title, a back button, pull-to-refresh allowed and
 * the login check API called, loading its optional request on resume. Only the request goes
 * through a Parcel. Every other property is a constant, except deleteDoms, which reads the
 * WebAppInfo singleton on each access, so a restored instance sees the list current at that
 * moment.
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

class MemberInfoWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig {
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_member_info)
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.POSSIBLE
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK
    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_RESUME
    /**
     * Builds a new Request wrapper on every read, and a null request is still wrapped rather than
     * replaced.
     */
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.MEMBER_INFO_WEBVIEW)
    /**
     * True only for this config among the member configs here; the subscription and unsubscription
     * screens set it to false.
     */
    override val shouldCallLoginCheckAPI: Boolean = true

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes a 0 or 1 presence marker before the request so createFromParcel can tell whether
        // request data follows; the two sides must keep the same order.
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
        val CREATOR = object : Parcelable.Creator<MemberInfoWebViewConfig> {
            override fun createFromParcel(parcel: Parcel): MemberInfoWebViewConfig {
                // A marker of 0 restores a null request; any other value makes it read the request
                // body written by writeToParcel.
                return MemberInfoWebViewConfig(
                    request = if (parcel.readInt() == 0) null else TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MemberInfoWebViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
