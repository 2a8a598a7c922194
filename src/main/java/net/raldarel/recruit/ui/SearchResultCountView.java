/*
 * Shows the number of search results in a TextView. executeSearchCount checks the condition,
 * requests a job list with no rows and starts an infinitely repeating animation whose repeats
 * write random numbers; the API callback stores the count and gives the animation a finite repeat
 * count, so onAnimationEnd writes the count, or errorText when resultCount is null. The stored
 * condition is checked again at each of these steps, since it may have changed while the request
 * was running.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Random;

import net.raldarel.recruit.R;
import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.param.JobListParamDto;
import net.raldarel.recruit.api.response.JobListResultsDto;
import net.raldarel.recruit.api.task.JobListApiTask;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;
import net.raldarel.recruit.util.SearchConditionHelper;

/**
 * 検索結果の件数を表示するView
 *
 */
public class SearchResultCountView implements TwnApiTask.RaldaRelApiCallBack<JobListResultsDto>, Animation.AnimationListener {

    /**
     * Random counts shown while waiting are nextInt(900) + 100, which is 100 to 999.
     */
    private static final int VALUE_MAX_RANDOM_COUNT = 900;

    private static final int VALUE_DURATION_MILLS = 50;

    private static final int VALUE_ANIMATION_COUNT = 10;

    private static final int LIMIT_COUNT = 0;

    final Context context;
    final Random random;
    final Animation animation;

    final TextView textView;

    /**
     * Null means there is no count to show, and setText then shows errorText.
     */
    private Integer resultCount = null;

    private SearchConditionDto mSearchConditionDto;

    private String errorText;

    /**
     * .
     *
     * @param context context
     * @param textView textView
     */
    public SearchResultCountView(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        random = new Random();
        // Used to drive the repeat and end callbacks that write numbers into the text.
        animation = new TranslateAnimation(context, null);
        animation.setDuration(VALUE_DURATION_MILLS);
        animation.setAnimationListener(this);
        // Default text for the no-count case; setErrorText(String) replaces it.
        this.errorText = context.getString(R.string.search_footer_counter);
    }

    /**
     * カウント前の準備チェック、実行を判定する.
     *
     * @return 準備ができているなら true
     */
    boolean checkSelected(@NonNull SearchConditionDto dto) {
        boolean needPrepare = SearchConditionHelper.newInstance(dto).canSearch();
        return needPrepare;
    }

    /**
     * 検索件数を取得し、表示する.
     *
     * @param searchConditionDto searchConditionDto
     */
    public void executeSearchCount(SearchConditionDto searchConditionDto) {
        // The same object is stored and changed in place, so the caller's condition is normalised
        // too and later callbacks check it again.
        mSearchConditionDto = searchConditionDto;
        searchConditionDto.normalizeFreeWord();
        searchConditionDto.setLocationType();
        if (!checkSelected(searchConditionDto)) {
            // An unsearchable condition sends no request and starts no animation.
            setErrorText();
            return;
        }

        JobListParamDto paramDto = JobListParamDto.newDefaultInstance(false);
        paramDto.setLimit(LIMIT_COUNT); // 求人情報は不要
        paramDto.setParamSearchConditionDto(searchConditionDto);

        JobListApiTask
                .newInstance(context, ApiTimeout.TEN_SECOND)
                .access(paramDto, this);
        // Spins until setCountAfterAccess gives the animation a finite repeat count.
        animation.setRepeatCount(Animation.INFINITE);
        textView.startAnimation(animation);
    }

    /**
     * 現在表示している求人数を返却.
     *
     * @return 求人数
     */
    public int getCount() {
        if (resultCount != null) {
            return resultCount.intValue();
        }
        // 0 is also returned when no count is held, so it cannot tell an empty result from no
        // result.
        return 0;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 検索できない条件の場合は数値をクリアする
        if (mSearchConditionDto != null) {
            // If the condition stopped being searchable while waiting, the count is dropped and
            // errorText is shown instead.
            mSearchConditionDto.setLocationType();
            boolean check = checkSelected(mSearchConditionDto);
            if (!check) {
                resultCount = null;
            }
        }
        setText(resultCount);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        setText((random.nextInt(VALUE_MAX_RANDOM_COUNT) + 100));
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * An API-level error is shown as a count of 0, through the same path as a success.
     */
    @Override
    public void onApiError(List<ApiErrorDto> errorDtoList) {
        // 「0件」で問題ない
        setCountAfterAccess(0);
    }

    @Override
    public void onError(String desc, @NonNull net.raldarel.recruit.api.response.Error error) {
        // Only Error.ERROR stops the animation and shows errorText; other kinds change nothing
        // here.
        if (error == net.raldarel.recruit.api.response.Error.ERROR) {
            setErrorText();
        }
    }

    /**
     * エラーテキストの設定.
     *
     * @param errorText 値
     */
    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * apiアクセスを行わずに結果の件数のみを表示する.
     *
     * @param count 件数
     */
    public void setSuccessText(int count) {
        // Negative counts become 0; onAnimationEnd is called directly with null, which it never
        // reads, and can still swap the count for errorText if the condition is no longer
        // searchable.
        resultCount = count > -1 ? count : 0;
        onAnimationEnd(null);
    }

    /**
     * 検索結果が返ってきたときの処理.
     * @param resultsDto 検索結果
     */
    @Override
    public void onSuccess(@NonNull JobListResultsDto resultsDto) {
        setCountAfterAccess(resultsDto.resultsAvailable);
    }

    private void setCountAfterAccess(int count) {
        // A response with no stored condition, such as before any executeSearchCount, is ignored.
        if (mSearchConditionDto == null) {
            return;
        }
        mSearchConditionDto.setLocationType();
        if (!checkSelected(mSearchConditionDto)) {
            // Repeat count 0 ends the animation after the current cycle, and onAnimationEnd then
            // clears the count.
            animation.setRepeatCount(0);
            textView.startAnimation(animation);
            return;
        }
        resultCount = count;
        // Ten more repeats of 50 ms each, so about half a second of random numbers before the real
        // count appears.
        animation.setRepeatCount(VALUE_ANIMATION_COUNT);
        textView.startAnimation(animation);
    }

    /**
     * 件数、または件数がない場合はエラーテキストを表示する.
     */
    public void setText(Integer resultCount) {
        if (textView != null) {
            if (resultCount != null) {
                textView.setText(String.valueOf(resultCount));
            } else {
                textView.setText(errorText);
            }
        }
    }

    /**
     * Stops any running animation first, so no later repeat overwrites errorText.
     */
    public void setErrorText() {
        if (textView != null) {
            resultCount = null;
            textView.clearAnimation();
            setText(resultCount);
        }

    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    /**
     * Unlike setSuccessText, shows the count without checking the condition; negative counts
     * become 0.
     */
    public void setTextForce(int count) {
        this.resultCount = count > -1 ? count : 0;
        textView.clearAnimation();
        setText(resultCount);
    }

    /**
     * Starts the random spin without sending a request; it stops only on a later finite repeat
     * count or clearAnimation.
     */
    public void startSearchAnimation() {
        animation.setRepeatCount(Animation.INFINITE);
        textView.startAnimation(animation);
   }
}
