/*
 * Gives typed fields for layout detail_web_interview_map_layout: a LinearLayout root holding a
 * separator View, a title TextView and a nested LinearLayout. inflate inflates the layout and
 * calls bind, and bind can also wrap an existing view tree. bind finds the three children in order
 * and throws with the first missing id's name. A constructed binding therefore always has all
 * three fields set.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * {@link R.layout#detail_web_interview_map_layout} 用のView Binding Class
 */
public final class DetailWebInterviewMapLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot and must be a LinearLayout, since bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so this lookup accepts any view class at that id.
   */
  @NonNull
  public final View detailInformationItemHeaderSeparater;

  @NonNull
  public final TextView detailInformationTitle;

  @NonNull
  public final LinearLayout detailMapLayout;

  private DetailWebInterviewMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View detailInformationItemHeaderSeparater,
      @NonNull TextView detailInformationTitle, @NonNull LinearLayout detailMapLayout) {
    this.rootView = rootView;
    this.detailInformationItemHeaderSeparater = detailInformationItemHeaderSeparater;
    this.detailInformationTitle = detailInformationTitle;
    this.detailMapLayout = detailMapLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInterviewMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInterviewMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which is what bind needs to
    // cast.
    View root = inflater.inflate(R.layout.detail_web_interview_map_layout, parent, false);
    // Attaching is left to this flag, and a true flag with a null parent would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the separator, title and map layout ids in that order, searching rootView and its
   * descendants.
   */
  @NonNull
  public static DetailWebInterviewMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_information_item_header_separater;
      View detailInformationItemHeaderSeparater = rootView.findViewById(id);
      if (detailInformationItemHeaderSeparater == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      id = R.id.detail_map_layout;
      LinearLayout detailMapLayout = rootView.findViewById(id);
      if (detailMapLayout == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DetailWebInterviewMapLayoutBinding((LinearLayout) rootView,
          detailInformationItemHeaderSeparater, detailInformationTitle, detailMapLayout);
    }
    // Example: if the separator and title exist but detail_map_layout does not, the message ends
    // in ":id/detail_map_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
