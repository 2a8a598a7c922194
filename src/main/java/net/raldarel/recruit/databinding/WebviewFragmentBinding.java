/*
 * Binds a layout with a RelativeLayout root, a loading LinearLayout and a WebView. bind first
 * takes the root as applyFragmentContainer, then finds the loading layout and the WebView in that
 * order, throwing with the first missing id's resource name; on success each field refers into the
 * same inflated tree held by rootView.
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

import net.raldarel.recruit.R;

public final class WebviewFragmentBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, taken from the root rather than found by id.
     */
    @NonNull
    public final RelativeLayout applyFragmentContainer;

    @NonNull
    public final LinearLayout webviewFragmentLoadingLinearlayout;

    @NonNull
    public final WebView webviewFragmentWebview;

    private WebviewFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout applyFragmentContainer,
            @NonNull LinearLayout webviewFragmentLoadingLinearlayout,
            @NonNull WebView webviewFragmentWebview) {
      this.rootView = rootView;
      this.applyFragmentContainer = applyFragmentContainer;
      this.webviewFragmentLoadingLinearlayout = webviewFragmentLoadingLinearlayout;
      this.webviewFragmentWebview = webviewFragmentWebview;
    }

    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // The one-argument form builds a detached tree with no parent to size the root against, so
      // the caller must add getRoot() to a parent itself.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.webview_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WebviewFragmentBinding bind(@NonNull View rootView) {
      // A missing view stores its id and leaves the block to throw below.
      int id;
      missingId: {
        // The cast sits before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even if both children exist, and that error comes before any
        // missing-view report.
        RelativeLayout applyFragmentContainer = (RelativeLayout) rootView;

        LinearLayout webviewFragmentLoadingLinearlayout = rootView.findViewById(R.id.webview_fragment_loading_linearlayout);
        if (webviewFragmentLoadingLinearlayout == null) {
          id = R.id.webview_fragment_loading_linearlayout;
          break missingId;
        }

        // Only looked up once the loading layout is found; if both are missing the message names
        // the loading layout.
        WebView webviewFragmentWebview = rootView.findViewById(R.id.webview_fragment_webview);
        if (webviewFragmentWebview == null) {
          id = R.id.webview_fragment_webview;
          break missingId;
        }

        return new WebviewFragmentBinding((RelativeLayout) rootView, applyFragmentContainer,
            webviewFragmentLoadingLinearlayout, webviewFragmentWebview);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
