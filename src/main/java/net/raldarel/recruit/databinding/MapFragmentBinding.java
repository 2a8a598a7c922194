/*
 * Binds the map_fragment layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate creates the view and passes it to bind.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MapFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; otherwise parent is used only to build
   * layout params.
   */
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Since no child views are looked up, this explicit null check is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapFragmentBinding((LinearLayout) rootView);
  }
}
