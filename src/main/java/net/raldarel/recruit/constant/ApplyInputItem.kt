/*
 * Associates each field of the apply screen with the list of parameter names it covers, and exist
 * reports whether a given name belongs to that field. A field may cover several names, as BIRTHDAY
 * and TEL do, while UNKNOWN covers none.
 */
package net.raldarel.recruit.constant

import android.text.TextUtils

enum class ApplyInputItem(val paramList: List<String>) {
    CONTACT(listOf("apply_contact")), // 説明：応募方法

    NAME(listOf("kanji_smi")), // 説明：名前

    HURIGANA(listOf("hrgn_smi")), // 説明：ふりがな

    BIRTHDAY(listOf("brth_year", "brth_mnth", "brth_dy", "brth_ymd")), // 説明：生年月日

    GENDER(listOf("sex_cd")), // 説明：性別

    TEL(listOf("tel", "tel_area", "tel_local", "tel_subscriber")), // 説明：電話番号

    JOB(listOf("cur_jb_cd")), // 説明：現在のお仕事

    MAIL_ADDRESS(listOf("mail_addr")), // 説明：メールアドレス

    ZIP_NO_UPPER(listOf("zip_no_upper")), // 説明：郵便番号の上３ケタ

    ZIP_NO_LOWER(listOf("zip_no_lower")), // 説明：郵便番号の下４ケタ

    PREFECTURE(listOf("state_cd")), // 説明：現住所の都道府県

    ADDRESS(listOf("addr_txt")), // 説明：現住所の都道府県以降の住所

    SCHOOL(listOf("sch_nm")), // 説明：学校名

    SCHOOL_FACULTY(listOf("dept_nm")), // 説明：学部

    SCHOOL_GRADE(listOf("edctn_cd")), // 説明：学年

    CONTACT_TIME(listOf("cntct_time")), // 説明：連絡時間

    WORKING_HOUR(listOf("wrk_prd_cd")), // 説明：勤務可能時間

    WORK_PLACE(listOf("app_wrk_plc1", "app_wrk_plc_no1")), // 説明：希望の勤務地

    FREE_REPLY(listOf("free_rply_txt1")), // 説明：質問に対する回答

    UNKNOWN(listOf()), ; // 説明：Apply画面の項目が想定外の値の場合に定義

    /**
     * Scans paramList in order and stops at the first equal entry, since return@loop leaves the
     * run block. For example TEL.exist("tel_area") is true, BIRTHDAY.exist("tel") is false, and
     * UNKNOWN.exist of any name is false because its list is empty.
     */
    fun exist(searchParam: String): Boolean {
        var exist = false
        if (paramList.isNotEmpty()) {
            run loop@{
                paramList.forEach {
                    if (TextUtils.equals(it, searchParam)) {
                        exist = true
                        return@loop
                    }
                }
            }
        }
        return exist
    }
}
