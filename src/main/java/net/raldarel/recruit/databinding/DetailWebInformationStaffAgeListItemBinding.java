/*
 * Gives typed access to the views of layout detail_web_information_staff_age_list_item, a
 * LinearLayout root with title, content and ellipsis TextViews. Both inflate overloads end in
 * bind, and bind can also be called on a row inflated elsewhere. bind finds all three children by
 * id before the private constructor stores them. As a result, every binding it returns holds
 * non-null views, and a missing child fails at binding time rather than at first use.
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
 * {@link R.layout#detail_web_information_staff_age_list_item} 用のView Binding Class
 */
public final class DetailWebInformationStaffAgeListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationListContent;

  @NonNull
  public final TextView detailInformationListEllipsis;

  @NonNull
  public final TextView detailInformationListTitle;

  private DetailWebInformationStaffAgeListItemBinding(@NonNull LinearLayout rootView,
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
  public static DetailWebInformationStaffAgeListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationStaffAgeListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // parameters and adding is left to the check below.
    View root = inflater.inflate(R.layout.detail_web_information_staff_age_list_item, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up content, then ellipsis, then title with findViewById, which searches rootView itself
   * and its descendants, and stops at the first miss.
   */
  @NonNull
  public static DetailWebInformationStaffAgeListItemBinding bind(@NonNull View rootView) {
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

      // Reached only when all three lookups succeed. A rootView that is not a LinearLayout fails
      // here with ClassCastException.
      return new DetailWebInformationStaffAgeListItemBinding((LinearLayout) rootView,
          detailInformationListContent, detailInformationListEllipsis, detailInformationListTitle);
    }
    // Example: if content is found but ellipsis is missing, id still holds the ellipsis id, and
    // the message ends in ":id/detail_information_list_ellipsis".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
