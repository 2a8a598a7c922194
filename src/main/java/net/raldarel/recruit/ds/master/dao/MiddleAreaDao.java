/*
 * Reads the mareaAPI master through the content provider and turns rows into MiddleAreaDto. Three
 * queries share COLUMNS and createDto: every row, the rows whose lAreaCd matches, and a single row
 * by mAreaCd, each sorted by mAreaOrdr. Each one closes its cursor in finally and logs any
 * exception. It then returns what was collected so far, an empty list, or null.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.MiddleAreaDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * 中エリアDao
 */
public class MiddleAreaDao extends BaseDao<MiddleAreaDto> {

    /** マスター名 */
    public static final String TABLE_NAME = "mareaAPI";

    /** Uri */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);

    /** 取得項目 */
    private static final String[] COLUMNS = new String[]{
            "mAreaCd", //中エリアコード
            "mAreaNm", //中エリア名
            "repSAreaNm", // 代表小エリア名
            "srchOkF", //勤務地検索可能フラグ
            "mAreaOrdr", //中エリアオーダー
            "lAreaCd", //大エリアコード
            "lAreaUnitCd", //大エリアユニットコード
    };

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    public MiddleAreaDao(final Context context) {
        super(context);
    }

    /**
     * DB行をDtoに変換
     * @param cursor DB行
     * @return DTO
     */
    public MiddleAreaDto createDto(final Cursor cursor) {
        MiddleAreaDto dto = new MiddleAreaDto();
        dto.mAreaCd = getString(cursor, "mAreaCd");
        dto.mAreaNm = getString(cursor, "mAreaNm");
        dto.repSAreaNm = getString(cursor, "repSAreaNm");
        dto.srchOkF = getString(cursor, "srchOkF");
        dto.mAreaOrdr = getString(cursor, "mAreaOrdr");
        dto.lAreaCd = getString(cursor, "lAreaCd");
        dto.lAreaUnitCd = getString(cursor, "lAreaUnitCd");
        return dto;
    }

    /**
     * 全ての中エリアを取得
     * @return 中エリア一覧
     */
    @Override
    public ArrayList<MiddleAreaDto> findAll() {
        ArrayList<MiddleAreaDto> dtos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Sorts by mAreaOrdr with no direction given, which defaults to ascending in SQL.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, "mAreaOrdr");
            // If an exception is thrown mid-loop, the rows already added are kept, so the returned
            // list can be partial.
            while (cursor.moveToNext()) {
                dtos.add(createDto(cursor));
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleAreaDao#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    /**
     * 中エリア一覧を取得
     *
     * @param lAreaCd 大エリアコード
     * @return 中エリア一覧
     */
    public ArrayList<MiddleAreaDto> findByLAreaCd(String lAreaCd) {
        ArrayList<MiddleAreaDto> dtos = new ArrayList<>();
        String selection = "lAreaCd = ?";
        // Example: lAreaCd "01" fills the single placeholder, giving every row with lAreaCd = '01'
        // in mAreaOrdr order. No match gives an empty list.
        String[] selectionArgs = {lAreaCd};
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, "mAreaOrdr");
            while (cursor.moveToNext()) {
                dtos.add(createDto(cursor));
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleAreaDao#findByLAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dtos;
    }

    /**
     * 中エリアを取得
     * @param mAreaCd 中エリアコード
     * @return 中エリア
     */
    public MiddleAreaDto findByMAreaCd(String mAreaCd) {
        Cursor cursor = null;
        MiddleAreaDto dto = null;
        String selection = "mAreaCd = ?";
        String[] selectionArgs = new String[]{mAreaCd};
        try {
            // If several rows match, the last one in mAreaOrdr order is returned. No match, a null
            // cursor, or an exception returns null.
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, "mAreaOrdr");
            while (cursor.moveToNext()) {
                dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "MiddleAreaDao#findByMAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dto;
    }
}
