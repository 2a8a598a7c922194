/*
 * Loads the suggestion table from a content provider as pairs of an input string and a suggestion
 * to offer for it, ordered by id. findAll maps each row through createDto and returns an empty
 * list if the cursor is null or the query fails.
 */
package net.raldarel.recruit.ds.master.dao;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.ExtensionSuggestDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * かんたん検索拡張サジェストマスタ Daoクラスです。
 * 
 */
public class ExtensionSuggestDao extends BaseDao<ExtensionSuggestDto> {
	
	public static final String TABLE_NAME = "EXTENSION_SUGGEST_WORD";
	
	public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.MasterContentProvider/" + TABLE_NAME);
	
	private static final String[] COLUMNS = {
		 "id"		//  INDEX列 
		,"inputWord"	// 入力文字列
		,"suggestWord"	// 拡張サジェスト候補
	};
	
	public ExtensionSuggestDao(Context context) {
		super(context);
	}
	
	/**
     * カーソルの現在行をExtensionSuggestDtoに変換します
     * @param cursor 検索結果のカーソル
     * @return 変換されたExtensionSuggestDto
     * 
     */
	public ExtensionSuggestDto createDto(Cursor cursor) {
		// id is queried for ordering only and is not copied to the DTO.
		ExtensionSuggestDto dto = new ExtensionSuggestDto();
		dto.inputWord = getString(cursor, "inputWord");
		dto.suggestWord = getString(cursor, "suggestWord");
	 	return dto;
	}

	@Override
	public ArrayList<ExtensionSuggestDto> findAll() {

		ArrayList<ExtensionSuggestDto> dtos = new ArrayList<ExtensionSuggestDto>();
		Cursor cursor = null;
		
		try {
			cursor = resolver.query(
					  CONTENT_URI
					, COLUMNS
					, null
					, null
					, "id");
			
			// Guards against a null cursor, so the loop is skipped and an empty list is returned.
			if (cursor != null){
				while(cursor.moveToNext()) {
					dtos.add(createDto(cursor));
				}
			}
		} catch (Exception e) {
			LogUtil.e("TOWN", "ExtensionSuggest#findAll:", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return dtos;
	}
}
