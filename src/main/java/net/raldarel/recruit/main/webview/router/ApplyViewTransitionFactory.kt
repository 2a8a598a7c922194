/*
 * Picks the transition type for an apply config; generate returns TransitionType.Apply whatever
 * configs it is given.
 */
package net.raldarel.recruit.main.webview.router

import net.raldarel.recruit.main.webview.config.WebViewConfig

/**
 * 引数のWebViewConfigを生成する遷移種別を取得する
 */
class ApplyViewTransitionFactory {
    companion object {
        fun generate(nowConfig: WebViewConfig, nextConfig: ApplyViewConfig): TransitionType {
            return TransitionType.Apply
        }
    }
}
