/*
 * Binds the push_setting_fragment layout, whose RelativeLayout root holds a LinearLayout, a
 * TextView and a Switch, all required. bind looks them up in the order the fields are declared and
 * stops at the first missing one, throwing a NullPointerException with that id's full resource
 * name. The inflate overloads build the tree and call bind.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class PushSettingFragmentBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout pushSettingFragmentNotificationLayout;

    @NonNull
    public final TextView pushSettingFragmentPushOnPromotionTextview;

    /**
     * Typed as android.widget.Switch, so a layout that puts another widget type under this id
     * fails the cast in bind with ClassCastException.
     */
    @NonNull
    public final Switch pushSettingNotificationSwitch;

    /**
     * Private, so every instance comes from bind after all three lookups succeeded.
     */
    private PushSettingFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout pushSettingFragmentNotificationLayout,
            @NonNull TextView pushSettingFragmentPushOnPromotionTextview,
            @NonNull Switch pushSettingNotificationSwitch) {
        this.rootView = rootView;
        this.pushSettingFragmentNotificationLayout = pushSettingFragmentNotificationLayout;
        this.pushSettingFragmentPushOnPromotionTextview = pushSettingFragmentPushOnPromotionTextview;
        this.pushSettingNotificationSwitch = pushSettingNotificationSwitch;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PushSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root. attachToParent set to true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.push_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushSettingFragmentBinding bind(@NonNull View rootView) {
        // Records the id being looked up; after a break it is the one reported. If the TextView
        // and the Switch are both missing, the lookups stop at the TextView, and only
        // push_setting_fragment_push_on_promotion_textview is named.
        int id;
        missingId: {
            id = R.id.push_setting_fragment_notification_layout;
            LinearLayout pushSettingFragmentNotificationLayout = (LinearLayout) rootView.findViewById(id);
            if (pushSettingFragmentNotificationLayout == null) {
                break missingId;
            }

            id = R.id.push_setting_fragment_push_on_promotion_textview;
            TextView pushSettingFragmentPushOnPromotionTextview = (TextView) rootView.findViewById(id);
            if (pushSettingFragmentPushOnPromotionTextview == null) {
                break missingId;
            }

            id = R.id.push_setting_notification_switch;
            Switch pushSettingNotificationSwitch = (Switch) rootView.findViewById(id);
            if (pushSettingNotificationSwitch == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only once all three children exist.
            return new PushSettingFragmentBinding((RelativeLayout) rootView,
                    pushSettingFragmentNotificationLayout, pushSettingFragmentPushOnPromotionTextview,
                    pushSettingNotificationSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
