/*
 * Holds typed references to the five views of a chat_customer_item row: four shaped like the
 * client row's, plus messageAlreadyReadTextview. Both inflate overloads inflate the layout
 * detached, attach it only on request, then call bind. bind resolves each ID under the root and
 * refuses to build the holder when any is absent. Every field is final, so a holder always points
 * at one view tree.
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

public final class ChatCustomerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout customerListItemDateLinearLayout;

    @NonNull
    public final TextView customerListItemDateTextView;

    @NonNull
    public final TextView customerMessageText;

    @NonNull
    public final TextView customerPostDate;

    /**
     * Filled from message_already_read_textview; like the other fields it is required, so a row
     * layout lacking it cannot be bound.
     */
    @NonNull
    public final TextView messageAlreadyReadTextview;

    private ChatCustomerItemBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout customerListItemDateLinearLayout,
                                    @NonNull TextView customerListItemDateTextView,
                                    @NonNull TextView customerMessageText,
                                    @NonNull TextView customerPostDate,
                                    @NonNull TextView messageAlreadyReadTextview) {
        this.rootView = rootView;
        this.customerListItemDateLinearLayout = customerListItemDateLinearLayout;
        this.customerListItemDateTextView = customerListItemDateTextView;
        this.customerMessageText = customerMessageText;
        this.customerPostDate = customerPostDate;
        this.messageAlreadyReadTextview = messageAlreadyReadTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatCustomerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row's own top view, which is what bind
        // must receive; with true the inflater would return the parent instead.
        final View root = inflater.inflate(R.layout.chat_customer_item, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, in which case parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatCustomerItemBinding bind(@NonNull View rootView) {
        // Each lookup is followed by its own null check, so the exception names the exact ID that
        // is missing; the first absent view in this order ends the method.
        final LinearLayout customerListItemDateLinearLayout = rootView.findViewById(R.id.customer_list_item_date_linear_layout);
        if (customerListItemDateLinearLayout == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.customer_list_item_date_linear_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView customerListItemDateTextView = rootView.findViewById(R.id.customer_list_item_date_text_view);
        if (customerListItemDateTextView == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.customer_list_item_date_text_view);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView customerMessageText = rootView.findViewById(R.id.customer_message_text);
        if (customerMessageText == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.customer_message_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView customerPostDate = rootView.findViewById(R.id.customer_post_date);
        if (customerPostDate == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.customer_post_date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fifth and last check; bind takes no optional views, so all five IDs must exist under the
        // root.
        final TextView messageAlreadyReadTextview = rootView.findViewById(R.id.message_already_read_textview);
        if (messageAlreadyReadTextview == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.message_already_read_textview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast throws ClassCastException if the root is not a LinearLayout, after all lookups
        // have passed.
        return new ChatCustomerItemBinding((LinearLayout) rootView, customerListItemDateLinearLayout, customerListItemDateTextView, customerMessageText, customerPostDate, messageAlreadyReadTextview);
    }
}
