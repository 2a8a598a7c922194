/*
 * Reads employment-form master rows from a content provider into EmployFormDto objects. findAll
 * returns every row in employFrmOrdr order, and findByEmployFrmCd returns the row for one code.
 * Both map rows through createDto and log query failures instead of throwing them.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * 雇用形態のDaoクラスです。
 * 
 */
public class EmployFormDao extends BaseDao<EmployFormDto> {
	
	public static final String TABLE_NAME = "epyFormAPI";
	
	public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);
	
	/**
	 * createDto reads these names from the cursor, so a column added here also needs a line there
	 * to reach the DTO.
	 */
	private static final String[] COLUMNS = {
		 "indexNum"		//  INDEX列 
		,"employFrmCd"	// 雇用形態CD
		,"employFrmNm"	// 雇用形態名
		,"employFrmOrdr"		// 表示順
		,"shainEmployFrmOrdr"	// 社員系雇用形態表示順
		,"employFrmNmHrgn"		// 雇用形態名(かな)
	};
	
	public EmployFormDao(Context context) {
		super(context);
	}

	/**
	 * The cursor must be positioned on a row; every value is read as a string.
	 */
	public EmployFormDto createDto(Cursor cursor) {
		EmployFormDto dto = new EmployFormDto();
		dto.indexNum = getString(cursor, "indexNum");
		dto.employFrmCd = getString(cursor, "employFrmCd");
		dto.employFrmNm = getString(cursor, "employFrmNm");
		dto.employFrmOrdr = getString(cursor, "employFrmOrdr");
		dto.shainEmployFrmOrdr = getString(cursor, "shainEmployFrmOrdr");
		dto.employFrmNmHrgn = getString(cursor, "employFrmNmHrgn");
	 	return dto;
	}

	@Override
	public ArrayList<EmployFormDto> findAll() {

		ArrayList<EmployFormDto> employFormDtoList = new ArrayList<EmployFormDto>();
		Cursor cursor = null;
		
		try {
			cursor = resolver.query(
					  CONTENT_URI
					, COLUMNS
					, null
					, null
					, "employFrmOrdr");
			
			// A null cursor leaves the list empty.
			if (cursor != null){
				while(cursor.moveToNext()) {
					employFormDtoList.add(createDto(cursor));
				}
			}
		} catch (Exception e) {
			LogUtil.e("TOWN", "EmployForm#findAll:", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return employFormDtoList;
	}
	
	
	public EmployFormDto findByEmployFrmCd(String employFrmCd) {
        // Returned as null when the cursor is null, no row matches or the query throws.
        EmployFormDto dto = null;

        Cursor cursor = null;
        
        String selection = "employFrmCd = ?";
        
        String[] selectionArgs = { employFrmCd };
        try {
            cursor = resolver.query(
                      CONTENT_URI
                    , COLUMNS
                    , selection
                    , selectionArgs
                    , "employFrmOrdr");

            if(cursor == null){
               return dto;
            }
            
            // If the code matches several rows, the last one in employFrmOrdr order is kept.
            while (cursor.moveToNext()) {
               dto = createDto(cursor);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", "EmployForm#findByAlongRailCd:", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dto;
    }
	
}
