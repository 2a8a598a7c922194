/*
 * Wraps a layout whose root is a FrameLayout with no child views exposed, so binding is just a
 * null check and a cast on the root.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class TutorialTotalTopBinding {

    @NonNull
    private final FrameLayout rootView;

    private TutorialTotalTopBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TutorialTotalTopBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialTotalTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Same inflate-then-attach order as the other holders: attachToParent true needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.tutorial_total_top, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TutorialTotalTopBinding bind(@NonNull View rootView) {
      // With no child lookups there is no labelled block; a null root is rejected by name here
      // instead of failing later at the cast.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new TutorialTotalTopBinding((FrameLayout) rootView);
    }
}
