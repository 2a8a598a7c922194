/*
 * Shows the screen that appears after a chat application is complete, and records the completion
 * in analytics. onCreateView builds the view, marks the activity result as OK and creates the view
 * model. onActivityCreated then reads the job, the apply response, the validation request and the
 * save flag from the arguments. On first creation only, it sends the completion analytics, sets
 * the "applied" preference and stores or clears the saved apply data on a background thread. The
 * three sample chat images fade in one after another through the animation callbacks. The back key
 * and the home item finish the activity, and the chat button restarts MainActivity in a fresh
 * task.
 */
package net.raldarel.recruit.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.util.CollectionUtils;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.ApplyActivity;
import net.raldarel.recruit.activity.ApplyActivityHandler;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.apply.viewmodel.ApplyCompleteViewModel;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.applydata.dao.ApplyDataDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;
import net.raldarel.recruit.dto.ApplyResponseDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.notification.FirstExitPushManager;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.StringUtil;

/**
 * チャット応募完了画面Fragment
 */
public class ChatApplyCompleteFragment extends BaseFragment implements View.OnClickListener,
        Animation.AnimationListener, View.OnKeyListener {

    /**
     * Handed to the host activity in onAttach so it knows which fragment is current.
     */
    public static final String TAG = ChatApplyCompleteFragment.class.getSimpleName();
    private static final String ARG_KEY_IS_FAST_APPLY = "arg_key_is_fast_apply";
    private static final String ARG_KEY_IS_SAVE_APPLY_DATA = "arg_key_is_save_apply_data";

    /**
     * The three animation fields are compared with equals in the listener callbacks;
     * AlphaAnimation keeps Object identity, so each callback can tell which of the three stages
     * has started or ended.
     */
    private AlphaAnimation mCustomerMessageAnimation;
    private AlphaAnimation mSampleShownAnimation;
    private AlphaAnimation mClientMessageAnimation;
    private ImageView mShownMessageImage;
    private ImageView mClientMessageImage;
    private ApplyActivityHandler mActivityHandler;
    private JobDetailDto mJobDetailDto;
    private ApplyCompleteViewModel applyCompleteViewModel;
    private AppliedValidationRequestDto appliedValidationRequestDto;
    /**
     * Read in onActivityCreated and reused by onResume, which runs on every resume.
     */
    private boolean isSaveApplyData;

    /** インスタンス生成 */
    public static ChatApplyCompleteFragment getNewInstance(Bundle args, JobDetailDto job, ApplyResponseDto response,
                                                           AppliedValidationRequestDto appliedValidationRequestDto,
                                                           boolean electionFlg,
                                                           boolean isSaveApplyData) {
        // The values are put into the caller's own bundle, so that bundle also gains these keys;
        // the fragment gets a shallow copy made by new Bundle(args). The job info read later under
        // "intent_key_apply_job_info_response" is not put here and must already be in args.
        args.putParcelable("job_detail", job);
        args.putParcelable("intent_key_apply_response", response);
        args.putParcelable("intent_key_validation_request", appliedValidationRequestDto);
        args.putBoolean(ARG_KEY_IS_FAST_APPLY, electionFlg);
        args.putBoolean(ARG_KEY_IS_SAVE_APPLY_DATA, isSaveApplyData);
        Bundle bundle = new Bundle(args);
        ChatApplyCompleteFragment fragment = new ChatApplyCompleteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Walks response, then results, then resultsInfo, and returns null as soon as any link (or the
     * arguments) is missing.
     */
    private String getPurchaseId() {
        String purchaseId = null;
        Bundle args = getArguments();
        if (args != null) {
            ApplyResponseDto response = args
                    .getParcelable("intent_key_apply_response");
            if (response != null) {
                ApplyResponseDto.Results results = response.results;
                if (results != null) {
                    ApplyResponseDto.ResultsInfo resultsInfo = results.resultsInfo;
                    if (resultsInfo != null) {
                        purchaseId = resultsInfo.purchaseId;
                    }
                }
            }
        }
        return purchaseId;
    }

    private void initView(View view) {
        view.findViewById(R.id.chat_apply_complete_fragment_to_chat_layout).setOnClickListener(this);

        mShownMessageImage = (ImageView) view.findViewById(R.id.chat_apply_complete_fragment_sample_shown_message);
        mClientMessageImage = (ImageView) view.findViewById(R.id.chat_apply_complete_fragment_sample_client_message);
        // Both sample images start hidden; onAnimationStart makes each one visible only when its
        // own fade begins.
        if (mShownMessageImage != null) {
            mShownMessageImage.setVisibility(View.GONE);
        }
        if (mClientMessageImage != null) {
            mClientMessageImage.setVisibility(View.GONE);
        }

        setChatExplainAnimation(view);
    }

    /**
     * Chain timing: the customer image waits 500 ms and then fades in over 500 ms; on its end the
     * shown image fades for 500 ms, then the client image for 500 ms, so the last one is fully
     * visible about 2000 ms after the first frame.
     */
    private void setChatExplainAnimation(View view) {
        mCustomerMessageAnimation = new AlphaAnimation(0.0f, 1.0f);
        mCustomerMessageAnimation.setStartOffset(500);
        mCustomerMessageAnimation.setDuration(500);
        mCustomerMessageAnimation.setAnimationListener(this);

        mSampleShownAnimation = new AlphaAnimation(0.0f, 1.0f);
        mSampleShownAnimation.setDuration(500);
        mSampleShownAnimation.setAnimationListener(this);

        mClientMessageAnimation = new AlphaAnimation(0.0f, 1.0f);
        mClientMessageAnimation.setDuration(500);
        mClientMessageAnimation.setAnimationListener(this);

        // Only the customer image gets its animation here; the other two are attached from
        // onAnimationEnd.
        ImageView customerMessageImage = (ImageView) view.findViewById(R.id.chat_apply_complete_fragment_sample_customer_message);
        if (customerMessageImage != null) {
            customerMessageImage.setAnimation(mCustomerMessageAnimation);
        }
    }

    private void updateSaveData(boolean isSaveApplyData) {
        // 応募データを保存するか消すかを行う
        if (isSaveApplyData) {
            // Both values are read on the calling thread and captured by the worker thread below.
            ApplyJobInfoResponseDto jobInfoResponseDto = getArguments().getParcelable("intent_key_apply_job_info_response");
            AppliedValidationRequestDto validationRequestDto = getArguments().getParcelable("intent_key_validation_request");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // With no job info nothing is stored, and the saved data is not cleared
                    // either.
                    if (jobInfoResponseDto == null) {
                        return;
                    }
                    final ApplyDataDao dao = new ApplyDataDao(getActivity());
                    final String applyShtCtgryCd = jobInfoResponseDto.getAppShtCtgryCd();
                    // チャット機能ありかつ障害なし
                    boolean isChatOnly = TextUtils.equals(jobInfoResponseDto.getChatFuncFlg(), "1")
                            && TextUtils.equals(jobInfoResponseDto.getChatFailureFlg(), "0");
                    // Category code "04" or "01" stores the full sheet, and "03" stores the
                    // simplified sheet; any other code stores nothing.
                    if (TextUtils.equals(applyShtCtgryCd, "04") || TextUtils.equals(applyShtCtgryCd, "01")) {
                        dao.storeSheetData(validationRequestDto, isChatOnly);
                    } else if (TextUtils.equals(applyShtCtgryCd, "03")) {
                        dao.storeSuperSimpleSheetData(validationRequestDto, isChatOnly);
                    }
                }
            }).start();
        } else {
            // When saving is not requested, the stored apply data is wiped on its own background
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ApplyDataDao dao = new ApplyDataDao(getActivity());
                    dao.clear();
                }
            }).start();
        }

    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only when the host implements ApplyActivityHandler, so other hosts skip the theme
        // call.
        if (mActivityHandler != null) {
            // テーマを設定する
            mActivityHandler.setDefaultTheme();
        }
        final ActionBar actionBar = getActionBar();
        if (getActionBar() != null) {
            setActionBarTitle(actionBar, R.string.label_apply_complete_fragment_actionbar_title,
                    true, true);
        }
        Bundle args = getArguments();
        mJobDetailDto = args.getParcelable("job_detail");
        ApplyResponseDto response = args
                .getParcelable("intent_key_apply_response");
        appliedValidationRequestDto = args.getParcelable("intent_key_validation_request");
        final ApplyJobInfoResponseDto jobInfoResponseDto = args.getParcelable("intent_key_apply_job_info_response");
        isSaveApplyData = args.getBoolean(ARG_KEY_IS_SAVE_APPLY_DATA);
        // 「応募完了」画面で更新を行う（向き変更時の時は更新しない）
        if (savedInstanceState == null) {
            boolean isChecked = false;
            boolean hasFreeQuestion = false;
            if (response != null && response.results != null && response.results.resultsInfo != null) {
                SubmittedDao mSubmittedDao = new SubmittedDao(getActivity());
                // The number of submitted records is passed to the page tracking together with the
                // two flags below.
                int count = mSubmittedDao.findAll().size();
                // 応募の条件の就業地選択の有無 true:選択あり false:選択なし
                if (jobInfoResponseDto != null) {
                    // True when the job info has a non-empty work-place list; false when the list
                    // is empty or null.
                    isChecked = CollectionUtils.isEmpty(jobInfoResponseDto.getAppWrkPlcList()) ? false : true;
                    // アンケートの有無 true:あり false:なし
                    hasFreeQuestion = TextUtils.isEmpty(jobInfoResponseDto.getFreeQItmInfo()) ? false : true;
                }
                // The three analytics calls need both the resultsInfo (for the purchase id) and
                // the job detail.
                if (mJobDetailDto != null) {

                    // 応募数を取得して、サイトカタリストに送信
                    String applySendNumber = String.valueOf(PreferenceUtil.getInt(getActivity(), "pref_key_total_apply_count"));
                    SiteCatalystUtil.trackEventWebApply(getActivity(), SiteCatalystUtil.DetailPage.SUBMIT, mJobDetailDto,
                        response.results.resultsInfo.purchaseId, appliedValidationRequestDto, count, isChecked, hasFreeQuestion, true, applySendNumber);
                    // AppsFlyerイベントを送信
                    AppsFlyerUtil.trackApplyComplete(getContext(), mJobDetailDto.mediaCtgryCd, mJobDetailDto.prdctCd,
                            mJobDetailDto.wrkPrjCd, appliedValidationRequestDto);
                    FirebaseAnalyticsSender.logEventForComplete(getContext(), mJobDetailDto.mediaCtgryCd,
                            mJobDetailDto.prdctCd, mJobDetailDto.wrkPrjCd, appliedValidationRequestDto);
                }
            }
            // 応募済みフラグを立てる
            PreferenceUtil.setBoolean(getActivity().getApplicationContext(), "applied", true);

            // 応募完了後に応募データのデータベースを操作する
            updateSaveData(isSaveApplyData);
        }
        // 記録を実行する
        String viewJobTrackingKey = getActivity().getIntent().getStringExtra("intent_key_view_job_tracking_key");
        if (StringUtil.isNotBlank(viewJobTrackingKey)) {
            applyCompleteViewModel.sendRecordApplyComplete(viewJobTrackingKey);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#
     * onAnimationRepeat(android.view.animation.Animation)
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /*
     * (非 Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#
     * onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of each stage attaches the next stage's animation to the next image; the client
        // stage ends the chain.
        if (animation.equals(mCustomerMessageAnimation)) {
            mShownMessageImage.setAnimation(mSampleShownAnimation);
        }
        if (animation.equals(mSampleShownAnimation)) {
            mClientMessageImage.setAnimation(mClientMessageAnimation);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see android.view.animation.Animation.AnimationListener#
     * onAnimationStart(android.view.animation.Animation)
     */
    @Override
    public void onAnimationStart(Animation animation) {
        // Visibility switches as each fade begins, so the image never shows at full opacity before
        // its animation.
        if (animation.equals(mSampleShownAnimation)) {
            mShownMessageImage.setVisibility(View.VISIBLE);
        }
        if (animation.equals(mClientMessageAnimation)) {
            mClientMessageImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registers this fragment's tag with the host as soon as the fragment is attached, before
        // any view exists.
        Activity activity = requireActivity();
        if (activity instanceof ApplyActivityHandler) {
            mActivityHandler = (ApplyActivityHandler) activity;
            mActivityHandler.setCurrentFragmentTag(ChatApplyCompleteFragment.TAG);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored whenever ClickUtil.isClickEvent returns false.
        if (ClickUtil.isClickEvent() == false) {
            return;
        }
        switch (view.getId()) {
        case R.id.chat_apply_complete_fragment_to_chat_layout:
            Intent intent = new Intent(getContext(), MainActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the current task, so MainActivity becomes
            // the root and back no longer returns to this apply flow.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("intent_key_from_chat_complete_fragment", true);
            intent.putExtra("intent_key_rqmt_id", mJobDetailDto.rqmtId);
            intent.putExtra("intent_key_chat_transition_source", SubmittedFragment.ChatTransitionSource.CHAT_APPLY_COMPLETE.getFromChat());
            startActivity(intent);
            SiteCatalystUtil.trackEventTapChatButton(getContext(), "WEB応募完了ページ表示", mJobDetailDto.rqmtId);
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_apply_complete_fragment, container, false);
        initView(view);
        // The root view must be focusable and focused for onKey to receive the back key.
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        setHasOptionsMenu(true);

        // RESULT_OK is set up front, so the caller sees success however this activity is finished.
        getActivity().setResult(Activity.RESULT_OK, null);
        // ディープリンク応募のレシーバを登録解除
        ((ApplyActivity)getActivity()).unregisterDeepLinkEntryBroadcast();
        // 初回離脱プッシュ通知を解除する
        FirstExitPushManager.unregist(getContext());
        // Scoped to this fragment; it must exist before onActivityCreated uses it.
        applyCompleteViewModel = new ViewModelProvider(this).get(ApplyCompleteViewModel.class);
        return view;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Back is consumed on both the down and the up event, but the activity finishes only on
        // down, so one press tracks and finishes once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Activity activity = getActivity();
                if (activity != null) {
                    SiteCatalystUtil.trackEventTapBackKey(getContext(), "WEB応募完了ページ表示");
                    activity.finish();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The action bar's up button behaves like the back key: it tracks the tap and finishes.
        case android.R.id.home:
            final Activity activity = getActivity();
            if (activity != null) {
                SiteCatalystUtil.trackEventTapBackKey(getContext(), "WEB応募完了ページ表示");
                activity.finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // サイトカタリストに送信
        SiteCatalystUtil.trackApplyComplete(getActivity(), SiteCatalystUtil.DetailPage.SUBMIT, mJobDetailDto, isSaveApplyData);
        SiteCatalystUtil.trackApplyCompleteToSp(getActivity(), mJobDetailDto, getPurchaseId(), appliedValidationRequestDto);
    }
}
