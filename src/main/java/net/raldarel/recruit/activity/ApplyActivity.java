/*
 * Runs the job application screen. On a fresh start it shows a progress overlay and starts an
 * ApplyJobInfoFetcher for the job in the intent. When the fetch finishes, it either offers to open
 * an external URL or loads the first saved input record in the background, merges profile data
 * into it and runs ApplyValidator. The success, error and system-error callbacks then post a swap
 * of main_content to an ApplyFragment, built from the fetch response, the input DTO and any error
 * list. The input DTO, the error list and the init flag survive recreation, and an activity whose
 * init had finished restores its fetcher instead of fetching again.
 */
package net.raldarel.recruit.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.api.response.ProfileInfoResponseDto;
import net.raldarel.recruit.apply.ApplyFragment;
import net.raldarel.recruit.constant.PurchaseType;
import net.raldarel.recruit.ds.applydata.dao.ApplyDataDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.AppliedValidationResponseDto;
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.fragment.ApplyCompleteFragment;
import net.raldarel.recruit.fragment.chat.ChatApplyCompleteFragment;
import net.raldarel.recruit.fragment.dialog.ApplyInputCloseDialogFragment;
import net.raldarel.recruit.fragment.dialog.ExternalBrowseConfirmDialogFragment;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.fragment.dialog.OneAlertApplyDialogFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.ApplyJobInfoFetcher;
import net.raldarel.recruit.util.ApplyValidator;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.FadeAnimationHelper;
import net.raldarel.recruit.util.StartActivityUtil;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.jetbrains.annotations.NotNull;

public class ApplyActivity extends BaseActivity implements ApplyJobInfoFetcher.OnApplyFetcherFinishListener, ApplyActivityHandler, ApplyValidator.OnApplyValidationListener, DialogInterface.OnDismissListener, NetErrorDialog.DialogListener, ExternalBrowseConfirmDialogFragment.DialogListener{

    private static final String TAG = ApplyActivity.class.getSimpleName();

    /** 保存するフラグ： 初期化完了 */
    private static final String KEY_INIT_FINISHED = "ApplyActivity_key_init_finished";

    /** 保存するフラグ： 即応募か否か */
    private static final String KEY_IS_FAST_APPLY = "ApplyActivity_key_is_fast_apply";

    /** 保存されるキー: AppliedValidationRequestDto */
    private static final String KEY_VALIDATION_REQUEST_DTO = "ApplyActivity_key_validation_request_dto";

    /** 保存されるキー： ErrorInfo のList */
    private static final String KEY_ERROR_INFO_LIST = "ApplyActivity_key_error_info_list";


    /**
     * 入力情報復元 Loader ID
     */
    private static final int LOADER_ID_RESTORE_DATA = 10;

    /**
     * Registered with LocalBroadcastManager at the end of onCreate, and unregistered and set to
     * null in onDestroy.
     */
    private BroadcastReceiver deepLinkEntryReceiver;
    /**
     * Fetch, loader and validator callbacks post their fragment transactions and dialogs through
     * this main-looper handler, so that UI work runs on the main thread after the current callback
     * returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 応募情報取得係
    private ApplyJobInfoFetcher applyJobInfoFetcher;

    // プログレス操作
    private FadeAnimationHelper fadeAnimationHelper;

    /**
     * 初期化完了フラグ
     */
    private boolean hasInitFinished;

    /**
     * LoaderManager
     */
    private LoaderManager loaderManager;

    /**
     * Read from the "profile_info" extra in onCreate. Only the five-argument factory puts it, so
     * with the other factories it is null when handed to setProfileInfo.
     */
    private ProfileInfoResponseDto profileInfoResponseDto;

    /**
     * 入力内容。判定済みデータと、判定をかけていないデータのどちらも入る。
     */
    private AppliedValidationRequestDto validationRequestDto;

    /**
     * 入力チェックで発生したエラーを格納するList
     */
    private List<AppliedValidationResponseDto.ErrorInfo> errorInfoList;

    // エラー時に復元するため退避した電話番号
    private String telArea;
    /**
     * Together with telArea and telSubscriber, copied right after the profile prefill in
     * onLoadFinished and written back into validationRequestDto when validation reports errors.
     */
    private String telLocal;
    private String telSubscriber;

    /**
     * Guards setDefaultTheme so that the action bar is shown only once. Only setTransparentTheme
     * sets it back to false.
     */
    private boolean isDefaultTheme = false;

    /**
     * Set from the fetch response in onApplyFetcherFinish and parsed when the external-browse
     * dialog's OK button is pressed. A non-empty value skips restore, validation and the input
     * form.
     */
    private String externalCustomerUrl;

    /**
     * Listener for the error dialogs raised by onApplyFetcherError. Positive retries the same
     * fetcher and negative closes the activity. Unlike the activity's own doPositiveClick, it
     * checks for a null fetcher first.
     */
    private NetErrorDialog.DialogListener dialogListenerForPrepareError = new NetErrorDialog.DialogListener() {
        @Override
        public void doPositiveClick() {
            // 取得からやり直しトライ
            if (applyJobInfoFetcher != null) {
                applyJobInfoFetcher.kick();
            }
        }

        @Override
        public void doNegativeClick() {
            finish();
        }
    };
    /**
     * Extra key for the show-input flag. Only the three- and four-argument factory methods write
     * it.
     */
    public final static String ARG_KEY_SHOW_INPUT = "ARG_KEY_SHOW_INPUT";

    /**
     * Passed to prepareApplyFragment from the validation callbacks. It is set to false before each
     * validation run started in onLoadFinished.
     */
    private boolean isContactChat = false;

    /**
     * Set only by setChatFailureFlg on "1" and never cleared here. Once it is set, each later
     * makeArgs call marks the fetch response with chat failure flag "1".
     */
    private boolean isFromChatFailureDialog = false;

    /**
     * Activityを開始するためのIntentを生成します。
     *
     * @param context    context
     * @param jobDetail  求人詳細
     * @param showInput  入力表示フラグ
     * @return Intent
     */
    public static Intent getIntentForStartActivity(Context context, JobDetailDto jobDetail, boolean showInput) {
        return getIntentForStartActivity(context, jobDetail, showInput, false);
    }

    /**
     * Activityを開始するためのIntentを生成します。
     *
     * @param context                     context
     * @param jobDetail                   求人詳細
     * @param showInput                   入力表示フラグ
     * @param isHideApplyCompRecommend    応募完了レコメンド非表示フラグ
     * @return Intent
     */
    public static Intent getIntentForStartActivity(Context context, JobDetailDto jobDetail, boolean showInput, boolean isHideApplyCompRecommend) {
        Intent intent = new Intent(context, ApplyActivity.class);
        // "job_detail" is read back by kickInitSequence as the Parcelable job that seeds the
        // fetcher, so all factories must keep this key.
        intent.putExtra("job_detail", jobDetail);
        intent.putExtra(ARG_KEY_SHOW_INPUT, showInput);
        intent.putExtra("intent_key_hide_apply_comp_recommend", isHideApplyCompRecommend);
        return intent;
    }
    /**
     * Activityを開始するためのIntentを生成します。
     *
     * @param context                     context
     * @param jobDetail                   求人詳細
     * @param isHideApplyCompRecommend    応募完了レコメンド非表示フラグ
     * @param viewJobTrackingKey          トラッキングキー
     * @param profileInfoResponseDto      プロファイル情報
     * @return Intent
     */
    public static Intent getIntentForStartActivity(
            Context context,
            JobDetailDto jobDetail,
            boolean isHideApplyCompRecommend,
            String  viewJobTrackingKey,
            ProfileInfoResponseDto profileInfoResponseDto) {
        // Unlike the other overloads, this one omits the show-input flag and adds the tracking key
        // and the "profile_info" extra that onCreate reads.
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra("job_detail", jobDetail);
        intent.putExtra("intent_key_hide_apply_comp_recommend", isHideApplyCompRecommend);
        intent.putExtra("intent_key_view_job_tracking_key", viewJobTrackingKey);
        intent.putExtra("profile_info", profileInfoResponseDto);

        return intent;
    }

    /**
     * 初期化シーケンスを開始します。
     */
    private void kickInitSequence() {
        // getExtras() is used without a null check, so the intent must carry extras, as every
        // factory method here builds it.
        JobDetailDto jobDetailDto = getIntent().getExtras().getParcelable("job_detail");
        // ApplyFetcherを生成
        applyJobInfoFetcher = new ApplyJobInfoFetcher(this, this, jobDetailDto);
        showProgress();
        // ApplyFetcher開始
        applyJobInfoFetcher.kick();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 復帰時にfetcherからの進捗通信が途切れていたりしたら再開する
        // isDuringSequence == true なら継続中なので監視を継続しておく。
        // そうでなければ、終了後だけの復帰なのでこのタイミングで以降へ。
        if (null != applyJobInfoFetcher && !applyJobInfoFetcher.isDuringSequence() && applyJobInfoFetcher.getResponse() == null) {
            applyJobInfoFetcher.kick();
        }
    }

    /**
     * onPause
     * ローダーを解除します。
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The fetcher and the restore loader are both torn down on every pause. Only the fetch is
        // retried in onResume, and only when it has no response.
        if (applyJobInfoFetcher != null) {
            applyJobInfoFetcher.onPause();
            applyJobInfoFetcher.destroyLoader();
        }
        // 入力情報復元Loaderも消す
        loaderManager.destroyLoader(LOADER_ID_RESTORE_DATA);
    }

    /**
     * ApplyFragmentの引数を生成して返します。
     * @return 引数
     */
    private Bundle makeArgs() {
        // Becomes -1 when the intent has no "from_cd" extra. None of the factory methods here put
        // one.
        int fromCd = getIntent().getExtras().getInt("from_cd", -1);
        // Callers reach this after the fetch has completed, so a response is expected to be held;
        // a null response would fail at the chat-failure step or inside the fragment.
        ApplyJobInfoResponseDto info = applyJobInfoFetcher.getResponse();

        // CHATにて失敗してきた場合に値をセットします。
        if (isFromChatFailureDialog) {
            info.setChatFailureFlg("1");
        }

        Bundle args = new Bundle();

        // 求人詳細
        args.putParcelable("job_detail", applyJobInfoFetcher.getJobDetailDto());
        // 必要項目を含む情報
        args.putParcelable("intent_key_apply_job_info_response", info);
        // 最終判定リクエスト
        args.putParcelable("intent_key_validation_request", validationRequestDto);
        // エラーInfoリスト
        if (CollectionUtils.isEmpty(errorInfoList)) {
            args.putParcelableArrayList("intent_key_validation_error_info_list", null);
        } else {
            args.putParcelableArrayList("intent_key_validation_error_info_list", new ArrayList<>(errorInfoList));
        }
        // 遷移元コード
        args.putInt("from_cd", fromCd);

        return args;
    }

    /**
     * 最終判定でエラーが起きた場合にエラー情報を保持した上で画面遷移する
     * @param errorInfoList エラーの情報一覧
     */
    private void onValidationErrorOccurred(List<AppliedValidationResponseDto.ErrorInfo> errorInfoList) {
        // Keeps the errors for makeArgs and for saved state. It then puts the three phone fields
        // back to the values copied before validation, so the rebuilt form shows them as they were
        // prefilled.
        this.errorInfoList = errorInfoList;
        // 退避しておいた電話番号を復元する
        validationRequestDto.tel_area =telArea;
        validationRequestDto.tel_local = telLocal;
        validationRequestDto.tel_subscriber = telSubscriber;

        handler.post(new Runnable() {
            @Override
            public void run() {
                prepareApplyFragment(false,isContactChat);
            }
        });

        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration at the end of onCreate. The method nulls the field,
        // so repeated calls do nothing.
        unregisterDeepLinkEntryBroadcast();
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this flag to choose between restoring the fetcher and starting a new
        // fetch. The DTO and the error list are written only when non-null, and read back as null
        // otherwise.
        outState.putBoolean(KEY_INIT_FINISHED, hasInitFinished);
        if(null != applyJobInfoFetcher) {
            applyJobInfoFetcher.onSavedInstanceState(outState);
        }

        if (validationRequestDto != null) {
            outState.putParcelable(KEY_VALIDATION_REQUEST_DTO, validationRequestDto);
        }
        if (errorInfoList != null) {
            outState.putParcelableArrayList(KEY_ERROR_INFO_LIST, new ArrayList<>(errorInfoList));
        }
    }

    /**
     * ベースデータのプログレス表示準備
     */
    private void prepareProgress() {
        // The helper fades this loading layout in and out. showProgress and hideProgress need it
        // to exist, so onCreate calls this before any fetch can start.
        View v = findViewById(R.id.apply_activity_loading_linearlayout);
        fadeAnimationHelper = new FadeAnimationHelper(v, null);
    }

    /**
     * ActionBarを隠します。
     */
    private void setTransparentTheme() {
        // Clears isDefaultTheme so that a later setDefaultTheme call shows the action bar again.
        isDefaultTheme = false;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }


    public void onBackPressed() {

        if (!ClickUtil.isClickEvent()) {
            // 連打対策中は無視
            return;
        }

        boolean consumed = false;

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        if (fragmentManager != null) {
            // まずFragmentをみる
            Fragment fragment = fragmentManager.findFragmentByTag("ApplyFragment");
            if (fragment instanceof BackPressedListener) {
                BackPressedListener listener = (BackPressedListener) fragment;
                consumed = listener.onBackPressed();
            }
        }

        if (!consumed) {
            // 誰も消費しなかった場合は自身のギミックで離脱
            finish();
        }
    }

    /**
     * 保存済み入力情報を復元するローダーを開始します。
     *
     */
    private void restoreDataIfNeeded(final ApplyJobInfoResponseDto responseDto) {

        // The category code is captured once, so the background load and the posted runnable use
        // the same value. Only "03" triggers the super-simple clearing.
        final String appShtCtgryCd = responseDto.getAppShtCtgryCd();
        // initLoader with a fixed ID reuses a live loader with that ID, and forceLoad starts
        // loading even when a result is cached. onPause destroys the loader, so a pause during
        // loading drops this restore.
        loaderManager.initLoader(LOADER_ID_RESTORE_DATA, null, new LoaderManager.LoaderCallbacks<AppliedValidationRequestDto>() {
            @NotNull
            @Override
            public Loader<AppliedValidationRequestDto> onCreateLoader(int id, Bundle args) {
                return new AsyncTaskLoader<AppliedValidationRequestDto>(ApplyActivity.this) {
                    @Override
                    public AppliedValidationRequestDto loadInBackground() {
                        // データ復元のタイミングで、求人種別的に反映できない入力値をクリアする
                        ArrayList<AppliedValidationRequestDto> all = new ApplyDataDao(ApplyActivity.this).findAll();
                        // No saved records yields null, and the posted runnable in onLoadFinished
                        // then creates a new, empty DTO.
                        if (all == null || all.isEmpty()) {
                            // 退避がないので新規で作ります
                            return null;
                        }

                        // 先頭の1件を使う
                        AppliedValidationRequestDto validationRequestDto = all.get(0);
                        // For example, code "03" drops the saved fields that the super-simple form
                        // cannot use, while any other code returns the record as stored.
                        if (TextUtils.equals(appShtCtgryCd, "03")) {
                            // 超シンプルの場合
                            validationRequestDto.clearDataForSuperSimple();
                        }
                        return validationRequestDto;
                    }
                };
            }

            @Override
            public void onLoadFinished(@NotNull Loader<AppliedValidationRequestDto> loader, final AppliedValidationRequestDto data) {
                // Runs on the main thread. The result goes into the field first, so the posted
                // runnable and later makeArgs calls read the same object.
                ApplyActivity.this.validationRequestDto = data;
                // ApplyFragmentを生成しにいく
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (validationRequestDto == null) {
                            // 新規！
                            validationRequestDto = new AppliedValidationRequestDto();
                        }

                        // プレフィル対象外の項目をクリアしておきます。
                        validationRequestDto.clearNotApplicableToPrefillItems();

                        // Order matters: clear non-prefill items, set the job ID, apply the
                        // profile, copy the phone fields, then validate. The copied phone values
                        // therefore include any number supplied by the profile.
                        JobDetailDto jobDetailDto = applyJobInfoFetcher.getJobDetailDto();
                        // 求人IDがあればセットする
                        if (!TextUtils.isEmpty(jobDetailDto.rqmtId)) {
                            // A blank rqmtId leaves whatever joid1 the saved record already held.
                            validationRequestDto.joid1 = jobDetailDto.rqmtId;
                        }

                        // プロファイル情報を反映する
                        validationRequestDto.setProfileInfo(profileInfoResponseDto, appShtCtgryCd);

                        // エラー時に復元するため電話番号を退避しておく
                        telArea = ApplyActivity.this.validationRequestDto.tel_area;
                        telLocal = ApplyActivity.this.validationRequestDto.tel_local;
                        telSubscriber = ApplyActivity.this.validationRequestDto.tel_subscriber;

                        isContactChat = false;
                        // 入力値の検証を行う
                        ApplyValidator validator = new ApplyValidator(ApplyActivity.this,ApplyActivity.this,validationRequestDto);
                        // The purchase type comes from the job's media category, product and work
                        // project codes. The result returns through onValidationSuccess,
                        // onValidationError or onSystemError.
                        PurchaseType purchaseType = PurchaseType.getByCd(jobDetailDto.mediaCtgryCd, jobDetailDto.prdctCd, jobDetailDto.wrkPrjCd);
                        validator.validation(purchaseType);
                    }
                });
            }

            @Override
            public void onLoaderReset(@NotNull Loader<AppliedValidationRequestDto> loader) {
                // do nothing.
            }
        }).forceLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity.setContentView installs a layout toolbar as the action bar, so the bar is
        // hidden after that call.
        setContentView(R.layout.apply_activity);
        // ActionBarは隠します。
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // プログレス準備
        prepareProgress();
        // プロファイルデータ保存（あれば）
        profileInfoResponseDto = getIntent().getParcelableExtra("profile_info");

        // Must be set before kickInitSequence, because the fetch-finish path starts the restore
        // loader with it and onPause destroys loaders through it.
        loaderManager = LoaderManager.getInstance(this);

        // レストア判定
        if (savedInstanceState == null) {
            // 詳細画面からの開始時
            kickInitSequence();
        } else {
            // 画面回転時など
            validationRequestDto = savedInstanceState.getParcelable(KEY_VALIDATION_REQUEST_DTO);
            // Each may come back null when it was not saved.
            errorInfoList = savedInstanceState.getParcelableArrayList(KEY_ERROR_INFO_LIST);

            // まず初期化されていたか
            hasInitFinished = savedInstanceState.getBoolean(KEY_INIT_FINISHED, false);

            // Init counts as finished once prepareApplyFragment or showOneAlertApplyDialog has
            // run. The fetcher is then rebuilt with a null job and restores its state from the
            // bundle, and the ApplyFragment comes back through the FragmentManager's own restore.
            if (hasInitFinished) {
                // 初期化済みのとき
                // ApplyFetcherの再生成
                applyJobInfoFetcher = new ApplyJobInfoFetcher(this,  this, null);
                // 状態復帰
                applyJobInfoFetcher.onRestoreSavedInstanceState(savedInstanceState);
            } else {
                // 初期シーケンス未完了
                kickInitSequence();
            }
        }
        // ディープリンク受信用レシーバー登録
        deepLinkEntryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // do nothing.
            }
        };
        IntentFilter f = new IntentFilter();
        // The action is the package name followed by ".DEEPLINK", so only local broadcasts with
        // that exact action reach this receiver.
        f.addAction(getPackageName() + ".DEEPLINK");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(deepLinkEntryReceiver, f);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the fragment under ApplyCompleteFragment.TAG is looked up. A
            // ChatApplyCompleteFragment passes the second check only if it was added under that
            // same tag.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ApplyCompleteFragment.TAG);
            // 応募完了の場合、アップボタン無効化
            if ((fragment instanceof ApplyCompleteFragment && fragment.isVisible()) ||
                (fragment instanceof ChatApplyCompleteFragment && fragment.isVisible())){
                return false;
            }
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkError() {
        // The activity itself is the listener, so retry goes to doPositiveClick, which starts the
        // fetch again, and cancel finishes the activity.
        handler.post(() -> {
            NetErrorDialog.newInstance(this, this).show(getSupportFragmentManager(), "NetErrorDialog");
        })  ;

        hideProgress();
    }

    @Override
    public void onApplyFetcherFinish(ApplyJobInfoResponseDto responseDto) {
        // externalCustomerUrlがある場合はダイアログを表示。
        externalCustomerUrl = responseDto.getExternalCustomerUrl();

        // A non-empty URL ends the in-app flow: the confirm dialog either opens the URL or
        // finishes the activity, and no saved input is restored.
        if (!TextUtils.isEmpty(externalCustomerUrl)) {
            hideProgress();
            handler.post(() -> {
                // ダイアログを表示。
                new ExternalBrowseConfirmDialogFragment().show(getSupportFragmentManager(), "externalBrowseConfirmDialogFragment");
            });
        } else {
            // 保存済み入力情報を復元する。
            restoreDataIfNeeded(responseDto);
        }
    }

    @Override
    public void onApplyFetcherError(int errorCode) {
        // Code 1 shows the generic retry dialog. Code 2 hides the progress and looks up a message
        // for the first error code in the held response, falling back to the generic dialog. Any
        // other code does nothing.
        switch (errorCode) {
            case 1: {
                NetErrorDialog.newInstance(dialogListenerForPrepareError, this)
                        .show(getSupportFragmentManager(), "NetErrorDialog");
                break;
            }
            case 2: {
                hideProgress();
                // メインスレッドでダイアログを表示
                handler.post(() -> {
                    String message = null;
                    ApplyJobInfoResponseDto response = applyJobInfoFetcher.getResponse();
                    if (response != null && response.getErrorInfo() != null && !response.getErrorInfo().isEmpty()) {
                        // Only the first ErrorInfo's code is used for the message.
                        message = RaldaRelAppliedService.getValidationErrorMessageByErrorCode(getResources(),null,response.getErrorInfo().get(0).code);
                    }

                    if(!TextUtils.isEmpty(message)) {
                        // メッセージがある場合。
                        NetErrorDialog.newInstance(
                                dialogListenerForPrepareError,
                                ApplyActivity.this,
                                getResources().getString(R.string.label_apply_fragment_error_title),
                                message,
                                false,
                                true
                        ).show(getSupportFragmentManager(), "NetErrorDialog");
                    } else {
                        // メッセージがない場合。
                        NetErrorDialog.newInstance(dialogListenerForPrepareError, ApplyActivity.this)
                                .show(getSupportFragmentManager(), "NetErrorDialog");
                    }

                });
                break;
            }
        }
    }

    /**
     * NetErrorDialog listener used by onNetworkError. It does not check for null, relying on
     * onCreate creating the fetcher on both the fresh path and the restore path.
     */
    public void doPositiveClick() {
        applyJobInfoFetcher.kick();
    }

    public void doNegativeClick() {
        this.finish();
    }

    /**
     * Clearing the list makes makeArgs pass null for the errors, so the form opens without
     * validation errors from an earlier run.
     */
    @Override
    public void onValidationSuccess() {
        // 成功したらエラーログはいらないので消す
        errorInfoList = null;

        // 入力画面へ
        handler.post(() -> prepareApplyFragment(false, isContactChat));

        hideProgress();
    }

    @Override
    public void onValidationError(List<AppliedValidationResponseDto.ErrorInfo> errorInfoList) {
        // エラー画面へ
        onValidationErrorOccurred(errorInfoList);

        hideProgress();
    }

    @Override
    public void onSystemError(List<AppliedValidationResponseDto.ErrorInfo> errorInfoList) {
        // System errors take the same path as validation errors: they are kept and shown in a
        // rebuilt form.
        onValidationError(errorInfoList);
    }

    @Override
    public void setDefaultTheme() {
        // Repeated calls return early until setTransparentTheme clears the flag.
        if (isDefaultTheme) {
            return;
        }

        isDefaultTheme = true;

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    @Override
    public void setCurrentFragmentTag(String tag) {

    }

    @Override
    public void prepareApplyFragment(boolean fromSimple, boolean isContactChat) {
        // 順当にapply画面へ
        ApplyFragment fragment = ApplyFragment.getInstance(makeArgs(), fromSimple, isContactChat);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_content, fragment, "ApplyFragment");
        fragmentTransaction.commit();

        // With this flag saved as true, a recreated activity restores the fetcher instead of
        // fetching again.
        hasInitFinished = true;
    }

    /**
     * Dismisses any open ApplyInputCloseDialogFragment and any earlier alert under the same tag,
     * so the new alert replaces them. dismissAllowingStateLoss does not fail if state was already
     * saved. The lock is the activity instance.
     */
    @Override
    public synchronized void showOneAlertApplyDialog(Fragment toFragment, int msgCd, Bundle confirmArgs, boolean nullCheck,
                                        boolean inputCheck, boolean integratedAddressCheck, boolean externalInputAnswerCheck) {
        ApplyInputCloseDialogFragment aicDialog = (ApplyInputCloseDialogFragment)
                getSupportFragmentManager().findFragmentByTag(ApplyInputCloseDialogFragment.TAG);
        if (null != aicDialog) {
            aicDialog.dismissAllowingStateLoss();
        }
        DialogFragment fragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag(OneAlertApplyDialogFragment.TAG);
        if (null != fragment) {
            fragment.dismissAllowingStateLoss();
        }

        fragment = OneAlertApplyDialogFragment.getInstance(toFragment, msgCd, confirmArgs, nullCheck, inputCheck, integratedAddressCheck, externalInputAnswerCheck);
        fragment.show(getSupportFragmentManager(), OneAlertApplyDialogFragment.TAG);

        hasInitFinished = true;
    }

    @Override
    public void setChatFailureFlg(String chatFailureFlg) {
        // Any value other than "1", including null, leaves the flag as it was. Nothing here sets
        // it back to false.
        if (TextUtils.equals(chatFailureFlg, "1")) {
            isFromChatFailureDialog = true;
        }
    }

    @Override
    public void okClickExternalConfirmDialog() {
        // If no installed app can handle the URI, nothing happens and the activity stays open.
        Uri uri = Uri.parse(externalCustomerUrl);
        // 利用可能性チェック
        if (StartActivityUtil.isExistReceiveApplications(this.getApplicationContext(), uri)) {
            Intent intentExt = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intentExt);
            finish();
        }
    }

    @Override
    public void cancelClickExternalConfirmDialog() {
        this.finish();
    }

    /**
     * Both progress methods need the helper that prepareProgress creates in onCreate.
     */
    @Override
    public void showProgress() {
        fadeAnimationHelper.showView();
    }

    @Override
    public void hideProgress() {
        fadeAnimationHelper.hideView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // do nothing.
    }

    public void unregisterDeepLinkEntryBroadcast() {
        if (deepLinkEntryReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(deepLinkEntryReceiver);
        }
        deepLinkEntryReceiver = null;
    }
}
