/*
 * Binds layout detail_web_recruit_shift_list_item, a LinearLayout root with title, content and
 * ellipsis TextViews. Both inflate overloads hand the inflated view to bind, and bind may also be
 * used on a row inflated by other code. bind finds each child before construction, so fields are
 * never null. If a child is absent, it throws a NullPointerException naming that child's id.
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
 * {@link R.layout#detail_web_recruit_shift_list_item} 用のView Binding Class
 */
public final class DetailWebRecruitShiftListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts rootView to LinearLayout, so the layout root has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationListContent;

  @NonNull
  public final TextView detailInformationListEllipsis;

  @NonNull
  public final TextView detailInformationListTitle;

  private DetailWebRecruitShiftListItemBinding(@NonNull LinearLayout rootView,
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
  public static DetailWebRecruitShiftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebRecruitShiftListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only, because attachToRoot is false, leaving the root
    // unattached for now.
    View root = inflater.inflate(R.layout.detail_web_recruit_shift_list_item, parent, false);
    // Explicit attach on request. Passing true also requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is content, ellipsis, title. findViewById covers rootView and all its
   * descendants, and the first null ends the search.
   */
  @NonNull
  public static DetailWebRecruitShiftListItemBinding bind(@NonNull View rootView) {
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

      // Runs only with all three children found, and still needs rootView to be a LinearLayout for
      // the cast.
      return new DetailWebRecruitShiftListItemBinding((LinearLayout) rootView,
          detailInformationListContent, detailInformationListEllipsis, detailInformationListTitle);
    }
    // Example: if only the title is missing, id holds the title id, and the message ends in
    // ":id/detail_information_list_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
