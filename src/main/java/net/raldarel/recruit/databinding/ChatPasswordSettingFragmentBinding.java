/*
 * Connects the chat_password_setting_fragment layout to typed fields for a check box, a start
 * button, a loading layout and two text views under a FrameLayout root. The inflate overloads
 * create the tree and pass it to bind. bind finds the five views by id and returns a binding only
 * when all are present; otherwise it throws naming the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class ChatPasswordSettingFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chatAutoLoginCheckbox;

  @NonNull
  public final Button chatStartButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout passwordSettingLoadingLayout;

  @NonNull
  public final TextView supportTextView;

  /**
   * Private, so every instance comes from bind with each view already checked to be non-null.
   */
  private ChatPasswordSettingFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox chatAutoLoginCheckbox, @NonNull Button chatStartButton,
      @NonNull TextView errorText, @NonNull RelativeLayout passwordSettingLoadingLayout,
      @NonNull TextView supportTextView) {
    this.rootView = rootView;
    this.chatAutoLoginCheckbox = chatAutoLoginCheckbox;
    this.chatStartButton = chatStartButton;
    this.errorText = errorText;
    this.passwordSettingLoadingLayout = passwordSettingLoadingLayout;
    this.supportTextView = supportTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPasswordSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPasswordSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the manual addView below does the
    // attaching, so bind receives the layout root.
    View root = inflater.inflate(R.layout.chat_password_setting_fragment, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPasswordSettingFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // chat_auto_login_checkbox, error_text and support_text_view are the same ids the login
      // binding uses; findViewById searches only this rootView, so each binding gets its own
      // layout's views.
      id = R.id.chat_auto_login_checkbox;
      CheckBox chatAutoLoginCheckbox = rootView.findViewById(id);
      if (chatAutoLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.chat_start_button;
      Button chatStartButton = rootView.findViewById(id);
      if (chatStartButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.password_setting_loading_layout;
      RelativeLayout passwordSettingLoadingLayout = rootView.findViewById(id);
      if (passwordSettingLoadingLayout == null) {
        break missingId;
      }

      id = R.id.support_text_view;
      TextView supportTextView = rootView.findViewById(id);
      if (supportTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ChatPasswordSettingFragmentBinding((FrameLayout) rootView, chatAutoLoginCheckbox,
          chatStartButton, errorText, passwordSettingLoadingLayout, supportTextView);
    }
    // For example, if error_text and password_setting_loading_layout are both absent, the break
    // fires at error_text and the message names error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
