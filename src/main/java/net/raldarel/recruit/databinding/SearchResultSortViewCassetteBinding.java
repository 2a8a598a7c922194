/*
 * Holds typed references to the views of the search_result_sort_view_cassette layout: a hit count
 * text, five LinearLayout and TextView pairs (daily wage, hourly wage, monthly wage, new,
 * recommend), and RelativeLayout and LinearLayout containers for the select area and the selected
 * and selecting states. An instance comes from inflate, which builds the view tree and passes its
 * root to bind, or from calling bind directly on an already inflated root. bind resolves every
 * view by id before calling the constructor, so a returned instance has all seventeen fields set;
 * any id that cannot be found ends in a NullPointerException instead.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

/**
 * Every field is final and set once in the private constructor, so instances can only come from
 * bind, directly or through inflate.
 */
public final class SearchResultSortViewCassetteBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind and exposed only through
   * getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchResultHitNumTextView;

  /**
   * Each layout and its matching TextView are looked up by separate ids, and nothing in this code
   * links the two, so both ids must exist in the layout on their own.
   */
  @NonNull
  public final LinearLayout searchResultSortDailyWageItemLayout;

  @NonNull
  public final TextView searchResultSortDailyWageItemTextView;

  @NonNull
  public final LinearLayout searchResultSortHourlyWageItemLayout;

  @NonNull
  public final TextView searchResultSortHourlyWageItemTextView;

  @NonNull
  public final LinearLayout searchResultSortMonthlyWageItemLayout;

  @NonNull
  public final TextView searchResultSortMonthlyWageItemTextView;

  @NonNull
  public final LinearLayout searchResultSortNewItemLayout;

  @NonNull
  public final TextView searchResultSortNewItemTextView;

  @NonNull
  public final LinearLayout searchResultSortRecommendItemLayout;

  @NonNull
  public final TextView searchResultSortRecommendItemTextView;

  @NonNull
  public final RelativeLayout searchResultSortSelectAreaRelativeLayout;

  @NonNull
  public final LinearLayout searchResultSortSelectedItemLinearLayout;

  @NonNull
  public final TextView searchResultSortSelectedTextView;

  @NonNull
  public final LinearLayout searchResultSortSelectingItemLinearLayout;

  /**
   * Found by id like any other view; findViewById also matches the view it is called on, so this
   * can be the same object as getRoot() if the root carries this id.
   */
  @NonNull
  public final RelativeLayout searchResultSortViewRootView;

  private SearchResultSortViewCassetteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchResultHitNumTextView,
      @NonNull LinearLayout searchResultSortDailyWageItemLayout,
      @NonNull TextView searchResultSortDailyWageItemTextView,
      @NonNull LinearLayout searchResultSortHourlyWageItemLayout,
      @NonNull TextView searchResultSortHourlyWageItemTextView,
      @NonNull LinearLayout searchResultSortMonthlyWageItemLayout,
      @NonNull TextView searchResultSortMonthlyWageItemTextView,
      @NonNull LinearLayout searchResultSortNewItemLayout,
      @NonNull TextView searchResultSortNewItemTextView,
      @NonNull LinearLayout searchResultSortRecommendItemLayout,
      @NonNull TextView searchResultSortRecommendItemTextView,
      @NonNull RelativeLayout searchResultSortSelectAreaRelativeLayout,
      @NonNull LinearLayout searchResultSortSelectedItemLinearLayout,
      @NonNull TextView searchResultSortSelectedTextView,
      @NonNull LinearLayout searchResultSortSelectingItemLinearLayout,
      @NonNull RelativeLayout searchResultSortViewRootView) {
    this.rootView = rootView;
    this.searchResultHitNumTextView = searchResultHitNumTextView;
    this.searchResultSortDailyWageItemLayout = searchResultSortDailyWageItemLayout;
    this.searchResultSortDailyWageItemTextView = searchResultSortDailyWageItemTextView;
    this.searchResultSortHourlyWageItemLayout = searchResultSortHourlyWageItemLayout;
    this.searchResultSortHourlyWageItemTextView = searchResultSortHourlyWageItemTextView;
    this.searchResultSortMonthlyWageItemLayout = searchResultSortMonthlyWageItemLayout;
    this.searchResultSortMonthlyWageItemTextView = searchResultSortMonthlyWageItemTextView;
    this.searchResultSortNewItemLayout = searchResultSortNewItemLayout;
    this.searchResultSortNewItemTextView = searchResultSortNewItemTextView;
    this.searchResultSortRecommendItemLayout = searchResultSortRecommendItemLayout;
    this.searchResultSortRecommendItemTextView = searchResultSortRecommendItemTextView;
    this.searchResultSortSelectAreaRelativeLayout = searchResultSortSelectAreaRelativeLayout;
    this.searchResultSortSelectedItemLinearLayout = searchResultSortSelectedItemLinearLayout;
    this.searchResultSortSelectedTextView = searchResultSortSelectedTextView;
    this.searchResultSortSelectingItemLinearLayout = searchResultSortSelectingItemLinearLayout;
    this.searchResultSortViewRootView = searchResultSortViewRootView;
  }

  /**
   * Returns the outermost view, the one to add to a parent or set as content.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container from which to build LayoutParams for the
   * root.
   */
  @NonNull
  public static SearchResultSortViewCassetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static SearchResultSortViewCassetteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed so that parent only supplies LayoutParams. When attaching,
    // LayoutInflater returns the parent rather than the new root, so attaching separately below
    // keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.search_result_sort_view_cassette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, but the root itself must be a
   * RelativeLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static SearchResultSortViewCassetteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only one missing id is
      // reported: if both the hit count view and the daily wage layout are absent, the message
      // names search_result_hit_num_text_view.
      id = R.id.search_result_hit_num_text_view;
      TextView searchResultHitNumTextView = rootView.findViewById(id);
      if (searchResultHitNumTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_daily_wage_item_layout;
      LinearLayout searchResultSortDailyWageItemLayout = rootView.findViewById(id);
      if (searchResultSortDailyWageItemLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_daily_wage_item_text_view;
      TextView searchResultSortDailyWageItemTextView = rootView.findViewById(id);
      if (searchResultSortDailyWageItemTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_hourly_wage_item_layout;
      LinearLayout searchResultSortHourlyWageItemLayout = rootView.findViewById(id);
      if (searchResultSortHourlyWageItemLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_hourly_wage_item_text_view;
      TextView searchResultSortHourlyWageItemTextView = rootView.findViewById(id);
      if (searchResultSortHourlyWageItemTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_monthly_wage_item_layout;
      LinearLayout searchResultSortMonthlyWageItemLayout = rootView.findViewById(id);
      if (searchResultSortMonthlyWageItemLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_monthly_wage_item_text_view;
      TextView searchResultSortMonthlyWageItemTextView = rootView.findViewById(id);
      if (searchResultSortMonthlyWageItemTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_new_item_layout;
      LinearLayout searchResultSortNewItemLayout = rootView.findViewById(id);
      if (searchResultSortNewItemLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_new_item_text_view;
      TextView searchResultSortNewItemTextView = rootView.findViewById(id);
      if (searchResultSortNewItemTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_recommend_item_layout;
      LinearLayout searchResultSortRecommendItemLayout = rootView.findViewById(id);
      if (searchResultSortRecommendItemLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_recommend_item_text_view;
      TextView searchResultSortRecommendItemTextView = rootView.findViewById(id);
      if (searchResultSortRecommendItemTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_select_area_relative_layout;
      RelativeLayout searchResultSortSelectAreaRelativeLayout = rootView.findViewById(id);
      if (searchResultSortSelectAreaRelativeLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_selected_item_linear_layout;
      LinearLayout searchResultSortSelectedItemLinearLayout = rootView.findViewById(id);
      if (searchResultSortSelectedItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_selected_text_view;
      TextView searchResultSortSelectedTextView = rootView.findViewById(id);
      if (searchResultSortSelectedTextView == null) {
        break missingId;
      }

      id = R.id.search_result_sort_selecting_item_linear_layout;
      LinearLayout searchResultSortSelectingItemLinearLayout = rootView.findViewById(id);
      if (searchResultSortSelectingItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_result_sort_view_root_view;
      RelativeLayout searchResultSortViewRootView = rootView.findViewById(id);
      if (searchResultSortViewRootView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the cast requires the view passed to
      // bind to be a RelativeLayout.
      return new SearchResultSortViewCassetteBinding((RelativeLayout) rootView,
          searchResultHitNumTextView, searchResultSortDailyWageItemLayout,
          searchResultSortDailyWageItemTextView, searchResultSortHourlyWageItemLayout,
          searchResultSortHourlyWageItemTextView, searchResultSortMonthlyWageItemLayout,
          searchResultSortMonthlyWageItemTextView, searchResultSortNewItemLayout,
          searchResultSortNewItemTextView, searchResultSortRecommendItemLayout,
          searchResultSortRecommendItemTextView, searchResultSortSelectAreaRelativeLayout,
          searchResultSortSelectedItemLinearLayout, searchResultSortSelectedTextView,
          searchResultSortSelectingItemLinearLayout, searchResultSortViewRootView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // for an id unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that does not match
    // is reported here at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
