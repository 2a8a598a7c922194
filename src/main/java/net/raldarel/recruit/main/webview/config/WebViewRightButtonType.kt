package net.raldarel.recruit.main.webview.config

/**
 * WebViewのヘッダーの右すみに表示するボタンの種類を指定します。
 *
 */
enum class WebViewRightButtonType {
    /**
     * なにもなし
     */
    NONE,
    /**
     * Lエリア更新ボタンを表示します
     */
    LAREA,
    /**
     * 共有ボタンを表示します
     */
    SHARE
}
