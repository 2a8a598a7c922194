/*
 * Shows a non-cancelable alert with a single OK button and reports the OK press to the target
 * fragment. The OK click handler is attached in onShow and replaces AlertDialog's own handler, so
 * pressing OK does not close the dialog by itself. After forwarding, the handler disables the
 * button so repeated taps cannot fire the callback again, and onDismiss turns it back on. The
 * dialog is closed from outside, for example through closeIfAdded.
 */
package net.raldarel.recruit.fragment.dialog;

import android.annotation.SuppressLint;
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

import org.jetbrains.annotations.NotNull;

/**
 * チャット送信エラーダイアログ（アラート1個ver）
 */
public class ChatFailureDialogForOneAlert extends DialogFragment {

    public final static String TAG = ChatFailureDialogForOneAlert.class.getSimpleName();

    public interface DialogListener extends EventListener {
        void okClickChatFailureDialog();
    }

    private DialogListener mListener;
    private Button mPositiveButton;

    /**
     * Dismisses the dialog only when a fragment under this tag exists and is attached; the cast
     * throws ClassCastException if that tag holds a fragment of another class.
     */
    public static void closeIfAdded(FragmentManager fm, String tag) {
        ChatFailureDialogForOneAlert chatFailureDialog = (ChatFailureDialogForOneAlert)fm.findFragmentByTag(tag);
        if (chatFailureDialog != null && chatFailureDialog.isAdded()) {
            chatFailureDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener comes from the target fragment, not the host activity; if there is no
        // target or it lacks the interface, mListener stays null and OK does nothing.
        Fragment fragment = getTargetFragment();
        if (fragment instanceof DialogListener) {
            mListener = (DialogListener) fragment;
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the disabling done in the OK click handler.
        mPositiveButton.setEnabled(true);
    }

    @Override
    @NonNull
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(getActivity(), R.layout.chat_failure_dialog_for_one_alert, null);

        // A null listener still makes the builder create the OK button; the real handler is set in
        // onShow.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView)
        .setPositiveButton(R.string.dialog_ok_button, null).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The Button can only be fetched after the dialog is shown, which is why this
                // lookup sits in the OnShowListener.
                mPositiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                mPositiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(mListener != null) {
                            mListener.okClickChatFailureDialog();
                            // Disabled only when a listener received the press, so a second tap
                            // cannot repeat the callback while the dialog stays open.
                            mPositiveButton.setEnabled(false);
                        }
                    }
                });
            }
        });
        // Back press and outside touches do not close it.
        setCancelable(false);
        return dialog;
    }
}
