/*
 * Picks the config for the screen a WebView navigation should open, using both the current
 * screen's config and the requested URL. Tel and http-link URLs are handled first for every
 * screen. After that, the allowed targets depend on the current config's type, and a URL the
 * current screen may not open yields null. Within each branch the when takes the first true
 * condition, so the order of conditions decides any overlap.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Context
import net.raldarel.recruit.main.webview.config.ExternalBrowserConfig
import net.raldarel.recruit.main.webview.config.HttpLinkWebViewConfig
import net.raldarel.recruit.main.webview.config.KeepListWebViewConfig
import net.raldarel.recruit.main.webview.config.ReSearchWebViewConfig
import net.raldarel.recruit.main.webview.config.SearchWebViewConfig
import net.raldarel.recruit.main.webview.config.SerpsWebViewViewConfig
import net.raldarel.recruit.main.webview.config.TelWebViewConfig
import net.raldarel.recruit.main.webview.config.TopWebViewConfig
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.ViewHistoryWebViewConfig
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.ViewJobForAdnetWebViewConfig
import net.raldarel.recruit.main.webview.url.TwnWebUrl

/**
 * In the code shown, context is used only by isTownWebURL.
 */
class WebViewConfigFactory(val context: Context) : IWebViewConfigFactory {

    /**
     * For example, from the top screen a detail-page URL yields ViewJobWebViewConfig. From a
     * search screen the same URL yields null, because that branch only accepts results pages.
     */
    override fun generate(nowConfig: WebViewConfig?, request: TwnWebResourceRequest?): WebViewConfig? {
        val twnWebUrl = TwnWebUrl(request?.url)
        if (twnWebUrl.isTelLink()) {
            return TelWebViewConfig(request)
        }
        if (twnWebUrl.isHttpLinkPage()) {
            return HttpLinkWebViewConfig(request)
        }
        when (nowConfig) {
            is TopWebViewConfig -> {
                // KeepListWebViewConfig is built without the request, here and in the other
                // branches, so nothing from the keep-list URL is passed into it.
                return when {
                    twnWebUrl.isSerpsPage() -> {
                        SerpsWebViewViewConfig(request)
                    }
                    twnWebUrl.isSimpleSelect() ||
                            twnWebUrl.isRailwaySelectPage() ||
                            twnWebUrl.isJobSelectPage() ||
                            twnWebUrl.isAreaSelectPage() -> {
                        SearchWebViewConfig(request)
                    }
                    twnWebUrl.isDetailPage() ||
                            twnWebUrl.isTelApplyPage() -> {
                        ViewJobWebViewConfig(request)
                    }
                    twnWebUrl.isKeepListPage() -> {
                        KeepListWebViewConfig()
                    }
                    twnWebUrl.isViewJobForAdnetPage() -> {
                        ViewJobForAdnetWebViewConfig(request)
                    }
                    else -> {
                        null
                    }
                }
            }
            is ViewHistoryWebViewConfig -> {
                // From view history, the targets are the same as from the top screen except for
                // results and select pages.
                return when {
                    twnWebUrl.isKeepListPage() -> {
                        KeepListWebViewConfig()
                    }
                    twnWebUrl.isDetailPage() ||
                            twnWebUrl.isTelApplyPage() -> {
                        ViewJobWebViewConfig(request)
                    }
                    twnWebUrl.isViewJobForAdnetPage() -> {
                        ViewJobForAdnetWebViewConfig(request)
                    }
                    else -> {
                        null
                    }
                }
            }
            is KeepListWebViewConfig -> {
                // From the keep list only job views are reachable, so another keep-list URL yields
                // null.
                return when {
                    twnWebUrl.isDetailPage() ||
                            twnWebUrl.isTelApplyPage() -> {
                        ViewJobWebViewConfig(request)
                    }
                    twnWebUrl.isViewJobForAdnetPage() -> {
                        ViewJobForAdnetWebViewConfig(request)
                    }
                    else -> {
                        null
                    }
                }
            }
            is SearchWebViewConfig,
            is ReSearchWebViewConfig -> {
                // Both search configs lead only to a results page.
                return when {
                    twnWebUrl.isSerpsPage() -> {
                        SerpsWebViewViewConfig(request)
                    }
                    else -> {
                        null
                    }
                }
            }
            is SerpsWebViewViewConfig -> {
                // From results, keep-list and job pages are checked first. Select and re-search
                // pages come next and become ReSearchWebViewConfig rather than
                // SearchWebViewConfig. Another results page then builds a new
                // SerpsWebViewViewConfig.
                return when {
                    twnWebUrl.isKeepListPage() -> {
                        KeepListWebViewConfig()
                    }
                    twnWebUrl.isDetailPage() ||
                            twnWebUrl.isTelApplyPage() -> {
                        ViewJobWebViewConfig(request)
                    }
                    twnWebUrl.isViewJobForAdnetPage() -> {
                        ViewJobForAdnetWebViewConfig(request)
                    }
                    twnWebUrl.isReSearchPage() ||
                            twnWebUrl.isSimpleSelect() ||
                            twnWebUrl.isRailwaySelectPage() ||
                            twnWebUrl.isJobSelectPage() ||
                            twnWebUrl.isAreaSelectPage() -> {
                        ReSearchWebViewConfig(request)
                    }
                    twnWebUrl.isSerpsPage() -> {
                        SerpsWebViewViewConfig(request)
                    }
                    // HatJob pages leave the app. This is the only branch in this method that
                    // returns ExternalBrowserConfig.
                    twnWebUrl.isHatJobPage() -> {
                        ExternalBrowserConfig(request)
                    }
                    twnWebUrl.isTownWebURL(context) -> {
                        // This return leaves generate at once with a fresh TopWebViewConfig. Any
                        // other URL of this site ends as null.
                        if (twnWebUrl.isTopPage() || twnWebUrl.isRootPage()) return TopWebViewConfig()
                        else null
                    }
                    else -> {
                        null
                    }
                }
            }
            is ViewJobWebViewConfig -> {
                // A job view can only go to the keep list, or back to the top or root page.
                return when {
                    twnWebUrl.isKeepListPage() -> {
                        KeepListWebViewConfig()
                    }
                    twnWebUrl.isTownWebURL(context) -> {
                        if (twnWebUrl.isTopPage() || twnWebUrl.isRootPage()) return TopWebViewConfig()
                        else null
                    }
                    else -> {
                        null
                    }
                }
            }
            else -> {
                // Any other current config, including null, yields null for every URL that got
                // past the tel and http-link checks.
                return null
            }
        }
    }
}
