/*
 * Connects the detail_bottom_view layout to typed fields for three LinearLayouts and three text
 * views under a LinearLayout root. The inflate overloads create the tree and hand it to bind. bind
 * finds the six views by id and returns a binding only when all are present; otherwise it throws
 * with the name of the first missing id. Each field is fixed at construction, and the class keeps
 * no other state.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class DetailBottomViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobDetailWebAppliedButtonTitleTextview;

  @NonNull
  public final LinearLayout jobDetailWebAppliedImagebutton;

  @NonNull
  public final TextView jobDetailWebApplyButtonWebMainDescriptionTextview;

  @NonNull
  public final TextView jobDetailWebApplyButtonWebMainTitleTextview;

  @NonNull
  public final LinearLayout jobDetailWebButton;

  @NonNull
  public final LinearLayout layoutButtonApplyView;

  /**
   * Private, so instances come only from bind, after all six views have been found non-null.
   */
  private DetailBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView jobDetailWebAppliedButtonTitleTextview,
      @NonNull LinearLayout jobDetailWebAppliedImagebutton,
      @NonNull TextView jobDetailWebApplyButtonWebMainDescriptionTextview,
      @NonNull TextView jobDetailWebApplyButtonWebMainTitleTextview,
      @NonNull LinearLayout jobDetailWebButton, @NonNull LinearLayout layoutButtonApplyView) {
    // Each argument is stored as given; the public fields are final, so they keep these views for
    // the binding's lifetime.
    this.rootView = rootView;
    this.jobDetailWebAppliedButtonTitleTextview = jobDetailWebAppliedButtonTitleTextview;
    this.jobDetailWebAppliedImagebutton = jobDetailWebAppliedImagebutton;
    this.jobDetailWebApplyButtonWebMainDescriptionTextview = jobDetailWebApplyButtonWebMainDescriptionTextview;
    this.jobDetailWebApplyButtonWebMainTitleTextview = jobDetailWebApplyButtonWebMainTitleTextview;
    this.jobDetailWebButton = jobDetailWebButton;
    this.layoutButtonApplyView = layoutButtonApplyView;
  }

  /**
   * Returns the same LinearLayout passed to bind, for use as the content of whatever hosts it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params and the view
    // returned is the layout root that bind needs.
    View root = inflater.inflate(R.layout.detail_bottom_view, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBottomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the search with its id left in id.
      id = R.id.job_detail_web_applied_button_title_textview;
      TextView jobDetailWebAppliedButtonTitleTextview = rootView.findViewById(id);
      if (jobDetailWebAppliedButtonTitleTextview == null) {
        break missingId;
      }

      id = R.id.job_detail_web_applied_imagebutton;
      // findViewById's generic result is cast to the declared type at this assignment, so the view
      // with this id must be a LinearLayout or a ClassCastException is thrown here.
      LinearLayout jobDetailWebAppliedImagebutton = rootView.findViewById(id);
      if (jobDetailWebAppliedImagebutton == null) {
        break missingId;
      }

      id = R.id.job_detail_web_apply_button_web_main_description_textview;
      TextView jobDetailWebApplyButtonWebMainDescriptionTextview = rootView.findViewById(id);
      if (jobDetailWebApplyButtonWebMainDescriptionTextview == null) {
        break missingId;
      }

      id = R.id.job_detail_web_apply_button_web_main_title_textview;
      TextView jobDetailWebApplyButtonWebMainTitleTextview = rootView.findViewById(id);
      if (jobDetailWebApplyButtonWebMainTitleTextview == null) {
        break missingId;
      }

      id = R.id.job_detail_web_button;
      LinearLayout jobDetailWebButton = rootView.findViewById(id);
      if (jobDetailWebButton == null) {
        break missingId;
      }

      id = R.id.layout_button_apply_view;
      LinearLayout layoutButtonApplyView = rootView.findViewById(id);
      if (layoutButtonApplyView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new DetailBottomViewBinding((LinearLayout) rootView,
          jobDetailWebAppliedButtonTitleTextview, jobDetailWebAppliedImagebutton,
          jobDetailWebApplyButtonWebMainDescriptionTextview,
          jobDetailWebApplyButtonWebMainTitleTextview, jobDetailWebButton, layoutButtonApplyView);
    }
    // If job_detail_web_button and layout_button_apply_view are both missing, the break fires at
    // job_detail_web_button, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
