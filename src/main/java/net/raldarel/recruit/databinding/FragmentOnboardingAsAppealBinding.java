/*
 * Binds a post-onboarding appeal screen made of a description TextView, two ImageViews and a start
 * Button under a ConstraintLayout root. The inflate overloads create
 * R.layout.fragment_onboarding_as_appeal and delegate to bind. bind resolves the four children by
 * id in field order and returns an immutable holder. It throws a NullPointerException naming the
 * first child it cannot find.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class FragmentOnboardingAsAppealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appealAfterOnboardingDescriptionText;

  @NonNull
  public final ImageView appealAfterOnboardingImage;

  /**
   * Declared as ImageView and bound as one below, so callers set an image on it rather than text.
   */
  @NonNull
  public final ImageView appealAfterOnboardingTitleText;

  @NonNull
  public final Button startButton;

  private FragmentOnboardingAsAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appealAfterOnboardingDescriptionText,
      @NonNull ImageView appealAfterOnboardingImage,
      @NonNull ImageView appealAfterOnboardingTitleText, @NonNull Button startButton) {
    this.rootView = rootView;
    this.appealAfterOnboardingDescriptionText = appealAfterOnboardingDescriptionText;
    this.appealAfterOnboardingImage = appealAfterOnboardingImage;
    this.appealAfterOnboardingTitleText = appealAfterOnboardingTitleText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAsAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent LayoutParams and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAsAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for LayoutParams here; addView below runs just when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_as_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAsAppealBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // Order is description, image, title, start button. A missing start button, for example,
    // leaves id at R.id.start_button for the message.
    missingId: {
      id = R.id.appeal_after_onboarding_description_text;
      TextView appealAfterOnboardingDescriptionText = rootView.findViewById(id);
      if (appealAfterOnboardingDescriptionText == null) {
        break missingId;
      }

      id = R.id.appeal_after_onboarding_image;
      ImageView appealAfterOnboardingImage = rootView.findViewById(id);
      if (appealAfterOnboardingImage == null) {
        break missingId;
      }

      id = R.id.appeal_after_onboarding_title_text;
      ImageView appealAfterOnboardingTitleText = rootView.findViewById(id);
      if (appealAfterOnboardingTitleText == null) {
        break missingId;
      }

      id = R.id.start_button;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new FragmentOnboardingAsAppealBinding((ConstraintLayout) rootView,
          appealAfterOnboardingDescriptionText, appealAfterOnboardingImage,
          appealAfterOnboardingTitleText, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
