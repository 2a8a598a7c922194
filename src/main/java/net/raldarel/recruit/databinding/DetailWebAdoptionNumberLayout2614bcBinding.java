/*
 * Binds a LinearLayout-rooted information block: a title, a label inside its own area and a
 * comment inside its own area, all five required. inflate creates the block detached, adds it to
 * the parent when asked, and passes the root to bind. bind looks up each view in a fixed order and
 * throws a NullPointerException naming the first missing ID.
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

public final class DetailWebAdoptionNumberLayout2614bcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailInformationComment;

  /**
   * Bound alongside detailInformationComment, so the enclosing LinearLayout and the text inside it
   * can each be reached directly.
   */
  @NonNull
  public final LinearLayout detailInformationCommentArea;

  @NonNull
  public final TextView detailInformationLabel;

  @NonNull
  public final LinearLayout detailInformationLabelArea;

  @NonNull
  public final TextView detailInformationTitle;

  private DetailWebAdoptionNumberLayout2614bcBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailInformationComment,
      @NonNull LinearLayout detailInformationCommentArea, @NonNull TextView detailInformationLabel,
      @NonNull LinearLayout detailInformationLabelArea, @NonNull TextView detailInformationTitle) {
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
  public static DetailWebAdoptionNumberLayout2614bcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no parent, and the
    // caller has to add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailWebAdoptionNumberLayout2614bcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the block's own root rather than parent, and
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.detail_web_adoption_number_layout_2614bc, parent, false);
    if (attachToParent) {
      // Although parent is marked @Nullable, attachToParent true requires a non-null parent,
      // otherwise this addView call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailWebAdoptionNumberLayout2614bcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order comment, comment area, label, label area, title; if both the comment
      // and the title are missing, only the comment's ID is reported.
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

      // The cast requires the block's top view to be a LinearLayout; another root type throws
      // ClassCastException even after all five lookups succeed.
      return new DetailWebAdoptionNumberLayout2614bcBinding((LinearLayout) rootView,
          detailInformationComment, detailInformationCommentArea, detailInformationLabel,
          detailInformationLabelArea, detailInformationTitle);
    }
    // Only reached through a break; getResourceName converts the failing numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
