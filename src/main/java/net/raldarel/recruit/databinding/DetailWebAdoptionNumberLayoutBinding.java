/*
 * Gives typed access to the views of the detail_web_adoption_number_layout layout, whose root must
 * be a LinearLayout. Both inflate overloads create that layout and pass the tree to bind. bind
 * finds five child views by id and builds the binding only if all of them are present; otherwise
 * it throws with the name of the missing id. Callers then read the public fields and use getRoot
 * to place the tree.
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

public final class DetailWebAdoptionNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationComment;

  @NonNull
  public final LinearLayout detailInformationCommentArea;

  @NonNull
  public final TextView detailInformationLabel;

  @NonNull
  public final LinearLayout detailInformationLabelArea;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebAdoptionNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationComment, @NonNull LinearLayout detailInformationCommentArea,
      @NonNull TextView detailInformationLabel, @NonNull LinearLayout detailInformationLabelArea,
      @NonNull TextView detailInformationTitle) {
    this.rootView = rootView;
    this.detailInformationComment = detailInformationComment;
    this.detailInformationCommentArea = detailInformationCommentArea;
    this.detailInformationLabel = detailInformationLabel;
    this.detailInformationLabelArea = detailInformationLabelArea;
    this.detailInformationTitle = detailInformationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailWebAdoptionNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebAdoptionNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container,
    // while attachToParent decides attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.detail_web_adoption_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebAdoptionNumberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block past the return, so id still names that lookup. If
    // detail_information_label is absent, id is R.id.detail_information_label and the last two
    // lookups never run.
    missingId: {
      id = R.id.detail_information_comment;
      TextView detailInformationComment = rootView.findViewById(id);
      if (detailInformationComment == null) {
        break missingId;
      }

      id = R.id.detail_information_comment_area;
      LinearLayout detailInformationCommentArea = rootView.findViewById(id);
      if (detailInformationCommentArea == null) {
        break missingId;
      }

      id = R.id.detail_information_label;
      TextView detailInformationLabel = rootView.findViewById(id);
      if (detailInformationLabel == null) {
        break missingId;
      }

      id = R.id.detail_information_label_area;
      LinearLayout detailInformationLabelArea = rootView.findViewById(id);
      if (detailInformationLabelArea == null) {
        break missingId;
      }

      id = R.id.detail_information_title;
      TextView detailInformationTitle = rootView.findViewById(id);
      if (detailInformationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DetailWebAdoptionNumberLayoutBinding((LinearLayout) rootView,
          detailInformationComment, detailInformationCommentArea, detailInformationLabel,
          detailInformationLabelArea, detailInformationTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
