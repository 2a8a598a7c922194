package net.raldarel.recruit.ds.chat.columns;

import android.provider.BaseColumns;

/**
 * チャット文言のカラムクラス
 *
 */
public class ChatMessageColumns implements BaseColumns{
	/**
	 * message id<br>
	 * チャットのメッセージ毎に付与されるID<br>
	 */
	public static final String MESSAGE_ID = "messageId";

	/**
	 * 部屋ID
	 */
	public static final String ROOM_ID = "roomId";

	/**
	 * メッセージ
	 */
	public static final String MESSAGE = "message";

	/**
	 * ユーザーID
	 */
	public static final String USER_ID = "userId";

	/**
	 * 投稿日時
	 */
	public static final String POST_DATE = "postDate";

	/**
	 * 既読フラグ
	 */
	public static final String READ_FLG = "readFlg";
}
