/*
 * Gives typed access to the detail_web_information_after_apply layout: a LinearLayout container
 * and a title TextView beneath a LinearLayout root. Either inflate overload creates the layout and
 * calls bind. bind requires both ids to be found before it builds the binding, and otherwise
 * throws naming the missing id.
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

public final class DetailWebInformationAfterApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailInformationAfterApply;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebInformationAfterApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailInformationAfterApply,
      @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationAfterApply = detailInformationAfterApply;
    this.detailInformationTitle = detailInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationAfterApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationAfterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching happens in the next step and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.detail_web_information_after_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationAfterApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // There are two lookups. A missing container leaves id as R.id.detail_information_after_apply
    // and the title is not searched; a missing title leaves id as R.id.detail_information_title.
    missingId: {
      id = R.id.detail_information_after_apply;
      LinearLayout detailInformationAfterApply = rootView.findViewById(id);
      if (detailInformationAfterApply == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      return new DetailWebInformationAfterApplyBinding((LinearLayout) rootView,
          detailInformationAfterApply, detailInformationTitle);
    }
    // This is reachable only by a break, so id holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
