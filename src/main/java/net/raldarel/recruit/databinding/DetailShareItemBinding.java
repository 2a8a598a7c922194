/*
 * Binds one share target row: a RelativeLayout root with a share area, an icon and a title.
 * inflate creates the row unattached and adds it to the parent only on request. bind then looks up
 * the three children in order and returns the binding only when all three exist.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class DetailShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found by ID and kept apart from rootView; because findViewById also matches
   * the view it is called on, bind succeeds even if the root itself carries this ID.
   */
  @NonNull
  public final RelativeLayout detailShareArea;

  @NonNull
  public final ImageView detailShareIconImageView;

  @NonNull
  public final TextView detailShareTargetTitle;

  private DetailShareItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailShareArea, @NonNull ImageView detailShareIconImageView,
      @NonNull TextView detailShareTargetTitle) {
    this.rootView = rootView;
    this.detailShareArea = detailShareArea;
    this.detailShareIconImageView = detailShareIconImageView;
    this.detailShareTargetTitle = detailShareTargetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is created with attachToRoot false and added separately, so the returned view is the
    // row itself rather than parent, and bind searches only within the row.
    View root = inflater.inflate(R.layout.detail_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailShareItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that ID, so only the first missing
    // view, checked in the order area, icon, title, is reported.
    missingId: {
      id = R.id.detail_share_area;
      RelativeLayout detailShareArea = rootView.findViewById(id);
      if (detailShareArea == null) {
        break missingId;
      }

      id = R.id.detail_share_icon_imageView;
      ImageView detailShareIconImageView = rootView.findViewById(id);
      if (detailShareIconImageView == null) {
        break missingId;
      }

      id = R.id.detail_share_target_title;
      TextView detailShareTargetTitle = rootView.findViewById(id);
      if (detailShareTargetTitle == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a RelativeLayout, which getRoot then returns
      // with that type.
      return new DetailShareItemBinding((RelativeLayout) rootView, detailShareArea,
          detailShareIconImageView, detailShareTargetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
