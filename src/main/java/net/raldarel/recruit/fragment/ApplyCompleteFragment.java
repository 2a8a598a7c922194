/*
 * Runs the screen shown after a job application completes. It reads the job, apply response and
 * validation request from its arguments and fills the header text. It then either shows a
 * no-recommendation image or observes ApplyCompleteViewModel for recommended job listings to show
 * in a list. On first creation it also marks the user as applied, saves or clears stored apply
 * data on a background thread, may show a review dialog and sends completion events; after
 * recreation it restores the list and flags from saved state instead. A scroll listener finds
 * recommendation rows fully on screen and passes their index to a LogListOnlyOnceSendManager,
 * whose runners send the appearance events.
 */
package net.raldarel.recruit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.ApplyActivity;
import net.raldarel.recruit.activity.ApplyActivityHandler;
import net.raldarel.recruit.analytics.adobe.LogListOnlyOnceSendManager;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.apply.ApplyCompleteRecommendItem;
import net.raldarel.recruit.apply.viewmodel.ApplyCompleteViewModel;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.applydata.dao.ApplyDataDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;
import net.raldarel.recruit.dto.ApplyResponseDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.fragment.adapter.AppliedCompleteRecommendAdapter;
import net.raldarel.recruit.fragment.dialog.ApplyCompleteReviewDialogFragment;
import net.raldarel.recruit.main.JobListItem;
import net.raldarel.recruit.main.webview.DetailWebActivity;
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest;
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig;
import net.raldarel.recruit.main.webview.config.indeed.ViewJobForAdnetWebViewConfig;
import net.raldarel.recruit.main.webview.url.TwnWebUrl;
import net.raldarel.recruit.notification.FirstExitPushManager;
import net.raldarel.recruit.ui.NonScrollListView;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SaveInstanceStateUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.StringUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the key listener so the back key on the main content can log a tap and close the
 * activity, and the adapter callback that reports each recommendation row as it appears so a log
 * runner can be registered for it.
 */
public class ApplyCompleteFragment extends BaseFragment implements
        View.OnKeyListener, AppliedCompleteRecommendAdapter.AppliedCompleteRecommendVisibleCallback {

    /**
     * Handed to the host activity in onAttach as the current fragment tag.
     */
    public static final String TAG = ApplyCompleteFragment.class.getSimpleName();

    private static final String ARG_KEY_IS_FAST_APPLY = "arg_key_is_fast_apply";
    /**
     * Written by getNewInstance and read back in onActivityCreated into isSaveApplyData, which
     * picks between saving and clearing apply data.
     */
    private static final String ARG_KEY_IS_SAVE_APPLY_DATA = "arg_key_is_save_apply_data";

    private JobDetailDto jobDetailDto;
    private TextView jobTextView;
    private ListView recommendListView;
    private LinearLayout recommendListLayout;
    /**
     * Starts as an empty list so size checks and onSaveInstanceState work before any fetch;
     * replaced by onRecommend or by restored state.
     */
    private List<JobListDto> recommendList = new ArrayList<>();
    private RelativeLayout applyCompleteMainContentView;
    private LinearLayout progressBarView;
    private RelativeLayout applyHeaderLayout;
    private ImageView noRecommendImageView;
    private TextView companyName;
    private LinearLayout closeButton;
    /**
     * Set once the observer has delivered a result, empty or not. It is saved across recreation,
     * decides whether observeRecommend runs again after a restore, and gates the
     * retrieve-recommend event in onResume.
     */
    private boolean isRecommendAcquired = false;
    private ApplyCompleteViewModel applyCompleteViewModel;
    private boolean isSaveApplyData;
    /**
     * Null until showRecommend builds it; the scroll checks and onStart test for null before using
     * it.
     */
    AppliedCompleteRecommendAdapter recommendAdapter;
    private ApplyActivityHandler activityHandler;
    private AppliedValidationRequestDto appliedValidationRequestDto;
    private ScrollView mainScrollView;

    /**
     * Delegates to onItemClickCassette with the clicked position; the row id argument is ignored.
     */
    private final AdapterView.OnItemClickListener onItemClickCassetteListener = (adapterView, view, position, l) -> {
        onItemClickCassette(adapterView, position);
    };

    private final View.OnClickListener btnCloseListener = this::onClickCloseButton;

    // スクロール関連 ------------ //

    /**
     * スクロールイベントを監視する
     */
    private final ScrollChangedListener scrollChangedListener = new ScrollChangedListener();

    /**
     * Keeps the root view's visible bounds and uses them as the window a recommendation row must
     * fit in. A row counts only when both its top and its bottom lie inside these bounds.
     */
    private class ScrollChangedListener implements View.OnScrollChangeListener {

        private View rootView;

        /**
         * Top and bottom of the root view's global visible rectangle, used as the upper and lower
         * limits in checkPassedJobOfferCassetteFull.
         */
        private int toolBarBottom;
        private int rootBottom;

        /**
         * スクロール位置の判定を行う基準位置を設定する（レイアウトが代わるたびに呼ぶ）
         *
         * @param view メインコンテンツのレイアウト
         */
        private void setupEventTriggerPosition(@NonNull final View view) {
            // With no activity the previous root view and bounds are kept unchanged.
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            rootView = view;
            setRootBarGlobalVisible();
        }

        /**
         * スクロール位置判定の基準位置を更新
         */
        private void setRootBarGlobalVisible() {
            // Before setupEventTriggerPosition has run there is no root, so the bounds stay at
            // zero.
            if (rootView == null) {
                return;
            }
            final Rect rect = new Rect();
            // getGlobalVisibleRect fills rect with the visible part of the fragment's whole view;
            // only its top and bottom are kept.
            rootView.getGlobalVisibleRect(rect);
            toolBarBottom = rect.top;
            rootBottom = rect.bottom;
        }

        @Override
        public void onScrollChange(final View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
            // 表示された完了レコメンドカセットを調べる
            checkPassedCompleteVisibleJobOfferCassette();
        }

        /**
         * スクロール位置を判定する
         */
        private void checkPassedCompleteVisibleJobOfferCassette() {
            // No adapter means recommendations are not displayed yet, so there is nothing to
            // check.
            if (recommendAdapter == null) {
                return;
            }

            // スクロール位置監視範囲だけ表示されているものを列挙する
            for (int i = 0; i < recommendAdapter.getCount(); i++) {
                checkPassedJobOfferCassetteFull(i);
            }
        }

        /**
         * 通過したJobOfferNewCassetteを判定する
         *
         * @param index 求人情報カセットのインデックス
         */
        private void checkPassedJobOfferCassetteFull(final int index) {
            // A negative index or no root view yet means there is nothing to measure.
            if (index < 0 || rootView == null) {
                // ポジションを取得できないか、カレントの View が null の場合は何もしない
                return;
            }
            final int cassetteTopPosition = getJobOfferCassetteTop(rootView, index);
            final int cassetteBottomPosition = getJobOfferCassetteBottom(rootView, index);
            // 完全に全体が表示された状態になっているか
            if (cassetteTopPosition >= toolBarBottom && cassetteBottomPosition <= rootBottom) {
                // レコメンドカセット出現回数 ランタイムログを行う
                logListSendManager.sendLog(getContext(), index);
            }
        }

        /**
         * 同じ画面中にあるJobOfferNewCassetteの下の方のY軸の値を取得する
         *
         * @param index 求人情報カセットのインデックス
         * @return Y軸の値
         */
        private int getJobOfferCassetteBottom(@NonNull final View view, final int index) {
            // Looks the list up again from the given view instead of using recommendListView; both
            // helpers do this on every call.
            final NonScrollListView listView = view.findViewById(R.id.apply_complete_fragment_recommend_listview);
            final View jobOfferCassette = listView.getChildAt(index);
            int[] viewGroupLocationInWindow = new int[2];
            // getLocationOnScreen fills an [x, y] pair; index 1 is the row's top on screen.
            jobOfferCassette.getLocationOnScreen(viewGroupLocationInWindow);
            // Bottom is top plus height, e.g. 1700 + 300 = 2000.
            return viewGroupLocationInWindow[1] + jobOfferCassette.getHeight();
        }

        /**
         * 同じ画面中にあるJobOfferNewCassetteの上の方のY軸の値を取得する
         *
         * @param index 求人情報カセットのインデックス
         * @return Y軸の値
         */
        private int getJobOfferCassetteTop(@NonNull final View view, final int index) {
            final NonScrollListView listView = view.findViewById(R.id.apply_complete_fragment_recommend_listview);
            final View jobOfferCassette = listView.getChildAt(index);
            int[] viewGroupLocationInWindow = new int[2];
            jobOfferCassette.getLocationOnScreen(viewGroupLocationInWindow);
            return viewGroupLocationInWindow[1];
        }
    }

    // ログ送信の制御に関して --------------- //
    private final LogListOnlyOnceSendManager logListSendManager = new LogListOnlyOnceSendManager();

    /**
     * ログ送信の制御を行う
     */
    private final LogListOnlyOnceSendManager.LogSendRunner logSendRunner = (context, jobListItem) -> {
        if (!(jobListItem instanceof ApplyCompleteRecommendItem)) {
            return false;
        }
        final ApplyCompleteRecommendItem recommendItem = (ApplyCompleteRecommendItem) jobListItem;

        // レコメンドカセット出現ログ送信
        SiteCatalystUtil.trackEventApplyCompleteRecommendCassetteAppeared(
                context, recommendItem.getPosition(), applyCompleteViewModel.getListHBaseRecommend(),
                applyCompleteViewModel.getListPostDay0Recommend(), applyCompleteViewModel.getStrategy()
        );

        // A second appearance event for another destination, carrying the whole recommendation
        // list and the recommend type string.
        SiteCatalystUtil.trackEventApplyCompleteRecommendCassetteAppearedToSp(context, recommendItem.getPosition(),
                recommendList, applyCompleteViewModel.getStrRecommendType());

        // レコメンドカセットを最後まで見た時のログ送信
        if (recommendItem.getPosition() == recommendList.size() - 1) {
            SiteCatalystUtil.trackEventApplyCompleteBottomRecommendCassetteAppeared(
                    context, applyCompleteViewModel.getListHBaseRecommend(),
                    applyCompleteViewModel.getListPostDay0Recommend(), applyCompleteViewModel.getStrategy()
            );
            SiteCatalystUtil.trackEventApplyCompleteBottomRecommendCassetteAppearedToSp(context, recommendList,
                    applyCompleteViewModel.getStrRecommendType());
        }
        return true;
    };

    /**
     * 引数を設定したインスタンスを生成.
     *
     * @param bundle           Bundle
     * @param jobDetailDto     JobDetailDto
     * @param applyResponseDto ApplyResponseDto
     * @param requestDto        AppliedValidationRequestDto
     * @param isFastApply       boolean
     * @param isSaveApplyData   応募情報を保存するかどうか
     * @return ApplyCompleteFragment
     */
    public static ApplyCompleteFragment getNewInstance(Bundle bundle, JobDetailDto jobDetailDto,
                                                       ApplyResponseDto applyResponseDto,
                                                       AppliedValidationRequestDto requestDto,
                                                       boolean isFastApply, boolean isSaveApplyData) {
        // Writes the values into the caller's bundle, so that bundle is changed too. The apply job
        // info response read later by sendLog and updateSaveData is not added here and must
        // already be in the bundle the caller passes.
        bundle.putParcelable("job_detail", jobDetailDto);
        bundle.putParcelable("intent_key_apply_response", applyResponseDto);
        bundle.putParcelable("intent_key_validation_request", requestDto);
        bundle.putBoolean(ARG_KEY_IS_FAST_APPLY, isFastApply);
        bundle.putBoolean(ARG_KEY_IS_SAVE_APPLY_DATA, isSaveApplyData);
        // The arguments are a new Bundle copied from the filled one, so later changes to the
        // caller's bundle object do not reach this fragment's arguments.
        Bundle arguments = new Bundle(bundle);

        ApplyCompleteFragment fragment = new ApplyCompleteFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 購入IDの取得.
     *
     * @return 購入ID
     */
    private String getPurchaseId() {
        // Walks response, results and results info in turn; a missing level at any step gives null
        // instead of an exception.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ApplyResponseDto applyResponseDto = arguments.getParcelable("intent_key_apply_response");
            if (applyResponseDto != null) {
                ApplyResponseDto.Results results = applyResponseDto.results;
                if (results != null) {
                    ApplyResponseDto.ResultsInfo resultsInfo = results.resultsInfo;
                    if (resultsInfo != null) {
                        return resultsInfo.purchaseId;
                    }
                }
            }
        }
        return null;

    }

    /**
     * ビューの初期化.
     *
     * @param v View
     */
    private void initView(View v) {
        // Binds every view field the rest of the class uses; onViewCreated calls it before any
        // listener is set.
        jobTextView = v.findViewById(R.id.apply_complete_fragment_multiapplied_item_textview);
        applyCompleteMainContentView = v.findViewById(R.id.apply_complete_fragment_main_content);
        mainScrollView = v.findViewById(R.id.apply_complete_fragment_scroll_content);
        recommendListView = v.findViewById(R.id.apply_complete_fragment_recommend_listview);
        recommendListLayout = v.findViewById(R.id.recommend_list_layout);

        progressBarView = v.findViewById(R.id.apply_complete_fragment_loading_linearlayout);
        applyHeaderLayout = v.findViewById(R.id.apply_comp_header_layout);

        noRecommendImageView = v.findViewById(R.id.no_recommend_image_view);
        companyName = v.findViewById(R.id.apply_complete_fragment_company_name_text_view);
        closeButton = v.findViewById(R.id.close_button);
    }

    private void onClickCloseButton(final View view) {
        // ClickUtil decides whether this counts as a new click; a rejected click does nothing.
        if (!ClickUtil.isClickEvent()) {
            // 連続クリック防止
            return;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The same back-tap event with the screen label string, followed by finish, is also used
        // by onKey and onOptionsItemSelected.
        SiteCatalystUtil.trackEventTapBackKey(activity, "WEB\u5fdc\u52df\u5b8c\u4e86\u30da\u30fc\u30b8\u8868\u793a");
        activity.finish();
    }

    /**
     * レコメンドなし.
     */
    private void onEmpty() {
        // Marks the fetch as done even with no rows, so a restore shows the empty state instead of
        // fetching again.
        progressBarView.setVisibility(View.GONE);
        isRecommendAcquired = true;
        showNoRecommend();
    }

    /**
     * レコメンドカセットクリックイベント.
     *
     * @param adapterView AdapterView<?>
     * @param position    レコメンドリストのポジション
     */
    private void onItemClickCassette(final AdapterView<?> adapterView, int position) {
        if (!ClickUtil.isClickEvent()) {
            // 連続クリック防止
            return;
        }

        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Items are JobListDto rows; their detail URL decides which web view config is used.
        final JobListDto recDto = (JobListDto) adapterView.getItemAtPosition(position);
        final Uri uri = Uri.parse(recDto.detailInfoUrl);
        final TwnWebUrl url = new TwnWebUrl(uri);
        final TwnWebResourceRequest request = new TwnWebResourceRequest(uri, false, false, false, "", null);
        final Parcelable config;
        // Detail pages use ViewJobWebViewConfig and ad network job pages use
        // ViewJobForAdnetWebViewConfig. Any other URL records a non-fatal exception to Crashlytics
        // and returns, so neither the detail screen nor the tap events happen.
        if (url.isDetailPage()) {
            config = new ViewJobWebViewConfig(request);
        } else if (url.isViewJobForAdnetPage()) {
            config = new ViewJobForAdnetWebViewConfig(request);
        } else {
            FirebaseCrashlytics.getInstance()
                    .recordException(new IllegalArgumentException(getString(R.string.label_apply_complete_firebase_error_text)));
            return;
        }

        // The config travels to DetailWebActivity as a Parcelable extra under the
        // TWN_WEBVIEW_CONFIG key.
        final Intent intent = new Intent(activity, DetailWebActivity.class);
        intent.putExtra("TWN_WEBVIEW_CONFIG", config);
        startActivity(intent);

        // The tap events are sent only after the detail screen has been started, with the row
        // position and the view model's recommendation lists.
        SiteCatalystUtil.trackEventTapApplyCompleteRecommend(
                activity, "WEB\u5fdc\u52df\u5b8c\u4e86\u30da\u30fc\u30b8\u8868\u793a", recDto, position,
                applyCompleteViewModel.getListHBaseRecommend(), applyCompleteViewModel.getListPostDay0Recommend(),
                applyCompleteViewModel.getStrategy()
        );
        SiteCatalystUtil.trackEventTapApplyCompleteRecommendToSp(
                activity, jobDetailDto, applyCompleteViewModel.getStrRecommendType(), position);
    }

    /**
     * レコメンド取得.
     *
     * @param list List<JobListDto>
     */
    private void onRecommend(@NonNull final List<JobListDto> list) {
        // Keeps the delivered list itself; onSaveInstanceState and the log runner read it from
        // this field.
        recommendList = list;
        progressBarView.setVisibility(View.GONE);
        isRecommendAcquired = true;
        showRecommend();
    }

    /**
     * 応募完了ログの送信
     *
     * @param activity  Activity
     * @param arguments Bundle
     * @param details   JobDetailDto
     */
    private void sendLog(@NonNull final Activity activity, @NonNull final Bundle arguments,
                         JobDetailDto details) {
        // Without job details no completion event is sent at all.
        if (details == null) {
            return;
        }
        AppliedValidationRequestDto requestDto = arguments.getParcelable("intent_key_validation_request");
        // This response may be absent from the arguments; then the reason and questionnaire flags
        // stay false.
        ApplyJobInfoResponseDto infoResponseDto = arguments.getParcelable("intent_key_apply_job_info_response");

        SubmittedDao submittedDao = new SubmittedDao(activity);
        // Only the count of stored submitted entries is used, as an event value.
        List<?> submittedList = submittedDao.findAll();

        boolean reason = false;
        boolean questionnaire = false;

        if (infoResponseDto != null) {
            // reason is true when the work place list has entries, questionnaire when the free
            // question text is non-empty.
            reason = !CollectionUtils.isEmpty(infoResponseDto.getAppWrkPlcList());
            questionnaire = !TextUtils.isEmpty(infoResponseDto.getFreeQItmInfo());
        }

        // The stored total apply count is sent as a decimal string.
        String intString = String.valueOf(PreferenceUtil.getInt(activity,
                "pref_key_total_apply_count"));


        // The same completion is reported to three analytics senders in turn: SiteCatalystUtil,
        // AppsFlyer and Firebase Analytics.
        SiteCatalystUtil.trackEventWebApply(activity, SiteCatalystUtil.DetailPage.SUBMIT,
                details, getPurchaseId(), requestDto, submittedList.size(), reason,
                questionnaire, false, intString);
        AppsFlyerUtil.trackApplyComplete(activity, details.mediaCtgryCd, details.prdctCd, details.wrkPrjCd,
                requestDto);

        FirebaseAnalyticsSender.logEventForComplete(
                getContext(), details.mediaCtgryCd, details.prdctCd,
                details.wrkPrjCd, requestDto);
    }

    /**
     * スクロールイベントを監視する準備
     *
     * @param view メインコンテンツの View
     */
    private void setupEventTriggerPosition(@NonNull final View view) {
        // レイアウト完了時に実行する処理
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The listener is added here and never removed, so it runs on every layout pass of the
        // view tree, refreshing the bounds and setting the same scroll listener again each time.
        viewTreeObserver.addOnGlobalLayoutListener(() -> {
            // スクロールデータの読み込み
            scrollChangedListener.setupEventTriggerPosition(view);
            // スクロールイベントリスナーの設定
            mainScrollView.setOnScrollChangeListener(scrollChangedListener);
        });
    }

    /**
     * Only hides the header and shows the image; the recommendation list layout keeps whatever
     * visibility it had.
     */
    private void showNoRecommend() {
        // ヘッダーレイアウトを非表示
        applyHeaderLayout.setVisibility(View.GONE);
        noRecommendImageView.setVisibility(View.VISIBLE);
    }

    private void showRecommend() {
        Activity activity = getActivity();
        // Without an activity no adapter is made and recommendAdapter stays null.
        if (activity == null) {
            return;
        }
        // ヘッダーレイアウトを表示
        applyHeaderLayout.setVisibility(View.VISIBLE);
        // レコメンドリストのアダプターを生成
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);

        // Passing this as the callback is what routes row appearances to onNewCassetteAppeared.
        recommendAdapter = new AppliedCompleteRecommendAdapter(activity, recommendList, inflater,
                null, this);
        // Keep and already-read lists are loaded before setAdapter so the first draw shows them;
        // onStart loads them again later.
        recommendAdapter.readKeepList();
        recommendAdapter.readAlreadyReadList();
        recommendListView.setAdapter(recommendAdapter);

        recommendListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * レビューを促すダイアログ表示
     */
    private void showReviewLineDialog() {
        // A stored true flag means the review dialog is skipped.
        if (PreferenceUtil.getBoolean(getActivity(), "showReviewFlag_2")) {
            return;
        }
        // FragmentManager throws IllegalStateException when a transaction is committed after state
        // was saved; it is caught and logged so the screen carries on without the dialog.
        try {
            final FragmentManager fm = getParentFragmentManager();
            // レビュー取得ダイアログを表示
            final ApplyCompleteReviewDialogFragment dialog =
                    ApplyCompleteReviewDialogFragment.getInstance();
            dialog.show(fm, "ApplyCompleteReviewDialogFragment");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * 応募情報の保存または削除.
     *
     * @param arguments Bundle
     * @param isSave    応募情報を保存するかどうかのフラグ
     */
    private void updateSaveData(final Bundle arguments, boolean isSave) {
        // Argument values are read on the calling thread; only the storing runs on the new thread.
        if (isSave) {
            final ApplyJobInfoResponseDto responseDto =
                    arguments.getParcelable("intent_key_apply_job_info_response");
            final AppliedValidationRequestDto requestDto =
                    arguments.getParcelable("intent_key_validation_request");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With no job info response nothing is stored.
                    if (responseDto == null) {
                        return;
                    }
                    ApplyDataDao dao = new ApplyDataDao(getActivity());

                    String shtCtgryCd = responseDto.getAppShtCtgryCd();
                    boolean enableChat = false;
                    if (TextUtils.equals(responseDto.getChatFuncFlg(), "1") &&
                            TextUtils.equals(responseDto.getChatFailureFlg(),
                                    "0")) {
                        // chatFuncFlgとchatFailureFlgが共に正常な場合にchatが利用可能とみなす
                        enableChat = true;
                    }
                    // Sheet categories 04 and 01 use the full sheet store, 03 the super simple
                    // one; any other category stores nothing.
                    if (TextUtils.equals("04", shtCtgryCd) ||
                            TextUtils.equals("01", shtCtgryCd)) {
                        dao.storeSheetData(requestDto, enableChat);
                    } else if (TextUtils.equals("03", shtCtgryCd)) {
                        dao.storeSuperSimpleSheetData(requestDto, enableChat);
                    }
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Clearing also runs off the main thread, started in the same way as the save
                    // branch.
                    new ApplyDataDao(getActivity()).clear();
                }
            }).start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Needs both arguments and an activity; without either the whole setup below is skipped.
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        Activity activity = getActivity();
        if (activity == null || arguments == null) {
            return;
        }
        if (activityHandler != null) {
            activityHandler.setDefaultTheme();
        }
        // Toolbar(アクションバー)
        ActionBar actionBar = getActionBar();
        // The title is set only when the base class returns an action bar.
        if (getActionBar() != null) {
            setActionBarTitle(actionBar, R.string.label_apply_complete_fragment_actionbar_title,
                    true, true);
        }

        // オプションメニューを表示
        setHasOptionsMenu(true);

        // Read on every creation, so the header text and the values sent in onResume are available
        // after a restore too.
        jobDetailDto = arguments.getParcelable("job_detail");
        appliedValidationRequestDto = arguments.getParcelable("intent_key_validation_request");
        isSaveApplyData = arguments.getBoolean(ARG_KEY_IS_SAVE_APPLY_DATA);

        if (jobDetailDto != null) {
            jobTextView.setText(jobDetailDto.jbTypeTxt);
            companyName.setText(jobDetailDto.rqmtCmpnyNmTxt);
        }

        // 画面再生成時は保存情報を元に復帰
        if (savedInstanceState == null) {

            Intent intent = activity.getIntent();
            // The host intent can ask for no recommendations; then no fetch is started at all.
            boolean isNoDataRecommend = intent.getBooleanExtra("intent_key_hide_apply_comp_recommend", false);
            if (isNoDataRecommend) {
                //レコメンドなしの場合はすぐ表示
                showNoRecommend();
            } else {
                // レコメンド取得
                observeRecommend();
            }
            // 応募済みフラグを更新
            PreferenceUtil.setBoolean(activity.getApplicationContext(), "applied", true);
            // 応募情報を保存または削除
            updateSaveData(arguments, isSaveApplyData);
            // レビュー取得ダイアログ表示
            showReviewLineDialog();

            sendLog(activity, arguments, jobDetailDto);

            String trackingKey = intent.getStringExtra("intent_key_view_job_tracking_key");
            // Only a non-blank tracking key is passed to the view model to record the completed
            // apply.
            if (StringUtil.isNotBlank(trackingKey)) {
                applyCompleteViewModel.sendRecordApplyComplete(trackingKey);
            }
        } else {
            // Restores the list and the view model's two recommendation lists before choosing
            // which view to show.
            recommendList = SaveInstanceStateUtil.loadRecommendList(savedInstanceState);
            applyCompleteViewModel.setListHBaseRecommend(
                    SaveInstanceStateUtil.loadHBaseRecommendList(savedInstanceState));
            applyCompleteViewModel.setListPostDay0Recommend(
                    SaveInstanceStateUtil.loadPostDay0RecommendList(savedInstanceState));
            isRecommendAcquired = SaveInstanceStateUtil.loadRecommendAcquired(savedInstanceState);
            // While the fetch is still pending, the observer is registered again. Otherwise an
            // empty restored list shows the no-recommend view, including when the list was hidden
            // by the intent flag.
            if (!isRecommendAcquired && !activity.getIntent()
                    .getBooleanExtra("intent_key_hide_apply_comp_recommend", false)) {
                observeRecommend();
            } else if (!recommendList.isEmpty()) {
                // レコメンドカセット表示
                showRecommend();
            } else {
                // レコメンドなし表示
                showNoRecommend();
            }
        }
    }

    /**
     * Observes the recommendations and starts their fetch unless this view model has one running
     * (kept over a rotation; one rebuilt after the process was killed has none).
     */
    private void observeRecommend() {
        // Observed with the view lifecycle owner, so it stops when the view is destroyed; LiveData
        // hands the latest value to a new observer once it is started.
        applyCompleteViewModel.getRecommendListWillDisplays().observe(getViewLifecycleOwner(),
                observer);
        if (!applyCompleteViewModel.isRecommendRequested()) {
            applyCompleteViewModel.getRecommendDataStatus();
        }
        // Shown here and hidden again by onEmpty or onRecommend when the observer fires.
        progressBarView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NotNull final Context context) {
        // Only hosts that implement ApplyActivityHandler get the handler set and the tag
        // registered; otherwise activityHandler stays null.
        super.onAttach(context);
        final FragmentActivity activity = getActivity();
        if (activity instanceof ApplyActivityHandler) {
            activityHandler = (ApplyActivityHandler) activity;
            activityHandler.setCurrentFragmentTag(TAG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.apply_complete_fragment, container, false);

        Activity activity = getActivity();
        if (activity != null) {
            // Sets RESULT_OK for the host as soon as this view exists; the cast after it requires
            // the host to be ApplyActivity.
            activity.setResult(Activity.RESULT_OK, null);
            ((ApplyActivity) activity).unregisterDeepLinkEntryBroadcast();
        }
        // The first-exit push registration is cancelled once the completion screen is shown.
        FirstExitPushManager.unregist(getContext());
        return view;
    }

    /**
     * Handles only the back key: acts on key down, but returns true for both down and up so
     * neither travels further; other keys return false.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Backキーが押された場合
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Activity activity = getActivity();
                if (activity != null) {
                    SiteCatalystUtil.trackEventTapBackKey(activity,
                            "WEB\u5fdc\u52df\u5b8c\u4e86\u30da\u30fc\u30b8\u8868\u793a");
                    activity.finish();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each newly appearing row gets the shared logSendRunner registered for its position, ready
     * for the scroll checks to trigger.
     */
    @Override
    public void onNewCassetteAppeared(final int position, @NotNull final JobListItem item) {
        // レコメンドカセットが新規に出現した時に呼ばれる
        logListSendManager.addLogSendRunner(position, item, logSendRunner);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar home button behaves like back: log the tap and finish.
        if (id == android.R.id.home) {
            Activity activity = getActivity();
            if (activity != null) {
                SiteCatalystUtil.trackEventTapBackKey(activity,
                        "WEB\u5fdc\u52df\u5b8c\u4e86\u30da\u30fc\u30b8\u8868\u793a");
                activity.finish();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Kept as a field so the same instance can be removed in onPause; on each layout it checks
     * which rows are fully visible.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener resumeLayoutListener = () ->
            scrollChangedListener.checkPassedCompleteVisibleJobOfferCassette();

    @Override
    public void onPause() {
        super.onPause();
        // Removed on pause and added again on resume, so listeners do not pile up across resumes.
        recommendListView.getViewTreeObserver().removeOnGlobalLayoutListener(resumeLayoutListener);
        // ログ送信を制御するクラスをリセットしておく
        logListSendManager.resetAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including returning from a detail page, using values read in
        // onActivityCreated.
        SiteCatalystUtil.trackApplyComplete(getActivity(), SiteCatalystUtil.DetailPage.SUBMIT,
                jobDetailDto, isSaveApplyData);

        SiteCatalystUtil.trackApplyCompleteToSp(
                getActivity(), jobDetailDto, getPurchaseId(), appliedValidationRequestDto);

        // The retrieve-recommend events are sent only once the fetch has delivered a result,
        // whether it was empty or not.
        if (isRecommendAcquired) {
            SiteCatalystUtil.trackEventAppliedRetrieveRecommend(
                    getContext(), "WEB\u5fdc\u52df\u5b8c\u4e86\u30da\u30fc\u30b8\u8868\u793a",
                    applyCompleteViewModel.getListHBaseRecommend(),
                    applyCompleteViewModel.getListPostDay0Recommend(),
                    applyCompleteViewModel.getStrategy()
            );
            SiteCatalystUtil.trackEventAppliedRetrieveRecommendToSp(getContext(), recommendList,
                    applyCompleteViewModel.getStrRecommendType());
        }
        // ログ送信の制御
        // 表示された完了レコメンドカセットを調べる
        // レイアウト調整後に呼ぶ
        ViewTreeObserver viewTreeObserver = recommendListView.getViewTreeObserver();
        // Checks visible rows after the next layout, because row positions are not valid before
        // layout is done.
        viewTreeObserver.addOnGlobalLayoutListener(resumeLayoutListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // 回転し画面再生成された際に引き継ぐ情報保存に関して

        SaveInstanceStateUtil.saveRecommendList(outState, recommendList);
        SaveInstanceStateUtil.saveHBaseRecommendList(
                outState, applyCompleteViewModel.getListHBaseRecommend());
        SaveInstanceStateUtil.savePostDay0RecommendList(
                outState, applyCompleteViewModel.getListPostDay0Recommend());
        SaveInstanceStateUtil.saveRecommendAcquired(outState, isRecommendAcquired);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the list is showing, keep and read states are reloaded and the rows redrawn each
        // time the screen starts again.
        if (recommendAdapter != null) {
            // キープ・既読情報を再読み込み
            recommendAdapter.readKeepList();
            recommendAdapter.readAlreadyReadList();
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run first; every following line uses the view fields it binds.
        initView(view);

        // Prepares the bounds and the scroll listener once the view has been laid out.
        setupEventTriggerPosition(view);

        applyCompleteMainContentView.setOnKeyListener(this);

        closeButton.setOnClickListener(btnCloseListener);

        recommendListView.setOnItemClickListener(onItemClickCassetteListener);

        // Scoped to this fragment, so the same view model survives a configuration change;
        // onActivityCreated runs after this and uses it.
        applyCompleteViewModel = new ViewModelProvider(this).get(ApplyCompleteViewModel.class);

    }

    // ViewModel に仕掛けるObserver --------------------------- //


    /**
     * レコメンド取得用 Observer
     */
    private final Observer<List<JobListDto>> observer = dto -> {
        // An empty delivered list shows the no-recommend view; any rows go to onRecommend to build
        // the list.
        if (dto.isEmpty()) {
            // 表示対象がない場合は見送り表示
            onEmpty();
        } else {
            // 表示対象と仕分け済み
            onRecommend(dto);
        }
    };
}
