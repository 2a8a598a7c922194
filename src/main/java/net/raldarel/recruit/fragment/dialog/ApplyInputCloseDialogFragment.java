/*
 * Presents a job summary with its deadline and two choices: continue, which only dismisses the
 * dialog, or end, which also finishes the hosting activity. getInstance stores the JobDetailDto in
 * the arguments. onCreateDialog restores it from the arguments or the saved state, binds views
 * through initView and fills them through setData. setData hands the deadline view to
 * ApplyDeadlineTextViewHelper together with the inner ApplyDisplayRule, which writes the text and
 * colour for each deadline state. The positive button and a cancel both record a continue event
 * through SiteCatalystUtil, while the negative button records an end event before finishing the
 * activity.
 */
package net.raldarel.recruit.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.ApplyDeadlineTextViewHelper;
import net.raldarel.recruit.util.PicassoHelper;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 応募入力画面を途中離脱時のダイアログ
 */
public class ApplyInputCloseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = ApplyInputCloseDialogFragment.class.getSimpleName();

    /**
     * One key serves both the arguments and the saved state, so both restore paths in
     * onCreateDialog read the DTO the same way.
     */
    private static final String JOB_DETAIL = "job_detail";

    // 各種View
    private TextView companyNameTextView;
    private TextView occupationTextView;
    private TextView salaryTextView;
    private TextView accessTextView;
    private TextView deadLineTextView;
    private ImageView jobImageView;

    /**
     * Job currently shown; chosen in onCreateDialog and saved again in onSaveInstanceState.
     */
    private JobDetailDto mJobDetailDto;

    /**
     * Dialogのインスタンスを返す。
     *
     * @param jobDetail 求人情報
     * @return ApplyInputCloseDialogFragmentのインスタンス
     */
    public static ApplyInputCloseDialogFragment getInstance(@NonNull JobDetailDto jobDetail) {
        Bundle args = new Bundle();
        args.putParcelable(JOB_DETAIL, jobDetail);
        ApplyInputCloseDialogFragment instance = new ApplyInputCloseDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Caches view references; must run before setData, which writes into these fields.
     */
    private void initView(@NonNull View layout) {
        companyNameTextView = layout.findViewById(R.id.apply_input_close_dialog_company_name_text_view);
        occupationTextView = layout.findViewById(R.id.apply_input_close_dialog_occupation_text_view);
        salaryTextView = layout.findViewById(R.id.apply_input_close_dialog_salary_text_view);
        accessTextView = layout.findViewById(R.id.apply_input_close_dialog_access_text_view);
        deadLineTextView = layout.findViewById(R.id.apply_input_close_dialog_deadline_text_view);
        jobImageView = layout.findViewById(R.id.apply_input_close_dialog_job_image);
    }

    private void setData(@NonNull Context context, @NonNull JobDetailDto jobDetailDto) {
        companyNameTextView.setText(jobDetailDto.rqmtCmpnyNmTxt);
        occupationTextView.setText(jobDetailDto.jbTypeTxt);
        salaryTextView.setText(jobDetailDto.salTxt);
        accessTextView.setText(jobDetailDto.transpoAccsTxt);

        // ApplyDeadlineTextViewHelper decides which deadline state applies and calls back into
        // ApplyDisplayRule. A new rule is built on each call, so its colours come from the context
        // passed in here.
        ApplyDeadlineTextViewHelper helper = new ApplyDeadlineTextViewHelper(new ApplyDisplayRule(context));
        helper.setApplyDeadline(deadLineTextView, jobDetailDto);

        // Only the first image is loaded; an empty list shows the no-image drawable, which is also
        // the error image in setJobImage.
        final List<JobDetailDto.MainImgList> mainImgList = jobDetailDto.getMainImgList();
        if (!mainImgList.isEmpty()) {
            final JobDetailDto.MainImgList imageInfo = mainImgList.get(0);
            setJobImage(imageInfo.imgFileNm);
        } else {
            jobImageView.setImageResource(R.drawable.job_list_no_shop_image);
        }
    }

    private void setJobImage(@NonNull String imageContentUrl) {
        PicassoHelper.getInstanceAndSafeLoadCacheOn(getContext(), imageContentUrl)
                .error(R.drawable.job_list_no_shop_image).into(jobImageView);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = View.inflate(getActivity(), R.layout.apply_input_close_dialog_fragment, null);
        initView(layout);

        // データを保持させる
        if (savedInstanceState == null) {
            // 初めて生成
            Bundle args = getArguments();
            // The instanceof check covers missing arguments, a missing key and a value of another
            // type; all three fall back to an empty JobDetailDto.
            Parcelable parcelable = null;
            if (args != null) {
                parcelable = args.getParcelable(JOB_DETAIL);
            }
            if (parcelable instanceof JobDetailDto) {
                mJobDetailDto = (JobDetailDto) parcelable;
            } else {
                mJobDetailDto = new JobDetailDto();
            }
        } else {
            // 2回目以降
            mJobDetailDto = savedInstanceState.getParcelable(JOB_DETAIL);
        }
        // データをセット
        setData(requireContext(), mJobDetailDto);
        // 表示内容
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Both buttons share this fragment as their listener, and onClick tells them apart by the
        // which value.
        builder.setTitle(R.string.message_apply_input_close_dialog_title)
                .setView(layout)
                .setPositiveButton(R.string.message_apply_input_close_dialog_positive, this)
                .setNegativeButton(R.string.message_apply_input_close_dialog_negative, this);
        return builder.create();
    }

    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        // A cancel is recorded as the same continue event the positive button sends, and the event
        // is sent before super.onCancel runs.
        SiteCatalystUtil.trackEventAbandonAlertClickContinue(getActivity());
        super.onCancel(dialog);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive only records the continue event; negative records the end event and then
        // finishes the activity; any other value reaches dismiss without an event.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                SiteCatalystUtil.trackEventAbandonAlertClickContinue(getActivity());
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Activityごと破棄するようにする
                SiteCatalystUtil.trackEventAbandonAlertClickEnd(getActivity());
                // getActivity returns null once the fragment is detached, and this check skips
                // finish in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
        // Runs after every branch, so the dialog closes whichever button was pressed.
        dismiss();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // The DTO is saved under JOB_DETAIL, the key onCreateDialog reads when savedInstanceState
        // is not null.
        super.onSaveInstanceState(outState);
        // このダイアログのインスタンスを維持するためにデータを保存
        outState.putParcelable(JOB_DETAIL, mJobDetailDto);
    }

    /**
     * A non-static inner class, so its callbacks can call the fragment's getString; each method
     * writes the text for one deadline state into the TextView it is given.
     */
    private class ApplyDisplayRule implements ApplyDeadlineTextViewHelper.DisplayRule {

        /**
         * Day threshold: only a DAYS count above this keeps the default colour.
         */
        private static final int THREE_DAYS = 3;
        private final int TEXT_COLOR_DEFAULT;
        private final int TEXT_COLOR_RED;

        /**
         * Both colours are resolved once here from the context passed by setData.
         */
        public ApplyDisplayRule(@NonNull Context context) {
            TEXT_COLOR_DEFAULT = ContextCompat.getColor(context, R.color.font_hex_1a);
            TEXT_COLOR_RED = ContextCompat.getColor(context, R.color.caution_search);
        }

        @Override
        public boolean onSubmitted(@NonNull TextView deadLineTextView, String dateTime) {
            // Inserts dateTime into the submitted text and leaves the colour unchanged.
            deadLineTextView.setText(getString(R.string.submitted_applied_text, dateTime));
            return true;
        }

        @Override
        public boolean onExpired(@NonNull TextView deadLineTextView, String dateTime, boolean stop) {
            // Ignores dateTime and stop and shows the fixed period-ended text.
            deadLineTextView.setText(R.string.job_list_apply_period_end);
            return true;
        }

        @Override
        public boolean onLongTerm(@NonNull TextView deadLineTextView) {
            deadLineTextView.setText(R.string.job_list_apply_period_long_term);
            deadLineTextView.setTextColor(TEXT_COLOR_DEFAULT);
            return true;
        }

        @Override
        public boolean onPublishDeadline(@NonNull TextView deadLineTextView, int remainingTime, ApplyDeadlineTextViewHelper.RemainingTimeType type) {
            deadLineTextView.setText(getString(R.string.job_list_publish_period, remainingTime, getString(type.unitStrRes)));
            // For example, 4 days stays in the default colour while 3 days turns red, and any unit
            // type other than DAYS is red whatever the count.
            if (type == ApplyDeadlineTextViewHelper.RemainingTimeType.DAYS && remainingTime > THREE_DAYS) {
                deadLineTextView.setTextColor(TEXT_COLOR_DEFAULT);
            } else {
                deadLineTextView.setTextColor(TEXT_COLOR_RED);
            }
            return true;
        }

        @Override
        public boolean onApplyDeadline(@NonNull TextView deadLineTextView, int remainingTime, ApplyDeadlineTextViewHelper.RemainingTimeType type) {
            // Unlike onPublishDeadline, no colour is set here, so the view keeps whatever colour
            // it already has.
            deadLineTextView.setText(getString(R.string.job_list_apply_period, remainingTime, getString(type.unitStrRes)));
            return true;
        }
    }
}
