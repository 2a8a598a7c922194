/*
 * Binds the views of the chat_explain_dialog layout, whose root is a ScrollView holding one
 * TextView and four ImageViews. The inflate overloads produce the tree and hand it to bind, which
 * looks up each child by ID and throws a NullPointerException naming the first one not found. A
 * holder exists only when every lookup succeeds, and getRoot returns the ScrollView for use as the
 * dialog content.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatExplainDialogBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so bind needs the layout's top element to be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView chatExplainDialogPositiveTextview;

    @NonNull
    public final ImageView chatExplainDialogSampleClientMessage;

    @NonNull
    public final ImageView chatExplainDialogSampleCustomerMessage;

    @NonNull
    public final ImageView chatExplainDialogSampleShownMessage;

    /**
     * Bound from chat_information_dialog_sample_cellphone, whose prefix differs from the
     * chat_explain_dialog IDs of the other fields; the layout must keep that exact ID.
     */
    @NonNull
    public final ImageView chatInformationDialogSampleCellphone;

    private ChatExplainDialogBinding(@NonNull ScrollView rootView,
                                     @NonNull TextView chatExplainDialogPositiveTextview,
                                     @NonNull ImageView chatExplainDialogSampleClientMessage,
                                     @NonNull ImageView chatExplainDialogSampleCustomerMessage,
                                     @NonNull ImageView chatExplainDialogSampleShownMessage,
                                     @NonNull ImageView chatInformationDialogSampleCellphone) {
        this.rootView = rootView;
        this.chatExplainDialogPositiveTextview = chatExplainDialogPositiveTextview;
        this.chatExplainDialogSampleClientMessage = chatExplainDialogSampleClientMessage;
        this.chatExplainDialogSampleCustomerMessage = chatExplainDialogSampleCustomerMessage;
        this.chatExplainDialogSampleShownMessage = chatExplainDialogSampleShownMessage;
        this.chatInformationDialogSampleCellphone = chatInformationDialogSampleCellphone;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the ScrollView root has no container layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatExplainDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the ScrollView itself, which bind
        // casts; the explicit addView below does the attaching and needs a non-null parent.
        final View root = inflater.inflate(R.layout.chat_explain_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatExplainDialogBinding bind(@NonNull View rootView) {
        // findViewById accepts any View subclass by inference, so a view with this ID of another
        // type would fail with ClassCastException on assignment.
        final TextView chatExplainDialogPositiveTextview = rootView.findViewById(R.id.chat_explain_dialog_positive_textview);
        if (chatExplainDialogPositiveTextview == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_explain_dialog_positive_textview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The four images are checked one by one in field order; if two are missing, only the
        // earlier ID appears in the exception.
        final ImageView chatExplainDialogSampleClientMessage = rootView.findViewById(R.id.chat_explain_dialog_sample_client_message);
        if (chatExplainDialogSampleClientMessage == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_explain_dialog_sample_client_message);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final ImageView chatExplainDialogSampleCustomerMessage = rootView.findViewById(R.id.chat_explain_dialog_sample_customer_message);
        if (chatExplainDialogSampleCustomerMessage == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_explain_dialog_sample_customer_message);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final ImageView chatExplainDialogSampleShownMessage = rootView.findViewById(R.id.chat_explain_dialog_sample_shown_message);
        if (chatExplainDialogSampleShownMessage == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_explain_dialog_sample_shown_message);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Last lookup before construction; getResourceName in the failing branch yields the full
        // package:id/name form for the message.
        final ImageView chatInformationDialogSampleCellphone = rootView.findViewById(R.id.chat_information_dialog_sample_cellphone);
        if (chatInformationDialogSampleCellphone == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_information_dialog_sample_cellphone);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ScrollView cast runs only after all five lookups succeed.
        return new ChatExplainDialogBinding((ScrollView) rootView, chatExplainDialogPositiveTextview, chatExplainDialogSampleClientMessage, chatExplainDialogSampleCustomerMessage, chatExplainDialogSampleShownMessage, chatInformationDialogSampleCellphone);
    }
}
