package net.raldarel.recruit.main.webview.config.indeed

/**
 * The X-mark configs use POP_TO_DETAIL; the BACK-button configs use POP or BROWSER_BACK.
 */
enum class AdnetWebViewLeftButtonAction {
    /** 画面遷移を Pop する */
    POP,
    /** Web History残っていればBackさせる */
    BROWSER_BACK,
    /** 詳細フロー白背景画面まで遡って Pop */
    POP_TO_DETAIL;
}
