/*
 * Declares the column names of the app-local table of kept job postings: rqmtId and updateTime,
 * followed by the listing fields BrowsingHistoryColumns also stores. Only the values reach the
 * database, so a constant here and one in another class refer to the same column name exactly when
 * their strings match.
 */
package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：アプリ内で作成するDBのキープした求人のカラム
 */

public class KeepColumns {

	/** 求人ID */
	public static final String COL_RQMT_ID = "rqmtId";

	/** 更新日時 */
	public static final String COL_UPDATETIME = "updateTime";

	/**
	 * From here on, names and values repeat BrowsingHistoryColumns, apart from the extra app sheet
	 * category column and the differing twn image value.
	 */
	public static final String COL_SAL_TXT = "salTxt";
	public static final String COL_EDITION_CD = "editionCd";
	public static final String COL_CATCH_TXT = "catchTxt";
	public static final String COL_CMPNY_NM_TXT = "cmpnyNmTxt";
	public static final String COL_TRANSPO_ACCS_TXT = "transpoAccsTxt";
	public static final String COL_AREA_INFO = "areaInfo";
	public static final String COL_PUBMT_CLIENT_CD = "pubmtClntCd";
	public static final String COL_APPACCPT_END_DT = "appaccptEndDt";
	public static final String COL_MEDIA_CTGRY_CD = "mediaCtgryCd";
	public static final String COL_JOB_TYPE_INFO = "jbTypeInfo";
	public static final String COL_EMPLOY_FRM_INFO = "employFrmInfo";
	public static final String COL_JB_TYPE_TXT = "jbTypeTxt";
	public static final String COL_PRODUCT_CD = "prdctcd";
	public static final String COL_WORK_PROJECT_CD = "wrkPrjCd";
	public static final String COL_TEL_APP_F = "telAppF";
	public static final String COL_LONGITUDE_WLS = "longitudeWls";
	public static final String COL_LATITUDE_WLS = "latitudeWls";
	public static final String COL_NET_CR = "netCr";
	public static final String COL_TEL_INFO = "telInfo";
	public static final String COL_RFRN_TEXT = "rfrnTxt";
	public static final String COL_MBL_APP_ACCPT_PRTP_EXIST_F = "mblAppAccptPrtpExistF";
	public static final String COL_PRF_CD_LIST = "prfCdList";
	public static final String COL_LARGE_IMG_FILE_URL = "largeImgFileUrl";
	public static final String COL_IMG_FILE_NM = "imgFileNm";
	public static final String COL_LONG_TERM_RQMT_F = "longTermRqmtF";
	public static final String COL_HOPE_RQMT_ID = "hopeRqmtId";
	public static final String COL_PUBMT_STRT_DT_TXT = "pubmtStrtDtTxt";
	public static final String COL_PUBMT_END_DT_TXT = "pubmtEndDtTxt";
	public static final String COL_APPLY_INPUT_URL = "applyInputUrl";
	public static final String COL_DETAIL_INFO_URL = "detailInfoUrl";
	/**
	 * Absent from BrowsingHistoryColumns. Its value appShtCtgryCd equals
	 * SubmittedColumns.COL_APP_SHT_CTGRY_CD under a different constant name.
	 */
	public static final String COL_APP_SHEET_CATEGORY_CD = "appShtCtgryCd";
	public static final String COL_ADD_ITM_DESC_TXT_WRK_TIME = "additmdesctxtwrktime";
	public static final String COL_ALLAPPSTPF = "allappstpf";
	/**
	 * twnImg here against twnImgNm in BrowsingHistoryColumns, so the two tables do not share this
	 * column name.
	 */
	public static final String COL_TWN_IMG = "twnImg";


}
