/*
 * Binds the search_result_loading_cassette layout: its root LinearLayout and a ProgressBar that
 * bind finds under the same ID SearchResultAddLoadingBinding uses, though this class inflates a
 * different layout. Both inflate overloads pass the new root to bind. bind returns the binding
 * only when that bar is present and otherwise throws a NullPointerException naming its ID.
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

public final class SearchResultLoadingCassetteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named after the ID it is looked up by, not after this class's layout.
     */
    @NonNull
    public final ProgressBar searchResultAddLoadingProgressbar;

    private SearchResultLoadingCassetteBinding(@NonNull LinearLayout rootView,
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
    public static SearchResultLoadingCassetteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultLoadingCassetteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only lends layout params. Attaching, when asked
        // for, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_result_loading_cassette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultLoadingCassetteBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, a break means the progress bar was absent, and id still holds its ID
        // for the message.
        missingId: {
            id = R.id.search_result_add_loading_progressbar;
            ProgressBar searchResultAddLoadingProgressbar = rootView.findViewById(id);
            if (searchResultAddLoadingProgressbar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SearchResultLoadingCassetteBinding((LinearLayout) rootView,
                    searchResultAddLoadingProgressbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
