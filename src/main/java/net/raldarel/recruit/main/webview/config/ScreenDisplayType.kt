package net.raldarel.recruit.main.webview.config

/**
 * 画面表示時のアニメーション種別
 */
enum class ScreenDisplayType {
    /**
     * アニメーションなし
     */
    NO_ANIMATION,

    /**
     * フェードイン
     */
    FADE_IN,
}
