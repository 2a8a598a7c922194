/*
 * Binds the apply screen layout, whose root is a LinearLayout, to three children: a RelativeLayout
 * container, a LinearLayout for the loading state, and a FrameLayout for the main content. inflate
 * creates the view tree without attaching it, adds it to the parent only on request, and then
 * passes it to bind. bind finds each child by id and either returns a binding holding all three or
 * throws an exception naming the first one it could not find.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class ApplyActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout applyActivityContainer;

  @NonNull
  public final LinearLayout applyActivityLoadingLinearlayout;

  @NonNull
  public final FrameLayout mainContent;

  private ApplyActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout applyActivityContainer,
      @NonNull LinearLayout applyActivityLoadingLinearlayout,
      @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.applyActivityContainer = applyActivityContainer;
    this.applyActivityLoadingLinearlayout = applyActivityLoadingLinearlayout;
    this.mainContent = mainContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in this order: container, loading layout, main content. A null result breaks
    // out with id left on the failed view, so only the first missing id is ever reported.
    missingId: {
      id = R.id.apply_activity_container;
      RelativeLayout applyActivityContainer = rootView.findViewById(id);
      if (applyActivityContainer == null) {
        break missingId;
      }

      id = R.id.apply_activity_loading_linearlayout;
      LinearLayout applyActivityLoadingLinearlayout = rootView.findViewById(id);
      if (applyActivityLoadingLinearlayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a correct set of ids on a root
      // that is not a LinearLayout throws ClassCastException here.
      return new ApplyActivityBinding((LinearLayout) rootView, applyActivityContainer,
          applyActivityLoadingLinearlayout, mainContent);
    }
    // The int id is resolved to its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
