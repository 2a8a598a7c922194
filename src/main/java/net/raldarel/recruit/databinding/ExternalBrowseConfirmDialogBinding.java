/*
 * Binds a confirmation dialog whose LinearLayout root contains a positive-action TextView. The
 * inflate overloads create R.layout.external_browse_confirm_dialog and call bind on its root. Only
 * the TextView is searched by id. The root itself fills both rootView and
 * updateDialogLinaerlayout.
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

public final class ExternalBrowseConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView externalBrowseConfirmDialogPositiveTextview;

  @NonNull
  public final LinearLayout updateDialogLinaerlayout;

  private ExternalBrowseConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView externalBrowseConfirmDialogPositiveTextview,
      @NonNull LinearLayout updateDialogLinaerlayout) {
    this.rootView = rootView;
    this.externalBrowseConfirmDialogPositiveTextview = externalBrowseConfirmDialogPositiveTextview;
    this.updateDialogLinaerlayout = updateDialogLinaerlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalBrowseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalBrowseConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams only; the view is attached below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.external_browse_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalBrowseConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // The only id lookup; failing it throws a NullPointerException naming this id.
      id = R.id.external_browse_confirm_dialog_positive_textview;
      TextView externalBrowseConfirmDialogPositiveTextview = rootView.findViewById(id);
      if (externalBrowseConfirmDialogPositiveTextview == null) {
        break missingId;
      }

      // No lookup: the root view doubles as this field. A root that is not a LinearLayout throws
      // ClassCastException here, not the NullPointerException below.
      LinearLayout updateDialogLinaerlayout = (LinearLayout) rootView;

      return new ExternalBrowseConfirmDialogBinding((LinearLayout) rootView,
          externalBrowseConfirmDialogPositiveTextview, updateDialogLinaerlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
