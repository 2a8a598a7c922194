package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：アプリ内で作成するDBのおすすめ求人IDのカラム
 */

public class RecommendRqmtIdColumns {

	/** 求人ID */
	public static final String COL_RQMT_ID = "rqmtId";

	/** 並び順 */
	public static final String COL_SORT_NO = "sortNo";

	/** 更新日時 */
	public static final String COL_UPDATETIME = "updateTime";
}
