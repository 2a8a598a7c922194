/*
 * Keeps the job listings a user has saved in the keep table, reached through a content provider,
 * and converts between rows and JobListDto or JobDetailDto objects. Nested lists and objects are
 * stored as Gson JSON text. Reads pass through createDto, and writes pass through one of the two
 * createContentValues builders. Each write sends a begin, rollback or commit request as an insert
 * on the provider's transaction URIs around its table calls. List queries compare the application
 * end date with the current time stamp and move expired entries to the end. Static alter methods
 * return column-adding SQL for upgrading older tables.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.api.JobListDtoConverter;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;

/**
 * ユーザーがキープしたお仕事情報のDAOクラスです。
 */
public class KeepDao extends BaseDao<JobListDto> {

    /** テーブル名 */
    public static final String TABLE_NAME = "keep";
    /** コンテンツプロバイダのアクセスURI */
    public static final Uri CONTENT_URI = Uri
            .parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider/" + TABLE_NAME);
    /** コンテンツプロバイダのタイプ */
    public static final String CONTENT_TYPE =
            "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider."
                    + TABLE_NAME;

    /** テーブル作成SQL */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ("
            + "_id" + " integer primary key autoincrement, "
            + "rqmtId" + " text not null, "
            + "cmpnyNmTxt" + " text, "
            + "jbTypeTxt" + " text, "
            + "salTxt" + " text, "
            + "transpoAccsTxt" + " text, "
            + "catchTxt" + " text, "
            + "pubmtStrtDtTxt" + " text, "
            + "pubmtEndDtTxt" + " text, "
            + "appaccptEndDt" + " text, "
            + "mblAppAccptPrtpExistF" + " text, "
            + "allappstpf" + " text, "
            + "telAppF" + " text, "
            + "telInfo" + " text, "
            + "latitudeWls" + " text, "
            + "longitudeWls" + " text, "
            + "employFrmInfo" + " text, "
            + "prfCdList" + " text, "
            + "mediaCtgryCd" + " text, "
            + "hopeRqmtId" + " text, "
            + "editionCd" + " text, "
            + "detailInfoUrl" + " text, "
            + "applyInputUrl" + " text, "
            + "imgFileNm" + " text, "
            + "twnImg" + " text, "
            + "largeImgFileUrl" + " text, "
            + "updateTime" + " text, "
            + "rfrnTxt" + " text, "
            + "netCr" + " text, "
            + "prdctcd" + " text, "
            + "wrkPrjCd" + " text, "
            + "pubmtClntCd" + " text, "
            + "areaInfo" + " text, "
            + "jbTypeInfo" + " text, "
            + "appShtCtgryCd" + " text, "
            + "additmdesctxtwrktime" + " text, "
            + "longTermRqmtF" + " text "
            + ")";

    /** カラムリスト */
    private static final String[] COLUMNS = new String[] { "_id", "rqmtId", "cmpnyNmTxt",
            "jbTypeTxt", "salTxt",
            "transpoAccsTxt", "catchTxt", "pubmtStrtDtTxt",
            "pubmtEndDtTxt", "appaccptEndDt", "mblAppAccptPrtpExistF",
            "allappstpf", "telAppF", "telInfo", "latitudeWls",
            "longitudeWls", "employFrmInfo", "prfCdList", "mediaCtgryCd",
            "hopeRqmtId", "editionCd", "detailInfoUrl", "applyInputUrl",
            "imgFileNm", "twnImg", "largeImgFileUrl", "updateTime",
            "rfrnTxt", "netCr", "prdctcd", "wrkPrjCd",
            "pubmtClntCd", "areaInfo", "jbTypeInfo",
            "appShtCtgryCd", "additmdesctxtwrktime",
            "longTermRqmtF" };

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public KeepDao(Context context) {
        // The resolver, getString and getRowCount used below are inherited from BaseDao; none is
        // declared in this class.
        super(context);
    }

    /**
     * カテゴリーコードを追加・保持するカラムを追加するSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static ArrayList<String> alterAppSheetCategoryCd() {
        // SQLite rejects ADD COLUMN when the column already exists, and TABLE_CREATE_SQL already
        // declares appShtCtgryCd. Run this only against a table that lacks the column, and only
        // once.
        ArrayList<String> upgradeSqlList = new ArrayList<String>();
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "appShtCtgryCd" + " text ");
        return upgradeSqlList;
    }

    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static ArrayList<String> alterProductCd() {
        // SQLite's ALTER TABLE adds one column per statement, so this returns five statements. The
        // caller must execute every entry on a table that has none of the five columns; any one
        // that already exists makes its statement fail.
        ArrayList<String> upgradeSqlList = new ArrayList<String>();
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "prdctcd" + " text ");
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "wrkPrjCd" + " text ");
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "pubmtClntCd" + " text ");

        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "areaInfo" + " text ");
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "jbTypeInfo" + " text ");
        return upgradeSqlList;
    }

    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static ArrayList<String> alterPPC() {
        ArrayList<String> upgradeSqlList = new ArrayList<String>();
        // The netCr column holds one JSON object, not an array; createDto decodes it as a single
        // NetCr.
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "netCr" + " text ");
        return upgradeSqlList;
    }

    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static ArrayList<String> alterLongTermRqmtF() {
        ArrayList<String> upgradeSqlList = new ArrayList<String>();
        // Same single-use rule as the other alters: it fails on a table that already has
        // longTermRqmtF, including one built from TABLE_CREATE_SQL.
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "longTermRqmtF" + " text ");
        return upgradeSqlList;
    }

    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static String alterRfrnTxt() {
        // Returns one bare statement rather than a list, so the caller must execute it directly
        // instead of iterating.
        return "alter table " + TABLE_NAME + " add column "
                + "rfrnTxt" + " text ";
    }

    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static String alterTwnImg() {
        // The twnImg column added here stores a JSON array of TwnImg entries written by either
        // createContentValues.
        return "alter table " + TABLE_NAME + " add column "
                + "twnImg" + " text ";
    }



    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static ArrayList<String> alterAddItmDescTxtWrkTime() {
        // Returns a one-entry list. As with every alter here, it must not run on a table that
        // already has additmdesctxtwrktime.
        ArrayList<String> upgradeSqlList = new ArrayList<String>();
        upgradeSqlList.add("alter table " + TABLE_NAME + " add column "
                + "additmdesctxtwrktime" + " text ");
        return upgradeSqlList;
    }

    /**
     * アップグレード用のSQLを生成します。
     * @return アップグレード用のSQL
     */
    public static String alterLargeImgFileUrl() {
        // Another bare-string alter; it is single-use, like alterRfrnTxt and alterTwnImg.
        return "alter table " + TABLE_NAME + " add column "
                + "largeImgFileUrl" + " text ";
    }

    /**
     * お仕事情報DTOを作成します。
     * @param cursor カーソル
     * @return お仕事情報DTO
     */
    public JobListDto createDto(Cursor cursor) {
        // One Gson instance per call decodes the JSON columns. A NULL column reaches fromJson as
        // null, and Gson returns null for it, so the DTO field stays null rather than becoming an
        // empty list. The _id column listed in COLUMNS is read by no line here.
        Gson t = new GsonBuilder().create();
        JobListDto jobListDto = new JobListDto();
        jobListDto.rqmtId = getString(cursor, "rqmtId");
        jobListDto.cmpnyNmTxt = getString(cursor, "cmpnyNmTxt");
        jobListDto.jbTypeTxt = getString(cursor, "jbTypeTxt");
        jobListDto.salTxt = getString(cursor, "salTxt");
        jobListDto.transpoAccsTxt = getString(cursor, "transpoAccsTxt");
        jobListDto.catchTxt = getString(cursor, "catchTxt");
        jobListDto.pubmtStrtDtTxt = getString(cursor, "pubmtStrtDtTxt");
        jobListDto.pubmtEndDtTxt = getString(cursor, "pubmtEndDtTxt");
        jobListDto.appaccptEndDt = getString(cursor, "appaccptEndDt");
        jobListDto.mblAppAccptPrtpExistF = getString(cursor, "mblAppAccptPrtpExistF");
        jobListDto.allappstpf = getString(cursor, "allappstpf");
        jobListDto.telAppF = getString(cursor, "telAppF");
        // The anonymous TypeToken subclass keeps the generic type ArrayList<TelInfo> at runtime,
        // so Gson builds TelInfo elements instead of untyped maps.
        Type telInfoCollectionType = new TypeToken<ArrayList<JobListDto.TelInfo>>() {}.getType();
        String telInfoColumn = getString(cursor, "telInfo");
        jobListDto.telInfo = t.fromJson(telInfoColumn, telInfoCollectionType);
        jobListDto.latitudeWls = getString(cursor, "latitudeWls");
        jobListDto.longitudeWls = getString(cursor, "longitudeWls");
        Type employFrmInfoCollectionType = new TypeToken<ArrayList<JobListDto.EmployFrmInfo>>() {}.getType();
        String employFrmInfoColumn = getString(cursor, "employFrmInfo");
        jobListDto.employFrmInfo = t.fromJson(employFrmInfoColumn, employFrmInfoCollectionType);
        Type prfCdListCollectionType = new TypeToken<ArrayList<JobListDto.PrfCdList>>() {}.getType();
        String prfCdListColumn = getString(cursor, "prfCdList");
        jobListDto.prfCdList = t.fromJson(prfCdListColumn, prfCdListCollectionType);
        jobListDto.mediaCtgryCd = getString(cursor, "mediaCtgryCd");
        jobListDto.hopeRqmtId = getString(cursor, "hopeRqmtId");
        jobListDto.editionCd = getString(cursor, "editionCd");
        jobListDto.detailInfoUrl = getString(cursor, "detailInfoUrl");
        jobListDto.applyInputUrl = getString(cursor, "applyInputUrl");
        jobListDto.imgFileNm = getString(cursor, "imgFileNm");
        Type twnImgCollectionType = new TypeToken<ArrayList<JobListDto.TwnImg>>() {}.getType();
        String twnImgColumn = getString(cursor, "twnImg");
        jobListDto.twnImg = t.fromJson(twnImgColumn, twnImgCollectionType);
        jobListDto.largeImgFileUrl = getString(cursor, "largeImgFileUrl");
        // The updateTime column lands in updateDate. insertAndDelete reads it back through
        // findByRqmtId to keep the original time stamp.
        jobListDto.updateDate = getString(cursor, "updateTime");
        jobListDto.rfrnTxt = getString(cursor, "rfrnTxt");
        // The TypeToken here is a single NetCr, not a list, which matches what both writers
        // serialize into this column.
        Type netCrCollectionType = new TypeToken<JobListDto.NetCr>() {}.getType();
        String netCrColumn = getString(cursor, "netCr");
        jobListDto.netCr = t.fromJson(netCrColumn, netCrCollectionType);
        jobListDto.prdctCd = getString(cursor, "prdctcd");
        jobListDto.wrkPrjCd = getString(cursor, "wrkPrjCd");
        jobListDto.pubmtClntCd = getString(cursor, "pubmtClntCd");
        // The element types for areaInfo and jbTypeInfo come from JobDetailDto even though the
        // target is a JobListDto.
        Type areaInfoCollectionType = new TypeToken<ArrayList<JobDetailDto.AreaInfo>>() {}.getType();
        String areaInfoColumn = getString(cursor, "areaInfo");
        jobListDto.areaInfo = t.fromJson(areaInfoColumn, areaInfoCollectionType);
        Type jbTypeInfoCollectionType = new TypeToken<ArrayList<JobDetailDto.JbTypeInfo>>() {}.getType();
        String jbTypeInfoColumn = getString(cursor, "jbTypeInfo");
        jobListDto.jbTypeInfo = t.fromJson(jbTypeInfoColumn, jbTypeInfoCollectionType);
        jobListDto.appShtCtgryCd = getString(cursor, "appShtCtgryCd");
        jobListDto.additmdesctxtwrktime =
                getString(cursor, "additmdesctxtwrktime");
        jobListDto.longTermRqmtF = getString(cursor, "longTermRqmtF");
        return jobListDto;
    }

    /**
     * コンテンツバリューを作成します。
     * @param jobListDto お仕事情報DTO
     * @param updateTime 更新日時（nullの場合は現在日時）
     * @return コンテンツバリュー
     */
    protected ContentValues createContentValues(JobListDto jobListDto, String updateTime) {
        // Gson's toJson(null) produces the text null. createDto decodes that back to null, so null
        // lists round-trip as null.
        Gson t = new GsonBuilder().create();
        ContentValues values = new ContentValues();
        values.put("rqmtId", jobListDto.rqmtId);
        values.put("cmpnyNmTxt", jobListDto.cmpnyNmTxt);
        values.put("jbTypeTxt", jobListDto.jbTypeTxt);
        values.put("salTxt", jobListDto.salTxt);
        values.put("transpoAccsTxt", jobListDto.transpoAccsTxt);
        values.put("catchTxt", jobListDto.catchTxt);
        values.put("pubmtStrtDtTxt", jobListDto.pubmtStrtDtTxt);
        values.put("pubmtEndDtTxt", jobListDto.pubmtEndDtTxt);
        values.put("appaccptEndDt", jobListDto.appaccptEndDt);
        values.put("mblAppAccptPrtpExistF", jobListDto.mblAppAccptPrtpExistF);
        values.put("allappstpf", jobListDto.allappstpf);
        values.put("telAppF", jobListDto.telAppF);
        values.put("telInfo", t.toJson(jobListDto.telInfo));
        values.put("latitudeWls", jobListDto.latitudeWls);
        values.put("longitudeWls", jobListDto.longitudeWls);
        values.put("employFrmInfo", t.toJson(jobListDto.employFrmInfo));
        values.put("prfCdList", t.toJson(jobListDto.prfCdList));
        values.put("mediaCtgryCd", jobListDto.mediaCtgryCd);
        values.put("hopeRqmtId", jobListDto.hopeRqmtId);
        values.put("editionCd", jobListDto.editionCd);
        values.put("detailInfoUrl", jobListDto.detailInfoUrl);
        values.put("applyInputUrl", jobListDto.applyInputUrl);
        values.put("imgFileNm", jobListDto.imgFileNm);
        values.put("twnImg", t.toJson(jobListDto.twnImg));
        values.put("largeImgFileUrl", jobListDto.largeImgFileUrl);
        // A null updateTime stamps the row with the current time from BaseDao.getTimeStamp.
        // insert(JobListDto) relies on this. insertAndDelete passes the stored value instead, so
        // the row keeps its place in updateTime DESC order.
        if (updateTime == null) {
            values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        } else {
            values.put("updateTime", updateTime);
        }
        values.put("rfrnTxt", jobListDto.rfrnTxt);
        values.put("netCr", t.toJson(jobListDto.netCr));
        values.put("prdctcd", jobListDto.prdctCd);
        values.put("wrkPrjCd", jobListDto.wrkPrjCd);
        values.put("pubmtClntCd", jobListDto.pubmtClntCd);
        values.put("areaInfo", t.toJson(jobListDto.areaInfo));
        values.put("jbTypeInfo", t.toJson(jobListDto.jbTypeInfo));
        values.put("appShtCtgryCd", jobListDto.appShtCtgryCd);
        values.put("additmdesctxtwrktime", jobListDto.additmdesctxtwrktime);
        values.put("longTermRqmtF", jobListDto.longTermRqmtF);
        return values;
    }

    /**
     * コンテンツバリューを作成します。
     * @param jobDetailDto お仕事情報詳細DTO
     * @return コンテンツバリュー
     */
    protected ContentValues createContentValues(JobDetailDto jobDetailDto) {

        // Builds a row from detail data. Several columns take differently named fields, such as
        // rqmtCmpnyNmTxt to cmpnyNmTxt, pubmtStrtDt to pubmtStrtDtTxt and wrkTimeTxt to
        // additmdesctxtwrktime.
        Gson t = new GsonBuilder().create();

        ContentValues values = new ContentValues();
        values.put("rqmtId", jobDetailDto.rqmtId);
        values.put("cmpnyNmTxt", jobDetailDto.rqmtCmpnyNmTxt);
        values.put("jbTypeTxt", jobDetailDto.jbTypeTxt);
        values.put("salTxt", jobDetailDto.salTxt);
        values.put("transpoAccsTxt", jobDetailDto.transpoAccsTxt);
        values.put("catchTxt", jobDetailDto.catchTxt);
        values.put("pubmtStrtDtTxt", jobDetailDto.pubmtStrtDt);
        values.put("pubmtEndDtTxt", jobDetailDto.pubmtEndDt);
        values.put("appaccptEndDt", jobDetailDto.appAccptEndDt);
        values.put("mblAppAccptPrtpExistF", jobDetailDto.mblAppAccptPrtpExistF);
        values.put("allappstpf", jobDetailDto.allAppStpF);
        // The flag is inverted: telAppEndF "0" stores telAppF "1", and "1" stores "0". Any other
        // value, null included, leaves telAppF out, so the inserted row gets NULL.
        if (TextUtils.equals(jobDetailDto.telAppEndF, "0")) {
            values.put("telAppF", "1");
        } else if (TextUtils.equals(jobDetailDto.telAppEndF, "1")) {
            values.put("telAppF", "0");
        }
        // The loop needs telInfo to be non-null. A null list throws here, and insert(JobDetailDto)
        // catches that, rolls back and returns false. Only telNo is carried into each
        // JobListDto.TelInfo.
        ArrayList<JobListDto.TelInfo> mArray = new ArrayList<JobListDto.TelInfo>();
        for (JobDetailDto.TelInfo mInfo : jobDetailDto.telInfo) {
            mArray.add(new JobListDto.TelInfo(mInfo.telNo));
        }
        values.put("telInfo", t.toJson(mArray));
        // Only the first work-place entry supplies coordinates. An empty or null map, or a null
        // first entry, leaves both coordinate columns NULL.
        if (!CollectionUtils.isEmpty(jobDetailDto.wrkPlcMap) && jobDetailDto.wrkPlcMap.get(0) != null) {
            values.put("latitudeWls", jobDetailDto.wrkPlcMap.get(0).latitudeWls);
            values.put("longitudeWls", jobDetailDto.wrkPlcMap.get(0).longitudeWls);
        }
        values.put("employFrmInfo", t.toJson(jobDetailDto.employFrmInfo));
        values.put("prfCdList", t.toJson(jobDetailDto.prfInfo));
        values.put("mediaCtgryCd", jobDetailDto.mediaCtgryCd);
        values.put("hopeRqmtId", jobDetailDto.hopeRqmtId);
        values.put("detailInfoUrl", jobDetailDto.detailInfoUrl);
        values.put("applyInputUrl", jobDetailDto.applyInputUrl);
        // Unlike the list-based builder, this one always stamps the current time and accepts no
        // preserved value.
        values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        values.put("rfrnTxt", jobDetailDto.twnRfrnTxt);
        // The raw netCr value is wrapped in a JobListDto.NetCr, so the column holds the same
        // object shape createDto decodes.
        values.put("netCr", t.toJson(new JobListDto.NetCr(jobDetailDto.netCr)));
        values.put("prdctcd", jobDetailDto.prdctCd);
        values.put("wrkPrjCd", jobDetailDto.wrkPrjCd);
        values.put("pubmtClntCd", jobDetailDto.pubmtClntCd);
        values.put("areaInfo", t.toJson(jobDetailDto.areaInfo));
        values.put("jbTypeInfo", t.toJson(jobDetailDto.jbTypeInfo));
        values.put("appShtCtgryCd", jobDetailDto.appShtCtgryCd);
        values.put("additmdesctxtwrktime", jobDetailDto.wrkTimeTxt);
        values.put("longTermRqmtF", jobDetailDto.longTermRqmtF);
        // editionCd is never put here, so rows built from detail data have NULL editionCd.
        values.put("imgFileNm", jobDetailDto.imgFileNmFre);
        // twnImg is written only for a non-empty twnLImg list, keeping just each imgFileNm.
        // Otherwise the column stays NULL, and createDto yields null rather than an empty list.
        if (jobDetailDto.twnLImg != null && jobDetailDto.twnLImg.size() > 0) {
            ArrayList<JobListDto.TwnImg> twnImgList = new ArrayList<JobListDto.TwnImg>();
            for (JobDetailDto.TwnLImg twnImg: jobDetailDto.twnLImg) {
                twnImgList.add(new JobListDto.TwnImg(twnImg.imgFileNm));
            }
            values.put("twnImg", t.toJson(twnImgList));
        }
        // The large image URL is not copied from a field; JobListDtoConverter derives it from the
        // whole detail DTO.
        values.put("largeImgFileUrl", JobListDtoConverter.convertLargeImgFileUrl(jobDetailDto));
        return values;
    }

    /**
     * 指定の公開IDを持つお仕事情報を取得します。
     * @param rqmtId お仕事情報の公開ID
     * @return お仕事情報DTO
     */
    public JobListDto findByRqmtId(String rqmtId) {
        // Returns the first row the cursor yields. No sort order is given, and TABLE_CREATE_SQL
        // puts no unique constraint on rqmtId, so with duplicate ids the row chosen is not fixed.
        JobListDto bean = null;
        String selection = "rqmtId" + " = ? ";
        String[] selectionArgs = new String[] { rqmtId };
        String sortOrder = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, sortOrder);
            if (cursor != null && cursor.moveToNext()) {
                bean = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Keep#findByRqmtId:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bean;
    }

    /**
     * キープレコード件数を取得します。
     * @return キープレコード件数
     */
    public long getCount() {
        // Counts every row under CONTENT_URI with no filter, so expired listings are included.
        return getRowCount(CONTENT_URI);
    }

    /**
     * 全てのお仕事情報をArrayListにして返します。<br>
     * 新着順で更新日の降順になります。
     * @return 全てのお仕事情報
     */
    public ArrayList<JobListDto> findAllWithSelectionAllSortUpdatetimeDesc() {
        return findAllWithSortParam(null, null, "updateTime" + " DESC");
    }

    /**
     * 全てのお仕事情報をArrayListにして返します。<br>
     * 応募受付終了日の昇順で、期限切れのお仕事は後ろに並びます。
     * @return 全てのお仕事情報
     */
    public ArrayList<JobListDto> findAllWithSelectionAllSortAppaccptEndAsc() {
        // The sort is ascending by the text of appaccptEndDt, and SQLite puts NULLs first.
        // findAllWithSortParam then moves rows that FormatUtil.isPeriodEnd judges ended to the
        // end.
        return findAllWithSortParam(null, null, "appaccptEndDt");
    }

    /**
     * 期限切れでない全てのお仕事情報をArrayListにして返します。<br>
     * @return 期限切れでない全てのお仕事情報
     */
    public ArrayList<JobListDto> findAllWithSelectionApplicableSortUpdatetimeDesc() {
        // The SQL filter and FormatUtil.isPeriodEnd both apply. A row that passes the text
        // comparison but that isPeriodEnd treats as ended is still returned, at the end. Rows with
        // NULL appaccptEndDt fail the comparison and are dropped.
        Date now = new Date();
        String appAccptEndDtColumn = "appaccptEndDt" + ">?";
        String[] where = new String[] { BaseDao.getTimeStamp(now) };
        return findAllWithSortParam(appAccptEndDtColumn, where, "updateTime" + " DESC");
    }

    /**
     * 期限切れでない全てのお仕事情報をArrayListにして返します。<br>
     * @return 期限切れでない全てのお仕事情報
     */
    public ArrayList<JobListDto> findAllWithSelectionApplicableSortAppaccptEndAsc() {
        Date now = new Date();
        String appAccptEndDtColumn = "appaccptEndDt" + ">?";
        String[] where = new String[] { BaseDao.getTimeStamp(now) };
        return findAllWithSortParam(appAccptEndDtColumn, where, "appaccptEndDt");
    }

    /**
     * 媒体区分が「53」でない全てのお仕事情報をArrayListにして返します。<br>
     * 新着順で更新日の降順になります。
     * 期限切れのお仕事は最後尾に並びます。<br>
     * @return 媒体区分が「53」でない全てのお仕事情報
     */
    public ArrayList<JobListDto> findAllWithExcludeHatalikeSortUpdatetimeDesc() {
        // SQL's != is not true when mediaCtgryCd is NULL, so rows with no category are excluded
        // along with "53".
        String[] where = new String[] { "53" };
        return findAllWithSortParam("mediaCtgryCd" + "!=?", where, "updateTime" + " DESC");
    }

    /**
     * ソートパラメータ付きでお仕事情報の一覧を取得します。<br>
     * 期限切れのお仕事は最後尾に並びます。<br>
     * @param selection where句
     * @param selectionArgs where句用のパラメータ
     * @param sortOrder ソートパラメータ
     * @return ソートパラメータ付きのお仕事情報の一覧
     */
    private ArrayList<JobListDto> findAllWithSortParam(String selection, String[] selectionArgs, String sortOrder) {
        // Rows are split in cursor order into live and expired lists, and the expired list is
        // appended afterward. With SQL order A(expired), B, C(expired), D, the result is B, D, A,
        // C, so relative order is kept within each group.
        ArrayList<JobListDto> list = new ArrayList<JobListDto>();
        ArrayList<JobListDto> oldlist = new ArrayList<JobListDto>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    JobListDto dto = createDto(cursor);
                    //掲載期限切れは一番後ろ
                    if (FormatUtil.isPeriodEnd(dto.appaccptEndDt)) {
                        oldlist.add(dto);
                    } else {
                        list.add(dto);
                    }
                }
            }
            // This append sits inside the try. If decoding throws mid-loop, it is skipped and only
            // the live rows read so far are returned.
            if (oldlist.size() > 0) {
                list.addAll(oldlist);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Keep#findAllWithSortParam:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 指定期間に更新されたキープお仕事情報をArrayListにして返します。
     * @param from 開始期間
     * @param to 終了期間
     * @return お仕事情報
     */
    public ArrayList<JobListDto> findAllBetweenTwoDate(Date from, Date to) {
        // Both bounds are inclusive. The comparison is on text, so it matches correctly only when
        // stored updateTime values share BaseDao.getTimeStamp's format, which both writers use.
        String fromStr = BaseDao.getTimeStamp(from);
        String toStr = BaseDao.getTimeStamp(to);
        ArrayList<JobListDto> list = new ArrayList<JobListDto>();
        String selection = "updateTime" + ">=? "
                + " AND " + "updateTime" + "<=?";
        String[] selectionArgs = new String[] { fromStr, toStr };
        String sortOrder = "updateTime" + " DESC";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Keep#findAllBetweenTwoDate:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 応募受付が終了していないお仕事を全て取得します。<br>
     * 更新日の降順になります。
     * @return 公開IDのリスト
     */
    public List<String> findAllIdWithApplicableAndSortUpdateTimeDesc() {
        // The projection asks only for rqmtId. try-with-resources closes the cursor even when the
        // query or a read throws.
        List<String> list = new ArrayList<String>();
        String selection = "appaccptEndDt" + ">?";
        String[] identifiers = new String[] { "rqmtId" };
        String[] selectionArgs = new String[] { BaseDao.getTimeStamp(new Date()) };
        String sortOrder = "updateTime" + " DESC";
        try (
                Cursor cursor = resolver.query(CONTENT_URI, identifiers, selection, selectionArgs, sortOrder)
        ) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(getString(cursor, "rqmtId"));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "KeepDao#findAllIdWithApplicableAndSortUpdateTimeDesc: ", e);
        }
        return list;
    }

    /**
     * 応募受付が終了していないお仕事を全て取得します。<br>
     * なお、媒体区分が「はたらいく」のお仕事は除外します。
     * @return 公開IDのリスト
     */
    public List<String> findAllIdWithApplicableAndExcludeHatSortUpdatetimeDesc() {
        List<String> list = new ArrayList<String>();
        // Both conditions must hold. A row with NULL appaccptEndDt or NULL mediaCtgryCd is
        // excluded, because comparisons with NULL are not true.
        String selection = "appaccptEndDt" + ">?" + " AND " + "mediaCtgryCd" + "!=?";
        String[] selectionArgs = new String[] { BaseDao.getTimeStamp(new Date()),
                "53" };
        String sortOrder = "updateTime" + " DESC";
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(getString(cursor, "rqmtId"));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "KeepDao#findAllIdWithApplicableAndExcludeHatSortUpdatetimeDesc: ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 公開IDを指定して、お仕事情報を削除します。
     * @param rqmtId 公開ID
     * @return 成功の場合はtrue
     */
    public boolean deleteByRqmtId(String rqmtId) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        // The delete removes every row with this rqmtId. Its row count is ignored, so deleting
        // nothing still commits and returns true.
        try {
            String selection = "rqmtId" + " = ? ";
            String[] selectionArgs = new String[] { rqmtId };
            resolver.delete(CONTENT_URI, selection, selectionArgs);
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Keep#deleteByRqmtId:", e);
            return false;
        }
        // トランザクション終了
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }
    /**
     * お仕事情報リストの各レコードを、登録済みの更新日時を引き継いで削除・再登録します。
     * @param list 情報リスト
     * @return 成功の場合はtrue
     */
    public boolean insertAndDelete(ArrayList<JobListDto> list) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        // All items share one transaction. The first failed lookup, delete or insert rolls back
        // every item and returns false. An empty list only begins and commits, and returns true.
        for (JobListDto jobListDto : list) {
            // findByRqmtId catches its own errors and returns null, so a failed query also takes
            // this rollback path, not only a missing row.
            JobListDto jobListDto1 = findByRqmtId(jobListDto.rqmtId);
            if (jobListDto1 == null) {
                resolver.insert(AppContentProvider.URI_ROLLBACK, null);
                return false;
            }
            String updateTime = jobListDto1.updateDate;
            try {
                String selection = "rqmtId" + " = ? ";
                String[] selectionArgs = new String[] { jobListDto.rqmtId };
                // The delete-then-insert gives the replacement row a new autoincrement _id. Only
                // the updateTime value carries over from the old row.
                resolver.delete(CONTENT_URI, selection, selectionArgs);
            } catch (Exception e) {
                resolver.insert(AppContentProvider.URI_ROLLBACK, null);
                LogUtil.e("TOWN", "Keep#insertAndDelete:", e);
                return false;
            }
            try {
                // Every other column is rebuilt from the incoming DTO, so a field that is null
                // there becomes NULL in the stored row.
                ContentValues value = createContentValues(jobListDto, updateTime);
                resolver.insert(CONTENT_URI, value);
            } catch (Exception e) {
                resolver.insert(AppContentProvider.URI_ROLLBACK, null);
                LogUtil.e("TOWN", "Keep#insertAndDelete:", e);
                return false;
            }
        }
        // トランザクション終了
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }
    /**
     * お仕事情報を登録します。
     * @param jobDetailDto お仕事情報詳細DTO
     * @return 成功の場合はtrue
     */
    public boolean insert(JobDetailDto jobDetailDto) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            // No existing-row check is made. Inserting an rqmtId already kept adds a second row,
            // and later finders may return either one.
            ContentValues value = createContentValues(jobDetailDto);
            resolver.insert(CONTENT_URI, value);
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Keep#insert:", e);
            return false;
        }
        // トランザクション終了
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * お仕事情報をテーブルに追加します。<br>
     * 登録に失敗した場合は、ロールバックします。
     * @param jobListDto お仕事情報DTO
     * @return 処理に成功した場合はtrueを返します。
     */
    public boolean insert(JobListDto jobListDto) {
        // トランザクション開始
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            // Passing null makes createContentValues stamp the current time, so the newly kept job
            // sorts first under updateTime DESC.
            ContentValues value = createContentValues(jobListDto, null);
            resolver.insert(CONTENT_URI, value);
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Keep#insert:", e);
            return false;
        }
        // トランザクション終了
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * 公開IDの一覧を取得します。
     * @return 公開IDの一覧
     */
    public ArrayList<String> getRqmtIdList() {
        // The projection has only rqmtId, so column index 0 is that column. All rows are returned,
        // unfiltered and unsorted.
        ArrayList<String> rqmtIdList = new ArrayList<String>();
        String[] identifier = new String[] { "rqmtId" };
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, identifier, selection, selectionArgs, sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    rqmtIdList.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Keep#getRqmtIdList:", e);
        } finally {
            if ( cursor != null ) {
                cursor.close();
            }
        }
        return rqmtIdList;
    }

    /**
     * テーブル内の全レコードの情報を取得しDTOリストにして返します。
     * @return DTOリスト
     */
    @Override
    public ArrayList<JobListDto> findAll() {
        // Same result as findAllWithSelectionAllSortUpdatetimeDesc: newest updateTime first, with
        // ended listings moved to the end.
        return findAllWithSelectionAllSortUpdatetimeDesc();
    }

    /**
     * 応募受付が終了していないお仕事IDを抽出します。<br>
     * 前回のリストに含まれるIDは除外します。
     * @param previousRqmtIdList 前回のお仕事IDのリスト
     * @return 応募受付終了していないお仕事IDのリスト
     */
    @NonNull
    public List<String> getApplicableRqmtIdList(List<String> previousRqmtIdList) {
        // The selection and arguments are built separately, so the end-date time stamp is bound as
        // a parameter rather than spliced into the SQL.
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();
        selection.append("appaccptEndDt").append(">?");
        selectionArgs.add(BaseDao.getTimeStamp(new Date()));
        List<String> rqmtIdList = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection.toString(), selectionArgs.toArray(new String[0]), null);
            if (cursor != null){
                while (cursor.moveToNext()) {
                    rqmtIdList.add(getString(cursor, "rqmtId"));
                }
            }
        } catch (Exception e) {
            // A query failure is logged and leaves the list empty or partly filled. The method
            // still returns a non-null list, as its @NonNull annotation states.
            LogUtil.e("TOWN", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // 前回のリストが存在する場合は、そこに含まれるIDを除外する
        if (!CollectionUtils.isEmpty(previousRqmtIdList)) {
            // removeAll drops every occurrence of any id found in the previous list. With current
            // ids [a, b, c, b] and previous [b], the result is [a, c]. A null or empty previous
            // list skips this step.
            rqmtIdList.removeAll(previousRqmtIdList);
        }
        return rqmtIdList;
    }
}
