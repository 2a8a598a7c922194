/*
 * Keeps a table of rqmtId strings, each with one text value, and reaches it only through the app's
 * ContentProvider at CONTENT_URI, using the resolver from BaseDao. insert writes one row per id by
 * trying an update first and inserting only when nothing changed. It brackets that write with
 * inserts on URI_TRANSACTION and then URI_COMMIT, or URI_ROLLBACK on an exception. findAll turns
 * every row into an AlreadyReadDto through toDto, and both getAlreadyReadHashSet and clean start
 * from that list, while getRqmtIdList reads only the id column.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;

/**
 * 既読管理用Dao
 *
 */
public class AlreadyReadDao extends BaseDao<AlreadyReadDto> {
    /** タグ */
    private static final String TAG = "AlreadyReadDao";

    /** テーブル名 */
    public static final String TABLE_NAME = "already_read";
    /** テーブル作成文字列 */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS already_read (_id integer primary key autoincrement, rqmtId text not null, updateTime text)";
    /**
     * Content Provider CONTENT_URIのリスト型
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.already_read";
    /**
     * 既読管理のContentProviderのURI
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/already_read");

    /** 既読管理テーブルカラム */
    private static final String ID = "_id";
    /**
     * Projection passed to the query in findAll.
     */
    private static final String[] COLUMNS = {
            ID
            , "rqmtId"
            , ID
            , "updateTime"};

    public AlreadyReadDao(final Context context) {
        super(context);
    }

    /**
     * The pubmtEndDt argument is stored in the updateTime column, and toDto reads it back into
     * pubmtEndDt, so that column holds this date value rather than a write time.
     */
    private ContentValues createContentValues(final String rqmtId, final String pubmtEndDt) {
        final ContentValues values = new ContentValues();
        values.put("rqmtId", rqmtId);
        values.put("updateTime", pubmtEndDt);
        return values;
    }

    private AlreadyReadDto toDto(final Cursor cursor) {
        final AlreadyReadDto dto = new AlreadyReadDto();
        dto.rqmtid = getString(cursor, "rqmtId");
        dto.pubmtEndDt = getString(cursor, "updateTime");
        return dto;
    }

    /**
     * 公開期間が終了した既読情報を削除する
     */
    public void clean() {
        // All rows are read first, then each row that FormatUtil.isPeriodEnd accepts is deleted by
        // rqmtId, so every row sharing that id goes with it.
        final List<AlreadyReadDto> alreadyReadDtos = findAll();
        try {
            for (final AlreadyReadDto dto : alreadyReadDtos) {
                if (FormatUtil.isPeriodEnd(dto.pubmtEndDt)) {
                    // No transaction brackets these deletes, so if one throws, rows deleted before
                    // it stay deleted and the rest are skipped.
                    resolver.delete(CONTENT_URI, "rqmtId=?", new String[]{String.valueOf(dto.rqmtid)});
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "clean", e);
        }
    }

    @Override
    public ArrayList<AlreadyReadDto> findAll() {
        final ArrayList<AlreadyReadDto> alreadyReadDtos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null selection and sort order return every row in no set order.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, null);
            while (cursor.moveToNext()) {
                alreadyReadDtos.add(toDto(cursor));
            }
        } catch (Exception e) {
            // Any exception is logged and the rows gathered so far are returned, so callers get an
            // empty or partial list instead of an exception.
            LogUtil.e(TAG, "findAll", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return alreadyReadDtos;
    }

    /**
     * 既読の求人IDをTreeSetとして取得する
     *
     * @return 既読の求人IDのTreeSet
     */
    public TreeSet<String> getAlreadyReadHashSet() {
        // 既読情報の取得
        final List<AlreadyReadDto> alreadyReadDtos = findAll();

        // 既読情報のTreeSet化
        final TreeSet<String> alreadyReadHashSet = new TreeSet<>();
        // The TreeSet keeps ids in natural String order and drops duplicates; for example, rows
        // "B", "A", "B" give the set [A, B].
        for (AlreadyReadDto dto : alreadyReadDtos) {
            alreadyReadHashSet.add(dto.rqmtid);
        }

        return alreadyReadHashSet;
    }

    /**
     * 既読の求人ID一覧を取得する
     *
     * @return 求人IDのリスト
     */
    public ArrayList<String> getRqmtIdList() {
        final ArrayList<String> rqmtids = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only rqmtId is projected, so index 0 in getString(0) is that column.
            cursor = resolver.query(CONTENT_URI, new String[]{"rqmtId"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    rqmtids.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "AlreadyRead#getRqmtIdList:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rqmtids;
    }

    /**
     * 既読情報をDBに格納する
     * <br/>
     * rqmtIdが存在しないときはinsert、すでに存在するときはupdateになる
     *
     * @param rqmtId 求人ID
     * @param pubmtEndDt 公開期間終了日
     * @return 格納できたときtrue
     */
    public boolean insert(final String rqmtId, final String pubmtEndDt) {
        boolean ret = false;
        try {
            //トランザクション開始
            resolver.insert(AppContentProvider.URI_TRANSACTION, null);
            final ContentValues values = createContentValues(rqmtId, pubmtEndDt);
            // Because || short-circuits, insert runs only when update changed zero rows; an
            // existing id updates every row with that id and skips insert, while a new id gets 0
            // from update and then one inserted row.
            if (resolver.update(CONTENT_URI, values, "rqmtId=?", new String[]{String.valueOf(rqmtId)}) > 0
                    || resolver.insert(CONTENT_URI, values) != null) {
                ret = true;
            }
        } catch (Exception e) {
            //トランザクションロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            // Returning here skips the commit, so a failed write ends with the rollback alone.
            LogUtil.e(TAG, "insert", e);
            return false;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        // The commit runs even when ret is false, which happens when update matched nothing and
        // insert returned a null Uri.
        return ret;
    }
}
