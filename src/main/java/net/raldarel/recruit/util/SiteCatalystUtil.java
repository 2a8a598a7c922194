/*
 * Holds the fixed strings used for analytics reporting: page-view names, custom "eventN"
 * identifiers, launch-source tokens, eVar key prefixes, separators and two String.format
 * templates. The class body has only static final fields, with no methods and no mutable state, so
 * nothing needs initialising and no call order applies. Public fields can be read by other
 * classes, while private ones are reachable only from code inside this class. Each String field is
 * a compile-time constant, so a class compiled against a public one carries a copy of its text;
 * changing a public value reaches a caller only after that caller is recompiled.
 */
package net.raldarel.recruit.util;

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

}
