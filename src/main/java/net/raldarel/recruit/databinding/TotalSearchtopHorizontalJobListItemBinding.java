/*
 * Resolves each named child of the horizontal job list item once, so callers work with fields
 * instead of repeating ID lookups. inflate builds the tree, optionally attaches it, and always
 * ends in bind. bind searches the eight IDs in field order and fails on the first missing one, and
 * it fills cassetteRootLinearlayout with the root itself rather than a lookup. Instances exist
 * only through bind.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ui.EllipsizingTextView;
import net.raldarel.recruit.ui.RadiusImageView;

/**
 * Binding for one horizontal job list item: a LinearLayout root and eight required child views.
 * Several of these use EllipsizingTextView or RadiusImageView from net.raldarel.recruit.ui.
 */
public final class TotalSearchtopHorizontalJobListItemBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EllipsizingTextView cassetteAccessTextview;

    @NonNull
    public final TextView cassetteCompanyNameTextview;

    @NonNull
    public final ImageView cassetteNewIconImageview;

    @NonNull
    public final EllipsizingTextView cassetteOccupationTextview;

    @NonNull
    public final TextView cassettePublishedLimitTextview;

    /**
     * This is the same object as rootView. bind assigns the root here instead of searching by ID.
     */
    @NonNull
    public final LinearLayout cassetteRootLinearlayout;

    @NonNull
    public final EllipsizingTextView cassetteSalaryTextview;

    @NonNull
    public final LinearLayout cassetteSubject;

    @NonNull
    public final RadiusImageView jobListShopImage;

    /**
     * The constructor receives the root twice: once as rootView and once as
     * cassetteRootLinearlayout.
     */
    private TotalSearchtopHorizontalJobListItemBinding(@NonNull LinearLayout rootView, @NonNull EllipsizingTextView cassetteAccessTextview, @NonNull TextView cassetteCompanyNameTextview, @NonNull ImageView cassetteNewIconImageview, @NonNull EllipsizingTextView cassetteOccupationTextview, @NonNull TextView cassettePublishedLimitTextview, @NonNull LinearLayout cassetteRootLinearlayout, @NonNull EllipsizingTextView cassetteSalaryTextview, @NonNull LinearLayout cassetteSubject, @NonNull RadiusImageView jobListShopImage) {
        this.rootView = rootView;
        this.cassetteAccessTextview = cassetteAccessTextview;
        this.cassetteCompanyNameTextview = cassetteCompanyNameTextview;
        this.cassetteNewIconImageview = cassetteNewIconImageview;
        this.cassetteOccupationTextview = cassetteOccupationTextview;
        this.cassettePublishedLimitTextview = cassettePublishedLimitTextview;
        this.cassetteRootLinearlayout = cassetteRootLinearlayout;
        this.cassetteSalaryTextview = cassetteSalaryTextview;
        this.cassetteSubject = cassetteSubject;
        this.jobListShopImage = jobListShopImage;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TotalSearchtopHorizontalJobListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalSearchtopHorizontalJobListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true. A
        // true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.total_searchtop_horizontal_job_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalSearchtopHorizontalJobListItemBinding bind(@NonNull View rootView) {
        // Every lookup assigns its ID to id first, so after a break id names exactly the view that
        // was not found.
        int id;
        missingId: {
            // The casts to EllipsizingTextView and RadiusImageView require those exact classes at
            // these IDs in the layout. Any other class there raises a ClassCastException instead
            // of the missing-view error.
            EllipsizingTextView cassetteAccessTextview = (EllipsizingTextView) rootView.findViewById(id = R.id.cassette_access_textview);
            if (cassetteAccessTextview == null) {
                break missingId;
            }

            TextView cassetteCompanyNameTextview = (TextView) rootView.findViewById(id = R.id.cassette_company_name_textview);
            if (cassetteCompanyNameTextview == null) {
                break missingId;
            }

            ImageView cassetteNewIconImageview = (ImageView) rootView.findViewById(id = R.id.cassette_new_icon_imageview);
            if (cassetteNewIconImageview == null) {
                break missingId;
            }

            EllipsizingTextView cassetteOccupationTextview = (EllipsizingTextView) rootView.findViewById(id = R.id.cassette_occupation_textview);
            if (cassetteOccupationTextview == null) {
                break missingId;
            }

            TextView cassettePublishedLimitTextview = (TextView) rootView.findViewById(id = R.id.cassette_published_limit_textview);
            if (cassettePublishedLimitTextview == null) {
                break missingId;
            }

            // This field is taken from the root itself, so there is no ID to check. If the root is
            // not a LinearLayout, the cast throws here, after the first five lookups have already
            // run.
            LinearLayout cassetteRootLinearlayout = (LinearLayout) rootView;

            EllipsizingTextView cassetteSalaryTextview = (EllipsizingTextView) rootView.findViewById(id = R.id.cassette_salary_textview);
            if (cassetteSalaryTextview == null) {
                break missingId;
            }

            LinearLayout cassetteSubject = (LinearLayout) rootView.findViewById(id = R.id.cassette_subject);
            if (cassetteSubject == null) {
                break missingId;
            }

            RadiusImageView jobListShopImage = (RadiusImageView) rootView.findViewById(id = R.id.job_list_shop_image);
            if (jobListShopImage == null) {
                break missingId;
            }

            // The root goes in both the first and the seventh position, so getRoot, getRootLayout
            // and cassetteRootLinearlayout all return the same view.
            return new TotalSearchtopHorizontalJobListItemBinding(cassetteRootLinearlayout, cassetteAccessTextview, cassetteCompanyNameTextview, cassetteNewIconImageview, cassetteOccupationTextview, cassettePublishedLimitTextview, cassetteRootLinearlayout, cassetteSalaryTextview, cassetteSubject, jobListShopImage);
        }
        // This line is reached only by a break. For example, if cassette_subject is absent, id
        // still holds R.id.cassette_subject, the message names that resource, and
        // job_list_shop_image is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
