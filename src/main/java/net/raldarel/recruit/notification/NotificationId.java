/*
 * Enumerates the fixed integer IDs that the notification code uses both as notification IDs and as
 * pending-intent request codes.
 */
package net.raldarel.recruit.notification;

/**
 * 定義ID.
 */
public enum NotificationId {
    /**
     * PUSH(案件着信通知)受信.
     */
    PUSH_ACTION_NOTICE(0),
    /**
     * PUSH(案件着信通知)非同期版呼び出しの場合.
     */
    KEEP_PUSH_SERVICE(1),

    /**
     * プッシュ(新着情報)受信.
     */
    PUSH_INFORMATION_NEW_JOB(6),

    /**
     * プッシュ(絞込み中の条件に合った求人の掲載終了日がリマインダー日付設定で選択された日数になった.)受信.
     */
    PUSH_REMINDER_PUBLISHMENT_END(7),

    /**
     * PUSH(強制ログアウト)受信.
     */
    PUSH_FIRST_EXIT(8)
    ;

    /**
     * 通知のID.
     */
    public final int id;
    /**
     * Each constant stores its own code, and the codes 0, 1, 6, 7 and 8 are all distinct, so no
     * two kinds share an ID.
     */
    NotificationId(int id) {
        this.id = id;
    }
}
