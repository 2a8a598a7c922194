/*
 * Binds the onboarding_large_area_layout_03 layout to typed references: the root FrameLayout and
 * four Buttons. Both inflate overloads build the tree and hand it to bind, which can also be
 * called directly on a tree inflated elsewhere. bind looks the buttons up in declaration order and
 * returns a binding only if all four exist; otherwise it throws NullPointerException with the
 * missing resource name.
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

public final class OnboardingLargeAreaLayout03Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton081;

  @NonNull
  public final Button largeAreaButton084;

  @NonNull
  public final Button largeAreaButton085;

  @NonNull
  public final Button largeAreaButton600;

  /**
   * Only reachable from bind, so every argument has already been checked non-null.
   */
  private OnboardingLargeAreaLayout03Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton081, @NonNull Button largeAreaButton084,
      @NonNull Button largeAreaButton085, @NonNull Button largeAreaButton600) {
    this.rootView = rootView;
    this.largeAreaButton081 = largeAreaButton081;
    this.largeAreaButton084 = largeAreaButton084;
    this.largeAreaButton085 = largeAreaButton085;
    this.largeAreaButton600 = largeAreaButton600;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent and is returned unattached.
   */
  @NonNull
  public static OnboardingLargeAreaLayout03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaLayout03Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_03, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout03Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.large_area_button_081;
      Button largeAreaButton081 = rootView.findViewById(id);
      if (largeAreaButton081 == null) {
        break missingId;
      }

      id = R.id.large_area_button_084;
      Button largeAreaButton084 = rootView.findViewById(id);
      if (largeAreaButton084 == null) {
        break missingId;
      }

      id = R.id.large_area_button_085;
      Button largeAreaButton085 = rootView.findViewById(id);
      if (largeAreaButton085 == null) {
        break missingId;
      }

      id = R.id.large_area_button_600;
      Button largeAreaButton600 = rootView.findViewById(id);
      if (largeAreaButton600 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout, even when all
      // buttons were found.
      return new OnboardingLargeAreaLayout03Binding((FrameLayout) rootView, largeAreaButton081,
          largeAreaButton084, largeAreaButton085, largeAreaButton600);
    }
    // The four lookups run in a fixed order, so when several buttons are missing only the first in
    // that order is reported. With 084 and 600 both absent, the message names
    // large_area_button_084.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
