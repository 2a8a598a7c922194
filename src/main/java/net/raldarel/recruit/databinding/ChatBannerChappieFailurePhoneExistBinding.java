/*
 * Wraps the chat_banner_chappie_failure_phone_exist layout, whose LinearLayout root is itself
 * exposed as chatFragmentBannerChappieFailurePhoneExist next to one TextView. inflate builds the
 * tree and passes it to bind. bind treats the root as the banner and requires only the text view,
 * throwing with its id name if it is absent.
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

public final class ChatBannerChappieFailurePhoneExistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout chatFragmentBannerChappieFailurePhoneExist;

    @NonNull
    public final TextView chatFragmentBannerChappieFailurePhoneExistTextview;

    private ChatBannerChappieFailurePhoneExistBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout chatFragmentBannerChappieFailurePhoneExist,
            @NonNull TextView chatFragmentBannerChappieFailurePhoneExistTextview) {
        this.rootView = rootView;
        this.chatFragmentBannerChappieFailurePhoneExist = chatFragmentBannerChappieFailurePhoneExist;
        this.chatFragmentBannerChappieFailurePhoneExistTextview = chatFragmentBannerChappieFailurePhoneExistTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatBannerChappieFailurePhoneExistBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatBannerChappieFailurePhoneExistBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the banner LinearLayout; addView below attaches it
        // only on request, and a null parent there would throw.
        View root = inflater.inflate(R.layout.chat_banner_chappie_failure_phone_exist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatBannerChappieFailurePhoneExistBinding bind(@NonNull View rootView) {
        // The root is the banner, so this and rootView are the same object. The cast runs before
        // the lookup, so a wrong root type fails with ClassCastException before any missing-view
        // check.
        LinearLayout chatFragmentBannerChappieFailurePhoneExist = (LinearLayout) rootView;

        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // With just one required child, any break reports
                // chat_fragment_banner_chappie_failure_phone_exist_textview.
                id = R.id.chat_fragment_banner_chappie_failure_phone_exist_textview;
                TextView chatFragmentBannerChappieFailurePhoneExistTextview = rootView.findViewById(id);
                if (chatFragmentBannerChappieFailurePhoneExistTextview == null) {
                    break missingId;
                }

                // Both the root and the banner argument are the same LinearLayout, so getRoot and
                // the banner field return one view.
                return new ChatBannerChappieFailurePhoneExistBinding((LinearLayout) rootView,
                        chatFragmentBannerChappieFailurePhoneExist,
                        chatFragmentBannerChappieFailurePhoneExistTextview);
        }
        // Builds the message from the resource name of the id that was not found, not from its
        // numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
