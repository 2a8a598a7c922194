/*
 * Gives typed access to the detail_web_information_item_apply_discription layout: a LinearLayout
 * content container and three TextViews beneath a LinearLayout root. Inflation creates the layout
 * and passes it to bind, which resolves the four ids in order and builds the binding only when
 * each is found. The first missing view aborts binding with a NullPointerException that names its
 * id, so callers never get a partly filled binding.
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

public final class DetailWebInformationItemApplyDiscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailInformationContent;

  @NonNull
  public final TextView detailInformationContentText;

  @NonNull
  public final TextView detailInformationIconTitle;

  @NonNull
  public final TextView detailInformationSubTitle;

  /**
   * The constructor is private; bind is its one caller here and passes views it has already
   * checked for null.
   */
  private DetailWebInformationItemApplyDiscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailInformationContent,
      @NonNull TextView detailInformationContentText,
      @NonNull TextView detailInformationIconTitle,
      @NonNull TextView detailInformationSubTitle) {
    this.rootView = rootView;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationContentText = detailInformationContentText;
    this.detailInformationIconTitle = detailInformationIconTitle;
    this.detailInformationSubTitle = detailInformationSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemApplyDiscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemApplyDiscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; the addView below performs attachment and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.detail_web_information_item_apply_discription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemApplyDiscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If detail_information_icon_title is absent, the content and content text lookups succeed, id
    // becomes R.id.detail_information_icon_title, and the sub title is never searched.
    missingId: {
      id = R.id.detail_information_content;
      LinearLayout detailInformationContent = rootView.findViewById(id);
      if (detailInformationContent == null) {
        break missingId;
      }

      id = R.id.detail_information_content_text;
      TextView detailInformationContentText = rootView.findViewById(id);
      if (detailInformationContentText == null) {
        break missingId;
      }

      id = R.id.detail_information_icon_title;
      TextView detailInformationIconTitle = rootView.findViewById(id);
      if (detailInformationIconTitle == null) {
        break missingId;
      }

      id = R.id.detail_information_sub_title;
      TextView detailInformationSubTitle = rootView.findViewById(id);
      if (detailInformationSubTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new DetailWebInformationItemApplyDiscriptionBinding((LinearLayout) rootView,
          detailInformationContent, detailInformationContentText, detailInformationIconTitle,
          detailInformationSubTitle);
    }
    // Turns the failing id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
