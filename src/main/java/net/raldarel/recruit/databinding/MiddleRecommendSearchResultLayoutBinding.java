/*
 * Gives typed access to a RecyclerView and its title TextView under a ConstraintLayout root. Both
 * inflate methods funnel into bind, which looks each child up once, throws if one is absent, and
 * returns an immutable holder of the found views.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import net.raldarel.recruit.R;

public final class MiddleRecommendSearchResultLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView middleRecommendSearchResultRecycleView;

  @NonNull
  public final TextView titleMiddleRecommendSearchResultTextView;

  private MiddleRecommendSearchResultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView middleRecommendSearchResultRecycleView,
      @NonNull TextView titleMiddleRecommendSearchResultTextView) {
    this.rootView = rootView;
    this.middleRecommendSearchResultRecycleView = middleRecommendSearchResultRecycleView;
    this.titleMiddleRecommendSearchResultTextView = titleMiddleRecommendSearchResultTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleRecommendSearchResultLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is inflated without parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleRecommendSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the explicit addView below; attachToParent true with a null
    // parent would fail at that call.
    View root = inflater.inflate(R.layout.middle_recommend_search_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleRecommendSearchResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the title, so when both ids are absent the message names the
    // RecyclerView id.
    missingId: {
      id = R.id.middle_recommend_search_result_recycle_view;
      RecyclerView middleRecommendSearchResultRecycleView = rootView.findViewById(id);
      if (middleRecommendSearchResultRecycleView == null) {
        break missingId;
      }

      id = R.id.title_middle_recommend_search_result_text_view;
      TextView titleMiddleRecommendSearchResultTextView = rootView.findViewById(id);
      if (titleMiddleRecommendSearchResultTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new MiddleRecommendSearchResultLayoutBinding((ConstraintLayout) rootView,
          middleRecommendSearchResultRecycleView, titleMiddleRecommendSearchResultTextView);
    }
    // id still holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
