/*
 * Binds the keep tab item: the RelativeLayout root plus its badge and title TextViews. inflate
 * produces R.layout.tab_layout_item_keep, and bind casts the root first and then finds both texts
 * by ID in order. It throws with the name of the first one absent.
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

public final class TabLayoutItemKeepBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout keepListTabLayout;

  @NonNull
  public final TextView myListTabBadgeViewKeep;

  @NonNull
  public final TextView myListTabTitleTextKeep;

  private TabLayoutItemKeepBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout keepListTabLayout, @NonNull TextView myListTabBadgeViewKeep,
      @NonNull TextView myListTabTitleTextKeep) {
    this.rootView = rootView;
    this.keepListTabLayout = keepListTabLayout;
    this.myListTabBadgeViewKeep = myListTabBadgeViewKeep;
    this.myListTabTitleTextKeep = myListTabTitleTextKeep;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root, with parent only supplying layout parameters.
    // Attaching, which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.tab_layout_item_keep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemKeepBinding bind(@NonNull View rootView) {
    // RelativeLayout
    RelativeLayout keepListTabLayout = (RelativeLayout) rootView;

    // The keepListTabLayout cast has already happened, so a wrong root type fails before either ID
    // is checked.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      // TextView
      id = R.id.my_list_tab_badge_view_keep;
      TextView myListTabBadgeViewKeep = rootView.findViewById(id);
      if (myListTabBadgeViewKeep == null) {
        break missingId;
      }

      // TextView
      id = R.id.my_list_tab_title_text_keep;
      TextView myListTabTitleTextKeep = rootView.findViewById(id);
      if (myListTabTitleTextKeep == null) {
        break missingId;
      }

      return new TabLayoutItemKeepBinding((RelativeLayout) rootView, keepListTabLayout,
          myListTabBadgeViewKeep, myListTabTitleTextKeep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
