/*
 * Connects the chat_generic_dialog_fragment layout to typed fields for one image view and two text
 * views under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * the three views by id and returns a binding only when all three are found; otherwise it throws
 * an exception naming the missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ChatGenericDialogFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatGenericDialogFragmentExclamationImageview;

  @NonNull
  public final TextView chatGenericDialogFragmentMainTextview;

  @NonNull
  public final TextView chatGenericDialogFragmentTitleTextview;

  /**
   * Only bind calls this, so each field holds a view already checked to be non-null.
   */
  private ChatGenericDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatGenericDialogFragmentExclamationImageview,
      @NonNull TextView chatGenericDialogFragmentMainTextview,
      @NonNull TextView chatGenericDialogFragmentTitleTextview) {
    this.rootView = rootView;
    this.chatGenericDialogFragmentExclamationImageview = chatGenericDialogFragmentExclamationImageview;
    this.chatGenericDialogFragmentMainTextview = chatGenericDialogFragmentMainTextview;
    this.chatGenericDialogFragmentTitleTextview = chatGenericDialogFragmentTitleTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGenericDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes get no params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGenericDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching is done separately, so the view
    // passed to bind is the layout root.
    View root = inflater.inflate(R.layout.chat_generic_dialog_fragment, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGenericDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The three lookups run in field order; the first one that returns null ends the search and
      // leaves its id in id.
      id = R.id.chat_generic_dialog_fragment_exclamation_imageview;
      ImageView chatGenericDialogFragmentExclamationImageview = rootView.findViewById(id);
      if (chatGenericDialogFragmentExclamationImageview == null) {
        break missingId;
      }

      id = R.id.chat_generic_dialog_fragment_main_textview;
      TextView chatGenericDialogFragmentMainTextview = rootView.findViewById(id);
      if (chatGenericDialogFragmentMainTextview == null) {
        break missingId;
      }

      id = R.id.chat_generic_dialog_fragment_title_textview;
      TextView chatGenericDialogFragmentTitleTextview = rootView.findViewById(id);
      if (chatGenericDialogFragmentTitleTextview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ChatGenericDialogFragmentBinding((LinearLayout) rootView,
          chatGenericDialogFragmentExclamationImageview, chatGenericDialogFragmentMainTextview,
          chatGenericDialogFragmentTitleTextview);
    }
    // For example, if only the title text view is absent, id holds
    // chat_generic_dialog_fragment_title_textview and the message ends in
    // id/chat_generic_dialog_fragment_title_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
