/*
 * Shows a read-only summary of one job posting in an alert dialog whose single button closes it.
 * getInstance stores the JobDetailDto in the fragment arguments. onCreateDialog inflates the
 * layout, binds the views through initView, takes the DTO from the arguments on first creation or
 * from the saved state on re-creation, and fills the views through setData. onSaveInstanceState
 * writes the DTO back under the same key, so the same job is shown after the fragment is rebuilt.
 */
package net.raldarel.recruit.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.PicassoHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 応募先の企業ダイアログ
 */
public class ApplyCompanyDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = "ApplyCompanyDialogFragment";

    /**
     * One key serves both the arguments bundle and the saved-state bundle, so both restore paths
     * in onCreateDialog read the DTO the same way.
     */
    private static final String ARG_KEY_WORK = "arg_key_work";

    /**
     * Job currently shown; chosen in onCreateDialog and written out again in onSaveInstanceState.
     */
    private JobDetailDto jobDetailDto;

    // 各種View
    private TextView companyTextView;
    private TextView jobTextView;
    private TextView salaryTextView;
    private TextView accessTextView;
    private TextView workTimeTextView;
    private ImageView jobImageView;

    /**
     * ダイアログのインスタンスを返す
     *
     * @param applyJobWork 求人情報
     * @return ApplyCompanyDialogFragmentのインスタンス
     */
    public static ApplyCompanyDialogFragment getInstance(@NonNull JobDetailDto applyJobWork) {
        // Passing the DTO through arguments rather than a constructor lets the framework rebuild
        // the fragment with the same job after re-creation.
        final Bundle args = new Bundle();
        args.putParcelable(ARG_KEY_WORK, applyJobWork);
        ApplyCompanyDialogFragment fragment = new ApplyCompanyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Caches the view references from the inflated layout; it must run before setData, which
     * writes into these fields.
     */
    private void initView(@NonNull View layout) {
        companyTextView = layout.findViewById(R.id.apply_company_dialog_fragment_company_text_view);
        jobTextView = layout.findViewById(R.id.apply_company_dialog_fragment_job_text_view);
        salaryTextView = layout.findViewById(R.id.apply_company_dialog_fragment_salary_text_view);
        accessTextView = layout.findViewById(R.id.apply_company_dialog_fragment_access_text_view);
        workTimeTextView = layout.findViewById(R.id.apply_company_dialog_fragment_work_time_text_view);
        jobImageView = layout.findViewById(R.id.apply_company_dialog_fragment_job_image_view);
    }

    /**
     * データを設定する
     *
     * @param jobDetailDto 求人情報
     */
    private void setData(@NonNull JobDetailDto jobDetailDto) {
        companyTextView.setText(jobDetailDto.rqmtCmpnyNmTxt);
        jobTextView.setText(jobDetailDto.jbTypeTxt);
        salaryTextView.setText(jobDetailDto.salTxt);
        accessTextView.setText(jobDetailDto.transpoAccsTxt);

        // A null or empty work-time text hides the row entirely (GONE) instead of leaving a blank
        // line.
        if (TextUtils.isEmpty(jobDetailDto.wrkTimeTxt)) {
            workTimeTextView.setVisibility(View.GONE);
        } else {
            workTimeTextView.setText(jobDetailDto.wrkTimeTxt);
        }

        // Only the first image of the list is shown; an empty list falls back to the no-image
        // drawable.
        final List<JobDetailDto.MainImgList> mainImgList = jobDetailDto.getMainImgList();
        if (!mainImgList.isEmpty()) {
            final JobDetailDto.MainImgList imageInfo = mainImgList.get(0);
            setJobImage(imageInfo.imgFileNm);
        } else {
            jobImageView.setImageResource(R.drawable.job_list_no_shop_image);
        }
    }

    /**
     * The no-image drawable doubles as the error image, so a failed load looks the same as a job
     * with no images.
     */
    private void setJobImage(@NonNull String imageContentUrl) {
        PicassoHelper.getInstanceAndSafeLoadCacheOn(getContext(), imageContentUrl)
                .error(R.drawable.job_list_no_shop_image).into(jobImageView);
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        // フラグメントで持つレイアウトを取得
        View layout = View.inflate(getActivity(), R.layout.apply_company_dialog_fragment, null);
        // Views are bound before the DTO is chosen because setData below writes into them.
        initView(layout);

        // データを保持させる
        if (savedInstanceState == null) {
            // 初めて生成
            Bundle args = getArguments();
            if (args != null) {
                // With no arguments at all, an empty JobDetailDto is used so setData still has an
                // object to read.
                jobDetailDto = args.getParcelable(ARG_KEY_WORK);
            } else {
                jobDetailDto = new JobDetailDto();
            }
        } else {
            // 2回目以降
            jobDetailDto = savedInstanceState.getParcelable(ARG_KEY_WORK);
        }
        // データを設定
        setData(jobDetailDto);
        // ダイアログを構築
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The button uses this fragment as its listener, and onClick dismisses regardless of which
        // button was pressed.
        builder.setTitle(R.string.label_apply_company_dialog_fragment_title).setView(layout)
                .setPositiveButton(R.string.label_apply_company_dialog_fragment_ok, this);
        return builder.create();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ダイアログ以外をタッチでキャンセル可とする
        Dialog dialog = getDialog();
        // Touching outside cancels the dialog; getDialog here returns the dialog built in
        // onCreateDialog.
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // The DTO is saved under ARG_KEY_WORK, the key onCreateDialog reads whenever
        // savedInstanceState is not null.
        super.onSaveInstanceState(outState);
        // このダイアログのインスタンスを維持するためにデータを保存する
        outState.putParcelable(ARG_KEY_WORK, jobDetailDto);
    }
}
