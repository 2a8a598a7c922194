/*
 * Shows one URL in a WebView under an action-bar title, made through one of two getInstance
 * factories that store either a string title or a title resource ID. onCreateView inflates the
 * layout and wraps the loading view in FadeAnimationHelper; onActivityCreated then reads the
 * arguments, sets the title and calls initWebView, which attaches the clients and loads the URL.
 * WebClient and the chrome client share mIsLoadError: each page start clears it, a main-frame
 * error sets it, and at page finish a set flag hides the WebView and opens a retry dialog whose
 * positive button reloads. mailto and tel links are handed to other apps, while http and https
 * stay inside the WebView.
 */
package net.raldarel.recruit.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.raldarel.recruit.R;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.FadeAnimationHelper;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.StartActivityUtil;
import net.raldarel.recruit.util.TelephoneUtil;

public class SimpleWebViewFragment extends BaseFragment implements BackPressedListener{
    public static final String TAG = "SimpleWebViewFragment";

    public static final String ARGS_KEY_TITLE = "args_key_title";
    public static final String ARGS_KEY_STRING_TITLE = "args_key_string_title";
    public static final String ARGS_KEY_URL = "args_key_url";

    private WebView mWebView;
    private FadeAnimationHelper mFadeAnimationHelper;
    /**
     * Set only for main-frame errors and cleared at each page start, so it describes the current
     * top-level load alone.
     */
    private boolean mIsLoadError = false;


    /**
     * Stores only the resource ID, so ARGS_KEY_STRING_TITLE is absent and onActivityCreated uses
     * the ID.
     */
    public static SimpleWebViewFragment getInstance(int titleResId, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_TITLE, titleResId);
        bundle.putString(ARGS_KEY_URL, url);
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    private WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Restores a WebView hidden after an error once a later load reaches 100% with no
                // main-frame error, for example after the dialog's reload.
                if (mWebView != null && mWebView.getVisibility() == View.GONE
                        && newProgress >= 100 && !mIsLoadError) {
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    private void hideProgress() {
        mFadeAnimationHelper.hideView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // WebClient decides per link whether the WebView navigates itself or hands the link to
        // another app.
        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(getWebChromeClient());
        mWebView.loadUrl(url);
    }

    private void showErrorDialog() {
        try {
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached; the catch logs it and no dialog is shown.
            FragmentManager fm = getParentFragmentManager();
            NetErrorDialog.DialogListener dialogListener = new NetErrorDialog.DialogListener() {
                @Override
                public void doPositiveClick() {
                    if (mWebView != null) {
                        mWebView.reload();
                    }
                }

                @Override
                public void doNegativeClick() {

                }
            };
            NetErrorDialog.newInstance(dialogListener).showAllowingStateLoss(fm);
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    private void showProgress() {
        mFadeAnimationHelper.showView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        String url = null;
        String title = null;
        int titleResId = 0;
        if (bundle != null) {
            title = bundle.getString(ARGS_KEY_STRING_TITLE);
            titleResId = bundle.getInt(ARGS_KEY_TITLE);
            url = bundle.getString(ARGS_KEY_URL);
        }
        ActionBar actionBar =  getActionBar();
        if(actionBar != null){
            // A string title wins; with neither key present, titleResId stays 0 and the URL passed
            // on is null.
            if (title != null) { //直接Stringで来るパターンと、リソースIDで来るパターンがある
                actionBar.setTitle(title);
            } else {
                actionBar.setTitle(titleResId);
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        initWebView(url);

    }

    @Override
    public boolean onBackPressed() {
        // Steps back through the WebView history first and finishes the activity only when there
        // is none; every branch returns false.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else if(getActivity() != null){
                getActivity().finish();
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        mWebView = (WebView) view.findViewById(R.id.webview_fragment_webview);
        View progressBar = view.findViewById(R.id.webview_fragment_loading_linearlayout);
        mFadeAnimationHelper = new FadeAnimationHelper(progressBar, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after destroy is what the null checks in onPause, onResume,
        // onBackPressed and the dialog's reload rely on.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    public static SimpleWebViewFragment getInstance(@NonNull String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_KEY_STRING_TITLE, title);
        bundle.putString(ARGS_KEY_URL, url);
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Page callbacks can arrive after the fragment has left its activity; returning early
            // avoids opening a dialog or touching the progress view then.
            if (isDetached() || getActivity() == null) {
                return;
            }
            if (mIsLoadError) {
                showErrorDialog();
                mWebView.setVisibility(View.GONE);
            }

            // The progress view is hidden after every finished page, whether or not it failed.
            hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at each start so an error from an earlier load does not make a reload look
            // failed.
            mIsLoadError = false;
            showProgress();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,WebResourceError error) {
            // Errors from images, scripts and other subresources are ignored; only a failed
            // top-level page counts.
            if (request.isForMainFrame()) {
                mIsLoadError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            // The colon is appended to match the WebView scheme constants; for example "tel:..."
            // becomes "tel:", and a URI with no scheme gives "null:", which falls through to
            // ACTION_VIEW.
            String uriProtocol = uri.getScheme() + ":";

            String action = Intent.ACTION_VIEW;
            if (TextUtils.equals(WebView.SCHEME_MAILTO, uriProtocol)) {
                action = Intent.ACTION_SENDTO;
            } else if (TextUtils.equals(WebView.SCHEME_TEL, uriProtocol)) {
                // Without telephony the link is consumed and nothing is launched.
                if (!TelephoneUtil.checkHasPhone(getActivity())) {
                    return true;
                }
                action = Intent.ACTION_DIAL;
            } else if (TextUtils.equals("http:", uriProtocol) || TextUtils.equals("https:", uriProtocol)) {
                // Returning false lets the WebView load http and https links itself.
                return false;
            }

            Intent intent = new Intent(action, uri);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The intent is started only when some app can receive it; otherwise the link is
                // silently dropped.
                if (StartActivityUtil.isExistReceiveApplications(activity, intent)) {
                    startActivity(intent);
                }
            }
            // Every non-http(s) link is reported as handled, so the WebView never tries to load
            // those schemes itself.
            return true;
        }
    }
}
