/*
 * Binds the submitted list header layout, a LinearLayout root holding seven views: the API error
 * text and subtext, a caution text, a spacing View, the chat punctuation text, and a number area
 * with its number text. inflate produces the tree from R.layout.submitted_list_header and passes
 * it to bind, which resolves each child by ID in declaration order. The resulting object only
 * stores these references. The fields are final, so a binding always points at the views of the
 * one tree it was built from.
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

public final class SubmittedListHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submittedHeaderApiErrorSubtext;

  @NonNull
  public final TextView submittedHeaderApiErrorText;

  @NonNull
  public final TextView submittedHeaderCautionTextview;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View submittedHeaderChatMargin;

  @NonNull
  public final TextView submittedHeaderChatPunctuationTextview;

  @NonNull
  public final LinearLayout submittedHeaderNumArea;

  @NonNull
  public final TextView submittedHeaderNumTextview;

  private SubmittedListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView submittedHeaderApiErrorSubtext,
      @NonNull TextView submittedHeaderApiErrorText,
      @NonNull TextView submittedHeaderCautionTextview, @NonNull View submittedHeaderChatMargin,
      @NonNull TextView submittedHeaderChatPunctuationTextview,
      @NonNull LinearLayout submittedHeaderNumArea, @NonNull TextView submittedHeaderNumTextview) {
    this.rootView = rootView;
    this.submittedHeaderApiErrorSubtext = submittedHeaderApiErrorSubtext;
    this.submittedHeaderApiErrorText = submittedHeaderApiErrorText;
    this.submittedHeaderCautionTextview = submittedHeaderCautionTextview;
    this.submittedHeaderChatMargin = submittedHeaderChatMargin;
    this.submittedHeaderChatPunctuationTextview = submittedHeaderChatPunctuationTextview;
    this.submittedHeaderNumArea = submittedHeaderNumArea;
    this.submittedHeaderNumTextview = submittedHeaderNumTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmittedListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmittedListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the header's own root, and attaching to a non-null parent
    // is left to addView below.
    View root = inflater.inflate(R.layout.submitted_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmittedListHeaderBinding bind(@NonNull View rootView) {
    // LinearLayout
    int id;
    // The lookups run in a fixed order and stop at the first null. If several IDs are absent, only
    // the earliest is reported, such as submitted_header_api_error_subtext before
    // submitted_header_num_textview.
    missingId: {
      // TextView
      id = R.id.submitted_header_api_error_subtext;
      // findViewById searches rootView and all its descendants. Assigning the result to TextView
      // throws ClassCastException if a view with this ID has another type.
      TextView submittedHeaderApiErrorSubtext = rootView.findViewById(id);
      if (submittedHeaderApiErrorSubtext == null) {
        break missingId;
      }

      // TextView
      id = R.id.submitted_header_api_error_text;
      TextView submittedHeaderApiErrorText = rootView.findViewById(id);
      if (submittedHeaderApiErrorText == null) {
        break missingId;
      }

      // TextView
      id = R.id.submitted_header_caution_textview;
      TextView submittedHeaderCautionTextview = rootView.findViewById(id);
      if (submittedHeaderCautionTextview == null) {
        break missingId;
      }

      // View
      id = R.id.submitted_header_chat_margin;
      View submittedHeaderChatMargin = rootView.findViewById(id);
      if (submittedHeaderChatMargin == null) {
        break missingId;
      }

      // TextView
      id = R.id.submitted_header_chat_punctuation_textview;
      TextView submittedHeaderChatPunctuationTextview = rootView.findViewById(id);
      if (submittedHeaderChatPunctuationTextview == null) {
        break missingId;
      }

      // LinearLayout
      id = R.id.submitted_header_num_area;
      LinearLayout submittedHeaderNumArea = rootView.findViewById(id);
      if (submittedHeaderNumArea == null) {
        break missingId;
      }

      // TextView
      id = R.id.submitted_header_num_textview;
      TextView submittedHeaderNumTextview = rootView.findViewById(id);
      if (submittedHeaderNumTextview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast requires the layout root to
      // be a LinearLayout.
      return new SubmittedListHeaderBinding((LinearLayout) rootView,
          submittedHeaderApiErrorSubtext, submittedHeaderApiErrorText,
          submittedHeaderCautionTextview, submittedHeaderChatMargin,
          submittedHeaderChatPunctuationTextview, submittedHeaderNumArea,
          submittedHeaderNumTextview);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
