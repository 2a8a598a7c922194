/*
 * Binds the chat_banner_chappie_failure_phone_none layout in the same way as its phone-exist
 * counterpart, with the LinearLayout root exposed both through getRoot and as
 * chatFragmentBannerChappieFailurePhoneNone. Its one required TextView is found in bind. When that
 * view is absent, bind throws with its resource name.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class ChatBannerChappieFailurePhoneNoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatFragmentBannerChappieFailurePhoneNone;

    @NonNull
    public final TextView chatFragmentBannerChappieFailurePhoneNoneTextview;

    private ChatBannerChappieFailurePhoneNoneBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatFragmentBannerChappieFailurePhoneNone,
            @NonNull TextView chatFragmentBannerChappieFailurePhoneNoneTextview) {
        this.rootView = rootView;
        this.chatFragmentBannerChappieFailurePhoneNone = chatFragmentBannerChappieFailurePhoneNone;
        this.chatFragmentBannerChappieFailurePhoneNoneTextview = chatFragmentBannerChappieFailurePhoneNoneTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBannerChappieFailurePhoneNoneBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBannerChappieFailurePhoneNoneBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the inflated banner itself is returned to bind; passing
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.chat_banner_chappie_failure_phone_none, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBannerChappieFailurePhoneNoneBinding bind(@NonNull View rootView) {
        // The banner is the root itself, and casting it first means a non-LinearLayout root throws
        // ClassCastException before the text view is looked up.
        LinearLayout chatFragmentBannerChappieFailurePhoneNone = (LinearLayout) rootView;

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // The only lookup, so the id left for the throw is always
                // chat_fragment_banner_chappie_failure_phone_none_textview.
                id = R.id.chat_fragment_banner_chappie_failure_phone_none_textview;
                TextView chatFragmentBannerChappieFailurePhoneNoneTextview = rootView.findViewById(id);
                if (chatFragmentBannerChappieFailurePhoneNoneTextview == null) {
                    break missingId;
                }

                // Passes the same LinearLayout twice, as root and as the banner field.
                return new ChatBannerChappieFailurePhoneNoneBinding((LinearLayout) rootView,
                        chatFragmentBannerChappieFailurePhoneNone,
                        chatFragmentBannerChappieFailurePhoneNoneTextview);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
