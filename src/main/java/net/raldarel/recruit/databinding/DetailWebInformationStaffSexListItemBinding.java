/*
 * Holds the views of layout detail_web_information_staff_sex_list_item: a LinearLayout root and
 * TextViews for title, content and ellipsis. Construction goes only through bind, which either
 * inflate overload calls after inflating. bind checks each id in turn, so an instance exists only
 * when every child view was found. The check order decides which missing id is named in the
 * exception.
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
 * {@link R.layout#detail_web_information_staff_sex_list_item} 用のView Binding Class
 */
public final class DetailWebInformationStaffSexListItemBinding implements ViewBinding {
  /**
   * getRoot returns this. The cast in bind means the layout must keep a LinearLayout as its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationListContent;

  @NonNull
  public final TextView detailInformationListEllipsis;

  @NonNull
  public final TextView detailInformationListTitle;

  private DetailWebInformationStaffSexListItemBinding(@NonNull LinearLayout rootView,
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
  public static DetailWebInformationStaffSexListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationStaffSexListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, because attachToRoot is false, and the root
    // view itself comes back for bind.
    View root = inflater.inflate(R.layout.detail_web_information_staff_sex_list_item, parent, false);
    // Attaching is optional, and a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for content, ellipsis and title, in that order. When
   * several are missing, only the first in this order is reported.
   */
  @NonNull
  public static DetailWebInformationStaffSexListItemBinding bind(@NonNull View rootView) {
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

      // All lookups passed. The remaining failure is a ClassCastException if rootView is not a
      // LinearLayout.
      return new DetailWebInformationStaffSexListItemBinding((LinearLayout) rootView,
          detailInformationListContent, detailInformationListEllipsis, detailInformationListTitle);
    }
    // Example: ellipsis and title both missing gives a message ending in
    // ":id/detail_information_list_ellipsis", because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
