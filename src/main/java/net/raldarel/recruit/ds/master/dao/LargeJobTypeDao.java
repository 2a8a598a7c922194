/*
 * Reads the ljbTypeAPI master through the content provider and turns rows into LargeJobTypeDto.
 * findAll lists every row in lJbTypeOrdr order, and findByLJbTypeCd looks up one code. Both pass
 * cursor rows through createDto and close the cursor in finally. Exceptions, including the one a
 * null cursor causes, are logged rather than thrown.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.LargeJobTypeDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * 大職種Dao
 */
public class LargeJobTypeDao extends BaseDao<LargeJobTypeDto> {

    /** マスター名 */
    public static final String TABLE_NAME = "ljbTypeAPI";

    /** Uri */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);
    /** 取得項目 */
    private static final String[] COLUMNS = new String[]{
            "indexNum", // 連番
            "lJbTypeCd", // 大職種コード
            "lJbTypeNm", // 大職種名
            "lJbTypeKtknNm", // 大職種カタカナ名
            "lJbTypeOrdr", // 大職種オーダー
    };
    /** ソート順 */
    public static final String SORT_ORDER = "lJbTypeOrdr ASC";

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public LargeJobTypeDao(final Context context) {
        super(context);
    }

    /**
     * DB行をDtoに変換
     *
     * @param cursor DB行
     * @return DTO
     */
    public LargeJobTypeDto createDto(final Cursor cursor) {
        // All five columns are read as strings, including indexNum and lJbTypeOrdr.
        LargeJobTypeDto dto = new LargeJobTypeDto();
        dto.indexNum = getString(cursor, "indexNum");
        dto.lJbTypeCd = getString(cursor, "lJbTypeCd");
        dto.lJbTypeNm = getString(cursor, "lJbTypeNm");
        dto.lJbTypeKtknNm = getString(cursor, "lJbTypeKtknNm");
        dto.lJbTypeOrdr = getString(cursor, "lJbTypeOrdr");
        return dto;
    }

    /**
     * 全ての大職種を取得
     *
     * @return 大職種一覧
     */
    @Override
    public ArrayList<LargeJobTypeDto> findAll() {
        ArrayList<LargeJobTypeDto> dtos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A null cursor makes moveToNext throw inside the try, so the error is logged and the
            // result is the empty list.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, SORT_ORDER);
            while (cursor.moveToNext()) {
                dtos.add(createDto(cursor));
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "LargeJobType#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }
    
    /** 
     * 大職種コードから大職種を取得
     *
     * @param lJbTypeCd 大職種コード
     * @return 大職種
     */
    public LargeJobTypeDto findByLJbTypeCd(String lJbTypeCd) {
        Cursor cursor = null;
        LargeJobTypeDto dto = null;
        String selection = "lJbTypeCd = ?";
        // The code is bound as a query argument instead of being joined into the selection text,
        // so quotes inside it need no escaping.
        String[] selectionArgs = new String[]{lJbTypeCd};
        try {
            // The loop overwrites dto for each match, so duplicates return the last row by
            // lJbTypeOrdr. No match, or any failure, returns null.
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, "lJbTypeOrdr ASC");
            while (cursor.moveToNext()) {
                dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "LargeJobType#findByLJbTypeCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dto;
    }
}
