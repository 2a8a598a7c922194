/*
 * Opens and creates the SQLCipher chat database through one shared helper instance, so every
 * caller uses the same underlying connection. The helper passes a migrate hook from
 * SqlCipherMigrate to the parent constructor. On first creation it builds the room-info and
 * message tables inside one transaction. If opening with the passphrase throws, it deletes the
 * database file and tries once more, so an unreadable file is replaced by a new, empty one.
 */
package net.raldarel.recruit.ds.chat.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.raldarel.recruit.ds.SqlCipherMigrate;
import net.raldarel.recruit.util.LogUtil;

public class ChatOpenHelper extends SQLiteOpenHelper {

    // バージョン
    private static final int VERSION = 1;

    // データベース名
    private static final String DATABASE_NAME = "chat.db";

    // チャットルーム情報テーブル作成
    private static final String TABLE_CHAT_ROOM_INFO_CREATE = "CREATE TABLE IF NOT EXISTS chat_room_info (_id integer primary key autoincrement, roomId text NOT NULL ,firstPasswordFlg text NOT NULL ,unreadCount integer NOT NULL ,token text,inputMessage text,mail text)";

    // チャットメッセージテーブル作成
    private static final String TABLE_CHAT_MESSAGE_CREATE = "CREATE TABLE IF NOT EXISTS chat_message (messageId text NOT NULL  PRIMARY KEY ,roomId text NOT NULL ,message text NOT NULL ,userId text NOT NULL ,postDate integer NOT NULL ,readFlg text NOT NULL )";

    // １つのインスタンスしか保持しない
    private static ChatOpenHelper sSingleInstance = null;

    private final Context mContext;

    /**
     * mContext is the application context, so the static instance holds no Activity; it is used
     * only to find the database file when that file must be deleted.
     */
    private ChatOpenHelper( Context context ) {
        super( context, DATABASE_NAME, null, VERSION, SqlCipherMigrate.CHAT_3_TO_4.getMigrateHook( context ) );
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads can't each build a helper. Only the first call's context is
     * used, and later contexts are ignored.
     */
    public static synchronized ChatOpenHelper getSingleInstance( Context context ) {
        if ( sSingleInstance == null ) {
            sSingleInstance = new ChatOpenHelper( context );
        }

        return sSingleInstance;
    }

    /**
     * Returns null only when the first open throws and the file can't be deleted. If the open
     * after deletion throws, that exception reaches the caller. Synchronized so that the
     * delete-and-retry can't interleave with another open.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase( String secret ) {
        try {
            return super.getReadableDatabase( secret );
        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );

            // 壊れたDBを削除する
            if ( mContext.getDatabasePath( DATABASE_NAME ).delete() ) {
                // The second attempt runs on a missing file, so it creates a new database through
                // onCreate, and all earlier chat data is gone.
                return super.getReadableDatabase( secret );
            }
        }
        return null;
    }

    /**
     * Works like getReadableDatabase: on a failed open it deletes the file and retries once, and
     * returns null if the delete fails.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase( String secret ) {
        try {
            return super.getWritableDatabase( secret );
        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );
            // 壊れたDBを削除する
            if ( mContext.getDatabasePath( DATABASE_NAME ).delete() ) {
                return super.getWritableDatabase( secret );
            }
        }
        return null;
    }

    /**
     * If either CREATE throws, the error is logged and swallowed, and endTransaction without
     * success rolls back, so the database has neither table. IF NOT EXISTS keeps the statements
     * harmless when the tables already exist.
     */
    @Override
    public void onCreate( SQLiteDatabase database ) {
        database.beginTransaction();

        try {
            database.execSQL( TABLE_CHAT_ROOM_INFO_CREATE );
            database.execSQL( TABLE_CHAT_MESSAGE_CREATE );

            database.setTransactionSuccessful();

        } catch ( Exception e ) {
            LogUtil.e( "TOWN", e );
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
    }

}
