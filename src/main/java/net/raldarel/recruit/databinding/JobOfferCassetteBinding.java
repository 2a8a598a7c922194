/*
 * Gives typed access to the views of the job_offer_cassette layout, a job offer entry with text
 * views for company, occupation, salary, access and publication limit plus several image views.
 * Each inflate overload builds the hierarchy from R.layout.job_offer_cassette and passes its root
 * to bind. bind finds all fourteen child views by ID in a fixed order and builds the instance
 * through the private constructor. bind stops at the first child it cannot find and throws, so a
 * returned binding never has a null field.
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
import net.raldarel.recruit.ui.RadiusImageView;

/**
 * Binding for job_offer_cassette.xml.
 */
public final class JobOfferCassetteBinding {
    /**
     * Root of the inflated layout, obtained by casting the view passed to bind. It is distinct
     * from jobOfferRootView, which is a LinearLayout found by ID inside it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView jobOfferAccessTextView;

    @NonNull
    public final TextView jobOfferAlreadyReadTextView;

    @NonNull
    public final LinearLayout jobOfferCompanyNameLayout;

    @NonNull
    public final TextView jobOfferCompanyNameTextView;

    @NonNull
    public final LinearLayout jobOfferKeepParentView;

    @NonNull
    public final TextView jobOfferKeepTextView;

    @NonNull
    public final ImageView jobOfferNewIconImageView;

    @NonNull
    public final LinearLayout jobOfferOccupationLayout;

    @NonNull
    public final EllipsizingTextView jobOfferOccupationTextView;

    @NonNull
    public final ImageView jobOfferPrIconImageView;

    @NonNull
    public final TextView jobOfferPublishedLimitTextView;

    /**
     * Looked up by ID beneath the FrameLayout root, so unlike rootView it can be missing and make
     * bind throw.
     */
    @NonNull
    public final LinearLayout jobOfferRootView;

    @NonNull
    public final TextView jobOfferSalaryTextView;

    /**
     * RadiusImageView is a project view class, so bind's cast requires the layout to declare
     * exactly that class, or a subclass, for this ID.
     */
    @NonNull
    public final RadiusImageView jobOfferShopImageView;

    /**
     * Assigns each argument to its field; the arguments have already been checked for null by
     * bind, its only caller.
     */
    private JobOfferCassetteBinding(@NonNull FrameLayout rootView,
            @NonNull TextView jobOfferAccessTextView,
            @NonNull TextView jobOfferAlreadyReadTextView,
            @NonNull LinearLayout jobOfferCompanyNameLayout,
            @NonNull TextView jobOfferCompanyNameTextView,
            @NonNull LinearLayout jobOfferKeepParentView,
            @NonNull TextView jobOfferKeepTextView,
            @NonNull ImageView jobOfferNewIconImageView,
            @NonNull LinearLayout jobOfferOccupationLayout,
            @NonNull EllipsizingTextView jobOfferOccupationTextView,
            @NonNull ImageView jobOfferPrIconImageView,
            @NonNull TextView jobOfferPublishedLimitTextView,
            @NonNull LinearLayout jobOfferRootView,
            @NonNull TextView jobOfferSalaryTextView,
            @NonNull RadiusImageView jobOfferShopImageView) {
        this.rootView = rootView;
        this.jobOfferAccessTextView = jobOfferAccessTextView;
        this.jobOfferAlreadyReadTextView = jobOfferAlreadyReadTextView;
        this.jobOfferCompanyNameLayout = jobOfferCompanyNameLayout;
        this.jobOfferCompanyNameTextView = jobOfferCompanyNameTextView;
        this.jobOfferKeepParentView = jobOfferKeepParentView;
        this.jobOfferKeepTextView = jobOfferKeepTextView;
        this.jobOfferNewIconImageView = jobOfferNewIconImageView;
        this.jobOfferOccupationLayout = jobOfferOccupationLayout;
        this.jobOfferOccupationTextView = jobOfferOccupationTextView;
        this.jobOfferPrIconImageView = jobOfferPrIconImageView;
        this.jobOfferPublishedLimitTextView = jobOfferPublishedLimitTextView;
        this.jobOfferRootView = jobOfferRootView;
        this.jobOfferSalaryTextView = jobOfferSalaryTextView;
        this.jobOfferShopImageView = jobOfferShopImageView;
    }

    /**
     * Returns the FrameLayout that callers attach to a container or pass to the framework.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attachment; the root gets no container layout
     * parameters.
     */
    @NonNull
    public static JobOfferCassetteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobOfferCassetteBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent; a non-null parent still lets the inflater create fitting layout parameters for
        // it.
        View root = inflater.inflate(R.layout.job_offer_cassette, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required IDs, so it also serves views that were
     * inflated by other code.
     */
    @NonNull
    public static JobOfferCassetteBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view and reports its ID.
        int id;
        // The lookup order decides which ID is reported when several are absent. If both
        // job_offer_keep_text_view and job_offer_salary_text_view are missing, the keep view,
        // checked sixth, triggers the break and is the one named.
        missingId: {
            id = R.id.job_offer_access_text_view;
            TextView jobOfferAccessTextView = (TextView) rootView.findViewById(id);
            if (jobOfferAccessTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_already_read_text_view;
            TextView jobOfferAlreadyReadTextView = (TextView) rootView.findViewById(id);
            if (jobOfferAlreadyReadTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_company_name_layout;
            LinearLayout jobOfferCompanyNameLayout = (LinearLayout) rootView.findViewById(id);
            if (jobOfferCompanyNameLayout == null) {
                break missingId;
            }

            id = R.id.job_offer_company_name_text_view;
            TextView jobOfferCompanyNameTextView = (TextView) rootView.findViewById(id);
            if (jobOfferCompanyNameTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_keep_parent_view;
            LinearLayout jobOfferKeepParentView = (LinearLayout) rootView.findViewById(id);
            if (jobOfferKeepParentView == null) {
                break missingId;
            }

            id = R.id.job_offer_keep_text_view;
            TextView jobOfferKeepTextView = (TextView) rootView.findViewById(id);
            if (jobOfferKeepTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_new_icon_image_view;
            ImageView jobOfferNewIconImageView = (ImageView) rootView.findViewById(id);
            if (jobOfferNewIconImageView == null) {
                break missingId;
            }

            id = R.id.job_offer_occupation_layout;
            LinearLayout jobOfferOccupationLayout = (LinearLayout) rootView.findViewById(id);
            if (jobOfferOccupationLayout == null) {
                break missingId;
            }

            id = R.id.job_offer_occupation_text_view;
            // Cast to EllipsizingTextView, a project class; the salary and access views here are
            // plain TextView casts.
            EllipsizingTextView jobOfferOccupationTextView = (EllipsizingTextView) rootView.findViewById(id);
            if (jobOfferOccupationTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_pr_icon_image_view;
            ImageView jobOfferPrIconImageView = (ImageView) rootView.findViewById(id);
            if (jobOfferPrIconImageView == null) {
                break missingId;
            }

            id = R.id.job_offer_published_limit_text_view;
            TextView jobOfferPublishedLimitTextView = (TextView) rootView.findViewById(id);
            if (jobOfferPublishedLimitTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_root_view;
            LinearLayout jobOfferRootView = (LinearLayout) rootView.findViewById(id);
            if (jobOfferRootView == null) {
                break missingId;
            }

            id = R.id.job_offer_salary_text_view;
            TextView jobOfferSalaryTextView = (TextView) rootView.findViewById(id);
            if (jobOfferSalaryTextView == null) {
                break missingId;
            }

            id = R.id.job_offer_shop_image_view;
            // Last check: a null here breaks with id still set to job_offer_shop_image_view.
            RadiusImageView jobOfferShopImageView = (RadiusImageView) rootView.findViewById(id);
            if (jobOfferShopImageView == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point; the root itself is cast to FrameLayout
            // here, which throws ClassCastException for a root of another type.
            return new JobOfferCassetteBinding((FrameLayout) rootView, jobOfferAccessTextView,
                    jobOfferAlreadyReadTextView, jobOfferCompanyNameLayout, jobOfferCompanyNameTextView,
                    jobOfferKeepParentView, jobOfferKeepTextView, jobOfferNewIconImageView,
                    jobOfferOccupationLayout, jobOfferOccupationTextView, jobOfferPrIconImageView,
                    jobOfferPublishedLimitTextView, jobOfferRootView, jobOfferSalaryTextView,
                    jobOfferShopImageView);
        }
        // Maps the last attempted ID to its full resource name in package:type/entry form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
