/*
 * Holds the views of layout detail_web_information_list_item, which are a LinearLayout root with
 * three TextViews. inflate creates the layout and always returns through bind. bind finds the
 * three views by ID, throws with the name of the first one missing, and otherwise builds the
 * holder.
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

public final class DetailWebInformationListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationListContent;

  @NonNull
  public final TextView detailInformationListEllipsis;

  @NonNull
  public final TextView detailInformationListTitle;

  private DetailWebInformationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationListContent,
      @NonNull TextView detailInformationListEllipsis, @NonNull TextView detailInformationListTitle) {
    this.rootView = rootView;
    this.detailInformationListContent = detailInformationListContent;
    this.detailInformationListEllipsis = detailInformationListEllipsis;
    this.detailInformationListTitle = detailInformationListTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below does the attaching, after
    // inflation is complete.
    View root = inflater.inflate(R.layout.detail_web_information_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_information_list_content;
      TextView detailInformationListContent = rootView.findViewById(id);
      if (detailInformationListContent == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView throws ClassCastException here rather than the
      // missing-view NullPointerException.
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

      // All three lookups have passed at this point. The root cast fails with ClassCastException
      // if the layout root is not a LinearLayout.
      return new DetailWebInformationListItemBinding((LinearLayout) rootView,
          detailInformationListContent, detailInformationListEllipsis,
          detailInformationListTitle);
    }
    // Only the first failing ID is named. If the ellipsis and the title are both missing, id is
    // detail_information_list_ellipsis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
