/*
 * Wraps the search_result_bottom_recommend_title_cassette layout, whose root is a ConstraintLayout
 * and which has no child views held by ID. inflate builds the tree, and bind wraps the root it
 * receives after checking it for null.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class SearchResultBottomRecommendTitleCassetteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private SearchResultBottomRecommendTitleCassetteBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns ConstraintLayout, narrower than the View declared by ViewBinding, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBottomRecommendTitleCassetteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultBottomRecommendTitleCassetteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_result_bottom_recommend_title_cassette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBottomRecommendTitleCassetteBinding bind(@NonNull View rootView) {
        // This null check is the only validation, since there are no child lookups that could
        // fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        return new SearchResultBottomRecommendTitleCassetteBinding((ConstraintLayout) rootView);
    }
}
