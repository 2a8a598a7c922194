/*
 * Makes the single shared config object parcelable, writing one int that the creator reads back
 * and discards before returning that same object.
 */
package net.raldarel.recruit.main.webview.config

import android.os.Parcel
import android.os.Parcelable

object MyJobViewConfig : WebViewConfig {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MyJobViewConfig> {
        override fun createFromParcel(parcel: Parcel): MyJobViewConfig {
            // Consumes the int so later reads stay aligned with what writeToParcel wrote.
            parcel.readInt()
            return MyJobViewConfig
        }

        override fun newArray(size: Int): Array<MyJobViewConfig?> = arrayOfNulls(size)
    }
}
