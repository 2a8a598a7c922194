/*
 * Binds the shop_image_activity layout: a LinearLayout root holding a Toolbar and a FrameLayout,
 * found by the ids toolbar and top_content. inflate creates the views and passes the root to bind,
 * which resolves both children by id and throws a NullPointerException naming the first one absent
 * before any instance is built.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import net.raldarel.recruit.R;

public final class ShopImageActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.appcompat Toolbar, not the platform widget; the view under the toolbar id
   * must be of this class, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topContent;

  private ShopImageActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topContent) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topContent = topContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopImageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_content;
      FrameLayout topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      // Both lookups have passed here; the view passed to bind must itself be a LinearLayout for
      // the cast to succeed.
      return new ShopImageActivityBinding((LinearLayout) rootView, toolbar, topContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
