/*
 * Reads and writes chat message rows through the ChatProvider content URI, converting between
 * ChatMessageDto objects and ContentValues or cursor rows. The batch methods insert on
 * ChatProvider's transaction URI, run their deletes and row inserts, and finish by inserting on
 * the commit URI. When an exception reaches this class, they insert on the rollback URI instead.
 * Queries use one fixed column projection and return an empty list rather than null on error.
 * updateReadFlg marks messages read by comparing post dates across every room.
 */
package net.raldarel.recruit.ds.chat.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.ds.chat.columns.ChatMessageColumns;
import net.raldarel.recruit.ds.chat.provider.ChatProvider;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.chat.ChatMessageDto;
import net.raldarel.recruit.util.LogUtil;

public class ChatMessageDao extends BaseDao<ChatMessageDto> {

    private static final String TAG = ChatMessageDao.class.getName();

    public static final String TABLE_NAME = "chat_message";

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jp.co.recruit.raldarel.sqlite.data.provider.ChatProvider." + TABLE_NAME;

    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.ChatProvider/" + TABLE_NAME);
    /**
     * messageId is the primary key, so a second row with the same messageId conflicts with the
     * key. postDate is stored as an integer, and updateReadFlg compares against it.
     */
    public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ("
            + ChatMessageColumns.MESSAGE_ID + " text NOT NULL  PRIMARY KEY ,"
            + ChatMessageColumns.ROOM_ID + " text NOT NULL ,"
            + ChatMessageColumns.MESSAGE+ " text NOT NULL ,"
            + ChatMessageColumns.USER_ID+ " text NOT NULL ,"
            + ChatMessageColumns.POST_DATE+ " integer NOT NULL ,"
            + ChatMessageColumns.READ_FLG+ " text NOT NULL "
            + ")";
    /**
     * Projection used by both queries; it must include every column createDto reads by name.
     */
    private static final String[] COLUMNS = new String[] {
            ChatMessageColumns.MESSAGE_ID,ChatMessageColumns.ROOM_ID,ChatMessageColumns.MESSAGE,
            ChatMessageColumns.USER_ID,ChatMessageColumns.POST_DATE,ChatMessageColumns.READ_FLG
    };

    private static final String WHERE_CODE_ROOM_ID = ChatMessageColumns.ROOM_ID + "=?";

    private static final String SORT_ORDER_DATE_ASC = ChatMessageColumns.POST_DATE + " ASC";

    public ChatMessageDao(Context context) {
        super(context);
    }

    /**
     * 一括登録
     *
     * @param list 一括で登録したい内容
     * @return true:成功 false:失敗
     */
    public boolean bulkInsert(List<ChatMessageDto> list) {
        // CollectionUtils.isEmpty is true for null as well as for an empty list, so neither case
        // opens a transaction.
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        // All DTOs are converted before the transaction starts, so a conversion failure leaves
        // this method without any transaction call.
        List<ContentValues> valuesList = new ArrayList<>();

        for (ChatMessageDto listValues : list) {
            valuesList.add(createContentValues(listValues));
        }

        // トランザクション開始
        resolver.insert(ChatProvider.URI_TRANSACTION, null);

        try {
            // The result of each insert is not inspected; only an exception thrown out of this
            // loop leads to the rollback URI.
            for (ContentValues values : valuesList) {
                // データ登録
                resolver.insert(CONTENT_URI, values);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            // ロールバック
            resolver.insert(ChatProvider.URI_ROLLBACK, null);

            return false;
        }

        // コミット
        resolver.insert(ChatProvider.URI_COMMIT, null);

        return true;
    }

    /**
     * 指定した部屋IDのメッセージを削除してから新しい履歴を登録する<br>
     * 削除と登録をトランザクションを使用して同時処理にする
     * @param roomId 部屋ID
     * @param list チャットメッセージ一覧の内容
     * @return true:成功 false:失敗
     */
    public boolean deleteByRoomIdAndInsert(String roomId, List<ChatMessageDto> list) {

        // トランザクション
        resolver.insert(ChatProvider.URI_TRANSACTION, null);
        // deleteByRoomId returns false when the delete throws or fails. Deleting zero rows still
        // counts as success.
        if (!deleteByRoomId(roomId)) {
            // ロールバック
            resolver.insert(ChatProvider.URI_ROLLBACK, null);
            return false;
        }

        // A null list throws here inside the try and takes the rollback path. An empty list
        // deletes the room's messages and commits, leaving the room with no messages.
        try {
            List<ContentValues> valuesList = new ArrayList<>();
            for (ChatMessageDto listValues : list) {
                valuesList.add(createContentValues(listValues));
            }
            for (ContentValues values : valuesList) {
                resolver.insert(CONTENT_URI, values);
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            // ロールバック
            resolver.insert(ChatProvider.URI_ROLLBACK, null);

            return false;
        }

        // コミット
        resolver.insert(ChatProvider.URI_COMMIT, null);

        return true;
    }

    /**
     * 全件取得
     * @return List<ChatMessageDto>
     */
    @Override
    public ArrayList<ChatMessageDto> findAll() {
        // An error leaves ret empty or partly filled, and the cursor is closed in finally either
        // way.
        ArrayList<ChatMessageDto> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ret.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "findAll" ,e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * 引数で指定したroom idのレコードを取得
     * @param roomId 調べる部屋ID
     * @return room idに対応するレコードのDTO一覧の内容
     */
    public ArrayList<ChatMessageDto> findByRoomId(String roomId) {
        ArrayList<ChatMessageDto> ret = new ArrayList<>();
        // The room id is bound as a selection argument, and rows come back oldest first by
        // postDate.
        String[] strRoomId = new String[] { roomId };
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, WHERE_CODE_ROOM_ID, strRoomId, SORT_ORDER_DATE_ASC);
            if (cursor != null) {
                while(cursor.moveToNext()) {
                    ret.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "findByRoomId" , e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * 指定されたpost_date以前の全てのレコードを既読にする
     * @param sdt 読み込んだ最後のメッセージのtimestamp
     * @return true:成功 false:失敗
     */
    public boolean updateReadFlg(Long sdt) {
        ContentValues values = new ContentValues();
        // 既読にしたい "1"
        values.put(ChatMessageColumns.READ_FLG,  "1");

        try {
            // No room filter is applied, so every message in every room at or before sdt is
            // marked. For sdt 1000, rows at 900 and 1000 get "1", and a row at 1001 is unchanged.
            int updated = resolver.update(CONTENT_URI, values, ChatMessageColumns.POST_DATE + " <= ?", new String[] {String.valueOf(sdt)});
            // true means the update did not fail, even when no rows were updated.
            return updated >= 0;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
        }
        return false;
    }

    /**
     * createContentValues
     * @param dto ChatMessageDto
     * @return ContentValue
     */
    private ContentValues createContentValues(@NonNull ChatMessageDto dto) {
        // Each DTO field is written under its own column name; since the table declares every
        // column NOT NULL, a null field violates that constraint on insert.
        ContentValues values = new ContentValues();
        values.put(ChatMessageColumns.MESSAGE_ID, dto.messageId);
        values.put(ChatMessageColumns.ROOM_ID, dto.roomId);
        values.put(ChatMessageColumns.MESSAGE, dto.message);
        values.put(ChatMessageColumns.USER_ID, dto.userId);
        values.put(ChatMessageColumns.POST_DATE, dto.postDate);
        values.put(ChatMessageColumns.READ_FLG, dto.readFlg);

        return values;
    }

    /**
     * createDto
     * @param cursor Cursor
     * @return ChatMessageDto
     */
    private ChatMessageDto createDto(@NonNull Cursor cursor) {
        ChatMessageDto dto = new ChatMessageDto();

        // Each value is read by column name through the BaseDao helpers, and postDate is read as a
        // long to match its integer column.
        dto.messageId = BaseDao.getString(cursor,ChatMessageColumns.MESSAGE_ID);
        dto.roomId = BaseDao.getString(cursor,ChatMessageColumns.ROOM_ID);
        dto.message = BaseDao.getString(cursor,ChatMessageColumns.MESSAGE);
        dto.userId = BaseDao.getString(cursor,ChatMessageColumns.USER_ID);
        dto.postDate = BaseDao.getLong(cursor,ChatMessageColumns.POST_DATE);
        dto.readFlg = BaseDao.getString(cursor,ChatMessageColumns.READ_FLG);

        return dto;
    }

    /**
     * 引数で指定したroom idのレコードを削除
     * @param roomId 調べる部屋ID
     * @return true:成功 false:失敗
     */
    private boolean deleteByRoomId(String roomId) {
        try {
            // Runs inside the transaction opened by deleteByRoomIdAndInsert; a negative count
            // counts as failure.
            int deleted = resolver.delete(CONTENT_URI, ChatMessageColumns.ROOM_ID + " = ?", new String[]{roomId});
            return deleted >= 0;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
        }
        return false;
    }
}
