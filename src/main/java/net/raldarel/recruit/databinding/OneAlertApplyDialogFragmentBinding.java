/*
 * Collects typed references to the views with IDs in the one_alert_apply_dialog_fragment layout,
 * so callers can reach each one without repeated lookups. There are two ways in. A caller can
 * inflate the layout through either inflate method, and both of those end in bind. A caller can
 * also pass an already inflated tree straight to bind. bind finds each required view by ID in a
 * fixed order and stops at the first one that is absent, throwing with that ID's resource name;
 * otherwise it hands every view it found to the private constructor. The resulting object only
 * stores references and never changes any view.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * Instances come only from bind, because the constructor is private. So every field is set from a
 * lookup that passed its null check. The fields are final, which ties one instance to one inflated
 * tree; a newly inflated tree needs a new binding object.
 */
public final class OneAlertApplyDialogFragmentBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed only through getRoot. It is the same object bind
   * received, cast to ConstraintLayout, so the layout's outermost element must be a
   * ConstraintLayout for bind to return normally.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, a positioning helper that other views in a ConstraintLayout can
   * be constrained to and that draws nothing itself. Like every field here, it refers to a view
   * inside the tree returned by getRoot.
   */
  @NonNull
  public final Guideline glEnd;

  /**
   * Looked up right after glEnd in bind. If glEnd is missing, this view is never searched for, so
   * the error names glEnd even when both are absent.
   */
  @NonNull
  public final Guideline glStart;

  /**
   * The address fields come as a trio: a TableRow plus separate title and param TextViews. Because
   * title and param are separate fields, a caller can set, hide or restyle them independently; how
   * they are nested is decided by the layout file, not by this class.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentAddressParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentAddressTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentAddressTitleTextview;

  /**
   * Birthday has only a param TextView and its TableRow, with no title field, unlike address. The
   * name, furigana, current job and tel rows follow the same two-field pattern, so code that
   * expects a title view for these rows finds none here.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentBirthdayParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentBirthdayTablerow;

  /**
   * Does not follow the param/title naming; its ID ends in info_textview. Like every other view,
   * it must exist in the layout or bind throws.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentContactInfoTextview;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentContactParamTextview;

  /**
   * Typed as TableRow even though its ID ends in layout rather than tablerow. Callers get TableRow
   * methods, and the view carrying this ID must be a TableRow or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TableRow oneAlertApplyDialogFragmentContactTheApplicantLayout;

  /**
   * Contact time follows the full trio pattern: param TextView, TableRow and title TextView.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentContactTimeParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentContactTimeTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentContactTimeTitleTextview;

  /**
   * Current job has only a param TextView and a TableRow, with no title view.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentCurrentJobParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentCurrentJobTablerow;

  /**
   * Free reply is a full trio: param, row and title.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentFreeReplyParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentFreeReplyTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentFreeReplyTitleTextview;

  /**
   * Furigana is kept as it is named; it has only a param TextView and a TableRow.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentFuriganaParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentFuriganaTablerow;

  /**
   * Gender is a full trio of param, row and title.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentGenderParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentGenderTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentGenderTitleTextview;

  /**
   * One of two LinearLayout fields, the other being the info LinearLayout further down. The two
   * differ only by ID, so callers must pick the right one by field name; the type cannot tell them
   * apart.
   */
  @NonNull
  public final LinearLayout oneAlertApplyDialogFragmentInfoBottomLinearLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast, and a view of any
   * class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View oneAlertApplyDialogFragmentInfoDividerView;

  /**
   * The second LinearLayout; its ID spells linearlayout as one word, while the bottom one uses
   * linear_layout, which is why the field names differ in case.
   */
  @NonNull
  public final LinearLayout oneAlertApplyDialogFragmentInfoLinearlayout;

  /**
   * A TextView outside the row pattern; this class sets no text on it, so its content comes from
   * the layout or from callers.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentInfoMessageTextview;

  /**
   * A ScrollView, which by Android's rules holds at most one direct child. Which views it wraps is
   * set by the layout file, not here.
   */
  @NonNull
  public final ScrollView oneAlertApplyDialogFragmentInfoScrollView;

  /**
   * An ImageView on which this class sets no drawable or animation; any such behaviour comes from
   * the layout or from callers.
   */
  @NonNull
  public final ImageView oneAlertApplyDialogFragmentLoadingImageview;

  /**
   * The mail address trio; mailaddress is one word in both the ID and the field name.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentMailaddressParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentMailaddressTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentMailaddressTitleTextview;

  /**
   * A second ConstraintLayout, kept separately from rootView. bind finds it by ID anywhere in the
   * tree, so it and getRoot() are normally different objects, and constraints changed on one do
   * not touch the other.
   */
  @NonNull
  public final ConstraintLayout oneAlertApplyDialogFragmentMainConstraintLayout;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentNameParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentNameTablerow;

  /**
   * The CheckBox and its label TextView are two separate views. This class attaches no listener
   * linking them, so reading the box's state means calling isChecked() on this field.
   */
  @NonNull
  public final CheckBox oneAlertApplyDialogFragmentSaveApplyDataCheckbox;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentSaveApplyDataText;

  /**
   * School grade is a full trio of param, row and title.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentSchoolGradeParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentSchoolGradeTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentSchoolGradeTitleTextview;

  /**
   * School name is a full trio of param, row and title.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentSchoolNameParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentSchoolNameTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentSchoolNameTitleTextview;

  /**
   * Schoolfaculty is one word in both the ID and the field name, unlike SchoolGrade and
   * SchoolName, so a search for SchoolFaculty will not find it.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentSchoolfacultyParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentSchoolfacultyTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentSchoolfacultyTitleTextview;

  /**
   * Tel has only a param TextView and a TableRow.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentTelParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentTelTablerow;

  /**
   * Its ID ends in text_view with an underscore, unlike the textview suffix used elsewhere, which
   * is why this field ends in TextView with a capital V.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentTitleTextView;

  /**
   * Work duration, work place and zip each come as the full trio of param, row and title.
   */
  @NonNull
  public final TextView oneAlertApplyDialogFragmentWorkDurationParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentWorkDurationTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentWorkDurationTitleTextview;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentWorkPlaceParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentWorkPlaceTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentWorkPlaceTitleTextview;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentZipParamTextview;

  @NonNull
  public final TableRow oneAlertApplyDialogFragmentZipTablerow;

  @NonNull
  public final TextView oneAlertApplyDialogFragmentZipTitleTextview;

  /**
   * The two space views are typed as plain View. Their IDs start with one_alert_apply_dialog
   * followed by space rather than fragment, which puts them last in bind's alphabetical lookup
   * order.
   */
  @NonNull
  public final View oneAlertApplyDialogSpaceBottom;

  @NonNull
  public final View oneAlertApplyDialogSpaceTop;

  /**
   * Receives 61 references by position, and many neighbouring parameters share the type TextView
   * or TableRow. Reordering parameters here without reordering the call in bind would still
   * compile, but it would silently put views into the wrong fields.
   */
  private OneAlertApplyDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEnd, @NonNull Guideline glStart,
      @NonNull TextView oneAlertApplyDialogFragmentAddressParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentAddressTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentAddressTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentBirthdayParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentBirthdayTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentContactInfoTextview,
      @NonNull TextView oneAlertApplyDialogFragmentContactParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentContactTheApplicantLayout,
      @NonNull TextView oneAlertApplyDialogFragmentContactTimeParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentContactTimeTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentContactTimeTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentCurrentJobParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentCurrentJobTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentFreeReplyParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentFreeReplyTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentFreeReplyTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentFuriganaParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentFuriganaTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentGenderParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentGenderTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentGenderTitleTextview,
      @NonNull LinearLayout oneAlertApplyDialogFragmentInfoBottomLinearLayout,
      @NonNull View oneAlertApplyDialogFragmentInfoDividerView,
      @NonNull LinearLayout oneAlertApplyDialogFragmentInfoLinearlayout,
      @NonNull TextView oneAlertApplyDialogFragmentInfoMessageTextview,
      @NonNull ScrollView oneAlertApplyDialogFragmentInfoScrollView,
      @NonNull ImageView oneAlertApplyDialogFragmentLoadingImageview,
      @NonNull TextView oneAlertApplyDialogFragmentMailaddressParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentMailaddressTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentMailaddressTitleTextview,
      @NonNull ConstraintLayout oneAlertApplyDialogFragmentMainConstraintLayout,
      @NonNull TextView oneAlertApplyDialogFragmentNameParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentNameTablerow,
      @NonNull CheckBox oneAlertApplyDialogFragmentSaveApplyDataCheckbox,
      @NonNull TextView oneAlertApplyDialogFragmentSaveApplyDataText,
      @NonNull TextView oneAlertApplyDialogFragmentSchoolGradeParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentSchoolGradeTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentSchoolGradeTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentSchoolNameParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentSchoolNameTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentSchoolNameTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentSchoolfacultyParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentSchoolfacultyTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentSchoolfacultyTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentTelParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentTelTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentTitleTextView,
      @NonNull TextView oneAlertApplyDialogFragmentWorkDurationParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentWorkDurationTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentWorkDurationTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentWorkPlaceParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentWorkPlaceTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentWorkPlaceTitleTextview,
      @NonNull TextView oneAlertApplyDialogFragmentZipParamTextview,
      @NonNull TableRow oneAlertApplyDialogFragmentZipTablerow,
      @NonNull TextView oneAlertApplyDialogFragmentZipTitleTextview,
      @NonNull View oneAlertApplyDialogSpaceBottom, @NonNull View oneAlertApplyDialogSpaceTop) {
    // Only assignments run here, with no null checks. The non-null guarantee depends entirely on
    // bind having checked every lookup before it calls the constructor.
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.oneAlertApplyDialogFragmentAddressParamTextview = oneAlertApplyDialogFragmentAddressParamTextview;
    this.oneAlertApplyDialogFragmentAddressTablerow = oneAlertApplyDialogFragmentAddressTablerow;
    this.oneAlertApplyDialogFragmentAddressTitleTextview = oneAlertApplyDialogFragmentAddressTitleTextview;
    this.oneAlertApplyDialogFragmentBirthdayParamTextview = oneAlertApplyDialogFragmentBirthdayParamTextview;
    this.oneAlertApplyDialogFragmentBirthdayTablerow = oneAlertApplyDialogFragmentBirthdayTablerow;
    this.oneAlertApplyDialogFragmentContactInfoTextview = oneAlertApplyDialogFragmentContactInfoTextview;
    this.oneAlertApplyDialogFragmentContactParamTextview = oneAlertApplyDialogFragmentContactParamTextview;
    this.oneAlertApplyDialogFragmentContactTheApplicantLayout = oneAlertApplyDialogFragmentContactTheApplicantLayout;
    this.oneAlertApplyDialogFragmentContactTimeParamTextview = oneAlertApplyDialogFragmentContactTimeParamTextview;
    this.oneAlertApplyDialogFragmentContactTimeTablerow = oneAlertApplyDialogFragmentContactTimeTablerow;
    this.oneAlertApplyDialogFragmentContactTimeTitleTextview = oneAlertApplyDialogFragmentContactTimeTitleTextview;
    this.oneAlertApplyDialogFragmentCurrentJobParamTextview = oneAlertApplyDialogFragmentCurrentJobParamTextview;
    this.oneAlertApplyDialogFragmentCurrentJobTablerow = oneAlertApplyDialogFragmentCurrentJobTablerow;
    this.oneAlertApplyDialogFragmentFreeReplyParamTextview = oneAlertApplyDialogFragmentFreeReplyParamTextview;
    this.oneAlertApplyDialogFragmentFreeReplyTablerow = oneAlertApplyDialogFragmentFreeReplyTablerow;
    this.oneAlertApplyDialogFragmentFreeReplyTitleTextview = oneAlertApplyDialogFragmentFreeReplyTitleTextview;
    this.oneAlertApplyDialogFragmentFuriganaParamTextview = oneAlertApplyDialogFragmentFuriganaParamTextview;
    this.oneAlertApplyDialogFragmentFuriganaTablerow = oneAlertApplyDialogFragmentFuriganaTablerow;
    this.oneAlertApplyDialogFragmentGenderParamTextview = oneAlertApplyDialogFragmentGenderParamTextview;
    this.oneAlertApplyDialogFragmentGenderTablerow = oneAlertApplyDialogFragmentGenderTablerow;
    this.oneAlertApplyDialogFragmentGenderTitleTextview = oneAlertApplyDialogFragmentGenderTitleTextview;
    this.oneAlertApplyDialogFragmentInfoBottomLinearLayout = oneAlertApplyDialogFragmentInfoBottomLinearLayout;
    this.oneAlertApplyDialogFragmentInfoDividerView = oneAlertApplyDialogFragmentInfoDividerView;
    this.oneAlertApplyDialogFragmentInfoLinearlayout = oneAlertApplyDialogFragmentInfoLinearlayout;
    this.oneAlertApplyDialogFragmentInfoMessageTextview = oneAlertApplyDialogFragmentInfoMessageTextview;
    this.oneAlertApplyDialogFragmentInfoScrollView = oneAlertApplyDialogFragmentInfoScrollView;
    this.oneAlertApplyDialogFragmentLoadingImageview = oneAlertApplyDialogFragmentLoadingImageview;
    this.oneAlertApplyDialogFragmentMailaddressParamTextview = oneAlertApplyDialogFragmentMailaddressParamTextview;
    this.oneAlertApplyDialogFragmentMailaddressTablerow = oneAlertApplyDialogFragmentMailaddressTablerow;
    this.oneAlertApplyDialogFragmentMailaddressTitleTextview = oneAlertApplyDialogFragmentMailaddressTitleTextview;
    this.oneAlertApplyDialogFragmentMainConstraintLayout = oneAlertApplyDialogFragmentMainConstraintLayout;
    this.oneAlertApplyDialogFragmentNameParamTextview = oneAlertApplyDialogFragmentNameParamTextview;
    this.oneAlertApplyDialogFragmentNameTablerow = oneAlertApplyDialogFragmentNameTablerow;
    this.oneAlertApplyDialogFragmentSaveApplyDataCheckbox = oneAlertApplyDialogFragmentSaveApplyDataCheckbox;
    this.oneAlertApplyDialogFragmentSaveApplyDataText = oneAlertApplyDialogFragmentSaveApplyDataText;
    this.oneAlertApplyDialogFragmentSchoolGradeParamTextview = oneAlertApplyDialogFragmentSchoolGradeParamTextview;
    this.oneAlertApplyDialogFragmentSchoolGradeTablerow = oneAlertApplyDialogFragmentSchoolGradeTablerow;
    this.oneAlertApplyDialogFragmentSchoolGradeTitleTextview = oneAlertApplyDialogFragmentSchoolGradeTitleTextview;
    this.oneAlertApplyDialogFragmentSchoolNameParamTextview = oneAlertApplyDialogFragmentSchoolNameParamTextview;
    this.oneAlertApplyDialogFragmentSchoolNameTablerow = oneAlertApplyDialogFragmentSchoolNameTablerow;
    this.oneAlertApplyDialogFragmentSchoolNameTitleTextview = oneAlertApplyDialogFragmentSchoolNameTitleTextview;
    this.oneAlertApplyDialogFragmentSchoolfacultyParamTextview = oneAlertApplyDialogFragmentSchoolfacultyParamTextview;
    this.oneAlertApplyDialogFragmentSchoolfacultyTablerow = oneAlertApplyDialogFragmentSchoolfacultyTablerow;
    this.oneAlertApplyDialogFragmentSchoolfacultyTitleTextview = oneAlertApplyDialogFragmentSchoolfacultyTitleTextview;
    this.oneAlertApplyDialogFragmentTelParamTextview = oneAlertApplyDialogFragmentTelParamTextview;
    this.oneAlertApplyDialogFragmentTelTablerow = oneAlertApplyDialogFragmentTelTablerow;
    this.oneAlertApplyDialogFragmentTitleTextView = oneAlertApplyDialogFragmentTitleTextView;
    this.oneAlertApplyDialogFragmentWorkDurationParamTextview = oneAlertApplyDialogFragmentWorkDurationParamTextview;
    this.oneAlertApplyDialogFragmentWorkDurationTablerow = oneAlertApplyDialogFragmentWorkDurationTablerow;
    this.oneAlertApplyDialogFragmentWorkDurationTitleTextview = oneAlertApplyDialogFragmentWorkDurationTitleTextview;
    this.oneAlertApplyDialogFragmentWorkPlaceParamTextview = oneAlertApplyDialogFragmentWorkPlaceParamTextview;
    this.oneAlertApplyDialogFragmentWorkPlaceTablerow = oneAlertApplyDialogFragmentWorkPlaceTablerow;
    this.oneAlertApplyDialogFragmentWorkPlaceTitleTextview = oneAlertApplyDialogFragmentWorkPlaceTitleTextview;
    this.oneAlertApplyDialogFragmentZipParamTextview = oneAlertApplyDialogFragmentZipParamTextview;
    this.oneAlertApplyDialogFragmentZipTablerow = oneAlertApplyDialogFragmentZipTablerow;
    this.oneAlertApplyDialogFragmentZipTitleTextview = oneAlertApplyDialogFragmentZipTitleTextview;
    this.oneAlertApplyDialogSpaceBottom = oneAlertApplyDialogSpaceBottom;
    this.oneAlertApplyDialogSpaceTop = oneAlertApplyDialogSpaceTop;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference itself, the same object on every call.
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it. The root's layout_ attributes therefore
   * get no parent to resolve against, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static OneAlertApplyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. Passing true together with null throws NullPointerException before bind runs.
   */
  @NonNull
  public static OneAlertApplyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own top view
    // rather than parent; a non-null parent still supplies layout params for that view. With true,
    // inflate would return parent, and bind would search from parent and try to cast parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.one_alert_apply_dialog_fragment, parent, false);
    // Attachment happens after inflation but before bind. If a required view is missing, the new
    // tree is already inside parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup and null check happens in bind, so the two inflate paths and a direct bind call
    // enforce exactly the same rules.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, such as a fragment's view, but rootView must be the
   * layout's top ConstraintLayout. Passing an inner child instead searches only beneath that child
   * and throws for the first ID outside it; for example, glEnd is reported if glEnd lies outside.
   */
  @NonNull
  public static OneAlertApplyDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labeled block lets each failed lookup skip the return with a single break, landing after
    // the block with id still holding the ID that failed. The only normal way out of the block is
    // the return, so reaching the code after it always means a view was missing.
    missingId: {
      // Lookups follow alphabetical order of the ID names, the same order as the constructor
      // parameters. If glStart and zip_param are both missing, only glStart is reported, because
      // the break at glStart skips every later lookup.
      id = R.id.glEnd;
      // findViewById checks rootView itself and then its descendants, returning a view with this
      // ID or null. Its generic result is cast by this assignment, so a view with this ID but
      // another class throws ClassCastException here instead of producing the missing-ID message.
      Guideline glEnd = rootView.findViewById(id);
      // A null result means no view in the tree has this ID. break leaves the block before
      // anything is built, so a partly filled binding never exists.
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.glStart;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_address_param_textview;
      TextView oneAlertApplyDialogFragmentAddressParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentAddressParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_address_tablerow;
      TableRow oneAlertApplyDialogFragmentAddressTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentAddressTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_address_title_textview;
      TextView oneAlertApplyDialogFragmentAddressTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentAddressTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_birthday_param_textview;
      TextView oneAlertApplyDialogFragmentBirthdayParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentBirthdayParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_birthday_tablerow;
      TableRow oneAlertApplyDialogFragmentBirthdayTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentBirthdayTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_contact_info_textview;
      TextView oneAlertApplyDialogFragmentContactInfoTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentContactInfoTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_contact_param_textview;
      TextView oneAlertApplyDialogFragmentContactParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentContactParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_contact_the_applicant_layout;
      // This lookup expects a TableRow even though the ID ends in layout, so a LinearLayout or
      // other class carrying this ID fails at this assignment with ClassCastException.
      TableRow oneAlertApplyDialogFragmentContactTheApplicantLayout = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentContactTheApplicantLayout == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_contact_time_param_textview;
      TextView oneAlertApplyDialogFragmentContactTimeParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentContactTimeParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_contact_time_tablerow;
      TableRow oneAlertApplyDialogFragmentContactTimeTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentContactTimeTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_contact_time_title_textview;
      TextView oneAlertApplyDialogFragmentContactTimeTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentContactTimeTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_current_job_param_textview;
      TextView oneAlertApplyDialogFragmentCurrentJobParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentCurrentJobParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_current_job_tablerow;
      TableRow oneAlertApplyDialogFragmentCurrentJobTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentCurrentJobTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_free_reply_param_textview;
      TextView oneAlertApplyDialogFragmentFreeReplyParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentFreeReplyParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_free_reply_tablerow;
      TableRow oneAlertApplyDialogFragmentFreeReplyTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentFreeReplyTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_free_reply_title_textview;
      TextView oneAlertApplyDialogFragmentFreeReplyTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentFreeReplyTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_furigana_param_textview;
      TextView oneAlertApplyDialogFragmentFuriganaParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentFuriganaParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_furigana_tablerow;
      TableRow oneAlertApplyDialogFragmentFuriganaTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentFuriganaTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_gender_param_textview;
      TextView oneAlertApplyDialogFragmentGenderParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentGenderParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_gender_tablerow;
      TableRow oneAlertApplyDialogFragmentGenderTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentGenderTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_gender_title_textview;
      TextView oneAlertApplyDialogFragmentGenderTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentGenderTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_info_bottom_linear_layout;
      LinearLayout oneAlertApplyDialogFragmentInfoBottomLinearLayout = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentInfoBottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_info_divider_view;
      // Because the expected type is plain View, a view of any class carrying this ID passes;
      // absence is the only way this lookup can fail.
      View oneAlertApplyDialogFragmentInfoDividerView = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentInfoDividerView == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_info_linearlayout;
      LinearLayout oneAlertApplyDialogFragmentInfoLinearlayout = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentInfoLinearlayout == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_info_message_textview;
      TextView oneAlertApplyDialogFragmentInfoMessageTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentInfoMessageTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_info_scroll_view;
      ScrollView oneAlertApplyDialogFragmentInfoScrollView = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentInfoScrollView == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_loading_imageview;
      ImageView oneAlertApplyDialogFragmentLoadingImageview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentLoadingImageview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_mailaddress_param_textview;
      TextView oneAlertApplyDialogFragmentMailaddressParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentMailaddressParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_mailaddress_tablerow;
      TableRow oneAlertApplyDialogFragmentMailaddressTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentMailaddressTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_mailaddress_title_textview;
      TextView oneAlertApplyDialogFragmentMailaddressTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentMailaddressTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_main_constraint_layout;
      // If the root itself carried this ID, findViewById would return rootView, and this field and
      // getRoot() would then be the same object.
      ConstraintLayout oneAlertApplyDialogFragmentMainConstraintLayout = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentMainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_name_param_textview;
      TextView oneAlertApplyDialogFragmentNameParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentNameParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_name_tablerow;
      TableRow oneAlertApplyDialogFragmentNameTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentNameTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_save_apply_data_checkbox;
      // A view with this ID that is not a CheckBox fails here with ClassCastException, while a
      // subclass of CheckBox passes.
      CheckBox oneAlertApplyDialogFragmentSaveApplyDataCheckbox = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSaveApplyDataCheckbox == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_save_apply_data_text;
      TextView oneAlertApplyDialogFragmentSaveApplyDataText = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSaveApplyDataText == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_school_grade_param_textview;
      TextView oneAlertApplyDialogFragmentSchoolGradeParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolGradeParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_school_grade_tablerow;
      TableRow oneAlertApplyDialogFragmentSchoolGradeTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolGradeTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_school_grade_title_textview;
      TextView oneAlertApplyDialogFragmentSchoolGradeTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolGradeTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_school_name_param_textview;
      TextView oneAlertApplyDialogFragmentSchoolNameParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolNameParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_school_name_tablerow;
      TableRow oneAlertApplyDialogFragmentSchoolNameTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolNameTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_school_name_title_textview;
      TextView oneAlertApplyDialogFragmentSchoolNameTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolNameTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_schoolfaculty_param_textview;
      TextView oneAlertApplyDialogFragmentSchoolfacultyParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolfacultyParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_schoolfaculty_tablerow;
      TableRow oneAlertApplyDialogFragmentSchoolfacultyTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolfacultyTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_schoolfaculty_title_textview;
      TextView oneAlertApplyDialogFragmentSchoolfacultyTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentSchoolfacultyTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_tel_param_textview;
      TextView oneAlertApplyDialogFragmentTelParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentTelParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_tel_tablerow;
      TableRow oneAlertApplyDialogFragmentTelTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentTelTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_title_text_view;
      // Uses the text_view form of the ID; code that builds IDs from the textview suffix used
      // elsewhere would not match this one.
      TextView oneAlertApplyDialogFragmentTitleTextView = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_work_duration_param_textview;
      TextView oneAlertApplyDialogFragmentWorkDurationParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentWorkDurationParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_work_duration_tablerow;
      TableRow oneAlertApplyDialogFragmentWorkDurationTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentWorkDurationTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_work_duration_title_textview;
      TextView oneAlertApplyDialogFragmentWorkDurationTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentWorkDurationTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_work_place_param_textview;
      TextView oneAlertApplyDialogFragmentWorkPlaceParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentWorkPlaceParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_work_place_tablerow;
      TableRow oneAlertApplyDialogFragmentWorkPlaceTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentWorkPlaceTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_work_place_title_textview;
      TextView oneAlertApplyDialogFragmentWorkPlaceTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentWorkPlaceTitleTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_zip_param_textview;
      TextView oneAlertApplyDialogFragmentZipParamTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentZipParamTextview == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_zip_tablerow;
      TableRow oneAlertApplyDialogFragmentZipTablerow = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentZipTablerow == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_fragment_zip_title_textview;
      TextView oneAlertApplyDialogFragmentZipTitleTextview = rootView.findViewById(id);
      if (oneAlertApplyDialogFragmentZipTitleTextview == null) {
        break missingId;
      }

      // The last two lookups use the shorter one_alert_apply_dialog prefix; once they pass, all 60
      // looked-up views are known to be non-null.
      id = R.id.one_alert_apply_dialog_space_bottom;
      View oneAlertApplyDialogSpaceBottom = rootView.findViewById(id);
      if (oneAlertApplyDialogSpaceBottom == null) {
        break missingId;
      }

      id = R.id.one_alert_apply_dialog_space_top;
      View oneAlertApplyDialogSpaceTop = rootView.findViewById(id);
      if (oneAlertApplyDialogSpaceTop == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every lookup succeeds. A root of
      // the wrong type that holds all IDs throws ClassCastException here, while one with a missing
      // ID throws the NullPointerException below first. Arguments are positional and must stay in
      // constructor order.
      return new OneAlertApplyDialogFragmentBinding((ConstraintLayout) rootView, glEnd, glStart,
          oneAlertApplyDialogFragmentAddressParamTextview,
          oneAlertApplyDialogFragmentAddressTablerow,
          oneAlertApplyDialogFragmentAddressTitleTextview,
          oneAlertApplyDialogFragmentBirthdayParamTextview,
          oneAlertApplyDialogFragmentBirthdayTablerow,
          oneAlertApplyDialogFragmentContactInfoTextview,
          oneAlertApplyDialogFragmentContactParamTextview,
          oneAlertApplyDialogFragmentContactTheApplicantLayout,
          oneAlertApplyDialogFragmentContactTimeParamTextview,
          oneAlertApplyDialogFragmentContactTimeTablerow,
          oneAlertApplyDialogFragmentContactTimeTitleTextview,
          oneAlertApplyDialogFragmentCurrentJobParamTextview,
          oneAlertApplyDialogFragmentCurrentJobTablerow,
          oneAlertApplyDialogFragmentFreeReplyParamTextview,
          oneAlertApplyDialogFragmentFreeReplyTablerow,
          oneAlertApplyDialogFragmentFreeReplyTitleTextview,
          oneAlertApplyDialogFragmentFuriganaParamTextview,
          oneAlertApplyDialogFragmentFuriganaTablerow,
          oneAlertApplyDialogFragmentGenderParamTextview,
          oneAlertApplyDialogFragmentGenderTablerow,
          oneAlertApplyDialogFragmentGenderTitleTextview,
          oneAlertApplyDialogFragmentInfoBottomLinearLayout,
          oneAlertApplyDialogFragmentInfoDividerView,
          oneAlertApplyDialogFragmentInfoLinearlayout,
          oneAlertApplyDialogFragmentInfoMessageTextview,
          oneAlertApplyDialogFragmentInfoScrollView,
          oneAlertApplyDialogFragmentLoadingImageview,
          oneAlertApplyDialogFragmentMailaddressParamTextview,
          oneAlertApplyDialogFragmentMailaddressTablerow,
          oneAlertApplyDialogFragmentMailaddressTitleTextview,
          oneAlertApplyDialogFragmentMainConstraintLayout,
          oneAlertApplyDialogFragmentNameParamTextview, oneAlertApplyDialogFragmentNameTablerow,
          oneAlertApplyDialogFragmentSaveApplyDataCheckbox,
          oneAlertApplyDialogFragmentSaveApplyDataText,
          oneAlertApplyDialogFragmentSchoolGradeParamTextview,
          oneAlertApplyDialogFragmentSchoolGradeTablerow,
          oneAlertApplyDialogFragmentSchoolGradeTitleTextview,
          oneAlertApplyDialogFragmentSchoolNameParamTextview,
          oneAlertApplyDialogFragmentSchoolNameTablerow,
          oneAlertApplyDialogFragmentSchoolNameTitleTextview,
          oneAlertApplyDialogFragmentSchoolfacultyParamTextview,
          oneAlertApplyDialogFragmentSchoolfacultyTablerow,
          oneAlertApplyDialogFragmentSchoolfacultyTitleTextview,
          oneAlertApplyDialogFragmentTelParamTextview, oneAlertApplyDialogFragmentTelTablerow,
          oneAlertApplyDialogFragmentTitleTextView,
          oneAlertApplyDialogFragmentWorkDurationParamTextview,
          oneAlertApplyDialogFragmentWorkDurationTablerow,
          oneAlertApplyDialogFragmentWorkDurationTitleTextview,
          oneAlertApplyDialogFragmentWorkPlaceParamTextview,
          oneAlertApplyDialogFragmentWorkPlaceTablerow,
          oneAlertApplyDialogFragmentWorkPlaceTitleTextview,
          oneAlertApplyDialogFragmentZipParamTextview, oneAlertApplyDialogFragmentZipTablerow,
          oneAlertApplyDialogFragmentZipTitleTextview, oneAlertApplyDialogSpaceBottom,
          oneAlertApplyDialogSpaceTop);
    }
    // getResourceName gives the full "package:type/entry" form. For the first lookup that would
    // read "net.raldarel.recruit:id/glEnd", so the message names the exact layout ID rather than
    // its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Only absence ends here; a view of the wrong class fails earlier, at its own assignment, with
    // ClassCastException. No checked exception is declared, so callers that want to recover from a
    // failed bind must catch NullPointerException explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
