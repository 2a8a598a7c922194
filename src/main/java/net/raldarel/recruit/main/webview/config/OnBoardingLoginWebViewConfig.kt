/*
 * Carries two optional flags for a login web view through a Parcel. Each nullable Boolean becomes
 * a presence int (0 for null, 1 otherwise), followed by a 0/1 value only when present.
 * writeToParcel and createFromParcel must handle isRlsMvAfter first, then isAccessDenied.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

class OnBoardingLoginWebViewConfig(
        val isRlsMvAfter: Boolean?,
        val isAccessDenied: Boolean?,
) : WebViewConfig  {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (isRlsMvAfter == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isRlsMvAfter) 1 else 0)
            }
            if (isAccessDenied == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAccessDenied) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnBoardingLoginWebViewConfig> {
            override fun createFromParcel(parcel: Parcel): OnBoardingLoginWebViewConfig {
                return parcel.run {
                    // Named arguments are evaluated in written order, so the readInt calls follow
                    // the parcel layout; e.g. ints 1,0,0 yield isRlsMvAfter=false and
                    // isAccessDenied=null.
                    OnBoardingLoginWebViewConfig(
                            isRlsMvAfter = if (readInt() == 0) null else (readInt() != 0),
                            isAccessDenied = if (readInt() == 0) null else (readInt() != 0),
                    )
                }
            }

            override fun newArray(size: Int): Array<OnBoardingLoginWebViewConfig?> = arrayOfNulls(size)
        }
    }
}
