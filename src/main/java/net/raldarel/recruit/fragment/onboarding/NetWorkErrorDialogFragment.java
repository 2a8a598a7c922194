/*
 * Non-cancelable alert with retry and cancel buttons that report the choice to a listener and then
 * dismiss. onAttach picks the listener: the host activity if it implements the interface, or else
 * the target fragment if that does. setListener can also set it directly. Both buttons check for a
 * null listener, so the dialog still closes when there is none. The newInstance overload that
 * takes a Fragment sets that fragment as the target with request code 0.
 */
package net.raldarel.recruit.fragment.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.EventListener;

import net.raldarel.recruit.R;

/**
 * <PRE>
 *  ネットワークエラー遷移前ダイアログ.
 * </PRE>
 */
public class NetWorkErrorDialogFragment extends DialogFragment {

    /**
     * The simple class name, available as a tag for this dialog.
     */
    public static final String TAG = NetWorkErrorDialogFragment.class.getSimpleName();

    /**
     * 選択時インターフェース.
     */
    public interface NetWorkErrorDialogListener extends EventListener {
        void onNetWorkErrorDialogRetryClick();

        void onNetWorkErrorDialogCancelClick();
    }

    /**
     * May remain null if neither the activity nor the target fragment implements the listener.
     */
    private NetWorkErrorDialogListener mListener;

    public static NetWorkErrorDialogFragment newInstance() {
        return new NetWorkErrorDialogFragment();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // リスナー初期化
        final FragmentActivity activity = getActivity();

        // The activity takes precedence, so a target fragment is consulted only when the activity
        // does not implement the listener.
        if (activity instanceof NetWorkErrorDialogFragment.NetWorkErrorDialogListener) {
            mListener = (NetWorkErrorDialogFragment.NetWorkErrorDialogListener) activity;
        } else {
            final Fragment targetFragment = getTargetFragment();
            if (targetFragment instanceof NetWorkErrorDialogFragment.NetWorkErrorDialogListener) {
                mListener = (NetWorkErrorDialogFragment.NetWorkErrorDialogListener) targetFragment;
            }
        }
    }

    /**
     * A listener set before attach is replaced in onAttach if the activity or target implements
     * the interface. It is kept otherwise.
     */
    public void setListener(NetWorkErrorDialogListener l) {
        mListener = l;
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.net_error_title);
        builder.setMessage(R.string.message_onboarding_net_error_dialog_message);
        builder.setPositiveButton(R.string.label_retry_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (mListener != null) {
                            // The listener is called before dismiss, while the dialog is still
                            // showing.
                            mListener.onNetWorkErrorDialogRetryClick();
                        }
                        dismiss();
                    }
                }
        );
        builder.setNegativeButton(R.string.label_negative_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if (mListener != null) {
                            mListener.onNetWorkErrorDialogCancelClick();
                        }
                        dismiss();
                    }
                }
        );

        // Not cancelable, so the back key and outside touches do not close it and only the two
        // buttons do.
        setCancelable(false);
        return builder.create();
    }

    /**
     * ターゲットFragmentを指定して生成する.
     */
    public static NetWorkErrorDialogFragment newInstance(@NonNull final Fragment target) {
        final NetWorkErrorDialogFragment fragment = new NetWorkErrorDialogFragment();
        // With null, no target is set, and the listener can come only from the activity or
        // setListener.
        if (target != null) {
            fragment.setTargetFragment(target, 0);
        }
        return fragment;
    }
}
