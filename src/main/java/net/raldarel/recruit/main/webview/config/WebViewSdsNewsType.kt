/*
 * Two-state switch for showing the Sds news button or not.
 */
package net.raldarel.recruit.main.webview.config

/**
 *  Sdsお知らせボタン
 *
 */
enum class WebViewSdsNewsType {
    NONE,
    SHOW
}
