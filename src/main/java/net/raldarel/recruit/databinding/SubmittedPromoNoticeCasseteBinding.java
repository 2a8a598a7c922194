/*
 * Binds the promo notice cassette layout, whose root is a FrameLayout holding a notice setting
 * LinearLayout. inflate builds R.layout.submitted_promo_notice_cassete, and bind resolves the
 * LinearLayout by ID. The root itself needs no lookup and is exposed twice, through getRoot and
 * through submittedPromoNoticeRootFramelayout.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class SubmittedPromoNoticeCasseteBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout submittedHeaderCassetteNoticeSettingLayout;

  /**
   * Same object as rootView, so changes made through this field and through getRoot affect one
   * view.
   */
  @NonNull
  public final FrameLayout submittedPromoNoticeRootFramelayout;

  private SubmittedPromoNoticeCasseteBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout submittedHeaderCassetteNoticeSettingLayout,
      @NonNull FrameLayout submittedPromoNoticeRootFramelayout) {
    this.rootView = rootView;
    this.submittedHeaderCassetteNoticeSettingLayout = submittedHeaderCassetteNoticeSettingLayout;
    this.submittedPromoNoticeRootFramelayout = submittedPromoNoticeRootFramelayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmittedPromoNoticeCasseteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmittedPromoNoticeCasseteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the FrameLayout root rather than parent, which only lends layout
    // parameters. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.submitted_promo_notice_cassete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmittedPromoNoticeCasseteBinding bind(@NonNull View rootView) {
    // FrameLayout
    int id;
    missingId: {
      // LinearLayout
      id = R.id.submitted_header_cassette_notice_setting_layout;
      LinearLayout submittedHeaderCassetteNoticeSettingLayout = rootView.findViewById(id);
      if (submittedHeaderCassetteNoticeSettingLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than by findViewById. This cast, like the one below,
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout submittedPromoNoticeRootFramelayout = (FrameLayout) rootView;

      return new SubmittedPromoNoticeCasseteBinding((FrameLayout) rootView,
          submittedHeaderCassetteNoticeSettingLayout, submittedPromoNoticeRootFramelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
