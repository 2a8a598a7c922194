/*
 * Holds typed references to the views of the job_list_cassette_chat layout, so code that fills a
 * chat job cassette reads fields instead of searching the view tree each time. Both inflate
 * overloads create the view hierarchy and then hand its root to bind, and callers with an existing
 * view call bind directly. bind resolves every required child by ID and passes them to the private
 * constructor. A missing child makes bind throw rather than return a partial object, so every
 * field of a created instance is non-null, and the fields are final, so they never change
 * afterwards.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;

/**
 * Instances are created only inside bind through the private constructor, and the class keeps no
 * state beyond the view references.
 */
public final class JobListCassetteChatBinding {
    /**
     * Top-level view of the inflated layout, exposed through getRoot; bind casts the given view to
     * FrameLayout, so a layout with a different root type fails with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as plain View, so bind accepts whatever view type carries this ID without a cast.
     */
    @NonNull
    public final View chatBadgeMargin;

    @NonNull
    public final EllipsizingTextView chatCassetteAccessTextview;

    @NonNull
    public final TextView chatCassetteBadgeTextView;

    @NonNull
    public final TextView chatCassetteChatEndTextview;

    @NonNull
    public final TextView chatCassetteCompanyNameTextview;

    @NonNull
    public final LinearLayout chatCassetteEnterChatRoomLayout;

    @NonNull
    public final ImageView chatCassetteIconImageview;

    @NonNull
    public final LinearLayout chatCassetteLoginChatLayout;

    @NonNull
    public final EllipsizingTextView chatCassetteOccupationTextview;

    @NonNull
    public final TextView chatCassettePublishedLimitTextview;

    /**
     * Holds the same object as rootView, since bind takes it from the root itself instead of
     * looking it up by ID.
     */
    @NonNull
    public final FrameLayout chatCassetteRootFramelayout;

    @NonNull
    public final LinearLayout chatCassetteRootLinearlayout;

    @NonNull
    public final EllipsizingTextView chatCassetteSalaryTextview;

    /**
     * Only stores references; all checking happens in bind, the sole caller.
     */
    private JobListCassetteChatBinding(@NonNull FrameLayout rootView, @NonNull View chatBadgeMargin,
                                       @NonNull EllipsizingTextView chatCassetteAccessTextview,
                                       @NonNull TextView chatCassetteBadgeTextView,
                                       @NonNull TextView chatCassetteChatEndTextview,
                                       @NonNull TextView chatCassetteCompanyNameTextview,
                                       @NonNull LinearLayout chatCassetteEnterChatRoomLayout,
                                       @NonNull ImageView chatCassetteIconImageview,
                                       @NonNull LinearLayout chatCassetteLoginChatLayout,
                                       @NonNull EllipsizingTextView chatCassetteOccupationTextview,
                                       @NonNull TextView chatCassettePublishedLimitTextview,
                                       @NonNull FrameLayout chatCassetteRootFramelayout,
                                       @NonNull LinearLayout chatCassetteRootLinearlayout,
                                       @NonNull EllipsizingTextView chatCassetteSalaryTextview) {
        this.rootView = rootView;
        this.chatBadgeMargin = chatBadgeMargin;
        this.chatCassetteAccessTextview = chatCassetteAccessTextview;
        this.chatCassetteBadgeTextView = chatCassetteBadgeTextView;
        this.chatCassetteChatEndTextview = chatCassetteChatEndTextview;
        this.chatCassetteCompanyNameTextview = chatCassetteCompanyNameTextview;
        this.chatCassetteEnterChatRoomLayout = chatCassetteEnterChatRoomLayout;
        this.chatCassetteIconImageview = chatCassetteIconImageview;
        this.chatCassetteLoginChatLayout = chatCassetteLoginChatLayout;
        this.chatCassetteOccupationTextview = chatCassetteOccupationTextview;
        this.chatCassettePublishedLimitTextview = chatCassettePublishedLimitTextview;
        this.chatCassetteRootFramelayout = chatCassetteRootFramelayout;
        this.chatCassetteRootLinearlayout = chatCassetteRootLinearlayout;
        this.chatCassetteSalaryTextview = chatCassetteSalaryTextview;
    }

    /**
     * Returns the view to add to a container or hand to the framework; it is the same object as
     * chatCassetteRootFramelayout.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until some
     * code adds it to one.
     */
    @NonNull
    public static JobListCassetteChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobListCassetteChatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is never asked to attach. parent only supplies layout parameters for the
        // root, and attaching below instead keeps root as the layout's own top view, which is the
        // view bind must search.
        View root = inflater.inflate(R.layout.job_list_cassette_chat, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast to its field's type, so a view that has the right ID but a different
     * class throws ClassCastException instead of reaching the null checks.
     */
    @NonNull
    public static JobListCassetteChatBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        // id always holds the ID of the lookup just made. For example, if the fifth lookup,
        // chat_cassette_company_name_textview, returns null, the break leaves id at that value and
        // the message below names it.
        missingId: {
            id = R.id.chat_badge_margin;
            View chatBadgeMargin = rootView.findViewById(id);
            if (chatBadgeMargin == null) {
                break missingId;
            }

            id = R.id.chat_cassette_access_textview;
            EllipsizingTextView chatCassetteAccessTextview = (EllipsizingTextView) rootView.findViewById(id);
            if (chatCassetteAccessTextview == null) {
                break missingId;
            }

            id = R.id.chat_cassette_badge_text_view;
            TextView chatCassetteBadgeTextView = (TextView) rootView.findViewById(id);
            if (chatCassetteBadgeTextView == null) {
                break missingId;
            }

            id = R.id.chat_cassette_chat_end_textview;
            TextView chatCassetteChatEndTextview = (TextView) rootView.findViewById(id);
            if (chatCassetteChatEndTextview == null) {
                break missingId;
            }

            id = R.id.chat_cassette_company_name_textview;
            TextView chatCassetteCompanyNameTextview = (TextView) rootView.findViewById(id);
            if (chatCassetteCompanyNameTextview == null) {
                break missingId;
            }

            id = R.id.chat_cassette_enter_chat_room_layout;
            LinearLayout chatCassetteEnterChatRoomLayout = (LinearLayout) rootView.findViewById(id);
            if (chatCassetteEnterChatRoomLayout == null) {
                break missingId;
            }

            id = R.id.chat_cassette_icon_imageview;
            ImageView chatCassetteIconImageview = (ImageView) rootView.findViewById(id);
            if (chatCassetteIconImageview == null) {
                break missingId;
            }

            id = R.id.chat_cassette_login_chat_layout;
            LinearLayout chatCassetteLoginChatLayout = (LinearLayout) rootView.findViewById(id);
            if (chatCassetteLoginChatLayout == null) {
                break missingId;
            }

            id = R.id.chat_cassette_occupation_textview;
            EllipsizingTextView chatCassetteOccupationTextview = (EllipsizingTextView) rootView.findViewById(id);
            if (chatCassetteOccupationTextview == null) {
                break missingId;
            }

            id = R.id.chat_cassette_published_limit_textview;
            TextView chatCassettePublishedLimitTextview = (TextView) rootView.findViewById(id);
            if (chatCassettePublishedLimitTextview == null) {
                break missingId;
            }

            // The root is used as this view, so there is no lookup or null check and id keeps its
            // previous value.
            FrameLayout chatCassetteRootFramelayout = (FrameLayout) rootView;

            id = R.id.chat_cassette_root_linearlayout;
            LinearLayout chatCassetteRootLinearlayout = (LinearLayout) rootView.findViewById(id);
            if (chatCassetteRootLinearlayout == null) {
                break missingId;
            }

            id = R.id.chat_cassette_salary_textview;
            EllipsizingTextView chatCassetteSalaryTextview = (EllipsizingTextView) rootView.findViewById(id);
            if (chatCassetteSalaryTextview == null) {
                break missingId;
            }

            // Reached only after all twelve lookups have returned views.
            return new JobListCassetteChatBinding((FrameLayout) rootView, chatBadgeMargin,
                    chatCassetteAccessTextview, chatCassetteBadgeTextView, chatCassetteChatEndTextview,
                    chatCassetteCompanyNameTextview, chatCassetteEnterChatRoomLayout, chatCassetteIconImageview,
                    chatCassetteLoginChatLayout, chatCassetteOccupationTextview,
                    chatCassettePublishedLimitTextview, chatCassetteRootFramelayout,
                    chatCassetteRootLinearlayout, chatCassetteSalaryTextview);
        }
        // getResourceName converts the numeric ID into its package:type/entry name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
