/*
 * Reads xsAreaAPI rows through a content resolver at CONTENT_URI and turns each cursor row into an
 * XSmallAreaDto with createDto. Each finder queries the one table with at most one bound
 * condition, orders by xsAreaOrdr, and closes the cursor in finally. On an exception a finder logs
 * it and returns what it had gathered: an empty or partial list, or null for the single-code
 * lookup.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.XSmallAreaDto;
import net.raldarel.recruit.util.LogUtil;

public class XSmallAreaDao extends BaseDao<XSmallAreaDto> {

    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/xsAreaAPI");

    public static final String TABLE_NAME = "xsAreaAPI";

    /**
     * The names stay unqualified because every query here reads a single table, and createDto
     * reads the same seven names back from the cursor.
     */
    private static final String[] COLUMNS = new String[] {
        "xsAreaCd",
        "xsAreaNm",
        "xsAreaOrdr",
        "sAreaCd",
        "mAreaCd",
        "lAreaCd",
        "lAreaUnitCd",
    };

    public XSmallAreaDao(final Context context) {
        super(context);
    }

    public XSmallAreaDto createDto(final Cursor cursor) {
        XSmallAreaDto dto = new XSmallAreaDto();
        dto.xsAreaCd = BaseDao.getString(cursor, "xsAreaCd");
        dto.xsAreaNm = BaseDao.getString(cursor, "xsAreaNm");
        dto.xsAreaOrdr = BaseDao.getString(cursor, "xsAreaOrdr");
        dto.sAreaCd = BaseDao.getString(cursor, "sAreaCd");
        dto.mAreaCd = BaseDao.getString(cursor, "mAreaCd");
        dto.lAreaCd = BaseDao.getString(cursor, "lAreaCd");
        dto.lAreaUnitCd = BaseDao.getString(cursor, "lAreaUnitCd");
        return dto;
    }

    @Override
    public ArrayList<XSmallAreaDto> findAll() {
        final ArrayList<XSmallAreaDto> result = new ArrayList<XSmallAreaDto>();

        Cursor cursor = null;
        try {
            // A null selection and null arguments return every row, ordered by xsAreaOrdr.
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, "xsAreaOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "XSmallArea#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public ArrayList<XSmallAreaDto> findBySAreaCd(String sAreaCd) {
        final ArrayList<XSmallAreaDto> result = new ArrayList<XSmallAreaDto>();

        Cursor cursor = null;
        try {
            // sAreaCd is bound as an argument rather than concatenated into the SQL, so its value
            // is compared as a literal.
            String where = "sAreaCd = ?";
            cursor = resolver.query(CONTENT_URI, COLUMNS, where,
                    new String[]{sAreaCd}, "xsAreaOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    XSmallAreaDto xsa = createDto(cursor);
                    result.add(xsa);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "XSmallArea#findBySAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public XSmallAreaDto findByXSAreaCd(String xsAreaCd) {
        Cursor cursor = null;
        XSmallAreaDto result = null;
        try {
            String where = "xsAreaCd = ?";
            cursor = resolver.query(CONTENT_URI, COLUMNS, where,
                    new String[]{xsAreaCd}, "xsAreaOrdr");
            if (cursor == null) {
                return result;
            }
            // Each matching row overwrites result, so with duplicates the last row by xsAreaOrdr
            // is returned, and with no match result stays null.
            while (cursor.moveToNext()) {
                result = createDto(cursor);
            }
        } catch (Exception e) {
            // If an exception hits after a row was read, that row is still returned, because
            // result is assigned only after createDto completes.
            LogUtil.e("TOWN", "XSmallArea#findByXSAreaCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

}
