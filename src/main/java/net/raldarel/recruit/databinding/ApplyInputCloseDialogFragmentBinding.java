/*
 * Binds R.layout.apply_input_close_dialog_fragment, a FrameLayout-rooted tree, to five TextViews
 * and one RadiusImageView, named for access, company name, deadline, job image, occupation and
 * salary. Both inflate overloads create the tree and pass it to bind. bind looks up the six ids in
 * a fixed order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so callers never hold a binding with null
 * fields.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.RadiusImageView;

public final class ApplyInputCloseDialogFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applyInputCloseDialogAccessTextView;

  @NonNull
  public final TextView applyInputCloseDialogCompanyNameTextView;

  @NonNull
  public final TextView applyInputCloseDialogDeadlineTextView;

  /**
   * Typed as RadiusImageView; bind fetches it through the generic findViewById. If the view under
   * this id has another class, the assignment throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final RadiusImageView applyInputCloseDialogJobImage;

  @NonNull
  public final TextView applyInputCloseDialogOccupationTextView;

  @NonNull
  public final TextView applyInputCloseDialogSalaryTextView;

  private ApplyInputCloseDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applyInputCloseDialogAccessTextView,
      @NonNull TextView applyInputCloseDialogCompanyNameTextView,
      @NonNull TextView applyInputCloseDialogDeadlineTextView,
      @NonNull RadiusImageView applyInputCloseDialogJobImage,
      @NonNull TextView applyInputCloseDialogOccupationTextView,
      @NonNull TextView applyInputCloseDialogSalaryTextView) {
    this.rootView = rootView;
    this.applyInputCloseDialogAccessTextView = applyInputCloseDialogAccessTextView;
    this.applyInputCloseDialogCompanyNameTextView = applyInputCloseDialogCompanyNameTextView;
    this.applyInputCloseDialogDeadlineTextView = applyInputCloseDialogDeadlineTextView;
    this.applyInputCloseDialogJobImage = applyInputCloseDialogJobImage;
    this.applyInputCloseDialogOccupationTextView = applyInputCloseDialogOccupationTextView;
    this.applyInputCloseDialogSalaryTextView = applyInputCloseDialogSalaryTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyInputCloseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyInputCloseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and leaves attaching to the addView below, so
    // attachToParent true requires a non-null parent. Passing parent still lets the inflater build
    // LayoutParams for the root from it.
    View root = inflater.inflate(R.layout.apply_input_close_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyInputCloseDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, access through salary, and stop at the first null. If the
    // deadline and salary views were both absent, id would hold
    // R.id.apply_input_close_dialog_deadline_text_view when the block exits, and the salary id
    // would never be tried.
    missingId: {
      id = R.id.apply_input_close_dialog_access_text_view;
      TextView applyInputCloseDialogAccessTextView = rootView.findViewById(id);
      if (applyInputCloseDialogAccessTextView == null) {
        break missingId;
      }

      id = R.id.apply_input_close_dialog_company_name_text_view;
      TextView applyInputCloseDialogCompanyNameTextView = rootView.findViewById(id);
      if (applyInputCloseDialogCompanyNameTextView == null) {
        break missingId;
      }

      id = R.id.apply_input_close_dialog_deadline_text_view;
      TextView applyInputCloseDialogDeadlineTextView = rootView.findViewById(id);
      if (applyInputCloseDialogDeadlineTextView == null) {
        break missingId;
      }

      id = R.id.apply_input_close_dialog_job_image;
      // The generic findViewById infers RadiusImageView here, so a view of a different class under
      // this id fails with ClassCastException on this line instead of reaching the null check.
      RadiusImageView applyInputCloseDialogJobImage = rootView.findViewById(id);
      if (applyInputCloseDialogJobImage == null) {
        break missingId;
      }

      id = R.id.apply_input_close_dialog_occupation_text_view;
      TextView applyInputCloseDialogOccupationTextView = rootView.findViewById(id);
      if (applyInputCloseDialogOccupationTextView == null) {
        break missingId;
      }

      id = R.id.apply_input_close_dialog_salary_text_view;
      TextView applyInputCloseDialogSalaryTextView = rootView.findViewById(id);
      if (applyInputCloseDialogSalaryTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; since this cast runs only after all six lookups succeed,
      // any missing view is reported before a wrong root type.
      return new ApplyInputCloseDialogFragmentBinding((FrameLayout) rootView,
          applyInputCloseDialogAccessTextView, applyInputCloseDialogCompanyNameTextView,
          applyInputCloseDialogDeadlineTextView, applyInputCloseDialogJobImage,
          applyInputCloseDialogOccupationTextView, applyInputCloseDialogSalaryTextView);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message and
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
