/*
 * Binds the apply-complete layout, whose root is a ScrollView, to fourteen child views plus the
 * root. Among them are a company-name text, a loading layout, a NonScrollListView for
 * recommendations, a close-button layout and notice text and images. inflate builds the tree
 * detached, optionally attaches it, and then calls bind. bind looks up every child by id in a
 * fixed order and returns a binding only when none is null, else it throws naming the first gap.
 * The root is also stored as applyCompleteFragmentScrollContent, so that field and getRoot()
 * return the same ScrollView.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.NonScrollListView;

public final class ApplyCompleteFragmentBinding {
  /**
   * Private and typed as ScrollView because bind casts the inflated root to that class; callers
   * reach it through getRoot().
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView applyCompByTheWayJoboobImageView;

  @NonNull
  public final RelativeLayout applyCompHeaderLayout;

  @NonNull
  public final LinearLayout applyCompleteContent;

  @NonNull
  public final TextView applyCompleteFragmentCompanyNameTextView;

  @NonNull
  public final LinearLayout applyCompleteFragmentLoadingLinearlayout;

  @NonNull
  public final RelativeLayout applyCompleteFragmentMainContent;

  @NonNull
  public final TextView applyCompleteFragmentMultiappliedItemTextview;

  @NonNull
  public final NonScrollListView applyCompleteFragmentRecommendListview;

  /**
   * Not found by id: it is the root itself, so changes to its scroll position or visibility affect
   * the whole layout.
   */
  @NonNull
  public final ScrollView applyCompleteFragmentScrollContent;

  @NonNull
  public final TextView byTheWayTextView;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final TextView listNoticeTextView;

  @NonNull
  public final ImageView noRecommendImageView;

  @NonNull
  public final LinearLayout recommendListLayout;

  private ApplyCompleteFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ImageView applyCompByTheWayJoboobImageView,
      @NonNull RelativeLayout applyCompHeaderLayout, @NonNull LinearLayout applyCompleteContent,
      @NonNull TextView applyCompleteFragmentCompanyNameTextView,
      @NonNull LinearLayout applyCompleteFragmentLoadingLinearlayout,
      @NonNull RelativeLayout applyCompleteFragmentMainContent,
      @NonNull TextView applyCompleteFragmentMultiappliedItemTextview,
      @NonNull NonScrollListView applyCompleteFragmentRecommendListview,
      @NonNull ScrollView applyCompleteFragmentScrollContent, @NonNull TextView byTheWayTextView,
      @NonNull LinearLayout closeButton, @NonNull TextView listNoticeTextView,
      @NonNull ImageView noRecommendImageView, @NonNull LinearLayout recommendListLayout) {
    this.rootView = rootView;
    this.applyCompByTheWayJoboobImageView = applyCompByTheWayJoboobImageView;
    this.applyCompHeaderLayout = applyCompHeaderLayout;
    this.applyCompleteContent = applyCompleteContent;
    this.applyCompleteFragmentCompanyNameTextView = applyCompleteFragmentCompanyNameTextView;
    this.applyCompleteFragmentLoadingLinearlayout = applyCompleteFragmentLoadingLinearlayout;
    this.applyCompleteFragmentMainContent = applyCompleteFragmentMainContent;
    this.applyCompleteFragmentMultiappliedItemTextview = applyCompleteFragmentMultiappliedItemTextview;
    this.applyCompleteFragmentRecommendListview = applyCompleteFragmentRecommendListview;
    this.applyCompleteFragmentScrollContent = applyCompleteFragmentScrollContent;
    this.byTheWayTextView = byTheWayTextView;
    this.closeButton = closeButton;
    this.listNoticeTextView = listNoticeTextView;
    this.noRecommendImageView = noRecommendImageView;
    this.recommendListLayout = recommendListLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the addView below does when asked, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.apply_complete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyCompleteFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There are thirteen id lookups in alphabetical id order. A null result breaks out with id
    // still set to it. For example, if close_button and recommend_list_layout are both absent, the
    // message names close_button because it is checked first.
    missingId: {
      id = R.id.apply_comp_by_the_way_joboob_image_view;
      ImageView applyCompByTheWayJoboobImageView = rootView.findViewById(id);
      if (applyCompByTheWayJoboobImageView == null) {
        break missingId;
      }

      id = R.id.apply_comp_header_layout;
      RelativeLayout applyCompHeaderLayout = rootView.findViewById(id);
      if (applyCompHeaderLayout == null) {
        break missingId;
      }

      id = R.id.apply_complete_content;
      LinearLayout applyCompleteContent = rootView.findViewById(id);
      if (applyCompleteContent == null) {
        break missingId;
      }

      id = R.id.apply_complete_fragment_company_name_text_view;
      TextView applyCompleteFragmentCompanyNameTextView = rootView.findViewById(id);
      if (applyCompleteFragmentCompanyNameTextView == null) {
        break missingId;
      }

      id = R.id.apply_complete_fragment_loading_linearlayout;
      LinearLayout applyCompleteFragmentLoadingLinearlayout = rootView.findViewById(id);
      if (applyCompleteFragmentLoadingLinearlayout == null) {
        break missingId;
      }

      id = R.id.apply_complete_fragment_main_content;
      RelativeLayout applyCompleteFragmentMainContent = rootView.findViewById(id);
      if (applyCompleteFragmentMainContent == null) {
        break missingId;
      }

      id = R.id.apply_complete_fragment_multiapplied_item_textview;
      TextView applyCompleteFragmentMultiappliedItemTextview = rootView.findViewById(id);
      if (applyCompleteFragmentMultiappliedItemTextview == null) {
        break missingId;
      }

      id = R.id.apply_complete_fragment_recommend_listview;
      // The assignment casts findViewById's result to NonScrollListView, so a different view class
      // under this id throws ClassCastException instead of reaching the null check.
      NonScrollListView applyCompleteFragmentRecommendListview = rootView.findViewById(id);
      if (applyCompleteFragmentRecommendListview == null) {
        break missingId;
      }

      // No id lookup happens here and id is left unchanged. A root that is not a ScrollView passes
      // the first eight lookups and then fails here with ClassCastException.
      ScrollView applyCompleteFragmentScrollContent = (ScrollView) rootView;

      id = R.id.by_the_way_text_view;
      TextView byTheWayTextView = rootView.findViewById(id);
      if (byTheWayTextView == null) {
        break missingId;
      }

      id = R.id.close_button;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.list_notice_text_view;
      TextView listNoticeTextView = rootView.findViewById(id);
      if (listNoticeTextView == null) {
        break missingId;
      }

      id = R.id.no_recommend_image_view;
      ImageView noRecommendImageView = rootView.findViewById(id);
      if (noRecommendImageView == null) {
        break missingId;
      }

      id = R.id.recommend_list_layout;
      LinearLayout recommendListLayout = rootView.findViewById(id);
      if (recommendListLayout == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; by now the cast at the
      // scroll-content step has already succeeded.
      return new ApplyCompleteFragmentBinding((ScrollView) rootView, applyCompByTheWayJoboobImageView,
          applyCompHeaderLayout, applyCompleteContent, applyCompleteFragmentCompanyNameTextView,
          applyCompleteFragmentLoadingLinearlayout, applyCompleteFragmentMainContent,
          applyCompleteFragmentMultiappliedItemTextview, applyCompleteFragmentRecommendListview,
          applyCompleteFragmentScrollContent, byTheWayTextView, closeButton, listNoticeTextView,
          noRecommendImageView, recommendListLayout);
    }
    // The int id is resolved to its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
