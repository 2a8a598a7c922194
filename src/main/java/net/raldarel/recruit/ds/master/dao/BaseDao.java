/*
 * Shared base for the master-data DAOs. It holds the ContentResolver they query and offers helpers
 * for counting rows, reading cursor columns by name, converting dates to and from fixed-format
 * timestamps, and building SQL fragments. Subclasses supply findAll and call the static getters
 * from their own row-mapping code.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.raldarel.recruit.util.LogUtil;

public abstract class BaseDao<ReturnDto> {
	
	/**
	 * Taken from the context once at construction and used for every query.
	 */
	protected final ContentResolver resolver;
	
	protected static final int MAX_PLACEHOLDER_SIZE = 999;
	
	protected Context mContext;
	
	public BaseDao(Context context) {
		this.resolver = context.getContentResolver();
		mContext = context;
	}
	
	public void deleteAll(Uri contentUri){
		//do nothing
	}
	
	public abstract ArrayList<ReturnDto> findAll();
	
	/**
	 * データ数を取得します。<br>
	 * SELECT COUNT文を発行した場合は常に1つの行を返します。
	 * 
	 * @param uri 対象のContentURI
	 */
	protected int getRowCount(Uri uri) {
		return this.getRowCount(uri, null, null);
	}
	
	/**
	 * Queries COUNT(_id), which yields exactly one row, and reads its first column. A null cursor
	 * or any other failure is logged and reported as 0.
	 */
	protected int getRowCount(Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = this.resolver.query(uri, COUNT_COLUMN, selection, selectionArgs, null);
			cursor.moveToFirst();
			return cursor.getInt(0);
		} catch (Exception exception) {
			LogUtil.e("TOWN", "BaseDao#getRowCount:", exception);
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Works like the variant above but with columns chosen by the caller. The count is read from
	 * the first column of the first row, and a null cursor gives 0 without logging.
	 */
	protected int getRowCount(Uri uri, String columns[], String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = this.resolver.query(uri, columns, selection, selectionArgs, null);
			if (cursor != null) {
				cursor.moveToFirst();
				return cursor.getInt(0);
			}
		} catch (Exception exception) {
			LogUtil.e("TOWN", "BaseDao#getRowCount:", exception);
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return 0;
	}
	
	private static final String[] COUNT_COLUMN = {"COUNT(_id)"};
	
	
	/**
	 * 一致条件指定用の where句 selection の作成
	 * 
	 * @param field 項目名(where a = ? の a 側)
	 * @param count プレースホルダを配置したい段数
	 * @return where 句 selection
	 */
	@Deprecated
	public static String getOrSelection(String field, int count) {
		// Joins count equality tests with OR. For example, field "a" with count 3 gives "a = ?  OR
		// a = ?  OR a = ? ", and a count of 1 or less still yields one test.
		StringBuilder sql = new StringBuilder();
		sql.append(field);
		sql.append(" = ? ");
		String or = " OR " + field + " = ? ";
		for (int index = 0; index < count - 1; index++) {
			sql.append(or);
		}
		return sql.toString();
	}
	
	/**
	 * Looks the column up by name; getColumnIndex returns -1 for a name the cursor does not have.
	 */
	public static String getString(Cursor cursor, String key) {
		return cursor.getString(toIndex(cursor, key));
	}

	protected static int getInt(Cursor cursor, String key) {
		return cursor.getInt(toIndex(cursor, key));
	}
	
	protected static double getDouble(Cursor cursor, String key) {
		return cursor.getDouble(toIndex(cursor, key));
	}
	
	protected static long getLong(Cursor cursor, String key) {
		return cursor.getLong(toIndex(cursor, key));
	}
	
	/**
	 * Parses a yyyyMMddHHmmss string; a null value or one that does not parse gives null.
	 */
	protected static Date getDate(Cursor cursor, String columnName) {
		String date = getString(cursor, columnName);
		if(date == null){
			return null;
		}
		try{
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);
			return dateFormat.parse(date);
		}catch (ParseException exception){
			return null;
		}
	}
	
	/**
	 * The inverse of getDate: it formats with the same pattern, so getDate can read the result
	 * back.
	 */
	protected static String getTimeStamp(Date date){
		if(date == null){
			return null;
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);		
		return dateFormat.format(date);
	}
	
	private static int toIndex(Cursor cursor, String key) {
		return cursor.getColumnIndex(key);
	}
	
	/**
	 * Fragments for assembling ALTER TABLE ... ADD COLUMN statements and descending sort clauses.
	 */
	protected static final String COMMA = " , ";
	protected static final String SQL_ALTER_WORD = "alter table ";
	protected static final String SQL_ADD_WORD = " add column ";
	protected static final String SQL_INTEGER_COLUMN_END = " integer ";
	protected static final String SQL_TEXT_COLUMN_END = " text ";
	protected static final String DEFAULT = " DEFAULT ";
    protected static final String DESC = " DESC";
}
