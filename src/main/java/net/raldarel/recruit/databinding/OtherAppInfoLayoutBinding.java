/*
 * Binds the other_app_info_layout layout, a TableLayout whose six required entries are each
 * wrapped in an OtherAppInfoContentLayoutBinding rather than held as plain views. bind finds each
 * entry by id and throws with the entry's resource name if it is absent. Otherwise it passes the
 * found view to OtherAppInfoContentLayoutBinding.bind, so each nested holder exposes that entry's
 * TextView through getRoot. inflate builds the tree and delegates to bind, so both entry points
 * share the same lookup order and failure behavior.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class OtherAppInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * A nested holder; the entry's TextView is reached through its getRoot, since that binding has
   * no other fields.
   */
  @NonNull
  public final OtherAppInfoContentLayoutBinding otherAppInfoTableRawHelpTextview;

  @NonNull
  public final OtherAppInfoContentLayoutBinding otherAppInfoTableRawIndeedTextview;

  @NonNull
  public final OtherAppInfoContentLayoutBinding otherAppInfoTableRawLicenseTextview;

  @NonNull
  public final OtherAppInfoContentLayoutBinding otherAppInfoTableRawMistakeTextview;

  @NonNull
  public final OtherAppInfoContentLayoutBinding otherAppInfoTableRawPrivacyTextview;

  @NonNull
  public final OtherAppInfoContentLayoutBinding otherAppInfoTableRawTermsOfServiceTextview;

  /**
   * Private, so a holder exists only after bind has found and wrapped all six entries in the same
   * tree.
   */
  private OtherAppInfoLayoutBinding(@NonNull TableLayout rootView,
      @NonNull OtherAppInfoContentLayoutBinding otherAppInfoTableRawHelpTextview,
      @NonNull OtherAppInfoContentLayoutBinding otherAppInfoTableRawIndeedTextview,
      @NonNull OtherAppInfoContentLayoutBinding otherAppInfoTableRawLicenseTextview,
      @NonNull OtherAppInfoContentLayoutBinding otherAppInfoTableRawMistakeTextview,
      @NonNull OtherAppInfoContentLayoutBinding otherAppInfoTableRawPrivacyTextview,
      @NonNull OtherAppInfoContentLayoutBinding otherAppInfoTableRawTermsOfServiceTextview) {
    this.rootView = rootView;
    this.otherAppInfoTableRawHelpTextview = otherAppInfoTableRawHelpTextview;
    this.otherAppInfoTableRawIndeedTextview = otherAppInfoTableRawIndeedTextview;
    this.otherAppInfoTableRawLicenseTextview = otherAppInfoTableRawLicenseTextview;
    this.otherAppInfoTableRawMistakeTextview = otherAppInfoTableRawMistakeTextview;
    this.otherAppInfoTableRawPrivacyTextview = otherAppInfoTableRawPrivacyTextview;
    this.otherAppInfoTableRawTermsOfServiceTextview = otherAppInfoTableRawTermsOfServiceTextview;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes are not applied as layout params. The
    // caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment gives the root layout params built for parent.
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.other_app_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // Entries are checked in the order help, indeed, license, mistake, privacy, terms of service.
    // With both license and privacy missing, only the license id is reported, because the break
    // happens there.
    missingId: {
      id = R.id.other_app_info_table_raw_help_textview;
      View otherAppInfoTableRawHelpTextview = rootView.findViewById(id);
      if (otherAppInfoTableRawHelpTextview == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, before the next entry is searched. For
      // example, if the help entry exists but is not a TextView, ClassCastException is thrown
      // before the indeed entry is looked up, and no missing-view message is produced.
      OtherAppInfoContentLayoutBinding binding_otherAppInfoTableRawHelpTextview = OtherAppInfoContentLayoutBinding.bind(otherAppInfoTableRawHelpTextview);

      id = R.id.other_app_info_table_raw_indeed_textview;
      View otherAppInfoTableRawIndeedTextview = rootView.findViewById(id);
      if (otherAppInfoTableRawIndeedTextview == null) {
        break missingId;
      }
      OtherAppInfoContentLayoutBinding binding_otherAppInfoTableRawIndeedTextview = OtherAppInfoContentLayoutBinding.bind(otherAppInfoTableRawIndeedTextview);

      id = R.id.other_app_info_table_raw_license_textview;
      View otherAppInfoTableRawLicenseTextview = rootView.findViewById(id);
      if (otherAppInfoTableRawLicenseTextview == null) {
        break missingId;
      }
      OtherAppInfoContentLayoutBinding binding_otherAppInfoTableRawLicenseTextview = OtherAppInfoContentLayoutBinding.bind(otherAppInfoTableRawLicenseTextview);

      id = R.id.other_app_info_table_raw_mistake_textview;
      View otherAppInfoTableRawMistakeTextview = rootView.findViewById(id);
      if (otherAppInfoTableRawMistakeTextview == null) {
        break missingId;
      }
      OtherAppInfoContentLayoutBinding binding_otherAppInfoTableRawMistakeTextview = OtherAppInfoContentLayoutBinding.bind(otherAppInfoTableRawMistakeTextview);

      id = R.id.other_app_info_table_raw_privacy_textview;
      View otherAppInfoTableRawPrivacyTextview = rootView.findViewById(id);
      if (otherAppInfoTableRawPrivacyTextview == null) {
        break missingId;
      }
      OtherAppInfoContentLayoutBinding binding_otherAppInfoTableRawPrivacyTextview = OtherAppInfoContentLayoutBinding.bind(otherAppInfoTableRawPrivacyTextview);

      id = R.id.other_app_info_table_raw_terms_of_service_textview;
      View otherAppInfoTableRawTermsOfServiceTextview = rootView.findViewById(id);
      if (otherAppInfoTableRawTermsOfServiceTextview == null) {
        break missingId;
      }
      OtherAppInfoContentLayoutBinding binding_otherAppInfoTableRawTermsOfServiceTextview = OtherAppInfoContentLayoutBinding.bind(otherAppInfoTableRawTermsOfServiceTextview);

      // The root must be a TableLayout. Otherwise this cast throws ClassCastException after all
      // six nested bindings have already been built.
      return new OtherAppInfoLayoutBinding((TableLayout) rootView,
          binding_otherAppInfoTableRawHelpTextview, binding_otherAppInfoTableRawIndeedTextview,
          binding_otherAppInfoTableRawLicenseTextview, binding_otherAppInfoTableRawMistakeTextview,
          binding_otherAppInfoTableRawPrivacyTextview,
          binding_otherAppInfoTableRawTermsOfServiceTextview);
    }
    // Only reached through a break. id still holds the failing entry's id, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
