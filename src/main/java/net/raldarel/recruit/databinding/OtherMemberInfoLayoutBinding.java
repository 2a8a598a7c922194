/*
 * Binds the other_member_info_layout view tree, whose TableLayout root holds two children that are
 * each wrapped in an OtherAppInfoContentLayoutBinding. bind looks them up in order, wraps each as
 * soon as it is found, and throws a NullPointerException naming the first id it cannot find. The
 * inflate overloads build the tree and then call bind. OtherFragmentBinding calls bind on the
 * subtree it finds under its own other_member_info_layout id.
 */
package net.raldarel.recruit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;

public final class OtherMemberInfoLayoutBinding {
    @NonNull
    private final TableLayout rootView;

    /**
     * Both fields share one binding type, and each wraps a different subtree, chosen by its own
     * id.
     */
    @NonNull
    public final OtherAppInfoContentLayoutBinding otherMemberInfoTableRawLogoutTextview;

    @NonNull
    public final OtherAppInfoContentLayoutBinding otherMemberInfoTableRawTwnUnsubscriptionTextview;

    private OtherMemberInfoLayoutBinding(@NonNull TableLayout rootView,
            @NonNull OtherAppInfoContentLayoutBinding otherMemberInfoTableRawLogoutTextview,
            @NonNull OtherAppInfoContentLayoutBinding otherMemberInfoTableRawTwnUnsubscriptionTextview) {
        this.rootView = rootView;
        this.otherMemberInfoTableRawLogoutTextview = otherMemberInfoTableRawLogoutTextview;
        this.otherMemberInfoTableRawTwnUnsubscriptionTextview = otherMemberInfoTableRawTwnUnsubscriptionTextview;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public TableLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static OtherMemberInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherMemberInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed so that the inflated root, not parent, reaches bind. addView attaches it
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.other_member_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherMemberInfoLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.other_member_info_table_raw_logout_textview;
            View otherMemberInfoTableRawLogoutTextview = rootView.findViewById(id);
            if (otherMemberInfoTableRawLogoutTextview == null) {
                break missingId;
            }
            // Wrapped before the second lookup, so whatever OtherAppInfoContentLayoutBinding.bind
            // does with this subtree runs even if the second id turns out to be missing.
            OtherAppInfoContentLayoutBinding binding_otherMemberInfoTableRawLogoutTextview = OtherAppInfoContentLayoutBinding.bind(otherMemberInfoTableRawLogoutTextview);

            id = R.id.other_member_info_table_raw_twn_unsubscription_textview;
            View otherMemberInfoTableRawTwnUnsubscriptionTextview = rootView.findViewById(id);
            if (otherMemberInfoTableRawTwnUnsubscriptionTextview == null) {
                break missingId;
            }
            OtherAppInfoContentLayoutBinding binding_otherMemberInfoTableRawTwnUnsubscriptionTextview = OtherAppInfoContentLayoutBinding.bind(otherMemberInfoTableRawTwnUnsubscriptionTextview);

            // The cast to TableLayout runs last; a root of another type throws ClassCastException
            // here, after both children were found and wrapped.
            return new OtherMemberInfoLayoutBinding((TableLayout) rootView,
                    binding_otherMemberInfoTableRawLogoutTextview,
                    binding_otherMemberInfoTableRawTwnUnsubscriptionTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
