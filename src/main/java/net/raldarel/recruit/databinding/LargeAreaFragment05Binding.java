/*
 * Gives typed access to R.layout.large_area_fragment_05, with one RelativeLayout root and fourteen
 * public view fields. The inflate overloads create the tree and pass it to bind, and bind also
 * accepts a tree inflated elsewhere. bind checks each required ID in a set order: largeAreaLayout,
 * the layouts 106 to 111, the loading image, then the texts 106 to 111. It throws a
 * NullPointerException naming the first ID it cannot find. The fields are final and point at the
 * same views that stay in the tree under getRoot.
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

public final class LargeAreaFragment05Binding implements ViewBinding {
  /**
   * Stored privately and returned by getRoot. It is the same object that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout largeAreaLayout;

  /**
   * One of six LinearLayouts numbered 106 through 111. bind resolves them consecutively after
   * largeAreaLayout, so the lowest-numbered absent one is the one reported.
   */
  @NonNull
  public final LinearLayout largeAreaLayout106;

  @NonNull
  public final LinearLayout largeAreaLayout107;

  @NonNull
  public final LinearLayout largeAreaLayout108;

  @NonNull
  public final LinearLayout largeAreaLayout109;

  @NonNull
  public final LinearLayout largeAreaLayout110;

  @NonNull
  public final LinearLayout largeAreaLayout111;

  /**
   * Looked up under large_area_loading_image, an ID name shared with the other large-area
   * bindings.
   */
  @NonNull
  public final ImageView largeAreaLoadingImage;

  /**
   * One of six TextViews numbered 106 through 111. They are the last lookups in bind, so each is
   * reached only after all layouts and the image were found.
   */
  @NonNull
  public final TextView largeAreaText106;

  @NonNull
  public final TextView largeAreaText107;

  @NonNull
  public final TextView largeAreaText108;

  @NonNull
  public final TextView largeAreaText109;

  @NonNull
  public final TextView largeAreaText110;

  @NonNull
  public final TextView largeAreaText111;

  private LargeAreaFragment05Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout106,
      @NonNull LinearLayout largeAreaLayout107, @NonNull LinearLayout largeAreaLayout108,
      @NonNull LinearLayout largeAreaLayout109, @NonNull LinearLayout largeAreaLayout110,
      @NonNull LinearLayout largeAreaLayout111, @NonNull ImageView largeAreaLoadingImage,
      @NonNull TextView largeAreaText106, @NonNull TextView largeAreaText107,
      @NonNull TextView largeAreaText108, @NonNull TextView largeAreaText109,
      @NonNull TextView largeAreaText110, @NonNull TextView largeAreaText111) {
    this.rootView = rootView;
    this.largeAreaLayout = largeAreaLayout;
    this.largeAreaLayout106 = largeAreaLayout106;
    this.largeAreaLayout107 = largeAreaLayout107;
    this.largeAreaLayout108 = largeAreaLayout108;
    this.largeAreaLayout109 = largeAreaLayout109;
    this.largeAreaLayout110 = largeAreaLayout110;
    this.largeAreaLayout111 = largeAreaLayout111;
    this.largeAreaLoadingImage = largeAreaLoadingImage;
    this.largeAreaText106 = largeAreaText106;
    this.largeAreaText107 = largeAreaText107;
    this.largeAreaText108 = largeAreaText108;
    this.largeAreaText109 = largeAreaText109;
    this.largeAreaText110 = largeAreaText110;
    this.largeAreaText111 = largeAreaText111;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers need no cast to use
   * RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeAreaFragment05Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the returned root is detached and lacks layout params that a parent
    // would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAreaFragment05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.large_area_fragment_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so a failing lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LargeAreaFragment05Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, and a null result breaks out of this block with id
    // left unchanged. For example, with large_area_layout_106 through _108 present and _109
    // absent, id equals R.id.large_area_layout_109 at the throw, and the text lookups are never
    // tried.
    missingId: {
      id = R.id.large_area_layout;
      // findViewById also checks rootView itself besides its descendants. A view of another class
      // under this ID fails the cast with a ClassCastException.
      LinearLayout largeAreaLayout = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_layout_106;
      LinearLayout largeAreaLayout106 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout106 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_107;
      LinearLayout largeAreaLayout107 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout107 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_108;
      LinearLayout largeAreaLayout108 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout108 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_109;
      LinearLayout largeAreaLayout109 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout109 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_110;
      LinearLayout largeAreaLayout110 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout110 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_111;
      LinearLayout largeAreaLayout111 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout111 == null) {
        break missingId;
      }

      id = R.id.large_area_loading_image;
      ImageView largeAreaLoadingImage = (ImageView) rootView.findViewById(id);
      if (largeAreaLoadingImage == null) {
        break missingId;
      }

      id = R.id.large_area_text_106;
      TextView largeAreaText106 = (TextView) rootView.findViewById(id);
      if (largeAreaText106 == null) {
        break missingId;
      }

      id = R.id.large_area_text_107;
      TextView largeAreaText107 = (TextView) rootView.findViewById(id);
      if (largeAreaText107 == null) {
        break missingId;
      }

      id = R.id.large_area_text_108;
      TextView largeAreaText108 = (TextView) rootView.findViewById(id);
      if (largeAreaText108 == null) {
        break missingId;
      }

      id = R.id.large_area_text_109;
      TextView largeAreaText109 = (TextView) rootView.findViewById(id);
      if (largeAreaText109 == null) {
        break missingId;
      }

      id = R.id.large_area_text_110;
      TextView largeAreaText110 = (TextView) rootView.findViewById(id);
      if (largeAreaText110 == null) {
        break missingId;
      }

      id = R.id.large_area_text_111;
      TextView largeAreaText111 = (TextView) rootView.findViewById(id);
      if (largeAreaText111 == null) {
        break missingId;
      }

      return new LargeAreaFragment05Binding((RelativeLayout) rootView, largeAreaLayout,
          largeAreaLayout106, largeAreaLayout107, largeAreaLayout108, largeAreaLayout109,
          largeAreaLayout110, largeAreaLayout111, largeAreaLoadingImage, largeAreaText106,
          largeAreaText107, largeAreaText108, largeAreaText109, largeAreaText110, largeAreaText111);
    }
    // Reached only through a break. The resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
