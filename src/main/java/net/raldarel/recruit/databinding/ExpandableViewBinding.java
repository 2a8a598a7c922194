/*
 * Binds a collapsible section's views: a title row holding a label and an arrow image, a close
 * text, a container LinearLayout for contents, and three separator views. Unlike the other
 * bindings, inflate takes a required parent, inflates the layout straight into it, and binds the
 * parent itself. As a result, getRoot returns that parent rather than a view of the layout. bind
 * searches whatever view it receives for the eight ids in field order. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import net.raldarel.recruit.R;

public final class ExpandableViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the caller's parent or whatever view bind received, not a
   * fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView closeTextView;

  @NonNull
  public final LinearLayout contentsContainerLinearLayout;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorMiddle;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final LinearLayout titleLinearLayout;

  private ExpandableViewBinding(@NonNull View rootView, @NonNull ImageView arrowImageView,
      @NonNull TextView closeTextView, @NonNull LinearLayout contentsContainerLinearLayout,
      @NonNull TextView labelTextView, @NonNull View separatorBottom,
      @NonNull View separatorMiddle, @NonNull View separatorTop,
      @NonNull LinearLayout titleLinearLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.closeTextView = closeTextView;
    this.contentsContainerLinearLayout = contentsContainerLinearLayout;
    this.labelTextView = labelTextView;
    this.separatorBottom = separatorBottom;
    this.separatorMiddle = separatorMiddle;
    this.separatorTop = separatorTop;
    this.titleLinearLayout = titleLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent"; there is no detached variant because the layout's
    // views can only live inside a container.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent, so the new views
    // are children of parent and bind must search there.
    inflater.inflate(R.layout.expandable_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandableViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // Eight lookups in order: arrow, close text, container, label, bottom, middle and top
    // separators, title row. For example, if all are present except the top separator, id holds
    // R.id.separator_top when the block is left.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.close_text_view;
      TextView closeTextView = rootView.findViewById(id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.contents_container_linear_layout;
      LinearLayout contentsContainerLinearLayout = rootView.findViewById(id);
      if (contentsContainerLinearLayout == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separator_middle;
      View separatorMiddle = rootView.findViewById(id);
      if (separatorMiddle == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.title_linear_layout;
      LinearLayout titleLinearLayout = rootView.findViewById(id);
      if (titleLinearLayout == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts any View that contains the eight ids.
      return new ExpandableViewBinding(rootView, arrowImageView, closeTextView,
          contentsContainerLinearLayout, labelTextView, separatorBottom, separatorMiddle,
          separatorTop, titleLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
