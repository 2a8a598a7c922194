/*
 * Gives typed access to the eight named views of the
 * detail_web_detail_information_item_new_tel_btn layout under its LinearLayout root. These are
 * content containers, a content TextView, header and footer separator views held as plain View,
 * and a title area with an icon and text. Inflation creates the layout and hands it to bind, which
 * resolves each id in order and builds the binding only after all eight are found. A missing view
 * stops the chain at once and raises NullPointerException naming that id, so a returned binding
 * has every field set.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class DetailWebDetailInformationItemNewTelBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailInformationAllContent;

  @NonNull
  public final TextView detailInformationContent;

  @NonNull
  public final LinearLayout detailInformationContentArea;

  /**
   * Both separator fields are bound as plain View, so bind applies no subclass cast to them.
   */
  @NonNull
  public final View detailInformationItemFooterSeparater;

  @NonNull
  public final View detailInformationItemHeaderSeparater;

  @NonNull
  public final LinearLayout detailInformationTitleArea;

  @NonNull
  public final ImageView detailInformationTitleIcon;

  @NonNull
  public final TextView detailInformationTitleText;

  /**
   * The constructor is private, so instances come from bind, which has already checked every
   * argument for null.
   */
  private DetailWebDetailInformationItemNewTelBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailInformationAllContent,
      @NonNull TextView detailInformationContent,
      @NonNull LinearLayout detailInformationContentArea,
      @NonNull View detailInformationItemFooterSeparater,
      @NonNull View detailInformationItemHeaderSeparater,
      @NonNull LinearLayout detailInformationTitleArea,
      @NonNull ImageView detailInformationTitleIcon, @NonNull TextView detailInformationTitleText) {
    this.rootView = rootView;
    this.detailInformationAllContent = detailInformationAllContent;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationContentArea = detailInformationContentArea;
    this.detailInformationItemFooterSeparater = detailInformationItemFooterSeparater;
    this.detailInformationItemHeaderSeparater = detailInformationItemHeaderSeparater;
    this.detailInformationTitleArea = detailInformationTitleArea;
    this.detailInformationTitleIcon = detailInformationTitleIcon;
    this.detailInformationTitleText = detailInformationTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebDetailInformationItemNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebDetailInformationItemNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. attachToParent is handled separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_web_detail_information_item_new_tel_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebDetailInformationItemNewTelBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The eight lookups run in declaration order, and each null breaks to the throw with id naming
    // that view. For a layout missing only detail_information_title_icon, the first six succeed,
    // the error names title_icon, and title_text is never searched.
    missingId: {
      id = R.id.detail_information_all_content;
      LinearLayout detailInformationAllContent = rootView.findViewById(id);
      if (detailInformationAllContent == null) {
        break missingId;
      }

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

      id = R.id.detail_information_item_footer_separater;
      // The generic findViewById call infers View here, so any view type with this id is accepted.
      View detailInformationItemFooterSeparater = rootView.findViewById(id);
      if (detailInformationItemFooterSeparater == null) {
        break missingId;
      }

      id = R.id.detail_information_item_header_separater;
      View detailInformationItemHeaderSeparater = rootView.findViewById(id);
      if (detailInformationItemHeaderSeparater == null) {
        break missingId;
      }

      id = R.id.detail_information_title_area;
      LinearLayout detailInformationTitleArea = rootView.findViewById(id);
      if (detailInformationTitleArea == null) {
        break missingId;
      }

      id = R.id.detail_information_title_icon;
      ImageView detailInformationTitleIcon = rootView.findViewById(id);
      if (detailInformationTitleIcon == null) {
        break missingId;
      }

      id = R.id.detail_information_title_text;
      TextView detailInformationTitleText = rootView.findViewById(id);
      if (detailInformationTitleText == null) {
        break missingId;
      }

      // At this point all eight lookups have succeeded. Casting the root to LinearLayout fails
      // with ClassCastException if bind is handed a different root type.
      return new DetailWebDetailInformationItemNewTelBtnBinding((LinearLayout) rootView,
          detailInformationAllContent, detailInformationContent, detailInformationContentArea,
          detailInformationItemFooterSeparater, detailInformationItemHeaderSeparater,
          detailInformationTitleArea, detailInformationTitleIcon, detailInformationTitleText);
    }
    // The id's resource name, of the form package:id/entry, is appended to make the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
