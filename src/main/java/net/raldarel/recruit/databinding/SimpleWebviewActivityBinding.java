/*
 * Binds simple_webview_activity, a LinearLayout root holding one FrameLayout with id main_content;
 * inflate builds the views, and bind locates that container or fails with a NullPointerException
 * naming main_content if it is absent.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class SimpleWebviewActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only this one child is bound; any other view in the layout is reached through getRoot() and
   * findViewById.
   */
  @NonNull
  public final FrameLayout mainContent;

  private SimpleWebviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mainContent) {
    this.rootView = rootView;
    this.mainContent = mainContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because when attaching the inflater returns
    // the parent rather than the new root.
    View root = inflater.inflate(R.layout.simple_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleWebviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_content;
      FrameLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // The single lookup has succeeded; the view passed to bind must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new SimpleWebviewActivityBinding((LinearLayout) rootView, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
