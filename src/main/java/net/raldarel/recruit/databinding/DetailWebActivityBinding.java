/*
 * Binds the web detail activity layout: a LinearLayout root holding one FrameLayout container
 * looked up by ID. The one-argument inflate passes no parent, so the root stays detached until the
 * caller places it.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class DetailWebActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailContent;

  private DetailWebActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailContent) {
    this.rootView = rootView;
    this.detailContent = detailContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToRoot false only lets the root's layout attributes be resolved
    // against it; attaching happens below when requested.
    View root = inflater.inflate(R.layout.detail_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail_content;
      FrameLayout detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }

      // The cast requires the bound tree's top view to be a LinearLayout; another root type throws
      // ClassCastException even though detail_content was found.
      return new DetailWebActivityBinding((LinearLayout) rootView, detailContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
