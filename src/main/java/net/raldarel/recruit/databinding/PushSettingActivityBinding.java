/*
 * Binds the push_setting_activity layout, a LinearLayout root with one required FrameLayout child,
 * push_setting_content. Either inflate overload builds the tree and passes the root to bind. bind
 * returns the binding, or throws a NullPointerException naming push_setting_content when no view
 * has that id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class PushSettingActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Never null on a returned binding, since bind throws before constructing one when the lookup
     * fails.
     */
    @NonNull
    public final FrameLayout pushSettingContent;

    private PushSettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout pushSettingContent) {
        this.rootView = rootView;
        this.pushSettingContent = pushSettingContent;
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
    public static PushSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view, which bind needs. Attaching happens
        // through addView, so attachToParent set to true with a null parent throws.
        View root = inflater.inflate(R.layout.push_setting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushSettingActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.push_setting_content;
            FrameLayout pushSettingContent = (FrameLayout) rootView.findViewById(id);
            if (pushSettingContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PushSettingActivityBinding((LinearLayout) rootView, pushSettingContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
