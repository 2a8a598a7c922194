/*
 * Binds the shop_image_fragment layout: a RelativeLayout root with a caption TextView, an
 * ExpandableViewPager, and two TextViews found by the ids shop_image_present_number and
 * shop_image_total_number. inflate builds the view tree and passes its root to bind. bind resolves
 * the four children in a fixed order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.ExpandableViewPager;

public final class ShopImageFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView shopImageCaptionText;

  /**
   * Typed as the app's ExpandableViewPager, so the view under this id must be that class or a
   * subclass; a plain pager would make the assignment from findViewById throw ClassCastException.
   */
  @NonNull
  public final ExpandableViewPager shopImageListBannerViewpager;

  @NonNull
  public final TextView shopImagePresentNumber;

  @NonNull
  public final TextView shopImageTotalNumber;

  /**
   * Reachable only from bind, after each of the four views has been found.
   */
  private ShopImageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView shopImageCaptionText,
      @NonNull ExpandableViewPager shopImageListBannerViewpager,
      @NonNull TextView shopImagePresentNumber, @NonNull TextView shopImageTotalNumber) {
    this.rootView = rootView;
    this.shopImageCaptionText = shopImageCaptionText;
    this.shopImageListBannerViewpager = shopImageListBannerViewpager;
    this.shopImagePresentNumber = shopImagePresentNumber;
    this.shopImageTotalNumber = shopImageTotalNumber;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopImageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in declaration order: with only the pager and the total number missing, the
      // exception names shop_image_list_banner_viewpager, the earlier of the two.
      id = R.id.shop_image_caption_text;
      TextView shopImageCaptionText = rootView.findViewById(id);
      if (shopImageCaptionText == null) {
        break missingId;
      }

      id = R.id.shop_image_list_banner_viewpager;
      ExpandableViewPager shopImageListBannerViewpager = rootView.findViewById(id);
      if (shopImageListBannerViewpager == null) {
        break missingId;
      }

      id = R.id.shop_image_present_number;
      TextView shopImagePresentNumber = rootView.findViewById(id);
      if (shopImagePresentNumber == null) {
        break missingId;
      }

      id = R.id.shop_image_total_number;
      TextView shopImageTotalNumber = rootView.findViewById(id);
      if (shopImageTotalNumber == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout for this cast to succeed.
      return new ShopImageFragmentBinding((RelativeLayout) rootView, shopImageCaptionText,
          shopImageListBannerViewpager, shopImagePresentNumber, shopImageTotalNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
