/*
 * Maps the wide variant of the staff post list item, layout
 * detail_web_information_staff_post_list_wide_item, onto fields for its LinearLayout root and its
 * title, content and ellipsis TextViews. inflate builds the view tree and hands it to bind, while
 * bind alone can wrap a tree inflated by other code. No binding is built until all three children
 * are found, so the fields are never null.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * {@link R.layout#detail_web_information_staff_post_list_wide_item} 用のView Binding Class
 */
public final class DetailWebInformationStaffPostListWideItemBinding implements ViewBinding {
  /**
   * Backs getRoot. Because bind casts to LinearLayout, changing the layout's root element type
   * would break binding with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationListContent;

  @NonNull
  public final TextView detailInformationListEllipsis;

  @NonNull
  public final TextView detailInformationListTitle;

  private DetailWebInformationStaffPostListWideItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationListContent,
      @NonNull TextView detailInformationListEllipsis,
      @NonNull TextView detailInformationListTitle) {
    this.rootView = rootView;
    this.detailInformationListContent = detailInformationListContent;
    this.detailInformationListEllipsis = detailInformationListEllipsis;
    this.detailInformationListTitle = detailInformationListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationStaffPostListWideItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationStaffPostListWideItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, which bind relies on.
    View root = inflater.inflate(R.layout.detail_web_information_staff_post_list_wide_item, parent, false);
    // Explicit add keeps attaching optional. A null parent here is only valid when the flag is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries content, ellipsis and title in that order. findViewById matches rootView or any
   * descendant, and the first null jumps past the return to the throw.
   */
  @NonNull
  public static DetailWebInformationStaffPostListWideItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_information_list_content;
      TextView detailInformationListContent = rootView.findViewById(id);
      if (detailInformationListContent == null) {
        break missingId;
      }

      id = R.id.detail_information_list_ellipsis;
      TextView detailInformationListEllipsis = rootView.findViewById(id);
      if (detailInformationListEllipsis == null) {
        break missingId;
      }

      id = R.id.detail_information_list_title;
      TextView detailInformationListTitle = rootView.findViewById(id);
      if (detailInformationListTitle == null) {
        break missingId;
      }

      // Cast succeeds only for a LinearLayout root. Any other root type throws ClassCastException
      // even though the children were found.
      return new DetailWebInformationStaffPostListWideItemBinding((LinearLayout) rootView,
          detailInformationListContent, detailInformationListEllipsis, detailInformationListTitle);
    }
    // The id left from the failed lookup becomes a readable name. For example, if content is
    // missing, the text ends in ":id/detail_information_list_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
