/*
 * Binds the web-apply button layout by inflating it directly into a caller's ViewGroup and using
 * that group as the root. inflate attaches the content, then bind searches parent's subtree for
 * the button container and its TextView, in that order. If either is missing, bind throws with
 * that view's resource name, so a returned binding always has both views.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TellApplyReminderDialogWebapplyLayoutBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout tellApplyReminderWebapplyButton;

    @NonNull
    public final TextView tellApplyReminderWebapplyButtonTextView;

    private TellApplyReminderDialogWebapplyLayoutBinding(@NonNull View rootView, @NonNull LinearLayout tellApplyReminderWebapplyButton, @NonNull TextView tellApplyReminderWebapplyButtonTextView) {
        this.rootView = rootView;
        this.tellApplyReminderWebapplyButton = tellApplyReminderWebapplyButton;
        this.tellApplyReminderWebapplyButtonTextView = tellApplyReminderWebapplyButtonTextView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings' inflate, this one has no attach flag: the content is always added
     * to parent, which must therefore be non-null.
     */
    @NonNull
    public static TellApplyReminderDialogWebapplyLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches to the given root. bind then receives parent itself
        // rather than the inflated view.
        inflater.inflate(R.layout.tell_apply_reminder_dialog_webapply_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static TellApplyReminderDialogWebapplyLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id before checking the result, so the throw below reports
        // the first view that was not found.
        int id;
        missingId: {
            LinearLayout tellApplyReminderWebapplyButton = (LinearLayout) rootView.findViewById(id = R.id.tell_apply_reminder_webapply_button);
            if (tellApplyReminderWebapplyButton == null) {
                break missingId;
            }

            // This lookup runs only after the button container was found. If the container is
            // missing, this ID is never searched.
            TextView tellApplyReminderWebapplyButtonTextView = (TextView) rootView.findViewById(id = R.id.tell_apply_reminder_webapply_button_textView);
            if (tellApplyReminderWebapplyButtonTextView == null) {
                break missingId;
            }

            // rootView is stored as a plain View with no cast, because here it is the caller's
            // parent and may be any ViewGroup type.
            return new TellApplyReminderDialogWebapplyLayoutBinding(rootView, tellApplyReminderWebapplyButton, tellApplyReminderWebapplyButtonTextView);
        }
        // This line is reached only by a break. For example, if the TextView is missing, id still
        // holds R.id.tell_apply_reminder_webapply_button_textView, and that name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
