/*
 * Hosts the main screen, with the search, my list and other tabs shown one at a time in
 * R.id.main_content. The tab comes from the launch or new intent's extras, or from a bottom
 * navigation tap. Every switch goes through showFragment, which empties the back stack, replaces
 * the container, checks the matching navigation item and saves the tab as the last selected. The
 * search tab remembers its last result screen in mLatestShowSearchTab and mSerpsWebViewConfig; the
 * public setters fill them and moveToTop clears them. Badges are redrawn from the view model on
 * resume and on every change of its keep/applicable data, and the chat unread check runs only
 * while resumed.
 */
package net.raldarel.recruit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.navigation.NavigationBarView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.abtest.issue3926.TabbarKeepBadgeStrategy;
import net.raldarel.recruit.constant.HeadUpAnnounceType;
import net.raldarel.recruit.constant.MainTab;
import net.raldarel.recruit.databinding.BottomNavigationBadgeLayoutBinding;
import net.raldarel.recruit.databinding.MainActivityBinding;
import net.raldarel.recruit.ds.appdata.dao.HeadUpAnnounceQueueDao;
import net.raldarel.recruit.ds.appdata.dao.SearchHistoryDao;
import net.raldarel.recruit.fragment.OtherFragment;
import net.raldarel.recruit.fragment.dialog.ReportRequestDialog;
import net.raldarel.recruit.main.viewmodel.GetKeepAndApplicativeCount;
import net.raldarel.recruit.main.viewmodel.MainActivityViewModel;
import net.raldarel.recruit.main.webview.MyListWebFragment;
import net.raldarel.recruit.main.webview.config.TopWebViewConfig;
import net.raldarel.recruit.main.webview.config.WebViewConfig;
import net.raldarel.recruit.main.webview.router.WebViewFragmentFactory;
import net.raldarel.recruit.receiver.HeadUpAnnounceReceiver;
import net.raldarel.recruit.task.RecentlySearchHistoryUpdateTask;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.ui.widget.HeadUpAnnounce;
import net.raldarel.recruit.util.BadgeUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

import calvizo.pusna.rs.PusnaRs;

/**
 * メイン画面. 検索・マイリスト・その他のタブをボトムナビゲーションで切り替える.
 */
public class MainActivity extends BaseActivity implements GetKeepAndApplicativeCount,
        NavigationBarView.OnItemSelectedListener, HeadUpAnnounceReceiver.OnReceiveListener {

    /** マイリスト内のタブごとの状態（スクロール位置など） */
    private final SparseArray<Bundle> mMyListInstanceStates = new SparseArray<>();

    /**
     * Inflated in onCreate; every view access in this class goes through it, so it must be set
     * before any other method runs.
     */
    private MainActivityBinding mBinding;
    /**
     * Badge layout added into the bottom navigation container in onCreate;
     * setBottomNavigationBadge reads its four TextViews.
     */
    private BottomNavigationBadgeLayoutBinding mBadgeBinding;
    /**
     * Scoped to this activity, so the ViewModelProvider returns the same instance after a
     * configuration change.
     */
    private MainActivityViewModel mViewModel;
    /**
     * Created once in onCreate; it is registered in onResume and unregistered in onPause, so
     * announces arrive only while the screen is in front.
     */
    private HeadUpAnnounceReceiver mHeadUpAnnounceReceiver;

    /**
     * 検索タブで最後に表示していた画面. TAB_IDX_HOME is the top page; TAB_IDX_SEARCH means the
     * search tab shows mSerpsWebViewConfig again when it is selected.
     */
    private String mLatestShowSearchTab = TAB_IDX_HOME;

    /** 検索タブで最後に表示していた画面の設定 */
    private WebViewConfig mSerpsWebViewConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // ボトムナビゲーションのバッジ
        mBadgeBinding = BottomNavigationBadgeLayoutBinding.inflate(getLayoutInflater(), mBinding.mainActivityBottomNavigation, true);
        // Only user taps reach onNavigationItemSelected, which picks the fragment for the tapped
        // item.
        mBinding.navigation.setOnItemSelectedListener(this);
        // The emitted count is ignored; setBottomNavigationBadge reads everything it needs from
        // the view model again.
        mViewModel.getKeepAndApplicableLiveData().observe(this, count -> setBottomNavigationBadge());

        // チャットバルーン: タップで応募済みタブへ
        mBinding.mainActivityChatBalloon.setOnClickListener(v -> {
            // Clearing also stores the flag as false, so onResume keeps the balloon hidden later.
            clearChatBalloon();
            startMyJobFragment();
        });

        // Calls onReceive of this activity with the announce types of each broadcast it gets while
        // registered.
        mHeadUpAnnounceReceiver = new HeadUpAnnounceReceiver(this);

        // プッシュ通知 FCM 連携初期化
        PusnaRs.from(this).start();

        // After recreation the FragmentManager restores the shown tab.
        if (savedInstanceState == null) {
            // Runs only on a fresh start; onNewIntent handles later intents to a running instance.
            showScreenForIntent(getIntent());

            // 10回に1回定型文投稿を促す
            if (getIntent().getBooleanExtra("extra_key_need_show_report_request_dialog", false)) {
                // Inside the fresh-start branch, so a configuration change does not show the
                // dialog a second time.
                ReportRequestDialog.getInstance().show(getSupportFragmentManager(), ReportRequestDialog.TAG);
            }
        }
    }

    /**
     * SDS判定は表示中のタブのフラグメントが行う（トップはレベル2のお知らせを一覧に描画する）.
     */
    @Override
    protected void checkSds() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        // A running instance reached again, for example from a push, switches tab in place using
        // the same routing as onCreate.
        showScreenForIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts keep and applicable items; the observer set in onCreate redraws the badges when
        // the data changes.
        mViewModel.updateKeepAndApplicableLiveData(this);
        // Also redraws at once from the current data, so badges are right even when the recount
        // does not emit.
        setBottomNavigationBadge();

        // チャット応募後はバルーンを表示する
        boolean isShowChatBalloon = PreferenceUtil.getBoolean(this, PreferenceUtil.PREF_KEY_SHOW_CHAT_BALLOON, false);
        // The flag is stored, so the balloon's state holds across restarts until clearChatBalloon
        // sets it to false.
        mBinding.mainActivityChatBalloon.setVisibility(isShowChatBalloon ? View.VISIBLE : View.GONE);

        // Paired with unregister in onPause; announces received while paused are not handled here.
        mHeadUpAnnounceReceiver.register(this);
        // Started on every resume and stopped by cancelCheckChatUnread in onPause, so a check does
        // not go on after the screen leaves the front.
        mViewModel.checkChatUnread(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror register in onResume.
        mHeadUpAnnounceReceiver.unregister(this);
        // Pairs with checkChatUnread in onResume.
        mViewModel.cancelCheckChatUnread();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 前回終了日時（プッシュ起動時の遷移先判定に使う）
        PreferenceUtil.setQuitLog(this);
    }

    @Override
    public void onBackPressed() {
        // The fragment in main_content gets the first chance at back, for example to step back
        // through its WebView history.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
        if (fragment instanceof BackPressedListener && ((BackPressedListener) fragment).onBackPressed()) {
            return;
        }
        // Reached when the fragment does not implement the listener or reports the event as not
        // handled.
        super.onBackPressed();
    }

    /**
     * 起動元のIntentに応じて表示するタブを決める
     *
     * @param intent Intent
     */
    private void showScreenForIntent(Intent intent) {
        // The branches are tried in order and the first match wins; an intent carrying both
        // "other" and "keepList" shows the other tab.
        if (intent.hasExtra("TWN_WEBVIEW_CONFIG")) {
            // TopRouter
            WebViewConfig config = intent.getParcelableExtra("TWN_WEBVIEW_CONFIG");
            // The top page goes through moveToTop, so the remembered search result screen is
            // cleared as well.
            if (config instanceof TopWebViewConfig) {
                // Same reset as the final else branch.
                moveToTop();
            } else {
                // Any other config is shown in the search tab directly; the remembered search
                // state is left as it was.
                showSearchTab(config);
            }
        } else if (intent.hasExtra("other")) {
            // OtherRouter
            showFragment(new OtherFragment(), MainTab.OTHER);
        } else if (intent.hasExtra("myJob")
                || intent.getBooleanExtra("intent_key_from_chat_message_push", false)
                || intent.getBooleanExtra("intent_key_from_submitted_alert", false)
                || intent.getBooleanExtra("intent_key_from_chat_complete_fragment", false)) {
            // 応募済み. The extras reach SubmittedFragment (rqmtId and source after chat apply).
            showMyListTab(MyListWebFragment.TAB_SUBMITTED_LIST, intent.getExtras());
        } else if (intent.hasExtra("keepList")) {
            // キープリスト
            showMyListTab(MyListWebFragment.TAB_KEEP_LIST, null);
        } else if (intent.getBooleanExtra("intent_key_browsing_history", false)) {
            // 閲覧履歴
            showMyListTab(MyListWebFragment.TAB_BROWSING_HISTORY, null);
        } else {
            // 総合検索TOP（プッシュからのTOP遷移・ゲキレアのプッシュ・新着確認のプッシュもここ）
            moveToTop();
            // 新着確認: 最近の検索条件に新着があればDBに保存する
            if (intent.getBooleanExtra("intent_key_is_check_new_arrived", false)) {
                // Updates over every saved search history entry in the background; the callback
                // ignores the result, so the tab shown does not wait for it.
                new RecentlySearchHistoryUpdateTask(this, new SearchHistoryDao(this).findAll(), isUpdate -> {
                    // NOP
                }).execute();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Search reopens the last result screen only when mLatestShowSearchTab equals
        // TAB_IDX_SEARCH and a config was saved; for example TAB_IDX_HOME, or a null config, leads
        // to the top page.
        if (itemId == R.id.navigation_search) {
            if (TextUtils.equals(TAB_IDX_SEARCH, mLatestShowSearchTab) && mSerpsWebViewConfig != null) {
                showSearchTab(mSerpsWebViewConfig);
            } else {
                moveToTop();
            }
            // Returning true lets the navigation view show the tapped item as selected.
            return true;
        } else if (itemId == R.id.navigation_my_list) {
            // MyListWebFragment opens the inner tab shown last.
            showFragment(new MyListWebFragment(), MainTab.MY_LIST);
            return true;
        } else if (itemId == R.id.navigation_other) {
            // Every tap builds a new fragment, so tab state that must survive is kept outside it,
            // as in mMyListInstanceStates.
            showFragment(new OtherFragment(), MainTab.OTHER);
            return true;
        }
        // An unknown item returns false and the selection does not change.
        return false;
    }

    /**
     * 検索タブに設定の画面を表示する
     *
     * @param config 表示する画面の設定
     */
    private void showSearchTab(WebViewConfig config) {
        // The factory may give no fragment for a config; the current tab then stays as it is.
        Fragment fragment = WebViewFragmentFactory.Companion.createFragment(config);
        if (fragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Same key that TwnWebViewFragment reads in onCreate to find its config.
        bundle.putParcelable("TWN_WEBVIEW_CONFIG", config);
        fragment.setArguments(bundle);
        showFragment(fragment, MainTab.SEARCH);
    }

    /**
     * マイリストタブを指定のタブで表示する
     *
     * @param tabIndex MyListWebFragment のタブインデックス
     * @param args     MyListWebFragment に渡す引数
     */
    private void showMyListTab(int tabIndex, Bundle args) {
        // MyListWebFragment opens the inner tab stored here.
        PreferenceUtil.setString(this, "keepShowTab_2", String.valueOf(tabIndex));
        // A new fragment for each call; the inner tab is taken from the preference written just
        // above.
        MyListWebFragment fragment = new MyListWebFragment();
        // args may be null, as it is for every caller except the submitted-tab intent route.
        fragment.setArguments(args);
        // Goes through showFragment, so the back stack is emptied and the my list item is checked.
        showFragment(fragment, MainTab.MY_LIST);
    }

    /**
     * タブの画面を表示する. 検索タブ内で積んだ画面は破棄する.
     *
     * @param fragment 表示するFragment
     * @param tab      タブ
     */
    private void showFragment(Fragment fragment, MainTab tab) {
        FragmentManager fm = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so screens stacked inside
        // the old tab are dropped before the switch.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The replace is not added to the back stack, so back from a tab's first screen goes past
        // the fragment to the default handling.
        fm.beginTransaction().replace(R.id.main_content, fragment).commit();

        // setChecked does not call the item selected listener.
        int itemId = R.id.navigation_search;
        // Any tab other than MY_LIST and OTHER maps to the search item.
        if (tab == MainTab.MY_LIST) {
            itemId = R.id.navigation_my_list;
        } else if (tab == MainTab.OTHER) {
            itemId = R.id.navigation_other;
        }
        // Keeps the navigation in step when the switch came from an intent or a method call
        // instead of a tap.
        mBinding.navigation.getMenu().findItem(itemId).setChecked(true);
        // Each switch shows the bar again; TwnWebViewFragment may hide it in onResume, depending
        // on its config.
        setBottomNavigationVisible(true);

        // 最後に選択したタブ
        PreferenceUtil.setLastSelect(this, tab);
    }

    /**
     * ツールバーの設定
     *
     * @param isNavigationEnabled 左上のナビゲーションアイコンを表示する場合はtrue
     * @return Toolbar（レイアウトに無い場合はnull）
     */
    public Toolbar initToolbar(boolean isNavigationEnabled) {
        // Looked up in the activity's own layout; the null result is passed back to the caller
        // unchanged.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Becomes the action bar, so the caller can set its title and up button.
            setSupportActionBar(toolbar);
            if (!isNavigationEnabled) {
                // Removes the icon; when navigation is enabled the toolbar's icon is left
                // untouched.
                toolbar.setNavigationIcon(null);
            }
        }
        return toolbar;
    }

    /**
     * ボトムナビゲーションの表示・非表示
     *
     * @param isVisible 表示する場合はtrue
     */
    public void setBottomNavigationVisible(boolean isVisible) {
        // Both views take the same visibility, so the badge container never shows without the bar.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        mBinding.navigation.setVisibility(visibility);
        mBinding.mainActivityBottomNavigation.setVisibility(visibility);
    }

    /**
     * ボトムナビゲーションのバッジを表示する
     */
    public void setBottomNavigationBadge() {
        // The four badge views, in tab order, that are all reset before redrawing.
        TextView[] badges = {
                mBadgeBinding.bottomNavigationSearchBadge,
                mBadgeBinding.bottomNavigationMitsukaruBadge,
                mBadgeBinding.bottomNavigationMyListBadge,
                mBadgeBinding.bottomNavigationOtherBadge
        };
        // All badges are hidden and emptied first, so a tab missing from the new map ends up with
        // no badge.
        for (TextView badge : badges) {
            badge.setVisibility(View.GONE);
            badge.setText("");
        }

        TabbarKeepBadgeStrategy strategy = mViewModel.getTabbarKeepBadgeStrategy();
        // Keys are BadgeUtil tab constants, and the LinkedHashMap keeps the order the strategy
        // built.
        LinkedHashMap<Integer, String> badgeTextMap = strategy.generateNavigationBarTextMap(this, mViewModel);
        for (Map.Entry<Integer, String> entry : badgeTextMap.entrySet()) {
            // An entry with empty text leaves that badge hidden.
            if (TextUtils.isEmpty(entry.getValue())) {
                continue;
            }
            // A key with no matching case is ignored.
            switch (entry.getKey()) {
                case BadgeUtil.TAB_SEARCH_BADGE:
                    strategy.setBadgeText(mBadgeBinding.bottomNavigationSearchBadge, entry.getValue());
                    break;
                case BadgeUtil.TAB_MITSUKARU_BADGE:
                    strategy.setBadgeText(mBadgeBinding.bottomNavigationMitsukaruBadge, entry.getValue());
                    break;
                case BadgeUtil.TAB_MY_LIST_BADGE:
                    // The my list badge gets its style from the strategy before its text.
                    strategy.setMyListBadgeStyle(mBadgeBinding.bottomNavigationMyListBadge, this);
                    strategy.setBadgeText(mBadgeBinding.bottomNavigationMyListBadge, entry.getValue());
                    break;
                case BadgeUtil.TAB_OTHER_BADGE:
                    strategy.setBadgeText(mBadgeBinding.bottomNavigationOtherBadge, entry.getValue());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 検索タブのTOPへ移動する
     */
    public void moveToTop() {
        // Clearing both fields makes the next search tab tap open the top page.
        mLatestShowSearchTab = TAB_IDX_HOME;
        mSerpsWebViewConfig = null;
        // A fresh TopWebViewConfig is passed to showSearchTab each time.
        showSearchTab(new TopWebViewConfig());
    }

    /**
     * チャットバルーンを消す
     */
    public void clearChatBalloon() {
        // The stored false keeps the balloon hidden on later resumes.
        PreferenceUtil.setBoolean(this, PreferenceUtil.PREF_KEY_SHOW_CHAT_BALLOON, false);
        mBinding.mainActivityChatBalloon.setVisibility(View.GONE);
    }

    /**
     * マイリスト内のタブの保存状態を取得する
     *
     * @param index タブインデックス
     * @return 保存状態（無い場合はnull）
     */
    public Bundle getMyListInstanceState(int index) {
        // SparseArray.get returns null for an index that was never saved.
        return mMyListInstanceStates.get(index);
    }

    /**
     * マイリスト内のタブの状態を保存する
     *
     * @param index              タブインデックス
     * @param savedInstanceState 保存状態
     */
    public void savedMyListInstanceState(int index, Bundle savedInstanceState) {
        // A second save for the same index replaces the earlier bundle; the states live only in
        // this activity instance.
        mMyListInstanceStates.put(index, savedInstanceState);
    }

    /**
     * マイリストの応募済みタブを表示する
     */
    public void startMyJobFragment() {
        // No extras are passed, so the fragment gets null arguments.
        showMyListTab(MyListWebFragment.TAB_SUBMITTED_LIST, null);
    }

    /**
     * マイリストのキープタブを表示する
     */
    public void startKeepListFragment() {
        showMyListTab(MyListWebFragment.TAB_KEEP_LIST, null);
    }

    /**
     * 検索タブで最後に表示したタブを保存する
     *
     * @param tab タブ
     */
    public void setLatestShowSearchTab(String tab) {
        // Read by onNavigationItemSelected together with mSerpsWebViewConfig.
        mLatestShowSearchTab = tab;
    }

    /**
     * 検索タブで最後に表示した画面の設定を保存する
     *
     * @param config 画面の設定
     */
    public void setSerpsWebViewConfig(WebViewConfig config) {
        // A null config makes the next search tab tap open the top page even when the tab was
        // TAB_IDX_SEARCH.
        mSerpsWebViewConfig = config;
    }

    @Override
    public int getCount() {
        // Size of the id list the view model holds, as of its last update.
        return mViewModel.getKeepAndApplicativeIdList().size();
    }

    /**
     * ヘッドアップお知らせの受信. チャット未読のお知らせを表示する.
     */
    @Override
    public void onReceive(@NonNull List<HeadUpAnnounceType> list) {
        // pop is called only when the broadcast names CHAT_UNREAD; a null result means the queue
        // had nothing to show, so nothing is displayed.
        if (!list.contains(HeadUpAnnounceType.CHAT_UNREAD)
                || new HeadUpAnnounceQueueDao(this).pop(HeadUpAnnounceType.CHAT_UNREAD) == null) {
            return;
        }
        // Showing the announce sends one tracking event; a tap sends another and opens the
        // submitted tab.
        new HeadUpAnnounce(this).showChatUnread(new HeadUpAnnounce.HeadUpAnnounceListener() {
            @Override
            public void onClick(View v) {
                SiteCatalystUtil.trackEventTapChatUnreadMessage(MainActivity.this);
                // Same route as the chat balloon tap: the my list tab opened on its submitted
                // list.
                startMyJobFragment();
            }

            @Override
            public void onHide() {
                // NOP
            }

            @Override
            public void onShow() {
                SiteCatalystUtil.trackEventShowChatUnreadMessage(MainActivity.this);
            }
        });
    }
}
