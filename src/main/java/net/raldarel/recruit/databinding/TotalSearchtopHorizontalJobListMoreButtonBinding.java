/*
 * Inflates or wraps a layout whose root is a LinearLayout holding one required TextView, and
 * exposes both as fields. Both inflate overloads end in bind, which looks the TextView up by id,
 * casts the root, and either builds the holder or throws naming the missing id; the constructor is
 * private, so bind is the only way to get an instance.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class TotalSearchtopHorizontalJobListMoreButtonBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreButton;

    private TotalSearchtopHorizontalJobListMoreButtonBinding(@NonNull LinearLayout rootView,
            @NonNull TextView moreButton) {
      this.rootView = rootView;
      this.moreButton = moreButton;
    }

    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TotalSearchtopHorizontalJobListMoreButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalSearchtopHorizontalJobListMoreButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing the parent but never attaching makes the inflater return the layout's own root
      // rather than the parent, which is what bind expects; attaching happens separately below,
      // and attachToParent true with a null parent fails with a NullPointerException at addView.
      View root = inflater.inflate(R.layout.total_searchtop_horizontal_job_list_more_button, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TotalSearchtopHorizontalJobListMoreButtonBinding bind(@NonNull View rootView) {
      // A missing view stores its id and leaves the block to throw below.
      int id;
      missingId: {
        TextView moreButton = rootView.findViewById(R.id.more_button);
        if (moreButton == null) {
          id = R.id.more_button;
          break missingId;
        }

        return new TotalSearchtopHorizontalJobListMoreButtonBinding((LinearLayout) rootView,
            moreButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
