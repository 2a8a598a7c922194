/*
 * Holds one record of five string fields and moves it between forms: a JSON string for local
 * storage through getJSONString and getObjectFromString, and an Android Parcel through
 * writeToParcel, the Parcel constructor and CREATOR. Both JSON methods answer null for null input
 * and never throw; failures are logged through LogUtil instead. Empty fields are left out of the
 * JSON, so reading it back turns them into null. equals and hashCode cover the same five fields,
 * so instances can serve as map keys or set members.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.raldarel.recruit.util.LogUtil;

import org.json.JSONObject;

public class LargeAreaUnitDto implements Parcelable{
	public String lAreaUnitCd;
	public String lAreaUnitNm;
	public String lAreaUnitEngNm;
	public String lAreaUnitOrdr;
	public String shainTopDispF;

	/**
	 * All fields start null, which getObjectFromString relies on: keys missing from the JSON
	 * simply leave the field null.
	 */
	public LargeAreaUnitDto() {
		lAreaUnitCd = null;
		lAreaUnitNm = null;
		lAreaUnitEngNm = null;
		lAreaUnitOrdr = null;
		shainTopDispF = null;
	}

	/**
	 * ローカルに保存するデータをJSON文字列に変換して返します。
	 * @return JSON文字列
	 */
	public static String getJSONString(LargeAreaUnitDto dto) {
		// A null DTO gives null rather than "{}", so callers can tell no record from an empty one.
		if(dto == null){
			return null;
		}
		JSONObject jsonObject = new JSONObject();
		try{
			// TextUtils.isEmpty is true for both null and "", so either leaves the key out; a
			// field set to "" therefore comes back as null from getObjectFromString, and the copy
			// no longer equals the original.
			if(!TextUtils.isEmpty(dto.lAreaUnitCd)){
				jsonObject.put("lAreaUnitCd", dto.lAreaUnitCd);
			}
			if(!TextUtils.isEmpty(dto.lAreaUnitNm)){
				jsonObject.put("lAreaUnitNm", dto.lAreaUnitNm);
			}
			if(!TextUtils.isEmpty(dto.lAreaUnitEngNm)){
				jsonObject.put("lAreaUnitEngNm", dto.lAreaUnitEngNm);
			}
			if(!TextUtils.isEmpty(dto.lAreaUnitOrdr)){
				jsonObject.put("lAreaUnitOrdr", dto.lAreaUnitOrdr);
			}
			if(!TextUtils.isEmpty(dto.shainTopDispF)){
				jsonObject.put("shainTopDispF", dto.shainTopDispF);
			}
		}catch(Exception e){
			LogUtil.e("TOWN", "LargeAreaUnitDto#getJSONString:", e);
		}
		// Even after a logged failure the object built so far is returned, so the result is never
		// null for a non-null DTO.
		return jsonObject.toString();
	}

	/**
	 * JSON文字列からDTOを生成して返します。
	 * @param jsonStr JSON文字列
	 * @return DTO
	 */
	public static LargeAreaUnitDto getObjectFromString(String jsonStr) {
		if(jsonStr == null){
			return null;
		}
		// dto stays null if the JSONObject constructor throws on malformed text, so "abc" returns
		// null while "{}" returns a DTO with every field null.
		LargeAreaUnitDto dto = null;
		try{
			JSONObject jsonObject = new JSONObject(jsonStr);
			dto = new LargeAreaUnitDto();
			// isNull is true both for a missing key and for an explicit JSON null; getString turns
			// other values into their string form, so {"lAreaUnitOrdr":3} yields "3".
			if(!jsonObject.isNull("lAreaUnitCd")){
				dto.lAreaUnitCd = jsonObject.getString("lAreaUnitCd");
			}
			if(!jsonObject.isNull("lAreaUnitNm")){
				dto.lAreaUnitNm = jsonObject.getString("lAreaUnitNm");
			}
			if(!jsonObject.isNull("lAreaUnitEngNm")){
				dto.lAreaUnitEngNm = jsonObject.getString("lAreaUnitEngNm");
			}
			if(!jsonObject.isNull("lAreaUnitOrdr")){
				dto.lAreaUnitOrdr = jsonObject.getString("lAreaUnitOrdr");
			}
			if(!jsonObject.isNull("shainTopDispF")){
				dto.shainTopDispF = jsonObject.getString("shainTopDispF");
			}
		}catch(Exception e){
			LogUtil.e("TOWN", "LargeAreaUnitDto#getObjectFromString:", e);
		}
		return dto;
	}

	/**
	 * equalsメソッド
	 * @param o 比較対象
	 * @return true = 等しい false = 等しくない
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		// Comparing exact classes means an instance of a subclass never equals a LargeAreaUnitDto,
		// which keeps equals symmetric.
		if (getClass() != o.getClass()) {
			return false;
		}
		LargeAreaUnitDto dto = null;
		try{
			dto = (LargeAreaUnitDto)o;
		}catch(Exception e){
			LogUtil.e("TOWN", e);
			return false;
		}
		// Each field check treats two nulls as equal and a null against a non-null as different.
		if (this.lAreaUnitCd != null ? !this.lAreaUnitCd.equals(dto.lAreaUnitCd) : dto.lAreaUnitCd != null) {
			return false;
		}
		if (this.lAreaUnitEngNm != null ? !this.lAreaUnitEngNm.equals(dto.lAreaUnitEngNm) : dto.lAreaUnitEngNm != null) {
			return false;
		}
		if (this.lAreaUnitNm != null ? !this.lAreaUnitNm.equals(dto.lAreaUnitNm) : dto.lAreaUnitNm != null) {
			return false;
		}
		if (this.lAreaUnitOrdr != null ? !this.lAreaUnitOrdr.equals(dto.lAreaUnitOrdr) : dto.lAreaUnitOrdr != null) {
			return false;
		}
		if (this.shainTopDispF != null ? !this.shainTopDispF.equals(dto.shainTopDispF) : dto.shainTopDispF != null) {
			return false;
		}
		return true;
	}

	/**
	 * hashCodeメソッド
	 * @return ハッシュコード
	 */
	@Override
	public int hashCode() {
		// Combines the same five fields that equals compares, each null counting as 0, with the
		// multiply-by-31 step; e.g. only lAreaUnitCd = "A" (hash 65) gives 65 × 31^4 = 60028865,
		// and all-null fields give 0.
		int hashCode = 0;
		hashCode = 31 * hashCode + (this.lAreaUnitCd != null ? this.lAreaUnitCd.hashCode() : 0);
		hashCode = 31 * hashCode + (this.lAreaUnitNm != null ? this.lAreaUnitNm.hashCode() : 0);
		hashCode = 31 * hashCode + (this.lAreaUnitEngNm != null ? this.lAreaUnitEngNm.hashCode() : 0);
		hashCode = 31 * hashCode + (this.lAreaUnitOrdr != null ? this.lAreaUnitOrdr.hashCode() : 0);
		hashCode = 31 * hashCode + (this.shainTopDispF != null ? this.shainTopDispF.hashCode() : 0);
		return hashCode;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in the Parcel constructor;
		// Parcel.writeString accepts null, so unset fields come back as null.
		dest.writeString(this.lAreaUnitCd);
		dest.writeString(this.lAreaUnitNm);
		dest.writeString(this.lAreaUnitEngNm);
		dest.writeString(this.lAreaUnitOrdr);
		dest.writeString(this.shainTopDispF);
	}

	protected LargeAreaUnitDto(Parcel in) {
		this.lAreaUnitCd = in.readString();
		this.lAreaUnitNm = in.readString();
		this.lAreaUnitEngNm = in.readString();
		this.lAreaUnitOrdr = in.readString();
		this.shainTopDispF = in.readString();
	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild the DTO, or arrays of it, from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<LargeAreaUnitDto> CREATOR = new Parcelable.Creator<LargeAreaUnitDto>() {
		@Override
		public LargeAreaUnitDto createFromParcel(Parcel source) {
			return new LargeAreaUnitDto(source);
		}

		@Override
		public LargeAreaUnitDto[] newArray(int size) {
			return new LargeAreaUnitDto[size];
		}
	};
}
