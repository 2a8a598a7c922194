/*
 * Wraps the report_request_dialog_fragment_header layout, which has no child views held by ID, so
 * the binding keeps only its root LinearLayout. inflate builds the tree, and bind wraps whatever
 * non-null root it is given.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ReportRequestDialogFragmentHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ReportRequestDialogFragmentHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportRequestDialogFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportRequestDialogFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_request_dialog_fragment_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportRequestDialogFragmentHeaderBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard in bind. Without it, a null root
        // would be stored and later returned by getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the header's top view is not a LinearLayout.
        return new ReportRequestDialogFragmentHeaderBinding((LinearLayout) rootView);
    }
}
