/*
 * Holds a profile's name, phone, mail address, birth date and optional address and work fields,
 * and flattens them into an Android Parcel so the object can pass between components.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package net.raldarel.recruit.api.response

import android.os.Parcel
import android.os.Parcelable

data class ProfileInfoResultsInfoDto(
    var kanjiSmi: String,
    var hrgnSmi: String,
    var tel: String,
    var mailAddr: String,
    var brthDtYear: String,
    var brthDtMonth: String,
    var brthDtDay: String,
    var sexCd: String?,
    var zipNo1: String?,
    var zipNo2: String?,
    var addrPfeCd: String?,
    var addrTxt: String?,
    var cntctTime: String?,
    var wrkOkPrdCd: String?,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes all fourteen fields as strings in declaration order. Adding, removing or reordering a
     * field here needs the same change in createFromParcel, or each later value lands in the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(kanjiSmi)
            writeString(hrgnSmi)
            writeString(tel)
            writeString(mailAddr)
            writeString(brthDtYear)
            writeString(brthDtMonth)
            writeString(brthDtDay)
            writeString(sexCd)
            writeString(zipNo1)
            writeString(zipNo2)
            writeString(addrPfeCd)
            writeString(addrTxt)
            writeString(cntctTime)
            writeString(wrkOkPrdCd)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileInfoResultsInfoDto> {
        override fun createFromParcel(parcel: Parcel): ProfileInfoResultsInfoDto {
            // The first seven reads use !!, so a parcel holding null for any of them throws
            // NullPointerException. The last seven stay nullable.
            return ProfileInfoResultsInfoDto(
                kanjiSmi=parcel.readString()!!,
                hrgnSmi=parcel.readString()!!,
                tel=parcel.readString()!!,
                mailAddr=parcel.readString()!!,
                brthDtYear=parcel.readString()!!,
                brthDtMonth=parcel.readString()!!,
                brthDtDay=parcel.readString()!!,
                sexCd=parcel.readString(),
                zipNo1=parcel.readString(),
                zipNo2=parcel.readString(),
                addrPfeCd=parcel.readString(),
                addrTxt=parcel.readString(),
                cntctTime=parcel.readString(),
                wrkOkPrdCd=parcel.readString(),
            )
        }


        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProfileInfoResultsInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
