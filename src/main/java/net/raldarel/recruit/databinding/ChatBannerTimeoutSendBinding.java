/*
 * Wraps the chat_banner_timeout_send layout in a holder of typed view references. The inflate
 * overloads build the views and delegate to bind, which requires the TextView to exist and stores
 * it together with the root LinearLayout. The root is kept twice, as rootView and as
 * chatFragmentBannerChatBannerTimeoutSend.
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

/**
 * データバインディングクラス
 * 対応レイアウト chat_banner_timeout_send.xml
 *
 */
public final class ChatBannerTimeoutSendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatFragmentBannerChatBannerTimeoutSend;

    @NonNull
    public final TextView chatFragmentBannerChatBannerTimeoutSendTextview;

    private ChatBannerTimeoutSendBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout chatFragmentBannerChatBannerTimeoutSend,
                                         @NonNull TextView chatFragmentBannerChatBannerTimeoutSendTextview) {
        this.rootView = rootView;
        this.chatFragmentBannerChatBannerTimeoutSend = chatFragmentBannerChatBannerTimeoutSend;
        this.chatFragmentBannerChatBannerTimeoutSendTextview = chatFragmentBannerChatBannerTimeoutSendTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBannerTimeoutSendBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating detached, with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBannerTimeoutSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so root is always the
        // layout's own top view, which bind expects; attaching happens below and needs a non-null
        // parent.
        final View root = inflater.inflate(R.layout.chat_banner_timeout_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBannerTimeoutSendBinding bind(@NonNull View rootView) {
        // Casts the root itself, which throws ClassCastException if the layout's top element is
        // not a LinearLayout.
        final LinearLayout chatFragmentBannerChatBannerTimeoutSend = (LinearLayout) rootView;
        final TextView chatFragmentBannerChatBannerTimeoutSendTextview = rootView.findViewById(R.id.chat_fragment_banner_chat_banner_timeout_send_textview);
        if (chatFragmentBannerChatBannerTimeoutSendTextview == null) {
            // getResourceName turns the integer ID into its package:type/entry name, so the
            // exception message names the missing view.
            final String missingId = rootView.getResources().getResourceName(R.id.chat_fragment_banner_chat_banner_timeout_send_textview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChatBannerTimeoutSendBinding((LinearLayout) rootView, chatFragmentBannerChatBannerTimeoutSend, chatFragmentBannerChatBannerTimeoutSendTextview);
    }
}
