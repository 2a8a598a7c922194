/*
 * Wraps AppsFlyer setup and event tracking in static methods. init() configures and starts the SDK
 * and sets the customer user ID from the Adobe Experience Cloud ID. Each track method sends fixed
 * event names through AppsFlyerLibWrapper, some with no values and some with a map. The map is
 * built from the stored search condition and, for completed applications, from the applicant's
 * sex, age and current job, with every value sent as a String array that is empty when its source
 * is missing. PvCount keeps per-screen view counters in preferences: countUpPv advances them and
 * isSendLog compares them against a per-screen threshold.
 */
package net.raldarel.recruit.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.adobe.marketing.mobile.Identity;
import com.appsflyer.AppsFlyerLib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.raldarel.recruit.RaldaRelConstants;
import net.raldarel.recruit.constant.CurrentJobType;
import net.raldarel.recruit.constant.PurchaseType;
import net.raldarel.recruit.ds.appdata.dao.SearchHistoryDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;

public class AppsFlyerUtil {
    //region Const field
    /** 開発キー. */
    private static final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /** キー：初画面起動回数 */
    private static final String PREF_KEY_SEND_AF_FIRST_SEARCH_TOP
            = "pref_key_1366_send_af_first_search_top_count";

    /** キー：再条件指定画面起動回数 */
    private static final String PREF_KEY_AF_CONDITIONAL_SEARCH
            = "pref_key_1366_af_conditional_search_count";

    /** キー：職種目代表項目画面起動回数 */
    private static final String PREF_KEY_AF_JOB_CATEGORY
            = "pref_key_1366_af_jobcate_search_count";

    /** 初画面起動回数 */
    private static final int TOP_MENU_LAUNCHED_COUNT_THRESHOLD = 1;

    /** 再条件指定画面起動回数 */
    private static final int MODIFY_CONDITION_LAUNCHED_COUNT_THRESHOLD = 3;

    /** 職種目代表項目画面起動回数 */
    private static final int JOB_TYPE_DISP_LAUNCHED_COUNT_THRESHOLD = 3;

    /** Value:空文字配列 */
    private static final String[] VALUE_EMPTY = new String[0];
    //endregion

    //region Const field PageView event name
    /** PageView : アプリ起動 */
    private static final String EVENT_NAME_BOOT_APP
            = "af_splash";

    /** PageView : 初画面 */
    private static final String EVENT_NAME_TOTAL_SEARCH_TOP
            = "af_first_search_top";

    /** PageView : 職種目代表項目 */
    private static final String EVENT_NAME_JOB_CATEGORY
            = "af_jobcate_search";
    /** PageView : 再条件指定画面 */
    private static final String EVENT_NAME_REFINE_SEARCH
            = "af_conditional_search";

    /** PageView : 一覧 */
    private static final String EVENT_NAME_SEARCH_RESULT_LIST
            = "af_list_view";

    /** PageView : 詳細 */
    private static final String EVENT_NAME_DETAIL
            = "af_content_view";

    /** PageView : 応募入力画面 */
    private static final String EVENT_NAME_APPLY_INPUT
            = "af_add_to_cart";

    /** PageView : 応募完了画面 */
    private static final String EVENT_NAME_APPLY_COMPLTE
            = "af_purchase";
    //endregion


    //region Const field Action event name
    /** Action Name : キーワードフリーワード検索 */
    private static final String EVENT_NAME_SEARCH_FREEWORD
            = "af_search_freeword";

    /** Action Name : 通知起動 */
    private static final String EVENT_NAME_OPENED_FROM_PUSH
            = "af_opened_from_push_notification";

    /** Action Name : キープリスト追加 */
    private static final String EVENT_NAME_KEEP_LIST
            = "af_add_to_wishlist";

    /** Action Name : onealert追加 */
    private static final String EVENT_NAME_ONE_ALERT
            = "af_add_to_cart_onealert";


    //endregion

    //region Const field value of event name key
    /** 職種[jc]（大職種１つ分配列で送信） */
    private static final String EVENT_VALUE_JC
            = "jc";

    /** 関連都道府県[prc]（関連都道府県分配列で送信） */
    private static final String EVENT_VALUE_PRC
            = "prc";

    /** 雇用形態[emc]（雇用形態分配列で送信） */
    private static final String EVENT_VALUE_EMC
            = "emc";

    /** 給与水準[slc]（1つ配列で送信） */
    private static final String EVENT_VALUE_SLC
            = "slc";

    /** 性別[sex]（1つ配列で送信） */
    private static final String EVENT_VALUE_SEX
            = "sex";

    /** 年齢[age]（1つ配列で送信） */
    private static final String EVENT_VALUE_AGE
            = "age";

    /** 現在の就業状況[job]（1つ配列で送信） */
    private static final String EVENT_VALUE_JOB
            = "job";
    //endregion

    //region Const field Apply PV event name
    private static final String EVENT_NAME_APPLY_COMPLETE_ADNW = "af_purchase_adnw";
    private static final String EVENT_NAME_APPLY_COMPLTE_JOB_STU = "af_purchase_job_stu";
    /**
     * The rare-job events below are sent without a value map, unlike their general counterparts,
     * which carry the search-condition values.
     */
    private static final String EVENT_NAME_APPLY_INPUT_RARE = "af_add_to_cart_rare";
    private static final String EVENT_NAME_KEEP_LIST_RARE = "af_add_to_wishlist_rare";
    private static final String EVENT_NAME_DETAIL_RARE = "af_content_view_rare";
    //endregion

    // region Nested Enum PvCount

    /**
     * PV 計測回数
     */
    public enum PvCount {
        /** 初画面 */
        SEARCH_TOP(PREF_KEY_SEND_AF_FIRST_SEARCH_TOP, TOP_MENU_LAUNCHED_COUNT_THRESHOLD),
        /** 再条件指定画面 */
        REFINE_SEARCH(PREF_KEY_AF_CONDITIONAL_SEARCH, MODIFY_CONDITION_LAUNCHED_COUNT_THRESHOLD),
        /** 職種目代表項目画面 */
        JOB_CATEGORY(PREF_KEY_AF_JOB_CATEGORY, JOB_TYPE_DISP_LAUNCHED_COUNT_THRESHOLD);

        /** 送信する表示回数. */
        private int mThreshold;

        /** 計測データキー. */
        private String mKey;

        /**
         * Each constant pairs a preference key with the exact count at which isSendLog returns
         * true: 1 for SEARCH_TOP, and 3 for REFINE_SEARCH and JOB_CATEGORY.
         */
        PvCount(@NonNull String key, int threshold) {
            mKey = key;
            mThreshold = threshold;
        }

        /**
         * 送信する表示回数を取得します。
         *
         * @return threshold 表示回数
         */
        private int getThreshold() {
            return mThreshold;
        }

        /**
         * 引数のPV計測回数に対し、カウント数を取得します。
         *
         * @param context application context.
         * @return カウント数
         */
        private int getCount(Context context) {
            return PreferenceUtil.getInt(context, mKey);
        }

        /**
         * 引数のPV計測回数に対し、カウント数の初期化を行います。
         *
         * @param context application context.
         */
        public void prepare(Context context) {
            // Writing 0 creates the key, which makes isNotPrepared false and lets countUpPv start
            // counting. Calling it again resets the counter to 0.
            PreferenceUtil.setInt(context, mKey, 0);
        }

        /**
         * 引数のPV計測回数に対し、カウント数が初期化されていないかを返します。
         *
         * @param context application context.
         */
        private boolean isNotPrepared(Context context) {
            return !PreferenceUtil.hasKey(context, mKey);
        }

        /**
         * 引数のPV計測回数に対し、カウント数を更新します。
         *
         * @param context application context.
         */
        private void setCount(Context context, int count) {
            PreferenceUtil.setInt(context, mKey, count);
        }
    }
    //endregion

    //region Method Analytics Init
    /**
     * InitAppsFlyerLib
     */
    public static void init(Application application) {
        // Settings Dev key on AppsFlyer
        AppsFlyerLib.getInstance().init(DEV_KEY, null, application.getApplicationContext());
        // The customer user ID is set from inside the Experience Cloud ID callback, whenever that
        // callback delivers the identifier. The SDK has already been initialised with DEV_KEY and
        // no conversion listener just above.
        Identity.getExperienceCloudId(identifier ->
                AppsFlyerLib.getInstance().setCustomerUserId(identifier)
        );
        // 計測開始
        AppsFlyerLib.getInstance().start(application);
    }
    //endregion

    //region Method Conversion Analytics Tracking

    /**
     * 応募完了
     *
     * @param context application context.
     * @param prvcdMain prvcd main.
     * @param prvcdSub1 prvcd sub1.
     * @param prvcdSub2 prvcd sub2.
     * @param dto dto.
     *
     */
    public static void trackApplyComplete(Context context, String prvcdMain, String prvcdSub1, String prvcdSub2, AppliedValidationRequestDto dto) {
        // The map starts with the search-condition values (prc, jc, emc, slc), then gains sex, age
        // and job. LinkedHashMap keeps that insertion order.
        LinkedHashMap<String, Object> listMap = getEventValue(context);
        listMap.putAll(getApplyInputEventValue(dto));
        // The purchase type is resolved from the three prvcd codes and supplies the name of the
        // first event sent.
        PurchaseType purchaseType = PurchaseType.getByCd(prvcdMain, prvcdSub1, prvcdSub2);
        // 掲載種別PV
        AppsFlyerLibWrapper.trackEvent(context, purchaseType.getAppsFlyerEventName(), listMap);
        // 基本PV
        if (purchaseType != PurchaseType.GEKI_RARE_NORMAL) {
            // Every type except GEKI_RARE_NORMAL also sends the general af_purchase event with the
            // same map. A GEKI_RARE_NORMAL completion therefore produces only its type-specific
            // event, plus the student event when it applies.
            AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_APPLY_COMPLTE, listMap);
        }
        // 学生ユーザPV
        if (isSendJobStu(dto)) {
            // The student event carries no values and is sent on top of the others.
            AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_APPLY_COMPLTE_JOB_STU, null);
        }
    }

    /**
     * 応募完了(PPC)
     *
     */
    public static void trackApplyCompletePPC(Context context, Map<String, Object> map) {
        // 基本PV
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_APPLY_COMPLTE, map);
        // 掲載種別(PPC)PV
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_APPLY_COMPLETE_ADNW, map);
    }
    /** 一般_応募入力画面
     */
    public static void trackApplyForApplyInput(Context context) {
        // The value map is rebuilt from the stored search condition on every call.
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_APPLY_INPUT, getEventValue(context));
    }

    /** 一般_フリーワード検索(ActionName)
     */
    public static void trackEventFreeWordSearch(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_SEARCH_FREEWORD, null);
    }

    /** 一般_通知起動(ActionName) */
    public static void trackEventPushLaunch(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_OPENED_FROM_PUSH, null);
    }

    /** 一般_キープリスト追加(ActionName) */
    public static void trackEventKeeplistAdd(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_KEEP_LIST, getEventValue(context));
    }

    /** 一般_onealert追加(ActionName) */
    public static void trackEventOneAlertDialog(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_ONE_ALERT, getEventValue(context));
    }

    /** 激レア_応募入力画面 */
    public static void trackRareArbeitApplyForApplyInput(Context context) {
        // The rare-job input event sends no values, unlike the general input-screen event.
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_APPLY_INPUT_RARE, null);
    }

    /** 激レア_キープリスト追加(ActionName) */
    public static void trackEventRareArbeitKeepListAdd(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_KEEP_LIST_RARE, null);
    }

    /**
     * 一般_PV_アプリ起動
     */
    public static void trackPageViewBootApplication(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_BOOT_APP, null);
    }

    /** 一般_PV_初画面 */
    public static void trackPageViewTotalSearchTop(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_TOTAL_SEARCH_TOP, null);
    }

    /** 一般_PV_再条件指定画面 */
    public static void trackPageViewRefineSearch(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_REFINE_SEARCH, null);
    }

    /** 一般_PV_職種目代表項目 */
    public static void trackPageViewJobCategory(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_JOB_CATEGORY, null);
    }

    /** 一般_PV_一覧 */
    public static void trackPageViewResultList(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_SEARCH_RESULT_LIST, getEventValue(context));
    }

    /** 一般_PV_詳細 */
    public static void trackPageViewDetail(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_DETAIL, getEventValue(context));
    }

    /** 激レア_PV_詳細 */
    public static void trackPageViewRareArbeitDetail(Context context) {
        AppsFlyerLibWrapper.trackEvent(context, EVENT_NAME_DETAIL_RARE, null);
    }

    //endregion

    //region Method about analytics api
    /** アンインストール計測用トークンの送信 */
    public static void updateServerUninstallToken(Context context, String token) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(context, token);
    }

    /** AppsFlyerのUID取得.
     * @param context context
     */
    public static String getAppsFlyerUID(Context context) {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    /** PV計測回数が送信する表示回数に達しているかを返します */
    public static boolean isSendLog(Context context, PvCount pvCount) {
        // The comparison is exact equality, so the event fires at a single count. Example for
        // REFINE_SEARCH (threshold 3): after prepare() the count is 0, three countUpPv calls bring
        // it to 3 and isSendLog is true. A fourth call makes it 4, and isSendLog stays false from
        // then on.
        return pvCount.getCount(context) == pvCount.getThreshold();
    }

    /** PV計測回数更新メソッド */
    public static void countUpPv(Context context, PvCount pvCount) {
        // Counting does nothing until prepare() has written the key, so a counter that was never
        // prepared never reaches its threshold.
        if (pvCount.isNotPrepared(context)) {
            return;
        }
        int count = pvCount.getCount(context);
        // Counting stops once the count is above PV_MAX_COUNT_FOR_APPSFLYER, so the stored value
        // ends at most one above that constant.
        if (count > RaldaRelConstants.PV_MAX_COUNT_FOR_APPSFLYER) {
            return;
        }
        pvCount.setCount(context, ++count);
    }
    //endregion

    //region PV Event Value

    @NonNull
    private static LinkedHashMap<String, Object> getEventValue(Context context) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // A null context yields an empty map rather than an exception, so the event is still sent,
        // just without values.
        if (context == null) {
            return map;
        }
        SearchHistoryDao searchHistoryDao = new SearchHistoryDao(context);
        // All four values come from the one search condition returned by findUpdateDateDesc. When
        // it is null, each entry becomes an empty array.
        SearchConditionDto searchConditionDto = searchHistoryDao.findUpdateDateDesc();
        map.put(EVENT_VALUE_PRC, getPrCd(searchConditionDto));
        map.put(EVENT_VALUE_JC, getLJobTypeCd(searchConditionDto));
        map.put(EVENT_VALUE_EMC, setEmployCd(searchConditionDto));
        map.put(EVENT_VALUE_SLC, getSalaryRangeCd(searchConditionDto));
        return map;
    }

    /**
     * Sex and current job pass through the String overload of getValue and age through the Integer
     * overload. An empty code or a null age therefore becomes an empty array.
     */
    @NonNull
    private static LinkedHashMap<String, Object> getApplyInputEventValue(AppliedValidationRequestDto dto) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // A null DTO adds nothing, so trackApplyComplete then sends only the search-condition
        // values.
        if (dto == null) {
            return map;
        }
        map.put(EVENT_VALUE_SEX, getValue(dto.sex_cd));
        map.put(EVENT_VALUE_AGE, getValue(BirthdayUtil.calcAge(dto.brth_year, dto.brth_mnth, dto.brth_dy)));
        map.put(EVENT_VALUE_JOB, getValue(dto.cur_jb_cd));
        return map;
    }

    private static String[] getPrCd(SearchConditionDto searchConditionDto) {
        if (searchConditionDto == null || searchConditionDto.pr == null) {
            return VALUE_EMPTY;
        }
        // One prefecture code per entry, in list order and with duplicates kept.
        List<String> prfCdList = new ArrayList<>();
        for (PrDto prDto : searchConditionDto.pr) {
            prfCdList.add(prDto.prfCd);
        }
        return prfCdList.toArray(new String[prfCdList.size()]);
    }

    private static String[] getLJobTypeCd(SearchConditionDto searchConditionDto) {
        if (searchConditionDto == null || searchConditionDto.mJobType == null) {
            return VALUE_EMPTY;
        }

        // A HashSet keeps each large job type code once, so several middle types under one large
        // type send a single code. Example: lJbTypeCd values "01", "01", "02" give two entries.
        // The array follows the set's iteration order, not the list order.
        Set<String> lJbTypeCdSet = new HashSet<>();
        for (MiddleJobTypeDto jobTypeDto : searchConditionDto.mJobType) {
            lJbTypeCdSet.add(jobTypeDto.lJbTypeCd);
        }
        return lJbTypeCdSet.toArray(new String[lJbTypeCdSet.size()]);
    }

    private static String[] getSalaryRangeCd(SearchConditionDto searchConditionDto) {
        if (searchConditionDto==null || searchConditionDto.salary==null) {
            return VALUE_EMPTY;
        } else {
            // A salary condition always sends exactly one code.
            return new String[]{ searchConditionDto.salary.salRngCd };
        }
    }

    private static String[] setEmployCd(SearchConditionDto searchConditionDto) {
        if (searchConditionDto==null || searchConditionDto.employ==null) {
            return VALUE_EMPTY;
        } else {
            // The array has the same length and order as the employ list, one employFrmCd per
            // entry.
            String[] employFrmCdList = new String[searchConditionDto.employ.size()];

            for (int i=0; i < searchConditionDto.employ.size(); i++) {
                employFrmCdList[i] = searchConditionDto.employ.get(i).employFrmCd;
            }
            return employFrmCdList;
        }
    }

    @NonNull
    private static String[] getValue(Integer value) {
        if (value == null) {
            return  VALUE_EMPTY;
        }
        // Example: an age of 25 is sent as a one-element array holding "25".
        return new String[] { value.toString() };
    }

    @NonNull
    private static String[] getValue(String value) {
        // Null and zero-length strings both become an empty array, so an unset code sends no
        // element rather than a blank one.
        if (TextUtils.isEmpty(value)) {
            return VALUE_EMPTY;
        }
        return new String[] { value };
    }
    //endregion

    /**
     * 学生ユーザ判定
     *
     * @param dto Validateリクエストdto
     * @return dtoがnullの場合false
     */
    private static boolean isSendJobStu(AppliedValidationRequestDto dto) {
        if (dto == null) {
            return false;
        }
        // A code that codeOf cannot map gives null and counts as not a student.
        CurrentJobType type = CurrentJobType.codeOf(dto.cur_jb_cd);
        if (type == null) {
            return false;
        }
        return CurrentJobType.isStudent(type);
    }
}
