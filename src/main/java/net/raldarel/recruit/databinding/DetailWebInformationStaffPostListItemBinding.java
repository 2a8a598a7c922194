/*
 * Wraps an inflated detail_web_information_staff_post_list_item row: its LinearLayout root plus
 * title, content and ellipsis TextViews held in public final fields. Either inflate overload
 * inflates the layout and passes the result to bind. bind fetches each required child by id and
 * throws before construction if any is absent, so holders of a binding can use every field without
 * null checks.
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
 * {@link R.layout#detail_web_information_staff_post_list_item} 用のView Binding Class
 */
public final class DetailWebInformationStaffPostListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is filled by a cast in bind, which ties this class to a layout
   * whose root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationListContent;

  @NonNull
  public final TextView detailInformationListEllipsis;

  @NonNull
  public final TextView detailInformationListTitle;

  private DetailWebInformationStaffPostListItemBinding(@NonNull LinearLayout rootView,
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
  public static DetailWebInformationStaffPostListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationStaffPostListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.detail_web_information_staff_post_list_item, parent, false);
    // The add happens only on request, so a true flag with a null parent would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in the fixed order content, ellipsis, title. The id variable always names the
   * last one tried, which is the one reported on failure.
   */
  @NonNull
  public static DetailWebInformationStaffPostListItemBinding bind(@NonNull View rootView) {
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

      // Only a fully resolved set of children reaches the constructor, and the root must be a
      // LinearLayout or the cast throws.
      return new DetailWebInformationStaffPostListItemBinding((LinearLayout) rootView,
          detailInformationListContent, detailInformationListEllipsis, detailInformationListTitle);
    }
    // getResourceName gives a package:type/entry name. For example, a missing title yields a
    // message ending in ":id/detail_information_list_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
