/*
 * Decides whether a profile carries any entered value by checking twenty named fields one by one.
 * The first field found with content ends the check with false. Only when all twenty fields are
 * null or empty does it return true.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.dto.api.ProfileDto

class LogEvent53 {
    companion object {
        // プロフィールの全項目が未入力かを判定
        @JvmStatic
        fun isProfileEmpty(profileDto: ProfileDto): Boolean {
                // apply only scopes the field access. Because apply is inline, each return inside
                // it leaves isProfileEmpty directly, not just the lambda.
                profileDto.apply {
                    // isNullOrEmpty treats null and "" the same. A value made only of spaces, such
                    // as " ", still counts as entered and returns false.
                    if (!this.kanji_smi.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.hrgn_smi.isNullOrEmpty()) {
                        return false
                    }
                    // The three birth date parts are checked separately, so a profile with only
                    // the year filled is already not empty.
                    if (!this.brth_year.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.brth_mnth.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.brth_dy.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.sex_cd.isNullOrEmpty()) {
                        return false
                    }
                    // The three phone number parts are checked the same way: any single part with
                    // content is enough to return false.
                    if (!this.tel_area.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.tel_local.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.tel_subscriber.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.mail_addr.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.cur_jb_cd.isNullOrEmpty()) {
                        return false
                    }
                    // Each half of the postal code counts on its own, so filling only the upper
                    // half makes the profile non-empty.
                    if (!this.zip_no_upper.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.zip_no_lower.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.state_cd.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.addr_txt.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.sch_nm.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.dept_nm.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.edctn_cd.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.cntct_time.isNullOrEmpty()) {
                        return false
                    }
                    if (!this.wrk_prd_cd.isNullOrEmpty()) {
                        return false
                    }
                }

                // This is reached only after all twenty checks have passed. Any ProfileDto field
                // not listed above has no effect on the result.
                return true
        }
    }
}
