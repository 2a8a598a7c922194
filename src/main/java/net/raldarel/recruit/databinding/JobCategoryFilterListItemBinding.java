/*
 * Binds a list row rooted in a LinearLayout that holds a CheckBox and an EllipsizingTextView.
 * Either inflate overload builds the row from R.layout.job_category_filter_list_item and hands it
 * to bind. bind finds the checkbox first and the text view second, and returns the holder only
 * when both exist.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;

public final class JobCategoryFilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox incrementalSearchIntemCheckbox;

  @NonNull
  public final EllipsizingTextView incrementalSearchIntemTextview;

  private JobCategoryFilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox incrementalSearchIntemCheckbox,
      @NonNull EllipsizingTextView incrementalSearchIntemTextview) {
    this.rootView = rootView;
    this.incrementalSearchIntemCheckbox = incrementalSearchIntemCheckbox;
    this.incrementalSearchIntemTextview = incrementalSearchIntemTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCategoryFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCategoryFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the row root, which bind
    // requires. When a parent is given, the row still gets that parent's layout params, and the
    // optional addView follows.
    View root = inflater.inflate(R.layout.job_category_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCategoryFilterListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the checkbox is missing, the break leaves id at the checkbox id and the text view is
    // never searched, so only the first absent view is reported.
    missingId: {
      id = R.id.incremental_search_intem_checkbox;
      CheckBox incrementalSearchIntemCheckbox = rootView.findViewById(id);
      if (incrementalSearchIntemCheckbox == null) {
        break missingId;
      }

      id = R.id.incremental_search_intem_textview;
      EllipsizingTextView incrementalSearchIntemTextview = rootView.findViewById(id);
      if (incrementalSearchIntemTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException after both lookups have succeeded.
      return new JobCategoryFilterListItemBinding((LinearLayout) rootView,
          incrementalSearchIntemCheckbox, incrementalSearchIntemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
