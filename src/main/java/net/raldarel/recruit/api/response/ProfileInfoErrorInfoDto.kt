/*
 * Error entry with a nullable code and message that can travel through an Android Parcel.
 * writeToParcel writes the code and then the message, and CREATOR reads them back in that same
 * order; either may be null.
 */
package net.raldarel.recruit.api.response

import android.os.Parcel
import android.os.Parcelable

data class ProfileInfoErrorInfoDto(
    val code: String?,
    val message: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileInfoErrorInfoDto> {
            override fun createFromParcel(parcel: Parcel) = ProfileInfoErrorInfoDto(
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileInfoErrorInfoDto>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }

    override fun describeContents() = 0
}
