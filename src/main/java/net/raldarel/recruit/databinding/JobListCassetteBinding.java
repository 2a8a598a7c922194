/*
 * Binds a job listing card rooted in a FrameLayout. The card holds several TextView and
 * EllipsizingTextView fields, three LinearLayout groups, an ImageView and a RadiusImageView.
 * inflate builds the card from R.layout.job_list_cassette and passes it to bind. bind checks
 * thirteen child ids in the order the fields are declared, reuses the root for one more field, and
 * returns the holder only when every lookup succeeds.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;
import net.raldarel.recruit.ui.RadiusImageView;

public final class JobListCassetteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EllipsizingTextView cassetteAccessTextview;

  @NonNull
  public final TextView cassetteAlreadyReadTextview;

  @NonNull
  public final TextView cassetteCompanyNameTextview;

  @NonNull
  public final TextView cassetteEmployFrmTag;

  @NonNull
  public final LinearLayout cassetteKeepLayout;

  @NonNull
  public final TextView cassetteKeepText;

  @NonNull
  public final ImageView cassetteNewIconImageview;

  @NonNull
  public final EllipsizingTextView cassetteOccupationTextview;

  @NonNull
  public final TextView cassettePublishedLimitTextview;

  /**
   * This is the same object as rootView, so this field and getRoot both return the card root.
   */
  @NonNull
  public final FrameLayout cassetteRootFramelayout;

  @NonNull
  public final LinearLayout cassetteRootLinearlayout;

  @NonNull
  public final TextView cassetteSalaryTextview;

  @NonNull
  public final LinearLayout cassetteSubject;

  @NonNull
  public final RadiusImageView jobListShopImage;

  private JobListCassetteBinding(@NonNull FrameLayout rootView,
      @NonNull EllipsizingTextView cassetteAccessTextview,
      @NonNull TextView cassetteAlreadyReadTextview,
      @NonNull TextView cassetteCompanyNameTextview, @NonNull TextView cassetteEmployFrmTag,
      @NonNull LinearLayout cassetteKeepLayout, @NonNull TextView cassetteKeepText,
      @NonNull ImageView cassetteNewIconImageview,
      @NonNull EllipsizingTextView cassetteOccupationTextview,
      @NonNull TextView cassettePublishedLimitTextview,
      @NonNull FrameLayout cassetteRootFramelayout,
      @NonNull LinearLayout cassetteRootLinearlayout, @NonNull TextView cassetteSalaryTextview,
      @NonNull LinearLayout cassetteSubject, @NonNull RadiusImageView jobListShopImage) {
    this.rootView = rootView;
    this.cassetteAccessTextview = cassetteAccessTextview;
    this.cassetteAlreadyReadTextview = cassetteAlreadyReadTextview;
    this.cassetteCompanyNameTextview = cassetteCompanyNameTextview;
    this.cassetteEmployFrmTag = cassetteEmployFrmTag;
    this.cassetteKeepLayout = cassetteKeepLayout;
    this.cassetteKeepText = cassetteKeepText;
    this.cassetteNewIconImageview = cassetteNewIconImageview;
    this.cassetteOccupationTextview = cassetteOccupationTextview;
    this.cassettePublishedLimitTextview = cassettePublishedLimitTextview;
    this.cassetteRootFramelayout = cassetteRootFramelayout;
    this.cassetteRootLinearlayout = cassetteRootLinearlayout;
    this.cassetteSalaryTextview = cassetteSalaryTextview;
    this.cassetteSubject = cassetteSubject;
    this.jobListShopImage = jobListShopImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobListCassetteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobListCassetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the card root, not the parent, which
    // bind needs. A true flag then adds the root by hand, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.job_list_cassette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobListCassetteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All thirteen lookups share one id variable. For example, a card missing only
    // cassette_keep_text breaks at the sixth lookup with id at R.id.cassette_keep_text, and the
    // seven lookups after it are skipped.
    missingId: {
      id = R.id.cassette_access_textview;
      // findViewById is generic, so the declared local type decides the cast. A view with this id
      // but an incompatible class throws a ClassCastException here instead of breaking out.
      EllipsizingTextView cassetteAccessTextview = rootView.findViewById(id);
      if (cassetteAccessTextview == null) {
        break missingId;
      }

      id = R.id.cassette_already_read_textview;
      TextView cassetteAlreadyReadTextview = rootView.findViewById(id);
      if (cassetteAlreadyReadTextview == null) {
        break missingId;
      }

      id = R.id.cassette_company_name_textview;
      TextView cassetteCompanyNameTextview = rootView.findViewById(id);
      if (cassetteCompanyNameTextview == null) {
        break missingId;
      }

      id = R.id.cassette_employ_frm_tag;
      TextView cassetteEmployFrmTag = rootView.findViewById(id);
      if (cassetteEmployFrmTag == null) {
        break missingId;
      }

      id = R.id.cassette_keep_layout;
      LinearLayout cassetteKeepLayout = rootView.findViewById(id);
      if (cassetteKeepLayout == null) {
        break missingId;
      }

      id = R.id.cassette_keep_text;
      TextView cassetteKeepText = rootView.findViewById(id);
      if (cassetteKeepText == null) {
        break missingId;
      }

      id = R.id.cassette_new_icon_imageview;
      ImageView cassetteNewIconImageview = rootView.findViewById(id);
      if (cassetteNewIconImageview == null) {
        break missingId;
      }

      id = R.id.cassette_occupation_textview;
      EllipsizingTextView cassetteOccupationTextview = rootView.findViewById(id);
      if (cassetteOccupationTextview == null) {
        break missingId;
      }

      id = R.id.cassette_published_limit_textview;
      TextView cassettePublishedLimitTextview = rootView.findViewById(id);
      if (cassettePublishedLimitTextview == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so id keeps the published-limit id, which is
      // harmless because that view was already found.
      FrameLayout cassetteRootFramelayout = (FrameLayout) rootView;

      // Lookups resume here, and the id is reassigned before each search so that a miss reports
      // the right view.
      id = R.id.cassette_root_linearlayout;
      LinearLayout cassetteRootLinearlayout = rootView.findViewById(id);
      if (cassetteRootLinearlayout == null) {
        break missingId;
      }

      id = R.id.cassette_salary_textview;
      TextView cassetteSalaryTextview = rootView.findViewById(id);
      if (cassetteSalaryTextview == null) {
        break missingId;
      }

      id = R.id.cassette_subject;
      LinearLayout cassetteSubject = rootView.findViewById(id);
      if (cassetteSubject == null) {
        break missingId;
      }

      id = R.id.job_list_shop_image;
      RadiusImageView jobListShopImage = rootView.findViewById(id);
      if (jobListShopImage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which has many adjacent TextView
      // parameters. Swapping two of them would still compile but would bind the wrong views.
      return new JobListCassetteBinding((FrameLayout) rootView, cassetteAccessTextview,
          cassetteAlreadyReadTextview, cassetteCompanyNameTextview, cassetteEmployFrmTag,
          cassetteKeepLayout, cassetteKeepText, cassetteNewIconImageview,
          cassetteOccupationTextview, cassettePublishedLimitTextview, cassetteRootFramelayout,
          cassetteRootLinearlayout, cassetteSalaryTextview, cassetteSubject, jobListShopImage);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact missing
    // view and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
