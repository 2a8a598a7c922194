/*
 * Wraps the chat_header_item layout, whose only bound view is its own LinearLayout root, so bind
 * has no child lookup that could fail; it only checks for null and casts.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ChatHeaderItemBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from the one root.
   */
  @NonNull
  public final LinearLayout chatHeaderItem;

  private ChatHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatHeaderItem) {
    this.rootView = rootView;
    this.chatHeaderItem = chatHeaderItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHeaderItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of later at the cast. A root that
    // is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout chatHeaderItem = (LinearLayout) rootView;

    return new ChatHeaderItemBinding((LinearLayout) rootView, chatHeaderItem);
  }
}
