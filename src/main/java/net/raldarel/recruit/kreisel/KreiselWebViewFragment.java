/*
 * Shows the form in a WebView, classifies each loaded page by its title, and reports the last
 * recognised page back to the hosting activity when it closes. onViewCreated reads the launch URL
 * from the arguments and loads it. KreiselWebClient keeps same-host links in the WebView, passes
 * other links to outside apps, tracks pages when a load finishes, and shows an error dialog whose
 * button reloads the launch URL. The shared fields isLoadError and currentPage carry state between
 * the client callbacks, the chrome client and the close paths, which end in destroyProceed.
 */
package net.raldarel.recruit.kreisel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import net.raldarel.recruit.R;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.dialog.FreeTextDialog;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.StringUtil;

import org.jetbrains.annotations.NotNull;

/**
*  Kreisel のフォームを表示する WebView の Fragment
*/
public class KreiselWebViewFragment extends BaseFragment implements BackPressedListener, DialogInterface.OnClickListener {

    private static final String WEB_PAGE_TITLE_SPLIT = ":";

    private static final String KEY_LAUNCH_URL = "key_launch_url";

    private String launchUrl;
    /**
     * Updated on each error-free page finish; it decides the activity result and the page name
     * sent back in destroyProceed.
     */
    private net.raldarel.recruit.kreisel.KreiselConstants.KreiselPage currentPage = KreiselConstants.KreiselPage.UNKNOWN;

    private WebView webView;
    private View progressBarView;

    /**
     * Reset when a page starts, set by a main-frame error, and read when the page finishes and
     * when progress reaches 100.
     */
    private boolean isLoadError = false;

    private static final String TAG = KreiselWebViewFragment.class.getSimpleName();

    /**
     * ページ内のリンククリックを制御(intent制御)する
     */
    private class KreiselWebClient extends WebViewClient {

        /**
         * UrlがKreiselのページかチェックする
         *
         * @param url
         * @return Kreiselのページならtrue
         */
        private boolean isKreiselWebPage(@NonNull Uri url) {
            final Uri kreiselUrlHost = KreiselConstants.KREISEL_URI;
            // Compares hosts only, so any path or query on the form host stays inside the WebView.
            return kreiselUrlHost.getHost().equals(url.getHost());
        }

        /**
         * Intent起動処理
         *
         * @param urlString
         * @return intent起動した場合true
         */
        private boolean launchIntent(final String urlString) {

            String action;
            final Uri parseUri = Uri.parse(urlString);

            // The WebView scheme constants include the trailing colon, so one is appended before
            // comparing.
            final String scheme = parseUri.getScheme() + ":";
            if (WebView.SCHEME_MAILTO.equals(scheme)) {
                action = Intent.ACTION_SENDTO;
            } else if (WebView.SCHEME_TEL.equals(scheme)) {
                action = Intent.ACTION_DIAL;
            } else if (isKreiselWebPage(parseUri)) {
                // Returning false lets the WebView load form pages itself.
                return false;
            } else {
                action = Intent.ACTION_VIEW;
            }

            // Other links are consumed even when there is no activity or no app handles the
            // Intent; the failure is only logged.
            if (getActivity() != null) {
                final Intent intent = new Intent(action, Uri.parse(urlString));
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.e(TAG, e);
                }
            }

            // WebView では読み込まない
            return true;
        }

        /**
         * ページのタイトルからどのページかを識別する。
         *
         * @param title ページタイトル
         */
        private void postLoadEachScreen(final String title) {
            // An error recorded during this load hides the WebView and shows the dialog instead of
            // classifying the page, so currentPage keeps its earlier value.
            if (isLoadError) {
                showErrorDialog();
                webView.setVisibility(View.GONE);
            } else {
                currentPage = net.raldarel.recruit.kreisel.KreiselConstants.KreiselPage.fromTitle(title);
                switch (currentPage) {
                    case INPUT:
                        SiteCatalystUtil.trackPageViewCampaignInput(getContext());
                        break;
                    case CONFIRM:
                        SiteCatalystUtil.trackPageViewCampaignConfirm(getContext());
                        break;
                    case COMPLETE:
                        // Tracks the completion page with the part of the title that
                        // StringUtil.substring returns for the ':' separator.
                        final String trackingTitle = StringUtil.substring(title, WEB_PAGE_TITLE_SPLIT);
                        SiteCatalystUtil.trackPageViewCampaignComplete(
                                getContext(), trackingTitle
                        );
                        break;
                }
            }
        }

        private void showErrorDialog() {
            try {
                // getParentFragmentManager throws IllegalStateException when the fragment is not
                // attached; that is caught and logged below.
                final FragmentManager fragmentManager = getParentFragmentManager();
                final int errorTxt = R.string.net_error_message_redo;
                // The fragment is passed as target and implements DialogInterface.OnClickListener,
                // whose onClick reloads the launch URL.
                new FreeTextDialog.Builder()
                        .putTargetFragment(KreiselWebViewFragment.this)
                        .putTitle(R.string.net_error_title)
                        .putMessage(errorTxt)
                        .putPositiveButtonLabel(R.string.dialog_ok_button)
                        .putCancelable(false)
                        .createDialog().showAllowingStateLoss(fragmentManager);
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 起動URLの読み込み完了時は履歴を削除
            if (TextUtils.equals(url, launchUrl)) {
                // Clearing history at the launch URL makes canGoBack false there, so a back press
                // from the first form page closes the activity instead of returning to earlier
                // history.
                webView.clearHistory();
            }

            // Skips title handling when the fragment is detached or has no activity.
            if (!isDetached() && getActivity() != null) {
                final String title = view.getTitle();
                postLoadEachScreen(title);
                progressBarView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load starts free of errors and with the progress view shown; onPageFinished
            // hides it again.
            isLoadError = false;
            progressBarView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from subresources are ignored, so they do not trigger the error dialog.
            if (request.isForMainFrame()) { // メインフレームの読み込みエラーのみ対応する
                isLoadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // intent で起動したのなら true そのままなら false で返す
            return launchIntent(request.getUrl().toString());
        }
    }

    /**
     * WebChromeClient override
     */
    @NonNull
    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Brings the WebView back after an error once a later load reaches 100 percent
                // without a new error, for example after the dialog's reload succeeds.
                if ((webView != null)
                        && (webView.getVisibility() == View.GONE)
                        && (newProgress >= 100)
                        && (!isLoadError)) {
                    // 読み込み完了かつエラーがなければ WebView を再表示する
                    webView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * 応募完了したかどうか
     *
     * @return 完了ページまたは応募済みページならtrue
     */
    private boolean isApplyComplete() {
        // Both completion kinds count, so either one makes destroyProceed return RESULT_OK.
        return currentPage == KreiselConstants.KreiselPage.COMPLETE
                ||  currentPage == KreiselConstants.KreiselPage.ALREADY_COMPLETE;
    }

    /**
     * 実行結果を Activity の結果に設定して Activity を終了する
     *
     */
    private void destroyProceed() {
        if (getActivity() != null) {
            final Intent data = new Intent();
            // The enum's toString is its name here, so the caller can turn it back with
            // KreiselPage.valueOf; for example, leaving from the confirm page sends CONFIRM with
            // RESULT_CANCELED.
            data.putExtra(KreiselConstants.RESULT_KEY_EXIT_KREISEL_PAGE_ENUM_NAME, currentPage.toString());

            final int resultCode = isApplyComplete() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
            getActivity().setResult(resultCode, data);

            getActivity().finish();
        }
    }

    private void initView(View view) {
        webView = (WebView) view.findViewById(R.id.kreisel_web_view_content);
        progressBarView = view.findViewById(R.id.kreisel_web_view_fragment_loading_linear_layout);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        final WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the form pages, zoom is turned off, and wide
        // viewport with overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);  // JS で DomStorage を使う場合
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // The clients are attached before loadUrl, so the first load already goes through the link
        // and error handling.
        webView.setWebViewClient(new KreiselWebClient());
        webView.setWebChromeClient(getWebChromeClient());
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.loadUrl(launchUrl);
    }

    /**
     * 生成
     *
     * @param launchUrl 起動URL
     * @return 新規インスタンス
     */
    public static KreiselWebViewFragment newInstance(final String launchUrl) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_LAUNCH_URL, launchUrl);
        KreiselWebViewFragment fragment = new KreiselWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // 応募完了後は前のページに戻らず終了
        if (isApplyComplete()) {
            // After a completion page, back closes with the result rather than returning to the
            // form.
            destroyProceed();
            return false;
        }

        // 前のPageがあれば、前に戻す
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }

        // With no history left, which after clearHistory means the launch page, back closes the
        // activity.
        destroyProceed();
        return false;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of the error dialog reloads the launch URL, because which is not checked.
        if (webView != null) {
            webView.loadUrl(launchUrl);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.kreisel_web_view_fragment, container, false);
        // Lets the home item reach onOptionsItemSelected here.
        this.setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (webView != null) {
            // The title at destroy time tells on which page the form was left; only INPUT and
            // CONFIRM send a close event.
            final KreiselConstants.KreiselPage destroyingPage = KreiselConstants.KreiselPage.fromTitle(webView.getTitle());
            switch (destroyingPage) {
                case INPUT:
                    SiteCatalystUtil.trackEventTapCloseCampaign(
                            getContext(), "キャンペーン内容入力画面起動"
                    );
                    break;
                case CONFIRM:
                    SiteCatalystUtil.trackEventTapCloseCampaign(
                        getContext(), "キャンペーン確認画面起動"
                    );
                    break;
            }
            // Loading is stopped and the view is removed from its parent before destroy, and the
            // field is nulled so later callbacks skip the WebView.
            webView.stopLoading();
            webView.clearCache(true);
            final ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }

            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // When ClickUtil.isClickEvent returns false, the item is ignored and false is returned.
        if (!ClickUtil.isClickEvent()) {
            return false;
        }
        if (item.getItemId() == android.R.id.home) {
            destroyProceed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause(){
        super.onPause();
        if (webView != null) {
            // Pausing the WebView with the fragment suspends its processing while the fragment is
            // paused.
            webView.onPause();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // launchUrl must be set before initWebView, which loads it; missing arguments leave it
            // null.
            launchUrl = arguments.getString(KEY_LAUNCH_URL);
        }

        initView(view);
        initWebView();
    }
}
