/*
 * Wraps the other_app_info_content_layout layout, whose root is itself a single TextView. With no
 * children to look up, bind only checks for null and casts. OtherAppInfoLayoutBinding calls this
 * bind on six views found in its own tree, so each of those views must be a TextView.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class OtherAppInfoContentLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OtherAppInfoContentLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppInfoContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppInfoContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.other_app_info_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppInfoContentLayoutBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and produce a holder whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new OtherAppInfoContentLayoutBinding((TextView) rootView);
  }
}
