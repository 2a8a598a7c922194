/*
 * Describes a member web screen titled with R.string.title_confirm_twn_unsubscription. It loads an
 * optional TwnWebResourceRequest once the view is created. The screen shows a back button, does
 * not allow pull-to-refresh and skips the login-check call. Its DOM list is looked up in
 * WebAppInfo under CONFIRM_TWN_UNSUBSCRIPTION_WEBVIEW. Parcelling writes a presence flag and then
 * the request, and CREATOR reads them back in the same order.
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

class ConfirmTwnUnsubscriptionWebViewConfig(
    val request: TwnWebResourceRequest?
): MemberWebViewConfig {
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_confirm_twn_unsubscription)
    override val urlLoadTiming: WebViewLoadTiming = WebViewLoadTiming.ON_VIEW_CREATED
    /**
     * A new Request is built per access, and it may carry a null request.
     */
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)
    override val canPullToRefresh: WebViewRefreshable = WebViewRefreshable.IMPOSSIBLE
    override val leftHeaderButton: WebViewLeftButtonType = WebViewLeftButtonType.BACK
    override val shouldCallLoginCheckAPI: Boolean = false
    /**
     * Because this is a getter, each access repeats the WebAppInfo lookup and reflects the current
     * list.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.CONFIRM_TWN_UNSUBSCRIPTION_WEBVIEW)

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write 0 when there is no request. Otherwise write 1 followed by the request's own parcel
        // data.
        when (request) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                request.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * The companion named CREATOR is compiled to the static CREATOR field that Parcelable
     * reconstruction relies on.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmTwnUnsubscriptionWebViewConfig> {
        override fun createFromParcel(source: Parcel): ConfirmTwnUnsubscriptionWebViewConfig {
            // Only 0 maps to null, so any other flag value leads to reading a full
            // TwnWebResourceRequest from the parcel.
            val request = when (source.readInt()) {
                0 -> null
                else -> TwnWebResourceRequest.CREATOR.createFromParcel(source)
            }
            return ConfirmTwnUnsubscriptionWebViewConfig(request)
        }

        override fun newArray(size: Int): Array<ConfirmTwnUnsubscriptionWebViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
