/*
 * Binds a FrameLayout root holding seven Buttons with consecutive numbered ids. Both inflate
 * methods end in bind, which looks the buttons up in ascending order, breaks out on the first
 * missing one, and reports it by resource name; when all seven are found it returns a holder with
 * one final field per button.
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

public final class OnboardingLargeAreaLayout01Binding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All seven button fields are set once in the constructor and are guaranteed non-null by bind's
   * checks.
   */
  @NonNull
  public final Button largeAreaButton041;

  @NonNull
  public final Button largeAreaButton042;

  @NonNull
  public final Button largeAreaButton043;

  @NonNull
  public final Button largeAreaButton044;

  @NonNull
  public final Button largeAreaButton045;

  @NonNull
  public final Button largeAreaButton046;

  @NonNull
  public final Button largeAreaButton047;

  private OnboardingLargeAreaLayout01Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton041, @NonNull Button largeAreaButton042,
      @NonNull Button largeAreaButton043, @NonNull Button largeAreaButton044,
      @NonNull Button largeAreaButton045, @NonNull Button largeAreaButton046,
      @NonNull Button largeAreaButton047) {
    this.rootView = rootView;
    this.largeAreaButton041 = largeAreaButton041;
    this.largeAreaButton042 = largeAreaButton042;
    this.largeAreaButton043 = largeAreaButton043;
    this.largeAreaButton044 = largeAreaButton044;
    this.largeAreaButton045 = largeAreaButton045;
    this.largeAreaButton046 = largeAreaButton046;
    this.largeAreaButton047 = largeAreaButton047;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout01Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaLayout01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is the explicit addView below, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout01Binding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so the break leaves the first missing id; for
    // example, if 041 through 044 are found and 045 is not, the lookups for 046 and 047 never run
    // and the message names large_area_button_045.
    missingId: {
      id = R.id.large_area_button_041;
      Button largeAreaButton041 = rootView.findViewById(id);
      if (largeAreaButton041 == null) {
        break missingId;
      }

      id = R.id.large_area_button_042;
      Button largeAreaButton042 = rootView.findViewById(id);
      if (largeAreaButton042 == null) {
        break missingId;
      }

      id = R.id.large_area_button_043;
      Button largeAreaButton043 = rootView.findViewById(id);
      if (largeAreaButton043 == null) {
        break missingId;
      }

      id = R.id.large_area_button_044;
      Button largeAreaButton044 = rootView.findViewById(id);
      if (largeAreaButton044 == null) {
        break missingId;
      }

      id = R.id.large_area_button_045;
      Button largeAreaButton045 = rootView.findViewById(id);
      if (largeAreaButton045 == null) {
        break missingId;
      }

      id = R.id.large_area_button_046;
      Button largeAreaButton046 = rootView.findViewById(id);
      if (largeAreaButton046 == null) {
        break missingId;
      }

      id = R.id.large_area_button_047;
      Button largeAreaButton047 = rootView.findViewById(id);
      if (largeAreaButton047 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all
      // seven buttons were found.
      return new OnboardingLargeAreaLayout01Binding((FrameLayout) rootView, largeAreaButton041,
          largeAreaButton042, largeAreaButton043, largeAreaButton044, largeAreaButton045,
          largeAreaButton046, largeAreaButton047);
    }
    // Reached only through a break; getResourceName converts the remaining id into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
