package net.raldarel.recruit.main.webview.config

/**
 * dataLoad 初期化したFragmentのWebViewのデータロード
 *
 */
enum class WebViewLoadTiming {
    /**
     * View生成時にデータを読み込む
     */
    ON_VIEW_CREATED,
    /**
     * WebViewでデータつきロードしたい場合など。TimeStampをつけるのでWebViewの**load(url:String)**が複数回呼び出されるかもしれない
     * onResumeだとWebViewの状態復元(setBundle)したWebViewの**reLoad()**が複数回呼び出されるかもしれない
     */
    ON_RESUME
}
