/*
 * Hosts the form fragment in a single container and builds the Intent that starts it.
 * IntentBuilder assembles the launch URL from the fixed form URI, the form id and any extra query
 * parameters, and can add a title resource. onCreate reads both extras, sets up the toolbar and
 * action bar, and adds KreiselWebViewFragment with that URL on first creation only. Back presses
 * and the home button are passed to the fragment, which decides whether to step back in the web
 * history or finish the activity.
 */
package net.raldarel.recruit.kreisel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.EnumMap;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.BaseActivity;
import net.raldarel.recruit.ui.listener.BackPressedListener;

/**
 * Kreisel のフォームを WebView で表示する Activity
 */
public class KreiselWebViewActivity extends BaseActivity {

    private static final String KEY_LAUNCH_URL = "key_launch_url";
    private static final String KEY_TITLE = "key_title";

    /** 起動用Intentのビルダー
     */
    public static class IntentBuilder {
        /**
         * Zero marks an unset title; onCreate also reads the title extra with a default of zero,
         * so an omitted extra and an unset title behave the same.
         */
        private static final int NO_TITLE_RES = 0;
        private KreiselConstants.FormId formId;
        private int titleRes = NO_TITLE_RES;
        /**
         * EnumMap iterates in enum declaration order, which fixes the order of the extra query
         * parameters; adding the same key twice keeps only the last value.
         */
        private EnumMap<KreiselConstants.RequestParamKey, String> customRequestParamMap = new EnumMap<>(KreiselConstants.RequestParamKey.class);

        public IntentBuilder(KreiselConstants.FormId formId) {
            this.formId = formId;
        }

        private String createLaunchUrl() {
            final Uri.Builder builder = new Uri.Builder();

            // Only the scheme, authority and path are taken from the base URI, and the form id
            // goes first, giving a query like f=<form id>&<key>=<value> for each added parameter.
            builder.scheme(KreiselConstants.KREISEL_URI.getScheme())
                .authority(KreiselConstants.KREISEL_URI.getAuthority())
                .path(KreiselConstants.KREISEL_URI.getPath())
                .appendQueryParameter(KreiselConstants.REQUEST_PARAM_KEY_FORM_ID, formId.value);
            for (Map.Entry<KreiselConstants.RequestParamKey, String> entry : customRequestParamMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey().key, entry.getValue());
            }
            return builder.build().toString();
        }

        public IntentBuilder addRequestParam(KreiselConstants.RequestParamKey paramKey, String paramValue) {
            customRequestParamMap.put(paramKey, paramValue);
            return this;
        }

        public Intent build(Context context) {
            final Intent intent = new Intent(context, KreiselWebViewActivity.class);
            if (titleRes != NO_TITLE_RES) {
                intent.putExtra(KEY_TITLE, titleRes);
            }
            intent.putExtra(KEY_LAUNCH_URL, createLaunchUrl());
            return intent;
        }

        public IntentBuilder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }
    }

    @Override
    public void onBackPressed() {
        boolean isProcessed = false;

        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            // When the fragment in the container implements BackPressedListener, it handles the
            // press and the default behaviour is skipped, whatever it returns.
            final Fragment fragment = fragmentManager.findFragmentById(R.id.kreisel_content_frame_layout);
            if (fragment instanceof BackPressedListener) {
                ((BackPressedListener) fragment).onBackPressed();
                isProcessed = true;
            }
        }

        if (!isProcessed) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kreisel_web_view_activity);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.icon_tool_bar_close_white);
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            final int titleRes = getIntent().getIntExtra(KEY_TITLE, 0);
            setActionBarSetting(actionBar, titleRes, true, true);
        }

        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            final String launchUrlExtra = getIntent().getStringExtra(KEY_LAUNCH_URL);

            final KreiselWebViewFragment fragment = KreiselWebViewFragment.newInstance(launchUrlExtra);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.kreisel_content_frame_layout, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isProcessed = false;

        // ホームボタンは表示中の Fragment に処理させる
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            if (item.getItemId() == android.R.id.home) {
                final Fragment currentFragment = fragmentManager.findFragmentById(R.id.kreisel_content_frame_layout);
                if (currentFragment instanceof KreiselWebViewFragment) {
                    currentFragment.onOptionsItemSelected(item);
                }
                // The home item counts as handled even when the container holds another fragment,
                // so it never reaches the superclass.
                isProcessed = true;
            }
        }

        if (!isProcessed) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
