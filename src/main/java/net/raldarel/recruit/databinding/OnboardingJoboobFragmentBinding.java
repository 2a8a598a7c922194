/*
 * Binds a LinearLayout root holding one TextView and two ImageViews. Both inflate methods pass the
 * inflated root to bind, which looks each child up in a fixed order, breaks out on the first
 * missing one, and turns that id into its resource name for a NullPointerException; otherwise it
 * returns a holder of all three views.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class OnboardingJoboobFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomButtonTextView;

  @NonNull
  public final ImageView joboobImage;

  @NonNull
  public final ImageView messageImage;

  private OnboardingJoboobFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomButtonTextView, @NonNull ImageView joboobImage,
      @NonNull ImageView messageImage) {
    this.rootView = rootView;
    this.bottomButtonTextView = bottomButtonTextView;
    this.joboobImage = joboobImage;
    this.messageImage = messageImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingJoboobFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingJoboobFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below is the only attach step; that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_joboob_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingJoboobFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Order is bottom_button_text_view, joboob_image, message_image; if only the last is absent,
    // the first two are found and the message names message_image.
    missingId: {
      id = R.id.bottom_button_text_view;
      TextView bottomButtonTextView = rootView.findViewById(id);
      if (bottomButtonTextView == null) {
        break missingId;
      }

      id = R.id.joboob_image;
      ImageView joboobImage = rootView.findViewById(id);
      if (joboobImage == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = rootView.findViewById(id);
      if (messageImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups succeed.
      return new OnboardingJoboobFragmentBinding((LinearLayout) rootView, bottomButtonTextView,
          joboobImage, messageImage);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
