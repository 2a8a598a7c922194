/*
 * Binds the call_confirmation_dialog_fragment layout, a ScrollView root holding four TextViews for
 * the company name, ppc description, rfrn and tell number. The inflate overloads create the tree
 * and delegate to bind. bind resolves the four views in declaration order and builds the holder
 * only if every one exists. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.raldarel.recruit.R;

public final class CallConfirmationDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The field and its id keep the spelling Textviewiew, so code that renames either one must
     * change the layout id to match.
     */
    @NonNull
    public final TextView callConfirmationDialogFragmentCompanyNameTextviewiew;

    @NonNull
    public final TextView callConfirmationDialogFragmentPpcDescriptionTextview;

    @NonNull
    public final TextView callConfirmationDialogFragmentRfrnTextview;

    @NonNull
    public final TextView callConfirmationDialogFragmentTellNumberTextview;

    private CallConfirmationDialogFragmentBinding(@NonNull ScrollView rootView,
            @NonNull TextView callConfirmationDialogFragmentCompanyNameTextviewiew,
            @NonNull TextView callConfirmationDialogFragmentPpcDescriptionTextview,
            @NonNull TextView callConfirmationDialogFragmentRfrnTextview,
            @NonNull TextView callConfirmationDialogFragmentTellNumberTextview) {
        this.rootView = rootView;
        this.callConfirmationDialogFragmentCompanyNameTextviewiew = callConfirmationDialogFragmentCompanyNameTextviewiew;
        this.callConfirmationDialogFragmentPpcDescriptionTextview = callConfirmationDialogFragmentPpcDescriptionTextview;
        this.callConfirmationDialogFragmentRfrnTextview = callConfirmationDialogFragmentRfrnTextview;
        this.callConfirmationDialogFragmentTellNumberTextview = callConfirmationDialogFragmentTellNumberTextview;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CallConfirmationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallConfirmationDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes root the ScrollView itself, which bind later
        // casts; passing parent only lends it layout params.
        View root = inflater.inflate(R.layout.call_confirmation_dialog_fragment, parent, false);
        // When this is true, parent must not be null, because addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallConfirmationDialogFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
                // The id is assigned before the search so the throw below reports exactly this
                // view if it is missing; lookups after a failure never run.
                id = R.id.call_confirmation_dialog_fragment_company_name_textviewiew;
                TextView callConfirmationDialogFragmentCompanyNameTextviewiew = rootView.findViewById(id);
                if (callConfirmationDialogFragmentCompanyNameTextviewiew == null) {
                    break missingId;
                }

                id = R.id.call_confirmation_dialog_fragment_ppc_description_textview;
                TextView callConfirmationDialogFragmentPpcDescriptionTextview = rootView.findViewById(id);
                if (callConfirmationDialogFragmentPpcDescriptionTextview == null) {
                    break missingId;
                }

                id = R.id.call_confirmation_dialog_fragment_rfrn_textview;
                TextView callConfirmationDialogFragmentRfrnTextview = rootView.findViewById(id);
                if (callConfirmationDialogFragmentRfrnTextview == null) {
                    break missingId;
                }

                // The tell number view is checked last, so its id is reported only when the three
                // earlier views were all found.
                id = R.id.call_confirmation_dialog_fragment_tell_number_textview;
                TextView callConfirmationDialogFragmentTellNumberTextview = rootView.findViewById(id);
                if (callConfirmationDialogFragmentTellNumberTextview == null) {
                    break missingId;
                }

                // Reached only when all four lookups succeeded; a root that is not a ScrollView
                // raises ClassCastException here rather than the missing-view error.
                return new CallConfirmationDialogFragmentBinding((ScrollView) rootView,
                        callConfirmationDialogFragmentCompanyNameTextviewiew,
                        callConfirmationDialogFragmentPpcDescriptionTextview,
                        callConfirmationDialogFragmentRfrnTextview,
                        callConfirmationDialogFragmentTellNumberTextview);
        }
        // Reads the resource name for whichever id was current at the break; for example, a layout
        // lacking only the rfrn view yields a message ending in its entry name
        // call_confirmation_dialog_fragment_rfrn_textview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
