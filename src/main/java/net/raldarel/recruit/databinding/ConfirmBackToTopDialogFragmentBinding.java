/*
 * Connects the confirm_back_to_top_dialog_fragment layout to a binding that exposes its
 * LinearLayout root and one image view. inflate builds the tree and passes it to bind. bind
 * returns a binding when the image is found and otherwise throws an exception naming its id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ConfirmBackToTopDialogFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirmBackToTopDialogPhoneImage;

  private ConfirmBackToTopDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confirmBackToTopDialogPhoneImage) {
    this.rootView = rootView;
    this.confirmBackToTopDialogPhoneImage = confirmBackToTopDialogPhoneImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBackToTopDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBackToTopDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.confirm_back_to_top_dialog_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBackToTopDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a thrown message can only name
      // confirm_back_to_top_dialog_phone_image.
      id = R.id.confirm_back_to_top_dialog_phone_image;
      ImageView confirmBackToTopDialogPhoneImage = rootView.findViewById(id);
      if (confirmBackToTopDialogPhoneImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ConfirmBackToTopDialogFragmentBinding((LinearLayout) rootView,
          confirmBackToTopDialogPhoneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
