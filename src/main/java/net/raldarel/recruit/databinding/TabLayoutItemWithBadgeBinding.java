/*
 * Binds a tab item with a ConstraintLayout root and one title TextView. inflate builds
 * R.layout.tab_layout_item_with_badge, and bind looks up the text by ID, throwing with its
 * resource name if it is absent.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.raldarel.recruit.R;

public final class TabLayoutItemWithBadgeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabTitleText;

  private TabLayoutItemWithBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tabTitleText) {
    this.rootView = rootView;
    this.tabTitleText = tabTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutItemWithBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root rather than parent. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_item_with_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutItemWithBadgeBinding bind(@NonNull View rootView) {
    // androidx.constraintlayout.widget.ConstraintLayout
    int id;
    // On a null lookup, the break leaves id at R.id.tab_title_text, which the code below turns
    // into a name for the exception.
    missingId: {
      // TextView
      id = R.id.tab_title_text;
      TextView tabTitleText = rootView.findViewById(id);
      if (tabTitleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new TabLayoutItemWithBadgeBinding((ConstraintLayout) rootView, tabTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
