package net.raldarel.recruit.ds.chat.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.ds.chat.columns.ChatRoomInfoColumns;
import net.raldarel.recruit.ds.master.dao.BaseDao;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * Reads and writes the chat_room_info table through ChatProvider's content URI, using the
 * resolver. One row per chat room, keyed by roomId.
 */
public class ChatRoomInfoDao extends BaseDao<ChatRoomInfoDto> {

    private static final String TAG = ChatRoomInfoDao.class.getName();

    public static final String TABLE_NAME = "chat_room_info";

    public static final Uri CONTENT_URI = Uri.parse("content://jp.co.recruit.raldarel.sqlite.data.provider.ChatProvider/" + TABLE_NAME);

    private static final String[] COLUMNS = new String[] {
            ChatRoomInfoColumns._ID, ChatRoomInfoColumns.ROOM_ID, ChatRoomInfoColumns.FIRST_PW_FLG,
            ChatRoomInfoColumns.UNREAD_COUNT, ChatRoomInfoColumns.TOKEN, ChatRoomInfoColumns.INPUT_MESSAGE,
            ChatRoomInfoColumns.MAIL
    };

    private static final String WHERE_ROOM_ID = ChatRoomInfoColumns.ROOM_ID + "=?";

    /** 該当する部屋がない場合のID */
    private static final int NO_SUCH_ID = -1;

    public ChatRoomInfoDao(Context context) {
        super(context);
    }

    /**
     * 全件取得
     * @return ArrayList<ChatRoomInfoDto>
     */
    @Override
    public ArrayList<ChatRoomInfoDto> findAll() {
        return find(null, null);
    }

    /**
     * 引数で指定したroom idのレコードを取得
     * @param roomId 部屋ID
     * @return 部屋情報、存在しない場合はnull
     */
    public ChatRoomInfoDto findByRoomId(String roomId) {
        ArrayList<ChatRoomInfoDto> list = find(WHERE_ROOM_ID, new String[] { roomId });
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 引数で指定したroom idのレコードを取得
     * @param roomIds 部屋ID一覧
     * @return 部屋情報一覧（空の一覧なら空）
     */
    public ArrayList<ChatRoomInfoDto> findByRoomIds(List<String> roomIds) {
        if (roomIds == null || roomIds.isEmpty()) {
            return new ArrayList<>();
        }
        // "roomId IN (?,?,...)" with one placeholder per id
        StringBuilder selection = new StringBuilder(ChatRoomInfoColumns.ROOM_ID).append(" IN (");
        for (int i = 0; i < roomIds.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");
        return find(selection.toString(), roomIds.toArray(new String[0]));
    }

    /**
     * 部屋の_idを取得（通知IDに使う）
     * @param roomId 部屋ID
     * @return _id、存在しない場合は-1
     */
    public int getId(String roomId) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, new String[] { ChatRoomInfoColumns._ID }, WHERE_ROOM_ID, new String[] { roomId }, null);
            if (cursor != null && cursor.moveToFirst()) {
                return BaseDao.getInt(cursor, ChatRoomInfoColumns._ID);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getId", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return NO_SUCH_ID;
    }

    /**
     * 登録
     * @param dto 部屋情報
     * @return true:成功 false:失敗
     */
    public boolean insert(@NonNull ChatRoomInfoDto dto) {
        ContentValues values = new ContentValues();
        values.put(ChatRoomInfoColumns.ROOM_ID, dto.roomId);
        values.put(ChatRoomInfoColumns.FIRST_PW_FLG, dto.firstPwFlg);
        values.put(ChatRoomInfoColumns.UNREAD_COUNT, dto.unreadCount);
        values.put(ChatRoomInfoColumns.TOKEN, dto.token);
        values.put(ChatRoomInfoColumns.INPUT_MESSAGE, dto.inputMessage);
        values.put(ChatRoomInfoColumns.MAIL, dto.mail);
        try {
            return resolver.insert(CONTENT_URI, values) != null;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
        }
        return false;
    }

    /**
     * 部屋情報が登録済みか
     * @param roomId 部屋ID
     * @return true:登録済み
     */
    public boolean isExistChatRoomInfo(String roomId) {
        return getRowCount(CONTENT_URI, WHERE_ROOM_ID, new String[] { roomId }) > 0;
    }

    /**
     * トークン更新（自動ログイン）
     */
    public boolean updateToken(String roomId, String token) {
        ContentValues values = new ContentValues();
        values.put(ChatRoomInfoColumns.TOKEN, token);
        return update(roomId, values);
    }

    /**
     * トークン削除（ログアウト）
     */
    public boolean updateEmptyToken(String roomId) {
        ContentValues values = new ContentValues();
        values.putNull(ChatRoomInfoColumns.TOKEN);
        return update(roomId, values);
    }

    /**
     * 入力中のメッセージを保存
     */
    public boolean updateInputMessage(String roomId, String inputMessage) {
        ContentValues values = new ContentValues();
        values.put(ChatRoomInfoColumns.INPUT_MESSAGE, inputMessage);
        return update(roomId, values);
    }

    /**
     * 入力中のメッセージを削除
     */
    public boolean updateEmptyInputMessage(String roomId) {
        ContentValues values = new ContentValues();
        values.putNull(ChatRoomInfoColumns.INPUT_MESSAGE);
        return update(roomId, values);
    }

    /**
     * 最初のパスワード発行済にする
     */
    public boolean updatePasswordFlg(String roomId) {
        ContentValues values = new ContentValues();
        values.put(ChatRoomInfoColumns.FIRST_PW_FLG, ChatRoomInfoDto.FIRST_PW_FLG_ON);
        return update(roomId, values);
    }

    /**
     * 未読数を1増やす
     */
    public boolean updateUnread(String roomId) {
        ChatRoomInfoDto dto = findByRoomId(roomId);
        if (dto == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(ChatRoomInfoColumns.UNREAD_COUNT, dto.unreadCount + 1);
        return update(roomId, values);
    }

    /**
     * 未読数をリセット（全て既読）
     */
    public boolean updateUnreadReset(String roomId) {
        ContentValues values = new ContentValues();
        values.put(ChatRoomInfoColumns.UNREAD_COUNT, ChatRoomInfoDto.ALL_READ);
        return update(roomId, values);
    }

    /**
     * room idのレコードを更新
     * @return true:成功 false:失敗
     */
    private boolean update(String roomId, ContentValues values) {
        try {
            return resolver.update(CONTENT_URI, values, WHERE_ROOM_ID, new String[] { roomId }) >= 0;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
        }
        return false;
    }

    private ArrayList<ChatRoomInfoDto> find(String selection, String[] selectionArgs) {
        ArrayList<ChatRoomInfoDto> ret = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = resolver.query(CONTENT_URI, COLUMNS, selection, selectionArgs, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ret.add(createDto(cursor));
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "find", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }

    private ChatRoomInfoDto createDto(@NonNull Cursor cursor) {
        ChatRoomInfoDto dto = new ChatRoomInfoDto();
        dto.roomId = BaseDao.getString(cursor, ChatRoomInfoColumns.ROOM_ID);
        dto.firstPwFlg = BaseDao.getString(cursor, ChatRoomInfoColumns.FIRST_PW_FLG);
        dto.unreadCount = BaseDao.getInt(cursor, ChatRoomInfoColumns.UNREAD_COUNT);
        dto.token = BaseDao.getString(cursor, ChatRoomInfoColumns.TOKEN);
        dto.inputMessage = BaseDao.getString(cursor, ChatRoomInfoColumns.INPUT_MESSAGE);
        dto.mail = BaseDao.getString(cursor, ChatRoomInfoColumns.MAIL);
        return dto;
    }
}
