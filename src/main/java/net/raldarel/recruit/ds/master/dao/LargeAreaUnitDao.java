/*
 * Reads rows of the lareaUnitAPI master through the content provider and turns each row into a
 * LargeAreaUnitDto. findAll and findByLAreaUnitCd both query CONTENT_URI with the same COLUMNS
 * projection and pass each cursor row to createDto. Each closes its cursor in a finally block, and
 * any exception is logged rather than thrown, so callers get an empty list or null instead of an
 * error.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * 大エリアユニットDao
 */
public class LargeAreaUnitDao extends BaseDao<LargeAreaUnitDto> {

    public static final String TABLE_NAME = "lareaUnitAPI";   // マスター名

    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);    // Uri

    private static final String SORT_ORDER = "lAreaUnitOrdr ASC";  // ソート順

    /**
     * Both queries use this projection. createDto reads the same column names, so a column added
     * here needs a matching line there.
     */
    private static final String[] COLUMNS = new String[]{   // 取得項目
            "lAreaUnitCd", // 大エリアユニットコード
            "lAreaUnitNm", // 大エリアユニット名
            "lAreaUnitEngNm", // 大エリアユニット名英語
            "lAreaUnitOrdr", // 大エリアユニットオーダー
            "shainTopDispF", // 社員TOP表示フラグ
    };

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public LargeAreaUnitDao(final Context context) {
        super(context);
    }

    /**
     * DB行をDtoに変換
     * @param cursor DB行
     * @return DTO
     */
    public LargeAreaUnitDto createDto(final Cursor cursor) {
        // Every field, including lAreaUnitOrdr, is copied as a string through the base class
        // getString.
        LargeAreaUnitDto dto = new LargeAreaUnitDto();
        dto.lAreaUnitCd = getString(cursor, "lAreaUnitCd");
        dto.lAreaUnitNm = getString(cursor, "lAreaUnitNm");
        dto.lAreaUnitEngNm = getString(cursor, "lAreaUnitEngNm");
        dto.lAreaUnitOrdr = getString(cursor, "lAreaUnitOrdr");
        dto.shainTopDispF = getString(cursor, "shainTopDispF");
        return dto;
    }

    /**
     * 全ての大エリアユニットを取得
     * @return 大エリアユニット一覧
     */
    @Override
    public ArrayList<LargeAreaUnitDto> findAll() {
        ArrayList<LargeAreaUnitDto> dtos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // If query returns null, the moveToNext call throws. The catch logs it and the empty
            // list is returned.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, SORT_ORDER);
            while (cursor.moveToNext()) {
                dtos.add(createDto(cursor));
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "LargeAreaUnitDao#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    public LargeAreaUnitDto findByLAreaUnitCd(String lAreaUnitCd) {
        Cursor cursor = null;
        LargeAreaUnitDto dto = null;
        String selection = "lAreaUnitCd = ?";
        String[] selectionArgs = {lAreaUnitCd};
        try {
            // If several rows match, the loop overwrites dto each time, so the last row in
            // lAreaUnitOrdr order is returned. No match, or a failed query, returns null.
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, "lAreaUnitOrdr");
            while (cursor.moveToNext()) {
                dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "LargeAreaUnitDao#findByAlongRailCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dto;
    }
}
