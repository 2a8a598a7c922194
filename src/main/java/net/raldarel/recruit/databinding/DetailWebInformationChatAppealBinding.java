/*
 * Gives typed access to the single TextView in the detail_web_information_chat_appeal layout,
 * whose root must be a LinearLayout. inflate creates the layout, optionally attaches it, and
 * passes it to bind. bind returns the binding if the TextView is found and otherwise throws naming
 * its id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class DetailWebInformationChatAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailWebInformationChatAppealLinkTextView;

  private DetailWebInformationChatAppealBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailWebInformationChatAppealLinkTextView) {
    this.rootView = rootView;
    this.detailWebInformationChatAppealLinkTextView = detailWebInformationChatAppealLinkTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationChatAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationChatAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_web_information_chat_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationChatAppealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The block holds a single lookup, so the only id the throw can report is
    // R.id.detail_web_information_chat_appeal_link_text_view.
    missingId: {
      id = R.id.detail_web_information_chat_appeal_link_text_view;
      TextView detailWebInformationChatAppealLinkTextView = rootView.findViewById(id);
      if (detailWebInformationChatAppealLinkTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DetailWebInformationChatAppealBinding((LinearLayout) rootView,
          detailWebInformationChatAppealLinkTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
