/*
 * Wraps a layout that is a single LinearLayout with no required children, so bind never looks
 * anything up and cannot report a missing id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class UpdateDialogForWebApplyBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView; it is exposed under a second name taken from the root
     * rather than found by id.
     */
    @NonNull
    public final LinearLayout updateDialogLinaerlayout;

    private UpdateDialogForWebApplyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout updateDialogLinaerlayout) {
      this.rootView = rootView;
      this.updateDialogLinaerlayout = updateDialogLinaerlayout;
    }

    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static UpdateDialogForWebApplyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogForWebApplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.update_dialog_for_web_apply, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static UpdateDialogForWebApplyBinding bind(@NonNull View rootView) {
      // A null root is rejected here with the parameter name as the message, before the cast could
      // run.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      // A root of any other view type fails here with ClassCastException.
      LinearLayout updateDialogLinaerlayout = (LinearLayout) rootView;

      return new UpdateDialogForWebApplyBinding((LinearLayout) rootView, updateDialogLinaerlayout);
    }
}
