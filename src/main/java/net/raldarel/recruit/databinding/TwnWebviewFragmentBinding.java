/*
 * Binds a screen built on a ConstraintLayout root that holds a swipe-refresh layout, a WebView, a
 * progress bar, a list, a spacer and an included error layout. bind looks up each required child
 * in a fixed order and stops at the first one missing, throwing with that id's resource name. The
 * included error view is not stored as a raw View but wrapped by
 * TwnWebviewErrorLayoutBinding.bind, so its refresh TextView is reachable through twnWebViewError.
 * The root is stored twice, as rootView and as twnWebviewFragment.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.NonScrollListView;
import net.raldarel.recruit.ui.OnlyVerticalSwipeRefreshLayout;

public final class TwnWebviewFragmentBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OnlyVerticalSwipeRefreshLayout twnSwipeRefreshLayout;

    /**
     * A nested holder rather than a view; callers reach the error layout's root and refresh
     * TextView through its getRoot and fields.
     */
    @NonNull
    public final TwnWebviewErrorLayoutBinding twnWebViewError;

    @NonNull
    public final WebView twnWebview;

    @NonNull
    public final ConstraintLayout twnWebviewFragment;

    @NonNull
    public final ProgressBar twnWebviewProgressBar;

    @NonNull
    public final NonScrollListView twnWebviewSdsList;

    @NonNull
    public final Space twnWebviewWhiteSpace;

    private TwnWebviewFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull OnlyVerticalSwipeRefreshLayout twnSwipeRefreshLayout,
            @NonNull TwnWebviewErrorLayoutBinding twnWebViewError, @NonNull WebView twnWebview,
            @NonNull ConstraintLayout twnWebviewFragment, @NonNull ProgressBar twnWebviewProgressBar,
            @NonNull NonScrollListView twnWebviewSdsList, @NonNull Space twnWebviewWhiteSpace) {
      this.rootView = rootView;
      this.twnSwipeRefreshLayout = twnSwipeRefreshLayout;
      this.twnWebViewError = twnWebViewError;
      this.twnWebview = twnWebview;
      this.twnWebviewFragment = twnWebviewFragment;
      this.twnWebviewProgressBar = twnWebviewProgressBar;
      this.twnWebviewSdsList = twnWebviewSdsList;
      this.twnWebviewWhiteSpace = twnWebviewWhiteSpace;
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TwnWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TwnWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.twn_webview_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TwnWebviewFragmentBinding bind(@NonNull View rootView) {
      // A missing view stores its id and leaves the block to throw below.
      int id;
      missingId: {
        OnlyVerticalSwipeRefreshLayout twnSwipeRefreshLayout = rootView.findViewById(R.id.twn_swipe_refresh_layout);
        if (twnSwipeRefreshLayout == null) {
          id = R.id.twn_swipe_refresh_layout;
          break missingId;
        }

        // Looked up as a plain View first so a missing include is reported under this layout's id
        // before the nested bind runs.
        View twnWebViewError = rootView.findViewById(R.id.twn_web_view_error);
        if (twnWebViewError == null) {
          id = R.id.twn_web_view_error;
          break missingId;
        }
        // The nested bind does its own checks: if the included root is not a LinearLayout it
        // throws ClassCastException, and if its refresh TextView is missing it throws its own
        // NullPointerException naming that id, before any later view here is looked up.
        TwnWebviewErrorLayoutBinding binding_twnWebViewError = TwnWebviewErrorLayoutBinding.bind(twnWebViewError);

        WebView twnWebview = rootView.findViewById(R.id.twn_webview);
        if (twnWebview == null) {
          id = R.id.twn_webview;
          break missingId;
        }

        // Taken from the root itself, so it needs no null check and is the same object as
        // rootView.
        ConstraintLayout twnWebviewFragment = (ConstraintLayout) rootView;

        ProgressBar twnWebviewProgressBar = rootView.findViewById(R.id.twn_webview_progressBar);
        if (twnWebviewProgressBar == null) {
          id = R.id.twn_webview_progressBar;
          break missingId;
        }

        NonScrollListView twnWebviewSdsList = rootView.findViewById(R.id.twn_webview_sds_list);
        if (twnWebviewSdsList == null) {
          id = R.id.twn_webview_sds_list;
          break missingId;
        }

        Space twnWebviewWhiteSpace = rootView.findViewById(R.id.twn_webview_white_space);
        if (twnWebviewWhiteSpace == null) {
          id = R.id.twn_webview_white_space;
          break missingId;
        }

        return new TwnWebviewFragmentBinding((ConstraintLayout) rootView, twnSwipeRefreshLayout,
            binding_twnWebViewError, twnWebview, twnWebviewFragment, twnWebviewProgressBar,
            twnWebviewSdsList, twnWebviewWhiteSpace);
      }
      // Only the first missing id is reported: if both the progress bar and the list were absent,
      // the checks stop at twn_webview_progressBar and the list is never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
