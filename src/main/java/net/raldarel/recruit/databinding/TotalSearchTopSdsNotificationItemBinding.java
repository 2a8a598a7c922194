/*
 * Binds the total_search_top_sds_notification_item layout: a LinearLayout root with one TextView
 * found by ID. The inflate overloads create the tree, optionally attach it to a parent, and hand
 * it to bind. bind looks up the TextView and throws with its resource name if it is absent, so the
 * single field is never null.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TotalSearchTopSdsNotificationItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView totalSearchTopFragmentSdsText;

    private TotalSearchTopSdsNotificationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView totalSearchTopFragmentSdsText) {
        this.rootView = rootView;
        this.totalSearchTopFragmentSdsText = totalSearchTopFragmentSdsText;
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
    public static TotalSearchTopSdsNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalSearchTopSdsNotificationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false applies the parent's layout parameters only. The
        // explicit addView attaches it when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.total_search_top_sds_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalSearchTopSdsNotificationItemBinding bind(@NonNull View rootView) {
        // Assigning id inside the lookup call leaves it set to the searched ID, so the shared
        // throw below can report it.
        int id;
        missingId: {
            TextView totalSearchTopFragmentSdsText = (TextView) rootView.findViewById(id = R.id.total_search_top_fragment_sds_text);
            if (totalSearchTopFragmentSdsText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown.
            // It runs only after the TextView lookup succeeded.
            return new TotalSearchTopSdsNotificationItemBinding((LinearLayout) rootView, totalSearchTopFragmentSdsText);
        }
        // This line is reached only by the break above. The message names
        // R.id.total_search_top_fragment_sds_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
