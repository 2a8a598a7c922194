/*
 * Shows the license HTML bundled in the app's assets in a WebView under an action bar title. A
 * page view is tracked on every onStart, and the WebView is stopped, detached and destroyed in
 * onDestroy.
 */
package net.raldarel.recruit.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import net.raldarel.recruit.R;
import net.raldarel.recruit.util.SiteCatalystUtil;

public class LicenseActivity extends BaseActivity {
    /** ライセンスファイル */
    private static final String LICENSE_FILE = "file:///android_asset/html/license.html";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.license_layout);

        // ActionBarの設定
        if (null != getSupportActionBar()) {
            setActionBarSetting(getSupportActionBar(), R.string.actionbar_title_license, true, true);
        }

        mWebView = (WebView) findViewById(R.id.license_webview);
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.loadUrl(LICENSE_FILE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // 念の為webViewの停止・破棄処理を追加
            mWebView.stopLoading();
            // The WebView is taken out of the view hierarchy before destroy(), which WebView
            // requires before it can be destroyed.
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            // Clearing the field makes the null check above skip the teardown if it is ever
            // reached again.
            mWebView = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, so every return of this screen to the foreground counts as another page
        // view.
        SiteCatalystUtil.trackPageViewDefault(getApplicationContext(),
                "\u30e9\u30a4\u30bb\u30f3\u30b9\u8868\u793a\u753b\u9762\u8d77\u52d5", null);
    }
}
