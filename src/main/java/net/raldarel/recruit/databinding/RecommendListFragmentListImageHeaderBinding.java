/*
 * Binds the recommend_list_fragment_list_image_header layout, which has no children bound by id,
 * so the binding holds only its LinearLayout root. The inflate overloads build the tree and pass
 * the root to bind. bind can fail only on a null view or on a root that is not a LinearLayout.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.Objects;

import net.raldarel.recruit.R;

public final class RecommendListFragmentListImageHeaderBinding {
    @NonNull
    private final LinearLayout rootView;

    private RecommendListFragmentListImageHeaderBinding(@NonNull LinearLayout rootView) {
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
    public static RecommendListFragmentListImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendListFragmentListImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recommend_list_fragment_list_image_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendListFragmentListImageHeaderBinding bind(@NonNull View rootView) {
        // A null view throws NullPointerException with the message rootView here, before the cast;
        // no resource name is looked up.
        Objects.requireNonNull(rootView, "rootView");
        return new RecommendListFragmentListImageHeaderBinding((LinearLayout) rootView);
    }
}
