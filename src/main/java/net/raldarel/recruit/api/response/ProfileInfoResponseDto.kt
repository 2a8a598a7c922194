/*
 * Parcelable wrapper around one ProfileInfoResultDto. It writes no marker of its own, so its
 * parcel data is exactly that of the wrapped result, and CREATOR passes the same parcel straight
 * to the result's reader.
 */
package net.raldarel.recruit.api.response

import android.os.Parcel
import android.os.Parcelable

data class ProfileInfoResponseDto(
    val results: ProfileInfoResultDto,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileInfoResponseDto> {
            override fun createFromParcel(parcel: Parcel) = ProfileInfoResponseDto(
                ProfileInfoResultDto.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileInfoResponseDto>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        results.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0
}
