/*
 * Profile info result with version, status, optional details and optional errors, made Parcelable
 * by hand. writeToParcel and CREATOR must visit the fields in the same order: two strings, a
 * presence flag and then the details, a presence flag and then a count and each error. A change on
 * one side must be mirrored on the other, or later fields will read shifted data.
 */
package net.raldarel.recruit.api.response

import android.os.Parcel
import android.os.Parcelable

data class ProfileInfoResultDto(
    val apiVersion: String,
    val status: String,
    var resultsInfo: ProfileInfoResultsInfoDto?,
    val errorInfo: List<ProfileInfoErrorInfoDto>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileInfoResultDto> {
            override fun createFromParcel(parcel: Parcel) = ProfileInfoResultDto(
                parcel.readString()!!,
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 -> null
                    else -> ProfileInfoResultsInfoDto.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> mutableListOf<ProfileInfoErrorInfoDto>().also { list ->
                        repeat(parcel.readInt()) { list.add(ProfileInfoErrorInfoDto.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfileInfoResultDto>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiVersion)
        parcel.writeString(status)
        when (resultsInfo) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                resultsInfo?.writeToParcel(parcel, flags)
            }
        }
        when (errorInfo) {
            null -> parcel.writeInt(0)
            else -> {
                // Example: two errors write 1, then 2, then each entry's code and message, four
                // strings in all.
                parcel.writeInt(1)
                errorInfo.let { list ->
                    list.size.let {
                        parcel.writeInt(it)
                        repeat(it) { i ->
                            list[i].writeToParcel(parcel, flags)
                        }
                    }
                }
            }
        }
    }

    override fun describeContents() = 0
}
