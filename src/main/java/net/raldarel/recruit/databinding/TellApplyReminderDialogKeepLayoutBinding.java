/*
 * Binds a layout whose views are inflated straight into a caller's ViewGroup, so that group
 * becomes the binding root instead of a new view. inflate adds the content to parent and then
 * calls bind on parent. bind finds the keep ImageButton anywhere in parent's subtree by ID and
 * throws if it is missing.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TellApplyReminderDialogKeepLayoutBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton tellApplyReminderDialogKeepButton;

    private TellApplyReminderDialogKeepLayoutBinding(@NonNull View rootView, @NonNull ImageButton tellApplyReminderDialogKeepButton) {
        this.rootView = rootView;
        this.tellApplyReminderDialogKeepButton = tellApplyReminderDialogKeepButton;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TellApplyReminderDialogKeepLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root, the two-argument inflate attaches the content to parent. The
        // returned view is not used, because bind works from parent.
        inflater.inflate(R.layout.tell_apply_reminder_dialog_keep_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static TellApplyReminderDialogKeepLayoutBinding bind(@NonNull View rootView) {
        // id records the ID being searched, so the error path can name the view that was not
        // found.
        int id;
        missingId: {
            ImageButton tellApplyReminderDialogKeepButton = (ImageButton) rootView.findViewById(id = R.id.tell_apply_reminder_dialog_keep_button);
            if (tellApplyReminderDialogKeepButton == null) {
                break missingId;
            }

            return new TellApplyReminderDialogKeepLayoutBinding(rootView, tellApplyReminderDialogKeepButton);
        }
        // This is reached only when the button lookup returned null. The message carries the
        // resource name of R.id.tell_apply_reminder_dialog_keep_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
