/*
 * Shows a full-screen reminder after a phone application that offers to keep the job, apply on the
 * web, or decline. The arguments carry whether the job is already kept, whether web application is
 * available, and the job detail. onCreateDialog inflates the layout, then initView reveals at most
 * one section chosen from the two flags and attaches click listeners. onClick routes to
 * onClickKeep, to onClickApply, or to a plain dismiss. Keep, decline and cancel also finish the
 * host activity, while apply starts ApplyActivity for a result and leaves the host running. A
 * page-view event is sent from onActivityCreated.
 */
package net.raldarel.recruit.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.ApplyActivity;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 電話応募リマインドダイアログ
 */
public class TellApplyReminderDialog extends DialogFragment implements View.OnClickListener {

    /** TAG */
    public static final String TAG = "TellApplyReminderDialog";

    /** デフォルトリクエストコード */
    public static final int DEFAULT_REQUEST_CODE = 0x1001;

    /** ARG Web応募可能か */
    private static final String ARG_KEY_IS_WEB_APPLY_AVAILABLE = "arg_key_is_web_apply_available";

    /** ARG キープ済の求人か */
    private static final String ARG_KEY_HAS_KEPT = "arg_key_has_kept";

    /** ARG 求人詳細レスポンス */
    private static final String ARG_KEY_JOB_DETAIL_DTO = "arg_key_job_detail_dto";

    // 初期化
    public static TellApplyReminderDialog getInstance(
        boolean hasKept,
        boolean isWebApplyAvailable,
        JobDetailDto jobDetailDto)
    {

        // The job detail is stored as a Parcelable so it survives re-creation. Each handler reads
        // it back from the arguments instead of caching it in a field.
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_KEY_HAS_KEPT, hasKept);
        bundle.putBoolean(ARG_KEY_IS_WEB_APPLY_AVAILABLE, isWebApplyAvailable);
        bundle.putParcelable(ARG_KEY_JOB_DETAIL_DTO, jobDetailDto);

        TellApplyReminderDialog dialog = new TellApplyReminderDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    // コンストラクタ
    public TellApplyReminderDialog() {
        super();
    }

    // View初期化
    private void initView(final AppCompatDialog dialog) {

        // findViewById returns null when the layout has no view with that id, so every lookup is
        // guarded before a listener or visibility is set.
        View disable = dialog.findViewById(R.id.tell_apply_reminder_disable_button);
        if (disable != null) {
            disable.setOnClickListener(this);
        }

        boolean hasKept = getArguments().getBoolean(ARG_KEY_HAS_KEPT, false);
        boolean isWebApply = getArguments().getBoolean(ARG_KEY_IS_WEB_APPLY_AVAILABLE, false);

        // At most one section becomes visible. Not kept and no web apply shows the keep section.
        // Not kept with web apply shows the web-apply-with-keep section. Kept with web apply shows
        // the web-apply section. Kept without web apply shows none of them.
        if (!hasKept && !isWebApply) {

            View keep = dialog.findViewById(R.id.tell_apply_reminder_dialog_keep);
            if (keep != null) {
                keep.setVisibility(View.VISIBLE);
            }
        } else if (!hasKept){

            // キープもしていないし、応募可能
            View webApplyWithKeep = dialog.findViewById(R.id.tell_apply_reminder_dialog_webapply_with_keep);
            if (webApplyWithKeep != null) {
                webApplyWithKeep.setVisibility(View.VISIBLE);
            }
        } else if (isWebApply) {
            View webApply = dialog.findViewById(R.id.tell_apply_reminder_dialog_webapply);
            if (webApply != null) {
                webApply.setVisibility(View.VISIBLE);
            }
        }

        // These two listeners are attached whatever the flags above decided.
        View keep = dialog.findViewById(R.id.tell_apply_reminder_dialog_keep_button);
        if (keep != null) {
            keep.setOnClickListener(this);
        }
        LinearLayout webApply = (LinearLayout)dialog.findViewById(R.id.tell_apply_reminder_webapply_button);
        if (webApply != null) {
            webApply.setOnClickListener(this);
        }
    }

    /**
     * 応募ボタン 押下
     */
    private void onClickApply() {
        // The activity is started from the host activity rather than this fragment, so the result
        // for DEFAULT_REQUEST_CODE returns to the activity's onActivityResult. Unlike the other
        // actions, this path does not finish the host activity.
        JobDetailDto jobDetailDto = getArguments().getParcelable(ARG_KEY_JOB_DETAIL_DTO);
        Intent intent = ApplyActivity.getIntentForStartActivity(getActivity(), jobDetailDto, false);
        getActivity().startActivityForResult(intent, DEFAULT_REQUEST_CODE);
        dismiss();
    }

    /**
     * キープボタン 押下
     */
    private void onClickKeep() {

        // If the argument is absent, jobDetailDto is null. In that case sendLogKeepAdd is skipped,
        // but the null value is still passed to the DAO insert and to the SiteCatalyst event.
        JobDetailDto jobDetailDto = getArguments().getParcelable(ARG_KEY_JOB_DETAIL_DTO);

        KeepDao dao = new KeepDao(getActivity());
        dao.insert(jobDetailDto);

        ToastUtil.showToast(getActivity(), R.string.toast_message_keeped);
        dismiss();

        if (null != jobDetailDto) {
            sendLogKeepAdd(jobDetailDto);
        }
        SiteCatalystUtil.trackEventKeeplistAdd(getActivity(),
                "\u96fb\u8a71\u5fdc\u52df\u5b8c\u4e86\u8cea\u554f\u753b\u9762\u8d77\u52d5", jobDetailDto);
        // Only the keep path sets a result. RESULT_OK goes to whoever started the host activity,
        // which then finishes along with the dialog.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * Keep追加（Add Keep）ログの送付
     */
    private void sendLogKeepAdd(JobDetailDto dto) {

        // 案件種別によってログを変える
        if (TextUtils.equals("3730", dto.wrkPrjCd)) {
            // A project code equal to "3730" selects the separate rare-event pair for AppsFlyer
            // and Firebase. Any other code, including null, takes the ordinary keep-list pair,
            // because TextUtils.equals returns false against null.
            AppsFlyerUtil.trackEventRareArbeitKeepListAdd(getContext());
            FirebaseAnalyticsSender.logEvent(getContext(), AfLog.EVENT_NAME_ADD_KEEP_RARE);
        } else {
            AppsFlyerUtil.trackEventKeeplistAdd(getContext());
            FirebaseAnalyticsSender.logEvent(getContext(), AfLog.EVENT_NAME_ADD_KEEP);
        }
    }

    // @see Fragment#onActivityCreated(Bundle savedInstanceState)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog returns the dialog built in onCreateDialog, so the outside-touch setting here
        // repeats the one already made there.
        JobDetailDto jobDetailDto = getArguments().getParcelable(ARG_KEY_JOB_DETAIL_DTO);
        SiteCatalystUtil.trackPageViewTelApplyReminder(getActivity(), jobDetailDto);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
    }

    // @see DialogInterface.OnCancelListener#onCancel(DialogInterface)
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // Cancelling by back press or outside touch ends the host activity too, the same as the
        // decline button.
        super.onCancel(dialog);
        dismiss();
        getActivity().finish();
    }

    // @see View.OnClickListener#onClick(View)
    @Override
    public void onClick(View v) {

        // Each case matches a button wired in initView; unrecognised ids are ignored.
        switch (v.getId()) {
            case R.id.tell_apply_reminder_dialog_keep_button: {

                onClickKeep();
                break;
            }
            case R.id.tell_apply_reminder_webapply_button: {

                onClickApply();
                break;
            }
            case R.id.tell_apply_reminder_disable_button: {
                dismiss();
                getActivity().finish();
                break;
            }
            default: { }
        }
    }

    // @see DialogFragment#onCreateDialog(Bundle savedInstanceState)
    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        // The fullscreen flag and a fully transparent ColorDrawable(0) background let the inflated
        // layout supply the whole appearance.
        AppCompatDialog dlg = new AppCompatDialog(getActivity());

        // ウィンドウフラグの設定
        dlg.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dlg.setContentView(R.layout.tell_apply_reminder_dialog);
        dlg.setCanceledOnTouchOutside(true);

        // initView must run after setContentView, otherwise findViewById cannot locate the
        // layout's views.
        initView(dlg);
        return dlg;
    }

}
