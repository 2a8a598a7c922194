/*
 * Holds one detailed-area master record as seven nullable strings and exposes xsAreaCd and
 * xsAreaNm as its MasterCodeName code and name. It passes through Android Parcels by way of
 * writeToParcel and the Parcel constructor, which handle the fields in the same order.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 詳細地域DTOクラス.
 */
public class XSmallAreaDto implements Parcelable, MasterCodeName {
	/** 詳細地域コード*/
	public String xsAreaCd = null;
	/** 詳細地域名*/
	public String xsAreaNm = null;
	/** 詳細地域順*/
	public String xsAreaOrdr = null;
	/** 小地域コード*/
	public String sAreaCd = null;
	/** 市区町村地域コード*/
	public String mAreaCd = null;
	/** 都道府県地域コード*/
	public String lAreaCd = null;
	/** 地方区域コード*/
	public String lAreaUnitCd = null;

	public XSmallAreaDto(){
	}


	@Override
	public String getCode() {
		return xsAreaCd;
	}

	@Override
	public String getName() {
		return xsAreaNm;
	}


	/* Parcelable実装 START */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must match the Parcel constructor one for one; inserting a field on one side only
	 * shifts every later value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.xsAreaCd);
		dest.writeString(this.xsAreaNm);
		dest.writeString(this.xsAreaOrdr);
		dest.writeString(this.sAreaCd);
		dest.writeString(this.mAreaCd);
		dest.writeString(this.lAreaCd);
		dest.writeString(this.lAreaUnitCd);
	}

	protected XSmallAreaDto(Parcel in) {
		this.xsAreaCd = in.readString();
		this.xsAreaNm = in.readString();
		this.xsAreaOrdr = in.readString();
		this.sAreaCd = in.readString();
		this.mAreaCd = in.readString();
		this.lAreaCd = in.readString();
		this.lAreaUnitCd = in.readString();
	}

	/**
	 * Android uses this creator to rebuild instances and arrays from a Parcel.
	 */
	public static final Creator<XSmallAreaDto> CREATOR = new Creator<XSmallAreaDto>() {
		@Override
		public XSmallAreaDto createFromParcel(Parcel source) {
			return new XSmallAreaDto(source);
		}

		@Override
		public XSmallAreaDto[] newArray(int size) {
			return new XSmallAreaDto[size];
		}
	};

	/* Parcelable実装 END */

}
