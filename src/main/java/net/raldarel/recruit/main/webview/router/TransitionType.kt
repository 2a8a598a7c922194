/*
 * Lists fourteen kinds of screen transition that callers can switch on.
 */
package net.raldarel.recruit.main.webview.router

enum class TransitionType {
    KeepList,
    MyJob,
    Replace,
    NoStack,
    Detail,
    Tel,
    HttpUrlLink,
    Apply,
    ExternalBrowser,
    InsideWebView,
    Member,
    Top,
    Other,
    OnBoardingLogin
}
