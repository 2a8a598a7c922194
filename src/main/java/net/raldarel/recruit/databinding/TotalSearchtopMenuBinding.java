/*
 * Same pattern with a RelativeLayout root: inflate builds the view tree, bind finds the single
 * required TextView inside it, and the private constructor only stores what bind found, so a
 * returned holder always has both fields set.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.raldarel.recruit.R;

public final class TotalSearchtopMenuBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView searchTopMenuLargeArea;

    private TotalSearchtopMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView searchTopMenuLargeArea) {
      this.rootView = rootView;
      this.searchTopMenuLargeArea = searchTopMenuLargeArea;
    }

    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TotalSearchtopMenuBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalSearchtopMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.total_searchtop_menu, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TotalSearchtopMenuBinding bind(@NonNull View rootView) {
      // A missing view stores its id and leaves the block to throw below.
      int id;
      missingId: {
        // findViewById searches the root and its descendants; a null result means the layout lacks
        // this id.
        TextView searchTopMenuLargeArea = rootView.findViewById(R.id.search_top_menu_large_area);
        if (searchTopMenuLargeArea == null) {
          id = R.id.search_top_menu_large_area;
          break missingId;
        }

        // The cast throws ClassCastException if bind is handed a root that is not a
        // RelativeLayout, even when the TextView was found.
        return new TotalSearchtopMenuBinding((RelativeLayout) rootView, searchTopMenuLargeArea);
      }
      // Only reached through the break, so id is always assigned here; the message carries the
      // resource's full name rather than the bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
