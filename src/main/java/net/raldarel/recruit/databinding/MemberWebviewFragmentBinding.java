/*
 * Gives typed, non-null references to the member web-view screen's swipe-refresh container, web
 * view, nested error layout and progress bar. Callers can inflate the layout through either
 * inflate method, and both end in bind, or they can pass an already inflated root straight to
 * bind. bind resolves every child once and stores it in a final field, so later access needs no
 * further lookups.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.OnlyVerticalSwipeRefreshLayout;

public final class MemberWebviewFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout memberSwipeRefreshLayout;

  @NonNull
  public final WebView memberWebview;

  /**
   * Holds a second binding built over the included error view rather than the raw view, so the
   * error layout's own children are reached through it.
   */
  @NonNull
  public final TwnWebviewErrorLayoutBinding memberWebviewError;

  /**
   * Same object as rootView: bind casts the root instead of searching by id, so this field needs
   * no missing-view check.
   */
  @NonNull
  public final ConstraintLayout memberWebviewFragment;

  @NonNull
  public final ProgressBar memberWebviewProgressBar;

  private MemberWebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnlyVerticalSwipeRefreshLayout memberSwipeRefreshLayout,
      @NonNull WebView memberWebview, @NonNull TwnWebviewErrorLayoutBinding memberWebviewError,
      @NonNull ConstraintLayout memberWebviewFragment,
      @NonNull ProgressBar memberWebviewProgressBar) {
    this.rootView = rootView;
    this.memberSwipeRefreshLayout = memberSwipeRefreshLayout;
    this.memberWebview = memberWebview;
    this.memberWebviewError = memberWebviewError;
    this.memberWebviewFragment = memberWebviewFragment;
    this.memberWebviewProgressBar = memberWebviewProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout parameters, while attaching is
    // done in the next step; parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.member_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child not
    // found; for example, if the swipe-refresh layout is found but the web view is not, the
    // exception reports the member_webview resource name.
    missingId: {
      id = R.id.member_swipe_refresh_layout;
      OnlyVerticalSwipeRefreshLayout memberSwipeRefreshLayout = rootView.findViewById(id);
      if (memberSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.member_webview;
      WebView memberWebview = rootView.findViewById(id);
      if (memberWebview == null) {
        break missingId;
      }

      id = R.id.member_webview_error;
      View memberWebviewError = rootView.findViewById(id);
      if (memberWebviewError == null) {
        break missingId;
      }
      // The error layout's own children are resolved by its binding, so a failure there surfaces
      // from that bind call rather than from this method's exception.
      TwnWebviewErrorLayoutBinding binding_memberWebviewError = TwnWebviewErrorLayoutBinding.bind(memberWebviewError);

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException, before the progress-bar lookup runs.
      ConstraintLayout memberWebviewFragment = (ConstraintLayout) rootView;

      id = R.id.member_webview_progressBar;
      ProgressBar memberWebviewProgressBar = rootView.findViewById(id);
      if (memberWebviewProgressBar == null) {
        break missingId;
      }

      return new MemberWebviewFragmentBinding((ConstraintLayout) rootView,
          memberSwipeRefreshLayout, memberWebview, binding_memberWebviewError,
          memberWebviewFragment, memberWebviewProgressBar);
    }
    // getResourceName turns the int id into its full resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
