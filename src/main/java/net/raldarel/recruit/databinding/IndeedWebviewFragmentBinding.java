/*
 * Binds a ConstraintLayout-rooted screen holding a button, an OnlyVerticalSwipeRefreshLayout, a
 * WebView, a ProgressBar and an included error layout. inflate builds the tree and passes it to
 * bind. bind resolves each child by id in a fixed order, nests a TwnWebviewErrorLayoutBinding for
 * the included view, and then returns the holder or throws naming the first missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.OnlyVerticalSwipeRefreshLayout;

public final class IndeedWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button indeedApplyBackButton;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout indeedSwipeRefreshLayout;

  @NonNull
  public final WebView indeedWebview;

  /**
   * A nested binding rather than a View, so callers reach the included layout's own views through
   * it.
   */
  @NonNull
  public final TwnWebviewErrorLayoutBinding indeedWebviewError;

  @NonNull
  public final ProgressBar indeedWebviewProgressBar;

  @NonNull
  public final ConstraintLayout twnWebviewFragment;

  private IndeedWebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button indeedApplyBackButton,
      @NonNull OnlyVerticalSwipeRefreshLayout indeedSwipeRefreshLayout,
      @NonNull WebView indeedWebview, @NonNull TwnWebviewErrorLayoutBinding indeedWebviewError,
      @NonNull ProgressBar indeedWebviewProgressBar,
      @NonNull ConstraintLayout twnWebviewFragment) {
    this.rootView = rootView;
    this.indeedApplyBackButton = indeedApplyBackButton;
    this.indeedSwipeRefreshLayout = indeedSwipeRefreshLayout;
    this.indeedWebview = indeedWebview;
    this.indeedWebviewError = indeedWebviewError;
    this.indeedWebviewProgressBar = indeedWebviewProgressBar;
    this.twnWebviewFragment = twnWebviewFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndeedWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndeedWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indeed_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndeedWebviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves the id of the missing view. For
      // example, with the back button present and indeed_swipe_refresh_layout absent, the message
      // names the swipe-refresh id and the WebView and later ids are never searched.
      id = R.id.indeed_apply_back_button;
      Button indeedApplyBackButton = rootView.findViewById(id);
      if (indeedApplyBackButton == null) {
        break missingId;
      }

      id = R.id.indeed_swipe_refresh_layout;
      OnlyVerticalSwipeRefreshLayout indeedSwipeRefreshLayout = rootView.findViewById(id);
      if (indeedSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.indeed_webview;
      WebView indeedWebview = rootView.findViewById(id);
      if (indeedWebview == null) {
        break missingId;
      }

      id = R.id.indeed_webview_error;
      // The included layout is first found as a plain View, so a missing include is reported
      // through this binding's own message before the nested binding is built.
      View indeedWebviewError = rootView.findViewById(id);
      if (indeedWebviewError == null) {
        break missingId;
      }
      // The nested holder is built from the included root, which scopes its lookups to that
      // include.
      TwnWebviewErrorLayoutBinding binding_indeedWebviewError = TwnWebviewErrorLayoutBinding.bind(indeedWebviewError);

      id = R.id.indeed_webview_progressBar;
      ProgressBar indeedWebviewProgressBar = rootView.findViewById(id);
      if (indeedWebviewProgressBar == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field, so the field and getRoot
      // return the same object and id is left unchanged.
      ConstraintLayout twnWebviewFragment = (ConstraintLayout) rootView;

      return new IndeedWebviewFragmentBinding((ConstraintLayout) rootView, indeedApplyBackButton,
          indeedSwipeRefreshLayout, indeedWebview, binding_indeedWebviewError,
          indeedWebviewProgressBar, twnWebviewFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
