/*
 * Wraps the browsing_history_zero_guide_view_holder layout, whose LinearLayout root doubles as the
 * browsingHistoryZeroGuide view, together with a title and a description TextView. inflate builds
 * the tree and passes it to bind. bind requires both text views to be present and throws with the
 * first missing id otherwise.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class BrowsingHistoryZeroGuideViewHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout browsingHistoryZeroGuide;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView titleTextView;

    private BrowsingHistoryZeroGuideViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout browsingHistoryZeroGuide, @NonNull TextView descriptionTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.browsingHistoryZeroGuide = browsingHistoryZeroGuide;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowsingHistoryZeroGuideViewHolderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowsingHistoryZeroGuideViewHolderBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so the returned view is the layout root and not parent,
        // and attachment happens only through addView when asked.
        View root = inflater.inflate(R.layout.browsing_history_zero_guide_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrowsingHistoryZeroGuideViewHolderBinding bind(@NonNull View rootView) {
        // The root itself is the zero-guide view, so no lookup is needed, and rootView and
        // browsingHistoryZeroGuide end up as the same object. Because the cast comes before any
        // lookup, a root that is not a LinearLayout fails with ClassCastException before missing
        // ids are checked.
        LinearLayout browsingHistoryZeroGuide = (LinearLayout) rootView;

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // The description is checked before the title, so if both are absent the exception
                // names description_text_view.
                id = R.id.description_text_view;
                TextView descriptionTextView = rootView.findViewById(id);
                if (descriptionTextView == null) {
                    break missingId;
                }

                id = R.id.title_text_view;
                TextView titleTextView = rootView.findViewById(id);
                if (titleTextView == null) {
                    break missingId;
                }

                return new BrowsingHistoryZeroGuideViewHolderBinding((LinearLayout) rootView,
                        browsingHistoryZeroGuide, descriptionTextView, titleTextView);
        }
        // Runs only after a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
