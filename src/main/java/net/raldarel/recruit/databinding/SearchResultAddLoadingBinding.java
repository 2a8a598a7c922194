/*
 * Binds the search_result_add_loading layout, whose only required child is a ProgressBar. The
 * inflate overloads build the tree and pass its root to bind. bind looks the bar up by ID and
 * returns a binding holding it with the root; if the bar is missing, it throws a
 * NullPointerException naming the ID. SearchResultLoadingCassetteBinding looks up the same
 * progress bar ID against its own layout.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class SearchResultAddLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar searchResultAddLoadingProgressbar;

    private SearchResultAddLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar searchResultAddLoadingProgressbar) {
        this.rootView = rootView;
        this.searchResultAddLoadingProgressbar = searchResultAddLoadingProgressbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultAddLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultAddLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, and any attaching is done by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_result_add_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultAddLoadingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out, skipping construction, and id then names the missing progress
        // bar in the exception.
        missingId: {
            id = R.id.search_result_add_loading_progressbar;
            ProgressBar searchResultAddLoadingProgressbar = rootView.findViewById(id);
            if (searchResultAddLoadingProgressbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SearchResultAddLoadingBinding((LinearLayout) rootView,
                    searchResultAddLoadingProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
