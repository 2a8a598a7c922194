/*
 * Holds the root FrameLayout of the tell_apply_reminder_dialog layout, plus a RelativeLayout, the
 * disable ImageView and three ViewStub placeholders. inflate builds the view tree and passes it to
 * bind. bind looks up each child by ID and throws if any is absent, so a constructed binding never
 * holds a null view. The stubs are kept as ViewStub references, and nothing here inflates them.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class TellApplyReminderDialogBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * This is a ViewStub placeholder. Once a stub is inflated it is replaced in the view tree, but
     * this field still points to the stub object, not to its inflated content.
     */
    @NonNull
    public final ViewStub tellApplyReminderDialogKeep;

    @NonNull
    public final RelativeLayout tellApplyReminderDialogRelativelayout;

    @NonNull
    public final ViewStub tellApplyReminderDialogWebapply;

    @NonNull
    public final ViewStub tellApplyReminderDialogWebapplyWithKeep;

    @NonNull
    public final ImageView tellApplyReminderDisableButton;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private TellApplyReminderDialogBinding(@NonNull FrameLayout rootView, @NonNull ViewStub tellApplyReminderDialogKeep, @NonNull RelativeLayout tellApplyReminderDialogRelativelayout, @NonNull ViewStub tellApplyReminderDialogWebapply, @NonNull ViewStub tellApplyReminderDialogWebapplyWithKeep, @NonNull ImageView tellApplyReminderDisableButton) {
        this.rootView = rootView;
        this.tellApplyReminderDialogKeep = tellApplyReminderDialogKeep;
        this.tellApplyReminderDialogRelativelayout = tellApplyReminderDialogRelativelayout;
        this.tellApplyReminderDialogWebapply = tellApplyReminderDialogWebapply;
        this.tellApplyReminderDialogWebapplyWithKeep = tellApplyReminderDialogWebapplyWithKeep;
        this.tellApplyReminderDisableButton = tellApplyReminderDisableButton;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TellApplyReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellApplyReminderDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand only when asked. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tell_apply_reminder_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellApplyReminderDialogBinding bind(@NonNull View rootView) {
        // id is reassigned inside each findViewById call. When a lookup returns null and control
        // leaves the block, id holds exactly that view's ID.
        int id;
        // The labeled block sends every failed lookup to the one shared throw below. Lookups run
        // in field order and stop at the first missing view. For example, if the relativelayout is
        // missing, the three later IDs are never searched.
        missingId: {
            ViewStub tellApplyReminderDialogKeep = (ViewStub) rootView.findViewById(id = R.id.tell_apply_reminder_dialog_keep);
            if (tellApplyReminderDialogKeep == null) {
                break missingId;
            }

            RelativeLayout tellApplyReminderDialogRelativelayout = (RelativeLayout) rootView.findViewById(id = R.id.tell_apply_reminder_dialog_relativelayout);
            if (tellApplyReminderDialogRelativelayout == null) {
                break missingId;
            }

            ViewStub tellApplyReminderDialogWebapply = (ViewStub) rootView.findViewById(id = R.id.tell_apply_reminder_dialog_webapply);
            if (tellApplyReminderDialogWebapply == null) {
                break missingId;
            }

            ViewStub tellApplyReminderDialogWebapplyWithKeep = (ViewStub) rootView.findViewById(id = R.id.tell_apply_reminder_dialog_webapply_with_keep);
            if (tellApplyReminderDialogWebapplyWithKeep == null) {
                break missingId;
            }

            ImageView tellApplyReminderDisableButton = (ImageView) rootView.findViewById(id = R.id.tell_apply_reminder_disable_button);
            if (tellApplyReminderDisableButton == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout. Any other type raises a
            // ClassCastException here.
            return new TellApplyReminderDialogBinding((FrameLayout) rootView, tellApplyReminderDialogKeep, tellApplyReminderDialogRelativelayout, tellApplyReminderDialogWebapply, tellApplyReminderDialogWebapplyWithKeep, tellApplyReminderDisableButton);
        }
        // This line is reached only through a break. getResourceName turns the numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
