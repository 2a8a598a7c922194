/*
 * Binds the views of the job_offer_cassette_middle_recommend layout, a compact job offer entry
 * whose root is a LinearLayout. inflate builds the layout and hands its root to bind. bind checks
 * seven child IDs in turn and reuses the root itself as cassetteRootLinearlayout. Only when all
 * are found does it call the private constructor, so each field of a returned instance is
 * non-null.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;
import net.raldarel.recruit.ui.RadiusImageView;

/**
 * Binding for job_offer_cassette_middle_recommend.xml.
 */
public final class JobOfferCassetteMiddleRecommendBinding {
    /**
     * Same object as cassetteRootLinearlayout; bind casts the given view to LinearLayout, so a
     * different root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EllipsizingTextView cassetteAccessTextview;

    @NonNull
    public final TextView cassetteCompanyNameTextview;

    @NonNull
    public final EllipsizingTextView cassetteOccupationTextview;

    @NonNull
    public final TextView cassettePublishedLimitTextview;

    /**
     * Not looked up by ID: bind assigns the root here, so it can never be the missing view named
     * in the exception.
     */
    @NonNull
    public final LinearLayout cassetteRootLinearlayout;

    @NonNull
    public final TextView cassetteSalaryTextview;

    @NonNull
    public final LinearLayout cassetteSubject;

    /**
     * Looked up last in bind, so when only this view is absent the message names
     * job_list_shop_image.
     */
    @NonNull
    public final RadiusImageView jobListShopImage;

    /**
     * Stores the references unchanged; bind is its only caller and has already rejected nulls.
     */
    private JobOfferCassetteMiddleRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull EllipsizingTextView cassetteAccessTextview,
            @NonNull TextView cassetteCompanyNameTextview,
            @NonNull EllipsizingTextView cassetteOccupationTextview,
            @NonNull TextView cassettePublishedLimitTextview,
            @NonNull LinearLayout cassetteRootLinearlayout,
            @NonNull TextView cassetteSalaryTextview,
            @NonNull LinearLayout cassetteSubject,
            @NonNull RadiusImageView jobListShopImage) {
        this.rootView = rootView;
        this.cassetteAccessTextview = cassetteAccessTextview;
        this.cassetteCompanyNameTextview = cassetteCompanyNameTextview;
        this.cassetteOccupationTextview = cassetteOccupationTextview;
        this.cassettePublishedLimitTextview = cassettePublishedLimitTextview;
        this.cassetteRootLinearlayout = cassetteRootLinearlayout;
        this.cassetteSalaryTextview = cassetteSalaryTextview;
        this.cassetteSubject = cassetteSubject;
        this.jobListShopImage = jobListShopImage;
    }

    /**
     * Returns the LinearLayout root for adding to a container.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the root without container layout parameters.
     */
    @NonNull
    public static JobOfferCassetteMiddleRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobOfferCassetteMiddleRecommendBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value at the layout root even when parent is given, which
        // bind needs; parent then only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.job_offer_cassette_middle_recommend, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobOfferCassetteMiddleRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        // If cassette_occupation_textview is the first absent ID, the first two lookups pass, the
        // third breaks with id set to that ID, and the lines after the block report it.
        missingId: {
            id = R.id.cassette_access_textview;
            EllipsizingTextView cassetteAccessTextview = (EllipsizingTextView) rootView.findViewById(id);
            if (cassetteAccessTextview == null) {
                break missingId;
            }

            id = R.id.cassette_company_name_textview;
            TextView cassetteCompanyNameTextview = (TextView) rootView.findViewById(id);
            if (cassetteCompanyNameTextview == null) {
                break missingId;
            }

            id = R.id.cassette_occupation_textview;
            EllipsizingTextView cassetteOccupationTextview = (EllipsizingTextView) rootView.findViewById(id);
            if (cassetteOccupationTextview == null) {
                break missingId;
            }

            id = R.id.cassette_published_limit_textview;
            TextView cassettePublishedLimitTextview = (TextView) rootView.findViewById(id);
            if (cassettePublishedLimitTextview == null) {
                break missingId;
            }

            // Uses the root as this view, without a lookup, and leaves id unchanged.
            LinearLayout cassetteRootLinearlayout = (LinearLayout) rootView;

            id = R.id.cassette_salary_textview;
            TextView cassetteSalaryTextview = (TextView) rootView.findViewById(id);
            if (cassetteSalaryTextview == null) {
                break missingId;
            }

            id = R.id.cassette_subject;
            LinearLayout cassetteSubject = (LinearLayout) rootView.findViewById(id);
            if (cassetteSubject == null) {
                break missingId;
            }

            id = R.id.job_list_shop_image;
            RadiusImageView jobListShopImage = (RadiusImageView) rootView.findViewById(id);
            if (jobListShopImage == null) {
                break missingId;
            }

            return new JobOfferCassetteMiddleRecommendBinding((LinearLayout) rootView,
                    cassetteAccessTextview, cassetteCompanyNameTextview, cassetteOccupationTextview,
                    cassettePublishedLimitTextview, cassetteRootLinearlayout, cassetteSalaryTextview,
                    cassetteSubject, jobListShopImage);
        }
        // Converts the numeric ID to its resource name for a readable message before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
