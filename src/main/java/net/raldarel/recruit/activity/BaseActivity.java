/*
 * Base activity: every create runs TwnNotificationUtil.check, and the toolbar home button goes to
 * onBackPressed behind ClickUtil's click guard. setContentView installs a layout's Toolbar, when
 * present, as the support action bar with up and title shown. Subclasses adjust that bar with
 * setActionBarSetting and add fragments with setFragment.
 */
package net.raldarel.recruit.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.raldarel.recruit.R;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.TwnNotificationUtil;

/**
 * 個々のActivityのベースとなるクラスです。
 *
 */
public abstract class BaseActivity extends TwnCompatActivity {

    /** HOME **/
    protected static final String TAB_IDX_HOME = "TAB_HOME";
    /** 検索 **/
    protected static final String TAB_IDX_SEARCH = "TAB_SEARCH";
    /** マイリスト **/
    protected static final String TAB_IDX_MYLIST = "TAB_MY_LIST";
    /** その他 **/
    protected static final String TAB_IDX_OTHER = "TAB_OTHER";

    public BaseFragment nowFragment = null;

    /**
     * SDS判定を行います。onCreateの中で呼び出します。
     */
    protected void checkSds() {
        TwnNotificationUtil.check(this);
    }

    /*
     * =====================================================================
     * onCreate
     * =====================================================================
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs after super.onCreate, so subclasses that override checkSds change what
        // runs on every create.
        checkSds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The click guard applies only to the home ID; other items go straight to super. A press
        // inside the guard window is passed on without going back.
        if (item.getItemId() == android.R.id.home && ClickUtil.isClickEvent()) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ActionBarをセットします。
     * 利用する際にはDisplayOption系を直接ActionBarに対して指定しないように。
     *
     * @param actionBar         actionBar
     * @param menuTitleResId MenuTitleResId
     * @param setDisplayHomeAsUpEnabled HomeAsUpEnabled
     * @param setDisplayShowTitleEnabled DisplayShowTitleEnabled
     */
    public void setActionBarSetting(ActionBar actionBar, int menuTitleResId, boolean setDisplayHomeAsUpEnabled, boolean setDisplayShowTitleEnabled) {
        // The up indicator is always the app's nav icon, and the logo is turned off whatever the
        // arguments say.
        actionBar.setTitle(menuTitleResId);
        actionBar.setDisplayHomeAsUpEnabled(setDisplayHomeAsUpEnabled);
        actionBar.setDisplayShowTitleEnabled(setDisplayShowTitleEnabled);
        actionBar.setHomeAsUpIndicator(R.drawable.nav_icon_joboob);
        actionBar.setDisplayUseLogoEnabled(false);
    }

    /**
     * ActionBarをセットする。
     * ここではToolbarなるものを利用する。個別Activityではこのメソッドを使わず、setActionBarSettingを利用するように。
     *
     * @param layoutResId レイアウトID
     */
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Layouts without an R.id.toolbar view keep the theme's own action bar, with its settings
        // unchanged.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(true);
            }
        }
    }

    /**
     * Fragmentを設定します。
     *
     * @param container コンテナ
     * @param fragment Fragment
     */
    public void setFragment(int container, Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Uses add, not replace, so fragments already in the container stay. The commit is queued
        // and runs later on the main thread.
        fragmentTransaction.add(container, fragment);
        fragmentTransaction.commit();
    }
}
