/*
 * Picks the transition kind WebViewRouter should perform by matching the current and next
 * configuration types in one ordered when, where the first matching rule wins. Most early rules
 * look only at the next type, so they win over later pair rules, and anything unmatched, including
 * a null next configuration, falls through to Replace.
 */
package net.raldarel.recruit.main.webview.router

import net.raldarel.recruit.main.webview.config.ExternalBrowserConfig
import net.raldarel.recruit.main.webview.config.HttpLinkWebViewConfig
import net.raldarel.recruit.main.webview.config.KeepListWebViewConfig
import net.raldarel.recruit.main.webview.config.MyJobViewConfig
import net.raldarel.recruit.main.webview.config.OnBoardingLoginWebViewConfig
import net.raldarel.recruit.main.webview.config.OtherWebViewConfig
import net.raldarel.recruit.main.webview.config.ReSearchWebViewConfig
import net.raldarel.recruit.main.webview.config.SearchWebViewConfig
import net.raldarel.recruit.main.webview.config.SerpsWebViewViewConfig
import net.raldarel.recruit.main.webview.config.TelWebViewConfig
import net.raldarel.recruit.main.webview.config.TopWebViewConfig
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.ApplyCompleteWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.IndeedApplyWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.RaldarelGeneralWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.ViewJobForAdnetWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MemberWebViewConfig

/**
 * 画面遷移種別を判定するクラス
 *
 */
class WebViewTransitionFactory {

    /**
     * generate keeps no state; the same pair of configurations always gives the same result.
     */
    companion object {
        /**
         * 現在の遷移元と次の遷移先から画面遷移種別を生成
         */
        fun generate(
            nowConfig: WebViewConfig?,
            nextConfig: WebViewConfig?
        ): TransitionType {
            // Order decides overlaps: a TelWebViewConfig next gives Tel whatever the current
            // configuration is, and two nulls reach the else branch and give Replace.
            return when {
                // 電話
                nextConfig is TelWebViewConfig -> TransitionType.Tel
                // HttpUrlLink
                nextConfig is HttpLinkWebViewConfig -> TransitionType.HttpUrlLink
                nextConfig is KeepListWebViewConfig -> TransitionType.KeepList
                // Search or ReSearch to Serps is a stacking Replace, whereas Serps to Serps,
                // matched further down, stays InsideWebView.
                nowConfig is SearchWebViewConfig && nextConfig is SerpsWebViewViewConfig -> TransitionType.Replace
                nowConfig is ReSearchWebViewConfig && nextConfig is SerpsWebViewViewConfig -> TransitionType.Replace
                // A job detail target gives Detail regardless of where the transition starts.
                nextConfig is ViewJobWebViewConfig -> TransitionType.Detail
                nextConfig is ViewJobForAdnetWebViewConfig -> TransitionType.Detail
                // その他外部ブラウザ
                nextConfig is ExternalBrowserConfig -> TransitionType.ExternalBrowser
                nextConfig is MyJobViewConfig -> TransitionType.MyJob

                // Indeed
                // エントリーフォーム
                nextConfig is IndeedApplyWebViewConfig -> TransitionType.InsideWebView
                // 応募完了
                (nextConfig is ApplyCompleteWebViewConfig) -> TransitionType.InsideWebView
                // 検索結果内の遷移(Webviewを遷移させない)
                nowConfig is SerpsWebViewViewConfig && nextConfig is SerpsWebViewViewConfig -> TransitionType.InsideWebView
                // 詳細画面行動後トップへの自動遷移
                nowConfig is ViewJobForAdnetWebViewConfig && nextConfig is TopWebViewConfig -> TransitionType.Top
                // 詳細画面行動後
                nowConfig is ViewJobForAdnetWebViewConfig -> TransitionType.InsideWebView
                // 詳細から合わせる場合
                nowConfig is ViewJobWebViewConfig && nextConfig is MemberWebViewConfig -> TransitionType.Member
                // Any move from ViewJobForAdnetWebViewConfig not caught earlier is already claimed
                // by its catch-all rule, so these pair rules only ever see a plain
                // ViewJobWebViewConfig current; an Adnet detail moving to Member or Other
                // therefore gives InsideWebView.
                nowConfig is ViewJobWebViewConfig && nextConfig is TopWebViewConfig -> TransitionType.Top
                // Member画面への遷移時もありうる
                nowConfig is MemberWebViewConfig && nextConfig is MemberWebViewConfig -> TransitionType.InsideWebView
                // Topへ合わせる場合
                nowConfig is MemberWebViewConfig && nextConfig is TopWebViewConfig -> TransitionType.Top

                // otherFragment起動する
                nextConfig is OtherWebViewConfig -> TransitionType.Other

                // General pages load inside the existing WebView, because the router's else branch
                // returns false for InsideWebView.
                nextConfig is RaldarelGeneralWebViewConfig -> TransitionType.InsideWebView

                // 自動ログイン用webView
                nextConfig is OnBoardingLoginWebViewConfig -> TransitionType.OnBoardingLogin

                else -> TransitionType.Replace
            }
        }
    }
}
