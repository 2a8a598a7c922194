/*
 * Reads station-unit master rows through a content resolver, joining each unit to its stations and
 * large areas through the shared SELECTION, and turns each cursor row into a StationUnitDto with
 * createDto. Each finder adds its own bound conditions to SELECTION, walks the cursor, and closes
 * it in finally. On any exception a finder logs it and returns what it had gathered: an empty or
 * partial list, or null for the single-code lookup. findByStnUnitCdList is the one finder that
 * queries the readable SQLite database from MasterOpenHelper directly. It reads only code and name
 * through createStationDto and returns the units in the order the caller asked for them.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.raldarel.recruit.ds.master.db.MasterOpenHelper;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.util.LogUtil;

public class StationUnitDao extends BaseDao<StationUnitDto> {

    /**
     * Every resolver query in this class targets this URI; the join to stnAPI and lareaAPI comes
     * only from the selection text.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/stnUnitAPI");

    public static final String TABLE_NAME = "stnUnitAPI";

    public static final String TABLE_NAME_STN = "stnAPI";

    public static final String TABLE_NAME_LAREA = "lareaAPI";

    // Joins station units with stations and large areas
    private static final String SELECTION = "stnUnitAPI.stnUnitCd=stnAPI.stnUnitCd AND stnAPI.lAreaCd=lareaAPI.lAreaCd";

    /**
     * lAreaCd and stnUnitCd carry the stnUnitAPI prefix because SELECTION shows those names also
     * in stnAPI or lareaAPI, so a bare name would be ambiguous in the join.
     */
    private static final String[] COLUMNS = new String[] {
        "stnUnitAPI.lAreaCd",
        "alongRailCd",
        "stnUnitAPI.stnUnitCd",
        "stnUnitNm",
        "hrgnStnUnitNm",
        "stnUnitOrdr",
        "stnOrdr"
    };

    public StationUnitDao(final Context context) {
        super(context);
    }

    /**
     * Copies the seven COLUMNS values by column name into a new dto; findByStnUnitCdList selects
     * only code and name, so it uses createStationDto instead.
     */
    public StationUnitDto createDto(final Cursor cursor) {
        StationUnitDto dto = new StationUnitDto();
        dto.lareaCd = BaseDao.getString(cursor, "lAreaCd");
        dto.alongRailCd = BaseDao.getString(cursor, "alongRailCd");
        dto.stnUnitCd = BaseDao.getString(cursor, "stnUnitCd");
        dto.stnUnitNm = BaseDao.getString(cursor, "stnUnitNm");
        dto.hrgnStnUnitNm = BaseDao.getString(cursor, "hrgnStnUnitNm");
        dto.stnUnitOrdr = BaseDao.getString(cursor, "stnUnitOrdr");
        dto.stnOrdr = BaseDao.getString(cursor, "stnOrdr");
        return dto;
    }

    /**
     * Fills only stnUnitCd and stnUnitNm and leaves every other field at its default, matching the
     * two-column rawQuery in findByStnUnitCdList.
     */
    public StationUnitDto createStationDto(final Cursor cursor) {
        StationUnitDto dto = new StationUnitDto();
        dto.stnUnitCd = BaseDao.getString(cursor, "stnUnitCd");
        dto.stnUnitNm = BaseDao.getString(cursor, "stnUnitNm");
        return dto;
    }

    @Override
    public ArrayList<StationUnitDto> findAll() {
        final ArrayList<StationUnitDto> result = new ArrayList<StationUnitDto>();

        Cursor cursor = null;
        try {
            // With no condition beyond the join, the result is every row the join yields, ordered
            // by stnUnitOrdr.
            cursor = resolver.query(CONTENT_URI, COLUMNS,
                    SELECTION,
                    null, "stnUnitOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            // The error is only logged, so a caller cannot tell a failed query from an empty one,
            // and result may still hold rows read before the failure.
            LogUtil.e("TOWN", "StationUnitDto#findAll:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public ArrayList<StationUnitDto> findByAlongRailCd(String alongRailCd) {
        final ArrayList<StationUnitDto> result = new ArrayList<StationUnitDto>();

        Cursor cursor = null;
        try {
            // The rail code is bound as an argument, and rows come back ordered by stnOrdr rather
            // than stnUnitOrdr as in the other finders.
            String where = SELECTION + " AND alongRailCd = ?";
            cursor = resolver.query(CONTENT_URI, COLUMNS,
                    where,
                    new String[]{alongRailCd},
                    "stnOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnitDto#findByAlongRailCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public ArrayList<StationUnitDto> findByLAreaCode(String lAreaCode) {
        final ArrayList<StationUnitDto> results = new ArrayList<StationUnitDto>();

        Cursor cursor = null;
        try {
            // The filter is on lareaAPI.lAreaUnitCd, not lAreaCd. GROUP BY stnUnitNm travels
            // inside the selection string after the bound condition, so it only takes effect if
            // the provider places the selection last in its WHERE clause; rows that share a name
            // then collapse to one.
            String where = SELECTION + " AND (" + TABLE_NAME_LAREA
                    + ".lAreaUnitCd"
                    + " =? ) GROUP BY stnUnitNm";
            cursor = resolver.query(CONTENT_URI, COLUMNS, where, new String[]{lAreaCode}, "stnUnitOrdr ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnitDto#findByLAreaCodeAndKeyWord:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    public ArrayList<StationUnitDto> findByLAreaCodeAndKeyWord(String lAreaCode, String keyWord) {
        final ArrayList<StationUnitDto> results = new ArrayList<StationUnitDto>();

        Cursor cursor = null;
        try {
            String where = SELECTION + " AND (" + TABLE_NAME_LAREA
                    + ".lAreaUnitCd"
                    + " =? ) AND (hrgnStnUnitNm LIKE ? OR "
                    + "stnUnitNm LIKE ? ) GROUP BY stnUnitNm";
            // keyWord is wrapped in % on both sides and bound twice, once for hrgnStnUnitNm and
            // once for stnUnitNm; for keyWord "ab" both arguments are "%ab%", and any % or _
            // inside keyWord still acts as a LIKE wildcard.
            cursor = resolver.query(CONTENT_URI, COLUMNS, where, new String[]{lAreaCode, "%" + keyWord + "%", "%" + keyWord + "%"}, "stnUnitOrdr ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    results.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnitDto#findByLAreaCodeAndKeyWord:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    public StationUnitDto findByStnUnitCd(String stnUnitCd) {
        Cursor cursor = null;
        StationUnitDto result = null;
        try {
            String where = SELECTION + " AND stnUnitAPI.stnUnitCd = ?";
            cursor = resolver.query(CONTENT_URI, COLUMNS, where, new String[]{stnUnitCd}, "stnUnitOrdr");
            // A null cursor returns null at once; the finally block still runs but has nothing to
            // close.
            if (cursor == null) {
                return result;
            }
            // Each row overwrites result, so with several matches the last one in stnUnitOrdr
            // order is returned, and with no match result stays null.
            while (cursor.moveToNext()) {
                result = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnit#findByStnUnitCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public ArrayList<StationUnitDto> findByStnUnitCdFull(String stnUnitCd, String lareaCd) {
        final ArrayList<StationUnitDto> result = new ArrayList<StationUnitDto>();

        Cursor cursor = null;
        try {
            // The two arguments fill the placeholders in order: stnUnitCd for the first ?, and
            // lareaCd, compared with stnUnitAPI.lAreaCd, for the second.
            String where = SELECTION + " AND stnUnitAPI.stnUnitCd = ?" + " AND " + "stnUnitAPI.lAreaCd = ?";
            cursor = resolver.query(CONTENT_URI, COLUMNS, where,
                    new String[]{stnUnitCd, lareaCd}, "stnUnitOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    StationUnitDto stationUnitDto = createDto(cursor);
                    result.add(stationUnitDto);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnit#findByStnUnitCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public List<StationUnitDto> findByStnUnitCdList(final List<String> stnUnitCds) {
        final List<StationUnitDto> result = new ArrayList<StationUnitDto>();
        // This query goes straight to the database instead of through CONTENT_URI, so it reads
        // stnUnitAPI alone, without the station or area join.
        final SQLiteDatabase db = MasterOpenHelper.getInstance(mContext).getReadableDatabase();

        Cursor cursor = null;
        try {
            final List<String> placeholders = new ArrayList<String>();
            // Keeps the requested order; codes without a match stay null and are skipped
            final Map<String, StationUnitDto> stnUnitMap = new LinkedHashMap<String, StationUnitDto>();
            // Adding one ? per element keeps the placeholder count equal to the argument array
            // built from the same list; a duplicated code adds an extra placeholder but only one
            // map key. For [A, B, C] the clause becomes IN (?,?,?).
            for (String stnUnitCd : stnUnitCds) {
                placeholders.add("?");
                stnUnitMap.put(stnUnitCd, null);
            }
            // DISTINCT drops repeated code-and-name pairs; if one code still comes back with two
            // names, the later row overwrites the earlier one in stnUnitMap.
            cursor = db.rawQuery("SELECT DISTINCT stnUnitCd, stnUnitNm"
                    + " FROM stnUnitAPI"
                    + " WHERE"
                    + " stnUnitCd IN (" + TextUtils.join(",", placeholders) + ")",
                    stnUnitCds.toArray(new String[stnUnitCds.size()]));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String stnUnitCd = BaseDao.getString(cursor, "stnUnitCd");
                    final StationUnitDto stationUnitDto = createStationDto(cursor);
                    stnUnitMap.put(stnUnitCd, stationUnitDto);
                }
            }

            // Walking the map instead of the cursor restores the caller's order: for input [A, B,
            // C] where B has no row, the result is A's dto followed by C's dto.
            for (Map.Entry<String, StationUnitDto> entry : stnUnitMap.entrySet()) {
                if (entry.getValue() != null) {
                    result.add(entry.getValue());
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnit#findByStnUnitCdList:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Builds one stnUnitAPI.stnUnitCd = ? term per element, joined by OR, and binds the list
     * itself as the arguments, so element i fills the i-th placeholder.
     */
    public ArrayList<StationUnitDto> findByStnUnitCd(List<String> stnUnitCd) {
        ArrayList<StationUnitDto> result = new ArrayList<StationUnitDto>();

        StringBuilder where = new StringBuilder();
        int maxLen = stnUnitCd.size();
        for (int i = 0; i < maxLen; i++) {
            if (i > 0) {
                where.append(" OR ");
            }
            where
                    .append("stnUnitAPI.stnUnitCd")
                    .append(" = ")
                    .append("?");
        }
        LogUtil.d("TOWN", "where = " + where);

        Cursor cursor = null;
        try {
            // The parentheses keep the OR chain inside the AND with SELECTION; for two codes the
            // added text is AND (stnUnitAPI.stnUnitCd = ? OR stnUnitAPI.stnUnitCd = ?).
            cursor = resolver.query(CONTENT_URI, COLUMNS, SELECTION + " AND (" + where.toString() + ")",
                    stnUnitCd.toArray(new String[maxLen]), "stnUnitOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnit#findByStnUnitCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Uses the same OR chain as findByStnUnitCd(List), plus the area code as one more argument.
     */
    public ArrayList<StationUnitDto> findByStnUnitCdFull(List<String> stnUnitCd, String lareaCd) {
        final ArrayList<StationUnitDto> result = new ArrayList<StationUnitDto>();

        StringBuilder where = new StringBuilder();
        where.append("(");
        int maxLen = stnUnitCd.size();
        // The array has one slot per code plus one: the codes fill indexes 0 to size-1 and lareaCd
        // fills the last, matching the trailing ? in the selection. For codes [X, Y] and area L,
        // the arguments are [X, Y, L].
        String[] selectionArgs = new String[maxLen + 1];
        for (int i = 0; i < maxLen; i++) {
            if (i > 0) {
                where.append(" OR ");
            }
            where
                    .append("stnUnitAPI.stnUnitCd")
                    .append(" = ")
                    .append("?");
            selectionArgs[i] = stnUnitCd.get(i);
        }
        where.append(")");
        selectionArgs[maxLen] = lareaCd;

        Cursor cursor = null;
        try {
            // The parenthesised OR group keeps the lAreaCd condition applying to every code, not
            // only the last one.
            String selection = SELECTION + " AND " + where.toString() + " AND stnUnitAPI.lAreaCd = ?";
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection,
                    selectionArgs, "stnUnitOrdr");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    result.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "StationUnit#findByStnUnitCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

}
