/*
 * Renders chat messages in a list with two row layouts: a message whose userId equals the given
 * user id uses the customer layout with a read marker, and any other message uses the client
 * layout. getItemViewType picks the layout, getView dispatches to the matching builder, and each
 * builder reuses a recycled row through the holder stored in its tag. Both builders show a day
 * header only when the day differs from the previous message's day. A long press on message text
 * copies that message to the clipboard, using the position stored in the text view's tag.
 */
package net.raldarel.recruit.fragment.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.chat.ChatMessageDto;
import net.raldarel.recruit.util.FormatUtil;

import org.jetbrains.annotations.NotNull;

/**
 * The adapter itself is the long-click listener for every message text view it binds.
 */
public class ChatAdapter extends ArrayAdapter<ChatMessageDto> implements View.OnLongClickListener {

    /**
     * Compared with each message's userId to decide which layout the message is drawn with.
     */
    private String mUserId;
    private Context mContext;

    public ChatAdapter(Context context, List<ChatMessageDto> objects, String userId) {
        // The resource id is never inflated because getView is overridden and builds rows itself.
        super(context, -1, objects);
        mContext = context;
        mUserId = userId;
    }

    /**
     * These values must stay within 0 to getViewTypeCount() minus 1 for ListView recycling to
     * work.
     */
    private final int TYPE_CUSTOMER = 0;
    private final int TYPE_CLIENT   = 1;

    @Override
    public int getViewTypeCount() {
        // Two types give ListView separate recycle pools, so a convertView handed to a builder
        // always has that builder's layout and holder.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows themselves are not clickable; the only interaction is the long press on message
        // text.
        return false;
    }


    @Override
    public int getItemViewType(int position) {
        // equals is called on the message's userId, so a message with userId "abc" and mUserId
        // "abc" gives TYPE_CUSTOMER, and any other value gives TYPE_CLIENT.
        if (getItem(position).userId.equals(mUserId)) {
            return TYPE_CUSTOMER;
        }
        return TYPE_CLIENT;
    }

    @NotNull
    @Override
    public View getView(int position, View convertView, @NotNull ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_CUSTOMER) {
            return getCustomerView(position, convertView);
        }
        return getClientView(position, convertView);
    }

    private View getCustomerView(int position, View convertView) {
        // Variable initialization
        CustomerViewHolder holder;

        View view;

        if (convertView == null) {
            // Building and using a view from XML
            view = View.inflate(getContext(), R.layout.chat_customer_item, null);
            // ViewHolder to hold ListView elements
            holder = new CustomerViewHolder();
            // Drawing date and time
            holder.customerListItemDateLinearLayout = (LinearLayout) view.findViewById(R.id.customer_list_item_date_linear_layout);
            // Date and time
            holder.customerListItemDate = (TextView) view.findViewById(R.id.customer_list_item_date_text_view);
            // Text message
            holder.customerMessage = (TextView) view.findViewById(R.id.customer_message_text);
            // Read confirmation
            holder.alreadyReadMessage = (TextView) view.findViewById(R.id.message_already_read_textview);
            // Posted time
            holder.customerPostDate = (TextView) view.findViewById(R.id.customer_post_date);
            // Set the View to the tag to improve performance during recycling
            view.setTag(holder);
        } else {
            // This cast holds because the view type pools keep customer and client rows apart.
            holder = (CustomerViewHolder) convertView.getTag();
            view = convertView;
        }

        // Internal DTO
        ChatMessageDto item = getItem(position);
        holder.customerMessage.setText(item.message);
        // The position tag is rewritten on every bind because a recycled row may now show a
        // different message, and onLongClick reads it back to find the text.
        holder.customerMessage.setOnLongClickListener(this);
        holder.customerMessage.setTag(position);

        // Read Flag
        if ("1".equals(item.readFlg)) {
            // Only a readFlg of exactly "1" shows the marker; any other value, null included,
            // hides it. Both branches set visibility so a recycled row does not keep the previous
            // row's state.
            holder.alreadyReadMessage.setVisibility(View.VISIBLE);
        } else {
            holder.alreadyReadMessage.setVisibility(View.GONE);
        }

        // Date and time; hidden when the previous message was posted on the same day
        holder.customerListItemDate.setText(FormatUtil.getFormatStringForChatListDayOfYear(getItem(position).postDate));
        // Position 0 always shows the header because there is no previous message; for example, if
        // messages 2 and 3 fall on the same day, row 3 hides its header.
        if (0 < position && FormatUtil.equalsDateDay(getItem(position).postDate , getItem(position - 1).postDate)) {
            holder.customerListItemDateLinearLayout.setVisibility(View.GONE);
        } else {
            holder.customerListItemDateLinearLayout.setVisibility(View.VISIBLE);
        }

        // The header shows the day, while this field shows the time of day for every message.
        holder.customerPostDate.setText(FormatUtil.getFormatStringForChatListTimesOfDay(getItem(position).postDate));

        return view;
    }

    private View getClientView(int position, View convertView) {
        // Variable initialization
        ClientViewHolder holder;
        View view;

        if (convertView == null) {
            // Building and using a view from XML
            view = View.inflate(getContext(), R.layout.chat_client_item, null);
            // ViewHolder to hold ListView elements
            holder = new ClientViewHolder();

            // Drawing date and time
            holder.clientListItemDateLinearLayout = (LinearLayout) view.findViewById(R.id.client_list_item_date_linear_layout);
            // Date and time
            holder.clientListItemDate = (TextView) view.findViewById(R.id.client_list_item_date_text_view);
            // Text message
            holder.clientMessage = (TextView) view.findViewById(R.id.client_message_text);
            // Posted time
            holder.clientPostDate = (TextView) view.findViewById(R.id.client_post_date);

            // Set the View to the tag to improve performance during recycling
            view.setTag(holder);
        } else {
            holder = (ClientViewHolder) convertView.getTag();
            view = convertView;
        }

        // Internal DTO
        ChatMessageDto item = getItem(position);
        holder.clientMessage.setText(item.message);

        holder.clientMessage.setSelected(true);
        holder.clientMessage.setOnLongClickListener(this);
        // Same position tag as in the customer row, so one onLongClick handles both layouts.
        holder.clientMessage.setTag(position);


        // Date and time; hidden when the previous message was posted on the same day
        holder.clientListItemDate.setText(FormatUtil.getFormatStringForChatListDayOfYear(getItem(position).postDate));
        if (0 < position && FormatUtil.equalsDateDay(getItem(position).postDate , getItem(position - 1).postDate)) {
            holder.clientListItemDateLinearLayout.setVisibility(View.GONE);
        } else {
            holder.clientListItemDateLinearLayout.setVisibility(View.VISIBLE);
        }

        holder.clientPostDate.setText(FormatUtil.getFormatStringForChatListTimesOfDay(getItem(position).postDate));

        return view;
    }

    /**
     * ViewHolder used to improve performance when recycling
     */
    private static class ClientViewHolder {
        LinearLayout clientListItemDateLinearLayout;
        TextView clientListItemDate;
        TextView clientMessage;
        TextView clientPostDate;
    }

    private static class CustomerViewHolder {
        LinearLayout customerListItemDateLinearLayout;
        TextView customerListItemDate;
        TextView customerMessage;
        TextView alreadyReadMessage;
        TextView customerPostDate;
    }

    /**
     * on Long press
     */
    @Override
    public boolean onLongClick(View v) {
        // Copies the message to the clipboard and shows a Toast.
        String text = getItem((Integer)v.getTag()).message;

        // Retrieving the ClipboardManager
        final ClipboardManager clipbord = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        // Only the two message text ids copy text; any other view id falls through without
        // copying.
        switch (v.getId()) {
            case R.id.client_message_text:
            case R.id.customer_message_text:
                // Copy the message to the clipboard
                clipbord.setPrimaryClip(ClipData.newPlainText("label", text));
                Toast.makeText(mContext, getContext().getString(R.string.label_chat_copy), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }

        // Returning true consumes the long press, so no further long-click handling follows.
        return true;
    }
}
