/*
 * Reads prefecture master rows from a content provider into LargeAreaDto objects, with lookups by
 * prefecture code, by region code and by name. Each query sends the same column list, and
 * createDto maps a row by indexing that list, so the array order and the field assignments must
 * stay aligned. Failures are logged and yield null or an empty list.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.util.LogUtil;

public class LargeAreaDao extends BaseDao<LargeAreaDto>{
	
	public static final String TABLE_NAME = "lareaAPI";
	
	public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);
	
	private static final String[] COLUMNS = {
		 "lAreaCd"		// 県コード
		,"lAreaNm"		// 県名
		,"lAreaUnitCd"	// 地方コード
		,"lAreaEngNm"	// 県名のアルファベット
		,"shainTopDispF"// 社員系TOP表示フラグ
		,"lAreaOrdr"	// 表示順
		,"lwrRankAreaAbbrF"	// 下位層地域略称フラグ
		,"hrgnLAreaNm"		// 県名(かな)
	};
	
	private static final String WHERE_CODE = "lAreaCd=?";
	private static final String WHERE_BY_UNIT_CODE = "lAreaUnitCd=?";
	
	/**
	 * Used by findAll and both code lookups; rows that share a region code get no further ordering
	 * here.
	 */
	private static final String SORT_ORDER = "lAreaUnitCd ASC";
	
	public LargeAreaDao(Context context) {
		super(context);
	}


    /**
     * カーソルの現在行をLargeAreaDtoに変換します
     * @param cursor 検索結果のカーソル
     * @return 変換されたLargeAreaDto
     *
     */
	public LargeAreaDto createDto(Cursor cursor) {
		// COLUMNS[0] to COLUMNS[7] map in array order, so COLUMNS[4], for example, is
		// shainTopDispF. Reordering the array without changing this method would assign values to
		// the wrong fields.
		LargeAreaDto dto = new LargeAreaDto();
		dto.lAreaCd 			= getString(cursor, COLUMNS[0]);
	    dto.lAreaNm 			= getString(cursor, COLUMNS[1]);
	    dto.lAreaUnitCd 		= getString(cursor, COLUMNS[2]);
	    dto.lAreaEngNm 			= getString(cursor, COLUMNS[3]);
	    dto.shainTopDispF 		= getString(cursor, COLUMNS[4]);
	    dto.lAreaOrdr 			= getString(cursor, COLUMNS[5]);
	    dto.lwrRankAreaAbbrF 	= getString(cursor, COLUMNS[6]);
	    dto.hrgnLAreaNm 		= getString(cursor, COLUMNS[7]);
	    return dto;
	}

	@Override
	public ArrayList<LargeAreaDto> findAll() {
		
		ArrayList<LargeAreaDto> lAreaList = new ArrayList<LargeAreaDto>();
		Cursor cursor = null;
		
		try{
			cursor = resolver.query(
					  CONTENT_URI
					, COLUMNS
					, null
					, null
					, SORT_ORDER);
			
			while(cursor.moveToNext()){
                lAreaList.add(createDto(cursor));
			}
		}catch(Exception e){
			LogUtil.e("TOWN", "LargeArea#findAll:", e);
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return lAreaList;
	}
	
	/**
	 *	LAreaCd(県CD)で取得します。
	 *
	 *	@param lAreaCd 県CD
	 *	
	 *	@return LargeAreaDto クエリ結果
	 *	
	 */
	public LargeAreaDto findByLAreaCd(String lAreaCd){
		// Null when nothing matches or the query fails; with several matches, the last row read is
		// kept.
		LargeAreaDto dto = null;
		
		String[] args = {lAreaCd};
		
		Cursor cursor = null;
		
		try{
			cursor = resolver.query(CONTENT_URI, COLUMNS, WHERE_CODE, args, SORT_ORDER);
			
			while(cursor.moveToNext()){
               dto = createDto(cursor);
			}
		}catch(Exception e){
			LogUtil.e("TOWN", "LargeArea#findByCode:", e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return dto;
	}
	
	/**
	 * LAreaUnitCdで検索をかけます。
	 */
	public ArrayList<LargeAreaDto> findByLAreaUnitCd(String lAreaUnitCd){
		String[] args = {lAreaUnitCd};
		// Empty list when the region has no prefectures or the query fails.
		ArrayList<LargeAreaDto> lAreaDtoList = new ArrayList<LargeAreaDto>();
		Cursor cursor = null;
		
		try{
			cursor = resolver.query(CONTENT_URI, COLUMNS, WHERE_BY_UNIT_CODE, args, SORT_ORDER);
			
			while(cursor.moveToNext()){
                lAreaDtoList.add(createDto(cursor));
			}
		}catch(Exception e){
			LogUtil.e("TOWN", "LargeArea#findByLAreaUnitCode:", e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return lAreaDtoList;
	}
	
	/**
	 * 県名(完全一致・部分一致)から都道府県を検索します。
	 */
	public LargeAreaDto findBySearchWord(String searchWord){
		// Null when no name contains the word or the query fails.
		LargeAreaDto dto = null;
		Cursor cursor = null;
		try{
			String where = "lAreaNm = ? or hrgnLAreaNm = ? "
					+ " or lAreaNm like ? or hrgnLAreaNm like ? ";
			// Both names are tested for equality and, through LIKE with % on each side, for
			// containing the word. For example, "X" binds X, X, %X% and %X%.
			String[] args = {searchWord, searchWord, "%" + searchWord + "%", "%" + searchWord + "%"};
			cursor = resolver.query(CONTENT_URI, COLUMNS, where, args, "lAreaOrdr");
			// Rows are sorted by lAreaOrdr. The first exact match is returned; when there is none,
			// the partial match with the highest display order is returned.
			while(cursor.moveToNext()){
               dto = createDto(cursor);
               // Exact matches are checked again in Java because the SQL result does not show
               // which condition a row met.
               if(searchWord.equals(dto.lAreaNm) || searchWord.equals(dto.hrgnLAreaNm)){
                   break;
               }
			}
		}catch(Exception e){
			LogUtil.e("TOWN", "LargeArea#findByCode:", e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return dto;
	}
}
