/*
 * Wraps the view tree of the onboarding_large_area_layout_02 layout resource, giving typed access
 * to its root FrameLayout and six Buttons. Callers either inflate a fresh tree through one of the
 * two inflate overloads or hand an existing tree to bind. Both inflate paths end in bind, so every
 * instance comes out of the same lookup. bind resolves each button by ID and calls the private
 * constructor only when all six were found; otherwise it throws a NullPointerException naming the
 * first missing ID. Instances hold no other state, and their fields never change after
 * construction.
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

/**
 * The fields are public final and set only by the private constructor, which bind calls after
 * every lookup succeeds, so a held instance never has a null button.
 */
public final class OnboardingLargeAreaLayout02Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton061;

  @NonNull
  public final Button largeAreaButton062;

  @NonNull
  public final Button largeAreaButton063;

  @NonNull
  public final Button largeAreaButton064;

  @NonNull
  public final Button largeAreaButton065;

  @NonNull
  public final Button largeAreaButton066;

  private OnboardingLargeAreaLayout02Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton061, @NonNull Button largeAreaButton062,
      @NonNull Button largeAreaButton063, @NonNull Button largeAreaButton064,
      @NonNull Button largeAreaButton065, @NonNull Button largeAreaButton066) {
    this.rootView = rootView;
    this.largeAreaButton061 = largeAreaButton061;
    this.largeAreaButton062 = largeAreaButton062;
    this.largeAreaButton063 = largeAreaButton063;
    this.largeAreaButton064 = largeAreaButton064;
    this.largeAreaButton065 = largeAreaButton065;
    this.largeAreaButton066 = largeAreaButton066;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static OnboardingLargeAreaLayout02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it. The add is done separately below.
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout02Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.large_area_button_061;
      Button largeAreaButton061 = rootView.findViewById(id);
      if (largeAreaButton061 == null) {
        break missingId;
      }

      id = R.id.large_area_button_062;
      Button largeAreaButton062 = rootView.findViewById(id);
      if (largeAreaButton062 == null) {
        break missingId;
      }

      id = R.id.large_area_button_063;
      Button largeAreaButton063 = rootView.findViewById(id);
      if (largeAreaButton063 == null) {
        break missingId;
      }

      id = R.id.large_area_button_064;
      Button largeAreaButton064 = rootView.findViewById(id);
      if (largeAreaButton064 == null) {
        break missingId;
      }

      id = R.id.large_area_button_065;
      Button largeAreaButton065 = rootView.findViewById(id);
      if (largeAreaButton065 == null) {
        break missingId;
      }

      id = R.id.large_area_button_066;
      Button largeAreaButton066 = rootView.findViewById(id);
      if (largeAreaButton066 == null) {
        break missingId;
      }

      return new OnboardingLargeAreaLayout02Binding((FrameLayout) rootView, largeAreaButton061,
          largeAreaButton062, largeAreaButton063, largeAreaButton064, largeAreaButton065,
          largeAreaButton066);
    }
    // id still holds the ID whose lookup failed. For example, if large_area_button_062 is absent,
    // the message names that resource, and buttons 063 to 066 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
