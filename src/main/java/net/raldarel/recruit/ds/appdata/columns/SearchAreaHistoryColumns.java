package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：メニューで選択されているエリア情報のカラム
 */

public class SearchAreaHistoryColumns {
	/** エリア大コード */
	public static final String COL_L_AREA = "lArea";
	/** エリア小のコード */
	public static final String COL_S_AREA = "sArea";
	/** 駅のコード */
	public static final String COL_STATION = "station";
	/** エリア大の単位のコード */
	public static final String COL_L_AREA_UNIT = "lAreaUnit";
	/** 更新日時 */
	public static final String COL_UPDATETIME = "updateTime";
}
