/*
 * Holds the views of the submitted fragment layout: a loading ImageView, a ListView and a
 * LinearLayout under a RelativeLayout root. inflate creates the tree from
 * R.layout.submitted_fragment and hands it to bind. bind looks up the three children in a fixed
 * order and builds the holder only when all are found. The first one missing aborts with an
 * exception naming its resource.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class SubmittedFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView submittedFragmentLoadingImageview;

  @NonNull
  public final ListView submittedListview;

  @NonNull
  public final LinearLayout submittedZeroCountGuideLayout;

  private SubmittedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView submittedFragmentLoadingImageview, @NonNull ListView submittedListview,
      @NonNull LinearLayout submittedZeroCountGuideLayout) {
    this.rootView = rootView;
    this.submittedFragmentLoadingImageview = submittedFragmentLoadingImageview;
    this.submittedListview = submittedListview;
    this.submittedZeroCountGuideLayout = submittedZeroCountGuideLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmittedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmittedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflate returns the layout root, not parent. Parent only
    // lends layout parameters, and a requested attach happens on the next lines.
    View root = inflater.inflate(R.layout.submitted_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmittedFragmentBinding bind(@NonNull View rootView) {
    // RelativeLayout
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the first view not
    // found. For example, it names submitted_listview when the image exists but the ListView does
    // not.
    missingId: {
      // ImageView
      id = R.id.submitted_fragment_loading_imageview;
      ImageView submittedFragmentLoadingImageview = rootView.findViewById(id);
      if (submittedFragmentLoadingImageview == null) {
        break missingId;
      }

      // ListView
      id = R.id.submitted_listview;
      ListView submittedListview = rootView.findViewById(id);
      if (submittedListview == null) {
        break missingId;
      }

      // LinearLayout
      id = R.id.submitted_zero_count_guide_layout;
      LinearLayout submittedZeroCountGuideLayout = rootView.findViewById(id);
      if (submittedZeroCountGuideLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a RelativeLayout.
      return new SubmittedFragmentBinding((RelativeLayout) rootView, submittedFragmentLoadingImageview,
          submittedListview, submittedZeroCountGuideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
