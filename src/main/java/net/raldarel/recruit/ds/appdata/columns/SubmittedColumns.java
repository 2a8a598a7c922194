/*
 * Declares the column names of the app-local job detail table, a wider set than
 * BrowsingHistoryColumns and KeepColumns. Beyond the shared listing fields, it adds per-posting
 * detail such as userId, roomId, the selection flow and hire information. Only the string values
 * reach the database. Several resemble names in the other column classes but differ in spelling or
 * letter case, so compare values, not constant names, when matching columns across tables.
 */
package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：アプリ内で作成するDBの求人詳細用カラム（求人詳細で必要になるカラムのみ）
 */

public class SubmittedColumns {

    /**
     * salaryInfo and salTxt below are separate columns, as are wrkPrdTxt and wrkPrd.
     */
    public static final String COL_SALARY_INFO = "salaryInfo";
    public static final String COL_WRK_PRD_TXT = "wrkPrdTxt";
    public static final String COL_ROOM_ID = "roomId";
    public static final String COL_CATCH_TXT = "catchTxt";
    public static final String COL_STAF_SHRT_TXT = "stafShrtTxt";
    public static final String COL_RQMT_CMPNY_NM_TXT = "rqmtCmpnyNmTxt";
    public static final String COL_SAL_TXT = "salTxt";
    public static final String COL_TRANSPORT_INFO = "transportInfo";
    /**
     * Value jbTypeInfo matches BrowsingHistoryColumns.COL_JOB_TYPE_INFO. jbTypeInfoTxt and
     * jbTypeTxt are two further distinct columns.
     */
    public static final String COL_JBTYPE_INFO = "jbTypeInfo";
    public static final String COL_CMPNY_BUSI_DSC = "cmpnyBusiDsc";
    public static final String COL_AREA_INFO = "areaInfo";
    public static final String COL_MAG_ADDR_TXT = "magAddrTxt";
    public static final String COL_JBTYPE_INFO_TXT = "jbTypeInfoTxt";
    public static final String COL_HOPE_RQMT_ID = "hopeRqmtId";
    public static final String COL_RFRN_TXT = "rfrnTxt";
    /**
     * Stored apart from rfrnTxt above, each in its own column.
     */
    public static final String COL_TWN_RFRN_TXT = "twnRfrnTxt";
    public static final String COL_STN_INFO = "stnInfo";
    public static final String COL_PRF_INFO = "prfInfo";
    public static final String COL_JO_MOOD_LIST = "joMoodList";
    public static final String COL_OTHER_INFO = "otherInfo";
    public static final String COL_USER_ID = "userId";
    /**
     * Lower-case prdctcd, the same value the browsing and keep column classes use.
     */
    public static final String COL_PRODUCT_CD = "prdctcd";
    public static final String COL_WORK_PROJECT_CD = "wrkPrjCd";
    /**
     * telAppEndF is not the telAppF column that BrowsingHistoryColumns and KeepColumns declare.
     */
    public static final String COL_TEL_APP_END_F = "telAppEndF";
    public static final String COL_TEL_INFO = "telInfo";
    public static final String COL_RQMT_ID = "rqmtId";
    public static final String COL_IMG_FILE_NM_FRE = "imgFileNmFre";
    public static final String COL_PUBMT_CLIENT_CD = "pubmtClntCd";
    public static final String COL_RQMT_REVS_DT = "rqmtRevsDt";
    public static final String COL_SLCTN_FLOW = "slctnFlow";
    /**
     * twnLImg is a third image name, distinct from twnImgNm and twnImg in the other two classes.
     */
    public static final String COL_TWN_L_IMG = "twnLImg";
    public static final String COL_MODEL_CASE = "modelCase";
    public static final String COL_IMG_INFO = "imgInfo";
    public static final String COL_WRK_TIME_TXT = "wrkTimeTxt";
    public static final String COL_MEDIA_CTGRY_CD = "mediaCtgryCd";
    public static final String COL_JB_INFO_FREE_INFO = "jbInfoFreeInfo";
    public static final String COL_APP_END_F = "appEndF";
    public static final String COL_WRK_PLC_INFO = "wrkPlcInfo";
    /**
     * Differs from the appaccptEndDt used elsewhere only in letter case.
     */
    public static final String COL_APP_ACCPT_END_DT = "appAccptEndDt";
    /**
     * itvwMapInfo here and itvwMap below are separate columns. The same holds for wrkPlcInfo,
     * wrkPlcMapInfo and wrkPlcMap.
     */
    public static final String COL_ITVW_MAP_INFO = "itvwMapInfo";
    public static final String COL_HP_URL = "hpUrl";
    public static final String COL_QUALIF_INFO = "qualifInfo";
    public static final String COL_EMP_STRUC = "empStruc";
    public static final String COL_READ_TXT = "readTxt";
    public static final String COL_EMPLOYMENT_ATTRIBUTE = "employmentAttribute";
    public static final String COL_APP_WRK_PLC_LIST = "appWrkPlcList";

    public static final String COL_EMPLOY_PLANPPL_NUM_TXT = "employPlanPplNumTxt";
    public static final String COL_APP_AFTER_PRC_TXT = "appAfterPrcTxt";
    public static final String COL_RFRN_SUP_CMNT_TXT = "rfrnSupCmntTxt";
    public static final String COL_ITVW_MAP = "itvwMap";
    public static final String COL_TRTMNT_INFO = "trtmntInfo";
    public static final String COL_LONG_TERM_RQMT_F = "longTermRqmtF";
    public static final String COL_MBL_APP_ACCPT_PRTP_EXIST_F = "mblAppAccptPrtpExistF";
    public static final String COL_MBL_RPRDCT_PRTP_EXIST_F = "mblRprdctPrtpExistF";
    public static final String COL_CHAT_FUNC_FLG = "chatFuncFlg";
    public static final String COL_WRK_PRD = "wrkPrd";
    public static final String COL_JB_TYPE_TXT = "jbTypeTxt";
    public static final String COL_OTHER_INFO_HEADING_NM = "otherInfoHeadingNm";
    public static final String COL_WRK_PLC_MAP_INFO = "wrkPlcMapInfo";
    public static final String COL_REPORT_FLAG = "reportFlag";
    public static final String COL_APPLY_INPUT_URL = "applyInputUrl";
    public static final String COL_DETAIL_INFO_URL = "detailInfoUrl";
    public static final String COL_WRK_PLC_MAP = "wrkPlcMap";
    public static final String COL_TRANSPO_ACCS_TXT = "transpoAccsTxt";
    public static final String COL_ADPT_NUM = "adptNum";
    /**
     * Same value as KeepColumns.COL_APP_SHEET_CATEGORY_CD under a different constant name.
     */
    public static final String COL_APP_SHT_CTGRY_CD = "appShtCtgryCd";
    public static final String COL_TRANSPO_EXPS = "transpoExps";
    public static final String COL_ADD_ITEM_INFO = "addItemInfo";
    /**
     * allAppStpF, while the browsing and keep classes write allappstpf in lower case.
     */
    public static final String COL_ALL_APP_STP_F = "allAppStpF";
    public static final String COL_HLDY_INFO = "hldyInfo";

    /**
     * Every constant named COL_UPDATETIME across these column classes has this updateTime value.
     */
    public static final String COL_UPDATETIME = "updateTime";

    public static final String COL_HIRE_INFO = "hireInfo";
    public static final String COL_INDEED_PLUS_OR_PPP = "indeedPlusOrPPP";
    public static final String COL_HIRE_INFO_FREE_INFO = "hireInfoFreeInfo";
    public static final String COL_EMPLOY_FRM_INFO = "employFrmInfo";
    /**
     * pubmtEndDt and pubmtStrtDt carry no Txt suffix, so they are not the pubmtEndDtTxt and
     * pubmtStrtDtTxt columns of the other classes.
     */
    public static final String COL_PUBMT_END_DT = "pubmtEndDt";
    public static final String COL_PUBMT_STRT_DT = "pubmtStrtDt";
    public static final String COL_SHFT_DET = "shftDet";
}
