/*
 * Builds a configurable chat alert from values that getInstance stores in the arguments Bundle: an
 * optional exclamation icon, title, body, positive and negative buttons, and cancelability.
 * onCreateDialog reads those arguments, hides each text view whose text is empty, and adds only
 * the buttons that have a non-empty label. Each button press is sent to a target fragment that
 * implements ChatGenericDialogListener. The press carries a new Bundle holding the dialog tag
 * under ARG_KEY_TAG, so one listener can tell several dialogs apart, and the dialog is then
 * dismissed.
 */
package net.raldarel.recruit.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.EventListener;

import net.raldarel.recruit.R;

import org.jetbrains.annotations.NotNull;

/**
 * チャット汎用ダイアログ.
 *
 */
public class ChatGenericDialogFragment extends DialogFragment {

    public static final String TAG = "ChatGenericDialogFragment";

    private final static String ARG_KEY_EXCLAMATION    = "arg_key_exclamation";
    private final static String ARG_KEY_IS_CANCELABLE = "arg_key_is_cancelable";
    private final static String ARG_KEY_TITLE        = "arg_key_title";
    private final static String ARG_KEY_MAIN        = "arg_key_main";
    private final static String ARG_KEY_POSITIVE    = "arg_key_positive";
    private final static String ARG_KEY_NEGATIVE    = "arg_key_negative";
    /**
     * Public so a listener can read the dialog tag back out of the callback Bundle.
     */
    public final static String  ARG_KEY_TAG            = "arg_key_tag";

    private ImageView exclamationImageView;
    private TextView titleTextView;
    private TextView mainTextView;

    /**
     * Set only in onAttach from the target fragment; it stays null when the target is absent or
     * does not implement the interface.
     */
    private ChatGenericDialogListener mListener;

    /**
     * Read from the arguments in onCreateDialog and echoed back in every button callback.
     */
    private String dialogTag;

    public ChatGenericDialogFragment() {
        this.mListener = null;
    }

    /**
     * ChatGenericDialogFragment のインスタンスを取得する。
     *
     * @param tag     ダイアログのタグ
     * @param title   タイトル
     * @param main    本文
     * @param positive positiveボタン
     * @param negative negativeボタン
     * @return ChatGenericDialogFragment
     */
    public static ChatGenericDialogFragment getInstance(String tag, String title, String main, String positive, String negative) {
        // Shorthand with no exclamation icon and a cancelable dialog.
        return getInstance(tag, false, title, main, positive, negative, true);
    }

    /**
     * findViewById 系の処理をまとめたメソッド。
     *
     * @param view View
     */
    private void initView(View view) {
        // Must run before onCreateDialog touches any of these fields.
        exclamationImageView = (ImageView) view.findViewById(R.id.chat_generic_dialog_fragment_exclamation_imageview);
        titleTextView = (TextView) view.findViewById(R.id.chat_generic_dialog_fragment_title_textview);
        mainTextView = (TextView) view.findViewById(R.id.chat_generic_dialog_fragment_main_textview);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is taken from the target fragment set by the caller, not from the host
        // activity.
        Fragment target = getTargetFragment();
        if (target instanceof ChatGenericDialogListener) {
            mListener = (ChatGenericDialogListener) target;
        }
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel by back press or outside touch just dismisses; it does not call
        // cancelClickChatGenericDialog, which only the negative button triggers.
        this.dismiss();
    }

    /**
     * ChatGenericDialogFragment のインスタンスを取得する。
     * @param tag      ダイアログのタグ
     * @param title   タイトル
     * @param main    本文
     * @param positive positiveボタン
     * @param negative negativeボタン
     * @param isCancelable ダイアログがcancelableか
     * @return ChatGenericDialogFragment
     */
    public static ChatGenericDialogFragment getInstance(String tag, boolean isExclamation, String title, String main, String positive, String negative, boolean isCancelable) {
        // The values are kept as arguments so the framework restores them when it recreates the
        // fragment.
        ChatGenericDialogFragment frag = new ChatGenericDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_KEY_TAG, tag);
        args.putBoolean(ARG_KEY_EXCLAMATION, isExclamation);
        args.putString(ARG_KEY_TITLE, title);
        args.putString(ARG_KEY_MAIN, main);
        args.putString(ARG_KEY_POSITIVE, positive);
        args.putString(ARG_KEY_NEGATIVE, negative);
        args.putBoolean(ARG_KEY_IS_CANCELABLE, isCancelable);

        frag.setArguments(args);

        return frag;
    }

    @Override
    @NonNull
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        @SuppressLint("InflateParams")
        View view = View.inflate(getActivity(), R.layout.chat_generic_dialog_fragment, null);
        initView(view);

        // With no arguments every text stays null, so all text views are hidden, no buttons are
        // added, and the dialog is cancelable.
        String title = null;
        String main = null;
        String positive = null;
        String negative = null;
        boolean isExclamation = false;
        boolean isCancelable;
        if (bundle != null) {
            dialogTag = bundle.getString(ARG_KEY_TAG, null);
            isExclamation = bundle.getBoolean(ARG_KEY_EXCLAMATION, false);
            title = bundle.getString(ARG_KEY_TITLE, null);
            main = bundle.getString(ARG_KEY_MAIN, null);
            positive = bundle.getString(ARG_KEY_POSITIVE, null);
            negative = bundle.getString(ARG_KEY_NEGATIVE, null);
            isCancelable = bundle.getBoolean(ARG_KEY_IS_CANCELABLE, true);
        } else {
            isCancelable = true;
        }

        if (isExclamation) {
            exclamationImageView.setVisibility(View.VISIBLE);
        } else {
            exclamationImageView.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" the same, so a title of "" hides the title view
        // just as null does.
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }

        if (TextUtils.isEmpty(main)) {
            mainTextView.setVisibility(View.GONE);
        } else {
            mainTextView.setVisibility(View.VISIBLE);
            mainTextView.setText(main);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        // A button appears only when its label is non-empty; getInstance(tag, "T", "M", "OK",
        // null) shows only an OK button.
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, (dialog, which) -> {
                Bundle b = new Bundle();
                // A fresh Bundle is built on each press and carries only the tag.
                b.putString(ARG_KEY_TAG, dialogTag);
                mListener.okClickChatGenericDialog(b);
                dismiss();
            });
        }

        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                Bundle b = new Bundle();
                b.putString(ARG_KEY_TAG, dialogTag);
                mListener.cancelClickChatGenericDialog(b);
                dismiss();
            });
        }

        AlertDialog dialog = builder.create();

        // This is the fragment's cancelable flag, which controls back press and outside touches;
        // false leaves only the buttons to close the dialog.
        setCancelable(isCancelable);
        return dialog;
    }

    /**
     * ダイアログで各ボタンが押下された際に実行するコールバック。
     */
    public interface ChatGenericDialogListener extends EventListener {
        /**
         * Called for the positive button with a Bundle holding ARG_KEY_TAG.
         */
        void okClickChatGenericDialog(Bundle bundle);
        /**
         * Called only for the negative button, never on back press or outside touch.
         */
        void cancelClickChatGenericDialog(Bundle bundle);
    }
}
