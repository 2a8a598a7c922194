/*
 * Large-area master record that moves between components in two ways: as a JSON string through the
 * static getJSONString and getObjectFromString pair, and as a Parcelable. equals and hashCode
 * cover all eight fields.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.raldarel.recruit.util.LogUtil;

import org.json.JSONObject;

/**
 * マスタ項目Dto_大エリアマスタクラス
 */
public class LargeAreaDto implements Parcelable {

    /**
     * コンストラクタ
     */
    public LargeAreaDto() {
    }

    /** 大エリアコード */
    public String lAreaCd = null;

    /** 大エリア名 */
    public String lAreaNm = null;

    /** 大エリア単位コード */
    public String lAreaUnitCd = null;

    /** 英語表記 */
    public String lAreaEngNm = null;

    /** 社員TOP表示フラグ */
    public String shainTopDispF = null;

    /** 大エリア表示順 */
    public String lAreaOrdr = null;

    /** 下位エリア略記表示フラグ */
    public String lwrRankAreaAbbrF = null;

    /**
     * Serialized, parcelled and compared like the other fields.
     */
    public String hrgnLAreaNm = null;

    // region Json変換

    /**
     * LargeAreaDtoをJSON文字列に変換.
     * @param inDto : 変換元LargeAreaDto
     * @return JSON文字列
     */
    public static String getJSONString(LargeAreaDto inDto) {
        // A null DTO gives a null string rather than an empty JSON object.
        if (inDto == null) {
            return null;
        }
        JSONObject jsonObj = new JSONObject();
        try {
            // Null and empty fields are left out of the JSON. After a round trip through
            // getObjectFromString, an empty string therefore comes back as null.
            if (!TextUtils.isEmpty(inDto.lAreaCd)) jsonObj.put("lAreaCd", inDto.lAreaCd);
            if (!TextUtils.isEmpty(inDto.lAreaNm)) jsonObj.put("lAreaNm", inDto.lAreaNm);
            if (!TextUtils.isEmpty(inDto.lAreaUnitCd)) jsonObj.put("lAreaUnitCd", inDto.lAreaUnitCd);
            if (!TextUtils.isEmpty(inDto.lAreaEngNm)) jsonObj.put("lAreaEngNm", inDto.lAreaEngNm);
            if (!TextUtils.isEmpty(inDto.shainTopDispF)) jsonObj.put("shainTopDispF", inDto.shainTopDispF);
            if (!TextUtils.isEmpty(inDto.lAreaOrdr)) jsonObj.put("lAreaOrdr", inDto.lAreaOrdr);
            if (!TextUtils.isEmpty(inDto.lwrRankAreaAbbrF)) jsonObj.put("lwrRankAreaAbbrF", inDto.lwrRankAreaAbbrF);
            if (!TextUtils.isEmpty(inDto.hrgnLAreaNm)) jsonObj.put("hrgnLAreaNm", inDto.hrgnLAreaNm);
        } catch (Exception e) {
            // On failure the JSON built so far is still returned, so the string can be missing
            // later fields.
            LogUtil.e("TOWN", "LargeAreaDto#getJSONString:", e);
        }
        return jsonObj.toString();
    }

    /**
     * JSON文字列からLargeAreaDtoへ変換.
     * @param inDataStr :JSON文字列
     * @return 変換後のLargeAreaDto
     */
    public static LargeAreaDto getObjectFromString(String inDataStr) {
        // Null input gives null. Any other input that is not valid JSON also ends as null, because
        // the DTO is only created after parsing succeeds.
        if (inDataStr == null) {
            return null;
        }

        LargeAreaDto largeAreaDto = null;
        try {
            final JSONObject jsonObj = new JSONObject(inDataStr);
            largeAreaDto = new LargeAreaDto();
            // isNull is true for a missing key and for a JSON null, so such fields stay null.
            // getString turns non-string values into text; for example {"lAreaOrdr": 3} gives
            // lAreaOrdr "3".
            if (!jsonObj.isNull("lAreaCd")) largeAreaDto.lAreaCd = jsonObj.getString("lAreaCd");
            if (!jsonObj.isNull("lAreaNm")) largeAreaDto.lAreaNm = jsonObj.getString("lAreaNm");
            if (!jsonObj.isNull("lAreaUnitCd")) largeAreaDto.lAreaUnitCd = jsonObj.getString("lAreaUnitCd");
            if (!jsonObj.isNull("lAreaEngNm")) largeAreaDto.lAreaEngNm = jsonObj.getString("lAreaEngNm");
            if (!jsonObj.isNull("shainTopDispF")) largeAreaDto.shainTopDispF = jsonObj.getString("shainTopDispF");
            if (!jsonObj.isNull("lAreaOrdr")) largeAreaDto.lAreaOrdr = jsonObj.getString("lAreaOrdr");
            if (!jsonObj.isNull("lwrRankAreaAbbrF")) largeAreaDto.lwrRankAreaAbbrF = jsonObj.getString("lwrRankAreaAbbrF");
            if (!jsonObj.isNull("hrgnLAreaNm")) largeAreaDto.hrgnLAreaNm = jsonObj.getString("hrgnLAreaNm");
        } catch (Exception e) {
            // If an error happens after the DTO is created, the partly filled DTO is still
            // returned.
            LogUtil.e("TOWN", "LargeAreaDto#getObjectFromString:", e);
        }
        return largeAreaDto;
    }

    // endregion

    // region ::Parcelable実装

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Eight strings are written in declaration order. The Parcel constructor must read them back
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(lAreaCd);
        parcel.writeString(lAreaNm);
        parcel.writeString(lAreaUnitCd);
        parcel.writeString(lAreaEngNm);
        parcel.writeString(shainTopDispF);
        parcel.writeString(lAreaOrdr);
        parcel.writeString(lwrRankAreaAbbrF);
        parcel.writeString(hrgnLAreaNm);
    }

    /**
     * Android needs this public static field named CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<LargeAreaDto> CREATOR = new Parcelable.Creator<LargeAreaDto>() {
        public LargeAreaDto createFromParcel(Parcel parcel) {
            return new LargeAreaDto(parcel);
        }

        public LargeAreaDto[] newArray(int size) {
            return new LargeAreaDto[size];
        }
    };

    /**
     * コンストラクタ(Parcelable)
     * @param parcel Parcelable
     */
    protected LargeAreaDto(Parcel parcel) {

        // Matches writeToParcel field by field.
        lAreaCd = parcel.readString();
        lAreaNm = parcel.readString();
        lAreaUnitCd = parcel.readString();
        lAreaEngNm = parcel.readString();
        shainTopDispF = parcel.readString();
        lAreaOrdr = parcel.readString();
        lwrRankAreaAbbrF = parcel.readString();
        hrgnLAreaNm = parcel.readString();
    }

    // endregion

    // region ::equals/hasCode overide.
    @Override
    public boolean equals(Object o) {

        // The exact-class check means a subclass instance never equals a LargeAreaDto.
        if (this == o) return true;
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;

        LargeAreaDto dto;
        try {
            dto = (LargeAreaDto) o;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            return false;
        }


        // The fields are compared in a different order than hashCode folds them, but both cover
        // the same eight fields, so equal objects still hash alike.
        if (!(hrgnLAreaNm != null ? hrgnLAreaNm.equals(dto.hrgnLAreaNm) : dto.hrgnLAreaNm == null)) {
            return false;
        }

        if (!(lAreaCd != null ? lAreaCd.equals(dto.lAreaCd) : dto.lAreaCd == null)) {
            return false;
        }

        if (!(lAreaEngNm != null ? lAreaEngNm.equals(dto.lAreaEngNm) : dto.lAreaEngNm == null)) {
            return false;
        }

        if (!(lAreaNm != null ? lAreaNm.equals(dto.lAreaNm) : dto.lAreaNm == null)) {
            return false;
        }

        if (!(lAreaOrdr != null ? lAreaOrdr.equals(dto.lAreaOrdr) : dto.lAreaOrdr == null)) {
            return false;
        }

        if (!(lAreaUnitCd != null ? lAreaUnitCd.equals(dto.lAreaUnitCd) : dto.lAreaUnitCd == null)) {
            return false;
        }

        if (!(lwrRankAreaAbbrF != null ? lwrRankAreaAbbrF.equals(dto.lwrRankAreaAbbrF) : dto.lwrRankAreaAbbrF == null)) {
            return false;
        }

        return (shainTopDispF != null ? shainTopDispF.equals(dto.shainTopDispF) : dto.shainTopDispF == null);

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with null as 0. For example, only lAreaCd set to "1" (hash
        // 49) gives 49 × 31^7.
        int result = lAreaCd != null ? lAreaCd.hashCode() : 0;
        result = 31 * result + (lAreaNm != null ? lAreaNm.hashCode() : 0);
        result = 31 * result + (lAreaUnitCd != null ? lAreaUnitCd.hashCode() : 0);
        result = 31 * result + (lAreaEngNm != null ? lAreaEngNm.hashCode() : 0);
        result = 31 * result + (shainTopDispF != null ? shainTopDispF.hashCode() : 0);
        result = 31 * result + (lAreaOrdr != null ? lAreaOrdr.hashCode() : 0);
        result = 31 * result + (lwrRankAreaAbbrF != null ? lwrRankAreaAbbrF.hashCode() : 0);
        result = 31 * result + (hrgnLAreaNm != null ? hrgnLAreaNm.hashCode() : 0);
        return result;
    }
    // endregion
}
