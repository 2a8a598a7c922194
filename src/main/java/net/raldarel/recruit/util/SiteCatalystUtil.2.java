/*
 * Holds the fixed values for analytics tracking: launch types, page and screen names, tap and
 * error labels, format patterns, stored-setting keys and separators. Every member is a static
 * final compile-time constant and there are no methods or changing state. Because of this, public
 * values are inlined into each class that reads them, so a changed value only reaches such a class
 * once it is compiled again. Private members can be read only from inside this class.
 */
package net.raldarel.recruit.util;

public class SiteCatalystUtil {
    /**
     * Launch types are compared as whole strings. The four local push variants below all begin
     * with the text of LAUNCH_LOCAL_PUSH, so a prefix check such as startsWith on that value would
     * also match "_sat", "_first_exit", "_rec" and "_end"; only equals tells them apart.
     */
    public static final String LAUNCH_DEFAULT = "default_launch";
    public static final String LAUNCH_DEEPLINK = "deeplink_launch";
    public static final String LAUNCH_PUSH = "push_launch";
    public static final String LAUNCH_LOCAL_PUSH = "local_push_launch";
    private static final String LAUNCH_PUSH_SAT = "local_push_launch_sat";
    private static final String LAUNCH_FIRST_EXIT = "local_push_launch_first_exit";
    public static final String LAUNCH_NEW_JOB_INFO_LOCAL_PUSH = "local_push_launch_rec";
    public static final String LAUNCH_PBMIT_END_LOCAL_PUSH = "local_push_launch_end";
    public static final String LAUNCH_FOREGROUND = "foreground_launch";

    /**
     * The link type is a single lowercase character, not a word.
     */
    private static final String LINK_TYPE_DEF = "o";

    /**
     * Media names are all uppercase, so a case-sensitive equals check against lowercase input will
     * fail.
     */
    private static final String MEDIA_NAME_FROMA = "FROMA";
    private static final String MEDIA_NAME_HATALIKE = "HATALIKE";
    private static final String MEDIA_NAME_TORANET = "TORANET";
    private static final String MEDIA_NAME_RALDAREL = "RALDAREL";

    /**
     * Both badge labels begin with an underscore, so they are meant to be appended straight onto
     * another label with no extra separator.
     */
    private static final String NUMBER_BADGE_ON = "_バッジあり";
    private static final String N_BADGE_ON = "_Nバッジ";

    // 1日(ミリ秒)
    private static final long ONE_DAY = 86400000L;
    /**
     * The OS name is written in mixed case, exactly as it appears in the literal.
     */
    private static final String OS_BASE = "Android";

    /**
     * Page names are Japanese text; the value itself is the label, so editing a literal changes
     * the recorded name rather than any lookup.
     */
    private static final String PAGENAME_DISTRIBUTE_SCREEN_FOR_DEFAULT_LAUNCH = "通常起動の表示画面判定";
    public static final String PAGENAME_PUSH_NOTIFICATION = "push通知から起動";
    public static final String PAGENAME_PUSH_CHAT = "チャット新着プッシュ通知から起動";
    public static final String PAGENAME_LOCAL_PUSH_NOTIFICATION = "ローカルpush通知から起動";
    public static final String PAGENAME_NEW_JOB_INFO_PUSH_NOTIFICATION = "新着求人通知から起動";
    public static final String PAGENAME_PBMIT_END_PUSH_NOTIFICATION = "締切Pushから起動";
    public static final String PAGENAME_APP_INDEXING = "AppIndexingから起動";
    public static final String PAGENAME_LAUNCH_DEEPLINK = "deeplinkから起動";
    private static final String PAGENAME_PUSH_SAT = "土曜PUSHから起動";
    private static final String PAGENAME_LOCAL_PUSH_LAUNCH_FIRST_EXIT = "初日離脱PUSH押下から起動";
    public static final String PAGENAME_ONBOARDING_FINISH_VIEW = "オンボーディング終了表示";
    private static final String PAGENAME_WHEN_ONE_LEAVE_FROM_APP = "アプリ離脱時";

    /**
     * Tab tap labels share the same ending, so they differ only in their leading tab name.
     */
    public static final String PAGE_TAP_KEEP_TAB = "キープ中タブ押下";
    public static final String PAGE_TAP_MY_LIST_TAB = "マイリストタブ押下";
    public static final String PAGE_TAP_SUBMITTED_TAB = "応募済みタブ押下";

    /**
     * Chat screen labels; the notification message value is private, unlike the others here.
     */
    public static final String PAGE_VIEW_CHAT_EXPLAIN_DIALOG = "チャット連絡説明モーダル画面起動";
    public static final String PAGE_VIEW_CHAT_FORGET_PW = "パスワードを忘れた場合画面起動";
    public static final String PAGE_VIEW_CHAT_LOGIN = "ログイン画面起動";
    private static final String PAGE_VIEW_CHAT_NOTIFICATION_MESSAGE = "通知メッセージ";
    public static final String PAGE_VIEW_CHAT_PW_SETTING = "初回パスワード設定画面起動";

    /**
     * Alert labels for jobs edited while still listed, split by apply route: Tel here, web further
     * down.
     */
    public static final String PAGE_VIEW_UPDATE_DIALOG_FOR_TEL_APPLY = "Tel掲載中修正アラート画面起動";
    public static final String PAGE_VIEW_UPDATE_ALERT_DIALOG_FOR_SUBMIT = "応募済掲載中修正アラート画面起動";
    public static final String PAGE_VIEW_TEL_DIALOG = "Tel発信ダイアログ画面起動";
    public static final String PAGE_VIEW_SHOW_TELL_APPLY_REMINDER = "電話応募完了質問画面起動";

    public static final String PAGE_VIEW_UPDATE_DIALOG_FOR_WEB_APPLY = "web掲載中修正アラート画面起動";
    private static final String PAGE_VIEW_SEARCH_HISTORY = "検索履歴画面起動";
    public static final String PAGE_VIEW_BROWSE_HISTORY = "閲覧履歴画面起動";
    private static final String PAGE_VIEW_SUBMITTED_LIST = "応募済リスト画面起動";
    public static final String PAGE_VIEW_RARE_ARBEIT_LIST = "激レア一覧画面起動";
    public static final String PAGE_VIEW_KEEP_LIST = "キープリスト画面起動";
    public static final String PAGE_VIEW_JOBOOB_APP_LIST = "おすすめアプリ画面起動";

    /**
     * The campaign-complete label is private, while the campaign input and confirm labels further
     * down are public.
     */
    private static final String PAGE_VIEW_CAMPAIGN_COMPLETE = "キャンペーン完了画面起動";
    public static final String PAGE_VIEW_OTHER = "その他画面起動";
    public static final String PAGE_VIEW_LICENSE = "ライセンス表示画面起動";

    /**
     * Onboarding and first-setup screen labels; only some of them are public.
     */
    private static final String PAGE_VIEW_BOOT_APP = "アプリ起動";
    private static final String PAGE_VIEW_ONBOARDING_FIRST_MESSAGE = "初回メッセージ画面起動";
    public static final String PAGE_VIEW_PUSH_SETTING = "通知画面_PushOnユーザー起動";
    private static final String PAGE_VIEW_L_AREA_SETTING = "初期設定画面(都道府県)起動";
    private static final String PAGE_VIEW_L_AREA_UNIT_SETTING = "初期設定画面(エリア)起動";
    public static final String PAGE_VIEW_ONBOARDING_FIRST_L_AREA = "初回都道府県選択表示画面起動";
    public static final String PAGE_VIEW_ONBOARDING_FIRST_L_AREA_UNIT = "初回版選択表示画面起動";

    /**
     * Search screen labels; the two values ending in a colon act as prefixes to be joined with
     * further text.
     */
    public static final String PAGE_VIEW_SEARCH_TOP_LIST = "条件検索画面起動";
    public static final String PAGE_VIEW_SEARCH_RESULT_LIST = "求人情報一覧画面起動";
    public static final String PAGE_VIEW_REPORT = "ご意見ご要望表示画面起動";

    public static final String PAGE_VIEW_MY_CONDITION_LIST = "マイ条件画面起動";
    public static final String PAGE_VIEW_LOCATION_SELECT = "駅・エリアを選ぶ画面起動";
    public static final String PAGE_VIEW_REFINE_SEARCH = "一覧絞り込み検索画面起動";
    public static final String PAGE_VIEW_AREA_SELECT = "エリアを選ぶ画面起動";
    public static final String PAGE_VIEW_GPS_AREA_SELECT = "現在地・エリアを選ぶ画面起動";
    public static final String PAGE_VIEW_GPS_SEARCH = "現在地検索画面起動";
    public static final String PAGE_VIEW_SALARY_SELECT = "給与を選ぶ画面起動";
    public static final String PAGE_VIEW_EMPLOY_SELECT = "働き方を選ぶ画面起動";
    public static final String PAGE_VIEW_MERIT_EMPLOY_SELECT = "こだわり・働き方を選ぶ画面起動";
    public static final String PAGE_VIEW_JOB_SELECT = "職種を選ぶ画面起動";
    public static final String PAGE_VIEW_RAIL_STATION = "沿線・駅を選ぶ画面起動";
    public static final String PAGE_VIEW_FREE_WORD_SEARCH = "フリーワード検索画面起動";
    public static final String PAGE_VIEW_MITSUKARU = "みつかる画面起動";
    public static final String PAGE_VIEW_PREF_REFINE = "再検索:";
    public static final String PAGE_VIEW_PREF_TOTAL_SEARCH_TOP = "Top:";

    /**
     * Job detail, map and web-apply-complete labels.
     */
    public static final String PAGE_VIEW_DETAIL = "求人情報詳細画面起動";
    public static final String PAGE_VIEW_MAP = "地図詳細画面起動";
    public static final String PAGE_VIEW_APPLY_COMPLETE = "WEB応募完了ページ表示";

    /**
     * Labels for the separate HAT job-detail and apply flow, from detail through input, confirm,
     * phone, error and submit.
     */
    public static final String PAGE_VIEW_DETAIL_HAT = "HAT原稿用求人詳細画面起動";
    public static final String PAGE_VIEW_DETAIL_SHOP_IMAGE = "写真画面起動";
    public static final String PAGE_VIEW_INPUT_HAT = "HAT原稿用応募入力画面起動";
    public static final String PAGE_VIEW_CONF_HAT = "HAT原稿用応募入力内容確認画面起動";
    public static final String PAGE_VIEW_TEL_HAT = "HAT原稿用電話番号画面起動";
    public static final String PAGE_VIEW_ERROR_HAT = "HAT原稿用エラー画面起動";
    public static final String PAGE_VIEW_SUBMIT_HAT = "HAT原稿用応募完了画面起動";

    /**
     * Campaign input and confirm labels.
     */
    public static final String PAGE_VIEW_CAMPAIGN_INPUT = "キャンペーン内容入力画面起動";
    public static final String PAGE_VIEW_CAMPAIGN_CONFIRM = "キャンペーン確認画面起動";

    /**
     * These patterns are for String.format: %s takes any value and %d needs an integer. For
     * example, the cassette pattern with arguments "X" and 3 gives "AP_応募完了>X_3"; passing a
     * non-integer for %d throws IllegalFormatConversionException.
     */
    private static final String PROP_4_APPLIED_RETRIEVE_RECOMMEND = "AP_応募完了>AP_%s_TTL";
    private static final String PROP_4_APPLY_COMPLETE_BOTTOM_RECOMMEND_APPEARED = "AP_応募完了>%s_BOTTOM";
    private static final String PROP_4_APPLY_COMPLETE_RECOMMEND_CASSETTE_APPEARED = "AP_応募完了>%s_%d";
    private static final String PROP_4_TAP_APPLY_COMPLETE_RECOMMEND = "AP_応募完了>TAP_%s";
    /**
     * Unlike the patterns above, these property names have no placeholders and are used as-is.
     */
    private static final String PROP_4_TAP_VIEWJOB_SHARE_BUTTON = "AP_求人詳細>TAP_シェアボタン";

    private static final String PROP_4_TAP_LOGIN_BUTTON = "AP_オンボーディングログイン画面>TAP_LOGIN";
    private static final String PROP_4_TAP_REGISITERED_BUTTON = "AP_オンボーディングログイン画面>TAP_REGISITERED";
    private static final String PROP_4_TAP_SKIP_BUTTON = "AP_オンボーディングログイン画面>TAP_SKIP";

    private static final String PROP_4_TAP_OTHER_MYPAGE = "AP_その他画面>TAP_マイページ";
    private static final String PROP_4_TAP_OTHER_LOGOUT = "AP_その他画面>TAP_LOGOUT";
    private static final String PROP_4_TAP_OTHER_UNSUBSCRIPTION = "AP_その他画面>TAP_タウンワーク退会";

    /**
     * Amount and price are stored as the strings "1" and "0", not as numbers.
     */
    private static final String PURCHASE_AMOUNT = "1";
    private static final String PURCHASE_PRICE = "0";

    /**
     * The ON and OFF status values are lowercase, while the push flags below use "On" and "Off".
     * String equals is case-sensitive, so the two sets never match each other.
     */
    private static final String SDR_EVAR77_PR_STANDARD = "A";
    private static final String SDR_EVAR77_PR_SECOND = "B";
    private static final String SDR_EVAR77_NORMAL = "Normal";
    public static final String SDR_STATUS_OFF = "off";
    public static final String SDR_STATUS_ON = "on";

    //push通知許可フラグ（端末、アプリorON/OFF）
    private static final String PUSH_ENABLED_DEVICE_OFF_APP_ON = "端末Off/アプリOn";
    /**
     * Each mixed device and app case gets its own slash label, and the cases where both agree
     * collapse to plain "On" or "Off".
     */
    private static final String PUSH_ENABLED_DEVICE_ON_APP_OFF = "端末On/アプリOff";
    private static final String PUSH_ENABLED_DEVICE_APP_ON = "On";
    private static final String PUSH_ENABLED_DEVICE_APP_OFF = "Off";

    /**
     * The reset value "none" is lowercase, while NONE further down is "None".
     */
    private static final String QR_PARAM_NONE = "取得不可";
    private static final String RESET_E_VAR_138 = "none";
    /**
     * A named zero count, used as a comparison target rather than a limit.
     */
    private static final int REVISITED_BROWSING_HISTORY_DISPLAY_TARGET_COUNT_ZERO = 0;

    /**
     * Error labels are Japanese text and are public.
     */
    public static final String SEND_ERROR_CODE_NO_CHOICE_CONNECT = "応募先との連絡未選択";
    public static final String SEND_ERROR_CODE_NET_WORK = "通信エラー";
    public static final String SEND_ERROR_CODE_MAINTENANCE = "メンテナンス中エラー";
    public static final String SEND_ERROR_CODE_UPDATE_ALERT_FOR_CHAT = "掲載中修正アラート";
    public static final String SEND_ERROR_CODE_CHAT_LOGIN_INPUT = "入力値エラー";
    public static final String SEND_ERROR_CODE_CHAT_PW_SETTING_VALIDATION = "バリデートエラー";

    /**
     * Sort orders are lowercase snake_case strings.
     */
    public static final String SORT_ORDER_ARRIVAL = "arrival";
    public static final String SORT_ORDER_DAILY_WAGES = "daily_wages";
    public static final String SORT_ORDER_DEFAULT = "default";
    public static final String SORT_ORDER_HOURLY_WAGES = "hourly_wages";
    public static final String SORT_ORDER_MONTHLY_WAGES = "monthly_wages";

    //設定保存用の名前とキー
    private static final String PREF_NAME_SC = "sc_setting";
    /**
     * Keys in this group are all distinct short strings. Any new key must differ from them,
     * because a repeated name inside one settings store would refer to the same entry.
     */
    private static final String PREF_KEY_FROM_FIRST = "frss";
    private static final String PREF_KEY_FROM_FIRST_TIMESTAMP = "frts";
    private static final String PREF_KEY_FROM_PREVIOUS = "lvss";
    private static final String PREF_KEY_LAKL = "lakl";
    private static final String PREF_KEY_LASL = "lasl";
    private static final String PREF_KEY_LAST_PV_TIMESTAMP = "frpv";
    private static final String PREF_KEY_LAST_VISIT_TIMESTAMP = "lvts";
    private static final String PREF_KEY_LTAY = "ltay";
    private static final String PREF_KEY_LTSY = "ltsy";
    private static final String PREF_KEY_LWAY = "lway";
    private static final String PREF_KEY_LWSY = "lwsy";
    private static final String PREF_KEY_NEW_REPEAT = "nrif";
    private static final String PREF_KEY_NEW_REPEAT_TIMESTAMP = "nrts";

    /**
     * The station prefix ends in an underscore, while the non-station one has an underscore on
     * both sides, so it can sit between two other parts.
     */
    private static final String PREFIX_COUNT_ITEM_INCLUDED_STATION = "R_";
    private static final String PREFIX_COUNT_ITEM_NOT_INCLUDED_STATION = "_W_";

    /**
     * NONE is capitalized "None" and public.
     */
    public static final String NONE = "None";

    /**
     * Separators: comma, pipe and semicolon. SEARCH_ALL begins with an underscore so it can be
     * appended as a suffix.
     */
    public static final String PERIOD_FOR_LINKING = ",";
    private static final String PIPE = "|";
    private static final String SEMICOLON = ";";
    private static final String SEARCH_ALL = "_All";

}
