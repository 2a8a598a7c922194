/*
 * Holds one job from the search-list API as public string and list fields, and carries it between
 * Android components through a Parcel. writeToParcel and the Parcel constructor walk the fields in
 * one fixed order, and each nested item class does the same for its own strings, so both sides
 * must always be changed together. isCallReportEnabled checks the NetCr block for flag "1", a
 * number, and an end date that FormatUtil.isPeriodEnd does not report as ended. isTelApplyEnabled
 * combines that result with the phone flag, the appaccptEndDt deadline, the phone list and the
 * media category code to decide whether a phone application is possible.
 */
package net.raldarel.recruit.dto.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.FormatUtil;

/**
 * 求人検索一覧APIレスポンス
 */
public class JobListDto implements Parcelable {

    /**
     * Each job's value is kept in productType. It crosses a Parcel as the constant's name, so the
     * writer and Type.valueOf on the reader must see the same set of names.
     */
    public enum Type {
        // 通常タイプ
        NORMAL_TYPE,

        // PRタイプ01
        PR_TYPE_STANDARD,
        
        // PRタイプ02
        PR_TYPE_SECOND
    }

    /** 案件ID */
    public String rqmtId = null;

    /** 概要一覧：企業名テキスト */
    public String cmpnyNmTxt = null;

    /** 概要一覧：職種テキスト */
    public String jbTypeTxt = null;

    /** 概要一覧：給与テキスト */
    public String salTxt = null;

    /** 概要一覧：交通アクセステキスト */
    public String transpoAccsTxt = null;

    /** 概要一覧：キャッチ情報テキスト */
    public String catchTxt = null;

    /** 概要一覧：掲載開始日 */
    public String pubmtStrtDtTxt = null;

    /** 概要一覧：掲載終了日付テキスト */
    public String pubmtEndDtTxt = null;

    /** アプリ応募受付終了日付 */
    public String appaccptEndDt = null;

    /** モバイル応募受付フラグ . */
    public String mblAppAccptPrtpExistF = null;

    /** アプリ応募停止フラグ */
    public String allappstpf = null;

    /** 電話応募フラグ . */
    public String telAppF = null;

    /** 電話番号 */
    public ArrayList<TelInfo> telInfo = new ArrayList<>();

    /** 緯度 */
    public String latitudeWls = null;

    /** 経度 */
    public String longitudeWls = null;

    /** 就業形態コードリスト */
    public ArrayList<EmployFrmInfo> employFrmInfo = new ArrayList<>();

    public ArrayList<PrfCdList> prfCdList = new ArrayList<>();

    /** 媒体カテゴリコード */
    public String mediaCtgryCd = null;

    public String hopeRqmtId = null;

    /** エディションコード */
    public String editionCd = null;

    /** 詳細情報URL */
    public String detailInfoUrl = null;

    /** 応募入力URL */
    public String applyInputUrl = null;

    /** 画像ファイル名 */
    public String imgFileNm = null;

    /** 大サイズ画像ファイルURL */
    public String largeImgFileUrl = null;

    /**
     * This is the only list field that starts as null rather than empty. Parcel.writeTypedList
     * accepts a null list, so a job without these images can still be parcelled.
     */
    public ArrayList<TwnImg> twnImg = null;
    
    public String rfrnTxt = null;

    /** NET-CR */
    public NetCr netCr = new NetCr();
    
    /** 商品コード */
    public String prdctCd = null;
    
    public String wrkPrjCd = null;
    
    public String pubmtClntCd = null;

    /** 勤務地リスト */
    public ArrayList<JobDetailDto.AreaInfo> areaInfo = new ArrayList<>();
    /** 職種リスト */
    public ArrayList<JobDetailDto.JbTypeInfo> jbTypeInfo = new ArrayList<>();
    
    public String appShtCtgryCd = null;
    
    /** 詳細-勤務時間補足説明 */
    public String additmdesctxtwrktime = null;
    
    /** 詳細-長期勤務フラグ */
    public String longTermRqmtF = null;

    /**
     * 画像
     */
    public static class TwnImg implements Parcelable {

        /**
         * This image file name is the single value this item writes to and reads from a Parcel.
         */
        public String imgFileNm;

        public TwnImg(String img) {
            imgFileNm = img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgFileNm);
        }

        /**
         * Only CREATOR calls this. It reads the one string that writeToParcel wrote, so the two
         * must stay a single writeString/readString pair.
         */
        @SuppressWarnings("unused")
        protected TwnImg(Parcel in) {
            imgFileNm = in.readString();
        }

        /**
         * Android looks up this static field by the name CREATOR to rebuild TwnImg items from
         * typed-list data, so it must stay public static final under this name.
         */
        public static final Parcelable.Creator<TwnImg> CREATOR = new Parcelable.Creator<TwnImg>() {
            @Override
            public TwnImg createFromParcel(Parcel source) {
                return new TwnImg(source);
            }

            @Override
            public TwnImg[] newArray(int size) {
                return new TwnImg[size];
            }
        };
    }

    /**
     * 電話番号
     */
    public static class TelInfo implements Parcelable {

        /**
         * isTelApplyEnabled only checks whether the list of these items is empty; it never reads
         * the number text.
         */
        public String telNo = null;

        public TelInfo(String no) {
            telNo = no;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(telNo);
        }

        @SuppressWarnings("unused")
        protected TelInfo(Parcel in) {
            telNo = in.readString();
        }

        public static final Parcelable.Creator<TelInfo> CREATOR = new Parcelable.Creator<TelInfo>() {
            @Override
            public TelInfo createFromParcel(Parcel source) {
                return new TelInfo(source);
            }

            @Override
            public TelInfo[] newArray(int size) {
                return new TelInfo[size];
            }
        };
    }

    /**
     * 就業形態コードリスト
     */
    public static class EmployFrmInfo implements Parcelable {

        public String employFrmcd = null;

        public EmployFrmInfo(String frmCd) {
            employFrmcd = frmCd;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(employFrmcd);
        }

        @SuppressWarnings("unused")
        protected EmployFrmInfo(Parcel in) {
            employFrmcd = in.readString();
        }

        public static final Parcelable.Creator<EmployFrmInfo> CREATOR = new Parcelable.Creator<EmployFrmInfo>() {
            @Override
            public EmployFrmInfo createFromParcel(Parcel source) {
                return new EmployFrmInfo(source);
            }

            @Override
            public EmployFrmInfo[] newArray(int size) {
                return new EmployFrmInfo[size];
            }
        };
    }

    /**
     * Wraps one code string in prfCd and parcels it the same way as TelInfo and EmployFrmInfo: one
     * writeString matched by one readString.
     */
    public static class PrfCdList implements Parcelable {

        public String prfCd = null;

        public PrfCdList(String prCode) {
            prfCd = prCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(prfCd);
        }

        protected PrfCdList(Parcel in) {
            prfCd = in.readString();
        }

        public static final Parcelable.Creator<PrfCdList> CREATOR = new Parcelable.Creator<PrfCdList>() {
            @Override
            public PrfCdList createFromParcel(Parcel source) {
                return new PrfCdList(source);
            }

            @Override
            public PrfCdList[] newArray(int size) {
                return new PrfCdList[size];
            }
        };
    }

    /**
     * NET-CR
     */
     public static class NetCr implements Parcelable {
        /**
        * NET-CRフラグ
        */
        public String netCrF;
    
        public String rfrnChrgPrsnNm;
    
        /**
        * NET-CR番号
        */
        public String netCrNo;
    
        /**
        * NET-CR終了日付
        */
        public String netCrFwdEndDt;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The four strings go out in this order, and the Parcel constructor below reads them back
         * in the same order. A new field has to be added at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(netCrF);
            dest.writeString(rfrnChrgPrsnNm);
            dest.writeString(netCrNo);
            dest.writeString(netCrFwdEndDt);
        }

        /**
         * All four fields stay null, so a JobListDto built with its no-arg constructor fails the
         * flag check in isCallReportEnabled until netCr is filled.
         */
        public NetCr(){};
        
        /**
         * JobDetailDtoのNetCrの値をコピーする
         * @param netCrDto JobDetailDtoのNetCrクラス
         */
        public NetCr(JobDetailDto.NetCr netCrDto) {
            // netCrDto must not be null. The four strings are shared with the source object, and
            // that is enough for a copy because String is immutable.
            netCrF = netCrDto.netCrF;
            rfrnChrgPrsnNm = netCrDto.rfrnChrgPrsnNm;
            netCrNo = netCrDto.netCrNo;
            netCrFwdEndDt = netCrDto.netCrFwdEndDt;
        }
        
        /**
         * Reads the four strings in the order writeToParcel writes them.
         */
        protected NetCr(Parcel in) {
            netCrF = in.readString();
            rfrnChrgPrsnNm = in.readString();
            netCrNo = in.readString();
            netCrFwdEndDt = in.readString();
        }

        public static final Parcelable.Creator<NetCr> CREATOR = new Parcelable.Creator<NetCr>() {
            @Override
            public NetCr createFromParcel(Parcel source) {
                return new NetCr(source);
            }

            @Override
            public NetCr[] newArray(int size) {
                return new NetCr[size];
            }
        };
    }

     /** 更新日 */
     public String updateDate = null;
     
     /** PRタイプ */
     public Type productType = Type.NORMAL_TYPE;

    /** 
     * NET-CRが有効確認.
     * 
     * @return 有効ならtrue
     */
    public boolean isCallReportEnabled() {
        // Same as isCallReportEnabled(false), so the full NetCr check always runs.
        return isCallReportEnabled(false);
    }

    /**
     * NET-CRが有効確認
     * 
     * @param bypass trueの場合は常にfalseを返す
     * @return 有効ならtrue
     */
    public boolean isCallReportEnabled(boolean bypass) {
        // With bypass true, netCr is never looked at and the result is false, so a true argument
        // turns the check off whatever netCr holds.
        if (!bypass) {
            // NET-CRの存在・フラグ・番号・終了日付をすべて確認する
            if (null == netCr || !TextUtils.equals("1", netCr.netCrF) ||
                    TextUtils.isEmpty(netCr.netCrNo) || TextUtils.isEmpty(netCr.netCrFwdEndDt)) {
                // A null netCr, which a Parcel round trip of a null value can produce, also ends
                // here. Example: netCrF "1" and netCrNo set but netCrFwdEndDt empty gives false
                // before FormatUtil is called.
                return false;
            }

            // 期限切れでなければ有効
            return !(FormatUtil.isPeriodEnd(netCr.netCrFwdEndDt));
        }
        return false;
    }

    /**
     * 電話応募可能か確認
     * 
     * ・電話応募フラグが1
     * ・アプリ応募受付期限内
     * ・電話有効：電話番号がある or NET-CRが有効
     * ・媒体カテゴリコードが02、または51/52でアプリ応募停止フラグが0
     * @return 電話応募可能ならtrue
     */
    public boolean isTelApplyEnabled() {
        // Four conditions are joined with && and checked left to right, stopping at the first
        // false, so isCallReportEnabled only runs when telInfo is empty. Example: telAppF "1",
        // deadline not reached, telInfo empty, a valid NetCr, mediaCtgryCd "51" and allappstpf "0"
        // gives true. The same job with allappstpf "1" gives false, while mediaCtgryCd "02" gives
        // true whatever allappstpf holds.
        return TextUtils.equals(telAppF, "1") &&
                !FormatUtil.isPeriodEnd(appaccptEndDt) &&
                (!CollectionUtils.isEmpty(telInfo) || isCallReportEnabled()) &&
                (TextUtils.equals(mediaCtgryCd, "02") ||
                 (TextUtils.equals(allappstpf, "0") && (TextUtils.equals(mediaCtgryCd, "51") || TextUtils.equals(mediaCtgryCd, "52"))));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so the sequence here is the format. It must match
        // the Parcel constructor read for read, or every later field receives another field's
        // data.
        dest.writeString(rqmtId);
        dest.writeString(cmpnyNmTxt);
        dest.writeString(jbTypeTxt);
        dest.writeString(salTxt);
        dest.writeString(transpoAccsTxt);
        dest.writeString(catchTxt);
        dest.writeString(pubmtStrtDtTxt);
        dest.writeString(pubmtEndDtTxt);
        dest.writeString(appaccptEndDt);
        dest.writeString(mblAppAccptPrtpExistF);
        dest.writeString(allappstpf);
        dest.writeString(telAppF);
        // writeTypedList writes the element count and then each TelInfo through its own
        // writeToParcel. The constructor reads it back at this same slot.
        dest.writeTypedList(telInfo);
        dest.writeString(latitudeWls);
        dest.writeString(longitudeWls);
        dest.writeTypedList(employFrmInfo);
        dest.writeTypedList(prfCdList);
        dest.writeString(mediaCtgryCd);
        dest.writeString(hopeRqmtId);
        dest.writeString(editionCd);
        dest.writeString(detailInfoUrl);
        dest.writeString(applyInputUrl);
        dest.writeString(imgFileNm);
        dest.writeString(largeImgFileUrl);
        dest.writeString(rfrnTxt);
        dest.writeTypedList(twnImg);
        // writeParcelable records the NetCr class name before its content. A null netCr is written
        // as null and read back as null, which isCallReportEnabled checks for.
        dest.writeParcelable(netCr, flags);
        dest.writeString(prdctCd);
        dest.writeString(wrkPrjCd);
        dest.writeString(pubmtClntCd);
        dest.writeTypedList(areaInfo);
        dest.writeTypedList(jbTypeInfo);
        dest.writeString(appShtCtgryCd);
        dest.writeString(additmdesctxtwrktime);
        dest.writeString(longTermRqmtF);
        // Type does not override toString, so this writes the constant's name. productType must
        // not be null here, or this call throws NullPointerException.
        dest.writeString(productType.toString());
        dest.writeString(updateDate);
    }

    /**
     * Fields keep their declared defaults: strings null, most lists empty, twnImg null, netCr an
     * empty NetCr and productType NORMAL_TYPE.
     */
    public JobListDto() {}

    protected JobListDto(Parcel in) {
        rqmtId = in.readString();
        cmpnyNmTxt = in.readString();
        jbTypeTxt = in.readString();
        salTxt = in.readString();
        transpoAccsTxt = in.readString();
        catchTxt = in.readString();
        pubmtStrtDtTxt = in.readString();
        pubmtEndDtTxt = in.readString();
        appaccptEndDt = in.readString();
        mblAppAccptPrtpExistF = in.readString();
        allappstpf = in.readString();
        telAppF = in.readString();
        // Reads the list that writeTypedList stored at the same position, passing TelInfo.CREATOR
        // to rebuild its elements.
        telInfo = DtoUtil.readTypedList(in, TelInfo.CREATOR);
        latitudeWls = in.readString();
        longitudeWls = in.readString();
        employFrmInfo = DtoUtil.readTypedList(in, EmployFrmInfo.CREATOR);
        prfCdList = DtoUtil.readTypedList(in, PrfCdList.CREATOR);
        mediaCtgryCd = in.readString();
        hopeRqmtId = in.readString();
        editionCd = in.readString();
        detailInfoUrl = in.readString();
        applyInputUrl = in.readString();
        imgFileNm = in.readString();
        largeImgFileUrl = in.readString();
        rfrnTxt = in.readString();
        twnImg = DtoUtil.readTypedList(in, TwnImg.CREATOR);
        // The class loader lets readParcelable load the NetCr class whose name was written into
        // the parcel.
        netCr = in.readParcelable(NetCr.class.getClassLoader());
        prdctCd = in.readString();
        wrkPrjCd = in.readString();
        pubmtClntCd = in.readString();
        areaInfo = DtoUtil.readTypedList(in, JobDetailDto.AreaInfo.CREATOR);
        jbTypeInfo = DtoUtil.readTypedList(in, JobDetailDto.JbTypeInfo.CREATOR);
        appShtCtgryCd = in.readString();
        additmdesctxtwrktime = in.readString();
        longTermRqmtF = in.readString();
        // Type.valueOf throws IllegalArgumentException for anything but one of the three constant
        // names, so this must read exactly what writeToParcel stored.
        productType = Type.valueOf(in.readString());
        updateDate = in.readString();
    }

    /**
     * Android rebuilds JobListDto objects and arrays from a Parcel through this field, looked up
     * by the name CREATOR.
     */
    public static final Parcelable.Creator<JobListDto> CREATOR = new Parcelable.Creator<JobListDto>() {
        @Override
        public JobListDto createFromParcel(Parcel source) {
            return new JobListDto(source);
        }

        @Override
        public JobListDto[] newArray(int size) {
            return new JobListDto[size];
        }
    };
}
