/*
 * Binds the kreisel_web_view_activity layout, a LinearLayout root with one required FrameLayout,
 * into a binding object. inflate builds the hierarchy from the resource and hands the root to
 * bind. bind either returns a binding holding both views or throws with the resource name of the
 * missing ID.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class KreiselWebViewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child this binding requires, so its absence is the only way bind can break out of its
   * lookup block.
   */
  @NonNull
  public final FrameLayout kreiselContentFrameLayout;

  private KreiselWebViewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout kreiselContentFrameLayout) {
    this.rootView = rootView;
    this.kreiselContentFrameLayout = kreiselContentFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KreiselWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KreiselWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kreisel_web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KreiselWebViewActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.kreisel_content_frame_layout;
      FrameLayout kreiselContentFrameLayout = rootView.findViewById(id);
      if (kreiselContentFrameLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout whose root has a different class fails
      // here with ClassCastException rather than with the missing-view error.
      return new KreiselWebViewActivityBinding((LinearLayout) rootView, kreiselContentFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
