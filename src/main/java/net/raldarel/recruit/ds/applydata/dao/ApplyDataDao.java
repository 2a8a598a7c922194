/*
 * Stores simple application-form data in the ApplyData table and reads it back, going through a
 * ContentResolver rather than the database. findAll reads every row into DTOs with createDto. The
 * two store methods call findAll first, then either insert a new row or update the first row found
 * by its _id, using createContentValues to build the column values. Each store wraps its write
 * between inserts on ApplyDataProvider's transaction URI and its commit or rollback URI.
 * TABLE_CREATE_SQL and alterAddItemRqmtRevsDt supply schema SQL for whatever creates or upgrades
 * the table.
 */
package net.raldarel.recruit.ds.applydata.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;

import net.raldarel.recruit.ds.applydata.columns.ApplyDataColumns;
import net.raldarel.recruit.ds.applydata.provider.ApplyDataProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * resolver, getInt and getString come from BaseDao, whose DTO type here is
 * AppliedValidationRequestDto.
 */
public class ApplyDataDao extends BaseDao<AppliedValidationRequestDto> {
    private static final String TAG = "ApplyDataDao";

    private static final String EMPTY_STRING = "";

    public static final String TABLE_NAME = "ApplyData";

    /**
     * Its authority differs from AppContentProvider.AUTHORITY, and its last path segment is
     * TABLE_NAME.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.ApplyDataProvider/" + TABLE_NAME);

    /**
     * Every data column is nullable text. _id uses AUTOINCREMENT, so SQLite never reuses an id
     * after a delete. apply_contact is the last column, the same one alterAddItemRqmtRevsDt
     * appends to older tables.
     */
    public static final String TABLE_CREATE_SQL = "create table " + TABLE_NAME + " ("
            + BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + ApplyDataColumns.COL_KANJI_SMI + " text, "
            + ApplyDataColumns.COL_HRGN_SMI + " text, "
            + ApplyDataColumns.COL_BRTH_YEAR + " text, "
            + ApplyDataColumns.COL_BRTH_MNTH + " text, "
            + ApplyDataColumns.COL_BRTH_DY + " text, "
            + ApplyDataColumns.COL_SEX_CD + " text, "
            + ApplyDataColumns.COL_TEL_AREA + " text, "
            + ApplyDataColumns.COL_TEL_LOCAL + " text, "
            + ApplyDataColumns.COL_TEL_SUBSCRIBER + " text, "
            + ApplyDataColumns.COL_MAIL_ADDR + " text, "
            + ApplyDataColumns.COL_CUR_JB_CD + " text, "
            + ApplyDataColumns.COL_ZIP_NO_UPPER + " text, "
            + ApplyDataColumns.COL_ZIP_NO_LOWER + " text, "
            + ApplyDataColumns.COL_STATE_CD + " text, "
            + ApplyDataColumns.COL_ADDR_TXT + " text, "
            + ApplyDataColumns.COL_SCH_NM + " text, "
            + ApplyDataColumns.COL_DEPT_NM + " text, "
            + ApplyDataColumns.COL_EDCTN_CD + " text, "
            + ApplyDataColumns.COL_CNTCT_TIME + " text, "
            + ApplyDataColumns.COL_WRK_PRD_CD + " text, "
            + ApplyDataColumns.COL_APPLY_CONTACT + " text"
            + ")";

    /**
     * Projection used by findAll. It lists every column that createDto reads back.
     */
    private static final String[] COLUMNS = {
            ApplyDataColumns._ID,                   //ID
            ApplyDataColumns.COL_KANJI_SMI,         //氏名姓
            ApplyDataColumns.COL_HRGN_SMI,          //氏名姓よみ
            ApplyDataColumns.COL_BRTH_YEAR,         //生年月日年
            ApplyDataColumns.COL_BRTH_MNTH,         //生年月日月
            ApplyDataColumns.COL_BRTH_DY,           //生年月日日
            ApplyDataColumns.COL_SEX_CD,            //性別
            ApplyDataColumns.COL_TEL_AREA,          //自宅電話番号（市外局番）
            ApplyDataColumns.COL_TEL_LOCAL,         //自宅電話番号（市内局番）
            ApplyDataColumns.COL_TEL_SUBSCRIBER,    //自宅電話番号（加入者番号）
            ApplyDataColumns.COL_MAIL_ADDR,         //携帯メールアドレス
            ApplyDataColumns.COL_CUR_JB_CD,         //現在の職業
            ApplyDataColumns.COL_ZIP_NO_UPPER,      //郵便番号（前半）
            ApplyDataColumns.COL_ZIP_NO_LOWER,      //郵便番号（後半）
            ApplyDataColumns.COL_STATE_CD,          //都道府県
            ApplyDataColumns.COL_ADDR_TXT,          //市区町村以下番地まで
            ApplyDataColumns.COL_SCH_NM,            //最終卒業校名
            ApplyDataColumns.COL_DEPT_NM,           //学部・学科名
            ApplyDataColumns.COL_EDCTN_CD,          //最終学歴
            ApplyDataColumns.COL_CNTCT_TIME,        //希望連絡時間帯
            ApplyDataColumns.COL_WRK_PRD_CD,        //希望就業期間
            ApplyDataColumns.COL_APPLY_CONTACT,     //希望問い合わせフラグ
    };

    public ApplyDataDao(Context context) {
        super(context);
    }

    /**
     * Builds an ALTER TABLE that appends apply_contact as a text column. It may run only on a
     * table that lacks the column, because SQLite rejects adding a duplicate column name.
     */
    public static String alterAddItemRqmtRevsDt() {
        StringBuilder sql = new StringBuilder();
        sql.append("alter table ")
           .append(TABLE_NAME)
           .append(" add column ")
           .append(ApplyDataColumns.COL_APPLY_CONTACT)
           .append(" text ");

        return sql.toString();
    }

    /**
     * テーブルのデータを全削除.
     *
     * @return 削除された要素数
     */
    public int clear() {
        // A null selection with null arguments selects every row of the table.
        return resolver.delete(CONTENT_URI, null, null);
    }

    /**
     * このDAOのContentValuesを生成
     *
     * @param dto 保存するDTO
     * @return 各カラムの値が格納されたContentValues
     */
    protected ContentValues createContentValues(AppliedValidationRequestDto dto) {
        // _id is never put, so on insert the database assigns it, and on update the row keeps its
        // id.
        ContentValues values = new ContentValues();
        values.put(ApplyDataColumns.COL_KANJI_SMI, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_HRGN_SMI, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_BRTH_YEAR, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_BRTH_MNTH, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_BRTH_DY, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_SEX_CD, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_TEL_AREA, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_TEL_LOCAL, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_TEL_SUBSCRIBER, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_MAIL_ADDR, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_CUR_JB_CD, dto.cur_jb_cd);
        values.put(ApplyDataColumns.COL_ZIP_NO_UPPER, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_ZIP_NO_LOWER, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_STATE_CD, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_ADDR_TXT, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_SCH_NM, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_DEPT_NM, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_EDCTN_CD, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_CNTCT_TIME, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_WRK_PRD_CD, EMPTY_STRING);
        values.put(ApplyDataColumns.COL_APPLY_CONTACT, dto.apply_contact);
        return values;
    }

    /**
     * 履歴書簡易入力テーブルDTO生成.
     *
     * @param cursor 履歴書簡易入力テーブルのカーソル
     * @return 履歴書簡易入力テーブル格納用DTO
     */
    public AppliedValidationRequestDto createDto(Cursor cursor) {
        // Reads the cursor's current row only. The caller positions the cursor first, as findAll
        // does with moveToNext.
        AppliedValidationRequestDto dto = new AppliedValidationRequestDto();
        dto.id = getInt(cursor, ApplyDataColumns._ID);
        dto.kanji_smi = getString(cursor, ApplyDataColumns.COL_KANJI_SMI);
        dto.hrgn_smi = getString(cursor, ApplyDataColumns.COL_HRGN_SMI);
        dto.brth_year = getString(cursor, ApplyDataColumns.COL_BRTH_YEAR);
        dto.brth_mnth = getString(cursor, ApplyDataColumns.COL_BRTH_MNTH);
        dto.brth_dy = getString(cursor, ApplyDataColumns.COL_BRTH_DY);
        dto.sex_cd = getString(cursor, ApplyDataColumns.COL_SEX_CD);
        dto.tel_area = getString(cursor, ApplyDataColumns.COL_TEL_AREA);
        dto.tel_local = getString(cursor, ApplyDataColumns.COL_TEL_LOCAL);
        dto.tel_subscriber = getString(cursor, ApplyDataColumns.COL_TEL_SUBSCRIBER);
        dto.mail_addr = getString(cursor, ApplyDataColumns.COL_MAIL_ADDR);
        dto.cur_jb_cd = getString(cursor, ApplyDataColumns.COL_CUR_JB_CD);
        dto.zip_no_upper = getString(cursor, ApplyDataColumns.COL_ZIP_NO_UPPER);
        dto.zip_no_lower = getString(cursor, ApplyDataColumns.COL_ZIP_NO_LOWER);
        dto.state_cd = getString(cursor, ApplyDataColumns.COL_STATE_CD);
        dto.addr_txt = getString(cursor, ApplyDataColumns.COL_ADDR_TXT);
        dto.sch_nm = getString(cursor, ApplyDataColumns.COL_SCH_NM);
        dto.dept_nm = getString(cursor, ApplyDataColumns.COL_DEPT_NM);
        dto.edctn_cd = getString(cursor, ApplyDataColumns.COL_EDCTN_CD);
        dto.cntct_time = getString(cursor, ApplyDataColumns.COL_CNTCT_TIME);
        dto.wrk_prd_cd = getString(cursor, ApplyDataColumns.COL_WRK_PRD_CD);
        dto.apply_contact = getString(cursor, ApplyDataColumns.COL_APPLY_CONTACT);

        return dto;
    }

    /**
     * テーブル内全レコード取得
     *
     * @return DTOリスト
     */
    @Override
    public ArrayList<AppliedValidationRequestDto> findAll() {
        // Never returns null. An empty list means there are no rows, the cursor was null, or a
        // failure occurred; after an exception, the rows read before it stay in the list.
        final ArrayList<AppliedValidationRequestDto> dtoList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dtoList.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "findAll", e);
        } finally {
            // The finally block closes the cursor on both the success path and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return dtoList;
    }

    /**
     * 履歴書簡易登録情報を保存.
     *
     * @param dto                 設定するDto
     * @param isSavedApplyContect  問い合わせの保存状態
     * @return 保存に成功した場合true
     */
    public boolean storeSheetData(AppliedValidationRequestDto dto, boolean isSavedApplyContect) {
        boolean result = false;

        // findAll runs before the transaction begins, so the choice between insert and update
        // rests on a read taken outside the transaction.
        ArrayList<AppliedValidationRequestDto> applyDataDtoList = findAll();
        try {
            // 開始
            resolver.insert(ApplyDataProvider.URI_TRANSACTION, null);
            // With no row yet, this path inserts. When isSavedApplyContect is false, apply_contact
            // is set to null so the new row leaves it unset; this also changes the caller's dto.
            if (applyDataDtoList == null || applyDataDtoList.isEmpty()) {// Insert
                if(!isSavedApplyContect){
                    //未入力状態を継続ため
                    dto.apply_contact = null;
                }
                if (resolver.insert(CONTENT_URI, createContentValues(dto)) != null) {
                    result = true;
                }
            } else {// Update
                // Only the first row is updated, matched by its _id. For example, with
                // isSavedApplyContect false, a stored apply_contact of "1" and dto.apply_contact
                // "0", the row keeps "1" and dto is changed to hold "1".
                AppliedValidationRequestDto oldDto = applyDataDtoList.get(0);
                if(!isSavedApplyContect){
                    // 保存済みの問い合わせ状態を引き継ぐ
                    dto.apply_contact = oldDto.apply_contact;
                }
                // Success means at least one row changed. A count of 0 leaves result false but
                // still reaches the commit below.
                if (resolver.update(CONTENT_URI, createContentValues(dto), "_id=?", new String[]{String.valueOf(applyDataDtoList.get(0).id)}) > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            // ロールバック
            resolver.insert(ApplyDataProvider.URI_ROLLBACK, null);
            // Any exception from the insert or update ends here. The rollback URI is inserted, the
            // error is logged under "store", and false is returned without sending the commit.
            LogUtil.e(TAG, "store", e);
            result = false;
            return result;
        }
        // コミット
        resolver.insert(ApplyDataProvider.URI_COMMIT, null);
        // The commit is sent whenever no exception was thrown, whether result is true or false.
        return result;
    }

    /**
     * 履歴書超簡易登録情報を保存.
     *
     * @param dto                 設定するDto
     * @param isSavedApplyContect  問い合わせの保存状態
     * @return 保存に成功した場合true
     */
    public boolean storeSuperSimpleSheetData(AppliedValidationRequestDto dto, boolean isSavedApplyContect) {
        boolean result = false;

        ArrayList<AppliedValidationRequestDto> applyDataDtoList = findAll();
        try {
            // 開始
            resolver.insert(ApplyDataProvider.URI_TRANSACTION, null);

                if (applyDataDtoList != null && !applyDataDtoList.isEmpty()) {
                    // dbId is captured from the stored row so the update targets the row that was
                    // read. Then kanji_smi through mail_addr, plus cur_jb_cd, addr_txt and
                    // state_cd, are copied from dto into that stored DTO. zip_no_upper,
                    // zip_no_lower, sch_nm, dept_nm, edctn_cd, cntct_time and wrk_prd_cd keep the
                    // values that were read.
                    int dbId = applyDataDtoList.get(0).id;
                    // 最新状態の保持
                    applyDataDtoList.get(0).kanji_smi = dto.kanji_smi;
                    applyDataDtoList.get(0).hrgn_smi = dto.hrgn_smi;
                    applyDataDtoList.get(0).brth_year = dto.brth_year;
                    applyDataDtoList.get(0).brth_mnth = dto.brth_mnth;
                    applyDataDtoList.get(0).brth_dy = dto.brth_dy;
                    applyDataDtoList.get(0).sex_cd = dto.sex_cd;
                    applyDataDtoList.get(0).tel_area = dto.tel_area;
                    applyDataDtoList.get(0).tel_local = dto.tel_local;
                    applyDataDtoList.get(0).tel_subscriber = dto.tel_subscriber;
                    applyDataDtoList.get(0).mail_addr = dto.mail_addr;
                    applyDataDtoList.get(0).cur_jb_cd= dto.cur_jb_cd;
                    applyDataDtoList.get(0).addr_txt = dto.addr_txt;
                    applyDataDtoList.get(0).state_cd = dto.state_cd;
                    // apply_contact is replaced only when isSavedApplyContect is true; otherwise
                    // the stored value stays, e.g. "1" stays "1" whatever dto holds. Unlike
                    // storeSheetData, this path leaves the caller's dto unchanged.
                    if(isSavedApplyContect){
                        applyDataDtoList.get(0).apply_contact = dto.apply_contact;
                    }

                    // 既存レコードをUpdate
                    if (resolver.update(CONTENT_URI, createContentValues(applyDataDtoList.get(0)), "_id=?", new String[]{String.valueOf(dbId)}) > 0) {
                        result = true;
                    }
                } else {
                    // Insert
                    if(!isSavedApplyContect){
                        //未入力状態を継続ため
                        dto.apply_contact = null;
                    }
                    // The insert path matches storeSheetData's and may set the caller's
                    // dto.apply_contact to null.
                    if (resolver.insert(CONTENT_URI, createContentValues(dto)) != null) {
                        result = true;
                    }
                }

        } catch (Exception e) {
            // ロールバック
            resolver.insert(ApplyDataProvider.URI_ROLLBACK, null);
            // As in storeSheetData, an exception sends the rollback, logs the error and returns
            // false, skipping the commit.
            LogUtil.e(TAG, "store", e);
            result = false;
            return result;
        }
        // コミット
        resolver.insert(ApplyDataProvider.URI_COMMIT, null);
        // The commit is sent whenever no exception occurred, even when result is false.
        return result;
    }

}
