/*
 * Binds the large_area_fragment_01 layout: a RelativeLayout root, one outer LinearLayout, seven
 * LinearLayouts numbered 041 to 047, seven TextViews numbered the same way, and a loading
 * ImageView. inflate builds the hierarchy and calls bind, which resolves all sixteen views by ID
 * in a fixed order and passes them to the private constructor. The first ID that findViewById
 * can't find stops the lookups and is reported by resource name in a NullPointerException.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * All fields are final and set once, so the binding refers only to the single hierarchy it was
 * built from.
 */
public final class LargeAreaFragment01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout largeAreaLayout;

  /**
   * The numbered layouts and texts are separate fields rather than an array, so code that handles
   * one number must pick its field by name; adding a number means a new field, constructor
   * parameter and lookup.
   */
  @NonNull
  public final LinearLayout largeAreaLayout041;

  @NonNull
  public final LinearLayout largeAreaLayout042;

  @NonNull
  public final LinearLayout largeAreaLayout043;

  @NonNull
  public final LinearLayout largeAreaLayout044;

  @NonNull
  public final LinearLayout largeAreaLayout045;

  @NonNull
  public final LinearLayout largeAreaLayout046;

  @NonNull
  public final LinearLayout largeAreaLayout047;

  /**
   * Required like every other view: a layout without large_area_loading_image makes bind throw.
   */
  @NonNull
  public final ImageView largeAreaLoadingImage;

  @NonNull
  public final TextView largeAreaText041;

  @NonNull
  public final TextView largeAreaText042;

  @NonNull
  public final TextView largeAreaText043;

  @NonNull
  public final TextView largeAreaText044;

  @NonNull
  public final TextView largeAreaText045;

  @NonNull
  public final TextView largeAreaText046;

  @NonNull
  public final TextView largeAreaText047;

  /**
   * Parameter order must match the argument order in bind; most parameters share a type, so
   * swapping two would still compile but wire the wrong views.
   */
  private LargeAreaFragment01Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout041,
      @NonNull LinearLayout largeAreaLayout042, @NonNull LinearLayout largeAreaLayout043,
      @NonNull LinearLayout largeAreaLayout044, @NonNull LinearLayout largeAreaLayout045,
      @NonNull LinearLayout largeAreaLayout046, @NonNull LinearLayout largeAreaLayout047,
      @NonNull ImageView largeAreaLoadingImage, @NonNull TextView largeAreaText041,
      @NonNull TextView largeAreaText042, @NonNull TextView largeAreaText043,
      @NonNull TextView largeAreaText044, @NonNull TextView largeAreaText045,
      @NonNull TextView largeAreaText046, @NonNull TextView largeAreaText047) {
    this.rootView = rootView;
    this.largeAreaLayout = largeAreaLayout;
    this.largeAreaLayout041 = largeAreaLayout041;
    this.largeAreaLayout042 = largeAreaLayout042;
    this.largeAreaLayout043 = largeAreaLayout043;
    this.largeAreaLayout044 = largeAreaLayout044;
    this.largeAreaLayout045 = largeAreaLayout045;
    this.largeAreaLayout046 = largeAreaLayout046;
    this.largeAreaLayout047 = largeAreaLayout047;
    this.largeAreaLoadingImage = largeAreaLoadingImage;
    this.largeAreaText041 = largeAreaText041;
    this.largeAreaText042 = largeAreaText042;
    this.largeAreaText043 = largeAreaText043;
    this.largeAreaText044 = largeAreaText044;
    this.largeAreaText045 = largeAreaText045;
    this.largeAreaText046 = largeAreaText046;
    this.largeAreaText047 = largeAreaText047;
  }

  /**
   * Narrows the return type to RelativeLayout, so callers get the root's own class without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeAreaFragment01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAreaFragment01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.large_area_fragment_01, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any hierarchy whose root is a RelativeLayout and which contains all sixteen IDs can be bound;
   * the views may be nested at any depth because findViewById searches all descendants.
   */
  @NonNull
  public static LargeAreaFragment01Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. Example: if both large_area_layout_043 and large_area_text_041
      // are missing, the error names large_area_layout_043, because all the layouts are checked
      // before any of the texts.
      id = R.id.large_area_layout;
      LinearLayout largeAreaLayout = rootView.findViewById(id);
      if (largeAreaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_layout_041;
      LinearLayout largeAreaLayout041 = rootView.findViewById(id);
      if (largeAreaLayout041 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_042;
      LinearLayout largeAreaLayout042 = rootView.findViewById(id);
      if (largeAreaLayout042 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_043;
      LinearLayout largeAreaLayout043 = rootView.findViewById(id);
      if (largeAreaLayout043 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_044;
      LinearLayout largeAreaLayout044 = rootView.findViewById(id);
      if (largeAreaLayout044 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_045;
      LinearLayout largeAreaLayout045 = rootView.findViewById(id);
      if (largeAreaLayout045 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_046;
      LinearLayout largeAreaLayout046 = rootView.findViewById(id);
      if (largeAreaLayout046 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_047;
      LinearLayout largeAreaLayout047 = rootView.findViewById(id);
      if (largeAreaLayout047 == null) {
        break missingId;
      }

      id = R.id.large_area_loading_image;
      ImageView largeAreaLoadingImage = rootView.findViewById(id);
      if (largeAreaLoadingImage == null) {
        break missingId;
      }

      id = R.id.large_area_text_041;
      TextView largeAreaText041 = rootView.findViewById(id);
      if (largeAreaText041 == null) {
        break missingId;
      }

      id = R.id.large_area_text_042;
      TextView largeAreaText042 = rootView.findViewById(id);
      if (largeAreaText042 == null) {
        break missingId;
      }

      id = R.id.large_area_text_043;
      TextView largeAreaText043 = rootView.findViewById(id);
      if (largeAreaText043 == null) {
        break missingId;
      }

      id = R.id.large_area_text_044;
      TextView largeAreaText044 = rootView.findViewById(id);
      if (largeAreaText044 == null) {
        break missingId;
      }

      id = R.id.large_area_text_045;
      TextView largeAreaText045 = rootView.findViewById(id);
      if (largeAreaText045 == null) {
        break missingId;
      }

      id = R.id.large_area_text_046;
      TextView largeAreaText046 = rootView.findViewById(id);
      if (largeAreaText046 == null) {
        break missingId;
      }

      id = R.id.large_area_text_047;
      TextView largeAreaText047 = rootView.findViewById(id);
      if (largeAreaText047 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, which is what allows every
      // constructor parameter to be marked non-null.
      return new LargeAreaFragment01Binding((RelativeLayout) rootView, largeAreaLayout,
          largeAreaLayout041, largeAreaLayout042, largeAreaLayout043, largeAreaLayout044,
          largeAreaLayout045, largeAreaLayout046, largeAreaLayout047, largeAreaLoadingImage,
          largeAreaText041, largeAreaText042, largeAreaText043, largeAreaText044, largeAreaText045,
          largeAreaText046, largeAreaText047);
    }
    // id still holds the ID of the lookup that failed, because each step sets id before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
