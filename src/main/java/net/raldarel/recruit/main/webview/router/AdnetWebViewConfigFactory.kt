/*
 * Chooses the config for the next page a web view should show, from the config of the current page
 * and the URL being requested. generate first branches on the type of the current config, then
 * runs a first-match chain of URL checks, so the order of the branches decides which config wins
 * when several checks hold. A null result means no branch matched the URL.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Context

import net.raldarel.recruit.main.webview.config.ExternalBrowserConfig
import net.raldarel.recruit.main.webview.config.HttpLinkWebViewConfig
import net.raldarel.recruit.main.webview.config.KeepListWebViewConfig
import net.raldarel.recruit.main.webview.config.MyJobViewConfig
import net.raldarel.recruit.main.webview.config.TelWebViewConfig
import net.raldarel.recruit.main.webview.config.TopWebViewConfig
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.ApplyCompleteWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.IndeedApplyWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.RaldarelGeneralWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.ViewJobForAdnetWebViewConfig
import net.raldarel.recruit.main.webview.config.member.ConfirmSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.ConfirmTwnSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.InputAuthKeyWebViewConfig
import net.raldarel.recruit.main.webview.config.member.InputMemberInfoWebViewConfig
import net.raldarel.recruit.main.webview.config.member.LoginWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MailDuplicateErrorWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MemberInfoValidateErrorWebViewConfig
import net.raldarel.recruit.main.webview.config.member.StartRidSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.StartTwnSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.url.TwnWebUrl

/**
 * 求人陳列文言リンク用の設定値ロジック
 */
class AdnetWebViewConfigFactory(val context: Context) : IWebViewConfigFactory {

    /**
     * nowConfig may be null; a null config, like any config type not named below, falls to the
     * last branch, which handles the member and login pages.
     */
    override fun generate(nowConfig: WebViewConfig?, request: TwnWebResourceRequest?): WebViewConfig? {
        val nextUrlAccessor = TwnWebUrl(request?.url)
        return when (nowConfig) {
            is ViewJobForAdnetWebViewConfig -> {
                when {
                    // Detail and tel-apply pages are tested before the Raldarel host checks below,
                    // so they get the detail config rather than the general one.
                    nextUrlAccessor.isDetailPage() || nextUrlAccessor.isTelApplyPage() -> ViewJobWebViewConfig(request)
                    nextUrlAccessor.isTelLink() -> TelWebViewConfig(request)
                    // The http-link branch sits before the keep list, terms and Raldarel checks,
                    // so any URL it accepts never reaches them.
                    nextUrlAccessor.isHttpLinkPage() -> HttpLinkWebViewConfig(request)
                    // The keep list config takes no request, so nothing of the requested URL is
                    // carried into it.
                    nextUrlAccessor.isKeepListPage() -> KeepListWebViewConfig()
                    // Recruit and Indeed terms, policy and help pages are routed to
                    // ExternalBrowserConfig with the request.
                    nextUrlAccessor.isRecruitTerms() ||
                        nextUrlAccessor.isIndeedTerms() ||
                        nextUrlAccessor.isIndeedPolicy() ||
                        nextUrlAccessor.isIndeedHelp() -> ExternalBrowserConfig(request)
                    nextUrlAccessor.isViewJobForAdnetPage() -> ViewJobForAdnetWebViewConfig(request)
                    // Top or root pages must be tested before the plain Raldarel host check on the
                    // next line, which would otherwise catch them.
                    nextUrlAccessor.isTownWebURL(context = context) && (nextUrlAccessor.isTopPage() || nextUrlAccessor.isRootPage()) -> TopWebViewConfig()
                    // Any other Raldarel URL takes the general config, which receives the URI as a
                    // string rather than the request object.
                    nextUrlAccessor.isTownWebURL(context = context) -> RaldarelGeneralWebViewConfig(request?.uri.toString())
                    // Indeed hosts get IndeedApplyWebViewConfig, whose branch below then looks for
                    // the apply-complete page.
                    nextUrlAccessor.isIndeedHost() -> IndeedApplyWebViewConfig(request?.uri.toString())
                    // Only a Reqpon login page passes here; other Reqpon pages, such as member
                    // registration, return null from this state and are matched only in the last
                    // branch.
                    nextUrlAccessor.isReqponHost() && nextUrlAccessor.isLoginPage() -> LoginWebViewConfig(request = request)
                    else -> null
                }
            }
            is RaldarelGeneralWebViewConfig -> {
                // From the general config only Indeed, Adnet job pages and Raldarel URLs continue;
                // anything else returns null.
                when {
                    // Indeed is tested first here, so an Indeed URL never falls to the Raldarel
                    // check below.
                    nextUrlAccessor.isIndeedHost() -> IndeedApplyWebViewConfig(request?.uri.toString())
                    nextUrlAccessor.isViewJobForAdnetPage() -> ViewJobForAdnetWebViewConfig(request)
                    nextUrlAccessor.isTownWebURL(context = context) -> RaldarelGeneralWebViewConfig(request?.uri.toString())
                    else -> null
                }
            }
            is IndeedApplyWebViewConfig -> {
                // This state is reached from the Adnet job page, general and fallback configs when
                // the next URL is on an Indeed host.
                when {
                    // The Adnet job page is tested first, so it wins over the apply-complete and
                    // Raldarel checks below.
                    nextUrlAccessor.isViewJobForAdnetPage() -> ViewJobForAdnetWebViewConfig(request)
                    // 応募完了
                    nextUrlAccessor.isApplyCompletePage() -> ApplyCompleteWebViewConfig(request?.uri.toString())
                    // indeedの規約など->external_browser
                    nextUrlAccessor.isRecruitTerms() ||
                        nextUrlAccessor.isIndeedTerms() ||
                        nextUrlAccessor.isIndeedPolicy() ||
                        nextUrlAccessor.isIndeedHelp() ||
                        nextUrlAccessor.isResumeHost() -> ExternalBrowserConfig(request)
                    // An Indeed URL that matches none of the checks above returns null, since this
                    // state has no Indeed host branch.
                    nextUrlAccessor.isTownWebURL(context = context) -> RaldarelGeneralWebViewConfig(request?.uri.toString())
                    else -> null
                }
            }
            // 応募完了画面
            is ApplyCompleteWebViewConfig -> {
                // Tel and http links are tested before page checks, so such a link never reaches
                // the Raldarel host check.
                when {
                    nextUrlAccessor.isTelLink() -> TelWebViewConfig(request)
                    nextUrlAccessor.isHttpLinkPage() -> HttpLinkWebViewConfig(request)
                    // MyJobViewConfig is used as it stands, with no request, unlike the configs
                    // around it.
                    nextUrlAccessor.isMyJobPage() -> MyJobViewConfig
                    // From the completion page, a detail or tel-apply page opens in the detail
                    // config, as it does from the Adnet job page.
                    nextUrlAccessor.isDetailPage() || nextUrlAccessor.isTelApplyPage() -> ViewJobWebViewConfig(request)
                    nextUrlAccessor.isViewJobForAdnetPage() -> ViewJobForAdnetWebViewConfig(request)
                    nextUrlAccessor.isApplyCompletePage() -> ApplyCompleteWebViewConfig(request?.uri.toString())
                    nextUrlAccessor.isRecruitTerms() ||
                        nextUrlAccessor.isIndeedTerms() ||
                        nextUrlAccessor.isIndeedPolicy() ||
                        nextUrlAccessor.isIndeedHelp() -> ExternalBrowserConfig(request)
                    // Raldarel URLs that are not my-job, detail, terms or apply-complete pages
                    // fall to the general config.
                    nextUrlAccessor.isTownWebURL(context = context) -> RaldarelGeneralWebViewConfig(request?.uri.toString())
                    else -> null
                }
            }
            else -> when {
                // Each Reqpon page check in this chain pairs a page test with isReqponHost, except
                // the member info change, validate error and help checks below, which test the
                // page alone.
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isLoginPage() ->
                    LoginWebViewConfig(request = request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isMemberRegisterPage() ->
                    StartRidSubscriptionWebViewConfig(request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isInputAuthKeyPage() ->
                    InputAuthKeyWebViewConfig(request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isInputMemberInfoPage() ->
                    InputMemberInfoWebViewConfig(request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isConfirmSubscriptionPage() ->
                    ConfirmSubscriptionWebViewConfig(request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isStartTwnSubscriptionPage() ->
                    StartTwnSubscriptionWebViewConfig(request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isConfirmTwnSubscriptionPage() ->
                    ConfirmTwnSubscriptionWebViewConfig(request)
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isMailDuplicateErrorPage() ->
                    MailDuplicateErrorWebViewConfig(request)
                nextUrlAccessor.isReqponMemberInfoChangePage() -> ExternalBrowserConfig(request)
                // The validate error page gets its own config rather than ExternalBrowserConfig,
                // unlike the member info change page just above.
                nextUrlAccessor.isMemberInfoValidateErrorPage() ->
                    MemberInfoValidateErrorWebViewConfig(request)
                // Password change, help, incomplete login and remind pages all go to
                // ExternalBrowserConfig.
                nextUrlAccessor.isReqponHost() && nextUrlAccessor.isMemberPasswordChangePage() -> ExternalBrowserConfig(request)
                nextUrlAccessor.isReqponHelpPage() -> ExternalBrowserConfig(request)
                nextUrlAccessor.isReqponHost() && (nextUrlAccessor.isMemberInCompLoginPage() || nextUrlAccessor.isMemberRemindPage()) -> ExternalBrowserConfig(request)
                // Only the Raldarel top or root page continues here; other Raldarel URLs return
                // null from this state.
                nextUrlAccessor.isTownWebURL(context = context) && (nextUrlAccessor.isTopPage() || nextUrlAccessor.isRootPage()) -> TopWebViewConfig()
                // Adnet job pages and Indeed hosts are tested after all Reqpon checks, so a URL
                // matching both a Reqpon page and one of these gets the Reqpon config.
                nextUrlAccessor.isViewJobForAdnetPage() -> ViewJobForAdnetWebViewConfig(request)
                nextUrlAccessor.isIndeedHost() -> IndeedApplyWebViewConfig(request?.uri.toString())
                // Resume host URLs go to ExternalBrowserConfig here, as they do from the Indeed
                // apply state.
                nextUrlAccessor.isResumeHost() -> ExternalBrowserConfig(request)
                else -> null
            }
        }
    }
}
