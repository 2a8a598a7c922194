/*
 * Holds the views of layout detail_web_information_item_shop_image, whose FrameLayout root
 * contains two ImageViews, three TextViews and a LinearLayout. inflate builds the layout and
 * always returns through bind, which looks up all six children and fails on the first one missing.
 * bind also accepts a root inflated elsewhere, as long as it is a FrameLayout. Callers reach the
 * children through the public final fields and the root through getRoot.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class DetailWebInformationItemShopImageBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns this same instance on
   * every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailInformationShopCaptionBackground;

  @NonNull
  public final TextView detailInformationShopCaptionText;

  @NonNull
  public final LinearLayout detailInformationShopCountArea;

  @NonNull
  public final ImageView detailInformationShopImage;

  @NonNull
  public final TextView detailInformationShopPresentNumber;

  @NonNull
  public final TextView detailInformationShopTotalNumber;

  private DetailWebInformationItemShopImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView detailInformationShopCaptionBackground,
      @NonNull TextView detailInformationShopCaptionText,
      @NonNull LinearLayout detailInformationShopCountArea,
      @NonNull ImageView detailInformationShopImage,
      @NonNull TextView detailInformationShopPresentNumber,
      @NonNull TextView detailInformationShopTotalNumber) {
    this.rootView = rootView;
    this.detailInformationShopCaptionBackground = detailInformationShopCaptionBackground;
    this.detailInformationShopCaptionText = detailInformationShopCaptionText;
    this.detailInformationShopCountArea = detailInformationShopCountArea;
    this.detailInformationShopImage = detailInformationShopImage;
    this.detailInformationShopPresentNumber = detailInformationShopPresentNumber;
    this.detailInformationShopTotalNumber = detailInformationShopTotalNumber;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemShopImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent, so the caller attaches the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemShopImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater, so the view is
    // fully inflated before it joins parent. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.detail_web_information_item_shop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemShopImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_information_shop_caption_background;
      // The declared type on the left picks the cast. A view with this ID that is not an ImageView
      // throws ClassCastException, which the missing-view path does not catch.
      ImageView detailInformationShopCaptionBackground = rootView.findViewById(id);
      if (detailInformationShopCaptionBackground == null) {
        break missingId;
      }

      id = R.id.detail_information_shop_caption_text;
      TextView detailInformationShopCaptionText = rootView.findViewById(id);
      if (detailInformationShopCaptionText == null) {
        break missingId;
      }

      id = R.id.detail_information_shop_count_area;
      LinearLayout detailInformationShopCountArea = rootView.findViewById(id);
      if (detailInformationShopCountArea == null) {
        break missingId;
      }

      id = R.id.detail_information_shop_image;
      ImageView detailInformationShopImage = rootView.findViewById(id);
      if (detailInformationShopImage == null) {
        break missingId;
      }

      id = R.id.detail_information_shop_present_number;
      TextView detailInformationShopPresentNumber = rootView.findViewById(id);
      if (detailInformationShopPresentNumber == null) {
        break missingId;
      }

      id = R.id.detail_information_shop_total_number;
      TextView detailInformationShopTotalNumber = rootView.findViewById(id);
      if (detailInformationShopTotalNumber == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new DetailWebInformationItemShopImageBinding((FrameLayout) rootView,
          detailInformationShopCaptionBackground, detailInformationShopCaptionText,
          detailInformationShopCountArea, detailInformationShopImage,
          detailInformationShopPresentNumber, detailInformationShopTotalNumber);
    }
    // Only the first missing ID is named. With the count area and the image both absent, id was
    // left at detail_information_shop_count_area when the break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
