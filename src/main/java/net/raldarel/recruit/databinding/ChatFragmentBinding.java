/*
 * Connects the chat_fragment layout to typed fields, so callers reach its seven views without
 * looking them up themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each view by id under that root. It either returns a binding with every field
 * set or throws, naming the first id it could not find. The object holds view references only and
 * keeps no other state.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ChatFragmentBinding {
  /**
   * rootView stays private and is reachable only through getRoot, so callers can read the root but
   * not replace it, while the child views are public final fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText chatEditText;

  @NonNull
  public final FrameLayout chatFragmentLoading;

  @NonNull
  public final FrameLayout chatFragmentSendButtonFramelayout;

  @NonNull
  public final ProgressBar chatFragmentSendButtonProgressbar;

  @NonNull
  public final TextView chatFragmentSendButtonTextview;

  @NonNull
  public final LinearLayout chatInputLayout;

  @NonNull
  public final ListView chatListview;

  /**
   * Private, so bind is the only path to an instance, and by then every view has been found
   * non-null.
   */
  private ChatFragmentBinding(@NonNull FrameLayout rootView, @NonNull EditText chatEditText,
      @NonNull FrameLayout chatFragmentLoading, @NonNull FrameLayout chatFragmentSendButtonFramelayout,
      @NonNull ProgressBar chatFragmentSendButtonProgressbar,
      @NonNull TextView chatFragmentSendButtonTextview, @NonNull LinearLayout chatInputLayout,
      @NonNull ListView chatListview) {
    this.rootView = rootView;
    this.chatEditText = chatEditText;
    this.chatFragmentLoading = chatFragmentLoading;
    this.chatFragmentSendButtonFramelayout = chatFragmentSendButtonFramelayout;
    this.chatFragmentSendButtonProgressbar = chatFragmentSendButtonProgressbar;
    this.chatFragmentSendButtonTextview = chatFragmentSendButtonTextview;
    this.chatInputLayout = chatInputLayout;
    this.chatListview = chatListview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied; use the three-argument form when the view will go into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies the root's layout params. The
    // add is done by hand below, which means the layout root is what gets passed to bind rather
    // than parent.
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_edit_text;
      // findViewById checks rootView itself and every descendant, so these views may sit at any
      // depth in the layout.
      EditText chatEditText = rootView.findViewById(id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.chat_fragment_loading;
      FrameLayout chatFragmentLoading = rootView.findViewById(id);
      if (chatFragmentLoading == null) {
        break missingId;
      }

      id = R.id.chat_fragment_send_button_framelayout;
      FrameLayout chatFragmentSendButtonFramelayout = rootView.findViewById(id);
      if (chatFragmentSendButtonFramelayout == null) {
        break missingId;
      }

      id = R.id.chat_fragment_send_button_progressbar;
      ProgressBar chatFragmentSendButtonProgressbar = rootView.findViewById(id);
      if (chatFragmentSendButtonProgressbar == null) {
        break missingId;
      }

      id = R.id.chat_fragment_send_button_textview;
      TextView chatFragmentSendButtonTextview = rootView.findViewById(id);
      if (chatFragmentSendButtonTextview == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      LinearLayout chatInputLayout = rootView.findViewById(id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_listview;
      ListView chatListview = rootView.findViewById(id);
      if (chatListview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast needs the layout root to be a
      // FrameLayout or it throws ClassCastException.
      return new ChatFragmentBinding((FrameLayout) rootView, chatEditText, chatFragmentLoading,
          chatFragmentSendButtonFramelayout, chatFragmentSendButtonProgressbar,
          chatFragmentSendButtonTextview, chatInputLayout, chatListview);
    }
    // Lookups run in field order, so when several views are missing the message names the first.
    // For example, if both chat_fragment_loading and chat_listview are absent, the break fires at
    // chat_fragment_loading and the message ends in id/chat_fragment_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
