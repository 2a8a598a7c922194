/*
 * Wraps the FrameLayout at the root of the tel_confirmation_activity layout, which binds no child
 * views by ID. Both inflate overloads end in bind, which rejects null and casts, so every instance
 * holds a non-null FrameLayout root.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TelConfirmationActivityBinding {

    @NonNull
    private final FrameLayout rootView;

    private TelConfirmationActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TelConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TelConfirmationActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means the parent only supplies layout parameters and the inflater does not
        // attach the view. Attaching happens once, below. If attachToParent is true and parent is
        // null, parent.addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.tel_confirmation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TelConfirmationActivityBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TelConfirmationActivityBinding((FrameLayout) rootView);
    }
}
