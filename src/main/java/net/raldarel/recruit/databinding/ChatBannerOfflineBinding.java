/*
 * Wraps the chat_banner_offline layout, whose LinearLayout root is the only view and is exposed
 * both through getRoot and as chatFragmentBannerChatBannerOffline. inflate builds the tree and
 * passes it to bind. bind needs no child lookups, so it can fail only on a null or
 * non-LinearLayout root.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatBannerOfflineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatFragmentBannerChatBannerOffline;

    private ChatBannerOfflineBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatFragmentBannerChatBannerOffline) {
        this.rootView = rootView;
        this.chatFragmentBannerChatBannerOffline = chatFragmentBannerChatBannerOffline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBannerOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBannerOfflineBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes root the banner itself, which bind casts; attaching happens
        // below only on request.
        View root = inflater.inflate(R.layout.chat_banner_offline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBannerOfflineBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation and is not enforced at runtime, so a null root is
        // rejected here with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The banner is the root view itself, so a root that is not a LinearLayout throws
        // ClassCastException here, and both fields refer to one object.
        LinearLayout chatFragmentBannerChatBannerOffline = (LinearLayout) rootView;

        return new ChatBannerOfflineBinding((LinearLayout) rootView,
                chatFragmentBannerChatBannerOffline);
    }
}
