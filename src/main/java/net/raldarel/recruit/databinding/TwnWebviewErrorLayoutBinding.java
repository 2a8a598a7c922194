/*
 * Holds an error layout made of a LinearLayout root and a refresh TextView; the root is exposed
 * twice, once through getRoot and once as webViewErrorContainer. bind can be called on an already
 * inflated view, which is how TwnWebviewFragmentBinding reuses this holder for its included error
 * layout.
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

public final class TwnWebviewErrorLayoutBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView twnWebViewRefresh;

    /**
     * Always the same object as rootView; bind takes it from the root rather than by id lookup.
     */
    @NonNull
    public final LinearLayout webViewErrorContainer;

    private TwnWebviewErrorLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView twnWebViewRefresh, @NonNull LinearLayout webViewErrorContainer) {
      this.rootView = rootView;
      this.twnWebViewRefresh = twnWebViewRefresh;
      this.webViewErrorContainer = webViewErrorContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TwnWebviewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TwnWebviewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.twn_webview_error_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TwnWebviewErrorLayoutBinding bind(@NonNull View rootView) {
      // A missing view stores its id and leaves the block to throw below.
      int id;
      missingId: {
        TextView twnWebViewRefresh = rootView.findViewById(R.id.twn_web_view_refresh);
        if (twnWebViewRefresh == null) {
          id = R.id.twn_web_view_refresh;
          break missingId;
        }

        // No null check is needed because the root itself is used; a root of another type fails
        // with ClassCastException here.
        LinearLayout webViewErrorContainer = (LinearLayout) rootView;

        return new TwnWebviewErrorLayoutBinding((LinearLayout) rootView, twnWebViewRefresh,
            webViewErrorContainer);
      }
      // Reached only when the refresh view is missing; the thrown message names it by its full
      // resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
