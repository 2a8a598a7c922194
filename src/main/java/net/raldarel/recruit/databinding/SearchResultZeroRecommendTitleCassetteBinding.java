/*
 * Wraps the search_result_zero_recommend_title_cassette layout, whose root is a LinearLayout and
 * which exposes no child views; inflate builds the view and hands it to bind, which only checks
 * the root for null and casts it.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class SearchResultZeroRecommendTitleCassetteBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchResultZeroRecommendTitleCassetteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultZeroRecommendTitleCassetteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultZeroRecommendTitleCassetteBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_result_zero_recommend_title_cassette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultZeroRecommendTitleCassetteBinding bind(@NonNull View rootView) {
    // Needed despite @NonNull because casting null succeeds, so without this check a null root
    // would be stored and returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchResultZeroRecommendTitleCassetteBinding((LinearLayout) rootView);
  }
}
