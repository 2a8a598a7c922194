/*
 * Keeps typed references to the root FrameLayout and four Buttons of the
 * onboarding_large_area_layout_08 layout resource. The inflate overloads turn the resource into a
 * view tree and pass its root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * calls the private constructor only when all four button lookups succeed, so a binding is either
 * complete or never created.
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

public final class OnboardingLargeAreaLayout08Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton136;

  @NonNull
  public final Button largeAreaButton137;

  @NonNull
  public final Button largeAreaButton138;

  @NonNull
  public final Button largeAreaButton139;

  private OnboardingLargeAreaLayout08Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton136, @NonNull Button largeAreaButton137,
      @NonNull Button largeAreaButton138, @NonNull Button largeAreaButton139) {
    this.rootView = rootView;
    this.largeAreaButton136 = largeAreaButton136;
    this.largeAreaButton137 = largeAreaButton137;
    this.largeAreaButton138 = largeAreaButton138;
    this.largeAreaButton139 = largeAreaButton139;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static OnboardingLargeAreaLayout08Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaLayout08Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachment to this addView call keeps root pointing at the inflated FrameLayout,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_08, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout08Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.large_area_button_136;
      Button largeAreaButton136 = rootView.findViewById(id);
      if (largeAreaButton136 == null) {
        break missingId;
      }

      id = R.id.large_area_button_137;
      Button largeAreaButton137 = rootView.findViewById(id);
      if (largeAreaButton137 == null) {
        break missingId;
      }

      id = R.id.large_area_button_138;
      Button largeAreaButton138 = rootView.findViewById(id);
      if (largeAreaButton138 == null) {
        break missingId;
      }

      id = R.id.large_area_button_139;
      Button largeAreaButton139 = rootView.findViewById(id);
      if (largeAreaButton139 == null) {
        break missingId;
      }

      return new OnboardingLargeAreaLayout08Binding((FrameLayout) rootView, largeAreaButton136,
          largeAreaButton137, largeAreaButton138, largeAreaButton139);
    }
    // findViewById searches the root and its descendants. When it returns null for, say,
    // large_area_button_138, id holds that value here and the thrown message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
