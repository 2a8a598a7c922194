/*
 * Shows an alert dialog whose title, message and two button labels are string resource ids. The
 * nested Builder packs these ids and a cancelable flag into the fragment arguments, so the dialog
 * can rebuild them after recreation. onAttach looks for callbacks on the target fragment first and
 * then on the hosting activity. onCreateDialog reads the arguments back to build the AlertDialog,
 * and button clicks, cancel and dismiss are forwarded to whichever callbacks were found.
 * showAllowingStateLoss goes through closeIfAdded with the same fixed TAG, so any dialog already
 * added under that tag is dismissed before the new one is added.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.jetbrains.annotations.NotNull;

public class FreeTextDialog extends DialogFragment {

    /**
     * Argument keys written by Builder.createDialog and read by onCreateDialog; both sides must
     * use the same key for a value to arrive.
     */
    private static final String ARG_KEY_TITLE = "arg_key_title";
    private static final String ARG_KEY_MESSAGE = "arg_key_message";
    private static final String ARG_KEY_POSITIVE_LABEL = "arg_key_positive_label";
    private static final String ARG_KEY_NEGATIVE_LABEL = "arg_key_negative_label";
    private static final String ARG_KEY_CANCELABLE = "arg_key_cancelable";
    /**
     * The same tag is used to add the dialog in showAllowingStateLoss and to find it again in
     * closeIfAdded.
     */
    public static final String TAG = FreeTextDialog.class.getSimpleName();

    /**
     * These callbacks are resolved again in each onAttach rather than kept in the arguments. Each
     * one stays null when neither the target fragment nor the activity implements its interface.
     */
    private DialogInterface.OnClickListener onClickListener;
    private DialogInterface.OnCancelListener onCancelListener;
    private DialogInterface.OnDismissListener onDismissListener;

    public static class Builder{

        /**
         * Every resource field defaults to 0, which onCreateDialog treats as not set and skips, so
         * a dialog built without putTitle has no title.
         */
        private Fragment targetFragment = null;
        private int titleStringRes = 0;
        private int messageStringRes = 0;
        private int positiveButtonLabelStringRes = 0;
        private int negativeButtonLabelStringRes = 0;
        private boolean cancelable = true;

        public Builder putTargetFragment(Fragment f){
            targetFragment = f;
            return this;
        }
        public Builder putTitle(int title){
            titleStringRes = title;
            return this;
        }

        public Builder putMessage(int message){
            this.messageStringRes = message;
            return this;
        }

        public Builder putPositiveButtonLabel(int label){
            positiveButtonLabelStringRes = label;
            return this;
        }

        public Builder putNegativeButtonLabel(int label){
            negativeButtonLabelStringRes = label;
            return this;
        }

        public Builder putCancelable(boolean enable){
            cancelable = enable;
            return this;
        }

        /**
         * Creates a new instance on each call. The target fragment is set with request code 0, and
         * this class never reads that code back.
         */
        public FreeTextDialog createDialog(){
            Bundle bundle = new Bundle();
            bundle.putInt(ARG_KEY_TITLE, titleStringRes);
            bundle.putInt(ARG_KEY_MESSAGE, messageStringRes);
            bundle.putInt(ARG_KEY_POSITIVE_LABEL, positiveButtonLabelStringRes);
            bundle.putInt(ARG_KEY_NEGATIVE_LABEL, negativeButtonLabelStringRes);
            bundle.putBoolean(ARG_KEY_CANCELABLE, cancelable);
            FreeTextDialog dialog = new FreeTextDialog();
            dialog.setArguments(bundle);
            if(targetFragment != null){
                dialog.setTargetFragment(targetFragment, 0);
            }
            return dialog;
        }
    }

    /**
     * Finds the dialog by TAG and dismisses it with state loss allowed, so the call does not fail
     * after the host has saved its state.
     */
    public static void closeIfAdded(@NonNull FragmentManager fragmentManager){
        FreeTextDialog dialog =
                (FreeTextDialog) fragmentManager.findFragmentByTag(TAG);
        if(dialog != null && dialog.isAdded()){
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        Fragment targetFragment = getTargetFragment();
        FragmentActivity activity = getActivity();
        // Each of the three callbacks prefers the target fragment and falls back to the activity
        // only when the target is null or does not implement that interface. A host may therefore
        // implement one interface itself and leave the others to the activity.
        if(targetFragment instanceof DialogInterface.OnClickListener){
            onClickListener = (DialogInterface.OnClickListener)targetFragment;
        } else if (activity instanceof DialogInterface.OnClickListener) {
            onClickListener = (DialogInterface.OnClickListener)activity;
        }

        if(targetFragment instanceof DialogInterface.OnDismissListener){
            onDismissListener = (DialogInterface.OnDismissListener)targetFragment;
        } else if (activity instanceof DialogInterface.OnDismissListener) {
            onDismissListener = (DialogInterface.OnDismissListener)activity;
        }

        if(targetFragment instanceof DialogInterface.OnCancelListener){
            onCancelListener = (DialogInterface.OnCancelListener)targetFragment;
        } else if (activity instanceof DialogInterface.OnCancelListener) {
            onCancelListener = (DialogInterface.OnCancelListener)activity;
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // The super call runs first so the DialogFragment handling finishes before the host
        // callback is invoked.
        super.onCancel(dialog);
        if(onCancelListener!=null){
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if(onDismissListener!=null){
            onDismissListener.onDismiss(dialog);
        }
    }

    /**
     * Closing first keeps a second instance from being added under the same TAG. The commit allows
     * state loss so it does not throw when the host has already saved its state.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager fragmentManager) {
        closeIfAdded(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(this, TAG);
        transaction.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        int title = 0;
        int message = 0;
        int buttonPositive = 0;
        int buttonNegative = 0;
        boolean cancelable = true;
        // With no arguments the defaults leave the dialog without a title, message or buttons, but
        // it stays cancelable.
        if(arguments != null){
            title = arguments.getInt(ARG_KEY_TITLE, 0);
            message = arguments.getInt(ARG_KEY_MESSAGE, 0);
            buttonPositive = arguments.getInt(ARG_KEY_POSITIVE_LABEL, 0);
            buttonNegative = arguments.getInt(ARG_KEY_NEGATIVE_LABEL, 0);
            cancelable = arguments.getBoolean(ARG_KEY_CANCELABLE, true);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if(title > 0){
            builder.setTitle(title);
        }
        if(message > 0){
            builder.setMessage(message);
        }
        if(buttonPositive > 0){
            // The host receives the AlertDialog's which value (DialogInterface.BUTTON_POSITIVE
            // here), so one callback can tell the buttons apart. The fragment then dismisses
            // itself.
            builder.setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(onClickListener != null){
                        onClickListener.onClick(dialog, which);
                    }
                    dismiss();
                }
            });
        }
        // Same forwarding as the positive button, with which set to
        // DialogInterface.BUTTON_NEGATIVE.
        if(buttonNegative > 0){
            builder.setNegativeButton(buttonNegative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(onClickListener != null){
                        onClickListener.onClick(dialog, which);
                    }
                    dismiss();
                }
            });
        }
        // 引数で指定されたキャンセル可否を設定
        setCancelable(cancelable);
        return builder.create();
    }

}
