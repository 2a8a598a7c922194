/*
 * Reads salary category rows from the salCtgryAPI table through a content provider URI and turns
 * them into SalaryCategoryDto objects. Queries sort by salCtgryMnyOrdr, ascending by default
 * through SORT_ORDER_ASC, while the two-argument findByCategoryCode takes any order such as
 * SORT_ORDER_DESC. findCategoryCode builds a reduced list holding only salCtgryCd, collapsing
 * consecutive equal codes in that order. Each method logs exceptions and closes its cursor in
 * finally, returning an empty list or null instead of throwing.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * 給与区分マスタDB.
 */
public class SalaryCategoryDao extends BaseDao<SalaryCategoryDto> {

    /**
     * テーブル名.
     */
    public static final String TABLE_NAME = "salCtgryAPI";

    /**
     * contentUri.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/salCtgryAPI");

    /**
     * 取得するカラムの一覧.
     */
    private static final String[] COLUMNS = {"indexNum",
            "salCtgryCd", "salRngCd",
            "cndMnyMin", "cndMnyMax",
            "dispCndMnyNm", "salCtgryMnyOrdr",
            "salCtgryNm"};

    /**
     * 給与区分の順序1-n.
     */
    public static final String SORT_ORDER_ASC = "salCtgryMnyOrdr ASC";

    /**
     * 給与区分の順序n-1.
     */
    public static final String SORT_ORDER_DESC = "salCtgryMnyOrdr DESC";

    /**
     * コンストラクタ.
     * @param context {@link android.app.Application Application}
     */
    public SalaryCategoryDao(final Context context) {
        super(context);
    }

    /**
     * カーソルの現在行からDTOを生成.
     * @param cursor カーソル
     * @return 給与区分DTO
     */
    public SalaryCategoryDto createDto(final Cursor cursor) {
        // All eight columns of COLUMNS are copied as strings, including cndMnyMin and cndMnyMax;
        // no numeric conversion happens in this class.
        SalaryCategoryDto salaryCategoryDto = new SalaryCategoryDto();

        salaryCategoryDto.indexNum = getString(cursor, "indexNum");
        salaryCategoryDto.salCtgryCd = getString(cursor, "salCtgryCd");
        salaryCategoryDto.salRngCd = getString(cursor, "salRngCd");
        salaryCategoryDto.cndMnyMin = getString(cursor, "cndMnyMin");
        salaryCategoryDto.cndMnyMax = getString(cursor, "cndMnyMax");
        salaryCategoryDto.dispCndMnyNm = getString(cursor, "dispCndMnyNm");
        salaryCategoryDto.salCtgryMnyOrdr =
                getString(cursor, "salCtgryMnyOrdr");
        salaryCategoryDto.salCtgryNm = getString(cursor, "salCtgryNm");

        return salaryCategoryDto;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList<SalaryCategoryDto> findAll() {
        ArrayList<SalaryCategoryDto> results = new ArrayList<SalaryCategoryDto>();

        Cursor cursor = null;
        try {
            // Returns rows of every category in one list, ordered only by salCtgryMnyOrdr
            // ascending, so rows of different salCtgryCd values can interleave.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, SORT_ORDER_ASC);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            // Rows added before an exception remain, so the returned list may be partial.
            LogUtil.e("TOWN", "SalaryCategory#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    /**
     * 給与区分コードで検索し、金額順序の昇順で取得.
     * @param salCtgryCd 給与区分コード.
     * @return 給与区分DTOリスト
     */
    public List<SalaryCategoryDto> findByCategoryCode(final String salCtgryCd) {
        // Delegates with SORT_ORDER_ASC, so the rows for one code run from the lowest
        // salCtgryMnyOrdr upward.
        return findByCategoryCode(salCtgryCd, SORT_ORDER_ASC);
    }

    /**
     * 給与範囲コードが一致するレコードの取得.
     * @param salRngCd
     *            給与範囲コード
     * @return 給与区分情報DTO
     */
    public SalaryCategoryDto findBySalRngCd(final String salRngCd) {
        SalaryCategoryDto dto = null;

        Cursor cursor = null;
        try {
            // Rows come ascending by salCtgryMnyOrdr and each pass overwrites dto, so when several
            // rows share salRngCd the one with the highest order is returned; with no match the
            // result is null.
            cursor = resolver.query(CONTENT_URI, COLUMNS, "salRngCd = ?",
                    new String[] {salRngCd}, "salCtgryMnyOrdr");

            while (cursor.moveToNext()) {
                dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SalaryCategory#findBySalRngCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return dto;
    }

    /**
     * 給与区分リスト取得メソッド(連続する同一区分コードは1件にまとめる).
     * @return 給与区分リスト
     */
    public ArrayList<SalaryCategoryDto> findCategoryCode() {
        ArrayList<SalaryCategoryDto> categoryList = new ArrayList<SalaryCategoryDto>();

        Cursor cursor = null;
        try {
            // beforeCtgryCd holds the code last added; starting from null means the first row is
            // added unless its code is itself null, because TextUtils.equals treats two nulls as
            // equal.
            String beforeCtgryCd = null;
            cursor = resolver.query(CONTENT_URI, new String[] { "salCtgryCd" }, null, null, SORT_ORDER_ASC);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String ctgryCd = getString(cursor, "salCtgryCd");
                    // Only consecutive duplicates collapse: rows sorted with codes A, A, B, A give
                    // A, B, A, since each code is compared with the previous row and not with all
                    // codes seen.
                    if (!TextUtils.equals(ctgryCd, beforeCtgryCd)) {
                        // Each DTO in this list carries only salCtgryCd; every other field keeps
                        // its default value.
                        SalaryCategoryDto dto = new SalaryCategoryDto();
                        dto.salCtgryCd = ctgryCd;
                        categoryList.add(dto);
                        beforeCtgryCd = ctgryCd;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SalaryCategory#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return categoryList;
    }

    /**
     * 給与区分コードで検索し、指定の順序で取得.
     * @param categoryCode カテゴリコード
     * @param sortOrder    ソート順
     * @return 給与区分DTOリスト
     */
    public List<SalaryCategoryDto> findByCategoryCode(final String categoryCode, final String sortOrder) {
        List<SalaryCategoryDto> results = new ArrayList<SalaryCategoryDto>();

        Cursor cursor = null;
        try {
            // sortOrder is passed straight through as the ORDER BY text, so it must be a clause
            // valid for this table, such as SORT_ORDER_ASC or SORT_ORDER_DESC; null asks for the
            // provider's default order.
            cursor = resolver.query(CONTENT_URI, COLUMNS, "salCtgryCd = ?",
                    new String[] {categoryCode}, sortOrder);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            // A failure keeps whatever rows were added before it.
            LogUtil.e("TOWN", "SalaryCategory#findByCategoryCode:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }
}
