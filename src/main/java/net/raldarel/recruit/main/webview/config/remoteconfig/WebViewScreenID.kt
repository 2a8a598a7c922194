/*
 * Names each WebView screen with a string ID and, for every screen, builds the default list of
 * DomControl edits used to trim that page for display in the app. WebAppInfo.getDomList reads its
 * parentDomList first and calls defaultList only when that map has no entry for the screen, so the
 * lists here apply only when nothing else was stored for the screen. The edits cover hiding or
 * removing elements by tag or class name, stripping a class from elements, and adding a bottom
 * padding style. defaultList is a lambda rather than a stored list, so every call runs the when
 * again and returns a freshly built list. The lambda keeps no state between calls.
 */
package net.raldarel.recruit.main.webview.config.remoteconfig

import net.raldarel.recruit.main.webview.config.DomControl

/**
 * WebView上の画面と画面IDの関連付けを表す列挙型です。
 *
 * @property screenID 画面のIDを表す
 */
enum class WebViewScreenID(val screenID: String) {
    // キープ
    KEEP_LIST_WEBVIEW("KEEP_LIST_WEBVIEW"),

    // マイページ
    MY_PAGE_WEBVIEW("MY_PAGE_WEBVIEW"),

    // 再検索画面
    RE_SEARCH_WEBVIEW("RE_SEARCH_WEBVIEW"),

    // 検索画面
    SEARCH_WEBVIEW("SEARCH_WEBVIEW"),

    // 検索結果一覧画面
    SERPS_WEBVIEW("SERPS_WEBVIEW"),

    // トップページ
    TOP_WEBVIEW("TOP_WEBVIEW"),

    // 求人詳細画面(本体サイト)
    VIEW_JOB_WEBVIEW("VIEW_JOB_WEBVIEW"),

    // 求人詳細画面(広告配信サイト)
    VIEW_JOB_FOR_ADNET_WEBVIEW("VIEW_JOB_FOR_ADNET_WEBVIEW"),

    // 応募完了の求人詳細画面
    APPLY_COMPLETE_WEBVIEW("APPLY_COMPLETE_WEBVIEW"),

    // その他 Townwork内画面全般に紐づくID
    RALDAREL_GENERAL_WEBVIEW("RALDAREL_GENERAL_WEBVIEW"),

    // 会員情報画面（RID）
    MEMBER_INFO_WEBVIEW("MEMBER_INFO_WEBVIEW"),

    // ログインページ
    LOGIN_WEBVIEW("LOGIN_WEBVIEW"),

    // RID会員登録開始画面
    START_RID_SUBSCRIPTION_WEBVIEW("START_RID_SUBSCRIPTION_WEBVIEW"),

    // 認証キー入力画面
    INPUT_AUTH_KEY_WEBVIEW("INPUT_AUTH_KEY_WEBVIEW"),

    // 会員基本情報入力画面
    INPUT_MEMBER_INFO_WEBVIEW("INPUT_MEMBER_INFO_WEBVIEW"),

    // 会員登録確認画面
    CONFIRM_SUBSCRIPTION_WEBVIEW("CONFIRM_SUBSCRIPTION_WEBVIEW"),

    // TWN会員登録開始画面
    START_TWN_SUBSCRIPTION_WEBVIEW("START_TWN_SUBSCRIPTION_WEBVIEW"),

    // TWN会員登録確認画面
    CONFIRM_TWN_SUBSCRIPTION_WEBVIEW("CONFIRM_TWN_SUBSCRIPTION_WEBVIEW"),

    // TWN会員退会開始画面
    START_TWN_UNSUBSCRIPTION_WEBVIEW("START_TWN_UNSUBSCRIPTION_WEBVIEW"),

    // TWN会員退会確認画面
    CONFIRM_TWN_UNSUBSCRIPTION_WEBVIEW("CONFIRM_TWN_UNSUBSCRIPTION_WEBVIEW"),

    // TWN会員退会完了画面
    COMPLETE_TWN_UNSUBSCRIPTION_WEBVIEW("COMPLETE_TWN_UNSUBSCRIPTION_WEBVIEW"),

    // ログアウト
    LOGOUT_WEBVIEW("LOGOUT_WEBVIEW"),

    // メール重複エラー画面（RID）
    MAIL_DUPLICATE_ERROR_WEBVIEW("MAIL_DUPLICATE_ERROR_WEBVIEW"),

    // 会員情報検証エラー画面
    MEMBER_INFO_VALIDATE_ERROR_WEBVIEW("MEMBER_INFO_VALIDATE_ERROR_WEBIVEW"),

    /**
     * The semicolon closes the constant list; Kotlin needs it because the enum declares a member
     * after its constants. defaultList is initialised per constant, and the `this` inside its
     * lambda is that constant. The when below has no else branch and yields a value, so it must
     * cover every constant. A new constant without a branch here stops the build. That keeps the
     * fallback in WebAppInfo.getDomList defined for every screen.
     */
    ;

    /**
     * 各画面のデフォルトDOMコントロールリストを取得します。
     *
     * 参照: [DomControl] - DOM要素操作を定義するクラス群
     *
     * @return 各画面に対応するデフォルトのDOMコントロールリスト
     */
    val defaultList: () -> List<DomControl> = {
        when (this) {
            // The list opens with the four entries most screens share: hide the header tag, remove
            // the footer tag, and the two RemoveElementIfExistsByClassName entries. Those two take
            // "error-wrap" together with a second class, "boxlayout" or "to-satop-wrap". After the
            // shared entries come the banner and history-button removals for this screen. The list
            // ends with a 30px paddingBottom on "pageid-keep-lst-sp". "paddingBottom" is written
            // in the camelCase form of a DOM style property name, not as the CSS "padding-bottom".
            KEEP_LIST_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // ScrollAppバナーを削除
                    DomControl.RemoveElementByClassName("TM-scrollAppBanner"),
                    // HeaderAppバナーを削除
                    DomControl.RemoveElementByClassName("TM-headerAppBanner"),
                    // 閲覧履歴ボタンを削除
                    DomControl.RemoveElementByClassName("btn-read-history-lst"),
                    // アプリ誘導バナーを削除
                    DomControl.RemoveElementByClassName("job-keep-app-wrap"),
                    // 求人一覧のアプリ誘導バナーを削除
                    DomControl.RemoveElementByClassName("job-lst-app-wide-wrap"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-keep-lst-sp", "paddingBottom", "30px"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                )

            // This list has the same four shared entries and the history-button removal as
            // KEEP_LIST_WEBVIEW. It has none of that screen's banner removals. Its padding targets
            // "pageid-history-lst-sp" rather than the keep-list ID, also at 30px. Someone editing
            // one of these two lists needs to check whether the other should change as well.
            MY_PAGE_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // 閲覧履歴ボタンを削除
                    DomControl.RemoveElementByClassName("btn-read-history-lst"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-history-lst-sp", "paddingBottom", "30px"),
                )

            // The list matches SEARCH_WEBVIEW except in one entry: here
            // "TM-singleSelectParts--rightTop" is removed, where the search screen removes
            // "TM-searchHistory". Both lists carry the same four 20px paddingBottom entries. Each
            // of the four targets a different ID: station, re-search, area and the good-search
            // redesign. This keeps the padding settings of the two screens in step.
            RE_SEARCH_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // 画面右上のパーツを削除
                    DomControl.RemoveElementByClassName("TM-singleSelectParts--rightTop"),
                    // ようこそ ○○ 様の表記を削除
                    DomControl.RemoveElementByClassName("hd-wrap-user-name"),
                    // 下部の余白を追加(駅)
                    DomControl.AddStyleBy("pageid-srch-station-sp", "paddingBottom", "20px"),
                    // 下部の余白を追加(再検索)
                    DomControl.AddStyleBy("jsi-renew-search", "paddingBottom", "20px"),
                    // 下部の余白を追加(エリア)
                    DomControl.AddStyleBy("pageid-srch-area-sp", "paddingBottom", "20px"),
                    // 下部の余白を追加(こだわり)
                    DomControl.AddStyleBy("jsi-good-search-redesign", "paddingBottom", "20px"),
                )

            // The last four entries are the same four 20px padding targets that RE_SEARCH_WEBVIEW
            // uses. A change to one of those IDs or to the padding value should normally be made
            // in both lists. Otherwise the search and re-search screens end up with different
            // bottom spacing.
            SEARCH_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // 検索履歴を削除
                    DomControl.RemoveElementByClassName("TM-searchHistory"),
                    // ようこそ ○○ 様の表記を削除
                    DomControl.RemoveElementByClassName("hd-wrap-user-name"),
                    // 下部の余白を追加(駅)
                    DomControl.AddStyleBy("pageid-srch-station-sp", "paddingBottom", "20px"),
                    // 下部の余白を追加(再検索)
                    DomControl.AddStyleBy("jsi-renew-search", "paddingBottom", "20px"),
                    // 下部の余白を追加(エリア)
                    DomControl.AddStyleBy("pageid-srch-area-sp", "paddingBottom", "20px"),
                    // 下部の余白を追加(こだわり)
                    DomControl.AddStyleBy("jsi-good-search-redesign", "paddingBottom", "20px"),
                )

            // This is the longest list. After the shared four entries, it removes header and
            // scroll banners, job-cassette and job-data asides, and the mail-registration prompts.
            // It also removes the result-list title. "is-adjacentToScrollAppBnr" is stripped from
            // elements by RemoveClassFromElementsByClassName instead of being removed as an
            // element, so the elements that carry it stay on the page. The list ends with a larger
            // 75px paddingBottom on "pageid-job-lst-sp", compared with 30px or 20px on the list
            // and search screens.
            SERPS_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // ヘッダーのアプリバナーを削除
                    DomControl.RemoveElementByClassName("TM-headerAppBanner"),
                    // Scroll時に追従するバナーを削除
                    DomControl.RemoveElementByClassName("TM-scrollAppBanner"),
                    // 求人カセットの補足部を削除
                    DomControl.RemoveElementByClassName("TM-jobCassetteAside"),
                    // アプリバナーを削除
                    DomControl.RemoveElementByClassName("mp-app-bnr-wrap"),
                    // satop-boxlayout を削除
                    DomControl.RemoveElementByClassName("satop-boxlayout"),
                    // メール登録誘導バナーを削除
                    DomControl.RemoveElementByClassName("panel-parts-regist-mail"),
                    // メール登録誘導ボタンを削除
                    DomControl.RemoveElementByClassName("btn-regist-mail-wrap"),
                    // jsc-app-other-require-wrapper を削除
                    DomControl.RemoveElementByClassName("jsc-app-other-require-wrapper"),
                    // 比較一覧のメール登録ボタンを削除
                    DomControl.RemoveElementByClassName("comparison-regist-mail-btn-wrap"),
                    // 求人データの補足部を削除
                    DomControl.RemoveElementByClassName("job-data-aside-wrap"),
                    // 検索結果一覧のタイトルを削除
                    DomControl.RemoveElementByClassName("TM-jobSearchResultListTitle"),
                    // スクロールバナー隣接用のクラスを要素から除去
                    DomControl.RemoveClassFromElementsByClassName("is-adjacentToScrollAppBnr"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-job-lst-sp", "paddingBottom", "75px"),
                )

            // Two of these entries pass a string holding two space-separated class names as a
            // single argument. They are "mp-top-container mp-top-twm-wrap" and, further down in
            // VIEW_JOB_WEBVIEW, entries such as "brandLink TM-bg01". How such a string is matched
            // is up to DomControl.RemoveElementByClassName. Padding here is 30px on
            // "pageid-s-area-sp".
            TOP_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // 画面下部のアプリバナーを削除
                    DomControl.RemoveElementByClassName("TM-bottomAppBanner"),
                    // アプリ誘導エリアを削除
                    DomControl.RemoveElementByClassName("app-wide-wrap"),
                    // satop バナーを削除
                    DomControl.RemoveElementByClassName("satop-bnr-wrap"),
                    // アプリ誘導バナーを削除
                    DomControl.RemoveElementByClassName("mp-contents-app-boxlayout"),
                    // mp-top-container mp-top-twm-wrap を削除
                    DomControl.RemoveElementByClassName("mp-top-container mp-top-twm-wrap"),
                    // TOPページの人気エリアを削除
                    DomControl.RemoveElementByClassName("mp-top-popular-wrap"),
                    // 社員への誘導エリアを削除
                    DomControl.RemoveElementByClassName("TM-leadToShain"),
                    // 企業ロゴスライダーを削除
                    DomControl.RemoveElementByClassName("TM-logoSliderWrap"),
                    // ようこそ ○○ 様のワードを削除
                    DomControl.RemoveElementByClassName("hd-wrap-user-name"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-s-area-sp", "paddingBottom", "30px"),
                )

            // Unlike the other lists, this one puts the two error-wrap entries before the header
            // and footer entries. The same four shared operations are present, only in a different
            // order. Several class arguments here hold two space-separated names, for example
            // "TM-chatApplyBanner js-chatApplyBanner". The same class-stripping step as
            // SERPS_WEBVIEW is used, and the list ends with 85px of padding on "pageid-detail-sp".
            VIEW_JOB_WEBVIEW ->
                listOf(
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // ヘッダーのアプリバナーを削除
                    DomControl.RemoveElementByClassName("TM-headerAppBanner"),
                    // Scroll時に追従するバナーを削除
                    DomControl.RemoveElementByClassName("TM-scrollAppBanner"),
                    // アプリバナーを削除
                    DomControl.RemoveElementByClassName("mp-app-bnr-wrap-center"),
                    // satop-boxlayout を削除
                    DomControl.RemoveElementByClassName("satop-boxlayout"),
                    // 固定表示部を削除
                    DomControl.RemoveElementByClassName("inflow-fixed-wrap"),
                    // jsc-app-other-require-wrapper を削除
                    DomControl.RemoveElementByClassName("jsc-app-other-require-wrapper"),
                    // シェア部を削除
                    DomControl.RemoveElementByClassName("js-detailScrollShare"),
                    // to-parttimetop-wrap を削除
                    DomControl.RemoveElementByClassName("to-parttimetop-wrap"),
                    // 求人データの補足部を削除
                    DomControl.RemoveElementByClassName("job-data-aside-wrap"),
                    // ブランドリンクを削除
                    DomControl.RemoveElementByClassName("brandLink TM-bg01"),
                    // bg-yellow to-satop-wrap を削除
                    DomControl.RemoveElementByClassName("bg-yellow to-satop-wrap"),
                    // チャット応募バナーを削除
                    DomControl.RemoveElementByClassName("TM-chatApplyBanner js-chatApplyBanner"),
                    // スクロールバナー隣接用のクラスを要素から除去
                    DomControl.RemoveClassFromElementsByClassName("is-adjacentToScrollAppBnr"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-detail-sp", "paddingBottom", "85px"),
                )

            // This is a shorter variant of VIEW_JOB_WEBVIEW. It adds "TM-bottomAppBanner" and
            // keeps the class-stripping step. Its padding is the largest in this enum: 105px on
            // "pageid-viewjob-sp". The padding values for the job screens are therefore 75px for
            // SERPS_WEBVIEW, 85px for VIEW_JOB_WEBVIEW and APPLY_COMPLETE_WEBVIEW, and 105px here.
            VIEW_JOB_FOR_ADNET_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // ヘッダーのアプリバナーを削除
                    DomControl.RemoveElementByClassName("TM-headerAppBanner"),
                    // Scroll時に追従するバナーを削除
                    DomControl.RemoveElementByClassName("TM-scrollAppBanner"),
                    // 画面下部のアプリバナーを削除
                    DomControl.RemoveElementByClassName("TM-bottomAppBanner"),
                    // 求人データの補足部を削除
                    DomControl.RemoveElementByClassName("job-data-aside-wrap"),
                    // スクロールバナー隣接用のクラスを要素から除去
                    DomControl.RemoveClassFromElementsByClassName("is-adjacentToScrollAppBnr"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-viewjob-sp", "paddingBottom", "105px"),
                )

            // After the shared four entries, the list removes one banner whose argument holds two
            // class names, "TM-semiAppBanner js-semiAppBanner". It then adds 85px of padding on
            // "pageid-apply-completion-sp", the same value used on VIEW_JOB_WEBVIEW.
            APPLY_COMPLETE_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                    // アプリバナーを削除
                    DomControl.RemoveElementByClassName("TM-semiAppBanner js-semiAppBanner"),
                    // 下部の余白を追加
                    DomControl.AddStyleBy("pageid-apply-completion-sp", "paddingBottom", "85px"),
                )

            // The list holds only the four shared entries: header hidden, footer removed, and both
            // error-wrap removals. Any screen given this ID gets that base trimming and nothing
            // more.
            RALDAREL_GENERAL_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 求人が見つからない時に強制表示されるヘッダーを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "boxlayout"),
                    // 求人が見つからない時に強制表示されるフッターを非表示にして占有領域を除外
                    DomControl.RemoveElementIfExistsByClassName("error-wrap", "to-satop-wrap"),
                )

            // This list has no error-wrap entries and no padding entry. Besides the header and
            // footer, it removes the user-name greeting, the "txt-h1" heading and the in-page
            // withdrawal button.
            MEMBER_INFO_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // ようこそ ○○ 様の表記を削除
                    DomControl.RemoveElementByClassName("hd-wrap-user-name"),
                    // 見出しを削除
                    DomControl.RemoveElementByClassName("txt-h1"),
                    // ページ内の退会誘導ボタンを削除
                    DomControl.RemoveElementByClassName("btn-withdrawal-contents-wrap"),
                )

            // listOf() with no arguments returns an empty list. When parentDomList has no entry
            // for this screen, getDomList returns that empty list, and no DomControl edit is
            // listed for the login page.
            LOGIN_WEBVIEW ->
                listOf(
                )

            // This returns an empty list as well, so without an entry in parentDomList this screen
            // gets no DOM edits.
            START_RID_SUBSCRIPTION_WEBVIEW ->
                listOf(
                )

            // This is an empty default. Any edits for this screen can come only from an entry
            // stored in WebAppInfo.parentDomList.
            INPUT_AUTH_KEY_WEBVIEW ->
                listOf(
                )

            // This returns an empty list like the other registration-step screens above and below.
            INPUT_MEMBER_INFO_WEBVIEW ->
                listOf(
                )

            // This is an empty default, the same as INPUT_MEMBER_INFO_WEBVIEW.
            CONFIRM_SUBSCRIPTION_WEBVIEW ->
                listOf(
                )

            // This returns an empty list. Of the TWN screens, only the unsubscription ones below
            // have default edits.
            START_TWN_SUBSCRIPTION_WEBVIEW ->
                listOf(
                )

            // This is an empty default, the same as START_TWN_SUBSCRIPTION_WEBVIEW.
            CONFIRM_TWN_SUBSCRIPTION_WEBVIEW ->
                listOf(
                )

            // This list is identical to CONFIRM_TWN_UNSUBSCRIPTION_WEBVIEW. It hides the header,
            // removes the footer, the greeting and the "txt-h1" heading, and also removes the
            // "withdrawal-breadcrumb-wrap" step navigation.
            START_TWN_UNSUBSCRIPTION_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // ようこそ ○○ 様の表記を削除
                    DomControl.RemoveElementByClassName("hd-wrap-user-name"),
                    // 見出しを削除
                    DomControl.RemoveElementByClassName("txt-h1"),
                    // 退会手順のナビゲーションを削除
                    DomControl.RemoveElementByClassName("withdrawal-breadcrumb-wrap"),
                )

            // These entries are the same as START_TWN_UNSUBSCRIPTION_WEBVIEW, in the same order,
            // so an edit to one list usually needs the same edit in the other.
            CONFIRM_TWN_UNSUBSCRIPTION_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // ようこそ ○○ 様の表記を削除
                    DomControl.RemoveElementByClassName("hd-wrap-user-name"),
                    // 見出しを削除
                    DomControl.RemoveElementByClassName("txt-h1"),
                    // 退会手順のナビゲーションを削除
                    DomControl.RemoveElementByClassName("withdrawal-breadcrumb-wrap"),
                )

            // This list differs from the two earlier unsubscription lists only by not removing
            // "hd-wrap-user-name". The greeting is left in place on this screen.
            COMPLETE_TWN_UNSUBSCRIPTION_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 見出しを削除
                    DomControl.RemoveElementByClassName("txt-h1"),
                    // 退会手順のナビゲーションを削除
                    DomControl.RemoveElementByClassName("withdrawal-breadcrumb-wrap"),
                )

            // This returns an empty list, so the logout screen gets no default DOM edits.
            LOGOUT_WEBVIEW ->
                listOf(
                )

            // This is an empty default. Only an entry in parentDomList adds edits to this error
            // screen.
            MAIL_DUPLICATE_ERROR_WEBVIEW ->
                listOf(
                )

            // This is the last branch of the when, and it keeps only the header, footer and
            // "txt-h1" heading edits. Its screenID string is written out separately in the
            // constant above, so lookups by that string depend on the literal as written there,
            // not on the constant's name.
            MEMBER_INFO_VALIDATE_ERROR_WEBVIEW ->
                listOf(
                    // ヘッダーを非表示にして占有領域を除外
                    DomControl.HideElementByTagName("header"),
                    // フッターを削除して占有領域を除外
                    DomControl.RemoveElementByTagName("footer"),
                    // 見出しを削除
                    DomControl.RemoveElementByClassName("txt-h1"),
                )
        }
    }
}
