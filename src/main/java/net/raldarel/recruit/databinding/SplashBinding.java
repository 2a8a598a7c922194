/*
 * Connects the splash layout to code: inflate builds the view tree from R.layout.splash, and bind
 * finds the logo ImageView by ID and keeps it with the root RelativeLayout. Every inflate path
 * ends in bind, so a missing view fails the same way from either entry point.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class SplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashActivityLogoImageview;

  private SplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashActivityLogoImageview) {
    this.rootView = rootView;
    this.splashActivityLogoImageview = splashActivityLogoImageview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the result as the layout's own root instead of parent. Parent still
    // supplies layout parameters, and attaching is done by hand below, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // RelativeLayout
    int id;
    // Breaking out of this block skips the return, and id then still holds the ID whose lookup
    // failed.
    missingId: {
      // ImageView
      id = R.id.splash_activity_logo_imageview;
      ImageView splashActivityLogoImageview = rootView.findViewById(id);
      if (splashActivityLogoImageview == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, splashActivityLogoImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
