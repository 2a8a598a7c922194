/*
 * Binds the onboarding_large_area_layout_07 layout, exposing its root FrameLayout and five Buttons
 * as final fields. inflate builds the view tree from the layout resource and forwards the root to
 * bind, the single place where instances are created. bind requires all five buttons: it checks
 * them in a fixed order and, on the first miss, throws NullPointerException naming that ID instead
 * of returning a partly filled binding.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class OnboardingLargeAreaLayout07Binding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each button field is non-null for the life of the instance, since bind would have thrown
   * otherwise.
   */
  @NonNull
  public final Button largeAreaButton131;

  @NonNull
  public final Button largeAreaButton132;

  @NonNull
  public final Button largeAreaButton133;

  @NonNull
  public final Button largeAreaButton134;

  @NonNull
  public final Button largeAreaButton135;

  private OnboardingLargeAreaLayout07Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton131, @NonNull Button largeAreaButton132,
      @NonNull Button largeAreaButton133, @NonNull Button largeAreaButton134,
      @NonNull Button largeAreaButton135) {
    this.rootView = rootView;
    this.largeAreaButton131 = largeAreaButton131;
    this.largeAreaButton132 = largeAreaButton132;
    this.largeAreaButton133 = largeAreaButton133;
    this.largeAreaButton134 = largeAreaButton134;
    this.largeAreaButton135 = largeAreaButton135;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout07Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when the caller asks to attach, because LayoutInflater
   * returns parent rather than the new root when attaching, and bind must search from the layout's
   * own root.
   */
  @NonNull
  public static OnboardingLargeAreaLayout07Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_07, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout07Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    // The labeled block is not a loop: each break jumps straight to the error path after it,
    // skipping the remaining lookups.
    missingId: {
      id = R.id.large_area_button_131;
      Button largeAreaButton131 = rootView.findViewById(id);
      if (largeAreaButton131 == null) {
        break missingId;
      }

      id = R.id.large_area_button_132;
      Button largeAreaButton132 = rootView.findViewById(id);
      if (largeAreaButton132 == null) {
        break missingId;
      }

      id = R.id.large_area_button_133;
      Button largeAreaButton133 = rootView.findViewById(id);
      if (largeAreaButton133 == null) {
        break missingId;
      }

      id = R.id.large_area_button_134;
      Button largeAreaButton134 = rootView.findViewById(id);
      if (largeAreaButton134 == null) {
        break missingId;
      }

      id = R.id.large_area_button_135;
      Button largeAreaButton135 = rootView.findViewById(id);
      if (largeAreaButton135 == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new OnboardingLargeAreaLayout07Binding((FrameLayout) rootView, largeAreaButton131,
          largeAreaButton132, largeAreaButton133, largeAreaButton134, largeAreaButton135);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
