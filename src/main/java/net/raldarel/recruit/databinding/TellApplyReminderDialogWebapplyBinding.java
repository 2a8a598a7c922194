/*
 * Wraps the LinearLayout root of the tell_apply_reminder_dialog_webapply layout and binds no child
 * views. Both inflate overloads funnel into bind, which rejects a null view and casts it, so an
 * instance always holds a non-null LinearLayout.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TellApplyReminderDialogWebapplyBinding {

    @NonNull
    private final LinearLayout rootView;

    private TellApplyReminderDialogWebapplyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TellApplyReminderDialogWebapplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellApplyReminderDialogWebapplyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true. A
        // true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.tell_apply_reminder_dialog_webapply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellApplyReminderDialogWebapplyBinding bind(@NonNull View rootView) {
        // A cast of null would pass silently, so this explicit check is what keeps the stored root
        // non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TellApplyReminderDialogWebapplyBinding((LinearLayout) rootView);
    }
}
