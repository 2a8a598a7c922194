/*
 * Binds the company dialog layout, whose root is a FrameLayout, to six children: five TextViews
 * and one RadiusImageView. inflate builds the layout detached, optionally adds it to the given
 * parent, and then calls bind. bind resolves each child by resource id in declaration order. If
 * every lookup succeeds it returns a binding with final references to all six; otherwise it throws
 * for the first id that produced null.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.RadiusImageView;

public final class ApplyCompanyDialogFragmentBinding {
  /**
   * Kept private and exposed through getRoot(), typed as FrameLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView applyCompanyDialogFragmentAccessTextView;

  @NonNull
  public final TextView applyCompanyDialogFragmentCompanyTextView;

  @NonNull
  public final RadiusImageView applyCompanyDialogFragmentJobImageView;

  @NonNull
  public final TextView applyCompanyDialogFragmentJobTextView;

  @NonNull
  public final TextView applyCompanyDialogFragmentSalaryTextView;

  @NonNull
  public final TextView applyCompanyDialogFragmentWorkTimeTextView;

  private ApplyCompanyDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView applyCompanyDialogFragmentAccessTextView,
      @NonNull TextView applyCompanyDialogFragmentCompanyTextView,
      @NonNull RadiusImageView applyCompanyDialogFragmentJobImageView,
      @NonNull TextView applyCompanyDialogFragmentJobTextView,
      @NonNull TextView applyCompanyDialogFragmentSalaryTextView,
      @NonNull TextView applyCompanyDialogFragmentWorkTimeTextView) {
    this.rootView = rootView;
    this.applyCompanyDialogFragmentAccessTextView = applyCompanyDialogFragmentAccessTextView;
    this.applyCompanyDialogFragmentCompanyTextView = applyCompanyDialogFragmentCompanyTextView;
    this.applyCompanyDialogFragmentJobImageView = applyCompanyDialogFragmentJobImageView;
    this.applyCompanyDialogFragmentJobTextView = applyCompanyDialogFragmentJobTextView;
    this.applyCompanyDialogFragmentSalaryTextView = applyCompanyDialogFragmentSalaryTextView;
    this.applyCompanyDialogFragmentWorkTimeTextView = applyCompanyDialogFragmentWorkTimeTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCompanyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params; callers
    // that need them should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCompanyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the only attach step. A true
    // attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.apply_company_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCompanyDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups go access, company, job image, job, salary and work time. A break leaves id on
    // the failed lookup, so if salary and work time are both missing, the message names salary.
    missingId: {
      id = R.id.apply_company_dialog_fragment_access_text_view;
      TextView applyCompanyDialogFragmentAccessTextView = rootView.findViewById(id);
      if (applyCompanyDialogFragmentAccessTextView == null) {
        break missingId;
      }

      id = R.id.apply_company_dialog_fragment_company_text_view;
      TextView applyCompanyDialogFragmentCompanyTextView = rootView.findViewById(id);
      if (applyCompanyDialogFragmentCompanyTextView == null) {
        break missingId;
      }

      id = R.id.apply_company_dialog_fragment_job_image_view;
      // findViewById's result is cast to RadiusImageView on assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      RadiusImageView applyCompanyDialogFragmentJobImageView = rootView.findViewById(id);
      if (applyCompanyDialogFragmentJobImageView == null) {
        break missingId;
      }

      id = R.id.apply_company_dialog_fragment_job_text_view;
      TextView applyCompanyDialogFragmentJobTextView = rootView.findViewById(id);
      if (applyCompanyDialogFragmentJobTextView == null) {
        break missingId;
      }

      id = R.id.apply_company_dialog_fragment_salary_text_view;
      TextView applyCompanyDialogFragmentSalaryTextView = rootView.findViewById(id);
      if (applyCompanyDialogFragmentSalaryTextView == null) {
        break missingId;
      }

      id = R.id.apply_company_dialog_fragment_work_time_text_view;
      TextView applyCompanyDialogFragmentWorkTimeTextView = rootView.findViewById(id);
      if (applyCompanyDialogFragmentWorkTimeTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children are found; a root of another
      // class fails here.
      return new ApplyCompanyDialogFragmentBinding((FrameLayout) rootView,
          applyCompanyDialogFragmentAccessTextView, applyCompanyDialogFragmentCompanyTextView,
          applyCompanyDialogFragmentJobImageView, applyCompanyDialogFragmentJobTextView,
          applyCompanyDialogFragmentSalaryTextView, applyCompanyDialogFragmentWorkTimeTextView);
    }
    // The int id is resolved to its full resource name so the thrown message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
