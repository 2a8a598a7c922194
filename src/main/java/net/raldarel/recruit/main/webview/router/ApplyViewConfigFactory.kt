/*
 * Builds an ApplyViewConfig from the ids found in a requested URL.
 */
package net.raldarel.recruit.main.webview.router

import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.url.TwnWebUrl

/**
 * 応募URLの設定値を生成するためのファクトリー
 */
class ApplyViewConfigFactory {
    fun generate(nowConfig: WebViewConfig, request: TwnWebResourceRequest?): ApplyViewConfig? {
        val nextUrlAccessor = TwnWebUrl(request?.uri)
        // A URL with no rqmtId gives null, while a missing tracking key still gives a config with
        // a null key.
        val rqmtId = nextUrlAccessor.extractRqmtId() ?: return null
        val viewJobTrackingKey = nextUrlAccessor.extractViewJobTrackingKey()
        return ApplyViewConfig(rqmtId, viewJobTrackingKey)
    }
}
