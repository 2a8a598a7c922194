/*
 * Carries an apply target's rqmtId and an optional tracking key as a WebViewConfig that Android
 * can write to and rebuild from a Parcel.
 */
package net.raldarel.recruit.main.webview.router

import android.os.Parcel
import android.os.Parcelable

import net.raldarel.recruit.main.webview.config.WebViewConfig

data class ApplyViewConfig(
    val rqmtId: String,
    val viewJobTrackingKey: String?
) : WebViewConfig {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rqmtId)
        parcel.writeString(viewJobTrackingKey)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplyViewConfig> {
        override fun createFromParcel(parcel: Parcel): ApplyViewConfig {
            // Reads come in the same order as writeToParcel writes them, rqmtId first; the !!
            // throws if the first string read is null.
            return ApplyViewConfig(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<ApplyViewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
