/*
 * Binds the kreisel_web_view_fragment layout, whose RelativeLayout root holds a WebView and a
 * LinearLayout, into final fields. inflate builds the hierarchy and calls bind. bind takes the
 * root itself as applyFragmentContainer and looks up the other two views by ID, throwing with the
 * resource name of the first one missing.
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

public final class KreiselWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, since bind takes it from the root rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout applyFragmentContainer;

  @NonNull
  public final WebView kreiselWebViewContent;

  @NonNull
  public final LinearLayout kreiselWebViewFragmentLoadingLinearLayout;

  private KreiselWebViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applyFragmentContainer, @NonNull WebView kreiselWebViewContent,
      @NonNull LinearLayout kreiselWebViewFragmentLoadingLinearLayout) {
    this.rootView = rootView;
    this.applyFragmentContainer = applyFragmentContainer;
    this.kreiselWebViewContent = kreiselWebViewContent;
    this.kreiselWebViewFragmentLoadingLinearLayout = kreiselWebViewFragmentLoadingLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KreiselWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KreiselWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kreisel_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KreiselWebViewFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Assigned before any id is set, so it can never cause a break; if the root isn't a
      // RelativeLayout this throws ClassCastException and the ID-based error below is never
      // reached.
      RelativeLayout applyFragmentContainer = (RelativeLayout) rootView;

      // The WebView is resolved first, so when both children are missing the error reports
      // kreisel_web_view_content.
      id = R.id.kreisel_web_view_content;
      WebView kreiselWebViewContent = rootView.findViewById(id);
      if (kreiselWebViewContent == null) {
        break missingId;
      }

      id = R.id.kreisel_web_view_fragment_loading_linear_layout;
      LinearLayout kreiselWebViewFragmentLoadingLinearLayout = rootView.findViewById(id);
      if (kreiselWebViewFragmentLoadingLinearLayout == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as applyFragmentContainer, so getRoot and that
      // field return the same view.
      return new KreiselWebViewFragmentBinding((RelativeLayout) rootView, applyFragmentContainer,
          kreiselWebViewContent, kreiselWebViewFragmentLoadingLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
