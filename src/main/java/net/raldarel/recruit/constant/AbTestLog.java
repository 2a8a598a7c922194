/*
 * Groups A/B tests by log tag. getFirebaseTestCase returns the resolved case of each test with
 * this tag, in AbTest declaration order and with fallback cases included. Called on NONE, it
 * collects the untagged tests, UNKNOWN among them.
 */
package net.raldarel.recruit.constant;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * ABテストのログ区分
 */
public enum AbTestLog {

    NONE,
    E_VAR_56;

    /**
     * このログ区分に紐づくテストのテストケースを返却する
     *
     * @return  テストケースのリスト
     */
    public List<String> getFirebaseTestCase(Context context) {
        List<String> testLogList = new ArrayList<>();
        for (AbTest abTest : AbTest.values()) {
            if (this.equals(abTest.getAbTestLog())) {
                // 紐づいているcaseのみをリストとして返却
                testLogList.add(abTest.getTestCase(context));
            }
        }
        return testLogList;
    }
}
