/*
 * Carries station-unit master records as seven nullable strings, converts lists of them to and
 * from JSON array text, parcels single records, and uses stnUnitCd and stnUnitNm as its
 * MasterCodeName code and name. Both JSON methods use the same keys, so a list written by
 * getJSONString reads back through getListFromString, with empty strings returning as null. Errors
 * are logged under "TOWN" rather than thrown.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import net.raldarel.recruit.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 駅単位DTOクラス.
 */
public class StationUnitDto implements Parcelable, MasterCodeName {
	/** 都道府県地域コード */
	public String lareaCd = null;
	/** 沿線コード */
	public String alongRailCd = null;
	/** 駅単位コード */
	public String stnUnitCd = null;
	/** 駅単位名 */
	public String stnUnitNm = null;
	/** 詳細駅単位名 */
	public String hrgnStnUnitNm = null;
	/** 駅単位順 */
	public String stnUnitOrdr = null;
	/** 駅順 */
	public String stnOrdr = null;

	public StationUnitDto(){
	}


	/**
	 * Returns null for a null list. Each element becomes one object holding only its non-empty
	 * fields, and a null element is logged and written as an empty object.
	 */
	public static String getJSONString(ArrayList<StationUnitDto> dtoList) {
		if (null == dtoList) {
			return null;
		}
		//JSONArray作成
		JSONArray jsonArray = new JSONArray();

		for (StationUnitDto dto : dtoList) {
			//JSONObject作成
			JSONObject addObj = new JSONObject();
			try {
				// The field lareaCd is written under the key "lAreaCd", with a capital A.
				// getListFromString reads the same key, so renaming the key on one side alone
				// breaks the round trip.
				if (!TextUtils.isEmpty(dto.lareaCd)) addObj.put("lAreaCd", dto.lareaCd);
				if (!TextUtils.isEmpty(dto.alongRailCd)) addObj.put("alongRailCd", dto.alongRailCd);
				if (!TextUtils.isEmpty(dto.stnUnitCd)) addObj.put("stnUnitCd", dto.stnUnitCd);
				if (!TextUtils.isEmpty(dto.stnUnitNm)) addObj.put("stnUnitNm", dto.stnUnitNm);
				if (!TextUtils.isEmpty(dto.hrgnStnUnitNm)) addObj.put("hrgnStnUnitNm", dto.hrgnStnUnitNm);
				if (!TextUtils.isEmpty(dto.stnUnitOrdr)) addObj.put("stnUnitOrdr", dto.stnUnitOrdr);
				if (!TextUtils.isEmpty(dto.stnOrdr)) addObj.put("stnOrdr", dto.stnOrdr);
			} catch (Exception e) {
				LogUtil.e("TOWN", e);
			}
			//JSONObjectからJSONArray作成
			jsonArray.put(addObj);
		}
		//JSONArrayからString作成
		return jsonArray.toString();
	}

	/**
	 * Returns null for null input. A parse failure keeps the records read before it, so malformed
	 * text yields an empty or shortened list rather than null.
	 */
	public static ArrayList<StationUnitDto> getListFromString(String dataStr) {
		if (null == dataStr) {
			return null;
		}
		ArrayList<StationUnitDto> list = new ArrayList<>();
		//JSONアレイパース
		try {
			JSONArray jsonArray = new JSONArray(dataStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				StationUnitDto obj = new StationUnitDto();
				// A missing or JSON-null key leaves the field null, and a number is read as its
				// text.
				if (!jsonArray.getJSONObject(i).isNull("lAreaCd")) {obj.lareaCd = jsonArray.getJSONObject(i).getString("lAreaCd");}
				if (!jsonArray.getJSONObject(i).isNull("alongRailCd")) {obj.alongRailCd = jsonArray.getJSONObject(i).getString("alongRailCd");}
				if (!jsonArray.getJSONObject(i).isNull("stnUnitCd")) {obj.stnUnitCd = jsonArray.getJSONObject(i).getString("stnUnitCd");}
				if (!jsonArray.getJSONObject(i).isNull("stnUnitNm")) {obj.stnUnitNm = jsonArray.getJSONObject(i).getString("stnUnitNm");}
				if (!jsonArray.getJSONObject(i).isNull("hrgnStnUnitNm")) {obj.hrgnStnUnitNm = jsonArray.getJSONObject(i).getString("hrgnStnUnitNm");}
				if (!jsonArray.getJSONObject(i).isNull("stnUnitOrdr")) {obj.stnUnitOrdr = jsonArray.getJSONObject(i).getString("stnUnitOrdr");}
				if (!jsonArray.getJSONObject(i).isNull("stnOrdr")) {obj.stnOrdr = jsonArray.getJSONObject(i).getString("stnOrdr");}
				list.add(obj);
			}
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
		}
		return list;
	}

	/**
	 * Only the station-unit code and name serve as the MasterCodeName code and name; the area,
	 * rail and order fields play no part.
	 */
	@Override
	public String getCode() {
		return stnUnitCd;
	}

	@Override
	public String getName() {
		return stnUnitNm;
	}


	/* Parcelable実装 START */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes seven strings in the order the Parcel constructor reads them, so both sides must
	 * change together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.lareaCd);
		dest.writeString(this.alongRailCd);
		dest.writeString(this.stnUnitCd);
		dest.writeString(this.stnUnitNm);
		dest.writeString(this.hrgnStnUnitNm);
		dest.writeString(this.stnUnitOrdr);
		dest.writeString(this.stnOrdr);
	}

	protected StationUnitDto(Parcel in) {
		this.lareaCd = in.readString();
		this.alongRailCd = in.readString();
		this.stnUnitCd = in.readString();
		this.stnUnitNm = in.readString();
		this.hrgnStnUnitNm = in.readString();
		this.stnUnitOrdr = in.readString();
		this.stnOrdr = in.readString();
	}

	/**
	 * Android rebuilds instances and arrays from a Parcel through this creator.
	 */
	public static final Creator<StationUnitDto> CREATOR = new Creator<StationUnitDto>() {
		@Override
		public StationUnitDto createFromParcel(Parcel source) {
			return new StationUnitDto(source);
		}

		@Override
		public StationUnitDto[] newArray(int size) {
			return new StationUnitDto[size];
		}
	};

	/* Parcelable実装 END */

}
