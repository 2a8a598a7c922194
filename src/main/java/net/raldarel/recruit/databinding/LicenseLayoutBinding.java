/*
 * Binds the license_layout layout, whose LinearLayout root must contain a WebView under
 * license_webview. inflate builds the view tree and passes its root to bind. bind looks up the
 * WebView and returns a binding holding both views, or throws a NullPointerException naming the
 * missing ID.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class LicenseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by bind under R.id.license_webview, so it is never null once the binding exists.
   */
  @NonNull
  public final WebView licenseWebview;

  private LicenseLayoutBinding(@NonNull LinearLayout rootView, @NonNull WebView licenseWebview) {
    this.rootView = rootView;
    this.licenseWebview = licenseWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, and the view is added to it before bind runs.
   */
  @NonNull
  public static LicenseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.license_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the ID to report.
    int id;
    missingId: {
      id = R.id.license_webview;
      WebView licenseWebview = rootView.findViewById(id);
      if (licenseWebview == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is of another
      // type.
      return new LicenseLayoutBinding((LinearLayout) rootView, licenseWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
