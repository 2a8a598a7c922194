/*
 * Binds the search_result_area_select_view_holder layout, holding its root LinearLayout and two
 * ImageViews found by ID. bind looks them up in order, area image first and then station image,
 * and the first lookup that returns null stops the search. That lookup's ID is turned into a
 * resource name for the thrown NullPointerException. A binding therefore exists only when both
 * images are present.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class SearchResultAreaSelectViewHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView searchResultAreaSelectImageView;

    @NonNull
    public final ImageView searchResultStationSelectImageView;

    /**
     * Private; reached only through bind after both images were found.
     */
    private SearchResultAreaSelectViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView searchResultAreaSelectImageView,
            @NonNull ImageView searchResultStationSelectImageView) {
        this.rootView = rootView;
        this.searchResultAreaSelectImageView = searchResultAreaSelectImageView;
        this.searchResultStationSelectImageView = searchResultStationSelectImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultAreaSelectViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultAreaSelectViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here; attaching is a separate addView that needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.search_result_area_select_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultAreaSelectViewHolderBinding bind(@NonNull View rootView) {
        int id;
        // Example: if only the station image is missing, the first lookup succeeds, id is then set
        // to search_result_station_select_image_view, and the break leaves that value for the
        // message.
        missingId: {
            id = R.id.search_result_area_select_image_view;
            ImageView searchResultAreaSelectImageView = rootView.findViewById(id);
            if (searchResultAreaSelectImageView == null) {
                break missingId;
            }

            id = R.id.search_result_station_select_image_view;
            ImageView searchResultStationSelectImageView = rootView.findViewById(id);
            if (searchResultStationSelectImageView == null) {
                break missingId;
            }

            // The cast requires the view-holder layout's root to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new SearchResultAreaSelectViewHolderBinding((LinearLayout) rootView,
                    searchResultAreaSelectImageView, searchResultStationSelectImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
