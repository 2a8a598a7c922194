/*
 * Holds the views of layout detail_web_information_item_work_place: a LinearLayout root plus one
 * TextView and one LinearLayout, both found by ID in bind. inflate is a thin path into bind, which
 * returns a holder only when both children exist and otherwise throws with the missing ID.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class DetailWebInformationItemWorkPlaceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationContent;

  @NonNull
  public final LinearLayout detailInformationContentArea;

  private DetailWebInformationItemWorkPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationContent,
      @NonNull LinearLayout detailInformationContentArea) {
    this.rootView = rootView;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationContentArea = detailInformationContentArea;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; this is the view to place in a hierarchy.
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemWorkPlaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemWorkPlaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. Attaching is done by the addView below, so the
    // inflated view reaches bind the same way in both cases, and a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.detail_web_information_item_work_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemWorkPlaceBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_information_content;
      TextView detailInformationContent = rootView.findViewById(id);
      if (detailInformationContent == null) {
        break missingId;
      }

      id = R.id.detail_information_content_area;
      LinearLayout detailInformationContentArea = rootView.findViewById(id);
      if (detailInformationContentArea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new DetailWebInformationItemWorkPlaceBinding((LinearLayout) rootView,
          detailInformationContent, detailInformationContentArea);
    }
    // This is reached only by a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
