/*
 * Gives typed access to the views of the large_area_fragment_09 layout, which has the most
 * required views of these bindings: eighteen children under a RelativeLayout root. Control flows
 * from either inflate overload into bind, or into bind directly from a caller holding an already
 * inflated tree. bind looks up each child by ID, stops at the first one missing, and otherwise
 * passes all eighteen to the private constructor. Every field is final, so an instance is fixed to
 * the tree it was created from.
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
 * The ViewBinding contract is met through getRoot alone. All other access is through the public
 * child fields.
 */
public final class LargeAreaFragment09Binding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, typed as RelativeLayout because bind casts to
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * From here on, every field is public, final and set exactly once from a successful lookup, so
     * none can be null on a constructed instance.
     */
    @NonNull
    public final LinearLayout largeAreaLayout;
    /**
     * The eight numbered LinearLayout fields follow the same rule. Each must be present in the
     * layout, or bind throws before any instance exists.
     */
    @NonNull
    public final LinearLayout largeAreaLayout440;
    @NonNull
    public final LinearLayout largeAreaLayout441;
    @NonNull
    public final LinearLayout largeAreaLayout442;
    @NonNull
    public final LinearLayout largeAreaLayout443;
    @NonNull
    public final LinearLayout largeAreaLayout444;
    @NonNull
    public final LinearLayout largeAreaLayout445;
    @NonNull
    public final LinearLayout largeAreaLayout446;
    @NonNull
    public final LinearLayout largeAreaLayout447;
    @NonNull
    public final ImageView largeAreaLoadingImage;
    @NonNull
    public final TextView largeAreaText440;
    @NonNull
    public final TextView largeAreaText441;
    @NonNull
    public final TextView largeAreaText442;
    @NonNull
    public final TextView largeAreaText443;
    @NonNull
    public final TextView largeAreaText444;
    @NonNull
    public final TextView largeAreaText445;
    @NonNull
    public final TextView largeAreaText446;
    @NonNull
    public final TextView largeAreaText447;

    /**
     * With eighteen view parameters plus the root, argument order matters. bind passes them in the
     * same order as they are declared, and a swap between two parameters of the same type would
     * compile without error.
     */
    private LargeAreaFragment09Binding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout440,
            @NonNull LinearLayout largeAreaLayout441, @NonNull LinearLayout largeAreaLayout442,
            @NonNull LinearLayout largeAreaLayout443, @NonNull LinearLayout largeAreaLayout444,
            @NonNull LinearLayout largeAreaLayout445, @NonNull LinearLayout largeAreaLayout446,
            @NonNull LinearLayout largeAreaLayout447, @NonNull ImageView largeAreaLoadingImage,
            @NonNull TextView largeAreaText440, @NonNull TextView largeAreaText441,
            @NonNull TextView largeAreaText442, @NonNull TextView largeAreaText443,
            @NonNull TextView largeAreaText444, @NonNull TextView largeAreaText445,
            @NonNull TextView largeAreaText446, @NonNull TextView largeAreaText447) {
        this.rootView = rootView;
        this.largeAreaLayout = largeAreaLayout;
        this.largeAreaLayout440 = largeAreaLayout440;
        this.largeAreaLayout441 = largeAreaLayout441;
        this.largeAreaLayout442 = largeAreaLayout442;
        this.largeAreaLayout443 = largeAreaLayout443;
        this.largeAreaLayout444 = largeAreaLayout444;
        this.largeAreaLayout445 = largeAreaLayout445;
        this.largeAreaLayout446 = largeAreaLayout446;
        this.largeAreaLayout447 = largeAreaLayout447;
        this.largeAreaLoadingImage = largeAreaLoadingImage;
        this.largeAreaText440 = largeAreaText440;
        this.largeAreaText441 = largeAreaText441;
        this.largeAreaText442 = largeAreaText442;
        this.largeAreaText443 = largeAreaText443;
        this.largeAreaText444 = largeAreaText444;
        this.largeAreaText445 = largeAreaText445;
        this.largeAreaText446 = largeAreaText446;
        this.largeAreaText447 = largeAreaText447;
    }

    /**
     * Returns the root bind was given, unchanged.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The root is not added anywhere and
     * has no container layout params until the caller attaches it.
     */
    @NonNull
    public static LargeAreaFragment09Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeAreaFragment09Binding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, which
        // bind requires. A non-null parent only contributes layout params at this point.
        View root = inflater.inflate(R.layout.large_area_fragment_09, parent, false);
        // Attaching is a separate step. parent is dereferenced only in this branch, so a null
        // parent is accepted as long as attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The body is a labeled block: each missing view breaks out to the error path below, and the
     * return inside the block is reached only if nothing broke. The check order decides which ID
     * is reported when several views are absent.
     */
    @NonNull
    public static LargeAreaFragment09Binding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives a break and tells the error path
        // which lookup failed.
        int id;
        missingId: {
            // Setting id before each lookup is what makes the message accurate. If the first six
            // lookups succeed and large_area_layout_445 is missing, id is
            // R.id.large_area_layout_445 when the break happens.
            id = R.id.large_area_layout;
            // The assignment target's type acts as a cast. A view with this ID that is not a
            // LinearLayout throws ClassCastException here rather than being reported as missing.
            LinearLayout largeAreaLayout = rootView.findViewById(id);
            if (largeAreaLayout == null) {
                break missingId;
            }

            id = R.id.large_area_layout_440;
            LinearLayout largeAreaLayout440 = rootView.findViewById(id);
            if (largeAreaLayout440 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_441;
            LinearLayout largeAreaLayout441 = rootView.findViewById(id);
            if (largeAreaLayout441 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_442;
            LinearLayout largeAreaLayout442 = rootView.findViewById(id);
            if (largeAreaLayout442 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_443;
            LinearLayout largeAreaLayout443 = rootView.findViewById(id);
            if (largeAreaLayout443 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_444;
            LinearLayout largeAreaLayout444 = rootView.findViewById(id);
            if (largeAreaLayout444 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_445;
            LinearLayout largeAreaLayout445 = rootView.findViewById(id);
            if (largeAreaLayout445 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_446;
            LinearLayout largeAreaLayout446 = rootView.findViewById(id);
            if (largeAreaLayout446 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_447;
            LinearLayout largeAreaLayout447 = rootView.findViewById(id);
            if (largeAreaLayout447 == null) {
                break missingId;
            }

            // Same ID name as in the other large-area layouts, but it is resolved under this
            // rootView only, so it refers to this tree's view.
            id = R.id.large_area_loading_image;
            ImageView largeAreaLoadingImage = rootView.findViewById(id);
            if (largeAreaLoadingImage == null) {
                break missingId;
            }

            // The text lookups run after all layouts and the image, so a missing text view is
            // reported only when every earlier view was found.
            id = R.id.large_area_text_440;
            TextView largeAreaText440 = rootView.findViewById(id);
            if (largeAreaText440 == null) {
                break missingId;
            }

            id = R.id.large_area_text_441;
            TextView largeAreaText441 = rootView.findViewById(id);
            if (largeAreaText441 == null) {
                break missingId;
            }

            id = R.id.large_area_text_442;
            TextView largeAreaText442 = rootView.findViewById(id);
            if (largeAreaText442 == null) {
                break missingId;
            }

            id = R.id.large_area_text_443;
            TextView largeAreaText443 = rootView.findViewById(id);
            if (largeAreaText443 == null) {
                break missingId;
            }

            id = R.id.large_area_text_444;
            TextView largeAreaText444 = rootView.findViewById(id);
            if (largeAreaText444 == null) {
                break missingId;
            }

            id = R.id.large_area_text_445;
            TextView largeAreaText445 = rootView.findViewById(id);
            if (largeAreaText445 == null) {
                break missingId;
            }

            id = R.id.large_area_text_446;
            TextView largeAreaText446 = rootView.findViewById(id);
            if (largeAreaText446 == null) {
                break missingId;
            }

            id = R.id.large_area_text_447;
            TextView largeAreaText447 = rootView.findViewById(id);
            if (largeAreaText447 == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed. The cast of rootView throws
            // ClassCastException if the tree's top view is not a RelativeLayout.
            return new LargeAreaFragment09Binding((RelativeLayout) rootView, largeAreaLayout,
                    largeAreaLayout440, largeAreaLayout441, largeAreaLayout442, largeAreaLayout443,
                    largeAreaLayout444, largeAreaLayout445, largeAreaLayout446, largeAreaLayout447,
                    largeAreaLoadingImage, largeAreaText440, largeAreaText441, largeAreaText442,
                    largeAreaText443, largeAreaText444, largeAreaText445, largeAreaText446,
                    largeAreaText447);
        }
        // Only a break reaches this line. getResourceName converts the int ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws so the caller never receives a binding with an unset view. The message carries
        // the name of the first missing view found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
