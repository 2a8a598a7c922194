/*
 * Binds the review dialog layout, whose root is a RelativeLayout, to two Buttons and one TextView.
 * inflate creates the tree without attaching it, attaches it only when requested, and then calls
 * bind. bind finds each of the three views by id in order. It returns a binding when all are
 * present and otherwise throws an exception naming the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class ApplyCompleteReviewDialogFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyCompleteReviewButton;

  @NonNull
  public final Button applyCompleteReviewDismissButton;

  @NonNull
  public final TextView applyCompleteReviewNeverShowText;

  /**
   * Private, so instances exist only after bind has confirmed that all three views are non-null.
   */
  private ApplyCompleteReviewDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyCompleteReviewButton,
      @NonNull Button applyCompleteReviewDismissButton,
      @NonNull TextView applyCompleteReviewNeverShowText) {
    this.rootView = rootView;
    this.applyCompleteReviewButton = applyCompleteReviewButton;
    this.applyCompleteReviewDismissButton = applyCompleteReviewDismissButton;
    this.applyCompleteReviewNeverShowText = applyCompleteReviewNeverShowText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCompleteReviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params, so layout_ attributes on the
    // root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCompleteReviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.apply_complete_review_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCompleteReviewDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is review button, dismiss button, never-show text. If both buttons are missing,
    // the message names apply_complete_review_button, since a break stops at the first null.
    missingId: {
      id = R.id.apply_complete_review_button;
      Button applyCompleteReviewButton = rootView.findViewById(id);
      if (applyCompleteReviewButton == null) {
        break missingId;
      }

      id = R.id.apply_complete_review_dismiss_button;
      Button applyCompleteReviewDismissButton = rootView.findViewById(id);
      if (applyCompleteReviewDismissButton == null) {
        break missingId;
      }

      id = R.id.apply_complete_review_never_show_text;
      TextView applyCompleteReviewNeverShowText = rootView.findViewById(id);
      if (applyCompleteReviewNeverShowText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the three lookups, so a root of another class fails
      // here even when every child exists.
      return new ApplyCompleteReviewDialogFragmentBinding((RelativeLayout) rootView,
          applyCompleteReviewButton, applyCompleteReviewDismissButton,
          applyCompleteReviewNeverShowText);
    }
    // The int id is resolved to its full resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
