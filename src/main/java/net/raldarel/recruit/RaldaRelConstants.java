/*
 * Holds the app's shared constants: intent extra keys, preference names and keys, launch-source
 * codes, notification screen IDs, fixed code values for media, job types, preferences, sheets and
 * schooling, and display text. The class is a final holder with a private constructor, and its two
 * nested types group notification screen IDs and local-push IDs. Most codes are strings with
 * leading zeros, so they must be compared with equals on the exact text rather than parsed as
 * numbers. Senders and readers of an extra or preference must use the same constant, because a
 * mismatched key yields a missing value rather than an error.
 */
package net.raldarel.recruit;

public final class RaldaRelConstants {
    /** ログタグ */
    public static final String LOG_TAG = "TOWN";
    public static final String TWN_WEBVIEW_CONFIG = "TWN_WEBVIEW_CONFIG";
    
    /**
     * The private constructor stops instantiation; every member is static and is read as
     * RaldaRelConstants.NAME.
     */
    private RaldaRelConstants() { }
    
    /**
     * The charset is given as a name, for APIs that accept an encoding by name rather than a
     * Charset object.
     */
    public static final String UTF_8 = "UTF-8";

    /** VOSパラメータのキー */
    public static final String URL_KEY_VOS = "vos";
    /**
     * Argument keys are plain strings, so a typo in a literal used in place of this constant is
     * not caught at compile time and simply finds nothing.
     */
    public static final String ARG_KEY_FROM_INDEED_APPLY_DOWNLOAD_FILE_PATH = "from_indeed_apply_download_file_path";
    public static final String ARG_KEY_SHOW_UNUSED_DIALOG_AT_CONSULTATION = "arg_key_show_unused_dialog_at_consultation";

    /** 起動元 */
    public static final int FROM_DEFAULT = -1;
    /**
     * Launch-source codes are ints kept apart from FROM_DEFAULT (-1), the value for no specific
     * source; a new code must differ from all of these so a receiver can tell sources apart.
     */
    public static final int FROM_KEEP_PUSH = 1000;
    public static final int FROM_APP_INDEXING_SEARCH = 2001;
    public static final int FROM_DEEP_LINK = 3000;

    /** 通知から起動する画面のID */
    public static class NotificationPendingActivityId {
        /**
         * Screen IDs are not contiguous (1, 7, 8, 9, 10, 13, 14), so code must not assume a dense
         * range or index an array by them, and any new ID must differ from every existing one.
         */
        public static final int KEEP_LIST = 1;
        public static final int KEEP_LIST_SEARCH_CONDITION = 7;
        public static final int CHAT_MESSAGE_PUSH = 8;
        public static final int TOTAL_SEARCH_TOP = 9;
        public static final int GEKIRARE = 10;
        public static final int SEARCH_RESULT = 13;
        public static final int BROWSING_HISTORY = 14;
    }
    
    /** アプリデータのキー(APIデータ) */
    public static final String INTENT_KEY_JOB_LIST = "job_list";
    public static final String INTENT_KEY_PROFILE_INFO = "profile_info";
    public static final String INTENT_KEY_JOB_DETAIL = "job_detail";
    
    /** アプリデータのキー(遷移条件) */
    public static final String INTENT_KEY_FROM_CODE = "from_cd";
    public static final String COND_CODE = "COND_CODE";

    /** KEEP_LIST(申し込んだよ！)を参照する際に渡す */
    public static final String INTENT_KEY_TO_SUBMITTED_LIST = "keepList";
    /** その他トリガーを参照する際に渡す */
    public static final String INTENT_KEY_OTHER = "other";
    /**
     * Each key marks one origin screen; since all the strings differ, several can be set on one
     * intent without overwriting each other.
     */
    public static final String INTENT_KEY_FROM_SUBMITTED_ALERT = "intent_key_from_submitted_alert";
    public static final String INTENT_KEY_IS_FROM_DETAIL = "intent_key_is_from_detail";
    public static final String INTENT_KEY_NON_EXISTS_CONTENT = "non_exists_content";
    public static final String INTENT_KEY_FROM_SEARCH_TOP = "intent_key_from_search_top";
    public static final String INTENT_KEY_FROM_UPDATE_DIALOG = "intent_key_from_update_dialog";
    public static final String INTENT_KEY_FROM_ONBOARDING_LOGIN_FRAGMENT = "intent_key_from_onboarding_login_fragment";
    public static final String INTENT_KEY_FROM_PUSH_UPDATE_DIALOG = "intent_key_from_push_update_dialog";
    public static final String INTENT_KEY_FROM_CHAT_MESSAGE_PUSH = "intent_key_from_chat_message_push";
    public static final String INTENT_KEY_APP_INDEXING_BACK = "app_indexing_back";

    /** マイキープMenu用(キープしたよ！) */
    public static final String INTENT_KEY_MY_JOB_LIST = "myJob";

    /** 検索結果から詳細へ遷移 */
    public static final String INTENT_KEY_DETAIL_FROM_SEARCH_RESULT = "detail_from_search_result";
    public static final String INTENT_KEY_RQMT_ID = "intent_key_rqmt_id";
    /**
     * This holds the same string as INTENT_KEY_TO_SUBMITTED_LIST ("keepList"), so an extra written
     * under either name is read back under the other, and one Bundle cannot hold separate values
     * for both.
     */
    public static final String INTENT_KEY_KEEP_LIST = "keepList";

    /** キープリスト条件保存用 */
    public static final String INTENT_KEY_KEEP_LIST_SEARCH_CONDITION = "keepListSearchConditioin";

    /** Navigationの状態変化を通知 */
    public static final String INTENT_KEY_CHANGE_NAVIGATION_ICON = "intent_key_change_navigation_icon";

    /** 検索条件 */
    public static final String INTENT_KEY_SEARCH_CONDITION = "search_condition";
    /** プロフィールDTO */
    public static final String INTENT_KEY_PROFILE_DTO = "intent_key_profile_dto";

    /** 緯度経度 */
    public static final String INTENT_KEY_LONGITUDE = "longitude";
    public static final String INTENT_KEY_LATITUDE = "latitude";

    /** アプリの起動方法 */
    public static final String EXTRA_LAUNCH_MODE = "LAUNCH_MODE";

    /**
     * Launch extras use upper-case strings, unlike most intent keys here, and a reader must match
     * them exactly, including case.
     */
    public static final String EXTRA_LAUNCH_ACTIVITY = "LAUNCH_ACTIVITY";
    
    /**
     * Media codes are two-digit strings compared as text, so "02" and "2" differ. PACKAGE_RALDAREL
     * equals BuildConfig.APPLICATION_ID.
     */
    public static final String MEDIA_CODE_RALDAREL = "02";
    public static final String PACKAGE_RALDAREL = "net.raldarel.recruit";
    
    public static final String MEDIA_CODE_HATALIKE = "04";
    /**
     * Package names are Android application IDs used verbatim; a change in the target app's ID
     * makes any lookup by these strings find nothing.
     */
    public static final String PACKAGE_SHIFTBOARD = "jp.co.recruit.shiftboard";
    
    public static final String MEDIA_CODE_TORANET = "05";
    
    public static final String MEDIA_CODE_HATALIKE_TENSAI = "53";
    public static final String PACKAGE_RESUME_CAMERA = "jp.co.recruit.rirekisyocamera.android";
    
    /**
     * These two media codes differ only in their last digit, so they can only be told apart by
     * comparing the full two-character text.
     */
    public static final String MEDIA_CODE_FROMA = "51";
    public static final String MEDIA_CODE_FROMA_S = "52";
    public static final String PACKAGE_RESUME = "joboob.resume.android";


    /** 条件設定のタブ番号 */
    public static final String INTENT_KEY_CONDITION_SETTING_TAB_NUMBER = "intent_key_condition_setting_tab_number";
    public static final String INTENT_KEY_SEARCH_CONDITION_SORT = "search_condition_sort";

    /** ローカルプッシュからの起動 */
    public static final String EXTRA_LAUNCH_FROM_LOCAL_PUSH = "LAUNCH_FROM_LOCAL_PUSH";
    /**
     * Maps local-push IDs to named values; the IDs are not contiguous (1, 2, 7), and UNKNOWN
     * carries -1 as the fallback for any ID that matches nothing.
     */
    public enum LaunchFromLocalPushId {
        /** 新着情報通知*/
        NEW_JOB_INFO(1),
        /** 応募受付期限*/
        PBMIT_END(2),
        /** 初回終了通知*/
        FIRST_EXIT(7),
        
        
        UNKNOWN(-1);
        /**
         * The int given to each constant, which valueOf(int) compares against.
         */
        public final int pushId;
        
        LaunchFromLocalPushId(int argId) {
            pushId = argId;
        }
        /**
         * Overloads the enum's built-in valueOf(String) with an int lookup: it scans values() in
         * declaration order and returns the first constant whose pushId equals argId. For example
         * valueOf(7) gives FIRST_EXIT, valueOf(3) gives UNKNOWN, and valueOf(-1) also gives
         * UNKNOWN by matching it directly. It never throws and never returns null, and if two
         * constants shared a pushId the one declared first would win.
         */
        public static LaunchFromLocalPushId valueOf(int argId) {
            for (LaunchFromLocalPushId launchFromLocalPushId : values()) {
                if(launchFromLocalPushId.pushId == argId) {
                    return launchFromLocalPushId;
                }
            }
            return UNKNOWN;
        }
    }

    /** チャットが正常に動作しているか */
    public static final String INTENT_KEY_IS_CHAT_OPERATE_NORMALLY = "intent_key_is_chat_operate_normally";

    /** チャット画面からの遷移 */
    public static final String INTENT_KEY_FROM_CHAT_FRAGMENT = "intent_key_from_chat_fragment";

    /** 転送ログ識別キー **/
    public static final String INTENT_KEY_VIEW_JOB_TRACKING_KEY = "intent_key_view_job_tracking_key";

    /** チャットへの遷移元 **/
    public static final String INTENT_KEY_CHAT_TRANSITION_SOURCE = "intent_key_chat_transition_source";

    /* AppsFlyer送信の閾値 */
    public static final int THRESHOLD_SEND_APPSFLYER_SEARCH_TOP = 1;
    /**
     * Each threshold is a separate constant, so one screen's threshold can change without touching
     * the others; PV_MAX_COUNT_FOR_APPSFLYER is its own limit of 100.
     */
    public static final int THRESHOLD_SEND_APPSFLYER_REFINE_SEARCH = 3;
    public static final int THRESHOLD_SEND_APPSFLYER_JOB_CATEGORY = 3;
    public static final int PV_MAX_COUNT_FOR_APPSFLYER = 100;

    public static final String WRK_PRJ_CODE_RARE = "3730";
    /** 応募入力URL */
    public static final String INTENT_KEY_APPLY_INPUT_URL = "apply_input_url_key";
    
    /** シェア時のVOSコード */
    public static final String SHARE_PPP_VIEWJOB_VOS_CORD = "dtwntwns2300054";
    public static final String SHARE_PPC_VIEWJOB_VOS_CORD = "dtwntwns2300055";

    /** チャット有効無効フラグ */
    /** チャット有効 */
    public static final String CHAT_FLAG_ON = "1";
    /** チャット無効 */
    public static final String CHAT_FLAG_OFF = "0";
    /** チャット機能の状態(通常) */
    public static final String CHAT_FUNCTION_NORMAL = "0";
    /** チャット機能の状態(停止) */
    public static final String CHAT_FUNCTION_DOWN = "1";
    /**
     * The string ends in chat_complete_fragment, while the constant name says
     * chat_apply_complete_fragment, so both sides must use this constant rather than typing the
     * text.
     */
    public static final String INTENT_KEY_FROM_CHAT_APPLY_COMPLETE_FRAGMENT = "intent_key_from_chat_complete_fragment";
    
    /** 初回起動判定キー */
    public static final String SHARED_PREF_KEY_IS_FIRST_FOX_BOOT = "key_is_first_fox_boot";
    
    /* 求人詳細での店舗画像の表示可否 */
    public static final String DETAIL_SHOP_IMAGE_FLAG = "DETAIL_SHOP_IMAGE_FLAG";
    /**
     * The values for DETAIL_SHOP_IMAGE_FLAG are the lower-case words on and off, compared as text
     * rather than parsed as booleans.
     */
    public static final String DETAIL_SHOP_IMAGE_ON = "on";
    public static final String DETAIL_SHOP_IMAGE_OFF = "off";
    public static final String INTENT_KEY_SHOP_IMAGE_INDEX = "shop_image_index";

    @Deprecated
    public static final String PREF_KEY_BACKGROUND_TIME = "background_time";

    /** 雇用形態コード(パート) */
    public static final String EPY_CODE_PART_TIME_JOB = "01";

    /** シート表示値 */
    public static final String SHEET_SUPER_SIMPLE = "03";
    /**
     * Sheet codes are text and do not follow the order of the names (super simple 03, simple 01,
     * standard 04), so compare them with equals on these constants rather than by numeric size.
     */
    public static final String SHEET_SIMPLE = "01";
    public static final String SHEET_STANDARD = "04";

    /** パスワード有効期限切れ */
    public static final String INTENT_KEY_IS_PW_PERIOD_OUT = "intent_key_is_password_period_out";

    public static final String INTENT_KEY_FROM_MAIL_MAGAZINE_LIST = "intent_key_from_mail_magazine_list";
    public static final String INTENT_KEY_FROM_GEKIRARE_PUSH = "intent_key_from_gekirare_push";
    public static final String INTENT_KEY_FROM_RECENTLY_SEARCH_LIST = "intent_key_from_recently_search_list";
    public static final String INTENT_KEY_SEARCH_RESULT_FROM_OTHER_TAB = "intent_key_search_result_from_other_tab";
    public static final String INTENT_KEY_PR_SORT_FLAG = "intent_key_pr_sort_flag";

    /* 条件選択の遷移元キー */
    public static final String COND_AREA_SELECT = "COND_AREA_SELECT";
    /**
     * These are origin keys for condition selection. COND_MERIT_SELECT holds "COND_PR_SELECT", so
     * its value does not match its name, and readers must go through the constant.
     */
    public static final String COND_DETAIL_AREA_SELECT = "COND_DETAIL_AREA_SELECT";
    public static final String COND_STATION_SELECT = "COND_STATION_SELECT";
    public static final String COND_JOBTYPE_SELECT = "COND_JOBTYPE_SELECT";
    public static final String COND_MERIT_SELECT = "COND_PR_SELECT";
    public static final String COND_SALARY_SELECT = "COND_SALARY_SELECT";
    /** メニューからの遷移元キー */
    public static final String COND_AREA_SELECT_MENU = "COND_AREA_SELECT_MENU";

    /** エリア選択MenuからエリアSettingKey受け取り用 */
    public static final String INTENT_KEY_LARGE_AREA_UNIT_CODE = "large_area_unit_code";
    /** 大エリア選択ボタンを非表示にするか */
    public static final String INTENT_KEY_HIDE_LARGE_AREA_SELECT_BTN = "intent_key_hide_large_area_select_btn";
    /** 大エリア単一選択フラグ */
    public static final String INTENT_KEY_LARGE_AREA_SINGLE_FLAG = "large_area_single_flag";
    /** バリデーションリクエスト */
    public static final String INTENT_KEY_VALIDATION_REQUEST = "intent_key_validation_request";
    /** クエリリライト未取得時の値 */
    public static final String QUERY_REWRITE_UNACQUIRED_VALUE = "z";
    /** バリデーションエラー情報リスト */
    public static final String INTENT_KEY_VALIDATION_ERROR_INFO_LIST = "intent_key_validation_error_info_list";
    /** 新着確認をするか */
    public static final String INTENT_KEY_IS_CHECK_NEW_ARRIVED = "intent_key_is_check_new_arrived";
    /** 求人詳細の関連求人を非表示にするか */
    public static final String INTENT_KEY_HIDE_DETAIL_RECOMMEND = "intent_key_hide_detail_recommend";

    public static final String INTENT_KEY_MOVE_TO_TOP_FROM_PUSH = "intent_key_move_to_top_from_push";
    public static final String INTENT_KEY_IS_ADD_LAST_SHOW_PAGE_OBSERVER = "intent_key_is_add_last_show_page_observer";

    /** 応募求人情報レスポンス */
    public static final String INTENT_KEY_APPLY_JOB_INFO_RESPONSE = "intent_key_apply_job_info_response";

    /** 申し込み完了画面の関連求人枠非表示フラグ */
    public static final String INTENT_KEY_HIDE_APPLY_COMP_RECOMMEND = "intent_key_hide_apply_comp_recommend";
    /** 応募レスポンス */
    public static final String INTENT_KEY_APPLY_RESPONSE = "intent_key_apply_response";
    /** 求人詳細のおすすめ項目種別 */
    public static final String INTENT_KEY_DETAIL_RECOMMEND_ITEM_TYPE = "detail_recommend_item_type";

    /** 検索結果(簡単仕事) */
    public static final String INTENT_KEY_SEARCH_RESULT_EASY_WORK = "intent_key_search_result_easy_work";

    /** 応募済み画面からの遷移 */
    public static final String INTENT_KEY_FROM_SUBMITTED_FRAGMENT = "intent_key_from_submitted_fragment";
    public static final String INTENT_KEY_SUBMITTED = "submitted";

    public static final String INTENT_KEY_CHAT_ROOM_INFO = "chat_room_info";
    public static final String INTENT_KEY_TOKEN = "token";
    public static final String INTENT_KEY_BROWSING_HISTORY = "intent_key_browsing_history";
    public static final String INTENT_KEY_GOTO_BROWSING_HISTORY = "intent_key_goto_browsing_history";
    public static final String INTENT_KEY_LAST_SEARCH_LIST = "intent_key_last_search_list";

    /** ディープリンクのAction名の接尾辞 */
    public static final String DEEP_LINK_INTENT_ACTION_SUFFIX = ".DEEPLINK";

    /** ユーザーデータ保存用 */
    public static final String PREF_NAME_COMMON_INFO = "common_info";
    /**
     * This key lives in the preferences file named by PREF_NAME_COMMON_INFO, and both the file
     * name and the key are needed to read the value back.
     */
    public static final String PREF_KEY_APPLIED = "applied";

    /** マイ検索条件の有無のキー */
    public static final String KEY_HAS_MY_SEARCH_CONDITION = "isMySearchCondition";

    public static final String ACTION_LAUNCHED_FROM_HISTORY = "LAUNCHED_FROM_HISTORY";

    /** そのまま表示するデータタイプ */
    public static final String DATA_TYPE_TO_DISPLAY_AS_IS = "text/plain";

    /** API名 */
    public static final String API_NAME_ALL = "ALL";
    public static final String API_NAME_API = "API";
    public static final String API_NAME_BDG = "BDG";

    /** 通知のキー */
    public static final String NOFITICATION_TITLE = "title";
    /**
     * The constant names keep the NOFITICATION spelling, but the key strings themselves are title,
     * content and level.
     */
    public static final String NOFITICATION_CONTENT = "content";
    public static final String NOFITICATION_LEVEL = "level";

    /** 職種コード */
    public static final String JOB_TYPE_CODE_CASH_REGISTER = "00206";
    /**
     * Job type codes are five-digit strings with leading zeros; parsing them to int would lose the
     * zeros, so keep them as strings and compare with equals.
     */
    public static final String JOB_TYPE_CODE_FAMIRES_HALL = "00113";
    public static final String JOB_TYPE_CODE_IZAKAYA_KITCHEN = "00109";
    public static final String JOB_TYPE_CODE_OFFICE_WORK = "00303";
    public static final String JOB_TYPE_CODE_BAKERY = "00117";
    public static final String JOB_TYPE_CODE_CALL_CENTER = "00310";
    public static final String JOB_TYPE_CODE_APPAREL = "00202";
    public static final String JOB_TYPE_CODE_ZAKKA = "00214";
    public static final String JOB_TYPE_CODE_MANUFACTURING = "01309";
    public static final String JOB_TYPE_CODE_CONVENIENCE = "00208";
    public static final String JOB_TYPE_CODE_FAMIRES_KITCHEN = "00110";
    public static final String JOB_TYPE_CODE_IZAKAYA_HALL = "00112";
    public static final String JOB_TYPE_CODE_CAFE = "00115";
    public static final String JOB_TYPE_CODE_CAKE_SHOP = "00118";
    public static final String JOB_TYPE_CODE_CLEANING_STAFF = "01004";
    public static final String JOB_TYPE_CODE_SECURITY_GUARD = "01007";
    public static final String JOB_TYPE_CODE_DRUGSTORE = "00215";
    public static final String JOB_TYPE_CODE_EVENT = "01102";
    public static final String JOB_TYPE_CODE_OTHER_RESTAURANT_HALL = "00114";

    /** 勤務形態フラグ */
    /** 一日４時間以内シフト */
    public static final String PRF_CODE_WITHIN_4_HOURS_A_DAY_SHIFT = "0068";
    /** 土日祝シフト */
    public static final String PRF_CODE_WEEKENDS_AND_HOLIDAYS_SHIFT = "0021";

    /** お仕事種別大分類コード(食) */
    public static final String LARGE_JOB_TYPE_CODE_FOOD = "001";
    /** お仕事種別大分類コード(販売) */
    public static final String LARGE_JOB_TYPE_CODE_SALE = "002";
    /** お仕事種別大分類コード(オフィスワーク) */
    public static final String LARGE_JOB_TYPE_CODE_OFFICE_WORK = "003";
    /** お仕事種別大分類コード(オフィス・物流) */
    public static final String LARGE_JOB_TYPE_CODE_OFFICE_LOGISTICS = "012";
    /** お仕事種別大分類コード(簡単仕事) */
    public static final String LARGE_JOB_TYPE_CODE_EASY_WORK = "018";

    /** 検索条件の種別 */
    public static final int MIDDLE_JOB_TYPE_SEARCH_CONDITION = 0;
    /**
     * The search condition kinds are the distinct ints 0, 1 and 2, so they can serve as switch
     * cases.
     */
    public static final int LARGE_JOB_TYPE_SEARCH_CONDITION = 1;
    public static final int PR_SEARCH_CONDITION = 2;

    /** こだわり条件コード */
    public static final String PRF_CODE_DORM = "0015";
    /**
     * Preference codes are four-digit strings. Every value here differs from every other one,
     * including the two shift codes declared just above, so a set of them works as a lookup
     * without collisions.
     */
    public static final String PRF_CODE_OPENING = "3029";
    public static final String PRF_CODE_HOME_EMPLOYMENT = "0080";
    public static final String PRF_CODE_TEMPORARY_PART = "0051";
    public static final String PRF_CODE_FREE_SHIFT = "0019";
    public static final String PRF_CODE_SHORT_TERM = "0052";
    public static final String PRF_CODE_PAY_BY_DAY = "0054";
    public static final String PRF_CODE_HIGH_INCOME = "0003";
    public static final String PRF_CODE_FOR_COLLEGE = "0004";
    public static final String PRF_CODE_SHUFU = "0005";
    public static final String PRF_CODE_SIDE_JOB = "0010";
    public static final String PRF_CODE_ONLY_WEEKDAY = "0020";
    public static final String PRF_CODE_INEXPERIENCE = "0024";
    public static final String PRF_CODE_FOR_HIGH_SCHOOL = "0025";
    public static final String PRF_CODE_WITH_MEALS = "0026";
    public static final String PRF_CODE_PAY_FOR_TRANSPORTATION = "0027";
    public static final String PRF_CODE_SEASONAL_HOLIDAYS_ONLY = "0053";
    public static final String PRF_CODE_PAY_BY_WEEK = "0055";
    public static final String PRF_CODE_ADVANCE_PAYMENTS = "0056";
    public static final String PRF_CODE_OK_INSIDE_HUYOU = "0057";
    public static final String PRF_CODE_ONE_DAY_A_WEEK = "0063";
    public static final String PRF_CODE_SEVERAL_TIMES_A_WEEK = "0064";
    public static final String PRF_CODE_NIGHT_SHIFT = "0067";
    public static final String PRF_CODE_FREE_ACCESSORY = "0081";
    public static final String PRF_CODE_NOT_NEED_RESUME = "0087";
    public static final String PRF_CODE_FREE_HAIR_STYLE = "3010";

    /**
     * "01" is also the value of EPY_CODE_PART_TIME_JOB, SHEET_SIMPLE and
     * CURRENT_JOB_CODE_HIGH_SCHOOL, so a code is only meaningful together with the field it
     * belongs to.
     */
    public static final String CONSULT_EMPLOY_FORM_CD = "01";

    /** 現在の職業コード */
    public static final String CURRENT_JOB_CODE_HIGH_SCHOOL = "01";
    public static final String CURRENT_JOB_CODE_COLLEGE = "02";
    public static final String CURRENT_JOB_CODE_GRADUATE_SCHOOL = "03";
    public static final String CURRENT_JOB_CODE_JUNIOR_COLLEGE = "04";
    public static final String CURRENT_JOB_CODE_SPECIAL_SCHOOL = "05";

    /** 現在地文字列 */
    public static final String GPS_STRING = "現在地（%s）";

    /** 距離範囲 */
    public static final String RANGE_TEXT_500M = "500m以内";
    /**
     * Each range has a display text and a numeric value with the same suffix, and the two should
     * be paired by suffix. For the 10km pair the value is 9999, so mapping text to value must go
     * through these constants rather than parsing the text.
     */
    public static final String RANGE_TEXT_1000M = "1000m以内";
    public static final String RANGE_TEXT_2000M = "2000m以内";
    public static final String RANGE_TEXT_5000M = "5000m以内";
    public static final String RANGE_TEXT_10KM = "10km以内";
    public static final int RANGE_VALUE_500M = 500;
    public static final int RANGE_VALUE_1000M = 1000;
    public static final int RANGE_VALUE_2000M = 2000;
    public static final int RANGE_VALUE_5000M = 5000;
    public static final int RANGE_VALUE_10KM = 9999;

    /** 電話発信のスキーム */
    public static final String CONTACT_TEL_PRE_STRING = "tel:";

    /** 文字列 */
    public static final String DATE_PERIOD_STRING = "～";
    /**
     * DELIMITER_INNER_STRING is a comma followed by a space, for joining items into one display
     * string.
     */
    public static final String DELIMITER_INNER_STRING = ", ";
    public static final String SPACE = " ";
    public static final String UNDERSCORE = "_";
    /**
     * These are the text forms of booleans, the same strings Boolean.toString gives;
     * hasMySearchCondition in RaldarelApplication returns one of them.
     */
    public static final String VALUE_TRUE = "true";
    public static final String VALUE_FALSE = "false";

}
