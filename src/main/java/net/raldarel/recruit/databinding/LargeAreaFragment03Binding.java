/*
 * Binds R.layout.large_area_fragment_03 to ten typed view fields plus its RelativeLayout root.
 * Both inflate overloads funnel into bind, which resolves every required ID in a fixed order and
 * throws on the first one it cannot find. Only after all lookups succeed does bind call the
 * private constructor, so a returned binding holds a non-null reference for each field.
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

public final class LargeAreaFragment03Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout largeAreaLayout;

  /**
   * The numbered layouts here are 081, 084, 085 and 600, not a consecutive run. bind fetches them
   * in that order, between largeAreaLayout and the loading image.
   */
  @NonNull
  public final LinearLayout largeAreaLayout081;

  @NonNull
  public final LinearLayout largeAreaLayout084;

  @NonNull
  public final LinearLayout largeAreaLayout085;

  @NonNull
  public final LinearLayout largeAreaLayout600;

  /**
   * Uses the same large_area_loading_image ID as the other large-area bindings, so code holding
   * any of them can reach this view by the same ID.
   */
  @NonNull
  public final ImageView largeAreaLoadingImage;

  @NonNull
  public final TextView largeAreaText081;

  @NonNull
  public final TextView largeAreaText084;

  @NonNull
  public final TextView largeAreaText085;

  @NonNull
  public final TextView largeAreaText600;

  /**
   * Private, so every instance comes from bind after all ten lookups have returned non-null views.
   */
  private LargeAreaFragment03Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout081,
      @NonNull LinearLayout largeAreaLayout084, @NonNull LinearLayout largeAreaLayout085,
      @NonNull LinearLayout largeAreaLayout600, @NonNull ImageView largeAreaLoadingImage,
      @NonNull TextView largeAreaText081, @NonNull TextView largeAreaText084,
      @NonNull TextView largeAreaText085, @NonNull TextView largeAreaText600) {
    this.rootView = rootView;
    this.largeAreaLayout = largeAreaLayout;
    this.largeAreaLayout081 = largeAreaLayout081;
    this.largeAreaLayout084 = largeAreaLayout084;
    this.largeAreaLayout085 = largeAreaLayout085;
    this.largeAreaLayout600 = largeAreaLayout600;
    this.largeAreaLoadingImage = largeAreaLoadingImage;
    this.largeAreaText081 = largeAreaText081;
    this.largeAreaText084 = largeAreaText084;
    this.largeAreaText085 = largeAreaText085;
    this.largeAreaText600 = largeAreaText600;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeAreaFragment03Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAreaFragment03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens through the explicit addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.large_area_fragment_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeAreaFragment03Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks out with id left on the ID
    // that failed. For example, if large_area_layout_084 is absent, the lookups for 085, 600, the
    // image and the texts never run, and the exception names large_area_layout_084.
    missingId: {
      id = R.id.large_area_layout;
      LinearLayout largeAreaLayout = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_layout_081;
      LinearLayout largeAreaLayout081 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout081 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_084;
      LinearLayout largeAreaLayout084 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout084 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_085;
      LinearLayout largeAreaLayout085 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout085 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_600;
      LinearLayout largeAreaLayout600 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout600 == null) {
        break missingId;
      }

      id = R.id.large_area_loading_image;
      ImageView largeAreaLoadingImage = (ImageView) rootView.findViewById(id);
      if (largeAreaLoadingImage == null) {
        break missingId;
      }

      id = R.id.large_area_text_081;
      TextView largeAreaText081 = (TextView) rootView.findViewById(id);
      if (largeAreaText081 == null) {
        break missingId;
      }

      id = R.id.large_area_text_084;
      TextView largeAreaText084 = (TextView) rootView.findViewById(id);
      if (largeAreaText084 == null) {
        break missingId;
      }

      id = R.id.large_area_text_085;
      TextView largeAreaText085 = (TextView) rootView.findViewById(id);
      if (largeAreaText085 == null) {
        break missingId;
      }

      id = R.id.large_area_text_600;
      TextView largeAreaText600 = (TextView) rootView.findViewById(id);
      if (largeAreaText600 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root view that is not a RelativeLayout
      // fails the cast with a ClassCastException.
      return new LargeAreaFragment03Binding((RelativeLayout) rootView, largeAreaLayout,
          largeAreaLayout081, largeAreaLayout084, largeAreaLayout085, largeAreaLayout600,
          largeAreaLoadingImage, largeAreaText081, largeAreaText084, largeAreaText085,
          largeAreaText600);
    }
    // Converts the failing numeric ID into its full resource name so the exception message shows
    // which view was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
