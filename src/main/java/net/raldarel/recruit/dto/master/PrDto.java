/*
 * Holds one record of twelve string fields and converts lists of them to and from a JSON array
 * string for local storage, and single records to and from an Android Parcel. getJSONString and
 * getListFromString form a pair: the writer emits one object per element and drops null or empty
 * fields, and the reader restores each object into a new PrDto, leaving absent keys null. Null
 * input to either gives null, and no failure reaches the caller; each is logged through LogUtil.
 * prfCd and prfNm serve as the MasterCodeName code and name.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import net.raldarel.recruit.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrDto implements Parcelable,MasterCodeName {
	public String indexNum;
	public String prfCd;
	public String prfNm;
	public String prfAbbr;
	public String prfOrdr;
	public String easySrchDispF;
	public String easySrchOrdr;
	public String shainEasySrchDispF;
	public String shainEasySrchOrdr;
	public String lPrfCd;
	public String lPrfNm;
	public String prfNmHrgn;

	/**
	 * lPrfCd and lPrfNm are not assigned here, but as Java object fields they also start null.
	 */
	public PrDto() {
		indexNum = null;
		prfCd = null;
		prfNm = null;
		prfAbbr = null;
		prfOrdr = null;
		easySrchDispF = null;
		easySrchOrdr = null;
		shainEasySrchDispF = null;
		shainEasySrchOrdr = null;
		prfNmHrgn = null;
	}

	/**
	 * ローカルに保存するデータをJSON文字列に変換して返します。
	 * @return JSON文字列
	 */
	public static String getJSONString(ArrayList<PrDto> dtoList) {
		// A null list gives null; an empty list gives "[]".
		if(dtoList == null){
			return null;
		}
		JSONArray jsonArray = new JSONArray();
		JSONObject jsonObject = null;
		// One object is added per element even when filling it fails, so the array has as many
		// entries as the list; a null element throws at the first field access, is logged, and
		// becomes {}.
		for(PrDto dto : dtoList){
			jsonObject = new JSONObject();
			try{
				// Each check drops both null and "", so a field holding "" is read back as null by
				// getListFromString.
				if(!TextUtils.isEmpty(dto.indexNum)){
					jsonObject.put("indexNum", dto.indexNum);
				}
				if(!TextUtils.isEmpty(dto.prfCd)){
					jsonObject.put("prfCd", dto.prfCd);
				}
				if(!TextUtils.isEmpty(dto.prfNm)){
					jsonObject.put("prfNm", dto.prfNm);
				}
				if(!TextUtils.isEmpty(dto.prfAbbr)){
					jsonObject.put("prfAbbr", dto.prfAbbr);
				}
				if(!TextUtils.isEmpty(dto.prfOrdr)){
					jsonObject.put("prfOrdr", dto.prfOrdr);
				}
				if(!TextUtils.isEmpty(dto.easySrchDispF)){
					jsonObject.put("easySrchDispF", dto.easySrchDispF);
				}
				if(!TextUtils.isEmpty(dto.easySrchOrdr)){
					jsonObject.put("easySrchOrdr", dto.easySrchOrdr);
				}
				if(!TextUtils.isEmpty(dto.shainEasySrchDispF)){
					jsonObject.put("shainEasySrchDispF", dto.shainEasySrchDispF);
				}
				if(!TextUtils.isEmpty(dto.shainEasySrchOrdr)){
					jsonObject.put("shainEasySrchOrdr", dto.shainEasySrchOrdr);
				}
				if(!TextUtils.isEmpty(dto.lPrfCd)){
					jsonObject.put("lPrfCd", dto.lPrfCd);
				}
				if(!TextUtils.isEmpty(dto.lPrfNm)){
					jsonObject.put("lPrfNm", dto.lPrfNm);
				}
				if(!TextUtils.isEmpty(dto.prfNmHrgn)){
					jsonObject.put("prfNmHrgn", dto.prfNmHrgn);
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
	public static ArrayList<PrDto> getListFromString(String jsonStr) {
		if(jsonStr == null){
			return null;
		}
		// Created before parsing so that malformed text gives an empty list rather than null.
		ArrayList<PrDto> dtoList = new ArrayList<PrDto>();
		try{
			JSONArray jsonArray = new JSONArray(jsonStr);
			PrDto dto = null;
			// If an element is not an object, getJSONObject throws and the loop ends, keeping the
			// records already added; e.g. [{"prfCd":"01"},"x"] yields one PrDto.
			for(int index = 0; index < jsonArray.length(); index++){
				dto = new PrDto();
				// isNull is true for a missing key and for an explicit JSON null, so either leaves
				// the field at its constructor value of null; other values come through getString
				// as strings, e.g. {"prfOrdr":1} gives "1".
				if(!jsonArray.getJSONObject(index).isNull("indexNum")){
					dto.indexNum = jsonArray.getJSONObject(index).getString("indexNum");
				}
				if(!jsonArray.getJSONObject(index).isNull("prfCd")){
					dto.prfCd = jsonArray.getJSONObject(index).getString("prfCd");
				}
				if(!jsonArray.getJSONObject(index).isNull("prfNm")){
					dto.prfNm = jsonArray.getJSONObject(index).getString("prfNm");
				}
				if(!jsonArray.getJSONObject(index).isNull("prfAbbr")){
					dto.prfAbbr = jsonArray.getJSONObject(index).getString("prfAbbr");
				}
				if(!jsonArray.getJSONObject(index).isNull("prfOrdr")){
					dto.prfOrdr = jsonArray.getJSONObject(index).getString("prfOrdr");
				}
				if(!jsonArray.getJSONObject(index).isNull("easySrchDispF")){
					dto.easySrchDispF = jsonArray.getJSONObject(index).getString("easySrchDispF");
				}
				if(!jsonArray.getJSONObject(index).isNull("easySrchOrdr")){
					dto.easySrchOrdr = jsonArray.getJSONObject(index).getString("easySrchOrdr");
				}
				if(!jsonArray.getJSONObject(index).isNull("shainEasySrchDispF")){
					dto.shainEasySrchDispF = jsonArray.getJSONObject(index).getString("shainEasySrchDispF");
				}
				if(!jsonArray.getJSONObject(index).isNull("shainEasySrchOrdr")){
					dto.shainEasySrchOrdr = jsonArray.getJSONObject(index).getString("shainEasySrchOrdr");
				}
				if(!jsonArray.getJSONObject(index).isNull("lPrfCd")){
					dto.lPrfCd = jsonArray.getJSONObject(index).getString("lPrfCd");
				}
				if(!jsonArray.getJSONObject(index).isNull("lPrfNm")){
					dto.lPrfNm = jsonArray.getJSONObject(index).getString("lPrfNm");
				}
				if(!jsonArray.getJSONObject(index).isNull("prfNmHrgn")){
					dto.prfNmHrgn = jsonArray.getJSONObject(index).getString("prfNmHrgn");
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
		// The code comes from prfCd, and the name below comes from prfNm.
		return prfCd;
	}

	@Override
	public String getName() {
		// Returns prfNm, the name of the prefecture whose code getCode returns.
		return prfNm;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are set.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The twelve writes must stay in the same order as the twelve reads in the Parcel
		// constructor; a new field has to go at the same position in both.
		dest.writeString(this.indexNum);
		dest.writeString(this.prfCd);
		dest.writeString(this.prfNm);
		dest.writeString(this.prfAbbr);
		dest.writeString(this.prfOrdr);
		dest.writeString(this.easySrchDispF);
		dest.writeString(this.easySrchOrdr);
		dest.writeString(this.shainEasySrchDispF);
		dest.writeString(this.shainEasySrchOrdr);
		dest.writeString(this.lPrfCd);
		dest.writeString(this.lPrfNm);
		dest.writeString(this.prfNmHrgn);
	}

	protected PrDto(Parcel in) {
		this.indexNum = in.readString();
		this.prfCd = in.readString();
		this.prfNm = in.readString();
		this.prfAbbr = in.readString();
		this.prfOrdr = in.readString();
		this.easySrchDispF = in.readString();
		this.easySrchOrdr = in.readString();
		this.shainEasySrchDispF = in.readString();
		this.shainEasySrchOrdr = in.readString();
		this.lPrfCd = in.readString();
		this.lPrfNm = in.readString();
		this.prfNmHrgn = in.readString();
	}

	/**
	 * Android looks up this field by the name CREATOR to rebuild PrDto objects and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<PrDto> CREATOR = new Parcelable.Creator<PrDto>() {
		@Override
		public PrDto createFromParcel(Parcel source) {
			return new PrDto(source);
		}

		@Override
		public PrDto[] newArray(int size) {
			return new PrDto[size];
		}
	};
}
