/*
 * Holds the chat_activity layout, a LinearLayout root with one required FrameLayout,
 * chatActivityMainContent. inflate creates the tree and passes it to bind. bind finds the
 * FrameLayout by id and throws with its resource name if it is absent.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout chatActivityMainContent;

    private ChatActivityBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout chatActivityMainContent) {
        this.rootView = rootView;
        this.chatActivityMainContent = chatActivityMainContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so root is the LinearLayout from the layout, and attaching is left
        // to the addView call below.
        View root = inflater.inflate(R.layout.chat_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // Only one view is required, so a break here always reports
                // chat_activity_main_content.
                id = R.id.chat_activity_main_content;
                FrameLayout chatActivityMainContent = rootView.findViewById(id);
                if (chatActivityMainContent == null) {
                    break missingId;
                }

                // The cast throws ClassCastException if the root passed to bind is not a
                // LinearLayout.
                return new ChatActivityBinding((LinearLayout) rootView, chatActivityMainContent);
        }
        // Turns the failed id into its resource name, so the exception message carries a readable
        // id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
