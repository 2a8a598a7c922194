/*
 * Serves the chat database through a content provider. The chat_message and chat_room_info URIs
 * map straight to table names for query, insert, update and delete, and every open uses a
 * passphrase kept in preferences. Three control URIs (transaction, commit, rollback) work through
 * insert to begin, commit or end a transaction on the shared helper's connection. A caller must
 * insert to the transaction URI first and finish with commit or rollback. Failures are logged and
 * returned as null or -1 rather than thrown, and successful writes notify observers.
 */
package net.raldarel.recruit.ds.chat.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

import net.sqlcipher.database.SQLiteDatabase;
import net.raldarel.recruit.ds.chat.db.ChatOpenHelper;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;

public class ChatProvider extends ContentProvider {

    // テーブル指定
    // for Table Column
    private static final int TRANSACTION = 1;
    private static final int COMMIT = 2;
    private static final int ROLL_BACK = 3;
    private static final int CHAT_MESSAGE = 4;
    private static final int CHAT_ROOM_INFO = 5;

    // 初回起動ユーザーにだけ端末にランダムに設定されたパスワードを設定

    private static final String PREF_KEY_CHAT_SQL = "pref_key_chat_sql";

    // Debug
    private static final String TAG = ChatProvider.class.getName();

    // データの種類
    private static final String MIME_TYPE_DIR_CHAT_MESSAGE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.ChatProvider.chat_message";
    private static final String MIME_TYPE_DIR_CHAT_ROOM_INFO = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.ChatProvider.chat_room_info";

    // オーソリティ
    public static final String AUTHORITY = "jp.co.recruit.raldarel.sqlite.data.provider.ChatProvider";

    /**
     * delete returns this on any exception, and update returns the same -1 written as a literal.
     */
    public static final int ERROR_CODE = -1;

    // 独自のトランザクションのために
    // 切り分けて管理する
    public static final String TABLE_NAME_TRANSACTION = "transaction";
    /**
     * An insert into this URI begins a transaction, and the values are ignored. PATH_TRANSACTION
     * holds the same URI as a string.
     */
    public static final Uri URI_TRANSACTION = Uri.parse( "content://" + AUTHORITY + "/" + TABLE_NAME_TRANSACTION );
    public static final String PATH_TRANSACTION = "content://" + AUTHORITY + "/" + TABLE_NAME_TRANSACTION;
    public static final String TABLE_NAME_COMMIT = "commit";
    public static final Uri URI_COMMIT = Uri.parse( "content://" + AUTHORITY + "/" + TABLE_NAME_COMMIT );
    public static final String PATH_COMMIT = "content://" + AUTHORITY + "/" + TABLE_NAME_COMMIT;
    public static final String TABLE_NAME_ROLLBACK = "rollback";
    public static final Uri URI_ROLLBACK = Uri.parse( "content://" + AUTHORITY + "/" + TABLE_NAME_ROLLBACK );
    public static final String PATH_ROLLBACK = "content://" + AUTHORITY + "/" + TABLE_NAME_ROLLBACK;

    /**
     * Each registered path is one exact segment, so a URI with an appended id, such as
     * chat_message/7, matches nothing and gets no table name.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher( UriMatcher.NO_MATCH );

    static {
        URI_MATCHER.addURI( AUTHORITY, "chat_message", CHAT_MESSAGE );
        URI_MATCHER.addURI( AUTHORITY, "chat_room_info", CHAT_ROOM_INFO );
        URI_MATCHER.addURI( AUTHORITY, TABLE_NAME_TRANSACTION, TRANSACTION ); // トランザクションテーブル
        URI_MATCHER.addURI( AUTHORITY, TABLE_NAME_COMMIT, COMMIT ); // コミット
        URI_MATCHER.addURI( AUTHORITY, TABLE_NAME_ROLLBACK, ROLL_BACK ); // ロールバック
    }

    private Context mContext;

    private ChatOpenHelper mOpenHelper;

    /**
     * Passphrase set in onCreate and passed to every open of the database.
     */
    private String mPassword;

    private String getTableName( Uri uri ) {
        String tableName = null;
        // 番号チェック
        switch ( URI_MATCHER.match( uri ) ) {
            case TRANSACTION:
            case COMMIT:
            case ROLL_BACK:
            case CHAT_MESSAGE:
            case CHAT_ROOM_INFO:
                if ( !uri.getPathSegments().isEmpty() ) {
                    tableName = uri.getPathSegments().get( 0 );
                }
                break;
            default:
                // テーブルと一致しない場合
                break;
        }
        return tableName;
    }


    /**
     * Returns the number of rows deleted, or ERROR_CODE on any exception. That includes a null
     * database from the helper, which makes db.delete throw. Observers of the given URI are
     * notified even when no row was deleted.
     */
    @Override
    public int delete( @NonNull Uri uri, String selection, String[] selectionArgs ) {
        int affectedRow;

        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase( mPassword );

            String tableName = getTableName( uri );

            // データ削除
            affectedRow = db.delete( tableName, selection, selectionArgs );

            // ContentObserver を通じてデータの変更を ContentResolver に通知する。
            mContext.getContentResolver().notifyChange( uri, null );
        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );
            affectedRow = ERROR_CODE;
        }

        return affectedRow;
    }

    /**
     * Only the two table URIs have a type; the control URIs and unmatched URIs get null.
     */
    @Override
    public String getType( @NonNull Uri uri ) {
        switch ( URI_MATCHER.match( uri ) ) {
            case CHAT_MESSAGE:
                // chat内容のタイプを返却
                return MIME_TYPE_DIR_CHAT_MESSAGE;
            case CHAT_ROOM_INFO:
                // chat内容のタイプを返却
                return MIME_TYPE_DIR_CHAT_ROOM_INFO;
        }

        return null;
    }

    /**
     * Control URIs are handled before the table lookup, and they return null without notifying
     * observers. Because the helper is a singleton, a begin and a later commit in separate calls
     * act on the same connection.
     */
    @Override
    public Uri insert( @NonNull Uri uri, ContentValues values ) {
        Uri insertedUri = null;

        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase( mPassword );

            switch ( URI_MATCHER.match( uri ) ) {
                case TRANSACTION:
                    db.beginTransaction();
                    return null;
                case ROLL_BACK:
                    // 失敗のときはEndTransactionだけして終わる
                    db.endTransaction();
                    return null;
                case COMMIT:
                    // コミット
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    return null;
            }

            String tableName = getTableName( uri );

            // レコード登録
            long id = db.insert( tableName, null, values );
            // insert returns -1 on failure, so the result stays null and no change is announced.
            // On success the row id is appended, for example chat_message plus id 7 gives
            // chat_message/7.
            if ( id > 0 ) {
                insertedUri = ContentUris.withAppendedId( uri, id );

                // ContentObserver を通じてデータの変更を ContentResolver に通知する。
                mContext.getContentResolver().notifyChange( insertedUri, null );
            }
        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );
        }
        return insertedUri;
    }

    /**
     * Gets the passphrase and the helper but opens no database; the first query or write opens it.
     * loadLibs must run before any SQLCipher database is opened. Returns false when no context is
     * available.
     */
    @Override
    public boolean onCreate() {
        // ContentProvider が生成された時に呼び出される。
        mContext = getContext();

        if(mContext != null) {
            // 初期化処理
            // パスワードがなければパスワードを設定してpreferenceに保存
            mPassword = PreferenceUtil.getString( mContext, PREF_KEY_CHAT_SQL );
            // With no stored value, a random UUID string becomes the key and is saved, so later
            // launches reopen with the same key. If that preference is lost, the new key can't
            // open the existing file, and the helper deletes the file and starts an empty one.
            if(TextUtils.isEmpty( mPassword ) ) {
                mPassword = UUID.randomUUID().toString();
                PreferenceUtil.setString( mContext, PREF_KEY_CHAT_SQL, mPassword );
            }
            SQLiteDatabase.loadLibs( mContext );

            // データベースを開く
            mOpenHelper = ChatOpenHelper.getSingleInstance( mContext );
            return true;
        }
        return false;
    }

    /**
     * Registers the cursor for notifications on the URI, so notifyChange calls from insert, update
     * and delete reach it. Returns null on any exception. No grouping or having clause is applied.
     */
    @Override
    public Cursor query( @NonNull Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder ) {

        Cursor cursor = null;

        try {
            SQLiteDatabase db = mOpenHelper.getReadableDatabase( mPassword );


            String tableName = getTableName( uri );

            // テーブルから検索
            cursor = db.query( tableName, columns, selection, selectionArgs, null, null, sortOrder );
            cursor.setNotificationUri( mContext.getContentResolver(), uri );
        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );
        }

        return cursor;
    }

    /**
     * Returns the number of rows changed, or -1 on any exception. Observers of the given URI are
     * notified even when no row matched.
     */
    @Override
    public int update( @NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs ) {
        int affectedRow;

        try {
            SQLiteDatabase db = mOpenHelper.getWritableDatabase( mPassword );

            String tableName = getTableName( uri );

            // データ更新
            affectedRow = db.update( tableName, values, selection, selectionArgs );

            // ContentObserver を通じてデータの変更を ContentResolver に通知する。
            mContext.getContentResolver().notifyChange( uri, null );
        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );
            affectedRow = -1;
        }

        return affectedRow;
    }

}
