/*
 * Shows a custom layout confirming that a report was sent. The message is chosen by the report
 * type stored in the arguments, and an inquiry link opens a URL in another app. Every dismissal
 * also calls the activity's onBackPressed, so the screen that showed the dialog is left as well.
 */
package net.raldarel.recruit.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.util.StartActivityUtil;

import org.jetbrains.annotations.NotNull;

public class ReportFinishedDialog extends DialogFragment
        implements View.OnClickListener {
    private static final String ARG_KEY_REPORT_TYPE = "arg_key_report_type";
    public static final String TAG = ReportFinishedDialog.class.getSimpleName();

    /**
     * The report type is kept in the arguments so the same message is rebuilt after recreation.
     */
    public static ReportFinishedDialog getInstance(int reportType) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_KEY_REPORT_TYPE, reportType);

        ReportFinishedDialog dialog = new ReportFinishedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the inquiry text view is handled; any other view that sends its clicks here is
        // ignored.
        if (v.getId() == R.id.report_finish_dialog_inquiry_textview) {
            if (getActivity() == null) {
                return;
            }
            String inquiryUrl = UrlConstants.OtherUrlLink.URL_INQUIRY.getStringUrl(getActivity());

            Uri uri = Uri.parse(inquiryUrl);
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, uri);
            // The view intent is started only when StartActivityUtil reports an app for the URI;
            // startActivity with no matching receiver would throw ActivityNotFoundException.
            if (StartActivityUtil.isExistReceiveApplications(getActivity()
                            .getApplicationContext(),
                    uri)) {
                startActivity(intent);
            }
        }
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.report_finished_dialog, null);
        // The inflated view is set directly on an AppCompatDialog, so the layout alone supplies
        // the content and there are no dialog buttons.
        AppCompatDialog dialog = new AppCompatDialog(getActivity());
        dialog.setContentView(view);
        TextView alertMessageView = (TextView) view.findViewById(R.id.report_finish_dialog_message);
        // 0: クレーム, 1: ご要望, 2: ご意見
        final int reportType = getArguments().getInt(ARG_KEY_REPORT_TYPE, 0);
        // Each message is the type-specific text followed by the shared notice text. A type
        // outside 0 to 2 leaves the text view as the layout defines it.
        switch (reportType) {
            case 1: {
                alertMessageView.setText(String.format("%s%s", getString(R.string.label_report_activity_finished_dialog_message_request), getString(R.string.label_report_activity_notice)));
                break;
            }
            case 2: {
                alertMessageView.setText(String.format("%s%s", getString(R.string.label_report_activity_finished_dialog_message_opinion), getString(R.string.label_report_activity_notice)));
                break;
            }
            case 0: {
                alertMessageView.setText(String.format("%s%s", getString(R.string.label_report_activity_finished_dialog_message_claim), getString(R.string.label_report_activity_notice)));
                break;
            }
        }

        view.findViewById(R.id.report_finish_dialog_inquiry_textview).setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() == null) {
            return;
        }

        // Runs after every dismissal, whether the user closed the dialog or code did.
        getActivity().onBackPressed();

    }
}
