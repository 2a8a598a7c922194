/*
 * Builds a generic alert dialog from string resource IDs for the title, message and two button
 * labels, and reports button clicks and dismissal to a DialogListener along with a caller-chosen
 * request code. The factories store every value in the fragment arguments. onAttach picks the
 * listener: the host activity if it implements DialogListener, otherwise the target fragment.
 * onCreateDialog reads the arguments and adds buttons only when a listener was found, so it
 * depends on onAttach having run first, as the fragment lifecycle ensures.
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

import java.util.EventListener;

import org.jetbrains.annotations.NotNull;

/**
 * シンプルなダイアログ
 */
public class SimpleDialog extends DialogFragment implements DialogInterface.OnClickListener {

    // TAG
    public static final String TAG = "SimpleDialog";

    /** 引数 リクエストコード */
    private static final String ARG_KEY_REQUEST_CODE = "arg_key_request_code";

    /** 引数 タイトル */
    private static final String ARG_KEY_TITLE = "arg_key_title";

    /** 引数 メッセージ */
    private static final String ARG_KEY_MESSAGE = "arg_key_message";

    /** 引数 肯定ボタン文字列 */
    private static final String ARG_KEY_POSITIVE_BUTTON = "arg_key_positive_button";

    /** 引数 否定ボタン文字列 */
    private static final String ARG_KEY_NEGATIVE_BUTTON = "arg_key_negative_button";

    /** リスナ */
    private DialogListener mListenr;

    /** リクエストコード */
    private int mRequestCode;

    // コンストラクタ
    public SimpleDialog() {

        // Nop
    }

    // インスタンスの取得
    public static SimpleDialog getInstance(
        int requestCode,
        int titile,
        int message,
        int positiveButton,
        int negativeButton)
    {
        // Values go into the arguments Bundle rather than fields, so the system can restore them
        // when it re-creates the fragment. Passing 0 for any resource ID leaves that element out,
        // because onCreateDialog only uses IDs above zero.
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KEY_REQUEST_CODE, requestCode);
        bundle.putInt(ARG_KEY_TITLE, titile);
        bundle.putInt(ARG_KEY_MESSAGE, message);
        bundle.putInt(ARG_KEY_POSITIVE_BUTTON, positiveButton);
        bundle.putInt(ARG_KEY_NEGATIVE_BUTTON, negativeButton);

        SimpleDialog dialog = new SimpleDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * インスタンスの取得
     * @param targetFragment ターゲットFragment
     * @param requestCode リクエストコード
     * @param titile タイトル
     * @param message メッセージ
     * @param positiveButton OKボタン
     * @param negativeButton 否定ボタン
     * @return 自身
     */
    public static SimpleDialog getInstance(
        Fragment targetFragment,
        int requestCode,
        int titile,
        int message,
        int positiveButton,
        int negativeButton) {

        // Delegates to the argument-only factory, then registers the target fragment with the same
        // request code so onAttach can fall back to it.
        SimpleDialog dialog = SimpleDialog.getInstance(requestCode, titile, message, positiveButton, negativeButton);
        dialog.setTargetFragment(targetFragment, requestCode);
        return dialog;
    }

    // @see androidx.fragment.app.Fragment#onAttach(Context context)
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The activity takes precedence: if both the activity and the target fragment implement
        // DialogListener, only the activity receives callbacks. If neither does, mListenr stays
        // null and the dialog gets no buttons.
        FragmentActivity activity = requireActivity();
        if (activity instanceof DialogListener) {
            mListenr = (DialogListener)activity;
        } else {
            Fragment targetFragment = getTargetFragment();
            if  ((targetFragment != null)
                && (getTargetFragment() instanceof DialogListener)) {
                mListenr = (DialogListener)targetFragment;
            }
        }
    }

    // @see DialogInterface.OnClickListener#onClick(DialogInterface, int)
    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // Only the positive and negative buttons are mapped; any other id is ignored. The request
        // code passed on is the one that onCreateDialog read from the arguments.
        switch (id) {
            case AlertDialog.BUTTON_POSITIVE:
                if (null != mListenr) {
                    mListenr.doPositiveClick(mRequestCode, this);
                }
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                if (null != mListenr) {
                    mListenr.doNegativeClick(mRequestCode, this);
                }
                break;
            default:
                break;
        }
    }

    // @see DialogFragment#onDismiss(DialogInterface dialog)
    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // Runs on every close, whether from a button click or from a cancel by back press or
        // outside touch. So one positive click reaches the listener as doPositiveClick followed by
        // onDismiss.
        if (null != mListenr) {
            mListenr.onDismiss(mRequestCode, this);
        }
    }

    // @see DialogFragment#onCreateDialog(Bundle savedInstanceState)
    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        // Every value defaults to 0, meaning absent. With no arguments at all, the result is a
        // dialog with no title, no message and no buttons, and a request code of 0.
        Bundle bundle = getArguments();
        int title = 0;
        int message = 0;
        int positiveButton = 0;
        int negativeButton = 0;
        if  (bundle != null) {
            mRequestCode = bundle.getInt(ARG_KEY_REQUEST_CODE, 0);
            title = bundle.getInt(ARG_KEY_TITLE, 0);
            message = bundle.getInt(ARG_KEY_MESSAGE, 0);
            positiveButton = bundle.getInt(ARG_KEY_POSITIVE_BUTTON, 0);
            negativeButton = bundle.getInt(ARG_KEY_NEGATIVE_BUTTON, 0);
        }
        // Dialogビルダー
        AlertDialog.Builder dlBuilder = new AlertDialog.Builder(getActivity());
        // The tests are "> 0", so a title ID of 0 skips setTitle and the builder shows no title
        // row.
        if (title > 0) {
            dlBuilder.setTitle(title);
        }
        if (message > 0) {
            dlBuilder.setMessage(message);
        }
        // A button needs both a label ID and a listener. With no listener found in onAttach, both
        // buttons are omitted and the dialog can only be closed by cancelling it.
        if  ((positiveButton > 0) && (null != mListenr)) {
            dlBuilder.setPositiveButton(positiveButton, this);
        }
        if  ((negativeButton > 0) && (null != mListenr)) {
            dlBuilder.setNegativeButton(negativeButton, this);
        }

        // Cancelling by back press or outside touch closes the dialog and reaches onDismiss, but
        // never onClick.
        dlBuilder.setCancelable(true);

        return  dlBuilder.create();
    }

    // =========================================================================
    /**
     * onClickリスナ
     */
    public interface DialogListener extends EventListener {

        // ポジティブ側が押された
        void doPositiveClick(int requestCode, SimpleDialog dialog);

        // 否定側が押された
        void doNegativeClick(int requestCode, SimpleDialog dialog);

        // ダイアログが閉じられた
        void onDismiss(int requestCode, SimpleDialog dialog);
    }

}
