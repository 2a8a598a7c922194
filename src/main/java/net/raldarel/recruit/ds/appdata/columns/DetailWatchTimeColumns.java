/*
 * Two column names, a maximum watch time keyed by rqmtId; the private constructor prevents
 * instances.
 */
package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：詳細再アクセスの日数を管理
 */

public final class DetailWatchTimeColumns {
	/** 最大閲覧時間 */
	public static final String COL_MAX_WATCH_TIME = "maxWatchTime";
	public static final String COL_RQMT_ID = "rqmtId";

	private DetailWatchTimeColumns() { }
}
