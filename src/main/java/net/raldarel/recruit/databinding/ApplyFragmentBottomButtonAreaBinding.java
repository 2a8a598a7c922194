/*
 * Binds the bottom button area of the apply layout, whose root is a LinearLayout, to two TextViews
 * and a LinearLayout button container. inflate builds the tree detached, optionally attaches it to
 * the given parent, and passes it to bind. bind resolves the three children by id in a fixed
 * order. It returns a binding holding final references when all are found and otherwise throws for
 * the first missing one.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class ApplyFragmentBottomButtonAreaBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyFragmentConfirmationCommentTextView;

  @NonNull
  public final TextView applyFragmentConfirmationMainCommentTextView;

  @NonNull
  public final LinearLayout buttonApplyButtonLayout;

  /**
   * Private, so the final fields are only ever filled with views that bind has already checked for
   * null.
   */
  private ApplyFragmentBottomButtonAreaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applyFragmentConfirmationCommentTextView,
      @NonNull TextView applyFragmentConfirmationMainCommentTextView,
      @NonNull LinearLayout buttonApplyButtonLayout) {
    this.rootView = rootView;
    this.applyFragmentConfirmationCommentTextView = applyFragmentConfirmationCommentTextView;
    this.applyFragmentConfirmationMainCommentTextView = applyFragmentConfirmationMainCommentTextView;
    this.buttonApplyButtonLayout = buttonApplyButtonLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyFragmentBottomButtonAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyFragmentBottomButtonAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does when attachToParent is
    // true, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.apply_fragment_bottom_button_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyFragmentBottomButtonAreaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run comment text, main comment text, button layout. A break leaves id on the
    // first null, so if the two text views are both missing, only
    // apply_fragment_confirmation_comment_text_view is reported.
    missingId: {
      id = R.id.apply_fragment_confirmation_comment_text_view;
      TextView applyFragmentConfirmationCommentTextView = rootView.findViewById(id);
      if (applyFragmentConfirmationCommentTextView == null) {
        break missingId;
      }

      id = R.id.apply_fragment_confirmation_main_comment_text_view;
      TextView applyFragmentConfirmationMainCommentTextView = rootView.findViewById(id);
      if (applyFragmentConfirmationMainCommentTextView == null) {
        break missingId;
      }

      id = R.id.button_apply_button_layout;
      LinearLayout buttonApplyButtonLayout = rootView.findViewById(id);
      if (buttonApplyButtonLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new ApplyFragmentBottomButtonAreaBinding((LinearLayout) rootView,
          applyFragmentConfirmationCommentTextView, applyFragmentConfirmationMainCommentTextView,
          buttonApplyButtonLayout);
    }
    // getResourceName turns the failed int id into its "package:type/entry" form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
