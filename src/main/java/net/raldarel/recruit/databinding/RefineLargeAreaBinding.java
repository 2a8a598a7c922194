/*
 * Binds the refine_large_area layout: a LinearLayout root with one required FrameLayout,
 * top_content. inflate builds the tree and calls bind, which finds top_content or throws a
 * NullPointerException naming it, so a returned binding holds both views.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class RefineLargeAreaBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout topContent;

    private RefineLargeAreaBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout topContent) {
        this.rootView = rootView;
        this.topContent = topContent;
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
    public static RefineLargeAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefineLargeAreaBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout root rather than parent. addView then attaches it,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.refine_large_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefineLargeAreaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.top_content;
            // The cast throws ClassCastException if the view with this id is not a FrameLayout.
            FrameLayout topContent = (FrameLayout) rootView.findViewById(id);
            if (topContent == null) {
                break missingId;
            }

            return new RefineLargeAreaBinding((LinearLayout) rootView, topContent);
        }
        // Only the break can reach this line, so id is R.id.top_content here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
