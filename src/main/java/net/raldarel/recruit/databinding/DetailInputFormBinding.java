/*
 * Holds typed references to every view of the detail input form, found by ID so callers need no
 * lookups or casts of their own. A caller either uses inflate, which adds the layout's views
 * straight into a required parent and then binds that parent, or calls bind on a view tree that
 * already exists. bind checks the IDs one after another and constructs the binding only when every
 * lookup succeeds. The first missing ID ends the search and is reported by resource name in a
 * NullPointerException. A binding keeps only final references, so it stays tied to the tree it was
 * built from.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.UncheckedRadioButton;

/**
 * Implements ViewBinding so shared code can reach the bound tree through getRoot; every field is
 * final and is set once by the private constructor, which only bind calls.
 */
public final class DetailInputFormBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class because it is whatever view bind received;
   * unlike the other bindings here, no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText applyFragmentBirthDayEdittext;

  @NonNull
  public final LinearLayout applyFragmentBirthLinearLayout;

  @NonNull
  public final EditText applyFragmentBirthMonthEdittext;

  @NonNull
  public final EditText applyFragmentBirthYearEdittext;

  @NonNull
  public final LinearLayout applyFragmentChatNoticeLinearlayout;

  @NonNull
  public final RadioButton applyFragmentContactChatRadioButton;

  @NonNull
  public final TextView applyFragmentContactInfoText;

  @NonNull
  public final TableRow applyFragmentContactLayout;

  @NonNull
  public final RadioButton applyFragmentContactMailRadioButton;

  @NonNull
  public final RadioGroup applyFragmentContactRadioButtonGroup;

  @NonNull
  public final Button applyFragmentCurrentJobPickerButton;

  @NonNull
  public final EditText applyFragmentFuriganaEdittext;

  @NonNull
  public final LinearLayout applyFragmentFuriganaLinearLayout;

  /**
   * Declared with the app's UncheckedRadioButton type, so the view carrying this ID in the layout
   * has to be of that class for bind to succeed.
   */
  @NonNull
  public final UncheckedRadioButton applyFragmentGenderManRadiobutton;

  @NonNull
  public final RadioGroup applyFragmentGenderRadiobuttonGroup;

  @NonNull
  public final UncheckedRadioButton applyFragmentGenderWomanRadiobutton;

  @NonNull
  public final EditText applyFragmentMailaddressEdittext;

  @NonNull
  public final TextView applyFragmentMailaddressInputConditionText;

  @NonNull
  public final LinearLayout applyFragmentMailaddressLinearLayout;

  @NonNull
  public final LinearLayout applyFragmentMainNoticeLinearlayout;

  @NonNull
  public final EditText applyFragmentNameEdittext;

  @NonNull
  public final LinearLayout applyFragmentNameLinearLayout;

  @NonNull
  public final EditText applyFragmentTelEdittext;

  @NonNull
  public final LinearLayout applyFragmentTelLinearLayout;

  @NonNull
  public final LinearLayout detailInputForm;

  @NonNull
  public final TextView detailInputFormEditOptionTextView;

  @NonNull
  public final TextView textUseForSuggestion;

  /**
   * Only stores references and checks nothing itself, so the non-null guarantee of every field
   * rests on bind having rejected each null before calling it.
   */
  private DetailInputFormBinding(@NonNull View rootView,
      @NonNull EditText applyFragmentBirthDayEdittext,
      @NonNull LinearLayout applyFragmentBirthLinearLayout,
      @NonNull EditText applyFragmentBirthMonthEdittext,
      @NonNull EditText applyFragmentBirthYearEdittext,
      @NonNull LinearLayout applyFragmentChatNoticeLinearlayout,
      @NonNull RadioButton applyFragmentContactChatRadioButton,
      @NonNull TextView applyFragmentContactInfoText, @NonNull TableRow applyFragmentContactLayout,
      @NonNull RadioButton applyFragmentContactMailRadioButton,
      @NonNull RadioGroup applyFragmentContactRadioButtonGroup,
      @NonNull Button applyFragmentCurrentJobPickerButton,
      @NonNull EditText applyFragmentFuriganaEdittext,
      @NonNull LinearLayout applyFragmentFuriganaLinearLayout,
      @NonNull UncheckedRadioButton applyFragmentGenderManRadiobutton,
      @NonNull RadioGroup applyFragmentGenderRadiobuttonGroup,
      @NonNull UncheckedRadioButton applyFragmentGenderWomanRadiobutton,
      @NonNull EditText applyFragmentMailaddressEdittext,
      @NonNull TextView applyFragmentMailaddressInputConditionText,
      @NonNull LinearLayout applyFragmentMailaddressLinearLayout,
      @NonNull LinearLayout applyFragmentMainNoticeLinearlayout,
      @NonNull EditText applyFragmentNameEdittext,
      @NonNull LinearLayout applyFragmentNameLinearLayout,
      @NonNull EditText applyFragmentTelEdittext,
      @NonNull LinearLayout applyFragmentTelLinearLayout,
      @NonNull LinearLayout detailInputForm,
      @NonNull TextView detailInputFormEditOptionTextView,
      @NonNull TextView textUseForSuggestion) {
    this.rootView = rootView;
    this.applyFragmentBirthDayEdittext = applyFragmentBirthDayEdittext;
    this.applyFragmentBirthLinearLayout = applyFragmentBirthLinearLayout;
    this.applyFragmentBirthMonthEdittext = applyFragmentBirthMonthEdittext;
    this.applyFragmentBirthYearEdittext = applyFragmentBirthYearEdittext;
    this.applyFragmentChatNoticeLinearlayout = applyFragmentChatNoticeLinearlayout;
    this.applyFragmentContactChatRadioButton = applyFragmentContactChatRadioButton;
    this.applyFragmentContactInfoText = applyFragmentContactInfoText;
    this.applyFragmentContactLayout = applyFragmentContactLayout;
    this.applyFragmentContactMailRadioButton = applyFragmentContactMailRadioButton;
    this.applyFragmentContactRadioButtonGroup = applyFragmentContactRadioButtonGroup;
    this.applyFragmentCurrentJobPickerButton = applyFragmentCurrentJobPickerButton;
    this.applyFragmentFuriganaEdittext = applyFragmentFuriganaEdittext;
    this.applyFragmentFuriganaLinearLayout = applyFragmentFuriganaLinearLayout;
    this.applyFragmentGenderManRadiobutton = applyFragmentGenderManRadiobutton;
    this.applyFragmentGenderRadiobuttonGroup = applyFragmentGenderRadiobuttonGroup;
    this.applyFragmentGenderWomanRadiobutton = applyFragmentGenderWomanRadiobutton;
    this.applyFragmentMailaddressEdittext = applyFragmentMailaddressEdittext;
    this.applyFragmentMailaddressInputConditionText = applyFragmentMailaddressInputConditionText;
    this.applyFragmentMailaddressLinearLayout = applyFragmentMailaddressLinearLayout;
    this.applyFragmentMainNoticeLinearlayout = applyFragmentMainNoticeLinearlayout;
    this.applyFragmentNameEdittext = applyFragmentNameEdittext;
    this.applyFragmentNameLinearLayout = applyFragmentNameLinearLayout;
    this.applyFragmentTelEdittext = applyFragmentTelEdittext;
    this.applyFragmentTelLinearLayout = applyFragmentTelLinearLayout;
    this.detailInputForm = detailInputForm;
    this.detailInputFormEditOptionTextView = detailInputFormEditOptionTextView;
    this.textUseForSuggestion = textUseForSuggestion;
  }

  /**
   * Returns the view bind received; after inflate this is the caller's parent, not a view newly
   * created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the sibling bindings' inflate there is no attachToParent choice: a parent is mandatory
   * and always receives the inflated views.
   */
  @NonNull
  public static DetailInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", since the two-argument
    // inflate below attaches only when a parent is given and bind needs a tree to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent the two-argument inflate attaches the result to it; the returned view
    // is ignored because every lookup goes through parent instead.
    inflater.inflate(R.layout.detail_input_form, parent);
    // Binds against parent itself, so getRoot on the result returns the same ViewGroup the caller
    // passed in.
    return bind(parent);
  }

  /**
   * Accepts any view tree; every one of the IDs below has to be present in rootView or among its
   * descendants, otherwise the call throws.
   */
  @NonNull
  public static DetailInputFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed; each step assigns it before searching.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and reaching the
    // return inside means all 27 views were found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is named in the error; if the birth day field is absent, it is reported
      // regardless of any others.
      id = R.id.apply_fragment_birth_day_edittext;
      // findViewById's generic result is cast to the local's type on assignment; a view of another
      // class under this ID throws ClassCastException here instead of taking the missing-ID path.
      EditText applyFragmentBirthDayEdittext = rootView.findViewById(id);
      if (applyFragmentBirthDayEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_birth_linear_layout;
      LinearLayout applyFragmentBirthLinearLayout = rootView.findViewById(id);
      if (applyFragmentBirthLinearLayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_birth_month_edittext;
      EditText applyFragmentBirthMonthEdittext = rootView.findViewById(id);
      if (applyFragmentBirthMonthEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_birth_year_edittext;
      EditText applyFragmentBirthYearEdittext = rootView.findViewById(id);
      if (applyFragmentBirthYearEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_chat_notice_linearlayout;
      LinearLayout applyFragmentChatNoticeLinearlayout = rootView.findViewById(id);
      if (applyFragmentChatNoticeLinearlayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_contact_chat_radio_button;
      RadioButton applyFragmentContactChatRadioButton = rootView.findViewById(id);
      if (applyFragmentContactChatRadioButton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_contact_info_text;
      TextView applyFragmentContactInfoText = rootView.findViewById(id);
      if (applyFragmentContactInfoText == null) {
        break missingId;
      }

      id = R.id.apply_fragment_contact_layout;
      TableRow applyFragmentContactLayout = rootView.findViewById(id);
      if (applyFragmentContactLayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_contact_mail_radio_button;
      RadioButton applyFragmentContactMailRadioButton = rootView.findViewById(id);
      if (applyFragmentContactMailRadioButton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_contact_radio_button_group;
      RadioGroup applyFragmentContactRadioButtonGroup = rootView.findViewById(id);
      if (applyFragmentContactRadioButtonGroup == null) {
        break missingId;
      }

      id = R.id.apply_fragment_current_job_picker_button;
      Button applyFragmentCurrentJobPickerButton = rootView.findViewById(id);
      if (applyFragmentCurrentJobPickerButton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_furigana_edittext;
      EditText applyFragmentFuriganaEdittext = rootView.findViewById(id);
      if (applyFragmentFuriganaEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_furigana_linear_layout;
      LinearLayout applyFragmentFuriganaLinearLayout = rootView.findViewById(id);
      if (applyFragmentFuriganaLinearLayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_gender_man_radiobutton;
      // The view found under this ID must be an UncheckedRadioButton or a subclass of it; a plain
      // RadioButton would fail the cast on this assignment, not the null check.
      UncheckedRadioButton applyFragmentGenderManRadiobutton = rootView.findViewById(id);
      if (applyFragmentGenderManRadiobutton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_gender_radiobutton_group;
      RadioGroup applyFragmentGenderRadiobuttonGroup = rootView.findViewById(id);
      if (applyFragmentGenderRadiobuttonGroup == null) {
        break missingId;
      }

      id = R.id.apply_fragment_gender_woman_radiobutton;
      // Same type requirement as the other gender option: the view found here has to be an
      // UncheckedRadioButton.
      UncheckedRadioButton applyFragmentGenderWomanRadiobutton = rootView.findViewById(id);
      if (applyFragmentGenderWomanRadiobutton == null) {
        break missingId;
      }

      id = R.id.apply_fragment_mailaddress_edittext;
      EditText applyFragmentMailaddressEdittext = rootView.findViewById(id);
      if (applyFragmentMailaddressEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_mailaddress_input_condition_text;
      TextView applyFragmentMailaddressInputConditionText = rootView.findViewById(id);
      if (applyFragmentMailaddressInputConditionText == null) {
        break missingId;
      }

      id = R.id.apply_fragment_mailaddress_linear_layout;
      LinearLayout applyFragmentMailaddressLinearLayout = rootView.findViewById(id);
      if (applyFragmentMailaddressLinearLayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_main_notice_linearlayout;
      LinearLayout applyFragmentMainNoticeLinearlayout = rootView.findViewById(id);
      if (applyFragmentMainNoticeLinearlayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_name_edittext;
      EditText applyFragmentNameEdittext = rootView.findViewById(id);
      if (applyFragmentNameEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_name_linear_layout;
      LinearLayout applyFragmentNameLinearLayout = rootView.findViewById(id);
      if (applyFragmentNameLinearLayout == null) {
        break missingId;
      }

      id = R.id.apply_fragment_tel_edittext;
      EditText applyFragmentTelEdittext = rootView.findViewById(id);
      if (applyFragmentTelEdittext == null) {
        break missingId;
      }

      id = R.id.apply_fragment_tel_linear_layout;
      LinearLayout applyFragmentTelLinearLayout = rootView.findViewById(id);
      if (applyFragmentTelLinearLayout == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so this lookup succeeds when rootView
      // itself carries this ID.
      id = R.id.detail_input_form;
      LinearLayout detailInputForm = rootView.findViewById(id);
      if (detailInputForm == null) {
        break missingId;
      }

      id = R.id.detail_input_form_edit_option_text_view;
      TextView detailInputFormEditOptionTextView = rootView.findViewById(id);
      if (detailInputFormEditOptionTextView == null) {
        break missingId;
      }

      id = R.id.text_use_for_suggestion;
      TextView textUseForSuggestion = rootView.findViewById(id);
      if (textUseForSuggestion == null) {
        break missingId;
      }

      // Reached only after all 27 lookups returned non-null, so every argument satisfies the
      // constructor's @NonNull contract.
      return new DetailInputFormBinding(rootView, applyFragmentBirthDayEdittext,
          applyFragmentBirthLinearLayout, applyFragmentBirthMonthEdittext,
          applyFragmentBirthYearEdittext, applyFragmentChatNoticeLinearlayout,
          applyFragmentContactChatRadioButton, applyFragmentContactInfoText,
          applyFragmentContactLayout, applyFragmentContactMailRadioButton,
          applyFragmentContactRadioButtonGroup, applyFragmentCurrentJobPickerButton,
          applyFragmentFuriganaEdittext, applyFragmentFuriganaLinearLayout,
          applyFragmentGenderManRadiobutton, applyFragmentGenderRadiobuttonGroup,
          applyFragmentGenderWomanRadiobutton, applyFragmentMailaddressEdittext,
          applyFragmentMailaddressInputConditionText, applyFragmentMailaddressLinearLayout,
          applyFragmentMainNoticeLinearlayout, applyFragmentNameEdittext,
          applyFragmentNameLinearLayout, applyFragmentTelEdittext, applyFragmentTelLinearLayout,
          detailInputForm, detailInputFormEditOptionTextView, textUseForSuggestion);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name, and throws Resources.NotFoundException itself if rootView's
    // resources don't know the ID. The String and the label share a name without clashing, because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause; a missing tel field, for example,
    // gives a message ending in id/apply_fragment_tel_edittext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
