/*
 * Configures the Twn subscription screen. It mirrors the Rid subscription config except for its
 * title string and the WebViewScreenID used to fetch DOM rules. It serves both the member and
 * Adnet web view settings: no refresh, no right or bottom close button, a back button with the
 * BROWSER_BACK action, and the URL loaded at view creation. The optional request is the only
 * parceled state.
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
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewLeftButtonAction
import net.raldarel.recruit.main.webview.config.indeed.WebViewInitUrlType
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID

class StartTwnSubscriptionWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig,
    AdnetWebViewConfig {
    override val shouldShowBottomCloseButton: Boolean = false
    /**
     * Fixed when the object is built. If WebAppInfo has DOM rules for
     * START_TWN_SUBSCRIPTION_WEBVIEW at that moment, this is true, and it stays true even if the
     * list later empties. Reading deleteDoms in an initializer works because the getter depends
     * only on the singleton.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()
    override val shouldUnregisterFirstExitPush: Boolean = false
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_start_twn_subscription)
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK
    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.BROWSER_BACK
    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE
    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_VIEW_CREATED
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.START_TWN_SUBSCRIPTION_WEBVIEW)
    /**
     * False, so this screen skips the login check API that MemberInfoWebViewConfig requests.
     */
    override val shouldCallLoginCheckAPI: Boolean = false

    /**
     * Parcel layout is an int flag, 0 for null and 1 otherwise, followed by the request's own
     * parcel data when the flag is 1.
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
        val CREATOR = object : Parcelable.Creator<StartTwnSubscriptionWebViewConfig> {
            // Reading must mirror that layout; a nonzero flag hands the rest of the parcel to the
            // request's creator.
            override fun createFromParcel(parcel: Parcel): StartTwnSubscriptionWebViewConfig {
                return StartTwnSubscriptionWebViewConfig(
                    request = if (parcel.readInt() == 0) null else TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StartTwnSubscriptionWebViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
