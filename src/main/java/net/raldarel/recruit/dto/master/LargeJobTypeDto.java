/*
 * Holds one record of five string fields and exposes lJbTypeCd and lJbTypeNm as the code and name
 * that MasterCodeName requires; it has no conversion logic.
 */
package net.raldarel.recruit.dto.master;

public class LargeJobTypeDto implements MasterCodeName {
	public String indexNum;
	public String lJbTypeCd;
	public String lJbTypeNm;
	public String lJbTypeKtknNm;
	public String lJbTypeOrdr;

	public LargeJobTypeDto() {
		indexNum = null;
		lJbTypeCd = null;
		lJbTypeNm = null;
		lJbTypeKtknNm = null;
		lJbTypeOrdr = null;
	}

	@Override
	public String getCode() {
		return lJbTypeCd;
	}

	@Override
	public String getName() {
		return lJbTypeNm;
	}
}
