package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * Binding for include_toolbar_raldarel. The root is the toolbar itself and must contain one image
 * child.
 */
public final class IncludeToolbarRaldarelBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRaldarelImage;

  private IncludeToolbarRaldarelBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarRaldarelImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarRaldarelImage = toolbarRaldarelImage;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarRaldarelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarRaldarelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_toolbar_raldarel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarRaldarelBinding bind(@NonNull View rootView) {
    // The root is used as the toolbar field. A root of any other type fails here with
    // ClassCastException, before any lookup runs.
    Toolbar toolbar = (Toolbar) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar_raldarel_image;
      // findViewById searches the root and all its descendants, so the image may sit at any depth.
      ImageView toolbarRaldarelImage = rootView.findViewById(id);
      if (toolbarRaldarelImage == null) {
        break missingId;
      }

      return new IncludeToolbarRaldarelBinding((Toolbar) rootView, toolbar, toolbarRaldarelImage);
    }
    // getResourceName returns the full package:type/entry form, for example ending in
    // id/toolbar_raldarel_image. The message therefore names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
