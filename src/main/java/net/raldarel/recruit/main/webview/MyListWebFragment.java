/*
 * Hosts a three-page ViewPager (keep-list web view, browsing-history web view, submitted list)
 * under a TabLayout whose tabs use custom views with badge TextViews. onCreateView restores the
 * last tab from preferences and builds the pages and tabs, and onViewCreated binds the
 * activity-scoped view model and its badge strategy. Page selection and resume both go through
 * reloadFragment, which refreshes badges for the shown page and hides or parks the other pages.
 * Page-view logging goes through sendLog, both when a newly selected tab differs from the stored
 * one and on resume unless suppressed.
 */
package net.raldarel.recruit.main.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.abtest.issue3926.TabbarKeepBadgeDefaultPattern;
import net.raldarel.recruit.abtest.issue3926.TabbarKeepBadgeStrategy;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.main.viewmodel.MainActivityViewModel;
import net.raldarel.recruit.main.webview.config.KeepListWebViewConfig;
import net.raldarel.recruit.main.webview.config.ViewHistoryWebViewConfig;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

/**
 * キープリスト,閲覧履歴
 */
public class MyListWebFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /* ---------------------------------- 定数 ---------------------------------- */
    /**
     * 各タブ数の定義
     */
    private static final int TAB_COUNT = 3;

    /**
     * タブインデックス
     */
    public static final int TAB_KEEP_LIST = 0;
    public static final int TAB_BROWSING_HISTORY = 1;
    public static final int TAB_SUBMITTED_LIST = 2;

    /**
     * Used as the offscreen page limit. With three pages, a limit of 2 keeps every other page
     * within reach of any selected index, so all three pages stay alive at once.
     */
    private static final int HOLD_TAB = 2;

    /* ---------------------------------- メンバ変数 ---------------------------------- */

    protected KeepHistoryWebViewPagerAdapter mPagerAdapter;
    /**
     * Assigned in initViews and again in onCreateView, and null before that, which is why
     * onPageSelected checks it.
     */
    protected ViewPager mViewPager = null;

    // 画面更新フラグ
    public Boolean mIsUpdateKeepList = true;
    public Boolean mIsUpdateBrowsingHistory = true;
    /**
     * Passed to SubmittedFragment.startSubmittedLoading in reloadFragment. It is reset to true on
     * each resume unless mIsRedisplay is set, and forced to false when the arguments mark a return
     * from the chat-complete screen.
     */
    public Boolean mIsUpdateSubmitted = true;

    private int mSelectIndex = TAB_KEEP_LIST;

    /**
     * One-shot switch: isSendPvLog reads it, resets it to false and skips exactly one resume log.
     */
    public boolean mIsNotSendPvLog = false;

    private TabLayout mTabLayout;
    private TextView mKeepListBadgeTextview;
    private TextView mBrowsingHistoryBadgeTextview;
    private TextView mSubmittedListBadgeTextview;
    /**
     * Left false at the end of onCreateView, so the first onResume after view creation only flips
     * it to true without calling reloadFragment. Every later resume reloads the stored tab.
     */
    private Boolean mIsReloaded = true;
    private MainActivityViewModel mainActivityViewModel;

    private TabbarKeepBadgeStrategy tabbarKeepBadgeStrategy = new TabbarKeepBadgeDefaultPattern();

    /**
     * Cleared on pause and in onCreateView. When it is true at resume, the three update flags keep
     * their current values instead of being reset to true.
     */
    public Boolean mIsRedisplay = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // レイアウトの作成
        final View root = inflater.inflate(R.layout.my_list_fragment, container, false);

        initViews(root);

        // 更新フラグ
        mIsUpdateKeepList = true;
        mIsUpdateBrowsingHistory = true;
        mIsUpdateSubmitted = true;
        mIsRedisplay = false;

        // 表示されていたタブ
        try {
            // A stored value that Integer.parseInt rejects throws, for example a missing or
            // non-numeric one. The catch then falls back to the keep-list tab, index 0.
            mSelectIndex = Integer.parseInt(PreferenceUtil.getString(getActivity(), "keepShowTab_2"));
        } catch (Exception e) {
            LogUtil.e("TOWN",e);
            mSelectIndex = 0;
        }

        // 応募済
        final SubmittedFragment submittedFragment = new SubmittedFragment();
        final Bundle bundle = getArguments();
        // Fragment arguments are forwarded only to the submitted page and only when it is the
        // restored tab, so the other restore cases start it with no arguments.
        if (bundle != null && mSelectIndex == TAB_SUBMITTED_LIST){
            submittedFragment.setArguments(bundle);
        }

        // フラグメントの設定
        final ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

        // キープ
        final Fragment keepWebFragment = new TwnWebViewFragment();
        final Bundle keepBundle = new Bundle();
        KeepListWebViewConfig keepListWebViewConfig = new KeepListWebViewConfig();
        // Both web pages use the same fragment class under the same argument key, and the config
        // object alone decides which list each page loads.
        keepBundle.putParcelable("TWN_WEBVIEW_CONFIG", keepListWebViewConfig);
        keepWebFragment.setArguments(keepBundle);
        fragmentArrayList.add(keepWebFragment);

        // 閲覧履歴
        final Fragment viewHistoryWebFragment = new TwnWebViewFragment();
        final Bundle viewHistoryBundle = new Bundle();
        ViewHistoryWebViewConfig viewHistoryWebViewConfig = new ViewHistoryWebViewConfig();
        viewHistoryBundle.putParcelable("TWN_WEBVIEW_CONFIG", viewHistoryWebViewConfig);
        viewHistoryWebFragment.setArguments(viewHistoryBundle);
        fragmentArrayList.add(viewHistoryWebFragment);

        // 応募済
        fragmentArrayList.add(submittedFragment);

        // 各タブ
        mPagerAdapter = new KeepHistoryWebViewPagerAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.titles_my_list),
                fragmentArrayList);

        // ViewPagerにAdapterを設定
        mViewPager = root.findViewById(R.id.keep_history_viewpager);
        // See HOLD_TAB. Keeping all pages alive is what lets reloadFragment cast and call the
        // non-selected pages.
        mViewPager.setOffscreenPageLimit(HOLD_TAB);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(mSelectIndex);
        // See mIsReloaded: this makes the first onResume after creation skip a reload.
        mIsReloaded = false;

        // タブレイアウト
        mTabLayout = root.findViewById(R.id.tab_layout);

        // タブレイアウトに対してViewPagerを設定
        mTabLayout.setupWithViewPager(mViewPager);

        // Captures the three badge TextViews, which setMyListBadgeAndBottomBadge later uses
        // without a null check. onViewCreated therefore depends on this having run first in
        // onCreateView.
        setCustomBadgeTab(inflater, container);

        // キープタブ表示時はプッシュバッジを消去
        if (mSelectIndex == TAB_KEEP_LIST) {
            // Opening straight onto the keep tab counts as seeing the push badge, so its
            // preference is cleared just as in reloadFragment.
            setOffKeepBadge();
        }

        // タイトルの設定
        initActionbarTitle();

        return root;
    }

    private void initViews(View root){
        mViewPager = (ViewPager) root.findViewById(R.id.keep_history_viewpager);
    }

    /**
     * Inflates one layout per tab index 0..TAB_COUNT-1 and keeps each tab's badge view. The click
     * listener on each root layout switches pages through the ViewPager, and
     * ClickUtil.isClickEvent gates it against repeated taps.
     */
    private void setCustomBadgeTab(LayoutInflater layoutInflater, ViewGroup loutContainer){
        //タブのicon設定
        for (int i = 0; i < TAB_COUNT; i++) {
            View customTab = null;
            switch (i) {
                case TAB_KEEP_LIST:
                    customTab = layoutInflater.inflate(R.layout.tab_layout_item_keep, loutContainer, false);
                    mKeepListBadgeTextview = customTab.findViewById(R.id.my_list_tab_badge_view_keep);

                    RelativeLayout tabLayoutForKeep = (RelativeLayout)customTab.findViewById(R.id.keep_list_tab_layout);
                    tabLayoutForKeep.setOnClickListener(v -> {
                        if(ClickUtil.isClickEvent()){
                            mViewPager.setCurrentItem(TAB_KEEP_LIST);
                        }
                    });
                    break;
                case TAB_BROWSING_HISTORY:
                    customTab = layoutInflater.inflate(R.layout.tab_layout_item_history, loutContainer, false);
                    mBrowsingHistoryBadgeTextview = customTab.findViewById(R.id.my_list_tab_badge_view_history);

                    RelativeLayout tabLayoutForHistory = (RelativeLayout)customTab.findViewById(R.id.history_tab_layout);
                    tabLayoutForHistory.setOnClickListener(v -> {
                        if(ClickUtil.isClickEvent()){
                            mViewPager.setCurrentItem(TAB_BROWSING_HISTORY);
                        }
                    });
                    break;
                case TAB_SUBMITTED_LIST:
                    customTab = layoutInflater.inflate(R.layout.tab_layout_item_submit, loutContainer, false);
                    RelativeLayout tabLayoutForSubmit = (RelativeLayout)customTab.findViewById(R.id.submitted_tab_layout);
                    mSubmittedListBadgeTextview = customTab.findViewById(R.id.my_list_tab_badge_view_submit);
                    tabLayoutForSubmit.setOnClickListener(v -> {
                        if(ClickUtil.isClickEvent()){
                            mViewPager.setCurrentItem(TAB_SUBMITTED_LIST);
                        }
                    });
                    break;
            }

            // If the tab is missing, the inflated custom view and its badge reference stay set,
            // but nothing is attached to the TabLayout.
            TabLayout.Tab tab  = mTabLayout.getTabAt(i);
            if(tab != null) {
                tab.setCustomView(customTab);
            }
        }
    }

    /**
     * タイトルの設定
     */
    private void initActionbarTitle() {
        // The toolbar is reset only when hosted by MainActivity. The title and status bar are then
        // applied only if an ActionBar exists.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.initToolbar(false);
        }

        // タイトルの表示
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            setActionBarTitle(actionBar, R.string.title_my_list, false, false);
            actionBar.setDisplayShowTitleEnabled(true);
            setStatusBar(R.color.raldarel_theme_color_dark);
            actionBar.show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        if (mViewPager == null) {
            return;
        }

        // The work is posted to run on a later message-loop pass. It runs only if the fragment is
        // resumed, so a selection made while paused leaves mSelectIndex unchanged and neither
        // reloads nor logs.
        mViewPager.post(() -> {
            if (isResumed()) {
                mSelectIndex = position;
                reloadFragment(position);

                // 最終表示タブの保存
                String key = "keepShowTab_2";
                String value = PreferenceUtil.getString(getActivity(), key);
                // Logging and saving happen only on a change of tab. For example, with "0" stored
                // and page 1 selected, 0 != 1 triggers sendLog(1) and stores "1"; selecting page 1
                // again later logs nothing.
                if (TextUtils.isEmpty(value) || Integer.parseInt(value) != mSelectIndex) {
                    sendLog(mSelectIndex);
                    if (getActivity() != null) {
                        PreferenceUtil.setString(getActivity(), key, String.valueOf(mSelectIndex));
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsRedisplay = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a pending redisplay, every page is marked for a fresh load on each resume.
        if(!mIsRedisplay){
            mIsUpdateKeepList = true;
            mIsUpdateBrowsingHistory = true;
            mIsUpdateSubmitted = true;
        }

        Bundle args = getArguments();
        if(args != null) {
            // Returning from the chat-complete screen keeps the submitted list from reloading, and
            // isSendPvLog also skips the page-view log in this case.
            if (args.getBoolean("intent_key_from_chat_complete_fragment")){
                mIsUpdateSubmitted = false;
            }
        }

        if (mIsReloaded) {
            reloadFragment(mSelectIndex);
        } else {
            mIsReloaded = true;
        }

        // Logs the ViewPager's current item, not mSelectIndex. The two can differ when a selection
        // happened while the fragment was not resumed.
        if (isSendPvLog(getArguments())) {
            sendLog(mViewPager.getCurrentItem());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the same instance is shared with the activity and with any
        // other fragment that asks through the same activity.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        // Replaces the default pattern set at the field, so every badge call after this point uses
        // the view model's strategy.
        tabbarKeepBadgeStrategy = mainActivityViewModel.getTabbarKeepBadgeStrategy();

        // Bound to the view lifecycle, so the observer stops with the view. Each emission restyles
        // the keep badge and rewrites its text from the new list.
        mainActivityViewModel.getKeepAndApplicableLiveData().observe(getViewLifecycleOwner(), mWorkIdList -> {
            if(mKeepListBadgeTextview != null) {
                tabbarKeepBadgeStrategy.setKeepBadgeStyle(mKeepListBadgeTextview, requireContext());
                tabbarKeepBadgeStrategy.updateKeepBadgeText(mKeepListBadgeTextview,mWorkIdList);
            }
        });

        // 起動時も更新しておく
        setMyListBadgeAndBottomBadge();
    }

    /**
     * The one-shot flag wins and is consumed first. Otherwise a log is sent when there are no
     * arguments or the chat-complete boolean is absent or false.
     */
    private boolean isSendPvLog(Bundle arguments){
        if(mIsNotSendPvLog){
            mIsNotSendPvLog = false;
            return  false;
        }

        return arguments == null || !arguments.getBoolean("intent_key_from_chat_complete_fragment");
    }

    /**
     * Assumes the page order built in onCreateView: web view at 0, web view at 1,
     * SubmittedFragment at 2, or the casts fail. For selectIndex 2, both web views are hidden and
     * the submitted page loads according to mIsUpdateSubmitted.
     */
    private void reloadFragment(int selectIndex) {
        if(selectIndex == TAB_KEEP_LIST) {
            setOffKeepBadge();
            setMyListBadgeAndBottomBadge();
        }else{
            // Pages that are not selected have their web view hidden. Coming back to them only
            // refreshes the badges here.
            TwnWebViewFragment sp_fragment = (TwnWebViewFragment)mPagerAdapter.instantiateItem(mViewPager, TAB_KEEP_LIST);
            sp_fragment.setWebViewVisibilityGone();
        }

        if(selectIndex == TAB_BROWSING_HISTORY){
            setMyListBadgeAndBottomBadge();
        }else{
            TwnWebViewFragment sp_fragment = (TwnWebViewFragment)mPagerAdapter.instantiateItem(mViewPager, TAB_BROWSING_HISTORY);
            sp_fragment.setWebViewVisibilityGone();
        }

        if(selectIndex == TAB_SUBMITTED_LIST){
            SubmittedFragment fragment = (SubmittedFragment) mPagerAdapter.instantiateItem(mViewPager, selectIndex);
            fragment.startSubmittedLoading(mIsUpdateSubmitted);
        }else{
            // While another tab is shown, the submitted page keeps its scroll position rather than
            // reloading.
            SubmittedFragment fragment = (SubmittedFragment) mPagerAdapter.instantiateItem(mViewPager, TAB_SUBMITTED_LIST);
            // スクロール位置保存
            fragment.saveScrollPosition();
        }
    }

    // キープリストタブアイコンのバッジ消去処理
    private void setOffKeepBadge(){
        // Storing null under this key is how the keep tab's push badge is marked as seen.
        PreferenceUtil.setString(getContext(), "pref_key_not_confirm_badge_from_push", null);
    }

    protected void sendLog(int selectTab) {
        Context context = getContext();
        if(context == null) {
            return;
        }
        // Stays 0 when the view model is not yet bound, which happens before onViewCreated.
        // Otherwise it is the size of the view model's list, passed to the tracking call for every
        // tab.
        int keepAndApplicativeIdList = 0;
        if(mainActivityViewModel != null) {
            keepAndApplicativeIdList = mainActivityViewModel.getKeepAndApplicativeIdList().size();
        }
        // Indexes outside the three tab constants fall to default and send nothing.
        switch (selectTab) {
            case TAB_KEEP_LIST:
                SiteCatalystUtil.trackPageViewKeepList(context, keepAndApplicativeIdList);
                FirebaseAnalyticsSender.logEvent(context, AfLog.EVENT_NAME_KEEP_LIST);
                break;
            case TAB_BROWSING_HISTORY:
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    SiteCatalystUtil.trackPageViewBrowsingHistoryWithSearchHistory(activity, keepAndApplicativeIdList);
                }
                FirebaseAnalyticsSender.logEvent(context, AfLog.EVENT_NAME_BROWSING_HISTORY);
                break;
            case TAB_SUBMITTED_LIST:
                SiteCatalystUtil.trackPageViewSubmittedList(context, keepAndApplicativeIdList);
                SiteCatalystUtil.trackPageViewSubmittedListToSp(context);
                break;
            default:
                break;
        }
    }

    public void moveToKeep(){
        this.mViewPager.setCurrentItem(TAB_KEEP_LIST);
    }

    public void moveToMyJob() {
        this.mViewPager.setCurrentItem(TAB_SUBMITTED_LIST);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Every badge is first hidden and emptied, so tabs missing from the map, or with empty text,
     * end up hidden. The history badge has no case below and so stays hidden after each call.
     */
    public void setMyListBadgeAndBottomBadge() {
        mKeepListBadgeTextview.setVisibility(View.GONE);
        mKeepListBadgeTextview.setText("");
        mBrowsingHistoryBadgeTextview.setVisibility(View.GONE);
        mBrowsingHistoryBadgeTextview.setText("");
        mSubmittedListBadgeTextview.setVisibility(View.GONE);
        mSubmittedListBadgeTextview.setText("");

        // タブバッジの生成
        LinkedHashMap<Integer, String> badgeTextMap = tabbarKeepBadgeStrategy.generateKeepBadgeTextMap(requireContext(), mainActivityViewModel);

        // タブバッジ表示
        if (!badgeTextMap.isEmpty()) {
            for (Map.Entry<Integer, String> entry : badgeTextMap.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                // Map keys are compared with the tab index constants, and entries are applied in
                // the map's insertion order. A key other than 0 or 2 is ignored.
                switch (entry.getKey()) {
                    case TAB_KEEP_LIST:
                        tabbarKeepBadgeStrategy.setKeepBadgeStyle(mKeepListBadgeTextview,requireContext());
                        tabbarKeepBadgeStrategy.setBadgeText(mKeepListBadgeTextview, entry.getValue());
                        break;
                    case TAB_SUBMITTED_LIST:
                        tabbarKeepBadgeStrategy.setBadgeText(mSubmittedListBadgeTextview, entry.getValue());
                        break;
                }
            }
        }

        // ボトムバッジ表示
        if(getActivity() instanceof MainActivity){
            MainActivity activity = (MainActivity) getActivity();
            activity.setBottomNavigationBadge();
        }
    }
}
