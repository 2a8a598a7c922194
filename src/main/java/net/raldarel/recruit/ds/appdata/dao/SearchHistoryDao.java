/*
 * Stores up to five recent job search conditions as rows of a content-provider table, turning each
 * condition's area, job type, station, salary and other fields into JSON text columns and back.
 * insertAndDelete is the main write path: inside a provider transaction it reads every row newest
 * first, drops a row with the same conditions, trims the oldest rows until fewer than five remain,
 * then inserts the new row stamped with the current time. It also bumps a running total-search
 * counter kept in shared preferences. Reads go through findAll, findUpdateDateDesc and
 * findHistoryWithCount, which all build each row with createDto, and createDto re-fetches station
 * records from the station master table. The flag and my-condition updates change only their own
 * columns and leave updateTime alone, so they never change the history order.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
import net.raldarel.recruit.util.PreferenceUtil;

/**
 * AppContentProviderにて実装する検索条件履歴テーブルのDao
 *
 */
public class SearchHistoryDao extends BaseDao<SearchHistoryDto> {

    //テーブル名
    public static final String TABLE_NAME = "search_history";

    //MIME Type
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.search_history";

    //URI
    public static final Uri CONTENT_URI =
            Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/search_history");

    //検索条件履歴の最大保持数
    private static final int MAX_COUNT = 5;


    //TABLE_CREATE SQL 新規でテーブルを作成する場合はこれを利用
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "lAreaUnit text, "
            + "lArea text, "
            + "sArea text, "
            + "xsArea text, "
            + "station text, "
            + "lAreaStation text, "
            + "mJobType text, "
            + "freeword text, "
            + "employ text, "
            + "salary text, "
            + "pr text, "
            + "latitudeWls text, "
            + "longitudeWls text, "
            + "gpsRange text, "
            + "updateTime text, "
            + "locationType text, "
            + "myConditionId text, "
            + "hasNewArrived integer NOT NULL  DEFAULT 0, "
            + "shownCondition integer NOT NULL  DEFAULT 0 "
            + ")";

    /** 検索結果で表示していないことを指す定数 */
    private static final int NUM_NOT_SHOWN_CONDITION = 0;

    /** 検索結果のマイカード一覧に表示していることを指す定数 */
    private static final int NUM_SHOWN_CONDITION = 1;

    //ALTER SQL バージョンUPgrade用
    public static String alterAddMyConditionId() {
        // Each alter statement adds one column that TABLE_CREATE_SQL already includes, so it only
        // applies to a table created without that column; SQLite rejects adding a column that
        // already exists.
        return "alter table " + TABLE_NAME + " add column " + "myConditionId" + " text ";
    }

    //AlTER SQL
    public static String alterAddNewArrived() {
        // NOT NULL is accepted on an added column only because a DEFAULT is given; existing rows
        // get 0, which createDto reads back as false.
        return "alter table " + TABLE_NAME + " add column " + "hasNewArrived" + " integer "
                + " NOT NULL "
                + " DEFAULT "
                + 0;
    }


    //ALTER SQL
    public static String alterAddXSArea() {
        // The added xsArea column holds the plain Gson JSON list written by createContentValues.
        return "alter table " + TABLE_NAME + " add column " + "xsArea" + " text ";
    }

    //AlTER SQL
    public static String alterAddShownCondition() {
        // As with hasNewArrived, existing rows get 0, the same value as NUM_NOT_SHOWN_CONDITION.
        return "alter table " + TABLE_NAME + " add column " + "shownCondition" + " integer "
                + " NOT NULL "
                + " DEFAULT "
                + 0;
    }

    //AlTER SQL
    public static String alterLAreaStation() {
        return "alter table " + TABLE_NAME + " add column " + "lAreaStation" + " text ";
    }

    /**
     * Projection for every query; it names every column of TABLE_CREATE_SQL, including the
     * upgrade-added ones, so a query against a table still lacking one of them fails and is logged
     * by the caller.
     */
    private static final String[] COLUMNS = {
            "_id",
            "lAreaUnit",
            "lArea",
            "sArea",
            "xsArea",
            "station",
            "lAreaStation",
            "mJobType",
            "freeword",
            "employ",
            "salary",
            "pr",
            "latitudeWls",
            "longitudeWls",
            "gpsRange",
            "updateTime",
            "locationType",
            "myConditionId",
            "hasNewArrived",
            "shownCondition"
    };

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public SearchHistoryDao(Context context) {
        // The resolver and mContext used by every method below are inherited from BaseDao.
        super(context);
    }

    /**
     * 同一条件の履歴があればそのIDを返す
     *
     * @param dto 検索条件
     * @return id
     */
    public String getExistId(SearchConditionDto dto) {

        // findAll returns rows newest first, so the ID returned is that of the most recent
        // matching row; null means no row matches.
        ArrayList<SearchHistoryDto> list = findAll(); //!< 検索条件履歴をすべて取得
        int existIndex = isExist(list, dto);  //!< 同じ検索条件の履歴があるかないか
        if (existIndex >= 0) {
            return list.get(existIndex)._id;
        }

        return null;
    }


    /**
     * SearchConditionDtoを引数に同一条件の履歴を探す
     *
     * @param list 探す対象のリスト
     * @param dto  検索条件
     * @return 同一条件が存在する場合は、そのIndex、存在しない場合は負の値
     */
    private static int isExist(
            ArrayList<SearchHistoryDto> list,
            SearchConditionDto dto) {
        SearchHistoryDto dtoParam;
        // Walks the list in order and returns the first index whose stored conditions match dto on
        // every compared field; lAreaUnit, lAreaStation, coordinates and locationType take no part
        // in the match.
        for (int i = 0; i < list.size(); i++) {
            dtoParam = list.get(i);        //!< 比較対象


            //勤務地の比較 ：条件として、駅 < 大エリアの条件に分かれる。

            //dto側（検索しようとしている条件）に駅が無い場合のみ、大エリアを比較する
            if ((dto.station == null || dto.station.isEmpty()) && dto.lArea != null && dtoParam.lArea != null) {
                //大エリアコードが一致しないなら対象外

                if (!DatabaseUtil.equalsString(dto.lArea.lAreaCd, dtoParam.lArea.lAreaCd)) {
                    continue;
                }
            } else if ((dto.station == null || dto.station.isEmpty()) && dto.lArea != null && dtoParam.lArea == null) {//dtoに大エリアがあり、dtoParamがnullの場合は対象外
                continue;
            } else if ((dto.station == null || dto.station.isEmpty()) && dto.lArea == null && dtoParam.lArea != null) {   //!< dtoがnull、paramに存在しているなら
                continue;
            }

            //小エリア 比較
            if (!DtoUtil.equalsList(dto.sArea, dtoParam.sArea)) {
                continue;
            }


            //市区町村 比較
            if (!DtoUtil.equalsList(dto.xsArea, dtoParam.xsArea)) {
                continue;
            }

            //job 比較
            if (!DtoUtil.equalsList(dto.mJobType, dtoParam.mJobType)) {
                continue;
            }

            //freeword 比較
            if (!DatabaseUtil.equalsString(dto.freeword, dtoParam.freeword)) {
                continue;
            }

            //employ 比較
            if (!DtoUtil.equalsList(dto.employ, dtoParam.employ)) {
                continue;
            }


            //給料条件
            {
                // Salary matches when both are null or both carry the same salRngCd; one null and
                // one set is a mismatch.
                if (dto.salary == null && dtoParam.salary != null) { //片方がnull片方が入っている
                    continue;
                } else if (dto.salary != null && dtoParam.salary == null) {
                    continue;
                } else if (dto.salary != null && dtoParam.salary != null) {
                    if (!DatabaseUtil.equalsString(dto.salary.salRngCd, dtoParam.salary.salRngCd)) {
                        continue;
                    }
                }
            }

            //条件訴求
            if (!DtoUtil.equalsList(dto.pr, dtoParam.pr)) {
                continue;
            }

            //駅 比較
            if (!DtoUtil.equalsList(dto.station, dtoParam.station)) {
                // When dto has a station, this list comparison is the only location check.
                continue;
            }

            //範囲 比較
            if (!DatabaseUtil.equalsString(dto.gpsRange, dtoParam.gpsRange)) {
                continue;
            }

            // Reached only after every comparison above passed.
            return i;
        }

        // -1 is also the result for an empty list.
        return -1;
    }


    /**
     * SearchConditionDtoからContentValuesを作成する
     *
     * @param dto SearchConditionDto
     * @return ContentValues ContentValuesに変換された履歴
     */
    protected ContentValues createContentValues(SearchConditionDto dto) {
        // Passes a null myConditionId, so that column is stored as SQL NULL.
        return createContentValues(dto, null);
    }

    /**
     * マイカード一覧選択にも使うcontentValues
     *
     * @param dto           検索条件
     * @param myConditionId マイカード一覧で選択されたID
     * @return ContentValuesに変換された履歴
     */
    protected ContentValues createContentValues(SearchConditionDto dto, String myConditionId) {
        // lAreaStation, hasNewArrived and shownCondition are not set, so an inserted row takes
        // NULL, 0 and 0 from the table definition.
        ContentValues values = new ContentValues();

        //エリアユニットの取得
        values.put("lAreaUnit", LargeAreaUnitDto.getJSONString(dto.lAreaUnit));
        //大エリアの取得
        values.put("lArea", LargeAreaDto.getJSONString(dto.lArea));
        //小エリアの取得
        values.put("sArea", SmallAreaDto.getJSONString(dto.sArea));

        //市区町村の取得
        Gson gs = new GsonBuilder().create();
        // xsArea and employ are written with plain Gson rather than a DTO helper, and createDto
        // reads them back with matching TypeTokens, so both sides must change together; a null
        // list is stored as the text null, which fromJson turns back into null.
        values.put("xsArea", gs.toJson(dto.xsArea));

        //中職種の取得
        values.put("mJobType", MiddleJobTypeDto.getJSONString(dto.mJobType));

        //フリーワードの取得
        values.put("freeword", dto.freeword);

        //雇用形態の取得
        values.put("employ", gs.toJson(dto.employ));

        //希望給与の取得
        values.put("salary", SalaryCategoryDto.getJSONString(dto.salary));

        //PRの取得
        values.put("pr", PrDto.getJSONString(dto.pr));

        //駅
        values.put("station", StationUnitDto.getJSONString(dto.station));

        //LAT:緯度
        values.put("latitudeWls", dto.latitudeWls);

        //LON:経度
        values.put("longitudeWls", dto.longitudeWls);

        //距離
        values.put("gpsRange", dto.gpsRange);

        //更新日付(タイムスタンプ)
        values.put("updateTime", BaseDao.getTimeStamp(new Date()));

        //ロケーションタイプ
        values.put("locationType", dto.locationType);

        //マイカード一覧に選択されているとき用
        values.put("myConditionId", myConditionId);

        return values;
    }

    /**
     * 同じ検索条件を探し、過去にあれば削除
     * 履歴を最大数になるまで古い物から削除して新しく履歴を追加
     *
     * @param dto 検索条件dto
     * @return 成功時true:失敗時false
     */
    public boolean insertAndDelete(SearchConditionDto dto) {
        // Opens the provider transaction that the URI_COMMIT or URI_ROLLBACK insert at the end
        // closes; only a failure in the final insert block leads to the rollback, while delete
        // failures are logged inside deleteByID and the method goes on.
        resolver.insert(
                AppContentProvider.URI_TRANSACTION, null);
        ArrayList<SearchHistoryDto> list = findAll(); //!< 検索条件履歴をすべて取得
        int existIndex = isExist(list, dto);  //!< 同じ検索条件の履歴の場所を検索
        int addedCount;

        //Activity側でトータルの検索数を出すため。カウントに含める
        addedCount = PreferenceUtil.getInt(mContext, "pref_key_total_search_count") + 1;

        // The duplicate is removed so the re-inserted row, with a fresh updateTime, moves to the
        // front of the history.
        if (existIndex >= 0) {  //!< 同じ検索条件があれば削除
            deleteByID(list.get(existIndex)._id); //!< DBから削除
            list.remove(existIndex);  //!< リストからも削除
            // Index 0 is the newest row, so repeating the latest search leaves the total unchanged
            // while repeating an older one still counts. Example: stored total 7, match at index 2
            // gives 8; match at index 0 stays 7.
            if (existIndex > 0) {
                PreferenceUtil.setInt(mContext, "pref_key_total_search_count", addedCount);
            }

        } else {
            //SharedPreferenceを保存
            PreferenceUtil.setInt(mContext, "pref_key_total_search_count", addedCount);
        }

        // The list is newest first, so walking from the end removes the oldest rows. Example: five
        // rows and no duplicate means index 4 is deleted, four remain, the loop stops, and the
        // insert below brings the count back to five.
        if (list.size() >= MAX_COUNT) {  //!< 削除後も最大数以上残っていればさらに古い物から残り最大数になるまで削除
            for (int i = list.size() - 1; i >= 0; i--) {
                deleteByID(list.get(i)._id); //!< DBから削除
                list.remove(i);  //!< リストからも削除
                if (list.size() < MAX_COUNT) { //!< 残り最大数になったら削除をやめる
                    break;
                }
            }
        }

        try {
            // The ID returned by MySearchConditionDao.getExistId for the same conditions, or null,
            // is stored in myConditionId of the new row.
            MySearchConditionDao mySearchConditionDao = new MySearchConditionDao(mContext);
            ContentValues values = createContentValues(dto, mySearchConditionDao.getExistId(dto));
            resolver.insert(CONTENT_URI, values);
        } catch (Exception e) {
            // Rolls back the transaction opened above and reports failure with false, so no commit
            // is sent.
            resolver.insert(
                    AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "SearchHistory#insertAndDelete:", e);
            return false;
        }
        resolver.insert(
                AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * IDで指定するデータ取得用カラムでレコードを削除
     *
     * @param id ID(文字列)
     * @return 成功時true:失敗時false
     */
    private boolean deleteByID(String id) {
        try {
            // Deletes one row by primary key; any exception is logged and reported as false.
            String where = "_id" + " = ?";
            String[] selectionArgs = new String[]{id};
            resolver.delete(CONTENT_URI, where, selectionArgs);
        } catch (Exception e) {
            LogUtil.e("TOWN", "SearchHistory#deleteByID:", e);
            return false;
        }
        return true;
    }

    /**
     * SearchHistoryDto 生成
     *
     * @param c Cursor
     * @return SearchHistoryDto
     */
    public SearchHistoryDto createDto(Cursor c) {
        //SerchHistoryDto作成
        SearchHistoryDto dto = new SearchHistoryDto();

        //_id
        dto._id = getString(c, "_id");

        //エリアユニットの取得
        dto.lAreaUnit = LargeAreaUnitDto.getObjectFromString(getString(c, "lAreaUnit"));
        //大エリアの取得
        dto.lArea = LargeAreaDto.getObjectFromString(getString(c, "lArea"));
        //小エリアの取得
        dto.sArea = SmallAreaDto.getListFromString(getString(c, "sArea"));

        //市区町村の取得
        Gson gs = new GsonBuilder().create();
        // Anonymous TypeToken subclasses keep the generic element type, so Gson builds
        // XSmallAreaDto objects instead of untyped maps.
        Type typeXsArea = new TypeToken<ArrayList<XSmallAreaDto>>() {
        }.getType();
        dto.xsArea = gs.fromJson(getString(c, "xsArea"), typeXsArea);

        //中職種の取得
        dto.mJobType = MiddleJobTypeDto.getListFromString(getString(c, "mJobType"));

        //フリーワードの取得
        dto.freeword = getString(c, "freeword");

        //雇用形態の取得
        Type typeEmploy = new TypeToken<ArrayList<EmployFormDto>>() {
        }.getType();
        dto.employ = gs.fromJson(getString(c, "employ"), typeEmploy);

        //希望給与の取得
        dto.salary = SalaryCategoryDto.getObjectFromString(getString(c, "salary"));

        //PRの取得
        dto.pr = PrDto.getListFromString(getString(c, "pr"));

        //駅
        dto.station = StationUnitDto.getListFromString(getString(c, "station"));
        // Only the stnUnitCd of each stored station is used; the full records are re-read from the
        // station master by those codes, so the returned objects carry current master data and the
        // list may shrink if codes are no longer found.
        if (dto.station != null && !dto.station.isEmpty()) {
            List<String> stnUnitCominationList = new ArrayList<>();
            for (StationUnitDto stationUnitDto : dto.station) {
                stnUnitCominationList.add(stationUnitDto.stnUnitCd);
            }
            StationUnitDao stationUnitDao = new StationUnitDao(mContext);
            dto.station = (ArrayList<StationUnitDto>) stationUnitDao.findByStnUnitCdList(stnUnitCominationList);
        }

        //LAT:緯度
        dto.latitudeWls = getString(c, "latitudeWls");

        //LON:経度
        dto.longitudeWls = getString(c, "longitudeWls");

        //距離
        dto.gpsRange = getString(c, "gpsRange");

        //DBのUPDATE_TIMEの確認
        dto.updateTime = getString(c, "updateTime");

        //ロケーションタイプの取得
        dto.locationType = getString(c, "locationType");
        // Example: locationType equal to LOCATION_TYPE_STATION with an empty station list after
        // the master lookup becomes LOCATION_TYPE_AREA. A non-empty, non-numeric value makes
        // parseInt throw out of createDto, and the calling find method logs it.
        if (!TextUtils.isEmpty(dto.locationType)
                && Integer.parseInt(dto.locationType) == SearchConditionDto.LOCATION_TYPE_STATION
                && (dto.station == null || dto.station.isEmpty())) {
            // ロケーションタイプ2で駅条件が無い場合はタイプ3に書き換える
            dto.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_AREA);
        }
        dto.updateTime = getString(c, "updateTime");
        //マイカード一覧から選択されたIDの保持
        dto.myConditionId = getString(c, "myConditionId");

        // 新着情報の有無
        dto.hasNewArrived = getInt(c, "hasNewArrived") != 0;
        // 検索結果で表示されているかどうか
        dto.shownCondition = getInt(c, "shownCondition") != 0;
        // Both flags above read as true for any nonzero stored value.
        return dto;
    }

    /**
     * 全件を返す
     *
     * @return 全件のArrayList
     */
    @Override
    public ArrayList<SearchHistoryDto> findAll() {
        ArrayList<SearchHistoryDto> result = new ArrayList<>();
        final String orderBy = "updateTime" + " desc";

        // Rows come newest updateTime first, which isExist and the trimming in insertAndDelete
        // depend on. A null cursor yields an empty list; if createDto throws, the exception is
        // logged and the rows read before it are returned.
        try (Cursor c = resolver.query(CONTENT_URI, COLUMNS, null, null, orderBy)) {
            if (c != null) {
                while (c.moveToNext()) {
                    result.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SearchHistory#findAll:", e);
        }

        return result;
    }


    /**
     * 更新日の新しい順で1件ぶんを返す
     *
     * @return SearchConditionDto
     */
    public SearchConditionDto findUpdateDateDesc() {

        // Starts as an empty condition, so with no rows or a failed query the caller gets this
        // empty object, never null.
        SearchConditionDto result = new SearchConditionDto();
        final String orderBy = "updateTime" + " desc";
        final String limit = " limit 1";
        // The limit rides on the sort-order argument, giving updateTime desc limit 1; if more rows
        // came back, the loop would keep the last one.
        final String sortOrder = orderBy + limit;

        try (Cursor c = resolver.query(CONTENT_URI, COLUMNS, null, null, sortOrder)) {
            if (c != null) {
                while (c.moveToNext()) {
                    result = createDto(c);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SearchHistory#findUpdateDateDesc:", e);
        }

        return result;
    }

    /**
     * 更新日の新しい順で指定した件数ぶんを返す
     *
     * @param count 取得する最大件数
     * @return SearchConditionDtoのリスト
     */
    public ArrayList<SearchHistoryDto> findHistoryWithCount(int count) {

        ArrayList<SearchHistoryDto> result = new ArrayList<>();
        // For count 3 the sort order becomes updateTime desc limit 3; the count is placed straight
        // into the clause.
        final String orderBy = "desc limit " + String.valueOf(count);

        try (Cursor c = resolver.query(CONTENT_URI, COLUMNS, null, null, "updateTime ".concat(orderBy))) {
            if (c != null) {
                while (c.moveToNext()) {
                    result.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SearchHistory#findHistoryWithCount:", e);
        }

        return result;
    }


    /**
     * IDからその検索条件にマイカード一覧を選択したカラムを書き込む
     *
     * @param id            検索条件ID
     * @param myConditionId マイカード一覧で選択されたID
     * @return 成功時true:失敗時false
     */
    public boolean updateById(String id, String myConditionId) {

        // Only myConditionId changes and updateTime stays, so the row keeps its place in the
        // history order; this update runs without the transaction bracket used by the flag
        // methods.
        ContentValues values = new ContentValues();

        values.put("myConditionId", myConditionId);

        try {
            String where = "_id" + " = ?";
            String[] selectionArgs = new String[]{
                    id,
            };

            resolver.update(CONTENT_URI, values, where, selectionArgs);
        } catch (Exception e) {
            LogUtil.e("TOWN", "SearchHistory#updateById:", e);
            return false;
        }
        return true;


    }

    /**
     * DBのレコード数をカウントして返す
     *
     * @return レコード数(本)
     */
    public int getCount() {
        // The count comes from BaseDao.getRowCount on this table's URI.
        return getRowCount(CONTENT_URI);
    }

    /**
     * すべての検索条件の新着フラグをOFFにする
     */
    public void updateNewArrivedAllOff() {

        // トランザクションの開始
        resolver.insert(
                AppContentProvider.URI_TRANSACTION, null);

        // 新着フラグをOFFにする
        ContentValues values = new ContentValues();
        // No selection is given below, so every row is updated; createDto reads the stored value
        // back as false.
        values.put("hasNewArrived", false);

        // A failed update rolls back and returns early, so the commit runs only after a successful
        // update.
        try {
            resolver.update(CONTENT_URI, values, null, null);

        } catch (Exception th) {

            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);

            LogUtil.e("TOWN", "SearchHistoryDao#updateNewArrivedAllOff:", th);
            return;
        }

        // コミット
        resolver.insert(
                AppContentProvider.URI_COMMIT, null);

    }

    /**
     * 指定したIDの検索条件の新着フラグを変更する
     *
     * @param id       検索条件ID
     * @param newValue 新着フラグ
     */
    public void updateNewArrivedById(String id, boolean newValue) {

        // トランザクションの開始
        resolver.insert(
                AppContentProvider.URI_TRANSACTION, null);

        // 新着フラグを変更する
        ContentValues values = new ContentValues();
        // Targets a single row by _id; an id with no matching row updates nothing and the
        // transaction still commits.
        values.put("hasNewArrived", newValue);

        try {
            String where = "_id" + " = ? ";
            String[] selectionArgs = new String[]{
                    id
            };

            resolver.update(CONTENT_URI, values, where, selectionArgs);

        } catch (Exception th) {

            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "SearchHistoryDao#updateNewArrivedById:", th);

            return;
        }

        // コミット
        resolver.insert(
                AppContentProvider.URI_COMMIT, null);

    }

    /**
     * すべての検索条件を検索結果のマイカード一覧に表示されるようにする。
     */
    public void updateShowConditionAllOn() {

        // トランザクションの開始
        resolver.insert(
                AppContentProvider.URI_TRANSACTION, null);

        // マイカード一覧に表示している状態にする。
        ContentValues values = new ContentValues();
        // Every row is set to NUM_SHOWN_CONDITION whatever its current value; rows inserted later
        // start again at the column default 0.
        values.put("shownCondition", NUM_SHOWN_CONDITION);

        try {
            resolver.update(CONTENT_URI, values, null, null);

        } catch (Exception th) {

            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "SearchHistoryDao#updateShowConditionAllOn:", th);

            return;
        }

        // コミット
        resolver.insert(
                AppContentProvider.URI_COMMIT, null);

    }
}
