/*
 * Gives typed access to the views of the large_area_fragment_10 layout, which has eight required
 * children under a RelativeLayout root. The inflate overloads build the tree and pass it to bind.
 * bind finds each child by ID and constructs the binding only if none is missing; otherwise it
 * throws with the missing view's name.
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
 * Instances are immutable holders of view references. The views themselves can still change state.
 */
public final class LargeAreaFragment10Binding implements ViewBinding {
    /**
     * The root is private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Each public field is final and non-null on any constructed instance, because construction
     * happens only after bind has found every view.
     */
    @NonNull
    public final LinearLayout largeAreaLayout;
    @NonNull
    public final LinearLayout largeAreaLayout116;
    @NonNull
    public final LinearLayout largeAreaLayout117;
    @NonNull
    public final LinearLayout largeAreaLayout118;
    @NonNull
    public final ImageView largeAreaLoadingImage;
    @NonNull
    public final TextView largeAreaText116;
    @NonNull
    public final TextView largeAreaText117;
    @NonNull
    public final TextView largeAreaText118;

    /**
     * Reached only from bind, which has already null-checked every argument. The constructor
     * stores them as given.
     */
    private LargeAreaFragment10Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout116,
            @NonNull LinearLayout largeAreaLayout117, @NonNull LinearLayout largeAreaLayout118,
            @NonNull ImageView largeAreaLoadingImage, @NonNull TextView largeAreaText116,
            @NonNull TextView largeAreaText117, @NonNull TextView largeAreaText118) {
        this.rootView = rootView;
        this.largeAreaLayout = largeAreaLayout;
        this.largeAreaLayout116 = largeAreaLayout116;
        this.largeAreaLayout117 = largeAreaLayout117;
        this.largeAreaLayout118 = largeAreaLayout118;
        this.largeAreaLoadingImage = largeAreaLoadingImage;
        this.largeAreaText116 = largeAreaText116;
        this.largeAreaText117 = largeAreaText117;
        this.largeAreaText118 = largeAreaText118;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the caller is responsible for adding getRoot to a
     * hierarchy.
     */
    @NonNull
    public static LargeAreaFragment10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeAreaFragment10Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects.
        // parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.large_area_fragment_10, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order, and the first null result leaves the labeled block. With
     * eight required views, only the earliest missing one is named.
     */
    @NonNull
    public static LargeAreaFragment10Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.large_area_layout;
            LinearLayout largeAreaLayout = rootView.findViewById(id);
            if (largeAreaLayout == null) {
                break missingId;
            }

            // id is updated before each lookup so a break leaves it at the failing ID. For
            // example, if large_area_layout_116 is found but large_area_layout_117 is not, the
            // message names large_area_layout_117.
            id = R.id.large_area_layout_116;
            // A matching view of another class throws ClassCastException at this assignment
            // instead of following the missing path.
            LinearLayout largeAreaLayout116 = rootView.findViewById(id);
            if (largeAreaLayout116 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_117;
            LinearLayout largeAreaLayout117 = rootView.findViewById(id);
            if (largeAreaLayout117 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_118;
            LinearLayout largeAreaLayout118 = rootView.findViewById(id);
            if (largeAreaLayout118 == null) {
                break missingId;
            }

            id = R.id.large_area_loading_image;
            ImageView largeAreaLoadingImage = rootView.findViewById(id);
            if (largeAreaLoadingImage == null) {
                break missingId;
            }

            id = R.id.large_area_text_116;
            TextView largeAreaText116 = rootView.findViewById(id);
            if (largeAreaText116 == null) {
                break missingId;
            }

            id = R.id.large_area_text_117;
            TextView largeAreaText117 = rootView.findViewById(id);
            if (largeAreaText117 == null) {
                break missingId;
            }

            id = R.id.large_area_text_118;
            TextView largeAreaText118 = rootView.findViewById(id);
            if (largeAreaText118 == null) {
                break missingId;
            }

            // All eight lookups returned non-null. rootView must be a RelativeLayout, or this cast
            // throws.
            return new LargeAreaFragment10Binding((RelativeLayout) rootView, largeAreaLayout,
                    largeAreaLayout116, largeAreaLayout117, largeAreaLayout118, largeAreaLoadingImage,
                    largeAreaText116, largeAreaText117, largeAreaText118);
        }
        // Only a break leads here. The resource name in package:type/entry form identifies the
        // view more clearly than its integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Stops binding as soon as a required view is absent, so no instance is ever built with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
