package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：HeadUpAnnounceDSのカラム
 */

public final class HeadUpAnnounceColumns {
	/** お知らせの種類 */
	public static final String COL_ANNOUNCE_TYPE = "type";

	/** レコードの登録時刻(ミリ秒) */
	public static final String COL_INSERT_MILLIS = "insertMillis";
}
