/*
 * Wraps the report_request_dialog_fragment layout, whose one required child is a ListView that
 * bind finds by ID. Both inflate overloads end in bind, so the object is built only once that list
 * is found. If the list is missing, bind throws a NullPointerException naming the missing
 * resource.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ReportRequestDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView reportRequestDialogFragmentListview;

    private ReportRequestDialogFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ListView reportRequestDialogFragmentListview) {
        this.rootView = rootView;
        this.reportRequestDialogFragmentListview = reportRequestDialogFragmentListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportRequestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportRequestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately lets parent supply
        // layout params even when the root is not attached. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.report_request_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportRequestDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break always means the list view was absent, and id then holds
        // its ID for the message.
        missingId: {
            id = R.id.report_request_dialog_fragment_listview;
            ListView reportRequestDialogFragmentListview = rootView.findViewById(id);
            if (reportRequestDialogFragmentListview == null) {
                break missingId;
            }

            // The cast assumes the top view of this layout is a LinearLayout; anything else throws
            // ClassCastException.
            return new ReportRequestDialogFragmentBinding((LinearLayout) rootView,
                    reportRequestDialogFragmentListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
