/*
 * Confirms a phone call for a job and, on the positive button, hands the number to
 * TelConfirmationActivity. getInstance packs the job, the page name, several flags, an optional
 * phone number and an optional contact into arguments. onCreateDialog reads them back and records
 * two tracking events unless the dialog was opened from chat. It then fills the number, the
 * call-report note, the contact and the company name. The positive listener strips hyphens from
 * the displayed number and starts the activity for a result; the negative button and cancel only
 * dismiss.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.TelConfirmationActivity;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 電話発信に関するConfirmationDialog
 */
public class CallConfirmationDialog extends DialogFragment {

    public static final String TAG = "CallConfirmationDialog";

    /**
     * Argument keys; each value written in getInstance is read back in onCreateDialog.
     */
    private static final String ARG_KEY_JOB_DETAIL_DTO = "arg_key_job_detail_dto";
    private static final String ARG_KEY_PAGE_NAME = "arg_key_page_name";
    private static final String ARG_KEY_HAS_KEPT = "arg_key_has_kept";
    private static final String ARG_KEY_IS_WEB_APPLY_AVAILABLE = "arg_key_is_web_apply_available";
    private static final String ARG_KEY_IS_TEL_APPLY_AVAILABLE = "arg_key_is_tel_apply_available";
    private static final String ARG_KEY_PHONE_NUMBER = "arg_key_phone_number";
    private static final String ARG_KEY_CONTACT = "arg_key_contact";
    private static final String ARG_KEY_IS_CALL_REPORT_ENABLED = "arg_key_is_call_report_enabled";
    private static final String ARG_KEY_IS_FROM_CHAT = "arg_key_is_from_chat";

    /**
     * インスタンスの生成
     *
     * @param jobDetailDto        求人詳細情報
     * @param pageName            SiteCatalystの計測ページ名
     * @param hasKept             キープ済みかどうか
     * @param isWebApplyAvailable WEB応募再掲フラグ
     * @param isTelApplyAvailable TEl応募再掲フラグ
     * @param phoneNumber         電話番号
     * @param contact             連絡先
     * @return CallConfirmationDialog
     */
    public static CallConfirmationDialog getInstance(JobDetailDto jobDetailDto, String pageName, boolean hasKept,
                                                     boolean isWebApplyAvailable, boolean isTelApplyAvailable,
                                                     String phoneNumber, String contact, boolean isCallReportEnabled,
                                                     boolean areFromChat) {
        // isCallReportEnabled matters only when phoneNumber is non-empty, where it gates the
        // call-report note; areFromChat suppresses both tracking calls in onCreateDialog.
        final CallConfirmationDialog confirmationDialog = new CallConfirmationDialog();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_KEY_JOB_DETAIL_DTO, jobDetailDto);
        args.putString(ARG_KEY_PAGE_NAME, pageName);
        args.putBoolean(ARG_KEY_HAS_KEPT, hasKept);
        args.putBoolean(ARG_KEY_IS_WEB_APPLY_AVAILABLE, isWebApplyAvailable);
        args.putBoolean(ARG_KEY_IS_TEL_APPLY_AVAILABLE, isTelApplyAvailable);
        args.putString(ARG_KEY_PHONE_NUMBER, phoneNumber);
        args.putString(ARG_KEY_CONTACT, contact);
        args.putBoolean(ARG_KEY_IS_CALL_REPORT_ENABLED, isCallReportEnabled);
        args.putBoolean(ARG_KEY_IS_FROM_CHAT, areFromChat);
        confirmationDialog.setArguments(args);

        return confirmationDialog;
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // Dismiss after cancel, so cancelling removes the fragment the same way the negative
        // button does.
        super.onCancel(dialog);
        dismiss();
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments come from getInstance; the DTO inside may still be null, and each later use
        // checks for that.
        final Bundle args = getArguments();
        final JobDetailDto jobDetailDto = args.getParcelable(ARG_KEY_JOB_DETAIL_DTO);
        final String pageName = args.getString(ARG_KEY_PAGE_NAME);
        final String phoneNumber = args.getString(ARG_KEY_PHONE_NUMBER);
        final String contact = args.getString(ARG_KEY_CONTACT);

        // 通常求人の場合は計測発信
        if (!args.getBoolean(ARG_KEY_IS_FROM_CHAT) && jobDetailDto != null) {
            // １．[SC]アクセス解析：TEL画面イベント
            SiteCatalystUtil.trackEventTapTelButton(getActivity(), pageName, jobDetailDto);
            // ２．[SC]アクセス解析：TEL画面
            SiteCatalystUtil.trackPageViewTelDialog(getActivity(),
                    "Tel\u767a\u4fe1\u30c0\u30a4\u30a2\u30ed\u30b0\u753b\u9762\u8d77\u52d5",
                    jobDetailDto.prdctCd,
                    jobDetailDto.pubmtClntCd, jobDetailDto.hopeRqmtId, jobDetailDto.rqmtId, jobDetailDto.mediaCtgryCd,
                    jobDetailDto.wrkPrjCd);
        }

        // The two tracking calls above run only for a non-null DTO outside chat, and they run
        // again every time the dialog is created.
        View view = View.inflate(getActivity(), R.layout.call_confirmation_dialog_fragment, null);
        final TextView tellNumberTextView = view.findViewById(R.id.call_confirmation_dialog_fragment_tell_number_textview);
        final View callReportDescriptionView = view.findViewById(R.id.call_confirmation_dialog_fragment_ppc_description_textview);
        final TextView referenceTextView = view.findViewById(R.id.call_confirmation_dialog_fragment_rfrn_textview);
        final TextView companyNameTextView = view.findViewById(R.id.call_confirmation_dialog_fragment_company_name_textviewiew);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setTitle(R.string.label_call_confirmation_dialog_title);
        // With a null DTO no view is filled, and the positive button later does nothing because
        // the formatted number stays null.
        if (jobDetailDto != null) {
            companyNameTextView.setText(jobDetailDto.rqmtCmpnyNmTxt);
            // alreadySubmitted, looked up by rqmtId, is passed to the DTO's number, call-report
            // and contact getters, so the shown values can differ for a job already applied to.
            final boolean alreadySubmitted = new SubmittedDao(getActivity()).isSubmitted(jobDetailDto.rqmtId);
            // A non-empty phoneNumber argument takes precedence over the DTO's number; in that
            // case the note needs both the argument flag and the DTO's check. For example, with
            // the flag false the note is hidden whatever the DTO says. Without the argument, the
            // DTO's number is shown and its check alone decides the note.
            if (!TextUtils.isEmpty(phoneNumber)) {
                // 引数で渡された電話番号を使う
                tellNumberTextView.setText(phoneNumber);
                // 成功報酬フラグ
                if (args.getBoolean(ARG_KEY_IS_CALL_REPORT_ENABLED, false)) {
                    callReportDescriptionView.setVisibility(jobDetailDto.isCallReportEnabled(alreadySubmitted) ? View.VISIBLE : View.GONE);
                } else {
                    callReportDescriptionView.setVisibility(View.GONE);
                }
            } else {
                tellNumberTextView.setText(jobDetailDto.getTelNumber(alreadySubmitted));
                callReportDescriptionView.setVisibility(jobDetailDto.isCallReportEnabled(alreadySubmitted) ? View.VISIBLE : View.GONE);
            }
            // Only a null contact falls back to the DTO; an empty string is kept, so the reference
            // row is not made visible.
            String referenceText = contact;
            if (referenceText == null) {
                referenceText = jobDetailDto.getContact(alreadySubmitted);
            }
            // The reference row is only ever made visible here; for empty text its visibility
            // stays as the layout defines it.
            if (!TextUtils.isEmpty(referenceText)) {
                referenceTextView.setText(referenceText);
                referenceTextView.setVisibility(View.VISIBLE);
            }
        }
        // Read here and captured by the positive listener, which passes them on to
        // TelConfirmationActivity.
        final boolean hasKept = args.getBoolean(ARG_KEY_HAS_KEPT);
        final boolean isWebApplyAvailable = args.getBoolean(ARG_KEY_IS_WEB_APPLY_AVAILABLE);
        final boolean isTelApplyAvailable = args.getBoolean(ARG_KEY_IS_TEL_APPLY_AVAILABLE);
        builder.setPositiveButton(R.string.label_call_confirmation_dialog_positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes first, allowing state loss, so the dialog closes even after the host's
                // state has been saved.
                dismissAllowingStateLoss();
                // 電話番号をTelConfirmationActivity側に引き受けさせる
                String formatedPhoneNumber = null;
                if (jobDetailDto != null) {
                    // The number is taken from the displayed text, so whichever source was chosen
                    // above is used; for example "12-34-56" becomes "123456".
                    formatedPhoneNumber = tellNumberTextView.getText().toString().replace("-", "");
                }
                // A null number (null DTO) or empty text stops here without starting the activity.
                if (TextUtils.isEmpty(formatedPhoneNumber)) {
                    return;
                }
                // Any exception from building the intent or starting the activity is logged and
                // otherwise ignored.
                try {
                    Intent intent = TelConfirmationActivity.getIntentForStartActivity(getActivity(), jobDetailDto, pageName, formatedPhoneNumber, hasKept, isWebApplyAvailable, isTelApplyAvailable);
                    // Started through the hosting activity, so the result goes to that activity
                    // rather than to this fragment.
                    getActivity().startActivityForResult(intent, 4097);
                } catch (Exception e) {
                    LogUtil.e(TAG, "onClick:positive", e);
                }
            }
        });
        builder.setNegativeButton(R.string.label_call_confirmation_dialog_negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // Touching outside cancels, which then goes through onCancel and its dismiss.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
