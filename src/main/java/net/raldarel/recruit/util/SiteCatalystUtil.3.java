/*
 * Builds Adobe Analytics (SiteCatalyst) measurement objects and the values that go into them. It
 * holds a large table of fixed link-tracking labels and a formatter for the products string.
 * Helpers derive visit-recency labels from timestamps kept in the private "sc_setting"
 * SharedPreferences file. The two factory methods start from init() and fill the shared props and
 * eVars; the page-view variant also computes prop16–18 once and mirrors them into eVar16–18. The
 * recency helpers read and rewrite preferences on every call, so each call changes stored state
 * and repeated calls are not idempotent.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import java.util.List;
import net.raldarel.recruit.analytics.adobe.LogEvar56;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.api.JobListDto;

/**
 * <h1>SiteCatalystユーティリティ</h1>
 */
public class SiteCatalystUtil {

    /**
     * ログ送信時の引数 SPACE_SEPARATOR
     */
    private static final String SPACE_SEPARATOR = " ";

    // Dialog
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_DIALOG_OK
     */
    private static final String TRACK_LINK_TAP_DIALOG_OK = "Tap Dialog_OK";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_DIALOG_CANCEL
     */
    private static final String TRACK_LINK_TAP_DIALOG_CANCEL = "Tap Dialog_cancel";

    /**
     * ログ送信時の引数 TRACK_LINK_LAUNCH_CONFIRM_BACK_TO_TOP_DIALOG
     */
    private static final String TRACK_LINK_LAUNCH_CONFIRM_BACK_TO_TOP_DIALOG = "Modal Appeared";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_MERGED_BANNER
     */
    public static final String TRACK_LINK_TAP_MERGED_BANNER = "Tap Merged Banner";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_PUSH_ON_BANNER
     */
    public static final String TRACK_LINK_TAP_PUSH_ON_BANNER = "Tap PushON Banner";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_OK_BUTTON
     */
    public static final String TRACK_LINK_TAP_OK_BUTTON = "Tap Ok";

    /* Misc */
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_1 LOGNO:1
     */
    private static final String TRACK_LINK_LOG_1 = "LogNo1";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_775 LOGNO:775
     */
    private static final String TRACK_LINK_LOG_775 = "LogNo775";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_776 LOGNO:776
     */
    private static final String TRACK_LINK_LOG_776 = "LogNo776";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_777 LOGNO:777
     */
    private static final String TRACK_LINK_LOG_777 = "LogNo777";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_548 LOGNO:548
     */
    private static final String TRACK_LINK_LOG_548 = "LogNo548";
    /**
     * ログ送信時の引数 TRACK_LINK_MITSUKARU_PAGE_LEAVING
     */
    private static final String TRACK_LINK_MITSUKARU_PAGE_LEAVING = "Page Leaving";
    /**
     * ログ送信時の引数 TRACK_LINK_MITSUKARU_RETRIVE_SEARCH_RESULTS
     */
    private static final String TRACK_LINK_MITSUKARU_RETRIVE_SEARCH_RESULTS = "Retrive Search Results";
    /**
     * ログ送信時の引数 TRACK_LINK_MITSUKARU_SHOW_PAGINATED_RESULT
     */
    private static final String TRACK_LINK_MITSUKARU_SHOW_PAGINATED_RESULT = "Show Paginated Result";
    /**
     * ログ送信時の引数 TRACK_LINK_MITSUKARU_TAP_AREA
     */
    private static final String TRACK_LINK_MITSUKARU_TAP_AREA = "Tap Area";
    /**
     * ログ送信時の引数 TRACK_LINK_MITSUKARU_TAP_BANNER
     */
    private static final String TRACK_LINK_MITSUKARU_TAP_BANNER = "Tap Banner";

    /**
     * ログ送信時の引数 TRACK_LINK_RETRIVE_SEARCH_RESULTS
     */
    public static final String TRACK_LINK_RETRIVE_SEARCH_RESULTS = "Retrive Search Results";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_PAGINATED_RESULT
     */
    public static final String TRACK_LINK_SHOW_PAGINATED_RESULT = "Show Paginated Result";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_BANNER
     */
    public static final String TRACK_LINK_TAP_BANNER = "Tap Banner";
    /**
     * ログ送信時の引数 TRACK_LINK_NO_RESULTS
     */
    private static final String TRACK_LINK_NO_RESULTS = "No Results";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_WEB_APPLY
     */
    public static final String TRACK_LINK_TAP_WEB_APPLY = "Tap Web Entry";

    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_KEYBOARD
     */
    private static final String TRACK_LINK_SHOW_KEYBOARD = "Show Keyboard";

    /**
     * ログ送信時の引数 TRACK_LINT_MESSAGE_FROM_COMPANY_APPEARED
     */
    private static final String TRACK_LINT_MESSAGE_FROM_COMPANY_APPEARED = "Message from company appeared";
    /**
     * ログ送信時の引数 TRACK_LINT_JOB_INFORMATION_APPEARED
     */
    private static final String TRACK_LINT_JOB_INFORMATION_APPEARED = "Job information appeared";
    /**
     * ログ送信時の引数 TRACK_LINT_TAP_MORE_JOB_INFORMATION
     */
    private static final String TRACK_LINT_TAP_MORE_JOB_INFORMATION = "Tap more job information";
    /**
     * ログ送信時の引数 TRACK_LINT_SALARY_AREA_APPEARED
     */
    private static final String TRACK_LINT_SALARY_AREA_APPEARED = "Salary area appeared";
    /**
     * ログ送信時の引数 TRACK_LINT_TAP_SEARCH_CONDITION_CLEAR
     */
    private static final String TRACK_LINT_TAP_SEARCH_CONDITION_CLEAR = "Tap SearchCondition Clear";
    /**
     * ログ送信時の引数 TRACK_LINT_RECOMMEND_RETRIEVED
     */
    private static final String TRACK_LINT_RECOMMEND_RETRIEVED = "Recommend Retrieved";

    /**
     * ログ送信時の引数 TRACK_LINK_RECOMMEND_CASSETTE_APPEARED
     */
    private static final String TRACK_LINK_RECOMMEND_CASSETTE_APPEARED = "Recommend Cassette appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TOP_GEKIRARE_BANNER_APPEARED
     */
    private static final String TRACK_LINK_TOP_GEKIRARE_BANNER_APPEARED = "Top Gekirare Banner Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TOP_JOBOOB_BANNER_APPEARED
     */
    private static final String TRACK_LINK_TOP_JOBOOB_BANNER_APPEARED = "Top Joboob Banner Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TOP_JOBOOB_BANNER_ALL_APPEARED
     */
    private static final String TRACK_LINK_TOP_JOBOOB_BANNER_ALL_APPEARED = "Top Joboob Banner Is All Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TOP_OF_RECOMMEND_CASSETTE_APPEARED
     */
    public static final String TRACK_LINK_TOP_OF_RECOMMEND_CASSETTE_APPEARED = "Top of Recommend Cassette appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TOP_OF_RECOMMEND_TITLE_APPEARED
     */
    private static final String TRACK_LINK_TOP_OF_RECOMMEND_TITLE_APPEARED = "Top of Recommend Title appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_BOTTOM_OF_LOWERMOST_MITSUKARU_RECOMMEND_CASSETTE_APPEARED
     */
    private static final String TRACK_LINK_BOTTOM_OF_LOWERMOST_MITSUKARU_RECOMMEND_CASSETTE_APPEARED ="Bottom of Lowermost Mitsukaru Recommend Cassette Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_EACH_RECOMMEND_CASSETTE_APPEARED
     */
    private static final String TRACK_LINK_EACH_RECOMMEND_CASSETTE_APPEARED = "Each Recommend Cassette Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_MOST_RIGHT_RECOMMEND_CASSETTE_APPEARED
     */
    private static final String TRACK_LINK_MOST_RIGHT_RECOMMEND_CASSETTE_APPEARED = "Most Right Recommend Cassette Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TOP_MITSUKARU_BANNER
     */
    private static final String TRACK_LINK_TOP_MITSUKARU_BANNER = "Tap Mitsukaru Banner";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_PREFECTURES_LINK
     */
    private static final String TRACK_LINK_TAP_PREFECTURES_LINK = "Tap Prefectures link";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_DIFFERENT_PREFECTURES_LINK
     */
    private static final String TRACK_LINK_TAP_DIFFERENT_PREFECTURES_LINK = "Tap Different Prefectures link";
    /**
     * ログ送信時の引数 TRACK_LINK_RETRIEVE_RECOMMEND
     */
    private static final String TRACK_LINK_RETRIEVE_RECOMMEND = "Retrieve Recommend";
    /**
     * ログ送信時の引数 TRACK_LINK_RECOMMENDATION_CASSETTE_SCROLLED
     */
    private static final String TRACK_LINK_RECOMMENDATION_CASSETTE_SCROLLED = "Recommendation cassette scrolled";
    /**
     * ログ送信時の引数 TRACK_LINK_INSERT_RECOMMENDATION_REACHED
     */
    private static final String TRACK_LINK_INSERT_RECOMMENDATION_REACHED = "Inset Recommendation Reached";
    /**
     * ログ送信時の引数 TRACK_LINK_BOTTOM_CASSETTE_BOTTOM_EDGE_APPEARED
     */
    private static final String TRACK_LINK_BOTTOM_CASSETTE_BOTTOM_EDGE_APPEARED = "Bottom cassette bottom edge appeared";


    /**
     * ログ送信時の引数 TRACK_LINK_ABOVE_RECOMMEND_AREA_APPEARED
     */
    private static final String TRACK_LINK_ABOVE_RECOMMEND_AREA_APPEARED = "Above Recommend Area Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_BOTTOM_CONSIDERATION_AREA_APPEARED
     */
    private static final String TRACK_LINK_BOTTOM_CONSIDERATION_AREA_APPEARED = "Bottom Consideration Area Appeared";

    /**
     * ログ送信時の引数 TRACK_LINK_RIGHT_MOST_RECOMMENDATION_CASSETTE_DISPLAYED
     */
    private static final String TRACK_LINK_RIGHT_MOST_RECOMMENDATION_CASSETTE_DISPLAYED = "Rightmost Recommendation Cassette displayed";

    /**
     * ログ送信時の引数 TRACK_LINK_HORIZONTAL_SCROLL_ON_RECOMMEND
     */
    private static final String TRACK_LINK_HORIZONTAL_SCROLL_ON_RECOMMEND = "Horizontal scroll on Recommend";
    /**
     * ログ送信時の引数 TRACK_LINK_RETRIEVE_RECOMMENDATION_AT_BOTTOM
     */
    private static final String TRACK_LINK_RETRIEVE_RECOMMENDATION_AT_BOTTOM = "Retrieve Recommendation at bottom";

    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_ONBOARDING_CANCEL
     */
    private static final String TRACK_LINK_SHOW_ONBOARDING_CANCEL = "Show Onboarding Cancel";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_LOGIN_BUTTON
     */
    public static final String TRACK_LINK_TAP_LOGIN_BUTTON = "Tap Login Button";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CHAT_UNREAD_MESSAGE
     */
    private static final String TRACK_LINK_TAP_CHAT_UNREAD_MESSAGE = "Tap Unread Message";

    /**
     * ログ送信時の引数 TRACK_LINK_RECOMMEND_RECEIVED
     */
    public static final String TRACK_LINK_RECOMMEND_RECEIVED = "Recommend Received";
    /**
     * ログ送信時の引数 TRACK_LINK_REFINE_SEARCH_CONDITION
     */
    public static final String TRACK_LINK_REFINE_SEARCH_CONDITION = "Tap Refine Search Condition";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_JOB_CATEGORY_KEYWORD_SEARCH
     */
    public static final String TRACK_LINK_TAP_JOB_CATEGORY_KEYWORD_SEARCH = "Check Search Keyword";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_REFINE_SEARCH_KEY_BOARD_DONE
     */
    public static final String TRACK_LINK_TAP_REFINE_SEARCH_KEY_BOARD_DONE = "Tap Keyboard Done";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_REFINE_SEARCH_CLOSE
     */
    public static final String TRACK_LINK_TAP_REFINE_SEARCH_CLOSE = "Tap Close";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_355
     */
    private static final String TRACK_LINK_LOG_355 = "LogNo355";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_354
     */
    private static final String TRACK_LINK_LOG_354 = "LogNo354";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_425
     */
    private static final String TRACK_LINK_LOG_425 = "LogNo425";
    /**
     * ログ送信時の引数 TRACK_LINK_EMAIL_ENTERED
     */
    private static final String TRACK_LINK_EMAIL_ENTERED = "Email Entered";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_EMAIL_CANDIDATE
     */
    private static final String TRACK_LINK_SHOW_EMAIL_CANDIDATE = "Show Email Candidate";
    /**
     * ログ送信時の引数 TRACK_LINK_APPLY_BUTTON_ACTIVATED
     */
    private static final String TRACK_LINK_APPLY_BUTTON_ACTIVATED = "Apply Button Activated";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_BIRTH_DATE_FIELD
     */
    private static final String TRACK_LINK_TAP_BIRTH_DATE_FIELD = "Tap birth date field";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_OPTIONAL_INPUT_FIELD
     */
    private static final String TRACK_LINK_TAP_OPTIONAL_INPUT_FIELD = "Tap optional input field";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_EDIT
     */
    public static final String TRACK_LINK_TAP_EDIT = "Tap Edit";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_LAUNCH_SHIFTBOARD_APP
     */
    public static final String TRACK_LINK_TAP_LAUNCH_SHIFTBOARD_APP = "Tap App3 Launch";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_LAUNCH_CAMERA_APP
     */
    public static final String TRACK_LINK_TAP_LAUNCH_CAMERA_APP = "Tap App2 Launch";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_LAUNCH_RESUME_APP
     */
    public static final String TRACK_LINK_TAP_LAUNCH_RESUME_APP = "Tap App1 Launch";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_STORE_REVIEW
     */
    public static final String TRACK_LINK_TAP_STORE_REVIEW = "Tap Send Cheer";

    /**
     * SiteCatalystに送信する変数 TRACK_LINK_REACHED_BOTTOM_OF_RESULT_LIST
     */
    private static final String TRACK_LINK_REACHED_BOTTOM_OF_RESULT_LIST = "Reached bottom of Result list";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_SEARCH_HISTORY
     */
    public static final String TRACK_LINK_TAP_SEARCH_HISTORY = "Tap Search History";

    /**
     * ログ送信時の引数 TRACK_LINK_ADD_KEEPLIST
     */
    public static final String TRACK_LINK_ADD_KEEPLIST = "Add Keep List";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_KEEP_LIST
     */
    public static final String TRACK_LINK_TAP_KEEP_LIST = "Tap Keep List";
    /**
     * ログ送信時の引数 TRACK_LINK_ADD_MY_CONDITION
     */
    public static final String TRACK_LINK_ADD_MY_CONDITION = "Add My Search Conditions";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_ALL_POPULAR_TAGS
     */
    private static final String TRACK_LINK_SHOW_ALL_POPULAR_TAGS = "Show All Popular Tags";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_POPULAR_MERIT
     */
    private static final String TRACK_LINK_TAP_POPULAR_MERIT = "Tap Popular Characteristics";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_APPLIED_LIST
     */
    public static final String TRACK_LINK_TAP_APPLIED_LIST = "Tap Applied List";
    /**
     * ログ送信時の引数 TRACK_LINK_SHARE_APPLIED_RESULT
     */
    public static final String TRACK_LINK_SHARE_APPLIED_RESULT = "Share Applied Result";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_TELAPPLY
     */
    public static final String TRACK_LINK_TAP_TELAPPLY = "Tap Tel Entry";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_RALDAREL_MAGAZINE message:タウンワークマガジン
     */
    public static final String TRACK_LINK_TAP_RALDAREL_MAGAZINE = "Tap Raldarel Magazine";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_WORKING_HOURS message:勤務時間ボタンタップ
     */
    private static final String TRACK_LINK_TAP_WORKING_HOURS = "Tap Working Hours";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_QUALIFICATION message:応募資格タップ
     */
    private static final String TRACK_LINK_TAP_QUALIFICATION = "Tap Qualification";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_BENEFIT message:福利厚生ボタンタップ
     */
    private static final String TRACK_LINK_TAP_BENEFIT = "Tap Benefit";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_USER_HOTLINE message:ユーザーホットライン
     */
    private static final String TRACK_LINK_TAP_USER_HOTLINE = "Tap User Hotline";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_WAY_OF_WORKING message:仕事内容ボタンタップ
     */
    private static final String TRACK_LINK_TAP_WAY_OF_WORKING = "Tap Way of Working";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_LOCATION message:勤務場所ボタンタップ
     */
    private static final String TRACK_LINK_TAP_LOCATION = "Tap Location";
    /**
     * ログ送信時の引数 TRACK_LINK_ADDED_SUGGEST_DISPLAY message:手動追加されたサジェスト枠出現
     */
    private static final String TRACK_LINK_ADDED_SUGGEST_DISPLAY = "Manually Added Dictionary Appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_RECOMMEND_CASSETTE message:レコメンドカセットタップ
     */
    private static final String TRACK_LINK_TAP_RECOMMEND_CASSETTE = "Tap Recommend Cassette";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_RECOMMEND message:レコメンドタップ
     */
    private static final String TRACK_LINK_TAP_RECOMMEND = "Tap Recommend";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CASSETTE message:カセットタップ
     */
    private static final String TRACK_LINK_TAP_CASSETTE = "Tap Cassette";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_MY_LIST_TAB message:マイリストタブタップ
     */
    public static final String TRACK_LINK_TAP_MY_LIST_TAB = "Tap MyList Tab";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_SUGGEST message:サジェストタップ
     */
    public static final String TRACK_LINK_TAP_SUGGEST = "Tap Suggest";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_SOME_FIELD message:ある入力欄をタップ
     */
    private static final String TRACK_LINK_TAP_SOME_FIELD = "Tap Some Field";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CONFIRM_ON_KEYBOARD message:キーボードの確定ボタンをタップ
     */
    private static final String TRACK_LINK_TAP_CONFIRM_ON_KEYBOARD = "Tap Confirm on Keyboard";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_BUTTON message:ボタンタップ
     */
    private static final String TRACK_LINK_TAP_BUTTON = "Tap Button";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_ATMOSPHERE message:仕事の雰囲気ボタンタップ
     */
    private static final String TRACK_LINK_TAP_ATMOSPHERE = "Tap Atmosphere";
    /**
     * ログ送信時の引数 TRACK_LINK_CHECK_SEARCH_HISTORY_IN_1ST_VIEW message:過去の履歴を見る
     */
    private static final String TRACK_LINK_CHECK_SEARCH_HISTORY_IN_1ST_VIEW = "Check Search History in 1st view";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_KEPT_ITEM message:キープ一覧のアイテムタップ
     */
    private static final String TRACK_LINK_TAP_KEPT_ITEM = "Tap Kept Item";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_HOME message:家マークのある場所をタップ
     */
    private static final String TRACK_LINK_TAP_HOME = "Tap Home";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_BACKKEY message:バックキーをタップ
     */
    private static final String TRACK_LINK_TAP_BACKKEY = "Tap Backkey";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_FREE_WORD_SEARCH message:フリーワード検索
     */
    public static final String TRACK_LINK_TAP_FREE_WORD_SEARCH = "Tap Search";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_LATER message:あとでする
     */
    private static final String TRACK_LINK_TAP_LATER = "Tap Later";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CHAT_BUTTON message:チャットボタン
     */
    public static final String TRACK_LINK_TAP_CHAT_BUTTON = "Tap Chat Button";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CANCEL message:キャンセル
     */
    private static final String TRACK_LINK_TAP_CANCEL = "Tap Cancel";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CLOSE message:クローズ
     */
    private static final String TRACK_LINK_TAP_CLOSE = "Tap Close";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_BACK_BUTTON message:戻るボタンタップ
     */
    private static final String TRACK_LINK_TAP_BACK_BUTTON = "Tap Back Button";


    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CLOSE_BUTTON message:閉じるボタンタップ
     */
    public static final String TRACK_LINK_TAP_CLOSE_BUTTON = "Tap Close Button";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_COMPANY_INFO message:会社情報ボタンタップ
     */
    private static final String TRACK_LINK_TAP_COMPANY_INFO = "Tap Company Info";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_REVIEW_COMMENT message:Review_Comment
     */
    private static final String TRACK_LINK_TAP_REVIEW_COMMENT = "Tap Review_Comment";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_REVIEW_NO_COMMENT message:Review_NoComment
     */
    private static final String TRACK_LINK_TAP_REVIEW_NO_COMMENT = "Tap Review_NoComment";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_REVIEW_LATER message:Review_Later
     */
    private static final String TRACK_LINK_TAP_REVIEW_LATER = "Tap Review_Later";

    /**
     * ログ送信時の引数 TRACK_LINK_DISPLAY_ERROR message:エラー表示
     */
    public static final String TRACK_LINK_DISPLAY_ERROR = "Display Error";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CONFIRM_AT_TOP message:画面上部付近の確定ボタンをタップ
     */
    private static final String TRACK_LINK_TAP_CONFIRM_AT_TOP = "Tap Confirm at Top";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_APPLY_IN_INFORMATION_CONSIDER_AREA message:検討エリアの応募ボタン
     */
    private static final String TRACK_LINK_TAP_APPLY_IN_INFORMATION_CONSIDER_AREA = "Tap Apply in information consider area";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_ITEM_ON_APPLY_FORM message:応募フォームの項目タップ
     */
    private static final String TRACK_LINK_TAP_ITEM_ON_APPLY_FORM = "Tap item on apply form";

    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_CONNECTION_ERROR message:接続エラー
     */
    private static final String TRACK_LINK_SHOW_CONNECTION_ERROR = "Show Connection Error";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_ERROR message:エラーが出る
     */
    private static final String TRACK_LINK_SHOW_ERROR = "Show Error";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_POSSIBLE_MAIL_ADDRESS message:メールアドレス候補表示
     */
    private static final String TRACK_LINK_SHOW_POSSIBLE_MAIL_ADDRESS = "Show possible mail address";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_TEL_APPLY message:電話応募
     */
    public static final String TRACK_LINK_TAP_TEL_APPLY = "Tap Tel Confirmation";
    /**
     * ログ送信時の引数 TRACK_LINK_WE_APPLIED message:WE応募
     */
    public static final String TRACK_LINK_WE_APPLIED = "Web Entry Count";

    /**
     * ログ送信時の引数 TRACK_LINK_REVIEW_VIEWED
     */
    private static final String TRACK_LINK_REVIEW_VIEWED = "Review Viewed";

    /**
     * ログ送信時の引数 TRACK_LINK_VIEW_DEADLINE_AREA
     */
    public static final String TRACK_LINK_VIEW_DEADLINE_AREA = "View Deadline Area";
    /**
     * ログ送信時の引数 TRACK_LINK_VIEW_TIME_TEXT
     */
    private static final String TRACK_LINK_VIEW_TIME_TEXT = "View Time Text";
    /**
     * ログ送信時の引数 TRACK_LINK_VIEW_WORKING_LOCATION
     */
    private static final String TRACK_LINK_VIEW_WORKING_LOCATION = "View Working Location";


    /**
     * ログ送信時の引数 TRACK_LINK_LEAVE_FROM_APP
     */
    private static final String TRACK_LINK_LEAVE_FROM_APP = "leave_from_app";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_722
     */
    private static final String TRACK_LINK_LOG_722 = "LogNo722";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CLAIM_REPORT
     */
    public static final String TRACK_LINK_TAP_CLAIM_REPORT = "Tap Report Problem";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_ABANDONED_ITEM: 途中放棄アイテムタップ
     */
    private static final String TRACK_LINK_TAP_ABANDONED_ITEM = "Tap Abandoned Item";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_ABANDON_ALERT: 途中放棄アラート表示
     */
    private static final String TRACK_LINK_SHOW_ABANDON_ALERT = "Show Abandon Alert";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_CONTINUE_ABANDON_ALERT: 途中放棄アラートで続行をタップ
     */
    private static final String TRACK_LINK_TAP_CONTINUE_ABANDON_ALERT = "Tap Continue";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_END_ABANDON_ALERT: 途中放棄アラートで放棄をタップ
     */
    private static final String TRACK_LINK_TAP_END_ABANDON_ALERT = "Tap Abandon";


    /**
     * ログ送信時の引数 TRACK_LINK_TAP_TO_LOOK
     */
    private static final String TRACK_LINK_TAP_TO_LOOK = "Tap to Look";
    /**
     * ログ送信時の引数 TRACK_LINK_SCROLL_TO_WORK_STYLE
     */
    private static final String TRACK_LINK_SCROLL_TO_WORK_STYLE = "Scroll to Workstyle";
    /**
     * ログ送信時の引数 TRACK_LINK_CHECK_CHAT_UNREAD_MESSAGE
     */
    private static final String TRACK_LINK_CHECK_CHAT_UNREAD_MESSAGE = "Retrieve New Message";
    /**
     * ログ送信時の引数 TRACK_LINK_GET_NEW_COUNT_SEARCH_HISTORY
     */
    private static final String TRACK_LINK_GET_NEW_COUNT_SEARCH_HISTORY = "Retrieved Search History";
    /**
     * ログ送信時の引数 TRACK_LINK_SHOW_CHAT_UNREAD_MESSAGE
     */
    private static final String TRACK_LINK_SHOW_CHAT_UNREAD_MESSAGE = "Show Unread Message";
    /**
     * ログ送信時の引数 TRACK_LINK_EXISTS_NEW_SEARCH_HISTORY
     */
    private static final String TRACK_LINK_EXISTS_NEW_SEARCH_HISTORY = "Exists New Search History";
    /**
     * ログ送信時の引数 TRACK_LINK_EXIT_FREE_WORD
     */
    private static final String TRACK_LINK_EXIT_FREE_WORD = "Tap FreeWord Back Button";
    /**
     * ログ送信時の引数 TRACK_LINK_TAP_ONBOARDING_CANCEL
     */
    private static final String TRACK_LINK_TAP_ONBOARDING_CANCEL = "Tap Onboarding Cancel";
    /**
     * ログ送信時の引数 TRACK_LINK_EXIT_FROM_SEARCH_LIST
     */
    private static final String TRACK_LINK_EXIT_FROM_SEARCH_LIST = "Exit from Result List";
    /**
     * ログ送信時の引数 TRACK_LINK_KEYBOARD_APPEARED
     */
    private static final String TRACK_LINK_KEYBOARD_APPEARED = "Keyboard appeared";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_764
     */
    private static final String TRACK_LINK_LOG_764 = "LogNo764";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_765
     */
    private static final String TRACK_LINK_LOG_765 = "LogNo765";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_766
     */
    private static final String TRACK_LINK_LOG_766 = "LogNo766";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_769
     */
    private static final String TRACK_LINK_LOG_769 = "LogNo769";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_770
     */
    private static final String TRACK_LINK_LOG_770 = "LogNo770";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_771
     */
    private static final String TRACK_LINK_LOG_771 = "LogNo771";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_773
     */
    private static final String TRACK_LINK_LOG_773 = "LogNo773";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_202
     */
    private static final String TRACK_LINK_LOG_202 = "LogNo202";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_651
     */
    private static final String TRACK_LINK_LOG_651 = "LogNo651";
    /**
     * ログ送信時の引数 TRACK_LINK_LOG_500
     */
    private static final String TRACK_LINK_LOG_500 = "LogNo500";

    /**
     * ログ送信時の引数 TRACK_LINK_KEEP_LIMIT_BADGE
     */
    public static final String TRACK_LINK_KEEP_LIMIT_BADGE = "Keep Limit Badge";
    /**
     * ログ送信時の引数 TRACK_LINK_KEEP_REMIND_BADGE
     */
    public static final String TRACK_LINK_KEEP_REMIND_BADGE = "Keep Remind Badge";
    /**
     * ログ送信時の引数 TRACK_LINK_DISTRIBUTE_SCREEN_FOR_DEFAULT_LAUNCH
     */
    private static final String TRACK_LINK_DISTRIBUTE_SCREEN_FOR_DEFAULT_LAUNCH = "Task Kill";
    /**
     * ログ送信時の引数  TRACK_LINK_TAP_URL_LINK
     */
    public static final String TRACK_LINK_TAP_URL_LINK = "Tap URL Link";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_KEEP_PROFILE
     */
    private static final String TRACK_LINK_TAP_KEEP_PROFILE = "Tap Keep Profile";

    /**
     * ログ送信時の引数 TRACK_LINK_REACHED_TO_MERGED_BANNER
     */
    public static final String TRACK_LINK_REACHED_TO_MERGED_BANNER = "Reached to merged banner";

    /**
     * ログ送信時の引数 TRACK_LINK_TAP_SEND_PW_RESET_URL
     */
    public static final String TRACK_LINK_TAP_SEND_PW_RESET_URL = "Tap Send Password Reset URL";

    // ZERO などの定数定義
    /** 数字のゼロ */
    public static final String ZERO_COUNT = "0";
    /** 初回訪問 */
    private static final String VAL_FIRST_VISIT = "First Visit";
    /** 新規 */
    private static final String VAL_NEW = "New";
    /** 同日 */
    private static final String VAL_SAME_DAY = "Same Day";

    /**
     * products 変数の文字列を作成する
     *
     * @param product      商品
     * @param eVars        products に付与する eVar
     * @param withQuantity 数量と価格を付与するか
     * @return products 文字列
     */
    @NonNull
    private static String createProducts(@NonNull String product, @NonNull List<String> eVars, boolean withQuantity) {
        // Produces the products layout category;product;quantity;price;events;eVars with an empty
        // category and empty events. Example: product "A", eVars ["x","y"] and withQuantity true
        // give ";A;1;0;;x|y". With withQuantity false the result is ";A;;;;x|y". The field count
        // is the same either way; only quantity and price differ.
        StringBuilder builder = new StringBuilder();
        // The leading separator leaves the category field empty, so the product always lands in
        // the second field.
        builder.append(";");
        builder.append(product);
        builder.append(";");
        // When requested, quantity is always 1 and price always 0; the caller chooses only whether
        // these two fields are filled, never their values.
        if (withQuantity) {
            builder.append(1);
            builder.append(";");
            builder.append(0);
            builder.append(";");
        } else {
            // Two bare separators leave quantity and price empty while keeping the eVar list in
            // the sixth field, the same position as in the filled branch.
            builder.append(";");
            builder.append(";");
        }
        // This separator closes the always-empty events field; the eVars are joined with "|" by
        // StringUtil.join and appended as the last field.
        return builder.append(";").append(StringUtil.join(eVars, "|")).toString();
    }

    /**
     * Convenience overload that forwards id, type and flag unchanged to the four-argument
     * createProductsEVar, with 0 as the final argument.
     */
    @NonNull
    static List<String> createProductsEVar(String id, JobListDto.Type type, boolean flag) {
        return createProductsEVar(id, type, flag, 0);
    }

    /**
     * 訪問日時の取得
     *
     * @param pContext       Context
     * @param pPrefKeyBase   前回イベント時刻の保存キー
     * @param pLabel         算出結果の保存キー
     * @return 訪問日時
     */
    private static String getDaysFromEvent(final Context pContext,
                                           final String pPrefKeyBase, final String pLabel) {
        // One day in milliseconds (86,400,000), which fits in an int; it is multiplied by 1.0
        // below so the division is done in double and not truncated.
        final int DAY_DURATION = 24 * 60 * 60 * 1000;
        final String keyTimeStamp = pPrefKeyBase;
        // All recency state lives in the private "sc_setting" preferences file, which
        // getDaysFromFirst and createTrackPageViewAppMeasurement also use.
        final SharedPreferences homePref = pContext.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editer = homePref.edit();
        // Wall-clock time, so changes to the device clock feed straight into the elapsed-time
        // tests below.
        final long nowMilli = System.currentTimeMillis();
        // A missing timestamp reads as 0, and 0 is treated as "the event was never recorded".
        final long firstLogin = homePref.getLong(keyTimeStamp, 0);
        // The label written by the previous call under pLabel, defaulting to "First Visit"; it is
        // returned again when the event was less than 30 minutes ago.
        final String value = homePref.getString(pLabel, VAL_FIRST_VISIT);
        // Starts as "First Visit" and stays so when no timestamp is stored.
        String dataVal = VAL_FIRST_VISIT;
        if (firstLogin > 0) {
            // A negative difference, as after the clock moves backwards, fails the 30-minute test
            // and so falls through to reusing the stored label.
            final long diffTime = nowMilli - firstLogin;
            // Only a gap of more than 30 minutes (1,800,000 ms) recomputes the label; within that
            // window the previous label is kept so calls close together report the same value.
            if (diffTime > 30 * 60 * 1000) {
                if (diffTime > DAY_DURATION) {
                    // Whole days are rounded up: 36 hours is 1.5 days and yields "2", and 24 hours
                    // plus one millisecond already yields "2" because ceil(1.00000001) is 2.
                    dataVal = Integer.toString((int) Math.ceil(diffTime / (DAY_DURATION * 1.0)));
                } else {
                    // Between 30 minutes and exactly 24 hours inclusive (diffTime equal to
                    // DAY_DURATION fails the strict test) the label is "Same Day".
                    dataVal = VAL_SAME_DAY;
                }
            } else {
                // Recent event: reuse the stored label, which is "First Visit" if none was ever
                // saved.
                dataVal = value;
            }
        }
        // The result is always written back under pLabel, including "First Visit", so the next
        // call within 30 minutes returns it unchanged.
        editer.putString(pLabel, dataVal);
        // apply() makes the new value visible to later reads in this process at once and writes it
        // to disk in the background.
        editer.apply();
        return dataVal;
    }

    /**
     * 初回訪問からの日数を取得する
     *
     * @param pContext Context
     * @return 訪問日時
     */
    private static String getDaysFromFirst(Context pContext) {
        // Shares the "sc_setting" file; "frts" keeps the time of the first call, "frpv" the time
        // of the most recent call and "frss" the label returned last.
        final SharedPreferences homePref = pContext.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editer = homePref.edit();
        final long nowMilli = System.currentTimeMillis();
        // Zero when absent; it is written only on the call that finds frpv unset, so it anchors
        // every later day count.
        final long firstLogin = homePref.getLong("frts", 0);
        // Zero until the first call completes, and that zero is what marks a first visit here.
        final long prevLogin = homePref.getLong("frpv", 0);
        // The previous label, defaulting to "First Visit"; it is returned again when the previous
        // call was under 30 minutes ago.
        final String value = homePref.getString("frss", VAL_FIRST_VISIT);
        String dataVal = VAL_FIRST_VISIT;
        // The first-visit test uses frpv, not frts, so a recorded previous call is what moves the
        // result off "First Visit".
        if (prevLogin > 0) {
            final long diffTime = nowMilli - prevLogin;
            // Only a gap of more than 30 minutes since the previous call recomputes the label;
            // calls inside that window repeat the stored frss value.
            if (diffTime > 30 * 60 * 1000) {
                // Days are counted from the first call, not from the previous one. Example: if
                // frts is 3 days 1 hour ago and frpv is 2 hours ago, the gap exceeds 30 minutes
                // and the result is ceil(3.04) = "4".
                final long diffTimeFromFirst = nowMilli - firstLogin;
                if (diffTimeFromFirst > 24 * 60 * 60 * 1000) {
                    // The same rounding-up rule as getDaysFromEvent: anything past 24 hours counts
                    // as at least 2 days.
                    dataVal = Integer.toString((int) Math.ceil(diffTimeFromFirst / (24 * 60 * 60 * 1000.0)));
                } else {
                    // Up to and including 24 hours after the first call the label is "Same Day".
                    dataVal = VAL_SAME_DAY;
                }
            } else {
                // Inside the 30-minute window the earlier label is kept even if a day boundary
                // since frts was crossed meanwhile. Example: "Same Day" at 23h50m, then a call 20
                // minutes later still returns "Same Day".
                dataVal = value;
            }
        } else {
            // First call: the current time becomes the permanent frts anchor and the result stays
            // "First Visit".
            editer.putLong("frts", nowMilli);
        }
        // The label and frpv are written on every call, so each call restarts the 30-minute window
        // measured from now.
        editer.putString("frss", dataVal);
        editer.putLong("frpv", nowMilli);
        // One apply() commits all two or three edits together; they are visible to later reads in
        // this process immediately, with the disk write finishing in the background.
        editer.apply();
        return dataVal;
    }

    /**
     * 応募済み件数を取得する
     *
     * @param context Context
     * @return 応募済み件数
     */
    private static String getAppliedCount(Context context) {
        // A new SubmittedDao is created on each call, and its count is turned into a decimal
        // string, so 3 becomes "3".
        return Long.toString(new SubmittedDao(context).getCount());
    }


    /**
     * Returns the version name from ApplicationUtil, or an empty string if the package lookup
     * throws NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        try {
            return ApplicationUtil.getVersionName(context);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged under tag "TOWN" and not rethrown, so callers still get a
            // string and measurement building carries on.
            LogUtil.e("TOWN", "getAppVersion:", e);
        }
        // Callers here prefix the result with "タウンワーク", so after a failed lookup eVar11 is just
        // that prefix.
        return "";
    }

    /**
     * Builds the payload without page-specific fields. Unlike the page-view variant, it sets no
     * pageName, channel or prop16–18/eVar16–18, and it does not call the recency helpers, so it
     * leaves "frts", "frpv" and "frss" untouched.
     */
    private static AppMeasurementCompat createTrackEventAppMeasurement(Context context) {
        // init() supplies the base object; each field set below replaces whatever value it started
        // with.
        AppMeasurementCompat compat = init();
        // The chained assignment gives eVar9 and prop9 the very same getTimeInfo() result, so the
        // two cannot differ.
        compat.eVar9 = compat.prop9 = getTimeInfo();
        // Uses the given context directly, whereas the page-view variant passes its application
        // context for this lookup.
        compat.eVar11 = "タウンワーク" + SiteCatalystUtil.getAppVersion(context);
        // prop28 comes from FormatUtil.getUUID with the caller's context, the same source the
        // page-view variant uses.
        compat.prop28 = FormatUtil.getUUID(context);
        compat.prop46 = getTimeStamp();
        // eVar56 comes from LogEvar56.getAbTestLog and eVar75 from
        // getQueryRewriteFromFirebaseRemoteConfig, both read fresh on each build.
        compat.eVar56 = LogEvar56.getAbTestLog(context);
        compat.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);
        compat.eVar127 = getOSVersion();
        // Receives compat itself instead of returning a value assigned here, so it sets its field
        // directly on the object.
        setAppsFlyerUIDForEvar160(context, compat);

        // The populated object is returned as is; nothing here sends it.
        return compat;
    }

    private static AppMeasurementCompat createTrackPageViewAppMeasurement(Context context,
                                                                          String pageName) {
        // The application context feeds the preference-backed recency helpers and the version
        // lookup; the UUID, eVar56, eVar75 and eVar160 lookups still get the original context.
        Context appContext = context.getApplicationContext();
        AppMeasurementCompat compat = init();
        compat.pageName = pageName;
        // channel is set explicitly to an empty string on every page view.
        compat.channel = "";
        compat.prop9 = getTimeInfo();
        // 1825L is passed to getNewRepeat as given; its result fills both prop16 and eVar16.
        final String prop16Val = getNewRepeat(appContext, 1825L);
        // getDaysFromFirst rewrites frpv and frss each time it runs. Calling it once and copying
        // the local into prop17 and eVar17 keeps the pair identical and advances the stored state
        // only once per page view.
        final String prop17Val = getDaysFromFirst(appContext);
        final String prop18Val = getDaysFromPrevious(appContext);
        // props 16–18 and eVars 16–18 are filled from the same three locals, so each prop/eVar
        // pair always matches.
        compat.prop16 = prop16Val;
        compat.prop17 = prop17Val;
        compat.prop18 = prop18Val;
        compat.prop28 = FormatUtil.getUUID(context);
        compat.prop46 = getTimeStamp();
        // eVar9 copies prop9 rather than calling getTimeInfo() again, so both hold one value, as
        // in the event variant.
        compat.eVar9 = compat.prop9;
        // 以下、eVar系
        compat.eVar11 = "タウンワーク" + SiteCatalystUtil.getAppVersion(appContext);
        compat.eVar16 = prop16Val;
        compat.eVar17 = prop17Val;
        compat.eVar18 = prop18Val;
        compat.eVar56 = LogEvar56.getAbTestLog(context);
        compat.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);
        // As in the event variant, this sets its field on compat directly; here it runs before
        // eVar127 is set.
        setAppsFlyerUIDForEvar160(context, compat);
        compat.eVar127 = getOSVersion();

        // No sending happens in this method; it only returns the populated object, with the
        // recency preferences already updated as a side effect.
        return compat;
    }

}
