/*
 * Binds the search_map_ab_new01 layout, holding its root LinearLayout and the FrameLayout with ID
 * map_content. inflate creates the tree, and bind finds that container by ID. When the container
 * is absent, bind throws a NullPointerException naming map_content.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class SearchMapAbNew01Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout mapContent;

    private SearchMapAbNew01Binding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout mapContent) {
        this.rootView = rootView;
        this.mapContent = mapContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchMapAbNew01Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchMapAbNew01Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params, and the root is attached by a separate addView.
        // attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.search_map_ab_new01, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchMapAbNew01Binding bind(@NonNull View rootView) {
        int id;
        // If map_content is absent, the break skips the return, and id, still holding that ID,
        // feeds the exception message.
        missingId: {
            id = R.id.map_content;
            FrameLayout mapContent = rootView.findViewById(id);
            if (mapContent == null) {
                break missingId;
            }

            // The cast requires a LinearLayout at the top of the layout and throws
            // ClassCastException otherwise.
            return new SearchMapAbNew01Binding((LinearLayout) rootView, mapContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
