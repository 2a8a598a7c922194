/*
 * Contract for choosing the next page's config from the current config and the request, where
 * either input may be null and the result may be null.
 */
package net.raldarel.recruit.main.webview.router

import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewConfig

interface IWebViewConfigFactory {

    /**
     * 遷移先の情報を生成する
     * @param nowConfig 現在のConfig
     * @param request 接続しようとしているurl
     */
    fun generate(nowConfig: WebViewConfig?, request: TwnWebResourceRequest?): WebViewConfig?
}
