/*
 * Binds the chat_forget_password_fragment layout: a FrameLayout root with a loading
 * RelativeLayout, two TextViews, a notice LinearLayout and a Button. Both inflate overloads
 * inflate the tree detached, optionally add it to parent and pass it to bind. bind resolves the
 * five IDs in field order and throws a NullPointerException naming the first missing one, so a
 * holder is only made when the layout supplies all of them. The root is cast to FrameLayout last,
 * and getRoot returns it.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatForgetPasswordFragmentBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so the layout's top element must be a FrameLayout or the final cast in
     * bind fails.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout chatForgetPasswordFragmentLoadingLayout;

    @NonNull
    public final TextView chatForgetPasswordFragmentMailAddress;

    @NonNull
    public final LinearLayout chatForgetPasswordFragmentMailNoticeLinearlayout;

    /**
     * The only Button field in this holder; a view with its ID that is not a Button makes the
     * typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final Button chatForgetPasswordFragmentSendButton;

    @NonNull
    public final TextView chatForgetPasswordFragmentSendTitleText;

    private ChatForgetPasswordFragmentBinding(@NonNull FrameLayout rootView,
                                              @NonNull RelativeLayout chatForgetPasswordFragmentLoadingLayout,
                                              @NonNull TextView chatForgetPasswordFragmentMailAddress,
                                              @NonNull LinearLayout chatForgetPasswordFragmentMailNoticeLinearlayout,
                                              @NonNull Button chatForgetPasswordFragmentSendButton,
                                              @NonNull TextView chatForgetPasswordFragmentSendTitleText) {
        this.rootView = rootView;
        this.chatForgetPasswordFragmentLoadingLayout = chatForgetPasswordFragmentLoadingLayout;
        this.chatForgetPasswordFragmentMailAddress = chatForgetPasswordFragmentMailAddress;
        this.chatForgetPasswordFragmentMailNoticeLinearlayout = chatForgetPasswordFragmentMailNoticeLinearlayout;
        this.chatForgetPasswordFragmentSendButton = chatForgetPasswordFragmentSendButton;
        this.chatForgetPasswordFragmentSendTitleText = chatForgetPasswordFragmentSendTitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Two-argument defaults: null parent, attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the FrameLayout rather than parent;
        // parent, if given, only supplies layout params for it.
        final View root = inflater.inflate(R.layout.chat_forget_password_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatForgetPasswordFragmentBinding bind(@NonNull View rootView) {
        // First lookup; if it and later IDs are all missing, the message names only
        // chat_forget_password_fragment_loading_layout.
        final RelativeLayout chatForgetPasswordFragmentLoadingLayout = rootView.findViewById(R.id.chat_forget_password_fragment_loading_layout);
        if (chatForgetPasswordFragmentLoadingLayout == null) {
            // getResourceName maps the ID to package:id/name text and throws
            // Resources.NotFoundException for an ID unknown to these resources.
            final String missingId = rootView.getResources().getResourceName(R.id.chat_forget_password_fragment_loading_layout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final TextView chatForgetPasswordFragmentMailAddress = rootView.findViewById(R.id.chat_forget_password_fragment_mail_address);
        if (chatForgetPasswordFragmentMailAddress == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_forget_password_fragment_mail_address);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The notice container is looked up like the rest, so removing it from the layout makes
        // every bind call fail.
        final LinearLayout chatForgetPasswordFragmentMailNoticeLinearlayout = rootView.findViewById(R.id.chat_forget_password_fragment_mail_notice_linearlayout);
        if (chatForgetPasswordFragmentMailNoticeLinearlayout == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_forget_password_fragment_mail_notice_linearlayout);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        final Button chatForgetPasswordFragmentSendButton = rootView.findViewById(R.id.chat_forget_password_fragment_send_button);
        if (chatForgetPasswordFragmentSendButton == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_forget_password_fragment_send_button);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Last required lookup; getting past it means all five views exist under the root.
        final TextView chatForgetPasswordFragmentSendTitleText = rootView.findViewById(R.id.chat_forget_password_fragment_send_title_text);
        if (chatForgetPasswordFragmentSendTitleText == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.chat_forget_password_fragment_send_title_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Argument order must match the private constructor's parameter order; the fields are
        // assigned there once and never change.
        return new ChatForgetPasswordFragmentBinding((FrameLayout) rootView, chatForgetPasswordFragmentLoadingLayout, chatForgetPasswordFragmentMailAddress, chatForgetPasswordFragmentMailNoticeLinearlayout, chatForgetPasswordFragmentSendButton, chatForgetPasswordFragmentSendTitleText);
    }
}
