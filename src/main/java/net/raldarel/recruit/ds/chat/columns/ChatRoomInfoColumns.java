package net.raldarel.recruit.ds.chat.columns;

import android.provider.BaseColumns;

/**
 * チャットルーム情報のカラムクラス
 *
 */
public class ChatRoomInfoColumns implements BaseColumns{

	/**
	 * 部屋ID
	 */
	public static final String ROOM_ID = "roomId";

	/**
	 * トークン
	 */
	public static final String TOKEN = "token";

	/**
	 * メールアドレス
	 */
	public static final String MAIL = "mail";

	/**
	 * 最初のパスワード発行済フラグ
	 */
	public static final String FIRST_PW_FLG = "firstPasswordFlg";

	/**
	 * 未読数
	 */
	public static final String UNREAD_COUNT = "unreadCount";

	/**
	 * 入力中のメッセージ
	 */
	public static final String INPUT_MESSAGE = "inputMessage";

}
