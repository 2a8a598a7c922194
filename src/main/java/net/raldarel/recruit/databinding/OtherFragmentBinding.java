/*
 * Wraps the views of the other_fragment layout in one object, so callers get typed fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id, turns two included subtrees into nested binding objects,
 * and passes everything to the private constructor. If a child is missing, bind throws a
 * NullPointerException naming the first absent id in lookup order, so no binding is built with a
 * null field. The fields are final and set once, and the object keeps no other state.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import net.raldarel.recruit.R;

public final class OtherFragmentBinding {
    /**
     * Kept private; callers reach it through getRootLayout, or through getRoot as a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView otherAppBug;

    @NonNull
    public final OtherAppInfoLayoutBinding otherAppInfoLayout;

    @NonNull
    public final ImageView otherAppReview;

    @NonNull
    public final ImageView otherCamera;

    @NonNull
    public final LinearLayout otherLayoutBanner;

    @NonNull
    public final OtherMemberInfoLayoutBinding otherMemberInfoLayout;

    @NonNull
    public final LinearLayoutCompat otherMemberInfoLayoutContainer;

    @NonNull
    public final FrameLayout otherMyPage;

    @NonNull
    public final ImageView otherMyPageBalloonIcon;

    @NonNull
    public final ImageView otherMyPageNewIcon;

    @NonNull
    public final ImageView otherNotifySettings;

    @NonNull
    public final ImageView otherProfile;

    @NonNull
    public final ImageView otherResume;

    @NonNull
    public final ImageView otherShiftboard;

    @NonNull
    public final ImageView otherTownMagazine;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private OtherFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView otherAppBug,
            @NonNull OtherAppInfoLayoutBinding otherAppInfoLayout,
            @NonNull ImageView otherAppReview, @NonNull ImageView otherCamera,
            @NonNull LinearLayout otherLayoutBanner,
            @NonNull OtherMemberInfoLayoutBinding otherMemberInfoLayout,
            @NonNull LinearLayoutCompat otherMemberInfoLayoutContainer,
            @NonNull FrameLayout otherMyPage, @NonNull ImageView otherMyPageBalloonIcon,
            @NonNull ImageView otherMyPageNewIcon, @NonNull ImageView otherNotifySettings,
            @NonNull ImageView otherProfile, @NonNull ImageView otherResume,
            @NonNull ImageView otherShiftboard, @NonNull ImageView otherTownMagazine) {
        this.rootView = rootView;
        this.otherAppBug = otherAppBug;
        this.otherAppInfoLayout = otherAppInfoLayout;
        this.otherAppReview = otherAppReview;
        this.otherCamera = otherCamera;
        this.otherLayoutBanner = otherLayoutBanner;
        this.otherMemberInfoLayout = otherMemberInfoLayout;
        this.otherMemberInfoLayoutContainer = otherMemberInfoLayoutContainer;
        this.otherMyPage = otherMyPage;
        this.otherMyPageBalloonIcon = otherMyPageBalloonIcon;
        this.otherMyPageNewIcon = otherMyPageNewIcon;
        this.otherNotifySettings = otherNotifySettings;
        this.otherProfile = otherProfile;
        this.otherResume = otherResume;
        this.otherShiftboard = otherShiftboard;
        this.otherTownMagazine = otherTownMagazine;
    }

    /**
     * Returns the same object as getRootLayout, typed as View for callers that only attach or
     * inspect it.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OtherFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate makes it return the layout's own root rather than parent, which is
     * what bind needs. parent still supplies layout params, and the later addView does the
     * attaching. When attachToParent is true, parent must not be null, since addView is called on
     * it.
     */
    @NonNull
    public static OtherFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.other_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block can name the one
        // that failed.
        int id;
        // Each lookup breaks out on null, and reaching the return means all fifteen children were
        // found. Lookup order decides the reported id: if both other_camera and other_resume are
        // absent, only other_camera is named.
        missingId: {
            id = R.id.other_app_bug;
            // findViewById searches rootView and its descendants. The cast throws
            // ClassCastException if the view under this id is not an ImageView.
            ImageView otherAppBug = (ImageView) rootView.findViewById(id);
            if (otherAppBug == null) {
                break missingId;
            }

            id = R.id.other_app_info_layout;
            View otherAppInfoLayout = rootView.findViewById(id);
            if (otherAppInfoLayout == null) {
                break missingId;
            }
            OtherAppInfoLayoutBinding binding_otherAppInfoLayout = OtherAppInfoLayoutBinding.bind(otherAppInfoLayout);

            id = R.id.other_app_review;
            ImageView otherAppReview = (ImageView) rootView.findViewById(id);
            if (otherAppReview == null) {
                break missingId;
            }

            id = R.id.other_camera;
            ImageView otherCamera = (ImageView) rootView.findViewById(id);
            if (otherCamera == null) {
                break missingId;
            }

            id = R.id.other_layout_banner;
            LinearLayout otherLayoutBanner = (LinearLayout) rootView.findViewById(id);
            if (otherLayoutBanner == null) {
                break missingId;
            }

            id = R.id.other_member_info_layout;
            View otherMemberInfoLayout = rootView.findViewById(id);
            if (otherMemberInfoLayout == null) {
                break missingId;
            }
            // OtherMemberInfoLayoutBinding.bind throws its own NullPointerException if either of
            // its two children is absent. That happens before other_member_info_layout_container
            // and the later ids are checked, so such a failure is reported ahead of any later
            // missing id here.
            OtherMemberInfoLayoutBinding binding_otherMemberInfoLayout = OtherMemberInfoLayoutBinding.bind(otherMemberInfoLayout);

            id = R.id.other_member_info_layout_container;
            LinearLayoutCompat otherMemberInfoLayoutContainer = (LinearLayoutCompat) rootView.findViewById(id);
            if (otherMemberInfoLayoutContainer == null) {
                break missingId;
            }

            id = R.id.other_my_page;
            FrameLayout otherMyPage = (FrameLayout) rootView.findViewById(id);
            if (otherMyPage == null) {
                break missingId;
            }

            id = R.id.other_my_page_balloon_icon;
            ImageView otherMyPageBalloonIcon = (ImageView) rootView.findViewById(id);
            if (otherMyPageBalloonIcon == null) {
                break missingId;
            }

            id = R.id.other_my_page_new_icon;
            ImageView otherMyPageNewIcon = (ImageView) rootView.findViewById(id);
            if (otherMyPageNewIcon == null) {
                break missingId;
            }

            id = R.id.other_notify_settings;
            ImageView otherNotifySettings = (ImageView) rootView.findViewById(id);
            if (otherNotifySettings == null) {
                break missingId;
            }

            id = R.id.other_profile;
            ImageView otherProfile = (ImageView) rootView.findViewById(id);
            if (otherProfile == null) {
                break missingId;
            }

            id = R.id.other_resume;
            ImageView otherResume = (ImageView) rootView.findViewById(id);
            if (otherResume == null) {
                break missingId;
            }

            id = R.id.other_shiftboard;
            ImageView otherShiftboard = (ImageView) rootView.findViewById(id);
            if (otherShiftboard == null) {
                break missingId;
            }

            id = R.id.other_town_magazine;
            ImageView otherTownMagazine = (ImageView) rootView.findViewById(id);
            if (otherTownMagazine == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child is found. A root of
            // another type therefore surfaces as a ClassCastException only in a tree that has all
            // fifteen children.
            return new OtherFragmentBinding((RelativeLayout) rootView, otherAppBug,
                    binding_otherAppInfoLayout, otherAppReview, otherCamera, otherLayoutBanner,
                    binding_otherMemberInfoLayout, otherMemberInfoLayoutContainer, otherMyPage,
                    otherMyPageBalloonIcon, otherMyPageNewIcon, otherNotifySettings, otherProfile,
                    otherResume, otherShiftboard, otherTownMagazine);
        }
        // This is reached only through a break. getResourceName yields the full name, e.g.
        // "net.raldarel.recruit:id/other_camera" when other_camera is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type is thrown for all fifteen ids, so only the message tells which
        // view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
