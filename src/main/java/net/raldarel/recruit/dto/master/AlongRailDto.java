/*
 * Master-data record for a rail line at the unit level, passed between Android components as a
 * Parcelable. Through MasterCodeName it exposes the unit code and unit name. The plain line code
 * and name are only kept and carried.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * マスタ項目Dto_沿線マスタクラス
 */
public class AlongRailDto implements Parcelable, MasterCodeName {

    /**
     * Every field stays null until a caller assigns it.
     */
    public AlongRailDto() {

    }

    /** 沿線コード */
    public String alongRailCd = null;

    /** 沿線名 */
    public String alongRailNm = null;

    /** 沿線表示順 */
    public String alongRailOrdr = null;

    /** 沿線単位コード */
    public String alongRailUnitCd = null;

    /** 沿線単位名 */
    public String alongRailUnitNm = null;

    /** 沿線単位表示順 */
    public String alongRailUnitOrdr = null;

    /** 大ｴﾘｱｺｰﾄﾞ */
    public String lAreaCd = null;

    /**
     * The code is the unit code, not alongRailCd, so lists built on MasterCodeName work at unit
     * level.
     */
    @Override
    public String getCode() {
        return alongRailUnitCd;
    }

    @Override
    public String getName() {
        return alongRailUnitNm;
    }


    // region Parcelable implementation.
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seven strings in a fixed order. The Parcel constructor must read them back in
     * exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(alongRailCd);
        parcel.writeString(alongRailNm);
        parcel.writeString(alongRailOrdr);
        parcel.writeString(alongRailUnitCd);
        parcel.writeString(alongRailUnitNm);
        parcel.writeString(alongRailUnitOrdr);
        parcel.writeString(lAreaCd);
    }

    /**
     * Android uses this field to rebuild instances from a Parcel. It must be public static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AlongRailDto> CREATOR = new Parcelable.Creator<AlongRailDto>() {
        public AlongRailDto createFromParcel(Parcel parcel) {
            return new AlongRailDto(parcel);
        }

        public AlongRailDto[] newArray(int size) {
            return new AlongRailDto[size];
        }
    };

    /**
     * コンストラクタ(Parcelable)
     * @param parcel Parcelable
     */
    protected AlongRailDto(Parcel parcel) {

        // Reads follow writeToParcel's order. A null written with writeString comes back as null.
        alongRailCd = parcel.readString();
        alongRailNm = parcel.readString();
        alongRailOrdr = parcel.readString();
        alongRailUnitCd = parcel.readString();
        alongRailUnitNm = parcel.readString();
        alongRailUnitOrdr = parcel.readString();
        lAreaCd = parcel.readString();
    }

    // endregion
}
