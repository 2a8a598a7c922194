/*
 * Binds one inflated, LinearLayout-rooted view tree from R.layout.apply_fragment_stub_simple to
 * typed, final references for its address, Cntct time, grade, prefectures, school, schoolfaculty,
 * working-hour and zip widgets. Most inputs are paired by name with a TextView ending in
 * ErrorMessage. Both inflate overloads create the tree and pass it to bind. bind resolves nineteen
 * child ids in a fixed order and calls the private constructor only after every lookup succeeds.
 * As a result, an instance exists only with all fields filled, and a failed lookup ends in a
 * NullPointerException that names the missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ApplyFragmentStubSimpleBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind stores the very same object in
   * applyFragmentOptional1 as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText applyFragmentAddressEdittext;

  @NonNull
  public final TextView applyFragmentAddressEdittextErrorMessage;

  @NonNull
  public final EditText applyFragmentCntctTimeEdittext;

  @NonNull
  public final TextView applyFragmentCntctTimeEdittextErrorMessage;

  @NonNull
  public final TextView applyFragmentCntctTimeEdittextInputCount;

  @NonNull
  public final LinearLayout applyFragmentCntctTimeInputCountArea;

  @NonNull
  public final Button applyFragmentGradePickerButton;

  @NonNull
  public final TextView applyFragmentGradePickerButtonErrorMessage;

  /**
   * Not looked up by id: bind assigns the root LinearLayout itself here, so this field and getRoot
   * return one view, and this entry can never be reported missing.
   */
  @NonNull
  public final LinearLayout applyFragmentOptional1;

  @NonNull
  public final Button applyFragmentPrefecturesPickerButton;

  @NonNull
  public final TextView applyFragmentPrefecturesPickerButtonErrorMessage;

  @NonNull
  public final EditText applyFragmentSchoolEdittext;

  @NonNull
  public final TextView applyFragmentSchoolEdittextErrorMessage;

  @NonNull
  public final EditText applyFragmentSchoolfacultyEdittext;

  @NonNull
  public final TextView applyFragmentSchoolfacultyEdittextErrorMessage;

  @NonNull
  public final Button applyFragmentWorkingHourPickerButton;

  @NonNull
  public final TextView applyFragmentWorkingHourPickerButtonErrorMessage;

  /**
   * A single error TextView for the zip fields; the two zip EditTexts below have no error view of
   * their own, so any message for either one goes through this field.
   */
  @NonNull
  public final TextView applyFragmentZipNoErrorMessage;

  @NonNull
  public final EditText applyFragmentZipNoLowerEdittext;

  @NonNull
  public final EditText applyFragmentZipNoUpperEdittext;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * constructor stores the references with no further checks.
   */
  private ApplyFragmentStubSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText applyFragmentAddressEdittext,
      @NonNull TextView applyFragmentAddressEdittextErrorMessage,
      @NonNull EditText applyFragmentCntctTimeEdittext,
      @NonNull TextView applyFragmentCntctTimeEdittextErrorMessage,
      @NonNull TextView applyFragmentCntctTimeEdittextInputCount,
      @NonNull LinearLayout applyFragmentCntctTimeInputCountArea,
      @NonNull Button applyFragmentGradePickerButton,
      @NonNull TextView applyFragmentGradePickerButtonErrorMessage,
      @NonNull LinearLayout applyFragmentOptional1,
      @NonNull Button applyFragmentPrefecturesPickerButton,
      @NonNull TextView applyFragmentPrefecturesPickerButtonErrorMessage,
      @NonNull EditText applyFragmentSchoolEdittext,
      @NonNull TextView applyFragmentSchoolEdittextErrorMessage,
      @NonNull EditText applyFragmentSchoolfacultyEdittext,
      @NonNull TextView applyFragmentSchoolfacultyEdittextErrorMessage,
      @NonNull Button applyFragmentWorkingHourPickerButton,
      @NonNull TextView applyFragmentWorkingHourPickerButtonErrorMessage,
      @NonNull TextView applyFragmentZipNoErrorMessage,
      @NonNull EditText applyFragmentZipNoLowerEdittext,
      @NonNull EditText applyFragmentZipNoUpperEdittext) {
    this.rootView = rootView;
    this.applyFragmentAddressEdittext = applyFragmentAddressEdittext;
    this.applyFragmentAddressEdittextErrorMessage = applyFragmentAddressEdittextErrorMessage;
    this.applyFragmentCntctTimeEdittext = applyFragmentCntctTimeEdittext;
    this.applyFragmentCntctTimeEdittextErrorMessage = applyFragmentCntctTimeEdittextErrorMessage;
    this.applyFragmentCntctTimeEdittextInputCount = applyFragmentCntctTimeEdittextInputCount;
    this.applyFragmentCntctTimeInputCountArea = applyFragmentCntctTimeInputCountArea;
    this.applyFragmentGradePickerButton = applyFragmentGradePickerButton;
    this.applyFragmentGradePickerButtonErrorMessage = applyFragmentGradePickerButtonErrorMessage;
    this.applyFragmentOptional1 = applyFragmentOptional1;
    this.applyFragmentPrefecturesPickerButton = applyFragmentPrefecturesPickerButton;
    this.applyFragmentPrefecturesPickerButtonErrorMessage = applyFragmentPrefecturesPickerButtonErrorMessage;
    this.applyFragmentSchoolEdittext = applyFragmentSchoolEdittext;
    this.applyFragmentSchoolEdittextErrorMessage = applyFragmentSchoolEdittextErrorMessage;
    this.applyFragmentSchoolfacultyEdittext = applyFragmentSchoolfacultyEdittext;
    this.applyFragmentSchoolfacultyEdittextErrorMessage = applyFragmentSchoolfacultyEdittextErrorMessage;
    this.applyFragmentWorkingHourPickerButton = applyFragmentWorkingHourPickerButton;
    this.applyFragmentWorkingHourPickerButtonErrorMessage = applyFragmentWorkingHourPickerButtonErrorMessage;
    this.applyFragmentZipNoErrorMessage = applyFragmentZipNoErrorMessage;
    this.applyFragmentZipNoLowerEdittext = applyFragmentZipNoLowerEdittext;
    this.applyFragmentZipNoUpperEdittext = applyFragmentZipNoUpperEdittext;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so no container supplies LayoutParams for the root and the result
   * is left unattached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ApplyFragmentStubSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyFragmentStubSimpleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets the inflater build LayoutParams for the root that match the parent's type.
    View root = inflater.inflate(R.layout.apply_fragment_stub_simple, parent, false);
    // Attaching is done by hand after inflation. This requires a non-null parent whenever
    // attachToParent is true, because a null parent makes the addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so a layout lacking any
    // required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout holding the nineteen ids. Any other root type
   * makes the casts below throw ClassCastException.
   */
  @NonNull
  public static ApplyFragmentStubSimpleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup jumps past the constructor call to the error path after the block. id
    // always holds the most recently attempted id, so the message names the view that stopped
    // binding. For example, if both address views resolve but the Cntct time EditText does not, id
    // equals R.id.apply_fragment_cntct_time_edittext at the break, and the later ids are never
    // checked even if they are missing too.
    missingId: {
      id = R.id.apply_fragment_address_edittext;
      EditText applyFragmentAddressEdittext = rootView.findViewById(id);
      if (applyFragmentAddressEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_address_edittext_error_message;
      TextView applyFragmentAddressEdittextErrorMessage = rootView.findViewById(id);
      if (applyFragmentAddressEdittextErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_cntct_time_edittext;
      EditText applyFragmentCntctTimeEdittext = rootView.findViewById(id);
      if (applyFragmentCntctTimeEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_cntct_time_edittext_error_message;
      TextView applyFragmentCntctTimeEdittextErrorMessage = rootView.findViewById(id);
      if (applyFragmentCntctTimeEdittextErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_cntct_time_edittext_input_count;
      TextView applyFragmentCntctTimeEdittextInputCount = rootView.findViewById(id);
      if (applyFragmentCntctTimeEdittextInputCount == null) {
        break missingId;
      }

      id = R.id.apply_fragment_cntct_time_input_count_area;
      LinearLayout applyFragmentCntctTimeInputCountArea = rootView.findViewById(id);
      if (applyFragmentCntctTimeInputCountArea == null) {
        break missingId;
      }

      id = R.id.apply_fragment_grade_picker_button;
      Button applyFragmentGradePickerButton = rootView.findViewById(id);
      if (applyFragmentGradePickerButton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_grade_picker_button_error_message;
      TextView applyFragmentGradePickerButtonErrorMessage = rootView.findViewById(id);
      if (applyFragmentGradePickerButtonErrorMessage == null) {
        break missingId;
      }

      // The cast happens here, mid-sequence. A root that is not a LinearLayout therefore throws
      // ClassCastException after the first eight lookups and before the remaining eleven, so views
      // missing past this point go unreported.
      LinearLayout applyFragmentOptional1 = (LinearLayout) rootView;

      id = R.id.apply_fragment_prefectures_picker_button;
      Button applyFragmentPrefecturesPickerButton = rootView.findViewById(id);
      if (applyFragmentPrefecturesPickerButton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_prefectures_picker_button_error_message;
      TextView applyFragmentPrefecturesPickerButtonErrorMessage = rootView.findViewById(id);
      if (applyFragmentPrefecturesPickerButtonErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_school_edittext;
      EditText applyFragmentSchoolEdittext = rootView.findViewById(id);
      if (applyFragmentSchoolEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_school_edittext_error_message;
      TextView applyFragmentSchoolEdittextErrorMessage = rootView.findViewById(id);
      if (applyFragmentSchoolEdittextErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_schoolfaculty_edittext;
      EditText applyFragmentSchoolfacultyEdittext = rootView.findViewById(id);
      if (applyFragmentSchoolfacultyEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_schoolfaculty_edittext_error_message;
      TextView applyFragmentSchoolfacultyEdittextErrorMessage = rootView.findViewById(id);
      if (applyFragmentSchoolfacultyEdittextErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_working_hour_picker_button;
      Button applyFragmentWorkingHourPickerButton = rootView.findViewById(id);
      if (applyFragmentWorkingHourPickerButton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_working_hour_picker_button_error_message;
      TextView applyFragmentWorkingHourPickerButtonErrorMessage = rootView.findViewById(id);
      if (applyFragmentWorkingHourPickerButtonErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_zip_no_error_message;
      TextView applyFragmentZipNoErrorMessage = rootView.findViewById(id);
      if (applyFragmentZipNoErrorMessage == null) {
        break missingId;
      }

      id = R.id.apply_fragment_zip_no_lower_edittext;
      EditText applyFragmentZipNoLowerEdittext = rootView.findViewById(id);
      if (applyFragmentZipNoLowerEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_zip_no_upper_edittext;
      EditText applyFragmentZipNoUpperEdittext = rootView.findViewById(id);
      if (applyFragmentZipNoUpperEdittext == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The root is cast again for the
      // private field, which yields the same object as applyFragmentOptional1.
      return new ApplyFragmentStubSimpleBinding((LinearLayout) rootView,
          applyFragmentAddressEdittext, applyFragmentAddressEdittextErrorMessage,
          applyFragmentCntctTimeEdittext, applyFragmentCntctTimeEdittextErrorMessage,
          applyFragmentCntctTimeEdittextInputCount, applyFragmentCntctTimeInputCountArea,
          applyFragmentGradePickerButton, applyFragmentGradePickerButtonErrorMessage,
          applyFragmentOptional1, applyFragmentPrefecturesPickerButton,
          applyFragmentPrefecturesPickerButtonErrorMessage, applyFragmentSchoolEdittext,
          applyFragmentSchoolEdittextErrorMessage, applyFragmentSchoolfacultyEdittext,
          applyFragmentSchoolfacultyEdittextErrorMessage, applyFragmentWorkingHourPickerButton,
          applyFragmentWorkingHourPickerButtonErrorMessage, applyFragmentZipNoErrorMessage,
          applyFragmentZipNoLowerEdittext, applyFragmentZipNoUpperEdittext);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every caller of bind or inflate gets either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
