/*
 * Gives typed access to the detail_web_information_atmosphere_list_item layout: a
 * NonScrollListView, a LinearLayout content area and a title TextView under a LinearLayout root.
 * inflate creates the layout and defers to bind. bind resolves the three ids in order and
 * constructs the binding only if all exist, otherwise throwing with the missing view's resource
 * name.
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
import net.raldarel.recruit.ui.NonScrollListView;

public final class DetailWebInformationAtmosphereListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NonScrollListView, so the view with this id must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final NonScrollListView detailInformationAtmosphereList;

  @NonNull
  public final LinearLayout detailInformationContentArea;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebInformationAtmosphereListItemBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollListView detailInformationAtmosphereList,
      @NonNull LinearLayout detailInformationContentArea,
      @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationAtmosphereList = detailInformationAtmosphereList;
    this.detailInformationContentArea = detailInformationContentArea;
    this.detailInformationTitle = detailInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebInformationAtmosphereListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebInformationAtmosphereListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.detail_web_information_atmosphere_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebInformationAtmosphereListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // If the list is missing, id is R.id.detail_information_atmosphere_list when the break occurs,
    // and neither later lookup runs.
    missingId: {
      id = R.id.detail_information_atmosphere_list;
      NonScrollListView detailInformationAtmosphereList = rootView.findViewById(id);
      if (detailInformationAtmosphereList == null) {
        break missingId;
      }

      id = R.id.detail_information_content_area;
      LinearLayout detailInformationContentArea = rootView.findViewById(id);
      if (detailInformationContentArea == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      return new DetailWebInformationAtmosphereListItemBinding((LinearLayout) rootView,
          detailInformationAtmosphereList, detailInformationContentArea, detailInformationTitle);
    }
    // getResourceName renders the failing id as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
