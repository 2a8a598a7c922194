/*
 * Reads rows of the prfAPI table through a content provider URI and maps them to PrDto objects.
 * Each query method follows one pattern: query the inherited resolver with a projection, an
 * optional selection and prfOrdr as sort order, walk the cursor, log any exception and close the
 * cursor in finally. On failure, callers get an empty list or map, or null, rather than an
 * exception.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * prfAPIマスタDAO.
 */
public class PrDao extends BaseDao<PrDto> {

    /**
     * テーブル名.
     */
    public static final String TABLE_NAME = "prfAPI";

    /**
     * contentUri.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/prfAPI");

    /**
     * 取得するカラムの一覧.
     */
    private static final String[] COLUMNS = {"indexNum",
            "prfCd", "prfNm", "prfAbbr",
            "prfOrdr", "easySrchDispF",
            "easySrchOrdr", "shainEasySrchDispF",
            "shainEasySrchOrdr", "lPrfCd",
            "lPrfNm", "prfNmHrgn"};

    /**
     * インスタンス生成.
     * @param context アプリケーションコンテキスト
     */
    public PrDao(final Context context) {
        super(context);
    }

    /**
     * カーソルの現在行からDTOを生成.
     * @param cursor カーソル
     * @return DTO
     */
    public PrDto createDto(final Cursor cursor) {
        // createDto reads by column name, so the cursor passed in must include every column listed
        // in COLUMNS, as the queries using COLUMNS do; all values are kept as strings.
        PrDto dto = new PrDto();
        dto.indexNum = getString(cursor, "indexNum");
        dto.prfCd = getString(cursor, "prfCd");
        dto.prfNm = getString(cursor, "prfNm");
        dto.prfAbbr = getString(cursor, "prfAbbr");
        dto.prfOrdr = getString(cursor, "prfOrdr");
        dto.easySrchDispF = getString(cursor, "easySrchDispF");
        dto.easySrchOrdr = getString(cursor, "easySrchOrdr");
        dto.shainEasySrchDispF = getString(cursor, "shainEasySrchDispF");
        dto.shainEasySrchOrdr = getString(cursor, "shainEasySrchOrdr");
        dto.lPrfCd = getString(cursor, "lPrfCd");
        dto.lPrfNm = getString(cursor, "lPrfNm");
        dto.prfNmHrgn = getString(cursor, "prfNmHrgn");
        return dto;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList<PrDto> findAll() {
        ArrayList<PrDto> results = new ArrayList<PrDto>();

        Cursor cursor = null;
        try {
            // A null selection returns every row, sorted by prfOrdr.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, "prfOrdr");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, but rows already added stay in the list, so a failed
            // query can return a partial or empty list.
            LogUtil.e("TOWN", "Pr#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    /**
     * prfCdで検索.
     * @param prfCd
     *            検索するprfCd
     * @return PrDto
     */
    public PrDto findByPrfCd(final String prfCd) {
        PrDto result = null;

        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, "prfCd = ?",
                    new String[] {prfCd}, "prfOrdr");
            if (cursor != null) {
                // If several rows share the prfCd, each pass overwrites result, so the last row in
                // prfOrdr order is returned; with no match, result stays null.
                while (cursor.moveToNext()) {
                    result = createDto(cursor);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Pr#findByPrfCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 順序インデックスマップ取得.
     * @return 順序インデックスマップ
     */
    public Map<String, Integer> getSortIndexMap() {
        Map<String, Integer> sortIndexMap = new HashMap<String, Integer>();

        // Only the two columns needed for the map are projected, so createDto cannot be used on
        // this cursor.
        String[] cols = new String[] {"prfCd", "prfOrdr"};
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, cols, null, null, "prfOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // prfOrdr is parsed with Integer.valueOf: "13" maps to 13, while a non-numeric
                    // or null value throws, which the catch logs, leaving only the entries put
                    // before that row. A repeated prfCd keeps the value from the later row.
                    sortIndexMap.put(getString(cursor, "prfCd"),
                                     Integer.valueOf(getString(cursor, "prfOrdr")));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "Pr#getSortIndexMap:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty map means there were no rows or the query failed before the first put.
        return sortIndexMap;
    }
}
