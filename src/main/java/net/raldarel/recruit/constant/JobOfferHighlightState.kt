package net.raldarel.recruit.constant

/**
 * 「大吉」ハイライト表示の状態を表すEnum定義
 */
enum class JobOfferHighlightState {
    /**
     * EXCLUDE is a third state, distinct from OFF, so this is not a boolean.
     */
    ON, // オン
    OFF,// オフ
    EXCLUDE// 除外
}
