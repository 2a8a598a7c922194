/*
 * Records one maxWatchTime long per rqmtId in the detail_watch_time table through the provider URI
 * held in Reference. replace seeds a row at DEFAULT_MAX_WATCH_TIME only when the id has no row.
 * update then raises the value only when the new one is larger, so the stored value only grows.
 * countWithWatchTimeLongerThan60Sec counts how many of the given ids have reached
 * THRESHOLD_MAX_WATCH_TIME. Every write is bracketed by inserts on the provider's transaction,
 * commit and rollback URIs.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.appdata.DetailWatchTimeDto;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.StringUtil;

public class DetailWatchTimeDao extends BaseDao<DetailWatchTimeDto> {

    private static final String TAG = "DetailWatchTimeDao";

    /**
     * The value is 60 * 1000 = 60000, and the count uses >=, so a row holding exactly 60000 is
     * counted.
     */
    private static final long THRESHOLD_MAX_WATCH_TIME = 60 * 1000; //60秒

    /**
     * Starting value for rows created by replace, so any positive value passed to update replaces
     * it.
     */
    private static final long DEFAULT_MAX_WATCH_TIME = 0;

    public DetailWatchTimeDao(Context context) {
        super(context);
    }

    private ContentValues createContentValues(@NonNull String rqmtId, long maxWatchTime) {
        final ContentValues values = new ContentValues();
        values.put("rqmtId", rqmtId);//求人ID
        values.put("maxWatchTime", maxWatchTime);//IF内滞在時間
        return values;
    }

    /**
     * No existence check happens here; replace performs that check before calling, which keeps one
     * row per id.
     */
    private void insert(@NonNull String rqmtId, long maxWatchTime) {
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            resolver.insert(Reference.CONTENT_URI, createContentValues(rqmtId, maxWatchTime));
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            //トランザクションロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            return;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    private boolean isExistRqmtId(@NonNull String rqmtId) {
        // getRowCount comes from BaseDao and counts the rows matching the selection and its
        // arguments.
        return getRowCount(Reference.CONTENT_URI, "rqmtId=?", new String[]{rqmtId}) > 0;
    }

    /**
     * 登録されている求人数を返す
     *
     * @return 求人数
     */
    public int countAll() {
        return getRowCount(Reference.CONTENT_URI);
    }

    /**
     * 閾値を超えた求人数の取得
     *
     * @param rqmtIds 集計対象の求人IDリスト
     * @return 閾値を超えた求人数
     */
    public int countWithWatchTimeLongerThan60Sec(@NonNull List<String> rqmtIds) {
        // An empty list returns 0 without running a query.
        if (CollectionUtils.isEmpty(rqmtIds)) return 0;

        // One "?" is built per id and the ids are bound in the same order; for example, three ids
        // give "rqmtId IN (?,?,?)".
        final String[] places = new String[rqmtIds.size()];
        Arrays.fill(places, "?");
        String question = StringUtil.join(places, ",");

        final String[] rqmtIdArray = rqmtIds.toArray(new String[0]);

        // The threshold is concatenated as the literal 60000, so only the ids go through bind
        // arguments.
        return getRowCount(Reference.CONTENT_URI, "rqmtId IN (" + question + ") AND " + "maxWatchTime" + ">=" + THRESHOLD_MAX_WATCH_TIME, rqmtIdArray);
    }

    public int deleteAll() {
        int deleteCount = 0;
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            // A null selection deletes every row, and the returned count is the number removed, or
            // 0 if the delete failed and was rolled back.
            deleteCount = resolver.delete(Reference.CONTENT_URI, null, null);
        } catch (Exception e) {
            //トランザクションロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", e);
            return 0;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);

        return deleteCount;
    }

    public void replace(@NonNull String rqmtId) {
        // If a row already exists, it keeps its stored maxWatchTime; this method never overwrites
        // it.
        if (isExistRqmtId(rqmtId)) return;
        insert(rqmtId, DEFAULT_MAX_WATCH_TIME);
    }

    public int update(@NonNull String rqmtId, long maxWatchTime) {
        String[] replaceParams = new String[]{rqmtId, String.valueOf(maxWatchTime)};
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        int result = 0;
        try {
            // rqmtIdと値の両方を条件とすることsetしようとする値と現在登録されている値を判断材料にする
            String where = "rqmtId=? AND maxWatchTime<?";
            final ContentValues values = createContentValues(rqmtId, maxWatchTime);
            // With the maxWatchTime<? condition, a stored 30000 updated to 45000 changes 1 row,
            // while an update to 20000 changes 0 rows. A missing id also changes 0 rows, and no
            // row is inserted.
            result = resolver.update(Reference.CONTENT_URI, values, where, replaceParams);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            return 0;
        }
        //トランザクションコミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return result;
    }

    @Override
    public ArrayList<DetailWatchTimeDto> findAll() {
        return null;
    }

    /**
     * Holder for the table's SQL, type and URI constants; the private constructor prevents
     * instances.
     */
    public static final class Reference {

        private Reference() {
        }

        //テーブル名
        public static final String TABLE_NAME = "detail_watch_time";

        //テーブル作成SQL文字列
        public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS detail_watch_time (_id integer primary key autoincrement, rqmtId String, maxWatchTime long )";

        /**
         * Content Provider CONTENT_URIのタイプ(リスト型)
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.detail_watch_time";


        /**
         * DBアクセスURIセット
         */
        public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/detail_watch_time");
    }

}
