package net.raldarel.recruit.main

/**
 * レコメンドなどの求人リストの1件. ログ送信時のリスト内位置を返す.
 */
interface JobListItem {
    /**
     * リスト内の位置（未設定時は-1）
     */
    val recommendListNum: Int
}
