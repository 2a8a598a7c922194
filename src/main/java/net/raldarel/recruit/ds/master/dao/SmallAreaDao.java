/*
 * Reads rows of the sareaAPI table through a content provider URI into SmallAreaDto objects and
 * answers lookups by sAreaCd, by sAreaNm together with lAreaCd, by mAreaCd or by lAreaCd, each
 * sorted by sAreaOrdr. List lookups collect every matching row, while single lookups return the
 * last matching row in that order, or null. isContainedAllInMAreaCd decides whether a selection
 * covers every row of one mAreaCd by querying for rows of that mAreaCd outside the selection. As
 * in the other methods, exceptions are logged and cursors closed in finally, so failures yield
 * empty results, null or false rather than an exception.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.StringUtil;

/**
 * 小地域マスタDB.
 */
public class SmallAreaDao extends BaseDao<SmallAreaDto> {

    /**
     * テーブル名.
     */
    public static final String TABLE_NAME = "sareaAPI";

    /**
     * contentUri.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/sareaAPI");

    /**
     * 取得するカラムの一覧.
     */
    private static final String[] COLUMNS = {"sAreaCd", "sAreaNm",
            "sAreaOrdr", "lwrRankAreaAbbrF",
            "mAreaCd", "lAreaCd", "lAreaUnitCd",
            "hrgnSAreaNm"};

    /**
     * コンストラクタ.
     * @param context {@link android.app.Application Application}
     */
    public SmallAreaDao(final Context context) {
        super(context);
    }

    /**
     * カーソルの現在行からDTOを生成.
     * @param cursor カーソル
     * @return 小地域マスタDTO
     */
    public SmallAreaDto createDto(final Cursor cursor) {
        // COLUMNS here has no indexNum, so only the eight listed columns are copied, all as
        // strings.
        SmallAreaDto dto = new SmallAreaDto();

        dto.sAreaCd = getString(cursor, "sAreaCd");
        dto.sAreaNm = getString(cursor, "sAreaNm");
        dto.sAreaOrdr = getString(cursor, "sAreaOrdr");
        dto.lwrRankAreaAbbrF = getString(cursor, "lwrRankAreaAbbrF");
        dto.mAreaCd = getString(cursor, "mAreaCd");
        dto.lAreaCd = getString(cursor, "lAreaCd");
        dto.lAreaUnitCd = getString(cursor, "lAreaUnitCd");
        dto.hrgnSAreaNm = getString(cursor, "hrgnSAreaNm");

        return dto;
    }

    /** {@inheritDoc} */
    @Override
    public ArrayList<SmallAreaDto> findAll() {
        ArrayList<SmallAreaDto> results = new ArrayList<SmallAreaDto>();

        Cursor cursor = null;
        try {
            // With no selection, every row is returned in sAreaOrdr order; a failure leaves a
            // partial or empty list.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, "sAreaOrdr");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SmallArea#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    /**
     * 小地域名と大地域コードで検索.
     * @param sAreaNm
     *            小地域名
     * @param lAreaCd
     *            大地域コード
     * @return 小地域マスタDTO
     */
    public SmallAreaDto findByAreaNm(final String sAreaNm, final String lAreaCd) {
        SmallAreaDto dto = null;

        Cursor cursor = null;
        try {
            // Both conditions must match, and the arguments bind in order: sAreaNm to the first
            // placeholder, lAreaCd to the second. With several matches, the last one in sAreaOrdr
            // order is returned.
            cursor = resolver.query(CONTENT_URI, COLUMNS,
                    "sAreaNm = ?"
                            + "  and " + "lAreaCd = ?",
                    new String[] {sAreaNm, lAreaCd}, "sAreaOrdr");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    dto = createDto(cursor);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "findByAreaNm:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return dto;
    }

    /**
     * 中地域コードで検索.
     * @param mAreaCd
     *            検索する中地域コード
     * @return 小地域マスタDTOのリスト
     */
    public ArrayList<SmallAreaDto> findByMAreaCd(final String mAreaCd) {
        ArrayList<SmallAreaDto> results = new ArrayList<SmallAreaDto>();

        Cursor cursor = null;
        try {
            // Collects every row whose mAreaCd matches, in sAreaOrdr order; no match gives an
            // empty list, not null.
            cursor = resolver.query(CONTENT_URI, COLUMNS, "mAreaCd = ?",
                    new String[] {mAreaCd}, "sAreaOrdr");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SmallArea#findByMAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    /**
     * 小地域コードで検索.
     * @param sAreaCd
     *            検索する小地域コード
     * @return 小地域マスタDTO
     */
    public SmallAreaDto findBySAreaCd(final String sAreaCd) {
        SmallAreaDto smallAreaDto = null;

        Cursor cursor = null;
        try {
            // Each pass overwrites smallAreaDto, so duplicate sAreaCd rows resolve to the last one
            // in sAreaOrdr order; no match returns null.
            cursor = resolver.query(CONTENT_URI, COLUMNS, "sAreaCd = ?",
                    new String[] {sAreaCd}, "sAreaOrdr");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    smallAreaDto = createDto(cursor);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SmallArea#findBySAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return smallAreaDto;
    }

    /**
     * 大地域コードで検索.
     * @param lAreaCd
     *            検索する大地域コード
     * @return SmallAreaDtoのリスト
     */
    public ArrayList<SmallAreaDto> findBylAreaCd(final String lAreaCd) {
        ArrayList<SmallAreaDto> list = new ArrayList<SmallAreaDto>();

        Cursor cursor = null;
        try {
            // Collects every row whose lAreaCd matches, in sAreaOrdr order; no match or a failure
            // gives an empty list.
            cursor = resolver.query(CONTENT_URI, COLUMNS, "lAreaCd = ?",
                    new String[] {lAreaCd}, "sAreaOrdr");

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SmallArea#findBylAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 渡された小地域エリアが選択された中地域の小地域をすべて含んでいるかの結果を取得.
     * @param mAreaCd 検索する中地域
     * @param sAreaList 選択された小地域エリアリスト
     * @return true:すべて選択されている / false:すべては選択されていない、または小地域エリアリストが空
     */
    public boolean isContainedAllInMAreaCd(final String mAreaCd,
            final Collection<SmallAreaDto> sAreaList) {
        boolean isContainedAllInMAreaCd = false;

        // A null or empty selection returns false at once without querying, because
        // CollectionUtils.isEmpty treats null as empty.
        if (CollectionUtils.isEmpty(sAreaList)) {
            return isContainedAllInMAreaCd;
        }

        // One "sAreaCd = ?" clause and one argument are added per DTO in the same iteration, which
        // keeps placeholders and values aligned; a repeated DTO just repeats a clause.
        List<String> sAreaCdWhereStrings = new ArrayList<String>();
        List<String> sAreaCdWhereParams = new ArrayList<String>();
        for (SmallAreaDto sAreaDto : sAreaList) {
            // 小地域コードの条件文
            sAreaCdWhereStrings.add("sAreaCd = ?");
            // whereに設定するパラメータ
            sAreaCdWhereParams.add(sAreaDto.sAreaCd);
        }

        // where文の組み立て
        final StringBuilder whereBuilder = new StringBuilder()
                .append("mAreaCd = ?")
                .append(" AND ")
                .append("NOT ( ")
                .append(StringUtil.join(sAreaCdWhereStrings, " OR "))
                .append(" )");

        // 中地域コードをパラメータに設定
        final List<String> whereArgs = new ArrayList<String>();
        // For selected codes X and Y the clause reads mAreaCd = ? AND NOT ( sAreaCd = ? OR sAreaCd
        // = ? ), so mAreaCd must be the first argument, followed by the codes in the order their
        // clauses were joined.
        whereArgs.add(mAreaCd);
        // 小地域コードをパラメータに設定
        whereArgs.addAll(sAreaCdWhereParams);

        String[] params = whereArgs.toArray(new String[whereArgs.size()]);

        Cursor cursor = null;
        try {
            // The query only looks for rows of mAreaCd outside the selection, so selected codes
            // that belong to other mAreaCd values do not change the answer.
            cursor = resolver
                    .query(CONTENT_URI, COLUMNS, whereBuilder.toString(), params, "sAreaOrdr");
            if (cursor != null) {
                // 中地域内に選択外の小地域が1つもなければ、すべて選択されている.
                if (!cursor.moveToNext()) {
                    isContainedAllInMAreaCd = true;
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "SmallAreaDao#isContainedAllInMAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // A null cursor or an exception leaves the result false, the same answer as a selection
        // that misses some row.
        return isContainedAllInMAreaCd;
    }
}
