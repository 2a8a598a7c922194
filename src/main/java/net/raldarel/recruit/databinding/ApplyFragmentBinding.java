/*
 * Gives typed access to the views of the apply_fragment layout so callers need no lookups of their
 * own. Either inflate method builds the layout from R.layout.apply_fragment and passes its root to
 * bind. bind looks up each required id under that root and stops at the first id it cannot find,
 * throwing an exception that names it. Otherwise it passes every found view to the private
 * constructor, which stores them in final fields. The bottom button area is not held as a raw view
 * but wrapped in its own ApplyFragmentBottomButtonAreaBinding, and getRoot hands back the
 * RelativeLayout the lookups started from.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.NonScrollListView;
import net.raldarel.recruit.ui.ScrollDetectableScrollView;
import net.raldarel.recruit.ui.UncheckedRadioButton;

/**
 * Final, with a private constructor, so instances come only from inflate or bind, and every field
 * is set once and never reassigned afterwards.
 */
public final class ApplyFragmentBinding {
    /**
     * Exposed only through getRoot; bind stores the same object here as in applyFragmentContainer,
     * since both come from casting the passed root view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding rather than a View: bind finds the view with id
     * apply_fragment_apply_button and hands it to ApplyFragmentBottomButtonAreaBinding.bind, so
     * views inside that area are reached through this object.
     */
    @NonNull
    public final ApplyFragmentBottomButtonAreaBinding applyFragmentApplyButton;

    @NonNull
    public final RelativeLayout applyFragmentApplyButtonKeyboardUpperLayout;

    @NonNull
    public final RelativeLayout applyFragmentApplyButtonLayout;

    @NonNull
    public final EditText applyFragmentBirthDayEdittext;

    @NonNull
    public final EditText applyFragmentBirthMonthEdittext;

    @NonNull
    public final EditText applyFragmentBirthYearEdittext;

    @NonNull
    public final LinearLayout applyFragmentChatNoticeLinearlayout;

    @NonNull
    public final TextView applyFragmentChatNoticeTextView;

    @NonNull
    public final RadioButton applyFragmentContactChatRadioButton;

    @NonNull
    public final TextView applyFragmentContactErrorMessage;

    @NonNull
    public final TextView applyFragmentContactInfoText;

    @NonNull
    public final TextView applyFragmentContactInputConditionTextView;

    @NonNull
    public final TableRow applyFragmentContactLayout;

    @NonNull
    public final RadioButton applyFragmentContactMailRadioButton;

    @NonNull
    public final RadioGroup applyFragmentContactRadioButtonGroup;

    /**
     * Not found by id; bind fills it by casting the root itself, so it is always the same instance
     * as the one getRoot returns.
     */
    @NonNull
    public final RelativeLayout applyFragmentContainer;

    @NonNull
    public final Button applyFragmentCurrentJobPickerButton;

    @NonNull
    public final TextView applyFragmentCurrentJobPickerButtonErrorMessage;

    @NonNull
    public final TextView applyFragmentDatePickerButtonErrorMessage;

    @NonNull
    public final EditText applyFragmentFreeRplyTxtEdittext;

    @NonNull
    public final TextView applyFragmentFreeRplyTxtEdittextErrorMessage;

    @NonNull
    public final LinearLayout applyFragmentFreeRplyTxtLinearlayout;

    /**
     * Declared as a TextView, and bind looks it up as one, so only TextView methods are available
     * on it without a further cast.
     */
    @NonNull
    public final TextView applyFragmentFreeRplyTxtTitleEdittext;

    @NonNull
    public final EditText applyFragmentFuriganaEdittext;

    @NonNull
    public final TextView applyFragmentFuriganaEdittextErrorMessage;

    @NonNull
    public final TextView applyFragmentGenderErrorMessage;

    /**
     * Typed with the project's UncheckedRadioButton class, so the view at this id in the layout
     * must be of that class or a subclass for bind to succeed.
     */
    @NonNull
    public final UncheckedRadioButton applyFragmentGenderManRadiobutton;

    @NonNull
    public final RadioGroup applyFragmentGenderRadiobuttonGroup;

    @NonNull
    public final UncheckedRadioButton applyFragmentGenderWomanRadiobutton;

    @NonNull
    public final LinearLayout applyFragmentInputAreaLinearlayout;

    @NonNull
    public final TextView applyFragmentKeyboardUpperAreaTextView;

    @NonNull
    public final EditText applyFragmentMailaddressEdittext;

    @NonNull
    public final TextView applyFragmentMailaddressEdittextErrorMessage;

    @NonNull
    public final TextView applyFragmentMailaddressInputConditionText;

    @NonNull
    public final LinearLayout applyFragmentMainNoticeLinearlayout;

    @NonNull
    public final EditText applyFragmentNameEdittext;

    @NonNull
    public final TextView applyFragmentNameEdittextErrorMessage;

    @NonNull
    public final LinearLayout applyFragmentOptionalLinearlayout;

    @NonNull
    public final LinearLayout applyFragmentRequiredEntry;

    /**
     * Declared as a RelativeLayout as it stands; bind assigns the lookup result to that type, so
     * the view behind this id must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout applyFragmentScrollContainerLinearlayout;

    @NonNull
    public final ScrollDetectableScrollView applyFragmentScrollview;

    @NonNull
    public final LinearLayout applyFragmentSmallApplyButtonLayout;

    @NonNull
    public final TextView applyFragmentSmallApplyButtonTextView;

    /**
     * Refers to the ViewStub object itself; once a stub is inflated it is removed from the view
     * hierarchy, so this field keeps pointing at the detached stub rather than at the layout that
     * replaced it.
     */
    @NonNull
    public final ViewStub applyFragmentStubSimple;

    @NonNull
    public final ViewStub applyFragmentStubSuperSimple;

    @NonNull
    public final EditText applyFragmentTelEdittext;

    @NonNull
    public final TextView applyFragmentTelEdittextErrorMessage;

    @NonNull
    public final ImageView applyFragmentTopDescription;

    @NonNull
    public final TextView applyFragmentWorkingPlaceErrorMessage;

    @NonNull
    public final LinearLayout applyFragmentWrkplc;

    @NonNull
    public final NonScrollListView applyFragmentWrkplcListview;

    @NonNull
    public final TextView applyFragmentWrkplcSubTextview;

    /**
     * Typed as plain View, so any kind of view with the bottom_margin id satisfies the lookup, and
     * only View methods are available here.
     */
    @NonNull
    public final View bottomMargin;

    @NonNull
    public final View paddingApplyButtonView;

    @NonNull
    public final TextView textUseForResume;

    /**
     * Stores each argument without checking it; bind performs every null check before calling
     * this, which is what makes the NonNull annotations hold.
     */
    private ApplyFragmentBinding(@NonNull RelativeLayout rootView,
        @NonNull ApplyFragmentBottomButtonAreaBinding applyFragmentApplyButton,
        @NonNull RelativeLayout applyFragmentApplyButtonKeyboardUpperLayout,
        @NonNull RelativeLayout applyFragmentApplyButtonLayout,
        @NonNull EditText applyFragmentBirthDayEdittext,
        @NonNull EditText applyFragmentBirthMonthEdittext,
        @NonNull EditText applyFragmentBirthYearEdittext,
        @NonNull LinearLayout applyFragmentChatNoticeLinearlayout,
        @NonNull TextView applyFragmentChatNoticeTextView,
        @NonNull RadioButton applyFragmentContactChatRadioButton,
        @NonNull TextView applyFragmentContactErrorMessage,
        @NonNull TextView applyFragmentContactInfoText,
        @NonNull TextView applyFragmentContactInputConditionTextView,
        @NonNull TableRow applyFragmentContactLayout,
        @NonNull RadioButton applyFragmentContactMailRadioButton,
        @NonNull RadioGroup applyFragmentContactRadioButtonGroup,
        @NonNull RelativeLayout applyFragmentContainer,
        @NonNull Button applyFragmentCurrentJobPickerButton,
        @NonNull TextView applyFragmentCurrentJobPickerButtonErrorMessage,
        @NonNull TextView applyFragmentDatePickerButtonErrorMessage,
        @NonNull EditText applyFragmentFreeRplyTxtEdittext,
        @NonNull TextView applyFragmentFreeRplyTxtEdittextErrorMessage,
        @NonNull LinearLayout applyFragmentFreeRplyTxtLinearlayout,
        @NonNull TextView applyFragmentFreeRplyTxtTitleEdittext,
        @NonNull EditText applyFragmentFuriganaEdittext,
        @NonNull TextView applyFragmentFuriganaEdittextErrorMessage,
        @NonNull TextView applyFragmentGenderErrorMessage,
        @NonNull UncheckedRadioButton applyFragmentGenderManRadiobutton,
        @NonNull RadioGroup applyFragmentGenderRadiobuttonGroup,
        @NonNull UncheckedRadioButton applyFragmentGenderWomanRadiobutton,
        @NonNull LinearLayout applyFragmentInputAreaLinearlayout,
        @NonNull TextView applyFragmentKeyboardUpperAreaTextView,
        @NonNull EditText applyFragmentMailaddressEdittext,
        @NonNull TextView applyFragmentMailaddressEdittextErrorMessage,
        @NonNull TextView applyFragmentMailaddressInputConditionText,
        @NonNull LinearLayout applyFragmentMainNoticeLinearlayout,
        @NonNull EditText applyFragmentNameEdittext,
        @NonNull TextView applyFragmentNameEdittextErrorMessage,
        @NonNull LinearLayout applyFragmentOptionalLinearlayout,
        @NonNull LinearLayout applyFragmentRequiredEntry,
        @NonNull RelativeLayout applyFragmentScrollContainerLinearlayout,
        @NonNull ScrollDetectableScrollView applyFragmentScrollview,
        @NonNull LinearLayout applyFragmentSmallApplyButtonLayout,
        @NonNull TextView applyFragmentSmallApplyButtonTextView,
        @NonNull ViewStub applyFragmentStubSimple,
        @NonNull ViewStub applyFragmentStubSuperSimple,
        @NonNull EditText applyFragmentTelEdittext,
        @NonNull TextView applyFragmentTelEdittextErrorMessage,
        @NonNull ImageView applyFragmentTopDescription,
        @NonNull TextView applyFragmentWorkingPlaceErrorMessage,
        @NonNull LinearLayout applyFragmentWrkplc,
        @NonNull NonScrollListView applyFragmentWrkplcListview,
        @NonNull TextView applyFragmentWrkplcSubTextview, @NonNull View bottomMargin,
        @NonNull View paddingApplyButtonView, @NonNull TextView textUseForResume) {
      // The root is stored privately and reached only through getRoot, while each of the other
      // views gets a public final field.
      this.rootView = rootView;
      this.applyFragmentApplyButton = applyFragmentApplyButton;
      this.applyFragmentApplyButtonKeyboardUpperLayout = applyFragmentApplyButtonKeyboardUpperLayout;
      this.applyFragmentApplyButtonLayout = applyFragmentApplyButtonLayout;
      this.applyFragmentBirthDayEdittext = applyFragmentBirthDayEdittext;
      this.applyFragmentBirthMonthEdittext = applyFragmentBirthMonthEdittext;
      this.applyFragmentBirthYearEdittext = applyFragmentBirthYearEdittext;
      this.applyFragmentChatNoticeLinearlayout = applyFragmentChatNoticeLinearlayout;
      this.applyFragmentChatNoticeTextView = applyFragmentChatNoticeTextView;
      this.applyFragmentContactChatRadioButton = applyFragmentContactChatRadioButton;
      this.applyFragmentContactErrorMessage = applyFragmentContactErrorMessage;
      this.applyFragmentContactInfoText = applyFragmentContactInfoText;
      this.applyFragmentContactInputConditionTextView = applyFragmentContactInputConditionTextView;
      this.applyFragmentContactLayout = applyFragmentContactLayout;
      this.applyFragmentContactMailRadioButton = applyFragmentContactMailRadioButton;
      this.applyFragmentContactRadioButtonGroup = applyFragmentContactRadioButtonGroup;
      this.applyFragmentContainer = applyFragmentContainer;
      this.applyFragmentCurrentJobPickerButton = applyFragmentCurrentJobPickerButton;
      this.applyFragmentCurrentJobPickerButtonErrorMessage = applyFragmentCurrentJobPickerButtonErrorMessage;
      this.applyFragmentDatePickerButtonErrorMessage = applyFragmentDatePickerButtonErrorMessage;
      this.applyFragmentFreeRplyTxtEdittext = applyFragmentFreeRplyTxtEdittext;
      this.applyFragmentFreeRplyTxtEdittextErrorMessage = applyFragmentFreeRplyTxtEdittextErrorMessage;
      this.applyFragmentFreeRplyTxtLinearlayout = applyFragmentFreeRplyTxtLinearlayout;
      this.applyFragmentFreeRplyTxtTitleEdittext = applyFragmentFreeRplyTxtTitleEdittext;
      this.applyFragmentFuriganaEdittext = applyFragmentFuriganaEdittext;
      this.applyFragmentFuriganaEdittextErrorMessage = applyFragmentFuriganaEdittextErrorMessage;
      this.applyFragmentGenderErrorMessage = applyFragmentGenderErrorMessage;
      this.applyFragmentGenderManRadiobutton = applyFragmentGenderManRadiobutton;
      this.applyFragmentGenderRadiobuttonGroup = applyFragmentGenderRadiobuttonGroup;
      this.applyFragmentGenderWomanRadiobutton = applyFragmentGenderWomanRadiobutton;
      this.applyFragmentInputAreaLinearlayout = applyFragmentInputAreaLinearlayout;
      this.applyFragmentKeyboardUpperAreaTextView = applyFragmentKeyboardUpperAreaTextView;
      this.applyFragmentMailaddressEdittext = applyFragmentMailaddressEdittext;
      this.applyFragmentMailaddressEdittextErrorMessage = applyFragmentMailaddressEdittextErrorMessage;
      this.applyFragmentMailaddressInputConditionText = applyFragmentMailaddressInputConditionText;
      this.applyFragmentMainNoticeLinearlayout = applyFragmentMainNoticeLinearlayout;
      this.applyFragmentNameEdittext = applyFragmentNameEdittext;
      this.applyFragmentNameEdittextErrorMessage = applyFragmentNameEdittextErrorMessage;
      this.applyFragmentOptionalLinearlayout = applyFragmentOptionalLinearlayout;
      this.applyFragmentRequiredEntry = applyFragmentRequiredEntry;
      this.applyFragmentScrollContainerLinearlayout = applyFragmentScrollContainerLinearlayout;
      this.applyFragmentScrollview = applyFragmentScrollview;
      this.applyFragmentSmallApplyButtonLayout = applyFragmentSmallApplyButtonLayout;
      this.applyFragmentSmallApplyButtonTextView = applyFragmentSmallApplyButtonTextView;
      this.applyFragmentStubSimple = applyFragmentStubSimple;
      this.applyFragmentStubSuperSimple = applyFragmentStubSuperSimple;
      this.applyFragmentTelEdittext = applyFragmentTelEdittext;
      this.applyFragmentTelEdittextErrorMessage = applyFragmentTelEdittextErrorMessage;
      this.applyFragmentTopDescription = applyFragmentTopDescription;
      this.applyFragmentWorkingPlaceErrorMessage = applyFragmentWorkingPlaceErrorMessage;
      this.applyFragmentWrkplc = applyFragmentWrkplc;
      this.applyFragmentWrkplcListview = applyFragmentWrkplcListview;
      this.applyFragmentWrkplcSubTextview = applyFragmentWrkplcSubTextview;
      this.bottomMargin = bottomMargin;
      this.paddingApplyButtonView = paddingApplyButtonView;
      this.textUseForResume = textUseForResume;
    }

    /**
     * Returns the RelativeLayout given to bind, which a fragment would normally return as its
     * content view.
     */
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    /**
     * Delegates with a null parent and no attachment; with no parent, the root's layout parameters
     * from the XML are not turned into LayoutParams, so the caller's container decides the root's
     * size.
     */
    @NonNull
    public static ApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build LayoutParams for the root from the XML; whether it
     * is also attached is decided separately by attachToParent.
     */
    @NonNull
    public static ApplyFragmentBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, because attaching through it would make it
      // return the parent instead of the layout root, and bind needs the layout root.
      View root = inflater.inflate(R.layout.apply_fragment, parent, false);
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly; with a null parent this line throws a NullPointerException.
      if (attachToParent) {
        parent.addView(root);
      }
      // Every path through inflate ends in bind, so a layout missing any required id fails here
      // with the exception bind throws.
      return bind(root);
    }

    /**
     * Works on any already inflated view tree whose root is a RelativeLayout holding all the
     * required ids, for example a view a fragment has already inflated, and does not inflate
     * anything itself.
     */
    @NonNull
    public static ApplyFragmentBinding bind(@NonNull View rootView) {
      // Updated before each lookup so that, when a lookup fails, the code after the labeled block
      // knows which id to report.
      int id;
      // A failed lookup breaks out of this block, which skips the return at its end and falls
      // through to the exception below; only a fully successful pass returns.
      missingId: {
        id = R.id.apply_fragment_apply_button;
        // findViewById searches the root and all its descendants and returns the first match, so a
        // duplicate id deeper in the tree is not reached once an earlier view carries it.
        View applyFragmentApplyButton = rootView.findViewById(id);
        if (applyFragmentApplyButton == null) {
          break missingId;
        }
        // The included bottom button view is only looked up here; resolving the views inside it is
        // left to the nested binding's own bind method.
        ApplyFragmentBottomButtonAreaBinding binding_applyFragmentApplyButton = ApplyFragmentBottomButtonAreaBinding.bind(applyFragmentApplyButton);

        id = R.id.apply_fragment_apply_button_keyboard_upper_layout;
        // findViewById is generic, so the result is cast to the declared type without an explicit
        // cast; a view of another class at this id would throw a ClassCastException here instead
        // of reaching the null check.
        RelativeLayout applyFragmentApplyButtonKeyboardUpperLayout = rootView.findViewById(id);
        if (applyFragmentApplyButtonKeyboardUpperLayout == null) {
          break missingId;
        }

        id = R.id.apply_fragment_apply_button_layout;
        RelativeLayout applyFragmentApplyButtonLayout = rootView.findViewById(id);
        if (applyFragmentApplyButtonLayout == null) {
          break missingId;
        }

        // Lookups run in alphabetical order of field name, so if both the birth day and tel fields
        // were missing, only apply_fragment_birth_day_edittext would be reported, because the
        // first failure ends the search.
        id = R.id.apply_fragment_birth_day_edittext;
        EditText applyFragmentBirthDayEdittext = rootView.findViewById(id);
        if (applyFragmentBirthDayEdittext == null) {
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

        id = R.id.apply_fragment_chat_notice_text_view;
        TextView applyFragmentChatNoticeTextView = rootView.findViewById(id);
        if (applyFragmentChatNoticeTextView == null) {
          break missingId;
        }

        id = R.id.apply_fragment_contact_chat_radio_button;
        RadioButton applyFragmentContactChatRadioButton = rootView.findViewById(id);
        if (applyFragmentContactChatRadioButton == null) {
          break missingId;
        }

        id = R.id.apply_fragment_contact_error_message;
        TextView applyFragmentContactErrorMessage = rootView.findViewById(id);
        if (applyFragmentContactErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_contact_info_text;
        TextView applyFragmentContactInfoText = rootView.findViewById(id);
        if (applyFragmentContactInfoText == null) {
          break missingId;
        }

        id = R.id.apply_fragment_contact_input_condition_text_view;
        TextView applyFragmentContactInputConditionTextView = rootView.findViewById(id);
        if (applyFragmentContactInputConditionTextView == null) {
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

        // No lookup and no change to id happen here; if the root passed in is not a
        // RelativeLayout, this cast throws a ClassCastException before any later lookup runs.
        RelativeLayout applyFragmentContainer = (RelativeLayout) rootView;

        id = R.id.apply_fragment_current_job_picker_button;
        Button applyFragmentCurrentJobPickerButton = rootView.findViewById(id);
        if (applyFragmentCurrentJobPickerButton == null) {
          break missingId;
        }

        id = R.id.apply_fragment_current_job_picker_button_error_message;
        TextView applyFragmentCurrentJobPickerButtonErrorMessage = rootView.findViewById(id);
        if (applyFragmentCurrentJobPickerButtonErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_date_picker_button_error_message;
        TextView applyFragmentDatePickerButtonErrorMessage = rootView.findViewById(id);
        if (applyFragmentDatePickerButtonErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_free_rply_txt_edittext;
        EditText applyFragmentFreeRplyTxtEdittext = rootView.findViewById(id);
        if (applyFragmentFreeRplyTxtEdittext == null) {
          break missingId;
        }

        id = R.id.apply_fragment_free_rply_txt_edittext_error_message;
        TextView applyFragmentFreeRplyTxtEdittextErrorMessage = rootView.findViewById(id);
        if (applyFragmentFreeRplyTxtEdittextErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_free_rply_txt_linearlayout;
        LinearLayout applyFragmentFreeRplyTxtLinearlayout = rootView.findViewById(id);
        if (applyFragmentFreeRplyTxtLinearlayout == null) {
          break missingId;
        }

        // Looked up as a TextView, so an EditText at this id is also accepted, since EditText
        // extends TextView.
        id = R.id.apply_fragment_free_rply_txt_title_edittext;
        TextView applyFragmentFreeRplyTxtTitleEdittext = rootView.findViewById(id);
        if (applyFragmentFreeRplyTxtTitleEdittext == null) {
          break missingId;
        }

        id = R.id.apply_fragment_furigana_edittext;
        EditText applyFragmentFuriganaEdittext = rootView.findViewById(id);
        if (applyFragmentFuriganaEdittext == null) {
          break missingId;
        }

        id = R.id.apply_fragment_furigana_edittext_error_message;
        TextView applyFragmentFuriganaEdittextErrorMessage = rootView.findViewById(id);
        if (applyFragmentFuriganaEdittextErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_gender_error_message;
        TextView applyFragmentGenderErrorMessage = rootView.findViewById(id);
        if (applyFragmentGenderErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_gender_man_radiobutton;
        // Both gender radio buttons and their group are found separately by id under the root, not
        // through the group, so each must carry its own id in the layout.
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
        UncheckedRadioButton applyFragmentGenderWomanRadiobutton = rootView.findViewById(id);
        if (applyFragmentGenderWomanRadiobutton == null) {
          break missingId;
        }

        id = R.id.apply_fragment_input_area_linearlayout;
        LinearLayout applyFragmentInputAreaLinearlayout = rootView.findViewById(id);
        if (applyFragmentInputAreaLinearlayout == null) {
          break missingId;
        }

        id = R.id.apply_fragment_keyboard_upper_area_text_view;
        TextView applyFragmentKeyboardUpperAreaTextView = rootView.findViewById(id);
        if (applyFragmentKeyboardUpperAreaTextView == null) {
          break missingId;
        }

        id = R.id.apply_fragment_mailaddress_edittext;
        EditText applyFragmentMailaddressEdittext = rootView.findViewById(id);
        if (applyFragmentMailaddressEdittext == null) {
          break missingId;
        }

        id = R.id.apply_fragment_mailaddress_edittext_error_message;
        TextView applyFragmentMailaddressEdittextErrorMessage = rootView.findViewById(id);
        if (applyFragmentMailaddressEdittextErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_mailaddress_input_condition_text;
        TextView applyFragmentMailaddressInputConditionText = rootView.findViewById(id);
        if (applyFragmentMailaddressInputConditionText == null) {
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

        id = R.id.apply_fragment_name_edittext_error_message;
        TextView applyFragmentNameEdittextErrorMessage = rootView.findViewById(id);
        if (applyFragmentNameEdittextErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_optional_linearlayout;
        LinearLayout applyFragmentOptionalLinearlayout = rootView.findViewById(id);
        if (applyFragmentOptionalLinearlayout == null) {
          break missingId;
        }

        id = R.id.apply_fragment_required_entry;
        LinearLayout applyFragmentRequiredEntry = rootView.findViewById(id);
        if (applyFragmentRequiredEntry == null) {
          break missingId;
        }

        id = R.id.apply_fragment_scroll_container_linearlayout;
        // Assigned to RelativeLayout as declared; the same cast rule as the other lookups applies,
        // so a view of another class at this id fails with a ClassCastException.
        RelativeLayout applyFragmentScrollContainerLinearlayout = rootView.findViewById(id);
        if (applyFragmentScrollContainerLinearlayout == null) {
          break missingId;
        }

        id = R.id.apply_fragment_scrollview;
        // Typed with the project's ScrollDetectableScrollView class, so the scroll view in the
        // layout must be declared as that class for this assignment to succeed.
        ScrollDetectableScrollView applyFragmentScrollview = rootView.findViewById(id);
        if (applyFragmentScrollview == null) {
          break missingId;
        }

        id = R.id.apply_fragment_small_apply_button_layout;
        LinearLayout applyFragmentSmallApplyButtonLayout = rootView.findViewById(id);
        if (applyFragmentSmallApplyButtonLayout == null) {
          break missingId;
        }

        id = R.id.apply_fragment_small_apply_button_text_view;
        TextView applyFragmentSmallApplyButtonTextView = rootView.findViewById(id);
        if (applyFragmentSmallApplyButtonTextView == null) {
          break missingId;
        }

        id = R.id.apply_fragment_stub_simple;
        // bind must run before either stub is inflated, because an inflated ViewStub is removed
        // from the tree and its own id can no longer find it, which makes this lookup fail.
        ViewStub applyFragmentStubSimple = rootView.findViewById(id);
        if (applyFragmentStubSimple == null) {
          break missingId;
        }

        id = R.id.apply_fragment_stub_super_simple;
        ViewStub applyFragmentStubSuperSimple = rootView.findViewById(id);
        if (applyFragmentStubSuperSimple == null) {
          break missingId;
        }

        id = R.id.apply_fragment_tel_edittext;
        EditText applyFragmentTelEdittext = rootView.findViewById(id);
        if (applyFragmentTelEdittext == null) {
          break missingId;
        }

        id = R.id.apply_fragment_tel_edittext_error_message;
        TextView applyFragmentTelEdittextErrorMessage = rootView.findViewById(id);
        if (applyFragmentTelEdittextErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_top_description;
        ImageView applyFragmentTopDescription = rootView.findViewById(id);
        if (applyFragmentTopDescription == null) {
          break missingId;
        }

        id = R.id.apply_fragment_working_place_error_message;
        TextView applyFragmentWorkingPlaceErrorMessage = rootView.findViewById(id);
        if (applyFragmentWorkingPlaceErrorMessage == null) {
          break missingId;
        }

        id = R.id.apply_fragment_wrkplc;
        LinearLayout applyFragmentWrkplc = rootView.findViewById(id);
        if (applyFragmentWrkplc == null) {
          break missingId;
        }

        id = R.id.apply_fragment_wrkplc_listview;
        // Typed with the project's NonScrollListView class; as with the other custom types, the
        // layout has to declare that class at this id.
        NonScrollListView applyFragmentWrkplcListview = rootView.findViewById(id);
        if (applyFragmentWrkplcListview == null) {
          break missingId;
        }

        id = R.id.apply_fragment_wrkplc_sub_textview;
        TextView applyFragmentWrkplcSubTextview = rootView.findViewById(id);
        if (applyFragmentWrkplcSubTextview == null) {
          break missingId;
        }

        // These last ids carry no apply_fragment prefix, but they are found the same way and a
        // missing one fails bind in the same way.
        id = R.id.bottom_margin;
        View bottomMargin = rootView.findViewById(id);
        if (bottomMargin == null) {
          break missingId;
        }

        id = R.id.padding_apply_button_view;
        View paddingApplyButtonView = rootView.findViewById(id);
        if (paddingApplyButtonView == null) {
          break missingId;
        }

        id = R.id.text_use_for_resume;
        TextView textUseForResume = rootView.findViewById(id);
        if (textUseForResume == null) {
          break missingId;
        }

        // Reached only when every lookup above found a view, so each constructor argument is
        // non-null; the root is cast again here and passed alongside applyFragmentContainer, which
        // holds the same object.
        return new ApplyFragmentBinding((RelativeLayout) rootView, binding_applyFragmentApplyButton,
            applyFragmentApplyButtonKeyboardUpperLayout, applyFragmentApplyButtonLayout,
            applyFragmentBirthDayEdittext, applyFragmentBirthMonthEdittext,
            applyFragmentBirthYearEdittext, applyFragmentChatNoticeLinearlayout,
            applyFragmentChatNoticeTextView, applyFragmentContactChatRadioButton,
            applyFragmentContactErrorMessage, applyFragmentContactInfoText,
            applyFragmentContactInputConditionTextView, applyFragmentContactLayout,
            applyFragmentContactMailRadioButton, applyFragmentContactRadioButtonGroup,
            applyFragmentContainer, applyFragmentCurrentJobPickerButton,
            applyFragmentCurrentJobPickerButtonErrorMessage,
            applyFragmentDatePickerButtonErrorMessage, applyFragmentFreeRplyTxtEdittext,
            applyFragmentFreeRplyTxtEdittextErrorMessage, applyFragmentFreeRplyTxtLinearlayout,
            applyFragmentFreeRplyTxtTitleEdittext, applyFragmentFuriganaEdittext,
            applyFragmentFuriganaEdittextErrorMessage, applyFragmentGenderErrorMessage,
            applyFragmentGenderManRadiobutton, applyFragmentGenderRadiobuttonGroup,
            applyFragmentGenderWomanRadiobutton, applyFragmentInputAreaLinearlayout,
            applyFragmentKeyboardUpperAreaTextView, applyFragmentMailaddressEdittext,
            applyFragmentMailaddressEdittextErrorMessage,
            applyFragmentMailaddressInputConditionText, applyFragmentMainNoticeLinearlayout,
            applyFragmentNameEdittext, applyFragmentNameEdittextErrorMessage,
            applyFragmentOptionalLinearlayout, applyFragmentRequiredEntry,
            applyFragmentScrollContainerLinearlayout, applyFragmentScrollview,
            applyFragmentSmallApplyButtonLayout, applyFragmentSmallApplyButtonTextView,
            applyFragmentStubSimple, applyFragmentStubSuperSimple, applyFragmentTelEdittext,
            applyFragmentTelEdittextErrorMessage, applyFragmentTopDescription,
            applyFragmentWorkingPlaceErrorMessage, applyFragmentWrkplc, applyFragmentWrkplcListview,
            applyFragmentWrkplcSubTextview, bottomMargin, paddingApplyButtonView,
            textUseForResume);
      }
      // getResourceName turns the numeric id into the "package:type/entry" form; for example, a
      // missing tel field would be reported as net.raldarel.recruit:id/apply_fragment_tel_edittext
      // in the message below.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view is reported by throwing rather than by returning null, so callers of bind
      // and inflate never receive a partly filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
