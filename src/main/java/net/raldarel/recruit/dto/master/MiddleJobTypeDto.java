/*
 * Holds one record of six string fields and converts lists of them to and from a JSON array string
 * for local storage, and single records to and from an Android Parcel. getJSONString writes one
 * object per list element, leaving out null or empty fields, and getListFromString reads such an
 * array back into a new ArrayList. Both answer null for null input; other failures are logged
 * through LogUtil and never thrown. mJbTypeCd and mJbTypeNm supply the MasterCodeName code and
 * name.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import net.raldarel.recruit.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class MiddleJobTypeDto implements Parcelable,MasterCodeName {
	public String indexNum;
	public String mJbTypeCd;
	public String mJbTypeNm;
	public String mJbTypeOrdr;
	public String lJbTypeCd;
	public String mJbTypeNmHrgn;

	public MiddleJobTypeDto() {
		indexNum = null;
		mJbTypeCd = null;
		mJbTypeNm = null;
		mJbTypeOrdr = null;
		lJbTypeCd = null;
		mJbTypeNmHrgn = null;
	}

	/**
	 * ローカルに保存するデータをJSON文字列に変換して返します。
	 * @return JSON文字列
	 */
	public static String getJSONString(ArrayList<MiddleJobTypeDto> dtoList) {
		// A null list gives null, while an empty list gives "[]".
		if(dtoList == null){
			return null;
		}
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = null;
		// Every element adds exactly one object, so output positions match list positions; a null
		// element makes the first field access throw inside the try, which is logged and leaves an
		// empty object {} at that position.
		for(MiddleJobTypeDto dto : dtoList){
			jsonObject = new JSONObject();
			try{
				// Null and "" fields are both omitted, so after a round trip an empty string reads
				// back as null.
				if(!TextUtils.isEmpty(dto.indexNum)){
					jsonObject.put("indexNum", dto.indexNum);
				}
				if(!TextUtils.isEmpty(dto.mJbTypeCd)){
					jsonObject.put("mJbTypeCd", dto.mJbTypeCd);
				}
				if(!TextUtils.isEmpty(dto.mJbTypeNm)){
					jsonObject.put("mJbTypeNm", dto.mJbTypeNm);
				}
				if(!TextUtils.isEmpty(dto.mJbTypeOrdr)){
					jsonObject.put("mJbTypeOrdr", dto.mJbTypeOrdr);
				}
				if(!TextUtils.isEmpty(dto.lJbTypeCd)){
					jsonObject.put("lJbTypeCd", dto.lJbTypeCd);
				}
				if(!TextUtils.isEmpty(dto.mJbTypeNmHrgn)){
					jsonObject.put("mJbTypeNmHrgn", dto.mJbTypeNmHrgn);
				}
			}catch(Exception e){
				LogUtil.e("TOWN", e);
			}
			jsonArray.put(jsonObject);
		}
		return jsonArray.toString();
	}

	/**
	 * JSON文字列からDTOのリストを生成して返します。
	 * @param jsonStr JSON文字列
	 * @return DTOのリスト
	 */
	public static ArrayList<MiddleJobTypeDto> getListFromString(String jsonStr) {
		if(jsonStr == null){
			return null;
		}
		// The list is created before parsing, so malformed text returns an empty list rather than
		// null.
		ArrayList<MiddleJobTypeDto> dtoList = new ArrayList<MiddleJobTypeDto>();
		try{
			JSONArray jsonArray = new JSONArray(jsonStr);
			MiddleJobTypeDto dto = null;
			// A failure inside the loop stops it but keeps the records already added; e.g. for
			// [{"mJbTypeCd":"a"},{"mJbTypeCd":"b"},5] getJSONObject throws at index 2 and two DTOs
			// are returned.
			for(int index = 0; index < jsonArray.length(); index++){
				dto = new MiddleJobTypeDto();
				// isNull covers both a missing key and a JSON null, leaving the field null from
				// the constructor; other values come back through getString as strings.
				if(!jsonArray.getJSONObject(index).isNull("indexNum")){
					dto.indexNum = jsonArray.getJSONObject(index).getString("indexNum");
				}
				if(!jsonArray.getJSONObject(index).isNull("mJbTypeCd")){
					dto.mJbTypeCd = jsonArray.getJSONObject(index).getString("mJbTypeCd");
				}
				if(!jsonArray.getJSONObject(index).isNull("mJbTypeNm")){
					dto.mJbTypeNm = jsonArray.getJSONObject(index).getString("mJbTypeNm");
				}
				if(!jsonArray.getJSONObject(index).isNull("mJbTypeOrdr")){
					dto.mJbTypeOrdr = jsonArray.getJSONObject(index).getString("mJbTypeOrdr");
				}
				if(!jsonArray.getJSONObject(index).isNull("lJbTypeCd")){
					dto.lJbTypeCd = jsonArray.getJSONObject(index).getString("lJbTypeCd");
				}
				if(!jsonArray.getJSONObject(index).isNull("mJbTypeNmHrgn")){
					dto.mJbTypeNmHrgn = jsonArray.getJSONObject(index).getString("mJbTypeNmHrgn");
				}
				dtoList.add(dto);
			}
		}catch(Exception e){
			LogUtil.e("TOWN", e);
		}
		return dtoList;
	}

	@Override
	public String getCode() {
		return mJbTypeCd;
	}

	@Override
	public String getName() {
		return mJbTypeNm;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order must match the Parcel constructor below, one writeString per field; null
		// fields are written as null and read back as null.
		dest.writeString(this.indexNum);
		dest.writeString(this.mJbTypeCd);
		dest.writeString(this.mJbTypeNm);
		dest.writeString(this.mJbTypeOrdr);
		dest.writeString(this.lJbTypeCd);
		dest.writeString(this.mJbTypeNmHrgn);
	}

	protected MiddleJobTypeDto(Parcel in) {
		this.indexNum = in.readString();
		this.mJbTypeCd = in.readString();
		this.mJbTypeNm = in.readString();
		this.mJbTypeOrdr = in.readString();
		this.lJbTypeCd = in.readString();
		this.mJbTypeNmHrgn = in.readString();
	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild MiddleJobTypeDto objects and
	 * arrays from a Parcel.
	 */
	public static final Parcelable.Creator<MiddleJobTypeDto> CREATOR = new Parcelable.Creator<MiddleJobTypeDto>() {
		@Override
		public MiddleJobTypeDto createFromParcel(Parcel source) {
			return new MiddleJobTypeDto(source);
		}

		@Override
		public MiddleJobTypeDto[] newArray(int size) {
			return new MiddleJobTypeDto[size];
		}
	};
}
