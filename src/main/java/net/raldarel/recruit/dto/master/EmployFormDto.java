/*
 * Employment-form master record, carried as a Parcelable. Through MasterCodeName it exposes
 * employFrmCd and employFrmNm. equals and hashCode cover all six fields, so two records are equal
 * only when every field matches, including indexNum and employFrmNmHrgn.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;

import net.raldarel.recruit.util.LogUtil;

/**
 * マスタ項目Dto_雇用形態マスタクラス
 */
public class EmployFormDto implements Parcelable, MasterCodeName {

    /**
     * コンストラクタ
     */
    public EmployFormDto() {
    }

    /** 画面ｲﾝﾃﾞｯｸｽ番号 */
    public String indexNum = null;

    /** 雇用形態コード */
    public String employFrmCd = null;

    /** 雇用形態名 */
    public String employFrmNm = null;

    /** 雇用形態表示順 */
    public String employFrmOrdr = null;

    /** 社員雇用形態表示順 */
    public String shainEmployFrmOrdr = null;

    /**
     * Included in the Parcel layout, equals and hashCode like the other fields.
     */
    public String employFrmNmHrgn = null;

    // region ::インタフェース定義実装

    @Override
    public String getCode() {
        // Only the code and name are exposed; the order fields and indexNum are not.
        return employFrmCd;
    }

    @Override
    public String getName() {
        return employFrmNm;
    }

    // endregion

    // region ::Parcelable実装

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Six strings go out in declaration order. The Parcel constructor reads them in the same
     * order, so a new field must be added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeString(indexNum);
        parcel.writeString(employFrmCd);
        parcel.writeString(employFrmNm);
        parcel.writeString(employFrmOrdr);
        parcel.writeString(shainEmployFrmOrdr);
        parcel.writeString(employFrmNmHrgn);
    }

    /**
     * Required by Android under this exact name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<EmployFormDto> CREATOR = new Parcelable.Creator<EmployFormDto>() {
        public EmployFormDto createFromParcel(Parcel parcel) {
            return new EmployFormDto(parcel);
        }

        public EmployFormDto[] newArray(int size) {
            return new EmployFormDto[size];
        }
    };

    /**
     * コンストラクタ(Parcelable)
     * @param parcel Parcelable
     */
    protected EmployFormDto(Parcel parcel) {

        // Mirrors writeToParcel's order one field at a time.
        indexNum = parcel.readString();
        employFrmCd = parcel.readString();
        employFrmNm = parcel.readString();
        employFrmOrdr = parcel.readString();
        shainEmployFrmOrdr = parcel.readString();
        employFrmNmHrgn = parcel.readString();
    }

    // endregion

    // region ::equals/hasCode overide.

    @Override
    public boolean equals(Object o) {

        // Identity, null and exact-class checks come first, so a subclass instance is never equal
        // to an EmployFormDto.
        if (this == o) return true;
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;

        EmployFormDto dto;
        try {
            dto = (EmployFormDto) o;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            return false;
        }

        // Each field check treats two nulls as equal and a null against a non-null value as
        // unequal.
        if (!(employFrmCd != null ? employFrmCd.equals(dto.employFrmCd) : dto.employFrmCd == null)) {
            return false;
        }

        if (!(employFrmNm != null ? employFrmNm.equals(dto.employFrmNm) : dto.employFrmNm == null)) {
            return false;
        }

        if (!(employFrmOrdr != null ? employFrmOrdr.equals(dto.employFrmOrdr) : dto.employFrmOrdr == null)) {
            return false;
        }

        // indexNum is compared too, so the same form code and name at different screen indexes are
        // not equal.
        if (!(indexNum != null ? indexNum.equals(dto.indexNum) : dto.indexNum == null)) {
            return false;
        }

        if (!(shainEmployFrmOrdr != null ? shainEmployFrmOrdr.equals(dto.shainEmployFrmOrdr) : dto.shainEmployFrmOrdr == null)) {
            return false;
        }

        return (employFrmNmHrgn != null ? employFrmNmHrgn.equals(dto.employFrmNmHrgn) : dto.employFrmNmHrgn == null);
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares, with null counting as 0, so equal objects get
        // equal hashes. With all fields null the result is 0.
        int result = indexNum != null ? indexNum.hashCode() : 0;
        result = 31 * result + (employFrmCd != null ? employFrmCd.hashCode() : 0);
        result = 31 * result + (employFrmNm != null ? employFrmNm.hashCode() : 0);
        result = 31 * result + (employFrmOrdr != null ? employFrmOrdr.hashCode() : 0);
        result = 31 * result + (shainEmployFrmOrdr != null ? shainEmployFrmOrdr.hashCode() : 0);
        result = 31 * result + (employFrmNmHrgn != null ? employFrmNmHrgn.hashCode() : 0);
        return result;
    }
    // endregion
}
