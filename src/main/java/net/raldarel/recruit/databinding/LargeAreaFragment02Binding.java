/*
 * Wraps the view tree of R.layout.large_area_fragment_02 and exposes fourteen of its views as
 * typed, non-null public fields beside the root. Callers either inflate the layout through one of
 * the two inflate overloads or hand an already inflated tree to bind. Both paths end in bind,
 * which looks up every required ID and only then calls the private constructor. An instance
 * therefore exists only when every view was found, so its fields need no null checks.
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

public final class LargeAreaFragment02Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout largeAreaLayout;

  @NonNull
  public final LinearLayout largeAreaLayout061;

  @NonNull
  public final LinearLayout largeAreaLayout062;

  @NonNull
  public final LinearLayout largeAreaLayout063;

  @NonNull
  public final LinearLayout largeAreaLayout064;

  @NonNull
  public final LinearLayout largeAreaLayout065;

  @NonNull
  public final LinearLayout largeAreaLayout066;

  @NonNull
  public final ImageView largeAreaLoadingImage;

  @NonNull
  public final TextView largeAreaText061;

  @NonNull
  public final TextView largeAreaText062;

  @NonNull
  public final TextView largeAreaText063;

  @NonNull
  public final TextView largeAreaText064;

  @NonNull
  public final TextView largeAreaText065;

  @NonNull
  public final TextView largeAreaText066;

  private LargeAreaFragment02Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout largeAreaLayout, @NonNull LinearLayout largeAreaLayout061,
      @NonNull LinearLayout largeAreaLayout062, @NonNull LinearLayout largeAreaLayout063,
      @NonNull LinearLayout largeAreaLayout064, @NonNull LinearLayout largeAreaLayout065,
      @NonNull LinearLayout largeAreaLayout066, @NonNull ImageView largeAreaLoadingImage,
      @NonNull TextView largeAreaText061, @NonNull TextView largeAreaText062,
      @NonNull TextView largeAreaText063, @NonNull TextView largeAreaText064,
      @NonNull TextView largeAreaText065, @NonNull TextView largeAreaText066) {
    this.rootView = rootView;
    this.largeAreaLayout = largeAreaLayout;
    this.largeAreaLayout061 = largeAreaLayout061;
    this.largeAreaLayout062 = largeAreaLayout062;
    this.largeAreaLayout063 = largeAreaLayout063;
    this.largeAreaLayout064 = largeAreaLayout064;
    this.largeAreaLayout065 = largeAreaLayout065;
    this.largeAreaLayout066 = largeAreaLayout066;
    this.largeAreaLoadingImage = largeAreaLoadingImage;
    this.largeAreaText061 = largeAreaText061;
    this.largeAreaText062 = largeAreaText062;
    this.largeAreaText063 = largeAreaText063;
    this.largeAreaText064 = largeAreaText064;
    this.largeAreaText065 = largeAreaText065;
    this.largeAreaText066 = largeAreaText066;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given, typed more narrowly than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static LargeAreaFragment02Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeAreaFragment02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to this method. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.large_area_fragment_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing ID still throws even though the root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LargeAreaFragment02Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this block with id still naming the absent view. For example, if large_area_layout and
    // large_area_layout_061 resolve but large_area_layout_062 does not, id holds
    // R.id.large_area_layout_062 when control reaches the throw.
    missingId: {
      id = R.id.large_area_layout;
      // findViewById searches rootView and its descendants. A view found under this ID whose class
      // is not a LinearLayout fails the cast with a ClassCastException instead of the missing-view
      // message.
      LinearLayout largeAreaLayout = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_layout_061;
      LinearLayout largeAreaLayout061 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout061 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_062;
      LinearLayout largeAreaLayout062 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout062 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_063;
      LinearLayout largeAreaLayout063 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout063 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_064;
      LinearLayout largeAreaLayout064 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout064 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_065;
      LinearLayout largeAreaLayout065 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout065 == null) {
        break missingId;
      }

      id = R.id.large_area_layout_066;
      LinearLayout largeAreaLayout066 = (LinearLayout) rootView.findViewById(id);
      if (largeAreaLayout066 == null) {
        break missingId;
      }

      id = R.id.large_area_loading_image;
      ImageView largeAreaLoadingImage = (ImageView) rootView.findViewById(id);
      if (largeAreaLoadingImage == null) {
        break missingId;
      }

      id = R.id.large_area_text_061;
      TextView largeAreaText061 = (TextView) rootView.findViewById(id);
      if (largeAreaText061 == null) {
        break missingId;
      }

      id = R.id.large_area_text_062;
      TextView largeAreaText062 = (TextView) rootView.findViewById(id);
      if (largeAreaText062 == null) {
        break missingId;
      }

      id = R.id.large_area_text_063;
      TextView largeAreaText063 = (TextView) rootView.findViewById(id);
      if (largeAreaText063 == null) {
        break missingId;
      }

      id = R.id.large_area_text_064;
      TextView largeAreaText064 = (TextView) rootView.findViewById(id);
      if (largeAreaText064 == null) {
        break missingId;
      }

      id = R.id.large_area_text_065;
      TextView largeAreaText065 = (TextView) rootView.findViewById(id);
      if (largeAreaText065 == null) {
        break missingId;
      }

      id = R.id.large_area_text_066;
      TextView largeAreaText066 = (TextView) rootView.findViewById(id);
      if (largeAreaText066 == null) {
        break missingId;
      }

      return new LargeAreaFragment02Binding((RelativeLayout) rootView, largeAreaLayout,
          largeAreaLayout061, largeAreaLayout062, largeAreaLayout063, largeAreaLayout064,
          largeAreaLayout065, largeAreaLayout066, largeAreaLoadingImage, largeAreaText061,
          largeAreaText062, largeAreaText063, largeAreaText064, largeAreaText065, largeAreaText066);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
