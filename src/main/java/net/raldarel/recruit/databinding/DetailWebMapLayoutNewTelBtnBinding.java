/*
 * Exposes the views of layout detail_web_map_layout_new_tel_btn: a LinearLayout root with a title
 * TextView, two nested LinearLayouts and a RelativeLayout. Both inflate overloads pass the
 * inflated root to bind, which resolves every child by id before calling the private constructor.
 * A binding therefore exists only with all four children present. A failed lookup throws with the
 * missing id's resource name.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * {@link R.layout#detail_web_map_layout_new_tel_btn} 用のView Binding Class
 */
public final class DetailWebMapLayoutNewTelBtnBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationTitle;

  @NonNull
  public final LinearLayout detailMapItemLayout;

  @NonNull
  public final LinearLayout detailMapLayout;

  /**
   * Typed RelativeLayout, so the view at map_core_area must be one or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout mapCoreArea;

  private DetailWebMapLayoutNewTelBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationTitle, @NonNull LinearLayout detailMapItemLayout,
      @NonNull LinearLayout detailMapLayout, @NonNull RelativeLayout mapCoreArea) {
    this.rootView = rootView;
    this.detailInformationTitle = detailInformationTitle;
    this.detailMapItemLayout = detailMapItemLayout;
    this.detailMapLayout = detailMapLayout;
    this.mapCoreArea = mapCoreArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebMapLayoutNewTelBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebMapLayoutNewTelBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, not the parent, and the parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.detail_web_map_layout_new_tel_btn, parent, false);
    // When true, parent must be non-null, because it is added to explicitly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves title, map item layout, map layout and map core area in that order, and stops at the
   * first id findViewById does not find.
   */
  @NonNull
  public static DetailWebMapLayoutNewTelBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      id = R.id.detail_map_item_layout;
      LinearLayout detailMapItemLayout = rootView.findViewById(id);
      if (detailMapItemLayout == null) {
        break missingId;
      }

      id = R.id.detail_map_layout;
      LinearLayout detailMapLayout = rootView.findViewById(id);
      if (detailMapLayout == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all four children exist below rootView.
      id = R.id.map_core_area;
      RelativeLayout mapCoreArea = rootView.findViewById(id);
      if (mapCoreArea == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here despite all children
      // being found.
      return new DetailWebMapLayoutNewTelBtnBinding((LinearLayout) rootView, detailInformationTitle,
          detailMapItemLayout, detailMapLayout, mapCoreArea);
    }
    // Example: a missing map_core_area with the other three present yields a message ending in
    // ":id/map_core_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
