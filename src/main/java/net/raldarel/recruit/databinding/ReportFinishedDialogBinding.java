/*
 * Binds the report_finished_dialog layout. inflate creates the tree and passes its root to bind,
 * which finds the two text views by ID and wraps them together with the root. The lookups run in
 * order, and the first one that returns null leaves its ID in id for the exception message, so a
 * binding exists only when both views are present.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ReportFinishedDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView reportFinishDialogInquiryTextview;

    @NonNull
    public final TextView reportFinishDialogMessage;

    /**
     * Private; bind is its only caller and passes views it has already checked for null.
     */
    private ReportFinishedDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView reportFinishDialogInquiryTextview,
            @NonNull TextView reportFinishDialogMessage) {
        this.rootView = rootView;
        this.reportFinishDialogInquiryTextview = reportFinishDialogInquiryTextview;
        this.reportFinishDialogMessage = reportFinishDialogMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportFinishedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportFinishedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here, and the root is attached by the addView below
        // instead. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.report_finished_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportFinishedDialogBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the return and falls through to the exception. For example, a missing
        // message view breaks after id was set to report_finish_dialog_message, so that name
        // appears in the message.
        missingId: {
            id = R.id.report_finish_dialog_inquiry_textview;
            TextView reportFinishDialogInquiryTextview = rootView.findViewById(id);
            if (reportFinishDialogInquiryTextview == null) {
                break missingId;
            }

            id = R.id.report_finish_dialog_message;
            TextView reportFinishDialogMessage = rootView.findViewById(id);
            if (reportFinishDialogMessage == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a LinearLayout; anything else
            // throws ClassCastException.
            return new ReportFinishedDialogBinding((LinearLayout) rootView,
                    reportFinishDialogInquiryTextview, reportFinishDialogMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
