/*
 * Keeps a single SQLite table of records keyed by rqmtId and reads them back as SubmittedDto
 * objects, usually newest updateTime first. Rows are written from three input shapes: a full
 * JobDetailDto, a JobListDto, or a short list of fields; nested structures are stored as Gson JSON
 * text and parsed back in createDto, so each column's write form and read type must match. All
 * data access goes through the inherited resolver and CONTENT_URI. Every write except
 * deleteByRqmtId is bracketed by an insert to URI_TRANSACTION and then URI_COMMIT, or URI_ROLLBACK
 * on an exception. The static methods only build CREATE, ALTER and UPDATE SQL strings and run none
 * of them.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.api.response.MyJobIndeedPlusOrPPP;
import net.raldarel.recruit.ds.appdata.provider.AppContentProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.util.DateUtil;
import net.raldarel.recruit.util.GsonUtil;
import net.raldarel.recruit.util.LogUtil;

/**
 * Relies on BaseDao for the resolver field and for the getString, getInt, getDate, getTimeStamp
 * and getRowCount helpers, which are used unqualified throughout; each instance is bound to the
 * Context passed to the constructor.
 */
public class SubmittedDao extends BaseDao<SubmittedDto> {
    /**
     * The table name is the last path segment of CONTENT_URI and CONTENT_TYPE and the target of
     * every migration statement below, so changing it changes all of them together.
     */
    public static final String TABLE_NAME = "submitted";
    /**
     * The purge cutoff in deleteByLimit is this many days after now; LIMIT_CHAT_DAY is an alias,
     * so changing this value also moves the chat cutoff used by findEnableChatRoomId and
     * findContactChat.
     */
    private static final int LIMIT_DAY = 30;
    public static final int LIMIT_CHAT_DAY = LIMIT_DAY;

    /**
     * One placeholder, filled by isSubmitted with a single-element argument array.
     */
    private static final String WHERE_BY_ID = "rqmtId" + "=?";

    /**
     * IF NOT EXISTS makes this a no-op on an existing table, so an existing table gains columns
     * only through the alter methods below. rqmtId is not null but not unique: insertAndDelete
     * deletes before re-inserting, while the insert overloads add a row without checking for an
     * existing one.
     */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + SubmittedDao.TABLE_NAME + " ("
            + "_id" + " integer primary key autoincrement, "
            + "rqmtId" + " text not null, "
            + "hopeRqmtId" + " text, "
            + "mediaCtgryCd" + " text, "
            + "allAppStpF" + " text, "
            + "appEndF" + " text, "
            + "mblRprdctPrtpExistF" + " text, "
            + "mblAppAccptPrtpExistF" + " text, "
            + "rfrnTxt" + " text, "
            + "pubmtStrtDt" + " text, "
            + "pubmtEndDt" + " text, "
            + "rqmtCmpnyNmTxt" + " text, "
            + "catchTxt" + " text, "
            + "transpoAccsTxt" + " text, "
            + "jbTypeTxt" + " text, "
            + "salTxt" + " text, "
            + "wrkPrdTxt" + " text, "
            + "employPlanPplNumTxt" + " text, "
            + "readTxt" + " text, "
            + "appAfterPrcTxt" + " text, "
            + "hpUrl" + " text, "
            + "appAccptEndDt" + " text, "
            + "magAddrTxt" + " text, "
            + "appShtCtgryCd" + " text, "
            + "jbInfoFreeInfo" + " text, "
            + "hireInfoFreeInfo" + " text, "
            + "wrkPlcMapInfo" + " text, "
            + "itvwMapInfo" + " text, "
            + "employFrmInfo" + " text, "
            + "prfInfo" + " text, "
            + "addItemInfo" + " text, "
            + "areaInfo" + " text, "
            + "stnInfo" + " text, "
            + "jbTypeInfo" + " text, "
            + "telInfo" + " text, "
            + "imgFileNmFre" + " text, "
            + "imgInfo" + " text, "
            + "applyInputUrl" + " text, "
            + "reportFlag" + " integer, "
            + "twnLImg" + " text, "
            + "updateTime" + " text, "
            + "prdctcd" + " text, "
            + "wrkPrjCd" + " text, "
            + "pubmtClntCd" + " text, "
            + "wrkTimeTxt" + " text, "
            + "jbTypeInfoTxt" + " text, "
            + "qualifInfo" + " text, "
            + "wrkPlcInfo" + " text, "
            + "transportInfo" + " text, "
            + "hldyInfo" + " text, "
            + "salaryInfo" + " text, "
            + "trtmntInfo" + " text, "
            + "otherInfoHeadingNm" + " text, "
            + "otherInfo" + " text, "
            + "hireInfo" + " text, "
            + "cmpnyBusiDsc" + " text, "
            + "twnRfrnTxt" + " text, "
            + "rfrnSupCmntTxt" + " text, "
            + "wrkPlcMap" + " text, "
            + "itvwMap" + " text, "
            + "longTermRqmtF" + " text, "
            + "telAppEndF" + " text, "
            + "adptNum" + " text, "
            + "stafShrtTxt" + " text, "
            + "modelCase" + " text, "
            + "wrkPrd" + " text, "
            + "slctnFlow" + " text, "
            + "transpoExps" + " text, "
            + "shftDet" + " text, "
            + "joMoodList" + " text, "
            + "empStruc" + " text, "
            + "appWrkPlcList" + " text, "
            + "detailInfoUrl" + " text, "
            + "rqmtRevsDt" + " text, "
            + "userId" + " text, "
            + "roomId" + " text, "
            + "chatFuncFlg" + " text, "
            + "employmentAttribute" + " text, "
            + "indeedPlusOrPPP" + " text NOT NULL " + " DEFAULT " + "PPP " + ")";

    /**
     * Every query, insert, update and delete in this class targets this URI; transaction control
     * goes to the separate AppContentProvider URIs instead.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider" + "/" + TABLE_NAME);
    /**
     * Follows the Android vnd.android.cursor.dir form, which names a result set of zero or more
     * rows.
     */
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.AppContentProvider."+ TABLE_NAME;

    /**
     * Full-row projection in the same order as TABLE_CREATE_SQL. createDto reads by column name,
     * so the order matters only for positional access. Adding a column means updating this array,
     * TABLE_CREATE_SQL, an ALTER statement, createDto and the createContentValues writers.
     */
    private static final String[] COLUMNS = {"_id"
            , "rqmtId"
            , "hopeRqmtId"
            , "mediaCtgryCd"
            , "allAppStpF"
            , "appEndF"
            , "mblRprdctPrtpExistF"
            , "mblAppAccptPrtpExistF"
            , "rfrnTxt"
            , "pubmtStrtDt"
            , "pubmtEndDt"
            , "rqmtCmpnyNmTxt"
            , "catchTxt"
            , "transpoAccsTxt"
            , "jbTypeTxt"
            , "salTxt"
            , "wrkPrdTxt"
            , "employPlanPplNumTxt"
            , "readTxt"
            , "appAfterPrcTxt"
            , "hpUrl"
            , "appAccptEndDt"
            , "magAddrTxt"
            , "appShtCtgryCd"
            , "jbInfoFreeInfo"
            , "hireInfoFreeInfo"
            , "wrkPlcMapInfo"
            , "itvwMapInfo"
            , "employFrmInfo"
            , "prfInfo"
            , "addItemInfo"
            , "areaInfo"
            , "stnInfo"
            , "jbTypeInfo"
            , "telInfo"
            , "imgFileNmFre"
            , "imgInfo"
            , "applyInputUrl"
            , "reportFlag"
            , "twnLImg"
            , "updateTime"
            , "prdctcd"
            , "wrkPrjCd"
            , "pubmtClntCd"
            , "wrkTimeTxt"
            , "jbTypeInfoTxt"
            , "qualifInfo"
            , "wrkPlcInfo"
            , "transportInfo"
            , "hldyInfo"
            , "salaryInfo"
            , "trtmntInfo"
            , "otherInfoHeadingNm"
            , "otherInfo"
            , "hireInfo"
            , "cmpnyBusiDsc"
            , "twnRfrnTxt"
            , "rfrnSupCmntTxt"
            , "wrkPlcMap"
            , "itvwMap"
            , "longTermRqmtF"
            , "telAppEndF"
            , "adptNum"
            , "stafShrtTxt"
            , "modelCase"
            , "wrkPrd"
            , "slctnFlow"
            , "transpoExps"
            , "shftDet"
            , "joMoodList"
            , "empStruc"
            , "appWrkPlcList"
            , "detailInfoUrl"
            , "rqmtRevsDt"
            , "userId"
            , "roomId"
            , "chatFuncFlg"
            , "employmentAttribute"
            , "indeedPlusOrPPP"
    };

    public SubmittedDao(Context context) {
        super(context);
    }

    /**
     * Returns every row ordered by updateTime descending. If an exception occurs partway through
     * the scan, it is only logged, and the rows already converted are still returned. The result
     * is never null: with no rows or a null cursor it is an empty list.
     */
    @Override
    public ArrayList<SubmittedDto> findAll() {
        ArrayList<SubmittedDto> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, COLUMNS, null, null, "updateTime desc");
            if (c != null) {
                while (c.moveToNext()) {
                    list.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Submitted#findAll:", e);
        } finally {
            // The cursor is closed on both the normal and the exception path, because the finally
            // block runs either way.
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * 指定された期間内の済み求人を取得する。
     * @return 対象の求人リスト
     */
    public ArrayList<SubmittedDto> findAllBetweenTwoDate(Date startDate,Date endDate){
        // Both bounds are formatted with getTimeStamp and compared as text against the text
        // updateTime column with >= and <=, so both ends are inclusive and a row stamped exactly
        // at endDate is returned. The result is correct only while the stored format sorts in time
        // order. On an error, the rows read so far are returned.
        String dbStartDate = getTimeStamp(startDate);
        String dbEndDate = getTimeStamp(endDate);

        ArrayList<SubmittedDto> list = new ArrayList<>();
        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, COLUMNS, "updateTime" + ">=?" + " " + " AND " + "updateTime" + "<=?",
                    new String[] {dbStartDate, dbEndDate}, "updateTime" + " DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    list.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SubmittedDao#findAllBetweenTwoDate:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }
    /**
     * Returns the first matching row. It returns null when there is no match, when the cursor is
     * null or when the query throws. No sort order is given, so if rqmtId is duplicated, which row
     * comes first is not fixed.
     */
    public SubmittedDto findByRqmtId(String rqmtId) {
        SubmittedDto dto = null;
        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, COLUMNS, "rqmtId" + " = ? ", new String[]{rqmtId}, null);
            if (c != null && c.moveToNext()) {
                dto = createDto(c);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Submitted#findByRqmtId:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return dto;
    }

    /**
     * Reads each field by column name. Plain text columns are copied as they are, list columns are
     * parsed by GsonUtil.getArrayList with their element class, and single objects are parsed by
     * gson.fromJson with a TypeToken. rfrnTxt, wrkPlcMapInfo and itvwMapInfo are not read; their
     * values reach the DTO only through the copies that updateColumnsDetailApiUpdate makes into
     * twnRfrnTxt, wrkPlcMap and itvwMap.
     */
    public SubmittedDto createDto(Cursor cur) {
        // A Gson instance with default settings, matching the writers in createContentValues, so
        // the JSON they produce parses back with the same field mapping.
        Gson gson = new GsonBuilder().create();

        SubmittedDto entity = new SubmittedDto();
        entity.rqmtId = getString(cur, "rqmtId");
        entity.hopeRqmtId = getString(cur, "hopeRqmtId");
        entity.mediaCtgryCd = getString(cur, "mediaCtgryCd");
        entity.allAppStpF = getString(cur, "allAppStpF");
        entity.appEndF = getString(cur, "appEndF");
        entity.mblRprdctPrtpExistF = getString(cur, "mblRprdctPrtpExistF");
        entity.mblAppAccptPrtpExistF = getString(cur, "mblAppAccptPrtpExistF");
        entity.pubmtStrtDt = getString(cur, "pubmtStrtDt");
        entity.pubmtEndDt = getString(cur, "pubmtEndDt");
        entity.rqmtCmpnyNmTxt = getString(cur, "rqmtCmpnyNmTxt");
        entity.catchTxt = getString(cur, "catchTxt");
        entity.transpoAccsTxt = getString(cur, "transpoAccsTxt");
        entity.jbTypeTxt = getString(cur, "jbTypeTxt");
        entity.salTxt = getString(cur, "salTxt");
        entity.readTxt = getString(cur, "readTxt");
        entity.hpUrl = getString(cur, "hpUrl");
        entity.appAccptEndDt = getString(cur, "appAccptEndDt");
        entity.magAddrTxt = getString(cur, "magAddrTxt");
        entity.appShtCtgryCd = getString(cur, "appShtCtgryCd");
        // The JobDetailDto writer stores these lists with gson.toJson. The JobListDto writer fills
        // only employFrmInfo, prfInfo, areaInfo and jbTypeInfo, and fills twnLImg only when there
        // are images, so other list columns in such rows are null.
        entity.jbInfoFreeInfo = GsonUtil.getArrayList(gson, getString(cur, "jbInfoFreeInfo"), JobDetailDto.JbInfoFreeInfo.class);
        entity.hireInfoFreeInfo = GsonUtil.getArrayList(gson, getString(cur, "hireInfoFreeInfo"), JobDetailDto.HireInfoFreeInfo.class);
        entity.employFrmInfo = GsonUtil.getArrayList(gson, getString(cur, "employFrmInfo"), JobDetailDto.EmployFrmInfo.class);
        entity.prfInfo = GsonUtil.getArrayList(gson, getString(cur, "prfInfo"), JobDetailDto.PrfInfo.class);
        entity.areaInfo = GsonUtil.getArrayList(gson, getString(cur, "areaInfo"), JobDetailDto.AreaInfo.class);
        entity.stnInfo = GsonUtil.getArrayList(gson, getString(cur, "stnInfo"), JobDetailDto.StnInfo.class);
        entity.jbTypeInfo = GsonUtil.getArrayList(gson, getString(cur, "jbTypeInfo"), JobDetailDto.JbTypeInfo.class);
        entity.telInfo = GsonUtil.getArrayList(gson, getString(cur, "telInfo"), JobDetailDto.TelInfo.class);
        entity.imgFileNmFre = getString(cur, "imgFileNmFre");
        entity.imgInfo = GsonUtil.getArrayList(gson, getString(cur, "imgInfo"), JobDetailDto.ImgInfo.class);
        entity.applyInputUrl = getString(cur, "applyInputUrl");
        entity.twnLImg = GsonUtil.getArrayList(gson, getString(cur, "twnLImg"), JobDetailDto.TwnLImg.class);
        // Any non-zero reportFlag becomes true. updateReportFlagOn writes 1, and both full insert
        // paths write 0, so a replaced row starts with false again.
        entity.sharedFlag = getInt(cur, "reportFlag") != 0;
        entity.updateTime = getDate(cur, "updateTime");
        entity.prdctCd = getString(cur, "prdctcd");
        entity.wrkPrjCd = getString(cur, "wrkPrjCd");
        entity.pubmtClntCd = getString(cur, "pubmtClntCd");
        entity.wrkTimeTxt = getString(cur, "wrkTimeTxt");
        entity.jbTypeInfoTxt = getString(cur, "jbTypeInfoTxt");
        entity.qualifInfo = getString(cur, "qualifInfo");
        entity.wrkPlcInfo = getString(cur, "wrkPlcInfo");
        entity.transportInfo = getString(cur, "transportInfo");
        entity.hldyInfo = getString(cur, "hldyInfo");
        entity.salaryInfo = getString(cur, "salaryInfo");
        entity.trtmntInfo = getString(cur, "trtmntInfo");
        entity.otherInfoHeadingNm = getString(cur, "otherInfoHeadingNm");
        entity.otherInfo = getString(cur, "otherInfo");
        entity.hireInfo = getString(cur, "hireInfo");
        entity.cmpnyBusiDsc = getString(cur, "cmpnyBusiDsc");
        entity.twnRfrnTxt = getString(cur, "twnRfrnTxt");
        entity.rfrnSupCmntTxt = getString(cur, "rfrnSupCmntTxt");
        entity.wrkPlcMap = GsonUtil.getArrayList(gson, getString(cur, "wrkPlcMap"), JobDetailDto.WrkPlcMap.class);
        entity.itvwMap = GsonUtil.getArrayList(gson, getString(cur, "itvwMap"), JobDetailDto.ItvwMap.class);
        entity.longTermRqmtF = getString(cur, "longTermRqmtF");
        entity.telAppEndF = getString(cur, "telAppEndF");
        // Gson returns null when asked to parse a null string, so rows written by the JobListDto
        // or short insert overloads, which never set these columns, leave these objects null.
        entity.adptNum = gson.fromJson(getString(cur, "adptNum"), new TypeToken<JobDetailDto.AdptNum>() {}.getType());
        entity.stafShrtTxt = getString(cur, "stafShrtTxt");
        entity.modelCase = gson.fromJson(getString(cur, "modelCase"), new TypeToken<JobDetailDto.ModelCase>() {}.getType());
        entity.wrkPrd = gson.fromJson(getString(cur, "wrkPrd"), new TypeToken<JobDetailDto.WrkPrd>() {}.getType());
        entity.slctnFlow = gson.fromJson(getString(cur, "slctnFlow"), new TypeToken<JobDetailDto.SlctnFlow>() {}.getType());
        entity.transpoExps = gson.fromJson(getString(cur, "transpoExps"), new TypeToken<JobDetailDto.TranspoExps>() {}.getType());
        entity.shftDet = gson.fromJson(getString(cur, "shftDet"), new TypeToken<JobDetailDto.ShftDet>() {}.getType());
        entity.joMoodList = GsonUtil.getArrayList(gson, getString(cur, "joMoodList"), JobDetailDto.JoMoodList.class);
        entity.empStruc = gson.fromJson(getString(cur, "empStruc"), new TypeToken<JobDetailDto.EmpStruc>() {}.getType());
        entity.appWrkPlcList = GsonUtil.getArrayList(gson, getString(cur, "appWrkPlcList"), JobDetailDto.AppWrkPlcList.class);
        entity.detailInfoUrl = getString(cur, "detailInfoUrl");
        entity.rqmtRevsDt = getString(cur, "rqmtRevsDt");
        entity.userId = getString(cur, "userId");
        entity.roomId = getString(cur, "roomId");
        entity.chatFuncFlg = getString(cur, "chatFuncFlg");
        entity.employmentAttribute = getString(cur, "employmentAttribute");
        entity.indeedPlusOrPPP = getString(cur, "indeedPlusOrPPP");

        return entity;
    }

    /**
     * Replaces an existing row for dto.rqmtId with the detail data, carrying over the old
     * updateTime, userId and roomId so the row keeps its place in updateTime order and its chat
     * link; reportFlag is reset to 0. When no row exists, nothing is written, the transaction is
     * committed and true is returned, so this method never adds a new rqmtId.
     */
    public boolean insertAndDelete(JobDetailDto dto) {

        // The transaction is opened before the lookup, so the read, the delete and the insert all
        // sit inside one bracket, and a failed insert rolls back the delete.
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        SubmittedDto oldDto = findByRqmtId(dto.rqmtId);
        if (oldDto != null) {
            // 更新時間、ユーザーID、ルームID保持
            Date updateTime = oldDto.updateTime;
            String userId = oldDto.userId;
            String roomId = oldDto.roomId;

            // deleteByRqmtId returns false only when the delete throws. A delete that matched no
            // row still counts as success and goes on to the insert.
            boolean bDelete = deleteByRqmtId(dto.rqmtId);
            if (!bDelete) {
                resolver.insert(AppContentProvider.URI_ROLLBACK, null);
                return false;
            }

            try {
                resolver.insert(CONTENT_URI, createContentValues(dto, updateTime, userId, roomId));
            } catch (Exception e) {
                resolver.insert(AppContentProvider.URI_ROLLBACK, null);
                LogUtil.e("TOWN", "Submitted#insertAndDelete:", e);
                return false;
            }
        }

        // Reached both after a successful replacement and when findByRqmtId found nothing; in the
        // second case the commit closes an empty transaction.
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * @param rqmtId 対象ID
     * @return {@code true}削除した
     */
    public boolean deleteByRqmtId(String rqmtId) {
        // Opens no transaction of its own, so when it is called from insertAndDelete it runs
        // inside that caller's bracket. It returns true even when no row matched, because only an
        // exception produces false.
        try {
            resolver.delete(CONTENT_URI, "rqmtId" + " = ? ", new String[] {rqmtId});
        } catch (Exception e) {
            LogUtil.e("TOWN", "Submitted#deleteByRqmtId:", e);
            return false;
        }
        return true;
    }

    /**
     * 掲載終了日が基準日(現在からLIMIT_DAY日後)より前の求人を削除する。
     * DBトランザクションありの削除。
     * @return 結果
     */
    public boolean deleteByLimit() {
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // The cutoff is now plus LIMIT_DAY days, formatted by getTimeStamp and compared as text.
        // For example, a row whose pubmtEndDt is 10 days from now is deleted, while one 40 days
        // from now is kept. Rows with a null pubmtEndDt never satisfy "<" in SQL and are never
        // deleted here.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, LIMIT_DAY);
        String limitDate = BaseDao.getTimeStamp(calendar.getTime());
        try {
            resolver.delete(CONTENT_URI, "pubmtEndDt" + " < ?", new String[]{limitDate});
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Submitted#deleteByLimit:", e);
            return false;
        }

        resolver.insert(AppContentProvider.URI_COMMIT, null);

        return true;
    }

    /**
     * Deletes only rows whose source column equals the INDEED_PLUS source type. Rows holding the
     * table default or any other value are left alone.
     */
    public boolean deleteByIndeedPlus() {
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            resolver.delete(CONTENT_URI, "indeedPlusOrPPP" + " = ?", new String[]{MyJobIndeedPlusOrPPP.INDEED_PLUS.getSourceType()});
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Submitted#deleteByIndeedPlus:", e);
            return false;
        }
        resolver.insert(AppContentProvider.URI_COMMIT, null);

        return true;
    }

    /**
     * 引数の内容で新規登録する<br>shared_flagはfalseで登録される
     */
    public boolean insert(JobDetailDto dto, Date updateTime, String userId, String roomId) {
        // Always adds a new row, even if rqmtId already exists; duplicates are then returned by
        // findAll and counted by isSubmitted. A null updateTime is replaced with the current time
        // in createContentValues.
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        // Empty IDs are stored as null, so a row with no room counts as a mail contact, matching
        // findContactMail's IS NULL test, rather than a chat row; an empty string would pass the
        // IS NOT NULL tests in the chat queries.
        if (TextUtils.isEmpty(userId)) {
            userId = null;
        }
        if (TextUtils.isEmpty(roomId)) {
            roomId = null;
        }

        try {
            resolver.insert(CONTENT_URI, createContentValues(dto, updateTime, userId, roomId));
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Submitted#insert:", e);
            return false;
        }

        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * @return {@code true}引数のIDで登録済みのレコードが存在する場合
     */
    public boolean isSubmitted(String rqmtId) {
        // True for one or more rows, so duplicate rows for the same ID still give true. A null
        // rqmtId is passed as it is inside the argument array.
        String[] args = {rqmtId};
        long count = getRowCount(CONTENT_URI, WHERE_BY_ID, args);
        return count > 0;
    }

    /**
     * Counts every row in the table, with no filter.
     */
    public long getCount() {
        return getRowCount(CONTENT_URI);
    }

    /**
     * @return RQMT_IDを全件取得する
     */
    public ArrayList<String> getRqmtIdList() {
        // The projection has one column, which is why index 0 is read. No sort order is given,
        // duplicates are kept, and on an error the IDs read so far are returned.
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, new String[]{"rqmtId"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(0));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Submitted#getRqmtIdList:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Sets the flag on every row with this ID. It returns true even when no row matched, because
     * only an exception triggers the rollback. A later insertAndDelete for the same ID writes 0
     * again.
     */
    public boolean updateReportFlagOn(String rqmtId) {
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        try {
            ContentValues values = new ContentValues();
            values.put("reportFlag", 1);
            resolver.update(CONTENT_URI, values, "rqmtId" + " = ? ", new String[]{rqmtId});
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Submitted#updateReportFlagOn:", e);
            return false;
        }

        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }


    /**
     * チャット可能な応募済み求人のルームIDの取得
     */
    public List<String> findEnableChatRoomId() {

        // The cutoff comes from DateUtil.addFromCurrentDate with LIMIT_CHAT_DAY, and pubmtEndDt
        // must be strictly later than it. The filter is the same one findContactChat(true) uses,
        // so these room IDs belong to the rows that method returns. Rooms are not deduplicated, so
        // one room can appear once per row.
        String limitDate = BaseDao.getTimeStamp(DateUtil.addFromCurrentDate(LIMIT_CHAT_DAY, false));
        String compareOperator = ">?";
        List<String> roomIds = new ArrayList<>();
        String[] roomIdColumns = {"roomId"};

        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, roomIdColumns, "roomId" + " IS NOT NULL "
                            + " AND " + "pubmtEndDt" + compareOperator,
                    new String[] {limitDate}, "updateTime" + " DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    roomIds.add(getString(c, "roomId"));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SubmittedDao#findEnableChatRoomId:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return roomIds;
    }

    /**
     * ルームIDを持たない(メール連絡の)応募済み求人の取得
     */
    public ArrayList<SubmittedDto> findContactMail() {

        // The selection has no placeholders, so the argument array is empty. Rows written by the
        // JobListDto and short insert overloads never set roomId and therefore always appear here.
        ArrayList<SubmittedDto> list = new ArrayList<>();

        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, COLUMNS, "roomId" + " IS NULL ",
                    new String[] {}, "updateTime" + " DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    list.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SubmittedDao#findContactMail:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }
    /**
     * ルームIDを持つ(チャット連絡の)応募済み求人の取得
     *
     * @param isAfter {@code true}掲載終了日が基準日より後、{@code false}基準日以前
     */
    public ArrayList<SubmittedDto> findContactChat(boolean isAfter) {

        // With ">" for true and "<=" for false, each row that has a room and a non-null pubmtEndDt
        // falls into exactly one of the two lists. Rows with a null pubmtEndDt match neither
        // comparison in SQL and appear in neither list.
        String limitDate = BaseDao.getTimeStamp(DateUtil.addFromCurrentDate(LIMIT_CHAT_DAY, false));
        String compareOperator = ">?";
        if (!isAfter) {
            compareOperator = "<=?";
        }

        ArrayList<SubmittedDto> list = new ArrayList<>();

        Cursor c = null;
        try {
            c = resolver.query(CONTENT_URI, COLUMNS, "roomId" + " IS NOT NULL "
                    + " AND " + "pubmtEndDt" + compareOperator, new String[] {limitDate}, "updateTime" + " DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    list.add(createDto(c));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SubmittedDao#findContactChat:", e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * @param rqmtId    求人ID
     * @param cmpnyName 会社名
     * @param jbType    職種
     * @param salary    給与
     * @param transpoAccs 交通アクセス
     * @param detailInfoUrl 詳細URL
     * @param employmentAttribute 雇用形態属性
     * @param indeedPlusOrPPP ソースタイプ
     * @return 結果
     */
    public boolean insert(String rqmtId, String cmpnyName, String jbType, String salary, String transpoAccs, String detailInfoUrl, Date updateTime, String employmentAttribute, String indeedPlusOrPPP) {
        // Writes only the nine given columns; every other column is null, including reportFlag.
        // Like the other insert overloads, it does not check for an existing rqmtId.
        resolver.insert(AppContentProvider.URI_TRANSACTION, null);
        try {
            resolver.insert(CONTENT_URI, createContentValues(rqmtId, cmpnyName, jbType, salary, transpoAccs, detailInfoUrl, updateTime, employmentAttribute, indeedPlusOrPPP));
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Submitted#insert is error.", e);
            return false;
        }
        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }


    /**
     * updateTime falls back to the current time when it is null; the source type is written as
     * given rather than being left to the table default.
     */
    private ContentValues createContentValues(String rqmtId, String cmpnyName, String jbType, String salary, String transpoAccs, String detailInfoUrl, Date updateTime, String employmentAttribute, String indeedPlusOrPPP) {
        ContentValues values = new ContentValues();
        values.put("rqmtId", rqmtId);
        values.put("rqmtCmpnyNmTxt", cmpnyName);
        values.put("jbTypeTxt", jbType);
        values.put("salTxt", salary);
        values.put("transpoAccsTxt", transpoAccs);
        values.put("detailInfoUrl", detailInfoUrl);
        if(updateTime != null) {
            values.put("updateTime", BaseDao.getTimeStamp(updateTime));
        } else {
            values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        }
        values.put("employmentAttribute", employmentAttribute);
        values.put("indeedPlusOrPPP", indeedPlusOrPPP);
        return values;
    }


    /**
     * The row's updateTime is always the moment of insertion, because
     * createContentValues(JobListDto) ignores any time carried by the DTO.
     */
    public boolean insert(JobListDto dto) {

        resolver.insert(AppContentProvider.URI_TRANSACTION, null);

        try {
            resolver.insert(CONTENT_URI, createContentValues(dto));
        } catch (Exception e) {
            resolver.insert(AppContentProvider.URI_ROLLBACK, null);
            LogUtil.e("TOWN", "Submitted#insert is error.", e);
            return false;
        }

        resolver.insert(AppContentProvider.URI_COMMIT, null);
        return true;
    }

    /**
     * Maps list-API field names to table columns, for example prfCdList to prfInfo and rfrnTxt to
     * twnRfrnTxt, not to the rfrnTxt column. userId, roomId and chatFuncFlg are never set, so
     * these rows have no chat link.
     */
    private ContentValues createContentValues(JobListDto dto) {
        Gson gson = new GsonBuilder().create();
        ContentValues values = new ContentValues();
        values.put("rqmtId", dto.rqmtId);
        values.put("hopeRqmtId", dto.hopeRqmtId);
        values.put("mediaCtgryCd", dto.mediaCtgryCd);
        values.put("allAppStpF", dto.allappstpf);
        values.put("mblAppAccptPrtpExistF", dto.mblAppAccptPrtpExistF);
        values.put("pubmtStrtDt", dto.pubmtStrtDtTxt);
        values.put("pubmtEndDt", dto.pubmtEndDtTxt);
        values.put("rqmtCmpnyNmTxt", dto.cmpnyNmTxt);
        values.put("catchTxt", dto.catchTxt);
        values.put("transpoAccsTxt", dto.transpoAccsTxt);
        values.put("jbTypeTxt", dto.jbTypeTxt);
        values.put("salTxt", dto.salTxt);
        values.put("appAccptEndDt", dto.appaccptEndDt);

        values.put("appShtCtgryCd", dto.appShtCtgryCd);
        values.put("employFrmInfo", gson.toJson(dto.employFrmInfo));
        values.put("prfInfo", gson.toJson(dto.prfCdList));
        values.put("areaInfo", gson.toJson(dto.areaInfo));
        values.put("jbTypeInfo", gson.toJson(dto.jbTypeInfo));
        values.put("applyInputUrl", dto.applyInputUrl);
        values.put("reportFlag", 0);

        // This is the same list that the loop below iterates over through dto.twnImg.
        ArrayList<JobListDto.TwnImg> twnImg = dto.twnImg;

        values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        values.put("prdctcd", dto.prdctCd);
        values.put("wrkPrjCd", dto.wrkPrjCd);
        values.put("pubmtClntCd", dto.pubmtClntCd);
        /** 追加項目 勤務時間 説明文 */
        values.put("wrkTimeTxt", dto.additmdesctxtwrktime);
        values.put("twnRfrnTxt", dto.rfrnTxt);

        values.put("longTermRqmtF", dto.longTermRqmtF);
        values.put("imgFileNmFre", dto.imgFileNm);

        /** 電話応募フラグ */
        // API返答、0=NG;1=OK アプリ内部仕様、0=OK;1=NG
        if (TextUtils.equals(dto.telAppF, "0")) {
            values.put("telAppEndF", "1");
        } else if (TextUtils.equals(dto.telAppF, "1")) {
            values.put("telAppEndF", "0");
        }
        values.put("detailInfoUrl", dto.detailInfoUrl);
        /** twn-L画像がある場合はTwnLImgのListで格納する */
        if (twnImg != null && twnImg.size() > 0) {
            ArrayList<JobDetailDto.TwnLImg> twnLImg = new ArrayList<>();
            for (JobListDto.TwnImg img : dto.twnImg) {
                JobDetailDto.TwnLImg twnLImage = new JobDetailDto.TwnLImg(img.imgFileNm);
                twnLImg.add(twnLImage);
            }
            values.put("twnLImg", gson.toJson(twnLImg));
        }

        return values;
    }

    /**
     * Writes most columns from the detail DTO, serialising nested objects with gson.toJson. userId
     * and roomId are stored exactly as passed. indeedPlusOrPPP and employmentAttribute are not
     * set, so a row inserted through this path gets the column default for the first and null for
     * the second.
     */
    private ContentValues createContentValues(JobDetailDto dto, Date updateTime, String userId, String roomId) {
        Gson gson = new GsonBuilder().create();
        ContentValues values = new ContentValues();
        values.put("rqmtId", dto.rqmtId);
        values.put("hopeRqmtId", dto.hopeRqmtId);
        values.put("mediaCtgryCd", dto.mediaCtgryCd);
        values.put("allAppStpF", dto.allAppStpF);
        values.put("appEndF", dto.appEndF);
        values.put("mblRprdctPrtpExistF", dto.mblRprdctPrtpExistF);
        values.put("mblAppAccptPrtpExistF", dto.mblAppAccptPrtpExistF);
        values.put("pubmtStrtDt", dto.pubmtStrtDt);
        values.put("pubmtEndDt", dto.pubmtEndDt);
        values.put("rqmtCmpnyNmTxt", dto.rqmtCmpnyNmTxt);
        values.put("catchTxt", dto.catchTxt);
        values.put("transpoAccsTxt", dto.transpoAccsTxt);
        values.put("jbTypeTxt", dto.jbTypeTxt);
        values.put("salTxt", dto.salTxt);
        values.put("readTxt", dto.readTxt);
        values.put("hpUrl", dto.hpUrl);
        values.put("appAccptEndDt", dto.appAccptEndDt);
        values.put("magAddrTxt", dto.magAddrTxt);
        values.put("appShtCtgryCd", dto.appShtCtgryCd);
        values.put("jbInfoFreeInfo", gson.toJson(dto.jbInfoFreeInfo));
        values.put("hireInfoFreeInfo", gson.toJson(dto.hireInfoFreeInfo));
        values.put("employFrmInfo", gson.toJson(dto.employFrmInfo));
        values.put("prfInfo", gson.toJson(dto.prfInfo));
        values.put("areaInfo", gson.toJson(dto.areaInfo));
        values.put("stnInfo", gson.toJson(dto.stnInfo));
        values.put("jbTypeInfo", gson.toJson(dto.jbTypeInfo));
        values.put("telInfo", gson.toJson(dto.telInfo));
        values.put("imgFileNmFre", dto.imgFileNmFre);
        values.put("imgInfo", gson.toJson(dto.imgInfo));
        values.put("applyInputUrl", dto.applyInputUrl);
        values.put("twnLImg", gson.toJson(dto.twnLImg));
        values.put("reportFlag", 0);
        // Callers pass either a time to keep, as insertAndDelete does with the old row's time, or
        // null to stamp the current time.
        if (updateTime != null) {
            values.put("updateTime", BaseDao.getTimeStamp(updateTime));
        } else {
            values.put("updateTime", BaseDao.getTimeStamp(new Date()));
        }
        values.put("prdctcd", dto.prdctCd);
        values.put("wrkPrjCd", dto.wrkPrjCd);
        values.put("pubmtClntCd", dto.pubmtClntCd);
        values.put("wrkTimeTxt", dto.wrkTimeTxt);
        values.put("jbTypeInfoTxt", dto.jbTypeInfoTxt);
        values.put("qualifInfo", dto.qualifInfo);
        values.put("wrkPlcInfo", dto.wrkPlcInfo);
        values.put("transportInfo", dto.transportInfo);
        /** 休日 */
        values.put("hldyInfo", dto.hldyInfo);
        values.put("salaryInfo", dto.salaryInfo);
        /** 待遇 */
        values.put("trtmntInfo", dto.trtmntInfo);
        values.put("otherInfoHeadingNm", dto.otherInfoHeadingNm);
        /** その他情報 */
        values.put("otherInfo", dto.otherInfo);
        /** 採用情報 */
        values.put("hireInfo", dto.hireInfo);
        values.put("cmpnyBusiDsc", dto.cmpnyBusiDsc);
        values.put("twnRfrnTxt", dto.twnRfrnTxt);
        values.put("rfrnSupCmntTxt", dto.rfrnSupCmntTxt);
        values.put("wrkPlcMap", gson.toJson(dto.wrkPlcMap));
        values.put("itvwMap", gson.toJson(dto.itvwMap));
        values.put("longTermRqmtF", dto.longTermRqmtF);

        values.put("telAppEndF", dto.telAppEndF);
        values.put("adptNum", gson.toJson(dto.adptNum));
        values.put("stafShrtTxt", dto.stafShrtTxt);
        values.put("modelCase", gson.toJson(dto.modelCase));
        values.put("wrkPrd", gson.toJson(dto.wrkPrd));
        values.put("slctnFlow", gson.toJson(dto.slctnFlow));
        values.put("transpoExps", gson.toJson(dto.transpoExps));
        values.put("shftDet", gson.toJson(dto.shftDet));
        values.put("joMoodList", gson.toJson(dto.joMoodList));
        values.put("empStruc", gson.toJson(dto.empStruc));
        values.put("appWrkPlcList", gson.toJson(dto.appWrkPlcList));

        values.put("detailInfoUrl", dto.detailInfoUrl);
        values.put("rqmtRevsDt", dto.rqmtRevsDt);
        values.put("userId", userId);
        values.put("roomId", roomId);
        /** チャット機能フラグ保持 */
        values.put("chatFuncFlg", dto.chatFuncFlg);
        return values;
    }

    /**
     * These columns are already in TABLE_CREATE_SQL. SQLite rejects ADD COLUMN for a column that
     * already exists, so these statements apply only to a table that lacks them, and they must run
     * before updateColumnsDetailApiUpdate, which writes into three of them.
     */
    public static ArrayList<String> alterDetailApiUpdate() {

        ArrayList<String> alSql = new ArrayList<>();
        alSql.add("alter table "+TABLE_NAME+" add column "+"wrkTimeTxt"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"jbTypeInfoTxt"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"qualifInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"wrkPlcInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"transportInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"hldyInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"salaryInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"trtmntInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"otherInfoHeadingNm"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"otherInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"hireInfo"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"cmpnyBusiDsc"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"twnRfrnTxt"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"rfrnSupCmntTxt"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"wrkPlcMap"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"itvwMap"+" text ");
        return alSql;
    }

    // API Updateキー移行にあたって、参照テキスト・仕事地図・面接地図のキーについてはその値も引き継ぐ。
    public static ArrayList<String> updateColumnsDetailApiUpdate() {

        // Each statement copies only non-null source values, leaving other target cells unchanged.
        // The target columns must already exist. Running the statements again simply overwrites
        // the targets with the source values once more.
        ArrayList<String> alSql = new ArrayList<>();
        alSql.add((new StringBuilder()).append("update ").append(TABLE_NAME).append(" set ")
                .append("twnRfrnTxt").append(" = ")
                .append("rfrnTxt").append(" where ")
                .append("rfrnTxt").append(" is not null ").toString());

        alSql.add((new StringBuilder()).append("update ").append(TABLE_NAME).append(" set ")
                .append("wrkPlcMap").append(" = ")
                .append("wrkPlcMapInfo").append(" where ")
                .append("wrkPlcMapInfo").append(" is not null ").toString());

        alSql.add((new StringBuilder()).append("update ").append(TABLE_NAME).append(" set ")
                .append("itvwMap").append(" = ")
                .append("itvwMapInfo").append(" where ")
                .append("itvwMapInfo").append(" is not null ").toString());

        return alSql;
    }

    /**
     * Adds the columns that createDto parses with gson.fromJson and the JoMoodList and
     * AppWrkPlcList list types, so rows that existed before get null values here, which read back
     * as null objects or lists.
     */
    public static ArrayList<String> alterAddNtyInfo() {

        ArrayList<String> alSql = new ArrayList<>();
        alSql.add("alter table "+TABLE_NAME+" add column "+"adptNum"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"stafShrtTxt"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"modelCase"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"wrkPrd"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"slctnFlow"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"transpoExps"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"shftDet"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"joMoodList"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"empStruc"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"appWrkPlcList"+" text ");
        return alSql;
    }

    /**
     * Returns a list even though it holds one statement, while the single-column alters below
     * return a plain String, so callers have to handle both return types.
     */
    public static ArrayList<String> alterLongTermRqmtF() {

        ArrayList<String> alSql = new ArrayList<>();
        alSql.add("alter table "+TABLE_NAME+" add column "+"longTermRqmtF"+" text ");

        return alSql;
    }

    /**
     * telAppEndF is filled by both writers: copied as it is from the detail DTO, and inverted from
     * telAppF by the JobListDto writer.
     */
    public static String alterTelAppEndF() {

        String sql = "alter table "+TABLE_NAME+" add column "+"telAppEndF"+" text ";
        return sql;
    }

    /**
     * Note the lowercase column name prdctcd, which createDto reads into the prdctCd field.
     */
    public static ArrayList<String> alterProductCd() {

        ArrayList<String> alSql = new ArrayList<>();
        alSql.add("alter table "+TABLE_NAME+" add column "+"prdctcd"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"wrkPrjCd"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"pubmtClntCd"+" text ");

        return alSql;
    }

    public static String alterTwnLImg() {

        String sql = "alter table "+TABLE_NAME+" add column "+"twnLImg"+" text ";
        return sql;
    }

    public static String alterDetailInfoUrl() {

        String sql = "alter table "+TABLE_NAME+" add column "+"detailInfoUrl"+" text ";
        return sql;
    }

    public static String alterAddItemRqmtRevsDt() {

        String sql = "alter table "+TABLE_NAME+" add column "+"rqmtRevsDt"+" text ";
        return sql;
    }

    /**
     * Rows that existed before this change get a null roomId, which places them in findContactMail
     * and excludes them from both chat queries.
     */
    public static ArrayList<String> alterAddChatInfo() {

        ArrayList<String> alSql = new ArrayList<>();
        alSql.add("alter table "+TABLE_NAME+" add column "+"userId"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"roomId"+" text ");
        alSql.add("alter table "+TABLE_NAME+" add column "+"chatFuncFlg"+" text ");
        return alSql;
    }

    /** 雇用形態属性と、Indeed Plus由来判定フラグカラムを追加 */
    public static ArrayList<String> alterAddAdnetInfo() {

        // NOT NULL together with a DEFAULT lets SQLite add the column to a table that already has
        // rows, filling those rows with the default. The default is the same "PPP " text written
        // in TABLE_CREATE_SQL, so the two must be kept in step.
        ArrayList<String> alSql = new ArrayList<>();
        alSql.add("alter table "+TABLE_NAME+" add column "+"employmentAttribute"+" text ");

        alSql.add(SQL_ALTER_WORD+TABLE_NAME+SQL_ADD_WORD+"indeedPlusOrPPP"+SQL_TEXT_COLUMN_END+" NOT NULL "+" DEFAULT "+SQL_SUBMIT_SOURCE_TYPE_DEFAULT);
        return alSql;
    }

    /**
     * These are compile-time constants, so the method above can use them even though they are
     * declared after it. The leading and trailing spaces are part of each value and keep the words
     * apart when the strings are concatenated.
     */
    private static final String SQL_ALTER_WORD = "alter table ";
    private static final String SQL_ADD_WORD = " add column ";
    private static final String SQL_SET = " set ";
    private static final String SQL_TEXT_COLUMN_END = " text ";
    private static final String SQL_IS_NOT_NULL = " is not null ";
    private static final String SQL_EQUAL = " = ";
    private static final String SQL_UPDATE = "update ";
    /**
     * Includes a trailing space, like the DEFAULT text in TABLE_CREATE_SQL; rows added without a
     * source type receive this default.
     */
    private static final String SQL_SUBMIT_SOURCE_TYPE_DEFAULT = "PPP ";
    private static final String SQL_WHERE = " where ";


}
