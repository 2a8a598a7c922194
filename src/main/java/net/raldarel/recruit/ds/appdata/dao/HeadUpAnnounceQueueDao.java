/*
 * Keeps a first-in, first-out queue of head-up announcement types in a content-provider table.
 * push stores a type with the current time in milliseconds. pop reads the row of that type with
 * the smallest insertMillis and then deletes it by _id. Writes are wrapped by inserting into the
 * provider's transaction and commit URIs, and push rolls back if its insert throws. findAll lists
 * every row oldest first, and Reference supplies the table name, URI and columns shared by the
 * queries and createDto.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;

import net.raldarel.recruit.constant.HeadUpAnnounceType;
import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.appdata.HeadUpAnnounceDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * AppContentProvider経由 / ヘッドアップお知らせキューを操作するDAOクラスです。
 */
public class HeadUpAnnounceQueueDao extends BaseDao<HeadUpAnnounceDto> {

    // クラス名(ログ出力用)
    private static final String TAG = HeadUpAnnounceQueueDao.class.getSimpleName();

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public HeadUpAnnounceQueueDao(Context context) {

        super(context);
    }

    /**
     * ContentValues取得
     *
     * @param target ContentValues設定対象の種類
     * @return ContentValues(PKは含まないオブジェクト)
     */
    private ContentValues createContentValues(HeadUpAnnounceType target) {

        // _id is not set because the table autoincrements it; the wall-clock millisecond value put
        // next is the ordering key that get and findAll sort on.
        ContentValues values = new ContentValues();
        values.put(Reference.TYPE, target.getTypeCode());
        values.put(Reference.INSERT_MILLIS, new Date().getTime());

        return values;
    }

    private HeadUpAnnounceDto createDto(Cursor cursor) {

        HeadUpAnnounceDto dto = new HeadUpAnnounceDto();
        dto._id = getInt(cursor, Reference._ID);
        dto.headUpAnnounceType = HeadUpAnnounceType.getByTypeCode(getInt(cursor, Reference.TYPE));
        dto.insertMillis = getLong(cursor, Reference.INSERT_MILLIS);

        return dto;
    }

    /**
     * 指定のDtoをデータベースから削除します。
     * @param target 削除したいヘッドアップお知らせ情報dto
     */
    private void delete (HeadUpAnnounceDto target) {

        // A null target is what get returns when no row of the type exists, so popping an empty
        // queue writes nothing.
        if (target == null) {
            // 削除対象は無い
            return;
        }

        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // 削除する
        String whereClause = Reference._ID + "=?";
        // The row is removed by primary key, so only the one row that get returned is deleted even
        // if other rows share its type.
        String[] selectionArgs = {String.valueOf(target._id)};
        resolver.delete(Reference.CONTENT_URI, whereClause, selectionArgs);

        // トランザクション終了
        resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    /**
     * TYPEで指定された要素からInsertした時間の一番古い要素を取得します。
     * @param target 取得したいヘッドアップお知らせ情報type
     * @return ヘッドアップお知らせ情報Dto(存在しない場合:null)
     */
    private HeadUpAnnounceDto get(HeadUpAnnounceType target) {

        if (target == null) {
            // typeが無い場合は、nullを返す
            return null;
        }

        HeadUpAnnounceDto result = null;
        String selection = Reference.TYPE + "=?";
        String[] selectionArgs = {String.valueOf(target.getTypeCode())};
        // Ascending insert time puts the oldest entry first. For example, rows of the same type
        // inserted at 1000 and 2000 return the one at 1000.
        String sortOrder = Reference.INSERT_MILLIS + " ASC";
        Cursor cursor = resolver.query(Reference.CONTENT_URI, Reference.COLUMNS,
                                        selection, selectionArgs, sortOrder);

        // 読み込む
        if ((cursor != null) && cursor.moveToNext()) {
            result = createDto(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    @Override
    public ArrayList<HeadUpAnnounceDto> findAll () {

        // The list is never null; an empty table or a null cursor yields an empty list.
        ArrayList<HeadUpAnnounceDto>list = new ArrayList<>();
        String sortOrder = Reference.INSERT_MILLIS + " ASC";
        Cursor cursor = resolver.query(Reference.CONTENT_URI, Reference.COLUMNS,
                                        null, null, sortOrder);

        if (cursor != null) {
            while(cursor.moveToNext()) {
                list.add(createDto(cursor));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * ヘッドアップお知らせキューが空かどうかを取得します。
     * @return ヘッドアップお知らせ情報が無い場合trueを返却
     */
    public boolean isEmpty() {

        return getRowCount(Reference.CONTENT_URI) <= 0;
    }

    /**
     * TYPEで指定された要素の中でInsertした時間の一番古い要素を取得して、返却し、DBからは削除します。
     * @param target 取得したいヘッドアップお知らせ情報type
     * @return ヘッドアップお知らせ情報Dto(存在しない場合:null)
     */
    public HeadUpAnnounceDto pop(HeadUpAnnounceType target) {

        // get runs before delete, so the returned DTO still holds the deleted row's values. A null
        // type or a missing row returns null.
        HeadUpAnnounceDto result = get(target);
        delete(result);
        return result;
    }

    /**
     * ヘッドアップお知らせ情報をInsertします。
     * @param target Insert対象のヘッドアップお知らせ情報type
     */
    public void push(HeadUpAnnounceType target) {

        if (target == null) {
            // 登録対象が無い
            return;
        }

        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // 登録する
        try {
            resolver.insert(Reference.CONTENT_URI, createContentValues(target));
        } catch (Exception e) {
            // On failure the exception is logged, the transaction is rolled back and the method
            // returns before the commit.
            LogUtil.e(HeadUpAnnounceQueueDao.TAG, e);
            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            return;
        }

        // トランザクション終了
        resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    /**
     * [HeadUpAnnounceDto]定義
     */
    public static final class Reference {

        /** SQL(テーブル作成用) */
        public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + Reference.TABLE_NAME
                                                + " (" + Reference._ID            + " integer primary key autoincrement"
                                                + ", " + Reference.TYPE              + " integer"
                                                + ", " + Reference.INSERT_MILLIS      + " long" + " )";
        /** ContentType */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider."
                                                + Reference.TABLE_NAME;
        /** テーブル名 */
        public static final String TABLE_NAME = "head_up_announce";

        /** ContentProviderのcontentUri */
        public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/" + Reference.TABLE_NAME);

        /** ID : INTEGER */
        static final String _ID   = "_id";
        /** お知らせの種類 : INTEGER */
        static final String TYPE        = "type";
        /** 登録した時間(Msec) : LONG */
        static final String INSERT_MILLIS       = "insertMillis";

        /**
         * createDto reads these same three columns by name, so a new column must be added here as
         * well as to TABLE_CREATE_SQL.
         */
        private static final String[] COLUMNS = {Reference._ID, Reference.TYPE, Reference.INSERT_MILLIS};
    }
}
