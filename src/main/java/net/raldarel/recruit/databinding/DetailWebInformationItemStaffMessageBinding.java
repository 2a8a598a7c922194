/*
 * Holds the views of layout detail_web_information_item_staff_message, which are a LinearLayout
 * root with two TextViews and a LinearLayout. inflate produces the root and passes it to bind,
 * which finds each child by ID and throws on the first missing one. A holder is built only when
 * all three children are present.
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

public final class DetailWebInformationItemStaffMessageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationContent;

  @NonNull
  public final LinearLayout detailInformationContentArea;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebInformationItemStaffMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationContent,
      @NonNull LinearLayout detailInformationContentArea,
      @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationContentArea = detailInformationContentArea;
    this.detailInformationTitle = detailInformationTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemStaffMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemStaffMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params to the inflater. The view joins parent
    // solely through the addView call below.
    View root = inflater.inflate(R.layout.detail_web_information_item_staff_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemStaffMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_information_content;
      TextView detailInformationContent = rootView.findViewById(id);
      if (detailInformationContent == null) {
        break missingId;
      }

      id = R.id.detail_information_content_area;
      // If more than one descendant carries this ID, findViewById returns the first one it meets
      // while walking the tree.
      LinearLayout detailInformationContentArea = rootView.findViewById(id);
      if (detailInformationContentArea == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup has passed.
      return new DetailWebInformationItemStaffMessageBinding((LinearLayout) rootView,
          detailInformationContent, detailInformationContentArea, detailInformationTitle);
    }
    // id names the lookup that failed. For example, if content is present but the content area is
    // missing, id is left at detail_information_content_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
