/*
 * Gives typed access to the detail_web_dotted_line_layout views: a LinearLayout list container
 * plus two TextViews under a LinearLayout root. inflate creates the layout and delegates to bind.
 * bind finds the three children by id and either returns the binding or throws naming the first
 * missing one.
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

public final class DetailWebDottedLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailInformationDottedLineList;

  @NonNull
  public final TextView detailInformationSupText;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebDottedLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailInformationDottedLineList,
      @NonNull TextView detailInformationSupText, @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationDottedLineList = detailInformationDottedLineList;
    this.detailInformationSupText = detailInformationSupText;
    this.detailInformationTitle = detailInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebDottedLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebDottedLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here; the addView below attaches instead and requires parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detail_web_dotted_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebDottedLineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Breaking out of this label skips the return. If only detail_information_sup_text is missing,
    // the list lookup succeeds, id becomes R.id.detail_information_sup_text, and the title is
    // never looked up.
    missingId: {
      id = R.id.detail_information_dotted_line_list;
      LinearLayout detailInformationDottedLineList = rootView.findViewById(id);
      if (detailInformationDottedLineList == null) {
        break missingId;
      }

      id = R.id.detail_information_sup_text;
      TextView detailInformationSupText = rootView.findViewById(id);
      if (detailInformationSupText == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException for a non-LinearLayout root.
      return new DetailWebDottedLineLayoutBinding((LinearLayout) rootView,
          detailInformationDottedLineList, detailInformationSupText, detailInformationTitle);
    }
    // Converts the last attempted id to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
