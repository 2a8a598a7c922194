/*
 * Holds the root FrameLayout and three Buttons of the onboarding_large_area_layout_06 layout
 * resource. A tree reaches bind either from a caller directly or from inflate. bind finds all
 * three buttons by ID and only then constructs the binding, throwing NullPointerException with the
 * resource name of the first one missing.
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

public final class OnboardingLargeAreaLayout06Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton122;

  @NonNull
  public final Button largeAreaButton123;

  @NonNull
  public final Button largeAreaButton124;

  private OnboardingLargeAreaLayout06Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton122, @NonNull Button largeAreaButton123,
      @NonNull Button largeAreaButton124) {
    this.rootView = rootView;
    this.largeAreaButton122 = largeAreaButton122;
    this.largeAreaButton123 = largeAreaButton123;
    this.largeAreaButton124 = largeAreaButton124;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout06Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaLayout06Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_06, parent, false);
    // Needs parent to be non-null whenever attachToParent is true, because the root is then added
    // with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout06Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.large_area_button_122;
      Button largeAreaButton122 = rootView.findViewById(id);
      if (largeAreaButton122 == null) {
        break missingId;
      }

      id = R.id.large_area_button_123;
      Button largeAreaButton123 = rootView.findViewById(id);
      if (largeAreaButton123 == null) {
        break missingId;
      }

      id = R.id.large_area_button_124;
      Button largeAreaButton124 = rootView.findViewById(id);
      if (largeAreaButton124 == null) {
        break missingId;
      }

      // Reached only when none of the three lookups broke out of the labeled block.
      return new OnboardingLargeAreaLayout06Binding((FrameLayout) rootView, largeAreaButton122,
          largeAreaButton123, largeAreaButton124);
    }
    // Throws only after id has been set to the failed lookup. For example, a missing
    // large_area_button_123 yields its resource name, while 124 is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
