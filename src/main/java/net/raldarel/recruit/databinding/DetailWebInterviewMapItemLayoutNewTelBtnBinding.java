/*
 * Binds layout detail_web_interview_map_item_layout_new_tel_btn, a LinearLayout root containing
 * two nested LinearLayouts, three TextViews and one NoAutoWrapTextView. Both inflate overloads
 * inflate the layout and delegate to bind. bind resolves the six children in a fixed order and
 * stops at the first id it cannot find. Only a complete set reaches the private constructor, so
 * each public field is non-null once a binding exists.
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
import net.raldarel.recruit.ui.NoAutoWrapTextView;

/**
 * {@link R.layout#detail_web_interview_map_item_layout_new_tel_btn} 用のView Binding Class
 */
public final class DetailWebInterviewMapItemLayoutNewTelBtnBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind casts to LinearLayout, so the layout's root element must stay that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailAddrTitleTextview;

  /**
   * A container inside the root, typed LinearLayout. The assignment in bind fails with
   * ClassCastException if the view with this id is another type.
   */
  @NonNull
  public final LinearLayout detailInformationAllContent;

  @NonNull
  public final NoAutoWrapTextView detailMapDetailTextview;

  /**
   * Also a nested LinearLayout, found by id anywhere below the root.
   */
  @NonNull
  public final LinearLayout detailMapLayoutArea;

  @NonNull
  public final TextView detailMapLinkTextview;

  @NonNull
  public final TextView detailMapTitleTextview;

  private DetailWebInterviewMapItemLayoutNewTelBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailAddrTitleTextview,
      @NonNull LinearLayout detailInformationAllContent,
      @NonNull NoAutoWrapTextView detailMapDetailTextview,
      @NonNull LinearLayout detailMapLayoutArea, @NonNull TextView detailMapLinkTextview,
      @NonNull TextView detailMapTitleTextview) {
    this.rootView = rootView;
    this.detailAddrTitleTextview = detailAddrTitleTextview;
    this.detailInformationAllContent = detailInformationAllContent;
    this.detailMapDetailTextview = detailMapDetailTextview;
    this.detailMapLayoutArea = detailMapLayoutArea;
    this.detailMapLinkTextview = detailMapLinkTextview;
    this.detailMapTitleTextview = detailMapTitleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInterviewMapItemLayoutNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInterviewMapItemLayoutNewTelBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, with parent used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.detail_web_interview_map_item_layout_new_tel_btn, parent, false);
    // Adding only on request means a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookups: addr title, information content, map detail, map layout area, map link, map
   * title. The id variable keeps the one being tried.
   */
  @NonNull
  public static DetailWebInterviewMapItemLayoutNewTelBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_addr_title_textview;
      TextView detailAddrTitleTextview = rootView.findViewById(id);
      if (detailAddrTitleTextview == null) {
        break missingId;
      }

      id = R.id.detail_information_all_content;
      LinearLayout detailInformationAllContent = rootView.findViewById(id);
      if (detailInformationAllContent == null) {
        break missingId;
      }

      id = R.id.detail_map_detail_textview;
      // findViewById's result is cast to the declared type on assignment, so a view of another
      // class at this id throws ClassCastException rather than breaking out.
      NoAutoWrapTextView detailMapDetailTextview = rootView.findViewById(id);
      if (detailMapDetailTextview == null) {
        break missingId;
      }

      id = R.id.detail_map_layout_area;
      LinearLayout detailMapLayoutArea = rootView.findViewById(id);
      if (detailMapLayoutArea == null) {
        break missingId;
      }

      id = R.id.detail_map_link_textview;
      TextView detailMapLinkTextview = rootView.findViewById(id);
      if (detailMapLinkTextview == null) {
        break missingId;
      }

      id = R.id.detail_map_title_textview;
      TextView detailMapTitleTextview = rootView.findViewById(id);
      if (detailMapTitleTextview == null) {
        break missingId;
      }

      // All six children were found. The root itself must still be a LinearLayout for this cast.
      return new DetailWebInterviewMapItemLayoutNewTelBtnBinding((LinearLayout) rootView,
          detailAddrTitleTextview, detailInformationAllContent, detailMapDetailTextview,
          detailMapLayoutArea, detailMapLinkTextview, detailMapTitleTextview);
    }
    // Example: if the first four are found but detail_map_link_textview is missing, the message
    // ends in ":id/detail_map_link_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
