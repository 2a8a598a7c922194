/*
 * Binds the one_alert_apply_enhance_apply_button_area_rounded_square layout: a LinearLayout root
 * holding an apply control, an edit control and a supplementary text. inflate creates the views
 * and defers to bind, which finds the three required children by id and names the first missing
 * one in its exception. The apply control is typed as a LinearLayout and the edit control as a
 * TextView, so code using these fields gets those classes' methods, not Button's.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class OneAlertApplyEnhanceApplyButtonAreaRoundedSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the found view to this LinearLayout type. A view with this id that is not a
   * LinearLayout or a subclass makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout oneAlertApplyDialogFragmentApplyButton;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentEditButton;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentSupplementaryTextView;

  private OneAlertApplyEnhanceApplyButtonAreaRoundedSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout oneAlertApplyDialogFragmentApplyButton,
      @NonNull TextView oneAlertApplyDialogFragmentEditButton,
      @NonNull TextView oneAlertApplyDialogFragmentSupplementaryTextView) {
    this.rootView = rootView;
    this.oneAlertApplyDialogFragmentApplyButton = oneAlertApplyDialogFragmentApplyButton;
    this.oneAlertApplyDialogFragmentEditButton = oneAlertApplyDialogFragmentEditButton;
    this.oneAlertApplyDialogFragmentSupplementaryTextView = oneAlertApplyDialogFragmentSupplementaryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneAlertApplyEnhanceApplyButtonAreaRoundedSquareBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneAlertApplyEnhanceApplyButtonAreaRoundedSquareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then calling addView, keeps parent's layout params on
    // the root while letting the caller choose whether to attach. attachToParent set to true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.one_alert_apply_enhance_apply_button_area_rounded_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneAlertApplyEnhanceApplyButtonAreaRoundedSquareBinding bind(
      @NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Lookups run apply button, then edit button, then supplementary text. With the edit button
    // absent, id holds its resource id when the break happens, and the text view is never
    // searched.
    missingId: {
      id = R.id.one_alert_apply_dialog_fragment_apply_button;
      LinearLayout oneAlertApplyDialogFragmentApplyButton = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentApplyButton == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_edit_button;
      TextView oneAlertApplyDialogFragmentEditButton = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentEditButton == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_supplementary_text_view;
      TextView oneAlertApplyDialogFragmentSupplementaryTextView = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSupplementaryTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here rather
      // than a missing-view error.
      return new OneAlertApplyEnhanceApplyButtonAreaRoundedSquareBinding((LinearLayout) rootView, oneAlertApplyDialogFragmentApplyButton,
          oneAlertApplyDialogFragmentEditButton, oneAlertApplyDialogFragmentSupplementaryTextView);
    }
    // Runs only after a break. It converts the failing id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
