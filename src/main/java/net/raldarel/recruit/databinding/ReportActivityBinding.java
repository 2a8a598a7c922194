/*
 * Holds direct references to the views of the report_activity layout, so callers reach them as
 * fields instead of looking each one up. Both inflate paths create the layout and hand its root to
 * bind. bind looks up ten required children by ID in a fixed order and builds the object through
 * the private constructor only when all ten are found. The first lookup that returns null stops
 * the search, and the ID still held in id names the missing view in the thrown exception. All
 * fields are final and set once, so a binding always mirrors the tree it was bound to.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ReportActivityBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it by casting the view it receives,
     * so it is the same object as reportActivityViewrootLinearlayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout reportActivityButtonArea;

    @NonNull
    public final LinearLayout reportActivityButtonAreaLinearlayout;

    @NonNull
    public final TextView reportActivityClaimButton;

    @NonNull
    public final TextView reportActivityDescription;

    @NonNull
    public final EditText reportActivityEdittext;

    @NonNull
    public final TextView reportActivityInquiryTextview;

    @NonNull
    public final TextView reportActivityOpinionButton;

    @NonNull
    public final TextView reportActivityReportHintLength;

    @NonNull
    public final TextView reportActivityRequestButton;

    @NonNull
    public final Button reportActivitySendButton;

    /**
     * Not looked up by ID: bind sets it to the root view itself, so this field and getRoot() give
     * the same LinearLayout.
     */
    @NonNull
    public final LinearLayout reportActivityViewrootLinearlayout;

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null. The constructor only stores the references.
     */
    private ReportActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reportActivityButtonArea,
            @NonNull LinearLayout reportActivityButtonAreaLinearlayout,
            @NonNull TextView reportActivityClaimButton, @NonNull TextView reportActivityDescription,
            @NonNull EditText reportActivityEdittext, @NonNull TextView reportActivityInquiryTextview,
            @NonNull TextView reportActivityOpinionButton, @NonNull TextView reportActivityReportHintLength,
            @NonNull TextView reportActivityRequestButton, @NonNull Button reportActivitySendButton,
            @NonNull LinearLayout reportActivityViewrootLinearlayout) {
        this.rootView = rootView;
        this.reportActivityButtonArea = reportActivityButtonArea;
        this.reportActivityButtonAreaLinearlayout = reportActivityButtonAreaLinearlayout;
        this.reportActivityClaimButton = reportActivityClaimButton;
        this.reportActivityDescription = reportActivityDescription;
        this.reportActivityEdittext = reportActivityEdittext;
        this.reportActivityInquiryTextview = reportActivityInquiryTextview;
        this.reportActivityOpinionButton = reportActivityOpinionButton;
        this.reportActivityReportHintLength = reportActivityReportHintLength;
        this.reportActivityRequestButton = reportActivityRequestButton;
        this.reportActivitySendButton = reportActivitySendButton;
        this.reportActivityViewrootLinearlayout = reportActivityViewrootLinearlayout;
    }

    /**
     * Narrows the return type from the View declared by ViewBinding to LinearLayout, so callers
     * can use it as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and stays
        // detached; the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params to the new
        // root. Attaching, when asked for, is a separate addView, and that call needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.report_activity, parent, false);
        // Attaching happens before bind, so the returned binding's root already sits in the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after any break, it still holds the
        // resource ID whose lookup failed.
        int id;
        // Each null lookup breaks out of this block and skips the return, so falling out means a
        // required view was absent. Example: if report_activity_edittext is not in the tree, the
        // first four lookups succeed, the fifth sets id and breaks, and the exception names that
        // ID.
        missingId: {
            id = R.id.report_activity_button_area;
            LinearLayout reportActivityButtonArea = rootView.findViewById(id);
            if (reportActivityButtonArea == null) {
                break missingId;
            }

            id = R.id.report_activity_button_area_linearlayout;
            LinearLayout reportActivityButtonAreaLinearlayout = rootView.findViewById(id);
            if (reportActivityButtonAreaLinearlayout == null) {
                break missingId;
            }

            id = R.id.report_activity_claim_button;
            TextView reportActivityClaimButton = rootView.findViewById(id);
            if (reportActivityClaimButton == null) {
                break missingId;
            }

            id = R.id.report_activity_description;
            TextView reportActivityDescription = rootView.findViewById(id);
            if (reportActivityDescription == null) {
                break missingId;
            }

            id = R.id.report_activity_edittext;
            EditText reportActivityEdittext = rootView.findViewById(id);
            if (reportActivityEdittext == null) {
                break missingId;
            }

            id = R.id.report_activity_inquiry_textview;
            TextView reportActivityInquiryTextview = rootView.findViewById(id);
            if (reportActivityInquiryTextview == null) {
                break missingId;
            }

            id = R.id.report_activity_opinion_button;
            TextView reportActivityOpinionButton = rootView.findViewById(id);
            if (reportActivityOpinionButton == null) {
                break missingId;
            }

            id = R.id.report_activity_report_hint_length;
            TextView reportActivityReportHintLength = rootView.findViewById(id);
            if (reportActivityReportHintLength == null) {
                break missingId;
            }

            id = R.id.report_activity_request_button;
            TextView reportActivityRequestButton = rootView.findViewById(id);
            if (reportActivityRequestButton == null) {
                break missingId;
            }

            id = R.id.report_activity_send_button;
            Button reportActivitySendButton = rootView.findViewById(id);
            if (reportActivitySendButton == null) {
                break missingId;
            }

            // The root also serves as the view-root field. The cast throws ClassCastException if
            // the layout's top view is not a LinearLayout.
            LinearLayout reportActivityViewrootLinearlayout = (LinearLayout) rootView;

            return new ReportActivityBinding((LinearLayout) rootView, reportActivityButtonArea,
                    reportActivityButtonAreaLinearlayout, reportActivityClaimButton,
                    reportActivityDescription, reportActivityEdittext, reportActivityInquiryTextview,
                    reportActivityOpinionButton, reportActivityReportHintLength,
                    reportActivityRequestButton, reportActivitySendButton,
                    reportActivityViewrootLinearlayout);
        }
        // Turns the failing numeric ID into its full resource name so the message says which view
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
