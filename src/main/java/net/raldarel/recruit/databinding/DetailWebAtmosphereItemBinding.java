/*
 * Gives typed access to the views of the detail_web_atmosphere_item layout: two TextViews and an
 * ImageView under a LinearLayout root. inflate builds the layout and optionally adds it to a
 * parent. bind then resolves the three children by id in a fixed order, and either constructs the
 * binding or throws naming the first id it could not find.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class DetailWebAtmosphereItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailWebAtmosphereItemLeftContents;

  @NonNull
  public final ImageView detailWebAtmosphereItemRatio;

  @NonNull
  public final TextView detailWebAtmosphereItemRightContents;

  private DetailWebAtmosphereItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailWebAtmosphereItemLeftContents,
      @NonNull ImageView detailWebAtmosphereItemRatio,
      @NonNull TextView detailWebAtmosphereItemRightContents) {
    this.rootView = rootView;
    this.detailWebAtmosphereItemLeftContents = detailWebAtmosphereItemLeftContents;
    this.detailWebAtmosphereItemRatio = detailWebAtmosphereItemRatio;
    this.detailWebAtmosphereItemRightContents = detailWebAtmosphereItemRightContents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebAtmosphereItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebAtmosphereItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.detail_web_atmosphere_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebAtmosphereItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run left contents, ratio, right contents, and the first null breaks here with id set
    // to that lookup. A layout lacking both the ratio and the right contents therefore reports
    // only the ratio id.
    missingId: {
      id = R.id.detail_web_atmosphere_item_left_contents;
      TextView detailWebAtmosphereItemLeftContents = rootView.findViewById(id);
      if (detailWebAtmosphereItemLeftContents == null) {
        break missingId;
      }

      id = R.id.detail_web_atmosphere_item_ratio;
      ImageView detailWebAtmosphereItemRatio = rootView.findViewById(id);
      if (detailWebAtmosphereItemRatio == null) {
        break missingId;
      }

      id = R.id.detail_web_atmosphere_item_right_contents;
      TextView detailWebAtmosphereItemRightContents = rootView.findViewById(id);
      if (detailWebAtmosphereItemRightContents == null) {
        break missingId;
      }

      return new DetailWebAtmosphereItemBinding((LinearLayout) rootView,
          detailWebAtmosphereItemLeftContents, detailWebAtmosphereItemRatio,
          detailWebAtmosphereItemRightContents);
    }
    // This line is reached only through a break, so id is always set, and the NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
