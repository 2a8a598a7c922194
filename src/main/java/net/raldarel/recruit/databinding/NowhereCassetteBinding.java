/*
 * Binds a FrameLayout root containing a LinearLayout and two TextViews, exposing the root under
 * its own field as well. bind resolves the three id-based children in a fixed order, stops at the
 * first one missing, and reports it by resource name; both inflate methods end in bind.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class NowhereCassetteBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cassetteAppliedDayTextview;

  /**
   * Same object as rootView: bind takes the root itself rather than searching by id, so getRoot()
   * and this field return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout cassetteRootFramelayout;

  @NonNull
  public final LinearLayout cassetteRootLinearlayout;

  @NonNull
  public final TextView nowhereCassetteText;

  private NowhereCassetteBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cassetteAppliedDayTextview,
      @NonNull FrameLayout cassetteRootFramelayout,
      @NonNull LinearLayout cassetteRootLinearlayout, @NonNull TextView nowhereCassetteText) {
    this.rootView = rootView;
    this.cassetteAppliedDayTextview = cassetteAppliedDayTextview;
    this.cassetteRootFramelayout = cassetteRootFramelayout;
    this.cassetteRootLinearlayout = cassetteRootLinearlayout;
    this.nowhereCassetteText = nowhereCassetteText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NowhereCassetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NowhereCassetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters; adding to it is done explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nowhere_cassette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NowhereCassetteBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is applied-day text, then the linear layout, then the text view; the first null
    // breaks out and decides which id the exception names.
    missingId: {
      id = R.id.cassette_applied_day_textview;
      TextView cassetteAppliedDayTextview = rootView.findViewById(id);
      if (cassetteAppliedDayTextview == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root of another type throws
      // ClassCastException even if the later children exist.
      FrameLayout cassetteRootFramelayout = (FrameLayout) rootView;

      id = R.id.cassette_root_linearlayout;
      LinearLayout cassetteRootLinearlayout = rootView.findViewById(id);
      if (cassetteRootLinearlayout == null) {
        break missingId;
      }

      id = R.id.nowhere_cassette_text;
      TextView nowhereCassetteText = rootView.findViewById(id);
      if (nowhereCassetteText == null) {
        break missingId;
      }

      return new NowhereCassetteBinding((FrameLayout) rootView, cassetteAppliedDayTextview,
          cassetteRootFramelayout, cassetteRootLinearlayout, nowhereCassetteText);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
