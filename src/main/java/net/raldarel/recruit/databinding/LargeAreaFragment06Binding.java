/*
 * Binds R.layout.large_area_fragment_06, the smallest of these layouts, with seven public view
 * fields beside its RelativeLayout root. inflate builds the tree and hands it to bind, which
 * resolves each ID in a fixed order and calls the private constructor only when none is absent. A
 * returned binding therefore holds a non-null reference in each field.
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

public final class LargeAreaFragment06Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout largeAreaLayout;

  @NonNull
  public final LinearLayout largeAreaLayout122;

  @NonNull
  public final LinearLayout largeAreaLayout123;

  @NonNull
  public final LinearLayout largeAreaLayout124;

  /**
   * Found via large_area_loading_image, the same ID name the other large-area bindings use.
   */
  @NonNull
  public final ImageView largeAreaLoadingImage;

  @NonNull
  public final TextView largeAreaText122;

  @NonNull
  public final TextView largeAreaText123;

  @NonNull
  public final TextView largeAreaText124;

  /**
   * Only bind constructs instances, and only after all seven lookups returned non-null views.
   */
  private LargeAreaFragment06Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout122,
      @NonNull LinearLayout largeAreaLayout123, @NonNull LinearLayout largeAreaLayout124,
      @NonNull ImageView largeAreaLoadingImage, @NonNull TextView largeAreaText122,
      @NonNull TextView largeAreaText123, @NonNull TextView largeAreaText124) {
    this.rootView = rootView;
    this.largeAreaLayout = largeAreaLayout;
    this.largeAreaLayout122 = largeAreaLayout122;
    this.largeAreaLayout123 = largeAreaLayout123;
    this.largeAreaLayout124 = largeAreaLayout124;
    this.largeAreaLoadingImage = largeAreaLoadingImage;
    this.largeAreaText122 = largeAreaText122;
    this.largeAreaText123 = largeAreaText123;
    this.largeAreaText124 = largeAreaText124;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeAreaFragment06Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAreaFragment06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below. Calling with attachToParent true and a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.large_area_fragment_06, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeAreaFragment06Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just searched. For
    // example, if only large_area_text_123 is absent, the seven earlier lookups succeed and the
    // exception names large_area_text_123.
    missingId: {
      id = R.id.large_area_layout;
      LinearLayout largeAreaLayout = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_layout_122;
      LinearLayout largeAreaLayout122 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout122 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_123;
      LinearLayout largeAreaLayout123 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout123 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_124;
      LinearLayout largeAreaLayout124 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout124 == null) {
        break missingId;
      }

      id = R.id.large_area_loading_image;
      ImageView largeAreaLoadingImage = (ImageView) rootView.findViewById(id);
      if (largeAreaLoadingImage == null) {
        break missingId;
      }

      id = R.id.large_area_text_122;
      TextView largeAreaText122 = (TextView) rootView.findViewById(id);
      if (largeAreaText122 == null) {
        break missingId;
      }

      id = R.id.large_area_text_123;
      TextView largeAreaText123 = (TextView) rootView.findViewById(id);
      if (largeAreaText123 == null) {
        break missingId;
      }

      id = R.id.large_area_text_124;
      TextView largeAreaText124 = (TextView) rootView.findViewById(id);
      if (largeAreaText124 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root of any class other than
      // RelativeLayout fails this cast with a ClassCastException.
      return new LargeAreaFragment06Binding((RelativeLayout) rootView, largeAreaLayout,
          largeAreaLayout122, largeAreaLayout123, largeAreaLayout124, largeAreaLoadingImage,
          largeAreaText122, largeAreaText123, largeAreaText124);
    }
    // Turns the failing numeric ID into its resource name so the NullPointerException identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
