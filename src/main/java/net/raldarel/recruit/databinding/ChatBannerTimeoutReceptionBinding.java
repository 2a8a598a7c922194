/*
 * Gives typed access to the views of the chat_banner_timeout_reception layout. Both inflate
 * overloads create the view tree and pass it to bind, which confirms that the required TextView is
 * present and builds an immutable holder around the root and that TextView. The root must be a
 * LinearLayout, and getRoot hands that same view back for adding to a screen or container.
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
 * 対応レイアウト chat_banner_timeout_reception.xml
 *
 */
public final class ChatBannerTimeoutReceptionBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout as chatFragmentBannerChatBannerTimeoutReception, because bind
     * passes the root view for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatFragmentBannerChatBannerTimeoutReception;

    @NonNull
    public final TextView chatFragmentBannerChatBannerTimeoutReceptionTextview;

    private ChatBannerTimeoutReceptionBinding(@NonNull LinearLayout rootView,
                                              @NonNull LinearLayout chatFragmentBannerChatBannerTimeoutReception,
                                              @NonNull TextView chatFragmentBannerChatBannerTimeoutReceptionTextview) {
        this.rootView = rootView;
        this.chatFragmentBannerChatBannerTimeoutReception = chatFragmentBannerChatBannerTimeoutReception;
        this.chatFragmentBannerChatBannerTimeoutReceptionTextview = chatFragmentBannerChatBannerTimeoutReceptionTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBannerTimeoutReceptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBannerTimeoutReceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the inflated view rather than the parent, while
        // parent can still supply layout params; the addView below does the attaching instead. A
        // true attachToParent with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.chat_banner_timeout_reception, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBannerTimeoutReceptionBinding bind(@NonNull View rootView) {
        final LinearLayout chatFragmentBannerChatBannerTimeoutReception = (LinearLayout) rootView;
        // findViewById searches the root and its descendants; null means the layout has no view
        // with this ID.
        final TextView chatFragmentBannerChatBannerTimeoutReceptionTextview = rootView.findViewById(R.id.chat_fragment_banner_chat_banner_timeout_reception_textview);
        if (chatFragmentBannerChatBannerTimeoutReceptionTextview == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_fragment_banner_chat_banner_timeout_reception_textview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ChatBannerTimeoutReceptionBinding((LinearLayout) rootView, chatFragmentBannerChatBannerTimeoutReception, chatFragmentBannerChatBannerTimeoutReceptionTextview);
    }
}
