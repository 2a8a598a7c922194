/*
 * Binds the joboob_activity layout: a ConstraintLayout root, a LinearLayout found by ID, and an
 * included toolbar that gets its own nested IncludeToolbarBinding. inflate builds the hierarchy
 * and passes its root to bind, which resolves each child in order and throws on the first missing
 * ID.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class JoboobActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout joboobContent;

  /**
   * Nested binding for the included toolbar, created from the view that has the toolbar ID, so the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  private JoboobActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout joboobContent, @NonNull IncludeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.joboobContent = joboobContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoboobActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoboobActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.joboob_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoboobActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.joboob_content;
      LinearLayout joboobContent = rootView.findViewById(id);
      if (joboobContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Passes the found view to the included layout's own bind as that binding's root, and the
      // binding that comes back is stored in place of the raw view.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      return new JoboobActivityBinding((ConstraintLayout) rootView, joboobContent,
          binding_toolbar);
    }
    // Reached only after a break, with id holding whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
