/*
 * Holds one record of seven string fields, all starting null, and exposes mAreaCd as its
 * MasterCodeName code and mAreaNm as its name; lAreaCd and lAreaUnitCd are kept as plain fields.
 */
package net.raldarel.recruit.dto.master;

public class MiddleAreaDto implements MasterCodeName {
	public String mAreaCd;
	public String mAreaNm;
	public String repSAreaNm;
	public String srchOkF;
	public String mAreaOrdr;
	public String lAreaCd;
	public String lAreaUnitCd;

	public MiddleAreaDto() {
		mAreaCd = null;
		mAreaNm = null;
		repSAreaNm = null;
		srchOkF = null;
		mAreaOrdr = null;
        lAreaCd = null;
        lAreaUnitCd = null;
	}

	@Override
	public String getCode() {
		return mAreaCd;
	}

	@Override
	public String getName() {
		return mAreaNm;
	}
}
