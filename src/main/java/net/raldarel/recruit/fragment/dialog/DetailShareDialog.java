/*
 * Lists share options in a dialog and runs the chosen one for a job. Type, detail URL and category
 * code come from the arguments on first creation and from saved state after recreation. The
 * options come from DetailShareType.getList and are passed, with this fragment as click listener,
 * to a DetailShareAdapter inside a ListView. onClick treats the clicked view's tag as an index
 * into that same list, picks a ShareUtil action by the option's icon resource, then dismisses.
 */
package net.raldarel.recruit.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.constant.DetailShareType;
import net.raldarel.recruit.fragment.adapter.DetailShareAdapter;
import net.raldarel.recruit.util.ShareUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Implements View.OnClickListener so the fragment itself can be handed to the adapter as the row
 * click handler.
 */
public class DetailShareDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "DetailShareDialog";
    /**
     * These three keys serve both the arguments Bundle and the saved instance state.
     */
    private static final String ARG_KEY_JOB_TYPE = "arg_key_job_type";
    private static final String ARG_KEY_JOB_DETAIL_URL = "arg_key_job_detail_info_url";
    private static final String ARG_KEY_JOB_CATEGORY_CODE = "arg_key_job_media_category_code";

    /**
     * リスト形式でアイテム表示するシェアの種類
     */
    private List<DetailShareType> shareTypeList;
    private String mJobType;
    private String mJobDetailUrl;
    private String mJobCategoryCode;

    /**
     * インスタンスを取得．
     *
     * @param type 種別
     * @param url  詳細情報のURL
     * @return DetailShareDialog
     */
    public static DetailShareDialog getInstance(String type, String url, String category) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY_JOB_TYPE, type);
        args.putString(ARG_KEY_JOB_DETAIL_URL, url);
        args.putString(ARG_KEY_JOB_CATEGORY_CODE, category);
        DetailShareDialog frag = new DetailShareDialog();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateDialog, so getDialog() already returns the built dialog here.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Dismisses on cancel so the fragment is removed along with the dialog.
        dismiss();
    }

    @Override
    public void onClick(View v) {

        // Views without a tag are ignored and the dialog stays open.
        if (v.getTag() == null) {
            return;
        }

        // The tag must be an Integer within shareTypeList's range; the action is chosen by icon
        // resource id, so the icon is what identifies each option.
        int position = (int) v.getTag();
        switch (shareTypeList.get(position).getIconResId()) {
            case R.drawable.icon_tw:
                ShareUtil.sendTwitter(getActivity(), mJobType, mJobDetailUrl, mJobCategoryCode);
                break;
            case R.drawable.icon_mail:
                ShareUtil.sendMail(getActivity(), mJobType, mJobDetailUrl, mJobCategoryCode);
                break;
            case R.drawable.icon_line:
                ShareUtil.sendLine(getActivity(), mJobType, mJobDetailUrl, mJobCategoryCode);
                break;
            case R.drawable.icon_copy_url:
                // Copying uses only the URL and ignores type and category.
                ShareUtil.urlCopy(getActivity(), mJobDetailUrl);
                break;
            default:
                break;
        }
        // Reached for every tagged click, including an unknown icon, so the dialog always closes
        // after one.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are not written, so after restore they read back as null, just as if never
        // set.
        if (mJobType != null) {
            outState.putString(ARG_KEY_JOB_TYPE, mJobType);
        }
        if (mJobDetailUrl != null) {
            outState.putString(ARG_KEY_JOB_DETAIL_URL, mJobDetailUrl);
        }
        if (mJobCategoryCode != null) {
            outState.putString(ARG_KEY_JOB_CATEGORY_CODE, mJobCategoryCode);
        }
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        // Saved state takes priority over the arguments when the fragment is recreated.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            mJobType = args.getString(ARG_KEY_JOB_TYPE);
            mJobDetailUrl = args.getString(ARG_KEY_JOB_DETAIL_URL);
            mJobCategoryCode = args.getString(ARG_KEY_JOB_CATEGORY_CODE);
        } else {
            mJobType = savedInstanceState.getString(ARG_KEY_JOB_TYPE);
            mJobDetailUrl = savedInstanceState.getString(ARG_KEY_JOB_DETAIL_URL);
            mJobCategoryCode = savedInstanceState.getString(ARG_KEY_JOB_CATEGORY_CODE);
        }

        // The list is rebuilt on each creation, and onClick relies on it matching the adapter's
        // order.
        shareTypeList = DetailShareType.getList(getActivity());
        DetailShareAdapter adapter = new DetailShareAdapter(getActivity(), this, getActivity().getLayoutInflater(), shareTypeList);

        final View view = View.inflate(getActivity(), R.layout.detail_share_dialog_fragment, null);
        ListView listView = view.findViewById(R.id.detail_share_dialog_fragment_listview);
        listView.setAdapter(adapter);

        // The positive button only closes the dialog without sharing.
        return new AlertDialog.Builder(getActivity()).setView(view)
                .setTitle(getString(R.string.detail_share_dialog_title))
                .setPositiveButton(getString(R.string.detail_share_dialog_button_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                    }
                })
                .setCancelable(true).create();
    }
}
