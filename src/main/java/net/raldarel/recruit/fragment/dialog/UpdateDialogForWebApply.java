/*
 * Shows a non-cancelable web-apply alert with a single OK button whose click is reported to a
 * DialogListener taken only from the target fragment. onAttach reads the job detail and the
 * fast-apply flag from the arguments. onCreateDialog inflates a fixed layout and sends a page-view
 * event. It also replaces the OK click handling in onShow so the dialog stays open after a click.
 * The button is disabled after the listener is notified and re-enabled on dismiss.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.EventListener;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 掲載中修正アラートダイアログ
 */
public class UpdateDialogForWebApply extends DialogFragment {

    /** FragmentManagerから検索する際使用 */
    public static final String TAG = "UpdateDialogForWebApply";

    /** FastApplyか SiteCatalyst用 */
    private static final String ARG_KEY_IS_FAST_APPLY = "key_is_fast_apply";

    // フィールド
    private DialogListener mListener;
    private JobDetailDto mJobDetailDto;
    private boolean mIsFastApply;
    private Button mPositiveButton;

    /**
     * 存在しているならば消す
     */
    public static void closeIfAdded(FragmentManager manager, String tag) {
        // Does nothing when no fragment carries the tag or the fragment is not added.
        UpdateDialogForWebApply fragment = (UpdateDialogForWebApply) manager.findFragmentByTag(tag);
        if ((null != fragment) && (fragment.isAdded())) {
            fragment.dismiss();
        }
    }

    // SiteCatalyst
    private void sendSiteCatalyst() {
        // The screen name is fixed here, and the fast-apply flag is passed along. Nothing is sent
        // when the job detail is absent.
        if (null != mJobDetailDto) {
            SiteCatalystUtil.trackPageViewUpdateDialog(
                getActivity(),
                "web\u63b2\u8f09\u4e2d\u4fee\u6b63\u30a2\u30e9\u30fc\u30c8\u753b\u9762\u8d77\u52d5",
                mJobDetailDto.prdctCd,
                mJobDetailDto.pubmtClntCd,
                mJobDetailDto.hopeRqmtId,
                mJobDetailDto.rqmtId,
                mJobDetailDto.mediaCtgryCd,
                mJobDetailDto.wrkPrjCd,
                mIsFastApply);
        }
    }

    // Fragmentライフサイクルメソッド

    // @see Fragment#onAttach(Context context)
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The target fragment is the only listener source. There is no context fallback or setter,
        // so without such a target the OK button does nothing.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof DialogListener) {
            mListener = (DialogListener) fragment;
        }

        Bundle bundle = getArguments();
        mJobDetailDto = bundle.getParcelable("job_detail");
        // getBoolean without a default returns false when the key is missing.
        mIsFastApply = bundle.getBoolean(ARG_KEY_IS_FAST_APPLY);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Undoes the disable performed by the OK handler.
        if (mPositiveButton != null) {
            mPositiveButton.setEnabled(true);
        }
    }

    // @see DialogFragment#onCreateDialog(Bundle savedInstanceState)
    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.update_dialog_for_web_apply, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setView(view)
            .setPositiveButton(R.string.dialog_ok_button, null).create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                AlertDialog d = (AlertDialog) dialog;

                // The button exists only after show. Its direct listener replaces AlertDialog's
                // close-on-click behaviour. Disabling the button prevents repeat notifications
                // until the dialog is dismissed.
                mPositiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
                mPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.clickOkUpdateDialogForWebApply();
                            mPositiveButton.setEnabled(false);
                        }
                    }
                });
            }
        });
        // Back press and outside touch are ignored, so only a dismiss call such as closeIfAdded
        // closes the dialog.
        setCancelable(false);

        sendSiteCatalyst();
        return dialog;
    }

    // =========================================================================
    /**
     * onClickリスナ
     */

    public interface DialogListener extends EventListener {

        // OKのクリック通知
        void clickOkUpdateDialogForWebApply();
    }

}
