/*
 * Counts four kinds of events per rqmtId in the doubletake_recommend table through the app's
 * ContentProvider. Each storeFor method calls store with exactly one flag set. store reads the
 * id's existing row, increments the chosen counter, and then either inserts a new row or updates
 * the old one. findAll selects rows that meet the count thresholds, orders them and takes at most
 * 20. clean then drops, and deletes from the table, every id found in SubmittedDao's list or whose
 * appAccptEndDtTxt FormatUtil.isPeriodEnd accepts. The static methods only return SQL strings for
 * a schema upgrade.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.api.DoubleTakeRecommendDto;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;

/**
 * DoubleTakeRecommendDao
 */
public class DoubleTakeRecommendDao extends BaseDao<DoubleTakeRecommendDto> {
    /** テーブル名 */
    public static final String TABLE_NAME = "doubletake_recommend";
    /** テーブル作成文字列 */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS doubletake_recommend (_id integer primary key autoincrement, rqmtId text not null, appaccptEndDt text, updateTime text, col_watch_detail_count integer, col_watch_stay_detail_count integer, col_watch_apply_input_count integer, col_watch_apply_confirmation_count integer )";
    /**
     * Used only by recreateFromV23ToV24; without IF EXISTS, this statement needs the table to
     * exist when it runs.
     */
    private static final String TABLE_DROP_SQL = "DROP TABLE " + TABLE_NAME;

    /**
     * DBアクセスURIセット
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/doubletake_recommend");

    /**
     * Content Provider CONTENT_URIのタイプ(リスト型)
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.doubletake_recommend";

    /** テーブルカラム */
    private static final String ID = "_id";
    /**
     * Projection shared by store, findAll and getWatchDetailCount; it covers every column
     * createDto reads.
     */
    private static final String[] COLUMNS = {
        ID
        , "rqmtId"
        , "appaccptEndDt"
        , "updateTime"
        , "col_watch_detail_count"
        , "col_watch_stay_detail_count"
        , "col_watch_apply_input_count"
        , "col_watch_apply_confirmation_count"
    };


    public DoubleTakeRecommendDao(Context context) {
        super(context);
    }

    /**
     * クリーン (応募済み・募集期間終了の求人は削除)
     *
     * @param dtos DTO
     * @return クリーン済みArrayList
     */
    private ArrayList<DoubleTakeRecommendDto> clean(ArrayList<DoubleTakeRecommendDto> dtos) {
        // Rows are split into kept and removed lists, and deleteRets is created lazily, so delete
        // and its transaction run only when at least one row matched.
        ArrayList<DoubleTakeRecommendDto> rets = new ArrayList<>();
        SubmittedDao submittedDao = new SubmittedDao(mContext);
        ArrayList<String> rqmtIdList = submittedDao.getRqmtIdList();
        ArrayList<DoubleTakeRecommendDto> deleteRets = null;
        for (DoubleTakeRecommendDto dto : dtos) {
            boolean depopulated = false;
            for (String rqmtId : rqmtIdList) {
                // TextUtils.equals also treats two nulls as equal; an id found in the submitted
                // list is removed even when its end date has not passed.
                if (TextUtils.equals(rqmtId, dto.rqmtId)) {
                    depopulated = true;
                }
            }
            if (depopulated || FormatUtil.isPeriodEnd(dto.appAccptEndDtTxt)) {
                if (deleteRets == null) {
                    deleteRets = new ArrayList<>();
                }
                deleteRets.add(dto);
            } else {
                rets.add(dto);
            }
        }
        if (deleteRets != null) {
            // Removed rows are also deleted from the table, so later findAll calls do not return
            // them.
            delete(deleteRets);
        }
        return rets;
    }

    /**
     * データベースアップデート:
     * -version23->version24
     *
     * @return ArrayList<String>
     */
    public static ArrayList<String> recreateFromV23ToV24() {
        // The drop must come before the create: IF NOT EXISTS would make the create a no-op on the
        // old table. The drop discards all stored counts. The built statement matches
        // TABLE_CREATE_SQL.
        ArrayList<String> sqls = new ArrayList<>();
        sqls.add(TABLE_DROP_SQL);
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME)
                .append(" (")
                .append("_id integer primary key autoincrement")
                .append(", ")
                .append("rqmtId")
                .append(" text not null, ")
                .append("appaccptEndDt")
                .append(" text, ")
                .append("updateTime")
                .append(" text, ")
                .append("col_watch_detail_count")
                .append(" integer, ")
                .append("col_watch_stay_detail_count")
                .append(" integer, ")
                .append("col_watch_apply_input_count")
                .append(" integer, ")
                .append("col_watch_apply_confirmation_count")
                .append(" integer ")
                .append(")");
        sqls.add(sb.toString());
        return sqls;
    }

    /**
     * データベースアップデート: rfrnTxtカラムの追加
     *
     * @return sql
     */
    public static String alterRfrnTxt() {
        // Neither COLUMNS nor createContentValues includes rfrnTxt, so this class neither reads
        // nor writes the added column.
        return "alter table " + TABLE_NAME + " add column " + "rfrnTxt" + " text ";
    }

    /**
     * store
     *
     * @param rqmtId            求人ID
     * @param appAccptEndDt     応募受付終了日
     * @param watchDetail       詳細閲覧回数を加算するか
     * @param stayDetail        詳細滞在回数を加算するか
     * @param applyInput        応募入力回数を加算するか
     * @param applyConfirmation 応募確認回数を加算するか
     */
    private void store(String rqmtId, String appAccptEndDt, boolean watchDetail,
                       boolean stayDetail, boolean applyInput, boolean applyConfirmation) {
        Cursor c = null;
        ArrayList<DoubleTakeRecommendDto> dtos = new ArrayList<>();
        try {
            // Every row with this id is read, but only the first is used.
            c = resolver.query(CONTENT_URI, COLUMNS, "rqmtId=?", new String[]{rqmtId}, null);
            if (c != null) {
                while (c.moveToNext()) {
                    dtos.add(createDto(c));
                }
            }
            if (dtos.isEmpty()) {
                // The new row keeps the appAccptEndDt passed in, with the flagged counter
                // incremented before insert.
                DoubleTakeRecommendDto dto = new DoubleTakeRecommendDto(rqmtId, appAccptEndDt);
                if (watchDetail) dto.watchDetailCount++;
                if (stayDetail) dto.stayDetailCount++;
                if (applyInput) dto.watchApplyInputCount++;
                if (applyConfirmation) dto.watchApplyConfirmationCount++;
                insert(dto);
            } else {
                // The existing row keeps its stored appAccptEndDtTxt and ignores the argument. For
                // example, watchDetailCount 1 becomes 2, which meets findAll's >= 2 condition.
                // update's selection matches every row with this id, so all of them receive these
                // values.
                DoubleTakeRecommendDto dto = dtos.get(0);
                if (watchDetail) dto.watchDetailCount++;
                if (stayDetail) dto.stayDetailCount++;
                if (applyInput) dto.watchApplyInputCount++;
                if (applyConfirmation) dto.watchApplyConfirmationCount++;
                update(dto);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "DoubleTakeRecommendDao#store:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * update
     *
     * @param dto DoubleTakeRecommendDto
     */
    private void update(DoubleTakeRecommendDto dto) {
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            final ContentValues values = createContentValues(dto);
            // Every column is rewritten, including rqmtId and a fresh updateTime.
            resolver.update(CONTENT_URI, values, "rqmtId=?", new String[]{dto.rqmtId});
        } catch (Exception e) {
            //トランザクションロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "delete:", e);
            return;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    /**
     * DTOから登録用のContentValuesを作成する
     *
     * @param dto DoubleTakeRecommendDto
     * @return ContentValues
     */
    protected ContentValues createContentValues(DoubleTakeRecommendDto dto) {
        final ContentValues values = new ContentValues();
        values.put("rqmtId", dto.rqmtId);
        values.put("appaccptEndDt", dto.appAccptEndDtTxt);
        // getTimeStamp comes from BaseDao; updateTime is reset on each insert and update, and
        // findAll sorts on it last as a tie-breaker.
        values.put("updateTime", getTimeStamp(new Date()));
        values.put("col_watch_detail_count", dto.watchDetailCount);
        values.put("col_watch_stay_detail_count", dto.stayDetailCount);
        values.put("col_watch_apply_input_count", dto.watchApplyInputCount);
        values.put("col_watch_apply_confirmation_count", dto.watchApplyConfirmationCount);
        return values;
    }

    /**
     * カーソルの現在行からDTOを作成する
     *
     * @param c カーソル
     * @return DoubleTakeRecommendDto
     */
    public DoubleTakeRecommendDto createDto(Cursor c) {
        // updateTime and _id are not read, so a DTO built here carries neither.
        DoubleTakeRecommendDto dto = new DoubleTakeRecommendDto();
        dto.rqmtId = getString(c, "rqmtId");
        dto.appAccptEndDtTxt = getString(c, "appaccptEndDt");
        dto.watchDetailCount = getInt(c, "col_watch_detail_count");
        dto.stayDetailCount = getInt(c, "col_watch_stay_detail_count");
        dto.watchApplyInputCount = getInt(c, "col_watch_apply_input_count");
        dto.watchApplyConfirmationCount = getInt(c, "col_watch_apply_confirmation_count");
        return dto;
    }

    /**
     * delete
     *
     * @param dtos list
     */
    public void delete(ArrayList<DoubleTakeRecommendDto> dtos) {
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        // All deletes share one transaction; on the first exception the rest are skipped and a
        // rollback is requested instead of a commit.
        try {
            for (DoubleTakeRecommendDto dto : dtos) {
                resolver.delete(CONTENT_URI, "rqmtId=?", new String[]{dto.rqmtId});
            }
        } catch (Exception e) {
            //トランザクションロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "delete:", e);
            return;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    /**
     * findAll
     *
     * @return 閲覧回数の条件を満たす求人(最大20件)
     */
    @Override
    public ArrayList<DoubleTakeRecommendDto> findAll() {
        ArrayList<DoubleTakeRecommendDto> rets = new ArrayList<>();
        Cursor c = null;
        try {
            // A row with detail 1 and the other counts 0 is left out, while detail 2 or any other
            // count of 1 or more qualifies. The limit 20 is appended inside the sort-order
            // argument, so it applies before clean runs, and the final list can be shorter than
            // 20.
            c = resolver.query(
                CONTENT_URI
                , COLUMNS
                , "col_watch_detail_count" + " >= 2 "
                + "OR " + "col_watch_apply_confirmation_count" + " >= 1 "
                + "OR " + "col_watch_stay_detail_count" + " >= 1 "
                + "OR " + "col_watch_apply_input_count" + " >= 1 "
                , null
                , "col_watch_apply_confirmation_count" + " desc, "
                + "col_watch_apply_input_count" + " desc, "
                + "col_watch_detail_count" + " desc, "
                + "col_watch_stay_detail_count" + " desc, "
                + "appaccptEndDt" + " desc, "
                + "updateTime" + " desc"
                + " limit 20"
            );
            if (c != null) {
                while (c.moveToNext()) {
                    rets.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "DoubleTakeRecommendDao#findAll:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // clean can shrink the list and also deletes the removed rows from the table.
        return clean(rets);
    }

    /**
     * getWatchDetailCount
     *
     * @param rqmtId 求人ID
     * @return 詳細閲覧回数
     */
    public int getWatchDetailCount(String rqmtId) {
        Cursor c = null;
        int result;
        try {
            // Only the first matching row is read, through moveToFirst, and any exception returns
            // 0.
            c = resolver.query(CONTENT_URI, COLUMNS, "rqmtId=?", new String[]{rqmtId}, null);
            if (c == null) return 0;
            c.moveToFirst();
            DoubleTakeRecommendDto dto = createDto(c);
            result = dto.watchDetailCount;
        } catch (Exception e) {
            LogUtil.e("TOWN", "DoubleTakeRecommendDao#getWatchDetailCount:", e);
            return 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    /**
     * DB新規登録
     *
     * @param dto DoubleTakeRecommendDto
     * @return 結果（true:正常終了, false:異常終了）
     */
    public boolean insert(DoubleTakeRecommendDto dto) {
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            // No check for an existing id happens here; store calls this only when its query found
            // no row.
            resolver.insert(CONTENT_URI, createContentValues(dto));
        } catch (Exception e) {
            //トランザクションロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Keep#insert:", e);
            return false;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * storeForApplyConfirmation
     *
     * @param rqmtId        求人ID
     * @param appAccptEndDt 応募受付終了日
     */
    public void storeForApplyConfirmation(String rqmtId, String appAccptEndDt) {
        // Sets only the applyConfirmation flag, the count that findAll sorts first.
        store(rqmtId, appAccptEndDt, false, false, false, true);
    }

    /**
     * storeForApplyInput
     *
     * @param rqmtId        求人ID
     * @param appAccptEndDt 応募受付終了日
     */
    public void storeForApplyInput(String rqmtId, String appAccptEndDt) {
        // Sets only the applyInput flag.
        store(rqmtId, appAccptEndDt, false, false, true, false);
    }

    /**
     * storeForStayDetail
     *
     * @param rqmtId        求人ID
     * @param appAccptEndDt 応募受付終了日
     */
    public void storeForStayDetail(String rqmtId, String appAccptEndDt) {
        // Sets only the stayDetail flag.
        store(rqmtId, appAccptEndDt, false, true, false, false);
    }

    /**
     * storeForWatchDetail
     *
     * @param rqmtId        求人ID
     * @param appAccptEndDt 応募受付終了日
     */
    public void storeForWatchDetail(String rqmtId, String appAccptEndDt) {
        // Sets only the watchDetail flag; this count needs to reach 2 before findAll selects the
        // row on it alone.
        store(rqmtId, appAccptEndDt, true, false, false, false);
    }

}
