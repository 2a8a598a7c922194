/*
 * Stores a capped browsing history of job postings in one SQLite table reached through a content
 * resolver. On the way in it converts JobDetailDto or JobListDto objects to ContentValues, and on
 * the way out it rebuilds JobListDto objects from cursors. Each save path deletes any row with the
 * same rqmtId before inserting, so a posting appears once, and the single-item saves then trim the
 * table to the MAX_COUNT newest rows by updateTime. Writes are bracketed by inserts to the
 * provider's transaction, commit and rollback URIs. Reads share findAllWithParams, with wrappers
 * adding date cutoffs built from getTimeStamp and getWeekAgo, mostly sorted newest first.
 */
package net.raldarel.recruit.ds.appdata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.api.JobListDtoConverter;
import net.raldarel.recruit.util.LogUtil;

/**
 * Rows are keyed by the autoincrement _id; rqmtId is kept unique only by the delete-before-insert
 * in each save path, not by a table constraint.
 */
public class BrowsingHistoryDao extends BaseDao<JobListDto> {
    /**
     * Number of rows kept after a single-item save; deleteOverflowRecord uses it as the OFFSET, so
     * with 22 rows the two with the oldest updateTime are removed.
     */
    private static final int MAX_COUNT = 20;

    /**
     * Used both in the CONTENT_URI path and inside raw SQL such as the overflow subquery and the
     * ALTER statements, so renaming it changes all of them.
     */
    public static final String TABLE_NAME = "browsing_history";

    /**
     * Content Type
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider.browsing_history";

    /**
     * Base Uri
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/" + TABLE_NAME);

    /**
     * 取得対象とするカラム群
     */
    private static final String[] COLUMNS = {
            "_id"
            , "rqmtId"                  // 求人ID
            , "cmpnyNmTxt"              // 企業名
            , "jbTypeTxt"               // 職種
            , "salTxt"                  // 給与
            , "transpoAccsTxt"          // 交通アクセス
            , "catchTxt"                // 特徴
            , "pubmtStrtDtTxt"          // 掲載開始日
            , "pubmtEndDtTxt"           // 掲載終了日
            , "appaccptEndDt"           // 応募受付終了日(パターン変換前の元データ)
            , "mblAppAccptPrtpExistF"   // Web応募フラグ
            , "allappstpf"              // 公開停止フラグ
            , "telAppF"                 // 電話応募フラグ
            , "telInfo"                 // 電話番号
            , "latitudeWls"             // 緯度
            , "longitudeWls"            // 経度
            , "employFrmInfo"           // 雇用形態
            , "prfCdList"               // 都道府県コード
            , "mediaCtgryCd"            // 媒体カテゴリ
            , "hopeRqmtId"              // ヘッドライン希望時の求人ID
            , "editionCd"               // 専用エディションコード
            , "detailInfoUrl"           // 詳細URL
            , "applyInputUrl"           // 応募URL
            , "imgFileNm"               // 固定画像ファイル名
            , "twnImgNm"                // 小ロゴ画像ファイル名
            , "largeImgFileUrl"         // 大ロゴ画像ファイル名
            , "updateTime"              // 更新日
            , "rfrnTxt"                 // リファラー
            , "netCr"                   // 弁別クリエイティブ（PPC対応）
            , "prdctcd"                 // 商品コード（PPC対応）
            , "wrkPrjCd"                // 案件コード（PPC対応）
            , "pubmtClntCd"             // 企業コード（PPC対応）
            , "areaInfo"                // 勤務地配列（PPC対応）
            , "jbTypeInfo"              // 職種配列（PPC対応）
            , "additmdesctxtwrktime"    // 勤務時間
            , "longTermRqmtF"           // 長期求人区分
    };

    /**
     * Already contains every column the alter methods add, so those ALTER statements apply only to
     * a table that lacks them, since SQLite rejects adding a column that is already present. Every
     * column except rqmtId is nullable text, so fields a save path leaves unset are stored as
     * NULL.
     */
    public static final String TABLE_CREATE_SQL =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + "_id integer primary key autoincrement, "     // 一意のインデックス
                        + "rqmtId text not null, "      // 求人ID
                        + "cmpnyNmTxt text, "           // 企業名
                        + "jbTypeTxt text, "            // 職種
                        + "salTxt text, "               // 給与
                        + "transpoAccsTxt text, "       // 交通アクセス
                        + "catchTxt text, "             // 特徴
                        + "pubmtStrtDtTxt text, "       // 掲載開始日
                        + "pubmtEndDtTxt text, "        // 掲載終了日
                        + "appaccptEndDt text, "        // 応募受付終了日
                        + "mblAppAccptPrtpExistF text, "    // Web応募フラグ
                        + "allappstpf text, "           // 公開停止フラグ
                        + "telAppF text, "              // 電話応募フラグ
                        + "telInfo text, "              // 電話番号
                        + "latitudeWls text, "          // 緯度
                        + "longitudeWls text, "         // 経度
                        + "employFrmInfo text, "        // 雇用形態
                        + "prfCdList text, "            // 都道府県コード
                        + "mediaCtgryCd text, "         // 媒体カテゴリ
                        + "hopeRqmtId text, "           // ヘッドライン希望時の求人ID
                        + "editionCd text, "            // 専用エディションコード
                        + "detailInfoUrl text, "        // 詳細URL
                        + "applyInputUrl text, "        // 応募URL
                        + "imgFileNm text, "            // 固定画像ファイル名
                        + "twnImgNm text, "             // 小ロゴ画像ファイル名
                        + "largeImgFileUrl text, "      // 大ロゴ画像ファイル名
                        + "updateTime text, "           // 更新日
                        + "rfrnTxt text, "              // リファラー
                        + "netCr text, "                // 弁別クリエイティブ（PPC対応）
                        + "prdctcd text, "              // 商品コード（PPC対応）
                        + "wrkPrjCd text, "             // 案件コード（PPC対応）
                        + "pubmtClntCd text, "          // 企業コード（PPC対応）
                        + "areaInfo text, "             // 勤務地配列（PPC対応）
                        + "jbTypeInfo text, "           // 職種配列（PPC対応）
                        + "additmdesctxtwrktime text, " // 勤務時間
                        + "longTermRqmtF text "         // 長期求人区分
                        + ")";

    /**
     * コンストラクタ
     *
     * @param context Context
     */
    public BrowsingHistoryDao(Context context) {
        super(context);
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static String alterRfrnTxt() {
        // Returns a single statement, while alterProductCd and several later methods return lists;
        // the caller must execute each list entry separately because each string holds one ALTER.
        return "alter table " + TABLE_NAME + " add column " + "rfrnTxt" + " text ";
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static ArrayList<String> alterProductCd() {
        ArrayList<String> alterSql = new ArrayList<>();

        // Five separate statements because SQLite's ADD COLUMN adds one column per statement.
        alterSql.add("alter table " + TABLE_NAME + " add column " + "prdctcd" + " text ");
        alterSql.add("alter table " + TABLE_NAME + " add column " + "wrkPrjCd" + " text ");
        alterSql.add("alter table " + TABLE_NAME + " add column " + "pubmtClntCd" + " text ");
        alterSql.add("alter table " + TABLE_NAME + " add column " + "areaInfo" + " text ");
        alterSql.add("alter table " + TABLE_NAME + " add column " + "jbTypeInfo" + " text ");

        return alterSql;
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static ArrayList<String> alterPPC() {
        ArrayList<String> alterSql = new ArrayList<>();

        alterSql.add("alter table " + TABLE_NAME + " add column " + "netCr" + " text ");

        return alterSql;
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static String alterTwnImg() {
        return "alter table " + TABLE_NAME + " add column " + "twnImgNm" + " text ";
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static String alterLargeImgFileUrl() {
        return "alter table " + TABLE_NAME + " add column " + "largeImgFileUrl" + " text ";
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static ArrayList<String> alterAddItmDescTxtWrkTime() {
        ArrayList<String> alterSql = new ArrayList<>();

        alterSql.add("alter table " + TABLE_NAME + " add column " + "additmdesctxtwrktime" + " text ");

        return alterSql;
    }

    /**
     * DBに追加するカラム文字列を生成します。
     *
     * @return ALTER文字列
     */
    public static ArrayList<String> alterLongTermRqmtF() {
        ArrayList<String> alterSql = new ArrayList<>();

        alterSql.add("alter table " + TABLE_NAME + " add column " + "longTermRqmtF" + " text ");

        return alterSql;
    }

    /**
     * JobDetailのDTOをもとにBrowsingHistoryテーブルへ更新を行います。
     *
     *
     * @param dto JobDetailのDTO
     * @return true：成功, false：失敗
     */
    public boolean insertAndDelete(JobDetailDto dto) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // 重複レコード削除
        deleteByRqmtId(dto.rqmtId);

        // Insert
        boolean result = insert(dto);

        // Overflow trimming runs only after a successful insert and before the commit, so the
        // newly inserted row counts toward the limit; on failure the rollback is sent inside the
        // same bracket as the earlier deleteByRqmtId.
        if (result) {
            // 件数オーバー分レコード削除
            deleteOverflowRecord();

            // トランザクション コミット
            resolver.insert(AppContentProvider.URI_COMMIT, null);
        } else {
            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
        }

        // Reflects only the insert: failures in deleteByRqmtId or deleteOverflowRecord are logged
        // inside those methods and do not change this value.
        return result;
    }

    /**
     * JobListのDTOをもとにBrowsingHistoryテーブルへ更新を行います。
     *
     *
     * @param dto JobListのDTO
     * @return true：成功, false：失敗
     */
    public boolean insertAndDelete(JobListDto dto) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // 重複レコード削除
        deleteByRqmtId(dto.rqmtId);

        // Insert
        boolean result = insert(dto, null);

        // Same sequence as the JobDetailDto overload; passing null as lastUpdateDate makes
        // createContentValues stamp the current time, so the posting moves to the top of
        // updateTime-ordered reads.
        if (result) {
            // 件数オーバー分レコード削除
            deleteOverflowRecord();

            // トランザクション コミット
            resolver.insert(AppContentProvider.URI_COMMIT, null);
        } else {
            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
        }

        return result;
    }

    /**
     * 求人詳細情報をもとにBrowsingHistoryテーブルへINSERTを行います。
     *
     * @return true：成功, false：失敗
     */
    private boolean insert(JobDetailDto dto) {
        // Any exception from building the values or from the provider insert is logged and turned
        // into false, which makes insertAndDelete send the rollback instead of the commit; for
        // example, a null dto.telInfo throws in createContentValues and ends here.
        try {
            resolver.insert(CONTENT_URI, createContentValues(dto));
            return true;
        } catch (Exception e) {
            LogUtil.e("TOWN", "BrowsingHistory#insert:", e);
            return false;
        }
    }

    /**
     * 求人詳細情報をもとにContentValuesを生成します。
     *
     * @param dto 求人詳細情報
     * @return ContentValues
     */
    protected ContentValues createContentValues(JobDetailDto dto) {
        // Maps the detail DTO, whose field names and nested types differ from JobListDto, into the
        // same columns and JSON shapes that createDto reads back as a JobListDto.
        Gson gson = new GsonBuilder().create();
        ContentValues values = new ContentValues();
        values.put("rqmtId", dto.rqmtId);
        values.put("cmpnyNmTxt", dto.rqmtCmpnyNmTxt);
        values.put("jbTypeTxt", dto.jbTypeTxt);
        values.put("salTxt", dto.salTxt);
        values.put("transpoAccsTxt", dto.transpoAccsTxt);
        values.put("catchTxt", dto.catchTxt);
        values.put("pubmtStrtDtTxt", dto.pubmtStrtDt);
        values.put("pubmtEndDtTxt", dto.pubmtEndDt);
        values.put("appaccptEndDt", dto.appAccptEndDt);
        values.put("mblAppAccptPrtpExistF", dto.mblAppAccptPrtpExistF);
        values.put("allappstpf", dto.allAppStpF);

        // JobDetailDtoにあるtelAppEndFとJobListDtoにあるtelAppFで意味が反対
        if (TextUtils.equals(dto.telAppEndF, "0")) {
            values.put("telAppF", "1");
        } else if (TextUtils.equals(dto.telAppEndF, "1")) {
            values.put("telAppF", "0");
        }

        // Phone numbers are copied into JobListDto.TelInfo objects before serializing, so the JSON
        // matches the ArrayList<JobListDto.TelInfo> type that createDto decodes.
        final ArrayList<JobListDto.TelInfo> telInfo;
        telInfo = new ArrayList<>();
        for (JobDetailDto.TelInfo t : dto.telInfo) {
            telInfo.add(new JobListDto.TelInfo(t.telNo));
        }
        values.put("telInfo", gson.toJson(telInfo));

        // Only the first work place's coordinates are kept; a null or empty wrkPlcMap, or a null
        // first entry, leaves both coordinate columns NULL.
        if (!CollectionUtils.isEmpty(dto.wrkPlcMap)) {
            if (dto.wrkPlcMap.get(0) != null) {
                values.put("latitudeWls", dto.wrkPlcMap.get(0).latitudeWls);
                values.put("longitudeWls", dto.wrkPlcMap.get(0).longitudeWls);
            }
        }
        values.put("employFrmInfo", gson.toJson(dto.employFrmInfo));
        values.put("prfCdList", gson.toJson(dto.prfInfo));
        // No editionCd is written on this path, so rows saved from a detail leave that column
        // NULL.
        values.put("mediaCtgryCd", dto.mediaCtgryCd);
        values.put("hopeRqmtId", dto.hopeRqmtId);
        values.put("detailInfoUrl", dto.detailInfoUrl);
        values.put("applyInputUrl", dto.applyInputUrl);
        // This path always stamps the current time, so saving a detail moves the posting to the
        // newest position in every updateTime-ordered query and shields it from overflow trimming.
        values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        values.put("rfrnTxt", dto.twnRfrnTxt);
        // The raw netCr value is wrapped in JobListDto.NetCr so the stored JSON decodes with the
        // NetCr type token in createDto.
        values.put("netCr", gson.toJson(new JobListDto.NetCr(dto.netCr)));
        values.put("prdctcd", dto.prdctCd);
        values.put("wrkPrjCd", dto.wrkPrjCd);
        values.put("pubmtClntCd", dto.pubmtClntCd);
        values.put("areaInfo", gson.toJson(dto.areaInfo));
        values.put("jbTypeInfo", gson.toJson(dto.jbTypeInfo));
        values.put("additmdesctxtwrktime", dto.wrkTimeTxt);
        values.put("longTermRqmtF", dto.longTermRqmtF);

        values.put("imgFileNm", dto.imgFileNmFre);
        // twnImgNm is written only when there is at least one large-image entry; otherwise the
        // column stays NULL.
        if (dto.twnLImg != null && dto.twnLImg.size() > 0) {
            /** 画像ファイル名 */
            final ArrayList<JobListDto.TwnImg> ti;
            ti = new ArrayList<>();
            for (JobDetailDto.TwnLImg ditwn : dto.twnLImg) {
                ti.add(new JobListDto.TwnImg(ditwn.imgFileNm));
            }

            values.put("twnImgNm", gson.toJson(ti));
        }
        // Computed by JobListDtoConverter from the detail DTO, whereas the list path copies
        // largeImgFileUrl as is.
        values.put("largeImgFileUrl", JobListDtoConverter.convertLargeImgFileUrl(dto));

        return values;
    }

    /**
     * JobListのDTOをもとにBrowsingHistoryテーブルへ更新を行います。
     * 既存レコードの更新日時は引き継ぎます。
     *
     * @param dto JobListのDTO
     * @return true：成功, false：失敗
     */
    public boolean insertAndDelete(ArrayList<JobListDto> dto) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // Each element is looked up before it is deleted, so its stored updateTime can be carried
        // into the new row; a posting not yet in the history gets null and therefore the current
        // time.
        for (JobListDto elem : dto) {
            JobListDto existing = findByRqmtId(elem.rqmtId);
            String updatetime = existing != null ? existing.updateDate : null;

            // 重複レコード削除
            deleteByRqmtId(elem.rqmtId);

            // Insert
            if (!insert(elem, updatetime)) {
                // ロールバック
                resolver.insert(AppContentProvider.URI_ROLLBACK, null);
                // Stops at the first failed insert after sending the rollback, so later elements
                // are not processed; an empty list sends only the transaction and commit and
                // returns true.
                return false;
            }
        }

        // トランザクション コミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);

        // This path never calls deleteOverflowRecord; each element replaces its own rqmtId rows
        // and adds one, so the row count grows by the number of postings not already stored.
        return true;
    }

    /**
     * JobListのDTOをもとにBrowsingHistoryテーブルへinsertを行います。
     *
     * @param dto JobListのDTO
     * @return true：成功, false：失敗
     */
    private boolean insert(JobListDto dto, String lastUpdateDate) {
        // Same error handling as the JobDetailDto insert: exceptions are logged and reported as
        // false.
        try {
            resolver.insert(CONTENT_URI, createContentValues(dto, lastUpdateDate));
            return true;
        } catch (Exception e) {
            LogUtil.e("TOWN", "BrowsingHistory#insert:", e);
            return false;
        }
    }

    /**
     * JobListのDTOをもとにContentValuesを生成します。
     *
     * @param dto JobListのDTO
     * @param lastUpdateDate 更新日時（空の場合は現在時刻）
     * @return ContentValues
     */
    protected ContentValues createContentValues(JobListDto dto, String lastUpdateDate) {
        // Copies JobListDto fields one to one; list and object fields are stored as Gson JSON text
        // so that createDto can decode them with matching type tokens.
        final Gson gson = new GsonBuilder().create();

        ContentValues values = new ContentValues();
        values.put("rqmtId", dto.rqmtId);
        values.put("cmpnyNmTxt", dto.cmpnyNmTxt);
        values.put("jbTypeTxt", dto.jbTypeTxt);
        values.put("salTxt", dto.salTxt);
        values.put("transpoAccsTxt", dto.transpoAccsTxt);
        values.put("catchTxt", dto.catchTxt);
        values.put("pubmtStrtDtTxt", dto.pubmtStrtDtTxt);
        values.put("pubmtEndDtTxt", dto.pubmtEndDtTxt);
        values.put("appaccptEndDt", dto.appaccptEndDt);
        values.put("mblAppAccptPrtpExistF", dto.mblAppAccptPrtpExistF);
        values.put("allappstpf", dto.allappstpf);
        values.put("telAppF", dto.telAppF);
        values.put("telInfo", gson.toJson(dto.telInfo));
        values.put("latitudeWls", dto.latitudeWls);
        values.put("longitudeWls", dto.longitudeWls);
        values.put("employFrmInfo", gson.toJson(dto.employFrmInfo));
        values.put("prfCdList", gson.toJson(dto.prfCdList));
        values.put("mediaCtgryCd", dto.mediaCtgryCd);
        values.put("hopeRqmtId", dto.hopeRqmtId);
        values.put("editionCd", dto.editionCd);
        values.put("detailInfoUrl", dto.detailInfoUrl);
        values.put("applyInputUrl", dto.applyInputUrl);
        values.put("imgFileNm", dto.imgFileNm);
        values.put("twnImgNm", gson.toJson(dto.twnImg));
        values.put("largeImgFileUrl", dto.largeImgFileUrl);
        // TextUtils.isEmpty treats both null and "" as empty, so either one stamps the current
        // time; any other string is stored unchanged, without parsing.
        if (TextUtils.isEmpty(lastUpdateDate)) {
            values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        } else {
            values.put("updateTime", lastUpdateDate);
        }

        values.put("rfrnTxt", dto.rfrnTxt);
        values.put("netCr", gson.toJson(dto.netCr));
        values.put("prdctcd", dto.prdctCd);
        values.put("wrkPrjCd", dto.wrkPrjCd);
        values.put("pubmtClntCd", dto.pubmtClntCd);
        values.put("areaInfo", gson.toJson(dto.areaInfo));
        values.put("jbTypeInfo", gson.toJson(dto.jbTypeInfo));
        values.put("additmdesctxtwrktime", dto.additmdesctxtwrktime);
        values.put("longTermRqmtF", dto.longTermRqmtF);

        return values;
    }

    /**
     * 求人IDをもとに一意のJobListDtoを検索します。
     *
     * @param rqmtId 求人ID
     * @return JobListのDTO
     */
    public JobListDto findByRqmtId(String rqmtId) {
        JobListDto ret = null;
        Cursor cursor = null;
        try {
            // 検索
            cursor = resolver.query(CONTENT_URI, COLUMNS, "rqmtId = ? ", new String[] {rqmtId}, null);
            // Only the first matching row is used, in whatever order the provider returns, since
            // no sort is given; a query failure is logged and yields null, just like no match.
            if (cursor != null && cursor.moveToNext()) {
                ret = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "BrowsingHistory#fintByRqmtId:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * カーソルの情報をもとにJobListDtoを生成します。
     *
     * @param cursor Cursor
     * @return JobListのDTO
     */
    public JobListDto createDto(Cursor cursor) {
        // Reads each column by name, so the order of COLUMNS does not matter, but every name read
        // here must be in COLUMNS for the projection to return it; JSON columns are decoded with
        // type tokens that mirror what the createContentValues overloads write.
        final Gson gson = new GsonBuilder().create();

        final JobListDto dto = new JobListDto();

        dto.rqmtId = BaseDao.getString(cursor, "rqmtId");
        dto.cmpnyNmTxt = BaseDao.getString(cursor, "cmpnyNmTxt");
        dto.jbTypeTxt = BaseDao.getString(cursor, "jbTypeTxt");
        dto.salTxt = BaseDao.getString(cursor, "salTxt");
        dto.transpoAccsTxt = BaseDao.getString(cursor, "transpoAccsTxt");
        dto.catchTxt = BaseDao.getString(cursor, "catchTxt");
        dto.pubmtStrtDtTxt = BaseDao.getString(cursor, "pubmtStrtDtTxt");
        dto.pubmtEndDtTxt = BaseDao.getString(cursor, "pubmtEndDtTxt");
        dto.appaccptEndDt = BaseDao.getString(cursor, "appaccptEndDt");
        dto.mblAppAccptPrtpExistF = BaseDao.getString(cursor, "mblAppAccptPrtpExistF");
        dto.allappstpf = BaseDao.getString(cursor, "allappstpf");
        dto.telAppF = BaseDao.getString(cursor, "telAppF");
        dto.telInfo = gson.fromJson(BaseDao.getString(cursor, "telInfo"), new TypeToken<ArrayList<JobListDto.TelInfo>>(){}.getType());

        dto.latitudeWls = BaseDao.getString(cursor, "latitudeWls");
        dto.longitudeWls = BaseDao.getString(cursor, "longitudeWls");
        dto.employFrmInfo = gson.fromJson(BaseDao.getString(cursor, "employFrmInfo"), new TypeToken<ArrayList<JobListDto.EmployFrmInfo>>() {
        }.getType());
        dto.prfCdList = gson.fromJson(BaseDao.getString(cursor, "prfCdList"), new TypeToken<ArrayList<JobListDto.PrfCdList>>() {
        }.getType());
        dto.mediaCtgryCd = BaseDao.getString(cursor, "mediaCtgryCd");
        dto.hopeRqmtId = BaseDao.getString(cursor, "hopeRqmtId");
        dto.editionCd = BaseDao.getString(cursor, "editionCd");
        dto.detailInfoUrl = BaseDao.getString(cursor, "detailInfoUrl");
        dto.applyInputUrl = BaseDao.getString(cursor, "applyInputUrl");

        dto.imgFileNm = BaseDao.getString(cursor, "imgFileNm");
        dto.twnImg = gson.fromJson(BaseDao.getString(cursor, "twnImgNm"), new TypeToken<ArrayList<JobListDto.TwnImg>>() {
        }.getType());
        dto.largeImgFileUrl = BaseDao.getString(cursor, "largeImgFileUrl");
        // The stored updateTime comes back as updateDate, which the list overload of
        // insertAndDelete carries forward when re-saving a posting.
        dto.updateDate = BaseDao.getString(cursor, "updateTime");
        dto.rfrnTxt = BaseDao.getString(cursor, "rfrnTxt");
        dto.netCr = gson.fromJson(BaseDao.getString(cursor, "netCr"), new TypeToken<JobListDto.NetCr>() {}.getType());
        dto.prdctCd = BaseDao.getString(cursor, "prdctcd");
        dto.wrkPrjCd = BaseDao.getString(cursor, "wrkPrjCd");
        dto.pubmtClntCd = BaseDao.getString(cursor, "pubmtClntCd");
        // areaInfo and jbTypeInfo are decoded as lists of JobDetailDto element types, and both
        // save paths serialize those same lists.
        dto.areaInfo = gson.fromJson(BaseDao.getString(cursor, "areaInfo"), new TypeToken<ArrayList<JobDetailDto.AreaInfo>>() {}.getType());
        dto.jbTypeInfo = gson.fromJson(BaseDao.getString(cursor, "jbTypeInfo"), new TypeToken<ArrayList<JobDetailDto.JbTypeInfo>>() {}.getType());
        dto.additmdesctxtwrktime = BaseDao.getString(cursor, "additmdesctxtwrktime");
        dto.longTermRqmtF = BaseDao.getString(cursor, "longTermRqmtF");

        return dto;
    }

    /**
     * BrowsingHistoryテーブルのレコードを全件取得します。
     *
     * @return JobListのDTO
     */
    @Override
    public ArrayList<JobListDto> findAll() {
        // Returns every row, newest updateTime first, with no filter.
        return findAllWithSortUpdateTimeDesc();
    }

    /**
     * 更新日時の新しい順で上限件数を超えたレコードを削除します。
     *
     */
    private void deleteOverflowRecord() {
        // The subquery selects the ids of all rows after the first MAX_COUNT in descending
        // updateTime order. With 25 rows, limit -1 offset 20 picks the five oldest; with 20 or
        // fewer it picks none. Errors are only logged, so the calling insertAndDelete still
        // commits.
        try {
            // LIMITが負の値の場合は件数無制限となり、OFFSET以降の全レコードが対象となる
            resolver.delete(CONTENT_URI
                    , "_id in ("
                    + "select _id from " + TABLE_NAME + " order by updateTime desc limit -1 offset " + MAX_COUNT      // 上限値を超えたレコード群
                    + ")"
                    , null);
        } catch (Exception e) {
            LogUtil.e("TOWN", "BrowsingHistory#deleteOverflowRecord:", e);
        }
    }

    /**
     * 公開終了日が当日より前のレコードを削除します。
     *
     * @return true：成功, false：失敗
     */
    public boolean deleteByLimit() {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // The cutoff is the current timestamp from getTimeStamp, compared as text against
        // pubmtEndDtTxt, so the stored dates must use a format whose string order matches time
        // order.
        String pubmtEndDtTxt = BaseDao.getTimeStamp(new Date());

        try {
            resolver.delete(CONTENT_URI, "pubmtEndDtTxt < ?",
                    new String[] {
                            pubmtEndDtTxt
                    });
        } catch (Exception e) {
            // ロールバック
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            // Returns false after sending the rollback; the commit below is reached only when the
            // delete did not throw.
            LogUtil.e("TOWN", "BrowsingHistory#deleteByLimit:", e);
            return false;
        }

        // トランザクション コミット
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * 求人IDをもとにレコードを削除します。
     *
     * @param rqmtId 求人id
     * @return true：成功, false：失敗
     */
    private boolean deleteByRqmtId(String rqmtId) {
        try {
            // Removes every row with this rqmtId, not just one, so any duplicates are cleared
            // before the next insert.
            resolver.delete(CONTENT_URI, "rqmtId = ? ", new String[] {rqmtId});
        } catch (Exception e) {
            LogUtil.e("TOWN", "BrowsingHistory#deleteByRqmtId:", e);
            return false;
        }
        return true;
    }

    /**
     * 閲覧履歴を更新日時の降順で全件取得します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithSortUpdateTimeDesc() {
        // Null selection and arguments return every row.
        return findAllWithParams(null, null, "updateTime desc");
    }

    /**
     * 媒体カテゴリ「53」の求人を除いた閲覧履歴を更新日時の降順で取得します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithExcludeHatalikeSortUpdatetimeDesc() {
        // Rows whose mediaCtgryCd is NULL are excluded too, because != on a NULL column yields
        // NULL rather than true.
        return findAllWithParams("mediaCtgryCd!=?", new String[]{"53"}, "updateTime desc");
    }

    /**
     * 指定した条件で閲覧履歴を検索します。
     *
     * @param where 検索条件
     * @param ids Where句の?に対応する引数
     * @param orderBy 並び順
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithParams(String where, String[] ids, String orderBy) {

        // Always returns a list, never null: a null cursor or a failed query gives an empty list,
        // and a failure while iterating keeps the rows built so far.
        ArrayList<JobListDto> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            // 検索
            cursor = resolver.query(CONTENT_URI, COLUMNS, where, ids, orderBy);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final JobListDto dao = createDto(cursor);

                    ret.add(dao);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "BrowsingHistory#findAllWithParams:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * 現在時刻から最新の求人のみ、閲覧求人を検索します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithSelectionApplicableSortUpdateTimeDesc() {
        // Keeps rows whose application end date, compared as text, is later than now; rows with a
        // NULL appaccptEndDt never match.
        String now = BaseDao.getTimeStamp(new Date());
        String where = "appaccptEndDt>?";
        String[] params = {now};
        return findAllWithParams(where, params, "updateTime desc");
    }

    /**
     * 現在時刻から2週間以内に取得した求人の中で、現在時刻から最新の求人のみ閲覧求人を検索します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithSelectionApplicableFilterTwoWeeksSortUpdateTimeDesc() {
        // getWeekAgo(2) is 00:00 fourteen days back, so at 15:30 today the window covers fourteen
        // days plus fifteen and a half hours of updates.
        Calendar cal = getWeekAgo(2);
        String now = BaseDao.getTimeStamp(new Date());
        String updateDate = BaseDao.getTimeStamp(cal.getTime());

        String where = "appaccptEndDt>? AND updateTime>?";
        String[] params = {now, updateDate};
        return findAllWithParams(where, params, "updateTime desc");
    }

    /**
     * 現在時刻から1週間以内に取得した求人の中で、現在時刻から最新の求人のみ閲覧求人を検索します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithSelectionApplicableFilterOneWeeksSortUpdateTimeDesc() {
        // Same as the two-week query but with getWeekAgo(1), a cutoff at 00:00 seven days back.
        Calendar cal = getWeekAgo(1);
        String now = BaseDao.getTimeStamp(new Date());
        String updateDate = BaseDao.getTimeStamp(cal.getTime());

        String where = "appaccptEndDt>? AND updateTime>?";
        String[] params = {now, updateDate};
        return findAllWithParams(where, params, "updateTime desc");
    }

    /**
     * 2週間以内に取得した求人のみを検索します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithFilterTwoWeeksSortUpdateTimeDesc() {
        // No application-period condition here, so postings whose application end date has passed
        // are still returned.
        Calendar cal = getWeekAgo(2);
        String updateDate = BaseDao.getTimeStamp(cal.getTime());
        String where = "updateTime>?";
        String[] params = {updateDate};
        return findAllWithParams(where, params, "updateTime desc");
    }

    /**
     * 1週間以内に取得した求人のみを検索します。
     *
     * @return JobListのDTO
     */
    public ArrayList<JobListDto> findAllWithFilterOneWeeksSortUpdateTimeDesc() {
        Calendar cal = getWeekAgo(1);
        String updateDate = BaseDao.getTimeStamp(cal.getTime());
        String where = "updateTime>?";
        String[] params = {updateDate};
        return findAllWithParams(where, params, "updateTime desc");
    }

    /**
     * 応募受付中の求人IDを閲覧履歴から取得します。
     * daysが1なら1週間以内、2なら2週間以内に更新された求人のみを対象とします。
     *
     * @param excludeRqmtIdList 除外する求人IDのリスト
     * @param days 期間指定（1：1週間, 2：2週間, その他：指定なし）
     * @return 求人IDのリスト
     */
    @NonNull
    public List<String> getApplicableRqmtIdList(List<String> excludeRqmtIdList, int days) {
        // 応募期限
        StringBuilder where = new StringBuilder();
        // The selection text and its arguments are built together, so each ? lines up with the
        // value at the same position in selectArgs.
        List<String> selectArgs = new ArrayList<>();

        // 応募期間
        where.append("appaccptEndDt").append(">?");
        selectArgs.add(BaseDao.getTimeStamp(new Date()));

        // 追加期限
        Calendar updateDate = null;
        // Only 1 and 2 add an updateTime cutoff. For example, days = 2 gives "appaccptEndDt>? AND
        // updateTime>?" with the current time and 00:00 fourteen days back, while 0, 3 or any
        // other value leaves only the application-period condition.
        switch (days) {
            case 1:
                updateDate = getWeekAgo(1);
                break;
            case 2:
                updateDate = getWeekAgo(2);
                break;
            default:
                break;
        }

        if (updateDate != null) {
            where.append(" AND ").append("updateTime").append(">?");
            selectArgs.add(BaseDao.getTimeStamp(updateDate.getTime()));
        }

        Cursor cursor = null;

        List<String> rqmtIdList = new ArrayList<>();
        try {
            // 検索
            cursor = resolver.query(CONTENT_URI, COLUMNS, where.toString(), selectArgs.toArray(new String[0]), null);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    rqmtIdList.add(BaseDao.getString(cursor, "rqmtId"));
                }
            }
        } catch (Exception e) {
            // Failures are logged, and the ids collected so far are still returned.
            LogUtil.e("TOWN", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // もし除外する求人IDが存在していたら、そのIDを除外する
        if (!CollectionUtils.isEmpty(excludeRqmtIdList)) {
            // Exclusion is applied in memory after the query; removeAll drops every occurrence of
            // each excluded id, and a null or empty exclude list leaves the result unchanged.
            rqmtIdList.removeAll(excludeRqmtIdList);
        }

        return rqmtIdList;
    }

    /**
     * 基準日から、基準とする週数の以前の時刻を返します。
     *
     * @param ago 基準とする週数
     * @return 基準とした時間
     */
    Calendar getWeekAgo(int ago) {
        // Starts from the current time in the device's default time zone.
        Calendar cal = Calendar.getInstance();

        // Adding to WEEK_OF_MONTH shifts the date by whole weeks, so ago = 1 goes back seven days
        // and ago = 2 fourteen; the following sets clear the time to 00:00 of that day.
        cal.add(Calendar.WEEK_OF_MONTH, -1 * ago);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }
}
