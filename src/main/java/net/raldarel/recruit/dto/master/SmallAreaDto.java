/*
 * Carries small-area master records as eight nullable strings, converts lists of them to and from
 * JSON array text, parcels single records, and exposes sAreaCd and sAreaNm through MasterCodeName.
 * getJSONString writes each dto as one object whose keys equal the field names, and
 * getListFromString reads those keys back in array order. A list therefore round-trips, except
 * that empty strings return as null. JSON failures are logged under "TOWN" and never thrown.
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
 * 小地域DTOクラス.
 */
public class SmallAreaDto implements Parcelable, MasterCodeName {
	/** 小地域コード */
	public String sAreaCd = null;
	/** 小地域名 */
	public String sAreaNm = null;
	/** 小地域表示順 */
	public String sAreaOrdr = null;
	/** 小地域短縮名 */
	public String lwrRankAreaAbbrF = null;

	/** 市区町村地域コード */
	public String mAreaCd = null;
	/** 都道府県地域コード */
	public String lAreaCd = null;
	/** 地方区域コード */
	public String lAreaUnitCd = null;
	/** 詳細地域名 */
	public String hrgnSAreaNm = null;

	public SmallAreaDto(){
	}


	/**
	 * Returns null for a null list and "[]" for an empty one. Each element adds exactly one
	 * object, so positions in the array match positions in the list.
	 */
	public static String getJSONString(ArrayList<SmallAreaDto> dtoList) {
		if (null == dtoList) {
			return null;
		}
		//JSONArray作成
		JSONArray jsonArray = new JSONArray();

		for (SmallAreaDto dto : dtoList) {
			//JSONObject作成
			JSONObject addObj = new JSONObject();
			// Only non-empty fields are written. A null element throws inside this try, is logged,
			// and still adds an empty object.
			try {
				if (!TextUtils.isEmpty(dto.sAreaCd)) addObj.put("sAreaCd", dto.sAreaCd);
				if (!TextUtils.isEmpty(dto.sAreaNm)) addObj.put("sAreaNm", dto.sAreaNm);
				if (!TextUtils.isEmpty(dto.sAreaOrdr)) addObj.put("sAreaOrdr", dto.sAreaOrdr);
				if (!TextUtils.isEmpty(dto.lwrRankAreaAbbrF)) addObj.put("lwrRankAreaAbbrF", dto.lwrRankAreaAbbrF);
				if (!TextUtils.isEmpty(dto.mAreaCd)) addObj.put("mAreaCd", dto.mAreaCd);
				if (!TextUtils.isEmpty(dto.lAreaCd)) addObj.put("lAreaCd", dto.lAreaCd);
				if (!TextUtils.isEmpty(dto.lAreaUnitCd)) addObj.put("lAreaUnitCd", dto.lAreaUnitCd);
				if (!TextUtils.isEmpty(dto.hrgnSAreaNm)) addObj.put("hrgnSAreaNm", dto.hrgnSAreaNm);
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
	 * Returns null for null input and otherwise a list, possibly empty. If parsing fails partway,
	 * the records before the failure are kept and the rest are dropped. For example, in a
	 * three-element array whose second element is not an object, only the first record is
	 * returned.
	 */
	public static ArrayList<SmallAreaDto> getListFromString(String dataStr) {
		if (null == dataStr) {
			return null;
		}
		ArrayList<SmallAreaDto> list = new ArrayList<>();
		//JSONアレイパース
		try {
			JSONArray jsonArray = new JSONArray(dataStr);
			for (int i = 0; i < jsonArray.length(); i++) {
				SmallAreaDto obj = new SmallAreaDto();
				// A missing or JSON-null key leaves the field null; getString turns a number into
				// its text.
				if (!jsonArray.getJSONObject(i).isNull("sAreaCd")) obj.sAreaCd = jsonArray.getJSONObject(i).getString("sAreaCd");
				if (!jsonArray.getJSONObject(i).isNull("sAreaNm")) obj.sAreaNm = jsonArray.getJSONObject(i).getString("sAreaNm");
				if (!jsonArray.getJSONObject(i).isNull("sAreaOrdr")) obj.sAreaOrdr = jsonArray.getJSONObject(i).getString("sAreaOrdr");
				if (!jsonArray.getJSONObject(i).isNull("lwrRankAreaAbbrF")) obj.lwrRankAreaAbbrF = jsonArray.getJSONObject(i).getString("lwrRankAreaAbbrF");
				if (!jsonArray.getJSONObject(i).isNull("mAreaCd")) obj.mAreaCd = jsonArray.getJSONObject(i).getString("mAreaCd");
				if (!jsonArray.getJSONObject(i).isNull("lAreaCd")) obj.lAreaCd = jsonArray.getJSONObject(i).getString("lAreaCd");
				if (!jsonArray.getJSONObject(i).isNull("lAreaUnitCd")) obj.lAreaUnitCd = jsonArray.getJSONObject(i).getString("lAreaUnitCd");
				if (!jsonArray.getJSONObject(i).isNull("hrgnSAreaNm")) obj.hrgnSAreaNm = jsonArray.getJSONObject(i).getString("hrgnSAreaNm");
				list.add(obj);
			}
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
		}
		return list;
	}


	/**
	 * Only the small-area code and name serve as the MasterCodeName code and name; the other six
	 * fields play no part.
	 */
	@Override
	public String getCode() {
		return sAreaCd;
	}

	@Override
	public String getName() {
		return sAreaNm;
	}

	/* Parcelable実装 START */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match the Parcel constructor exactly, or values silently shift between
	 * fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.sAreaCd);
		dest.writeString(this.sAreaNm);
		dest.writeString(this.sAreaOrdr);
		dest.writeString(this.lwrRankAreaAbbrF);
		dest.writeString(this.mAreaCd);
		dest.writeString(this.lAreaCd);
		dest.writeString(this.lAreaUnitCd);
		dest.writeString(this.hrgnSAreaNm);
	}

	protected SmallAreaDto(Parcel in) {
		this.sAreaCd = in.readString();
		this.sAreaNm = in.readString();
		this.sAreaOrdr = in.readString();
		this.lwrRankAreaAbbrF = in.readString();
		this.mAreaCd = in.readString();
		this.lAreaCd = in.readString();
		this.lAreaUnitCd = in.readString();
		this.hrgnSAreaNm = in.readString();
	}

	public static final Creator<SmallAreaDto> CREATOR = new Creator<SmallAreaDto>() {
		@Override
		public SmallAreaDto createFromParcel(Parcel source) {
			return new SmallAreaDto(source);
		}

		@Override
		public SmallAreaDto[] newArray(int size) {
			return new SmallAreaDto[size];
		}
	};

	/* Parcelable実装 END */
}
