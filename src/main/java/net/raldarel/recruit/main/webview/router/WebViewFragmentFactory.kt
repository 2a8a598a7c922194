/*
 * Chooses which fragment class hosts a config, by the config's type. ROTWNWebViewConfig gets
 * TwnWebViewFragment, MemberWebViewConfig gets MemberWebViewFragment, AdnetWebViewConfig gets
 * IndeedWebViewFragment, and anything else gets null.
 */
package net.raldarel.recruit.main.webview.router

import androidx.fragment.app.Fragment
import net.raldarel.recruit.main.webview.IndeedWebViewFragment
import net.raldarel.recruit.main.webview.MemberWebViewFragment
import net.raldarel.recruit.main.webview.TwnWebViewFragment
import net.raldarel.recruit.main.webview.config.ROTWNWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MemberWebViewConfig

class WebViewFragmentFactory {
    companion object {
        /**
         * The fragment is created with no arguments. nextConfig is used only to pick its class.
         */
        fun createFragment(nextConfig: WebViewConfig): Fragment? {
            // The first matching type wins. A config that is both ROTWNWebViewConfig and
            // MemberWebViewConfig gets TwnWebViewFragment.
            return when {
                nextConfig is ROTWNWebViewConfig -> {
                    TwnWebViewFragment()
                }
                nextConfig is MemberWebViewConfig -> {
                    MemberWebViewFragment()
                }
                nextConfig is AdnetWebViewConfig -> {
                    IndeedWebViewFragment()
                }
                else -> {
                    return null
                }
            }
        }
    }
}
