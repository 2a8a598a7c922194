/*
 * Lists the current-job choices, each with a display order, a code and a label. Callers can look a
 * choice up by code, get all choices sorted for display, or test whether a choice is one of the
 * five student kinds.
 */
package net.raldarel.recruit.constant

import android.text.TextUtils

/**
 * 現在のお仕事のコードと表示文言
 */
enum class CurrentJobType(val order: Int, val code: String, val text: String) {
    HIGH_SCHOOL_STUDENT(0, "01", "高校生"),
    UNIVERSITY_STUDENT(1, "02", "大学生"),
    GRADUATE_STUDENT(2, "03", "大学院生"),
    JUNIOR_COLLEGE_STUDENT(3, "04", "短大生"),
    PROFESSIONAL_SCHOOL_STUDENT(4, "05", "専門学校生"),
    PART_TIME_JOB(5, "06", "アルバイト・パート"),
    REGULAR_EMPLOYEE(6, "11", "正社員"),
    CONTRACT_EMPLOYEE(7, "12", "契約社員"),
    DISPATCH_EMPLOYEE(8, "13", "派遣社員"),
    HOUSEWIFE(9, "08", "主婦・主夫"),
    UNEMPLOYED(10, "09", "無職"),
    UNKNOWN(11, "10", "その他")
    ;

    companion object {
        /**
         * 現在のお仕事分類コードよりenum値を取得
         * @param code 現在のお仕事分類コード
         */
        @JvmStatic
        fun codeOf(code: String): CurrentJobType? {
            // Linear scan in declaration order that returns the first entry whose code matches, or
            // null when none does. Codes do not follow declaration order, so codeOf("08") yields
            // HOUSEWIFE and codeOf("07") yields null.
            var type: CurrentJobType? = null
            val values = values()
            val size = values.size
            for (i in 0 until size) {
                if (TextUtils.equals(values[i].code, code)) {

                    type = values[i]
                    break
                }
            }
            return type
        }

        @JvmStatic
        fun getSortJobCategory(): List<CurrentJobType> {
            // Sorts by the order field, not by code.
            return values().sortedBy { it.order }
        }

        @JvmStatic
        fun isStudent(currentJobType: CurrentJobType): Boolean {
            return (currentJobType == HIGH_SCHOOL_STUDENT) ||
                    (currentJobType == UNIVERSITY_STUDENT) ||
                    (currentJobType == GRADUATE_STUDENT) ||
                    (currentJobType == JUNIOR_COLLEGE_STUDENT) ||
                    (currentJobType == PROFESSIONAL_SCHOOL_STUDENT)
        }
    }
}
