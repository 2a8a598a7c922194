/*
 * Shows a non-cancelable alert with a single OK button whose click is reported to a
 * DialogListener. onAttach resolves the listener and reads the job detail and three flags from the
 * arguments. onCreateDialog uses the flags to change the title and hide the message, and sends a
 * page-view event. The OK click handler is replaced in onShow, so the dialog stays open after a
 * click. The handler disables the button once the listener is notified, and onDismiss re-enables
 * it. closeIfAdded lets callers remove a shown instance by its tag.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
public class UpdateAlertDialog extends DialogFragment {

    /** FragmentManagerから検索する際使用 */
    public static final String TAG = "UpdateAlertDialog";

    /** 応募済みか */
    public static final String ARG_KEY_IS_SUBMITTED = "key_is_submitted";

    /** チャットから起動か SiteCatalyst用 */
    public static final String ARG_KEY_IS_FROM_CHAT = "arg_key_is_from_chat";

    // フィールド
    private DialogListener mListener;
    private JobDetailDto mJobDetailDto;
    private Button mPositiveButton;
    private boolean mIsSubmitted;
    private boolean mIsFromChat;
    private boolean mIsFromSubmittedFragment;

    /**
     * 存在しているならば消す
     */
    public static void closeIfAdded(FragmentManager manager, String tag) {
        // Does nothing when no fragment carries the tag or the fragment is not currently added.
        UpdateAlertDialog fragment = (UpdateAlertDialog) manager.findFragmentByTag(tag);
        if ((null != fragment) && (fragment.isAdded())) {
            fragment.dismiss();
        }
    }

    // SiteCatalyst
    private void sendSiteCatalyst() {
        // The first screen name is used only when the dialog was opened from neither the submitted
        // fragment nor chat; any other combination uses the second. The button label is sent only
        // for chat and is null otherwise.
        if (mJobDetailDto != null) {

            String screenName;
            if (!mIsFromSubmittedFragment && !mIsFromChat) {
                screenName = "Tel\u63b2\u8f09\u4e2d\u4fee\u6b63\u30a2\u30e9\u30fc\u30c8\u753b\u9762\u8d77\u52d5";
            } else {
                screenName = "\u5fdc\u52df\u6e08\u63b2\u8f09\u4e2d\u4fee\u6b63\u30a2\u30e9\u30fc\u30c8\u753b\u9762\u8d77\u52d5";
            }
            String onClickButton = null;
            if (mIsFromChat) {
                onClickButton = "\u63b2\u8f09\u4e2d\u4fee\u6b63\u30a2\u30e9\u30fc\u30c8";
            }
            SiteCatalystUtil.trackPageViewTelUpdateDialog(
                getActivity(),
                screenName,
                mJobDetailDto.prdctCd,
                mJobDetailDto.pubmtClntCd,
                mJobDetailDto.hopeRqmtId,
                mJobDetailDto.rqmtId,
                mJobDetailDto.mediaCtgryCd,
                mJobDetailDto.wrkPrjCd,
                onClickButton);
        }
    }

    // Fragmentライフサイクルメソッド

    // @see Fragment#onAttach(Context context)
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The target fragment takes precedence over the context here. If neither implements
        // DialogListener, setListener can supply one later.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof DialogListener) {
            mListener = (DialogListener) fragment;
        } else if (context instanceof DialogListener) {
            mListener = (DialogListener)context;
        }

        // Arguments are dereferenced without a null check, so they must be set before attaching.
        // The keys "job_detail" and "intent_key_from_submitted_fragment" are literals, so callers
        // must use exactly the same spellings.
        Bundle bundle = getArguments();
        mJobDetailDto = bundle.getParcelable("job_detail");
        mIsSubmitted = bundle.getBoolean(ARG_KEY_IS_SUBMITTED, false);
        mIsFromChat = bundle.getBoolean(ARG_KEY_IS_FROM_CHAT, false);
        mIsFromSubmittedFragment = bundle.getBoolean("intent_key_from_submitted_fragment", false);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Undoes the disable performed by the OK handler.
        if (mPositiveButton != null) {
            mPositiveButton.setEnabled(true);
        }
    }

    /**
     * リスナの設定
     * @param listener DialogListener
     */
    public void setListener(DialogListener listener) {
        mListener = listener;
    }

    // @see DialogFragment#onCreateDialog(Bundle savedInstanceState)
    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        // The flags read here were set in onAttach, which runs before onCreateDialog.
        View view = View.inflate(getActivity(), R.layout.update_alert_dialog, null);
        TextView dialogTitle = (TextView)view.findViewById(R.id.update_dialog_title);
        TextView dialogMessage = (TextView)view.findViewById(R.id.update_dialog_message);

        if (mIsSubmitted) {
            dialogTitle.setText(R.string.label_tel_apply_update_dialog_title_text_after_apply);
        }

        if (mIsFromSubmittedFragment) {
            dialogMessage.setVisibility(View.GONE);
        }

        // The positive button is added with a null listener only so that it exists. Its real
        // handler is installed in onShow.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
            .setView(view)
            .setPositiveButton(R.string.dialog_ok_button, null).create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                AlertDialog d = (AlertDialog) dialog;

                // The button exists only once the dialog is shown, so it is fetched here. Setting
                // the listener directly replaces AlertDialog's close-on-click behaviour. Disabling
                // the button after okClick blocks repeat notifications. With no listener, a click
                // does nothing and the dialog stays open.
                mPositiveButton = d.getButton(AlertDialog.BUTTON_POSITIVE);
                mPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.okClick();
                            mPositiveButton.setEnabled(false);
                        }
                    }
                });
            }
        });
        // Back press and outside touch are ignored, so the dialog closes only through a dismiss
        // call such as closeIfAdded.
        setCancelable(false);

        // Sent on every dialog creation, including re-creation after a configuration change.
        sendSiteCatalyst();
        return dialog;
    }

    // =========================================================================
    /**
     * onClickリスナ
     */

    public interface DialogListener extends EventListener {

        // OKのクリック通知
        void okClick();
    }

}
