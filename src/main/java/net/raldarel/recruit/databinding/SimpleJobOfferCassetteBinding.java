/*
 * Binds the simple_job_offer_cassette layout, whose outermost view is a FrameLayout, giving typed
 * access to eleven child views: text views for access, job type, salary, company name,
 * already-read, keep and published limit, two ImageViews and two LinearLayouts. inflate builds the
 * view tree and passes its root to bind, which looks each child up by id in a fixed order. bind
 * either builds the binding or throws a NullPointerException naming the first id not found. A
 * child LinearLayout with id root_view is kept apart from the FrameLayout that getRoot() returns.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;
import net.raldarel.recruit.ui.RadiusImageView;

public final class SimpleJobOfferCassetteBinding {
  /**
   * The FrameLayout at the top of the layout; getRoot() returns this, not the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout rootFrameLayout;

  /**
   * accessTextView, jobTypeTextView and salaryTextView use the app's EllipsizingTextView type, so
   * those three ids must resolve to that class in the layout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EllipsizingTextView accessTextView;

  @NonNull
  public final TextView alreadyReadTextView;

  @NonNull
  public final TextView companyNameTextView;

  @NonNull
  public final EllipsizingTextView jobTypeTextView;

  @NonNull
  public final LinearLayout keepParentView;

  @NonNull
  public final TextView keepTextView;

  @NonNull
  public final ImageView newIconImageView;

  @NonNull
  public final TextView publishedLimitTextView;

  /**
   * Despite its name, this is a LinearLayout found by the id root_view inside the FrameLayout;
   * getRoot() does not return it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EllipsizingTextView salaryTextView;

  @NonNull
  public final RadiusImageView shopImageView;

  private SimpleJobOfferCassetteBinding(@NonNull FrameLayout rootFrameLayout,
      @NonNull EllipsizingTextView accessTextView, @NonNull TextView alreadyReadTextView,
      @NonNull TextView companyNameTextView, @NonNull EllipsizingTextView jobTypeTextView,
      @NonNull LinearLayout keepParentView, @NonNull TextView keepTextView,
      @NonNull ImageView newIconImageView, @NonNull TextView publishedLimitTextView,
      @NonNull LinearLayout rootView, @NonNull EllipsizingTextView salaryTextView,
      @NonNull RadiusImageView shopImageView) {
    this.rootFrameLayout = rootFrameLayout;
    this.accessTextView = accessTextView;
    this.alreadyReadTextView = alreadyReadTextView;
    this.companyNameTextView = companyNameTextView;
    this.jobTypeTextView = jobTypeTextView;
    this.keepParentView = keepParentView;
    this.keepTextView = keepTextView;
    this.newIconImageView = newIconImageView;
    this.publishedLimitTextView = publishedLimitTextView;
    this.rootView = rootView;
    this.salaryTextView = salaryTextView;
    this.shopImageView = shopImageView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootFrameLayout;
  }

  @NonNull
  public static SimpleJobOfferCassetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleJobOfferCassetteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_job_offer_cassette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleJobOfferCassetteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.access_text_view;
      EllipsizingTextView accessTextView = rootView.findViewById(id);
      if (accessTextView == null) {
        break missingId;
      }

      id = R.id.already_read_text_view;
      TextView alreadyReadTextView = rootView.findViewById(id);
      if (alreadyReadTextView == null) {
        break missingId;
      }

      id = R.id.company_name_text_view;
      TextView companyNameTextView = rootView.findViewById(id);
      if (companyNameTextView == null) {
        break missingId;
      }

      id = R.id.job_type_text_view;
      EllipsizingTextView jobTypeTextView = rootView.findViewById(id);
      if (jobTypeTextView == null) {
        break missingId;
      }

      id = R.id.keep_parent_view;
      LinearLayout keepParentView = rootView.findViewById(id);
      if (keepParentView == null) {
        break missingId;
      }

      id = R.id.keep_text_view;
      TextView keepTextView = rootView.findViewById(id);
      if (keepTextView == null) {
        break missingId;
      }

      id = R.id.new_icon_image_view;
      ImageView newIconImageView = rootView.findViewById(id);
      if (newIconImageView == null) {
        break missingId;
      }

      id = R.id.published_limit_text_view;
      TextView publishedLimitTextView = rootView.findViewById(id);
      if (publishedLimitTextView == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter rootView is still in scope, and Java does not let a
      // local variable redeclare a parameter.
      LinearLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.salary_text_view;
      EllipsizingTextView salaryTextView = rootView.findViewById(id);
      if (salaryTextView == null) {
        break missingId;
      }

      id = R.id.shop_image_view;
      // RadiusImageView is an app class; the cast inside findViewById requires the view under
      // shop_image_view to be one.
      RadiusImageView shopImageView = rootView.findViewById(id);
      if (shopImageView == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the view passed to bind, while rootView2 fills the public
      // rootView field.
      return new SimpleJobOfferCassetteBinding((FrameLayout) rootView, accessTextView,
          alreadyReadTextView, companyNameTextView, jobTypeTextView, keepParentView, keepTextView,
          newIconImageView, publishedLimitTextView, rootView2, salaryTextView, shopImageView);
    }
    // For example, if keep_text_view is missing but every view before it exists, id still holds
    // R.id.keep_text_view here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
