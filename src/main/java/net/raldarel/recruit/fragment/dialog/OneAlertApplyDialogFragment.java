/*
 * Shows a full-screen dialog that lets the user confirm their entered application data for one job
 * and then sends the application. onAttach reads the job detail, the apply job info, the
 * validation request and four flags from the arguments. onCreateDialog builds the view from them
 * through initView, hiding rows the job does not use or that are empty. Pressing apply disables
 * the button, shows a loading animation and runs the request through a LoaderManager loader. The
 * response picks an error or update dialog, or on success clears the back stack, records the
 * application locally and shows a completion screen; dialog callbacks come back here.
 */
package net.raldarel.recruit.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.activity.ApplyActivityHandler;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.apply.ApplyFormContactTwoConditions;
import net.raldarel.recruit.ds.appdata.dao.DoubleTakeRecommendDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;
import net.raldarel.recruit.dto.ApplyRequestDto;
import net.raldarel.recruit.dto.ApplyResponseDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.ApplyCompleteFragment;
import net.raldarel.recruit.fragment.chat.ChatApplyCompleteFragment;
import net.raldarel.recruit.task.callback.RaldaRelAppliedAsyncCallback;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.FadeAnimationHelper;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SecureUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.StringUtil;
import net.raldarel.recruit.util.TwnNotificationUtil;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.jetbrains.annotations.NotNull;

/**
 * 応募モーダルの表示処理を定義するクラス<br/>
 */
public class OneAlertApplyDialogFragment extends DialogFragment implements View.OnClickListener,
        NetErrorDialog.DialogListener,DialogInterface.OnDismissListener,
        CompoundButton.OnCheckedChangeListener,
        UpdateDialogForWebApply.DialogListener,ChatGenericDialogFragment.ChatGenericDialogListener,
        ChatFailureDialogForOneAlert.DialogListener{

    /**
     * Used both as the fragment tag handed to the activity handler in onActivityCreated and as the
     * first argument to ChatGenericDialogFragment.getInstance.
     */
    public static final String TAG = OneAlertApplyDialogFragment.class.getSimpleName();
    /** 引数Key：編集ボタンを表示するかどうか */
    public static final String ARG_KEY_SHOW_EDIT_BUTTON = "arg_key_show_edit_button";
    /** 応募受付フラグ：On */
    private static final String CODE_APP_DENINAL_FLG_ON = "1";

    /** ローダーID */
    private static final int LOADER_ID = 4;
    /** 引数Key：クイック応募かどうか */
    private static final String ARG_KEY_IS_FAST_APPLY = "key_is_fast_apply";
    /** 引数Key：入力画面から戻ってきたかどうか */
    private static final String ARG_KEY_IS_BACK_INPUT = "key_is_back_input";
    /** 引数Key：お問合せでチャット応募かどうか **/
    private static final String ARG_KEY_IS_CONTACT_CHAT = "key_is_contact_chat";

    //応募受付フラグ 0:Off 1:On
    /** 応募受付フラグ：Off*/
    private static final String CODE_APP_DENINAL_FLG_OFF = "0";

    /** 応募ボタン */
    private View mApplyButton;

    /**ProgressBar表示用*/
    private FadeAnimationHelper mFadeAnimationHelper;

    /**
     * These three are read from the arguments in onAttach, before onCreateDialog runs initView, so
     * initView and apply can use them. apply writes mail_addr_req_flg into mValidationDto, and the
     * same object is then passed to the completion fragments.
     */
    private JobDetailDto mJobDetailDto;
    private ApplyJobInfoResponseDto mApplyJobInfoResponseDto;
    private AppliedValidationRequestDto mValidationDto;

    /** クイック応募かどうか */
    private boolean mIsFastApply;
    /** 応募データを保存するかどうか */
    private boolean mIsSaveApplyData;

    /** 入力画面から戻ってきたかどうか */
    private boolean mIsBackInput;

    /** 編集ボタンを表示するかどうか */
    private boolean mIsShowEditButton;

    /** お問合せでチャット応募かどうか **/
    private boolean mIsContactChat;

    //Activity操作クラス
    private ApplyActivityHandler mActivityHandler;

    /**
     * インスタンス取得
     */
    public static OneAlertApplyDialogFragment getInstance(Fragment target, int requestCode,
                                                          Bundle bundle, boolean isShowEditButton, boolean isFastApply, boolean isBackInput,boolean isContactChat) {
        // The flags are written into the caller's own Bundle, which becomes this fragment's
        // arguments, so that Bundle now carries these keys. The Parcelable keys read in onAttach
        // ("job_detail" and the others) must already be in it.
        OneAlertApplyDialogFragment instance = new OneAlertApplyDialogFragment();
        bundle.putBoolean(ARG_KEY_SHOW_EDIT_BUTTON, isShowEditButton);
        bundle.putBoolean(ARG_KEY_IS_FAST_APPLY, isFastApply);
        bundle.putBoolean(ARG_KEY_IS_BACK_INPUT, isBackInput);
        bundle.putBoolean(ARG_KEY_IS_CONTACT_CHAT, isContactChat);
        instance.setArguments(bundle);

        // Passing null with -1 leaves the dialog with no target. onDismiss and
        // okClickChatFailureDialog later branch on whether getTargetFragment() is null.
        if(target != null){
            instance.setTargetFragment(target, requestCode);
        }else{
            instance.setTargetFragment(null, -1);
        }
        return instance;
    }

    /**
     * Re-enables the apply button, reports a cancel to the target fragment when no completion
     * screen is showing, and strips two flags from the arguments.
     */
    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        //ボタンを有効にする
        mApplyButton.setEnabled(true);
        // A successful apply replaces main content with a fragment tagged
        // ApplyCompleteFragment.TAG, and both the normal and the chat completion screens use that
        // tag. So RESULT_CANCELED is sent only when the dialog closes without that screen visible.
        // getParentFragmentManager throws IllegalStateException when the fragment is no longer
        // attached to a manager, and that case is only logged.
        if(getTargetFragment() != null ){
            try {
                FragmentManager fm = getParentFragmentManager();
                Fragment fragment = fm.findFragmentByTag(ApplyCompleteFragment.TAG);
                if(fragment == null || !fragment.isVisible()){
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                }
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
        }
        // This is the same Bundle the caller passed to getInstance. Any later reader of it,
        // including onAttach on a recreated instance, gets the false defaults for show-edit and
        // fast-apply. The back-input and contact-chat keys are left in place.
        Bundle arg = getArguments();
        arg.remove(ARG_KEY_SHOW_EDIT_BUTTON);
        arg.remove(ARG_KEY_IS_FAST_APPLY);
    }

    /**
     * Runs on every resume, not only the first.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Closes any NetErrorDialog left under that tag and turns the apply button back on. If
            // an error dialog was skipped because the fragment was paused, this is what makes the
            // button usable again.
            NetErrorDialog.closeIfAdded(getParentFragmentManager(), "NetErrorDialog");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }

        setEnableViews(true);

        // Same three conditions that onActivityCreated uses for the AppsFlyer event. Because it
        // sits in onResume, the Firebase event is logged again on each resume that meets them.
        if(mIsFastApply && mIsShowEditButton && !mIsBackInput){
            FirebaseAnalyticsSender.logEvent(getContext(), AfLog.EVENT_NAME_ONE_ALERT);
        }
    }

    @Override
    public void onClick(View v) {
        // The apply button's enabled state works as a busy flag for all three buttons. While a
        // request is running after setEnableViews(false), edit and info taps are ignored too.
        if(!mApplyButton.isEnabled()) {
            return;
        }
        switch( v.getId() ){
            case R.id.one_alert_apply_dialog_fragment_apply_button:
                // Disabling before apply() means a second tap before the response arrives cannot
                // start another request. doNegativeClick and onResume are what enable it again.
                setEnableViews(false);
                apply();
                break;
            // 編集ボタン押下時は、一つ前のモーダルに戻る
            case R.id.one_alert_apply_dialog_fragment_edit_button:
                SiteCatalystUtil.trackEventOneAlertDialogEditButton(getActivity(), mJobDetailDto.rqmtId, mJobDetailDto.mediaCtgryCd);
                //応募画面に戻る
                mActivityHandler.prepareApplyFragment(mIsFastApply, mIsContactChat);
                dismiss();
                break;
            // インフォボタン押下時は、応募画面をのせる
            case R.id.one_alert_apply_dialog_fragment_info_linearlayout:
                //応募画面に戻る
                mActivityHandler.prepareApplyFragment(mIsFastApply, mIsContactChat);
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The checkbox state ends up in mIsSaveApplyData, which apply passes to whichever completion
     * fragment is shown.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mIsSaveApplyData = isChecked;
    }

    /**
     * Builds a transparent, full-screen, non-cancel-on-outside dialog and fills it from the fields
     * set in onAttach, which runs earlier in the fragment lifecycle.
     */
    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        TwnNotificationUtil.check(getActivity());

        AppCompatDialog dialog = new AppCompatDialog(getActivity());
        // ステータスバーを非表示
        Window window = dialog.getWindow();
        // FLAG_FULLSCREEN hides the status bar. The transparent background removes the default
        // dialog frame so only the layout's own drawing is visible.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.one_alert_apply_dialog_fragment);

        // ダイアログ以外の場所が押されても閉じさせない
        dialog.setCanceledOnTouchOutside(false);

        initView(dialog);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only ACTION_UP of the back key is handled, so one press acts once and the DOWN
                // event falls through with false. onCancel is called explicitly because dismiss()
                // alone does not invoke it, which lets a back press finish the activity when no
                // input screen is underneath.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    onCancel(getDialog());
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        return dialog;
    }

    /**
     * Copies everything the dialog needs out of the arguments. arguments and getArguments() are
     * the same Bundle, and a missing Parcelable key yields null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Bundle arguments = getArguments();
        mJobDetailDto = getArguments().getParcelable("job_detail");
        mApplyJobInfoResponseDto = getArguments().getParcelable("intent_key_apply_job_info_response");

        mValidationDto = arguments.getParcelable("intent_key_validation_request");

        // Each flag defaults to false when its key is absent, for example after onDismiss has
        // removed the show-edit and fast-apply keys.
        mIsFastApply = arguments.getBoolean(ARG_KEY_IS_FAST_APPLY, false);
        mIsBackInput = arguments.getBoolean(ARG_KEY_IS_BACK_INPUT, false);
        mIsShowEditButton = arguments.getBoolean(ARG_KEY_SHOW_EDIT_BUTTON, false);
        mIsContactChat = arguments.getBoolean(ARG_KEY_IS_CONTACT_CHAT, false);
    }

    /**
     * Registers with the activity handler, saves a double-take recommendation in the background,
     * and sends the confirmation-page analytics.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the activity does not implement ApplyActivityHandler, mActivityHandler stays null.
        // Every later mActivityHandler call depends on this cast.
        if (getActivity() instanceof ApplyActivityHandler) {
            mActivityHandler = ((ApplyActivityHandler) getActivity());
            //Fragmentの種類を設定
            mActivityHandler.setCurrentFragmentTag(TAG);
        }

        //ダブルテイクレコメンドDBに保存
        Thread doubletakeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The activity is fetched again inside the thread because the fragment can be
                // detached before the thread runs. In that case nothing is stored.
                FragmentActivity activity = getActivity();
                if(activity != null){
                    DoubleTakeRecommendDao doubleTakeRecommendDao= new DoubleTakeRecommendDao(getActivity());

                    doubleTakeRecommendDao.storeForApplyConfirmation(mJobDetailDto.rqmtId, mJobDetailDto.appAccptEndDt);
                }
            }
        });

        // The thread is started and not joined, so nothing waits for the DAO write to finish.
        doubletakeThread.start();


        // The page type and area name default to the normal confirmation. They switch to the
        // one-alert variants only when both fast apply and show-edit are true. For example, fast
        // apply with the edit button hidden stays CONF with the normal area name.
        SiteCatalystUtil.DetailPage pageType = SiteCatalystUtil.DetailPage.CONF;
        String areaName = "AP_応募確認（通常）";
        if( mIsFastApply && mIsShowEditButton ){
            pageType = SiteCatalystUtil.DetailPage.ONE_ALERT;
            if(!mIsBackInput) {
                AppsFlyerUtil.trackEventOneAlertDialog(getContext());
            }
            areaName = "AP_応募確認（ワンアラート）";
        }

        // Both analytics calls need the job detail, so they are skipped when "job_detail" was
        // missing from the arguments.
        if( mJobDetailDto != null ){
            //Analyticsへ通知
            SiteCatalystUtil.trackApplyConfirmation(getActivity(), pageType, mJobDetailDto, mIsFastApply, mIsContactChat);
            SiteCatalystUtil.trackApplyConfirmationToSp(getActivity(), areaName, mJobDetailDto);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the dialog window to MATCH_PARENT in both directions each time the fragment
        // starts, once the dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // フルスクリーンに設定
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    /**
     * Also reached from the back-key listener in onCreateDialog, not only from system cancels.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        try{
            // When no fragment tagged "ApplyFragment" exists in the parent manager, there is no
            // input screen to fall back to, so the whole activity is finished through the handler.
            if(getParentFragmentManager().findFragmentByTag("ApplyFragment") == null) {
                mActivityHandler.finish();
            }
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * Looks up every view and fills it from mApplyJobInfoResponseDto and mValidationDto. It hides
     * rows the job does not use or that are empty, sets the contact labels and colours, and
     * decides whether the info and edit rows and the chat notice are shown.
     */
    @SuppressLint("LongLogTag")
    private void initView(AppCompatDialog dialog) {
        TextView supplementaryText = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_supplementary_text_view);

        View editButtonView = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_edit_button);
        mApplyButton = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_apply_button);
        View loadingImageView = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_loading_imageview);

        if (editButtonView != null) {
            editButtonView.setOnClickListener(this);
        }
        if (mApplyButton != null) {
            mApplyButton.setOnClickListener(this);
        }

        LinearLayout editInfoButtonView = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_info_linearlayout);
        TextView editInfoTextView = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_info_message_textview);
        // インフォ押下時の Divider
        View divider_view = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_info_divider_view);

        View contactTheApplicantLayout = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_the_applicant_layout);
        TextView tvContactParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_param_textview);
        TextView tvContactInfo = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_info_textview);

        TextView tvNameParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_name_param_textview);
        TextView tvFuriganaParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_furigana_param_textview);
        TextView tvTelParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_tel_param_textview);
        TextView tvMailAddressParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_mailaddress_param_textview);
        TextView tvBirthdayParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_birthday_param_textview);
        TextView tvCurrentJobParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_current_job_param_textview);
        TextView tvGenderParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_gender_param_textview);
        TextView tvWorkPlaceParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_place_param_textview);
        TextView tvFreeReplyParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_free_reply_param_textview);
        TextView tvZipParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_zip_param_textview);
        TextView tvAddressParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_address_param_textview);
        TextView tvSchoolNameParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_name_param_textview);
        TextView tvSchoolFacultyParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_schoolfaculty_param_textview);
        TextView tvSchoolGradeParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_grade_param_textview);
        TextView tvContactTimeParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_time_param_textview);
        TextView tvWorkDurationParam = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_duration_param_textview);
        CheckBox checkBox = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_save_apply_data_checkbox);

        // For app sheet category "03", six rows are hidden here. The setTextOptional calls further
        // down run afterwards and set a row back to VISIBLE whenever its value is non-empty, so
        // the hiding holds only for rows whose value is empty.
        if(TextUtils.equals(mApplyJobInfoResponseDto.getAppShtCtgryCd(), "03")){
            //郵便番号
            View zipTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_zip_tablerow);
            if(zipTableRow != null){
                zipTableRow.setVisibility(View.GONE);
            }
            //学校名
            View schoolNameTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_name_tablerow);
            if(schoolNameTableRow != null){
                schoolNameTableRow.setVisibility(View.GONE);
            }
            //学部・学科名
            View schoolDeptNameTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_schoolfaculty_tablerow);
            if(schoolDeptNameTableRow != null){
                schoolDeptNameTableRow.setVisibility(View.GONE);
            }
            //在籍状況
            View schoolGradeTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_grade_tablerow);
            if(schoolGradeTableRow != null){
                schoolGradeTableRow.setVisibility(View.GONE);
            }
            //連絡時間
            View contactTimeTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_time_tablerow);
            if(contactTimeTableRow != null){
                contactTimeTableRow.setVisibility(View.GONE);
            }
            //就業期間
            View workDurationTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_duration_tablerow);
            if(workDurationTableRow != null){
                workDurationTableRow.setVisibility(View.GONE);
            }
        }

        //自由設問
        String freeQItmInfo = mApplyJobInfoResponseDto.getFreeQItmInfo();
        // A blank free question hides the free-reply row. Otherwise the question text becomes that
        // row's title, and the answer is filled in later by setTextOptional.
        if (StringUtil.isBlank(freeQItmInfo)) {
            View freeReplyTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_free_reply_tablerow);
            if (freeReplyTableRow != null) {
                freeReplyTableRow.setVisibility(View.GONE);
            }
        } else {
            TextView freeReplyTitleText = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_free_reply_title_textview);
            if (freeReplyTitleText != null) {
                freeReplyTitleText.setText(freeQItmInfo);
            }
        }

        // isChatFlg becomes true only when the chat function flag is "1", the chat failure flag is
        // "0" and apply_contact is "1". It only decides whether setSupplementaryText appends the
        // chat-log notice.
        boolean isChatFlg = false;
        boolean isEnableMessage = TextUtils.equals(mApplyJobInfoResponseDto.getChatFuncFlg(), "1");

        // 「採用担当者にすぐ連絡」枠表示制御
        if (contactTheApplicantLayout != null) {
            // Both inputs are negations. waitChatParam is true when the chat function flag is not
            // "1", and isContactMail is true when this is not a contact-chat flow.
            boolean waitChatParam = !isEnableMessage;
            boolean isContactMail = !mIsContactChat;
            boolean isContactHidden = new ApplyFormContactTwoConditions().needHidingContactTheApplicantAtOneAlert(waitChatParam, isContactMail);
            if(isContactHidden){
                contactTheApplicantLayout.setVisibility(View.GONE);
            }else{
                contactTheApplicantLayout.setVisibility(View.VISIBLE);
            }
        }
        // チャット機能のON/OFFに合わせ文言を変更する
        if (isEnableMessage && TextUtils.equals(mApplyJobInfoResponseDto.getChatFailureFlg(), "0")) {
            if (TextUtils.equals(mValidationDto.apply_contact, "1")) {
                setTextRequired(tvContactParam, R.string.one_alert_apply_dialog_info_apply_contact_chat_rounded_square);
                isChatFlg = true;
            } else {
                setTextRequired(tvContactParam, R.string.one_alert_apply_dialog_info_apply_contact_mail_rounded_square);
            }
            // チャットがOnの場合、お問合せ内容を非表示にする
            if (tvContactInfo != null) {
                tvContactInfo.setVisibility(View.GONE);
            }

        } else {
            // チャットがOffの場合、お問合せ項目にメールを入れる
            setTextRequired(tvContactParam, R.string.one_alert_apply_dialog_info_apply_contact_mail_rounded_square);

            // The info line reads "chat down" when chat is enabled but the failure flag is not
            // "0", and "mail" when chat is off. Both texts need both views, so nothing here runs
            // when either view is missing.
            if (tvContactParam != null && tvContactInfo != null) {
                tvContactInfo.setVisibility(View.VISIBLE);

                if (isEnableMessage) {
                    // チャットがOnの場合、お問合せ内容にチャットを追加
                    setTextRequired(tvContactInfo, R.string.one_alert_apply_dialog_info_apply_contact_info_chat_down);
                } else {
                    //チャットがOffの場合コンタクト方法にメールを入れる
                    setTextRequired(tvContactInfo, R.string.one_alert_apply_dialog_info_apply_contact_info_mail);
                }

                //コンタクト方法に関してメッセージ出す
                if(mIsFastApply && mIsContactChat){
                    tvContactParam.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_contact_info_alert));
                    tvContactInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_contact_info_alert));
                }else if(TextUtils.equals(mApplyJobInfoResponseDto.getChatFuncFlg(), "0") && mIsContactChat){
                    tvContactParam.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_contact_info_alert));
                    tvContactInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_contact_info_alert));
                }else{
                    tvContactParam.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_input_param_on));
                    tvContactInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_black));
                }

                // This runs after the colour choice above and overrides it. For example, chat flag
                // "1", failure flag "1" and not contact chat first gets the normal colours, then
                // both views switch to the alert colour here.
                if(TextUtils.equals(mApplyJobInfoResponseDto.getChatFailureFlg(), "1") && isEnableMessage){
                    tvContactParam.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_contact_info_alert));
                    tvContactInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.one_alert_apply_contact_info_alert));
                }

            }
        }

        //名前
        setTextRequired(tvNameParam, mValidationDto.kanji_smi);
        //フリガナ
        setTextRequired(tvFuriganaParam, mValidationDto.hrgn_smi);
        //電話番号
        setTextRequired(tvTelParam, mValidationDto.tel_area + mValidationDto.tel_local + mValidationDto.tel_subscriber);

        //メールアドレス
        ViewGroup mailAddressTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_mailaddress_tablerow);
        TextView mailAddressTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_mailaddress_title_textview);
        // An empty or null mail address hides the row through setTextOptional.
        setTextOptional(mailAddressTableRow, mailAddressTitle, tvMailAddressParam, mValidationDto.mail_addr);

        //生年月日
        setTextRequired(tvBirthdayParam, FormatUtil.getBirthdayFormat(getActivity(),
                mValidationDto.brth_year, mValidationDto.brth_mnth, mValidationDto.brth_dy));
        //現在ついている職種
        LinkedHashMap<String, String> currentJobCode = RaldaRelAppliedService.getCurrentJobCodes();
        // The code is looked up in the current-job table. An unknown code gives null, and
        // setTextRequired then leaves the layout's existing text unchanged.
        setTextRequired(tvCurrentJobParam, currentJobCode.get(mValidationDto.cur_jb_cd));

        //性別
        LinkedHashMap<String, String> sexCodes = RaldaRelAppliedService.getGenderCodes(getActivity());
        ViewGroup genderTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_gender_tablerow);
        TextView genderTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_gender_title_textview);

        String sexCode = mValidationDto.sex_cd;
        // A gender code missing from the table gives null, which setTextOptional treats as empty
        // and so hides the row.
        String sex = sexCodes.get(sexCode);
        setTextOptional(genderTableRow, genderTitle, tvGenderParam, sex);

        // 就業地
        List<ApplyJobInfoResponseDto.AppWrkPlcList> appWrkPlcList = mApplyJobInfoResponseDto.getAppWrkPlcList();
        // The work-place row shows only when the job offers places. A non-blank free-text
        // app_wrk_plc1 takes priority. Otherwise each selected sequence number is matched against
        // the offered list and the texts are joined with the join string, in the order selected.
        // For example, selections ["2","1"] with places 1:"A" and 2:"B" give "B", join, "A".
        if (CollectionUtils.isEmpty(appWrkPlcList)) {
            View workPlaceTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_place_tablerow);
            if (workPlaceTableRow != null) {
                workPlaceTableRow.setVisibility(View.GONE);
            }
        } else {
            StringBuilder workPlacesStr = new StringBuilder();
            if(StringUtil.isNotBlank(mValidationDto.app_wrk_plc1)) {
                workPlacesStr.append(mValidationDto.app_wrk_plc1);
            }else {
                if (mValidationDto.app_wrk_plc_no1 != null && mValidationDto.app_wrk_plc_no1.size() > 0) {
                    for (String key : mValidationDto.app_wrk_plc_no1) {
                        for (ApplyJobInfoResponseDto.AppWrkPlcList inputItem : appWrkPlcList) {
                            if (inputItem.appWrkPlcSeqNo.equals(key)) {
                                // The separator goes in only before the second and later matches,
                                // so a single match has no separator. If the list has two places
                                // with the same sequence number, both texts are added.
                                if (workPlacesStr.length() > 0) {
                                    workPlacesStr.append(this.getResources().getString(R.string.one_alert_apply_dialog_info_join));
                                }
                                workPlacesStr.append(inputItem.appWrkPlcTxt);
                            }
                        }
                    }
                }
            }

            ViewGroup workPlaceTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_place_tablerow);
            TextView workPlaceTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_place_title_textview);
            setTextOptional(workPlaceTableRow, workPlaceTitle, tvWorkPlaceParam, workPlacesStr.toString());
        }

        //自由設問内容
        ViewGroup freeRelyTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_free_reply_tablerow);
        TextView freeRelyTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_free_reply_title_textview);
        // The user's free answer fills the row whose title was set to the question. An empty
        // answer hides the row.
        setTextOptional(freeRelyTableRow, freeRelyTitle, tvFreeReplyParam, mValidationDto.free_rply_txt1);

        StringBuilder sbZip = new StringBuilder();
        // The postcode is shown only when both halves are non-blank, as upper part, hyphen string,
        // lower part. If either half is blank, sbZip stays empty and the call below hides the row
        // with the optional placeholder.
        if(StringUtil.isNotBlank(mValidationDto.zip_no_upper) && StringUtil.isNotBlank(mValidationDto.zip_no_lower)){
            sbZip.append(mValidationDto.zip_no_upper);
            sbZip.append(getResources().getString(R.string.one_alert_apply_dialog_info_hyphen)).append(mValidationDto.zip_no_lower);
            //郵便番号
            setTextRequired(tvZipParam, sbZip.toString());
        }

        ViewGroup zipTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_zip_tablerow);
        TextView zipTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_zip_title_textview);
        setTextOptional(zipTableRow, zipTitle, tvZipParam, sbZip.toString());

        //住所
        LinkedHashMap<String, String> prefectures = RaldaRelAppliedService.getPrefectureCodes(getActivity());
        // The prefecture name is looked up from state_cd and the address text is appended directly
        // after it with no separator. Either part is skipped when its source value is blank.
        StringBuilder sbAddress = new StringBuilder();
        if(StringUtil.isNotBlank(mValidationDto.state_cd)){
            //都道府県
            sbAddress.append(prefectures.get(mValidationDto.state_cd));
        }
        if(StringUtil.isNotBlank(mValidationDto.addr_txt)){
            //住所
            sbAddress.append(mValidationDto.addr_txt);
        }

        ViewGroup addressTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_address_tablerow);
        TextView addressTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_address_title_textview);
        setTextOptional(addressTableRow, addressTitle, tvAddressParam, sbAddress.toString());

        //学校名
        ViewGroup schoolNameTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_name_tablerow);
        TextView schoolNameTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_name_title_textview);
        setTextOptional(schoolNameTableRow, schoolNameTitle, tvSchoolNameParam, mValidationDto.sch_nm);
        //学部・学科名
        ViewGroup schoolFacultyTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_schoolfaculty_tablerow);
        TextView schoolFacultyTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_schoolfaculty_title_textview);
        setTextOptional(schoolFacultyTableRow, schoolFacultyTitle, tvSchoolFacultyParam, mValidationDto.dept_nm);

        //在籍状況
        LinkedHashMap<String, String> educationCodes = RaldaRelAppliedService.getEducationCodes(getActivity());
        ViewGroup educationGradeTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_grade_tablerow);
        TextView educationGradeTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_school_grade_title_textview);

        String educationCode = mValidationDto.edctn_cd;
        // The school status code is mapped through the education table. A missing code hides the
        // row, the same as the gender and work-duration lookups.
        String education = educationCodes.get(educationCode);
        setTextOptional(educationGradeTableRow, educationGradeTitle, tvSchoolGradeParam, education);

        //連絡時間
        ViewGroup contactTimeTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_time_tablerow);
        TextView contactTimeTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_contact_time_title_textview);
        setTextOptional(contactTimeTableRow, contactTimeTitle, tvContactTimeParam, mValidationDto.cntct_time);

        //就業期間
        LinkedHashMap<String, String> wrkPrdCd = RaldaRelAppliedService.getKinmuCodes(getActivity());
        ViewGroup workDurationTableRow = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_duration_tablerow);
        TextView workDurationTitle = dialog.findViewById(R.id.one_alert_apply_dialog_fragment_work_duration_title_textview);

        String wrkPrdCode = mValidationDto.wrk_prd_cd;
        // The work-period code is translated through the table from getKinmuCodes. Contact time
        // above is shown as stored, without a lookup.
        String wrkPrd = wrkPrdCd.get(wrkPrdCode);
        setTextOptional(workDurationTableRow, workDurationTitle, tvWorkDurationParam, wrkPrd);

        //チェックボックス
        if( checkBox != null ){
            //チェックボックス変更イベントを受け取る
            checkBox.setOnCheckedChangeListener(this);
            //常にチェックを入れる(クイック応募)
            checkBox.setChecked(true);
            // setChecked fires the listener only when the state actually changes. If the layout
            // already starts checked, onCheckedChanged is not called, so the flag is also set
            // directly here.
            mIsSaveApplyData = true;
        }

        // ロード表示
        mFadeAnimationHelper = new FadeAnimationHelper(loadingImageView, null);

        // インフォメーション
        StringBuilder sbInfOmationMessage = new StringBuilder();
        // The info text combines a work-place notice when places exist and a free-question notice
        // followed by the question text, with the space string between them when both are present.
        // For example, both present gives workplace, space, free reply, question.
        if(!CollectionUtils.isEmpty(appWrkPlcList)){
            sbInfOmationMessage.append(getResources().getString(R.string.one_alert_apply_dialog_info_work_place));
        }

        if(StringUtil.isNotBlank(freeQItmInfo)){
            if(0 < sbInfOmationMessage.length()){
                sbInfOmationMessage.append(getResources().getString(R.string.one_alert_apply_dialog_info_space));
            }
            sbInfOmationMessage.append(getResources().getString(R.string.one_alert_apply_dialog_info_free_rply));
            sbInfOmationMessage.append(freeQItmInfo);
        }

        // The info row becomes clickable only when there is something to say. Its click goes
        // through onClick back to the input screen, like the edit button.
        if(0 < sbInfOmationMessage.length()){
            if( editInfoButtonView != null ){
                //インフォを表示
                editInfoButtonView.setVisibility(View.VISIBLE);
                editInfoButtonView.setOnClickListener(this);
            }
            //divider表示
            if( divider_view != null ){
                divider_view.setVisibility(View.VISIBLE);
            }
            //インフォの文字を設定する
            if( editInfoTextView != null ){
                editInfoTextView.setText(sbInfOmationMessage.toString());
            }
        }
        // When returning from the input screen, the info row and divider are hidden even if the
        // block above just showed them.
        if(getArguments().getBoolean(ARG_KEY_IS_BACK_INPUT, false)) {
            // 編集画面から戻ってきた場合、編集インフォを非表示にする
            if (editInfoButtonView != null) {
                editInfoButtonView.setVisibility(View.GONE);
                if (divider_view != null) {
                    divider_view.setVisibility(View.GONE);
                }
            }
        }

        // isShowEditButton turns false only when the argument is false and both the edit and info
        // views exist. It only chooses the separator used in the supplementary text.
        boolean isShowEditButton = true;
        // 編集ボタンを表示しない場合は、編集ボタンを非表示にする
        if (!getArguments().getBoolean(ARG_KEY_SHOW_EDIT_BUTTON, false)){
            if( editButtonView != null && editInfoButtonView != null) {
                editButtonView.setVisibility(View.GONE);
                editInfoButtonView.setVisibility(View.GONE);
                if (divider_view != null) {
                    // インフォ押下時の Divider
                    divider_view.setVisibility(View.GONE);
                }
                isShowEditButton = false;
            }
        }

        //補足テキスト
        setSupplementaryText(getActivity(), supplementaryText, isChatFlg, isShowEditButton);
    }

    /**
     * 補足テキスト設定
     **/
    private void setSupplementaryText(Context context, TextView textView, boolean isChatFlg, boolean isShowEditButton) {
        // Builds the terms and privacy text, adding the chat-log notice when isChatFlg is set. The
        // separator is the join string when the edit button shows and a line feed when it does
        // not. Links are added only after all text is appended, so the pattern search covers the
        // whole text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 利用規約・プライバシーポリシーのテキスト
        builder.append(context.getString(R.string.one_alert_apply_dialog_terms_and_privacy_policy_text));
        // チャットの場合のみ出力
        if (isChatFlg) {
            if(isShowEditButton){
                builder.append(context.getString(R.string.one_alert_apply_dialog_info_join));
            }else{
                builder.append(context.getString(R.string.one_alert_apply_dialog_line_feed));
            }
            builder.append(context.getString(R.string.one_alert_apply_dialog_express_get_chat_log_text));
        }

        // 「利用規約」のリンクを設定
        setLinkedText(context, builder, R.string.label_apply_confirmation_fragment_agreement,
                UrlConstants.OtherUrlLink.URL_TERMS_OF_SERVICE);

        // 「プライバシーポリシー」のリンクを設定
        setLinkedText(context, builder, R.string.label_apply_confirmation_fragment_privacy,
                UrlConstants.OtherUrlLink.URL_PRIVACY_POLICY);

        // テキストの設定
        textView.setText(builder);
        // リンクの選択処理を解除
        textView.setHighlightColor(Color.TRANSPARENT);
        // リンクを押下可能にする
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * リンク設定
     *
     * @param context Context
     * @param builder SpannableStringBuilder
     * @param regex   リンクの条件
     * @param url     リンクのURL
     */
    private void setLinkedText(
            final Context context, SpannableStringBuilder builder, int regex, final UrlConstants.OtherUrlLink url) {

        // The label resource is compiled as a regular expression, so any pattern characters in it
        // are read as pattern syntax. Only the first match gets the span. Without a match, start
        // and end stay 0 and the span is zero-length, so nothing becomes clickable.
        int start = 0;
        int end = 0;
        String regexText = getResources().getString(regex);
        Pattern pattern = Pattern.compile(regexText);
        Matcher matcher = pattern.matcher(builder);
        if (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
        }
        // The URL is resolved from the enum when the link is tapped, not when the span is set. It
        // opens through ACTION_VIEW with the fragment's startActivity.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                // 各リンクが押下された時の処理
                Uri uri = Uri.parse(url.getStringUrl(context));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                // リンクテキストのアンダーラインを非表示
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * TextView設定(任意項目)<br/>
     * 値が空の場合は行を非表示にする
     */
    private void setTextOptional(ViewGroup tr, TextView title, TextView tv, String text) {
        // Nothing happens when the title or value view is missing. A non-empty value makes the row
        // VISIBLE, which can undo earlier hiding. An empty value hides the row, greys the title
        // and value, and sets the optional placeholder. The grey is not reset when a value later
        // appears.
        if ((title != null) && (tv != null)) {
            if (!TextUtils.isEmpty(text)) {
                tr.setVisibility(View.VISIBLE);
                tv.setText(text);
            } else {
                tr.setVisibility(View.GONE);
                title.setTextColor(ContextCompat.getColor(getContext(), R.color.one_alert_apply_input_param_off));
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.one_alert_apply_input_param_off));
                tv.setText(getString(R.string.one_alert_apply_dialog_info_optional));
            }
        }
    }

    /**
     * TextView設定
     */
    private void setTextRequired(TextView textView, int text) {
        // Resolves the string resource first and then applies the same rule as the String
        // overload: a null view or empty text leaves the current text as it is.
        String strText = getString(text);
        if ((textView != null) && (!TextUtils.isEmpty(strText))) {
            textView.setText(strText);
        }
    }

    /**
     * TextView設定
     */
    private void setTextRequired(TextView textView, String text) {
        // Null or empty text is ignored rather than cleared, so the view keeps whatever text the
        // layout or an earlier call gave it.
        if ((textView != null) && (!TextUtils.isEmpty(text))) {
            textView.setText(text);
        }
    }

    /**
     * 応募処理
     */
    private void apply() {
        // Both early returns happen before showProgress, so no loading animation starts. The apply
        // button, disabled by onClick, stays disabled until onResume or doNegativeClick.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        if ((mJobDetailDto == null)) {
            return;
        }

        // 不正な端末のチェック
        if (SecureUtil.isIllegalDevice(activity.getApplicationContext())) {
            //強制的に停止させる
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // 応募API実行
        showProgress();

        // mail_addr_req_flg is "1" only for media category "02" and "0" for every other value,
        // including null. It is written into mValidationDto before the request is built from it.
        if(TextUtils.equals(mJobDetailDto.mediaCtgryCd, "02")){
            mValidationDto.mail_addr_req_flg = "1";
        }else{
            mValidationDto.mail_addr_req_flg = "0";
        }
        //お問合せ手段がチャットの場合は、1を設定
        String chatFlg;
        // chatFlg mirrors apply_contact: "1" only when apply_contact is "1".
        if(TextUtils.equals(mValidationDto.apply_contact, "1")){
            chatFlg = "1";
        }else{
            //それ以外の場合は0を設定
            chatFlg = "0";
        }

        // The request DTO is turned into a parameter list. The service then produces the URL and
        // the encoded parameters that the callback sends.
        ApplyRequestDto applyRequestDto = new ApplyRequestDto(mValidationDto, mJobDetailDto, activity.getApplicationContext(), chatFlg);
        final List params = applyRequestDto.toParam();
        final String applyUrl = RaldaRelAppliedService.getApplyUrl(activity);
        final String applyParams = RaldaRelAppliedService.getApplyParams(params);
        RaldaRelAppliedAsyncCallback<ApplyResponseDto> applyCallback = new RaldaRelAppliedAsyncCallback<ApplyResponseDto>(activity,
                applyUrl, applyParams, ApplyResponseDto.class) {
            @SuppressLint("LongLogTag")
            @Override
            public void onLoadFinished(@NotNull Loader<ApplyResponseDto> loader, ApplyResponseDto data) {
                super.onLoadFinished(loader, data);
                // プログレスバーの非表示化
                hideProgress();

                // Checks run in this order: hasNoApplyError, then requirement update, applied,
                // chat failure (only when contacting via chat), a generic error, and finally
                // success. A null response, and the hasNoApplyError case, both go to
                // defaultErrorProcess.
                if (data != null) {
                    boolean hasNoApplyError = data.hasNoApplyError();
                    if(hasNoApplyError){
                        defaultErrorProcess(data);
                    } else {
                        boolean hasRqmtUpdateError = data.hasRqmtUpdateError();
                        if (hasRqmtUpdateError) {
                            // 要件更新エラー
                            showUpdateDialog();
                        } else {
                            boolean hasAppliedError = data.hasAppliedError();
                            if (hasAppliedError) {
                                // 応募済みエラー
                                showAppliedErrorDialog();
                            } else {
                                boolean isChatLabel = TextUtils.equals(mValidationDto.apply_contact, "1");
                                if ( isChatLabel && data.hasChatFunctionError()) {
                                    // チャットトラブルエラー
                                    showChatFailureDialog();
                                } else {
                                    boolean hasError = data.hasError();

                                    if(hasError){
                                        defaultErrorProcess(data);
                                    } else {
                                        // The success path is posted to the main looper and
                                        // fetches the activity again, because the fragment may
                                        // have been detached while the request ran.
                                        final Bundle arg = getArguments();
                                        Handler handler = new Handler(Looper.getMainLooper());
                                        handler.post(() -> {
                                            FragmentActivity activity1 = getActivity();
                                            if (activity1 == null) {
                                                return;
                                            }
                                            FragmentManager fm = activity1.getSupportFragmentManager();
                                            //すべてのバックスタックを削除
                                            for (int i = fm.getBackStackEntryCount(); i > 0; i--) {
                                                fm.popBackStackImmediate();
                                            }

                                            //応募完了画面へ移動(一連の流れ終了)
                                            int totalApplyCount = PreferenceUtil.getInt(getActivity(), "pref_key_total_apply_count");
                                            totalApplyCount++;
                                            PreferenceUtil.setInt(getActivity(), "pref_key_total_apply_count", totalApplyCount);

                                            // An app-denial flag of "1" goes to the normal
                                            // completion screen. "0" goes to the normal screen
                                            // when there is no chat room id, and otherwise to the
                                            // chat screen after saving the room. Any other value
                                            // shows no completion screen, but the submitted record
                                            // and dismiss still run.
                                            if(TextUtils.equals(data.getAppDenialFlg(),CODE_APP_DENINAL_FLG_ON)) {
                                                transitionApplyCompleteFragment(fm, arg, data);
                                            }else if(TextUtils.equals(data.getAppDenialFlg(), CODE_APP_DENINAL_FLG_OFF)){
                                                if(TextUtils.isEmpty(data.getChatRoomId())){
                                                    transitionApplyCompleteFragment(fm, arg, data);
                                                }else{
                                                    registChatRoomInfo(data);
                                                    transitionChatApplyCompleteFragment(fm, arg, data);
                                                    //チャット応募したフラグを更新
                                                    if(!PreferenceUtil.getBoolean(activity1, "pref_key_chat_apply", false)){
                                                        PreferenceUtil.setBoolean(activity1, "pref_key_chat_apply", true);
                                                    }
                                                }
                                            }
                                            // registSubmit runs for every success branch,
                                            // including a denial flag that is neither "1" nor "0".
                                            registSubmit(data);
                                            Handler dismisshandler = new Handler(Looper.getMainLooper());
                                            // dismiss waits 100 ms so the completion transaction
                                            // committed above is in place when onDismiss checks
                                            // for it. A visible completion fragment there means no
                                            // cancel result is sent.
                                            dismisshandler.postDelayed(() -> dismiss(), 100);
                                        });
                                    }

                                }
                            }
                        }
                    }
                } else {
                    defaultErrorProcess(null);
                }
            }
        };

        // restartLoader with the fixed id 4 discards any earlier loader under that id. A retry
        // from doPositiveClick therefore runs with the fresh callback, and forceLoad starts it
        // immediately.
        LoaderManager.getInstance(this).restartLoader(LOADER_ID, null, applyCallback).forceLoad();
    }

    /**
     * Only the first ErrorInfo entry's code is turned into a message. With no data or no entries
     * the message stays null, and showErrorDialog falls back to the default network error dialog.
     */
    private void defaultErrorProcess(ApplyResponseDto data) {
        //エラーが発生しました
        String errorMsg = null;
        if (data != null) {
            if (data.getErrorInfo() != null && !data.getErrorInfo().isEmpty()) {
                ApplyResponseDto.ErrorInfo errorInfo = data.getErrorInfo().get(0);
                errorMsg = RaldaRelAppliedService.getValidationErrorMessageByErrorCode(getResources(),
                        null, errorInfo.code);
            }
        }
        showErrorDialog(errorMsg);
    }

    /**
     * The dialog is shown from a posted runnable and only while resumed with an activity.
     * Otherwise nothing is shown, and the disabled apply button comes back on in onResume.
     */
    private void showErrorDialog(final String errorMessage) {
        Handler handler = new Handler(Looper.getMainLooper());
        // ネットワーク環境エラー
        handler.post(() -> {
            if (!isResumed() || getActivity() == null) {
                return;
            }
            try {
                FragmentManager fm = getParentFragmentManager();
                // A dialog is shown only when NetErrorDialog.checkOverlap returns true for that
                // tag. This fragment is both listener arguments, so retry calls doPositiveClick
                // and cancel calls doNegativeClick here.
                if (NetErrorDialog.checkOverlap(fm, "NetErrorDialog")) {
                    if(!TextUtils.isEmpty(errorMessage)) {
                        NetErrorDialog netErrorDialog = NetErrorDialog.newInstance(this, this,
                                getResources().getString(R.string.one_alert_dialog_environment_error_title),
                                errorMessage, false, true);
                        netErrorDialog.show(fm, "NetErrorDialog");
                    }else{
                        NetErrorDialog exeNetErrorDialog = NetErrorDialog.newInstance(this, this);
                        exeNetErrorDialog.show(fm, "NetErrorDialog");
                    }
                }
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
        });
    }

    /**
     * アップデートダイアログ表示
     */
    private void showUpdateDialog() {
        // 要件更新ダイアログ表示
        Handler handler = new Handler(Looper.getMainLooper());
        // The update dialog gets this fragment's own arguments Bundle, not a copy. Targeting this
        // fragment sends its OK back to clickOkUpdateDialogForWebApply.
        handler.post(() -> {
            if (!isResumed() || getActivity() == null) {
                return;
            }
            try {
                FragmentManager fm = getParentFragmentManager();
                Bundle arg = getArguments();
                UpdateDialogForWebApply updateDialogForWebApply = new UpdateDialogForWebApply();
                updateDialogForWebApply.setArguments(arg);
                updateDialogForWebApply.setTargetFragment(this, 0);
                updateDialogForWebApply.show(fm, "UpdateDialogForWebApply");
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
        });
    }

    /**
     * 応募完了画面表示(通常フロー)
     */
    private void transitionApplyCompleteFragment(FragmentManager fm, Bundle arg, ApplyResponseDto applyResultDto) {
        //通常時
        FragmentTransaction ft = fm.beginTransaction();
        // commit is asynchronous, so the replace happens after the posted runnable that called
        // this returns. dismiss is delayed by 100 ms in that runnable.
        ft.replace(R.id.main_content, ApplyCompleteFragment.getNewInstance(arg, mJobDetailDto, applyResultDto, mValidationDto,
                mIsFastApply, mIsSaveApplyData), ApplyCompleteFragment.TAG);
        ft.commit();
    }

    /**
     * 応募完了画面表示(チャットフロー)
     */
    private void transitionChatApplyCompleteFragment(FragmentManager fm, Bundle arg, ApplyResponseDto applyResultDto) {
        FragmentTransaction ft = fm.beginTransaction();
        // The chat completion screen is added under ApplyCompleteFragment.TAG, the same tag
        // onDismiss looks up, so both completion paths suppress the cancel result.
        ft.replace(R.id.main_content, ChatApplyCompleteFragment.getNewInstance(arg, mJobDetailDto, applyResultDto, mValidationDto,
                mIsFastApply, mIsSaveApplyData), ApplyCompleteFragment.TAG);
        ft.commit();
    }

    /**
     * アップデートダイアログOKボタン処理
     */
    @Override
    public void clickOkUpdateDialogForWebApply() {
        // Marks the activity result as RESULT_OK with the "from update dialog" extra, then 100 ms
        // later closes the update dialog, dismisses this one and finishes the activity through the
        // handler.
        Intent intent = new Intent();
        intent.putExtra("intent_key_from_update_dialog", true);
        FragmentActivity activity = getActivity();
        activity.setResult(Activity.RESULT_OK, intent);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            try {
                UpdateDialogForWebApply.closeIfAdded(getParentFragmentManager(), "UpdateDialogForWebApply");
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
            dismiss();
            mActivityHandler.finish();
        }, 100);
    }

    /**
     * 応募済みダイアログ表示
     */
    private void showAppliedErrorDialog(){
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting moves the dialog display out of the loader callback onto the next main-looper
        // turn, where the resumed check in the internal method applies.
        handler.post(this::showAppliedErrorDialogInternal);
    }

    /**
     * Shows the already-applied notice as a ChatGenericDialogFragment targeting this fragment. Its
     * OK lands in okClickChatGenericDialog.
     */
    private void showAppliedErrorDialogInternal() {
        if (!isResumed() || getActivity() == null) {
            return;
        }
        try {
            FragmentManager fm = getParentFragmentManager();
            ChatGenericDialogFragment genericDialogFragment;

            genericDialogFragment = ChatGenericDialogFragment.getInstance(TAG, true,
                    getString(R.string.label_chat_dialog_applied_error_title),
                    getString(R.string.label_chat_dialog_applied_error_text),
                    getString(R.string.dialog_check_button), null, false);
            genericDialogFragment.setTargetFragment(this, 0);
            genericDialogFragment.show(fm, "ChatGenericDialogFragment");

        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * Used only when the user chose chat contact and the response reports a chat function error.
     * The dialog targets this fragment, so its OK arrives at okClickChatFailureDialog.
     */
    private void showChatFailureDialog() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (!isResumed() || getActivity() == null) {
                return;
            }
            try {
                FragmentManager fm = getParentFragmentManager();
                ChatFailureDialogForOneAlert chatFailureDialogForOneAlert = new ChatFailureDialogForOneAlert();
                chatFailureDialogForOneAlert.setTargetFragment(this, 0);
                chatFailureDialogForOneAlert.show(fm, ChatFailureDialogForOneAlert.TAG);
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
        });
    }
    
    /**
     * チャットルーム情報が未登録か確認し、チャットルーム情報を登録する
     */
    private boolean registChatRoomInfo(ApplyResponseDto applyResultDto){
        // Runs on the main looper, inside the posted success runnable. A room row is inserted with
        // the entered mail address only when the room id is not yet stored and the response's
        // rqmtId matches this job. The result is always true and the caller ignores it.
        ChatRoomInfoDao dao = new ChatRoomInfoDao(getActivity().getApplicationContext());
        if(!dao.isExistChatRoomInfo(applyResultDto.getChatRoomId())){
            if(TextUtils.equals(applyResultDto.getRqmtId(), mJobDetailDto.rqmtId)) {
                ChatRoomInfoDto chatRoomInfoDto = new ChatRoomInfoDto(applyResultDto.getChatRoomId(), mValidationDto.mail_addr);
                dao.insert(chatRoomInfoDto);
            }

        }
        return true;
    }
    
    /**
     * 応募済みか確認し、未登録なら応募済み情報を登録する
     */
    private boolean registSubmit(ApplyResponseDto applyResultDto){
        // Keyed on the job's rqmtId rather than the room id. The row is inserted only when the job
        // is not yet marked submitted and the response's rqmtId matches it. For non-chat applies
        // the chat ids passed are whatever the response holds.
        SubmittedDao dao = new SubmittedDao(getActivity().getApplicationContext());
        if(!dao.isSubmitted(mJobDetailDto.rqmtId)){
            if(TextUtils.equals(applyResultDto.getRqmtId(), mJobDetailDto.rqmtId)) {
                dao.insert(mJobDetailDto, null, applyResultDto.getChatUserId(), applyResultDto.getChatRoomId());
            }
        }
        return true;
    }

    /**
     * ネットワークエラーダイアログボタン処理(再試行)
     */
    @Override
    public void doPositiveClick() {
        // Retry rebuilds and resends the whole request from the current fields, including the
        // device check and showProgress.
        apply();
    }

    /**
     * ネットワークエラーダイアログボタン処理
     */
    @Override
    public void doNegativeClick() {
        // The loading animation was already hidden in onLoadFinished, so only the apply button
        // needs enabling.
        setEnableViews(true);
    }

    /**
     * プログレスバーの表示
     */
    private void showProgress() {
        // Depends on mFadeAnimationHelper, which initView creates.
        mFadeAnimationHelper.showView();
    }

    /**
     * プログレスバーの非表示
     */
    private void hideProgress() {
        mFadeAnimationHelper.hideView();
    }

    /**
     * ボタン等を有効化・無効化する
     *
     * @param enabled Viewを有効にするならtrue、無効にするならfalse
     */
    private void setEnableViews(boolean enabled) {
        /* 応募ボタン */
        mApplyButton.setEnabled(enabled);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK with CLEAR_TASK clears the current task, including this apply flow,
     * and starts MainActivity fresh with the submitted-alert extra.
     */
    @Override
    public void okClickChatGenericDialog(Bundle bundle) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("intent_key_from_submitted_alert", true);
        startActivity(intent);
    }

    @Override
    public void cancelClickChatGenericDialog(Bundle bundle) {

    }

    /**
     * With no target fragment, the activity handler gets chat failure flag "1" and reopens the
     * input as a fast apply. With a target, it gets RESULT_CANCELED and an extra saying chat is
     * not working normally. Either way, the failure dialog is closed and this one dismissed.
     * onDismiss then sends the target a second RESULT_CANCELED with null data when no completion
     * screen is visible.
     */
    @Override
    public void okClickChatFailureDialog() {
        if(getTargetFragment() == null) {
            mActivityHandler.setChatFailureFlg("1");
            mActivityHandler.prepareApplyFragment(true, mIsContactChat);

        } else {
            Intent intent = new Intent();
            intent.putExtra("intent_key_is_chat_operate_normally", false);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
        }
        try {
            ChatFailureDialogForOneAlert.closeIfAdded(getParentFragmentManager(), ChatFailureDialogForOneAlert.TAG);
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
        dismiss();
    }
}
