/*
 * Reads rail-line master rows from a content provider. Each row pairs a line from alongRailAPI
 * with a line group from alongRailUnitAPI, linked through alongRailUnitSrpAPI. Every query sends
 * the same column list with the join conditions in its selection, and createDto turns each row
 * into an AlongRailDto. A line is paired with each group it belongs to, so one line code can yield
 * several rows. Query failures are logged and become an empty list or null instead of an
 * exception.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.AlongRailDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * 沿線のDaoクラスです。
 * 
 */
public class AlongRailDao extends BaseDao<AlongRailDto>{
	
	public static final String TABLE_NAME = "alongRailAPI";

    public static final String TABLE_NAME_ALONG_RAIL_UNIT = "alongRailUnitAPI";
    public static final String TABLE_NAME_ALONG_RAIL_UNIT_SRP = "alongRailUnitSrpAPI";
	
	public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);
	
	/**
	 * Join conditions only, with no filter, so every line-group pairing comes back.
	 */
	private static final String SELECTION = TABLE_NAME + ".alongRailCd=" + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailCd AND " + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailUnitCd=" + TABLE_NAME_ALONG_RAIL_UNIT + ".alongRailUnitCd";
	
    /**
     * The two code columns are table-qualified because each name exists in two of the joined
     * tables; the other names are left bare.
     */
    private static final String[] COLUMNS = {
		 TABLE_NAME + ".alongRailCd"
	    ,"alongRailNm"
	    ,"alongRailOrdr"
	    ,TABLE_NAME_ALONG_RAIL_UNIT + ".alongRailUnitCd"
	    ,"alongRailUnitNm"
	    ,"alongRailUnitOrdr"
	    ,"lAreaCd"
	};

	public AlongRailDao(Context mContext) {
		super(mContext);
	}
	
	/**
	 * Copies the cursor's current row into a new DTO by column name; the cursor must already be
	 * positioned on a row.
	 */
	public AlongRailDto createDto(Cursor cursor) {
	    AlongRailDto dto = new AlongRailDto();
	    //alongRailCd
	    dto.alongRailCd = getString(cursor, "alongRailCd");
	    //alongRailNm
	    dto.alongRailNm = getString(cursor, "alongRailNm");
	    //alongRailOrdr
	    dto.alongRailOrdr = getString(cursor, "alongRailOrdr");
	    //alongRailUnitCd
	    dto.alongRailUnitCd = getString(cursor, "alongRailUnitCd");
	    //alongRailUnitNm
	    dto.alongRailUnitNm = getString(cursor, "alongRailUnitNm");
	    //alongRailUnitOrdr
	    dto.alongRailUnitOrdr = getString(cursor, "alongRailUnitOrdr");
	    //lAreaCd
	    dto.lAreaCd = getString(cursor, "lAreaCd");
	    
        return dto;
	}

	@Override
	public ArrayList<AlongRailDto> findAll() {

		ArrayList<AlongRailDto> alongRailDtoList = new ArrayList<AlongRailDto>();
		Cursor cursor = null;
		
		// Any exception, including one from a null cursor, ends the loop early, and the rows read
		// so far are still returned.
		try {
      //alongRailUnit昇順、alongRail昇順に取得
			cursor = resolver.query(
					  CONTENT_URI
					, COLUMNS
					, SELECTION
					, null
					, "alongRailUnitOrdr" + "," + "alongRailOrdr");
			
			while(cursor.moveToNext()) {
                alongRailDtoList.add(createDto(cursor));
			}
		} catch (Exception e) {
			LogUtil.e("TOWN", "AlongRail#findAll:", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return alongRailDtoList;
	}
	
	
	/**
	 *  沿線名を検索します。<br>
	 *  alongRailCd(沿線CD) を条件にして検索を行います。
	 *	
	 *	@param alongRailCd 沿線CD
	 *	@return AlongRailDto
	 */
	public AlongRailDto findByAlongRailCd(String alongRailCd) {
        // Stays null when no row matches or the query fails.
        AlongRailDto dto = null;

        Cursor cursor = null;
        // The same joins as SELECTION, narrowed to one line code that is bound as the only
        // argument.
        String sql = TABLE_NAME + ".alongRailCd=" + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailCd AND " 
                    + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailUnitCd=" + TABLE_NAME_ALONG_RAIL_UNIT + ".alongRailUnitCd AND " 
                        + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailCd = ?";
        
        String[] args = { alongRailCd };
        try {
            cursor = resolver.query(
                      CONTENT_URI
                    , COLUMNS
                    , sql
                    , args
                    , "alongRailOrdr");
            // Keeps only the last row. A line in several groups yields one row per group, so the
            // group fields come from the last of those rows in alongRailOrdr order.
            while (cursor.moveToNext()) {
               dto = createDto(cursor);
            }
            
        } catch (Exception e) {
            LogUtil.e("TOWN", "AlongRail#findByAlongRailCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dto;
    }
	
    /**
     *  沿線名を検索します。<br>
     *  LAreaCd(県コード) を条件にして検索を行います。
     *	
     * @param lAreaCd 県コード.
     * @return ArrayList<AlongRailDto> 
     */
    public ArrayList<AlongRailDto> findByLAreaCd(String lAreaCd)  {
        ArrayList<AlongRailDto> alongRailDtos = new ArrayList<AlongRailDto>();
        Cursor cursor = null;
        // lAreaCd is left unqualified, so it must be a column name that appears in only one of the
        // joined tables.
        String sql = TABLE_NAME + ".alongRailCd=" + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailCd AND " 
                    + TABLE_NAME_ALONG_RAIL_UNIT_SRP + ".alongRailUnitCd=" + TABLE_NAME_ALONG_RAIL_UNIT + ".alongRailUnitCd AND " 
                        + "lAreaCd = ?";

        String[] args = { lAreaCd };
        try {
        	// Sorts by group display order first, then by group code so that groups with equal
        	// order stay apart, then by line order within each group.
        	String orderBySql = "alongRailUnitOrdr"
            				+ ", " + TABLE_NAME_ALONG_RAIL_UNIT + ".alongRailUnitCd"
            				+ ", " + "alongRailOrdr";
            cursor = resolver.query(
                      CONTENT_URI
                    , COLUMNS
                    , sql
                    , args
                    , orderBySql);
            
            while (cursor.moveToNext()) {
                alongRailDtos.add(createDto(cursor));
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "AlongRail#findByAlongRailCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return alongRailDtos;
    }
}
