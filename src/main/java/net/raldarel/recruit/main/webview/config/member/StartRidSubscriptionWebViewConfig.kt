/*
 * Configures the Rid subscription screen for both the member and Adnet web view settings: text
 * title, back button with the BROWSER_BACK action, no right button, no bottom close button and no
 * pull-to-refresh. The URL comes from the optional request and loads when the view is created.
 * Only the request is parceled, so shouldControlWebViewVisibility is recomputed from deleteDoms
 * whenever an instance is built, including on unparceling.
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

class StartRidSubscriptionWebViewConfig(
    val request: TwnWebResourceRequest?
) : MemberWebViewConfig,
        AdnetWebViewConfig {
    override val shouldShowBottomCloseButton: Boolean = false
    /**
     * Evaluated once at construction by calling the deleteDoms getter, which reads WebAppInfo. A
     * DOM list that changes later is not reflected here, while deleteDoms itself returns the
     * current list on each read. Reading it in an initializer works because deleteDoms has no
     * backing field.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()
    override val shouldUnregisterFirstExitPush: Boolean = false
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_start_rid_subscription)
    override val canPullToRefresh: WebViewRefreshable
        get() = WebViewRefreshable.IMPOSSIBLE
    override val leftHeaderButton: WebViewLeftButtonType
        get() = WebViewLeftButtonType.BACK
    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction
        get() = AdnetWebViewLeftButtonAction.BROWSER_BACK
    override val rightHeaderButton: WebViewRightButtonType
        get() = WebViewRightButtonType.NONE
    /**
     * URLを読み込むタイミング
     */
    override val urlLoadTiming: WebViewLoadTiming
        get() = WebViewLoadTiming.ON_VIEW_CREATED
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.START_RID_SUBSCRIPTION_WEBVIEW)
    override val shouldCallLoginCheckAPI: Boolean = false

    /**
     * Uses the same 0/1 marker layout as the other configs here; createFromParcel reads the marker
     * first, so both sides must change together.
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
        val CREATOR = object : Parcelable.Creator<StartRidSubscriptionWebViewConfig> {
            // A marker of 0 gives a null request; otherwise the request body follows in the
            // parcel.
            override fun createFromParcel(parcel: Parcel): StartRidSubscriptionWebViewConfig {
                return StartRidSubscriptionWebViewConfig(
                    request = if (parcel.readInt() == 0) null else TwnWebResourceRequest.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StartRidSubscriptionWebViewConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
