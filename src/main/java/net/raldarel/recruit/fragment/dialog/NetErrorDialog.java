/*
 * Shows a network-error alert whose buttons call a DialogListener and whose dismissal calls an
 * optional OnDismissListener. Both listeners live in static fields set by the newInstance
 * overloads. The six-argument overload also stores a title, a message and which buttons to show in
 * the arguments. onCreateDialog uses fixed resource strings when the title or message is empty,
 * and shows both buttons when no arguments exist. Cancelling is reported as a negative click.
 * checkOverlap and closeIfAdded look up a tag given by the caller, while showAllowingStateLoss
 * always adds under TAG.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.EventListener;

import net.raldarel.recruit.R;

import org.jetbrains.annotations.NotNull;

/**
 *
 * showAllowingStateLoss を use して show する場合、　mListener は外部クラスで保持しておく。
 * TODO ↑に責任を持たせるなら、 mListener を static にしないほうがよい。
 *
 */
@Deprecated
public class NetErrorDialog extends DialogFragment {

	private static final String ARG_KEY_TITLE          = "arg_key_title";
	private static final String ARG_KEY_MESSAGE        = "arg_key_message";
	private static final String ARG_KEY_SHOW_POSITIVE       = "arg_key_show_positive";
	private static final String ARG_KEY_SHOW_NEGATIVE       = "arg_key_show_negative";

	public static final String TAG = "NetErrorDialog";


    /**
     * Callback for the two buttons; doNegativeClick also runs when the dialog is cancelled.
     */
    public interface DialogListener extends EventListener {

        public void doPositiveClick();

        public void doNegativeClick();
    }

    /**
     * Because these fields are static, every instance shares the listeners from the latest
     * newInstance call, and creating another dialog replaces the earlier one's listener.
     */
    private static DialogListener mListener;
    private        static DialogInterface.OnDismissListener mOnDismissListener;


    /**
     * Returns true when no dialog is added under the tag (never shown, or already removed) and
     * false while one is added.
     */
    public static boolean checkOverlap(FragmentManager fm, String tag){

        NetErrorDialog dialog = (NetErrorDialog)fm.findFragmentByTag(tag);
        if(dialog == null){
            return true;
        }
        return !dialog.isAdded();
    }

    /**
     * Dismisses with dismiss, which does not allow state loss, unlike the commit in
     * showAllowingStateLoss.
     */
    public static void closeIfAdded(FragmentManager fm, String tag){

        NetErrorDialog dialog = (NetErrorDialog)fm.findFragmentByTag(tag);
        if(dialog != null){
            if(dialog.isAdded()){
                dialog.dismiss();
            }
        }
    }

	/**
	 * Only stores the listener and leaves mOnDismissListener as any earlier call set it. Without
	 * arguments, onCreateDialog shows the default title and message and both buttons.
	 */
	public static NetErrorDialog newInstance(DialogListener listener){
		NetErrorDialog instance = new NetErrorDialog();
        mListener = listener;
        return instance;
	}

    public static NetErrorDialog newInstance(DialogListener listener, DialogInterface.OnDismissListener dismissListener){
        mOnDismissListener = dismissListener;
        return newInstance(listener);
    }

	public static NetErrorDialog newInstance(DialogListener listener, DialogInterface.OnDismissListener dismissListener, String title, String message, boolean showPositive, boolean showNegative) {
		Bundle arguments = new Bundle();
		arguments.putString(ARG_KEY_TITLE, title);
		arguments.putString(ARG_KEY_MESSAGE, message);
		arguments.putBoolean(ARG_KEY_SHOW_POSITIVE, showPositive);
		arguments.putBoolean(ARG_KEY_SHOW_NEGATIVE, showNegative);
		// Goes through the two-listener overload so both static fields are set before the
		// arguments are attached.
		NetErrorDialog instance = newInstance(listener, dismissListener);
		instance.setArguments(arguments);
		return instance;
	}


	@Override
    public void onCancel(@NotNull DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling the dialog, for example with a back press, runs the same listener method as
		// the negative button.
		if (mListener != null) {
			mListener.doNegativeClick();
		}
	}

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is cleared after one call, so it fires at most once per registration even
        // if another instance is dismissed later.
        if(mOnDismissListener != null){
            mOnDismissListener.onDismiss(dialog);
            mOnDismissListener = null;
        }
    }

    /**
     * Adds under the fixed TAG without closing an existing dialog; checkOverlap with TAG tells
     * whether one is already added.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, TAG);
        ft.commitAllowingStateLoss();
    }


    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        String titleString = null;
        String msgString = null;
        boolean showPositive = true;
        boolean showNegative = true;
        Bundle arguments = getArguments();

        if(arguments != null){
            titleString = arguments.getString(ARG_KEY_TITLE);
            msgString = arguments.getString(ARG_KEY_MESSAGE);
            showPositive = arguments.getBoolean(ARG_KEY_SHOW_POSITIVE, true);
            showNegative = arguments.getBoolean(ARG_KEY_SHOW_NEGATIVE, true);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // TextUtils.isEmpty is true for both a missing argument (null) and an empty string, so
        // either case shows the default resource text.
        if(TextUtils.isEmpty(titleString)){
            builder.setTitle(R.string.net_error_title);
        } else {
            builder.setTitle(titleString);
        }
        if(TextUtils.isEmpty(msgString)){
            builder.setMessage(R.string.net_error_message);
        } else {
            builder.setMessage(msgString);
        }
        // Both flags are read with a default of true, so a bundle without these keys still shows
        // the button.
        if(showPositive){
            builder.setPositiveButton(R.string.net_error_positive,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.doPositiveClick();
                    }
                    dismiss();
                }
            });
        }
        if(showNegative){
            builder.setNegativeButton(R.string.net_error_negative,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener != null) {
                        mListener.doNegativeClick();
                    }
                    dismiss();
                }
            });
        }

        return builder.create();
    }

}
