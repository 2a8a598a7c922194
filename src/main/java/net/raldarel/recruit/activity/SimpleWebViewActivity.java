/*
 * Shows a single web page by hosting a SimpleWebViewFragment in the main_content container.
 * Callers build the intent with one of the two factory methods. These give the title either as a
 * string resource id or as literal text, plus the URL. onCreate reads the values back, rejects a
 * missing URL and picks the fragment variant through getFragment. Back presses go to that fragment
 * when it handles them itself.
 */
package net.raldarel.recruit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.raldarel.recruit.R;
import net.raldarel.recruit.fragment.SimpleWebViewFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;

/**
 * WebViewを表示するActivity。
 * Intentに必要な値は
 * 1. INTENT_KEY_HEADER_TITLE_STRING_ID または INTENT_KEY_HEADER_TITLE_STRING
 * 2. INTENT_KEY_DEST_URL_STRING_ID
 */
public class SimpleWebViewActivity extends BaseActivity {

    /**
     * Intentで渡すキー : ヘッダーのタイトル文字列のリソースID
     * <br>値はint値でリソースIDを別途渡すこと。
     */
    private static final String INTENT_KEY_HEADER_TITLE_STRING_ID = "args_key_title";

    /**
     * Intentで渡すキー : WebViewで遷移するURL
     * <br>値はStringで直接urlを渡すこと。
     */
    private static final String INTENT_KEY_DEST_URL_STRING_ID = "args_key_url";

    /**
     * Intentで渡すキー : ヘッダーのタイトル文字列
     * <br>値はStringで直接渡すこと。
     */
    private static final String INTENT_KEY_HEADER_TITLE_STRING = "args_key_string_title";

    /**
     * WebViewの頭につける見出しのresource id を渡すことにより
     * 表示に必要なインテントを取得する。
     * @param context      コンテキスト
     * @param titleStrId   見出しのResourceID
     * @param url          遷移先のurl
     *
     * @return Intent
     */
    public static Intent getIntentForStartActivity(FragmentActivity context, int titleStrId, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(INTENT_KEY_HEADER_TITLE_STRING_ID, titleStrId);
        intent.putExtra(INTENT_KEY_DEST_URL_STRING_ID, url);
        return intent;
    }

    /**
     * WebViewの頭につける見出しを渡すことにより
     * 表示に必要なインテントを取得する。
     *
     * @param context      コンテキスト
     * @param title        見出しの文字列
     * @param url          遷移先のurl
     * @return Intent
     */
    public static Intent getIntentForStartActivity(FragmentActivity context, String title, String url) {
        Intent intent = new Intent(context, SimpleWebViewActivity.class);
        intent.putExtra(INTENT_KEY_HEADER_TITLE_STRING, title);
        intent.putExtra(INTENT_KEY_DEST_URL_STRING_ID, url);
        return intent;
    }

    // ------------------------------------------------------------
    /**
     * [Activity Lifecycle]アクティビティ生成時処理
     * 初期化等の処理を実施する
     * @param savedInstanceState インスタンス状態保持用Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 本Activity用のViewを生成する
        setContentView(R.layout.simple_webview_activity);
        Intent intent = getIntent();
        // -1 marks an absent resource id. It reaches the fragment only when no literal title
        // string was passed either.
        int titleStrId = intent.getIntExtra(INTENT_KEY_HEADER_TITLE_STRING_ID, -1);
        String titleStr = intent.getStringExtra(INTENT_KEY_HEADER_TITLE_STRING);
        String url = intent.getStringExtra(INTENT_KEY_DEST_URL_STRING_ID);
        // A missing URL stops startup with an IllegalArgumentException carrying the error_data
        // string, so no fragment is created.
        if(url == null){
            throw new IllegalArgumentException(getResources().getString(R.string.error_data));
        }
        // replace removes whatever fragment is in main_content and tags the new one
        // "SimpleWebViewFragment".
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_content, getFragment(titleStr, titleStrId, url), "SimpleWebViewFragment")
                .commit();
    }

    protected Fragment getFragment(String titleStr, int titleStrId, @NonNull String url) {
        Fragment ret;
        // A literal title takes precedence. When both title extras are present, the resource id is
        // ignored.
        if(titleStr != null){
            ret = SimpleWebViewFragment.getInstance(titleStr, url);
        } else {
            ret = SimpleWebViewFragment.getInstance(titleStrId, url);
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.main_content);
        // When the fragment in main_content implements BackPressedListener, it alone handles back
        // and the activity's default handling is skipped, so the fragment decides whether the
        // screen closes. Otherwise, back behaves as usual.
        if (fragment instanceof BackPressedListener) {
            ((BackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
