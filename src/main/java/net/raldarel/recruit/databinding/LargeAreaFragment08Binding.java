/*
 * Gives typed access to the views of the large_area_fragment_08 layout. Either inflate overload
 * builds the tree and passes its root to bind. bind resolves ten required child views by ID and
 * stores them through the private constructor. If any one of them is absent, the whole bind fails
 * with an exception naming that view.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * Callers that only need the top view can use it through the ViewBinding interface via getRoot.
 */
public final class LargeAreaFragment08Binding implements ViewBinding {
    /**
     * Private root, handed out by getRoot typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Public fields are final and non-null after construction, so a caller can use them without
     * its own null checks.
     */
    @NonNull
    public final LinearLayout largeAreaLayout;
    @NonNull
    public final LinearLayout largeAreaLayout136;
    @NonNull
    public final LinearLayout largeAreaLayout137;
    @NonNull
    public final LinearLayout largeAreaLayout138;
    @NonNull
    public final LinearLayout largeAreaLayout139;
    @NonNull
    public final ImageView largeAreaLoadingImage;
    @NonNull
    public final TextView largeAreaText136;
    @NonNull
    public final TextView largeAreaText137;
    @NonNull
    public final TextView largeAreaText138;
    @NonNull
    public final TextView largeAreaText139;

    /**
     * Only bind calls this, after confirming that each of the ten child views exists. The
     * constructor just copies references.
     */
    private LargeAreaFragment08Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout136,
            @NonNull LinearLayout largeAreaLayout137, @NonNull LinearLayout largeAreaLayout138,
            @NonNull LinearLayout largeAreaLayout139, @NonNull ImageView largeAreaLoadingImage,
            @NonNull TextView largeAreaText136, @NonNull TextView largeAreaText137,
            @NonNull TextView largeAreaText138, @NonNull TextView largeAreaText139) {
        this.rootView = rootView;
        this.largeAreaLayout = largeAreaLayout;
        this.largeAreaLayout136 = largeAreaLayout136;
        this.largeAreaLayout137 = largeAreaLayout137;
        this.largeAreaLayout138 = largeAreaLayout138;
        this.largeAreaLayout139 = largeAreaLayout139;
        this.largeAreaLoadingImage = largeAreaLoadingImage;
        this.largeAreaText136 = largeAreaText136;
        this.largeAreaText137 = largeAreaText137;
        this.largeAreaText138 = largeAreaText138;
        this.largeAreaText139 = largeAreaText139;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with no parent and no attaching. The returned root
     * has no container layout params.
     */
    @NonNull
    public static LargeAreaFragment08Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeAreaFragment08Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout's top view itself,
        // which bind needs. parent, if given, only supplies layout params here.
        View root = inflater.inflate(R.layout.large_area_fragment_08, parent, false);
        // Attaching happens here instead. With attachToParent true and a null parent, the addView
        // call throws, so pass a parent whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in declaration order, and the first null lookup stops the search. The
     * reported ID is therefore the earliest missing one, not a list of all missing ones.
     */
    @NonNull
    public static LargeAreaFragment08Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each assignment to id comes before its lookup so that a break leaves id at the
            // failing ID. If large_area_layout and large_area_layout_136 exist but
            // large_area_layout_137 does not, id ends as R.id.large_area_layout_137.
            id = R.id.large_area_layout;
            // A match of the wrong class throws ClassCastException at this assignment rather than
            // taking the missing-view path.
            LinearLayout largeAreaLayout = rootView.findViewById(id);
            if (largeAreaLayout == null) {
                break missingId;
            }

            id = R.id.large_area_layout_136;
            LinearLayout largeAreaLayout136 = rootView.findViewById(id);
            if (largeAreaLayout136 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_137;
            LinearLayout largeAreaLayout137 = rootView.findViewById(id);
            if (largeAreaLayout137 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_138;
            LinearLayout largeAreaLayout138 = rootView.findViewById(id);
            if (largeAreaLayout138 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_139;
            LinearLayout largeAreaLayout139 = rootView.findViewById(id);
            if (largeAreaLayout139 == null) {
                break missingId;
            }

            id = R.id.large_area_loading_image;
            ImageView largeAreaLoadingImage = rootView.findViewById(id);
            if (largeAreaLoadingImage == null) {
                break missingId;
            }

            id = R.id.large_area_text_136;
            TextView largeAreaText136 = rootView.findViewById(id);
            if (largeAreaText136 == null) {
                break missingId;
            }

            id = R.id.large_area_text_137;
            TextView largeAreaText137 = rootView.findViewById(id);
            if (largeAreaText137 == null) {
                break missingId;
            }

            id = R.id.large_area_text_138;
            TextView largeAreaText138 = rootView.findViewById(id);
            if (largeAreaText138 == null) {
                break missingId;
            }

            id = R.id.large_area_text_139;
            TextView largeAreaText139 = rootView.findViewById(id);
            if (largeAreaText139 == null) {
                break missingId;
            }

            // All ten lookups succeeded. rootView must itself be a RelativeLayout, or this cast
            // throws ClassCastException.
            return new LargeAreaFragment08Binding((RelativeLayout) rootView, largeAreaLayout,
                    largeAreaLayout136, largeAreaLayout137, largeAreaLayout138, largeAreaLayout139,
                    largeAreaLoadingImage, largeAreaText136, largeAreaText137, largeAreaText138,
                    largeAreaText139);
        }
        // Reached only after a break. The resource name, in package:type/entry form, is easier to
        // trace in a crash than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a layout mismatch as soon as bind runs, not later when a field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
