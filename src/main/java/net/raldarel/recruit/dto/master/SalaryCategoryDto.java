/*
 * Holds one salary-category record as eight nullable strings and moves it between three forms:
 * JSON text (getJSONString and getObjectFromString), an Android Parcel (writeToParcel, the Parcel
 * constructor and CREATOR), and value comparison (equals and hashCode over all eight fields). JSON
 * keys match the field names exactly, so a record written by getJSONString reads back through
 * getObjectFromString, except that empty strings come back as null. Errors inside either JSON
 * method are logged under the "TOWN" tag rather than thrown.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.raldarel.recruit.util.LogUtil;

import org.json.JSONObject;

/**
 * 給料カテゴリ情報DTOクラス
 */
public class SalaryCategoryDto implements Parcelable {

	public String indexNum = null;
	/** 給料カテゴリコード */
	public String salCtgryCd = null;
	/** 給料レンジコード */
	public String salRngCd = null;
	/** 下限給料 */
	public String cndMnyMin = null;
	/** 上限給料 */
	public String cndMnyMax = null;
	/** 絞込用給料表示名 */
	public String dispCndMnyNm = null;
	/** 給料カテゴリ表示順 */
	public String salCtgryMnyOrdr = null;
	/** 給料カテゴリ名 */
	public String salCtgryNm = null;


	public SalaryCategoryDto(){
	}


	/**
	 * Returns null for a null dto. Otherwise it returns a JSON object text holding only the fields
	 * that are neither null nor empty, so a dto whose fields are all null or "" yields "{}".
	 */
	public static String getJSONString(SalaryCategoryDto dto) {
		if (null == dto) {
			return null;
		}
		//JSONObject作成
		JSONObject jsonObject = new JSONObject();

		try {
			if (!TextUtils.isEmpty(dto.indexNum)) jsonObject.put("indexNum", dto.indexNum);
			if (!TextUtils.isEmpty(dto.salCtgryCd)) jsonObject.put("salCtgryCd", dto.salCtgryCd);
			if (!TextUtils.isEmpty(dto.salRngCd)) jsonObject.put("salRngCd", dto.salRngCd);
			if (!TextUtils.isEmpty(dto.cndMnyMin)) jsonObject.put("cndMnyMin", dto.cndMnyMin);
			if (!TextUtils.isEmpty(dto.cndMnyMax)) jsonObject.put("cndMnyMax", dto.cndMnyMax);
			if (!TextUtils.isEmpty(dto.dispCndMnyNm)) jsonObject.put("dispCndMnyNm", dto.dispCndMnyNm);
			if (!TextUtils.isEmpty(dto.salCtgryMnyOrdr)) jsonObject.put("salCtgryMnyOrdr", dto.salCtgryMnyOrdr);
			if (!TextUtils.isEmpty(dto.salCtgryNm)) jsonObject.put("salCtgryNm", dto.salCtgryNm);

		} catch (Exception e) {
			LogUtil.e("TOWN", "SalaryCategoryDto#getJSONString:", e);
		}
		//JSONObjectからString作成
		return jsonObject.toString();
	}


	/**
	 * Returns null for null input. Text that is not a JSON object is logged and also yields null,
	 * because obj is only created after parsing succeeds.
	 */
	public static SalaryCategoryDto getObjectFromString(String dataStr) {
		if (null == dataStr) {
			return null;
		}
		SalaryCategoryDto obj = null;
		//JSONObjectパース
		try {
			JSONObject jsonObject = new JSONObject(dataStr);
			obj = new SalaryCategoryDto();
			// isNull is true both for a missing key and for an explicit JSON null, and either
			// leaves the field null. For example, a dto with cndMnyMin "" is written without that
			// key and reads back with cndMnyMin null, so it no longer equals the original.
			if (!jsonObject.isNull("indexNum")) obj.indexNum = jsonObject.getString("indexNum");
			if (!jsonObject.isNull("salCtgryCd")) obj.salCtgryCd = jsonObject.getString("salCtgryCd");
			if (!jsonObject.isNull("salRngCd")) obj.salRngCd = jsonObject.getString("salRngCd");
			if (!jsonObject.isNull("cndMnyMin")) obj.cndMnyMin = jsonObject.getString("cndMnyMin");
			if (!jsonObject.isNull("cndMnyMax")) obj.cndMnyMax = jsonObject.getString("cndMnyMax");
			if (!jsonObject.isNull("dispCndMnyNm")) obj.dispCndMnyNm = jsonObject.getString("dispCndMnyNm");
			if (!jsonObject.isNull("salCtgryMnyOrdr")) obj.salCtgryMnyOrdr = jsonObject.getString("salCtgryMnyOrdr");
			if (!jsonObject.isNull("salCtgryNm")) obj.salCtgryNm = jsonObject.getString("salCtgryNm");

		} catch (Exception e) {
			LogUtil.e("TOWN", "SalaryCategoryDto#getObjectFromString:", e);
		}
		return obj;
	}


	/**
	 * Value equality over all eight fields, where two nulls count as equal. The getClass test
	 * makes a subclass instance unequal to a SalaryCategoryDto even when every field matches.
	 */
	@Override
    public boolean equals(Object o) {
	    if (this == o) return true;
	    if (o == null) return false;
        if (getClass() != o.getClass()) return false;
	    SalaryCategoryDto data;
	    try {
		    data = (SalaryCategoryDto) o;
	    } catch (Exception e) {
		    LogUtil.e("TOWN", e);
		    return false;
	    }

	    // Each clause is true when the field is null on both sides or the two strings are equal;
	    // the first mismatch ends the chain.
	    return !(null != cndMnyMax ? !cndMnyMax.equals(data.cndMnyMax) : data.cndMnyMax != null)
			    && !(null != cndMnyMin ? !cndMnyMin.equals(data.cndMnyMin) : data.cndMnyMin != null)
			    && !(null != dispCndMnyNm ? !dispCndMnyNm.equals(data.dispCndMnyNm) : data.dispCndMnyNm != null)
			    && !(null != indexNum ? !indexNum.equals(data.indexNum) : data.indexNum != null)
			    && !(null != salCtgryCd ? !salCtgryCd.equals(data.salCtgryCd) : data.salCtgryCd != null)
			    && !(null != salCtgryMnyOrdr ? !salCtgryMnyOrdr.equals(data.salCtgryMnyOrdr) : data.salCtgryMnyOrdr != null)
			    && !(null != salCtgryNm ? !salCtgryNm.equals(data.salCtgryNm) : data.salCtgryNm != null)
			    && !(null != salRngCd ? !salRngCd.equals(data.salRngCd) : data.salRngCd != null);
    }

	/**
	 * Folds the same eight fields as equals with the multiplier 31, counting null as 0, so equal
	 * dtos always get equal hashes. A dto with every field null hashes to 0.
	 */
	@Override
    public int hashCode() {
	    int result = indexNum != null ? indexNum.hashCode() : 0;
	    result = 31 * result + (salCtgryCd != null ? salCtgryCd.hashCode() : 0);
	    result = 31 * result + (salRngCd != null ? salRngCd.hashCode() : 0);
	    result = 31 * result + (cndMnyMin != null ? cndMnyMin.hashCode() : 0);
	    result = 31 * result + (cndMnyMax != null ? cndMnyMax.hashCode() : 0);
	    result = 31 * result + (dispCndMnyNm != null ? dispCndMnyNm.hashCode() : 0);
	    result = 31 * result + (salCtgryMnyOrdr != null ? salCtgryMnyOrdr.hashCode() : 0);
	    result = 31 * result + (salCtgryNm != null ? salCtgryNm.hashCode() : 0);
	    return result;
    }

	/* Parcelable実装 START */
	@Override
    public int describeContents() {
	    return 0;
    }

	/**
	 * Writes the eight fields in a fixed order that the Parcel constructor reads back one for one.
	 * Adding, removing or reordering a field on one side only shifts every later value into the
	 * wrong field.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
	    dest.writeString(this.indexNum);
	    dest.writeString(this.salCtgryCd);
	    dest.writeString(this.salRngCd);
	    dest.writeString(this.cndMnyMin);
	    dest.writeString(this.cndMnyMax);
	    dest.writeString(this.dispCndMnyNm);
	    dest.writeString(this.salCtgryMnyOrdr);
	    dest.writeString(this.salCtgryNm);
    }

    protected SalaryCategoryDto(Parcel in) {
	    this.indexNum = in.readString();
	    this.salCtgryCd = in.readString();
	    this.salRngCd = in.readString();
	    this.cndMnyMin = in.readString();
	    this.cndMnyMax = in.readString();
	    this.dispCndMnyNm = in.readString();
	    this.salCtgryMnyOrdr = in.readString();
	    this.salCtgryNm = in.readString();
    }

    /**
     * Android rebuilds single instances and arrays from a Parcel through this creator, which
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<SalaryCategoryDto> CREATOR = new Creator<SalaryCategoryDto>() {
	    @Override
	    public SalaryCategoryDto createFromParcel(Parcel source) {
		    return new SalaryCategoryDto(source);
	    }

	    @Override
	    public SalaryCategoryDto[] newArray(int size) {
		    return new SalaryCategoryDto[size];
	    }
    };

	/* Parcelable実装 END */

}
