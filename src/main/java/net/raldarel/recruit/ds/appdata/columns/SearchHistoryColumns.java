package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：アプリ内で作成するDBの検索履歴用カラム
 */

public class SearchHistoryColumns {
    /**キーワード */
    public static final String COL_FREEWORD = "freeword";
    /**マイ条件の id */
    public static final String COL_MY_CONDITION_ID = "myConditionId";
    /**表示条件 */
    public static final String COL_SHOWN_CONDITION = "shownCondition";
    /**地域 */
    public static final String COL_L_AREA = "lArea";
    /**市区町村 */
    public static final String COL_S_AREA = "sArea";
    /**沿線・駅 */
    public static final String COL_STATION = "station";
    /**エリア */
    public static final String COL_L_AREA_STATION = "lAreaStation";
    /**給与 */
    public static final String COL_SALARY = "salary";
    /**雇用形態 */
    public static final String COL_EMPLOY = "employ";
    /**地域の単位 */
    public static final String COL_L_AREA_UNIT = "lAreaUnit";
    /**検索日*/
    public static final String COL_UPDATETIME = "updateTime";
    /**職種 */
    public static final String COL_M_JOB_TYPE = "mJobType";
    /**エリア詳細 */
    public static final String COL_XS_AREA = "xsArea";
    /**新着有無 */
    public static final String COL_HAS_NEW_ARRIVED = "hasNewArrived";
    /**PR */
    public static final String COL_PR = "pr";
    /**位置情報の種別 */
    public static final String COL_LOCATION_TYPE = "locationType";
    /**gps範囲 */
    public static final String COL_GPS_RANGE = "gpsRange";
    /**緯度 */
    public static final String COL_LATITUDE_WLS = "latitudeWls";
    /**経度 */
    public static final String COL_LONGITUDE_WLS = "longitudeWls";

}
