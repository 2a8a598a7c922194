/*
 * Holds an applicant's profile as 21 string fields and passes it between components through a
 * Parcel, writing and reading the fields in one fixed order. Two copy constructors fill it from an
 * AppliedValidationRequestDto or from another ProfileDto, and a null source leaves every field
 * null. checkApplyDataUpdate compares this profile with another one field by field to tell whether
 * anything changed. The birth date is stored as three text parts, and the int getters and setters
 * convert to and from them, with the getters returning 0 for empty or unparsable values.
 */
package net.raldarel.recruit.dto.api;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * プロフィール情報用DTO
 */
public class ProfileDto implements Parcelable {

    /**
     * ログ出力用タグ
     */
    private static final String TAG = "ProfileDto";

    /**
     * フォーマット: 2桁の0詰め
     */
    private static final String FORMAT_PARAM_BIRTHDAY = "%02d";

    /**
     * 漢字氏名
     */
    public String kanji_smi;

    /**
     * ひらがな氏名
     */
    public String hrgn_smi;

    /**
     * 年
     */
    public String brth_year;

    /**
     * 月
     */
    public String brth_mnth;

    /**
     * 日
     */
    public String brth_dy;

    /**
     * 性別
     */
    public String sex_cd;

    /**
     * 電話番号1：市外局番
     */
    public String tel_area;

    /**
     * 電話番号2：市内局番
     */
    public String tel_local;

    /**
     * 電話番号3：加入者番号
     */
    public String tel_subscriber;

    /**
     * メールアドレス
     */
    public String mail_addr;

    /**
     * 現在の職業コード
     */
    public String cur_jb_cd;

    /**
     * 郵便番号（上）
     */
    public String zip_no_upper;

    /**
     * 郵便番号（下）
     */
    public String zip_no_lower;

    /**
     * 都道府県コード
     */
    public String state_cd;

    /**
     * 住所
     */
    public String addr_txt;

    /**
     * 学校名
     */
    public String sch_nm;

    /**
     * 学部名
     */
    public String dept_nm;

    /**
     * 学歴コード
     */
    public String edctn_cd;

    /**
     * 連絡希望時間帯
     */
    public String cntct_time;

    /**
     * 勤務期間コード
     */
    public String wrk_prd_cd;

    /**
     * 連絡先
     */
    public String apply_contact;

    /**
     * All fields start null, so hasBirthDate is false until the three birth date parts are set.
     */
    public ProfileDto() {
    }

    /**
     * Reads the 21 strings in exactly the order writeToParcel writes them. Adding a field means
     * inserting it at the same position in both methods.
     */
    public ProfileDto(Parcel in) {
        kanji_smi = in.readString();
        hrgn_smi = in.readString();
        brth_year = in.readString();
        brth_mnth = in.readString();
        brth_dy = in.readString();
        sex_cd = in.readString();
        tel_area = in.readString();
        tel_local = in.readString();
        tel_subscriber = in.readString();
        mail_addr = in.readString();
        cur_jb_cd = in.readString();
        zip_no_upper = in.readString();
        zip_no_lower = in.readString();
        state_cd = in.readString();
        addr_txt = in.readString();
        sch_nm = in.readString();
        dept_nm = in.readString();
        edctn_cd = in.readString();
        cntct_time = in.readString();
        wrk_prd_cd = in.readString();
        apply_contact = in.readString();
    }

    /**
     * Android rebuilds ProfileDto objects from a Parcel through this field, looked up by the name
     * CREATOR.
     */
    public static final Creator<ProfileDto> CREATOR
            = new Creator<ProfileDto>() {
        @Override
        public ProfileDto createFromParcel(Parcel in) {
            return new ProfileDto(in);
        }

        @Override
        public ProfileDto[] newArray(int size) {
            return new ProfileDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field, including the birth date parts, is written as a string, so null and empty
        // values come back from readString unchanged.
        dest.writeString(kanji_smi);
        dest.writeString(hrgn_smi);
        dest.writeString(brth_year);
        dest.writeString(brth_mnth);
        dest.writeString(brth_dy);
        dest.writeString(sex_cd);
        dest.writeString(tel_area);
        dest.writeString(tel_local);
        dest.writeString(tel_subscriber);
        dest.writeString(mail_addr);
        dest.writeString(cur_jb_cd);
        dest.writeString(zip_no_upper);
        dest.writeString(zip_no_lower);
        dest.writeString(state_cd);
        dest.writeString(addr_txt);
        dest.writeString(sch_nm);
        dest.writeString(dept_nm);
        dest.writeString(edctn_cd);
        dest.writeString(cntct_time);
        dest.writeString(wrk_prd_cd);
        dest.writeString(apply_contact);
    }

    /**
     * AppliedValidationRequestDtoのプロフィール情報をコピーする。<br>
     *
     * @param d AppliedValidationRequestDto
     */
    public ProfileDto(AppliedValidationRequestDto d) {
        // 情報なし
        if (null == d) {
            // With no source, the object stays as the no-arg constructor leaves it, with every
            // field null.
            return;
        }
        // Strings are copied by reference, which still gives an independent copy because String is
        // immutable.
        this.kanji_smi = d.kanji_smi;
        this.hrgn_smi = d.hrgn_smi;
        this.brth_year = d.brth_year;
        this.brth_mnth = d.brth_mnth;
        this.brth_dy = d.brth_dy;
        this.sex_cd = d.sex_cd;
        this.tel_area = d.tel_area;
        this.tel_local = d.tel_local;
        this.tel_subscriber = d.tel_subscriber;
        this.mail_addr = d.mail_addr;
        this.cur_jb_cd = d.cur_jb_cd;
        this.zip_no_upper = d.zip_no_upper;
        this.zip_no_lower = d.zip_no_lower;
        this.state_cd = d.state_cd;
        this.addr_txt = d.addr_txt;
        this.sch_nm = d.sch_nm;
        this.dept_nm = d.dept_nm;
        this.edctn_cd = d.edctn_cd;
        this.cntct_time = d.cntct_time;
        this.wrk_prd_cd = d.wrk_prd_cd;
        this.apply_contact = d.apply_contact;
    }

    /**
     * ProfileDtoのプロフィール情報をコピーする。<br>
     *
     * @param d 引数のProfileDto
     */
    public ProfileDto(ProfileDto d) {
        // 情報なし
        if (null == d) {
            // A null ProfileDto gives an all-null profile instead of throwing.
            return;
        }
        this.kanji_smi = d.kanji_smi;
        this.hrgn_smi = d.hrgn_smi;
        this.brth_year = d.brth_year;
        this.brth_mnth = d.brth_mnth;
        this.brth_dy = d.brth_dy;
        this.sex_cd = d.sex_cd;
        this.tel_area = d.tel_area;
        this.tel_local = d.tel_local;
        this.tel_subscriber = d.tel_subscriber;
        this.mail_addr = d.mail_addr;
        this.cur_jb_cd = d.cur_jb_cd;
        this.zip_no_upper = d.zip_no_upper;
        this.zip_no_lower = d.zip_no_lower;
        this.state_cd = d.state_cd;
        this.addr_txt = d.addr_txt;
        this.sch_nm = d.sch_nm;
        this.dept_nm = d.dept_nm;
        this.edctn_cd = d.edctn_cd;
        this.cntct_time = d.cntct_time;
        this.wrk_prd_cd = d.wrk_prd_cd;
        this.apply_contact = d.apply_contact;
    }

    /**
     * All 21 comparisons are built first, and the loop then returns true at the first difference.
     * TextUtils.equals treats two nulls as equal but null and "" as different, so a field going
     * from null to empty text counts as changed. profile must not be null, or the first comparison
     * throws NullPointerException. Example: profiles that differ only in mail_addr give a list
     * whose tenth entry is true, so the result is true.
     */
    public boolean checkApplyDataUpdate(ProfileDto profile) {
        List<Boolean> isModifiedColumns = new ArrayList<>();
        isModifiedColumns.add(!TextUtils.equals(this.kanji_smi, profile.kanji_smi));
        isModifiedColumns.add(!TextUtils.equals(this.hrgn_smi, profile.hrgn_smi));
        isModifiedColumns.add(!TextUtils.equals(this.brth_year, profile.brth_year));
        isModifiedColumns.add(!TextUtils.equals(this.brth_mnth, profile.brth_mnth));
        isModifiedColumns.add(!TextUtils.equals(this.brth_dy, profile.brth_dy));
        isModifiedColumns.add(!TextUtils.equals(this.sex_cd, profile.sex_cd));
        isModifiedColumns.add(!TextUtils.equals(this.tel_area, profile.tel_area));
        isModifiedColumns.add(!TextUtils.equals(this.tel_local, profile.tel_local));
        isModifiedColumns.add(!TextUtils.equals(this.tel_subscriber, profile.tel_subscriber));
        isModifiedColumns.add(!TextUtils.equals(this.mail_addr, profile.mail_addr));
        isModifiedColumns.add(!TextUtils.equals(this.cur_jb_cd, profile.cur_jb_cd));
        isModifiedColumns.add(!TextUtils.equals(this.zip_no_upper, profile.zip_no_upper));
        isModifiedColumns.add(!TextUtils.equals(this.zip_no_lower, profile.zip_no_lower));
        isModifiedColumns.add(!TextUtils.equals(this.state_cd, profile.state_cd));
        isModifiedColumns.add(!TextUtils.equals(this.addr_txt, profile.addr_txt));
        isModifiedColumns.add(!TextUtils.equals(this.sch_nm, profile.sch_nm));
        isModifiedColumns.add(!TextUtils.equals(this.dept_nm, profile.dept_nm));
        isModifiedColumns.add(!TextUtils.equals(this.edctn_cd, profile.edctn_cd));
        isModifiedColumns.add(!TextUtils.equals(this.cntct_time, profile.cntct_time));
        isModifiedColumns.add(!TextUtils.equals(this.wrk_prd_cd, profile.wrk_prd_cd));
        isModifiedColumns.add(!TextUtils.equals(this.apply_contact, profile.apply_contact));

        for (boolean isModifiedColumn : isModifiedColumns) {
            if (isModifiedColumn) {
                return true;
            }
        }
        return false;
    }

    /**
     * The annotation sits before the Javadoc but still applies to this method. The local brth_dy
     * shadows the field, which is reached through this.brth_dy. Example: "05" gives 5, and "x5"
     * throws NumberFormatException, which is logged and gives 0. Null or "" gives 0 without
     * logging.
     */
    @SuppressLint("LongLogTag")
    /**
     * 生年月日（日）を整数型で取得
     * @return 生年月日（日）: 未設定 or 取得不可の場合は0
     */
    public int getBirthDayByInt() {
        int brth_dy = 0;
        if (!TextUtils.isEmpty(this.brth_dy)) {
            try {
                brth_dy = Integer.valueOf(this.brth_dy);
            } catch (Exception e) {
                LogUtil.e(TAG, "getBirthDayByInt", e);
                brth_dy = 0;
            }
        }
        return brth_dy;
    }

    @SuppressLint("LongLogTag")
    /**
     * 生年月日（月）を整数型で取得
     * @return 生年月日（月）: 未設定 or 取得不可の場合は0
     */
    public int getBirthMonthByInt() {
        // Same rules as getBirthDayByInt: "11" gives 11, and text that is not a number is logged
        // and gives 0.
        int brth_mnth = 0;
        if (!TextUtils.isEmpty(this.brth_mnth)) {
            try {
                brth_mnth = Integer.valueOf(this.brth_mnth);
            } catch (Exception e) {
                LogUtil.e(TAG, "getBirthMonthByInt", e);
                brth_mnth = 0;
            }
        }
        return brth_mnth;
    }

    @SuppressLint("LongLogTag")
    /**
     * 生年月日（年）を整数型で取得
     * @return 生年月日（年）: 未設定 or 取得不可の場合は0
     */
    public int getBirthYearByInt() {
        // Same parsing as the other two getters. The result is not checked against any range, so
        // "0" and an unparsable value both come back as 0.
        int brth_year = 0;
        if (!TextUtils.isEmpty(this.brth_year)) {
            try {
                brth_year = Integer.valueOf(this.brth_year);
            } catch (Exception e) {
                LogUtil.e(TAG, "getBirthYearByInt", e);
                brth_year = 0;
            }
        }
        return brth_year;
    }

    /**
     * 生年月日(年月日)の存在確認
     * @return 生年月日(年月日)が存在する場合はtrue
     */
    public boolean hasBirthDate() {
        // Only checks that each part is non-empty, not that it is numeric, so this can be true
        // while one of the int getters still returns 0.
        return !TextUtils.isEmpty(brth_year) && !TextUtils.isEmpty(brth_mnth) && !TextUtils.isEmpty(brth_dy);
    }

    /**
     * 生年月日（日）をセットする。
     * @param birthDay int型の生年月日（日）
     */
    public void setBirthDayFromInt(int birthDay) {
        // Example: 3 is stored as "03". Values with three or more digits are kept whole, since
        // %02d only sets a minimum width.
        this.brth_dy = String.format(FORMAT_PARAM_BIRTHDAY , birthDay);
    }

    /**
     * 生年月日（月）をセットする。
     * @param birthMonth int型の生年月日（月）
     */
    public void setBirthMonthFromInt(int birthMonth) {
        this.brth_mnth = String.format(FORMAT_PARAM_BIRTHDAY, birthMonth);
    }

    /**
     * 生年月日（年）をセットする。
     * @param birthYear int型の生年月日（年）
     */
    public void setBirthYearFromInt(int birthYear) {
        // Stored without padding, unlike month and day, so 5 becomes "5".
        this.brth_year = String.valueOf(birthYear);
    }
}
