/*
 * Stores an ordered list of recommended job IDs through a content provider and reads them back.
 * insert opens a provider transaction, clears the table and writes the given IDs with sortNo
 * numbered from 0. findAll and findNotIn both read in ascending sortNo, so callers get IDs in the
 * order they were saved. findNotIn narrows the stored list to IDs absent from a given list of job
 * rows. Read failures are logged, and the method returns whatever it gathered before the error,
 * which may be an empty list.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.StringUtil;

/**
 * おすすめ求人ID
 */
public class RecommendRqmtIdDao extends BaseDao<String> {

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.recommend_rqmtid";
    /**
     * Every query, delete and insert in this class goes through this URI on the inherited
     * resolver.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/recommend_rqmtid");

    /** テーブル作成 */
    public static final String TABLE_NAME = "recommend_rqmtid";
    /**
     * Column names here must match those read and written through COLUMNS and createContentValues.
     */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS recommend_rqmtid (_id integer primary key autoincrement, rqmtId text, sortNo integer, updateTime text )";

    /**
     * Projection used by both queries; only rqmtId is read back into results.
     */
    private static final String[] COLUMNS = new String[]{ "_id", "rqmtId", "sortNo", "updateTime" };

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public RecommendRqmtIdDao(final Context context) {
        super(context);
    }

    /**
     * ＤＢデータ全削除
     */
    private boolean deleteByAll(){
        try {
            //削除実行
            resolver.delete(CONTENT_URI, null, null);
            // Returns true once the provider delete returns without throwing; the number of
            // deleted rows is not looked at.
            return true;
    	}
        catch (Exception e) {
        	LogUtil.e("TOWN", "RecommendRqmtId#deleteByAll:", e);
            return false;
        }
    }

    /**
     * リストに表示されていないおすすめ求人IDを取得
     * @param jobListDtoList リストに表示されている全データ
     * @return おすすめ求人ID
     */
    public List<String> findNotIn(final List<JobListDto> jobListDtoList) {
        List<String> recommendRqmtIdList = new ArrayList<>();            // おすすめ求人ID

        Cursor cursor = null;

        // Builds the exclusion list from the displayed rows, so an ID such as O'Neil becomes
        // O''Neil and its quote cannot end the SQL literal built below.
        List<String> rqmtIdList = new ArrayList<>();
        for (JobListDto jobListDto:jobListDtoList) {
            // SQL文字列リテラル用にシングルクォートをエスケープ
            rqmtIdList.add(jobListDto.rqmtId == null ? null : jobListDto.rqmtId.replace("'", "''"));
        }

        try {
            // For IDs A and B the clause becomes rqmtId NOT IN('A','B'): join puts ',' between
            // items, and the outer quotes wrap the first and last items.
            String where;
            where = "rqmtId NOT IN('" + StringUtil.join(rqmtIdList,"','") + "')";

            //データベースからデータを取得する
            cursor = resolver.query(CONTENT_URI, COLUMNS, where, null, "sortNo");

            //おすすめ求人ID取得
            while (cursor.moveToNext()) {
                recommendRqmtIdList.add(getString(cursor, "rqmtId"));
            }
        }
        catch (Exception e) {
            LogUtil.e("TOWN", "RecommendRqmtId#findNotIn:", e);
        } finally {
            // Closing in finally releases the cursor on both the success path and the exception
            // path.
            if(cursor != null){
                cursor.close();
            }
        }

        // On a query failure the exception is logged and the IDs gathered so far are returned
        // instead of being thrown.
        return recommendRqmtIdList;
    }

    /**
     * 登録されている全おすすめ求人IDを取得
     * @return おすすめ求人ID
     */
    @Override
    public ArrayList<String>findAll() {
        ArrayList<String> recommendRqmtIdList = new ArrayList<String>();            // おすすめ求人ID

        Cursor cursor = null;

        try {
            //データベースからデータを取得する
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, "sortNo");

            //おすすめ求人ID取得
            while (cursor.moveToNext()) {
                recommendRqmtIdList.add(getString(cursor, "rqmtId"));
            }
        }
        catch (Exception e) {
            LogUtil.e("TOWN", "RecommendRqmtId#findAll:", e);
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return recommendRqmtIdList;
    }

    /**
     * ContentValues作成
     * @param rqmtId 求人ID
     * @param sortNo 並び順
     * @return ContentValues
     */
     protected ContentValues createContentValues(String rqmtId, int sortNo) {
         ContentValues contentValues = new ContentValues();
         contentValues.put("rqmtId", rqmtId);
         contentValues.put("sortNo", sortNo);
         // updateTime records when each row was written, formatted by the inherited getTimeStamp.
         contentValues.put("updateTime", getTimeStamp(new Date()));
         return contentValues;
    }

    /**
     * おすすめ求人IDを全てDBに登録する（既に登録されている場合は、全削除後に実行）
     * @param recommendRqmtIdList おすすめ求人ID
     */
    public boolean insert(final List<String> recommendRqmtIdList) {
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        // Clearing comes after the transaction request, so the stored list is rewritten as a whole
        // rather than merged with earlier IDs.
        deleteByAll();
        // Counter for sortNo starting at 0: for [X, Y, Z] the rows get 0, 1 and 2, and findAll's
        // ascending sort returns X, Y, Z.
        final int[] sortNo = { 0 };

        try
        {
            //引数のIDでレコード作成
            for (String recommendRqmtId:recommendRqmtIdList) {
                // An exception on any row sends a rollback and returns false; otherwise the commit
                // after the loop runs once for the whole list.
                resolver.insert(CONTENT_URI, createContentValues(recommendRqmtId, sortNo[0]));
                sortNo[0]++;
            }
        }
        catch (Exception e)
        {
            //ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "RecommendRqmtId#insert:", e);
            return false;
        }

        //処理成功
        //コミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);

        return true;
    }
}
