/*
 * Gives typed access to the views of the large_area_fragment_07 layout, so callers don't have to
 * look each one up themselves. The two inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each of the twelve required child views by ID and hands them
 * to the private constructor. Callers can also call bind directly on a tree they inflated
 * themselves. Because every field is final and set once, an instance always refers to the tree it
 * was bound to, and bind throws rather than return a partial binding.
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
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing this
 * layout's concrete type.
 */
public final class LargeAreaFragment07Binding implements ViewBinding {
    /**
     * Root of the bound tree. It is private and reachable only through getRoot, which returns it
     * as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * This field and the public child fields below are never null once construction finishes,
     * because bind calls the constructor only after every lookup has succeeded.
     */
    @NonNull
    public final LinearLayout largeAreaLayout;
    @NonNull
    public final LinearLayout largeAreaLayout131;
    @NonNull
    public final LinearLayout largeAreaLayout132;
    @NonNull
    public final LinearLayout largeAreaLayout133;
    @NonNull
    public final LinearLayout largeAreaLayout134;
    @NonNull
    public final LinearLayout largeAreaLayout135;
    @NonNull
    public final ImageView largeAreaLoadingImage;
    @NonNull
    public final TextView largeAreaText131;
    @NonNull
    public final TextView largeAreaText132;
    @NonNull
    public final TextView largeAreaText133;
    @NonNull
    public final TextView largeAreaText134;
    @NonNull
    public final TextView largeAreaText135;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor itself only stores references and checks nothing.
     */
    private LargeAreaFragment07Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout largeAreaLayout,
            @NonNull LinearLayout largeAreaLayout131, @NonNull LinearLayout largeAreaLayout132,
            @NonNull LinearLayout largeAreaLayout133, @NonNull LinearLayout largeAreaLayout134,
            @NonNull LinearLayout largeAreaLayout135, @NonNull ImageView largeAreaLoadingImage,
            @NonNull TextView largeAreaText131, @NonNull TextView largeAreaText132,
            @NonNull TextView largeAreaText133, @NonNull TextView largeAreaText134,
            @NonNull TextView largeAreaText135) {
        this.rootView = rootView;
        this.largeAreaLayout = largeAreaLayout;
        this.largeAreaLayout131 = largeAreaLayout131;
        this.largeAreaLayout132 = largeAreaLayout132;
        this.largeAreaLayout133 = largeAreaLayout133;
        this.largeAreaLayout134 = largeAreaLayout134;
        this.largeAreaLayout135 = largeAreaLayout135;
        this.largeAreaLoadingImage = largeAreaLoadingImage;
        this.largeAreaText131 = largeAreaText131;
        this.largeAreaText132 = largeAreaText132;
        this.largeAreaText133 = largeAreaText133;
        this.largeAreaText134 = largeAreaText134;
        this.largeAreaText135 = largeAreaText135;
    }

    /**
     * Returns the same object that bind received, and the cast in bind fixes its type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * to nothing. The caller must add getRoot to a hierarchy.
     */
    @NonNull
    public static LargeAreaFragment07Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeAreaFragment07Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, using parent only to build layout params for
        // the root. This keeps the returned view the layout's own top view rather than the parent,
        // and attaching is done separately below.
        View root = inflater.inflate(R.layout.large_area_fragment_07, parent, false);
        // When attachToParent is true, parent is dereferenced here, so it must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView itself and its descendants. The lookups run in a fixed order,
     * and the first one that yields null leaves the labeled block, so only that one ID is reported
     * even if more views are absent.
     */
    @NonNull
    public static LargeAreaFragment07Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before every lookup so that it still holds the failing ID after a
            // break. For example, if large_area_layout_132 is absent, the first two lookups
            // succeed, id stays at R.id.large_area_layout_132, and that name goes into the
            // message.
            id = R.id.large_area_layout;
            // A view found under this ID but of another class fails the implicit cast on
            // assignment with a ClassCastException instead of being reported as missing.
            LinearLayout largeAreaLayout = rootView.findViewById(id);
            if (largeAreaLayout == null) {
                break missingId;
            }

            id = R.id.large_area_layout_131;
            LinearLayout largeAreaLayout131 = rootView.findViewById(id);
            if (largeAreaLayout131 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_132;
            LinearLayout largeAreaLayout132 = rootView.findViewById(id);
            if (largeAreaLayout132 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_133;
            LinearLayout largeAreaLayout133 = rootView.findViewById(id);
            if (largeAreaLayout133 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_134;
            LinearLayout largeAreaLayout134 = rootView.findViewById(id);
            if (largeAreaLayout134 == null) {
                break missingId;
            }

            id = R.id.large_area_layout_135;
            LinearLayout largeAreaLayout135 = rootView.findViewById(id);
            if (largeAreaLayout135 == null) {
                break missingId;
            }

            id = R.id.large_area_loading_image;
            ImageView largeAreaLoadingImage = rootView.findViewById(id);
            if (largeAreaLoadingImage == null) {
                break missingId;
            }

            id = R.id.large_area_text_131;
            TextView largeAreaText131 = rootView.findViewById(id);
            if (largeAreaText131 == null) {
                break missingId;
            }

            id = R.id.large_area_text_132;
            TextView largeAreaText132 = rootView.findViewById(id);
            if (largeAreaText132 == null) {
                break missingId;
            }

            id = R.id.large_area_text_133;
            TextView largeAreaText133 = rootView.findViewById(id);
            if (largeAreaText133 == null) {
                break missingId;
            }

            id = R.id.large_area_text_134;
            TextView largeAreaText134 = rootView.findViewById(id);
            if (largeAreaText134 == null) {
                break missingId;
            }

            id = R.id.large_area_text_135;
            TextView largeAreaText135 = rootView.findViewById(id);
            if (largeAreaText135 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The cast throws
            // ClassCastException if rootView is not a RelativeLayout.
            return new LargeAreaFragment07Binding((RelativeLayout) rootView, largeAreaLayout,
                    largeAreaLayout131, largeAreaLayout132, largeAreaLayout133, largeAreaLayout134,
                    largeAreaLayout135, largeAreaLoadingImage, largeAreaText131, largeAreaText132,
                    largeAreaText133, largeAreaText134, largeAreaText135);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry form, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the resource name, so a tree that lacks any required view never
        // yields a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
