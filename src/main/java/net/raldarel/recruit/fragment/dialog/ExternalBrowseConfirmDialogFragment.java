/*
 * Asks the user to confirm leaving for the external browser. The confirm control is a view inside
 * the custom layout, and close is the dialog's negative button. The listener comes from a host
 * context that implements DialogListener, or from setListener. Each press forwards to the listener
 * and disables that control; neither press dismisses the dialog, and onDismiss turns both back on.
 * A cancel reports the same callback as close.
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

import java.util.EventListener;

import net.raldarel.recruit.R;

import org.jetbrains.annotations.NotNull;

/**
 * 外部ブラウザ遷移の確認ダイアログ.
 */
public class ExternalBrowseConfirmDialogFragment extends DialogFragment {

    public static final String TAG = "externalBrowseConfirmDialogFragment";

    public interface DialogListener extends EventListener {
        void cancelClickExternalConfirmDialog();
        void okClickExternalConfirmDialog();
    }

    private DialogListener mListener;
    private Button mNegativeButton;
    /**
     * Found by id in the inflated layout rather than fetched from the dialog, so it is a plain
     * View.
     */
    private View mPositiveButton;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The listener comes from the host context here, so a host that implements DialogListener
        // replaces any listener set earlier through setListener.
        if (context instanceof DialogListener) {
            mListener = (DialogListener) context;
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // A back press or outside touch reports the same callback as the close button.
        if(mListener != null) {
            mListener.cancelClickExternalConfirmDialog();
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes the disabling done by both click handlers.
        mPositiveButton.setEnabled(true);
        mNegativeButton.setEnabled(true);
    }

    public void setListener(@NonNull DialogListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View dialogView = View.inflate(getActivity(), R.layout.external_browse_confirm_dialog, null);

        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogView)
                .setNegativeButton(R.string.dialog_close_button, null).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                mNegativeButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                mNegativeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if(mListener != null) {
                            mListener.cancelClickExternalConfirmDialog();
                            mNegativeButton.setEnabled(false);
                        }
                    }
                });
            }
        });

        // Wired right away because this view exists as soon as the layout is inflated, unlike the
        // negative Button.
        mPositiveButton = dialogView.findViewById(R.id.external_browse_confirm_dialog_positive_textview);
        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.okClickExternalConfirmDialog();
                    // Disabled only after a listener received the press, so the callback cannot
                    // repeat while the dialog is open.
                    mPositiveButton.setEnabled(false);
                }
            }
        });

        return dialog;
    }
}
