package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：アプリ内で作成するDBの閲覧済み求人IDのカラム
 */

public class AlreadyReadColumns {

	/** 求人ID */
	public static final String COL_RQMT_ID = "rqmtId";

	/** 求人掲載終了日 */
	public static final String COL_PUBMT_END = "updateTime";
}
