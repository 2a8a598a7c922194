/*
 * Binds the views of the job_offer_cassette_with_one_level_lower_img layout into typed final
 * fields, so callers avoid repeated findViewById calls. Either inflate overload builds the view
 * hierarchy from the layout resource and hands its root to bind. bind looks up each required child
 * by ID in a fixed order and passes them all to the private constructor. bind can also be called
 * directly on a hierarchy that was inflated elsewhere. The only state is the set of fields
 * assigned once in the constructor, and if any child is absent bind throws rather than returning a
 * partial binding.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;
import net.raldarel.recruit.ui.RadiusImageView;

/**
 * Every view reference is assigned once at construction and can't be reassigned, so a binding
 * stays tied to the one hierarchy it was built from.
 */
public final class JobOfferCassetteWithOneLevelLowerImgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jobOfferAccessTextView;

  @NonNull
  public final TextView jobOfferAlreadyReadTextView;

  @NonNull
  public final LinearLayout jobOfferCompanyNameLayout;

  @NonNull
  public final TextView jobOfferCompanyNameTextView;

  @NonNull
  public final LinearLayout jobOfferKeepParentView;

  @NonNull
  public final TextView jobOfferKeepTextView;

  @NonNull
  public final ImageView jobOfferNewIconImageView;

  @NonNull
  public final EllipsizingTextView jobOfferOccupationTextView;

  @NonNull
  public final ImageView jobOfferPrIconImageView;

  @NonNull
  public final TextView jobOfferPublishedLimitTextView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout jobOfferRootView;

  @NonNull
  public final TextView jobOfferSalaryTextView;

  @NonNull
  public final RadiusImageView jobOfferShopImageView;

  @NonNull
  public final ConstraintLayout shopImageJobTypeLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private JobOfferCassetteWithOneLevelLowerImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jobOfferAccessTextView, @NonNull TextView jobOfferAlreadyReadTextView,
      @NonNull LinearLayout jobOfferCompanyNameLayout,
      @NonNull TextView jobOfferCompanyNameTextView,
      @NonNull LinearLayout jobOfferKeepParentView, @NonNull TextView jobOfferKeepTextView,
      @NonNull ImageView jobOfferNewIconImageView,
      @NonNull EllipsizingTextView jobOfferOccupationTextView,
      @NonNull ImageView jobOfferPrIconImageView,
      @NonNull TextView jobOfferPublishedLimitTextView,
      @NonNull ConstraintLayout jobOfferRootView, @NonNull TextView jobOfferSalaryTextView,
      @NonNull RadiusImageView jobOfferShopImageView,
      @NonNull ConstraintLayout shopImageJobTypeLayout) {
    this.rootView = rootView;
    this.jobOfferAccessTextView = jobOfferAccessTextView;
    this.jobOfferAlreadyReadTextView = jobOfferAlreadyReadTextView;
    this.jobOfferCompanyNameLayout = jobOfferCompanyNameLayout;
    this.jobOfferCompanyNameTextView = jobOfferCompanyNameTextView;
    this.jobOfferKeepParentView = jobOfferKeepParentView;
    this.jobOfferKeepTextView = jobOfferKeepTextView;
    this.jobOfferNewIconImageView = jobOfferNewIconImageView;
    this.jobOfferOccupationTextView = jobOfferOccupationTextView;
    this.jobOfferPrIconImageView = jobOfferPrIconImageView;
    this.jobOfferPublishedLimitTextView = jobOfferPublishedLimitTextView;
    this.jobOfferRootView = jobOfferRootView;
    this.jobOfferSalaryTextView = jobOfferSalaryTextView;
    this.jobOfferShopImageView = jobOfferShopImageView;
    this.shopImageJobTypeLayout = shopImageJobTypeLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without parent-supplied layout params and is left
   * detached.
   */
  @NonNull
  public static JobOfferCassetteWithOneLevelLowerImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOfferCassetteWithOneLevelLowerImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when a parent is given, so the parent only
    // supplies layout params; attaching is done separately below so that bind receives the
    // layout's own root rather than the parent, which inflate would return if it attached the view
    // itself.
    View root = inflater.inflate(R.layout.job_offer_cassette_with_one_level_lower_img, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any hierarchy whose root is a ConstraintLayout containing every required ID;
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static JobOfferCassetteWithOneLevelLowerImgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Normal completion returns from inside this block, so the code after it runs only when a
    // break fired, with id still holding the ID that failed. Example: if only
    // job_offer_keep_text_view is missing, the first five lookups succeed, id is set to that
    // view's ID, the lookup returns null and control jumps to the throw below.
    missingId: {
      id = R.id.job_offer_access_text_view;
      TextView jobOfferAccessTextView = rootView.findViewById(id);
      if (jobOfferAccessTextView == null) {
        break missingId;
      }

      id = R.id.job_offer_already_read_text_view;
      TextView jobOfferAlreadyReadTextView = rootView.findViewById(id);
      if (jobOfferAlreadyReadTextView == null) {
        break missingId;
      }

      id = R.id.job_offer_company_name_layout;
      LinearLayout jobOfferCompanyNameLayout = rootView.findViewById(id);
      if (jobOfferCompanyNameLayout == null) {
        break missingId;
      }

      id = R.id.job_offer_company_name_text_view;
      TextView jobOfferCompanyNameTextView = rootView.findViewById(id);
      if (jobOfferCompanyNameTextView == null) {
        break missingId;
      }

      id = R.id.job_offer_keep_parent_view;
      LinearLayout jobOfferKeepParentView = rootView.findViewById(id);
      if (jobOfferKeepParentView == null) {
        break missingId;
      }

      id = R.id.job_offer_keep_text_view;
      TextView jobOfferKeepTextView = rootView.findViewById(id);
      if (jobOfferKeepTextView == null) {
        break missingId;
      }

      id = R.id.job_offer_new_icon_image_view;
      ImageView jobOfferNewIconImageView = rootView.findViewById(id);
      if (jobOfferNewIconImageView == null) {
        break missingId;
      }

      id = R.id.job_offer_occupation_text_view;
      EllipsizingTextView jobOfferOccupationTextView = rootView.findViewById(id);
      if (jobOfferOccupationTextView == null) {
        break missingId;
      }

      id = R.id.job_offer_pr_icon_image_view;
      ImageView jobOfferPrIconImageView = rootView.findViewById(id);
      if (jobOfferPrIconImageView == null) {
        break missingId;
      }

      id = R.id.job_offer_published_limit_text_view;
      TextView jobOfferPublishedLimitTextView = rootView.findViewById(id);
      if (jobOfferPublishedLimitTextView == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id is not changed and this step can't break
      // out; a root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout jobOfferRootView = (ConstraintLayout) rootView;

      id = R.id.job_offer_salary_text_view;
      TextView jobOfferSalaryTextView = rootView.findViewById(id);
      if (jobOfferSalaryTextView == null) {
        break missingId;
      }

      id = R.id.job_offer_shop_image_view;
      RadiusImageView jobOfferShopImageView = rootView.findViewById(id);
      if (jobOfferShopImageView == null) {
        break missingId;
      }

      id = R.id.shop_image_job_type_layout;
      ConstraintLayout shopImageJobTypeLayout = rootView.findViewById(id);
      if (shopImageJobTypeLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view, so every field of the returned
      // binding is non-null.
      return new JobOfferCassetteWithOneLevelLowerImgBinding((ConstraintLayout) rootView,
          jobOfferAccessTextView, jobOfferAlreadyReadTextView, jobOfferCompanyNameLayout,
          jobOfferCompanyNameTextView, jobOfferKeepParentView, jobOfferKeepTextView,
          jobOfferNewIconImageView, jobOfferOccupationTextView, jobOfferPrIconImageView,
          jobOfferPublishedLimitTextView, jobOfferRootView, jobOfferSalaryTextView,
          jobOfferShopImageView, shopImageJobTypeLayout);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that doesn't contain a view this binding requires; NullPointerException
    // matches the null that the lookup returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
