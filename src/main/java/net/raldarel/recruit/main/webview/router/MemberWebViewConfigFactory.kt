/*
 * Maps a member-area WebView request URL to the config for the next screen, or to null when no
 * rule matches. The checks run in a fixed order and the first match returns. Tel and http-link
 * URLs come first, then login, registration and subscription pages on the Reqpon host, then
 * unsubscription and member-info pages, the top page, and last the pages sent to the external
 * browser. Some page tests sit inside an isReqponHost block, so those tests only count on that
 * host.
 */
package net.raldarel.recruit.main.webview.router

import android.content.Context
import net.raldarel.recruit.main.webview.config.ExternalBrowserConfig
import net.raldarel.recruit.main.webview.config.HttpLinkWebViewConfig
import net.raldarel.recruit.main.webview.config.OtherWebViewConfig
import net.raldarel.recruit.main.webview.config.TelWebViewConfig
import net.raldarel.recruit.main.webview.config.TopWebViewConfig
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.member.CompleteTwnUnsubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.ConfirmSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.ConfirmTwnSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.ConfirmTwnUnsubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.InputAuthKeyWebViewConfig
import net.raldarel.recruit.main.webview.config.member.InputMemberInfoWebViewConfig
import net.raldarel.recruit.main.webview.config.member.LoginWebViewConfig
import net.raldarel.recruit.main.webview.config.member.LogoutWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MailDuplicateErrorWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MemberInfoValidateErrorWebViewConfig
import net.raldarel.recruit.main.webview.config.member.MemberInfoWebViewConfig
import net.raldarel.recruit.main.webview.config.member.StartRidSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.StartTwnSubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.config.member.StartTwnUnsubscriptionWebViewConfig
import net.raldarel.recruit.main.webview.url.TwnWebUrl

/**
 * In the code shown, context is used only by isTownWebURL.
 */
class MemberWebViewConfigFactory(val context: Context): RequestWebViewConfigFactory {
    override fun generate(request: TwnWebResourceRequest?): WebViewConfig? {
        // A null request gives a TwnWebUrl built from a null url, and every check below runs
        // against it.
        val twnWebUrl = TwnWebUrl(request?.url)
        if (twnWebUrl.isTelLink()) {
            return TelWebViewConfig(request)
        }
        if (twnWebUrl.isHttpLinkPage()) {
            return HttpLinkWebViewConfig(request)
        }
        // Only Reqpon-host URLs reach the login and subscription checks. The same path on any
        // other host falls through to the later rules.
        if (twnWebUrl.isReqponHost()) {
            if (twnWebUrl.isLoginPage()) {
                return LoginWebViewConfig(request)
            }
            if (twnWebUrl.isMemberRegisterPage()) {
                return StartRidSubscriptionWebViewConfig(request)
            }
            if (twnWebUrl.isInputAuthKeyPage()) {
                return InputAuthKeyWebViewConfig(request)
            }
            if (twnWebUrl.isInputMemberInfoPage()) {
                return InputMemberInfoWebViewConfig(request)
            }
            if (twnWebUrl.isConfirmSubscriptionPage()) {
                return ConfirmSubscriptionWebViewConfig(request)
            }
            if (twnWebUrl.isStartTwnSubscriptionPage()) {
                return StartTwnSubscriptionWebViewConfig(request)
            }
            if (twnWebUrl.isConfirmTwnSubscriptionPage()) {
                return ConfirmTwnSubscriptionWebViewConfig(request)
            }
        }
        // The unsubscription steps and the member-info page have no host check. They are also
        // tested before the top-page rule, so they match on any host.
        if (twnWebUrl.isStartTwnUnsubscriptionPage()) {
            return StartTwnUnsubscriptionWebViewConfig(request)
        }
        if (twnWebUrl.isConfirmTwnUnsubscriptionPage()) {
            return ConfirmTwnUnsubscriptionWebViewConfig(request)
        }
        if (twnWebUrl.isCompleteTwnUnsubscriptionPage()) {
            return CompleteTwnUnsubscriptionWebViewConfig(request)
        }
        if (twnWebUrl.isReqponHost()) {
            if (twnWebUrl.isLogoutPage()) {
                return LogoutWebViewConfig(request)
            }
        }
        if (twnWebUrl.isMemberInfo()) {
            return MemberInfoWebViewConfig(request)
        }

        // トップ画面
        if (twnWebUrl.isTownWebURL(context)) {
            // The top page and the root page both return a fresh TopWebViewConfig built without
            // the request. Any other URL of this site goes on to the checks below.
            if (twnWebUrl.isTopPage() || twnWebUrl.isRootPage()) return TopWebViewConfig()
        }
        if (twnWebUrl.isMemberInfoValidateErrorPage()) {
            return MemberInfoValidateErrorWebViewConfig(request)
        }
        if (twnWebUrl.isReqponHost()) {
            if (twnWebUrl.isMailDuplicateErrorPage()) {
                return MailDuplicateErrorWebViewConfig(request)
            }
            // Incomplete-login and remind pages leave the app through ExternalBrowserConfig. Help,
            // member-info change and password change pages do the same below.
            if (twnWebUrl.isMemberInCompLoginPage() || twnWebUrl.isMemberRemindPage()) {
                return ExternalBrowserConfig(request)
            }
        }
        if (twnWebUrl.isReqponHelpPage()) {
            return ExternalBrowserConfig(request)
        }
        // This is the only rule that yields OtherWebViewConfig, and it is built without the
        // request.
        if (twnWebUrl.isMyPage()) {
            return OtherWebViewConfig()
        }
        if (twnWebUrl.isReqponMemberInfoChangePage()) {
            return ExternalBrowserConfig(request)
        }
        if (twnWebUrl.isReqponHost()) {
            if (twnWebUrl.isMemberPasswordChangePage()) {
                return ExternalBrowserConfig(request)
            }
        }
        // Any resume-host URL goes to the external browser whatever its path. Because it is
        // checked last, it only catches URLs that no earlier rule matched.
        if (twnWebUrl.isResumeHost()) {
            return ExternalBrowserConfig(request)
        }
        return null
    }
}
