/*
 * Holds the views of layout detail_web_information_item_new_tel_btn: a LinearLayout root, two
 * TextViews, a LinearLayout and two plain Views. inflate creates the layout and hands it to bind,
 * which finds the five children, checks each for null and builds the holder. bind can also take a
 * view inflated elsewhere. Every reference is final and set only by the private constructor, so a
 * holder never points at a different view after bind returns.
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

public final class DetailWebInformationItemNewTelBtnBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationContent;

  @NonNull
  public final LinearLayout detailInformationContentArea;

  /**
   * This field is typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View detailInformationItemFooterSeparater;

  @NonNull
  public final View detailInformationItemHeaderSeparater;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebInformationItemNewTelBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationContent,
      @NonNull LinearLayout detailInformationContentArea,
      @NonNull View detailInformationItemFooterSeparater,
      @NonNull View detailInformationItemHeaderSeparater,
      @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationContentArea = detailInformationContentArea;
    this.detailInformationItemFooterSeparater = detailInformationItemFooterSeparater;
    this.detailInformationItemHeaderSeparater = detailInformationItemHeaderSeparater;
    this.detailInformationTitle = detailInformationTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_web_information_item_new_tel_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemNewTelBtnBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.detail_information_content;
      TextView detailInformationContent = rootView.findViewById(id);
      if (detailInformationContent == null) {
        break missingId;
      }

      id = R.id.detail_information_content_area;
      // findViewById searches rootView and its descendants and casts the result to the declared
      // type. A view with this ID but of another type throws ClassCastException here instead of
      // reaching the null check.
      LinearLayout detailInformationContentArea = rootView.findViewById(id);
      if (detailInformationContentArea == null) {
        break missingId;
      }

      id = R.id.detail_information_item_footer_separater;
      View detailInformationItemFooterSeparater = rootView.findViewById(id);
      if (detailInformationItemFooterSeparater == null) {
        break missingId;
      }

      id = R.id.detail_information_item_header_separater;
      View detailInformationItemHeaderSeparater = rootView.findViewById(id);
      if (detailInformationItemHeaderSeparater == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and the cast is done only after all five lookups pass.
      return new DetailWebInformationItemNewTelBtnBinding((LinearLayout) rootView,
          detailInformationContent, detailInformationContentArea,
          detailInformationItemFooterSeparater, detailInformationItemHeaderSeparater,
          detailInformationTitle);
    }
    // id still holds the ID of the first null lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
