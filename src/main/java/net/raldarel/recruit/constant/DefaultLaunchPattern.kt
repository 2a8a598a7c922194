package net.raldarel.recruit.constant

/**
 * Topをページ遷移の起点とした際の初期pageの種類
 */
enum class DefaultLaunchPattern {
    /**
     * 履歴の復活
     */
    HISTORY_REVISIT,

    /**
     * 直前画面の復活
     */
    LAST_SCREEN_RESTORE,
}
