/*
 * Gives a parameterless web view config a Parcel form of one int. createFromParcel reads that int,
 * drops it, and builds a fresh instance.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

class OtherWebViewConfig : WebViewConfig {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OtherWebViewConfig> = object : Parcelable.Creator<OtherWebViewConfig> {
            override fun createFromParcel(parcel: Parcel): OtherWebViewConfig {
                // The int is read only to keep any following reads from this parcel aligned.
                parcel.readInt()
                return OtherWebViewConfig()
            }

            override fun newArray(size: Int): Array<OtherWebViewConfig?> = arrayOfNulls(size)
        }
    }
}
