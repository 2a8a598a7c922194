/*
 * Patterns that test cases map to; UNDEFINED marks a case string missing from a test's table.
 */
package net.raldarel.recruit.constant;

/**
 * AB Testのパターン定義
 */
public enum AbTestPattern {

    DEFAULT,   // 通常
    TEST,      // テスト
    UNDEFINED,  // テストケースの対象外ケース

    CASE_B,
    CASE_C,
    CASE_D,
    CASE_E,
    CASE_F,
    CASE_G,
    CASE_H,
    CASE_I,
    CASE_J,
    CASE_K,
    CASE_L,
    CASE_Y,
    CASE_Z
}
