/*
 * Inflates or wraps the bottom_navigation_badge_layout view tree and keeps direct references to
 * its four badge TextViews beside the LinearLayout root. Both inflate overloads end in bind, which
 * looks up each badge by id in a fixed order. It builds the holder only when all four are found,
 * and otherwise throws with the name of the first missing id. The fields are final, so a binding
 * stays tied to the views it was built from.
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

/**
 * Instances come only from bind, because the constructor is private, and getRoot hands back the
 * same LinearLayout that bind received.
 */
public final class BottomNavigationBadgeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomNavigationMitsukaruBadge;

    @NonNull
    public final TextView bottomNavigationMyListBadge;

    @NonNull
    public final TextView bottomNavigationOtherBadge;

    @NonNull
    public final TextView bottomNavigationSearchBadge;

    private BottomNavigationBadgeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bottomNavigationMitsukaruBadge,
            @NonNull TextView bottomNavigationMyListBadge,
            @NonNull TextView bottomNavigationOtherBadge,
            @NonNull TextView bottomNavigationSearchBadge) {
        this.rootView = rootView;
        this.bottomNavigationMitsukaruBadge = bottomNavigationMitsukaruBadge;
        this.bottomNavigationMyListBadge = bottomNavigationMyListBadge;
        this.bottomNavigationOtherBadge = bottomNavigationOtherBadge;
        this.bottomNavigationSearchBadge = bottomNavigationSearchBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomNavigationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from any parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavigationBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand below, so root is the layout's own
        // top view rather than the parent, which bind needs for its cast; parent still supplies
        // layout params when it is non-null.
        View root = inflater.inflate(R.layout.bottom_navigation_badge_layout, parent, false);
        // parent must not be null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavigationBadgeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // Each id is stored before its lookup so that a break leaves the id of the view
                // that failed; for example, if only the my-list badge is absent, id holds
                // R.id.bottom_navigation_my_list_badge when control reaches the throw.
                id = R.id.bottom_navigation_mitsukaru_badge;
                TextView bottomNavigationMitsukaruBadge = rootView.findViewById(id);
                if (bottomNavigationMitsukaruBadge == null) {
                    break missingId;
                }

                id = R.id.bottom_navigation_my_list_badge;
                TextView bottomNavigationMyListBadge = rootView.findViewById(id);
                if (bottomNavigationMyListBadge == null) {
                    break missingId;
                }

                id = R.id.bottom_navigation_other_badge;
                TextView bottomNavigationOtherBadge = rootView.findViewById(id);
                if (bottomNavigationOtherBadge == null) {
                    break missingId;
                }

                id = R.id.bottom_navigation_search_badge;
                TextView bottomNavigationSearchBadge = rootView.findViewById(id);
                if (bottomNavigationSearchBadge == null) {
                    break missingId;
                }

                // Reached only when all four lookups returned non-null; the cast throws
                // ClassCastException if the root is not a LinearLayout.
                return new BottomNavigationBadgeLayoutBinding((LinearLayout) rootView, bottomNavigationMitsukaruBadge,
                        bottomNavigationMyListBadge, bottomNavigationOtherBadge,
                        bottomNavigationSearchBadge);
        }
        // Converts the numeric id into its resource name, so the message names the layout id
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
