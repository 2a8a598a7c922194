/*
 * Builds and sends analytics hits for screens and user actions. Each method gets an
 * AppMeasurementCompat from createTrackEventAppMeasurement, or from init for the SP variant. It
 * fills numbered prop/eVar fields, a page name in prop29/eVar29 and a comma-separated events
 * string, then calls trackLink (or track) and finally clearVars. Shared helpers such as
 * setAreaValues, getTimeStamp and the launch-day counters fill common fields, and many public
 * methods only choose a page name or flags and delegate to a private or overloaded method. No
 * state is kept between calls; every value comes from the arguments, the Context or those helpers.
 */
package net.raldarel.recruit.util;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import c.e.g_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.analytics.adobe.LogEvar183;
import net.raldarel.recruit.analytics.adobe.LogEvar56;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

/**
 * サイトカタリスト共通処理
 */
public class SiteCatalystUtil {

    /**
     * 詳細系画面の画面名とイベント
     */
    public enum DetailPage {
        /**
         * Each constant pairs a page name with an events string. Only the BROWSE and INPUT page
         * names are read in this class, and always into prop29/eVar29.
         */
        BROWSE("求人情報詳細画面起動",
                "event7"),
        INPUT("WEB応募開始ページ表示",
                "event11"),
        CONF("WEB応募確認ページ表示",
                "event12"),
        /**
         * ONE_ALERT has the same events value, event12, as CONF, so the two constants differ only
         * by page name.
         */
        ONE_ALERT("ワンアラート画面起動",
                "event12"),
        /**
         * SUBMIT holds two events in one comma-separated string, the same format that the event
         * lists below build with TextUtils.join.
         */
        SUBMIT("WEB応募完了ページ表示",
                "event13,purchase"),
        ;

        /**
         * 画面名
         */
        public final String pageName;
        /**
         * Comma-separated events string, fixed per constant and meant for an events field.
         */
        public final String events;

        /**
         * @param pageName  画面名
         * @param events    イベント番号
         */
        DetailPage(String pageName, String events) {
            this.pageName = pageName;
            this.events = events;
        }


    }


    /**
     * チャット機能のある求人詳細のログ
     *
     * @param context           `context`
     * @param linkNameValue     リンク名
     * @param events            イベントが複数時はカンマ
     * @param jobDetailDto      求人詳細
     */
    private static void trackEventDetailShowWithChat(Context context, @NonNull String linkNameValue, @NonNull String events, @NonNull JobDetailDto jobDetailDto) {
        // A null context returns before any instance is created, so nothing is sent and no
        // clearVars is needed.
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.eVar2 = appMeasurement.prop2 = jobDetailDto.prdctCd;
        // Each chained assignment writes one value into both the eVar and the prop with the same
        // number, as prdctCd did for eVar2/prop2 the line above.
        appMeasurement.eVar3 = appMeasurement.prop3 = jobDetailDto.pubmtClntCd;
        appMeasurement.eVar4 = appMeasurement.prop4 = jobDetailDto.hopeRqmtId;

        // setAreaValues fills the area fields from the context. This happens before trackLink, so
        // they go out with the job identifiers.
        setAreaValues(appMeasurement, context);

        // チャット機能フラグ
        setProp20(appMeasurement, jobDetailDto.chatFuncFlg);

        appMeasurement.eVar23 = appMeasurement.prop23 = jobDetailDto.rqmtId;


        // When toMediaName returns null, prop26, eVar26 and prop53 stay unset. So the raw
        // mediaCtgryCd in prop53 is only sent together with a resolved name.
        final String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if (mediaName != null) {
            appMeasurement.prop26 = mediaName;
            appMeasurement.eVar26 = mediaName;
            appMeasurement.prop53 = jobDetailDto.mediaCtgryCd;
        }
        // The page name is always the BROWSE one, whatever events string the caller passes.
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;
        appMeasurement.eVar40 = appMeasurement.prop40 = jobDetailDto.wrkPrjCd;

        // 共通
        appMeasurement.events = events;

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", linkNameValue);
        // Every method here ends with clearVars after its send call; keep that order when adding
        // fields.
        appMeasurement.clearVars();

    }

    /**
     * メールアドレスが入力された時
     *
     * @param context applicationContext
     */
    public static void trackEventEmailEntered(Context context) {
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        // The page is DetailPage.INPUT's name and the event is fixed at event290; no area or job
        // fields are set.
        appMeasurement.events = "event290";
        appMeasurement.trackLink(null, "o", "Email Entered");
        appMeasurement.clearVars();
    }


    /**
     * 給与OKをタップ した時
     *
     * @param context              applicationContext
     * @param isAddPrefTokyoOsaka1 検索条件サブ画面のOKログに渡すフラグ
     */
    public static void trackEventEmploySalarySelectOkClick(Context context, boolean isAddPrefTokyoOsaka1) {
        // Only the page name is supplied here; the flag passes through unchanged to the shared
        // OK-click logger.
        trackEventSearchConditionSubScreenOkClick(context,
                "給与を選ぶ画面起動", isAddPrefTokyoOsaka1);
    }

    /**
     * エラー
     *
     * @param context      `context`
     * @param page         page名
     * @param errorMessage エラーメッセージ
     */
    public static void trackEventError(Context context, String page, String errorMessage) {
        if (context == null) {
            return;
        }

        final AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        // No area values are set. Only event153, the message in prop19 and the caller's page in
        // prop29/eVar29 go out, under the fixed link name Display Error.
        appMeasurement.events = "event153";
        appMeasurement.prop19 = errorMessage;
        appMeasurement.prop29 = page;
        appMeasurement.eVar29 = page;

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Display Error");

        appMeasurement.clearVars();
    }

    /**
     * HAT用エラー画面起動
     */
    public static void trackEventErrorHat(Context context, String detailPageName) {

        // A page view rather than a link event: pageName is set and track() is called instead of
        // trackLink, and no events string is set.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        // Page Name
        appMeasurement.pageName = "HAT原稿用エラー画面起動";

        // 変数の設定
        setAreaValues(appMeasurement, context);
        // prop47 is written only for a non-null name, so a null argument leaves it unset instead
        // of writing null.
        if (detailPageName != null) {
            appMeasurement.prop47 = detailPageName;
        }

        // Track
        appMeasurement.track();

        // Clear
        appMeasurement.clearVars();
    }

    /**
     * マイリストアイコンのバッジのイベント
     */
    public static void trackEventExistMyListBadge(Context context, @NonNull String pushPrefValue) {

        if (context == null) {
            return;
        }

        // The instance is created before the preference value is checked. When pushPrefValue
        // matches neither literal, nothing is sent and only clearVars runs.
        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        if ("pref_value_notified_dead_line_reminder_push".equals(pushPrefValue)) {
            // The literals sit on the left of equals, so the comparisons give false rather than
            // throwing if null arrives despite @NonNull. Each match has its own event and link
            // name.
            appMeasurement.events = "event38";
            appMeasurement.trackLink(null, "o", "Keep Limit Badge");

        } else if ("pref_value_notified_keep_reminder_push".equals(pushPrefValue)) {
            appMeasurement.events = "event40";
            appMeasurement.trackLink(null, "o", "Keep Remind Badge");

        }

        // 変数解放
        appMeasurement.clearVars();
    }


    /**
     * 求人情報一覧から離脱した時
     *
     * @param context `context`
     */
    public static void trackEventExitSearchResultWithHighlight(Context context) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);
        // This uses a fixed list-screen page name with event337 and no area values.
        appMeasurement.prop29 = "求人情報一覧画面起動";
        appMeasurement.eVar29 = "求人情報一覧画面起動";
        appMeasurement.events = "event337";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Exit from Result List");
        appMeasurement.clearVars();
    }

    /**
     * 外部起動
     *
     * @param context    `context`
     * @param pageName   画面名
     * @param deeplink   誘導元
     * @param pairMap    URLパラメータ
     * @param pathToken  prop70 / eVar70 の値
     */
    public static void trackEventExtraLaunch(Context context,
                                             String pageName,
                                             String deeplink,
                                             g_2<String, String> pairMap,
                                             String pathToken) {
        // The launch fields here match trackEventLocalPushLaunch. Only the source differs: the
        // caller's page name, deeplink in prop34/eVar34 and as the link name, pathToken in
        // prop70/eVar70, and campaign values from the URL parameters.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        // 新規 / リピート
        appMeasurement.eVar16 = appMeasurement.prop16 = getNewRepeat(context, 365 * 5);
        // 初回起動からの日数
        appMeasurement.eVar17 = appMeasurement.prop17 = getDaysFromFirst(context);
        // 前回起動からの日数
        appMeasurement.eVar18 = appMeasurement.prop18 = getDaysFromPrevious(context);

        // 画面
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        appMeasurement.eVar34 =
                appMeasurement.prop34 = deeplink;

        appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);

        // マイリスト件数
        appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);

        // 各イベントからの日数
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        // Each getDaysFromEvent call gets its own pair of keys as they stand, one pair for each of
        // eVar37, eVar38 and eVar39.
        appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");

        appMeasurement.prop70 = pathToken;
        appMeasurement.eVar70 = pathToken;
        // With a null pairMap, eVar76 and campaign are left untouched, and the fallback below
        // alone decides campaign. The parameter keys come from string resources, not literals.
        if (pairMap != null) {
            // visitor_id
            appMeasurement.eVar76 = pairMap.get(context.getString(R.string.url_parameter_visitor_id));
            // 誘導コード
            appMeasurement.campaign = pairMap.get(context.getString(R.string.url_parameter_vos_code));
        }
        // トラッキングコード未設定の場合のみ導線コードを設定する
        if (TextUtils.isEmpty(appMeasurement.campaign)
                && !"deeplink_launch".equals(deeplink)) {
            // The deeplink becomes campaign only when campaign is still null or empty and the
            // deeplink is not deeplink_launch. For example, deeplink "x" with no code in pairMap
            // gives campaign "x". With "deeplink_launch", campaign stays as read from pairMap.
            appMeasurement.campaign = deeplink;
        }

        // event2 is also the event of trackEventLocalPushLaunch, so both launch paths share it.
        appMeasurement.events = "event2";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", deeplink);
        appMeasurement.clearVars();
    }


    /**
     * 初日離脱プッシュ通知からの起動
     *
     * @param context `context`
     */
    public static void trackEventFirstExitPushLaunch(Context context,
                                                     final boolean isEnabledRaldarel,
                                                     final boolean isEnabledRecruit) {
        // This delegates with a fixed landing page name and the source token
        // local_push_launch_first_exit; both enabled flags pass through unchanged.
        trackEventPushLaunch(context,
                isEnabledRaldarel, isEnabledRecruit,
                "初日離脱PUSH押下から起動",
                "local_push_launch_first_exit");
    }

    /**
     * 初日離脱の専用ログ（SP）
     *
     * @param context `context`
     */
    public static void trackEventFirstExitPushLaunchToSp(Context context) {

        if (context == null) {
            return;
        }

        // This SP log uses init() instead of createTrackEventAppMeasurement and sends through
        // trackLinkToSp, passing the context there. It sets only prop46 and eVar149, with no page
        // name, area values or events.
        final AppMeasurementCompat appMeasurement = init();

        // 変数
        appMeasurement.prop46 = getTimeStamp();
        // The same literal that trackEventFirstExitPushLaunch passes as its source token.
        appMeasurement.eVar149 = "local_push_launch_first_exit";

        // サイトカタリストの送信
        appMeasurement.trackLinkToSp(context,
                null, "o",
                "LogNo651");

        appMeasurement.clearVars();
    }

    /**
     * 一覧中段のリコメンドのログ
     *
     * @param recommendStatusCount リコメンド件数
     * @param logFlg4              prop52 の値
     * @param eventsWithHundred    イベント
     * @param linkNameWithLogNo    リンク名
     */
    private static void trackEventForMiddleRecommend(Context context,
                                                     final int recommendStatusCount,
                                                     final String logFlg4,
                                                     final String eventsWithHundred,
                                                     final String linkNameWithLogNo) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // Unlike most loggers, this one also fills time info, app version, UUID, timestamp, A/B
        // test, query-rewrite and AppsFlyer values before the send.
        setAreaValues(appMeasurement, context);

        appMeasurement.eVar9 = appMeasurement.prop9 = getTimeInfo();

        // アプリのバージョン
        appMeasurement.eVar11 = "タウンワーク" + getAppVersion(context);

        // prop28 gets FormatUtil.getUUID for this context. eVar11, set above, joins a fixed prefix
        // with getAppVersion.
        appMeasurement.prop28 = FormatUtil.getUUID(context);

        appMeasurement.prop29 = appMeasurement.eVar29 = "求人情報一覧画面起動";

        // The caller supplies both the events and the link name, so this one method can log
        // different recommend events.
        appMeasurement.events = eventsWithHundred;

        // The middle and bottom recommend types both get the same recommendStatusCount. For
        // example, a count of 5 gives getLogValue two pairs, each holding 5.
        appMeasurement.eVar183 = LogEvar183.getLogValue(
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST, recommendStatusCount),
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.SEARCH_LIST_BOTTOM_WONDERLIST, recommendStatusCount));

        // タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        appMeasurement.prop52 = logFlg4;

        // These fields come from helpers keyed on the context. setAppsFlyerUIDForEvar160 receives
        // the instance and sets eVar160 itself rather than returning a value.
        appMeasurement.eVar56 = LogEvar56.getAbTestLog(context);

        // Query Rewrite の値
        appMeasurement.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);

        // AppsFlyerの UID
        setAppsFlyerUIDForEvar160(context, appMeasurement);

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", linkNameWithLogNo);
        appMeasurement.clearVars();
    }

    /**
     * フリーワード検索をタップ
     *
     * @param context       `context`
     * @param freeWordQuery フリーワード
     */
    public static void trackEventFreeWordSearchClick(Context context, String freeWordQuery) {

        // setAreaValues returns the instance it filled, so creation and area setup chain in one
        // expression. prop15 below counts words as the query length minus its length with
        // separators removed, plus one. With a one-character separator, "cafe shibuya" gives 12 −
        // 11 + 1 = 2, and a query with no separator gives 1.
        AppMeasurementCompat appMeasurement = setAreaValues(SiteCatalystUtil.createTrackEventAppMeasurement(context), context);

        // 半角スペース
        final String newSpace = context.getString(R.string.free_word_search_hankaku_space);
        // 全角スペースを半角に
        freeWordQuery = freeWordQuery.replaceAll(context.getString(R.string.free_word_search_zenkaku_space), newSpace);
        // 語数 = 区切りの数 + 1
        appMeasurement.prop15 = String.valueOf(
                freeWordQuery
                        .length() - freeWordQuery
                        .replaceAll(newSpace, "")
                        .length() + 1);

        // 変数
        appMeasurement.prop29 = "Top:フリーワード検索画面起動";
        // eVar29 copies prop29 after prop29 is set, so the two always match.
        appMeasurement.eVar29 = appMeasurement.prop29;
        // event14 goes with the fixed link name Tap Search, after prop15 has been computed.
        appMeasurement.events = "event14";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Tap Search");
        appMeasurement.clearVars();

    }

    /**
     * サジェスト初回表示
     */
    public static void trackEventFreeWordSuggestFirstDisplay(Context context) {

        if (context == null) {
            return;
        }

        final AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // event346 is sent under the same free-word page name as the search tap, without area
        // values.
        appMeasurement.events = "event346";

        appMeasurement.prop29 = "Top:フリーワード検索画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Manually Added Dictionary Appeared");
        appMeasurement.clearVars();

    }

    /**
     * 検索履歴を取得した時
     *
     * @param context `context`
     */
    public static void trackEventGetNewRecentlySearchHistoryCount(Context context) {

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.prop29 = "条件検索画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;
        // The condition-search page name with event177; no area values are set here.
        appMeasurement.events = "event177";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Retrieved Search History");
        appMeasurement.clearVars();

    }

    /**
     * 現在地検索 OKをタップ
     *
     * @param context              `context`
     * @param isAddPrefTokyoOsaka1 検索条件サブ画面のOKログに渡すフラグ
     * @param isTop                true のとき、TOPからのログ
     */
    public static void trackEventGpsSearchOkClick(Context context, boolean isAddPrefTokyoOsaka1, boolean isTop) {

        // isTop adds the Top: prefix. Otherwise no prefix is used, so false gives 現在地検索画面起動.
        trackEventSearchConditionSubScreenOkClick(context,
                (isTop ? "Top:" : "") + "現在地検索画面起動",
                isAddPrefTokyoOsaka1);
    }

    /**
     * 職種を選ぶ画面 検索条件を確認する
     *
     * @param context `context`
     * @param isTop   true のとき、TOPからのログ
     */
    public static void trackEventJobCategoryEditClick(Context context, boolean isTop) {

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        setAreaValues(appMeasurement, context);

        // 変数
        appMeasurement.eVar29 = appMeasurement.prop29 = (isTop ? "Top:" : "再検索:") + "職種を選ぶ画面起動";
        // Unlike the GPS logger, the non-top case gets a 再検索: prefix, so isTop false gives
        // 再検索:職種を選ぶ画面起動.
        appMeasurement.events = "event123";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Check Search Keyword");
        appMeasurement.clearVars();

    }

    /**
     * 職種OKをタップ
     *
     * @param context           `context`
     * @param isTop             true のとき、TOPからのログ
     */
    public static void trackEventJobCategoryOkClick(Context context,
                                                     boolean isTop,
                                                     boolean isJobCodeChanged,
                                                     boolean isPrCodeChanged,
                                                     boolean isFixedPartTimeAdded) {

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        setAreaValues(appMeasurement, context);

        // 変数
        appMeasurement.eVar29 = appMeasurement.prop29 = (isTop ? "Top:" : "再検索:") + "職種を選ぶ画面起動";

        // Events are gathered in a fixed order, event102, event103, event298, whichever flags are
        // set.
        List<String> events = new ArrayList<>();

        if (isJobCodeChanged) {
            events.add("event102");
        }
        if (isPrCodeChanged) {
            events.add("event103");
        }
        if (isFixedPartTimeAdded) {
            events.add("event298");
        }

        // When no flag is set, events is never assigned and the Tap Ok hit carries only page and
        // area fields. For example, a changed job code plus an added fixed part-time gives
        // event102,event298.
        if (!events.isEmpty()) {
            // 変数
            appMeasurement.events = TextUtils.join(",", events);
        }

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Tap Ok");

        appMeasurement.clearVars();
    }

    /**
     * 職種を選ぶ画面 Backボタンをタップ
     *
     * @param context  `context`
     * @param pageName prop29
     */
    private static void trackEventJobCategoryTapBackButton(Context context, String pageName) {

        if (context == null) {
            return;
        }

        // The application context replaces the argument before both instance creation and
        // setAreaValues, so both see the same context.
        context = context.getApplicationContext();

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        setAreaValues(appMeasurement, context);

        // 変数
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;
        // The on-screen back button logs event272. The back key method below logs event239 and is
        // otherwise the same.
        appMeasurement.events = "event272";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Tap Back Button");
        appMeasurement.clearVars();

    }

    /**
     * 再検索 職種を選ぶ画面 Backボタンをタップ
     *
     * @param context `context`
     */
    public static void trackEventJobCategoryTapBackButtonForSearchCondition(Context context) {
        // A thin wrapper that fixes the page name; the private method does the null check.
        trackEventJobCategoryTapBackButton(context, "再検索:職種を選ぶ画面起動");
    }

    /**
     * TOP 職種を選ぶ画面 Backボタンをタップ
     *
     * @param context `context`
     */
    public static void trackEventJobCategoryTapBackButtonForTop(Context context) {
        trackEventJobCategoryTapBackButton(context, "Top:職種を選ぶ画面起動");
    }

    /**
     * 職種を選ぶ画面 Backキーをタップ
     *
     * @param context  `context`
     * @param pageName prop29
     */
    private static void trackEventJobCategoryTapBackKey(Context context, String pageName) {

        if (context == null) {
            return;
        }

        // As with the back button, the application context is used for creation and for area
        // values.
        context = context.getApplicationContext();

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        // 変数
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;
        // This pairs event239 with the link name Tap Backkey, which separates it from the back
        // button's event272 and Tap Back Button.
        appMeasurement.events = "event239";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Tap Backkey");
        appMeasurement.clearVars();

    }


    /**
     * 再検索 職種を選ぶ画面 Backキーをタップ
     *
     * @param context `context`
     */
    public static void trackEventJobCategoryTapBackKeyForSearchCondition(Context context) {
        // A thin wrapper that fixes the re-search page name for the back key log.
        trackEventJobCategoryTapBackKey(context, "再検索:職種を選ぶ画面起動");
    }

    /**
     * TOP 職種を選ぶ画面 Backキーをタップ
     *
     * @param context `context`
     */
    public static void trackEventJobCategoryTapBackKeyForTop(Context context) {
        trackEventJobCategoryTapBackKey(context, "Top:職種を選ぶ画面起動");
    }


    /**
     * 求人情報詳細画面 求人情報が表示された
     *
     * @param context  `context`
     * @param isCoTown true なら event517 も送る
     */
    public static void trackEventJobInformationAppeared(Context context, boolean isCoTown) {

        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        // event516 is always sent. isCoTown adds event517, giving the string event516,event517.
        List<String> eventsList = new ArrayList<>();
        eventsList.add("event516");
        if (isCoTown) {
            eventsList.add("event517");
        }
        appMeasurement.events = TextUtils.join(",", eventsList);

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Job information appeared");
        appMeasurement.clearVars();
    }

    /**
     * TOP Jobooバナーが全て表示された
     *
     * @param context カタリストに渡す
     */
    public static void trackEventJoboobBannerAllAppeared(Context context) {

        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.prop29 = "条件検索画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;
        // event502 is for all banners appearing, while the method below sends event382 for the
        // page name it shares with this one.
        appMeasurement.events = "event502";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Top Joboob Banner Is All Appeared");
        appMeasurement.clearVars();

    }

    /**
     * TOP Jobooバナー表示
     *
     * @param context カタリストに渡す
     */
    public static void trackEventJoboobBannerAppeared(Context context) {

        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.prop29 = "条件検索画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;
        // event382 goes under the same condition-search page name as event502 above.
        appMeasurement.events = "event382";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Top Joboob Banner Appeared");
        appMeasurement.clearVars();

    }

    /**
     * マイリスト登録完了（一覧から）
     *
     * @param context   `context`
     * @param page      画面名
     * @param jobListDto 求人一覧の求人
     */
    public static void trackEventKeeplistAdd(Context context, String page, JobListDto jobListDto) {

        // The fields of jobListDto are read here, so it must not be null. The overload receives
        // the raw identifiers plus an immutable single-element list holding event8.
        SiteCatalystUtil.trackEventKeeplistAdd(context,
                page,
                jobListDto.prdctCd,
                jobListDto.pubmtClntCd,
                jobListDto.hopeRqmtId,
                jobListDto.rqmtId,
                jobListDto.mediaCtgryCd,
                jobListDto.wrkPrjCd,
                Collections.singletonList("event8"));
    }

    /**
     * キーボードが表示された
     *
     * @param context applicationContext
     */
    public static void trackEventKeyboardAppeared(Context context, @NonNull JobDetailDto jobDetailDto) {

        // This delegates with the fixed link name Keyboard appeared and event287.
        trackEventDetailShow(context,
                "Keyboard appeared",
                "event287",
                jobDetailDto);
    }

    /**
     * TOPに戻る確認ダイアログが表示された
     *
     * @param context context
     */
    public static void trackEventLaunchConfirmBackToTopDialog(Context context) {

        if (context == null) {
            return;
        }

        // Only instance creation gets the application context; nothing else here reads context.
        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context.getApplicationContext());

        // 変数
        appMeasurement.prop29 = "求人情報一覧画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;
        appMeasurement.events = "event372";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Modal Appeared");
        appMeasurement.clearVars();
    }

    /**
     * ローカルPushからの起動
     *
     * @param context applicationContext
     */
    public static void trackEventLocalPushLaunch(Context context) {

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // The same launch fields as trackEventExtraLaunch, but every source value is fixed.
        // local_push_launch fills prop34/eVar34, campaign and the link name, and there are no URL
        // parameters or pathToken.
        final String landingPageName = "ローカルpush通知から起動";

        // 新規 / リピート
        appMeasurement.eVar16 = appMeasurement.prop16 = getNewRepeat(context, 365 * 5);
        // 初回起動からの日数
        appMeasurement.eVar17 = appMeasurement.prop17 = getDaysFromFirst(context);
        // 前回起動からの日数
        appMeasurement.eVar18 = appMeasurement.prop18 = getDaysFromPrevious(context);

        // 変数
        appMeasurement.prop29 = appMeasurement.eVar29 = landingPageName;
        appMeasurement.prop34 = appMeasurement.eVar34 = "local_push_launch";

        appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);

        // マイリスト件数
        appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);

        // 各イベントからの日数
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");

        appMeasurement.campaign = "local_push_launch";

        // event2 is the same event that trackEventExtraLaunch sends.
        appMeasurement.events = "event2";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "local_push_launch");
        appMeasurement.clearVars();

    }

    /**
     * こだわり・働き方を選ぶ画面 → OK
     *
     * @param context              applicationContext
     * @param searchConditionDto   検索条件
     * @param isFixedPartTimeAdded true なら event298 を送る
     */
    public static void trackEventMeritOkClick(Context context, SearchConditionDto searchConditionDto, boolean isFixedPartTimeAdded) {
        if (context == null) {
            return;
        }

        final AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        setAreaValues(appMeasurement, context);

        // setPrCd takes the search condition first and the instance second, the reverse of
        // setAreaValues, and fills the instance before the page name is set.
        setPrCd(searchConditionDto, appMeasurement);

        appMeasurement.prop29 = "こだわり・働き方を選ぶ画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;

        // Without the fixed part-time flag, no events string is set, but the Tap Ok hit is still
        // sent.
        if (isFixedPartTimeAdded) {
            appMeasurement.events = "event298";
        }

        appMeasurement.trackLink(null, "o", "Tap Ok");
        appMeasurement.clearVars();
    }

    /**
     * 求人情報詳細画面 企業からのメッセージ 表示
     *
     * @param context `context`, null: return
     */
   static public void trackEventMessageFromCompanyAppeared(Context context) {

        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;
        // event515 goes under the BROWSE page name with no job fields.
        appMeasurement.events = "event515";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Message from company appeared");
        appMeasurement.clearVars();
    }

    /**
     * 「みつかる」画面離脱
     *
     * @param context `context`
     */
    public static void trackEventMitsukaruPageLeaving(Context context,
                                                      final int wonderListLoadHbaseCount,
                                                      final int wonderListPickupWebHbaseCount) {

        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        // 変数
        appMeasurement.prop29 = "みつかる画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;
        // Both counts go out as decimal strings, so 12 becomes "12". No events string is set, so
        // only page, area and these two eVars go with Page Leaving.
        appMeasurement.eVar194 = String.valueOf(wonderListLoadHbaseCount);
        appMeasurement.eVar195 = String.valueOf(wonderListPickupWebHbaseCount);

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Page Leaving");
        appMeasurement.clearVars();
    }

    /**
     * 「みつかる」画面 リコメンド取得
     *
     * @param context applicationContext
     */
    public static void trackEventMitsukaruRecommendRetrieved(Context context, final int wonderListHbaseCount) {

        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = SiteCatalystUtil.createTrackEventAppMeasurement(context);

        // 変数
        appMeasurement.prop29 = "みつかる画面起動";
        appMeasurement.eVar29 = appMeasurement.prop29;

        // prop52 is set only for a positive count. With 0, prop52 stays unset, while eVar183 below
        // still gets a pair holding 0.
        if (wonderListHbaseCount > 0) {
            appMeasurement.prop52 = RecommendStatus.FOUND_HBASE.getStatus();
        }

        appMeasurement.eVar183 = LogEvar183.getLogValue(
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.FOUND_HBASE, wonderListHbaseCount));

        // event30 is sent whatever the count, under the link name Recommend Retrieved.
        appMeasurement.events = "event30";

        // サイトカタリストの送信
        appMeasurement.trackLink(null, "o", "Recommend Retrieved");
        appMeasurement.clearVars();

    }

}
