/*
 * Decides which deadline state a job is in and leaves the text setting to a caller-supplied
 * DisplayRule. Both setApplyDeadline overloads and judgeApplyDeadline compute the long-term flag
 * and pass one TextView to judgeDeadlineState. That method tries, in order: submitted, expired,
 * long-term, the publish-end countdown and the apply-end countdown. Each DisplayRule method
 * returns true to stop the chain or false to let the next check run. judgeApplyDeadline uses a
 * throwaway TextView, so only the rule's side effects matter there.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.api.SubmittedDto;

/**
 * 応募期限に合わせてTextViewの表示を変更する
 *
 * 応募期限に合わせてTextViewの表示設定を行うHelperクラス。
 * 実際にテキストをセットするのは、呼び出し側が行うので、
 * どんなテキストをセットするかはHelperが知る必要がない。
 */
public class ApplyDeadlineTextViewHelper {

    /**
     * The longTermRqmtF value that marks a long-term posting; a Hatalike media category also
     * counts as long term.
     */
    private static final String LONG_TERM_RQMT_FLAG_ON = "1";
    private static final int HOUR_OF_DAY = 24;
    private final DisplayRule mSetter;
    /**
     * These two adapters route the shared calcRemainingTime to onPublishDeadline or
     * onApplyDeadline, so one countdown routine serves both dates.
     */
    private final ActualDeadlineRemainingTimeCallback mPublishDeadline;
    private final ActualDeadlineRemainingTimeCallback mApplyDeadline;

    public ApplyDeadlineTextViewHelper(@NonNull final DisplayRule setter) {
        mSetter = setter;
        mPublishDeadline = new ActualDeadlineRemainingTimeCallback() {
            @Override
            public boolean onActualDeadline(@NonNull TextView textview,
                                            int diff,
                                            RemainingTimeType timeType) {
                return mSetter.onPublishDeadline(textview, diff, timeType);
            }
        };
        mApplyDeadline = new ActualDeadlineRemainingTimeCallback() {
            @Override
            public boolean onActualDeadline(@NonNull TextView textview,
                                            int diff,
                                            RemainingTimeType timeType) {
                return mSetter.onApplyDeadline(textview, diff, timeType);
            }
        };
    }

    // 受付状態判定
    private void judgeDeadlineState(@NonNull Context context,
                                    @NonNull TextView applyDeadline,
                                    String rqmtId,
                                    String pubmtEndDt, // 掲載終了日
                                    String appliEndDt, // 応募期限
                                    final boolean isLongTerm,
                                    @NonNull final DisplayRule setter) {

        // 応募済みの求人かどうか
        final SubmittedDao dao = new SubmittedDao(context);
        // A job found in the submitted table is checked first; its update time, formatted, is what
        // onSubmitted receives.
        final SubmittedDto dto = dao.findByRqmtId(rqmtId);
        if (dto != null) {
            final String searchCondition = FormatUtil.getFormatStringForSearchConditionHistory(
                    FormatUtil.dateApiString(dto.updateTime));
            if (setter.onSubmitted(applyDeadline, searchCondition)) {
                return;
            }
        }

        // 応募期限切れ
        if (FormatUtil.isPeriodEnd(appliEndDt)) {
            String period = FormatUtil.dateToPeriod(appliEndDt);
            if (setter.onExpired(applyDeadline, period, isLongTerm)) {
                return;
            }
        }

        // 長期案件
        if (isLongTerm) {
            if (setter.onLongTerm(applyDeadline)) {
                return;
            }
        }

        // 掲載終了日（残り時間）
        if (!FormatUtil.isPeriodEnd(pubmtEndDt) && calcRemainingTime(applyDeadline, pubmtEndDt, mPublishDeadline)) {
            return;
        }

        // 応募期限（残り時間）
        calcRemainingTime(applyDeadline, appliEndDt, mApplyDeadline);
    }

    /**
     * 応募期限の判定
     *
     * @param context コンテキスト.
     * @param detailDto JobDetailDto インスタンス.
     */
    public void judgeApplyDeadline(final Context context, final JobDetailDto detailDto) {
        if ((context == null) || (detailDto == null)) {
            return;
        }

        // A new TextView that is never attached; whatever the rule sets on it is discarded.
        final TextView applyDeadline = new TextView(context);
        boolean isLongTerm = TextUtils.equals(detailDto.longTermRqmtF, LONG_TERM_RQMT_FLAG_ON) || HatalikeUtil.isHatalike(detailDto.mediaCtgryCd);
        judgeDeadlineState(context, applyDeadline, detailDto.rqmtId, detailDto.pubmtEndDt, detailDto.appAccptEndDt, isLongTerm,
                mSetter);
    }

    /**
     * 応募期限の表示設定
     *
     * @param applyDeadline TextView インスタンス.
     * @param jobListDto JobListDto インスタンス.
     */
    public void setApplyDeadline(final TextView applyDeadline, final JobListDto jobListDto) {
        if (applyDeadline != null && jobListDto != null) {
            boolean isLongTerm = TextUtils.equals(jobListDto.longTermRqmtF, LONG_TERM_RQMT_FLAG_ON) || HatalikeUtil.isHatalike(jobListDto.mediaCtgryCd);
            judgeDeadlineState(applyDeadline.getContext(), applyDeadline, jobListDto.rqmtId, jobListDto.pubmtEndDtTxt, jobListDto.appaccptEndDt, isLongTerm,
                    mSetter);
        }
    }

    /**
     * 応募期限の表示設定
     *
     * @param applyDeadline TextView インスタンス.
     * @param detailDto JobDetailDto インスタンス.
     */
    public void setApplyDeadline(final TextView applyDeadline, final JobDetailDto detailDto) {
        if (applyDeadline != null && detailDto != null) {
            boolean isLongTerm = TextUtils.equals(detailDto.longTermRqmtF, LONG_TERM_RQMT_FLAG_ON) || HatalikeUtil.isHatalike(detailDto.mediaCtgryCd);
            judgeDeadlineState(applyDeadline.getContext(), applyDeadline, detailDto.rqmtId, detailDto.pubmtEndDt, detailDto.appAccptEndDt, isLongTerm,
                    mSetter);
        }
    }


    /*
     * 残り時間に変換（分、時間、日）
    */
    private boolean calcRemainingTime(final TextView applyDeadline,
                                      final String limitDate,
                                      @NonNull final ActualDeadlineRemainingTimeCallback callback) {
        boolean rc = false;

        // Any positive minute value wins; hours are consulted only when compareMinute returns zero
        // or less.
        int compareResultInMinutes = FormatUtil.compareMinute(limitDate);
        if (compareResultInMinutes > 0) {
            // 分単位で表示
            rc = callback.onActualDeadline(applyDeadline, compareResultInMinutes, RemainingTimeType.MINUTES);
        } else {
            int compareResultInHour = FormatUtil.compareHour(limitDate);
            // Example: 5 hours gives HOURS with 5; 50 hours gives DAYS with 50 / 24 = 2,
            // truncated; exactly 24 gives DAYS with 1. Zero or negative hours leave rc false.
            if ((compareResultInHour > 0) && (compareResultInHour < HOUR_OF_DAY)) {
                // 1日未満の場合は、時間表示
                rc = callback.onActualDeadline(applyDeadline, compareResultInHour, RemainingTimeType.HOURS);
            } else if (compareResultInHour > 0) {
                rc = callback.onActualDeadline(applyDeadline, compareResultInHour / HOUR_OF_DAY, RemainingTimeType.DAYS);
            }
        }
        return rc;
    }

    private interface ActualDeadlineRemainingTimeCallback {
        boolean onActualDeadline(@NonNull final TextView applyDeadline, int diff, RemainingTimeType timeType);
    }

    public interface DisplayRule {
        boolean onSubmitted(@NonNull final TextView applyDeadline, String searchCondition);
        boolean onExpired(@NonNull final TextView applyDeadline, String period, boolean isLongTerm);
        boolean onLongTerm(@NonNull final TextView applyDeadline);
        boolean onPublishDeadline(@NonNull final TextView applyDeadline, int diff, RemainingTimeType timeType);
        boolean onApplyDeadline(@NonNull final TextView applyDeadline, int diff, RemainingTimeType timeType);
    }

    /**
     * Each unit carries the string resource for its label in unitStrRes.
     */
    public enum RemainingTimeType {
        MINUTES(R.string.limit_troll_remain_minute),
        HOURS(R.string.limit_troll_remain_hour),
        DAYS(R.string.limit_troll_remain_date);

        public final int unitStrRes;

        RemainingTimeType(final @StringRes int unitStrRes) {
            this.unitStrRes = unitStrRes;
        }
    }

}
