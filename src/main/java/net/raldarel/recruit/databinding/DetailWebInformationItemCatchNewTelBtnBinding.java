/*
 * Holds the views of layout detail_web_information_item_catch_new_tel_btn, which are a
 * LinearLayout root and two TextViews. A caller either inflates the layout through inflate, which
 * always finishes in bind, or passes an already inflated view straight to bind. The views are
 * looked up once in bind and kept in final fields, so later reads need no search.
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

public final class DetailWebInformationItemCatchNewTelBtnBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationContent;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebInformationItemCatchNewTelBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationContent, @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationTitle = detailInformationTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemCatchNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemCatchNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching happens below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.detail_web_information_item_catch_new_tel_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemCatchNewTelBtnBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_information_content;
      TextView detailInformationContent = rootView.findViewById(id);
      if (detailInformationContent == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      return new DetailWebInformationItemCatchNewTelBtnBinding((LinearLayout) rootView,
          detailInformationContent, detailInformationTitle);
    }
    // This is reached only through a break, so id holds the ID that failed. If both views are
    // absent, the message names detail_information_content, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
