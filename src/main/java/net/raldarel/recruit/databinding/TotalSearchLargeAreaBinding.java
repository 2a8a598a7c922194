/*
 * Binds the total_search_large_area layout: a LinearLayout root holding a FrameLayout found by the
 * top_content ID. inflate creates the tree and calls bind. bind resolves that single child and
 * throws with its resource name if it is absent, so topContent is never null in a constructed
 * binding.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TotalSearchLargeAreaBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout topContent;

    private TotalSearchLargeAreaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout topContent) {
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
    public static TotalSearchLargeAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalSearchLargeAreaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation. Only the parent's layout parameters are
        // applied. The addView below attaches it when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.total_search_large_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalSearchLargeAreaBinding bind(@NonNull View rootView) {
        // id is assigned during the lookup, so the error path knows which ID failed.
        int id;
        missingId: {
            FrameLayout topContent = (FrameLayout) rootView.findViewById(id = R.id.top_content);
            if (topContent == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout. It runs only after
            // topContent was found.
            return new TotalSearchLargeAreaBinding((LinearLayout) rootView, topContent);
        }
        // This line is reached only when top_content was not found under the root. getResourceName
        // converts the ID into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
