/*
 * String fragments for building content URIs and SQL text by concatenation. The SQL pieces carry
 * their own surrounding spaces so they can be joined straight onto column and table names.
 */
package net.raldarel.recruit.ds;

/**
 * 機能：データソースに関する定数
 */

public class DsConstants {
	// /////////////////////////////////////////////// フィールド用
	public static final String SCHEME = "content://";
	public static final String SCHEME_DELIMITER = "/";

	// パラメータ
	public static final String PARAM = "=?";
	/**
	 * For example, "rqmtId" + PARAM + AND + "updateTime" + PARAM yields rqmtId=? AND updateTime=?.
	 */
	public static final String AND = " AND ";

	// ソート
	public static final String DESC = " DESC";
	public static final String ASC = " ASC";

	// ローカルスキーマ関連
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ";
	public static final String DROP_TABLE = "DROP TABLE ";
	public static final String NOT_NULL = " NOT NULL ";
	public static final String PRIMARY_KEY = " PRIMARY KEY ";
	public static final String AUTO_NUMBER_ID_COLUMN = "_id integer primary key autoincrement";

	// 空文字判定用
	public static final String FORMAT_IS_NOT_EMPTY = "NULLIF(%s, '') IS NOT NULL";
	public static final String IS_NOT_NULL = " IS NOT NULL ";
	public static final String IS_NULL = " IS NULL ";
	public static final String VALUES = " VALUES ";

	/**
	 * Blocks instantiation from outside the class.
	 */
	private DsConstants() {

	}
}
