/*
 * Holds the applicant's form values for the applied-validation API request, turns them into a
 * key/value parameter list in toParam, and carries them between components as a Parcelable. An
 * instance is filled in one of several ways: from a ProfileDto, from an API profile response
 * through setProfileInfo, from a Parcel, or by copying another instance. The two clear methods
 * then null out different groups of fields depending on the flow. Birth date is stored as three
 * strings, with int getters that parse them and int setters that format them. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order.
 */
package net.raldarel.recruit.dto;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.api.response.ProfileInfoResponseDto;
import net.raldarel.recruit.api.response.ProfileInfoResultsInfoDto;
import net.raldarel.recruit.dto.api.ProfileDto;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.KeyValue;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.TelephoneUtil;

/**
 * 応募情報入力確認(Applied)APIのパラメータ用のDTO
 */
public class AppliedValidationRequestDto implements ApiParameterizable, Parcelable{

    /** ログ出力用TAG */
    private static final String TAG = "AppliedValidationRequestDto";


    /** 年月日用のフォーマット文字列 */
    private static final String FORMAT_PARAM_BIRTHDAY = "%02d";

    ////////////////////////////////////////////////////
    // 必須パラメータ
    ////////////////////////////////////////////////////
    /** 応募職種コード */
    public static final String PARAM_JOID1 = "joid1";
    ////////////////////////////////////////////////////
    // 任意パラメータ
    ////////////////////////////////////////////////////
    /** 応募職種コード2件目 */
    public static final String PARAM_JOID2 = "joid2";
    /** 応募職種コード3件目 */
    public static final String PARAM_JOID3 = "joid3";
    /** 応募職種コード4件目 */
    public static final String PARAM_JOID4 = "joid4";
    /** 応募職種コード5件目 */
    public static final String PARAM_JOID5 = "joid5";

    // 氏名漢字
    /** 名前（漢字、スマートフォン） */
    public static final String PARAM_KANJI_SMI = "kanji_smi";
    /** 名前ふりがな（スマートフォン） */
    public static final String PARAM_HRGN_SMI = "hrgn_smi";

    // 生年月日
    /** 年（YYYY形式） */
    public static final String PARAM_BRTH_YEAR = "brth_year";
    /** 月（MM形式） */
    public static final String PARAM_BRTH_MNTH = "brth_mnth";
    /** 日（DD形式） */
    public static final String PARAM_BRTH_DY = "brth_dy";
    /** 年月日（統合） */
    public static final String PARAM_BRTH_YMD = "brth_ymd";

    // 性別
    /** 性別コード */
    public static final String PARAM_SEX_CD = "sex_cd";

    // TEL
    /** 電話番号1 */
    public static final String PARAM_TEL_AREA = "tel_area";
    /** 電話番号2 */
    public static final String PARAM_TEL_LOCAL = "tel_local";
    /** 電話番号3 */
    public static final String PARAM_TEL_SUBSCRIBER = "tel_subscriber";
    /** 電話番号（統合） */
    public static final String PARAM_TEL = "tel";
    // メールアドレス
    /** メールアドレス（スマートフォン） */
    public static final String PARAM_MAIL_ADDR = "mail_addr";

    // 現職
    /** 現職種コード */
    public static final String PARAM_CUR_JB_CD = "cur_jb_cd";

    // 郵便番号
    /** 郵便番号1 */
    public static final String PARAM_ZIP_NO_UPPER = "zip_no_upper";
    /** 郵便番号2 */
    public static final String PARAM_ZIP_NO_LOWER = "zip_no_lower";
    /** 都道府県コード */
    public static final String PARAM_STATE_CD = "state_cd";
    /** 住所以降（登録名:市町村、番地、アパート） */
    public static final String PARAM_ADDR_TXT = "addr_txt";

    /** 学校等の名称（登録名：最終学歴を入力） */
    public static final String PARAM_SCH_NM = "sch_nm";
    /** 最終学歴の学科・部署名 */
    public static final String PARAM_DEPT_NM = "dept_nm";
    /** 最終学歴コード */
    public static final String PARAM_EDCTN_CD = "edctn_cd";
    /** 連絡可能な時間帯コード */
    public static final String PARAM_CNTCT_TIME = "cntct_time";
    /** 勤務期間コード */
    public static final String PARAM_WRK_PRD_CD = "wrk_prd_cd";
    /** （登録名：最低3ヶ月の文字列） */
    public static final String PARAM_FREE_RPLY_TXT1 = "free_rply_txt1";
    /** 希望勤務場所エリア */
    public static final String PARAM_APP_WRK_PLC1 = "app_wrk_plc1";
    /** 希望勤務場所 */
    public static final String PARAM_APP_WRK_PLC_NO1 = "app_wrk_plc_no1";
    /** メール送付フラグ*/
    public static final String PARAM_MAIL_ADDR_REQ_FLG = "mail_addr_req_flg";
    /** 連絡手段 */
    public static final String PARAM_APPLY_CONTACT = "apply_contact";

    ////////////////////////////////////////////////////

    // リテラル項目
    public int id;
    /**
     * key, format and uacc, like id above, are never added by toParam; they travel only through
     * the Parcel and the copy constructor.
     */
    public String key;
    public String format;
    public String uacc;
    // 項目
    /** 応募職種コード */
    public String joid1;
    /** 応募職種コード2件目 */
    public String joid2;
    /** 応募職種コード3件目 */
    public String joid3;
    /** 応募職種コード4件目 */
    public String joid4;
    /** 応募職種コード5件目 */
    public String joid5;

    // 氏名漢字
    /** 名前（漢字、スマートフォン） */
    public String kanji_smi;
    /** 名前ふりがな（スマートフォン） */
    public String hrgn_smi;

    // 生年月日
    /** 年（YYYY形式） */
    public String brth_year;
    /** 月（MM形式） */
    public String brth_mnth;
    /** 日（DD形式） */
    public String brth_dy;

    // 性別
    /** 性別 */
    public String sex_cd;

    // TEL
    /** 電話番号1 */
    public String tel_area;
    /** 電話番号2 */
    public String tel_local;
    /** 電話番号3 */
    public String tel_subscriber;

    // メールアドレス
    /** メールアドレス */
    public String mail_addr;

    // 現職コード
    /** 現職種コード */
    public String cur_jb_cd;

    // 郵便番号
    /** 郵便番号1 */
    public String zip_no_upper;
    /** 郵便番号2 */
    public String zip_no_lower;
    /** 都道府県コード */
    public String state_cd;
    /** 住所以降（登録名:市町村、番地、アパート） */
    public String addr_txt;

    // 学校名等
    /** 学校等の名称（登録名：最終学歴を入力） */
    public String sch_nm;
    /** 最終学歴の学科・部署名 */
    public String dept_nm;

    /** 最終学歴コード */
    public String edctn_cd;
    /** 連絡可能な時間帯コード */
    public String cntct_time;
    /** 勤務期間コード */
    public String wrk_prd_cd;

    /** 最低3ヶ月の文字列（応募条件に記載） */
    public String free_rply_txt1;
    /** 希望勤務場所・希望勤務場所エリア */
    public String app_wrk_plc1;

    /** 希望勤務場所 */
    public ArrayList<String> app_wrk_plc_no1 = new ArrayList<>();

    /** メール送付フラグ */
    public String mail_addr_req_flg;


    /** 連絡手段 */
    public String apply_contact;

    /**
     * 郵便番号、学歴、連絡可能な時間帯、勤務期間、希望勤務場所等の項目にnullを代入する
     */
    public void clearDataForSuperSimple() {
        // Compared with clearNotApplicableToPrefillItems, this also nulls the zip code, contact
        // time and work period, and it leaves apply_contact untouched.
        zip_no_upper = null;
        zip_no_lower = null;
        sch_nm = null;
        dept_nm = null;
        edctn_cd = null;
        cntct_time = null;
        wrk_prd_cd = null;
        free_rply_txt1 = null;
        app_wrk_plc1 = null;
        // The list is replaced by null rather than emptied. toParam's isEmpty check and
        // writeStringList both accept null, and a Parcel round trip brings it back as null. A
        // caller that adds places afterwards must first assign a new list.
        app_wrk_plc_no1 = null;
    }

    /* *
     * PreFillで引き継がない項目をnullにする
     */
    public void clearNotApplicableToPrefillItems() {
        // Name, birth date, sex, phone, mail, job code, zip, address, contact time and work period
        // are kept. These are the fields that setProfileInfo and the ProfileDto constructor fill.
        apply_contact = null;
        // 以下、学校関連
        sch_nm = null;
        dept_nm = null;
        edctn_cd = null;
        free_rply_txt1 = null;
        // 以下、希望勤務場所
        app_wrk_plc1 = null;
        app_wrk_plc_no1 = null;
    }



    ///////////////////////////////////////////////
    // 誕生日
    ///////////////////////////////////////////////
    /**
     * 生誕日を数値にして返す
     *
     * @return 数値として変換した生誕日 変換に失敗したら0
     */
    @SuppressLint("LongLogTag")
    public int getBirthDayByInt() {
        // Returns 0 both for a null or empty value and for an unparsable one. For example, "07"
        // gives 7, while "ab" throws NumberFormatException, which is logged and leaves 0.
        int result = 0;
        if (!TextUtils.isEmpty(brth_dy)) {
            try {
                result = Integer.valueOf(brth_dy);
            } catch (Exception e) {
                LogUtil.e(TAG, "getBirthDayByInt", e);
            }
        }
        return result;
    }

    /**
     * 生誕月を数値にして返す
     *
     * @return 数値として変換した生誕月 変換に失敗したら0
     */
    @SuppressLint("LongLogTag")
    public int getBirthMonthByInt() {
        // Same rule as the day getter: "12" gives 12, and an empty or non-numeric value gives 0.
        int result = 0;
        if (!TextUtils.isEmpty(brth_mnth)) {
            try {
                result = Integer.valueOf(brth_mnth);
            } catch (Exception e) {
                LogUtil.e(TAG, "getBirthMonthByInt", e);
            }
        }
        return result;
    }

    /**
     * 生誕年を数値にして返す
     *
     * @return 数値として変換した生誕年 変換に失敗したら0
     */
    @SuppressLint("LongLogTag")
    public int getBirthYearByInt() {
        // Same rule again: "1990" gives 1990, and an empty or non-numeric value gives 0.
        int result = 0;
        if (!TextUtils.isEmpty(brth_year)) {
            try {
                result = Integer.valueOf(brth_year);
            } catch (Exception e) {
                LogUtil.e(TAG, "getBirthYearByInt", e);
            }
        }
        return result;
    }

    /**
     * 誕生日を持っているか否か
     * 年月日がセットされていれば誕生日を持っている
     *
     * @return true : 誕生日が存在する false : 誕生日が存在しない
     */
    public boolean hasBirthDate() {
        // Only checks that the strings are non-empty, not that they are numeric. This can return
        // true while a getBirth*ByInt call still yields 0.
        return !TextUtils.isEmpty(brth_year)
                && !TextUtils.isEmpty(brth_mnth)
                && !TextUtils.isEmpty(brth_dy);
    }

    /**
     * 数値から日にちをセットする
     * 1は01に変換されセットされる
     *
     * @param day 日にち
     */
    public void setBirthDayFromInt(int day) {
        // "%02d" pads to at least two digits: 1 becomes "01", 12 stays "12", and 123 stays "123".
        brth_dy = String.format(FORMAT_PARAM_BIRTHDAY, day);
    }

    /**
     * 数値から月をセットする
     * 1は01に変換されセットされる
     *
     * @param month 誕生月
     */
    public void setBirthMonthFromInt(int month) {
        brth_mnth = String.format(FORMAT_PARAM_BIRTHDAY, month);
    }

    /**
     * 数値から年をセットする
     *
     * @param year 誕生年
     */
    public void setBirthYearFromInt(int year) {
        // No padding is applied here: 1990 becomes "1990" and 5 becomes "5".
        brth_year = String.valueOf(year);
    }

    /**
     * APIによって取得されたプロファイル情報をセット
     *
     * @param profileInfoResponseDto 取得されたプロファイル情報
     * @param jbCd "03"の場合は郵便番号、連絡可能な時間帯、勤務期間をセットしない
     */
    public void setProfileInfo(ProfileInfoResponseDto profileInfoResponseDto, String jbCd) {
        // getResults() is dereferenced without a check, so the response and its results must be
        // non-null. Only the inner info is null-checked, and when it is null no field changes.
        ProfileInfoResultsInfoDto profileInfoResultsInfoDto = profileInfoResponseDto.getResults()
                .getResultsInfo();
        if (profileInfoResultsInfoDto != null) {
            this.kanji_smi = profileInfoResultsInfoDto.getKanjiSmi();
            this.hrgn_smi = profileInfoResultsInfoDto.getHrgnSmi();
            this.mail_addr = profileInfoResultsInfoDto.getMailAddr();

            // 電話番号の分割
            String[] splitTel = TelephoneUtil.getSplitTelNumber(profileInfoResultsInfoDto.getTel());
            tel_area = splitTel[0];
            tel_local = splitTel[1];
            tel_subscriber = splitTel[2];

            this.brth_year = profileInfoResultsInfoDto.getBrthDtYear();
            this.brth_mnth = profileInfoResultsInfoDto.getBrthDtMonth();
            this.brth_dy = profileInfoResultsInfoDto.getBrthDtDay();
            this.sex_cd = profileInfoResultsInfoDto.getSexCd();
            // TextUtils.equals treats a null jbCd as unequal, so these fields are set. With "03",
            // zip, contact time and work period keep whatever values they already had; they are
            // not cleared.
            if (!TextUtils.equals(jbCd, "03")) {
                this.zip_no_upper = profileInfoResultsInfoDto.getZipNo1();
                this.zip_no_lower = profileInfoResultsInfoDto.getZipNo2();
                this.cntct_time = profileInfoResultsInfoDto.getCntctTime();
                this.wrk_prd_cd = profileInfoResultsInfoDto.getWrkOkPrdCd();
            }

            // Prefecture code and address are taken whatever jbCd is.
            this.state_cd = profileInfoResultsInfoDto.getAddrPfeCd();
            this.addr_txt = profileInfoResultsInfoDto.getAddrTxt();
        }
    }

    /**
     * 各項目をKeyValueのListに変換して返す メソッド
     *
     * @return KeyValueのList
     */
    @Override
    public List<KeyValue<String, String>> toParam() {
        // The order of the calls below fixes the order of entries in the returned list. joid1 goes
        // through a different DtoUtil helper from every other field.
        List<KeyValue<String, String>> result = new ArrayList<>();
        // joid1(必須)
        DtoUtil.addIndispensableParam(result, PARAM_JOID1, joid1);
        // joid2〜5は存在するものだけAddする
        DtoUtil.addParamIfNeed(result, PARAM_JOID2, joid2);
        DtoUtil.addParamIfNeed(result, PARAM_JOID3, joid3);
        DtoUtil.addParamIfNeed(result, PARAM_JOID4, joid4);
        DtoUtil.addParamIfNeed(result, PARAM_JOID5, joid5);
        // 氏名漢字
        DtoUtil.addParamIfNeed(result, PARAM_KANJI_SMI, kanji_smi);
        DtoUtil.addParamIfNeed(result, PARAM_HRGN_SMI, hrgn_smi);
        // 生年月日
        DtoUtil.addParamIfNeed(result, PARAM_BRTH_YEAR, brth_year);
        DtoUtil.addParamIfNeed(result, PARAM_BRTH_MNTH, brth_mnth);
        DtoUtil.addParamIfNeed(result, PARAM_BRTH_DY, brth_dy);

        // 性別
        DtoUtil.addParamIfNeed(result, PARAM_SEX_CD, sex_cd);

        // 3分割の電話番号
        DtoUtil.addParamIfNeed(result, PARAM_TEL_AREA, tel_area);
        DtoUtil.addParamIfNeed(result, PARAM_TEL_LOCAL, tel_local);
        DtoUtil.addParamIfNeed(result, PARAM_TEL_SUBSCRIBER, tel_subscriber);
        // メールアドレス
        DtoUtil.addParamIfNeed(result, PARAM_MAIL_ADDR, mail_addr);
        // 現職種コード
        DtoUtil.addParamIfNeed(result, PARAM_CUR_JB_CD, cur_jb_cd);
        // 郵便番号(上、下)
        DtoUtil.addParamIfNeed(result, PARAM_ZIP_NO_UPPER, zip_no_upper);
        DtoUtil.addParamIfNeed(result, PARAM_ZIP_NO_LOWER, zip_no_lower);
        // 都道府県コード
        DtoUtil.addParamIfNeed(result, PARAM_STATE_CD, state_cd);
        // 市町村番地
        DtoUtil.addParamIfNeed(result, PARAM_ADDR_TXT, addr_txt);
        // 学校名等
        DtoUtil.addParamIfNeed(result, PARAM_SCH_NM, sch_nm);
        DtoUtil.addParamIfNeed(result, PARAM_DEPT_NM, dept_nm);

        // 最終学歴
        DtoUtil.addParamIfNeed(result, PARAM_EDCTN_CD, edctn_cd);
        // 連絡可能な時間帯、勤務期間
        DtoUtil.addParamIfNeed(result, PARAM_CNTCT_TIME, cntct_time);
        DtoUtil.addParamIfNeed(result, PARAM_WRK_PRD_CD, wrk_prd_cd);
        // 最低3ヶ月の説明文字列
        DtoUtil.addParamIfNeed(result, PARAM_FREE_RPLY_TXT1, free_rply_txt1);
        // 希望勤務場所
        DtoUtil.addParamIfNeed(result, PARAM_APP_WRK_PLC1, app_wrk_plc1);
        // A null or empty list adds nothing. Each element is added under the same key
        // app_wrk_plc_no1, so two chosen places produce two entries with a repeated key.
        if (!CollectionUtils.isEmpty(app_wrk_plc_no1)) {
            for (String app_wrk_plc_no : app_wrk_plc_no1) {
                DtoUtil.addParamIfNeed(result, PARAM_APP_WRK_PLC_NO1, app_wrk_plc_no);
            }
        }
        // メール送付フラグ
        DtoUtil.addParamIfNeed(result, PARAM_MAIL_ADDR_REQ_FLG, mail_addr_req_flg);
        return result;
    }

    /**
     * Parcelable のintefaceのためのメソッド
     */
    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the written contents.
        return 0;
    }

    /**
     * Parcelable のintefaceのためのメソッド parcelの書き込み
     *
     * @param dest  出力するためのparcel
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor. A
        // new field must be added at the same place in both, or every later field is read shifted.
        dest.writeInt(id);

        dest.writeString(key);

        dest.writeString(format);

        dest.writeString(uacc);

        dest.writeString(joid1);

        dest.writeString(joid2);

        dest.writeString(joid3);

        dest.writeString(joid4);

        dest.writeString(joid5);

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

        dest.writeString(free_rply_txt1);

        dest.writeString(app_wrk_plc1);

        // writeStringList accepts null, which is needed after either clear method has set the list
        // to null.
        dest.writeStringList(app_wrk_plc_no1);

        dest.writeString(mail_addr_req_flg);

        dest.writeString(apply_contact);

    }

    /**
     * Parcelable のintefaceのためのメソッド
     */
    public static final Parcelable.Creator<AppliedValidationRequestDto> CREATOR = new Parcelable.Creator<AppliedValidationRequestDto>() {

        /**
         * Parcel（箱）から値を取り出す。
         */
        @Override
        public AppliedValidationRequestDto createFromParcel(Parcel in) {
            // Rebuilding goes through the Parcel constructor, which reads back in writeToParcel's
            // order.
            return new AppliedValidationRequestDto(in);
        }

        @Override
        public AppliedValidationRequestDto[] newArray(int size) {
            return new AppliedValidationRequestDto[size];
        }
    };

    /**
     * プロファイル情報からのAppliedValidationRequestDtoのコンストラクター
     *
     * @param profileDto プロファイル情報
     */
    public AppliedValidationRequestDto(ProfileDto profileDto) {
        // A null profileDto leaves every String field null. The joid fields, id, key, format,
        // uacc, free_rply_txt1, app_wrk_plc1 and mail_addr_req_flg are never copied, and
        // app_wrk_plc_no1 keeps the empty list from its initializer.
        super();
        if (profileDto != null) {
            this.kanji_smi = profileDto.kanji_smi;
            this.hrgn_smi = profileDto.hrgn_smi;
            this.brth_year = profileDto.brth_year;
            this.brth_mnth = profileDto.brth_mnth;
            this.brth_dy = profileDto.brth_dy;
            this.sex_cd = profileDto.sex_cd;
            this.tel_area = profileDto.tel_area;
            this.tel_local = profileDto.tel_local;
            this.tel_subscriber = profileDto.tel_subscriber;
            this.mail_addr = profileDto.mail_addr;
            this.cur_jb_cd = profileDto.cur_jb_cd;
            this.zip_no_upper = profileDto.zip_no_upper;
            this.zip_no_lower = profileDto.zip_no_lower;
            this.state_cd = profileDto.state_cd;
            this.addr_txt = profileDto.addr_txt;
            this.sch_nm = profileDto.sch_nm;
            this.dept_nm = profileDto.dept_nm;
            this.edctn_cd = profileDto.edctn_cd;
            this.cntct_time = profileDto.cntct_time;
            this.wrk_prd_cd = profileDto.wrk_prd_cd;
            this.apply_contact = profileDto.apply_contact;
        }
    }

    /**
     * parcelableのコンストラクター
     *
     * @param in 受け取ったParcel
     */
    public AppliedValidationRequestDto(Parcel in) {
        // Reads follow writeToParcel exactly.
        super();
        this.id = in.readInt();
        this.key = in.readString();
        this.format = in.readString();
        this.uacc = in.readString();
        this.joid1 = in.readString();
        this.joid2 = in.readString();
        this.joid3 = in.readString();
        this.joid4 = in.readString();
        this.joid5 = in.readString();
        this.kanji_smi = in.readString();
        this.hrgn_smi = in.readString();
        this.brth_year = in.readString();
        this.brth_mnth = in.readString();
        this.brth_dy = in.readString();
        this.sex_cd = in.readString();
        this.tel_area = in.readString();
        this.tel_local = in.readString();
        this.tel_subscriber = in.readString();
        this.mail_addr = in.readString();
        this.cur_jb_cd = in.readString();
        this.zip_no_upper = in.readString();
        this.zip_no_lower = in.readString();
        this.state_cd = in.readString();
        this.addr_txt = in.readString();
        this.sch_nm = in.readString();
        this.dept_nm = in.readString();
        this.edctn_cd = in.readString();
        this.cntct_time = in.readString();
        this.wrk_prd_cd = in.readString();
        this.free_rply_txt1 = in.readString();
        this.app_wrk_plc1 = in.readString();
        // createStringArrayList returns a new list, or null when null was written, replacing the
        // initializer's empty list.
        this.app_wrk_plc_no1 = in.createStringArrayList();
        this.mail_addr_req_flg = in.readString();
        this.apply_contact = in.readString();

    }

    /**
     * コピーコンストラクター
     *
     * @param src コピー元
     */
    public AppliedValidationRequestDto(AppliedValidationRequestDto src) {
        // The copy is shallow for app_wrk_plc_no1: both instances share one ArrayList, so adding a
        // place through either is seen by the other. With a null src, all fields keep their
        // defaults, including the empty list.
        super();
        if (src != null) {
            this.id = src.id;
            this.key = src.key;
            this.format = src.format;
            this.uacc = src.uacc;
            this.joid1 = src.joid1;
            this.joid2 = src.joid2;
            this.joid3 = src.joid3;
            this.joid4 = src.joid4;
            this.joid5 = src.joid5;
            this.kanji_smi = src.kanji_smi;
            this.hrgn_smi = src.hrgn_smi;
            this.brth_year = src.brth_year;
            this.brth_mnth = src.brth_mnth;
            this.brth_dy = src.brth_dy;
            this.sex_cd = src.sex_cd;
            this.tel_area = src.tel_area;
            this.tel_local = src.tel_local;
            this.tel_subscriber = src.tel_subscriber;
            this.mail_addr = src.mail_addr;
            this.cur_jb_cd = src.cur_jb_cd;
            this.zip_no_upper = src.zip_no_upper;
            this.zip_no_lower = src.zip_no_lower;
            this.state_cd = src.state_cd;
            this.addr_txt = src.addr_txt;
            this.sch_nm = src.sch_nm;
            this.dept_nm = src.dept_nm;
            this.edctn_cd = src.edctn_cd;
            this.cntct_time = src.cntct_time;
            this.wrk_prd_cd = src.wrk_prd_cd;
            this.free_rply_txt1 = src.free_rply_txt1;
            this.app_wrk_plc1 = src.app_wrk_plc1;
            this.app_wrk_plc_no1 = src.app_wrk_plc_no1;
            this.mail_addr_req_flg = src.mail_addr_req_flg;
            this.apply_contact = src.apply_contact;
        }
    }

    /**
     * コンストラクタ
     */
    public AppliedValidationRequestDto() {
    }

}
