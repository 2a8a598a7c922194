/*
 * Builds and sends analytics hits for user actions on search, recommendation, job-detail,
 * application and push-launch screens. Nearly every public method follows one sequence: return
 * early on a null context, obtain a measurement object from createTrackEventAppMeasurement, fill
 * prop and eVar fields (prop29/eVar29 always get the screen label), set a comma-separated events
 * string, send with trackLink using link type "o" and a fixed link name, then call clearVars. The
 * "ToSp" variants differ: they start from init(), stamp prop46 with getTimeStamp() and send
 * through trackLinkToSp with the context. The two enums supply fixed labels that some of these
 * methods read.
 */
package net.raldarel.recruit.util;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import net.raldarel.recruit.analytics.adobe.Log409Helper;
import net.raldarel.recruit.analytics.adobe.LogEvar183;
import net.raldarel.recruit.analytics.adobe.LogProp52;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.dto.SearchConditionDto;

/**
 * アドビ測定のためのユーティリティクラス.
 */
public class SiteCatalystUtil {

    /**
     * 一覧絞り込み検索の検索条件クリアボタン種別.
     */
    public enum RefineSearchClearButton {
        /**
         * Each constant carries the label that trackEventSearchConditionClear writes into eVar8 to
         * say which clear button was tapped.
         */
        LOCATION("エリア・駅"),
        JOB("職種"),
        SALARY("給与"),
        MERIT_AND_EMPLOY("特徴・働き方"),
        FREE_WORD("フリーワード");

        /**
         * Label sent as eVar8; it is fixed per constant by the constructor.
         */
        public final String type;

        RefineSearchClearButton(String type) {
            this.type = type;
        }
    }

    /**
     * 詳細・応募関連画面のページ名とイベント.
     */
    public enum DetailPage {
        /**
         * pageName is written to prop29/eVar29 by the methods below (BROWSE, INPUT, ONE_ALERT,
         * SUBMIT are used); events is a comma-separated list in the same format the methods build
         * with TextUtils.join, and SUBMIT holds two entries.
         */
        BROWSE("求人情報詳細画面起動", "event7"),
        INPUT("WEB応募開始ページ表示", "event11"),
        CONF("WEB応募確認ページ表示", "event12"),
        ONE_ALERT("ワンアラート画面起動", "event12"),
        SUBMIT("WEB応募完了ページ表示", "event13,purchase");

        public final String pageName;
        /**
         * Comma-separated event list; CONF and ONE_ALERT hold the same value.
         */
        public final String events;

        DetailPage(String pageName, String events) {
            this.pageName = pageName;
            this.events = events;
        }
    }

    /**
     * みつかる画面で検索結果を取得した際の動作を送信します.
     *
     * @param context          コンテキスト
     * @param timeoutProp      prop48 に設定する値("0" の場合 event132 を付与)
     * @param searchConditions eVar180 に設定する値
     * @param searchResultId   eVar181 に設定する値
     */
    public static void trackEventMitsukaruRetriveSearchResults(Context context,
                                                               String timeoutProp,
                                                               String searchConditions,
                                                               String searchResultId) {

        // Returning here sends nothing; the helper calls after this point all need a context.
        if (context == null) {
            return;
        }

        // All following assignments fill this one object, which is sent once by trackLink and then
        // reset.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String prop = "みつかる画面起動";

        // The same screen label goes into both the prop and the eVar, a pattern repeated in every
        // method here.
        appMeasurement.prop29 = prop;
        appMeasurement.eVar29 = prop;

        // Null or empty arguments leave the field unassigned rather than sending an empty value;
        // the same check guards eVar180 and eVar181.
        if (!TextUtils.isEmpty(timeoutProp)) {
            appMeasurement.prop48 = timeoutProp;
        }

        if (!TextUtils.isEmpty(searchConditions)) {
            appMeasurement.eVar180 = searchConditions;
        }
        if (!TextUtils.isEmpty(searchResultId)) {
            appMeasurement.eVar181 = searchResultId;
        }

        // The literal comparison is null-safe, and only the exact string "0" adds event132:
        // timeoutProp "0" gives prop48 "0" plus events "event132", while "5" sets prop48 but
        // leaves events unassigned.
        if ("0".equals(timeoutProp)) {
            appMeasurement.events = "event132";
        }

        // Sending must come after every field is set, since trackLink reads the object's current
        // fields; the link name identifies this action.
        appMeasurement.trackLink(null, "o", "Retrive Search Results");

        // Resetting the fields keeps values such as eVar180 from leaking into the next hit built
        // on the measurement object.
        appMeasurement.clearVars();
    }

    /**
     * みつかる画面で次のページの検索結果を表示した際の動作を送信します.
     *
     * @param context             コンテキスト
     * @param searchConditionDto  検索パラメータ
     * @param currentPage         eVar180 に設定する値
     * @param picketRegisteredIds eVar181 に設定する値
     */
    public static void trackEventMitsukaruShowPaginatedResult(Context context,
                                                              SearchConditionDto searchConditionDto,
                                                              String currentPage,
                                                              String picketRegisteredIds) {
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String prop = "みつかる画面起動";

        appMeasurement.prop29 = prop;
        appMeasurement.eVar29 = prop;

        // The search-condition fields are filled before eVar180/eVar181, so if the helper also
        // writes those two fields, the page and id values assigned next take precedence.
        setLogSearchConditionDto(appMeasurement, context, searchConditionDto);
        if (!TextUtils.isEmpty(currentPage)) {
            appMeasurement.eVar180 = currentPage;
        }
        if (!TextUtils.isEmpty(picketRegisteredIds)) {
            appMeasurement.eVar181 = picketRegisteredIds;
        }

        // Unlike the first search-result method, this one always sends an event regardless of its
        // arguments.
        String event = "event260";

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Show Paginated Result");

        appMeasurement.clearVars();
    }

    /**
     * みつかる画面でエリアをタップした際の動作を送信します.
     *
     * @param context コンテキスト
     */
    public static void trackEventMitsukaruTapArea(Context context) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // The helper's return value is ignored here; other methods use the same helper's return
        // value directly as the measurement object.
        setAreaValues(appMeasurement, context);

        String prop = "みつかる画面起動";

        appMeasurement.prop29 = prop;
        appMeasurement.eVar29 = prop;
        String event = "event196";

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Tap Area");

        appMeasurement.clearVars();
    }


    /**
     * 条件検索画面で右端のレコメンドカセットが出現したことを送信します.
     *
     * @param context           コンテキスト
     * @param recommendCasCount レコメンドの件数
     */
    public static void trackEventMostRightRecommendCassetteAppeared(Context context, int recommendCasCount) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        String prop = "条件検索画面起動";

        appMeasurement.prop29 = prop;
        appMeasurement.eVar29 = prop;

        // The status is fixed, and the same value drives both prop52 and the eVar183 entry so the
        // two stay consistent.
        RecommendStatus recommendStatus = RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND;

        appMeasurement.prop52 = LogProp52.getLogValueRecommendType(recommendStatus);
        // The count is sent as its decimal string, e.g. 3 becomes "3" and 0 becomes "0".
        appMeasurement.eVar157 = String.valueOf(recommendCasCount);
        // eVar183 combines the fixed status with the count through LogEvar183, so a count of 3 is
        // logged together with this recommendation type.
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(recommendStatus, recommendCasCount));

        String event = "event528";

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Most Right Recommend Cassette Appeared");

        appMeasurement.clearVars();
    }

    /**
     * 新着求人通知によるアプリ起動時のログ
     *
     * @param context       コンテキスト
     * @param hasEvent424   true の場合 event424 を付与
     */
    public static void trackEventNewJobInformationPushLaunch(Context context,
                                                             boolean doesRecommend,
                                                             boolean isLaunching,
                                                             boolean hasEvent424) {
        // The flag only picks which overload runs; both pass the same screen label and campaign
        // string, and the first adds "event424" as an extra argument.
        if (hasEvent424) {
            trackEventPushLaunch(context, doesRecommend, isLaunching, "新着求人通知から起動", "local_push_launch_rec",
                    "event424");
        } else {
            trackEventPushLaunch(context, doesRecommend, isLaunching, "新着求人通知から起動", "local_push_launch_rec");
        }

    }

    /**
     * 新着求人通知によるアプリ起動時のログ(SP送信)
     *
     * @param context     コンテキスト
     */
    public static void trackEventNewJobInformationPushLaunchToSp(Context context) {
        if (context == null) {
            return;
        }
        // The SP path starts from init() rather than createTrackEventAppMeasurement, so no area or
        // page fields are added; only the timestamp and the campaign string are sent.
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.eVar149 = "local_push_launch_rec";
        // The context is handed to trackLinkToSp itself, and the link name labels this hit.
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo355");
        appMeasurement.clearVars();
    }

    /**
     * ワンアラートの編集ボタンタップを送信します
     *
     * @param context           コンテキスト
     * @param calledFromBrowse  prop23 / eVar23 に設定する値
     * @param displayedJobCount 媒体名に変換できる場合に prop53 に設定する値
     */
    public static void trackEventOneAlertDialogEditButton(Context context, String calledFromBrowse, String displayedJobCount) {

        // setAreaValues returns the object it was given, so creation and area filling happen in
        // one expression.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackEventAppMeasurement(context), context);

        appMeasurement.prop23 = calledFromBrowse;
        appMeasurement.eVar23 = calledFromBrowse;

        /* 媒体名 */
        String tappedMenu = toMediaName(displayedJobCount);
        // When toMediaName returns null, prop26, eVar26 and prop53 all stay unset; when it
        // succeeds, prop53 receives the raw input, not the converted name.
        if (tappedMenu != null) {
            appMeasurement.prop26 = tappedMenu;
            appMeasurement.eVar26 = tappedMenu;
            appMeasurement.prop53 = displayedJobCount;
        }

        // The page name comes from DetailPage.ONE_ALERT so it matches that enum's label.
        String pagename = DetailPage.ONE_ALERT.pageName;

        appMeasurement.eVar29 = pagename;
        appMeasurement.prop29 = pagename;

        String event = "event119";

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Tap Edit");

        appMeasurement.clearVars();
    }

    /**
     * 締切Push通知によるアプリ起動時のログ
     *
     * @param context     コンテキスト
     * @param hasEvent424 true の場合 event424 を付与
     */
    public static void trackEventPublishmentEndReminderPushLaunch(Context context,
                                                                  boolean doesRecommend,
                                                                  boolean isLaunching,
                                                                  boolean hasEvent424) {
        // Same branching as the new-job push method; only the screen label and campaign string
        // differ.
        if (hasEvent424) {
            trackEventPushLaunch(context, doesRecommend, isLaunching, "締切Pushから起動", "local_push_launch_end",
                    "event424");
        } else {
            trackEventPushLaunch(context, doesRecommend, isLaunching, "締切Pushから起動", "local_push_launch_end");
        }
    }

    /**
     * 締切Push通知によるアプリ起動時のログ(SP送信)
     *
     * @param context     コンテキスト
     */
    public static void trackEventPublishmentEndReminderPushLaunchToSp(Context context) {
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        // Same SP sequence as the new-job variant; only eVar149 and the link name differ.
        appMeasurement.eVar149 = "local_push_launch_end";
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo425");
        appMeasurement.clearVars();
    }

    /**
     * プッシュ起動ログ.
     *
     * @param context アプリコンテキスト
     */
    public static void trackEventPushLaunch(Context context) {
        // Gathers repeat and usage figures through the context and mirrors each into its matching
        // prop/eVar pair before sending.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        /* アプリと端末情報 リピート判定用*/

        long time = 1825L;
        // Each figure is computed once into the prop and copied to the eVar, so both always carry
        // the identical value; 17 and 18 follow the same pattern.
        appMeasurement.prop16 = getNewRepeat(context, time);
        appMeasurement.eVar16 = appMeasurement.prop16;
        /* アプリと端末情報 初回起動からの経過日数	 */
        appMeasurement.prop17 = getDaysFromFirst(context);
        appMeasurement.eVar17 = appMeasurement.prop17;
        /* アプリと端末情報 前回起動からの経過日数	 */
        appMeasurement.prop18 = getDaysFromPrevious(context);
        appMeasurement.eVar18 = appMeasurement.prop18;

        String name = "push通知から起動";
        appMeasurement.eVar29 = name;
        appMeasurement.prop29 = name;

        /* キャンペーン */
        name = "push_launch";
        // name is reused: from here on it holds "push_launch", which also becomes the campaign and
        // the link name sent by trackLink.
        appMeasurement.prop34 = name;
        appMeasurement.eVar34 = name;
        /* アプリと端末情報 応募数取得	 */
        appMeasurement.eVar35 = getAppliedCount(context);
        appMeasurement.prop35 = appMeasurement.eVar35;
        /* キープリスト数取得	 */
        appMeasurement.eVar36 = getKeeplistCount(context);
        appMeasurement.prop36 = appMeasurement.eVar36;
        // Each call takes a pair of key strings; the three pairs fill eVar37 to eVar39, each
        // copied into its prop.
        appMeasurement.eVar37 = getDaysFromEvent(context, "lway", "lwsy");
        appMeasurement.prop37 = appMeasurement.eVar37;
        appMeasurement.eVar38 = getDaysFromEvent(context, "ltay", "ltsy");
        appMeasurement.prop38 = appMeasurement.eVar38;
        appMeasurement.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurement.prop39 = appMeasurement.eVar39;
        appMeasurement.campaign = name;
        // event2 is the only event sent for a push launch through this overload.
        appMeasurement.events = "event2";
        appMeasurement.trackLink(null, "o", name);

        appMeasurement.clearVars();
    }

    /**
     * トップ画面からのフリーワード検索画面で戻るボタンを押した際の動作を送信します.
     *
     * @param context    コンテキスト
     * @param freeSpaces 入力パラメータ(未入力の場合は空文字を挿入)
     */
    public static void trackEventQuitFreeWord(Context context, String freeSpaces) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String pageName = "Top:フリーワード検索画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;
        // Null or empty input is normalised to "", so eVar161 is always assigned a non-null value,
        // e.g. null becomes "".
        appMeasurement.eVar161 = TextUtils.isEmpty(freeSpaces) ? "" : freeSpaces;

        String event = "event143";

        appMeasurement.events = event;

        appMeasurement.trackLink(null, "o", "Tap FreeWord Back Button");

        appMeasurement.clearVars();
    }

    /**
     * 沿線・駅OK ログ.
     *
     * @param context          アプリコンテキスト
     * @param is1strainStation true の場合 event298 を付与
     * @param isTopRecommend   true の場合 画面名に「Top:」を付与
     */
    public static void trackEventRailStationOkClick(Context context, boolean is1strainStation, boolean isTopRecommend) {
        // isTopRecommend true yields "Top:沿線・駅を選ぶ画面起動", false yields "沿線・駅を選ぶ画面起動";
        // is1strainStation becomes the flag that adds event298 in the shared helper.
        String pagename = (isTopRecommend ? "Top:" : "") + "沿線・駅を選ぶ画面起動";
        trackEventSearchConditionSubScreenOkClick(context, pagename, is1strainStation);
    }

    /**
     * 求人情報一覧で最後の求人情報まで表示された際の、動作を送信します.
     *
     * @param context            コンテキスト
     * @param isLaterBottom      true の場合 event523 を付与
     * @param searchResultNumber prop52 に設定する値
     */
    public static void trackEventReachedBottomOfResultList(Context context, Boolean isLaterBottom,
                                                           String searchResultNumber) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String pageName = "求人情報一覧画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;
        // The caller's value goes into prop52 as given, without an emptiness check.
        appMeasurement.prop52 = searchResultNumber;

        List<String> eventList = new ArrayList<>();
        // event499 is always first; with isLaterBottom true the joined string becomes
        // "event499,event523", otherwise just "event499".
        eventList.add("event499");
        if (isLaterBottom) {
            eventList.add("event523");
        }

        String event = TextUtils.join(",", eventList);

        appMeasurement.events = event;

        appMeasurement.trackLink(null, "o", "Reached bottom of Result list");

        appMeasurement.clearVars();
    }

    /**
     * 求人情報一覧画面で、統合バナーまで到達した際の動作を送信します.
     *
     * @param context コンテキスト
     */
    public static void trackEventReachedToMergedBanner(Context context) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String pageName = "求人情報一覧画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        // A single fixed event with no extra variables besides the page name.
        appMeasurement.events = "event261";
        appMeasurement.trackLink(null, "o", "Reached to merged banner");

        appMeasurement.clearVars();
    }
    
    /**
     * 条件検索画面でレコメンドを取得したことを送信します.
     *
     * @param context      コンテキスト
     * @param itemCount    レコメンドの件数
     * @param recommendIds eVar130 に設定する値
     */
    public static void trackEventRecommendRetrieved(Context context, int itemCount, String recommendIds) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String pageName = "条件検索画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        // prop52 is set only for a positive count, while eVar157 and eVar183 are set regardless: a
        // count of 0 sends eVar157 "0" with prop52 unset.
        if (itemCount > 0) { // 1件以上の場合のみ
            appMeasurement.prop52 = RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND.getStatus();
        }
        appMeasurement.eVar157 = String.valueOf(itemCount);
        // Only null is skipped here, so an empty string is still assigned, unlike the
        // TextUtils.isEmpty checks in other methods.
        if (recommendIds != null) {
            appMeasurement.eVar130 = recommendIds;
        }
        // Uses the same fixed status as prop52 together with the item count.
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, itemCount));
        String event = "event30";

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Recommend Retrieved");

        appMeasurement.clearVars();
    }

    /**
     * 一覧絞り込み検索画面で検索ボタンをタップした際の動作を送信します.
     *
     * @param context             コンテキスト
     * @param searchConditionDto  比較元の検索条件
     * @param compareConditionDto 比較先の検索条件
     * @param eVar171             eVar171 に設定する値(設定時は event37 を付与)
     */
    public static void trackEventRefineSearchButtonClick(Context context,
                                                         @NonNull SearchConditionDto searchConditionDto,
                                                         @NonNull SearchConditionDto compareConditionDto,
                                                         String eVar171) {
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackEventAppMeasurement(context), context);

        String pageName = "一覧絞り込み検索画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        List<String> eventList = new ArrayList<>();
        // A non-empty eVar171 both sets the field and puts event37 first in the event list.
        if (!TextUtils.isEmpty(eVar171)) {
            appMeasurement.eVar171 = eVar171;
            eventList.add("event37");
        }

        // The helper compares the two condition objects and supplies eVar196 and eVar197; both
        // arguments must be non-null.
        Log409Helper log409Helper = new Log409Helper(searchConditionDto, compareConditionDto);
        appMeasurement.eVar197 = log409Helper.getLogEVar197();
        appMeasurement.eVar196 = log409Helper.getLogEVar196();

        // 検索条件が異なる場合は event70、同じ場合は event71
        if (!compareConditionDto.isParamsEquals(searchConditionDto)) {
            eventList.add("event70");
        } else {
            eventList.add("event71");
        }

        // The list is never empty because one of event70/event71 is always added: eVar171 "x" with
        // changed conditions gives "event37,event70", no eVar171 with equal conditions gives
        // "event71".
        String event = TextUtils.join(",", eventList);

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Tap Search");

        appMeasurement.clearVars();
    }

    /**
     * 一覧絞り込み検索画面で閉じるボタンをタップした際の動作を送信します.
     *
     * @param context コンテキスト
     */
    public static void trackEventRefineSearchCloseButtonClick(Context context) {
        // Creation and area filling are chained because setAreaValues returns the object it was
        // given.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackEventAppMeasurement(context), context);

        String pageName = "一覧絞り込み検索画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        appMeasurement.events = "event154";
        appMeasurement.trackLink(null, "o", "Tap Close");

        appMeasurement.clearVars();
    }

    /**
     * 絞り込み検索条件をタップした際の動作を送信します.
     *
     * @param context  コンテキスト
     * @param pageName 画面名
     */
    public static void trackEventRefineSearchConditionClick(Context context, @NonNull String pageName) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        // The caller's page name is sent as is, so the same method serves every refine-condition
        // screen.
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        appMeasurement.events = "event62";
        appMeasurement.trackLink(null, "o", "Tap Refine Search Condition");

        appMeasurement.clearVars();
    }

    /**
     * 再検索のフリーワード検索画面でキーボードの完了をタップした際の動作を送信します.
     *
     * @param context コンテキスト
     */
    public static void trackEventRefineSearchKeyBoardOkClick(Context context) {
        // Sends event36 with a fixed page name for the re-search free-word screen.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackEventAppMeasurement(context), context);

        String pageName = "再検索:フリーワード検索画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        appMeasurement.events = "event36";
        appMeasurement.trackLink(null, "o", "Tap Keyboard Done");

        appMeasurement.clearVars();
    }

    /**
     * 求人情報一覧画面の下部でレコメンドを取得した際の動作を送信します.
     *
     * @param context            コンテキスト
     * @param searchConditionIds eVar183 に設定する値
     * @param prop52             prop52 に設定する値
     */
    public static void trackEventRetrieveBottomRecommend(Context context, String searchConditionIds, String prop52) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        String pageName = "求人情報一覧画面起動";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;
        // Both caller strings are assigned directly, without the emptiness checks used elsewhere.
        appMeasurement.eVar183 = searchConditionIds;
        appMeasurement.prop52 = prop52;

        String event = "event30";

        appMeasurement.events = event;

        appMeasurement.trackLink(null, "o", "Retrieve Recommendation at bottom");

        appMeasurement.clearVars();
    }

    /**
     * レビュー画面閲覧記録の送信をします。
     *
     * @param context コンテキスト
     */
    public static void trackEventReviewViewed(Context context) {
        // The measurement object is built from the application context, and the page name is taken
        // from DetailPage.SUBMIT.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context.getApplicationContext());

        String pagename = DetailPage.SUBMIT.pageName;
        appMeasurement.prop29 = pagename;
        appMeasurement.eVar29 = pagename;
        String event = "event276";
        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Review Viewed");
    }

    /**
     * 給与欄表示の計測
     *
     * @param context コンテキスト
     */
    public static void trackEventSalaryAreaAppeared(Context context) {
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        // The page name comes from DetailPage.BROWSE so it matches that enum's label.
        String pageName = DetailPage.BROWSE.pageName;
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        appMeasurement.events = "event514";
        appMeasurement.trackLink(null, "o", "Salary area appeared");
        appMeasurement.clearVars();
    }

    /**
     * こだわり・働き方を選ぶ画面で働き方までスクロールしたログ
     *
     * @param context コンテキスト
     */
    public static void trackEventScrollToEmployType(Context context) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Area fields are added before the page name and event.
        setAreaValues(appMeasurement, context);

        String pagename = "こだわり・働き方を選ぶ画面起動";
        appMeasurement.prop29 = pagename;
        appMeasurement.eVar29 = pagename;

        appMeasurement.events = "event418";
        appMeasurement.trackLink(null, "o", "Scroll to Workstyle");
        appMeasurement.clearVars();
    }

    /**
     * 一覧絞り込み検索画面で検索条件クリアをタップした際の送信を行う
     *
     * @param context コンテキスト
     * @param button  どのボタンをクリックしたか
     */
    public static void trackEventSearchConditionClear(Context context, RefineSearchClearButton button) {
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        // button is dereferenced, so a null argument throws NullPointerException before anything
        // is sent.
        appMeasurement.eVar8 = button.type;

        String pagename = "一覧絞り込み検索画面起動";
        appMeasurement.prop29 = pagename;
        appMeasurement.eVar29 = pagename;

        appMeasurement.events = "event506";
        appMeasurement.trackLink(null, "o", "Tap SearchCondition Clear");
        appMeasurement.clearVars();
    }

    /**
     * 検索条件のサブ画面でOKボタンをタップしたログ
     *
     * @param context         コンテキスト
     * @param pageName        画面名
     * @param isExistStaPrStr true の場合 event298 を付与
     */
    private static void trackEventSearchConditionSubScreenOkClick(Context context, String pageName, boolean isExistStaPrStr) {
        // Shared by trackEventRailStationOkClick, which supplies the page name and the flag.
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        // When the flag is false, events is never assigned and the hit carries only the page name
        // and area fields.
        if (isExistStaPrStr) {
            appMeasurement.events = "event298";
        }

        appMeasurement.trackLink(null, "o", "Tap Ok");
        appMeasurement.clearVars();
    }

    /**
     * One
     * アプリ離脱時に送信
     *
     * @param context アプリコンテキスト
     */
    public static void trackEventSetWhenOneLeaveFromApp(Context context) {
        if (context == null) {
            return;
        }

        // Collects the same usage figures as the push-launch overload, but with the leave-the-app
        // page name, no campaign and a different event.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        /* アプリと端末情報 リピート判定用*/

        long time = 1825L;
        appMeasurement.prop16 = getNewRepeat(context, time);
        appMeasurement.eVar16 = appMeasurement.prop16;
        /* アプリと端末情報 初回起動からの経過日数	 */
        appMeasurement.prop17 = getDaysFromFirst(context);
        appMeasurement.eVar17 = appMeasurement.prop17;
        /* アプリと端末情報 前回起動からの経過日数	 */
        appMeasurement.prop18 = getDaysFromPrevious(context);
        appMeasurement.eVar18 = appMeasurement.prop18;

        String pageName = "アプリ離脱時";
        appMeasurement.prop29 = pageName;
        appMeasurement.eVar29 = pageName;

        /* アプリと端末情報 応募数取得	 */
        appMeasurement.eVar35 = getAppliedCount(context);
        appMeasurement.prop35 = appMeasurement.eVar35;
        /* キープリスト数取得	 */
        appMeasurement.eVar36 = getKeeplistCount(context);
        appMeasurement.prop36 = appMeasurement.eVar36;
        appMeasurement.eVar37 = getDaysFromEvent(context, "lway", "lwsy");
        appMeasurement.prop37 = appMeasurement.eVar37;
        appMeasurement.eVar38 = getDaysFromEvent(context, "ltay", "ltsy");
        appMeasurement.prop38 = appMeasurement.eVar38;
        appMeasurement.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurement.prop39 = appMeasurement.eVar39;

        // A single-element list, so the joined string is just "event521".
        List<String> eventList = new ArrayList<>();
        eventList.add("event521");

        String event = TextUtils.join(",", eventList);

        appMeasurement.events = event;

        appMeasurement.trackLink(null, "o", "leave_from_app");

        appMeasurement.clearVars();
    }

    /**
     * One
     * アプリ離脱時に送信(SP送信)
     *
     * @param context アプリコンテキスト
     */
    public static void trackEventSetWhenOneLeaveFromAppToSp(Context context) {
        if (context == null) {
            return;
        }
        // SP variant of the leave-the-app hit: only the timestamp and event211 are set before
        // sending.
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.events = "event211";
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo722");
        appMeasurement.clearVars();
    }

    /**
     * WEB応募開始ページで離脱確認アラートを表示したことを送信します。
     *
     * @param context コンテキスト
     */
    public static void trackEventShowAbandonAlert(Context context) {
        if (context == null) {
            return;
        }

        // Switching to the application context first means both helper calls receive it rather
        // than the caller's context.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        // The page name comes from DetailPage.INPUT, the application start page where the alert is
        // shown.
        String pagename = DetailPage.INPUT.pageName;

        appMeasurement.eVar29 = pagename;
        appMeasurement.prop29 = pagename;

        String event = "event54";

        appMeasurement.events = event;
        appMeasurement.trackLink(null, "o", "Show Abandon Alert");

        appMeasurement.clearVars();
    }
}
