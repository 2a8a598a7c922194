/*
 * Binds a history tab item: a RelativeLayout root with a badge TextView and a title TextView.
 * inflate builds R.layout.tab_layout_item_history, and bind casts the root and then resolves the
 * two texts by ID. It fails with the resource name of the first one missing.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class TabLayoutItemHistoryBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout historyTabLayout;

  @NonNull
  public final TextView myListTabBadgeViewHistory;

  @NonNull
  public final TextView myListTabTitleTextHistory;

  private TabLayoutItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout historyTabLayout, @NonNull TextView myListTabBadgeViewHistory,
      @NonNull TextView myListTabTitleTextHistory) {
    this.rootView = rootView;
    this.historyTabLayout = historyTabLayout;
    this.myListTabBadgeViewHistory = myListTabBadgeViewHistory;
    this.myListTabTitleTextHistory = myListTabTitleTextHistory;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root of this layout, not parent, is returned. The manual
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.tab_layout_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemHistoryBinding bind(@NonNull View rootView) {
    // RelativeLayout
    RelativeLayout historyTabLayout = (RelativeLayout) rootView;

    // The root cast just above runs before any lookup. A root of another type therefore fails with
    // ClassCastException even when both TextViews exist.
    int id;
    // A break from this block leaves id holding the ID whose lookup returned null. For example, it
    // holds the title ID when only the badge is present.
    missingId: {
      // TextView
      id = R.id.my_list_tab_badge_view_history;
      TextView myListTabBadgeViewHistory = rootView.findViewById(id);
      if (myListTabBadgeViewHistory == null) {
        break missingId;
      }

      // TextView
      id = R.id.my_list_tab_title_text_history;
      TextView myListTabTitleTextHistory = rootView.findViewById(id);
      if (myListTabTitleTextHistory == null) {
        break missingId;
      }

      return new TabLayoutItemHistoryBinding((RelativeLayout) rootView, historyTabLayout,
          myListTabBadgeViewHistory, myListTabTitleTextHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
