/*
 * Gathers, at one moment, the facts needed to decide how to restore the screen on a return visit.
 * These are the last selected tab, whether search history exists, the time since the recorded
 * quit, the last shown screen, and a saved job posting with its applied and kept state.
 * newInstance reads preferences and DAOs once into a snapshot that callers can only read. The
 * pattern methods combine these flags into two choices, search list or detail, which can never
 * both be true. clean removes the two preference keys that newInstance reads.
 */
package net.raldarel.recruit.trial;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import net.raldarel.recruit.constant.LastShowScreen;
import net.raldarel.recruit.constant.MainTab;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.ds.appdata.dao.SearchHistoryDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.PreferenceUtil;

/**
 * 前回の復元データ
 * 再訪時の画面復元に必要となるデータ
 *
 */
public class LastScreenRestoreData {
    /**
     * 21 days is 1,814,400,000 milliseconds.
     */
    private static final long MILLISECOND_21_DAYS = TimeUnit.DAYS.toMillis(21);

    // 現在選択しているタブが検索Tabかどうかフラグ
    private boolean isLastSelectSearchTab;

    // 前回保存された検索条件一覧が存在しているかどうかのフラグ
    private boolean isExistSearchHistory;

    // 前回保存された端末状態を基にEnum名で保存している前回表示していた画面情報
    private LastShowScreen lastShowScreen = LastShowScreen.UNKNOWN;

    // 前回終了記録から21日以内かどうかのフラグ
    private boolean isQuiteWithin20Days;

    // 更新日時降順で並んでいる検索条件で一番先頭のもの
    private SearchConditionDto latestSearchCondition;

    // 再訪判定の対象となる案件詳細
    private JobListDto jobListDto;

    // 応募可能か？(応募済みでなく、応募期間が終了していない)
    private boolean canApply = false;

    // キープ済みか?
    private boolean isKept = false;

    /**
     * Instances are created only through newInstance.
     */
    private LastScreenRestoreData() {

    }

    /**
     * 取り扱っているSharedPreferenceの一掃
     * @param context コンテキスト
     */
    public static void clean(Context context) {

        // With both keys removed, the next newInstance finds no last screen and no posting, so
        // neither restore pattern matches.
        PreferenceUtil.remove(context, "pref_key_job_list_dto_for_revisit_data_02");
        PreferenceUtil.remove(context, "pref_key_last_show_screen_for_revisit_data");
    }

    /**
     * 新規の前回の復元データの取得
     * @param context コンテキスト
     * @param lastMainTab 前回選択していたタブ
     * @return 前回の復元データ
     */
    public static LastScreenRestoreData newInstance(@NonNull final Context context, final MainTab lastMainTab) {
        SearchHistoryDao searchHistoryDao = new SearchHistoryDao(context);
        LastScreenRestoreData newInstance = new LastScreenRestoreData();

        newInstance.isLastSelectSearchTab = MainTab.SEARCH == lastMainTab;
        newInstance.isExistSearchHistory = searchHistoryDao.getCount() > 0;
        final long quitLog = PreferenceUtil.getQuitLog(context);
        final long timeElapsedSinceLastWithdrawnAgreement = System.currentTimeMillis() - quitLog;
        // For example, a quit recorded 20 days ago gives 1,728,000,000 ms, which is under the
        // limit, so the flag is true. At exactly 21 days the strict comparison gives false. A quit
        // time later than now gives a negative difference and also true.
        newInstance.isQuiteWithin20Days = timeElapsedSinceLastWithdrawnAgreement < LastScreenRestoreData.MILLISECOND_21_DAYS;

        if (newInstance.isExistSearchHistory) {
            // The condition is loaded only when the count is positive, so latestSearchCondition
            // stays null when there is no history.
            newInstance.latestSearchCondition = searchHistoryDao.findUpdateDateDesc();
        }

        // 前回保存された端末状態を基にEnum名で保存している前回表示していた画面情報
        final String lastShowScreenName = PreferenceUtil.getString(context, "pref_key_last_show_screen_for_revisit_data");

        // The stored value is matched by enum name. A missing or unrecognised name leaves UNKNOWN,
        // which fails both SEARCH_RESULT and DETAIL checks.
        for (LastShowScreen lastShowScreen : LastShowScreen.values()) {
            if (lastShowScreen.name().equals(lastShowScreenName)) {
                newInstance.lastShowScreen = lastShowScreen;
                break;
            }
        }

        final JobListDto jobList = PreferenceUtil.getJobListDto(context, "pref_key_job_list_dto_for_revisit_data_02");
        // Without a saved posting, canApply and isKept keep their false defaults. A DETAIL last
        // screen then leads to the search list pattern when history exists, never to the detail
        // pattern.
        if (jobList != null) {
            newInstance.jobListDto = jobList;
            // Applying is possible only when the posting has not been submitted and its acceptance
            // period has not ended.
            newInstance.canApply = !(new SubmittedDao(context).isSubmitted(jobList.rqmtId) || FormatUtil.isPeriodEnd(jobList.appaccptEndDt));
            // The posting counts as kept when the keep table holds a row for its rqmtId.
            newInstance.isKept = (new KeepDao(context).findByRqmtId(jobList.rqmtId) == null ? false : true);
        }

        return newInstance;
    }

    /**
     * 現在選択しているタブが検索Tabかどうかフラグ取得
     * @return true:検索Tabである false:それ以外
     */
    public boolean isLastSelectSearchTab() {
        return isLastSelectSearchTab;
    }

    /**
     * 前回終了記録から21日以内かどうかのフラグ取得
     * @return true:21日以内 false:それ以外
     */
    public boolean isQuiteWithin20Days() {
        return isQuiteWithin20Days;
    }

    /**
     * 検索履歴があり、検索Tab選択・21日以内で最終表示画面が検索結果の場合、
     * 又は検索Tab選択・21日以内で最終表示画面が案件詳細かつ応募不可の場合、検索一覧パターンで復元できる
     *
     * @return true:このパターンに該当 false:それ以外
     */
    public boolean isLaunchSearchListPattern() {
        if (!isExistSearchHistory) {
            return false;
        }
        // For example, the search tab, last screen SEARCH_RESULT, a quit 3 days ago and existing
        // history give true.
        if (isLastSelectSearchTab && LastShowScreen.SEARCH_RESULT == lastShowScreen && isQuiteWithin20Days) {
            return true;
        }

        // Reaching this line with a recent DETAIL state means the posting cannot be applied to, so
        // the search list is shown instead of the detail.
        return isLastShowScreenDetailWithinPeriod() && !canApply;
    }

    /**
     * 検索Tab選択・21日以内で最終表示画面が案件詳細かつ応募可能な場合、案件詳細パターンで復元できる
     * @return true:このパターン表示可 false:それ以外
     */
    public boolean isLaunchDetailPattern() {
        // Unlike the search list pattern, this does not require search history. It requires
        // canApply, which the search list's detail branch excludes.
        return isLastShowScreenDetailWithinPeriod() && canApply;
    }

    /**
     * 最終表示画面が案件詳細の場合で最終選択Tabが検索かつ21日以内に該当
     * @return true:最終案件詳細21日内 false:それ以外
     */
    private boolean isLastShowScreenDetailWithinPeriod() {
        return isLastSelectSearchTab && LastShowScreen.DETAIL == lastShowScreen && isQuiteWithin20Days;
    }


    /**
     * 更新日時が最も新しい検索条件を返す
     * @return 最終検索条件
     */
    public SearchConditionDto getLatestSearchCondition() {
        return this.latestSearchCondition;
    }

    /**
     * 前回保存された検索条件一覧が存在しているかどうかのフラグ
     * @return true:存在している false:それ以外
     */
    public boolean isExistSearchHistory() {
        return isExistSearchHistory;
    }

    /**
     * 再訪判定の案件詳細の取得
     * @return 再訪判定の案件詳細
     */
    public JobListDto getJobListDto() {
        return jobListDto;
    }

    /**
     * キープ済みか?
     */
    public boolean isKeptDetail() {
        return isKept;
    }

}
