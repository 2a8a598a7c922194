/*
 * Binds the share dialog layout, a LinearLayout root holding one required ListView. inflate builds
 * the layout detached, adds it to a parent only when asked, and hands the root to bind, which
 * finds the list by ID or throws a NullPointerException naming the missing ID.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class DetailShareDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView detailShareDialogFragmentListview;

  private DetailShareDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView detailShareDialogFragmentListview) {
    this.rootView = rootView;
    this.detailShareDialogFragmentListview = detailShareDialogFragmentListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done explicitly
    // below, and with attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.detail_share_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailShareDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_share_dialog_fragment_listview;
      ListView detailShareDialogFragmentListview = rootView.findViewById(id);
      if (detailShareDialogFragmentListview == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a LinearLayout; any other root throws
      // ClassCastException here, after the list lookup has already succeeded.
      return new DetailShareDialogFragmentBinding((LinearLayout) rootView,
          detailShareDialogFragmentListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
