/*
 * Holds the fixed strings used for analytics reporting: page-view names, custom "eventN"
 * identifiers, launch-source tokens, eVar key prefixes, separators and two String.format
 * templates, and the static methods that fill an AppMeasurementCompat with them and send one hit
 * each through it (some also read and update the visit-history preferences). Public fields can
 * be read by other classes, while private ones are reachable only from code inside this class.
 * Each String field is a compile-time constant, so a class compiled against a public one carries
 * a copy of its text; changing a public value reaches a caller only after that caller is
 * recompiled.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.RaldarelApplication;
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2aPostDay0Strategy;
import net.raldarel.recruit.analytics.adobe.Log409Helper;
import net.raldarel.recruit.analytics.adobe.LogConcatenateRqmtId;
import net.raldarel.recruit.analytics.adobe.LogEvar139;
import net.raldarel.recruit.analytics.adobe.LogEvar183;
import net.raldarel.recruit.analytics.adobe.LogEvar52;
import net.raldarel.recruit.analytics.adobe.LogEvar56;
import net.raldarel.recruit.analytics.adobe.LogProp52;
import net.raldarel.recruit.analytics.adobe.LogRefineTagHelper;
import net.raldarel.recruit.api.response.LoginStatus;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.constant.RefineTagStatus;
import net.raldarel.recruit.detail.recommend.DetailRecommendItem;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.master.dao.StationUnitDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.master.XSmallAreaDto;
import net.raldarel.recruit.dto.param.SearchHistoryDto;

import org.json.JSONException;
import org.json.JSONObject;

import calvizo.pusna.rs.PusnaRs;

// Page names, event names and variable keys sent to SiteCatalyst analytics.
public class SiteCatalystUtil {

    private static final String APP_NAME = "タウンワーク";

    private static final String DEEP_LINK_NON_EXISTS_CONTENT = "contents_non-exist";
    /**
     * Public, unlike the deep-link token above it, so other classes can read it directly; it is a
     * two-letter lowercase ASCII token rather than a Japanese label, and comparisons on it are
     * exact, so case and spelling must stay as written.
     */
    public static final String DEEP_LINK_REFERRER_SP = "sp";

    /**
     * APPLY_CONTACT_CHAT and APPLY_CONTACT_MAIL label the two contact routes; the mail label
     * contains the full-width middle dot ・, so an ASCII or half-width substitute would make a
     * different string that no longer equals this constant.
     */
    private static final String APPLY_CONTACT_CHAT = "チャット";

    private static final String APPLY_CONTACT_MAIL = "メール・電話";
    /**
     * Each of these is one side of an on/off pair (chat present or absent, login check present or
     * absent), and the two sides stay distinct strings so that a reported value always shows which
     * state applied.
     */
    private static final String ENABLE_CHAT = "チャットあり";
    private static final String DISABLE_CHAT = "チャットなし";
    /**
     * Starts with an underscore so it can be appended straight to another label without a
     * separator: "X" + BADGE_OFF gives "X_バッジなし".
     */
    private static final String BADGE_OFF = "_バッジなし";
    private static final String CHAT_LOGIN_ON = "ログイン認証あり";
    private static final String CHAT_LOGIN_OFF = "ログイン認証なし";


    /**
     * The value is the initial prefecture-selection page name followed by ">" and a step label:
     * AP_PAGE_VIEW_INITIAL_PREFECTURE_SELECTION + ">都道府県選択突破" equals this string exactly, so the
     * two must be edited together to keep that relation.
     */
    private static final String AP_PAGE_VIEW_FIRST_PREFECTURE_SELECTION = "AP_初回都道府県選択>都道府県選択突破";
    private static final String AP_PAGE_VIEW_FIRST_LOCAL_SELECTION = "AP_初回版選択";
    private static final String AP_PAGE_VIEW_CHAT_FORGET_PW = "AP_チャットパスワード再設定";
    private static final String AP_PAGE_VIEW_CHAT = "AP_チャット画面";
    private static final String AP_PAGE_VIEW_CHAT_LOGIN = "AP_チャットログイン";
    private static final String AP_PAGE_VIEW_CHAT_PW_SETTING = "AP_チャット初回パスワード設定";
    private static final String AP_PAGE_VIEW_APPLY_INPUT = "AP_応募入力";
    /**
     * This text is also the stem of both apply-complete templates below, which begin with
     * "AP_応募完了_"; renaming the page here without editing them makes the page name and the
     * formatted values disagree.
     */
    private static final String AP_PAGE_VIEW_APPLY_COMPLETE = "AP_応募完了";
    private static final String AP_PAGE_VIEW_SUBMITTED_LIST = "AP_応募済リスト";
    private static final String AP_PAGE_VIEW_OTHER_SCREEN = "AP_その他画面";
    private static final String AP_PAGE_VIEW_START_ONBOARDING = "AP_オンボーディング開始";
    private static final String AP_PAGE_VIEW_INITIAL_PREFECTURE_SELECTION = "AP_初回都道府県選択";
    private static final String AP_PAGE_VIEW_ON_BOARDING_LOGIN = "AP_オンボーディングログイン画面";
    private static final String AP_PAGE_VIEW_ON_BOARDING_AS_APPEAL = "AP_オンボーディングAS訴求";
    /**
     * These two public page names differ only in the text inside the brackets, and the brackets
     * are full-width （ ）, so an ASCII-bracket version of either label would not equal the
     * constant.
     */
    public static final String AP_PAGE_VIEW_CONFIRM_INPUT_APPLY_NORMAL = "AP_応募確認（通常）";
    public static final String AP_PAGE_VIEW_CONFIRM_INPUT_APPLY_ONE_ALERT = "AP_応募確認（ワンアラート）";

    /**
     * Custom event ids take the form "event" plus a number, and the number follows no declaration
     * order (event330 is declared before event329), so look a value up by constant name, never by
     * its place in the list.
     */
    private static final String EVENT_TAP_TOP_MORE_KEEP_BUTTON = "event330"; // キープ一覧ボタン(TOP画面活動状況欄)タップ
    private static final String EVENT_TAP_TOP_KEEP_ITEM = "event329"; // キープアイテムタップ
    private static final String EVENT_MITSUKARU_PAGINATED = "event260"; // 見つかる枠 ページング
    private static final String EVENT_FIRST_SEARCH_SUCCESS = "event420"; // 初回版検索完了（職種条件・エリア条件）
    private static final String EVENT_LANDING_PAGE_TO_LAST_SEARCH_LIST = "event424"; // 検索画面到達(リストメニューから)
    private static final String EVENT_TAP_DIFFERENT_PREFECTURES_LINK = "event422"; // 検索画面で他地方・他都道府県リンクタップ
    private static final String EVENT_NEW_RECORD_IN_LAST_SEARCH_LIST = "event425"; // 最新１件が登場
    private static final String EVENT_PUBLISH_DEALINE_IN_LAST_SEARCH_LIST = "event426"; // 公開終了が登場
    /**
     * Template with two %s slots: String.format(EVENT_APPLY_COMPLETE_EVAR99, "A", "B") yields
     * "AP_応募完了_A[B]"; too few arguments throw MissingFormatArgumentException, while extra ones are
     * ignored.
     */
    private static final String EVENT_APPLY_COMPLETE_EVAR99 = "AP_応募完了_%s[%s]";// 応募完了eVar99
    private static final String EVENT_TAP_POPULAR_MERIT = "event388"; // フリーワード レコメンド＞ 人気のこだわり
    private static final String EVENT_TAP_PREFECTURES_LINK = "event387"; // 他の都道府県リンク
    private static final String EVENT_APPLY_BUTTON_ACTIVATED = "event484";
    private static final String EVENT_TAP_SEARCH_CONDITION_CLEAR = "event506"; // ファーストビューの検索条件クリア
    private static final String EVENT_SHOW_ALL_POPULAR_TAGS = "event490"; // 人気タグが全部登場
    private static final String EVENT_TAP_SUGGEST_WORD = "event346"; // 駅などのサジェストワードタップ
    private static final String EVENT_TAP_OPTIONAL_INPUT_FIELD = "event442"; // 任意項目タップ
    /**
     * The apply-form input events use event74 to event84, but not in the order declared here: the
     * mail event75 and postal-code event76 come after the address event77 in this list, so the id
     * alone does not give the field order.
     */
    public static final String EVENT_INPUT_APPLY_SEX = "event74"; // 性別入力
    public static final String EVENT_INPUT_APPLY_ADDRESS = "event77"; // 住所入力
    public static final String EVENT_INPUT_APPLY_MAIL = "event75"; // PCメール入力
    public static final String EVENT_INPUT_APPLY_POSTAL_CODE = "event76"; // 郵便番号入力
    public static final String EVENT_INPUT_APPLY_SCHOOL_NAME = "event78"; // 学校名入力
    public static final String EVENT_CHAT_FIRST_PW_BADGE_ON = "event158";
    public static final String EVENT_INPUT_APPLY_DEPARTMENT = "event79"; // 学部学科入力
    public static final String EVENT_INPUT_APPLY_SCHOOL_YEAR = "event80"; // 在学状況入力
    public static final String EVENT_INPUT_APPLY_HOPE_CONTACT_DAY = "event81"; // ご連絡希望日・時間帯の選択
    public static final String EVENT_INPUT_APPLY_POSSIBLE_WORK_PERIOD = "event82"; // 履歴書に記載可能な勤務期間入力
    public static final String EVENT_INPUT_APPLY_HOPE_WORK_LOCATION = "event83"; // 担当に相談したい勤務希望地の選択
    public static final String EVENT_INPUT_APPLY_FREE_QUESTION = "event84"; // 担当への自由記入欄
    private static final String EVENT_VIEW_WORKING_LOCATION = "event462"; // 勤務地の表示
    public static final String EVENT_TAP_HOMEPAGE_URL = "event85"; // 企業サイトURL
    private static final String EVENT_TAP_RALDAREL_MAGAZINE = "event86"; // タウンワークマガジンタップ
    private static final String EVENT_USE_E_VAR_98 = "event5"; // e-var98値の設定
    private static final String EVENT_SCROLL_TO_WORK_STYLE = "event418";
    public static final String EVENT_SHOW_ONBOARDING_FIRST_L_AREA = "event17"; // 初回版Ｌ画面のみ選択について質問ダイアログを表示
    public static final String EVENT_SHOW_ONBOARDING_DIALOG = "event193"; // オンボーディング表示
    private static final String EVENT_SHOULD_SHOW_BALLOON = "event185"; // バルーン表示
    public static final String EVENT_TAP_FREE_WORD_INPUT = "event190"; // フリーワードタップ
    public static final String EVENT_SHARED_ADOPT = "event18"; // 共有 ATD.
    public static final String EVENT_ADD_MY_CONDITION = "event35"; // 今の検索条件を登録
    public static final String EVENT_CLICK_REFINE_SEARCH_CONDITION = "event62"; // 絞り込み検索条件送信
    public static final String EVENT_TAP_REFINE_SEARCH_KEY_BOARD_DONE = "event36";
    public static final String EVENT_TAP_REFINE_SEARCH_CHANGE_CONDITION = "event70";
    public static final String EVENT_TAP_REFINE_SEARCH_NOT_CHANGE_CONDITION = "event71";
    private static final String EVENT_SHOW_REFINE_TAG = "event64";
    public static final String EVENT_CLICK_BANNER = "event37"; // バナークリック
    public static final String EVENT_REVISITED_BROWSING_HISTORY_DISPLAY_TARGET = "event73"; // 再訪時の既閲済詳細表示対象
    public static final String EVENT_PROFILE_SETTING_COMPLETE = "event100"; // プロフィール登録完了
    public static final String EVENT_SHOW_PAGINATED_RESULT = "event99";
    public static final String EVENT_RECOMMEND_RECEIVED = "event30"; // レコメンド受信 ATD.
    public static final String EVENT_TAP_CLAIM_REPORT = "event58"; // 求人内容の報告タップ
    public static final String EVENT_TAP_STORE_REVIEW = "event57"; // ストアレビュー
    private static final String EVENT_TAP_REVIEW_COMMENT = "event273";
    private static final String EVENT_TAP_REVIEW_LATER = "event274";
    private static final String EVENT_TAP_REVIEW_NO_COMMENT = "event275";
    private static final String EVENT_TAP_REVIEW_VIEW = "event276";
    public static final String EVENT_TAP_LAUNCH_RESUME_APP = "event59"; // 履歴書アプリ
    public static final String EVENT_TAP_LAUNCH_CAMERA_APP = "event60"; // カメラアプリ
    public static final String EVENT_TAP_LAUNCH_SHIFTBOARD_APP = "event61"; // シフトボードアプリ
    /**
     * Back key, OK and cancel on the leave-confirmation use event239, event240 and event241;
     * cancel is declared before OK even though its id is the higher one.
     */
    private static final String EVENT_TAP_BACK_KEY = "event239"; // 本文：バックキー押下
    private static final String EVENT_TAP_CANCEL_IN_CONFIRM_BACK_TOP = "event241"; // 本文：離脱確認で「キャンセル」
    private static final String EVENT_TAP_OK_IN_CONFIRM_BACK_TOP = "event240"; // 本文：離脱確認で「ＯＫ」
    private static final String EVENT_TAP_KEEP_PROFILE = "event242"; // 本文：キープ
    /**
     * The seven job-detail section taps use the contiguous ids event300 to event306, declared in a
     * different order from their numbers; event300 is the location tap and event306 the
     * company-info tap.
     */
    private static final String EVENT_TAP_ATMOSPHERE = "event304"; // 店舗の雰囲気
    private static final String EVENT_TAP_BENEFIT = "event302"; // 待遇・福利厚生
    private static final String EVENT_TAP_WAY_OF_WORKING = "event303"; // 働き方
    private static final String EVENT_TAP_QUALIFICATION = "event305"; // 資格・経歴
    private static final String EVENT_TAP_WORKING_HOURS = "event301"; // 勤務時間
    private static final String EVENT_TAP_LOCATION = "event300"; // 勤務地
    private static final String EVENT_TAP_COMPANY_INFO = "event306"; // 会社情報
    private static final String EVENT_MITSUKARU_TAP_AREA = "event196"; // 見つかるエリアタップ
    private static final String EVENT_CHECK_CHAT_UNREAD_MESSAGE = "event197";
    private static final String EVENT_SHOW_CHAT_UNREAD_MESSAGE = "event198";
    private static final String EVENT_TAP_CHAT_UNREAD_MESSAGE = "event199";
    private static final String EVENT_REACHED_TO_MERGED_BANNER = "event261"; // マージバナー到達
    private static final String EVENT_CHECK_NOT_SHOW_CONFIRM_DIALOG = "event237"; // 次回以降表示しない
    private static final String EVENT_ONBOARDING_NO_RESULTS = "event234"; // 0件の時
    private static final String EVENT_ONBOARDING_STATION_OR_AREA_SELECTED = "event235"; // 駅選択済、エリア選択済
    private static final String EVENT_TAP_HOME_BUTTON_IN_SEARCH_RESULT = "event238"; // 検索結果に表示:ホームボタンをタップ
    public static final String EVENT_CHAT_NEW_MESSAGE_BADGE_ON = "event157"; // チャット未読（バッジオン）
    private static final String EVENT_SHOW_SEARCH_TOP_QUIT_SEARCH_TAB = "event202"; // 検索タブメイン画面に滞在:離脱数
    private static final String EVENT_SHOW_NO_SEARCH_CONDITION_TEXT = "event203"; // 条件なしのフリーワード表示
    private static final String EVENT_SHOW_DETAIL_QUIT_SEARCH_TAB = "event207"; // 職種の詳細滞在:離脱数
    private static final String EVENT_SHOW_RESULT_LIST_QUIT_SEARCH_TAB = "event183"; // 検索結果一覧滞在:離脱数
    private static final String EVENT_SHOW_SEARCH_RESULT_ZERO = "event132";
    /**
     * event24 is the launch-screen judgement; the two age cases below it use event181 and
     * event182, and the day boundary between them is not computed anywhere in this class.
     */
    private static final String EVENT_DISTRIBUTE_SCREEN_FOR_DEFAULT_LAUNCH = "event24"; // 初回起動の画面振り分け判定事象
    private static final String EVENT_DEFAULT_LAUNCH_WITHIN_20_DAYS = "event181"; // 直近20 日以内に初回起動
    private static final String EVENT_DEFAULT_LAUNCH_OVER_21_DAYS = "event182"; // 20 日超えて初回起動
    private static final String EVENT_LEAVE_FROM_APP = "event521";//アプリから離脱
    private static final String EVENT_NOT_KEEP_DETAIL = "event208"; // キープしないで詳細画面を終了
    private static final String EVENT_PROFILE_EMPTY = "event53"; // AP_プロファイル未登録
    public static final String EVENT_TAP_SEND_PW_RESET_URL = "event152"; // パスワード再設定URL送信ボタンタップ
    private static final String EVENT_SHOW_EMAIL_CANDIDATE = "event285"; // メルアド候補出現（AP_メルアド学校ドメイン）
    private static final String EVENT_KEYBOARD_APPEARED = "event287";
    private static final String EVENT_TAP_CONFIRM_ON_KEYBOARD = "event288";
    private static final String EVENT_TAP_CONFIRM_AT_TOP = "event289";
    private static final String EVENT_EMAIL_ENTERED = "event290"; // メルアド入力時（AP_メルアド入力）
    private static final String EVENT_TAP_OK = "event298";
    /**
     * Search-history taps by position use consecutive ids in top, middle, bottom order: event88,
     * event89, event90.
     */
    public static final String EVENT_CLICK_SEARCH_HISTORY_TOP = "event88"; // 検索履歴（タブ上部）アイテムタップ
    public static final String EVENT_CLICK_SEARCH_HISTORY_MIDDLE = "event89"; // 検索履歴（タブ中部）アイテムタップ
    public static final String EVENT_CLICK_SEARCH_HISTORY_BOTTOM = "event90"; // 検索履歴（タブ下部）アイテムタップ
    public static final String EVENT_CLICK_SEARCH_HISTORY_BADGE_ON = "event159"; // 検索履歴（ロゴ）タップ:バッジをオフ
    public static final String EVENT_TOP_SEARCH_HISTORY_SHOW = "event155"; // 検索履歴表示
    private static final String EVENT_CHECK_SEARCH_HISTORY_IN_1ST_VIEW = "event125";
    private static final String EVENT_SHOW_RECENTLY_SEARCH_HISTORY_NEW = "event142"; // NEWが付いている検索履歴が表示された
    private static final String EVENT_SHOW_RECENTLY_SEARCH_HISTORY_NOT_NEW = "event176"; // NEWが付いていない検索履歴が表示された
    private static final String EVENT_CHAT_SELECTION_SAVED = "event431";
    private static final String EVENT_ADD_KEEP_LIST_FOR_DETAIL_RECOMMEND = "event401";
    private static final String EVENT_SHOW_DETAIL_RECOMMEND_AREA = "event270"; // 詳細レコメンドエリア表示
    public static final String EVENT_ONE_ALERT_DIALOG_EDIT_BUTTON = "event119"; // ワンアラートダイアログ：「変更する」ボタンタップ（「変更しない」ボタン、背景タップを含む）
    private static final String EVENT_GET_NEW_COUNT_RECENTLY_SEARCH_HISTORY = "event177"; // 最近の検索履歴新着件数取得
    private static final String EVENT_MOVE_FROM_NEW_COUNT_RECENTLY_SEARCH_HISTORY = "event178"; // 最近の検索履歴から遷移
    private static final String EVENT_QUIT_SEARCH_TAB = "event179"; // 検索タブから出たこと
    private static final String EVENT_EXIST_SEARCH_HISTORY = "event180"; // 検索履歴表示枠あるか
    private static final String EVENT_MESSAGE_FROM_COMPANY_APPEARED = "event515"; // 企業からのメッセージ枠出現
    private static final String EVENT_JOB_INFORMATION_APPEARED = "event516"; // 仕事内容枠出現
    private static final String EVENT_JOB_INFORMATION_APPEARED_VIEW_MORE = "event517"; // 仕事内容枠出現続きを読む
    private static final String EVENT_SALARY_AREA_APPEARED = "event514"; //給与欄出現
    private static final String EVENT_TAP_MORE_JOB_INFORMATION = "event518"; // 勤務地欄出現の「求人情報をもっと見る」からタップ
    private static final String EVENT_SCROLL_ON_RECOMMEND = "event527"; // レコメンド上スクロール
    private static final String EVENT_MOST_RIGHT_RECOMMEND_CASSETTE_APPEARED = "event528"; // レコメンド右端追加
    private static final String EVENT_ABOVE_RECOMMEND_AREA_APPEARED = "event534";
    private static final String EVENT_TOP_OF_RECOMMEND_TITLE_APPEARED = "event406";
    private static final String EVENT_EXIT_SEARCH_RESULT_WITH_HIGHLIGHT = "event337";
    private static final String EVENT_TAP_INCLUDE_STATION_CASSETTE = "event335";
    private static final String EVENT_TAP_NOT_INCLUDE_STATION_CASSETTE = "event336";
    private static final String EVENT_UNDER_THRESHOLD_SHOW_DETAIL = "event352";
    private static final String EVENT_SAVE_APPLY_DATA = "event361";
    private static final String EVENT_TAP_APPLY_IN_INFORMATION_CONSIDER_AREA = "event341";
    private static final String EVENT_KEEP_APPLICATIVE_COUNT = "event384";
    private static final String EVENT_THE_BOTTOM_EDGE_OF_THE_20TH_CASSETTE = "event543"; // カセット一覧20番目の下端見切れ
    private static final String EVENT_REACHED_BOTTOM_OF_RESULT_LIST = "event499";
    private static final String EVENT_REACHER_BOTTOM_HAVE_DATA = "event523";
    private static final String EVENT_VIEW_TIME_TEXT = "event501";
    private static final String EVENT_SHOW_PUBLISHED_PERIOD = "event277";
    private static final String EVENT_TAP_ABANDONED_ITEM = "event375";
    private static final String EVENT_TOP_BANNER_APPEARED = "event376";
    private static final String EVENT_TOP_MITSUKARU_BANNER_PRESSED = "event377";
    private static final String EVENT_TOP_JOBOOB_BANNER_APPEARED = "event382";
    private static final String EVENT_TOP_JOBOOB_BANNER_ALL_APPEARED = "event502";
    private static final String EVENT_SEND_TARGET_FRIDAY_PUSH = "event557";
    /**
     * These launch-source values are lowercase snake_case tokens ending in "_launch", not "eventN"
     * ids, so they are a different kind of value from the event constants around them.
     */
    public static final String LAUNCH_CHAT_PUSH = "chat_push_launch"; // チャットプッシュ通知タップ経由の起動
    public static final String LAUNCH_APP_INDEXING = "app_indexing_launch"; // アプリインデキシングから起動
    public static final String LAUNCH_BACKGROUND = "background_launch"; // バックグラウンドから起動
    private static final int DELETE_FIRST_LINKING = 1;
    /**
     * The one-alert dialog pair uses event166 for the chat case and event167 for the non-chat
     * case; the non-chat variant is declared first and carries the higher number.
     */
    private static final String EVENT_IS_NOT_FROM_ONE_ALERT = "event167"; // ワンアラートダイアログ（非チャット）
    private static final String EVENT_IS_FROM_ONE_ALERT = "event166"; // ワンアラートダイアログ（チャット）
    private static final String EVENT_LAUNCH_CONFIRM_BACK_TO_TOP_DIALOG = "event372"; // ダイアログを表示
    public static final String EVENT_SHOW_JOBDETAIL = "event7"; // 求人詳細表示 ATD.
    public static final String EVENT_EXISTS_APPLY_APP_WRK_PLC_LIST = "event120"; // 応募入力：特定の企業の場合「アプリ勤務地」選択リストがあるかないかの判定
    public static final String EVENT_EXISTS_APPLY_FREE_Q_ITM_DESC_TXT = "event121"; // 応募入力：特定の企業の場合「企業からの質問」選択枠・テキストエリアの表示非表示の判定
    public static final String EVENT_EXIST_DEAD_LINE_REMINDER_BADGE = "event38";  // 活動状況タブ　Badge(締切間近のリマインダーがあるかどうか)
    public static final String EVENT_EXIST_KEEP_REMINDER_BADGE = "event40";  // 活動状況タブ　Badge(キープリマインダーがあるかどうか)
    /**
     * The three web-apply steps use consecutive ids in step order, input event11, confirm event12,
     * submit event13, directly after the phone-apply event10.
     */
    public static final String EVENT_TEL_APPLIED = "event10"; // AP_電話応募 ATD.
    public static final String EVENT_WEB_APPLIED_INPUT = "event11";
    public static final String EVENT_WEB_APPLIED_CONFIRM = "event12";
    public static final String EVENT_WEB_APPLIED_SUBMIT = "event13";
    public static final String EVENT_TAP_SEARCH_BUTTON = "event14";
    /**
     * The phone-apply and web-apply tap events are event44 and event46; the private recommend tap
     * event45 sits between them.
     */
    public static final String EVENT_TAP_TEL_APPLY = "event44";
    private static final String EVENT_TAP_RECOMMEND = "event45";
    public static final String EVENT_TAP_WEB_APPLY = "event46";
    public static final String EVENT_ADD_KEEPLIST = "event8";  // AP_キープリストに登録(キープする) ATD.
    private static final String EVENT_BACK_BUTTON_PRESSED = "event143"; // バックキーが押された
    private static final String EVENT_BOTTOM_RECOMMEND_CASSETTE_APPEARED = "event529"; // レコメンド枠出現-給与，仕事内容欄下
    private static final String EVENT_BOTTOM_CONSIDERATION_AREA_APPEARED = "event319"; // 求人条件検討枠出現数
    private static final String EVENT_WHEN_ONE_LEAVE_FROM_APP = "event211";
    public static final String EVENT_LAUNCH_APPLICATION = "event2"; // アプリ起動ATD.
    public static final String EVENT_TAP_APPLIED_LIST = "event162"; // 応募受付済みリストタップ
    public static final String EVENT_NOT_CHECK_CHAT_AUTO_LOGIN = "event150"; // チャット自動ログインなし
    public static final String EVENT_TAP_CHAT_LOGIN_BUTTON = "event151"; // ログインボタン
    private static final String EVENT_TAP_USER_HOTLINE = "event133"; // ユーザーホットライン
    public static final String EVENT_TAP_CLOSE_BUTTON = "event154"; // 閉じるボタンタップ
    public static final String EVENT_TAP_FREE_WORD_RECOMMEND = "event42";  // フリーワードレコメンド
    public static final String EVENT_TAP_KEEP_LIST = "event160"; // キープリストタップ(新着キープボタン)
    public static final String EVENT_SEND_CHAT_ERROR_CODE = "event153"; // エラーコード送信
    public static final String EVENT_TAP_MY_LIST_TAB = "event105";  // マイリストタブ
    private static final String EVENT_TAP_ERROR_BUTTON = "event169"; // エラー処理ボタン
    private static final String EVENT_TAP_SEARCH_RESULT_BUTTON = "event170";
    private static final String EVENT_TAP_TURN_BACK_BUTTON = "event272";
    private static final String EVENT_TAP_BIRTH_DATE_FIELD = "event327";//生年月日選択枠タップ
    private static final String EVENT_TAP_APPLY_INPUT_FORM = "event326";//応募入力フォームのタップ（どの項目来でも一回のみ）
    private static final String EVENT_TAP_LATER_BUTTON = "event50"; // 後で設定ボタンタップ
    public static final String EVENT_TAP_JOB_CATEGORY_SEARCH_WORD = "event123"; // 職種検索:サジェスト・候補のワードのタップ
    public static final String EVENT_TAP_OK_JOB_CATEGORY_LIST = "event102"; //リストのOKボタンタップ
    public static final String EVENT_TAP_OK_JOB_CATEGORY_SUGGEST = "event103"; //サジェストのOKボタンタップ
    private static final String EVENT_TAP_CONTINUE_ABANDON_ALERT = "event55"; //放棄アラートの「続けて入力する」
    private static final String EVENT_TAP_END_ABANDON_ALERT = "event56"; //放棄アラートで終了
    private static final String EVENT_SHOW_ABANDON_ALERT = "event54"; //放棄アラート
    public static final String EVENT_TAP_ONBOADING_CANCEL = "event194"; //オンボーディングのCANCEL
    private static final String EVENT_SHOW_ONBOARDING_HAS_COUNT = "event145";
    private static final String EVENT_SHOW_ONBOARDING_RELAXING_HAS_COUNT = "event144";
    public static final String EVENT_TAP_PUSH_ON_BANNER = "event156"; // バナーのプッシュ通知タップ

    /**
     * The L suffix keeps arithmetic with this value in long: 1825 days × 86,400,000 ms per day is
     * 157,680,000,000, far beyond Integer.MAX_VALUE of 2,147,483,647, so an int product would
     * overflow.
     */
    private static final long EXP_DAYS = 1825L; // 有効期限の日数

    /**
     * Single-character separators for building joined values: "a" + COMMA + "b" gives "a,b". COMMA
     * is private while HYPHEN is public, so only HYPHEN can be used outside this class.
     */
    private static final String COMMA = ",";
    public static final String HYPHEN = "-";
    /**
     * Unlike the numbered custom events above, these two are named events, prodView and purchase,
     * as the analytics library defines them, so no "event" prefix or number is used.
     */
    private static final String EVENT_PROD_VIEW = "prodView";
    private static final String EVENT_PURCHASE = "purchase";

    /**
     * Each prefix already ends with "=", so a key-value pair is formed by plain concatenation:
     * EVAR_53 + "x" gives "eVar53=x"; any separator between several pairs has to be added
     * separately.
     */
    private static final String EVAR_53 = "eVar53=";
    private static final String EVAR_76 = "eVar76=";
    private static final String EVAR_77 = "eVar77=";
    private static final String EVAR_66 = "eVar66=";
    private static final String EVAR_40 = "eVar40=";
    private static final String EVAR_172 = "eVar172=";
    /**
     * Needs two strings and one integer: String.format(EVAR_9_TAP_APPLY_COMPLETE_RECOMMEND, "A",
     * "B", 3) gives "AP_応募完了_A_B>3". A non-integer third argument such as "3" throws
     * IllegalFormatConversionException at %d, and a missing one throws
     * MissingFormatArgumentException.
     */
    private static final String EVAR_9_TAP_APPLY_COMPLETE_RECOMMEND = "AP_応募完了_%s_%s>%d";

    /*
     * Holds the fixed values for analytics tracking: launch types, page and screen names, tap and
     * error labels, format patterns, stored-setting keys and separators. Every member is a static
     * final compile-time constant and there are no methods or changing state. Because of this, public
     * values are inlined into each class that reads them, so a changed value only reaches such a class
     * once it is compiled again. Private members can be read only from inside this class.
     */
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

    /*
     * Builds Adobe Analytics (SiteCatalyst) measurement objects and the values that go into them. It
     * holds a large table of fixed link-tracking labels and a formatter for the products string.
     * Helpers derive visit-recency labels from timestamps kept in the private "sc_setting"
     * SharedPreferences file. The two factory methods start from init() and fill the shared props and
     * eVars; the page-view variant also computes prop16–18 once and mirrors them into eVar16–18. The
     * recency helpers read and rewrite preferences on every call, so each call changes stored state
     * and repeated calls are not idempotent.
     */
    /**
     * <h1>SiteCatalystユーティリティ</h1>
     */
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
     * Convenience overload that forwards its arguments unchanged to the four-argument
     * createProductsEVar, with 0 as the final argument.
     */
    @NonNull
    static List<String> createProductsEVar(String advertiserCd, JobListDto.Type prType, boolean isDispPrType) {
        return createProductsEVar(advertiserCd, prType, isDispPrType, 0);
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
        // All recency state lives in the private "sc_setting" preferences file, which
        // getDaysFromFirst and createTrackPageViewAppMeasurement also use.
        final SharedPreferences homePref = pContext.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editer = homePref.edit();
        // Wall-clock time, so changes to the device clock feed straight into the elapsed-time
        // tests below.
        final long nowMilli = System.currentTimeMillis();
        // A missing timestamp reads as 0, and 0 is treated as "the event was never recorded".
        final long firstLogin = homePref.getLong(pPrefKeyBase, 0);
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
                if (diffTime > ONE_DAY) {
                    // Whole days are rounded up: 36 hours is 1.5 days and yields "2", and 24 hours
                    // plus one millisecond already yields "2" because ceil(1.00000001) is 2.
                    dataVal = Integer.toString((int) Math.ceil(diffTime / (ONE_DAY * 1.0)));
                } else {
                    // Between 30 minutes and exactly 24 hours inclusive (diffTime equal to
                    // ONE_DAY fails the strict test) the label is "Same Day".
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
                if (diffTimeFromFirst > ONE_DAY) {
                    // The same rounding-up rule as getDaysFromEvent: anything past 24 hours counts
                    // as at least 2 days.
                    dataVal = Integer.toString((int) Math.ceil(diffTimeFromFirst / (ONE_DAY * 1.0)));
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
        // EXP_DAYS is passed to getNewRepeat as given; its result fills both prop16 and eVar16.
        final String prop16Val = getNewRepeat(appContext, EXP_DAYS);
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

    /*
     * Builds analytics variables from search conditions, job data, device and notification state, and
     * stored visit history, and sends one tracking hit when an application completes. The variables
     * are the numbered prop and eVar fields on an AppMeasurementCompat instance. Most setters write a
     * prop field and copy it into the eVar with the same number, and give that eVar an empty string
     * when the prop is empty. setLogSearchConditionDto runs every search-condition setter in a fixed
     * order, and setHatLogDefault fills the job list fields. The visit helpers share the sc_setting
     * preferences file and overwrite their own timestamp on every call, so each call changes what the
     * next one returns.
     */
    /**
     * SiteCatalyst 計測用ユーティリティクラス
     */
    /**
     * 詳細画面系のページ名とイベント
     */
    public enum DetailPage {
        BROWSE("求人情報詳細画面起動", "event7"),
        INPUT("WEB応募開始ページ表示", "event11"),
        CONF("WEB応募確認ページ表示", "event12"),
        /**
         * CONF and ONE_ALERT carry the same event string, so the page name is the only value that
         * tells these two hits apart.
         */
        ONE_ALERT("ワンアラート画面起動", "event12"),
        /**
         * The events value can hold several comma-separated entries, so SUBMIT reports event13 and
         * purchase together in one hit.
         */
        SUBMIT("WEB応募完了ページ表示", "event13,purchase");

        final public String pageName;
        final public String events;

        /**
         * コンストラクタ
         * @param pageName ページ名
         * @param event  イベント
         */
        DetailPage(String pageName, String event) {
            // Both values are fixed per constant and public final; trackApplyComplete reads
            // pageName from them.
            this.pageName = pageName;
            this.events = event;
        }
    }

    /**
     * 初回アクセスであるか、前回アクセスからどれだけ経過しているか判定し返す
     * 30分以内の場合には前回の値を返し、1日以内の場合には Same Day、それ以降は経過日数を返す
     * Sharedpreferenceに一時保存した情報をもとに処理しているため
     * 他プロセスでの変更加えられると、正常に動作しない場合あり
     * @param context コンテキスト
     * @return 初回アクセス日判定; 初回アクセス日か判定文字列
     */
    private static String getDaysFromPrevious(Context context) {
        // VAL_FIRST_VISIT is returned on the very first call, when no timestamp has been stored
        // yet, and it is also the default for the stored string.

        SharedPreferences sp = context.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        String strLVS;
        long curTS = System.currentTimeMillis();
        long timeDifference;
        long daysDifference;
        // A stored value of 0 means no earlier call, because every call writes the current time,
        // which is always positive.
        long lastVisitTS = sp.getLong("lvts", 0);   //今回処理で後解析に利用するTS
        String prevLastVisitSctring = sp.getString("lvss", VAL_FIRST_VISIT);
        // The result starts as First Visit and stays that way only when lastVisitTS is 0.
        strLVS = VAL_FIRST_VISIT;

        // Example: a previous call 50 hours ago gives 50 / 24 = 2.083, and ceil turns that into
        // "3". A previous call 5 hours ago gives Same Day. A previous call 10 minutes ago returns
        // the string stored last time.
        if (lastVisitTS > 0) {
            timeDifference = curTS - lastVisitTS;
            // A negative difference, which happens if the clock moved backward, also falls into
            // the within-30-minutes branch, so the previous string is kept.
            if( timeDifference > 30 * 60 * 1000) {
                if(timeDifference > ONE_DAY) {
                    double dd = timeDifference / (24.0 * 60.0 * 60.0 * 1000.0);
                    // Rounding up means any gap just over one day reports at least "2", never "1".
                    daysDifference = (int)Math.ceil( dd );
                    strLVS = Integer.toString((int) daysDifference);
                } else {
                    strLVS = VAL_SAME_DAY;
                }
            } else {
                //30分以内の同一セッションの場合には前回と同じ
                strLVS = prevLastVisitSctring;
            }
        }

        // Both the string and the timestamp are written on every call. apply updates the in-memory
        // preferences at once and writes to disk in the background, so a second call in the same
        // process already sees these values.
        editor.putString("lvss",strLVS); //今回処理にて利用する文字列
        editor.putLong("lvts", curTS); //今回処理にて利用するTS
        editor.apply();

        return strLVS;
    }

    /**
     * evar83を取得する
     * 応募可能な求人の場合のみ値を返す
     * @param jobDetail 求人詳細
     * @param value evar83に設定する値
     * @return evar83 応募できない場合は null
     */
    private static String getEVar83(JobDetailDto jobDetail, Integer value) {
        // A value is returned only when every check holds: a value was given, there is no external
        // customer URL, allAppStpF is not "1", an apply input URL exists, and
        // FormatUtil.isPeriodEnd reports that the acceptance end date has not passed. Failing any
        // one of them gives null.
        if (value != null && jobDetail.externalCustomerUrl == null && !jobDetail.allAppStpF.equals("1")
                && !TextUtils.isEmpty(jobDetail.applyInputUrl) && !FormatUtil.isPeriodEnd(jobDetail.appAccptEndDt)) {
            return Integer.toString(value);
        }
        return null;
    }

    /**
     * キープリストの件数を取得する
     * @param context コンテキスト
     * @return キープ件数の文字列
     */
    private static String getKeeplistCount(Context context) {
        // The count comes from KeepDao and is formatted as a plain decimal string.
        return Long.toString(new KeepDao(context).getCount());
    }

    /**
     * evar84を取得する
     * @param context コンテキスト
     * @return evar84
     */
    private static String setPushStatus(Context context) {
        String eTsetting;
        // The two flags come from different sources: areNotificationsEnabled reads the system
        // notification setting for this app, and PusnaRs.isEnabled gives the library's own enabled
        // state.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean isEnabledApp = notificationManagerCompat.areNotificationsEnabled();
        boolean isEnabledTop = PusnaRs.from( context ).isEnabled();
        // Both true gives On and both false gives Off. Mixed states get labels saying which side
        // is on: app-level true with PusnaRs false gives the first mixed label, and the reverse
        // gives the second.
        if (isEnabledApp) {
            if (isEnabledTop) {
                eTsetting = "On";
            } else {
                eTsetting = "端末On/アプリOff";
            }
        } else {
            if (isEnabledTop) {
                eTsetting = "端末Off/アプリOn";
            } else {
                eTsetting = "Off";
            }
        }
        return eTsetting;
    }

    /**
     * リピーターかニューかを判定し返す
     * 前回アプリ使用から30分超 period 日未満経過：リピーター
     * 初回、前回アプリ使用から period 日以上経過：ニュー
     * Sharedpreferenceに一時保存した情報をもとに処理しているため
     * 他プロセスでの変更加えられると、正常に動作しない場合あり
     * @param context コンテキスト
     * @param period リピーターとみなす日数
     * @return ニュー/リピーター判定文字列
     */
    private static String getNewRepeat(Context context, long period) {
        final String KEYREPEAT = "Repeat";

        // This uses the same preferences file as getDaysFromPrevious but separate keys, nrts and
        // nrif, so the two histories never overwrite each other.
        SharedPreferences sp = context.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        String strNR;
        long curTS = System.currentTimeMillis();
        long timeDifference;

        long privateTS = sp.getLong("nrts", 0);
        String prevNR = sp.getString("nrif", "");

        // Starting from the stored value means a call within 30 minutes of the previous one, or
        // with a negative difference, returns whatever was stored last time.
        strNR = prevNR;
        if (privateTS > 0) {
            //前回以降X日以内 ただしアプリ起動から30分は同じセッションとして除外する
            timeDifference = curTS - privateTS;
            // period is a long, so the day-to-millisecond product is computed in long arithmetic
            // and does not overflow. Example with period 7: a gap of 2 days gives Repeat, a gap of
            // 8 days gives New, and a gap of 10 minutes keeps the stored value.
            if (timeDifference > 30 * 60 * 1000 && timeDifference < period * ONE_DAY) {
                strNR = KEYREPEAT;
            } else if (timeDifference >= period * ONE_DAY) {  //前回以降X日以上経過
                strNR = VAL_NEW;
            }
        } else {
            // With no stored timestamp the result is always New.
            strNR = VAL_NEW;
        }

        // Every call rewrites the result and the current time. The period is therefore measured
        // from the most recent call, not from the first visit.
        editor.putString("nrif", strNR);
        editor.putLong("nrts", curTS);
        editor.apply();

        return strNR;
    }

    /**
     * OSバージョンを取得
     * @return osバージョン Androidバージョン_APIレベル
     */
    private static String getOSVersion() {
        // Example: RELEASE "13" with SDK_INT 33 gives "Android13_33".
        return "Android" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
    }

    /**
     * AppMeasurementを初期化する
     * @return AppMeasurementCompat instance
     */
    private static AppMeasurementCompat init() {
        // Each call returns a new, separate instance, so variables never carry over between
        // instances made here.
        return new AppMeasurementCompat();
    }

    /**
     * prop25取得
     * @param chatRoomInfo prop25作成情報
     * @return prop25用文字列
     */
    private static String getProp25LoginStatus(ChatRoomInfoDto chatRoomInfo) {
        // A null room yields null rather than a label.
        if (chatRoomInfo == null ) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // The first part depends only on whether the token is empty. The second part depends on
        // the unread count and, when the count is 0, on firstPwFlg.
        sb.append( TextUtils.isEmpty( chatRoomInfo.token ) ? "ログイン認証なし" : "ログイン認証あり" );
        if ( chatRoomInfo.unreadCount == 0 ) {
            // Example: empty token, unreadCount 0 and firstPwFlg "0" give "ログイン認証なし_Nバッジ". The
            // same case with firstPwFlg "1" ends with "_バッジなし" instead.
            sb.append( TextUtils.equals( chatRoomInfo.firstPwFlg, "0" ) ? "_Nバッジ" : "_バッジなし" );
        } else {
            sb.append( "_バッジあり" );
        }
        return sb.toString();
    }

    /**
     * Firebase Remote Config からクエリリライト設定を取得する
     * @param context コンテキスト
     * @return クエリリライト設定
     */
    private static String getQueryRewriteFromFirebaseRemoteConfig(Context context) {
        // The fixed string 取得不可 is passed as the second argument to getQueryRewrite.
        return new FirebaseRemoteConfigWrapper().getQueryRewrite(context, "取得不可");
    }

    /**
     * キープリストのうち応募可能な求人の件数を取得する
     * @param context コンテキスト
     * @return 件数の文字列 context が null の場合は null
     */
    private static String getStringKeeplistApplicableCount(Context context) {
        // A null context returns null before any DAO is created.
        if (context == null) {
            return null;
        }
        // The submitted requirement id list is passed to KeepDao.getApplicableRqmtIdList. Only the
        // size of the returned list is reported.
        ArrayList<String> submittedRqmtIdList = new SubmittedDao(context).getRqmtIdList();
        return String.valueOf(new KeepDao(context).getApplicableRqmtIdList(submittedRqmtIdList).size());
    }

    /**
     * 30分単位に丸めた現在時刻と曜日を取得する
     * @return 時刻情報
     */
    private static String getTimeInfo() {
        Calendar calendar = Calendar.getInstance(Locale.JAPAN);
        // Minutes 0–29 become 0 and minutes 30–59 become 30. Seconds are left as they are but are
        // not part of the format.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) < 30 ? 0 : 30);
        // The hh and a patterns give a 12-hour clock with an English AM/PM marker, and EEEE gives
        // the full English weekday. Example: 14:47 on a Wednesday gives "02:30PM-Wednesday".
        return new SimpleDateFormat("hh:mma-EEEE", Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * 現在日時のタイムスタンプを取得する
     * @return タイムスタンプ
     */
    private static String getTimeStamp() {
        return DateFormat.format("yyyy/MM/dd kk:mm:ss", Calendar.getInstance()).toString();
    }

    /**
     * 駅の沿線コードをeVar60 Prop60 に設定
     *
     * @param context    コンテキスト
     * @param srcCond    マスタデータ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setAlongRailCd(Context context, SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        //駅かおまかせの場合のみに設定されるため
        if ( srcCond.station == null && (srcCond.sArea != null || !TextUtils.isEmpty(srcCond.gpsRange)) ) {
            return;
        }
        // 駅単位コードのみ入っているリストを作成する
        List<String> stationUnitCodeList = new ArrayList<>();
        // With no station list, the code list stays empty and the DB lookup below is skipped.
        if (srcCond.station != null) {
            for (StationUnitDto dto : srcCond.station) {
                stationUnitCodeList.add(dto.stnUnitCd);
            }
        }
        //駅単位DBより対象コードを検索
        StationUnitDao stationUnitDao = new StationUnitDao(context);
        List<StationUnitDto> listStationUnitDto = new ArrayList<>();
        // The lookup needs both a large area and at least one station code. Otherwise the list
        // stays empty and prop60 is built from nothing.
        if (srcCond.lArea != null && stationUnitCodeList.size() > 0) {
            listStationUnitDto = stationUnitDao.findByStnUnitCdFull(stationUnitCodeList, srcCond.lArea.lAreaCd);
        }
        //沿線コードを重複しないリストに変換
        Map<String, String> hashMap = new HashMap<>();
        for (StationUnitDto dto : listStationUnitDto) {
            if (!hashMap.containsKey(dto.alongRailCd)) {
                hashMap.put(dto.alongRailCd, dto.alongRailCd);
            }
        }

        //ソートする
        List<Map.Entry<String, String>> entries = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Keys are compared as strings, so the order is lexical: "10" sorts before "9".
                // Example: codes "0300", "0120", "0300" produce "0120 0300".
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        List<String> sortedStnUnitCodeList = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            sortedStnUnitCodeList.add(e.getKey());
        }

        appMeasurementCompat.prop60 = StringUtil.join( sortedStnUnitCodeList, " " );
        // An empty result clears eVar60 to an empty string rather than leaving an earlier value.
        if (TextUtils.isEmpty(appMeasurementCompat.prop60)) {
            appMeasurementCompat.eVar60 = "";
        } else {
            appMeasurementCompat.eVar60 = appMeasurementCompat.prop60;
        }
    }

    /**
     * AppsFlyer の UID を eVar160 に設定
     *
     * @param context コンテキスト
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setAppsFlyerUIDForEvar160(Context context, AppMeasurementCompat appMeasurementCompat) {
        String appsFlyerUID = AppsFlyerUtil.getAppsFlyerUID(context);
        // When no UID is available, eVar160 keeps whatever value it already had.
        if (TextUtils.isEmpty(appsFlyerUID)) {
            return;
        }
        appMeasurementCompat.eVar160 = appsFlyerUID;
    }

    /**
     * 地域を設定する
     * evar21 / prop21 lAreaUnitの値
     * evar22 / prop22 lArea の値
     * @param appMeasurementCompat AppMeasurement Compat class
     * @param context コンテクスト設定
     */
    private static AppMeasurementCompat setAreaValues(AppMeasurementCompat appMeasurementCompat, Context context) {
        // The application context is used for both preference reads.
        Context applicationContext = context.getApplicationContext();
        String prefString = PreferenceUtil.getSearchConditionString(applicationContext, "lAreaUnit");
        // Each stored condition is a JSON string. Only the code field is copied into the matching
        // prop and eVar.
        if (!TextUtils.isEmpty(prefString)) {
            try {
                JSONObject jsonObject = new JSONObject(prefString);
                String lAreaUnitCd = jsonObject.getString("lAreaUnitCd");
                appMeasurementCompat.prop21 = lAreaUnitCd;
                appMeasurementCompat.eVar21 = lAreaUnitCd;
            } catch (JSONException e) {
                LogUtil.e("TOWN", e);
            }
        }

        prefString = PreferenceUtil.getSearchConditionString(applicationContext, "lArea");
        if (!TextUtils.isEmpty(prefString)) {
            try {
                JSONObject jsonObject = new JSONObject(prefString);
                String lAreaCd = jsonObject.getString("lAreaCd");
                appMeasurementCompat.prop22 = lAreaCd;
                appMeasurementCompat.eVar22 = lAreaCd;
            } catch (JSONException e) {
                LogUtil.e("TOWN", e);
            }
        }

        // The same instance is returned, so calls can be chained, as trackApplyComplete does.
        return appMeasurementCompat;
    }

    /**
     * 中地域のコードをeVar54 Prop54 に設定
     *
     * @param srcCond    マスタデータ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setMAreaCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.sArea == null) {
            return;
        }

        //中地域コードを重複しないリストに変換
        Map<String, String> hashMap = new HashMap<>();
        for (SmallAreaDto dto : srcCond.sArea) {
            if (!hashMap.containsKey(dto.mAreaCd)) {
                hashMap.put(dto.mAreaCd, dto.mAreaCd);
            }
        }

        //ソートする
        List<Map.Entry<String, String>> entries = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        List<String> sortedMAreaCdList = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            sortedMAreaCdList.add(e.getKey());
        }

        appMeasurementCompat.prop54 = StringUtil.join(sortedMAreaCdList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop54)) {
            appMeasurementCompat.eVar54 = "";
        } else {
            appMeasurementCompat.eVar54 = appMeasurementCompat.prop54;
        }
    }

    /**
     * 大業種のコードをeVar57 Prop57 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setLJobTypeCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.mJobType == null) {
            return;
        }
        //大業種コードを重複しないリストに変換
        Map<String, String> hashMap = new HashMap<>();
        for (MiddleJobTypeDto dto : srcCond.mJobType) {
            if (!hashMap.containsKey(dto.lJbTypeCd)) {
                hashMap.put(dto.lJbTypeCd, dto.lJbTypeCd);
            }
        }

        //ソートする
        List<Map.Entry<String, String>> entries = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        List<String> sortedLJobTypeCdList = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            sortedLJobTypeCdList.add(e.getKey());
        }

        appMeasurementCompat.prop57 = StringUtil.join(sortedLJobTypeCdList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop57)) {
            appMeasurementCompat.eVar57 = "";
        } else {
            appMeasurementCompat.eVar57 = appMeasurementCompat.prop57;
        }
    }

    /**
     * 中業種のコードをeVar58 Prop58 に設定
     *
     * @param context    コンテキスト
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setMJobTypeCd(Context context, SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        // Unlike the other setters, this one has no null check of its own and passes srcCond
        // straight to the helper. The codes come from helper.getJobTypeString, using a rule built
        // from the "_All" and " " arguments.
        SearchConditionHelper helper = SearchConditionHelper.newInstance(srcCond);
        String value = helper.getJobTypeString(context, helper.getJoinProcessingRuleCode("_All", " "));
        appMeasurementCompat.prop58 = value;
        if (TextUtils.isEmpty(appMeasurementCompat.prop58)) {
            appMeasurementCompat.eVar58 = "";
        } else {
            appMeasurementCompat.eVar58 = appMeasurementCompat.prop58;
        }
    }

    /**
     * 小地域のコードをeVar55 Prop55 に設定
     *
     * @param context    コンテキスト
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSAreaCd(Context context, SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        // Built the same way as setMJobTypeCd, but from the small-area list through
        // getSmallAreaDtoString.
        SearchConditionHelper helper = SearchConditionHelper.newInstance(srcCond);
        String value = helper.getSmallAreaDtoString(context, helper.getJoinProcessingRuleCode("_All", " "));
        appMeasurementCompat.prop55 = value;
        if (TextUtils.isEmpty(appMeasurementCompat.prop55)) {
            appMeasurementCompat.eVar55 = "";
        } else {
            appMeasurementCompat.eVar55 = appMeasurementCompat.prop55;
        }
    }

    /**
     * 雇用形態のコードをeVar63 Prop63 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setEmployCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.employ == null) {
            return;
        }
        // Codes keep the order of the employ list and are not deduplicated.
        String[] EmployCdArray = new String[srcCond.employ.size()];
        for (int i = 0; i < srcCond.employ.size(); i++) {
            EmployCdArray[i] = srcCond.employ.get(i).employFrmCd;
        }
        appMeasurementCompat.prop63 = TextUtils.join(" ", EmployCdArray );
        if (TextUtils.isEmpty(appMeasurementCompat.prop63)) {
            appMeasurementCompat.eVar63 = "";
        } else {
            appMeasurementCompat.eVar63 = appMeasurementCompat.prop63;
        }
    }

    /**
     * GPS検索範囲をeVar66 Prop66 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setGpsRange(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        // The GPS range is copied as is; a null range leads to an empty eVar66.
        appMeasurementCompat.prop66 = srcCond.gpsRange;
        if (TextUtils.isEmpty(appMeasurementCompat.prop66)) {
            appMeasurementCompat.eVar66 = "";
        } else {
            appMeasurementCompat.eVar66 = appMeasurementCompat.prop66;
        }
    }

    /**
     * 求人一覧の求人情報から共通の計測値を設定
     *
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     * @param context    コンテキスト
     * @param jobList    求人情報
     * @param prop47     prop47に設定する値 null の場合は設定しない
     */
    private static void setHatLogDefault(AppMeasurementCompat appMeasurementCompat, @NonNull Context context,
                                         @NonNull JobListDto jobList, String prop47) {
        appMeasurementCompat.prop2 = jobList.prdctCd;
        appMeasurementCompat.eVar2 = jobList.prdctCd;
        appMeasurementCompat.prop3 = jobList.pubmtClntCd;
        appMeasurementCompat.eVar3 = jobList.pubmtClntCd;
        appMeasurementCompat.prop4 = jobList.hopeRqmtId;
        appMeasurementCompat.eVar4 = jobList.hopeRqmtId;
        // The chat flag is always "0" here, so prop20 is always チャットなし for list hits.
        setProp20(appMeasurementCompat, "0");
        appMeasurementCompat.prop23 = jobList.rqmtId;
        appMeasurementCompat.eVar23 = jobList.rqmtId;
        String mediaName = toMediaName(jobList.mediaCtgryCd);
        // prop26, eVar26 and prop53 are set only for a recognised media code. For an unknown code
        // they keep whatever values they had before.
        if (mediaName != null) {
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = mediaName;
            appMeasurementCompat.prop53 = jobList.mediaCtgryCd;
        }
        appMeasurementCompat.prop40 = jobList.wrkPrjCd;
        appMeasurementCompat.eVar40 = jobList.wrkPrjCd;
        // A null prop47 leaves any value already set on the instance in place.
        if (prop47 != null) {
            appMeasurementCompat.prop47 = prop47;
        }
        // eVar84 comes from setPushStatus, so every list hit carries the current notification
        // state.
        appMeasurementCompat.eVar84 = setPushStatus(context);
    }

    /**
     * 緯度をeVar67 Prop67 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setLatitude(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        appMeasurementCompat.prop67 = srcCond.latitudeWls;
        if (TextUtils.isEmpty(appMeasurementCompat.prop67)) {
            appMeasurementCompat.eVar67 = "";
        } else {
            appMeasurementCompat.eVar67 = appMeasurementCompat.prop67;
        }
    }

    /**
     * 検索条件から作成する計測値をまとめて設定
     *
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     * @param context    コンテキスト
     * @param srcCond    条件データ
     */
    private static void setLogSearchConditionDto(@NonNull AppMeasurementCompat appMeasurementCompat, @NonNull Context context,
                                                 SearchConditionDto srcCond) {
        // Only the free word depends directly on srcCond here. Each setter below checks for null
        // itself, and setAreaValues reads preferences rather than srcCond, so it runs even when
        // srcCond is null.
        if (srcCond != null) {
            appMeasurementCompat.prop1 = srcCond.freeword;
            appMeasurementCompat.eVar1 = srcCond.freeword;
        }
        setAreaValues(appMeasurementCompat, context);
        setMAreaCd(srcCond, appMeasurementCompat);
        setSAreaCd(context, srcCond, appMeasurementCompat);
        setXSAreaCd(srcCond, appMeasurementCompat);
        setLJobTypeCd(srcCond, appMeasurementCompat);
        setMJobTypeCd(context, srcCond, appMeasurementCompat);
        // The line codes and the station codes are set one after the other and use the same skip
        // rule.
        setAlongRailCd(context, srcCond, appMeasurementCompat);
        setStationCd(srcCond, appMeasurementCompat);
        setPrCd(srcCond, appMeasurementCompat);
        setEmployCd(srcCond, appMeasurementCompat);
        setSalaryCategoryCd(srcCond, appMeasurementCompat);
        setSalaryRangeCd(srcCond, appMeasurementCompat);
        setGpsRange(srcCond, appMeasurementCompat);
        setLatitude(srcCond, appMeasurementCompat);
        setLongitude(srcCond, appMeasurementCompat);
    }

    /**
     * 経度をeVar68 Prop68 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setLongitude(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        appMeasurementCompat.prop68 = srcCond.longitudeWls;
        if (TextUtils.isEmpty(appMeasurementCompat.prop68)) {
            appMeasurementCompat.eVar68 = "";
        } else {
            appMeasurementCompat.eVar68 = appMeasurementCompat.prop68;
        }
    }

    /**
     * キャンペーンのコードをeVar62 Prop62 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setPrCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.pr == null) {
            return;
        }
        // PR codes keep list order and duplicates, unlike the sorted, deduplicated area and job
        // type codes.
        List<String> prfCdList = new ArrayList<>();
        for (PrDto dto : srcCond.pr) {
            prfCdList.add(dto.prfCd);
        }

        appMeasurementCompat.prop62 = StringUtil.join(prfCdList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop62)) {
            appMeasurementCompat.eVar62 = "";
        } else{
            appMeasurementCompat.eVar62 = appMeasurementCompat.prop62;
        }
    }

    /**
     * チャット有無をprop20 に設定
     *
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     * @param chatFlg    チャットフラグ "1" でチャットあり
     */
    private static void setProp20(AppMeasurementCompat appMeasurementCompat, String chatFlg) {
        // Any value other than "1", including null, counts as no chat.
        if (TextUtils.equals(chatFlg, "1")) {
            appMeasurementCompat.prop20 = "チャットあり";
        } else {
            appMeasurementCompat.prop20 = "チャットなし";
        }
    }

    /**
     * 給与区分のコードをeVar64 Prop64 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSalaryCategoryCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.salary == null) {
            return;
        }
        // Category and range both come from the same salary object. setSalaryRangeCd repeats the
        // same null checks.
        SalaryCategoryDto salary = srcCond.salary;
        appMeasurementCompat.prop64 = salary.salCtgryCd;
        if (TextUtils.isEmpty(appMeasurementCompat.prop64)) {
            appMeasurementCompat.eVar64 = "";
        } else {
            appMeasurementCompat.eVar64 = appMeasurementCompat.prop64;
        }
    }

    /**
     * 給与範囲のコードをeVar65 Prop65 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSalaryRangeCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.salary == null) {
            return;
        }
        SalaryCategoryDto salary = srcCond.salary;
        appMeasurementCompat.prop65 = salary.salRngCd;
        if (TextUtils.isEmpty(appMeasurementCompat.prop65)) {
            appMeasurementCompat.eVar65 = "";
        } else {
            appMeasurementCompat.eVar65 = appMeasurementCompat.prop65;
        }
    }

    /**
     * 並び順をeVar69 Prop69 に設定
     * 該当しない並び順の場合 prop69 は変更しない
     *
     * @param sortOrder  並び順
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSortOrderCd(int sortOrder, AppMeasurementCompat appMeasurementCompat) {
        // The values 0 to 4 map to fixed labels. Any other value leaves prop69 as it was, and
        // eVar69 then copies that old value, or becomes empty if it was empty or null.
        switch (sortOrder) {
            case 0:
                appMeasurementCompat.prop69 = "default";
                break;
            case 1:
                appMeasurementCompat.prop69 = "arrival";
                break;
            case 2:
                appMeasurementCompat.prop69 = "hourly_wages";
                break;
            case 3:
                appMeasurementCompat.prop69 = "daily_wages";
                break;
            case 4:
                appMeasurementCompat.prop69 = "monthly_wages";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(appMeasurementCompat.prop69)) {
            appMeasurementCompat.eVar69 = "";
        } else {
            appMeasurementCompat.eVar69 = appMeasurementCompat.prop69;
        }
    }

    /**
     * 駅単位コードをeVar61 Prop61 に設定
     *
     * @param srcCond    マスタデータ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setStationCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        //駅か、おまかせの場合のみ設定
        if ( srcCond.station == null && (srcCond.sArea != null || !TextUtils.isEmpty(srcCond.gpsRange)) ) {
            return;
        }

        List<String> stationUnitCodeList = new ArrayList<>();

        // With no station list this branch is skipped, and prop61 is built from an empty list.
        if (srcCond.station != null) {//駅検索
            for (StationUnitDto dto : srcCond.station) {
                stationUnitCodeList.add(dto.stnUnitCd);
            }
        }

        appMeasurementCompat.prop61 = StringUtil.join(stationUnitCodeList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop61)) {
            appMeasurementCompat.eVar61 = "";
        } else {
            appMeasurementCompat.eVar61 = appMeasurementCompat.prop61;
        }
    }

    /**
     * 小地域のコードをevar24 prop24 に設定
     *
     * @param srcCond 条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setXSAreaCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.xsArea == null) { //場所関連がない
            return;
        }

        //小地域コードを文字列で渡す
        List<String> sl = new ArrayList<>();
        for (XSmallAreaDto dto : srcCond.xsArea) {
            sl.add(dto.xsAreaCd);
        }
        // Codes keep list order. Unlike the other setters, prop24 and eVar24 are both given the
        // joined string even when it is empty.
        Object[] objectArray = sl.toArray();
        String values = TextUtils.join(" ", objectArray);
        appMeasurementCompat.prop24 = values;
        appMeasurementCompat.eVar24 = values;
    }

    /**
     * 媒体カテゴリコードに応じた媒体名を返す
     * @param mediaCtgryCd 媒体カテゴリコード
     * @return 媒体名 該当しない場合は null
     */
    private static String toMediaName(String mediaCtgryCd) {
        String mediaName = null;
        // Null or empty input returns null without any further checks.
        if (TextUtils.isEmpty(mediaCtgryCd)) {
            return mediaName;
        } else if ("02".equals(mediaCtgryCd)) {
            mediaName = "RALDAREL";
        } else if ("04".equals(mediaCtgryCd) ||
                HatalikeUtil.isHatalike(mediaCtgryCd)) {
            mediaName = "HATALIKE";
        } else if ("05".equals(mediaCtgryCd)) {
            mediaName = "TORANET";
        } else if ("51".equals(mediaCtgryCd) ||
                "52".equals(mediaCtgryCd)) {
            mediaName = "FROMA";
        }
        return mediaName;
    }

    /**
     * 応募完了を計測する
     *
     * @param context     コンテキスト
     * @param detailPage  ページ種別
     * @param jobDetail   求人詳細
     * @param addEvent361 event361 を送信するかどうか
     */
    public static void trackApplyComplete(Context context, DetailPage detailPage, JobDetailDto jobDetail, boolean addEvent361) {
        // The measurement starts from the instance built for the page's name. setAreaValues then
        // adds the stored area codes to it, and the job detail fields are written on top of those.
        AppMeasurementCompat appMeasurementCompat =
                setAreaValues(createTrackPageViewAppMeasurement(context, detailPage.pageName), context);
        appMeasurementCompat.prop2 = jobDetail.prdctCd;
        appMeasurementCompat.eVar2 = jobDetail.prdctCd;
        appMeasurementCompat.prop3 = jobDetail.pubmtClntCd;
        appMeasurementCompat.eVar3 = jobDetail.pubmtClntCd;
        appMeasurementCompat.prop4 = jobDetail.hopeRqmtId;
        appMeasurementCompat.eVar4 = jobDetail.hopeRqmtId;
        appMeasurementCompat.prop23 = jobDetail.rqmtId;
        appMeasurementCompat.eVar23 = jobDetail.rqmtId;
        // prop53 is not set here, unlike setHatLogDefault, and the name is applied only for a
        // recognised media code.
        String mediaName = toMediaName(jobDetail.mediaCtgryCd);
        if (mediaName != null) {
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = mediaName;
        }
        appMeasurementCompat.prop40 = jobDetail.wrkPrjCd;
        appMeasurementCompat.eVar40 = jobDetail.wrkPrjCd;
        appMeasurementCompat.eVar84 = setPushStatus(context);
        // When the flag is false, events keeps whatever value the created instance already holds.
        if (addEvent361) {
            appMeasurementCompat.events = "event361";
        }
        // The variables are cleared only after track, so the hit is sent with every value set
        // above.
        appMeasurementCompat.track();
        appMeasurementCompat.clearVars();
    }

    /*
     * Builds and sends analytics hits for screen views and user actions around job details, applying,
     * recommendations and app launches, one static method per hit. Every method follows the same
     * order: obtain an AppMeasurementCompat (from init() for the "ToSp" variants, from
     * createTrackEventAppMeasurement(context) for the others), fill its prop/eVar/products/events
     * fields, send it, then call clearVars(). The "ToSp" methods send with trackToSp or trackLinkToSp
     * and the context, while the others send a link hit with trackLink(null, "o", linkName). Most
     * methods return early on a null context before anything is built, and DetailPage supplies the
     * shared screen names written into prop29/eVar29.
     */
    /**
     * adobe関連ヘルパー。<br>
     */
    /**
     * 応募完了をトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     * @param purchaseID パーチェスID
     * @param dtoAppliedValidationRequest 識別コード<br>
     */
    public static void trackApplyCompleteToSp(Context context,
                                              JobDetailDto dto,
                                              String purchaseID,
                                              @NonNull AppliedValidationRequestDto dtoAppliedValidationRequest) {

        // A null context ends the call before any analytics object is created, so nothing is sent.
        if (context == null) {
            return;
        }

        // Sets the page name of the apply-complete hit; unlike the link hits elsewhere, this is
        // sent as a page hit through trackToSp.
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.pageName = "AP_応募完了";

        // Only the first area entry is used; with an empty areaInfo the large-area code stays null
        // and is passed to createProductsEVar as null.
        String lAreaCd = null;
        if (!dto.areaInfo.isEmpty()) {
            lAreaCd = dto.areaInfo.get(0).lAreaCd;
        }
        // Same rule as the area code: the first job-type entry's mJbTypeCd, or null when
        // jbTypeInfo is empty.
        String mJbTypeCd = null;
        if (!dto.jbTypeInfo.isEmpty()) {
            mJbTypeCd = dto.jbTypeInfo.get(0).mJbTypeCd;
        }
        // The null, false and 0 arguments are passed the same way in every ToSp caller; only this
        // method supplies an area and job-type code, while the confirmation and input hits pass
        // null for both.
        List<String> eVars = createProductsEVar(dto.mediaCtgryCd,
                null,
                false,
                0,
                dto.prdctCd,
                dto.wrkPrjCd,
                lAreaCd,
                mJbTypeCd);
        // Only this method passes true as the last argument of createProducts; the confirmation
        // and input hits pass false.
        appMeasurement.products = createProducts(dto.mediaCtgryCd, dto.rqmtId, eVars, true);

        // The one purchase ID is written to three places, purchaseID, eVar31 and prop31, so the
        // same value appears in each report.
        appMeasurement.purchaseID = purchaseID;
        appMeasurement.eVar31   = purchaseID;
        appMeasurement.prop31   = purchaseID;
        //タイムスタンプ
        appMeasurement.prop46   = getTimeStamp();
        //性別コード
        String sexCd;
        // TextUtils.isEmpty is true for both null and "", so either case sends the literal "none"
        // instead of an empty sex code.
        if(TextUtils.isEmpty(dtoAppliedValidationRequest.sex_cd)) {
            sexCd = "none";
        }else{
            sexCd = dtoAppliedValidationRequest.sex_cd;
        }
        // prop57 and eVar57 always carry the same value, which is never empty.
        appMeasurement.prop57   = sexCd;
        appMeasurement.eVar57   = sexCd;
        //生年月（生年+生月）
        String brthYyyyMm       = dtoAppliedValidationRequest.brth_year + dtoAppliedValidationRequest.brth_mnth;
        appMeasurement.prop58   = brthYyyyMm;
        appMeasurement.eVar58   = brthYyyyMm;
        //現在職コード
        String curJbCd          = dtoAppliedValidationRequest.cur_jb_cd;
        appMeasurement.prop59   = curJbCd;
        appMeasurement.eVar59   = curJbCd;


        // The list is joined with commas in insertion order, so events is exactly
        // "purchase,event10".
        List<String> events = new ArrayList<>();
        events.add("purchase");
        events.add("event10");
        appMeasurement.events = TextUtils.join(",", events);

        // Sends first and clears afterwards, so all values set above are present in the sent hit.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * 応募確認ページをトラッキング。<br>
     * @param context コンテキスト
     * @param page 画面コード
     * @param detail 求人詳細の内容
     * @param hopeListFlg 希望職種か
     * @param favoriteListFlg お気に入り登録してあるか
     */
    public static void trackApplyConfirmation(Context context,
                                              DetailPage page,
                                              JobDetailDto detail,
                                              boolean hopeListFlg,
                                              boolean favoriteListFlg) {
        // Unpacks the detail DTO into its separate fields and hands them to the overload with the
        // same name; a null detail throws here before that overload runs.
        trackApplyConfirmation(context,
                page,
                detail.prdctCd,
                detail.pubmtClntCd,
                detail.hopeRqmtId,
                detail.rqmtId,
                detail.mediaCtgryCd,
                detail.wrkPrjCd,
                detail.chatFuncFlg,
                hopeListFlg,
                favoriteListFlg);
    }

    /**
     * @param context コンテキスト
     * @param screenName 画面名
     * @param dto 求人詳細の内容
     */
    public static void trackApplyConfirmationToSp(Context context,
                                                  String screenName,
                                                  JobDetailDto dto) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.pageName = screenName;
        // Area and job-type codes are passed as null here, so this hit carries less product detail
        // than the apply-complete hit.
        List<String> eVars = createProductsEVar(dto.mediaCtgryCd,
                null,
                false,
                0,
                dto.prdctCd,
                dto.wrkPrjCd,
                null,
                null);
        // Confirmation hits pass false as the last createProducts argument, matching the input
        // hit.
        appMeasurement.products = createProducts(dto.mediaCtgryCd, dto.rqmtId, eVars, false);

        //タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * 応募入力ページをトラッキング。<br>
     * @param context コンテキスト
     * @param page 画面コード
     * @param detail 求人詳細の内容
     */
    public static void trackApplyForApplyInput(Context context,
                                               DetailPage page,
                                               JobDetailDto detail,
                                               boolean hopeListFlg, boolean favoriteListFlg, boolean existPostDay0Flg, boolean isPostDay0Page) {

        // Like trackApplyConfirmation, this only unpacks the DTO and forwards, adding the
        // post-day-0 flags as the last two arguments.
        trackApplyForApplyInput(context,
                page,
                detail.prdctCd,
                detail.pubmtClntCd,
                detail.hopeRqmtId,
                detail.rqmtId,
                detail.mediaCtgryCd,
                detail.wrkPrjCd,
                detail.chatFuncFlg,
                hopeListFlg,
                favoriteListFlg,
                existPostDay0Flg,
                isPostDay0Page);
    }

    /**
     * @param context コンテキスト
     * @param detail 求人詳細の内容
     */
    public static void trackApplyForApplyInputToSp(Context context,
                                                   JobDetailDto detail) {

        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        // The page name is fixed to "AP_応募入力" rather than taken from DetailPage.INPUT.
        appMeasurement.pageName = "AP_応募入力";
        // Same product eVar inputs as the confirmation hit: no area and no job-type code.
        List<String> eVars = createProductsEVar(detail.mediaCtgryCd,
                null,
                false,
                0,
                detail.prdctCd,
                detail.wrkPrjCd,
                null,
                null);
        appMeasurement.products = createProducts(detail.mediaCtgryCd, detail.rqmtId, eVars, false);

        //タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * バナーのトラッキング。<br>
     * @param context コンテキスト
     * @param bannerId バナーID
     * @param screenName 画面名
     */
    public static void trackBannerClick(Context context,
                                        BannerId bannerId,
                                        String screenName) {
        // Builds the event object, then sets the area values on it before the banner-specific
        // fields.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = screenName;
        appMeasurement.eVar29 = screenName;
        // bannerId.id goes into both prop49 and eVar49; a null bannerId throws here, after the
        // object has been created.
        appMeasurement.prop49 = bannerId.id;
        appMeasurement.eVar49 = bannerId.id;
        appMeasurement.events = "event37";
        // The link name "Tap Banner" is the same for every banner; the banner is told apart only
        // through prop49/eVar49.
        appMeasurement.trackLink(null, "o", "Tap Banner");
        appMeasurement.clearVars();
    }

    /**
     * 求人詳細画面のイベント送信用。<br>
     * @param context コンテキスト
     * @param screenName リンク名
     * @param eventName イベント名
     * @param dto 求人詳細情報
     */
    private static void trackEventDetailShow(Context context,
                                             @NonNull String screenName,
                                             @NonNull String eventName,
                                             @NonNull JobDetailDto dto) {
        // Returns without sending when context is null; dto is marked @NonNull and is read with no
        // further check.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Product, client and hope requirement IDs each go into a matching prop/eVar pair (2, 3
        // and 4).
        appMeasurement.prop2 = dto.prdctCd;
        appMeasurement.eVar2 = dto.prdctCd;
        appMeasurement.prop3 = dto.pubmtClntCd;
        appMeasurement.eVar3 = dto.pubmtClntCd;
        appMeasurement.prop4 = dto.hopeRqmtId;
        appMeasurement.eVar4 = dto.hopeRqmtId;

        // Area values are set between the ID fields and the requirement fields; each setter writes
        // its own fields, so the order does not change what is sent.
        setAreaValues(appMeasurement, context);

        appMeasurement.prop23 = dto.rqmtId;
        appMeasurement.eVar23 = dto.rqmtId;

        // When toMediaName returns null for the category code, prop26, eVar26 and prop53 are all
        // left unset, so the raw code is sent only together with a name.
        String mediaName = toMediaName(dto.mediaCtgryCd);
        if (mediaName != null) {
            appMeasurement.prop26 = mediaName;
            appMeasurement.eVar26 = mediaName;
            appMeasurement.prop53 = dto.mediaCtgryCd;
        }

        // The chained assignment puts DetailPage.BROWSE.pageName into prop29 first, then copies
        // the same value into eVar29.
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        appMeasurement.prop40 = dto.wrkPrjCd;
        appMeasurement.eVar40 = dto.wrkPrjCd;

        // eventName may be a comma-separated list, for example "event327" from
        // trackEventBirthDateField.
        appMeasurement.events = eventName;
        // screenName is used as the link name of the hit, not as a page name; the page name for
        // prop29 is fixed above.
        appMeasurement.trackLink(null, "o", screenName);
        appMeasurement.clearVars();
    }

    /**
     * マイ条件追加をトラッキング。<br>
     * @param context コンテキスト
     * @param screenName 画面名
     */
    public static void trackEventAddMyCondition(Context context, String screenName) {
        // No null-context guard here; the event is set before the area values are added.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        appMeasurement.events = "event35";
        // The rest of the fields, the send and the clear all go through the object that
        // setAreaValues returns, not through appMeasurement directly.
        AppMeasurementCompat areaMeasurement = setAreaValues(appMeasurement, context);
        areaMeasurement.prop29 = screenName;
        areaMeasurement.eVar29 = screenName;
        areaMeasurement.trackLink(null, "o", "Add My Search Conditions");
        areaMeasurement.clearVars();
    }

    /**
     * 詳細からキープリストにadd登録送信。<br>
     * @param context コンテキスト
     * @param dto 求人リスト項目
     */
    public static void trackEventAddKeepListForDetailRecommend(Context context,
                                                               JobListDto dto) {

        // Reuses the keep-list add helper with the job-detail page name and the fixed events
        // "event8" and "event401", passed as a list.
        trackEventKeeplistAdd(context,
                DetailPage.BROWSE.pageName,
                dto.prdctCd,
                dto.pubmtClntCd,
                dto.hopeRqmtId,
                dto.rqmtId,
                dto.mediaCtgryCd,
                dto.wrkPrjCd,
                Arrays.asList("event8", "event401"));
    }

    /**
     * リマインドClickContinue処理時.
     *
     * @param context コンテキスト
     */
    public static void trackEventAbandonAlertClickContinue(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // Switches to the application context before creating the object, and that context is the
        // one setAreaValues then receives.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        // The page in prop29/eVar29 is the apply-input page, and event55 marks the Continue
        // choice.
        appMeasurement.eVar29   = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        appMeasurement.events   = "event55";
        appMeasurement.trackLink(null, "o", "Tap Continue");
        appMeasurement.clearVars();
    }

    /**
     * リマインドClickEnd処理時.
     *
     * @param context コンテキスト
     */
    public static void trackEventAbandonAlertClickEnd(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // Same application-context switch as the Continue handler; the two methods differ only in
        // event55 vs event56 and in the link name.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.eVar29   = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        appMeasurement.events   = "event56";
        appMeasurement.trackLink(null, "o", "Tap Abandon");
        appMeasurement.clearVars();
    }

    /**
     * アプリインデックス起動時をトラッキング.
     * @param context コンテキスト
     */
    public static void trackEventAppIndexingLaunchToSp(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        // Launch source goes only into eVar149; the hit is sent as a link named "LogNo202".
        appMeasurement.eVar149 = "app_indexing_launch";
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo202");
        appMeasurement.clearVars();
    }

    /**
     * チャットPush起動時をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventChatPushLaunchToSp(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        // Same shape as the app-indexing launch with a different eVar149 value and the link name
        // "LogNo354".
        appMeasurement.eVar149 = "chat_push_launch";
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo354");
        appMeasurement.clearVars();
    }

    /**
     * AppliedRetrieveをトラッキング。応募完了画面.
     *
     * @param context             コンテキスト
     * @param screenName          画面名
     * @param list                おすすめ求人リスト
     * @param appliedHistory      応募履歴リスト
     * @param strategy            ログ値の生成方法
     */
    public static void trackEventAppliedRetrieveRecommend(Context context,
                                                          String screenName, List<JobListDto> list, List<JobListDto> appliedHistory,
                                                          ApplyCompleteI2aPostDay0Strategy strategy) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }

        // Like the abandon-alert handlers, switches to the application context before building and
        // setting area values.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = screenName;
        appMeasurement.eVar29 = screenName;
        // All four recommend fields come from the strategy: prop52 and eVar183 use both lists,
        // eVar163 only the recommend list and eVar130 only the applied history.
        appMeasurement.prop52 = strategy.getProp52(list, appliedHistory); // I2Aレコメンド
        appMeasurement.eVar163 = strategy.getEvar163(list);
        appMeasurement.eVar130 = strategy.getEvar130(appliedHistory);
        appMeasurement.eVar183 = strategy.getEvar183(list, appliedHistory);

        appMeasurement.events = "event30";
        appMeasurement.trackLink(null, "o", "Retrieve Recommend");
        appMeasurement.clearVars();
    }

    /**
     * AppliedRetrieveをトラッキング。応募完了画面.
     *
     * @param context                    コンテキスト
     * @param list                       リスト
     * @param recommendPlacementIdString レコメンド枠ID
     */
    public static void trackEventAppliedRetrieveRecommendToSp(Context context,
                                                              List<JobListDto> list, String recommendPlacementIdString) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        // With recommendPlacementIdString "X", prop4 becomes "AP_応募完了>AP_X_TTL".
        appMeasurement.prop4 = String.format("AP_応募完了>AP_%s_TTL", recommendPlacementIdString);
        appMeasurement.prop46 = getTimeStamp();
        // eVar99 is set only for a non-null list; with "X" it reads "AP_応募完了_X[...]", the bracket
        // holding LogConcatenateRqmtId.getLogValue(list).
        if (list != null) {
            appMeasurement.eVar99 = String.format("AP_応募完了_%s[%s]", recommendPlacementIdString, LogConcatenateRqmtId.getLogValue(list));
        }
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo548");
        appMeasurement.clearVars();
    }

    /**
     * 応募ボタン活性化時をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventApplyButtonActivated(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // No area values are set for this hit; only the page pair and event484 are sent.
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        appMeasurement.events = "event484";
        appMeasurement.trackLink(null, "o", "Apply Button Activated");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページ下部リコメンドカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param list おすすめ求人リスト
     * @param appliedHistory 応募履歴リスト
     * @param strategy ログ値の生成方法
     */
    public static void trackEventApplyCompleteBottomRecommendCassetteAppeared(Context context, List<JobListDto> list, List<JobListDto> appliedHistory, ApplyCompleteI2aPostDay0Strategy strategy) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        // The page name is written as a literal equal to DetailPage.SUBMIT.pageName instead of
        // referring to the constant.
        appMeasurement.prop29 = "WEB応募完了ページ表示";
        appMeasurement.eVar29 = "WEB応募完了ページ表示";
        // prop52 comes from the strategy's recommend status alone, with no position, unlike the
        // cassette-appeared method below.
        appMeasurement.prop52 = LogProp52.getLogValueRecommendType(strategy.getRecommendStatus());
        appMeasurement.eVar183 = strategy.getEvar183(list, appliedHistory);
        appMeasurement.events = "event529";
        appMeasurement.trackLink(null, "o", "Bottom cassette bottom edge appeared");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページ下部リコメンドカセット表示時をトラッキング。<br>
     *
     * @param context                    コンテキスト
     * @param list                       リスト
     * @param recommendPlacementIdString レコメンド枠ID
     */
    public static void trackEventApplyCompleteBottomRecommendCassetteAppearedToSp(
            Context context,
            List<JobListDto> list, String recommendPlacementIdString) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        // With placement "X", prop4 becomes "AP_応募完了>X_BOTTOM"; the list parameter is not read
        // here.
        appMeasurement.prop4 = String.format("AP_応募完了>%s_BOTTOM", recommendPlacementIdString);
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo765");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページリコメンドカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param recommendPosition ポジション
     * @param list おすすめ求人リスト
     * @param appliedHistory 応募履歴リスト
     * @param strategy ログ値の生成方法
     */
    public static void trackEventApplyCompleteRecommendCassetteAppeared(Context context, int recommendPosition, List<JobListDto> list, List<JobListDto> appliedHistory, ApplyCompleteI2aPostDay0Strategy strategy) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = "WEB応募完了ページ表示";
        appMeasurement.eVar29 = "WEB応募完了ページ表示";
        // The zero-based recommendPosition is turned into a one-based value: position 0 is logged
        // as 1.
        appMeasurement.prop52 = LogProp52.getLogValueRecommendTypeAndPosition(new LogProp52.RecommendTypeAndPosition(strategy.getRecommendStatus(), recommendPosition + 1));
        appMeasurement.eVar183 = strategy.getEvar183(list, appliedHistory);
        appMeasurement.events = "event527";
        appMeasurement.trackLink(null, "o", "Recommend Cassette appeared");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページリコメンドカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param position ポジション
     * @param list リスト
     * @param recommendPlacementIdString レコメンド枠ID
     */
    public static void trackEventApplyCompleteRecommendCassetteAppearedToSp(
            Context context, int position,
            List<JobListDto> list, String recommendPlacementIdString) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        // Also one-based: with placement "X" and position 2, prop4 is "AP_応募完了>X_3". The default
        // locale is used to format the number.
        appMeasurement.prop4 = String.format(Locale.getDefault(), "AP_応募完了>%s_%d", recommendPlacementIdString, position + 1);
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo764");
        appMeasurement.clearVars();
    }

    /**
     * エリア選択画面送信用。<br>
     * @param context コンテキスト
     * @param valueTime イベント
     * @param topDisplay TOP画面の表示か
     */
    public static void trackEventAreaSelectOkClick(Context context, boolean valueTime, boolean topDisplay) {
        // topDisplay adds a "Top:" prefix, so true gives "Top:エリアを選ぶ画面起動" and false gives
        // "エリアを選ぶ画面起動"; valueTime is passed on unchanged.
        final String screenName = (topDisplay ? "Top:" : "") + "エリアを選ぶ画面起動";
        trackEventSearchConditionSubScreenOkClick(context, screenName, valueTime);
    }

    /**
     * 生年月日入力欄タップをトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     */
    public static void trackEventBirthDateField(Context context, @NonNull JobDetailDto dto) {
        // A thin wrapper over trackEventDetailShow with a fixed link name and event327.
        trackEventDetailShow(context, "Tap birth date field", "event327", dto);
    }

    /**
     * 下部検討エリア表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     * @param addEvent53 event53を追加するか
     * @param addEvent431 event431を追加するか
     */
    public static void trackEventBottomConsiderationAreaAppeared(Context context, @NonNull JobDetailDto dto, Boolean addEvent53,
                                                                 Boolean addEvent431) {
        // Always starts with event319 and adds optional events with leading commas, so addEvent53
        // true and addEvent431 false give "event319,event53", and both true give
        // "event319,event53,event431".
        StringBuilder events = new StringBuilder();
        events.append("event319");
        if (addEvent53) {
            events.append(",");
            events.append("event53");
        }
        if (addEvent431) {
            events.append(",");
            events.append("event431");
        }
        // Goes through the chat-aware detail helper rather than trackEventDetailShow.
        trackEventDetailShowWithChat(context, "Bottom Consideration Area Appeared", events.toString(), dto);
    }

    /**
     * みつかる画面の最下部おすすめカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param listSize カセット数
     */
    public static void trackEventBottomRecommendCassetteAppeared(Context context, int listSize) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = "みつかる画面起動";
        appMeasurement.eVar29 = "みつかる画面起動";
        // The status is fixed to FOUND_HBASE and feeds both prop52 (as a one-element array) and
        // eVar183 (paired with listSize).
        RecommendStatus status = RecommendStatus.FOUND_HBASE;
        appMeasurement.prop52 = LogProp52.getLogValueRecommendType(new RecommendStatus[]{status});
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(status, listSize));
        appMeasurement.events = "event529";
        appMeasurement.trackLink(null, "o", "Bottom of Lowermost Mitsukaru Recommend Cassette Appeared");
        appMeasurement.clearVars();
    }

    /**
     * 任意入力欄タップをトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     */
    public static void trackEventBottomTapOptionalInputField(Context context, @NonNull JobDetailDto dto) {
        // A thin wrapper over trackEventDetailShow with a fixed link name and event442.
        trackEventDetailShow(context, "Tap optional input field", "event442", dto);
    }

    /**
     * チャットPush起動時をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventChatPushLaunch(Context context) {
        // No null-context guard; every value below is read through helpers that take the context.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Each chained line gives the prop and eVar of the same number one value, computed once by
        // the helper on the right.
        appMeasurement.eVar16 = appMeasurement.prop16 = getNewRepeat(context, EXP_DAYS);
        appMeasurement.eVar17 = appMeasurement.prop17 = getDaysFromFirst(context);
        appMeasurement.eVar18 = appMeasurement.prop18 = getDaysFromPrevious(context);
        appMeasurement.prop29 = "チャット新着プッシュ通知から起動";
        appMeasurement.eVar29 = "チャット新着プッシュ通知から起動";
        appMeasurement.prop34 = "chat_push_launch";
        appMeasurement.eVar34 = "chat_push_launch";
        appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);
        appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);
        // The three getDaysFromEvent calls differ only in the pair of keys passed, filling the 37,
        // 38 and 39 pairs.
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurement.events = "event2";
        appMeasurement.trackLink(null, "o", "chat_push_launch");
        appMeasurement.clearVars();
    }

    /**
     * 検索履歴の1st view表示をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventCheckSearchHistoryIn1stView(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // The application context is taken inline here instead of by reassigning the parameter.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurement.prop29 = "条件検索画面起動";
        appMeasurement.eVar29 = "条件検索画面起動";
        appMeasurement.events = "event125";
        appMeasurement.trackLink(null, "o", "Check Search History in 1st view");
        appMeasurement.clearVars();
    }

    /**
     * 求人詳細のおすすめ受信時をトラッキング。<br>
     * @param context コンテキスト
     * @param list おすすめ項目リスト
     * @param isPostDay0 ポストDay0おすすめを含めるか
     */
    public static void trackEventDetailRecommendReceived(Context context, List<DetailRecommendItem> list, Boolean isPostDay0) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;
        // prop52 stays unset for an empty list; a null list throws here.
        if (!list.isEmpty()) {
            appMeasurement.prop52 = LogProp52.getLogValue(list);
        }
        // eVar130 is set only when isPostDay0 is true, from the list entries with the post-day-0
        // status.
        if (isPostDay0) {
            appMeasurement.eVar130 = LogConcatenateRqmtId.getLogValueForDetail(list, RecommendStatus.DETAIL_POSTDAY0_RECOMMEND);
        }
        // eVar183 is always set, combining two entries built from the same list: one for the
        // detail recommend status and one for the post-day-0 status.
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.DETAIL_RECOMMEND, list), new LogEvar183.RecommendTypeAndValue(RecommendStatus.DETAIL_POSTDAY0_RECOMMEND, list));
        appMeasurement.events = "event30";
        appMeasurement.trackLink(null, "o", "Recommend Received");
        appMeasurement.clearVars();
    }

    /**
     * おすすめ求人（リコメンド）カセットの表示量に達した。<br>
     *
     * @param context                コンテキスト
     * @param cassetteListSize カセット数
     * @param position               ポジション
     */
    public static void trackDisplayCompleteCassetteOnRecommend(Context context, int cassetteListSize, int position) {
        // Forwards to trackEventForMiddleRecommend with event527; unlike the apply-complete
        // methods, position goes into prop52 exactly as given, without adding 1.
        trackEventForMiddleRecommend(context, cassetteListSize, LogProp52.getLogValueRecommendTypeAndPosition(new LogProp52.RecommendTypeAndPosition(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST, position)), "event527", "Recommendation cassette scrolled");
    }

    /**
     * 新着メッセージ確認をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventCheckChatUnreadMessage(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // As in the search-history hit, the application context is taken inline and no area values
        // are set.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurement.prop29 = "通知メッセージ";
        appMeasurement.eVar29 = "通知メッセージ";
        appMeasurement.events = "event197";
        appMeasurement.trackLink(null, "o", "Retrieve New Message");
        appMeasurement.clearVars();
    }

    /**
     * 条件画面(おすすめポストDay0)のみのタッチポイント
     * @param context コンテキスト
     * @param listSize おすすめ件数
     */
    public static void trackEventAboveRecommendAreaAppeared(Context context, int listSize) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        appMeasurement.eVar29 = appMeasurement.prop29 = "条件検索画面起動";
        // prop52 is set only when at least one recommendation exists; with listSize 0 it is left
        // unset while eVar157 is still "0".
        if (listSize > 0) {
            appMeasurement.prop52 = RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND.getStatus();
        }
        appMeasurement.eVar157 = String.valueOf(listSize);
        // eVar183 is sent for every size, zero included, paired with the fixed post-day-0
        // search-top status.
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, listSize));
        appMeasurement.events = "event534";
        appMeasurement.trackLink(null, "o", "Above Recommend Area Appeared");
        appMeasurement.clearVars();
    }

    /*
     * Builds and sends analytics hits for screens and user actions. Each method gets an
     * AppMeasurementCompat from createTrackEventAppMeasurement, or from init for the SP variant. It
     * fills numbered prop/eVar fields, a page name in prop29/eVar29 and a comma-separated events
     * string, then calls trackLink (or track) and finally clearVars. Shared helpers such as
     * setAreaValues, getTimeStamp and the launch-day counters fill common fields, and many public
     * methods only choose a page name or flags and delegate to a private or overloaded method. No
     * state is kept between calls; every value comes from the arguments, the Context or those helpers.
     */
    /**
     * サイトカタリスト共通処理
     */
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
                                             SimpleArrayMap<String, String> pairMap,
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
    /**
     * アドビ測定のためのユーティリティクラス.
     */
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

        // Each figure is computed once into the prop and copied to the eVar, so both always carry
        // the identical value; 17 and 18 follow the same pattern.
        appMeasurement.prop16 = getNewRepeat(context, EXP_DAYS);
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

        appMeasurement.prop16 = getNewRepeat(context, EXP_DAYS);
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

    /*
     * Records analytics hits for user actions on the search, job detail, apply form, apply complete,
     * chat and setup screens. Almost every public method follows the same order: return early on a
     * null context, get an AppMeasurementCompat from createTrackEventAppMeasurement, fill prop/eVar
     * slots, set the events string, send with trackLink(null, "o", linkName), then call clearVars. The
     * page name is written to prop29 and copied into eVar29 on every hit. Methods about a job copy its
     * identifiers from JobListDto or JobDetailDto, and DetailPage supplies the shared page names. One
     * method sends from a background thread, and one builds its hit with init() and sends it with
     * trackLinkToSp.
     */
    /**
     * Follows the shared pattern with a fixed search-screen page name and event490; a null context
     * sends nothing.
     */
    public static void trackEventShowAllPopularTagsOnTopPage(Context context) {
        //総合ＴＯＰに人気タグ一覧ボタンが表示
        if(context == null) {
            return;
        }

        // The caller's context is passed as is here, while some sibling methods pass
        // context.getApplicationContext().
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = "条件検索画面起動";
        appMeasurementCompat.eVar29 = "条件検索画面起動";


        appMeasurementCompat.events = "event490";

        // The link type "o" and a readable link name are used by every trackLink call in this
        // class; only the name and the preceding variables differ between hits.
        appMeasurementCompat.trackLink(null, "o", "Show All Popular Tags");
        // clearVars runs only after trackLink, so the values set above are in place when the hit
        // is sent.
        appMeasurementCompat.clearVars();
    }

    /**
     * Uses the same notification page name as the tap-on-unread-message hit, but with event198
     * instead of event199, so the two can be compared.
     */
    public static void trackEventShowChatUnreadMessage(Context context){
        if(context == null){
            return;
        }
        AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "通知メッセージ";
        appMeasurementCompat.eVar29="通知メッセージ";
        appMeasurementCompat.events = "event198";
        appMeasurementCompat.trackLink(null, "o", "Show Unread Message");
        appMeasurementCompat.clearVars();
    }

    /**
     * 応募入力画面でメールアドレス候補を表示
     * @param context
     */
    public static void trackEventShowEmailCandidate(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);
        // Borrows the apply-input page name from DetailPage.INPUT rather than a literal, so
        // renaming that enum entry changes this hit too.
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event285";

        appMeasurementCompat.trackLink(null, "o", "Show Email Candidate");
        appMeasurementCompat.clearVars();
    }

    /**
     * Sends the caller's error text in prop19 and sets no events string, unlike most hits here; a
     * null prop19 is assigned as is.
     */
    public static void trackEventShowError(final Context context, String prop19 ){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        appMeasurementCompat.prop19 = prop19;

        appMeasurementCompat.trackLink(null, "o", "Show Error");
        appMeasurementCompat.clearVars();
    }

    /**
     * キーボード表示で呼ぶ。
     * @param context
     */
    public static void trackEventShowKeyboard(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event287";
        appMeasurementCompat.trackLink(null, "o", "Show Keyboard");
        appMeasurementCompat.clearVars();
    }

    /**
     * Delegates to trackEventDetailShow with the link name and event285; event285 is also sent by
     * trackEventShowEmailCandidate, but under the apply-input page name and a different link name.
     */
    public static void trackEventShowPossibleMailAddress(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventDetailShow(context, "Show possible mail address", "event285", jobDetailDto);
    }
    
    /**
     * 詳細画面で掲載期間エリアを表示した時
     * @param context
     */
    public static void trackEventShowPublishedPeriod(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.BROWSE.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event277";

        appMeasurementCompat.trackLink(null, "o", "View Deadline Area");
        appMeasurementCompat.clearVars();

    }
    /**
     * 最近の検索条件(先頭3件)を別スレッドで送信する
     */
    public static void trackEventShowRecentlySearchHistory(final Context context, List<SearchHistoryDto> searchHistoryDto, final boolean isNew){
        if(context == null) return;
        // The application context is captured before the thread starts, so the runnable does not
        // hold on to the caller's context.
        final Context applicationContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(applicationContext);
                appMeasurementCompat.prop29 = "条件検索画面起動";
                appMeasurementCompat.eVar29 = "条件検索画面起動";

                // isNew chooses the event: true sends event142, false sends event176.
                if(isNew){
                    appMeasurementCompat.events = "event142";
                }else{
                    appMeasurementCompat.events = "event176";
                }

                // Every entry's text is built, but only indexes 0 to 2 match a case; for a list of
                // five, entries 0, 1 and 2 fill eVar198 to eVar200 and entries 3 and 4 are not
                // sent.
                for (int i=0; i<searchHistoryDto.size(); i++) {
                    // If the application context is null, the method returns before trackLink, so
                    // no hit is sent at all.
                    if (applicationContext == null) return;

                    String  conditionText = searchHistoryDto.get(i).getSearchConditionText(applicationContext);
                    switch (i) {
                        case 0 : appMeasurementCompat.eVar198 = conditionText;
                            break;
                        case 1 : appMeasurementCompat.eVar199 = conditionText;
                            break;
                        case 2 : appMeasurementCompat.eVar200 = conditionText;
                            break;
                    }

                }
                // An empty list still sends the hit, with only the page name and event set.
                appMeasurementCompat.trackLink(null, "o", "Exists New Search History");
                appMeasurementCompat.clearVars();
            }
        }).start();
    }
    /**
     * Builds the eVar52 value for the middle-of-list recommend status and passes it, with the
     * cassette count and event528, to trackEventForMiddleRecommend.
     */
    public static void trackEventShowTheRightmostEdgeOfTheLastCassette(final Context context, final int cassetteCount) {
        String eVar52 = LogProp52.getLogValueRecommendType(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST);
        trackEventForMiddleRecommend(context, cassetteCount, eVar52, "event528", "Rightmost Recommendation Cassette displayed");
    }

    public static void trackEventSuccessSendForgetPassword(final Context context){
        if(context == null) return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = "パスワードを忘れた場合画面起動";
        appMeasurementCompat.eVar29 = "パスワードを忘れた場合画面起動";
        appMeasurementCompat.events = "event152";
        appMeasurementCompat.trackLink(null, "o", "Tap Send Password Reset URL");
        appMeasurementCompat.clearVars();
    }
    /**
     * pos is taken as zero-based and sent one-based in eVar27: pos 0 gives "1", pos 4 gives "5".
     */
    public static void trackEventTapAbandonedItem(final Context context, final int pos){
        if(context == null) return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        // setAreaValues fills area slots from the context before the page name and event are set.
        setAreaValues( appMeasurementCompat, context);
        appMeasurementCompat.eVar27 = String.valueOf(pos + 1);

        appMeasurementCompat.prop29 = "条件検索画面起動";
        appMeasurementCompat.eVar29 = "条件検索画面起動";

        appMeasurementCompat.events = "event375";

        appMeasurementCompat.trackLink(null, "o", "Tap Abandoned Item");
        appMeasurementCompat.clearVars();
    }

    /**
     * 応募完了画面でおすすめ求人をタップ
     */
    public static void trackEventTapApplyCompleteRecommend(
    		  Context context
            ,String pageName
            ,JobListDto jobListDto
            ,int link
            ,List<JobListDto> newJubListDtoList
			,List<JobListDto> oldJobListDtoList
            ,ApplyCompleteI2aPostDay0Strategy strategy
    ) {
        // jobListDto and strategy are dereferenced without checks, so both must be non-null once
        // context is non-null.
        if (context == null) return;
        final Context applicationContext = context.getApplicationContext();
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);


        // prop2/3/4 hold product code, client code and hope requirement id, and each is copied
        // into the eVar of the same number; the detail-item and bottom-recommend hits use the same
        // layout.
        appMeasurementCompat.prop2 = jobListDto.prdctCd;
        appMeasurementCompat.eVar2 = appMeasurementCompat.prop2;
        appMeasurementCompat.prop3 = jobListDto.pubmtClntCd;
        appMeasurementCompat.eVar3 = appMeasurementCompat.prop3;
        appMeasurementCompat.prop4 = jobListDto.hopeRqmtId;
        appMeasurementCompat.eVar4 = appMeasurementCompat.prop4;

        // Area values are taken from the application context captured above.
        setAreaValues(appMeasurementCompat, applicationContext);

        appMeasurementCompat.eVar23 = jobListDto.rqmtId;
        appMeasurementCompat.prop23 = appMeasurementCompat.eVar23;

        // When toMediaName returns null, prop26, eVar26 and prop53 stay unset; otherwise prop53
        // holds the raw media category code next to its name.
        String mediaName = toMediaName(jobListDto.mediaCtgryCd);
        if(mediaName != null){
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = appMeasurementCompat.prop26;
            appMeasurementCompat.prop53 = jobListDto.mediaCtgryCd;
        }
        appMeasurementCompat.prop29 = pageName;

        
        
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        // prop36 (keep list count) and prop39 (value of getDaysFromEvent for the two keys) are
        // also mirrored into eVar36 and eVar39.
        appMeasurementCompat.prop36 = getKeeplistCount(applicationContext);
        
        appMeasurementCompat.eVar36 = appMeasurementCompat.prop36;
        appMeasurementCompat.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurementCompat.eVar39 = appMeasurementCompat.prop39;
        appMeasurementCompat.prop40 = jobListDto.wrkPrjCd;
        appMeasurementCompat.eVar40 = appMeasurementCompat.prop40;

        
        // The recommend status comes from the A/B strategy, so the same tap logs a different
        // eVar52 depending on the variant in use.
        RecommendStatus recommendStatus = strategy.getRecommendStatus();
        // link is zero-based and is turned into a one-based position: the first card (link 0) is
        // logged as position 1.
        LogEvar52.RecommendTypeAndValue recommendTypeAndValue = new LogEvar52.RecommendTypeAndValue(recommendStatus, link + 1);
        
        appMeasurementCompat.eVar52 = LogEvar52.getLogValueRecommendType(recommendTypeAndValue);
			
        
        // The strategy also derives eVar183 from the new and old recommend lists; event45 and "Tap
        // Recommend" match trackEventTapBottomRecommend.
        appMeasurementCompat.eVar183 =strategy.getEvar183(newJubListDtoList, oldJobListDtoList);
        appMeasurementCompat.events = "event45";
        appMeasurementCompat.trackLink(null, "o", "Tap Recommend");
        appMeasurementCompat.clearVars();
    }

    /**
     * Builds its hit with init() instead of createTrackEventAppMeasurement and sends it through
     * trackLinkToSp, with product data and formatted labels rather than the prop29/eVar29 page
     * name.
     */
    public static void trackEventTapApplyCompleteRecommendToSp(
              Context context
            , JobDetailDto jobDetailDto
            , String pageName
            , int link
    ){
        if (context == null) return;

        final AppMeasurementCompat appMeasurementCompat = init();
        // The products string is built from the media category code, the requirement id and the
        // product list made just before; jobDetailDto must be non-null.
        List<String> productList = createProductsEVar(jobDetailDto.mediaCtgryCd, null, false);
        appMeasurementCompat.products = createProducts(jobDetailDto.mediaCtgryCd, jobDetailDto.rqmtId, productList, true);
        // With pageName "A", prop4 becomes "AP_応募完了>TAP_A".
        appMeasurementCompat.prop4 = String.format("AP_応募完了>TAP_%s", pageName);
        appMeasurementCompat.prop46 = getTimeStamp();
        // With pageName "A", media code "B" and link 0, eVar9 becomes "AP_応募完了_A_B>1", since link
        // is sent one-based.
        appMeasurementCompat.eVar9 = String.format(Locale.getDefault(), "AP_応募完了_%s_%s>%d", pageName, jobDetailDto.mediaCtgryCd, link + 1);
        appMeasurementCompat.trackLinkToSp(context, null,"o", "LogNo500");
        appMeasurementCompat.clearVars();
    }
    
    
    /**
     * 情報検討エリアの応募ボタンをタップした場合
     * @param context
     * @param jobDetailDto
     * @param link
     */
    public static void trackEventTapApplyInInformationConsiderArea(
              Context context
            , final @NonNull JobDetailDto jobDetailDto
            , Integer link
    ){
        // Builds a one-item events list, event341, and passes it with the job and link to
        // trackEventTapWebButton; link is an Integer and is passed on unchecked.
        List<String> events = new ArrayList<>();
        events.add("event341");

        trackEventTapWebButton(context, "Tap Apply in information consider area", jobDetailDto, events, link);
    }

    /**
     * 応募入力フォーム画面で、入力項目エリアをタップする
     * @param context
     */
    public static void trackEventTapApplyInputForm(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event326";

        appMeasurementCompat.trackLink(null, "o", "Tap Some Field");
        appMeasurementCompat.clearVars();
    }

    /**
     * Like the other detail taps, this only picks the link name and event; trackEventTapDetailItem
     * builds the hit.
     */
    public static void trackEventTapAtmosphere(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventTapDetailItem(context, "Tap Atmosphere", "event304", jobDetailDto);
    }

    /**
     * 閉じる(バックキー)をタップする
     * @param context
     */
    public static void trackEventTapBackKey(final Context context, String pageName) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop29 = pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event154";

        appMeasurementCompat.trackLink(null, "o", "Tap Close Button");
        appMeasurementCompat.clearVars();
    }
    /**
     * Sends event239 and "Tap Backkey" under the job-detail page name;
     * trackEventTapBackKeyInSearchResult sends the same pair under the list page name, so only
     * prop29/eVar29 tell them apart.
     */
    public static void trackEventTapBackKeyButton(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop29 = DetailPage.BROWSE.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event239";

        appMeasurementCompat.trackLink(null, "o", "Tap Backkey");
        appMeasurementCompat.clearVars();
    }

    /**
     * 一覧画面でバックキーをタップ時に呼ぶ。
     * @param context
     */
    public static void trackEventTapBackKeyInSearchResult(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "求人情報一覧画面起動";
        appMeasurementCompat.eVar29 = "求人情報一覧画面起動";

        appMeasurementCompat.events = "event239";
        appMeasurementCompat.trackLink(null, "o", "Tap Backkey");
        appMeasurementCompat.clearVars();
    }

    /**
     * Detail tap for the benefit area with event302, built by trackEventTapDetailItem.
     */
    public static void trackEventTapBenefit(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventTapDetailItem(context, "Tap Benefit", "event302", jobDetailDto);
    }

    /**
     * おすすめ求人をタップ
     * @param context
     * @param pageName
     * @param jobListDto
     * @param link
     * @param eVar52
     * @param eVar183
     */
    public static void trackEventTapBottomRecommend(
    		  Context context
            ,String pageName
            ,JobListDto jobListDto
            ,Integer link
            ,String eVar52
            ,String eVar183
    ){
        // jobListDto and link are dereferenced once context is non-null, so both must be non-null;
        // link.toString() throws on null.
        if (context == null) return;
        final Context applicationContext = context.getApplicationContext();
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop2 = jobListDto.prdctCd;
        appMeasurementCompat.eVar2 = appMeasurementCompat.prop2;
        appMeasurementCompat.prop3 = jobListDto.pubmtClntCd;
        appMeasurementCompat.eVar3 = appMeasurementCompat.prop3;
        appMeasurementCompat.prop4 = jobListDto.hopeRqmtId;
        appMeasurementCompat.eVar4 = appMeasurementCompat.prop4;

        // Unlike the apply-complete recommend hit, link is sent as given in eVar13, not shifted by
        // one.
        appMeasurementCompat.eVar13 = link.toString();
        
        setAreaValues(appMeasurementCompat, applicationContext);

        appMeasurementCompat.eVar23 = jobListDto.rqmtId;
        appMeasurementCompat.prop23 = appMeasurementCompat.eVar23;

        String mediaName = toMediaName(jobListDto.mediaCtgryCd);
        if(mediaName != null){
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = appMeasurementCompat.prop26;
            appMeasurementCompat.prop53 = jobListDto.mediaCtgryCd;
        }
        appMeasurementCompat.prop29 = pageName;

        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        appMeasurementCompat.prop36 = getKeeplistCount(applicationContext);

        appMeasurementCompat.eVar36 = appMeasurementCompat.prop36;
        appMeasurementCompat.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurementCompat.eVar39 = appMeasurementCompat.prop39;
        appMeasurementCompat.prop40 = jobListDto.wrkPrjCd;
        appMeasurementCompat.eVar40 = appMeasurementCompat.prop40;
        // eVar52 and eVar183 are sent exactly as the caller built them, while
        // trackEventTapApplyCompleteRecommend derives them from its strategy.
        appMeasurementCompat.eVar52 = eVar52;
        
        appMeasurementCompat.eVar183 =eVar183;

        appMeasurementCompat.events = "event45";
        appMeasurementCompat.trackLink(null, "o", "Tap Recommend");
        appMeasurementCompat.clearVars();
    }

    /**
     * The caller's eVar186 is always sent; event50 is added only when eVar186 is null or empty, so
     * a non-empty eVar186 gives a hit with no events.
     */
    public static void trackEventTapButton(Context context, final @NonNull String pageName, String eVar186) {
        if(context == null){
            return;
        }
        
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        
        appMeasurementCompat.prop29 = pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        
        appMeasurementCompat.eVar186 = eVar186;
        
        if(TextUtils.isEmpty(eVar186)) {
            appMeasurementCompat.events = "event50";
        }

        appMeasurementCompat.trackLink(null, "o", "Tap Button");
        appMeasurementCompat.clearVars();
        
    }

    public static void trackEventTapCancelInConfirmBackTop(final Context context, boolean flg) {
        if (context == null)
            return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "求人情報一覧画面起動";
        appMeasurementCompat.eVar29 = "求人情報一覧画面起動";


        // flg adds event237 in front of event241, giving "event237,event241"; without it only
        // event241 is sent.
        if (flg) {
            appMeasurementCompat.events = "event237,event241";
        } else {
            appMeasurementCompat.events = "event241";
        }

        appMeasurementCompat.trackLink(null, "o", "Tap Dialog_cancel");
        appMeasurementCompat.clearVars();
    }

    /**
     * Sends the recruit id in prop23/eVar23, a login status from getProp25LoginStatus in prop25
     * and FormatUtil.getUUID in prop28, with no events string.
     */
    public static void trackEventTapChatButton(final Context context,String recruitId,ChatRoomInfoDto chatRoomInfoDto) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop23 = recruitId;
        appMeasurementCompat.eVar23 = appMeasurementCompat.prop23;
        appMeasurementCompat.prop25 = getProp25LoginStatus(chatRoomInfoDto);
        appMeasurementCompat.prop28 = FormatUtil.getUUID(context);

        appMeasurementCompat.prop29 = "応募済リスト画面起動";
        appMeasurementCompat.eVar29 = "応募済リスト画面起動";

        appMeasurementCompat.trackLink(null, "o", "Tap Login Button");
        appMeasurementCompat.clearVars();
    }

    /**
     * 未読メッセージの通知をタップ時に呼ぶ。
     * @param context
     */
    public static void trackEventTapChatUnreadMessage(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "通知メッセージ";
        appMeasurementCompat.eVar29 = "通知メッセージ";

        appMeasurementCompat.events = "event199";
        appMeasurementCompat.trackLink(null, "o", "Tap Unread Message");
        appMeasurementCompat.clearVars();
    }

    /**
     * Area values are set before the caller's page name, and event58 is sent with "Tap Report
     * Problem".
     */
    public static void trackEventTapClaimReport(Context context, String pageName) {

        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurementCompat, context);
        appMeasurementCompat.prop29 = pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event58";
        appMeasurementCompat.trackLink(null, "o", "Tap Report Problem");

        appMeasurementCompat.clearVars();


    }

    /**
     * キャンペーン画面で閉じるボタン押下
     * @param context
     */
    public static void trackEventTapCloseCampaign(final Context context, String pageName) {
        // Sends event154 with "Tap Close" under the caller's page name, from the application
        // context.
        if (context == null) return;
        final AppMeasurementCompat appMeasurementCompatAppMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompatAppMeasurementCompat.prop29 = pageName;
        appMeasurementCompatAppMeasurementCompat.eVar29 = appMeasurementCompatAppMeasurementCompat.prop29;
        appMeasurementCompatAppMeasurementCompat.events = "event154";
        appMeasurementCompatAppMeasurementCompat.trackLink(null, "o", "Tap Close");
        appMeasurementCompatAppMeasurementCompat.clearVars();
    }

    /**
     * 応募完了ページでコメントをタップ
     * @param context
     */
    public static void trackEventTapComment(Context context) {
        // Uses the apply-complete page name from DetailPage.SUBMIT with event273 and link name
        // "Tap Review_Comment".
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());

        appMeasurementCompat.prop29 = DetailPage.SUBMIT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event273";
        appMeasurementCompat.trackLink(null, "o", "Tap Review_Comment");
    }

    /**
     * Detail tap for the company info area with event306.
     */
    public static void trackEventTapCompanyInfo(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventTapDetailItem(context, "Tap Company Info", "event306", jobDetailDto);
    }

    /**
     * 応募入力フォームで上部の確認ボタンをタップ
     * @param context
     */
    public static void trackEventTapConfirmAtTop(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event289";

        appMeasurementCompat.trackLink(null, "o", "Tap Confirm at Top");
        appMeasurementCompat.clearVars();
    }
    public static void trackEventTapConfirmnKeyboard(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event288";

        appMeasurementCompat.trackLink(null, "o", "Tap Confirm on Keyboard");
        appMeasurementCompat.clearVars();
    }

    /**
     * Shared builder for taps on detail-screen items: it sets the area values and job identifiers,
     * then sends the caller's link name and events under the job-detail page name.
     */
    private static void trackEventTapDetailItem(Context context, final @NonNull String linkName, final @NonNull String events, final @NonNull JobDetailDto jobDetailDto) {

        if(context == null){
            return;
        }
        // setAreaValues returns the measurement object it filled, which lets creation and area
        // filling happen in one expression.
        final AppMeasurementCompat appMeasurementCompat = setAreaValues(createTrackEventAppMeasurement(context), context);

        appMeasurementCompat.prop2 = jobDetailDto.prdctCd;
        appMeasurementCompat.eVar2 = appMeasurementCompat.prop2;
        appMeasurementCompat.prop3 = jobDetailDto.pubmtClntCd;
        appMeasurementCompat.eVar3 = appMeasurementCompat.prop3;
        appMeasurementCompat.prop4 = jobDetailDto.hopeRqmtId;
        appMeasurementCompat.eVar4 = appMeasurementCompat.prop4;

        appMeasurementCompat.eVar23 = jobDetailDto.rqmtId;
        appMeasurementCompat.prop23 = appMeasurementCompat.eVar23;

        // As in the list-based hits, the media fields are set only when toMediaName finds a name
        // for the category code.
        String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if(mediaName != null){
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = appMeasurementCompat.prop26;
            appMeasurementCompat.prop53 = jobDetailDto.mediaCtgryCd;
        }
        // The chained assignment writes the BROWSE page name to prop29 and then copies it to
        // eVar29; the same form copies wrkPrjCd into prop40 and eVar40 below.
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29 = DetailPage.BROWSE.pageName;

        appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobDetailDto.wrkPrjCd;

        appMeasurementCompat.events = events;

        appMeasurementCompat.trackLink(null, "o", linkName);
        appMeasurementCompat.clearVars();
    }
    /**
     * 他の都道府県へのリンクをタップ時に呼ぶ
     * @param context
     */
    public static void trackEventTapDifferentPrefecture(final Context context) {
        if (context == null) return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurementCompat, context);
        appMeasurementCompat.prop29 = "初期設定画面(都道府県)起動";
        appMeasurementCompat.eVar29 = "初期設定画面(都道府県)起動";

        appMeasurementCompat.events = "event422";
        appMeasurementCompat.trackLink(null, "o", "Tap Different Prefectures link");
        appMeasurementCompat.clearVars();
    }

    /**
     * 一覧画面でホームボタンをタップ時に呼ぶ。
     * @param context
     */
    public static void trackEventTapHomeButtonInSearchResult(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "求人情報一覧画面起動";
        appMeasurementCompat.eVar29 = "求人情報一覧画面起動";

        appMeasurementCompat.events = "event238";
        appMeasurementCompat.trackLink(null, "o", "Tap Home");
        appMeasurementCompat.clearVars();
    }

    /*
     * Builds and sends analytics hits for taps and screen events in the job-search app, with one
     * static method per user action. Most methods follow the same steps: get a measurement object from
     * createTrackEventAppMeasurement, put the originating screen into both prop29 and eVar29, set a
     * comma-separated events string and often job or area values, call trackLink with a link name,
     * then call clearVars. A second group of methods (logout, login, my page, share, skip, register,
     * unsubscribe) takes an object from init() instead. They put a "screen>action" label in prop4 and
     * a timestamp in prop46, then send through trackLinkToSp with the context and a LogNo link name.
     * Thin wrappers only supply a fixed link name and event code to shared helpers such as
     * trackEventTapDetailItem, trackEventDetailShow or the private trackEventTapMoveToPrefectures.
     */
    /**
     * SiteCatalystによる集計の共通処理を行う
     *
     */
	/**
	 * ApplyFormの求人一覧のアイテムタップ時のイベント送信
	 *
	 * @param context         コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapItemOnApplyForm(Context context, @NonNull JobDetailDto jobDetailDTO) {

		// Delegates to trackEventDetailShow with a fixed link name and event code; the job is
		// marked non-null, so callers must not pass null here.
		trackEventDetailShow(context, "Tap item on apply form", "event326", jobDetailDTO);
	}


	/**
	 * Keep&Profile登録タッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 */
	public static void trackEventTapKeepProfile(Context context) {

		// A null context returns silently, so no hit is sent; the same guard opens most methods in
		// this class.
		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
		// The input page name from DetailPage goes into both prop29 and eVar29, so the prop and
		// the eVar always carry identical text.
		appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
		appMeasurementCompat.eVar29 = DetailPage.INPUT.pageName;
		appMeasurementCompat.events = "event242";
		appMeasurementCompat.trackLink(null, "o", "Tap Keep Profile");
		// clearVars runs only after trackLink, so every value set above is still in place when the
		// hit is sent.
		appMeasurementCompat.clearVars();
	}


	/**
	 * Keepリストタブタップのイベント送信
	 *
	 * @param context コンテキスト
	 * @param prop29  遷移大元イベント
	 */
	public static void trackEventTapKeepTab(Context context,  String prop29) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// The caller's value is copied unchanged into both prop29 and eVar29; a null argument is
		// passed through as is.
		appMeasurementCompat.prop29 = prop29;
		appMeasurementCompat.eVar29 = prop29;
		appMeasurementCompat.events = "event160";

		appMeasurementCompat.trackLink(null, "o", "Tap Keep List");

		appMeasurementCompat.clearVars();

	}


	/**
	 * あとで評価タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapLater(Context context) {
		// There is no null check here, and getApplicationContext is called directly, so a null
		// context throws NullPointerException before anything is sent.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		appMeasurementCompat.prop29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.eVar29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.events = "event274";
		appMeasurementCompat.trackLink(null, "o", "Tap Review_Later");
	}


	/**
	 * 求人情報の勤務地タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapLocation(Context context, JobDetailDto jobDetailDTO) {

		// One of four detail-item wrappers (location, working hours, way of working,
		// qualification) that differ only in link name and event code.
		trackEventTapDetailItem(context, "Tap Location", "event300", jobDetailDTO);
	}


	/**
	 * ログアウトボタンタッチ時のイベント送信
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapLogOutButton(Context context) {

		if (context == null) {
			return;
		}

		// prop4 holds a "screen>action" label in this group of methods, whereas the job-based
		// methods put hopeRqmtId into prop4.
		final String prop4 = "AP_その他画面>TAP_LOGOUT";

		// init() takes no context; the context is handed only to trackLinkToSp at the end.
		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		// Unlike trackLink, trackLinkToSp receives the context as its first argument; the last
		// argument is a LogNo identifier that differs for each action.
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo769");
	}


	/**
	 * メインメニューのログインボタンタッチ時のイベントを送信
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapLoginButton(Context context) {

		if (context == null) {
			return;
		}

		final String prop4 = "AP_オンボーディングログイン画面>TAP_LOGIN";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		// Same sequence as the logout method; only the prop4 label and the LogNo name differ.
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo775");
	}

	/********************************************** 統合バナーのタッチイベント **************************************************/

	/**
	 * 求人情報一覧画面に表示する統合バナーをタッチした場合に送るログ
	 *
	 * @param context  コンテキスト
	 * @param bannerId タッチした統合バナーのID
	 */
	public static void trackEventTapMergedBanner(Context context, @NonNull BannerId bannerId) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = "求人情報一覧画面起動";
		measurementCompat.eVar29 = "求人情報一覧画面起動";
		// The banner's id is written to both eVar49 and prop49; bannerId is declared non-null and
		// is dereferenced without a check.
		measurementCompat.eVar49 = bannerId.id;
		measurementCompat.prop49 = bannerId.id;
		measurementCompat.trackLink(null, "o", "Tap Merged Banner");
		measurementCompat.clearVars();
	}

	/********************************************** 統合バナーのタッチイベント **************************************************/

	/**
	 * 求人詳細画面に表示されている「他の情報はこちら」をタッチした場合に送るログ
	 *
	 * @param context  コンテキスト
	 */
	public static void trackEventTapMoreJobInformation(Context context) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = DetailPage.BROWSE.pageName;
		measurementCompat.eVar29 = DetailPage.BROWSE.pageName;
		// Reuses the detail-screen page name from BROWSE, so this tap is attributed to the job
		// detail screen.
		measurementCompat.events = "event518";
		measurementCompat.trackLink(null, "o", "Tap more job information");
		measurementCompat.clearVars();
	}

	/**
	 * 「路線・駅・エリアを選ぶ画面」へ遷移することが想定のタップタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param previousEvent 遷移大元イベント
	 */
	private static void trackEventTapMoveToPrefectures(Context context, String previousEvent) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// Area values are filled from the context before the event and source screen are set on
		// the same object.
		setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.events = "event387";
		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.trackLink(null, "o", "Tap Prefectures link");
		appMeasurementCompat.clearVars();
	}

	/**
	 * 「路線・駅・エリアを選ぶ画面」へ遷移することが想定のタップタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapMoveToPrefecturesFromLocationSelect(Context context) {

		// Supplies the location-select screen as the source; the shared private method sends
		// event387 with the link name "Tap Prefectures link".
		trackEventTapMoveToPrefectures(context, "駅・エリアを選ぶ画面起動");
	}

	/**
	 * 「路線・駅・エリアを選ぶ画面」へ遷移することが想定のタップタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapMoveToPrefecturesFromTotalSearchTop(Context context) {

		// Same hit as the location-select wrapper, with the condition-search screen as the source
		// instead.
		trackEventTapMoveToPrefectures(context, "条件検索画面起動");
	}

	/**
	 * タブの「マイリスト」タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapMyListTab(Context context, String badgeStatus) {

		if (context == null) {
			return;
		}
		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = "マイリストタブ押下";
		measurementCompat.eVar29 = "マイリストタブ押下";
		StringBuilder builder = new StringBuilder();
		builder.append("event105");
		// The badge status decides which extra event is appended: "Number" gives
		// "event105,event157", "New" gives "event105,event158", and any other value leaves only
		// "event105".
		final String status = BadgeUtil.getBadgeStatus(badgeStatus);
		if( TextUtils.equals( status, "Number" ) ) {
			builder.append(",");
			builder.append("event157");
		}

		if( TextUtils.equals( status, "New" ) ) {
			builder.append(",");
			builder.append("event158");
		}
		// The builder always starts with event105, so the events string is never empty.
		measurementCompat.events = builder.toString();
		measurementCompat.trackLink(null, "o", "Tap MyList Tab");
		measurementCompat.clearVars();
	}

	/**
	 * マイページをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapMyPage(Context context) {

		if (context == null) {
			return;
		}

		// prop4 label for the my page tap, sent under LogNo771.
		final String prop4 = "AP_その他画面>TAP_マイページ";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo771");
	}

	/**
	 * 「コメントせずに評価する」ボタンタッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 */
	public static void trackEventTapNoComment(Context context) {

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		appMeasurementCompat.prop29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.eVar29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.events = "event275";

		appMeasurementCompat.trackLink(null, "o", "Tap Review_NoComment");
	}

	/**
	 * 確認ダイアログのOKタッチ時のイベント送信
	 *
	 * @param context     コンテキスト
	 * @param isRegister trueならevent237も送信する
	 *
	 */
	public static void trackEventTapOkInConfirmBackTop(Context context, boolean isRegister) {

		if (context == null) {
			return;
		}

		// This method passes the application context rather than the caller's context, and only
		// after the null check.
		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		measurementCompat.prop29 = "求人情報一覧画面起動";
		measurementCompat.eVar29 = "求人情報一覧画面起動";
		// Example: isRegister true sends "event237,event240", and false sends "event240" alone.
		if (isRegister) {
			measurementCompat.events = "event237,event240";
		} else {
			measurementCompat.events = "event240";
		}

		measurementCompat.trackLink(null, "o", "Tap Dialog_OK");
		measurementCompat.clearVars();
	}


	/**
	 * 「こだわり・働き方を選ぶ画面」の人気のこだわりタッチ時のイベント送信
	 *
	 * @param context    コンテキスト
	 * @param searchCondition 総検索条件
	 */
	public static void trackEventTapPopularMerit(Context context, SearchConditionDto searchCondition) {

		if (context == null) {
			return;
		}
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		setAreaValues(appMeasurementCompat, context);
		// setPrCd reads the search condition into the same object after the area values are set.
		setPrCd(searchCondition, appMeasurementCompat);

		appMeasurementCompat.prop29 = "こだわり・働き方を選ぶ画面起動";
		appMeasurementCompat.eVar29 = "こだわり・働き方を選ぶ画面起動";
		appMeasurementCompat.events = "event388";

		appMeasurementCompat.trackLink(null, "o", "Tap Popular Characteristics");
		appMeasurementCompat.clearVars();
	}

	/**
	 * Push ON Banner タッチ時のイベント送信
	 *
	 * @param context         コンテキスト
	 */
	public static void trackEventTapPushOnBanner(Context context) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// The applied-list screen name is used as the source for this banner tap.
		appMeasurementCompat.prop29 = "応募済リスト画面起動";
		appMeasurementCompat.eVar29 = "応募済リスト画面起動";
		appMeasurementCompat.events = "event156";
		appMeasurementCompat.trackLink(null, "o", "Tap PushON Banner");
		appMeasurementCompat.clearVars();
	}

	/**
	 * 求人情報の応募資格タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapQualification(Context context, JobDetailDto jobDetailDTO) {

		// Qualification wrapper, sending event305 through trackEventTapDetailItem.
		trackEventTapDetailItem(context, "Tap Qualification", "event305", jobDetailDTO);
	}

	/**
	 * 求人一覧のレコメンドタッチ時のイベント送信
	 *
	 * @param context           コンテキスト
	 * @param previousEvent     タッチ元のイベント名
	 * @param jobListDTO        タッチした求人
	 * @param recommendStatus   レコメンドタイプ
	 */
	public static void trackEventTapRecommend(Context context, String previousEvent, JobListDto jobListDTO, RecommendStatus recommendStatus) {

		if (context == null) {
			return;
		}

		// The caller's context goes to createTrackEventAppMeasurement and getDaysFromEvent, while
		// the application context goes to setAreaValues and getKeeplistCount.
		Context applicationContext = context.getApplicationContext();

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// Each chained assignment stores one job field in both the eVar and the prop of the same
		// number; jobListDTO is dereferenced without a check, so it must be non-null.
		appMeasurementCompat.eVar2 = appMeasurementCompat.prop2 = jobListDTO.prdctCd;
		appMeasurementCompat.eVar3 = appMeasurementCompat.prop3 = jobListDTO.pubmtClntCd;
		appMeasurementCompat.eVar4 = appMeasurementCompat.prop4 = jobListDTO.hopeRqmtId;

		setAreaValues(appMeasurementCompat, applicationContext);

		appMeasurementCompat.eVar23 = appMeasurementCompat.prop23 = jobListDTO.rqmtId;

		// When toMediaName returns null, prop26, eVar26 and prop53 stay unset; otherwise the raw
		// category code also goes into prop53.
		final String mediaName = toMediaName(jobListDTO.mediaCtgryCd);
		if (mediaName != null) {
			appMeasurementCompat.prop26 = mediaName;
			appMeasurementCompat.eVar26 = mediaName;
			appMeasurementCompat.prop53 = jobListDTO.mediaCtgryCd;
		}
		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.eVar36 = appMeasurementCompat.prop36 = getKeeplistCount(applicationContext);
		// The day count is derived from the two stored keys passed here; it is written to eVar39
		// and prop39.
		appMeasurementCompat.eVar39 = appMeasurementCompat.prop39 = getDaysFromEvent(context, "lakl", "lasl");
		appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobListDTO.wrkPrjCd;

		// recommendStatus is dereferenced without a check, so it must be non-null.
		appMeasurementCompat.eVar52 = recommendStatus.getStatus();

		appMeasurementCompat.events = "event45";

		appMeasurementCompat.trackLink(null, "o", "Tap Recommend");
		appMeasurementCompat.clearVars();
	}

	/**
	 * ログイン画面登録ボタンをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapRegisterButton(Context context) {

		if (context == null) {
			return;
		}

		// prop4 label for the register button, sent under LogNo776.
		final String prop4 = "AP_オンボーディングログイン画面>TAP_REGISITERED";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo776");
	}


	/**
	 * 求人詳細画面シェアボタンをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapShareButton(Context context)
	{
		if(context == null)
		{
			return;
		}

		// Share button label, sent under LogNo773 from the job detail screen.
		final String props4 = "AP_求人詳細>TAP_シェアボタン";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = props4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo773");
	}

	/**
	 * ログイン画面SKIPボタンをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapSkipButton(Context context)
	{
		if( context == null )
		{
			return;
		}

		// Skip button label, sent under LogNo777.
		final String props4 = "AP_オンボーディングログイン画面>TAP_SKIP";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = props4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo777");
	}


	/**
	 * ストア評価誘導ダイアログのタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapStoreReview(Context context, String previousEvent) {

		// There is no null guard here; the caller's context is passed directly to both
		// createTrackEventAppMeasurement and setAreaValues.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.events = "event57";

		appMeasurementCompat.trackLink(null, "o", "Tap Send Cheer");
		appMeasurementCompat.clearVars();
	}

	/**
	 * 応募済一覧のタブタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapSubmittedTab(Context context, String previousEvent, String badgeStatus) {

		if (context == null) {
			return;
		}
		// Same badge logic as the my list tab, but the base event is event162 and the source
		// screen comes from the caller. Example: status "New" gives "event162,event158".
		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = previousEvent;
		measurementCompat.eVar29 = previousEvent;
		StringBuilder builder = new StringBuilder();
		builder.append("event162");
		final String status = BadgeUtil.getBadgeStatus(badgeStatus);
		if( TextUtils.equals(status, "Number" ) ) {
			builder.append(",");
			builder.append("event157");
		}

		if( TextUtils.equals(status, "New" ) ) {
			builder.append(",");
			builder.append("event158");
		}
		measurementCompat.events = builder.toString();

		measurementCompat.trackLink(null, "o", "Tap Applied List");
		measurementCompat.clearVars();
	}



	/**
	 * 電話応募タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param previousEvent 遷移大元イベント
	 * @param jobDetailDTO  対象求人情報
	 */
	public static void trackEventTapTelButton(Context context, String previousEvent, JobDetailDto jobDetailDTO) {

		// Unpacks six job fields into the field-based overload; jobDetailDTO is dereferenced here,
		// so it must be non-null.
		trackEventTapTelButton(context, previousEvent, jobDetailDTO.prdctCd, jobDetailDTO.pubmtClntCd, jobDetailDTO.hopeRqmtId, jobDetailDTO.rqmtId, jobDetailDTO.mediaCtgryCd, jobDetailDTO.wrkPrjCd);
	}

	/**
	 * Keep合わせ読みの各Keep案件のタッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 * @param index   タッチした案件の順番(先頭から0始まり)
	 */
	public static void trackEventTapTopKeepItem(Context context, int index) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		setAreaValues(measurementCompat, context);
		measurementCompat.prop29 = "条件検索画面起動";
		measurementCompat.eVar29 = "条件検索画面起動";
		// The zero-based index is shifted to one-based for eVar166. Example: index 0 sends "1",
		// and index 4 sends "5".
		measurementCompat.eVar166 = String.valueOf(index + 1);
		measurementCompat.events = "event329";
		measurementCompat.trackLink(null, "o", "Tap Kept Item");
		measurementCompat.clearVars();

	}

	/**
	 * Keep合わせ読みの「Keepボタン一覧へ」ボタンタッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 */
	public static void trackEventTapTopMoreKeepButton(Context context) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		setAreaValues(measurementCompat, context);
		measurementCompat.prop29 = "条件検索画面起動";
		measurementCompat.eVar29 = "条件検索画面起動";
		measurementCompat.events = "event330";
		// This uses the same link name as trackEventTapKeepTab; only the event code (event330
		// here, event160 there) tells the two taps apart.
		measurementCompat.trackLink(null, "o", "Tap Keep List");
		measurementCompat.clearVars();

	}

	/**
	 * @param context       コンテキスト
	 * @param index         カセット順番(0はじまり)
	 * @param innerIndex    カセットの中身の順番(0はじまり)
	 * @param jobListDTO カセットの情報
	 */
	public static void trackEventTapTopRecommendList(Context context, int index, int innerIndex, JobListDto jobListDTO) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		appMeasurementCompat.prop29 = "条件検索画面起動";
		appMeasurementCompat.eVar29 = "条件検索画面起動";
		appMeasurementCompat.prop23 = jobListDTO.rqmtId;
		appMeasurementCompat.eVar23 = jobListDTO.rqmtId;
		// The inner position is shifted to one-based for eVar52. Example: innerIndex 0 is passed
		// as 1 together with the fixed recommend status.
		appMeasurementCompat.eVar52 = LogEvar52.getLogValueRecommendType(new LogEvar52.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, innerIndex + 1));
		// Unlike innerIndex, the outer index is sent unshifted. Example: index 2 gives eVar157
		// "2", and the same 2 is passed to LogEvar183.
		appMeasurementCompat.eVar157 = String.valueOf(index);
		appMeasurementCompat.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, index));
		appMeasurementCompat.events = "event45";
		appMeasurementCompat.trackLink(null, "o", "Tap Recommend Cassette");
		appMeasurementCompat.clearVars();
	}

	/*******************************************ここから求人詳細画面 ********************************************* */

	/**
	 * 求人情報の戻るボタンタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapTurnBackButton(Context context) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = DetailPage.BROWSE.pageName;
		measurementCompat.eVar29 = DetailPage.BROWSE.pageName;
		// Reuses the detail-screen page name from BROWSE, under the link name "Tap Home".
		measurementCompat.events = "event272";

		measurementCompat.trackLink(null, "o", "Tap Home");
		measurementCompat.clearVars();
	}


	/**
	 * タウンワーク会員登録解除画面のタウンワーク会員登録解除のタッチイベントを送信
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapUnsubscriptionButton(Context context)
	{
		if(context == null)
		{
			return;
		}

		// Unsubscribe label, sent under LogNo770.
		final String prop4 = "AP_その他画面>TAP_タウンワーク退会";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo770");
	}

	/**
	 * 求人情報の勤務形態タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapWayOfWorking(Context context, JobDetailDto jobDetailDTO) {

		// Way-of-working wrapper, sending event303 through trackEventTapDetailItem.
		trackEventTapDetailItem(context, "Tap Way of Working", "event303", jobDetailDTO);
	}

	/**
	 * WEB応募ボタンタッチ時のイベント送信
	 *
	 * @param context                       コンテキスト
	 * @param jobDetailDTO                 対象求人情報
	 */
	public static void trackEventTapWebButton(Context context, @NonNull JobDetailDto jobDetailDTO, Integer jobIndexOnApplyForm) {

		// Fixes the link name to "Tap Web Entry" and passes an empty list to the five-argument
		// overload; jobIndexOnApplyForm is forwarded as given, including null.
		trackEventTapWebButton(context, "Tap Web Entry", jobDetailDTO, Collections.emptyList(), jobIndexOnApplyForm);
	}

	/**
	 * 求人情報の勤務時間タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapWorkingHours(Context context, JobDetailDto jobDetailDTO) {

		// Working-hours wrapper, sending event301 through trackEventTapDetailItem.
		trackEventTapDetailItem(context, "Tap Working Hours", "event301", jobDetailDTO);
	}

	/**
	 * 電話応募時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param previousEvent 遷移大元イベント
	 * @param jobDetailDTO  対象求人情報
	 */
	public static void trackEventTelApply(Context context, String previousEvent, JobDetailDto jobDetailDTO) {

		// There is no context or job null check; jobDetailDTO is dereferenced below, so it must be
		// non-null.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		appMeasurementCompat.events = "event10";

		// The object returned by setAreaValues replaces the local reference, so all later fields
		// are written to whatever that call returns.
		appMeasurementCompat = setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.eVar2 = appMeasurementCompat.prop2 = jobDetailDTO.prdctCd;
		appMeasurementCompat.eVar3 = appMeasurementCompat.prop3 = jobDetailDTO.pubmtClntCd;
		appMeasurementCompat.eVar4 = appMeasurementCompat.prop4 = jobDetailDTO.hopeRqmtId;
		appMeasurementCompat.eVar23 = appMeasurementCompat.prop23 = jobDetailDTO.rqmtId;

		final String mediaName = toMediaName(jobDetailDTO.mediaCtgryCd);
		if (mediaName != null) {
			appMeasurementCompat.prop26 = mediaName;
			appMeasurementCompat.eVar26 = mediaName;
			appMeasurementCompat.prop53 = jobDetailDTO.mediaCtgryCd;
		}

		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		// The day count is read from the "ltay" and "ltsy" keys before the stored "ltay" timestamp
		// is updated at the end of this method, so it never includes the current tap.
		appMeasurementCompat.eVar38 = appMeasurementCompat.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
		appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobDetailDTO.wrkPrjCd;

		// The products value is built in two steps: event values from the media category (with
		// null and false), then combined with rqmtId through createProducts (with true).
		List<String> productsEVar = createProductsEVar(jobDetailDTO.mediaCtgryCd, null, false);
		appMeasurementCompat.products = createProducts(jobDetailDTO.rqmtId, productsEVar, true);

		appMeasurementCompat.trackLink(null, "o", "Tap Tel Entry");
		// The timestamp update runs only after the hit has been sent and cleared; moving it above
		// the getDaysFromEvent call would change the value sent in eVar38 and prop38.
		appMeasurementCompat.clearVars();

		// 電話応募の最終日時を更新
		updateLastEventTimestamp(context, "ltay");
	}

	/**
	 * 求人情報のホームページURLタッチ時のイベント送信
	 *
	 * @param context           コンテキスト
	 * @param previousEvent     遷移大元イベント
	 * @param jobDetailDTO      対象求人情報
	 */
	public static void trackEventTapHomepageUrl(Context context, String previousEvent, JobDetailDto jobDetailDTO) {

		// This builds the same job fields as trackEventTelApply, but sends event85 with no
		// products, no day count and no timestamp update.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		appMeasurementCompat.events = "event85";

		appMeasurementCompat = setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.eVar2 = appMeasurementCompat.prop2 = jobDetailDTO.prdctCd;
		appMeasurementCompat.eVar3 = appMeasurementCompat.prop3 = jobDetailDTO.pubmtClntCd;
		appMeasurementCompat.eVar4 = appMeasurementCompat.prop4 = jobDetailDTO.hopeRqmtId;

		appMeasurementCompat.eVar23 = appMeasurementCompat.prop23 = jobDetailDTO.rqmtId;

		// As in the other job-based methods, a null media name leaves prop26, eVar26 and prop53
		// unset.
		final String mediaName = toMediaName(jobDetailDTO.mediaCtgryCd);
		if (mediaName != null) {
			appMeasurementCompat.prop26 = mediaName;
			appMeasurementCompat.eVar26 = mediaName;
			appMeasurementCompat.prop53 = jobDetailDTO.mediaCtgryCd;
		}

		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobDetailDTO.wrkPrjCd;

		appMeasurementCompat.trackLink(null, "o", "Tap URL Link");
		appMeasurementCompat.clearVars();
	}

    /*
     * Builds and sends analytics hits through AppMeasurementCompat, one static method per screen view
     * or in-screen action. Every method runs in the same order: get a measurement object, fill its
     * prop, eVar, events and related fields, send it once, then call clearVars. Normal hits start from
     * createTrackEventAppMeasurement or createTrackPageViewAppMeasurement, while the ToSp variants
     * start from init and send with trackToSp or trackLinkToSp. Page views go out with track, and
     * actions go out with trackLink under a fixed link name. DetailPage supplies a screen name and
     * event string shared by the job detail and web apply logs, and helpers fill common values such as
     * area fields, elapsed days and search conditions.
     */
    /**
     * Declares no fields of its own; every method works only on the measurement object it gets for
     * that call, so the order of calls between methods does not matter here.
     */
    /**
     * 求人一覧の20枚目カセット下端到達イベント（Adobe Analytics）
     */
    public static void trackEventTheBottomEdgeOfThe20ThCassette(Context context, int cntTad05, int cntTad07) {
        // Without a context the method returns before anything is built, so no hit is sent; the
        // other methods that check context behave the same way.
        if (context == null) return;
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Area values are filled before the hit-specific fields, so any field set below replaces
        // whatever setAreaValues wrote to the same variable.
        setAreaValues(appMeasurement,context);

        //1.アプリ状態　時刻情報
        appMeasurement.prop9 = appMeasurement.eVar9 = getTimeInfo();

        //2.メディア名　アプリバージョン
        appMeasurement.eVar11 = "タウンワーク" + getAppVersion(context);

        //3.端末UUID　端末UUID
        appMeasurement.prop28 = FormatUtil.getUUID(context);

        //4.画面ID 求人情報一覧画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "求人情報一覧画面起動";

        //5.タイムスタンプ　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        //6.イベント　20枚目到達
        appMeasurement.events = "event543";

        //7.レコメンド表示数（eVar183）
        //"中段→下段"の順で記述
        appMeasurement.eVar183 = LogEvar183.getLogValue(
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST, cntTad05),
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.SEARCH_LIST_BOTTOM_WONDERLIST, cntTad07));
        //8.プロパティ変数（prop52） おすすめ種別（中段がある場合のみ）
        if (cntTad05 > 0) {
            // prop52 is written only when the middle slot showed at least one recommendation. With
            // cntTad05 of 0 and cntTad07 of 4, eVar183 still records both counts, but prop52 keeps
            // whatever the created object holds.
            appMeasurement.prop52 = LogProp52.getLogValueRecommendType(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST);
        }
        appMeasurement.eVar56 = LogEvar56.getAbTestLog(context);
        appMeasurement.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);

        setAppsFlyerUIDForEvar160(context, appMeasurement);

        // Sent with trackLink, as every in-screen action in this class is, using link type "o" and
        // a fixed link name; screen views use track instead.
        appMeasurement.trackLink(null, "o", "Inset Recommendation Reached");
        // Resets the fields set above once the hit has been sent; every method here ends this way,
        // right after its single send.
        appMeasurement.clearVars();
    }

    /**
     * トップ画面バナー押下
     */
    public static void trackEventTopBannerPressed(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：条件検索画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "条件検索画面起動";

        //event377 Mitsukaruバナータップ
        appMeasurement.events = "event377";
        // Only the screen name and event are set, with no area, time or UUID values, unlike the
        // twentieth-cassette log above.
        appMeasurement.trackLink(null, "o", "Tap Mitsukaru Banner");
        appMeasurement.clearVars();
    }

    /** トップ画面バナー表示 */
    public static void trackEventTopGekirareBannerAppeared(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：条件検索画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "条件検索画面起動";

        //event376 バナー表示
        appMeasurement.events = "event376";
        // Uses the same screen name as the tap log above; only the event and the link name tell a
        // display apart from a tap.
        appMeasurement.trackLink(null, "o", "Top Gekirare Banner Appeared");
        appMeasurement.clearVars();
    }

    /**
     * 時間テキスト表示
     */
    public static void trackEventViewTimeText(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：求人情報詳細画面起動
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        //event501 時間テキスト表示
        appMeasurement.events = "event501";
        appMeasurement.trackLink(null, "o", "View Time Text");
        appMeasurement.clearVars();
    }

    /**
     * 勤務地表示
     */
    public static void trackEventViewWorkingLocation(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：求人情報詳細画面起動
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        //event462 勤務地表示
        appMeasurement.events = "event462";
        // Same shape as the time-text log, differing only in event and link name.
        appMeasurement.trackLink(null, "o", "View Working Location");
        appMeasurement.clearVars();
    }

    /**
     * WEB応募回数
     * @param context コンテキスト
     * @param detailPage WEB応募完了ページ表示なのか、WEB応募開始ページ表示なのか、WEB応募確認ページ表示なのか
     * @param dto 求人詳細
     * @param purchaseID 購入ID
     * @param appliedDto null許可
     * @param appliedCount 応募回数
     * @param hasEvent120 event120を付与するかどうか
     * @param hasEvent121 event121を付与するかどうか
     * @param isChat チャット応募かどうか（prop27の値に使用）
     * @param prop56 prop56の値
     */
    public static void trackEventWebApply(Context context, DetailPage detailPage,
                                          JobDetailDto dto, String purchaseID, AppliedValidationRequestDto appliedDto,
                                          int appliedCount, boolean hasEvent120, boolean hasEvent121, boolean isChat,
                                          String prop56) {
        // Nothing is null-checked here, so callers must pass a non-null context, detailPage and
        // dto, because all three are read directly below.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackEventAppMeasurement(context), context);

        //eventページ：
        appMeasurement.eVar29 = appMeasurement.prop29 = detailPage.pageName;

        // Both codes start as null and are taken from the first list entry only. A missing or
        // empty list leaves both the prop and the matching eVar null.
        String prop5 = null, prop6 = null;
        if (dto.areaInfo != null && !dto.areaInfo.isEmpty()) {
            //property5：大エリア
            prop5 = dto.areaInfo.get(0).lAreaCd;
        }
        if (dto.jbTypeInfo != null && !dto.jbTypeInfo.isEmpty()) {
            //property6：中職種
            prop6 = dto.jbTypeInfo.get(0).mJbTypeCd;
        }
        //property2：商品C
        appMeasurement.prop2 = appMeasurement.eVar2 = dto.prdctCd;

        //property3：掲載枠C
        appMeasurement.prop3 = appMeasurement.eVar3 = dto.pubmtClntCd;

        //property4：求人C
        appMeasurement.eVar4 = appMeasurement.prop4 = dto.hopeRqmtId;

        appMeasurement.prop5 = prop5;
        appMeasurement.eVar5 = prop5;
        appMeasurement.prop6 = prop6;
        appMeasurement.eVar6 = prop6;

        setProp20(appMeasurement, dto.chatFuncFlg);

        //property23：申込用接続ID
        appMeasurement.prop23 = appMeasurement.eVar23 = dto.rqmtId;

        //property56：RecommendRef
        appMeasurement.prop56 = prop56;


        // prop26, eVar26 and prop53 are written together only when toMediaName returns a name for
        // the category code; otherwise all three are left as the created object holds them.
        String mediaName = toMediaName(dto.mediaCtgryCd);
        // mediaNameが存在する場合のみ値を設定する
        if (mediaName != null) {
            appMeasurement.prop26 = mediaName;
            appMeasurement.eVar26 = mediaName;
            appMeasurement.prop53 = dto.mediaCtgryCd;
        }

        // prop27 is always one of two labels, chosen only by isChat and not by dto.chatFuncFlg.
        if (isChat) {
            //チャットの場合
            appMeasurement.prop27 = "チャット";
        } else {
            //通常時はメール・電話
            appMeasurement.prop27 = "メール・電話";
        }

        // appliedDto may be null, as on screens before the form is filled. The applicant fields
        // are then skipped, but prop35 and prop37 below are still sent.
        if (appliedDto != null) {
            //応募者情報の性別
            appMeasurement.eVar31 = appMeasurement.prop31 = appliedDto.sex_cd;
            //property32：応募者情報の生年月（YYYYMM形式）
            appMeasurement.eVar32 = appMeasurement.prop32 = appliedDto.brth_year + appliedDto.brth_mnth;// YYYYMM形式
            //property33：応募者情報の現在の就労状態コード
            appMeasurement.eVar33 = appMeasurement.prop33 = appliedDto.cur_jb_cd;
        }
        //property35 WEB応募回数
        appMeasurement.eVar35 = appMeasurement.prop35 = String.valueOf(appliedCount);

        //property37：応募からの日数
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");

        //property40：wrkPrjCd
        appMeasurement.eVar40 = appMeasurement.prop40 = dto.wrkPrjCd;


        //入力済みの応募項目ごとのイベントを追加する
        StringBuilder eventBuilder = new StringBuilder();
        // The page event always comes first, so every appended event needs a leading comma. For
        // SUBMIT with sex_cd and mail_addr filled and hasEvent120 true, the result is
        // "event13,purchase,event74,event75,event120".
        eventBuilder.append(detailPage.events);
        if (appliedDto != null) {
            if (!TextUtils.isEmpty(appliedDto.sex_cd)) {
                eventBuilder.append(",").append("event74");
            }
            if (!TextUtils.isEmpty(appliedDto.mail_addr)) {
                eventBuilder.append(",").append("event75");
            }
            // event76 is added once even when both zip parts are filled; state and address below
            // follow the same rule for event77.
            if (!TextUtils.isEmpty(appliedDto.zip_no_upper) || !TextUtils.isEmpty(appliedDto.zip_no_lower)) {
                eventBuilder.append(",").append("event76");
            }
            if (!TextUtils.isEmpty(appliedDto.state_cd) || !TextUtils.isEmpty(appliedDto.addr_txt)) {
                eventBuilder.append(",").append("event77");
            }
            if (!TextUtils.isEmpty(appliedDto.sch_nm)) {
                eventBuilder.append(",").append("event78");
            }
            if (!TextUtils.isEmpty(appliedDto.dept_nm)) {
                eventBuilder.append(",").append("event79");
            }
            if (!TextUtils.isEmpty(appliedDto.edctn_cd)) {
                eventBuilder.append(",").append("event80");
            }
            if (!TextUtils.isEmpty(appliedDto.cntct_time)) {
                eventBuilder.append(",").append("event81");
            }
            if (!TextUtils.isEmpty(appliedDto.wrk_prd_cd)) {
                eventBuilder.append(",").append("event82");
            }
            // event83 is added when app_wrk_plc1 has text or when the CollectionUtils.isEmpty check
            // on app_wrk_plc_no1 returns false.
            if (!TextUtils.isEmpty(appliedDto.app_wrk_plc1) || !CollectionUtils.isEmpty(appliedDto.app_wrk_plc_no1)) {
                eventBuilder.append(",").append("event83");
            }
            if (!TextUtils.isEmpty(appliedDto.free_rply_txt1)) {
                eventBuilder.append(",").append("event84");
            }
        }
        // The two flag events come after all field events and are added even when appliedDto is
        // null.
        if (hasEvent120) {
            eventBuilder.append(",").append("event120");
        }
        if (hasEvent121) {
            eventBuilder.append(",").append("event121");
        }

        appMeasurement.events = eventBuilder.toString();
        //products文字列を生成
        List<String> productsEVar = createProductsEVar(dto.mediaCtgryCd, null, false);
        // The products flag is true here and false in the HAT detail log, and no product type or
        // intention value is passed for web apply.
        appMeasurement.products = createProducts(dto.rqmtId, productsEVar, true);

        // purchaseID is passed through exactly as the caller gave it, including null.
        appMeasurement.purchaseID = purchaseID;
        appMeasurement.trackLink(null, "o", "Web Entry Count");
        // prop37 above was read with the same "lway" key before the last-apply timestamp is
        // updated below. The hit therefore carries the day count from the previous apply, not from
        // this one.
        appMeasurement.clearVars();
        //最終WEB応募日時を更新
        updateLastEventTimestamp(context, "lway");
    }

    /**
     * カメラアプリ起動タップ
     */
    public static void trackLaunchCameraAppClick(Context context) {
        // No null check here: context goes straight to the helpers. The return value of
        // setAreaValues is ignored because the same object is used afterwards.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        //eventページ：その他画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "その他画面起動";
        // The three launch-tap methods differ only in event (event59, event60, event61) and link
        // name.
        appMeasurement.events = "event60";
        appMeasurement.trackLink(null, "o", "Tap App2 Launch");
        appMeasurement.clearVars();
    }

    /**
     * 履歴書アプリ起動タップ
     */
    public static void trackLaunchResumeAppClick(Context context) {
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        //eventページ：その他画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "その他画面起動";
        appMeasurement.events = "event59";
        appMeasurement.trackLink(null, "o", "Tap App1 Launch");
        appMeasurement.clearVars();
    }

    /**
     * シフト管理アプリ起動タップ
     */
    public static void trackLaunchShiftboardAppClick(Context context) {
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        //eventページ：その他画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "その他画面起動";
        appMeasurement.events = "event61";
        appMeasurement.trackLink(null, "o", "Tap App3 Launch");
        appMeasurement.clearVars();
    }

    /**
     * アプリ起動時
     *
     * @param context コンテキスト
     */
    public static void trackPageViewBootApplication(Context context) {
        // No null check on context, unlike most page-view methods in this class.
        AppMeasurementCompat appMeasurement = createTrackPageViewAppMeasurement(context, "アプリ起動");
        //property34：アプリ起動契機
        appMeasurement.prop34 = appMeasurement.eVar34 = "default_launch";
        //property35 Web応募回数
        appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);
        //property36：キープ登録件数
        appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);
        //property37：経過日数（lway）
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        //property38：経過日数（ltay）
        appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        //property39：経過日数（lakl）
        appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        // 画面のDPサイズと密度を記録する
        DensityUtil.DisplayInfo displayInfo = DensityUtil.getDisplayInfo(context);
        // Screen dp size and density come from a single DisplayInfo, and the same object is passed
        // to the density-scale getter below.
        appMeasurement.eVar96 = displayInfo.getDpSize();
        appMeasurement.eVar169 = displayInfo.getDensity();

        // 密度スケールとフォントスケールを記録
        LogEvar139.DensityScaleGetter densityScaleGetter = new LogEvar139.DensityScaleGetter(displayInfo);
        LogEvar139.FontScaleGetter fontScaleGetter = new LogEvar139.FontScaleGetter(context);
        // eVar139 combines the density scale and font scale into one value built by LogEvar139.
        appMeasurement.eVar139 = new LogEvar139(densityScaleGetter, fontScaleGetter).getLogValue();

        //event2:アプリ起動
        appMeasurement.events = "event2";
        // Boot is recorded as a page view with event2, not as a link hit.
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * アプリ起動時のSP送信
     *
     * @param context コンテキスト
     */
    public static void trackPageViewBootApplicationToSp(Context context) {
        if (context == null) return;
        // init is used instead of the create helpers, so only the timestamp and the launch trigger
        // are set: no area or page values.
        AppMeasurementCompat appMeasurement = init();

        //ログ送信日時　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        //アプリ起動契機　default_launch
        appMeasurement.eVar149 = "default_launch";

        // Sent with the link name "LogNo1", passing the context explicitly.
        appMeasurement.trackLinkToSp(context,null,"o","LogNo1");
        appMeasurement.clearVars();
    }

    /**
     * 閲覧履歴画面起動ログ
     *
     * @param context コンテキスト
     * @param newKeywordBrowsingHistoryCount 新着件数
     */
    public static void trackPageViewBrowsingHistoryWithSearchHistory(Context context, int newKeywordBrowsingHistoryCount) {
        if (context == null) return;

        // setAreaValues hands back the object it fills, which lets creation and area filling be
        // chained in one expression.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, "閲覧履歴画面起動"), context);

        //キーワード有無
        appMeasurement.eVar138 = "none";

        //新着件数
        appMeasurement.eVar193 = String.valueOf(newKeywordBrowsingHistoryCount);

        // 0件の場合、event384は送信しない
        if (newKeywordBrowsingHistoryCount > 0) {
            // 新着がある場合はevent384を送信
            appMeasurement.events = "event384";
        }

        // When the count is 0 or negative, events is never assigned here, so the hit goes out with
        // whatever events value the created object holds.
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * キャンペーン完了画面起動ログ
     */
    public static void trackPageViewCampaignComplete(Context context, String appliedRndCd) {
        if (context == null) return;
        // Only the application context is passed on, as in trackPageViewDefault.
        Context appContext = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackPageViewAppMeasurement(appContext, "キャンペーン完了画面起動");
        //識別子（prop14）
        appMeasurement.prop14 = appliedRndCd;

        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * キャンペーン確認画面起動ログ
     */
    public static void trackPageViewCampaignConfirm(Context context) {
        // Delegates to trackPageViewDefault, so only the screen name is sent.
        trackPageViewDefault(context, "キャンペーン確認画面起動");
    }

    /**
     * キャンペーン内容入力画面起動ログ
     */
    public static void trackPageViewCampaignInput(Context context) {
        // Same delegation as the confirm screen, with a different screen name.
        trackPageViewDefault(context, "キャンペーン内容入力画面起動");
    }

    /**
     * チャットパスワード再設定ログ（Adobe Analytics）
     */
    public static void trackPageViewChatForgetPasswordToSp(Context context) {
        if (null == context){
            return;
        }

        // The four chat ToSp methods are identical apart from pageName: timestamp plus screen
        // name, sent with trackToSp.
        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャットパスワード再設定
        appMeasurement.pageName = "AP_チャットパスワード再設定";
        // Sends a page view for this pageName; no events or area values are attached.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * チャットログイン（Adobe Analytics）
     */
    public static void trackPageViewChatLoginToSp(Context context) {
        if (null == context){
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャットログイン
        appMeasurement.pageName = "AP_チャットログイン";
        // Same send and reset as the other chat page views.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * チャット初回パスワード設定表示時（Adobe Analytics）
     */
    public static void trackPageViewChatPasswordSettingToSp(Context context) {
        if (null == context){
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャット初回パスワード設定
        appMeasurement.pageName = "AP_チャット初回パスワード設定";
        // Same send and reset as the other chat page views.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * チャット画面起動時（Adobe Analytics）
     */
    public static void trackPageViewChatToSp(Context context) {
        if (null == context){
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャット画面
        appMeasurement.pageName = "AP_チャット画面";
        // Same send and reset as the other chat page views.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * 条件検索画面
     *
     * @param context コンテキスト
     * @param pageName 画面名
     * @param searchCondition 検索条件 null許可
     * @param eventSectionId アプリ起動契機（prop34）
     * @param hasNonExistEvent 0件時のprop41を付与するかどうか
     * @param hasKeywordStorageEvent event155を付与するかどうか
     * @param searchListResultCount eVar165の値
     * @param searchListResultRecommendJobCount eVar28の値
     * @param recommendJobType 新着件数（eVar193、0より大きい場合はevent384）
     */
    public static void trackPageViewCondition(Context context, String pageName, SearchConditionDto searchCondition, String eventSectionId, boolean hasNonExistEvent, boolean hasKeywordStorageEvent,
                                              int searchListResultCount, int searchListResultRecommendJobCount, int recommendJobType) {
        if (context == null) return;
        // pageName here sets the created page view's name and is also compared below to pick which
        // variables to send.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
        //1 フリーワード
        if (searchCondition != null) {
            // With a null searchCondition, eVar1/prop1 and every search-condition field below are
            // skipped, but the counts and events are still sent.
            appMeasurement.eVar1 = appMeasurement.prop1 = searchCondition.freeword;
        }
        //一覧絞り込み検索画面以外のログ
        if (!TextUtils.equals(pageName, "一覧絞り込み検索画面起動")) {

            //property34 アプリ起動契機
            appMeasurement.eVar34 = appMeasurement.prop34 = eventSectionId;

            //property35 Web応募回数
            appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);

            //property36：キープ登録件数
            appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);
            //property37：経過日数（lway）
            appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");

            //property38：経過日数（ltay）
            appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
            //property39：経過日数（lakl）
            appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        }

        // 検索条件の各値
        if (searchCondition != null) {
            // The search-condition setters only run with a non-null searchCondition. Some of them
            // also take context.
            setMAreaCd(searchCondition,appMeasurement);
            setSAreaCd(context, searchCondition,appMeasurement);
            setXSAreaCd(searchCondition, appMeasurement);
            setLJobTypeCd(searchCondition, appMeasurement);
            setMJobTypeCd(context, searchCondition, appMeasurement);
            setAlongRailCd(context, searchCondition,appMeasurement);
            setStationCd(searchCondition, appMeasurement);
            setPrCd(searchCondition,appMeasurement);
            setEmployCd(searchCondition,appMeasurement);
            setSalaryCategoryCd(searchCondition,appMeasurement);
            setSalaryRangeCd(searchCondition,appMeasurement);
            setGpsRange(searchCondition,appMeasurement);
            setLatitude(searchCondition,appMeasurement);
            setLongitude(searchCondition,appMeasurement);
        }
        // prop41 and eVar41 are sent only when the caller flags an empty result.
        if (hasNonExistEvent) {
            // property41：contents_non-exist
            appMeasurement.eVar41 = appMeasurement.prop41 = "contents_non-exist";
        }

        //eVar84 プッシュ通知のオンオフ状態
        appMeasurement.eVar84 = setPushStatus(context);
        // Counts are converted to strings without checks, so 0 is sent as "0" rather than omitted.
        appMeasurement.eVar165 = String.valueOf(searchListResultCount);
        appMeasurement.eVar28 = String.valueOf(searchListResultRecommendJobCount);


        //新着件数
        appMeasurement.eVar193 = String.valueOf(recommendJobType);

        //キーワード有無
        appMeasurement.eVar138 = "none";

        // Events are collected in a list and joined once at the end, so no leading or trailing
        // comma is possible.
        List<String> events = new ArrayList<>();
        if (hasKeywordStorageEvent) {
            events.add("event155");
        }

        // 0件の場合、event384は送信しない
        if (recommendJobType > 0) {
            // 新着がある場合はevent384を送信
            events.add("event384");
        }

        // eventsは最後に結合
        appMeasurement.events = TextUtils.join(",", events);

        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /** HAT原稿用応募入力内容確認画面起動ログ */
    public static void trackPageViewConfHat(Context context, JobListDto dto, String prop47) {
        // Returns without sending when either the context or dto is null.
        if (context == null || dto == null) return;
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, "HAT原稿用応募入力内容確認画面起動"), context);

        // Runs before prop29 and eVar29 are assigned, so the screen name set next wins over
        // anything this helper writes to those two variables.
        setHatLogDefault(appMeasurement, context, dto, prop47);
        appMeasurement.prop29 = appMeasurement.eVar29 = "HAT原稿用応募入力内容確認画面起動";
        // Uses the same event12 as DetailPage.CONF for the HAT confirm screen.
        appMeasurement.events = "event12";
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /** 画面名のみのページビューログ */
    public static void trackPageViewDefault(Context context, String pageName) {
        if (context == null) return;
        // Only the application context is passed to the helper, so an Activity context is not
        // passed on.
        AppMeasurementCompat appMeasurement = createTrackPageViewAppMeasurement(context.getApplicationContext(), pageName);
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /** HAT原稿用求人詳細画面起動ログ */
    public static void trackPageViewDetailHat(Context context, Activity activity, JobListDto dto, boolean isIntention, String prop47) {
        if (context == null || dto == null) return;
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, "HAT原稿用求人詳細画面起動"), context);

        setHatLogDefault(appMeasurement, context, dto, prop47);
        appMeasurement.prop29 = appMeasurement.eVar29 = "HAT原稿用求人詳細画面起動";
        //property34：アプリ起動契機
        if (activity != null) {
            // The cast requires the activity's Application to be a RaldarelApplication, or it
            // throws ClassCastException. Only prop34 is set from launchMode; eVar34 is left
            // untouched.
            RaldarelApplication application = ((RaldarelApplication) activity.getApplication());
            appMeasurement.prop34 = application.launchMode;
        }
        // Unlike web apply, product type and isIntention are passed here, and createProducts gets
        // false.
        List<String> stringList = createProductsEVar(dto.mediaCtgryCd, dto.productType, isIntention);
        appMeasurement.products = createProducts(dto.rqmtId, stringList, false);

        List<String> events = new ArrayList<>();
        events.add(DetailPage.BROWSE.events);
        // The list only ever holds BROWSE.events, so the joined result is exactly "event7".
        appMeasurement.events = TextUtils.join(",", events);
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /*
     * Sends screen-view analytics hits, with one static method per screen. Most methods follow the
     * same path. createTrackPageViewAppMeasurement builds a measurement that holds the page name, and
     * setAreaValues adds area values. The method then fills screen-specific props, eVars, events or
     * products from its arguments and from helpers such as getAppliedCount and getDaysFromEvent, calls
     * track, and calls clearVars right after. Methods ending in ToSp start from a bare init() object,
     * set a page name or prop4 plus a timestamp, and send through trackToSp or trackLinkToSp. Chained
     * assignments like prop29 = eVar29 = value give a prop and its eVar the same value.
     */
    /**
     * SiteCatalyst共通ライブラリ呼び出しを行う
     * View側(コントローラ)で使う
     */
    /**********
     * 画面起動
     **********/

    /**
     * トップ画面・ジャンル選択画面：自由ワード検索直接入力
     */
    public static void trackPageViewFreeWordSearch(Activity activity, String pageName, String _events) {
        // The application context serves every lookup; the Activity is needed only for its
        // Application, whose launchMode fills eVar34 and prop34.
        Context context = activity.getApplicationContext();
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);

        //eventsが指定された場合のみ設定する
        if(_events != null) {
            measurement.events = _events;
        }

        measurement = setAreaValues(measurement, context);

        //Top:ページ名
        measurement.prop29 = measurement.eVar29 = "Top"+":"+pageName;
        // The cast requires the Activity's Application to be a RaldarelApplication; any other
        // class throws ClassCastException here.
        measurement.eVar34 = measurement.prop34 = ((RaldarelApplication) activity.getApplication()).launchMode;
        // Both counts are read through the context, and each result goes to the eVar and the prop
        // of the same number.
        measurement.eVar35 = measurement.prop35 = getAppliedCount(context);
        measurement.eVar36 = measurement.prop36 = getKeeplistCount(context);
        // eVar37 to eVar39 each come from getDaysFromEvent with a different pair of keys;
        // trackPageViewJobSelect uses the same three pairs in the same slots.
        measurement.eVar37 = measurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        measurement.eVar38 = measurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        measurement.eVar39 = measurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");

        // The hit is sent with every value set above; clearVars follows track, and that order must
        // be kept in every method here.
        measurement.track();
        measurement.clearVars();

    }

    /**
     * 職種を選ぶ画面起動
     *
     * @param activity        アクティビティ
     * @param searchCondition 検索条件
     * @param isFromTop       トップ画面からの起動か否か
     */
    public static void trackPageViewJobSelect(Activity activity, SearchConditionDto searchCondition, boolean isFromTop) {
        // A null activity sends nothing, whereas a null searchCondition below only skips the
        // search fields and still sends the hit.
        if (activity == null) return;
        Context context = activity.getApplicationContext();
        // The page name is fixed, so isFromTop changes only prop29 and eVar29.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "職種を選ぶ画面起動");
        measurement = setAreaValues(measurement, context);

        if (searchCondition != null) {
            // Each setter copies one part of the search condition into its prop or eVar;
            // setSAreaCd, setMJobTypeCd and setAlongRailCd also take the context.
            measurement.prop1 = measurement.eVar1 = searchCondition.freeword;
            setMAreaCd(searchCondition, measurement);
            setSAreaCd(context, searchCondition, measurement);
            setXSAreaCd(searchCondition, measurement);
            setLJobTypeCd(searchCondition, measurement);
            setMJobTypeCd(context, searchCondition, measurement);
            setAlongRailCd(context, searchCondition, measurement);
            setStationCd(searchCondition, measurement);
            setPrCd(searchCondition, measurement);
            setEmployCd(searchCondition, measurement);
            setSalaryCategoryCd(searchCondition, measurement);
            setSalaryRangeCd(searchCondition, measurement);
            setGpsRange(searchCondition, measurement);
            setLatitude(searchCondition, measurement);
            setLongitude(searchCondition, measurement);
        }

        // isFromTop picks the prefix: true sends "Top:職種を選ぶ画面起動" and false sends the 再検索 form, and
        // eVar29 then copies whichever was chosen.
        if (isFromTop) {
            measurement.prop29 = "Top:職種を選ぶ画面起動";
        } else {
            measurement.prop29 = "再検索:職種を選ぶ画面起動";
        }
        measurement.eVar29 = measurement.prop29;
        measurement.eVar34 = measurement.prop34 = ((RaldarelApplication) activity.getApplication()).launchMode;
        measurement.eVar35 = measurement.prop35 = getAppliedCount(context);
        measurement.eVar36 = measurement.prop36 = getKeeplistCount(context);
        measurement.eVar37 = measurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        measurement.eVar38 = measurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        measurement.eVar39 = measurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面：マイ条件画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewMyCondition(Context context) {
        if (context == null) return;
        // Only the fields from createTrackPageViewAppMeasurement and setAreaValues are sent; no
        // counts or events are added for this screen.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "マイ条件画面起動");
        setAreaValues(measurement, context);

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面：キープリスト画面
     *
     * @param context        コンテキスト
     * @param keeplistCount キープ中件数
     */
    public static void trackPageViewKeepList(Context context, int keeplistCount) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "キープリスト画面起動");
        measurement = setAreaValues(measurement, context);
        // eVar189 gets the applicable count looked up through the context, while eVar193 gets the
        // count the caller passes in.
        measurement.eVar189 = SiteCatalystUtil.getStringKeeplistApplicableCount(context);
        measurement.eVar138 = "none";
        measurement.eVar193 = String.valueOf(keeplistCount);
        // event384 is attached only when the list has items: keeplistCount 0 sends eVar193 "0"
        // with no events, and keeplistCount 3 sends "3" plus event384.
        if(keeplistCount > 0){
            measurement.events = "event384";
        }

        measurement.track();
        measurement.clearVars();
    }

    /***
     * トップ画面：その他画面
     *
     * @param context コンテキスト
     * @param othersJobCount その他画面の件数
     */
    public static void trackPageViewOther(Context context, int othersJobCount) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "その他画面起動");
        measurement = setAreaValues(measurement, context);
        // Same pattern as the keep list and applied list screens: eVar138 is fixed to "none" and
        // eVar193 carries the caller's count as text.
        measurement.eVar138 = "none";
        measurement.eVar193 = String.valueOf(othersJobCount);
        if(othersJobCount > 0){
            measurement.events = "event384";
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面：検索履歴画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewSearchHistory(Context context) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "検索履歴画面起動");
        // Like the my-condition screen, this hit carries only the page name, the common fields and
        // the area values.
        setAreaValues(measurement, context);

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 応募済リスト画面起動
     *
     * @param context       コンテキスト
     * @param appliedCount 応募数
     */
    public static void trackPageViewSubmittedList(Context context, int appliedCount) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "応募済リスト画面起動");
        measurement = setAreaValues(measurement, context);
        measurement.eVar138 = "none";
        // An appliedCount of 0 sends eVar193 "0" without events; any positive count adds event384.
        measurement.eVar193 = String.valueOf(appliedCount);
        if(appliedCount > 0){
            measurement.events = "event384";
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面・ジャンル選択画面：レア案件一覧画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewRareArbeitList(Context context) {
        // Built from init() instead of createTrackPageViewAppMeasurement, so every common field is
        // assigned by hand below.
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.pageName = "激レア一覧画面起動";
        appMeasurement.prop9 = appMeasurement.eVar9 = getTimeInfo();
        appMeasurement.eVar11 ="タウンワーク"+getAppVersion(context);
        // getNewRepeat receives EXP_DAYS as its second argument; prop16 and eVar16 share its result.
        appMeasurement.prop16 = appMeasurement.eVar16 = getNewRepeat(context, EXP_DAYS);
        appMeasurement.prop17 = appMeasurement.eVar17 = getDaysFromFirst(context);
        appMeasurement.prop18 = appMeasurement.eVar18 = getDaysFromPrevious(context);
        appMeasurement = setAreaValues(appMeasurement, context);
        // prop28 gets the UUID from FormatUtil and prop46 a timestamp; eVar56, eVar75 and eVar127
        // come from the A/B test log, the remote config query rewrite and the OS version.
        appMeasurement.prop28 = FormatUtil.getUUID(context);
        // prop34 and eVar34 are always "default_launch" here, not the Application's launchMode
        // used by other screens.
        appMeasurement.prop34 = appMeasurement.eVar34 = "default_launch";
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.eVar56 = LogEvar56.getAbTestLog(context);
        appMeasurement.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);
        appMeasurement.eVar127 = getOSVersion();
        // Writes into appMeasurement directly rather than returning a new object, so it has to run
        // before track.
        setAppsFlyerUIDForEvar160(context, appMeasurement);

        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * トップ画面：初回メッセージ画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewOnboardingFirstMessage(Context context){
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初回メッセージ画面起動");
        // Only the push status is added; setAreaValues is not called for this screen.
        measurement.eVar84 = setPushStatus(context);

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 初回都道府県選択表示画面起動
     *
     * @param context コンテキスト
     * @param lAreaCd Lエリアコード
     */
    public static void trackPageViewOnboardingLArea(Context context, String lAreaCd) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初回都道府県選択表示画面起動");
        // lAreaCd goes to prop21 and eVar21 as given, and event17 is attached to mark this screen.
        measurement.prop21 = lAreaCd;
        measurement.eVar21 = lAreaCd;
        measurement.events = "event17";

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 初期設定
     *
     * @param context       コンテキスト
     * @param lAreaCardCode 現在のLエリアコード
     */
    public static void trackPageViewLAreaSetting(Context context, String lAreaCardCode) {
        // Sends the same prop21 and eVar21 as the onboarding prefecture screen, but without any
        // event.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初期設定画面(都道府県)起動");
        measurement.prop21 = lAreaCardCode;
        measurement.eVar21 = lAreaCardCode;

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 初期設定(エリア単位)起動
     *
     * @param context       コンテキスト
     */
    public static void trackPageViewLAreaUnitSetting(Context context) {
        // Sends only what createTrackPageViewAppMeasurement sets, with no area values or screen
        // fields.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初期設定画面(エリア)起動");

        measurement.track();
        measurement.clearVars();
    }

    /**********
     * 共通処理
     **********/

    /**
     * 共通処理：マップ画面起動
     *
     * @param context   コンテキスト
     * @param pageName  PV計測値
     * @param requestID リクエストID
     * @param mediaCode  メディアコード
     */
    public static void trackPageViewMap(Context context, String pageName, String requestID, String mediaCode) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        // requestID fills prop23 and eVar23 unchanged.
        measurement.prop23 = measurement.eVar23 = requestID;

        String mediaName = toMediaName(mediaCode);
        // When toMediaName gives null, prop26, eVar26 and prop53 are all skipped; prop53 carries
        // the raw code only alongside a resolved name.
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
            measurement.prop53 = mediaCode;
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 共通処理：連絡先入力画面起動
     *
     * @param context        コンテキスト
     * @param pageName       PV計測値
     * @param prdctCd        商品コード
     * @param pubmt_clnt_cd  パブマートクライアントコード
     * @param hopeRqmtId     第一希望リクエストID
     * @param rqmtId         応募リクエストID
     * @param mediaCode       メディアコード
     * @param wrkPrjCd       作業プロジェクトコード
     */
    public static void trackPageViewTelDialog(Context context, String pageName, String prdctCd, String pubmt_clnt_cd,
                                       String hopeRqmtId, String rqmtId, String mediaCode, String wrkPrjCd) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        // The product, client and first-choice request codes go into prop2 to prop4 and their
        // eVars exactly as passed, nulls included.
        measurement.prop2 = measurement.eVar2 = prdctCd;
        measurement.prop3 = measurement.eVar3 = pubmt_clnt_cd;
        measurement.prop4 = measurement.eVar4 = hopeRqmtId;
        measurement.prop23 = measurement.eVar23 = rqmtId;
        String mediaName = toMediaName(mediaCode);
        // Unlike the map and detail screens, a resolved media name here does not also write
        // prop53.
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
        }
        measurement.prop40 = measurement.eVar40 = wrkPrjCd;

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 電話応募完了質問画面起動
     *
     * @param context      コンテキスト
     * @param jobDetailDto 案件詳細
     */
    public static void trackPageViewTelApplyReminder(Context context, JobDetailDto jobDetailDto) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "電話応募完了質問画面起動");
        measurement = setAreaValues(measurement, context);
        // jobDetailDto is dereferenced without a check, so callers must pass a non-null value.
        measurement.prop23 = measurement.eVar23 = jobDetailDto.rqmtId;
        String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
            measurement.prop53 = jobDetailDto.mediaCtgryCd;
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 案件詳細画面(店舗画像)起動
     *
     * @param context      コンテキスト
     * @param pageName     PV計測値
     * @param jobDetailDto 案件詳細
     * @param prop59       prop59/eVar59の計測値
     */
    public static void trackPageViewDetailShopImage(Context context, String pageName, JobDetailDto jobDetailDto, String prop59) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        measurement.prop2 = measurement.eVar2 = jobDetailDto.prdctCd;
        measurement.prop3 = measurement.eVar3 = jobDetailDto.pubmtClntCd;
        measurement.prop4 = measurement.eVar4 = jobDetailDto.hopeRqmtId;
        measurement.prop23 = measurement.eVar23 = jobDetailDto.rqmtId;
        String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
            measurement.prop53 = jobDetailDto.mediaCtgryCd;
        }
        measurement.prop40 = measurement.eVar40 = jobDetailDto.wrkPrjCd;
        // prop59 and eVar59 are written only for a non-empty value; both null and "" leave them
        // unset.
        if(!TextUtils.isEmpty(prop59)){
            measurement.prop59 = measurement.eVar59 = prop59;
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 共通処理：連絡先入力画面起動(HAT原稿用)
     *
     * @param context  　　　　コンテキスト
     * @param jobListDto job一覧レスポンス
     * @param viewScene      画面シーン
     */
    public static void trackPageViewInputHat(Context context, JobListDto jobListDto, String viewScene) {
        // Sends nothing when either argument is null; the same guard opens the other HAT methods.
        if(context == null || jobListDto == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "HAT原稿用応募入力画面起動");
        measurement = setAreaValues(measurement, context);
        // setHatLogDefault fills the shared HAT fields from jobListDto and viewScene before the
        // screen-specific fields below.
        setHatLogDefault(measurement, context, jobListDto, viewScene);
        // Assigned after setHatLogDefault, so this value replaces anything that call put in prop29
        // or eVar29.
        measurement.prop29 = measurement.eVar29 = "HAT原稿用応募入力画面起動";
        measurement.events = "event11";

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 共通処理：連絡先入力画面起動(HAT原稿用：電話のみ)
     *
     * @param context  　　　　コンテキスト
     * @param jobListDto job一覧レスポンス
     * @param viewScene      画面シーン
     */
    public static void trackPageViewTelHat(Context context, JobListDto jobListDto, String viewScene){
        if(context == null || jobListDto == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "HAT原稿用電話番号画面起動");
        measurement = setAreaValues(measurement, context);
        setHatLogDefault(measurement, context, jobListDto, viewScene);

        // The products string is built in two steps: createProductsEVar makes a list from the
        // media category, then createProducts combines it with rqmtId, here with false as its last
        // argument.
        List<String> eVarList= createProductsEVar(jobListDto.mediaCtgryCd, null, false);
        measurement.products = createProducts(jobListDto.rqmtId, eVarList, false);

        measurement.track();
        measurement.clearVars();
    }

    /********
     * 設定
     ********/

    /**
     * 設定：プッシュトップ
     *
     * @param context  コンテキスト
     * @param pageName PV計測値
     */
    public static void trackPageViewPushSetting(Context context, String pageName) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        // The page name goes into prop29 and eVar29 without a prefix, unlike the Top and 再検索
        // screens.
        measurement.prop29 = measurement.eVar29 = pageName;
        measurement.eVar84 = setPushStatus(context);

        measurement.track();
        measurement.clearVars();
    }

    /********************
     * 検索リスト系
     ********************/

    /**
     * 検索リスト：応募完了画面起動(HAT原稿用)
     *
     * @param context  　　　　コンテキスト
     * @param jobListDto job一覧レスポンス
     * @param viewScene      画面シーン
     */
    public static void trackPageViewSubmitHat(Context context, JobListDto jobListDto, String viewScene, String prop56, String purchaseID, String appliedCount) {
        if(context == null || jobListDto == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "HAT原稿用応募完了画面起動");
        measurement = setAreaValues(measurement, context);
        setHatLogDefault(measurement, context, jobListDto, viewScene);

        //Lエリアコード、M職種コード
        if(!CollectionUtils.isEmpty(jobListDto.areaInfo)){
            measurement.prop5 = measurement.eVar5 = jobListDto.areaInfo.get(0).lAreaCd;
        }
        if(!CollectionUtils.isEmpty(jobListDto.jbTypeInfo)){
            measurement.prop6 = measurement.eVar6 = jobListDto.jbTypeInfo.get(0).mJbTypeCd;
        }

        measurement.prop27 = "メール・電話";
        measurement.prop29 = measurement.eVar29 = "HAT原稿用応募完了画面起動";
        // The caller's appliedCount string is sent as is, not the value getAppliedCount would look
        // up.
        measurement.prop35 = measurement.eVar35 = appliedCount;
        measurement.eVar37 = measurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        measurement.prop56 = prop56;
        List<String> list = createProductsEVar(jobListDto.mediaCtgryCd, null, false);
        // createProducts gets true here, while the phone-number HAT screen passes false for the
        // same inputs.
        measurement.products = createProducts(jobListDto.rqmtId, list, true);
        // purchaseID is sent together with the purchase event set on the next line.
        measurement.purchaseID = purchaseID;
        measurement.events = "event13,purchase";

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 絞り込み系
     ********************/
    /**
     * 絞り込みで使う画面起動
     *
     * @param context コンテキスト
     * @param pageName       PV計測値
     * @param searchCondition 検索条件
     */
    public static void trackPageViewRefineSearch(Context context, String pageName, SearchConditionDto searchCondition, RefineTagStatus status) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        setAreaValues(measurement, context);
        // The freeword and the condition fields below are skipped together when searchCondition is
        // null.
        if (searchCondition != null) measurement.prop1 = measurement.eVar1 = searchCondition.freeword;

        if (searchCondition != null) {
            setMAreaCd(searchCondition, measurement);
            setSAreaCd(context, searchCondition, measurement);
            setXSAreaCd(searchCondition, measurement);
            setLJobTypeCd(searchCondition, measurement);
            setMJobTypeCd(context, searchCondition, measurement);
            setAlongRailCd(context, searchCondition, measurement);
            setStationCd(searchCondition, measurement);
            setPrCd(searchCondition, measurement);
            setEmployCd(searchCondition, measurement);
            setSalaryCategoryCd(searchCondition, measurement);
            setSalaryRangeCd(searchCondition, measurement);
            setGpsRange(searchCondition, measurement);
            setLatitude(searchCondition, measurement);
            setLongitude(searchCondition, measurement);
        }

        // Push status is attached on every call, whether or not searchCondition is given.
        measurement.eVar84 = setPushStatus(context);

        // A null status leaves eVar191 unset, yet it still differs from GONE_TAG below, so event64
        // is sent.
        if(status != null) {
            measurement.eVar191 = LogRefineTagHelper.getEVar191(status);
        }

        // Events are gathered in a list and joined with commas: a null or any non-GONE_TAG status
        // gives "event64", and GONE_TAG leaves the list empty so events is never assigned.
        List<String> events = new ArrayList<>();
        if(RefineTagStatus.GONE_TAG != status) {
            events.add("event64");
        }

        if(!events.isEmpty()) {
            measurement.events = TextUtils.join(",", events);
        }

        measurement.track();
        measurement.clearVars();

    }

    /********************
     * 再検索リスト
     ********************/

    /**
     * 再検索リスト：Top画面起動
     *
     * @param context コンテキスト
     * @param pageName       PV計測値
     */
    public static void trackPageViewRefineFreeWord(Context context, String pageName) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);

        // A pageName of "X" becomes "再検索:X" in both prop29 and eVar29, and event190 is attached to
        // every hit from this method.
        measurement.eVar29 = measurement.prop29 = "再検索:"+pageName;
        measurement.events = "event190";
        measurement.track();
        measurement.clearVars();

    }

    public static void trackPageViewOnBoardingLAreaUnitToSp(Context context) {
        if (context == null) return;

        // The ToSp methods start from init() without page-view defaults or area values, so only
        // pageName and the prop46 timestamp are sent.
        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        measurement.pageName = "AP_初回版選択";
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnBoardingASAppealToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_オンボーディングAS訴求";
        measurement.prop46 = getTimeStamp();
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnBoardingLoginToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_オンボーディングログイン画面";
        measurement.prop46 = getTimeStamp();
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnboardingFirstMessageToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        measurement.pageName = "AP_オンボーディング開始";
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewSubmittedListToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_応募済リスト";
        measurement.prop46 = getTimeStamp();
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnboardingChooseProvinceFirstToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        // Sends a link hit rather than a page view: the label goes into prop4, and trackLinkToSp
        // gets a null second argument plus "o" and "LogNo766".
        measurement.prop4 = "AP_初回都道府県選択>都道府県選択突破";
        measurement.trackLinkToSp(context, null, "o", "LogNo766");
        measurement.clearVars();
    }

    public static void trackPageViewOnboardingLAreaToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        measurement.pageName = "AP_初回都道府県選択";
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOtherToSp(Context context, LoginStatus loginStatus) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_その他画面";
        measurement.prop46 = getTimeStamp();

        // Only LoginStatus.IS_LOGIN gives "1"; every other status, null included, gives "0" in
        // both prop69 and eVar69.
        if (loginStatus == LoginStatus.IS_LOGIN) {
            //ログインしている場合
            measurement.prop69 = "1";
            String prop = "1";
            measurement.eVar69 = prop;
        } else {
            //ログインしていない場合
            measurement.prop69 = "0";
            String prop = "0";
            measurement.eVar69 = prop;
        }
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    /*
     * Builds and sends analytics hits for the job-search screens and for tap events. Every public or
     * private tracker follows the same order: create a measurement object from the page-view or event
     * factory, usually pass it through setAreaValues, fill paired prop/eVar fields and a
     * comma-separated events string, send it with track() for page views or trackLink(null, "o", name)
     * for taps, then call clearVars(). Job identifiers are copied into matching prop and eVar numbers
     * (2, 3, 4, 23, 40), and the media fields are filled only when toMediaName resolves a name.
     * Last-event timestamps live in the private "sc_setting" preferences, which
     * updateLastEventTimestamp writes and the count and day helpers read.
     */
  public static void trackPageViewTelUpdateDialog(
      Context context,
      String pageName,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      @Nullable String orgJobfileID) {
    // Sends a page view for the dialog variant that has a phone contact. The events string is left
    // untouched unless orgJobfileID is non-empty.
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    // When toMediaName returns null, props 26 and eVar26 stay unset, so an unknown or null
    // category code adds no media field at all.
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    // prop19 and event153 are sent together and only for a non-empty id. Both null and "" skip
    // them.
    if (!TextUtils.isEmpty(orgJobfileID)) {
      s.prop19 = orgJobfileID;
      s.events = "event153";
    }
    // clearVars must follow track so that values from this hit do not leak into the next hit built
    // on the same object.
    s.track();
    s.clearVars();
  }
  public static void trackPageViewUpdateDialog(
      Context context,
      String pageName,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      boolean hasTel) {
    // Same fields as the phone variant, but instead of the job-file id it reports the phone
    // availability in eVar30.
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
    }
    // eVar30 is always set, to "on" or "off", so both outcomes can be counted separately.
    if (hasTel) {
      s.eVar30 = "on";
    } else {
      s.eVar30 = "off";
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    s.track();
    s.clearVars();
  }

  /** 条件検索TOP 検索履歴クリック **/
  public static void trackTopSearchHistoryClick(
      Context context,
      List<String> eventNames) {
    // The events string comes from the caller's list joined by commas, for example
    // ["event1","event2"] gives "event1,event2". Event hits go out through trackLink with link
    // type "o".
    AppMeasurementCompat s = setAreaValues(createTrackEventAppMeasurement(context), context);
    s.prop29 = "条件検索画面起動";
    s.eVar29 = "条件検索画面起動";
    s.events = StringUtil.join(eventNames, ",");
    s.trackLink(null, "o", "Tap Search History");
    s.clearVars();
  }
  /** タウンワークマガジン クリック **/
  public static void trackRaldaRelMagazineClick(Context context) {
    // setAreaValues is applied to s in place here. Its return value is not needed because s is
    // reused.
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    setAreaValues(s, context);
    s.prop29 = "その他画面起動";
    s.eVar29 = "その他画面起動";
    s.events = "event86";
    s.trackLink(null, "o", "Tap Raldarel Magazine");
    s.clearVars();
  }
  /** ユーザーホットライン クリック **/
  public static void trackUserHotlineClick(Context context) {
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    setAreaValues(s, context);
    s.prop29 = "その他画面起動";
    s.eVar29 = "その他画面起動";
    s.events = "event133";
    s.trackLink(null, "o", "Tap User Hotline");
    s.clearVars();
  }
  /** Stores the event time unless the previous one is less than 30 minutes old. **/
  private static void updateLastEventTimestamp(Context context, String eventDateKey) {
    SharedPreferences prefs = context.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    long currentMillis = System.currentTimeMillis();
    long lastEventMillis = prefs.getLong(eventDateKey, 0L);
    if (lastEventMillis > 0) {
      if (currentMillis - lastEventMillis > 1800000L) {
        editor.putLong(eventDateKey, currentMillis);
      }
    } else {
      editor.putLong(eventDateKey, currentMillis);
    }
    editor.apply();
  }
  /**
   * Short form with the four trailing codes null, so only eVar53, eVar77 and eVar172 can appear.
   */
  @NonNull
  static List<String> createProductsEVar(String advertiserCd, JobListDto.Type prType, boolean isDispPrType, int tappedPosition) {
    return createProductsEVar(advertiserCd, prType, isDispPrType, tappedPosition, null, null, null, null);
  }

  /**
   * Page view for the apply-confirmation step. The page name and base events come from the
   * DetailPage constant, and setProp20 receives the job-file id.
   */
  private static void trackApplyConfirmation(
      Context context,
      DetailPage detailPage,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      @Nullable String orgJobfileID,
      boolean hasTel,
      boolean hasOrgJobfileID) {
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, detailPage.pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    setProp20(s, orgJobfileID);
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      // prop53 carries the raw category code next to the resolved name and is set only when the
      // name is known.
      s.prop53 = mediaCtgryCd;
    }
    if (hasTel) {
      s.eVar30 = "on";
    } else {
      s.eVar30 = "off";
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    // The DetailPage events go first. Example: CONF with hasOrgJobfileID gives "event12,event431".
    List<String> events = new ArrayList<>();
    events.add(detailPage.events);
    if (hasOrgJobfileID) {
      events.add("event431");
    }
    s.events = TextUtils.join(",", events);
    s.track();
    s.clearVars();
  }
  private static void trackApplyForApplyInput(
      Context context,
      DetailPage detailPage,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      @Nullable String orgJobfileID,
      boolean hasTel,
      boolean isRepresented,
      boolean hasOrgJobfileID,
      boolean isTouroku) {
    // A null context returns before anything is built, so no hit is sent.
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, detailPage.pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    setProp20(s, orgJobfileID);
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = mediaCtgryCd;
    }
    if (hasTel) {
      s.eVar30 = "on";
    } else {
      s.eVar30 = "off";
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    // The event list is built in a fixed order: the page events, then exactly one of event166 or
    // event167, then the optional event431 and event53. Example: INPUT, not represented, with a
    // job-file id and not touroku gives "event11,event167,event431".
    List<String> events = new ArrayList<>();
    events.add(detailPage.events);
    if (isRepresented) {
      events.add("event166");
    } else {
      events.add("event167");
    }
    if (hasOrgJobfileID) {
      events.add("event431");
    }
    if (isTouroku) {
      events.add("event53");
    }
    s.events = TextUtils.join(",", events);
    s.track();
    s.clearVars();
  }
  /** 電話応募パターン **/
  private static void trackEventTapTelButton(
      Context context,
      String prop29,
      String prdctCd,
      String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      String mediaCtgryCd,
      String wrkPrjCd) {
    // The events are set before setAreaValues, and s is reassigned from its return value, so later
    // fields go onto the returned object.
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.events = "event44";
    s = setAreaValues(s, context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = mediaCtgryCd;
    }
    // The caller's screen label goes into both prop29 and eVar29.
    s.prop29 = prop29;
    s.eVar29 = prop29;
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    s.trackLink(null, "o", "Tap Tel Confirmation");
    s.clearVars();
  }
  /** 各画面からのWeb応募パターン **/
  private static void trackEventTapWebButton(
      Context context,
      @NonNull String eventName,
      @NonNull JobDetailDto jobDetailDto,
      @NonNull List<String> addEVents,
      Integer contactCount) {
    // A null context returns silently. jobDetailDto and addEVents must be non-null, because both
    // are dereferenced.
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    // event46 always comes first and is followed by the caller's extra events in their given
    // order.
    List<String> events = new ArrayList<>();
    events.add("event46");
    events.addAll(addEVents);
    s.events = TextUtils.join(",", events);
    s = setAreaValues(s, context);
    s.prop2 = jobDetailDto.prdctCd;
    s.eVar2 = jobDetailDto.prdctCd;
    s.prop3 = jobDetailDto.pubmtClntCd;
    s.eVar3 = jobDetailDto.pubmtClntCd;
    s.prop4 = jobDetailDto.hopeRqmtId;
    s.eVar4 = jobDetailDto.hopeRqmtId;
    s.prop23 = jobDetailDto.rqmtId;
    s.eVar23 = jobDetailDto.rqmtId;
    // eVar83 is computed only when a contact count is supplied. A null count leaves it unset.
    if (contactCount != null) {
      s.eVar83 = getEVar83(jobDetailDto, contactCount);
    }
    String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = jobDetailDto.mediaCtgryCd;
    }
    // The screen label is always the BROWSE page name, whatever screen the tap came from.
    s.prop29 = DetailPage.BROWSE.pageName;
    s.eVar29 = DetailPage.BROWSE.pageName;
    s.prop40 = jobDetailDto.wrkPrjCd;
    s.eVar40 = jobDetailDto.wrkPrjCd;
    s.trackLink(null, "o", eventName);
    s.clearVars();
  }

  @NonNull
  static List<String> createProductsEVar(
      String advertiserCd,
      JobListDto.Type prType,
      boolean isDispPrType,
      int tappedPosition,
      String attDrctnCd,
      String wrkPrjCd,
      String pubmtClntCd,
      String attDrctnCd2) {
    // Each non-empty input adds one "eVarN=value" entry in fixed order. Example: advertiserCd
    // "X1", isDispPrType true with PR_TYPE_SECOND, and tappedPosition 3 give
    // ["eVar53=X1","eVar77=B","eVar172=3"].
    List<String> productsEvar = new ArrayList<>();
    if (!TextUtils.isEmpty(advertiserCd)) {
      productsEvar.add("eVar53=" + advertiserCd);
    }
    // When display is on, any type other than standard or second, null included, maps to "Normal".
    if (isDispPrType) {
      String type;
      if (JobListDto.Type.PR_TYPE_STANDARD.equals(prType)) {
        type = "A";
      } else if (JobListDto.Type.PR_TYPE_SECOND.equals(prType)) {
        type = "B";
      } else {
        type = "Normal";
      }
      productsEvar.add("eVar77=" + type);
    }
    // Positions of 0 or below are left out, so only positive tap positions are reported.
    if (tappedPosition > 0) {
      productsEvar.add("eVar172=" + tappedPosition);
    }
    if (!TextUtils.isEmpty(attDrctnCd)) {
      productsEvar.add("eVar66=" + attDrctnCd);
    }
    if (!TextUtils.isEmpty(wrkPrjCd)) {
      productsEvar.add("eVar40=" + wrkPrjCd);
    }
    if (!TextUtils.isEmpty(pubmtClntCd)) {
      productsEvar.add("eVar76=" + pubmtClntCd);
    }
    if (!TextUtils.isEmpty(attDrctnCd2)) {
      productsEvar.add("eVar77=" + attDrctnCd2);
    }
    return productsEvar;
  }
  /**
   * Unpacks the job DTO into the private overload with the single event "event8". jobDetailDto
   * must be non-null.
   */
  public static void trackEventKeeplistAdd(Context ctx, String prop29, JobDetailDto jobDetailDto) {
    trackEventKeeplistAdd(ctx, prop29, jobDetailDto.prdctCd, jobDetailDto.pubmtClntCd,
        jobDetailDto.hopeRqmtId, jobDetailDto.rqmtId, jobDetailDto.mediaCtgryCd,
        jobDetailDto.wrkPrjCd, Collections.singletonList("event8"));
  }
  /**
   * A null events argument keeps whatever events the factory and setAreaValues produced instead of
   * clearing them.
   */
  public static void trackPageViewDefault(Context context, String pageName, String events) {
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
    if (events != null) {
      s.events = events;
    }
    s.track();
    s.clearVars();
  }
  /**
   * Reports a keep-list add together with the current keep-list count and the days since the last
   * add.
   */
  private static void trackEventKeeplistAdd(
      Context context,
      String prop29,
      String prdctCd,
      String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      String mediaCtgryCd,
      String wrkPrjCd,
      List<String> events) {
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.events = TextUtils.join(",", events);
    s = setAreaValues(s, context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = mediaCtgryCd;
    }
    s.prop29 = prop29;
    s.eVar29 = prop29;
    // Chained assignment gives the prop and the eVar the same value.
    s.prop36 = s.eVar36 = getKeeplistCount(context);
    // This reads the "lakl" timestamp before updateLastEventTimestamp runs below, so the reported
    // days refer to the previous add, not the current one.
    s.prop39 = s.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    s.trackLink(null, "o", "Add Keep List");
    s.clearVars();
    // The timestamp is updated only after the hit is sent. Adds within 30 minutes of the stored
    // time do not move it.
    updateLastEventTimestamp(context, "lakl");
  }

  /**
   * Unlike the Context overload, there is no null guard here: activity is used at once. The
   * application must be a RaldarelApplication, or the cast below throws.
   */
  public static void trackPageViewDefault(Activity activity, String pageName, String events, SearchConditionDto dto, String searchJobType) {
    Context context = activity.getApplicationContext();
    // The events are set before setAreaValues, and the object it returns is the one used
    // afterwards.
    AppMeasurementCompat s = createTrackPageViewAppMeasurement(context, pageName);
    if (events != null) {
      s.events = events;
    }
    s = setAreaValues(s, context);
    if (!TextUtils.isEmpty(searchJobType)) {
      s.prop25 = searchJobType;
      s.eVar25 = searchJobType;
    }
    // The search-condition fields are copied only when a DTO is given. Without one, only the area,
    // launch and history values are sent.
    if (dto != null) {
      s.prop1 = s.eVar1 = dto.freeword;
      // 大エリア
      setMAreaCd(dto, s);
      // 中エリア
      setSAreaCd(context, dto, s);
      // 小エリア
      setXSAreaCd(dto, s);
      // 大職種
      setLJobTypeCd(dto, s);
      // 中職種
      setMJobTypeCd(context, dto, s);
      // 沿線
      setAlongRailCd(context, dto, s);
      // 駅
      setStationCd(dto, s);
      // PR メニュー
      setPrCd(dto, s);
      // 雇用形態
      setEmployCd(dto, s);
      // 給与カテゴリー
      setSalaryCategoryCd(dto, s);
      // 給与レンジ
      setSalaryRangeCd(dto, s);
      // 位置情報
      setGpsRange(dto, s);
      // Latitude
      setLatitude(dto, s);
      // Longitude
      setLongitude(dto, s);
    }
    // The launch mode comes from the application object, while the counts and day values are read
    // through the application context.
    s.prop34 = s.eVar34 = ((RaldarelApplication) activity.getApplication()).launchMode;
    s.prop35 = s.eVar35 = getAppliedCount(context);
    s.prop36 = s.eVar36 = getKeeplistCount(context);
    s.prop37 = s.eVar37 = getDaysFromEvent(context, "lway", "lwsy");
    s.prop38 = s.eVar38 = getDaysFromEvent(context, "ltay", "ltsy");
    s.prop39 = s.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
    s.track();
    s.clearVars();
  }
  /**
   * Defaults to a representative tap, which sends only event151.
   */
  public static void trackEventTapChatButton(Context context, String prop29, String rqmtId) {
    trackEventTapChatButton(context, prop29, rqmtId, true);
  }
  public static void trackEventTapChatButton(Context context, String prop29, String rqmtId, boolean isRepresentative) {
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    s.prop29 = prop29;
    s.eVar29 = prop29;
    // A non-representative tap adds event150 after event151, giving "event151,event150". No area
    // values are set on this hit.
    StringBuilder events = new StringBuilder();
    events.append("event151");
    if (!isRepresentative) {
      events.append(",").append("event150");
    }
    s.events = events.toString();
    s.trackLink(null, "o", "Tap Chat Button");
    s.clearVars();
  }
  @NonNull
  private static String createProducts(@NonNull String prdctCd, @NonNull String attDrctnCd, @NonNull List<String> eVars, boolean hasCategoryMenu) {
    // Produces a semicolon-separated entry. Example: "P", "A", eVars ["eVar53=X","eVar172=3"],
    // with a category menu, gives "P;A;1;0;;eVar53=X|eVar172=3". Without the menu it gives
    // "P;A;;;;eVar53=X|eVar172=3". The eVars are joined by StringUtil.join with "|".
    StringBuilder product = new StringBuilder();
    product.append(prdctCd).append(";").append(attDrctnCd).append(";");
    if (hasCategoryMenu) {
      product.append(1).append(";").append(0).append(";");
    } else {
      product.append(";").append(";");
    }
    product.append(";").append(StringUtil.join(eVars, "|"));
    return product.toString();
  }
  /**
   * Sends a launch hit. lt is used both as prop34/eVar34 and as the link name, and getNewRepeat is
   * passed EXP_DAYS.
   */
  private static void trackEventPushLaunch(Context context, boolean isDefaultLaunch, boolean isForegroundLaunch, String prop29, String lt, String... addEvent) {
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.prop16 = s.eVar16 = getNewRepeat(context, EXP_DAYS);
    s.prop17 = s.eVar17 = getDaysFromFirst(context);
    s.prop18 = s.eVar18 = getDaysFromPrevious(context);
    s.prop29 = s.eVar29 = prop29;
    s.prop34 = s.eVar34 = lt;
    s.prop35 = s.eVar35 = getAppliedCount(context);
    s.prop36 = s.eVar36 = getKeeplistCount(context);
    s.prop37 = s.eVar37 = getDaysFromEvent(context, "lway", "lwsy");
    s.prop38 = s.eVar38 = getDaysFromEvent(context, "ltay", "ltsy");
    s.prop39 = s.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
    // isDefaultLaunch takes precedence. isForegroundLaunch is checked only when it is false, and
    // background is the fallback.
    if (isDefaultLaunch) {
      s.prop51 = "default_launch";
    } else if (isForegroundLaunch) {
      s.prop51 = "foreground_launch";
    } else {
      s.prop51 = "background_launch";
    }

    // event2 always leads. A null varargs array adds nothing, but null elements inside it would be
    // joined as text.
    List<String> events = new ArrayList<>();
    events.add("event2");
    if (addEvent != null) {
      events.addAll(Arrays.asList(addEvent));
    }
    s.events = TextUtils.join(",", events);
    s.trackLink(null, "o", lt);
    s.clearVars();
  }

  /**
   * Each id is a fixed string, and some hold several codes separated by commas inside one value.
   */
  public enum BannerId {
    TOP_RARE("topRare"),
    PAY_BY_WEEK("topA_0055"),
    CALL_CENTER("topA_00310"),
    CONVENIENCE("topA_00206,00208"),
    FOR_HIGH_SCHOOL("topA_0025"),
    PAY_FOR_TRANSPORTATION("topA_0027"),
    FREE_HAIR_STYLE("topA_3010"),
    EASY_WORK("topA_018"),
    FOR_COLLEGE("topA_0004"),
    FOOD("topA_001"),
    SHORT_TERM("topA_0052"),
    OPENING("topA_3029"),
    PAY_BY_DAY("topA_0054"),
    FREE_ACCESSORY("topA_0081"),
    INEXPERIENCE("topA_0024"),
    SALE("topA_002"),
    TEMPORARY_PART("topA_0051"),
    SEVERAL_TIMES_A_WEEK("topA_0064"),
    WITH_MEALS("topA_0026"),
    SWEETS("topA_00115,00117,00118"),
    FREE_SHIFT("topA_0019"),
    ADVANCE_PAYMENTS("topA_0056"),
    ICON_CONVENIENCE("topB_00208"),
    COSME("topB_00215_1"),
    DRUGSTORE("topB_00215_2"),
    IZAKAYA("topB_00109,00112"),
    HALL("topB_00112,00113,00114"),
    CAFE("topB_00115"),
    FAMIRES("topB_00110,00113"),
    APPAREL("topB_00202"),
    ZAKKA("topB_00214"),
    EVENT("topB_01102"),
    PICK_UP_WORK("recommend"),
    MITSUKARU_CATEGORY_PREFIX("sp6"),
    MERGED_BANNER_AREA("li10_aa"),
    MERGED_BANNER_STATION("li10_as");

    public final String id;

    BannerId(String id) {
      this.id = id;
    }
  }

}
