/*
 * Binds the four views of one chat_client_item row into typed fields. Inflating goes through bind,
 * which looks the views up in a fixed order and stops at the first missing one with a
 * NullPointerException naming its ID, so a holder is only built when all four are found. After
 * that the fields are final and refer to views in the same tree as getRoot.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatClientItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clientListItemDateLinearLayout;

    @NonNull
    public final TextView clientListItemDateTextView;

    @NonNull
    public final TextView clientMessageText;

    @NonNull
    public final TextView clientPostDate;

    private ChatClientItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout clientListItemDateLinearLayout,
                                  @NonNull TextView clientListItemDateTextView,
                                  @NonNull TextView clientMessageText,
                                  @NonNull TextView clientPostDate) {
        this.rootView = rootView;
        this.clientListItemDateLinearLayout = clientListItemDateLinearLayout;
        this.clientListItemDateTextView = clientListItemDateTextView;
        this.clientMessageText = clientMessageText;
        this.clientPostDate = clientPostDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatClientItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not generated for any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatClientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always detaches; attaching is left to the addView step, so root stays the row
        // view that bind receives.
        final View root = inflater.inflate(R.layout.chat_client_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatClientItemBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order; if both the date layout and the message text were
        // absent, only client_list_item_date_linear_layout would appear in the message, because
        // the first check throws.
        final LinearLayout clientListItemDateLinearLayout = rootView.findViewById(R.id.client_list_item_date_linear_layout);
        if (clientListItemDateLinearLayout == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.client_list_item_date_linear_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView clientListItemDateTextView = rootView.findViewById(R.id.client_list_item_date_text_view);
        if (clientListItemDateTextView == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.client_list_item_date_text_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView clientMessageText = rootView.findViewById(R.id.client_message_text);
        if (clientMessageText == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.client_message_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Last required lookup; reaching the constructor means all four views were found.
        final TextView clientPostDate = rootView.findViewById(R.id.client_post_date);
        if (clientPostDate == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.client_post_date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast happens only after every lookup succeeds, so a row whose top element is
        // not a LinearLayout fails with ClassCastException rather than a missing-view error.
        return new ChatClientItemBinding((LinearLayout) rootView, clientListItemDateLinearLayout, clientListItemDateTextView, clientMessageText, clientPostDate);
    }
}
