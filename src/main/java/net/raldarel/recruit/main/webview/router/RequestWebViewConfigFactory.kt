/*
 * Declares a single-method contract that turns a possibly null WebView request into the next
 * screen's config, or into null.
 */
package net.raldarel.recruit.main.webview.router

import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewConfig

fun interface RequestWebViewConfigFactory {

    fun generate(request: TwnWebResourceRequest?): WebViewConfig?
}
