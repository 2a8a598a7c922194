/*
 * Connects the chat_login_fragment layout to typed fields for its check box, button, loading
 * layout and five text views. The inflate overloads create the tree under a FrameLayout root and
 * pass it to bind. bind resolves each view by id and returns a binding only when every view
 * exists; otherwise it throws with the resource name of the first missing id. The binding holds
 * view references and nothing else.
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

public final class ChatLoginFragmentBinding {
  /**
   * Private and exposed only through getRoot; the child views are public final fields fixed at
   * construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chatAutoLoginCheckbox;

  @NonNull
  public final Button chatLoginButton;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout loginLoadingLayout;

  @NonNull
  public final TextView loginMessageText;

  @NonNull
  public final TextView passwordForgetText;

  @NonNull
  public final TextView supportTextView;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ChatLoginFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox chatAutoLoginCheckbox, @NonNull Button chatLoginButton,
      @NonNull TextView companyNameText, @NonNull TextView errorText,
      @NonNull RelativeLayout loginLoadingLayout, @NonNull TextView loginMessageText,
      @NonNull TextView passwordForgetText, @NonNull TextView supportTextView) {
    this.rootView = rootView;
    this.chatAutoLoginCheckbox = chatAutoLoginCheckbox;
    this.chatLoginButton = chatLoginButton;
    this.companyNameText = companyNameText;
    this.errorText = errorText;
    this.loginLoadingLayout = loginLoadingLayout;
    this.loginMessageText = loginMessageText;
    this.passwordForgetText = passwordForgetText;
    this.supportTextView = supportTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params; the view
    // returned is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.chat_login_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLoginFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // chat_auto_login_checkbox, error_text and support_text_view are also looked up by
      // ChatPasswordSettingFragmentBinding; each search stays inside its own rootView, so the
      // shared ids do not clash.
      id = R.id.chat_auto_login_checkbox;
      CheckBox chatAutoLoginCheckbox = rootView.findViewById(id);
      if (chatAutoLoginCheckbox == null) {
        break missingId;
      }

      id = R.id.chat_login_button;
      Button chatLoginButton = rootView.findViewById(id);
      if (chatLoginButton == null) {
        break missingId;
      }

      id = R.id.company_name_text;
      TextView companyNameText = rootView.findViewById(id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.login_loading_layout;
      RelativeLayout loginLoadingLayout = rootView.findViewById(id);
      if (loginLoadingLayout == null) {
        break missingId;
      }

      id = R.id.login_message_text;
      TextView loginMessageText = rootView.findViewById(id);
      if (loginMessageText == null) {
        break missingId;
      }

      id = R.id.password_forget_text;
      TextView passwordForgetText = rootView.findViewById(id);
      if (passwordForgetText == null) {
        break missingId;
      }

      id = R.id.support_text_view;
      TextView supportTextView = rootView.findViewById(id);
      if (supportTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ChatLoginFragmentBinding((FrameLayout) rootView, chatAutoLoginCheckbox,
          chatLoginButton, companyNameText, errorText, loginLoadingLayout, loginMessageText,
          passwordForgetText, supportTextView);
    }
    // Because lookups run in field order, missing password_forget_text and support_text_view
    // together make the break fire at password_forget_text, so the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
