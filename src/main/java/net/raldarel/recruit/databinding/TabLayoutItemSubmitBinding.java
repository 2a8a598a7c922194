/*
 * Binds the submit tab item: a RelativeLayout root with badge and title TextViews. inflate builds
 * R.layout.tab_layout_item_submit, and bind resolves the two texts by ID, then exposes the root a
 * second time as submittedTabLayout. The first missing ID ends binding with an exception naming
 * it.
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

public final class TabLayoutItemSubmitBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myListTabBadgeViewSubmit;

  @NonNull
  public final TextView myListTabTitleTextSubmit;

  /**
   * Same object as rootView, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final RelativeLayout submittedTabLayout;

  private TabLayoutItemSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myListTabBadgeViewSubmit, @NonNull TextView myListTabTitleTextSubmit,
      @NonNull RelativeLayout submittedTabLayout) {
    this.rootView = rootView;
    this.myListTabBadgeViewSubmit = myListTabBadgeViewSubmit;
    this.myListTabTitleTextSubmit = myListTabTitleTextSubmit;
    this.submittedTabLayout = submittedTabLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflated root comes back instead of parent. The explicit addView
    // below attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.tab_layout_item_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemSubmitBinding bind(@NonNull View rootView) {
    // RelativeLayout
    int id;
    // Each failed lookup breaks out with id still set to its ID. For example, it holds
    // my_list_tab_title_text_submit when the badge is found but the title is not.
    missingId: {
      // TextView
      id = R.id.my_list_tab_badge_view_submit;
      TextView myListTabBadgeViewSubmit = rootView.findViewById(id);
      if (myListTabBadgeViewSubmit == null) {
        break missingId;
      }

      // TextView
      id = R.id.my_list_tab_title_text_submit;
      TextView myListTabTitleTextSubmit = rootView.findViewById(id);
      if (myListTabTitleTextSubmit == null) {
        break missingId;
      }

      // Unlike the history and keep bindings, the root is cast only after both lookups succeed. A
      // missing TextView is therefore reported before a wrong root type would be.
      RelativeLayout submittedTabLayout = (RelativeLayout) rootView;

      return new TabLayoutItemSubmitBinding((RelativeLayout) rootView, myListTabBadgeViewSubmit,
          myListTabTitleTextSubmit, submittedTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
