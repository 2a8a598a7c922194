/*
 * Registry of A/B tests, each tying an id to a log group, a fallback case and a map from case
 * strings to AbTestPattern. getTestCase takes the case from the SDS wrapper, then from Remote
 * Config, then from the fallback. getTestPattern maps that case through the table and gives
 * UNDEFINED for unlisted strings. getRemoteConfigDefault feeds every fallback to Remote Config as
 * defaults, and AbTestLog collects the cases of tests in one log group.
 */
package net.raldarel.recruit.constant;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.raldarel.recruit.util.AbtestHandlerWrapper;
import net.raldarel.recruit.util.FirebaseRemoteConfigWrapper;
import net.raldarel.recruit.util.KeyValue;

/**
 * テストIDとテストケースを保持するEnum。
 * <pre>
 * テストケースはSDSの割り当て、なければRemoteConfigから取得し、取得できない場合は未取得時のテストケースを返却する。
 * AbTestLogがE_VAR_56のテストのテストケースはAbTestLog#getFirebaseTestCaseでまとめて取得する。
 * </pre>
 */
public enum AbTest {

    // 検索結果リスト強化
    SEARCH_RESULT_ENHANCE_SWITCH("SEARCH_RESULT_ENHANCE_SWITCH", AbTestLog.NONE, "OFF",
            new KeyValue<>("ON", AbTestPattern.TEST),
            new KeyValue<>("OFF", AbTestPattern.DEFAULT)
    ),
    /**
     * Here, as in SEARCH_RESULT_ENHANCE_SWITCH, the fallback case is itself in the table, so an
     * unassigned user resolves to DEFAULT, not UNDEFINED.
     */
    CHAT_UNREAD("CHAT_UNREAD", AbTestLog.NONE, "CHAT_UNREAD_OFF",
            new KeyValue<>("CHAT_UNREAD_OFF", AbTestPattern.DEFAULT),
            new KeyValue<>("CHAT_UNREAD_ON", AbTestPattern.TEST)
    ),
    /**
     * The "_Z" fallback is not in the table, so an unassigned user gets UNDEFINED, which
     * isDefaultPattern still treats as default; "_Y" and "_A" both map to DEFAULT.
     */
    SEASON_BANNER_WFH("SEASON_BANNER_WFH", AbTestLog.E_VAR_56, "3272_Z",
            new KeyValue<>("3272_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("3272_A", AbTestPattern.DEFAULT),
            new KeyValue<>("3272_B", AbTestPattern.CASE_B)
    ),
    /**
     * For example, a received "2614_C" maps to CASE_C, while the fallback "2614_Z" maps to
     * UNDEFINED.
     */
    JOBDET_FONTSIZE_1("JOBDET_FONTSIZE_1", AbTestLog.NONE, "2614_Z",
            new KeyValue<>("2614_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("2614_A", AbTestPattern.DEFAULT),
            new KeyValue<>("2614_B", AbTestPattern.CASE_B),
            new KeyValue<>("2614_C", AbTestPattern.CASE_C)
    ),

    LIST_CORRECT_STATION_REVENGE("LIST_CORRECT_STATION_REVENGE", AbTestLog.NONE, "3207_Z",
            new KeyValue<>("3207_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("3207_A", AbTestPattern.DEFAULT),
            new KeyValue<>("3207_B", AbTestPattern.TEST)
    ),

    /**
     * Tagged E_VAR_56, so AbTestLog.E_VAR_56.getFirebaseTestCase includes this test's resolved
     * case in its list.
     */
    SEASON_BANNER_LOCALOPTIMIZE("SEASON_BANNER_LOCALOPTIMIZE", AbTestLog.E_VAR_56, "3423_Z",
            new KeyValue<>("3423_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("3423_A", AbTestPattern.DEFAULT),
            new KeyValue<>("3423_B", AbTestPattern.CASE_B),
            new KeyValue<>("3423_C", AbTestPattern.CASE_C)
    ),
    JOBTYPE_LABEL("JOBTYPE_LABEL", AbTestLog.NONE, "3421_Z",
            new KeyValue<>("3421_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("3421_A", AbTestPattern.DEFAULT),
            new KeyValue<>("3421_B", AbTestPattern.TEST)
    ),
    TABBAR_KEEP_BADGE("TABBAR_KEEP_BADGE", AbTestLog.E_VAR_56, "3926_Z",
            new KeyValue<>("3926_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("3926_A", AbTestPattern.DEFAULT),
            new KeyValue<>("3926_B", AbTestPattern.TEST)
    ),

    /**
     * Five case strings map to four patterns, because "_Y" and "_A" share DEFAULT.
     */
    JOBDET_APPLY_BTN_REFINEMENT("JOBDET_APPLY_BTN_REFINEMENT", AbTestLog.NONE, "4108_Z",
            new KeyValue<>("4108_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("4108_A", AbTestPattern.DEFAULT),
            new KeyValue<>("4108_B", AbTestPattern.CASE_B),
            new KeyValue<>("4108_C", AbTestPattern.CASE_C),
            new KeyValue<>("4108_D", AbTestPattern.CASE_D)
    ),
    JOBLIST_JOBDET_DEADLINE2_5139("JOBLIST_JOBDET_DEADLINE2_5139", AbTestLog.E_VAR_56, "5139_Z",
            new KeyValue<>("5139_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("5139_A", AbTestPattern.DEFAULT),
            new KeyValue<>("5139_B", AbTestPattern.CASE_B),
            new KeyValue<>("5139_C", AbTestPattern.CASE_C)
    ),
    APPLYFORM_ADD_DESCRIPTION_4676("APPLYFORM_ADD_DESCRIPTION_4676", AbTestLog.E_VAR_56, "4676_Z",
            new KeyValue<>("4676_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("4676_A", AbTestPattern.DEFAULT),
            new KeyValue<>("4676_B", AbTestPattern.TEST)
    ),

    TOP_DELETE_TAG_4894("TOP_DELETE_TAG_4894", AbTestLog.E_VAR_56, "4894_Z",
            new KeyValue<>("4894_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("4894_A", AbTestPattern.DEFAULT),
            new KeyValue<>("4894_B", AbTestPattern.TEST)
    ),

    JOBLIST_INSERT_5224("JOBLIST_INSERT_5224", AbTestLog.E_VAR_56, "5224_Z",
            new KeyValue<>("5224_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("5224_A", AbTestPattern.DEFAULT),
            new KeyValue<>("5224_B", AbTestPattern.TEST)
    ),

    FOUND_RECOMMEND_4936("FOUND_RECOMMEND_4936", AbTestLog.E_VAR_56, "4936_Z",
            new KeyValue<>("4936_Y", AbTestPattern.DEFAULT),
            new KeyValue<>("4936_A", AbTestPattern.DEFAULT),
            new KeyValue<>("4936_B", AbTestPattern.TEST)
    ),

    /**
     * Unlike the other tests, "5405_Y" maps to CASE_Y, so the "_Y" case here is not a default
     * pattern.
     */
    APPLIED_I2A_POSTDAY0_5405("APPLIED_I2A_POSTDAY0_5405", AbTestLog.E_VAR_56, "5405_Z",
            new KeyValue<>("5405_Y", AbTestPattern.CASE_Y),
            new KeyValue<>("5405_A", AbTestPattern.DEFAULT),
            new KeyValue<>("5405_B", AbTestPattern.TEST)
    ),
    // 【重要】
    // メンテ、特殊な場合以外は必ずUNKNOWNを定義の最後尾に追加
    UNKNOWN("UNKNOWN", AbTestLog.NONE, "Z",
            new KeyValue<>("A", AbTestPattern.DEFAULT)
    );

    /**
     * @param testId       テストID
     * @param abTestLog     テストログ区分
     * @param unacquiredTestCase 未取得時のテストケース
     * @param values       テストケース・テストパターン
     */
    @SafeVarargs
    AbTest(String testId, AbTestLog abTestLog, String unacquiredTestCase, KeyValue<String, AbTestPattern>... values) {
        // Field initializers run before the constructor body, so testCaseMap already exists here;
        // a case string given twice keeps its last pattern.
        this.testId = testId;
        this.abTestLog = abTestLog;
        this.unacquiredTestCase = unacquiredTestCase;
        for (KeyValue<String, AbTestPattern> testPatternKeyValue : values) {
            testCaseMap.put(testPatternKeyValue.key, testPatternKeyValue.value);
        }
    }

    private String testId;
    private AbTestLog abTestLog;
    private String unacquiredTestCase;
    /**
     * Maps each case string to its pattern; only the constructor fills it.
     */
    private Map<String, AbTestPattern> testCaseMap = new HashMap<>();

    /**
     * テストIDに対するAB Testの定義を取得する
     * @param testId テストID
     */
    public static AbTest getAbTest(String testId){
        // Matches the constant name, which equals testId for every constant here; an unmatched or
        // null id returns UNKNOWN.
        for (AbTest abTest : AbTest.values()) {
            if (abTest.name().equals(testId)) {
                return abTest;
            }
        }
        return UNKNOWN;
    }


    /**
     * FireBase RemoteConfigの未取得時に取得するデフォルト値を返却する
     */
    public static Map<String, Object> getRemoteConfigDefault(){
        // Also includes UNKNOWN with "Z", so the map has one entry per constant, keyed by testId.
        Map<String, Object> defaultMap = new HashMap<>();
        for (AbTest abTest : AbTest.values()) {
            defaultMap.put(abTest.testId, abTest.unacquiredTestCase);
        }
        return defaultMap;
    }

    /**
     * Package-private so that AbTestLog can group tests by log tag.
     */
    AbTestLog getAbTestLog() {
        return abTestLog;
    }

    /**
     * SDSで割り当てられたテストケース、なければRemoteConfigから取得する。取得できない場合は unacquiredTestCase
     */
    public String getTestCase(Context context) {
        // A null or empty value from SDS and then from Remote Config falls back to the fallback case.
        String testCase = AbtestHandlerWrapper.getTestcase(context, testId);
        if (TextUtils.isEmpty(testCase)) {
            // A new Remote Config wrapper is created for each lookup and is consulted only when
            // SDS gives no case.
            testCase = new FirebaseRemoteConfigWrapper().getTestcase(context, testId);
        }
        if(TextUtils.isEmpty(testCase)){
            testCase = unacquiredTestCase;
        }
        return testCase;
    }

    /**
     * TESTケース用
     * @return　テストケース
     */
    public String[] getTestCases(){

        // HashMap order is unspecified, so the keys are sorted; JOBDET_FONTSIZE_1 gives 2614_A,
        // 2614_B, 2614_C, 2614_Y, and the "_Z" fallback never appears.
        List<String> testCaseList = new ArrayList<>(testCaseMap.keySet());
        Collections.sort(testCaseList);
        String[] testCaseArray = new String[testCaseList.size()];
        return testCaseList.toArray(testCaseArray);
    }


    /**
     * テストケースからこのテストでのテストパターンを返却する
     */
    public AbTestPattern getTestPattern(Context context) {
        String testCase = getTestCase(context);
        // Any case string outside the table, including the "_Z" fallbacks, gives UNDEFINED; for
        // example "3207_B" gives TEST and "3207_Z" gives UNDEFINED.
        return (testCaseMap.containsKey(testCase)) ? testCaseMap.get(testCase) : AbTestPattern.UNDEFINED;
    }

    /**
     * このテストでDefault用パターンか否かを判定
     *
     * @return DEFAULT または UNDEFINED のとき true
     */
    public boolean isDefaultPattern(Context context) {
        // Only DEFAULT and UNDEFINED count, so TEST, CASE_Y from "5405_Y" and every other CASE_
        // pattern give false.
        return AbTestPattern.DEFAULT.equals(getTestPattern(context)) || AbTestPattern.UNDEFINED.equals(getTestPattern(context));
    }
}
