/*
 * Asks the user to confirm going back to the top. Building the dialog stores a preference flag
 * that it has been shown and sends a launch tracking event. Cancel and OK each send their own
 * tracking event, and OK also asks a MainActivity host to move to the top.
 */
package net.raldarel.recruit.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

/**
 * 一番上まで戻る確認ダイアログ.
 */

public class ConfirmBackToTopDialogFragment extends DialogFragment {

    public static final String TAG = ConfirmBackToTopDialogFragment.class.getSimpleName();

    @NonNull
    public static ConfirmBackToTopDialogFragment getInstance() {
        // The Bundle is empty because this dialog takes no parameters.
        Bundle args = new Bundle();

        ConfirmBackToTopDialogFragment frag = new ConfirmBackToTopDialogFragment();
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = requireContext();
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.confirm_back_to_top_dialog_fragment, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Listeners set through the builder run before AlertDialog's default dismissal, so both
        // buttons also close the dialog.
        builder
                .setView(view)
                .setNegativeButton(R.string.cancel, (dialog, which) -> SiteCatalystUtil.trackEventTapCancelInConfirmBackTop(context, false))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    SiteCatalystUtil.trackEventTapOkInConfirmBackTop(context, false);
                    // Moving to the top happens only when getActivity() is a MainActivity; otherwise OK
                    // only sends the tracking event.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).moveToTop();
                    }
                });

        // Not cancelable, so one of the two buttons must be tapped. The flag and launch event
        // below run inside onCreateDialog, so they repeat whenever the dialog is rebuilt, for
        // example after the fragment is recreated.
        setCancelable(false);

        // 表示フラグ保存
        PreferenceUtil.setBoolean(
                context,
                "pref_key_3498_showed_confirm_back_to_top_dialog",
                true
        );
        // パーツ起動イベント送信
        SiteCatalystUtil.trackEventLaunchConfirmBackToTopDialog(context);
        return builder.create();
    }
}
