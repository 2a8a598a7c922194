/*
 * Manages the app's local SQLite database: it creates every table from the `INSERT_SET` statements
 * on first use and upgrades older files one version step at a time. A single helper is shared
 * through `getInstance`, and the context it keeps is used for string resources. The two private
 * migration helpers share one pattern. Each reads a JSON text column through a cursor, collects
 * the rows to change in memory, closes the cursor, and then writes all changes back in one
 * transaction. Errors are logged and rethrown.
 */
package net.raldarel.recruit.ds.appdata.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.util.LogUtil;

public class AppDataOpenHelper extends SQLiteOpenHelper {
    /**
     * Stored in the database file and compared by `SQLiteOpenHelper` on open. Raising it makes
     * `onUpgrade` walk through every version above the stored one, so each new value needs a
     * matching case there.
     */
    private static final int DATABASE_VERSION = 30;
    /**
     * `SQLiteOpenHelper` opens the file by this name, so changing it points the app at a
     * different, empty database.
     */
    public static final String DATABASE_NAME = "raldarel_20140601.db";
    /**
     * Set once by `getInstance` and reused for the rest of the process.
     */
    private static AppDataOpenHelper instance = null;
    /**
     * Needed only for resource lookups in `migrationDetailApiUpdate`.
     */
    private Context mContext = null;

    //・テーブル作成用クエリー格納
    private static final String[] INSERT_SET = {
            //・閲覧完了案件テーブル
            "CREATE TABLE IF NOT EXISTS browsing_history (_id integer primary key autoincrement, rqmtId text not null, cmpnyNmTxt text, jbTypeTxt text, salTxt text, transpoAccsTxt text, catchTxt text, pubmtStrtDtTxt text, pubmtEndDtTxt text, appaccptEndDt text, mblAppAccptPrtpExistF text, allappstpf text, telAppF text, telInfo text, latitudeWls text, longitudeWls text, employFrmInfo text, prfCdList text, mediaCtgryCd text, hopeRqmtId text, editionCd text, detailInfoUrl text, applyInputUrl text, imgFileNm text, twnImgNm text, largeImgFileUrl text, updateTime text, rfrnTxt text, netCr text, prdctcd text, wrkPrjCd text, pubmtClntCd text, areaInfo text, jbTypeInfo text, additmdesctxtwrktime text, longTermRqmtF text )",
            //・ｷｰﾌﾟ案件テーブル
            "CREATE TABLE IF NOT EXISTS keep (_id integer primary key autoincrement, rqmtId text not null, cmpnyNmTxt text, jbTypeTxt text, salTxt text, transpoAccsTxt text, catchTxt text, pubmtStrtDtTxt text, pubmtEndDtTxt text, appaccptEndDt text, mblAppAccptPrtpExistF text, allappstpf text, telAppF text, telInfo text, latitudeWls text, longitudeWls text, employFrmInfo text, prfCdList text, mediaCtgryCd text, hopeRqmtId text, editionCd text, detailInfoUrl text, applyInputUrl text, imgFileNm text, twnImg text, largeImgFileUrl text, updateTime text, rfrnTxt text, netCr text, prdctcd text, wrkPrjCd text, pubmtClntCd text, areaInfo text, jbTypeInfo text, appShtCtgryCd text, additmdesctxtwrktime text, longTermRqmtF text )",
            //・レコメンド案件テーブル
            "CREATE TABLE IF NOT EXISTS recommend_rqmtid (_id integer primary key autoincrement, rqmtId text, sortNo integer, updateTime text )",
            //・検索エリア履歴テーブル
            "CREATE TABLE IF NOT EXISTS search_area_history (_id integer primary key autoincrement, lAreaUnit text, lArea text, sArea text, station text, updateTime text )",
            //・検索履歴テーブル
            "CREATE TABLE IF NOT EXISTS search_history (_id integer primary key autoincrement, lAreaUnit text, lArea text, sArea text, xsArea text, station text, lAreaStation text, mJobType text, freeword text, employ text, salary text, pr text, latitudeWls text, longitudeWls text, gpsRange text, updateTime text, locationType text, myConditionId text, hasNewArrived integer NOT NULL  DEFAULT 0, shownCondition integer NOT NULL  DEFAULT 0 )",
            //・応募済みテーブル
            "CREATE TABLE IF NOT EXISTS submitted (_id integer primary key autoincrement, rqmtId text not null, hopeRqmtId text, mediaCtgryCd text, allAppStpF text, appEndF text, mblRprdctPrtpExistF text, mblAppAccptPrtpExistF text, rfrnTxt text, pubmtStrtDt text, pubmtEndDt text, rqmtCmpnyNmTxt text, catchTxt text, transpoAccsTxt text, jbTypeTxt text, salTxt text, wrkPrdTxt text, employPlanPplNumTxt text, readTxt text, appAfterPrcTxt text, hpUrl text, appAccptEndDt text, magAddrTxt text, appShtCtgryCd text, jbInfoFreeInfo text, hireInfoFreeInfo text, wrkPlcMapInfo text, itvwMapInfo text, employFrmInfo text, prfInfo text, addItemInfo text, areaInfo text, stnInfo text, jbTypeInfo text, telInfo text, imgFileNmFre text, imgInfo text, applyInputUrl text, reportFlag integer, twnLImg text, updateTime text, prdctcd text, wrkPrjCd text, pubmtClntCd text, wrkTimeTxt text, jbTypeInfoTxt text, qualifInfo text, wrkPlcInfo text, transportInfo text, hldyInfo text, salaryInfo text, trtmntInfo text, otherInfoHeadingNm text, otherInfo text, hireInfo text, cmpnyBusiDsc text, twnRfrnTxt text, rfrnSupCmntTxt text, wrkPlcMap text, itvwMap text, longTermRqmtF text, telAppEndF text, adptNum text, stafShrtTxt text, modelCase text, wrkPrd text, slctnFlow text, transpoExps text, shftDet text, joMoodList text, empStruc text, appWrkPlcList text, detailInfoUrl text, rqmtRevsDt text, userId text, roomId text, chatFuncFlg text, employmentAttribute text, indeedPlusOrPPP text NOT NULL  DEFAULT PPP )",
            //・チラッと見てテーブル
            "CREATE TABLE IF NOT EXISTS doubletake_recommend (_id integer primary key autoincrement, rqmtId text not null, appaccptEndDt text, updateTime text, col_watch_detail_count integer, col_watch_stay_detail_count integer, col_watch_apply_input_count integer, col_watch_apply_confirmation_count integer )",
            //・案件一覧既読テーブル
            "CREATE TABLE IF NOT EXISTS already_read (_id integer primary key autoincrement, rqmtId text not null, updateTime text)",
            //・マイ検索条件として保存されたものを入れるテーブル
            "CREATE TABLE IF NOT EXISTS my_search_condition (_id integer primary key autoincrement, lAreaUnit text, lArea text, sArea text, xsArea text,station text, lAreaStation text, mJobType text, freeword text, employ text, salary text, pr text, latitudeWls text, longitudeWls text, gpsRange text, updateTime text, locationType text, hasNewArrived integer, shownCondition integer NOT NULL  DEFAULT 0 )",
            "CREATE TABLE IF NOT EXISTS head_up_announce (_id integer primary key autoincrement, type integer, insertMillis long )",
            "CREATE TABLE IF NOT EXISTS detail_watch_time (_id integer primary key autoincrement, rqmtId String, maxWatchTime long )"
    };

    /**
     * コンストラクタ
     * @param context - アプリケーションコンテキスト
     */
    public AppDataOpenHelper(Context context) {
        // The null cursor factory gives default cursors. The version passed here decides whether
        // `onCreate` or `onUpgrade` runs when the database is first opened.
        super(context, DATABASE_NAME, null,
                DATABASE_VERSION);
        // Kept as given. Through `getInstance`, only the first caller's context is ever stored.
        mContext = context;
    }


    /**
     * シングルトンパターン
     * @param context
     * @return このクラスのインスタンス
     */
    public static synchronized AppDataOpenHelper getInstance(Context context) {
        // `synchronized` makes the check and the creation one step, so callers on different
        // threads share one helper. Later calls ignore their context argument.
        if (instance == null) {
            instance = new AppDataOpenHelper(context);
        }
        return instance;
    }

    /**
     * Runs only when the file has no stored version. Statements run in array order. `IF NOT
     * EXISTS` keeps a statement from failing when its table is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : INSERT_SET) {
            db.execSQL(sql);
        }
    }

    /**
     * Applies one step per version after `oldVersion`. For example, with `oldVersion` 28 and
     * `newVersion` 30, step 29 adds the `submitted` columns and then step 30 drops two tables.
     * Starting at 29, only step 30 runs. Versions without a case change nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int newDbVer = oldVersion + 1;

        while (newDbVer <= newVersion) {
            switch (newDbVer) {
                case 29:
                    // The statements come from `SubmittedDao` and run in the order returned.
                    for (String sql : SubmittedDao.alterAddAdnetInfo()) {
                        db.execSQL(sql);
                    }
                    break;
                case 30:
                    // Neither table is in `INSERT_SET`, so this drop only matters for files
                    // created before version 30 and reached through an upgrade.
                    db.execSQL("DROP TABLE cache_details");
                    db.execSQL("DROP TABLE halfway_reminder_for_webapply");
                    break;
                default:
                    break;
            }
            // Incrementing after each step visits every version from `oldVersion + 1` through
            // `newVersion` exactly once, in ascending order.
            newDbVer++;

        }
    }

    /**
     * Spreads the `addItemInfo` JSON of each row into dedicated text columns. Each array entry's
     * heading picks the target column through `detailKeyMap`, and its description becomes the
     * value.
     */
    private void migrationDetailApiUpdate(SQLiteDatabase db, String tableName) {
        List<Pair<String, JsonElement>> list = new ArrayList<>();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        Cursor cursor = null;
        try {
            // Only rows with stored `addItemInfo` are read. `_id` is read as text so it can go
            // straight into the update's where arguments.
            cursor = db.query(tableName, new String[]{
                            "_id", "addItemInfo"
                    }, "addItemInfo is not null",
                    null, null, null, null
            );

            while (cursor.moveToNext()) {
                // Parsing happens while the cursor is open. Malformed JSON throws here and is
                // handled by the catch below.
                Pair<String, JsonElement> pair = Pair.create(
                        BaseDao.getString(cursor, "_id"),
                        gson.fromJson(BaseDao.getString(cursor, "addItemInfo"), JsonElement.class)
                );
                // Rows whose text parses to null are skipped and never updated.
                if (pair.second != null) {
                    list.add(pair);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "AppDataOpenHelper#migrationDetailApiUpdate:", e);
            // Rethrowing lets the caller see the failure. The finally block closes the cursor on
            // both paths.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Keys are localized heading strings and values are column names. Several headings can
        // point to the same column, such as the first and second work-time headings both mapping
        // to `wrkTimeTxt`.
        Map<String, String> detailKeyMap = new HashMap<>();
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_time_first_txt), "wrkTimeTxt");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_time_second_txt), "wrkTimeTxt");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_type_first_txt), "jbTypeInfoTxt");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_type_second_txt), "jbTypeInfoTxt");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_salary_first_txt), "salaryInfo");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_holiday_first_txt), "hldyInfo");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_pay_first_txt), "trtmntInfo");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_pay_second_txt), "trtmntInfo");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_capacity_first_txt), "qualifInfo");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_capacity_second_txt), "qualifInfo");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_other_first_txt), "otherInfo");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_add_itm_desc_first_txt), "hireInfo");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_add_itm_desc_second_txt), "hireInfo");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_company_get_add_itm_desc_txt), "cmpnyBusiDsc");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_work_place_first_txt), "wrkPlcInfo");

        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_transport_first_txt), "transportInfo");
        detailKeyMap.put(mContext.getResources().getString(R.string.detail_recruitment_get_transport_second_txt), "transportInfo");

        // All row updates and the `SubmittedDao` statements commit together or roll back together.
        db.beginTransaction();
        try {
            for (Pair<String, JsonElement> pair : list) {
                ContentValues values = new ContentValues();
                // Only array values are processed. A row holding an object or a primitive gets no
                // update.
                if (pair.second.isJsonArray()) {
                    for (JsonElement addItm : pair.second.getAsJsonArray()) {

                        // Every entry must be an object with an `addItmHeadingNm` string.
                        // Otherwise an exception is thrown and the whole transaction rolls back.
                        String heading = addItm.getAsJsonObject().get("addItmHeadingNm").getAsString();
                        // The first matching entry wins. If the second work-time heading appears
                        // before the first, its text fills `wrkTimeTxt` and the later entry is
                        // ignored.
                        if (detailKeyMap.containsKey(heading)
                                && !values.containsKey(detailKeyMap.get(heading))) {
                            values.put(detailKeyMap.get(heading), addItm.getAsJsonObject().get("addItmDescTxt").getAsString());
                            //その他情報を保持
                            if (TextUtils.equals("otherInfo", detailKeyMap.get(heading))) {
                                // Stores the heading text next to the `otherInfo` description it
                                // belongs to.
                                values.put("otherInfoHeadingNm", heading);
                            }

                        }
                    }
                    //valuesにデータが入っている場合のみ更新
                    if (values.size() > 0) {
                        // The update is limited to the row the JSON came from, using its `_id`.
                        db.update(tableName, values, "_id = ?", new String[]{pair.first});
                    }
                }
            }

            // Runs inside the same transaction, after every row update.
            for (String sql : SubmittedDao.updateColumnsDetailApiUpdate()) {
                db.execSQL(sql);
            }

            // Without this mark, `endTransaction` rolls back every update made above.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("TOWN", "AppDataOpenHelper#migrationDetailApiUpdate:", e);
            throw e;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites the `employ` column from a single JSON object into a one-element JSON array. Rows
     * that already hold an array are left as they are, so running it again changes nothing for
     * converted rows.
     */
    private static void migrationEmployPatternToArray(SQLiteDatabase db, String tableName) {
        List<Pair<String, EmployFormDto>> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        Gson gson = new GsonBuilder().create();

        Cursor cursor = null;
        try {
            cursor = db.query(tableName, new String[]{
                            "_id", "employ"}, "employ is not null",
                    null, null, null, null
            );

            while (cursor.moveToNext()) {
                // The shape check comes first, so arrays and primitives are never handed to the
                // DTO parse.
                if (parser.parse(BaseDao.getString(cursor, "employ")).isJsonObject()) {
                    Pair<String, EmployFormDto> pair = Pair.create(
                            BaseDao.getString(cursor, "_id"),
                            gson.fromJson(BaseDao.getString(cursor, "employ"), EmployFormDto.class)
                    );
                    // Rows whose DTO parse gives null are not rewritten.
                    if (pair.second != null) {
                        list.add(pair);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "AppDataOpenHelper#migrationEmployPatternToArray:", e);
            // Logging then rethrowing reports the failure. The finally block still closes the
            // cursor.
            throw e;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // All rewrites are applied in one transaction, so a failure leaves every row in its old
        // form.
        db.beginTransaction();
        try {
            for (Pair<String, EmployFormDto> pair : list) {
                // update from object to array of object
                ContentValues values = new ContentValues();
                // For example, `{...}` becomes `[{...}]`. Gson writes only the fields
                // `EmployFormDto` maps, so keys it does not map are dropped from the stored text.
                values.put("employ", gson.toJson(Lists.newArrayList(pair.second)));
                db.update(tableName, values, "_id = ?", new String[]{pair.first});
            }
            // Commits the batch. If an exception is thrown earlier, this is skipped and
            // `endTransaction` rolls back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("TOWN", "AppDataOpenHelper#migrationEmployPatternToArray:", e);
            throw e;
        } finally {
            db.endTransaction();
        }
    }
}
