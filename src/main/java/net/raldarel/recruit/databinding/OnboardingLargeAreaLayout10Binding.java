/*
 * Binds the onboarding_large_area_layout_10 layout to three required buttons held in an immutable
 * holder. inflate turns the layout resource into a view tree and passes its FrameLayout root to
 * bind. bind looks up each button by id and wraps them with the root. Both entry points end in
 * bind, so a missing button fails the same way whichever one the caller uses.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class OnboardingLargeAreaLayout10Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton116;

  @NonNull
  public final Button largeAreaButton117;

  @NonNull
  public final Button largeAreaButton118;

  private OnboardingLargeAreaLayout10Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton116, @NonNull Button largeAreaButton117,
      @NonNull Button largeAreaButton118) {
    this.rootView = rootView;
    this.largeAreaButton116 = largeAreaButton116;
    this.largeAreaButton117 = largeAreaButton117;
    this.largeAreaButton118 = largeAreaButton118;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaLayout10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params that suit
    // parent, while the actual attach happens just below under the caller's control. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout10Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that failed. For
    // example, if button 117 is absent, id holds R.id.large_area_button_117 and button 118 is
    // never searched.
    missingId: {
      id = R.id.large_area_button_116;
      Button largeAreaButton116 = rootView.findViewById(id);
      if (largeAreaButton116 == null) {
        break missingId;
      }

      id = R.id.large_area_button_117;
      Button largeAreaButton117 = rootView.findViewById(id);
      if (largeAreaButton117 == null) {
        break missingId;
      }

      id = R.id.large_area_button_118;
      Button largeAreaButton118 = rootView.findViewById(id);
      if (largeAreaButton118 == null) {
        break missingId;
      }

      return new OnboardingLargeAreaLayout10Binding((FrameLayout) rootView, largeAreaButton116,
          largeAreaButton117, largeAreaButton118);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
