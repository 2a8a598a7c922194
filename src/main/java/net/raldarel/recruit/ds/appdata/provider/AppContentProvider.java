/*
 * Exposes the app's SQLite tables through a ContentProvider: each content URI maps to one table,
 * and query, insert, update and delete are forwarded to the database from AppDataOpenHelper.
 * onCreate builds the UriMatcher and obtains the helper, and every other method depends on both.
 * getTableName turns a matched URI into a table name for the CRUD methods, while getType gives a
 * directory MIME type for the same URIs. Inserts on three special URIs begin, commit or roll back
 * a database transaction instead of writing a row, so a caller can group several writes. Writes
 * notify observers of the URI, and query registers its cursor on the request URI.
 */
package net.raldarel.recruit.ds.appdata.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;

import net.raldarel.recruit.ds.appdata.db.AppDataOpenHelper;

/**
 * アプリ内SQLデータ専用の ContentProvider実装クラス
 */
public class AppContentProvider extends ContentProvider {
    /**
     * Authority of every URI registered in onCreate and of the URI_* constants. A URI with any
     * other authority matches nothing, so getTableName returns the empty string for it and getType
     * returns null.
     */
    public static final String AUTHORITY = "jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider";

    /**
     * Each path ends in the matching TABLENAME_* segment, so URI_TRANSACTION, URI_COMMIT and
     * URI_ROLLBACK match the TRANSACTION, COMMIT and ROLLBACK codes registered in onCreate.
     */
    public static final String PATH_TRANSACTION = "content://" + AUTHORITY + "/TRANSACTION";
    public static final String PATH_COMMIT     = "content://" + AUTHORITY + "/COMMIT";
    public static final String PATH_ROLLBACK   = "content://" + AUTHORITY + "/ROLLBACK";

    public static final String TABLENAME_TRANSACTION = "TRANSACTION";
    public static final String TABLENAME_COMMIT     = "COMMIT";
    public static final String TABLENAME_ROLLBACK   = "ROLLBACK";

    public static final Uri URI_TRANSACTION = Uri.parse(PATH_TRANSACTION);
    public static final Uri URI_COMMIT     = Uri.parse(PATH_COMMIT);
    public static final Uri URI_ROLLBACK   = Uri.parse(PATH_ROLLBACK);

    /**
     * Match codes handed to UriMatcher. insert treats these three as transaction control, so none
     * of them may equal a table code below.
     */
    private static final int TRANSACTION = 0;
    private static final int COMMIT = 1;
    private static final int ROLLBACK = 2;

    /**
     * Table match codes. Each must be distinct, because getTableName and getType both switch on
     * the value UriMatcher returns.
     */
    private static final int BROWSING_HISTORY = 3;
    private static final int KEEP = 5;
    private static final int RECOMMEND_RQMTID = 6;
    private static final int SEARCH_AREA_HISTORY = 7;
    private static final int SEARCH_HISTORY = 8;
    private static final int SUBMITTED = 9;
    private static final int DOUBLE_TAKE_RECOMMEND = 10;
    private static final int ALREADY_READ = 11;
    private static final int MY_SEARCH_CONDITION = 12;
    private static final int HEAD_UP_ANNOUNCE = 15;
    private static final int DETAIL_WATCH_TIME = 16;

    /**
     * Built in onCreate, which the framework calls before the other provider callbacks; every
     * method here relies on it.
     */
    private UriMatcher uriMatcher;

    /**
     * Source of the readable and writable databases, obtained once in onCreate and shared by all
     * the CRUD methods.
     */
    private AppDataOpenHelper openHelper;

    /**
     * Deletes the rows of the URI's table that match selection; a null selection removes every
     * row. Observers of the exact URI are notified even when count is 0.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = openHelper.getWritableDatabase();
        int count = db.delete(getTableName(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Uriに対応するテーブル名を返す.
     *
     * @param uri 対象のUri
     * @return テーブル名（該当なしの場合は空文字）
     */
    public String getTableName(Uri uri) {
        // Stays empty when the URI matches no table, which includes the three transaction URIs.
        String tableName = "";
        switch (uriMatcher.match(uri)) {
            case BROWSING_HISTORY:
                tableName = "browsing_history";
                break;
            case KEEP:
                tableName = "keep";
                break;
            case RECOMMEND_RQMTID:
                tableName = "recommend_rqmtid";
                break;
            case SEARCH_AREA_HISTORY:
                tableName = "search_area_history";
                break;
            case SEARCH_HISTORY:
                tableName = "search_history";
                break;
            case SUBMITTED:
                tableName = "submitted";
                break;
            case DOUBLE_TAKE_RECOMMEND:
                tableName = "doubletake_recommend";
                break;
            case ALREADY_READ:
                tableName = "already_read";
                break;
            case MY_SEARCH_CONDITION:
                tableName = "my_search_condition";
                break;
            case HEAD_UP_ANNOUNCE:
                tableName = "head_up_announce";
                break;
            case DETAIL_WATCH_TIME:
                tableName = "detail_watch_time";
                break;
			default:
				break;
        }
        return tableName;
    }

    /**
     * Uriに対応するMIMEタイプを返す.
     *
     * @param uri 対象のUri
     * @return MIMEタイプ（該当なしの場合はnull）
     */
    @Override
    public String getType(@NonNull Uri uri) {
        // Stays null for the transaction URIs and for any unmatched URI. Every table code maps to
        // a vnd.android.cursor.dir type, which marks the URI as a set of rows.
        String returnType = null;
        switch (uriMatcher.match(uri)) {
            case BROWSING_HISTORY:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.browsing_history";
                break;
            case KEEP:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.keep";
                break;
            case RECOMMEND_RQMTID:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.recommend_rqmtid";
                break;
            case SEARCH_AREA_HISTORY:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.search_area_history";
                break;
            case SEARCH_HISTORY:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.search_history";
                break;
            case SUBMITTED:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.submitted";
                break;
            case DOUBLE_TAKE_RECOMMEND:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.doubletake_recommend";
                break;
            case ALREADY_READ:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.already_read";
                break;
            case MY_SEARCH_CONDITION:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.my_search_condition";
                break;
            case HEAD_UP_ANNOUNCE:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.head_up_announce";
                break;
            case DETAIL_WATCH_TIME:
                returnType = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.detail_watch_time";
                break;
            default:
                break;
        }
        return returnType;
    }

    /**
     * Uriで指定づけられたTABLEにContentValuesのデータを挿入する.
     * uriの指定種類のtabaleにcontentValuesを挿入
     *
     * @return スキーム付きの挿入先URI(sample content://XXXX/table_name/#)
     * @throws SQLException コンテントの挿入に失敗した場合
     */
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues contentValues) {
        // The writable database is taken before the switch because the transaction codes act on it
        // too.
        SQLiteDatabase db = openHelper.getWritableDatabase();

        switch (uriMatcher.match(uri)) {
            // Opens a transaction that stays open until a COMMIT or ROLLBACK insert ends it, so
            // callers must send the three URIs in that order. contentValues is ignored and no
            // change is notified.
            case TRANSACTION:
                db.beginTransaction();
                return null;

            // Marks the open transaction successful before ending it, so the changes made since
            // the TRANSACTION insert are kept.
            case COMMIT:
                db.setTransactionSuccessful();
                db.endTransaction();
                return null;

            // Ends the transaction without marking it successful, so SQLite discards the changes
            // made since the TRANSACTION insert.
            case ROLLBACK:
                db.endTransaction();
                return null;

        }


        // Any other URI falls through to a plain row insert into the table that getTableName
        // names.
        long id = db.insert(getTableName(uri), null, contentValues);

        if (id > 0) {
            Uri insertUri = ContentUris.withAppendedId(uri, id);
            getContext().getContentResolver().notifyChange(insertUri, null);

            // IDが付加されたUri を返却
            return insertUri;
        } else {
            throw new SQLException("Failed to insert row into " + uri);
        }
    }

    @Override
    public boolean onCreate() {
        // NO_MATCH is the code returned for any URI not registered below; both switch statements
        // send that code to their default branch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, TABLENAME_TRANSACTION, TRANSACTION);
        uriMatcher.addURI(AUTHORITY, TABLENAME_COMMIT, COMMIT);
        uriMatcher.addURI(AUTHORITY, TABLENAME_ROLLBACK, ROLLBACK);

        uriMatcher.addURI(AUTHORITY, "browsing_history", BROWSING_HISTORY);
        uriMatcher.addURI(AUTHORITY, "keep", KEEP);
        uriMatcher.addURI(AUTHORITY, "recommend_rqmtid", RECOMMEND_RQMTID);
        uriMatcher.addURI(AUTHORITY, "search_area_history", SEARCH_AREA_HISTORY);
        uriMatcher.addURI(AUTHORITY, "search_history", SEARCH_HISTORY);
        uriMatcher.addURI(AUTHORITY, "submitted", SUBMITTED);

        uriMatcher.addURI(AUTHORITY, "doubletake_recommend", DOUBLE_TAKE_RECOMMEND);
        uriMatcher.addURI(AUTHORITY, "already_read", ALREADY_READ);
        uriMatcher.addURI(AUTHORITY, "my_search_condition", MY_SEARCH_CONDITION);
        uriMatcher.addURI(AUTHORITY, "head_up_announce", HEAD_UP_ANNOUNCE);
        uriMatcher.addURI(AUTHORITY, "detail_watch_time", DETAIL_WATCH_TIME);

        openHelper = AppDataOpenHelper.getInstance(getContext());

        // Returning true reports a successful start to the framework.
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Reads go through the readable database. The caller owns the returned cursor and must
        // close it.
        SQLiteDatabase db = openHelper.getReadableDatabase();

        // Grouping and having are not supported.
        Cursor cursor = db.query(getTableName(uri), projection, selection, selectionArgs, null, null, sortOrder);

        // Registering the request URI lets a notifyChange from delete or update on that same URI
        // reach this cursor's observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        SQLiteDatabase db = openHelper.getWritableDatabase();

        // Returns the number of rows that matched selection and were changed. Observers are
        // notified even when that number is 0.
        int count = db.update(getTableName(uri), contentValues, selection, selectionArgs);

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
