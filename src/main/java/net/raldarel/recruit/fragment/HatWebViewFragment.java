/*
 * Shows a job posting's detail page and its application steps inside a WebView, and adds native
 * controls for each loaded page. newInstance stores the job record in the arguments;
 * onActivityCreated reads it back and loads its detail URL, and every later navigation passes
 * through checkUrl, which keeps only approved host-and-path combinations in the WebView and sends
 * mail, phone and other links to outside apps. The nested HatWebClient and the chrome client share
 * the mIsLoadError flag: it is reset when a page starts, set by a main-frame error, and read when
 * progress reaches 100 and when the page finishes. On finish, HatDisplayInfo classifies the URL,
 * and that class picks the toolbar title, footer, close button, share and keep items, plus the
 * tracking and database records for that step. Closing, whether from the close button, the back
 * key or a missing job record, goes through destroyProceed, which finishes the hosting activity
 * with an OK result.
 */
package net.raldarel.recruit.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.constant.LastShowScreen;
import net.raldarel.recruit.ds.appdata.dao.AlreadyReadDao;
import net.raldarel.recruit.ds.appdata.dao.BrowsingHistoryDao;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.fragment.dialog.DetailShareDialog;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.trial.LastShowScreenLifecycleObserver;
import net.raldarel.recruit.ui.DetailBottomView;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.HatalikeUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * HAT原稿の詳細・応募画面をWebViewで表示するFragment。
 */
public class HatWebViewFragment extends BaseFragment implements BackPressedListener {

    private static final String TAG = HatWebViewFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate, onActivityCreated and
     * postLoadEachScreen.
     */
    private static final String ARGS_KEY_JOB_LIST = "args_key_job_list";
    private static final String ARGS_KEY_DETAIL_FROM_SEARCH_RESULT = "args_key_detail_from_search_result";
    private static final String ARGS_KEY_IS_ADD_LAST_SHOW_PAGE_OBSERVER = "args_key_is_add_last_show_page_observer";

    /**
     * Drawable levels set on the keep icon: KEEP_ON marks a posting stored in KeepDao, and
     * onOptionsItemSelected reads the level back to learn which state the user saw when tapping.
     */
    private static final int KEEP_OFF = 0;
    private static final int KEEP_ON = 1;

    /**
     * Query parameter read from the completion page URL by getPurchaseId and passed on to
     * completion tracking.
     */
    private static final String PARAM_KEY_OF_PURCHASE_ID = "rdmid";

    /**
     * Filled in initView and set to null in onDestroyView, so callbacks that can run after the
     * view is gone check it for null first.
     */
    private WebView webView;
    private View progressBarView;
    private LinearLayout closeButton;
    private DetailBottomView detailBottomView;
    /**
     * Read from the arguments in onActivityCreated; supplies the start URL, the apply URL, the job
     * id used for keep, read and submitted records, and the tracking fields.
     */
    private JobListDto jobListDto;
    /**
     * Appended directly, with no separator, to the WebView's default user agent string in
     * initWebView.
     */
    private static final String USER_AGENT = "TWNAPP Android";

    /**
     * Written only by showToolBarKeepButton and hideToolBarKeepButton and read in
     * onPrepareOptionsMenu, so the keep item follows the last footer or error decision rather than
     * anything computed from the menu itself.
     */
    private boolean shouldShowKeep = false;

    /** WebView内での表示を許可するURLのホワイトリスト */
    List<String> mWhiteList = new ArrayList<>(
            Arrays.asList(
                    "H6ErrorPage",
                    "H6Error",
                    "400.html",
                    "403.html",
                    "404.html",
                    "500.html",
                    "cookie_error",
                    "busy.html",
                    "H6DetPvLogger",
                    "apply_control_err"
            )
    );

    /** WebView内での表示を許可するドメインのホワイトリスト */
    List<String> mWhiteListDomain = new ArrayList<>(
            Arrays.asList(
                    "www.hatalike.jp",
                    "pt11hat.fan.x.recruit.co.jp",
                    "pt6hat.fan.x.recruit.co.jp",
                    "prj01hat.fan.x.recruit.co.jp",
                    "pt5hat.fan.x.recruit.co.jp"
            )
    );

    /* 各画面の表示フラグ */
    enum HatDisplayInfo {
        /**
         * Each constant pairs a URL fragment with a toolbar title and with whether the apply
         * footer, close button and share item apply; only DETAIL enables the footer and share
         * item, and only the two completion constants enable the close button.
         */
        DETAIL("H603010s", R.string.title_searchdetail, true, false, true),
        INPUT_REDIRECT("H604010u", R.string.label_apply_activity_actionbar_title, false, false, false),
        INPUT("H604010s", R.string.label_apply_activity_actionbar_title, false, false, false),
        INPUT_VALIDATE("H604020u", R.string.label_apply_activity_actionbar_title, false, false, false),
        CONFIRM("H604020s", R.string.title_confirm, false, false, false),
        COMP_REDIRECT("H604030u", R.string.title_comp, false, true, false),
        COMP("H604030s", R.string.title_comp, false, true, false),
        TEL("H604040s", R.string.title_tel, false, false, false),
        /**
         * The empty key is contained in every URL, so getDisplayData skips UNKNOWN in its scan and
         * returns it only as the fallback.
         */
        UNKNOWN("", R.string.error_title, false, false, false);

        private String checkKey;
        private int titleId;
        private boolean isApplyButton;
        private boolean isCloseButton;
        private boolean isShareButton;

        HatDisplayInfo(String checkKey, int titleId, boolean isApplyButton, boolean isCloseButton, boolean isShareButton) {
            this.checkKey = checkKey;
            this.titleId = titleId;
            this.isApplyButton = isApplyButton;
            this.isCloseButton = isCloseButton;
            this.isShareButton = isShareButton;
        }

        /**
         * Scans the constants in declaration order and returns the first whose key occurs anywhere
         * in the URL, query text included; for example, a URL containing H604020s yields CONFIRM,
         * while one containing none of the keys yields UNKNOWN. If a URL held two keys, the
         * earlier-declared constant would win.
         */
        public static HatDisplayInfo getDisplayData(@NonNull String url) {

            for (HatDisplayInfo val : HatDisplayInfo.values()) {
                if (url.contains(val.checkKey) && val != UNKNOWN) {
                    return val;
                }
            }
            return HatDisplayInfo.UNKNOWN;
        }

        public boolean getIsApplyButton() {
            return isApplyButton;
        }

        public boolean getIsCloseButton() {
            return isCloseButton;
        }

        public boolean getIsShareButton() {
            return isShareButton;
        }

        public int getTitleId() {
            return titleId;
        }
    }

    /** ロードエラーに関するフラグ */
    private boolean mIsLoadError = false;

    /**
     * 応募ボタンのリスナー
     */
    private DetailBottomView.OnClickListener bottomViewClickListener = new DetailBottomView.OnClickListener() {
        /**
         * 応募入力画面を読み込む
         */
        private void forwardApplyInput() {
            // Without an apply URL the tap does nothing; otherwise the input page loads in the
            // same WebView, where the usual page callbacks classify it.
            if (TextUtils.isEmpty(jobListDto.applyInputUrl)) {
                return;
            }
            webView.loadUrl(jobListDto.applyInputUrl);
        }

        @Override
        public void onApplyClick(@NotNull View view) {
            forwardApplyInput();
        }
    };

    /**
     * インスタンスを生成します。
     *
     * @param jobListDto     求人原稿情報
     * @param isFromSearchResult 検索結果からの遷移の場合true, true以外は検索結果以外
     * @return Fragment インスタンス
     */
    public static HatWebViewFragment newInstance(
            @NonNull JobListDto jobListDto,
            boolean isFromSearchResult,
            boolean isAddLastShowPageObserver
    ) {
        // The job record and both flags travel in the arguments Bundle so they come back when the
        // fragment is recreated; this is why the record must be Parcelable.
        HatWebViewFragment hatWebViewFragment = new HatWebViewFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARGS_KEY_JOB_LIST, jobListDto);
        args.putBoolean(ARGS_KEY_DETAIL_FROM_SEARCH_RESULT, isFromSearchResult);
        args.putBoolean(ARGS_KEY_IS_ADD_LAST_SHOW_PAGE_OBSERVER, isAddLastShowPageObserver);
        hatWebViewFragment.setArguments(args);

        return hatWebViewFragment;
    }

    /**
     * Only inflates the layout and turns on the options menu; the child views are looked up later,
     * in onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hat_web_view_fragment, container, false);
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the listeners are attached, because it is what fills
        // detailBottomView and closeButton.
        initView(view);
        detailBottomView.setOnClickListener(bottomViewClickListener);
        closeButton.setOnClickListener(btnCloseListener);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading starts here, after onViewCreated has filled webView; the job record is copied
        // into the field only at this point.
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            jobListDto = bundle.getParcelable(ARGS_KEY_JOB_LIST);
        }

        // 原稿情報またはURLが無い場合は終了
        if (jobListDto == null || TextUtils.isEmpty(jobListDto.detailInfoUrl)) {
            // A missing record or detail URL is reported to Crashlytics as a non-fatal exception,
            // and the screen closes before any WebView setup.
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.hat_web_view_error_log)));
            destroyProceed();
            return;
        }

        initWebView(jobListDto.detailInfoUrl);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments into locals that shadow the field, only to decide whether to
        // register the last-screen lifecycle observer; the field jobListDto is still unset at this
        // point.
        Bundle args = getArguments();
        boolean isAddLastShowPageObserver = false;
        JobListDto jobListDto = null;
        if (args != null) {
            isAddLastShowPageObserver = args.getBoolean(ARGS_KEY_IS_ADD_LAST_SHOW_PAGE_OBSERVER);
            jobListDto = args.getParcelable(ARGS_KEY_JOB_LIST);
        }
        if (isAddLastShowPageObserver) {
            getLifecycle().addObserver(new LastShowScreenLifecycleObserver(getContext(),
                    LastShowScreen.DETAIL, jobListDto));
        }
    }

    /**
     * オプションメニューを生成する<br>
     *
     * @param menu     表示させたいメニュー
     * @param inflater インフレータ
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        // Inflates both the keep and share items; onPrepareOptionsMenu decides their visibility
        // each time the menu is invalidated.
        inflater.inflate(R.menu.menu_detail_share_and_keep, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Back-Button が押下された時に呼び出される.
     *
     * @return boolean onBackPressedが処理されたかどうか
     */
    @Override
    public boolean onBackPressed() {
        // nullチェック
        if (webView == null) {
            // With no WebView there is no history to walk, so the screen closes.
            destroyProceed();
            return false;
        }

        String url = webView.getUrl();
        if (TextUtils.isEmpty(url)) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.hat_web_view_error_log)));
            destroyProceed();
            return false;
        }

        // 応募完了画面の場合は終了
        if (isDisplayComplete(url)) {
            // Only COMP matches here; a URL classified as COMP_REDIRECT falls through to the
            // history checks below.
            destroyProceed();
            return false;
        }

        // WebViewでバックが可能かどうか
        // ここで、canGoBack -> falseの時は詳細バックでfinish
        boolean canWebViewGoBack = webView.canGoBack();

        // バックを押せる場合
        if (canWebViewGoBack) {

            // 応募確認画面または入力検証画面の場合は応募入力画面まで戻る
            if (!isDisplayConfirm(webView.getUrl()) && !isDisplayInputValidate(webView.getUrl())) {
                webView.goBack();
            } else {
                // On the confirm and validation pages, a single step back is replaced by a jump to
                // the input page found in history.
                goBackToInput();
            }

            return false;
        }

        // 上記条件以外の場合は詳細画面終了
        destroyProceed();

        // Every branch returns false; the method acts on its own, either by navigating the WebView
        // or by finishing the activity.
        return false;
    }

    /**
     * オプションメニュー選択後のコールバックメソッド<br>
     *
     * @param item 選択されたMenuItem
     * @return 処理を行ったかどうか<br>
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // 二重タップ防止
        if (!ClickUtil.isClickEvent()) {
            // Taps rejected by ClickUtil return false without reaching super.
            return false;
        }

        final int menuId = item.getItemId();
        switch (menuId) {
            case R.id.detail_header_keep_image:
                // The icon level records what the user saw; doKeep acts only if that still matches
                // storage, and the icon is then re-synced from the database whatever doKeep
                // returned.
                boolean checked = item.getIcon().getLevel() == KEEP_ON;
                doKeep(checked);
                updateToolbarKeepButton(jobListDto.rqmtId, item);
                break;

            case R.id.detail_header_share_image:
                showDetailShareDialog();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * オプションメニューが表示される直前のコールバックメソッド.<br>
     *
     * @param menu 表示させたいメニュー
     */
    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {

        String currentUrl = webView.getUrl();
        // The share item follows the current page's classification, so it shows only on DETAIL
        // pages, and only while the WebView is visible, which means a load has finished without a
        // main-frame error.
        boolean isShowShareButton = currentUrl != null && HatDisplayInfo.getDisplayData(currentUrl).getIsShareButton();
        isShowShareButton = isShowShareButton && (webView.getVisibility() == View.VISIBLE);

        /* Keep button */
        MenuItem keepButton = menu.findItem(R.id.detail_header_keep_image);
        // The keep item needs the share condition plus shouldShowKeep, which is cleared for
        // submitted postings, for postings past their end date, and after a load error.
        keepButton.setVisible(isShowShareButton && shouldShowKeep);

        if (isShowShareButton && jobListDto.rqmtId != null) {
            updateToolbarKeepButton(jobListDto.rqmtId, keepButton);
        }

        /* Share button */
        MenuItem share = menu.findItem(R.id.detail_header_share_image);
        share.setVisible(isShowShareButton);
        // Enabling depends on WebView visibility alone, separately from the visibility rule above.
        share.setEnabled(webView.getVisibility() == View.VISIBLE);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes WebView processing together with the fragment; after onDestroyView
        // the field is null and both calls are skipped.
        if (null != webView) {
            // WebViewを一時停止する
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // WebViewを再開する
        if (null != webView) {
            webView.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != webView) {
            // Stops loading and detaches the WebView from its parent before destroy, then clears
            // the field so that late client callbacks and back presses see null.
            webView.stopLoading();

            // 親コンテナとの関連を切る
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (null != parent) {
                parent.removeView(webView);
            }

            webView.destroy();
            webView = null;

        }

    }

    /**
     * ビューの作成
     *
     * @param view     ビュー
     */
    private void initView(View view) {
        // All four views come from the fragment layout and must exist before any WebView callback
        // runs, since the callbacks use them directly.
        progressBarView = view.findViewById(R.id.webview_fragment_loading_linearlayout);
        closeButton = view.findViewById(R.id.close_button);
        detailBottomView = view.findViewById(R.id.detail_bottom_view);
        webView = view.findViewById(R.id.webview_content);
    }

    /**
     * WebViewの初期化
     *
     * @param webViewFragmentUrl ロードするURL
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String webViewFragmentUrl) {

        // WebViewで表示しないURLの場合は外部アプリへ遷移して終了
        if (checkUrl(webViewFragmentUrl)) {
            // When the start URL itself goes to an outside app, the WebView is left unconfigured
            // and nothing loads here.
            return;
        }

        WebSettings webSettings = webView.getSettings();

        // JavaScriptを許可
        webSettings.setJavaScriptEnabled(true);

        // 広い表示範囲のモード
        webSettings.setLoadWithOverviewMode(true);

        // Viewのサイズをデバイスにあわせて変更する
        webSettings.setUseWideViewPort(true);

        // DOM Storageを有効にする
        webSettings.setDomStorageEnabled(true);

        // ビルトインズームを無効にする
        webSettings.setBuiltInZoomControls(false);

        // ズームをサポートしない
        webSettings.setSupportZoom(false);

        // クライアント設定
        webView.setWebViewClient(new HatWebClient());

        // クロームクライアント設定
        webView.setWebChromeClient(getWebChromeClient());

        // UserAgent設定
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + USER_AGENT);

        // WebViewキャッシュ使用モード
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // ロードが完了するまで非表示にする
        webView.setVisibility(View.GONE);

        // The WebView stays GONE until the chrome client sees progress 100 with no load error; in
        // the meantime, the progress view shown in onPageStarted covers the wait.
        webView.loadUrl(webViewFragmentUrl);
    }

    /**
     * 該当のURLを判定し、WebViewで表示しない場合は外部アプリへ遷移する
     *
     * @param attachedUrl チェックするURL
     *
     * @return 外部アプリへ遷移した場合true
     */
    private boolean checkUrl(String attachedUrl) {

        // Returns true when the URL was handed to an outside app; shouldOverrideUrlLoading uses
        // that to cancel the WebView navigation, and initWebView uses it to skip loading.
        Uri uri = Uri.parse(attachedUrl);

        // 「:」付きスキーム
        String scheme = uri.getScheme() + ":";

        String action;
        // Mail and phone links always leave the WebView whatever their host; a URL with no scheme
        // produces the string null: here and is handled like any other link.
        if ("mailto:".equals(scheme)) {
            // メール送信
            action = Intent.ACTION_SENDTO;
        } else if ("tel:".equals(scheme)) {
            // 発信
            action = Intent.ACTION_DIAL;
        } else {
            // Other schemes stay inside only when isWhiteListCheck approves them; everything else
            // is opened with ACTION_VIEW, so a link to an unlisted host goes to whatever app
            // handles it.
            if (isWhiteListCheck(attachedUrl)) {
                // ホワイトリスト内のURLはWebViewでそのまま読み込む
                return false;
            }
            action = Intent.ACTION_VIEW;
        }

        Intent intent = new Intent(action, uri);
        // If no app handles the intent, the failure is only logged and true is still returned, so
        // the navigation is dropped rather than loaded in the WebView.
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("TOWN", e);
        }

        return true;
    }

    /**
     * WebView内での表示を許可するURLか判定
     *
     * @param attachedUrl 判定対象のURL文字列
     *
     * @return 許可する場合true
     */
    private boolean isWhiteListCheck(String attachedUrl) {
        // Approval needs an exact, case-insensitive host match against mWhiteListDomain and, in
        // addition, either a fragment from mWhiteList or a key HatDisplayInfo recognizes somewhere
        // in the URL. For example, a listed host with a path ending in 404.html passes, the same
        // path on another host fails, and a listed host with an unrecognized path also fails.
        boolean isDomainCheck = false;
        boolean isUrlCheck = false;

        Uri uri = Uri.parse(attachedUrl);

        String host = uri.getHost();

        // 初期値ではfalse、ホワイトリストに含まれていた場合のみtrue
        boolean approve = false;

        //URLからhostを取り出す
        if (TextUtils.isEmpty(host)) {
            // URLs without a host, such as mail, phone or relative ones, are never approved.
            return approve;
        }

        // ドメインのチェック
        for (String checkHost : mWhiteListDomain) {
            // 対象URLがホワイトリストに含まれていればtrue
            if (host.equalsIgnoreCase(checkHost)) {
                isDomainCheck = true;
                break;
            }
        }

        // パスなどURL全体のチェック
        for (String checkHost : mWhiteList) {
            // 対象URLがホワイトリストに含まれていればtrue
            if (attachedUrl.contains(checkHost)) {
                // Fragments are matched with contains on the whole URL string, so a fragment that
                // appears only in the query still counts.
                isUrlCheck = true;
                break;
            }
        }

        // HATの既知画面のURLかどうか
        boolean isInnerErrorPage = HatDisplayInfo.getDisplayData(attachedUrl) != HatDisplayInfo.UNKNOWN;

        // ドメインが一致し、かつURLがホワイトリストに含まれるか既知画面の場合はtrue
        if (isDomainCheck && (isUrlCheck || isInnerErrorPage)) {
            approve = true;
        }

        return approve;
    }

    /**
     * WebChromeClientを生成します。
     *
     * @return WebChromeClient
     */
    @NonNull
    private WebChromeClient getWebChromeClient() {
        // Reveals the WebView only while it is still GONE, progress has reached 100 and no
        // main-frame error was recorded for the current load; after an error it stays hidden, and
        // postLoadEachScreen shows the error dialog.
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The client can outlive the view, because onDestroyView clears the field.
                if (webView == null) {
                    return;
                }
                if (webView.getVisibility() == View.GONE && newProgress >= 100 && !mIsLoadError) {
                    webView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Drives the native UI for each page: onPageStarted clears state, onReceivedError marks
     * failures, and onPageFinished applies the page's buttons and tracking.
     */
    private class HatWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The flag covers a single load; clearing it here lets a retry after an error reveal
            // the WebView again.
            mIsLoadError = false;

            // The footer and close button are hidden at every start and restored only in
            // onPageFinished for pages that need them, so a failed page keeps them hidden.
            initDisplay();
            progressBarView.setVisibility(View.VISIBLE);

            // The title is chosen from the starting URL, before the page has loaded;
            // postLoadEachScreen may switch it to the error title later.
            setPageTitle(HatDisplayInfo.getDisplayData(url));

            /* 閲覧済み表示 */
            AlreadyReadDao dao = new AlreadyReadDao(getActivity());
            // Each page start records the posting as read whenever the record is set, not only on
            // the detail page, and passes the same id and end-date text each time.
            if (jobListDto != null) {
                dao.insert(jobListDto.rqmtId, jobListDto.pubmtEndDtTxt);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Finishing can arrive after the fragment is detached or has lost its activity; in
            // that case buttons, tracking and the progress view are left untouched.
            if (isDetached()) {
                return;
            }
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            setNativeButton(HatDisplayInfo.getDisplayData(url));
            postLoadEachScreen(url);
            progressBarView.setVisibility(View.GONE);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // メインフレームのエラーのみロードエラーとして扱う
            if (request.isForMainFrame()) {
                // Subresource failures are ignored; only a failed main document marks the load as
                // failed.
                mIsLoadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Returning true cancels the WebView navigation for any link that checkUrl handed to
            // an outside app; approved links load normally.
            return checkUrl(request.getUrl().toString());
        }
    }

    /**
     * 画面表示の初期化処理<br>
     * フッターと閉じるボタンを非表示にし、オプションメニューを更新する<br>
     */
    private void initDisplay() {
        // Hides the footer and close button and invalidates the menu, so the share and keep items
        // are re-evaluated for the new page.
        detailBottomView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        // オプションメニューの更新
        refreshOptionsMenu();
    }

    /**
     * 各画面毎のロード後処理（計測、DB処理等）
     */
    private void postLoadEachScreen(@NonNull String url) {
        // エラーの場合先に処理する
        if (mIsLoadError) {
            // An error overrides the URL classification, so a failed load writes no history, no
            // submitted record and no page tracking.
            setPageTitle(HatDisplayInfo.UNKNOWN);
            showErrorDialog();
            setLoadError();
            return;
        }

        // At most one branch runs per finished page, tested in this order; the input branch also
        // covers the redirect and validation variants.
        if (isDisplayDetail(url)) { // 詳細画面
            Context context = getContext();
            if (context == null) {
                return;
            }

            // 「最近見た」の保存
            BrowsingHistoryDao dao = new BrowsingHistoryDao(context);
            // The posting is saved to the recently viewed list every time the detail page finishes
            // loading, reloads included.
            dao.insertAndDelete(jobListDto);

            // 計測タグを送信する
            boolean isFromSearchResult;
            // The search-result flag defaults to false when the arguments or the key are missing.
            Bundle arguments = getArguments();
            if (arguments != null) {
                isFromSearchResult = arguments.getBoolean(ARGS_KEY_DETAIL_FROM_SEARCH_RESULT, false);
            } else {
                isFromSearchResult = false;
            }
            SiteCatalystUtil.trackPageViewDetailHat(context, getActivity(), jobListDto, isFromSearchResult, url);
            AppsFlyerUtil.trackPageViewDetail(context);
            FirebaseAnalyticsSender.logEvent(context, AfLog.EVENT_NAME_DETAIL);

        } else if (isDisplayTel(url)) { // 電話画面

            // 電話計測
            SiteCatalystUtil.trackPageViewTelHat(getContext(), jobListDto, url);

        } else if (isDisplayInput(url)) { // 入力画面

            // Every input variant is tracked here, but the AppsFlyer and Firebase events are sent
            // only for INPUT itself, not for its redirect or validation steps.
            SiteCatalystUtil.trackPageViewInputHat(getContext(), jobListDto, url);

            // 応募入力画面の場合のみ計測送信
            if (isDisplayInputValue(url)) {
                AppsFlyerUtil.trackApplyForApplyInput(getContext());
                FirebaseAnalyticsSender.logEvent(getContext(), AfLog.EVENT_NAME_APPLY_INPUT);
            }
        } else if (isDisplayConfirm(url)) { // 確認画面

            // 確認計測
            SiteCatalystUtil.trackPageViewConfHat(getContext(), jobListDto, url);

        } else if (isDisplayComplete(url)) { // 完了画面

            // The submitted record is inserted only once per job id, but the running total below
            // grows on every load of the completion page, so a reload counts again; for example, a
            // stored total of 2 becomes 3 and is sent as the string 3.
            SubmittedDao submittedDao = new SubmittedDao(getActivity());
            if (!submittedDao.isSubmitted(jobListDto.rqmtId)) {
                submittedDao.insert(jobListDto);
            }
            // 応募完了後に、総応募数カウントアップして保存
            int totalApplyCount = PreferenceUtil.getInt(getActivity(), "pref_key_total_apply_count");
            totalApplyCount++;
            PreferenceUtil.setInt(getActivity(), "pref_key_total_apply_count", totalApplyCount);

            // Null when the completion URL has no rdmid parameter; with several, getQueryParameter
            // yields the first.
            String purchaseId = getPurchaseId(url);

            // 完了計測
            SiteCatalystUtil.trackPageViewSubmitHat(getContext(), jobListDto, url, String.valueOf(totalApplyCount), purchaseId, String.valueOf(submittedDao.getCount()));

            AppsFlyerUtil.trackApplyComplete(getContext(), jobListDto.mediaCtgryCd, jobListDto.prdctCd, jobListDto.wrkPrjCd, null);
            FirebaseAnalyticsSender.logEventForComplete(getContext(), jobListDto.mediaCtgryCd, jobListDto.prdctCd, jobListDto.wrkPrjCd);

        } else if (isWhiteListCheck(url)) {

            // 許可するエラーページURLは計測送信する
            setPageTitle(HatDisplayInfo.UNKNOWN);

            // エラーページ計測
            SiteCatalystUtil.trackEventErrorHat(getContext(), url);
        }
    }

    /**
     * Each helper reclassifies the URL through getDisplayData and compares the result to one
     * constant; isDisplayComplete therefore matches COMP only, never COMP_REDIRECT.
     */
    private boolean isDisplayTel(@NonNull String url) {
        return HatDisplayInfo.getDisplayData(url) == HatDisplayInfo.TEL;
    }

    private boolean isDisplayComplete(@NonNull String url) {
        return HatDisplayInfo.getDisplayData(url) == HatDisplayInfo.COMP;
    }

    private boolean isDisplayConfirm(@NonNull String url) {
        return HatDisplayInfo.getDisplayData(url) == HatDisplayInfo.CONFIRM;
    }

    private boolean isDisplayDetail(@NonNull String url) {
        return HatDisplayInfo.getDisplayData(url) == HatDisplayInfo.DETAIL;
    }

    /**
     * Groups the three input-related constants so that one tracking branch serves all of them.
     */
    private boolean isDisplayInput(@NonNull String url) {
        HatDisplayInfo data = HatDisplayInfo.getDisplayData(url);
        return (data == HatDisplayInfo.INPUT || data == HatDisplayInfo.INPUT_REDIRECT || data == HatDisplayInfo.INPUT_VALIDATE);
    }

    private boolean isDisplayInputValidate(@NonNull String url) {
        return HatDisplayInfo.getDisplayData(url) == HatDisplayInfo.INPUT_VALIDATE;
    }

    private boolean isDisplayInputValue(@NonNull String url) {
        return HatDisplayInfo.getDisplayData(url) == HatDisplayInfo.INPUT;
    }

    /**
     * URLのパラメータからpurchaseIdを取得
     *
     * @param url 完了画面のURL
     *
     * @return purchaseId 計測用purchaseId
     */
    private String getPurchaseId(@NonNull String url) {

        String purchaseId = null;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            purchaseId = uri.getQueryParameter(PARAM_KEY_OF_PURCHASE_ID);
        }
        return purchaseId;
    }

    /**
     * タイトルをセットする
     *
     * @param displayInfo 画面情報
     */
    private void setPageTitle(HatDisplayInfo displayInfo) {
        // The menu is invalidated even when there is no action bar, so share and keep visibility
        // follow the new page either way.
        ActionBar actionBar = getActionBar();
        refreshOptionsMenu();
        if (actionBar != null) {
            setActionBarTitle(actionBar, displayInfo.getTitleId(), true, true);
        }
    }

    /**
     * ボタンをセットする
     *
     * @param displayInfo 画面情報
     */
    private void setNativeButton(HatDisplayInfo displayInfo) {
        // Only adds controls, namely the apply footer for DETAIL and the close button for the
        // completion pages; initDisplay hid both when the page started.
        if (isDetached()) {
            return;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (displayInfo.getIsApplyButton()) {
            setDetailFooterButton();
        }
        if (displayInfo.getIsCloseButton()) {
            closeButton.setVisibility(View.VISIBLE);
        }

        refreshOptionsMenu();
    }

    /**
     * 該当求人のフッターボタンを設定します。
     */
    private void setDetailFooterButton() {
        // The footer shows whether this job was already submitted; the same flag, together with
        // the acceptance end date, decides whether the keep item may appear.
        if (jobListDto != null) {
            SubmittedDao dao = new SubmittedDao(getActivity());
            boolean isSubmitted = dao.isSubmitted(jobListDto.rqmtId);
            detailBottomView.refreshLayoutForHat(jobListDto, isSubmitted);

            controlDisplayToolBarKeepButton(isSubmitted, jobListDto.appaccptEndDt);
        }
    }

    /**
     * ロードエラー時の表示にする
     */
    private void setLoadError() {
        // Hides the page, the close button, the keep item and the footer; the caller has already
        // set the error title.
        webView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        hideToolBarKeepButton();
        detailBottomView.setVisibility(View.GONE);
    }

    /**
     * Keep is offered only for postings that are not yet submitted and whose acceptance period
     * FormatUtil does not report as ended.
     */
    private void controlDisplayToolBarKeepButton(boolean isSubmitted, String appaccptEndDt) {
        if (isSubmitted || FormatUtil.isPeriodEnd(appaccptEndDt)) {
            hideToolBarKeepButton();
        } else {
            showToolBarKeepButton();
        }
    }

    /**
     * ツールバーのキープボタンを表示する
     */
    private void showToolBarKeepButton() {
        // Both show and hide only update the flag and invalidate the menu; onPrepareOptionsMenu
        // applies the flag.
        shouldShowKeep = true;
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * ツールバーのキープボタンを非表示にする
     */
    private void hideToolBarKeepButton() {
        shouldShowKeep = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * 閉じるボタンのリスナー
     */
    private final View.OnClickListener btnCloseListener = view -> onClickCloseButton();

    /**
     * 閉じるボタンをクリックするのイベントを処理する
     */
    private void onClickCloseButton() {
        // 2度押し禁止
        if (!ClickUtil.isClickEvent()) {
            // A repeated tap rejected by ClickUtil does nothing, so the activity is not finished
            // twice.
            return;
        }
        destroyProceed();
    }

    /**
     * 終了時の処理
     */
    private void destroyProceed() {
        // WebViewをストップしてcacheクリア
        if (null != webView) {
            // Stops any load and clears the WebView cache, disk files included, before the
            // activity closes.
            webView.stopLoading();
            webView.clearCache(true);
        }
        if (getActivity() != null) {
            // The caller gets RESULT_OK with the intent_key_is_from_detail extra set to true
            // whenever an activity is present.
            Intent intent = new Intent();
            intent.putExtra("intent_key_is_from_detail", true);
            getActivity().setResult(Activity.RESULT_OK, intent);

            getActivity().finish();
        }
    }

    /**
     * WebViewで応募入力画面まで戻る
     */
    private void goBackToInput() {
        // Turns the step count into a negative offset; for example, a current index of 4 with the
        // input page at index 1 gives -3. If that offset cannot be taken, the WebView goes back to
        // the first history entry instead.
        WebBackForwardList history = webView.copyBackForwardList();
        int backSteps = - getInputBackSteps(history);
        if (webView.canGoBackOrForward(backSteps)) {
            webView.goBackOrForward(backSteps);
        } else {
            webView.goBackOrForward(- history.getCurrentIndex());
        }
    }

    /**
     * Searches from the oldest entry up to, but not including, the current one, so the earliest
     * matching input page wins rather than the most recent; returns 0 when nothing matches.
     */
    private int getInputBackSteps(WebBackForwardList history) {
        int steps = 0;
        for (int i = 0; i < history.getCurrentIndex(); i++) {
            // Only the INPUT key is checked, so redirect and validation entries never count as the
            // input page.
            if (history.getItemAtIndex(i).getUrl().contains(HatDisplayInfo.INPUT.checkKey)) {
                steps = history.getCurrentIndex() - i;
                break;
            }
        }
        return steps;
    }

    /**
     * オプションメニューを更新する
     */
    private void refreshOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * シェアダイアログを表示する
     */
    private void showDetailShareDialog() {
        // Shares a URL derived by HatalikeUtil from the detail URL, not the page currently shown;
        // with no detail URL, nothing opens.
        if (!TextUtils.isEmpty(jobListDto.detailInfoUrl)) {
            DetailShareDialog.getInstance(jobListDto.jbTypeTxt, HatalikeUtil.getJobDetailUrlForShare(jobListDto.detailInfoUrl), jobListDto.mediaCtgryCd)
                    .show(getActivity().getSupportFragmentManager(), "DetailShareDialog");
        }
    }

    /**
     * エラーダイアログ表示
     */
    private void showErrorDialog() {
        // getParentFragmentManager throws IllegalStateException when the fragment has no manager;
        // that case, and any such exception while showing, is logged instead of propagating.
        try {
            FragmentManager fragmentManager = getParentFragmentManager();
            NetErrorDialog.newInstance(new NetErrorDialog.DialogListener() {
                @Override
                public void doPositiveClick() {
                    // Retry reloads the current page, which restarts the page-start to page-finish
                    // cycle and so clears or sets the error state again.
                    if (webView != null) {
                        webView.reload();
                    }
                }

                @Override
                public void doNegativeClick() {
                    // nop.
                }
            }).showAllowingStateLoss(fragmentManager);

        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * キープボタンの表示を更新する
     *
     * @param rqmtdId 求人ID
     * @param keepButton キープボタン
     */
    private void updateToolbarKeepButton(String rqmtdId, @NonNull MenuItem keepButton) {
        // Sets the icon level from KeepDao: KEEP_ON when a record exists for the id, KEEP_OFF
        // otherwise; with no activity, context or icon, the icon is left as it is.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Context context = activity.getApplicationContext();
        if (context == null) {
            return;
        }

        Drawable icon = keepButton.getIcon();
        if (icon == null) {
            return;
        }

        KeepDao dao = new KeepDao(context);
        boolean isKeep = dao.findByRqmtId(rqmtdId) != null;

        // キープ済みかどうかで画像を切り替える
        if (isKeep) {
            icon.setLevel(KEEP_ON);
        } else {
            icon.setLevel(KEEP_OFF);
        }
    }

    /**
     * キープ処理実行.
     * 保存状態がアイコンの状態と一致する場合にキープを切り替える
     *
     * @param keep キープアイコンがキープ済みの状態かどうか
     *
     * @return 処理結果
     */
    private boolean doKeep(boolean keep) {
        // The keep argument is the state the icon showed. A missing record or context returns
        // false. If storage disagrees with the icon, nothing changes and true is returned;
        // otherwise a kept posting is removed or an unkept one is stored, a toast is shown, and
        // the DAO result is returned.
        boolean result = false;

        Context context = getContext();
        if (jobListDto == null || context == null) {
            return result;
        }

        KeepDao dao = new KeepDao(context);
        boolean alreadyKept = dao.findByRqmtId(jobListDto.rqmtId) != null;
        // 保存状態とアイコンの状態が一致しない場合は何もしない
        if (alreadyKept != keep) {
            return true;
        }
        if (alreadyKept) {
            result = dao.deleteByRqmtId(jobListDto.rqmtId);
            ToastUtil.showToast(context, R.string.toast_message_unkeeped);
        } else {
            result = dao.insert(jobListDto);
            // Only additions are tracked, each with a fixed screen label.
            SiteCatalystUtil.trackEventKeeplistAdd(context, "HAT原稿用求人詳細画面起動", jobListDto);
            ToastUtil.showToast(context, R.string.toast_message_keeped);
        }

        return result;
    }

}
