/*
 * Binds a dialog layout with a LinearLayout root and two required TextViews for a title and a
 * message. bind checks them in a fixed order, message first and then title, and throws on the
 * first one absent, so a holder returned from any of the three entry points always has both set.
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

public final class UpdateAlertDialogBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView updateDialogMessage;

    @NonNull
    public final TextView updateDialogTitle;

    private UpdateAlertDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView updateDialogMessage, @NonNull TextView updateDialogTitle) {
      this.rootView = rootView;
      this.updateDialogMessage = updateDialogMessage;
      this.updateDialogTitle = updateDialogTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static UpdateAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.update_alert_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static UpdateAlertDialogBinding bind(@NonNull View rootView) {
      // A missing view stores its id and leaves the block to throw below.
      int id;
      missingId: {
        // The message is checked before the title, so when both are missing the exception names
        // update_dialog_message.
        TextView updateDialogMessage = rootView.findViewById(R.id.update_dialog_message);
        if (updateDialogMessage == null) {
          id = R.id.update_dialog_message;
          break missingId;
        }

        TextView updateDialogTitle = rootView.findViewById(R.id.update_dialog_title);
        if (updateDialogTitle == null) {
          id = R.id.update_dialog_title;
          break missingId;
        }

        // The root cast comes after both lookups, so a wrongly typed root that also lacks a
        // TextView is reported as a missing view rather than as a ClassCastException.
        return new UpdateAlertDialogBinding((LinearLayout) rootView, updateDialogMessage,
            updateDialogTitle);
      }
      // id is assigned on every path into this line, since only the two breaks lead here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
