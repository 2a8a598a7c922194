/*
 * Binds the onboarding_large_area_unit_fragment layout, whose RelativeLayout root holds ten region
 * buttons plus a FrameLayout and a LinearLayout. inflate builds the view tree from the layout
 * resource and passes the root to bind. bind searches the tree for all twelve required views in
 * alphabetical order of their ids, and it builds the holder only once every one is found. The
 * fields are public and final, so callers read the views straight from the holder, and getRoot
 * returns the root of the tree.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class OnboardingLargeAreaUnitFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button chugokuButton;

  @NonNull
  public final Button hokaidoButton;

  @NonNull
  public final Button hokurikuButton;

  @NonNull
  public final Button kansaiButton;

  @NonNull
  public final Button kantoButton;

  @NonNull
  public final Button koshinetsuButton;

  @NonNull
  public final Button kyusyuOkinawaButton;

  /**
   * Typed as FrameLayout, so the layout must declare this id on a FrameLayout or a subclass.
   * Otherwise the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FrameLayout largeAreaLayout;

  @NonNull
  public final LinearLayout largeAreaUnitLayout;

  @NonNull
  public final Button shikokuButton;

  @NonNull
  public final Button tohokuButton;

  @NonNull
  public final Button tokaiButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found non-null in the same tree.
   */
  private OnboardingLargeAreaUnitFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button chugokuButton, @NonNull Button hokaidoButton, @NonNull Button hokurikuButton,
      @NonNull Button kansaiButton, @NonNull Button kantoButton, @NonNull Button koshinetsuButton,
      @NonNull Button kyusyuOkinawaButton, @NonNull FrameLayout largeAreaLayout,
      @NonNull LinearLayout largeAreaUnitLayout, @NonNull Button shikokuButton,
      @NonNull Button tohokuButton, @NonNull Button tokaiButton) {
    this.rootView = rootView;
    this.chugokuButton = chugokuButton;
    this.hokaidoButton = hokaidoButton;
    this.hokurikuButton = hokurikuButton;
    this.kansaiButton = kansaiButton;
    this.kantoButton = kantoButton;
    this.koshinetsuButton = koshinetsuButton;
    this.kyusyuOkinawaButton = kyusyuOkinawaButton;
    this.largeAreaLayout = largeAreaLayout;
    this.largeAreaUnitLayout = largeAreaUnitLayout;
    this.shikokuButton = shikokuButton;
    this.tohokuButton = tohokuButton;
    this.tokaiButton = tokaiButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingLargeAreaUnitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params. The caller must set params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingLargeAreaUnitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create parent-appropriate layout params for the root
    // without attaching it. Attaching happens only on the next line, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_large_area_unit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingLargeAreaUnitFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that could not be found.
    int id;
    // The order of the lookups decides which id is reported when several views are missing. For
    // example, with both kanto_button and tokai_button absent, the break happens at kanto_button
    // and the message names only that one.
    missingId: {
      id = R.id.chugoku_button;
      Button chugokuButton = rootView.findViewById(id);
      if (chugokuButton == null) {
        break missingId;
      }

      id = R.id.hokaido_button;
      Button hokaidoButton = rootView.findViewById(id);
      if (hokaidoButton == null) {
        break missingId;
      }

      id = R.id.hokuriku_button;
      Button hokurikuButton = rootView.findViewById(id);
      if (hokurikuButton == null) {
        break missingId;
      }

      id = R.id.kansai_button;
      Button kansaiButton = rootView.findViewById(id);
      if (kansaiButton == null) {
        break missingId;
      }

      id = R.id.kanto_button;
      Button kantoButton = rootView.findViewById(id);
      if (kantoButton == null) {
        break missingId;
      }

      id = R.id.koshinetsu_button;
      Button koshinetsuButton = rootView.findViewById(id);
      if (koshinetsuButton == null) {
        break missingId;
      }

      id = R.id.kyusyu_okinawa_button;
      Button kyusyuOkinawaButton = rootView.findViewById(id);
      if (kyusyuOkinawaButton == null) {
        break missingId;
      }

      id = R.id.large_area_layout;
      FrameLayout largeAreaLayout = rootView.findViewById(id);
      if (largeAreaLayout == null) {
        break missingId;
      }

      id = R.id.large_area_unit_layout;
      LinearLayout largeAreaUnitLayout = rootView.findViewById(id);
      if (largeAreaUnitLayout == null) {
        break missingId;
      }

      id = R.id.shikoku_button;
      Button shikokuButton = rootView.findViewById(id);
      if (shikokuButton == null) {
        break missingId;
      }

      id = R.id.tohoku_button;
      Button tohokuButton = rootView.findViewById(id);
      if (tohokuButton == null) {
        break missingId;
      }

      id = R.id.tokai_button;
      Button tokaiButton = rootView.findViewById(id);
      if (tokaiButton == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a RelativeLayout. A different root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new OnboardingLargeAreaUnitFragmentBinding((RelativeLayout) rootView, chugokuButton,
          hokaidoButton, hokurikuButton, kansaiButton, kantoButton, koshinetsuButton,
          kyusyuOkinawaButton, largeAreaLayout, largeAreaUnitLayout, shikokuButton, tohokuButton,
          tokaiButton);
    }
    // Reached only through a break. The resource name gives the message a readable id instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
