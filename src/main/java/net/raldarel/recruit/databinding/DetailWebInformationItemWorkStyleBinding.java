/*
 * Holds the views of layout detail_web_information_item_work_style: a LinearLayout root, two
 * LinearLayouts and ten TextViews. inflate builds the layout and returns through bind, which looks
 * up the twelve children one by one and stops at the first null, so a holder exists only when
 * every child is present. bind can also wrap a root inflated elsewhere, as long as it is a
 * LinearLayout holding all twelve IDs. Unlike the same-named field in the other holders,
 * detailInformationContent here is a LinearLayout, not a TextView.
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

public final class DetailWebInformationItemWorkStyleBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed LinearLayout, so a setText call on it will not compile; the text views are
   * the separate fields below.
   */
  @NonNull
  public final LinearLayout detailInformationContent;

  @NonNull
  public final LinearLayout detailInformationContentArea;

  @NonNull
  public final TextView detailInformationModelText;

  @NonNull
  public final TextView detailInformationSalaryStyle;

  @NonNull
  public final TextView detailInformationSalaryStyleTitle;

  @NonNull
  public final TextView detailInformationSalaryText;

  @NonNull
  public final TextView detailInformationSalaryTextTitle;

  @NonNull
  public final TextView detailInformationShiftExample;

  @NonNull
  public final TextView detailInformationShiftExampleTitle;

  @NonNull
  public final TextView detailInformationTitle;

  @NonNull
  public final TextView detailInformationWorkingContents;

  @NonNull
  public final TextView detailInformationWorkingContentsTitle;

  private DetailWebInformationItemWorkStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailInformationContent,
      @NonNull LinearLayout detailInformationContentArea,
      @NonNull TextView detailInformationModelText,
      @NonNull TextView detailInformationSalaryStyle,
      @NonNull TextView detailInformationSalaryStyleTitle,
      @NonNull TextView detailInformationSalaryText,
      @NonNull TextView detailInformationSalaryTextTitle,
      @NonNull TextView detailInformationShiftExample,
      @NonNull TextView detailInformationShiftExampleTitle,
      @NonNull TextView detailInformationTitle,
      @NonNull TextView detailInformationWorkingContents,
      @NonNull TextView detailInformationWorkingContentsTitle) {
    // Each field is assigned once here and never changes, since every field is final.
    this.rootView = rootView;
    this.detailInformationContent = detailInformationContent;
    this.detailInformationContentArea = detailInformationContentArea;
    this.detailInformationModelText = detailInformationModelText;
    this.detailInformationSalaryStyle = detailInformationSalaryStyle;
    this.detailInformationSalaryStyleTitle = detailInformationSalaryStyleTitle;
    this.detailInformationSalaryText = detailInformationSalaryText;
    this.detailInformationSalaryTextTitle = detailInformationSalaryTextTitle;
    this.detailInformationShiftExample = detailInformationShiftExample;
    this.detailInformationShiftExampleTitle = detailInformationShiftExampleTitle;
    this.detailInformationTitle = detailInformationTitle;
    this.detailInformationWorkingContents = detailInformationWorkingContents;
    this.detailInformationWorkingContentsTitle = detailInformationWorkingContentsTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationItemWorkStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater ignores layout_ attributes on the root element until
    // the caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationItemWorkStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A view created here is attached just by the addView call
    // that follows, never by the inflater.
    View root = inflater.inflate(R.layout.detail_web_information_item_work_style, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationItemWorkStyleBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the IDs, so that order, not the screen layout,
      // decides which ID a failure names.
      id = R.id.detail_information_content;
      // findViewById searches rootView itself and its descendants. The result is cast to
      // LinearLayout at this assignment, so a view of another type throws ClassCastException
      // instead of breaking out.
      LinearLayout detailInformationContent = rootView.findViewById(id);
      if (detailInformationContent == null) {
        break missingId;
      }

      id = R.id.detail_information_content_area;
      LinearLayout detailInformationContentArea = rootView.findViewById(id);
      if (detailInformationContentArea == null) {
        break missingId;
      }

      id = R.id.detail_information_model_text;
      TextView detailInformationModelText = rootView.findViewById(id);
      if (detailInformationModelText == null) {
        break missingId;
      }

      id = R.id.detail_information_salary_style;
      TextView detailInformationSalaryStyle = rootView.findViewById(id);
      if (detailInformationSalaryStyle == null) {
        break missingId;
      }

      id = R.id.detail_information_salary_style_title;
      TextView detailInformationSalaryStyleTitle = rootView.findViewById(id);
      if (detailInformationSalaryStyleTitle == null) {
        break missingId;
      }

      id = R.id.detail_information_salary_text;
      TextView detailInformationSalaryText = rootView.findViewById(id);
      if (detailInformationSalaryText == null) {
        break missingId;
      }

      id = R.id.detail_information_salary_text_title;
      TextView detailInformationSalaryTextTitle = rootView.findViewById(id);
      if (detailInformationSalaryTextTitle == null) {
        break missingId;
      }

      id = R.id.detail_information_shift_example;
      TextView detailInformationShiftExample = rootView.findViewById(id);
      if (detailInformationShiftExample == null) {
        break missingId;
      }

      id = R.id.detail_information_shift_example_title;
      TextView detailInformationShiftExampleTitle = rootView.findViewById(id);
      if (detailInformationShiftExampleTitle == null) {
        break missingId;
      }

      // This check comes after the shift example views and before the working contents views,
      // following ID order. If the title and the working contents are both missing, only the title
      // ID is reported.
      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      id = R.id.detail_information_working_contents;
      TextView detailInformationWorkingContents = rootView.findViewById(id);
      if (detailInformationWorkingContents == null) {
        break missingId;
      }

      id = R.id.detail_information_working_contents_title;
      TextView detailInformationWorkingContentsTitle = rootView.findViewById(id);
      if (detailInformationWorkingContentsTitle == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null. rootView must also be a
      // LinearLayout, or this cast throws ClassCastException.
      return new DetailWebInformationItemWorkStyleBinding((LinearLayout) rootView,
          detailInformationContent, detailInformationContentArea, detailInformationModelText,
          detailInformationSalaryStyle, detailInformationSalaryStyleTitle, detailInformationSalaryText,
          detailInformationSalaryTextTitle, detailInformationShiftExample,
          detailInformationShiftExampleTitle, detailInformationTitle,
          detailInformationWorkingContents, detailInformationWorkingContentsTitle);
    }
    // id keeps the value set just before the failing lookup, for example
    // detail_information_salary_text when that view is absent. getResourceName turns it into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
