/*
 * Binds a RelativeLayout root holding a ViewStub and a title ImageView. Both inflate methods hand
 * the root to bind, which requires both children and reports the first missing one by resource
 * name.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class OnboardingLargeAreaFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * References the stub object itself; an inflated ViewStub removes itself from its parent, so
   * bind must run while the stub is still in the hierarchy or the lookup returns null.
   */
  @NonNull
  public final ViewStub largeAreaLayoutStub;

  @NonNull
  public final ImageView titleImage;

  private OnboardingLargeAreaFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub largeAreaLayoutStub, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.largeAreaLayoutStub = largeAreaLayoutStub;
    this.titleImage = titleImage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.onboarding_large_area_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The stub is looked up before the title image, so if both are missing the stub's id is
    // reported.
    missingId: {
      id = R.id.large_area_layout_stub;
      ViewStub largeAreaLayoutStub = rootView.findViewById(id);
      if (largeAreaLayoutStub == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new OnboardingLargeAreaFragmentBinding((RelativeLayout) rootView, largeAreaLayoutStub,
          titleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
