/*
 * Wraps the LinearLayout root of the tell_apply_reminder_dialog_keep layout, which binds no child
 * views. bind is the only path to an instance: both inflate overloads call it, and it rejects null
 * and casts the view.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TellApplyReminderDialogKeepBinding {

    @NonNull
    private final LinearLayout rootView;

    private TellApplyReminderDialogKeepBinding(@NonNull LinearLayout rootView) {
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
    public static TellApplyReminderDialogKeepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellApplyReminderDialogKeepBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the parent's layout parameters without
        // attaching. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.tell_apply_reminder_dialog_keep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellApplyReminderDialogKeepBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store a null root. This check keeps getRoot from ever
        // returning null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TellApplyReminderDialogKeepBinding((LinearLayout) rootView);
    }
}
