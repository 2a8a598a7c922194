/*
 * Binds the chat_failure_dialog_for_one_alert layout, whose only bound view is its LinearLayout
 * root. bind does no ID lookups; it checks the root for null, casts it and stores it in both
 * rootView and updateDialogLinaerlayout.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatFailureDialogForOneAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout updateDialogLinaerlayout;

    private ChatFailureDialogForOneAlertBinding(@NonNull LinearLayout rootView,
                                                @NonNull LinearLayout updateDialogLinaerlayout) {
        this.rootView = rootView;
        this.updateDialogLinaerlayout = updateDialogLinaerlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFailureDialogForOneAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFailureDialogForOneAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so root is the LinearLayout itself; attaching, when requested, is done
        // by addView and needs a non-null parent.
        final View root = inflater.inflate(R.layout.chat_failure_dialog_for_one_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFailureDialogForOneAlertBinding bind(@NonNull View rootView) {
        // Explicit check, so a null root throws NullPointerException with the message rootView
        // before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as rootView; the cast throws ClassCastException if the layout's top element
        // is not a LinearLayout.
        final LinearLayout updateDialogLinaerlayout = (LinearLayout) rootView;

        return new ChatFailureDialogForOneAlertBinding((LinearLayout) rootView, updateDialogLinaerlayout);
    }
}
