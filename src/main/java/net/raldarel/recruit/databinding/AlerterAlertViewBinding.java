/*
 * Gives typed access to the views of an inflated alert layout: a frame, an icon container and
 * icon, a background and button row, a progress bar and two text views. Both inflate overloads end
 * in bind. bind looks up each child by resource id in a fixed order and builds the instance only
 * when every lookup succeeds; otherwise it throws. The root FrameLayout is also stored as
 * flClickShield, so getRoot() and flClickShield return the same object. All view references are
 * final and set once in the private constructor.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.raldarel.recruit.R;

public final class AlerterAlertViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClickShield;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llAlertBackground;

  @NonNull
  public final LinearLayoutCompat llButtonContainer;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so a binding can only be obtained through inflate or bind, after every required view
   * has been checked to be non-null.
   */
  private AlerterAlertViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flClickShield, @NonNull FrameLayout flIconContainer,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llAlertBackground,
      @NonNull LinearLayoutCompat llButtonContainer, @NonNull ProgressBar pbProgress,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flClickShield = flClickShield;
    this.flIconContainer = flIconContainer;
    this.ivIcon = ivIcon;
    this.llAlertBackground = llAlertBackground;
    this.llButtonContainer = llButtonContainer;
    this.pbProgress = pbProgress;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlerterAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params derived from a parent, so layout_
    // attributes on the root element of the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlerterAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root while still using the parent, if
    // any, to build its layout params. When attachToParent is true, addView below attaches it, and
    // a null parent then fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.alerter_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlerterAlertViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still naming that view. For example,
    // if both iv_icon and tv_title are absent, the exception names iv_icon because it is checked
    // earlier.
    missingId: {
      // The root view itself serves as the click shield.
      FrameLayout flClickShield = (FrameLayout) rootView;

      id = R.id.fl_icon_container;
      FrameLayout flIconContainer = rootView.findViewById(id);
      if (flIconContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_alert_background;
      LinearLayoutCompat llAlertBackground = rootView.findViewById(id);
      if (llAlertBackground == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayoutCompat llButtonContainer = rootView.findViewById(id);
      if (llButtonContainer == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlerterAlertViewBinding((FrameLayout) rootView, flClickShield, flIconContainer,
          ivIcon, llAlertBackground, llButtonContainer, pbProgress, tvText, tvTitle);
    }
    // getResourceName turns the int id into its full "package:type/entry" name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
