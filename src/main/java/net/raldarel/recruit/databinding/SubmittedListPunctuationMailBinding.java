/*
 * Binds the punctuation mail list row: inflate builds R.layout.submitted_list_punctuation_mail,
 * and bind finds its single TextView and pairs it with the LinearLayout root.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class SubmittedListPunctuationMailBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with the same ID, submitted_header_chat_punctuation_textview, as the like-named
   * field of SubmittedListHeaderBinding. Each binding searches only within the tree it was given.
   */
  @NonNull
  public final TextView submittedHeaderChatPunctuationTextview;

  private SubmittedListPunctuationMailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submittedHeaderChatPunctuationTextview) {
    this.rootView = rootView;
    this.submittedHeaderChatPunctuationTextview = submittedHeaderChatPunctuationTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmittedListPunctuationMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmittedListPunctuationMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root even when parent is given. addView
    // below attaches it, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.submitted_list_punctuation_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmittedListPunctuationMailBinding bind(@NonNull View rootView) {
    // LinearLayout
    int id;
    // If the TextView is missing, the break leaves id set to its ID for the error message.
    missingId: {
      // TextView
      id = R.id.submitted_header_chat_punctuation_textview;
      TextView submittedHeaderChatPunctuationTextview = rootView.findViewById(id);
      if (submittedHeaderChatPunctuationTextview == null) {
        break missingId;
      }

      return new SubmittedListPunctuationMailBinding((LinearLayout) rootView,
          submittedHeaderChatPunctuationTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
