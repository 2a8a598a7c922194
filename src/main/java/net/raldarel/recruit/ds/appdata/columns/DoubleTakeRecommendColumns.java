package net.raldarel.recruit.ds.appdata.columns;

/**
 * 機能：アプリ内で作成するDoubleTake用DB用カラム
 */

public class DoubleTakeRecommendColumns {
	// /////////////////////////////////////////////// ローカルDB用
	/** 求人IDのカラム */
	public static final String COL_RQMT_ID = "rqmtId";
	/** 詳細を閲覧した回数のカラム */
	public static final String COL_WATCH_DETAIL_COUNT = "col_watch_detail_count";
	/** 応募入力画面を閲覧した回数のカラム */
	public static final String COL_WATCH_APPLY_INPUT_COUNT = "col_watch_apply_input_count";
	/** 応募確認画面を閲覧した回数のカラム */
	public static final String COL_WATCH_APPLY_CONFIRMATION_COUNT = "col_watch_apply_confirmation_count";
	/** 詳細に滞在した回数のカラム */
	public static final String COL_WATCH_STAY_DETAIL_COUNT = "col_watch_stay_detail_count";
	/** 応募受付終了日時のカラム */
	public static final String COL_APPACCPT_END_DT = "appaccptEndDt";
	/** 更新日時のカラム */
	public static final String COL_UPDATETIME = "updateTime";
}
