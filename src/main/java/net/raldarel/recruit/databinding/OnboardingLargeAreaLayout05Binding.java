/*
 * Gives typed access to the root FrameLayout and six Buttons of the
 * onboarding_large_area_layout_05 layout resource. The one-argument inflate defers to the
 * three-argument one, which inflates the layout, optionally adds it to parent, and then binds.
 * bind fetches each button by ID in declaration order. It builds an immutable binding once all six
 * are present, or throws NullPointerException naming the first absent ID.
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

public final class OnboardingLargeAreaLayout05Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton106;

  @NonNull
  public final Button largeAreaButton107;

  @NonNull
  public final Button largeAreaButton108;

  @NonNull
  public final Button largeAreaButton109;

  @NonNull
  public final Button largeAreaButton110;

  @NonNull
  public final Button largeAreaButton111;

  /**
   * Stores the root and the six buttons exactly as bind found them. No validation happens here
   * because bind has already rejected nulls.
   */
  private OnboardingLargeAreaLayout05Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton106, @NonNull Button largeAreaButton107,
      @NonNull Button largeAreaButton108, @NonNull Button largeAreaButton109,
      @NonNull Button largeAreaButton110, @NonNull Button largeAreaButton111) {
    this.rootView = rootView;
    this.largeAreaButton106 = largeAreaButton106;
    this.largeAreaButton107 = largeAreaButton107;
    this.largeAreaButton108 = largeAreaButton108;
    this.largeAreaButton109 = largeAreaButton109;
    this.largeAreaButton110 = largeAreaButton110;
    this.largeAreaButton111 = largeAreaButton111;
  }

  /**
   * Returns the FrameLayout given to bind, which is the top of the inflated tree and the view
   * every button was searched under.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout05Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaLayout05Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for the root's layout params here. Attaching is left to the addView call
    // because LayoutInflater returns the parent, not the new root, when it attaches itself, and
    // bind must receive the inflated root.
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_05, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout05Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.large_area_button_106;
      Button largeAreaButton106 = rootView.findViewById(id);
      if (largeAreaButton106 == null) {
        break missingId;
      }

      id = R.id.large_area_button_107;
      Button largeAreaButton107 = rootView.findViewById(id);
      if (largeAreaButton107 == null) {
        break missingId;
      }

      id = R.id.large_area_button_108;
      Button largeAreaButton108 = rootView.findViewById(id);
      if (largeAreaButton108 == null) {
        break missingId;
      }

      id = R.id.large_area_button_109;
      Button largeAreaButton109 = rootView.findViewById(id);
      if (largeAreaButton109 == null) {
        break missingId;
      }

      id = R.id.large_area_button_110;
      Button largeAreaButton110 = rootView.findViewById(id);
      if (largeAreaButton110 == null) {
        break missingId;
      }

      id = R.id.large_area_button_111;
      Button largeAreaButton111 = rootView.findViewById(id);
      if (largeAreaButton111 == null) {
        break missingId;
      }

      return new OnboardingLargeAreaLayout05Binding((FrameLayout) rootView, largeAreaButton106,
          largeAreaButton107, largeAreaButton108, largeAreaButton109, largeAreaButton110,
          largeAreaButton111);
    }
    // If large_area_button_109 is missing, the first three lookups succeed and id is left at
    // R.id.large_area_button_109. getResourceName turns that ID into the full resource name used
    // in the message, and 110 and 111 are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
