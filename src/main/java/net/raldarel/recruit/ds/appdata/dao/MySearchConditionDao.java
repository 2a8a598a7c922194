/*
 * Saves up to DEFAULT_LIMIT job-search conditions in the my_search_condition table through the app
 * content provider. Each part of a condition is stored as a JSON text column, and createDto
 * rebuilds a SearchHistoryDto from a cursor row. createDto also re-reads station details from the
 * station master by their stored codes. Both insert methods count rows directly in the SQLite
 * database and throw IndexOutOfBoundsException once the limit is reached. Writes are wrapped in
 * the provider's transaction, commit and rollback URIs, and isExist compares a candidate against
 * every stored row to find duplicates. The static alterAdd methods build ALTER TABLE statements
 * for columns that TABLE_CREATE_SQL already includes.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ds.appdata.db.AppDataOpenHelper;
import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.ds.master.dao.StationUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.master.XSmallAreaDto;
import net.raldarel.recruit.dto.param.SearchHistoryDto;
import net.raldarel.recruit.util.DatabaseUtil;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.LogUtil;

/**
 * AppContentProvider経由 / 検索条件履歴を操作するDAOクラスです。
 */
public class MySearchConditionDao extends BaseDao<SearchHistoryDto> {

    /** テーブル名 */
    public static final String TABLE_NAME = "my_search_condition";

    /** ContentType */
    public static final String CONTENT_TYPE =
        "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider." + MySearchConditionDao.TABLE_NAME;

    /** 保存数上限 */
    public static final int DEFAULT_LIMIT = 10;

    /** 検索条件未表示の値 */
    private static final int NUM_NOT_SHOWN_CONDITION = 0;
    /** 検索条件表示済みの値 */
    private static final int NUM_SHOWN_CONDITION = 1;

    /**
     * ContentProviderのcontentUri
     */
    public static final Uri CONTENT_URI =
        Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/" + MySearchConditionDao.TABLE_NAME);

    /** SQL(テーブル作成用) */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS my_search_condition (_id integer primary key autoincrement, lAreaUnit text, lArea text, sArea text, xsArea text,station text, lAreaStation text, mJobType text, freeword text, employ text, salary text, pr text, latitudeWls text, longitudeWls text, gpsRange text, updateTime text, locationType text, hasNewArrived integer, shownCondition integer NOT NULL  DEFAULT 0 )";

    /** _ID          此field名 */
    static final String _ID            = "_id";
    /** 大エリアユニット此field名 */
    static final String L_AREA_UNIT      = "lAreaUnit";
    /** 大エリア此field名 */
    static final String L_AREA           = "lArea";
    /** 小エリア此field名 */
    static final String S_AREA           = "sArea";
    /** 市区郡此field名 */
    static final String XS_AREA          = "xsArea";
    /** 沿線/駅此field名 */
    static final String STATION          = "station";
    /** 大エリア/駅此field名 */
    static final String L_AREA_STATION   = "lAreaStation";
    /** 職種此field名 */
    static final String M_JOB_TYPE       = "mJobType";
    /** フリーワード此field名 */
    static final String FREEWORD         = "freeword";
    /** 雇用形態此field名 */
    static final String EMPLOY           = "employ";
    /** 給与情報此field名 */
    static final String SALARY           = "salary";
    /** こだわり条件此field名 */
    static final String PR               = "pr";
    /** GPS(緯度)此field名 */
    static final String LATITUDE_WLS     = "latitudeWls";
    /** GPS(経度)此field名 */
    static final String LONGITUDE_WLS    = "longitudeWls";
    /** GPS(距離)此field名 */
    static final String GPS_RANGE        = "gpsRange";
    /** 時間情報此field名 */
    static final String UPDATE_TIME      = "updateTime";
    /** その他情報此field名 アプリデータ上の都合のLocationTypeでDBに登録されていたtypeを保持 */
    static final String LOCATION_TYPE      = "locationType";

    /** 更新情報有無此field名 */
    private static final String HAS_NEW_ARRIVED     = "hasNewArrived";
    /** 検索未表示此field名 */
    private static final String SHOWN_CONDITION     = "shownCondition";

    /** 全カラム */
    private static final String[] COLUMNS = {MySearchConditionDao._ID,
                                           L_AREA_UNIT,
                                           L_AREA,
                                           S_AREA,
                                           XS_AREA,
                                           STATION,
                                           L_AREA_STATION,
                                           M_JOB_TYPE,
                                           FREEWORD,
                                           EMPLOY,
                                           SALARY,
                                           PR,
                                           LATITUDE_WLS,
                                           LONGITUDE_WLS,
                                           GPS_RANGE,
                                           UPDATE_TIME,
                                           LOCATION_TYPE,
                                           HAS_NEW_ARRIVED,
                                           SHOWN_CONDITION};

    /** SQL(テーブル変更用) */
    private static final String SQL_ALTER_WORD        = "alter table ";
    private static final String SQL_ADD_WORD          = " add column ";
    private static final String SQL_INTEGER_COLUMN_END  = " integer ";

    /**
     * and Method -- xsAreaの表記追加
     * @return sql文字列
     */
    public static String alterAddXSArea() {
        // Builds "alter table my_search_condition add column xsArea text ".
        return SQL_ALTER_WORD + MySearchConditionDao.TABLE_NAME + SQL_ADD_WORD + XS_AREA + " text ";
    }

    /**
     * and Method -- HAS_NEW_ARRIVED 表記追加
     * @return sql文字列
     */
    public static String alterAddNewArrived() {
        // Builds "alter table my_search_condition add column hasNewArrived integer ". No default
        // is given, so rows that existed before the column was added hold NULL in it.
        return SQL_ALTER_WORD + MySearchConditionDao.TABLE_NAME + SQL_ADD_WORD + HAS_NEW_ARRIVED + SQL_INTEGER_COLUMN_END;
    }

    /**
     * and Method -- SHOWN_CONDITION 表記追加
     * @return sql文字列
     */
    public static String alterAddShownCondition() {
        // SQLite only accepts an added NOT NULL column when it has a non-null default. DEFAULT 0
        // marks every existing row as not yet shown, which matches TABLE_CREATE_SQL.
        return SQL_ALTER_WORD + MySearchConditionDao.TABLE_NAME + SQL_ADD_WORD + SHOWN_CONDITION + SQL_INTEGER_COLUMN_END
                + " NOT NULL " + " DEFAULT " + MySearchConditionDao.NUM_NOT_SHOWN_CONDITION;
    }

    /** Constructor -- Default */
    public MySearchConditionDao(Context context) {
        super(context);
    }

    /**
     * and Method -- Dtoクラスの条件内容をもとにContentValusを作成
     * @param dto SearchConditionDto
     * @return ContentValues(PKは含まないオブジェクト)
     */
    protected ContentValues createContentValues(SearchConditionDto dto) {
        // A null id makes createContentValues omit _id and stamp a fresh updateTime, so the new
        // row sorts first in findAll.
        return createContentValues(dto, null);
    }

    /**
     * and Method -- Cursorからインスタンスを生成し返す
     * @param cursor データカーソル
     * @return SearchHistoryDto
     */
    public SearchHistoryDto createDto(Cursor cursor) {

        // インスタンス作成
        SearchHistoryDto dto = new SearchHistoryDto();

        // idを保持
        dto._id = getString(cursor, _ID);

        // 大ｴﾘｱﾕﾆｯﾄ（１）
        dto.lAreaUnit = LargeAreaUnitDto.getObjectFromString(getString(cursor, L_AREA_UNIT));
        // 大ｴﾘｱ（１）
        dto.lArea = LargeAreaDto.getObjectFromString(getString(cursor, L_AREA));
        // 小ｴﾘｱ（１以上）
        dto.sArea = SmallAreaDto.getListFromString(getString(cursor, S_AREA));
        // xsArea and employ are read back with Gson rather than the DTO helpers, matching how
        // createContentValues writes them. A stored "null" gives back a null list.
        Gson gson = new GsonBuilder().create();
        // 市区郡小ｴリア（１以上）
        dto.xsArea = gson.fromJson(getString(cursor, XS_AREA), new TypeToken<ArrayList<XSmallAreaDto>>(){}.getType());
        // 中職種（１以上）
        dto.mJobType = MiddleJobTypeDto.getListFromString(getString(cursor, M_JOB_TYPE));
        // フリーワード
        dto.freeword = getString(cursor, FREEWORD);
        // 雇用形態（０以上）
        dto.employ = gson.fromJson(getString(cursor, EMPLOY), new TypeToken<ArrayList<EmployFormDto>>(){}.getType());
        // 給与（１）
        dto.salary = SalaryCategoryDto.getObjectFromString(getString(cursor, SALARY));
        // こだわり条件（１以上）
        dto.pr = PrDto.getListFromString(getString(cursor, PR));
        // 沿線/駅（１以上）
        //   ⇒DB上に保持している駅ユニットコードからマスタの最新情報を取得
        List<String> cdList = new ArrayList<>();
        // Only the station unit codes are taken from the stored JSON. The list is then replaced by
        // the master records for those codes, so the names shown come from the master, not from
        // the saved copy. If the stored list is null, dto.station is left as the DTO created it.
        ArrayList<StationUnitDto> stnUnitList = StationUnitDto.getListFromString(getString(cursor, STATION));
        if (stnUnitList != null) {
            StationUnitDto stnUnit;
            for (StationUnitDto aStnUnitList : stnUnitList) {
                stnUnit = aStnUnitList;
                cdList.add(stnUnit.stnUnitCd);
            }
            StationUnitDao dao = new StationUnitDao(mContext);
            dto.station = (ArrayList<StationUnitDto>) dao.findByStnUnitCdList(cdList);
        }
        // GPS情報（緯度）
        dto.latitudeWls = getString(cursor, LATITUDE_WLS);
        // GPS情報（経度）
        dto.longitudeWls = getString(cursor, LONGITUDE_WLS);
        // GPS情報（距離）
        dto.gpsRange = getString(cursor, GPS_RANGE);
        // 時間情報
        dto.updateTime = getString(cursor, UPDATE_TIME);
        // その他情報(アプリデータ上のLocationTypeでの処理)
        dto.locationType = getString(cursor, LOCATION_TYPE);
        // The station type is downgraded to the area type when none of the saved stations are
        // found in the master. Non-numeric text makes parseInt throw, and findAll, findByRowId and
        // getCountNotShowCondition catch and log that.
        if (!TextUtils.isEmpty(dto.locationType) && Integer.parseInt(dto.locationType) == SearchConditionDto.LOCATION_TYPE_STATION) {
            // locationTypeが2で駅が未設定の場合
            if (dto.station == null || dto.station.isEmpty()) {
                // locationTypeを3に変更
                dto.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_AREA);
            }
        }
        // 更新結果
        dto.hasNewArrived = getInt(cursor, HAS_NEW_ARRIVED) != 0;
        // 表示状態
        dto.shownCondition = (getInt(cursor, SHOWN_CONDITION) != 0);

        return dto;
    }

    /**
     * and Method -- Dtoクラスの条件内容をもとに更新日以外のContentValuesを作成
     * @param dto SearchHistoryDto
     * @return ContentValues(PKは含むオブジェクト)
     */
    protected ContentValues createSearchHistoryContentValues(SearchHistoryDto dto) {
        // Passing dto._id keeps the row's own ID and the dto's updateTime instead of a new
        // timestamp. hasNewArrived is added here because createContentValues leaves it out.
        // shownCondition is not written, so an update leaves it as it was.
        ContentValues values = createContentValues(dto, dto._id);

        values.put(MySearchConditionDao.HAS_NEW_ARRIVED, dto.hasNewArrived ? 1 : 0);

        return values;
    }

    /**
     * IDからデータを削除します。
     * @param id 主キー
     * @return 正常に削除ならtrue
     */
    public boolean deleteByID(String id) {
        try {
            // This delete has no transaction bracket. It returns true even when no row had this
            // ID, because the deleted count is not checked.
            resolver.delete(CONTENT_URI, _ID + " = ?", new String[]{id});
        } catch (Exception e) {
            LogUtil.e("TOWN", "MySearchCondition#deleteByID:", e);
            return false;
        }

        return true;
    }

    /**
     * レコード全件を取得します。
     * @return 全レコードを格納したリスト
     */
    @Override
    public ArrayList<SearchHistoryDto> findAll() {

        ArrayList<SearchHistoryDto> list = new ArrayList<>();

        Cursor cursor = null;
        try {
            // Newest first by the updateTime text. If createDto throws part-way, the rows read so
            // far are still returned and the cursor is closed in finally.
            cursor = resolver.query(CONTENT_URI, MySearchConditionDao.COLUMNS, null, null, UPDATE_TIME + " desc");

            if (cursor != null) { // Cursorから値を取得します.
                while (cursor.moveToNext()) {
                    list.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MySearchCondition#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * IDを指定してレコードを取得します。
     * @param id 主キー
     * @return 該当するレコード(存在しない場合:null)
     */
    public SearchHistoryDto findByRowId(String id) {

        SearchHistoryDto dto = null;

        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, MySearchConditionDao.COLUMNS, _ID + " = ?", new String[]{id}, null);

            if (cursor != null && cursor.moveToNext()) {
                dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MySearchCondition#findByRowId:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return dto;
    }

    /**
     * 登録されている件数を取得します。
     * @return レコード件数
     */
    public long getCount() {
        // This count goes straight to the SQLite database rather than through the provider, the
        // same way the insert limit checks do.
        return DatabaseUtils.queryNumEntries(AppDataOpenHelper.getInstance(mContext).getReadableDatabase(), MySearchConditionDao.TABLE_NAME);
    }

    /**
     * 検索表示されていない件数を取得します。
     * @return 未表示の件数
     */
    public int getCountNotShowCondition() {

        List<SearchHistoryDto> list = new ArrayList<>();

        // The filter uses the literal 0, so only rows not yet shown are counted. Each row is fully
        // rebuilt just to be counted, and try-with-resources closes the cursor. On an exception
        // the count of rows built before it is returned.
        try (Cursor cursor =
                resolver.query(CONTENT_URI, MySearchConditionDao.COLUMNS, SHOWN_CONDITION + " = " + NUM_NOT_SHOWN_CONDITION, null, UPDATE_TIME + " desc")) {
            if (cursor != null) { // Cursorから値を取得します.
                while (cursor.moveToNext()) {
                    list.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MySearchCondition#getCountNotShowCondition:", e);
        }

        return list.size();
    }

    /**
     * 同じ検索条件が登録されていればそのIDを取得します。
     * @param dto SearchConditionDto
     * @return 主キー(存在しない場合:null)
     */
    public String getExistId(SearchConditionDto dto) {
        // Scans every row through findAll and returns the ID of the first duplicate, which is the
        // most recently updated one, or null when there is none.
        return isExist(findAll(), dto);
    }

    /**
     * 検索条件が一件でも登録されているか？
     * @return レコードが1件でも存在する場合、trueを返す。
     */
    public boolean hasCondition() {
        Cursor cursor = null;
        try {
            // "limit 1" is added to the sort order, so at most one row is fetched. The result is
            // whether any row exists. Exceptions are not caught here; they propagate after the
            // cursor is closed.
            cursor = resolver.query(CONTENT_URI, MySearchConditionDao.COLUMNS, null, null, UPDATE_TIME + " desc limit 1");
            if (cursor != null) {
                return cursor.moveToNext();
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return false;
    }


    /**
     * 検索条件を1件挿入します。
     * @param dto insertする検索条件
     * @return 追加したレコードのID(失敗した場合:null)
     * @throws IndexOutOfBoundsException 既に登録可能最大件数に達している
     */
    public String insert(SearchConditionDto dto) throws IndexOutOfBoundsException {

        // The limit is checked before the transaction opens. For example, with 10 rows stored, 10
        // <= 10 throws and the message is formatted with 10.
        long count = DatabaseUtils.queryNumEntries(AppDataOpenHelper.getInstance(mContext).getReadableDatabase(), MySearchConditionDao.TABLE_NAME);

        if (DEFAULT_LIMIT <= count) { // 上限数チェック
            throw new IndexOutOfBoundsException(mContext.getString(R.string.toast_message_mycondition_overflow, DEFAULT_LIMIT));
        }

        // トランザクション開始
        this.resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        //挿入結果
        Uri insertResult = null;

        //DB挿入処理
        try {
            // With no id, createContentValues stamps the current time. The last segment of the URI
            // the provider returns is taken as the new row's ID.
            insertResult = this.resolver.insert(CONTENT_URI, createContentValues(dto));
        } catch (Exception e) {
            // ロールバック
            this.resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "MySearchCondition#insert:", e);
            return null;
        }

        // トランザクション終了
        this.resolver.insert(AppContentProvider.URI_COMMIT, null);
        //追加したレコードのIDを返却
        return insertResult.getLastPathSegment();
    }

    /**
     * 検索条件が存在するか調べます。
     * @param dto SearchConditionDto
     * @return 存在するならtrueを返す。
     */
    public boolean isExist(SearchConditionDto dto) {
        // true whenever the scan in getExistId would return a non-null ID.
        return (isExist(findAll(), dto) != null);
    }

    /**
     * コンテンツオブザーバの登録を解除します。
     * @param observer コンテンツオブザーバ
     */
    public void removeContentObserver(ContentObserver observer) { this.resolver.unregisterContentObserver(observer);
    }

    /**
     * コンテンツオブザーバを登録します。
     * @param observer コンテンツオブザーバ
     */
    public void setContentObserver(ContentObserver observer) {
        // notifyForDescendants is true, so changes posted to URIs below CONTENT_URI, such as
        // per-row URIs, also reach the observer.
        this.resolver.registerContentObserver(CONTENT_URI, true, observer);
    }

    /**
     * 検索条件の更新をします。
     * @param dto updateする検索条件
     * @return 処理件数(失敗した場合:-1)
     */
    public int update(SearchHistoryDto dto) throws IndexOutOfBoundsException {

        // トランザクション開始
        this.resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        //更新処理件数
        int updateResult;

        // DB更新処理
        try {
            // 番号を指定
            String whereClause = MySearchConditionDao._ID + "=?";
            // Only the row whose _id equals the dto's ID is updated. The returned count is 0 when
            // no row has that ID.
            String[] args = {dto._id};

            //更新処理
            updateResult =
            this.resolver.update(CONTENT_URI, createSearchHistoryContentValues(dto), whereClause, args);
        } catch (Exception e) {
            // ロールバック
            this.resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "MySearchCondition#update:", e);
            return -1;
        }

        // トランザクション終了
        this.resolver.insert(AppContentProvider.URI_COMMIT, null);
        return updateResult;
    }

    /**
     * 新着ステータスの変更を行う
     * @param id 対象の条件のID
     * @param hasNewArrived 新着の有無
     */
    public void updateNewArrivedStatus(String id, boolean hasNewArrived) {

        this.resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        ContentValues values = new ContentValues();
        // Only this one column is written, so the rest of the condition and its updateTime are
        // left as they were.
        values.put(MySearchConditionDao.HAS_NEW_ARRIVED, hasNewArrived);

        try {
            this.resolver.update(CONTENT_URI, values, _ID + " = ? ", new String[]{id});
        } catch (Exception e) {
            this.resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "MySearchCondition#updateNewArrivedStatus:", e);
            return;
        }

        this.resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    /**
     * 全件を表示済みステータスへ変更する
     */
    public void updateShowConditionAllOn() {

        this.resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        ContentValues values = new ContentValues();
        // With no where clause, every row is marked as shown, so getCountNotShowCondition then
        // returns 0.
        values.put(MySearchConditionDao.SHOWN_CONDITION, NUM_SHOWN_CONDITION);

        try {
            this.resolver.update(CONTENT_URI, values, null, null);
        } catch (Exception e) {
            this.resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "MySearchCondition#updateShowConditionAllOn:", e);
            return;
        }

        this.resolver.insert(AppContentProvider.URI_COMMIT, null);
    }

    /**
     * Dtoクラスの条件内容をもとにContentValuesを作成
     * @param dto SearchConditionDto
     * @param id 検索条件ID
     * @return ContentValues
     */
    protected ContentValues createContentValues(SearchConditionDto dto, String id) {

        ContentValues values = new ContentValues();
        // ID
        if (!TextUtils.isEmpty(id)) {
            values.put(_ID, id);
            // 更新日
            values.put(UPDATE_TIME, dto.updateTime);
        } else {
            values.put(UPDATE_TIME, BaseDao.getTimeStamp(new Date()));
        }

        // 大ｴﾘｱﾕﾆｯﾄ（１）
        values.put(L_AREA_UNIT, LargeAreaUnitDto.getJSONString(dto.lAreaUnit));
        // 大ｴﾘｱ（１）
        values.put(L_AREA, LargeAreaDto.getJSONString(dto.lArea));
        // 小ｴﾘｱ（１以上）
        values.put(S_AREA, SmallAreaDto.getJSONString(dto.sArea));
        // Gson writes a null list as the text "null", which createDto reads back as null, so an
        // empty employ choice survives a save and load.
        Gson gson = new GsonBuilder().create();
        // 市区郡小ｴリア（１以上）
        values.put(XS_AREA, gson.toJson(dto.xsArea));
        // 中職種（１以上）
        values.put(M_JOB_TYPE, MiddleJobTypeDto.getJSONString(dto.mJobType));
        // フリーワード
        values.put(FREEWORD, dto.freeword);
        // 雇用形態（０以上）
        values.put(EMPLOY, gson.toJson(dto.employ));
        // 給与（１）
        values.put(SALARY, SalaryCategoryDto.getJSONString(dto.salary));
        // こだわり条件（１以上）
        values.put(PR, PrDto.getJSONString(dto.pr));
        // 沿線/駅（１以上）
        values.put(STATION, StationUnitDto.getJSONString(dto.station));
        // GPS情報（緯度）
        values.put(LATITUDE_WLS, dto.latitudeWls);
        // GPS情報（経度）
        values.put(LONGITUDE_WLS, dto.longitudeWls);
        // GPS情報（距離）
        values.put(GPS_RANGE, dto.gpsRange);
        // その他情報
        values.put(LOCATION_TYPE, dto.locationType);

        return values;
    }

    /**
     * Dbより取得したリストと新しく追加しようとしているDtoの検索条件が同じものがあるか調べます。
     * @param list 既存の検索条件リスト
     * @param dto SearchConditionDto
     * @return 主キー
     */
    private static String isExist(ArrayList<SearchHistoryDto> list, SearchConditionDto dto) {

        SearchHistoryDto oldDto;
        boolean isExist;

        for (int i = 0; i < list.size(); i++) {

            oldDto = list.get(i);
            isExist = true;
            // Large areas are compared only when the candidate has no stations. A row where
            // exactly one side has a large area is skipped, and both null passes. When stations
            // are given, the large area is not checked at all.
            if (dto.station == null || dto.station.isEmpty()) {
                // 駅が指定されてない場合は、大エリアで比較する
                if (dto.lArea == null && oldDto.lArea != null
                    || dto.lArea != null && oldDto.lArea == null) {
                    // 一方のみがnullの場合は比較対象外
                    continue;
                }
                if (dto.lArea != null && oldDto.lArea != null) {
                    if (!DatabaseUtil.equalsString(dto.lArea.lAreaCd, oldDto.lArea.lAreaCd)) { // 大エリアコード
                        continue;
                    }
                }
            }

            // Every later check is ANDed into isExist, so one mismatch makes the row a
            // non-duplicate, though the remaining comparisons still run.
            isExist &= DtoUtil.equalsList(dto.sArea, oldDto.sArea); // 小エリアコード
            isExist &= DtoUtil.equalsList(dto.xsArea, oldDto.xsArea); // 市区郡小エリアコード
            isExist &= DtoUtil.equalsList(dto.mJobType, oldDto.mJobType); // 中職種コード
            isExist &= DatabaseUtil.equalsString(dto.freeword, oldDto.freeword); // フリーワード
            isExist &= DtoUtil.equalsList(dto.employ, oldDto.employ); // 雇用形態コード

            // Salary counts as equal when both are null or both share salRngCd; exactly one null
            // means the row does not match.
            if (dto.salary == null && oldDto.salary != null
                    || dto.salary != null && oldDto.salary == null) {
                isExist = false;
            } else if (dto.salary != null && oldDto.salary != null) {
                isExist &= DatabaseUtil.equalsString(dto.salary.salRngCd, oldDto.salary.salRngCd); // 給与
            }

            isExist &= DtoUtil.equalsList(dto.pr, oldDto.pr); // こだわり条件コード
            isExist &= DtoUtil.equalsList(dto.station, oldDto.station); // 沿線／駅
            isExist &= DatabaseUtil.equalsString(dto.latitudeWls, oldDto.latitudeWls); // GPS情報（緯度）
            isExist &= DatabaseUtil.equalsString(dto.longitudeWls, oldDto.longitudeWls); // GPS情報（経度）
            isExist &= DatabaseUtil.equalsString(dto.gpsRange, oldDto.gpsRange); // GPS情報（距離）

            // The first matching row in list order wins. With findAll's ordering, that is the most
            // recently updated duplicate.
            if (isExist) { // 重複ありIDを返す
                return oldDto._id;
            }
        }
        return null; // 重複なし（IDを返さずにnullを返す）
    }

    /**
     * and Method -- 検索条件履歴を複数件更新します。
     * @param dtoList 更新対象のdtoリスト
     * @return 更新成功の場合は、更新した件数が、失敗の場合は負の値が返される。
     */
    public int update(List<SearchHistoryDto> dtoList) throws IndexOutOfBoundsException {

        // トランザクション開始
        this.resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        //更新処理件数
        int updateResult = 0;

        // DB更新処理
        try {
            // 番号を指定
            String whereClause = MySearchConditionDao._ID + "=?";
            // Row counts are summed; for example, three dtos that each match one row return 3. If
            // any update throws, the whole batch is rolled back and -1 is returned.
            for (SearchHistoryDto dto : dtoList) {
                String[] args = {dto._id};

                //更新処理
                updateResult += this.resolver.update(CONTENT_URI, createSearchHistoryContentValues(dto), whereClause, args);
            }
        } catch (Exception e) {
            // ロールバック
            this.resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "MySearchCondition#update:", e);
            return -1;
        }

        // トランザクション終了
        this.resolver.insert(AppContentProvider.URI_COMMIT, null);
        return updateResult;
    }

    /**
     * and Method -- 検索条件履歴を1件挿入します。
     * @param dto 登録対象検索条件
     * @param id 検索条件ID
     * @return 挿入の成功可否
     * @throws IndexOutOfBoundsException 既に登録可能最大件数に達している
     */
    public boolean insert(SearchConditionDto dto, String id) throws IndexOutOfBoundsException {

        // This is the same limit check as the other insert. A non-empty id is written as _id, so a
        // condition can be stored under a given ID with its own updateTime.
        long count = DatabaseUtils.queryNumEntries(AppDataOpenHelper.getInstance(mContext).getReadableDatabase(), MySearchConditionDao.TABLE_NAME);

        if (DEFAULT_LIMIT <= count) { // 上限数チェック
            throw new IndexOutOfBoundsException(mContext.getString(R.string.toast_message_mycondition_overflow, DEFAULT_LIMIT));
        }

        // トランザクション開始
        this.resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // DB挿入処理
        try {
            this.resolver.insert(CONTENT_URI, createContentValues(dto, id));
        } catch (Exception e) {
            // ロールバック
            this.resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "MySearchCondition#insert:", e);
            // On failure the transaction is rolled back and false is returned; the limit exception
            // above is thrown rather than returned.
            return false;
        }

        // トランザクション終了
        this.resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

}
