/*
 * Binds an onboarding login screen: a header TextView, an ImageView, two Buttons, a skip TextView
 * and a LinearLayout frame, all under a ConstraintLayout root. Both inflate overloads create
 * R.layout.fragment_on_boarding_login and hand the root to bind. bind finds the six children by id
 * in field order and constructs an immutable holder. Any absent child ends binding with a
 * NullPointerException that names its resource.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class FragmentOnBoardingLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLoginTextview;

  @NonNull
  public final ImageView joboobImageview;

  @NonNull
  public final Button loginWithRikuponButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView skipTextview;

  @NonNull
  public final LinearLayout whiteFrameLayout;

  private FragmentOnBoardingLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLoginTextview, @NonNull ImageView joboobImageview,
      @NonNull Button loginWithRikuponButton, @NonNull Button registerButton,
      @NonNull TextView skipTextview, @NonNull LinearLayout whiteFrameLayout) {
    this.rootView = rootView;
    this.headerLoginTextview = headerLoginTextview;
    this.joboobImageview = joboobImageview;
    this.loginWithRikuponButton = loginWithRikuponButton;
    this.registerButton = registerButton;
    this.skipTextview = skipTextview;
    this.whiteFrameLayout = whiteFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached screen with no parent LayoutParams, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only LayoutParams come from parent. A true attachToParent then
    // adds the view, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_on_boarding_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // Example: if the header, image and both buttons are found but skipTextview is not, id equals
    // R.id.skip_textview and whiteFrameLayout is never searched.
    missingId: {
      id = R.id.header_login_textview;
      TextView headerLoginTextview = rootView.findViewById(id);
      if (headerLoginTextview == null) {
        break missingId;
      }

      id = R.id.joboob_imageview;
      ImageView joboobImageview = rootView.findViewById(id);
      if (joboobImageview == null) {
        break missingId;
      }

      id = R.id.login_with_rikupon_button;
      // Typed as Button; the lookup's generic return is assigned to this type, so a differently
      // typed view under this id would fail the implicit cast.
      Button loginWithRikuponButton = rootView.findViewById(id);
      if (loginWithRikuponButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.skip_textview;
      TextView skipTextview = rootView.findViewById(id);
      if (skipTextview == null) {
        break missingId;
      }

      id = R.id.white_frame_layout;
      LinearLayout whiteFrameLayout = rootView.findViewById(id);
      if (whiteFrameLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups passed.
      return new FragmentOnBoardingLoginBinding((ConstraintLayout) rootView, headerLoginTextview,
          joboobImageview, loginWithRikuponButton, registerButton, skipTextview, whiteFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
