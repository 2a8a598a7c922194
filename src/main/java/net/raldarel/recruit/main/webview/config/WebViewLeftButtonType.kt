package net.raldarel.recruit.main.webview.config

/**
 * WebViewのヘッダーの左すみに表示するボタンの種類を指定します。
 *
 */
enum class WebViewLeftButtonType {
    /**
     * なにもなし
     */
    NONE,
    /**
     * 戻るマークのDrawableを指定します
     */
    BACK,
    /**
     *　Xマークのdrawableを指定します
     */
    XMARK
}
