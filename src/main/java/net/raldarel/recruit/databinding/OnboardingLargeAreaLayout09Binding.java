/*
 * Exposes the root FrameLayout and eight Buttons of the onboarding_large_area_layout_09 layout
 * resource through one immutable object. Inflating goes through the two inflate overloads, the
 * shorter of which supplies a null parent and no attaching. Both finish by calling bind on the new
 * root. bind searches the tree for each of the eight button IDs in order and creates the binding
 * only if every search finds a view. The first failed search ends the method with a
 * NullPointerException naming that ID.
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
 * The private constructor is called only from bind, after all eight buttons were found, so callers
 * can use every field without null checks.
 */
public final class OnboardingLargeAreaLayout09Binding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button largeAreaButton440;

  @NonNull
  public final Button largeAreaButton441;

  @NonNull
  public final Button largeAreaButton442;

  @NonNull
  public final Button largeAreaButton443;

  @NonNull
  public final Button largeAreaButton444;

  @NonNull
  public final Button largeAreaButton445;

  @NonNull
  public final Button largeAreaButton446;

  @NonNull
  public final Button largeAreaButton447;

  private OnboardingLargeAreaLayout09Binding(@NonNull FrameLayout rootView,
      @NonNull Button largeAreaButton440, @NonNull Button largeAreaButton441,
      @NonNull Button largeAreaButton442, @NonNull Button largeAreaButton443,
      @NonNull Button largeAreaButton444, @NonNull Button largeAreaButton445,
      @NonNull Button largeAreaButton446, @NonNull Button largeAreaButton447) {
    this.rootView = rootView;
    this.largeAreaButton440 = largeAreaButton440;
    this.largeAreaButton441 = largeAreaButton441;
    this.largeAreaButton442 = largeAreaButton442;
    this.largeAreaButton443 = largeAreaButton443;
    this.largeAreaButton444 = largeAreaButton444;
    this.largeAreaButton445 = largeAreaButton445;
    this.largeAreaButton446 = largeAreaButton446;
    this.largeAreaButton447 = largeAreaButton447;
  }

  /**
   * Returns the FrameLayout that bind searched, which is the top of the layout's view tree.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaLayout09Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the new root is added with
   * parent.addView.
   */
  @NonNull
  public static OnboardingLargeAreaLayout09Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_large_area_layout_09, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaLayout09Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID.
    int id;
    // id is overwritten before every findViewById call, so after a break it always refers to the
    // lookup that returned null.
    missingId: {
      id = R.id.large_area_button_440;
      Button largeAreaButton440 = rootView.findViewById(id);
      if (largeAreaButton440 == null) {
        break missingId;
      }

      id = R.id.large_area_button_441;
      Button largeAreaButton441 = rootView.findViewById(id);
      if (largeAreaButton441 == null) {
        break missingId;
      }

      id = R.id.large_area_button_442;
      Button largeAreaButton442 = rootView.findViewById(id);
      if (largeAreaButton442 == null) {
        break missingId;
      }

      id = R.id.large_area_button_443;
      Button largeAreaButton443 = rootView.findViewById(id);
      if (largeAreaButton443 == null) {
        break missingId;
      }

      id = R.id.large_area_button_444;
      Button largeAreaButton444 = rootView.findViewById(id);
      if (largeAreaButton444 == null) {
        break missingId;
      }

      id = R.id.large_area_button_445;
      Button largeAreaButton445 = rootView.findViewById(id);
      if (largeAreaButton445 == null) {
        break missingId;
      }

      id = R.id.large_area_button_446;
      Button largeAreaButton446 = rootView.findViewById(id);
      if (largeAreaButton446 == null) {
        break missingId;
      }

      id = R.id.large_area_button_447;
      Button largeAreaButton447 = rootView.findViewById(id);
      if (largeAreaButton447 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the inflated root to be a
      // FrameLayout; otherwise ClassCastException is thrown.
      return new OnboardingLargeAreaLayout09Binding((FrameLayout) rootView, largeAreaButton440,
          largeAreaButton441, largeAreaButton442, largeAreaButton443, largeAreaButton444,
          largeAreaButton445, largeAreaButton446, largeAreaButton447);
    }
    // For example, if 440 to 443 are found and large_area_button_444 is not, id is
    // R.id.large_area_button_444. The message then ends with its full resource name, and 445 to
    // 447 are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
