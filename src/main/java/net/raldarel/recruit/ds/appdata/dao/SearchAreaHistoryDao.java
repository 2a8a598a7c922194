/*
 * Keeps a newest-first history of area search conditions, each holding a large-area unit, large
 * area, small areas and stations stored as JSON text. insertAndDelete opens a provider transaction
 * and loads the current history with findAll. It then deletes an earlier entry that isExist finds
 * equal to the new one and trims the oldest rows until fewer than MAX_COUNT remain in the loaded
 * list. Finally it inserts the new entry and commits. createContentValues turns a DTO into column
 * values and createDto parses a cursor row back, so each column has to be handled the same way in
 * both.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.param.SearchAreaHistoryDto;
import net.raldarel.recruit.util.DatabaseUtil;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.LogUtil;

/**
 * 検索エリア履歴
 */
public class SearchAreaHistoryDao extends BaseDao<SearchAreaHistoryDto> {

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.search_area_history";
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/search_area_history");

    /** テーブル作成 */
    public static final String TABLE_NAME = "search_area_history";
    /**
     * Area columns are text holding JSON from the DTO getJSONString helpers, not foreign keys.
     */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS search_area_history (_id integer primary key autoincrement, lAreaUnit text, lArea text, sArea text, station text, updateTime text )";

    private static final String[] COLUMNS = new String[]{ "_id", "lAreaUnit", "lArea", "sArea", "station", "updateTime" };

    /**
     * Trimming stops once the loaded list is below this count, leaving room for the one new row.
     */
    private static final int MAX_COUNT = 5;  /* 最大件数 */

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public SearchAreaHistoryDao(final Context context) {
        super(context);
    }

    /**
     * 引数の ID に該当するデータをDBから削除
     * @param  id ID
     */
    private boolean deleteByID(final String id) {
        try {
            //削除実行
            String where;

            where = "_id = ?";
            // The id is bound to the placeholder as a selection argument; it is the _id string
            // that createDto read.
            resolver.delete(CONTENT_URI, where, new String[] { id });
            return true;
        }
        catch (Exception e) {
            LogUtil.e("TOWN", "SearchAreaHistory#deleteByID:", e);
            return false;
        }
    }

    /**
     * 重複データが存在するか判定
     * @param dtoArray  検索対象リスト
     * @param dto       比較データ
     * @return 重複データの位置、ない場合は -1 が返る
     */
    private static int isExist(final ArrayList<SearchAreaHistoryDto> dtoArray, final SearchAreaHistoryDto dto) {

        // Entries are checked in list order and the first full match wins; a match needs all four
        // fields to be equal.
        for (int i = 0; i < dtoArray.size(); i++) {
            SearchAreaHistoryDto tmpDto = dtoArray.get(i);

            // NULLチェック
            if ((dto.lAreaUnit == null) && (tmpDto.lAreaUnit != null)) {
                continue;
            }
            if ((dto.lAreaUnit != null) && (tmpDto.lAreaUnit == null)) {
                continue;
            }
            // 大エリア種別コードチェック
            if (dto.lAreaUnit != null && tmpDto.lAreaUnit != null) {
                // Large-area units count as equal when their lAreaUnitCd values match; no other
                // field of the unit is compared.
                if (!DatabaseUtil.equalsString(dto.lAreaUnit.lAreaUnitCd, tmpDto.lAreaUnit.lAreaUnitCd)) {
                    continue;
                }
            }

            // NULLチェック
            if ((dto.lArea == null) && (tmpDto.lArea != null)) {
                continue;
            }
            if ((dto.lArea != null) && (tmpDto.lArea == null)) {
                continue;
            }
            // 大エリアコードチェック
            if (dto.lArea != null && tmpDto.lArea != null) {
                if (!DatabaseUtil.equalsString(dto.lArea.lAreaCd, tmpDto.lArea.lAreaCd)) {
                    continue;
                }
            }
            // Small areas and stations are compared as whole lists via DtoUtil.equalsList.
            if (!DtoUtil.equalsList(dto.sArea, tmpDto.sArea)) {
                 continue;
            }
            if (!DtoUtil.equalsList(dto.station, tmpDto.station)) {
                 continue;
            }

            // 重複判定(同じデータのため重複とみなす)
            return i;
        }

        // 同じデータがないので NG
        return -1;
    }


    /**
     * ContentValues作成
     * @param dto 検索エリア履歴
     * @return ContentValues
     */
     protected ContentValues createContentValues(final SearchAreaHistoryDto dto) {
         ContentValues contentValues = new ContentValues();
         contentValues.put("lAreaUnit", LargeAreaUnitDto.getJSONString(dto.lAreaUnit));
         contentValues.put("lArea", LargeAreaDto.getJSONString(dto.lArea));
         contentValues.put("sArea", SmallAreaDto.getJSONString(dto.sArea));
         contentValues.put("station", StationUnitDto.getJSONString(dto.station));
         // updateTime is reset on each insert, so a search entered again moves to the top of
         // findAll's newest-first order.
         contentValues.put("updateTime", getTimeStamp(new Date()));
         return contentValues;
    }

    /**
     * データベースより取得したカーソルから結果セットを取り出す
     * @param cursor カーソル
     * @return 検索エリア履歴
     */
    public SearchAreaHistoryDto createDto(final Cursor cursor) {
        SearchAreaHistoryDto dto = new SearchAreaHistoryDto();
        // _id stays a string so it can go straight into deleteByID's selection arguments.
        dto._id = getString(cursor, "_id");
        dto.lAreaUnit = LargeAreaUnitDto.getObjectFromString(getString(cursor, "lAreaUnit"));
        dto.lArea = LargeAreaDto.getObjectFromString(getString(cursor, "lArea"));
        dto.sArea = SmallAreaDto.getListFromString(getString(cursor, "sArea"));
        dto.station = StationUnitDto.getListFromString(getString(cursor, "station"));
        return dto;
    }


    /**
     * 登録されている全検索エリア履歴を新しい順に取得
     * @return 検索エリア履歴
     */
    @Override
    public ArrayList<SearchAreaHistoryDto> findAll() {
        ArrayList<SearchAreaHistoryDto> dtoArray = new ArrayList<SearchAreaHistoryDto>();

        Cursor cursor = null;

        try {
            //データベースからデータを取得する
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, "updateTime desc");

            // A null cursor skips reading and leaves the list empty.
            if (cursor != null) {
                //検索エリア履歴取得
                while (cursor.moveToNext()) {
                    SearchAreaHistoryDto dto = createDto(cursor);
                    dtoArray.add(dto);
                }
            }
        }
        catch (Exception e) {
            LogUtil.e("TOWN", "SearchAreaHistory#findAll:", e);
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return dtoArray;
    }


    /**
     * 検索エリア履歴をDBに登録する（重複データと上限を超える古いデータは削除）
     * @param dto 検索エリア履歴
     */
    public boolean insertAndDelete(final SearchAreaHistoryDto dto) {
        //トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // DBからデータを取得して重複チェック
        ArrayList<SearchAreaHistoryDto> dtoArray = findAll();
        // pos is the index of the matching entry in dtoArray, or -1 when none matches.
        int pos = isExist(dtoArray, dto);
        // 重複しているデータがあるので削除
        if (pos >= 0) {
            SearchAreaHistoryDto tmpDto = dtoArray.get(pos);
            // Removing the duplicate first lets the new copy go in with a fresh updateTime, and
            // the old copy no longer counts toward the limit.
            deleteByID(tmpDto._id);
            // 削除したのでリストからも削除
            dtoArray.remove(pos);
        }

        // 履歴の上限チェック
        if (dtoArray.size() >= MAX_COUNT) {
            // 上限数未満になるまで古いデータから削除をループ
            for (int i = dtoArray.size()-1; i >= 0 ; i--) {
                // The loop walks from the end because findAll sorts newest first, so the last
                // index is the oldest. For example, with five stored and no match, index 4 is
                // deleted, the size drops to 4 and the loop stops; the insert then brings the
                // count back to 5.
                SearchAreaHistoryDto tmpDto = dtoArray.get(i);
                deleteByID(tmpDto._id);
                // 削除したのでリストからも削除
                dtoArray.remove(i);
                // 上限数未満になったのでループ終了
                if (dtoArray.size() < MAX_COUNT) {
                    break;
                }
            }
        }

        // If the insert throws, a rollback is sent in place of the commit and false is returned;
        // the deletes above were issued after the same transaction request.
        try
        {
            //新規登録
            resolver.insert(CONTENT_URI, createContentValues(dto));
        }
        catch (Exception e)
        {
            //ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "SearchAreaHistory#insertAndDelete:", e);
            return false;
        }

        //処理成功
        //コミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);

        return true;
    }
}
