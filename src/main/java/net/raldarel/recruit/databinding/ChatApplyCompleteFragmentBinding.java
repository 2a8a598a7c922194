/*
 * Binds the chat_apply_complete_fragment layout, a RelativeLayout root with four sample ImageViews
 * and a LinearLayout named chatApplyCompleteFragmentToChatLayout. Both inflate overloads produce
 * the view tree and hand it to bind. bind resolves the five children in a fixed order. It builds
 * the binding only when all five are present, and otherwise throws with the name of the first id
 * it could not find. References are final and point at the exact views that bind found.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

/**
 * Only bind calls the private constructor, so every instance holds five non-null child views and
 * the RelativeLayout root.
 */
public final class ChatApplyCompleteFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView chatApplyCompleteFragmentSampleCellphone;

    @NonNull
    public final ImageView chatApplyCompleteFragmentSampleClientMessage;

    @NonNull
    public final ImageView chatApplyCompleteFragmentSampleCustomerMessage;

    @NonNull
    public final ImageView chatApplyCompleteFragmentSampleShownMessage;

    @NonNull
    public final LinearLayout chatApplyCompleteFragmentToChatLayout;

    private ChatApplyCompleteFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView chatApplyCompleteFragmentSampleCellphone,
            @NonNull ImageView chatApplyCompleteFragmentSampleClientMessage,
            @NonNull ImageView chatApplyCompleteFragmentSampleCustomerMessage,
            @NonNull ImageView chatApplyCompleteFragmentSampleShownMessage,
            @NonNull LinearLayout chatApplyCompleteFragmentToChatLayout) {
        this.rootView = rootView;
        this.chatApplyCompleteFragmentSampleCellphone = chatApplyCompleteFragmentSampleCellphone;
        this.chatApplyCompleteFragmentSampleClientMessage = chatApplyCompleteFragmentSampleClientMessage;
        this.chatApplyCompleteFragmentSampleCustomerMessage = chatApplyCompleteFragmentSampleCustomerMessage;
        this.chatApplyCompleteFragmentSampleShownMessage = chatApplyCompleteFragmentSampleShownMessage;
        this.chatApplyCompleteFragmentToChatLayout = chatApplyCompleteFragmentToChatLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatApplyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving the caller to place getRoot into
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatApplyCompleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the RelativeLayout from the layout instead of parent;
        // parent, when given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.chat_apply_complete_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, because it is dereferenced directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatApplyCompleteFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // Lookups run in declaration order, cellphone first and the to-chat layout last,
                // and each id is written just before its search so a break always carries the id
                // that failed.
                id = R.id.chat_apply_complete_fragment_sample_cellphone;
                ImageView chatApplyCompleteFragmentSampleCellphone = rootView.findViewById(id);
                if (chatApplyCompleteFragmentSampleCellphone == null) {
                    break missingId;
                }

                id = R.id.chat_apply_complete_fragment_sample_client_message;
                ImageView chatApplyCompleteFragmentSampleClientMessage = rootView.findViewById(id);
                if (chatApplyCompleteFragmentSampleClientMessage == null) {
                    break missingId;
                }

                id = R.id.chat_apply_complete_fragment_sample_customer_message;
                ImageView chatApplyCompleteFragmentSampleCustomerMessage = rootView.findViewById(id);
                if (chatApplyCompleteFragmentSampleCustomerMessage == null) {
                    break missingId;
                }

                id = R.id.chat_apply_complete_fragment_sample_shown_message;
                ImageView chatApplyCompleteFragmentSampleShownMessage = rootView.findViewById(id);
                if (chatApplyCompleteFragmentSampleShownMessage == null) {
                    break missingId;
                }

                // The last child is a LinearLayout, not an ImageView; findViewById infers its type
                // from this variable, so an id bound to a different view class would fail with
                // ClassCastException rather than a break.
                id = R.id.chat_apply_complete_fragment_to_chat_layout;
                LinearLayout chatApplyCompleteFragmentToChatLayout = rootView.findViewById(id);
                if (chatApplyCompleteFragmentToChatLayout == null) {
                    break missingId;
                }

                // Reached only after all five lookups returned non-null; a root that is not a
                // RelativeLayout throws ClassCastException at this cast.
                return new ChatApplyCompleteFragmentBinding((RelativeLayout) rootView,
                        chatApplyCompleteFragmentSampleCellphone,
                        chatApplyCompleteFragmentSampleClientMessage,
                        chatApplyCompleteFragmentSampleCustomerMessage,
                        chatApplyCompleteFragmentSampleShownMessage,
                        chatApplyCompleteFragmentToChatLayout);
        }
        // For example, if the layout lacks only the customer-message image, the first two lookups
        // succeed, id holds R.id.chat_apply_complete_fragment_sample_customer_message, and that
        // name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
