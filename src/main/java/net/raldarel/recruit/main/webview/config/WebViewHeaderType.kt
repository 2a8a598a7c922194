/*
 * Sealed header choice: none, a logo, or text from a string resource id.
 */
package net.raldarel.recruit.main.webview.config

/**
 * web view header type
 */
sealed class WebViewHeaderType {
    object None: WebViewHeaderType()
    object Logo: WebViewHeaderType()
    data class Text(var headerTitleResId: Int): WebViewHeaderType()
}
