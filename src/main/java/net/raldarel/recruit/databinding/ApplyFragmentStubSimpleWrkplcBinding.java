/*
 * Binds R.layout.apply_fragment_stub_simple_wrkplc, a LinearLayout-rooted tree, to its one
 * CheckBox and one TextView. The inflate overloads create the tree and pass it to bind. bind looks
 * up the CheckBox first, then the TextView, and builds the binding only when both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ApplyFragmentStubSimpleWrkplcBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox applyFragmentWrkplcCheckbox;

  @NonNull
  public final TextView applyFragmentWrkplcTextview;

  private ApplyFragmentStubSimpleWrkplcBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox applyFragmentWrkplcCheckbox,
      @NonNull TextView applyFragmentWrkplcTextview) {
    this.rootView = rootView;
    this.applyFragmentWrkplcCheckbox = applyFragmentWrkplcCheckbox;
    this.applyFragmentWrkplcTextview = applyFragmentWrkplcTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyFragmentStubSimpleWrkplcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyFragmentStubSimpleWrkplcBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_fragment_stub_simple_wrkplc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyFragmentStubSimpleWrkplcBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apply_fragment_wrkplc_checkbox;
      CheckBox applyFragmentWrkplcCheckbox = rootView.findViewById(id);
      if (applyFragmentWrkplcCheckbox == null) {
        break missingId;
      }

      id = R.id.apply_fragment_wrkplc_textview;
      TextView applyFragmentWrkplcTextview = rootView.findViewById(id);
      if (applyFragmentWrkplcTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The cast comes
      // after both lookups, so a missing view is reported before a wrong root type.
      return new ApplyFragmentStubSimpleWrkplcBinding((LinearLayout) rootView,
          applyFragmentWrkplcCheckbox, applyFragmentWrkplcTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
