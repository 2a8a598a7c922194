/*
 * Binds a web-view screen with a RelativeLayout root, a close LinearLayout, a DetailBottomView, a
 * footer LinearLayout, a WebView and a loading LinearLayout. The inflate overloads create
 * R.layout.hat_web_view_fragment and call bind on the root. bind takes the root itself as
 * applyFragmentContainer, then searches five ids in order. It throws a NullPointerException naming
 * the first id not found.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.DetailBottomView;

public final class HatWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout applyFragmentContainer;

  @NonNull
  public final LinearLayout closeButton;

  @NonNull
  public final DetailBottomView detailBottomView;

  @NonNull
  public final LinearLayout fragmentWebviewFooterSendWebLinearlayout;

  @NonNull
  public final WebView webviewContent;

  @NonNull
  public final LinearLayout webviewFragmentLoadingLinearlayout;

  private HatWebViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyFragmentContainer, @NonNull LinearLayout closeButton,
      @NonNull DetailBottomView detailBottomView,
      @NonNull LinearLayout fragmentWebviewFooterSendWebLinearlayout,
      @NonNull WebView webviewContent, @NonNull LinearLayout webviewFragmentLoadingLinearlayout) {
    this.rootView = rootView;
    this.applyFragmentContainer = applyFragmentContainer;
    this.closeButton = closeButton;
    this.detailBottomView = detailBottomView;
    this.fragmentWebviewFooterSendWebLinearlayout = fragmentWebviewFooterSendWebLinearlayout;
    this.webviewContent = webviewContent;
    this.webviewFragmentLoadingLinearlayout = webviewFragmentLoadingLinearlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HatWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the screen without a parent, so no container LayoutParams apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HatWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams. Passing attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.hat_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HatWebViewFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // Taken from the root without a lookup. Because this cast runs before any search, a root
      // that is not a RelativeLayout throws ClassCastException, not the NullPointerException
      // below.
      RelativeLayout applyFragmentContainer = (RelativeLayout) rootView;

      id = R.id.close_button;
      LinearLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detail_bottom_view;
      // Typed as the app's DetailBottomView from the ui package; the view under this id must be
      // that class for the assignment to hold.
      DetailBottomView detailBottomView = rootView.findViewById(id);
      if (detailBottomView == null) {
        break missingId;
      }

      id = R.id.fragment_webview_footer_send_web_linearlayout;
      LinearLayout fragmentWebviewFooterSendWebLinearlayout = rootView.findViewById(id);
      if (fragmentWebviewFooterSendWebLinearlayout == null) {
        break missingId;
      }

      id = R.id.webview_content;
      WebView webviewContent = rootView.findViewById(id);
      if (webviewContent == null) {
        break missingId;
      }

      // Last lookup. If only this view is absent, id is R.id.webview_fragment_loading_linearlayout
      // when the block is left and the message names it.
      id = R.id.webview_fragment_loading_linearlayout;
      LinearLayout webviewFragmentLoadingLinearlayout = rootView.findViewById(id);
      if (webviewFragmentLoadingLinearlayout == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as
      // applyFragmentContainer.
      return new HatWebViewFragmentBinding((RelativeLayout) rootView, applyFragmentContainer,
          closeButton, detailBottomView, fragmentWebviewFooterSendWebLinearlayout, webviewContent,
          webviewFragmentLoadingLinearlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
