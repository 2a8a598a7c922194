/*
 * Exposes the encrypted ApplyData table through a content provider and lets clients group writes
 * into one database transaction. onCreate loads or creates the SQLCipher password, loads the
 * native libraries and takes the shared open helper; every later call opens the database with that
 * password. Data URIs map to the table named by their first path segment. Inserts on the
 * transaction, commit and rollback URIs instead call beginTransaction, setTransactionSuccessful
 * plus endTransaction, or endTransaction alone on the writable database. Clients therefore insert
 * on URI_TRANSACTION, make their changes, then insert on URI_COMMIT or URI_ROLLBACK.
 */
package net.raldarel.recruit.ds.applydata.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;
import net.raldarel.recruit.ds.applydata.db.ApplyDataSqliteOpenHelper;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;

import org.jetbrains.annotations.NotNull;

/**
 * ApplyData provider
 *
 */

public class ApplyDataProvider extends ContentProvider {

	// Constant --------------------------------------------------------------
	public static final String AUTHORITY = "jp.co.recruit.raldarel.sqlite.data.provider.ApplyDataProvider";

	// テーブル名
	public static final String TABLENAME_TRANSACTION = "transaction";
	public static final String TABLENAME_COMMIT      = "commit";
	public static final String TABLENAME_ROLLBACK    = "rollback";

	// トランザクション用パス
	public static final String PATH_TRANSACTION = ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/" + TABLENAME_TRANSACTION;
	public static final String PATH_COMMIT      = ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/" + TABLENAME_COMMIT;
	public static final String PATH_ROLLBACK    = ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/" + TABLENAME_ROLLBACK;

	// トランザクション用URI
	public static final Uri URI_TRANSACTION = Uri.parse(PATH_TRANSACTION);
	public static final Uri URI_COMMIT      = Uri.parse(PATH_COMMIT);
	public static final Uri URI_ROLLBACK    = Uri.parse(PATH_ROLLBACK);

	// ApplyDataに対するmatch値
	private static final int APPLY_DATA = 4;

	// トランザクションのmatch値
	private static final int TRANSACTION = 1;
	private static final int COMMIT = 2;
	private static final int ROLL_BACK = 3;

	// SQLCipher用のパスワードを保持するキー
	private static final String PREF_KEY_APPLY_SQL = "pref_key_apply_sql";

	private static final UriMatcher URI_MATCHER;

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

		URI_MATCHER.addURI(AUTHORITY, "ApplyData", APPLY_DATA);

		URI_MATCHER.addURI(AUTHORITY, TABLENAME_TRANSACTION, TRANSACTION);
		URI_MATCHER.addURI(AUTHORITY, TABLENAME_COMMIT, COMMIT);
		URI_MATCHER.addURI(AUTHORITY, TABLENAME_ROLLBACK, ROLL_BACK);
	}

	// ---------------------------------------------------------- Constant //

	// instance -------------------------------------------------------------
	private ApplyDataSqliteOpenHelper mOpenHelper;
	
	/**
	 * SQLCipher key read or generated in onCreate and passed to every open call; it must stay the
	 * same across launches because it is the key for the existing encrypted file.
	 */
	private String mPassword;

	// ------------------------------------------------------------- instance //

	/**
	 * Uriのパス指定からテーブル名を取得
	 *
	 * @param uri Uri
	 * @return テーブル名
	 */
	private String getTable(@NotNull Uri uri) {
		// Only registered URIs yield a table name: a URI ending in /ApplyData gives "ApplyData",
		// and one ending in /commit gives "commit". An unregistered URI returns null, which is
		// passed straight on to the database call.
		if (URI_MATCHER.match(uri) == UriMatcher.NO_MATCH) {
			return null;
		}
		if (uri.getPathSegments().isEmpty()) {
			return null;
		}
		return uri.getPathSegments().get(0);
	}

	/**
	 * delete
	 *
	 * @param uri Uri
	 * @param selection String
	 * @param selectionArgs String[]
	 * @return delete count
	 */
	@Override
	public int delete(@NotNull Uri uri, String selection, String[] selectionArgs) {
		// Any exception, including one caused by the helper returning a null database, is logged
		// and reported as -1.
		try {
			SQLiteDatabase wrDb = mOpenHelper.getWritableDatabase(mPassword);

			getContext().getContentResolver().notifyChange(uri, null);

			return wrDb.delete(getTable(uri), selection, selectionArgs);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
		}
		return -1;
	}

	/**
	 * getType
	 * @param uri Uri
	 * @return String
	 */
	@Override
	public String getType(@NotNull Uri uri) {
		return null;
	}

	/**
	 * insert
	 *
	 * @param uri Uri
	 * @param values ContentValues
	 * @return Uri
	 */
	@Override
	public Uri insert(@NotNull Uri uri, ContentValues values) {
		try {
			SQLiteDatabase wrDb = mOpenHelper.getWritableDatabase(mPassword);
			// Control URIs are handled before the default branch, so they never reach the table
			// insert and never notify observers.
			switch (URI_MATCHER.match(uri)) {
				// トランザクション
				case TRANSACTION:
					wrDb.beginTransaction();
					return null;

				// コミット
				case COMMIT:
					// Marking success before endTransaction commits everything written since
					// URI_TRANSACTION; ROLL_BACK below ends without the mark, so those writes are
					// discarded.
					wrDb.setTransactionSuccessful();
					wrDb.endTransaction();
					return null;

				// ロールバック
				case ROLL_BACK:
					wrDb.endTransaction();
					return null;

				default:
					// A row id of -1 means the insert failed and null is returned; otherwise the
					// new row's URI is the request URI plus the id, so row 7 under /ApplyData
					// gives /ApplyData/7.
					long insertedRowId = wrDb.insert(getTable(uri), null, values);
					if (insertedRowId == -1) {
						return null;
					}

					// 更新通知
					getContext().getContentResolver().notifyChange(uri, null);

					return Uri.parse(uri + "/" + insertedRowId);

			}
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
		}
		return null;
	}

	/**
	 * onCreate
	 *
	 * @return true:success, false:error
	 */
	@Override
	public boolean onCreate() {
		// パスワード生成
		mPassword = PreferenceUtil.getString(getContext(), PREF_KEY_APPLY_SQL);
		// TextUtils.isEmpty treats a null preference value the same as an empty string, so both
		// lead to a new key.
		if (TextUtils.isEmpty(mPassword)) {
			// 利用できるパスワードがない場合は、新たにランダムなパスワードを生成して保存する
			mPassword = UUID.randomUUID().toString();
			PreferenceUtil.setString(getContext(), PREF_KEY_APPLY_SQL, mPassword);
		}
		// The native libraries are loaded here, before the helper opens any SQLCipher database.
		SQLiteDatabase.loadLibs(getContext());
		mOpenHelper = ApplyDataSqliteOpenHelper.getSingleInstanse(getContext());
		return true;
	}

	/**
	 * query
	 *
	 * @param uri Uri
	 * @param projection String[]
	 * @param selection String
	 * @param selectionArgs String[]
	 * @param sortOrder String
	 * @return Cursor
	 */
	@Override
	public Cursor query(@NotNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		try {
			SQLiteDatabase rdDb = mOpenHelper.getReadableDatabase(mPassword);

			// No grouping or having clause is applied; on any failure the caller gets a null
			// cursor.
			return rdDb.query(getTable(uri), projection, selection, selectionArgs, null, null, sortOrder);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
		}
		return null;
	}

	/**
	 * update
	 *
	 * @param uri Uri
	 * @param values ContentValues
	 * @param selection String
	 * @param selectionArgs String[]
	 * @return update count
	 */
	@Override
	public int update(@NotNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		try {
			SQLiteDatabase wrDb = mOpenHelper.getWritableDatabase(mPassword);

			getContext().getContentResolver().notifyChange(uri, null);

			// Returns the changed-row count, or -1 when opening or updating throws.
			return wrDb.update(getTable(uri), values, selection, selectionArgs);
		} catch (Exception e) {
			LogUtil.e("TOWN", e);
		}
		return -1;
	}
}
