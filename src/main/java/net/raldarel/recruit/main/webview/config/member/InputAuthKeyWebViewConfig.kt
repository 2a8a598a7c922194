/*
 * Configures a member web screen that is also an AdnetWebViewConfig, titled with
 * R.string.title_input_auth_key. Its page is an optional TwnWebResourceRequest loaded on view
 * creation. The header has BACK on the left, acting as BROWSER_BACK, and no right button. Refresh,
 * the login-check call, first-exit push unregistration and the bottom close button are switched
 * off. DOM controls are read from WebAppInfo under INPUT_AUTH_KEY_WEBVIEW, and a non-empty list
 * enables visibility control. Only the request is parcelled, preceded by a presence flag.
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

class InputAuthKeyWebViewConfig(
    val request: TwnWebResourceRequest?
): MemberWebViewConfig, AdnetWebViewConfig {
    override val headerType: WebViewHeaderType
        get() = WebViewHeaderType.Text(R.string.title_input_auth_key)
    /**
     * A new wrapper is built on each read, and a null request passes through unchanged.
     */
    override val initUrl: WebViewInitUrlType
        get() = WebViewInitUrlType.Request(request)
    override val urlLoadTiming: WebViewLoadTiming = WebViewLoadTiming.ON_VIEW_CREATED
    override val leftHeaderButton: WebViewLeftButtonType = WebViewLeftButtonType.BACK
    override val leftHeaderButtonAction: AdnetWebViewLeftButtonAction = AdnetWebViewLeftButtonAction.BROWSER_BACK
    override val rightHeaderButton: WebViewRightButtonType = WebViewRightButtonType.NONE
    override val canPullToRefresh: WebViewRefreshable = WebViewRefreshable.IMPOSSIBLE
    override val shouldCallLoginCheckAPI: Boolean = false
    override val shouldUnregisterFirstExitPush: Boolean = false
    override val shouldShowBottomCloseButton: Boolean = false
    /**
     * Re-queries the WebAppInfo singleton on every access instead of holding a cached list.
     */
    override val deleteDoms: List<DomControl>
        get() = WebAppInfo.getInstance().getDomList(WebViewScreenID.INPUT_AUTH_KEY_WEBVIEW)
    /**
     * Fixed at construction, including reconstruction through CREATOR, so it reflects the list at
     * that moment rather than later reads of deleteDoms. An empty list yields false.
     */
    override val shouldControlWebViewVisibility: Boolean = deleteDoms.isNotEmpty()

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int flag records whether request data follows: 0 for null, and 1 before the
        // request's fields.
        when (request) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                request.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR produces the static field that Android looks up to recreate
     * this Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<InputAuthKeyWebViewConfig> {
        override fun createFromParcel(source: Parcel): InputAuthKeyWebViewConfig {
            // Every nonzero flag is read as present, and TwnWebResourceRequest.CREATOR then
            // consumes the request's data.
            val request = when (source.readInt()) {
                0 -> null
                else -> TwnWebResourceRequest.CREATOR.createFromParcel(source)
            }
            return InputAuthKeyWebViewConfig(request)
        }

        override fun newArray(size: Int): Array<InputAuthKeyWebViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
