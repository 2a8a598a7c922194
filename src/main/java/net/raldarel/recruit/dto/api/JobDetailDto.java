/*
 * Holds one job detail record in public fields, with each structured part in a nested Parcelable
 * type, and sends the whole graph through an Android Parcel. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. Display helpers
 * derive values from the fields. getMainImgList builds an image list from one of two image
 * sources, and getContact and getTelNumber pick between the netCr block and the plain contact
 * fields through isCallReportEnabled. The tab methods OR together the isDataExisted checks of the
 * nested types to decide whether a section has anything to show. The only state kept between calls
 * is the lazily built mainImgLists cache, which is never written to the Parcel.
 */
package net.raldarel.recruit.dto.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.FormatUtil;

/**
 * All data fields are public and start as null or as empty lists. Each nested type carries its own
 * CREATOR, which the Parcel constructor hands to DtoUtil to rebuild list fields and which
 * readParcelable finds for the single-object blocks.
 */
public class JobDetailDto implements Parcelable {
    /**
     * These hold the text values that isChatReachable checks chatFuncFlg against, though that
     * method compares with string literals rather than reading the constants.
     */
    public static final String CHAT_FLAG_ON = "1";
    public static final String CHAT_FLAG_ON_OFF = "0";
    /**
     * Both equal the "0" that isChatReachable requires of appEndF and allAppStpF; the method
     * writes the literal instead of using these names.
     */
    private static final String APP_END_FLAG_OFF = "0";
    private static final String ALL_APP_STP_FALG_OFF = "0";
    /**
     * The Android Parcel framework calls this to rebuild a JobDetailDto. createFromParcel
     * delegates to the protected Parcel constructor, so the read order there must match
     * writeToParcel exactly.
     */
    public static final Creator<JobDetailDto> CREATOR = new Creator<JobDetailDto>() {
        public JobDetailDto createFromParcel(Parcel in) {
            return new JobDetailDto(in);
        }

        public JobDetailDto[] newArray(int size) {
            return new JobDetailDto[size];
        }
    };
    /**
     * Scalar fields stay null until set. Every check below goes through TextUtils.isEmpty, which
     * treats null and "" alike, so an empty string from the source counts as absent.
     */
    public String rqmtId = null;
    public String hopeRqmtId = null;
    public String mediaCtgryCd = null;
    public String allAppStpF = null;
    public String appEndF = null;
    public String mblRprdctPrtpExistF = null;
    public String mblAppAccptPrtpExistF = null;
    public String pubmtStrtDt = null;
    public String pubmtEndDt = null;
    public String rqmtCmpnyNmTxt = null;
    public String catchTxt = null;
    public String transpoAccsTxt = null;
    public String jbTypeTxt = null;
    public String salTxt = null;
    public String readTxt = null;
    public String hpUrl = null;
    public String appAccptEndDt = null;
    public String magAddrTxt = null;
    public String appShtCtgryCd = null;
    @NonNull
    public ArrayList<JbInfoFreeInfo> jbInfoFreeInfo = new ArrayList<>();
    @NonNull
    public ArrayList<HireInfoFreeInfo> hireInfoFreeInfo = new ArrayList<>();
    @NonNull
    public ArrayList<WrkPlcMap> wrkPlcMap = new ArrayList<>();
    @NonNull
    public ArrayList<ItvwMap> itvwMap = new ArrayList<>();
    @NonNull
    public ArrayList<EmployFrmInfo> employFrmInfo = new ArrayList<>();
    @NonNull
    public ArrayList<PrfInfo> prfInfo = new ArrayList<>();
    @NonNull
    public ArrayList<AreaInfo> areaInfo = new ArrayList<>();
    @NonNull
    public ArrayList<StnInfo> stnInfo = new ArrayList<>();
    @NonNull
    public ArrayList<JbTypeInfo> jbTypeInfo = new ArrayList<>();
    @NonNull
    public ArrayList<TelInfo> telInfo = new ArrayList<>();
    /**
     * This single file name is the first entry of the fallback image list that getMainImgList
     * builds when twnLImg has no entries.
     */
    public String imgFileNmFre = null;
    @NonNull
    public ArrayList<ImgInfo> imgInfo = new ArrayList<>();
    public String applyInputUrl = null;
    @NonNull
    public ArrayList<TwnLImg> twnLImg = new ArrayList<>();
    public String appCmpltnNumKbnCd = null;
    /**
     * Starts as an empty instance, but the Parcel constructor replaces it with whatever
     * readParcelable returns. For that reason isCallReportEnabled tests it for null before reading
     * it.
     */
    public NetCr netCr = new NetCr();
    public String prdctCd = null;
    public String wrkPrjCd = null;
    public String pubmtClntCd = null;
    public String wrkTimeTxt = null;
    public String jbTypeInfoTxt = null;
    public String qualifInfo = null;
    public String wrkPlcInfo = null;
    public String transportInfo = null;
    public String hldyInfo = null;
    public String salaryInfo = null;
    public String trtmntInfo = null;
    public String otherInfoHeadingNm = null;
    public String otherInfo = null;
    public String hireInfo = null;
    public String cmpnyBusiDsc = null;
    public String twnRfrnTxt = null;
    public String rfrnSupCmntTxt = null;
    /**
     * When this is "1", isApplyTabEnabled ignores the publish start and end dates.
     */
    public String longTermRqmtF = null;
    public String telAppEndF = null;
    public String externalCustomerUrl = null;
    /**
     * The single-object blocks start as empty instances, and each offers isDataExisted so the tab
     * checks can tell an empty block from a filled one. A block written to the Parcel as null
     * comes back null from readParcelable, which is why the tab checks null-test these blocks
     * first.
     */
    public JobDetailDto.AdptNum adptNum = new JobDetailDto.AdptNum();
    public String stafShrtTxt = null;
    public JobDetailDto.ModelCase modelCase = new JobDetailDto.ModelCase();
    public JobDetailDto.WrkPrd wrkPrd = new JobDetailDto.WrkPrd();
    public JobDetailDto.SlctnFlow slctnFlow = new JobDetailDto.SlctnFlow();
    public JobDetailDto.TranspoExps transpoExps = new JobDetailDto.TranspoExps();
    public JobDetailDto.ShftDet shftDet = new JobDetailDto.ShftDet();
    @NonNull
    public ArrayList<JobDetailDto.JoMoodList> joMoodList = new ArrayList<>();
    public JobDetailDto.EmpStruc empStruc = new JobDetailDto.EmpStruc();
    @NonNull
    public ArrayList<AppWrkPlcList> appWrkPlcList = new ArrayList<>();
    public String ntyItemValue = null;
    public String detailInfoUrl = null;
    public String rqmtRevsDt = null;
    /**
     * Feeds isChatReachable. Any non-empty value, even "0", also counts as content in
     * isRecruitTabEnabled.
     */
    public String chatFuncFlg = null;
    @Expose(
            deserialize = false,
            serialize = false
    )
    private List<JobDetailDto.MainImgList> mainImgLists = null;

    /**
     * Leaves every field at its declared default.
     */
    public JobDetailDto() {
    }

    /**
     * Returns the netCr contact name only while isCallReportEnabled(isAll) holds, and twnRfrnTxt
     * otherwise. Passing isAll as true always yields twnRfrnTxt, because isCallReportEnabled fails
     * on isAll before looking at anything else.
     */
    public String getContact(boolean isAll) {
        return this.isCallReportEnabled(isAll) ? this.netCr.rfrnChrgPrsnNm : this.twnRfrnTxt;
    }

    /**
     * Builds the image list once and returns it. The first non-empty source wins: twnLImg entries,
     * or else imgFileNmFre followed by the imgInfo entries.
     */
    public List<JobDetailDto.MainImgList> getMainImgList() {
        // Without a rqmtId, a fresh immutable empty list is returned and nothing is cached. A
        // later call made after rqmtId is set still builds the list.
        if (TextUtils.isEmpty(this.rqmtId)) {
            return Collections.emptyList();
        } else if (this.mainImgLists != null) {
            return this.mainImgLists;
        } else {
            // The cache is assigned before it is filled, so it is set even when every source turns
            // out empty.
            this.mainImgLists = new ArrayList();
            JobDetailDto.MainImgList mainImgList;
            // The two sources exclude each other: any twnLImg entry means imgFileNmFre and imgInfo
            // are ignored entirely.
            if (!CollectionUtils.isEmpty(this.twnLImg)) {
                Iterator<JobDetailDto.TwnLImg> twnLImgIterator = this.twnLImg.iterator();

                while (twnLImgIterator.hasNext()) {
                    JobDetailDto.TwnLImg twnLImg = twnLImgIterator.next();
                    // Category code and caption are copied only on this path; entries built from
                    // the fallback sources leave them null.
                    mainImgList = new JobDetailDto.MainImgList();
                    mainImgList.imgFileNm = twnLImg.imgFileNm;
                    mainImgList.imgCtgryCd = twnLImg.imgCtgryCd;
                    mainImgList.captTxt = twnLImg.captTxt;
                    this.mainImgLists.add(mainImgList);
                }
            } else {
                // The fallback order is imgFileNmFre first, then each imgInfo entry in list order.
                // Example: with twnLImg empty, imgFileNmFre "a" and imgInfo holding "b" and "c",
                // the list is a, b, c.
                if (!TextUtils.isEmpty(this.imgFileNmFre)) {
                    mainImgList = new JobDetailDto.MainImgList();
                    mainImgList.imgFileNm = this.imgFileNmFre;
                    this.mainImgLists.add(mainImgList);
                }

                if (!CollectionUtils.isEmpty(this.imgInfo)) {
                    Iterator<JobDetailDto.ImgInfo> imgInfoIterator = this.imgInfo.iterator();

                    while (imgInfoIterator.hasNext()) {
                        JobDetailDto.ImgInfo imgInfo = imgInfoIterator.next();
                        mainImgList = new JobDetailDto.MainImgList();
                        // An imgInfo entry is added even when its imgFileNmLarge is null or empty,
                        // whereas imgFileNmFre is skipped when empty.
                        mainImgList.imgFileNm = imgInfo.imgFileNmLarge;
                        this.mainImgLists.add(mainImgList);
                    }
                }
            }

            // If every source is empty, the cached list stays empty and later calls return that
            // same empty list without rechecking the sources.
            return this.mainImgLists;
        }
    }

    /**
     * Returns "on" when any of the three image sources read by getMainImgList holds something, and
     * "off" otherwise. Unlike getMainImgList, it ignores rqmtId, so a record with images but no
     * rqmtId reports "on" while its image list is empty.
     */
    public String getShopImageViewFlg() {
        return !CollectionUtils.isEmpty(this.twnLImg) || !TextUtils.isEmpty(this.imgFileNmFre) || !CollectionUtils.isEmpty(this.imgInfo) ? "on" : "off";
    }

    /**
     * Joins three number parts with hyphens. The parts come from netCr when
     * isCallReportEnabled(isAll) holds, and otherwise from the first telInfo entry; with no
     * telInfo entry the result is "". Example: parts "03", "1234" and "5678" give "03-1234-5678".
     */
    public String getTelNumber(boolean isAll) {
        if (isCallReportEnabled(isAll)) {
            // isCallReportEnabled has already required all three netCr parts to be non-empty, so
            // this branch never joins an empty part.
            return this.netCr.netCrNoSgiTelExchNo + "-" + this.netCr.netCrNoSniTelExchNo + "-" + this.netCr.netCrNoMbrNo;
        } else {
            // Only index 0 is read; further telInfo entries never affect the number.
            return this.telInfo.size() > 0 ? this.telInfo.get(0).telNoSgiTelExchNo + "-" + this.telInfo.get(0).telNoSniTelExchNo + "-" + this.telInfo.get(0).telNoMbrNo : "";
        }
    }

    /**
     * Decides whether the apply section has content. It is true when any one of these is present:
     * hireInfo, the selection flow, an application work place entry, an interview map entry, a
     * publish period, the company name, the company business description, magAddrTxt or hpUrl.
     */
    public boolean isApplyTabEnabled() {
        boolean isAppWrkPlcTxtExist = false;
        // The loop keeps scanning after a hit. The flag only ever moves from false to true, so the
        // result equals stopping at the first entry whose isDataExisted is true.
        if (!CollectionUtils.isEmpty(this.appWrkPlcList)) {
            Iterator<AppWrkPlcList> appWrkPlcIterator = this.appWrkPlcList.iterator();

            while (appWrkPlcIterator.hasNext()) {
                AppWrkPlcList appWrkPlcList = appWrkPlcIterator.next();
                if (appWrkPlcList.isDataExisted()) {
                    isAppWrkPlcTxtExist = true;
                }
            }
        }

        boolean isSelectedDataExisted = false;
        // Interview map entries count when any one of their title, address or coordinate strings
        // is non-empty.
        if (!CollectionUtils.isEmpty(this.itvwMap)) {
            Iterator<ItvwMap> itvwMapIterator = this.itvwMap.iterator();

            while (itvwMapIterator.hasNext()) {
                ItvwMap itvwMap = itvwMapIterator.next();
                if (itvwMap.isDataExisted()) {
                    isSelectedDataExisted = true;
                }
            }
        }

        // A publish period counts only when longTermRqmtF is not "1" and both dates are non-empty.
        // Example: longTermRqmtF "1" with both dates set gives false; a null longTermRqmtF with
        // both dates set gives true; a null longTermRqmtF with only the start date gives false.
        boolean isPublishDataExist = !TextUtils.equals(this.longTermRqmtF, "1") && !TextUtils.isEmpty(this.pubmtStrtDt) && !TextUtils.isEmpty(this.pubmtEndDt);
        // && binds tighter than ||, so the slctnFlow null test guards only its own isDataExisted
        // call. The plain text fields are checked after the computed flags.
        return !TextUtils.isEmpty(this.hireInfo)
                || this.slctnFlow != null && this.slctnFlow.isDataExisted()
                || isAppWrkPlcTxtExist
                || isSelectedDataExisted
                || isPublishDataExist
                || !TextUtils.isEmpty(this.rqmtCmpnyNmTxt)
                || !TextUtils.isEmpty(this.cmpnyBusiDsc)
                || !TextUtils.isEmpty(this.magAddrTxt)
                || !TextUtils.isEmpty(this.hpUrl);
    }

    /**
     * True when any mood entry has a value, stafShrtTxt is set, or empStruc or modelCase reports
     * data. A null block counts as empty.
     */
    public boolean isAtmosphereTabEnabled() {
        boolean isJoMoodListDataExist = false;
        // Each JoMoodList entry is checked on all five of its fields, so one entry with only
        // moodSlctVl set is enough.
        if (!CollectionUtils.isEmpty(this.joMoodList)) {
            Iterator<JoMoodList> joMoodIterator = this.joMoodList.iterator();

            while (joMoodIterator.hasNext()) {
                JoMoodList joMood = joMoodIterator.next();
                if (joMood.isDataExisted()) {
                    isJoMoodListDataExist = true;
                }
            }
        }

        return isJoMoodListDataExist
                || !TextUtils.isEmpty(this.stafShrtTxt)
                || this.empStruc != null && this.empStruc.isDataExisted()
                || this.modelCase != null && this.modelCase.isDataExisted();
    }

    /**
     * Requires, in order: isAll false, netCr present, netCrF exactly "1", all three number parts
     * non-empty, netCrFwdEndDt non-empty, and FormatUtil.isPeriodEnd returning false for that
     * date. Short-circuiting means FormatUtil.isPeriodEnd is reached only with a non-empty date.
     * getContact, getTelNumber and isRecruitTabEnabled all depend on this one test.
     */
    public boolean isCallReportEnabled(boolean isAll) {
        return !isAll
                && this.netCr != null
                && TextUtils.equals("1", this.netCr.netCrF)
                && !TextUtils.isEmpty(this.netCr.netCrNoSgiTelExchNo)
                && !TextUtils.isEmpty(this.netCr.netCrNoSniTelExchNo)
                && !TextUtils.isEmpty(this.netCr.netCrNoMbrNo)
                && !TextUtils.isEmpty(this.netCr.netCrFwdEndDt)
                && !FormatUtil.isPeriodEnd(this.netCr.netCrFwdEndDt);
    }

    /**
     * Chat counts as reachable only when allAppStpF and appEndF are both exactly "0" and
     * chatFuncFlg is exactly "1". A null flag fails, because TextUtils.equals accepts null and
     * null never equals these literals.
     */
    public boolean isChatReachable() {
        return TextUtils.equals(this.allAppStpF, "0") && TextUtils.equals(this.appEndF, "0") && TextUtils.equals(this.chatFuncFlg, "1");
    }

    /**
     * Returns false only when every listed source of recruit content is empty. isAll reaches the
     * contact part only through isCallReportEnabled.
     */
    public boolean isRecruitTabEnabled(boolean isAll) {
        boolean isPRFInfoExist = false;
        // Each of the four scans below ORs the isDataExisted results of one list. A list whose
        // entries all have every field empty counts the same as an empty list.
        if (!CollectionUtils.isEmpty(this.prfInfo)) {
            Iterator<JobDetailDto.PrfInfo> prfInfoIterator = this.prfInfo.iterator();

            while (prfInfoIterator.hasNext()) {
                JobDetailDto.PrfInfo prfInfo = prfInfoIterator.next();
                if (prfInfo.isDataExisted()) {
                    isPRFInfoExist = true;
                }
            }
        }

        boolean isJBInfoExist = false;
        if (!CollectionUtils.isEmpty(this.jbInfoFreeInfo)) {
            Iterator<JobDetailDto.JbInfoFreeInfo> jbInfoFreeIterator = this.jbInfoFreeInfo.iterator();

            while (jbInfoFreeIterator.hasNext()) {
                JobDetailDto.JbInfoFreeInfo jbInfoFree = jbInfoFreeIterator.next();
                if (jbInfoFree.isDataExisted()) {
                    isJBInfoExist = true;
                }
            }
        }

        boolean isHireInfoFreeExist = false;
        if (!CollectionUtils.isEmpty(this.hireInfoFreeInfo)) {
            Iterator<HireInfoFreeInfo> hireInfoFreeIterator = this.hireInfoFreeInfo.iterator();

            while (hireInfoFreeIterator.hasNext()) {
                HireInfoFreeInfo hireInfoFree = hireInfoFreeIterator.next();
                if (hireInfoFree.isDataExisted()) {
                    isHireInfoFreeExist = true;
                }
            }
        }

        boolean isContactDataExist;
        // Contact data is present when twnRfrnTxt is set, or when netCr holds any field and call
        // reporting is enabled for this isAll, or when telInfo has an entry. Only if all three
        // fail does a non-empty rfrnSupCmntTxt decide. Example: isAll true with empty twnRfrnTxt
        // and telInfo makes the netCr part fail, so the result rests on rfrnSupCmntTxt.
        if (TextUtils.isEmpty(this.twnRfrnTxt) && (!this.netCr.isDataExisted() || !this.isCallReportEnabled(isAll)) && (this.telInfo == null || this.telInfo.isEmpty())) {
            isContactDataExist = !TextUtils.isEmpty(this.rfrnSupCmntTxt);
        } else {
            isContactDataExist = true;
        }

        boolean isWrkPlcMapExist = false;
        if (!CollectionUtils.isEmpty(this.wrkPlcMap)) {
            Iterator<JobDetailDto.WrkPlcMap> wrkPlcMapIterator = this.wrkPlcMap.iterator();

            while (wrkPlcMapIterator.hasNext()) {
                JobDetailDto.WrkPlcMap wrkPlcMap = wrkPlcMapIterator.next();
                if (wrkPlcMap.isDataExisted()) {
                    isWrkPlcMapExist = true;
                }
            }
        }

        boolean availableData;
        // A single long AND of emptiness tests; any one source with content, including a non-empty
        // chatFuncFlg, flips the result to true. The nested-block tests treat a null block as
        // empty. Example: a record whose only data is salaryInfo "x" returns true.
        if (TextUtils.isEmpty(this.chatFuncFlg) && TextUtils.isEmpty(this.catchTxt) && !isPRFInfoExist && TextUtils.isEmpty(this.jbTypeInfoTxt) && !isJBInfoExist
                && (this.adptNum == null || !this.adptNum.isDataExisted()) && TextUtils.isEmpty(this.qualifInfo)
                && (this.wrkPrd == null || !this.wrkPrd.isDataExisted()) && TextUtils.isEmpty(this.hldyInfo)
                && (this.shftDet == null || !this.shftDet.isDataExisted()) && TextUtils.isEmpty(this.salaryInfo)
                && (this.transpoExps == null || !this.transpoExps.isDataExisted()) && TextUtils.isEmpty(this.trtmntInfo)
                && TextUtils.isEmpty(this.otherInfoHeadingNm) && TextUtils.isEmpty(this.otherInfo) && !isHireInfoFreeExist
                && TextUtils.isEmpty(this.readTxt) && !isContactDataExist && TextUtils.isEmpty(this.transportInfo)
                && TextUtils.isEmpty(this.wrkPlcInfo) && !isWrkPlcMapExist) {
            availableData = false;
        } else {
            availableData = true;
        }

        return availableData;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a field here without the same change there shifts every later read
     * and corrupts the rebuilt object.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rqmtId);
        dest.writeString(this.hopeRqmtId);
        dest.writeString(this.mediaCtgryCd);
        dest.writeString(this.allAppStpF);
        dest.writeString(this.appEndF);
        dest.writeString(this.mblRprdctPrtpExistF);
        dest.writeString(this.mblAppAccptPrtpExistF);
        dest.writeString(this.pubmtStrtDt);
        dest.writeString(this.pubmtEndDt);
        dest.writeString(this.rqmtCmpnyNmTxt);
        dest.writeString(this.catchTxt);
        dest.writeString(this.transpoAccsTxt);
        dest.writeString(this.jbTypeTxt);
        dest.writeString(this.salTxt);
        dest.writeString(this.readTxt);
        dest.writeString(this.hpUrl);
        dest.writeString(this.appAccptEndDt);
        dest.writeString(this.magAddrTxt);
        dest.writeString(this.appShtCtgryCd);
        // writeTypedList writes a count followed by each element's own writeToParcel output, and
        // writes a null list as a count of -1.
        dest.writeTypedList(this.jbInfoFreeInfo);
        dest.writeTypedList(this.hireInfoFreeInfo);
        dest.writeTypedList(this.wrkPlcMap);
        dest.writeTypedList(this.itvwMap);
        dest.writeTypedList(this.employFrmInfo);
        dest.writeTypedList(this.prfInfo);
        dest.writeTypedList(this.areaInfo);
        dest.writeTypedList(this.stnInfo);
        dest.writeTypedList(this.jbTypeInfo);
        dest.writeTypedList(this.telInfo);
        dest.writeString(this.imgFileNmFre);
        dest.writeTypedList(this.imgInfo);
        dest.writeString(this.applyInputUrl);
        dest.writeTypedList(this.twnLImg);
        dest.writeString(this.appCmpltnNumKbnCd);
        // writeParcelable records the block's class name before its fields, so that readParcelable
        // can find the matching CREATOR; a null block is written as null.
        dest.writeParcelable(this.netCr, flags);
        dest.writeString(this.prdctCd);
        dest.writeString(this.wrkPrjCd);
        dest.writeString(this.pubmtClntCd);
        dest.writeString(this.wrkTimeTxt);
        dest.writeString(this.jbTypeInfoTxt);
        dest.writeString(this.qualifInfo);
        dest.writeString(this.wrkPlcInfo);
        dest.writeString(this.transportInfo);
        dest.writeString(this.hldyInfo);
        dest.writeString(this.salaryInfo);
        dest.writeString(this.trtmntInfo);
        dest.writeString(this.otherInfoHeadingNm);
        dest.writeString(this.otherInfo);
        dest.writeString(this.hireInfo);
        dest.writeString(this.cmpnyBusiDsc);
        dest.writeString(this.twnRfrnTxt);
        dest.writeString(this.rfrnSupCmntTxt);
        dest.writeString(this.longTermRqmtF);
        dest.writeString(this.telAppEndF);
        dest.writeString(this.externalCustomerUrl);
        dest.writeParcelable(this.adptNum, flags);
        dest.writeString(this.stafShrtTxt);
        dest.writeParcelable(this.modelCase, flags);
        dest.writeParcelable(this.wrkPrd, flags);
        dest.writeParcelable(this.slctnFlow, flags);
        dest.writeParcelable(this.transpoExps, flags);
        dest.writeParcelable(this.shftDet, flags);
        dest.writeTypedList(this.joMoodList);
        dest.writeParcelable(this.empStruc, flags);
        dest.writeTypedList(this.appWrkPlcList);
        dest.writeString(this.ntyItemValue);
        dest.writeString(this.detailInfoUrl);
        dest.writeString(this.rqmtRevsDt);
        dest.writeString(this.chatFuncFlg);
    }

    /**
     * Mirrors writeToParcel field by field. List fields are rebuilt through DtoUtil.getTypedList
     * with each element type's CREATOR, and nested blocks through readParcelable with their own
     * class loader.
     */
    protected JobDetailDto(Parcel in) {
        this.rqmtId = in.readString();
        this.hopeRqmtId = in.readString();
        this.mediaCtgryCd = in.readString();
        this.allAppStpF = in.readString();
        this.appEndF = in.readString();
        this.mblRprdctPrtpExistF = in.readString();
        this.mblAppAccptPrtpExistF = in.readString();
        this.pubmtStrtDt = in.readString();
        this.pubmtEndDt = in.readString();
        this.rqmtCmpnyNmTxt = in.readString();
        this.catchTxt = in.readString();
        this.transpoAccsTxt = in.readString();
        this.jbTypeTxt = in.readString();
        this.salTxt = in.readString();
        this.readTxt = in.readString();
        this.hpUrl = in.readString();
        this.appAccptEndDt = in.readString();
        this.magAddrTxt = in.readString();
        this.appShtCtgryCd = in.readString();
        // The ten list reads here must stay in the same sequence as the writeTypedList calls, with
        // the string fields between them at the same positions.
        this.jbInfoFreeInfo = DtoUtil.getTypedList(in, JbInfoFreeInfo.CREATOR);
        this.hireInfoFreeInfo = DtoUtil.getTypedList(in, HireInfoFreeInfo.CREATOR);
        this.wrkPlcMap = DtoUtil.getTypedList(in, WrkPlcMap.CREATOR);
        this.itvwMap = DtoUtil.getTypedList(in, ItvwMap.CREATOR);
        this.employFrmInfo = DtoUtil.getTypedList(in, EmployFrmInfo.CREATOR);
        this.prfInfo = DtoUtil.getTypedList(in, PrfInfo.CREATOR);
        this.areaInfo = DtoUtil.getTypedList(in, AreaInfo.CREATOR);
        this.stnInfo = DtoUtil.getTypedList(in, StnInfo.CREATOR);
        this.jbTypeInfo = DtoUtil.getTypedList(in, JbTypeInfo.CREATOR);
        this.telInfo = DtoUtil.getTypedList(in, TelInfo.CREATOR);
        this.imgFileNmFre = in.readString();
        this.imgInfo = DtoUtil.getTypedList(in, ImgInfo.CREATOR);
        this.applyInputUrl = in.readString();
        this.twnLImg = DtoUtil.getTypedList(in, TwnLImg.CREATOR);
        this.appCmpltnNumKbnCd = in.readString();
        // The cast is unchecked at compile time. readParcelable yields null when null was written,
        // so netCr can be null after this line.
        this.netCr = (JobDetailDto.NetCr) in.readParcelable(NetCr.class.getClassLoader());
        this.prdctCd = in.readString();
        this.wrkPrjCd = in.readString();
        this.pubmtClntCd = in.readString();
        this.wrkTimeTxt = in.readString();
        this.jbTypeInfoTxt = in.readString();
        this.qualifInfo = in.readString();
        this.wrkPlcInfo = in.readString();
        this.transportInfo = in.readString();
        this.hldyInfo = in.readString();
        this.salaryInfo = in.readString();
        this.trtmntInfo = in.readString();
        this.otherInfoHeadingNm = in.readString();
        this.otherInfo = in.readString();
        this.hireInfo = in.readString();
        this.cmpnyBusiDsc = in.readString();
        this.twnRfrnTxt = in.readString();
        this.rfrnSupCmntTxt = in.readString();
        this.longTermRqmtF = in.readString();
        this.telAppEndF = in.readString();
        this.externalCustomerUrl = in.readString();
        // Each block read uses its own class's loader to resolve the class name that
        // writeParcelable stored.
        this.adptNum = (JobDetailDto.AdptNum) in.readParcelable(JobDetailDto.AdptNum.class.getClassLoader());
        this.stafShrtTxt = in.readString();
        this.modelCase = (JobDetailDto.ModelCase) in.readParcelable(JobDetailDto.ModelCase.class.getClassLoader());
        this.wrkPrd = (JobDetailDto.WrkPrd) in.readParcelable(JobDetailDto.WrkPrd.class.getClassLoader());
        this.slctnFlow = (JobDetailDto.SlctnFlow) in.readParcelable(JobDetailDto.SlctnFlow.class.getClassLoader());
        this.transpoExps = (JobDetailDto.TranspoExps) in.readParcelable(JobDetailDto.TranspoExps.class.getClassLoader());
        this.shftDet = (JobDetailDto.ShftDet) in.readParcelable(JobDetailDto.ShftDet.class.getClassLoader());
        this.joMoodList = DtoUtil.getTypedList(in, JoMoodList.CREATOR);
        this.empStruc = (JobDetailDto.EmpStruc) in.readParcelable(JobDetailDto.EmpStruc.class.getClassLoader());
        // appWrkPlcList is the last list read; the four strings after it close the layout and must
        // stay last on both sides.
        this.appWrkPlcList = DtoUtil.getTypedList(in, AppWrkPlcList.CREATOR);
        this.ntyItemValue = in.readString();
        this.detailInfoUrl = in.readString();
        this.rqmtRevsDt = in.readString();
        this.chatFuncFlg = in.readString();
    }

    /**
     * One application work place entry; isApplyTabEnabled counts the list as content when any
     * entry has a sequence number or text.
     */
    public static class AppWrkPlcList implements Parcelable {
        /**
         * Rebuilds entries for the outer Parcel constructor, which passes this CREATOR to
         * DtoUtil.getTypedList.
         */
        public static final Creator<JobDetailDto.AppWrkPlcList> CREATOR = new Creator<AppWrkPlcList>() {
            public JobDetailDto.AppWrkPlcList createFromParcel(Parcel in) {
                return new JobDetailDto.AppWrkPlcList(in);
            }

            public JobDetailDto.AppWrkPlcList[] newArray(int size) {
                return new JobDetailDto.AppWrkPlcList[size];
            }
        };
        public String appWrkPlcSeqNo = null;
        public String appWrkPlcTxt = null;

        public AppWrkPlcList() {
        }

        /**
         * True when either field is non-empty; both null or "" gives false.
         */
        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.appWrkPlcSeqNo) || !TextUtils.isEmpty(this.appWrkPlcTxt);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The two strings are written in the order the Parcel constructor reads them, sequence
         * number first.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appWrkPlcSeqNo);
            dest.writeString(this.appWrkPlcTxt);
        }

        protected AppWrkPlcList(Parcel in) {
            this.appWrkPlcSeqNo = in.readString();
            this.appWrkPlcTxt = in.readString();
        }
    }

    /**
     * A cd, label and num triple held in an EmpStruc list. isDataExisted is true when any of the
     * three is non-empty.
     */
    public static class EmpStrucNumPostList implements Parcelable {
        public static final Creator<JobDetailDto.EmpStrucNumPostList> CREATOR = new Creator<EmpStrucNumPostList>() {
            public JobDetailDto.EmpStrucNumPostList createFromParcel(Parcel in) {
                return new JobDetailDto.EmpStrucNumPostList(in);
            }

            public JobDetailDto.EmpStrucNumPostList[] newArray(int size) {
                return new JobDetailDto.EmpStrucNumPostList[size];
            }
        };
        public String cd = null;
        public String label = null;
        public String num = null;

        public EmpStrucNumPostList() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.cd) || !TextUtils.isEmpty(this.label) || !TextUtils.isEmpty(this.num);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Written as three strings in field order, matched by the Parcel constructor below.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cd);
            dest.writeString(this.label);
            dest.writeString(this.num);
        }

        protected EmpStrucNumPostList(Parcel in) {
            this.cd = in.readString();
            this.label = in.readString();
            this.num = in.readString();
        }
    }

    /**
     * Same shape and Parcel layout as EmpStrucNumPostList, kept in a separate EmpStruc list.
     */
    public static class EmpStrucNumAgeList implements Parcelable {
        public static final Creator<JobDetailDto.EmpStrucNumAgeList> CREATOR = new Creator<EmpStrucNumAgeList>() {
            public JobDetailDto.EmpStrucNumAgeList createFromParcel(Parcel in) {
                return new JobDetailDto.EmpStrucNumAgeList(in);
            }

            public JobDetailDto.EmpStrucNumAgeList[] newArray(int size) {
                return new JobDetailDto.EmpStrucNumAgeList[size];
            }
        };
        public String cd = null;
        public String label = null;
        public String num = null;

        public EmpStrucNumAgeList() {
        }

        /**
         * Any one non-empty field marks the entry as holding data for EmpStruc.isDataExisted.
         */
        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.cd) || !TextUtils.isEmpty(this.label) || !TextUtils.isEmpty(this.num);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cd);
            dest.writeString(this.label);
            dest.writeString(this.num);
        }

        protected EmpStrucNumAgeList(Parcel in) {
            this.cd = in.readString();
            this.label = in.readString();
            this.num = in.readString();
        }
    }

    /**
     * Like the other EmpStruc entries, but with helpers that test cd against fixed codes.
     */
    public static class EmpStrucNumSexList implements Parcelable {
        public static final Creator<JobDetailDto.EmpStrucNumSexList> CREATOR = new Creator<EmpStrucNumSexList>() {
            public JobDetailDto.EmpStrucNumSexList createFromParcel(Parcel in) {
                return new JobDetailDto.EmpStrucNumSexList(in);
            }

            public JobDetailDto.EmpStrucNumSexList[] newArray(int size) {
                return new JobDetailDto.EmpStrucNumSexList[size];
            }
        };
        /**
         * These equal the literals that isMan and isWoman compare cd with.
         */
        private static final String STAFF_SEX_CODE_MAN = "1";
        private static final String STAFF_SEX_CODE_WOMAN = "2";
        public String cd = null;
        public String label = null;
        public String num = null;

        public EmpStrucNumSexList() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.cd) || !TextUtils.isEmpty(this.label) || !TextUtils.isEmpty(this.num);
        }

        /**
         * True only when cd is exactly "1". A null or any other cd gives false for both isMan and
         * isWoman, so neither holding true is a valid outcome.
         */
        public boolean isMan() {
            return TextUtils.equals(this.cd, "1");
        }

        public boolean isWoman() {
            return TextUtils.equals(this.cd, "2");
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cd);
            dest.writeString(this.label);
            dest.writeString(this.num);
        }

        protected EmpStrucNumSexList(Parcel in) {
            this.cd = in.readString();
            this.label = in.readString();
            this.num = in.readString();
        }
    }

    /**
     * Groups three entry lists plus supTxt. Unlike the outer class's lists, these start null, and
     * isDataExisted treats a missing list like an empty one.
     */
    public static class EmpStruc implements Parcelable {
        public static final Creator<JobDetailDto.EmpStruc> CREATOR = new Creator<EmpStruc>() {
            public JobDetailDto.EmpStruc createFromParcel(Parcel in) {
                return new JobDetailDto.EmpStruc(in);
            }

            public JobDetailDto.EmpStruc[] newArray(int size) {
                return new JobDetailDto.EmpStruc[size];
            }
        };
        public ArrayList<JobDetailDto.EmpStrucNumSexList> empStrucNumSexList = null;
        public ArrayList<JobDetailDto.EmpStrucNumAgeList> empStrucNumAgeList = null;
        public ArrayList<JobDetailDto.EmpStrucNumPostList> empStrucNumPostList = null;
        public String supTxt = null;

        public EmpStruc() {
        }

        /**
         * True when any entry in any of the three lists has data, or supTxt is set. Example: an
         * empStrucNumSexList whose only entry has all fields null, with nothing else set, gives
         * false.
         */
        protected boolean isDataExisted() {
            boolean isEmpStrucNumSex = false;
            if (!CollectionUtils.isEmpty(this.empStrucNumSexList)) {
                Iterator<JobDetailDto.EmpStrucNumSexList> sexIterator = this.empStrucNumSexList.iterator();

                while (sexIterator.hasNext()) {
                    JobDetailDto.EmpStrucNumSexList empStrucNumSex = sexIterator.next();
                    if (empStrucNumSex.isDataExisted()) {
                        isEmpStrucNumSex = true;
                    }
                }
            }

            boolean isAgeList = false;
            if (!CollectionUtils.isEmpty(this.empStrucNumAgeList)) {
                Iterator<JobDetailDto.EmpStrucNumAgeList> ageIterator = this.empStrucNumAgeList.iterator();

                while (ageIterator.hasNext()) {
                    JobDetailDto.EmpStrucNumAgeList empStrucNumAge = ageIterator.next();
                    if (empStrucNumAge.isDataExisted()) {
                        isAgeList = true;
                    }
                }
            }

            boolean isPostList = false;
            if (!CollectionUtils.isEmpty(this.empStrucNumPostList)) {
                Iterator<JobDetailDto.EmpStrucNumPostList> postIterator = this.empStrucNumPostList.iterator();

                while (postIterator.hasNext()) {
                    JobDetailDto.EmpStrucNumPostList empStrucNumPost = postIterator.next();
                    if (empStrucNumPost.isDataExisted()) {
                        isPostList = true;
                    }
                }
            }

            return isEmpStrucNumSex
                    || isAgeList
                    || isPostList
                    || !TextUtils.isEmpty(this.supTxt);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * writeTypedList accepts the null defaults by writing a -1 count, so an EmpStruc with no
         * lists can still be written.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.empStrucNumSexList);
            dest.writeTypedList(this.empStrucNumAgeList);
            dest.writeTypedList(this.empStrucNumPostList);
            dest.writeString(this.supTxt);
        }

        protected EmpStruc(Parcel in) {
            // Uses DtoUtil.readTypedList, not the getTypedList the outer constructor uses. The
            // three reads must stay in write order: sex, age, post.
            this.empStrucNumSexList = DtoUtil.readTypedList(in, JobDetailDto.EmpStrucNumSexList.CREATOR);
            this.empStrucNumAgeList = DtoUtil.readTypedList(in, JobDetailDto.EmpStrucNumAgeList.CREATOR);
            this.empStrucNumPostList = DtoUtil.readTypedList(in, JobDetailDto.EmpStrucNumPostList.CREATOR);
            this.supTxt = in.readString();
        }
    }

    /**
     * One mood entry. isAtmosphereTabEnabled counts it when any of its five fields is non-empty.
     */
    public static class JoMoodList implements Parcelable {
        public static final Creator<JobDetailDto.JoMoodList> CREATOR = new Creator<JoMoodList>() {
            public JobDetailDto.JoMoodList createFromParcel(Parcel in) {
                return new JobDetailDto.JoMoodList(in);
            }

            public JobDetailDto.JoMoodList[] newArray(int size) {
                return new JobDetailDto.JoMoodList[size];
            }
        };
        public String mood1Cd = null;
        public String mood1Label = null;
        public String mood2Cd = null;
        public String mood2Label = null;
        public String moodSlctVl = null;

        public JoMoodList() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.mood1Cd) || !TextUtils.isEmpty(this.mood1Label) || !TextUtils.isEmpty(this.mood2Cd) || !TextUtils.isEmpty(this.mood2Label) || !TextUtils.isEmpty(this.moodSlctVl);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * The five strings go out in declaration order, and the Parcel constructor reads them in
         * the same order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mood1Cd);
            dest.writeString(this.mood1Label);
            dest.writeString(this.mood2Cd);
            dest.writeString(this.mood2Label);
            dest.writeString(this.moodSlctVl);
        }

        protected JoMoodList(Parcel in) {
            this.mood1Cd = in.readString();
            this.mood1Label = in.readString();
            this.mood2Cd = in.readString();
            this.mood2Label = in.readString();
            this.moodSlctVl = in.readString();
        }
    }

    /**
     * Five strings read by isRecruitTabEnabled through isDataExisted, which is true when any one
     * of them is non-empty.
     */
    public static class ShftDet implements Parcelable {
        public static final Creator<JobDetailDto.ShftDet> CREATOR = new Creator<ShftDet>() {
            public JobDetailDto.ShftDet createFromParcel(Parcel in) {
                return new JobDetailDto.ShftDet(in);
            }

            public JobDetailDto.ShftDet[] newArray(int size) {
                return new JobDetailDto.ShftDet[size];
            }
        };
        public String cycCd = null;
        public String cycTxt = null;
        public String smtTerm = null;
        public String setPrd = null;
        public String supTxt = null;

        public ShftDet() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.cycCd) || !TextUtils.isEmpty(this.cycTxt) || !TextUtils.isEmpty(this.smtTerm) || !TextUtils.isEmpty(this.setPrd) || !TextUtils.isEmpty(this.supTxt);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cycCd);
            dest.writeString(this.cycTxt);
            dest.writeString(this.smtTerm);
            dest.writeString(this.setPrd);
            dest.writeString(this.supTxt);
        }

        protected ShftDet(Parcel in) {
            this.cycCd = in.readString();
            this.cycTxt = in.readString();
            this.smtTerm = in.readString();
            this.setPrd = in.readString();
            this.supTxt = in.readString();
        }
    }

    /**
     * Six strings. isDataExisted, read by isRecruitTabEnabled, is true when any one is non-empty,
     * including payFlg whatever its value.
     */
    public static class TranspoExps implements Parcelable {
        public static final Creator<JobDetailDto.TranspoExps> CREATOR = new Creator<TranspoExps>() {
            public JobDetailDto.TranspoExps createFromParcel(Parcel in) {
                return new JobDetailDto.TranspoExps(in);
            }

            public JobDetailDto.TranspoExps[] newArray(int size) {
                return new JobDetailDto.TranspoExps[size];
            }
        };
        public String payFlg = null;
        public String payRuleCd = null;
        public String payRuleLabel = null;
        public String payDyMaxTxt = null;
        public String payMnthMaxTxt = null;
        public String supTxt = null;

        public TranspoExps() {
        }

        /**
         * A payFlg of "0" still counts as data here, because only emptiness is tested.
         */
        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.payFlg) || !TextUtils.isEmpty(this.payRuleCd) || !TextUtils.isEmpty(this.payRuleLabel) || !TextUtils.isEmpty(this.payDyMaxTxt) || !TextUtils.isEmpty(this.payMnthMaxTxt) || !TextUtils.isEmpty(this.supTxt);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.payFlg);
            dest.writeString(this.payRuleCd);
            dest.writeString(this.payRuleLabel);
            dest.writeString(this.payDyMaxTxt);
            dest.writeString(this.payMnthMaxTxt);
            dest.writeString(this.supTxt);
        }

        protected TranspoExps(Parcel in) {
            this.payFlg = in.readString();
            this.payRuleCd = in.readString();
            this.payRuleLabel = in.readString();
            this.payDyMaxTxt = in.readString();
            this.payMnthMaxTxt = in.readString();
            this.supTxt = in.readString();
        }
    }

    /**
     * Six text fields. isDataExisted is public and is what isApplyTabEnabled checks after its own
     * null test.
     */
    public static class SlctnFlow implements Parcelable {
        public static final Creator<JobDetailDto.SlctnFlow> CREATOR = new Creator<SlctnFlow>() {
            public JobDetailDto.SlctnFlow createFromParcel(Parcel in) {
                return new JobDetailDto.SlctnFlow(in);
            }

            public JobDetailDto.SlctnFlow[] newArray(int size) {
                return new JobDetailDto.SlctnFlow[size];
            }
        };
        public String appAfterPrcTxt = null;
        public String webAppSlctnFlowTxt = null;
        public String telAppSlctnFlowTxt = null;
        public String chatAppSlctnFlowTxt = null;
        public String otherAppFlowSlctn = null;
        public String slctnTxt = null;

        public SlctnFlow() {
        }

        /**
         * True as soon as any one of the six flow texts is non-empty.
         */
        public boolean isDataExisted() {
            return !TextUtils.isEmpty(this.appAfterPrcTxt)
                    || !TextUtils.isEmpty(this.webAppSlctnFlowTxt)
                    || !TextUtils.isEmpty(this.telAppSlctnFlowTxt)
                    || !TextUtils.isEmpty(this.chatAppSlctnFlowTxt)
                    || !TextUtils.isEmpty(this.otherAppFlowSlctn)
                    || !TextUtils.isEmpty(this.slctnTxt);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appAfterPrcTxt);
            dest.writeString(this.webAppSlctnFlowTxt);
            dest.writeString(this.telAppSlctnFlowTxt);
            dest.writeString(this.chatAppSlctnFlowTxt);
            dest.writeString(this.otherAppFlowSlctn);
            dest.writeString(this.slctnTxt);
        }

        protected SlctnFlow(Parcel in) {
            this.appAfterPrcTxt = in.readString();
            this.webAppSlctnFlowTxt = in.readString();
            this.telAppSlctnFlowTxt = in.readString();
            this.chatAppSlctnFlowTxt = in.readString();
            this.otherAppFlowSlctn = in.readString();
            this.slctnTxt = in.readString();
        }
    }

    /**
     * Five strings; any non-empty one makes isDataExisted true, and isRecruitTabEnabled reads that
     * result.
     */
    public static class WrkPrd implements Parcelable {
        public static final Creator<JobDetailDto.WrkPrd> CREATOR = new Creator<WrkPrd>() {
            public JobDetailDto.WrkPrd createFromParcel(Parcel in) {
                return new JobDetailDto.WrkPrd(in);
            }

            public JobDetailDto.WrkPrd[] newArray(int size) {
                return new JobDetailDto.WrkPrd[size];
            }
        };
        public String wrkPrdTxt = null;
        public String minWrkCd = null;
        public String minWrkLabel = null;
        public String minWrkDays = null;
        public String minWrkTime = null;

        public WrkPrd() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.wrkPrdTxt) || !TextUtils.isEmpty(this.minWrkCd) || !TextUtils.isEmpty(this.minWrkLabel) || !TextUtils.isEmpty(this.minWrkDays) || !TextUtils.isEmpty(this.minWrkTime);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.wrkPrdTxt);
            dest.writeString(this.minWrkCd);
            dest.writeString(this.minWrkLabel);
            dest.writeString(this.minWrkDays);
            dest.writeString(this.minWrkTime);
        }

        protected WrkPrd(Parcel in) {
            this.wrkPrdTxt = in.readString();
            this.minWrkCd = in.readString();
            this.minWrkLabel = in.readString();
            this.minWrkDays = in.readString();
            this.minWrkTime = in.readString();
        }
    }

    /**
     * Six strings; its public isDataExisted is read by isAtmosphereTabEnabled after a null test.
     */
    public static class ModelCase implements Parcelable {
        public static final Creator<JobDetailDto.ModelCase> CREATOR = new Creator<ModelCase>() {
            public JobDetailDto.ModelCase createFromParcel(Parcel in) {
                return new JobDetailDto.ModelCase(in);
            }

            public JobDetailDto.ModelCase[] newArray(int size) {
                return new JobDetailDto.ModelCase[size];
            }
        };
        public String empTxt = null;
        public String salFrmCd = null;
        public String salFrmLabel = null;
        public String salAmount = null;
        public String shftIncmTxt = null;
        public String jbFlowTxt = null;

        public ModelCase() {
        }

        public boolean isDataExisted() {
            return !TextUtils.isEmpty(this.empTxt)
                    || !TextUtils.isEmpty(this.salFrmCd)
                    || !TextUtils.isEmpty(this.salFrmLabel)
                    || !TextUtils.isEmpty(this.salAmount)
                    || !TextUtils.isEmpty(this.shftIncmTxt)
                    || !TextUtils.isEmpty(this.jbFlowTxt);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.empTxt);
            dest.writeString(this.salFrmCd);
            dest.writeString(this.salFrmLabel);
            dest.writeString(this.salAmount);
            dest.writeString(this.shftIncmTxt);
            dest.writeString(this.jbFlowTxt);
        }

        protected ModelCase(Parcel in) {
            this.empTxt = in.readString();
            this.salFrmCd = in.readString();
            this.salFrmLabel = in.readString();
            this.salAmount = in.readString();
            this.shftIncmTxt = in.readString();
            this.jbFlowTxt = in.readString();
        }
    }

    /**
     * Holds cd, label and cmntTxt. isRecruitTabEnabled treats the block as content when any of the
     * three is non-empty.
     */
    public static class AdptNum implements Parcelable {
        public static final Creator<JobDetailDto.AdptNum> CREATOR = new Creator<AdptNum>() {
            public JobDetailDto.AdptNum createFromParcel(Parcel in) {
                return new JobDetailDto.AdptNum(in);
            }

            public JobDetailDto.AdptNum[] newArray(int size) {
                return new JobDetailDto.AdptNum[size];
            }
        };
        public String cd = null;
        public String label = null;
        public String cmntTxt = null;

        public AdptNum() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.cd) || !TextUtils.isEmpty(this.label) || !TextUtils.isEmpty(this.cmntTxt);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cd);
            dest.writeString(this.label);
            dest.writeString(this.cmntTxt);
        }

        protected AdptNum(Parcel in) {
            this.cd = in.readString();
            this.label = in.readString();
            this.cmntTxt = in.readString();
        }
    }

    /**
     * Supplies the fields read by isCallReportEnabled, getContact and getTelNumber, and travels
     * inside the outer Parcel through writeParcelable.
     */
    public static class NetCr implements Parcelable {
        public static final Creator<JobDetailDto.NetCr> CREATOR = new Creator<NetCr>() {
            public JobDetailDto.NetCr createFromParcel(Parcel in) {
                return new JobDetailDto.NetCr(in);
            }

            public JobDetailDto.NetCr[] newArray(int size) {
                return new JobDetailDto.NetCr[size];
            }
        };
        public String netCrF = null;
        public String rfrnChrgPrsnNm = null;
        public String netCrNoSgiTelExchNo = null;
        public String netCrNoSniTelExchNo = null;
        public String netCrNoMbrNo = null;
        /**
         * Starts null like the others even without an initializer. isDataExisted counts it, while
         * getTelNumber builds the number from the three split parts instead.
         */
        public String netCrNo;
        public String netCrFwdEndDt = null;

        public NetCr() {
        }

        /**
         * True when any of the seven fields is non-empty. isRecruitTabEnabled pairs this with
         * isCallReportEnabled, so data alone is not enough there.
         */
        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.netCrF) || !TextUtils.isEmpty(this.rfrnChrgPrsnNm) || !TextUtils.isEmpty(this.netCrNoSgiTelExchNo) || !TextUtils.isEmpty(this.netCrNoSniTelExchNo) || !TextUtils.isEmpty(this.netCrNoMbrNo) || !TextUtils.isEmpty(this.netCrNo) || !TextUtils.isEmpty(this.netCrFwdEndDt);
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Seven strings written in field order; netCrNo sits between the member number and the
         * forwarding end date on both sides.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.netCrF);
            dest.writeString(this.rfrnChrgPrsnNm);
            dest.writeString(this.netCrNoSgiTelExchNo);
            dest.writeString(this.netCrNoSniTelExchNo);
            dest.writeString(this.netCrNoMbrNo);
            dest.writeString(this.netCrNo);
            dest.writeString(this.netCrFwdEndDt);
        }

        protected NetCr(Parcel in) {
            this.netCrF = in.readString();
            this.rfrnChrgPrsnNm = in.readString();
            this.netCrNoSgiTelExchNo = in.readString();
            this.netCrNoSniTelExchNo = in.readString();
            this.netCrNoMbrNo = in.readString();
            this.netCrNo = in.readString();
            this.netCrFwdEndDt = in.readString();
        }
    }

    /**
     * An image entry with category and caption. When the twnLImg list is non-empty, getMainImgList
     * copies each entry's three fields into a MainImgList.
     */
    public static class TwnLImg implements Parcelable {
        public static final Creator<JobDetailDto.TwnLImg> CREATOR = new Creator<TwnLImg>() {
            public JobDetailDto.TwnLImg createFromParcel(Parcel in) {
                return new JobDetailDto.TwnLImg(in);
            }

            public JobDetailDto.TwnLImg[] newArray(int size) {
                return new JobDetailDto.TwnLImg[size];
            }
        };
        public String imgFileNm = null;
        public String imgCtgryCd = null;
        public String captTxt = null;

        public TwnLImg() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgFileNm);
            dest.writeString(this.imgCtgryCd);
            dest.writeString(this.captTxt);
        }

        /**
         * Sets only imgFileNm; category and caption stay null.
         */
        public TwnLImg(String imgFileNm) {
            this.imgFileNm = imgFileNm;
        }

        /**
         * Reads in the order writeToParcel writes: file name, category, caption.
         */
        protected TwnLImg(Parcel in) {
            this.imgFileNm = in.readString();
            this.imgCtgryCd = in.readString();
            this.captTxt = in.readString();
        }
    }

    /**
     * Holds one file name that getMainImgList uses as a fallback image when twnLImg is empty.
     */
    public static class ImgInfo implements Parcelable {
        public static final Creator<JobDetailDto.ImgInfo> CREATOR = new Creator<ImgInfo>() {
            public JobDetailDto.ImgInfo createFromParcel(Parcel in) {
                return new JobDetailDto.ImgInfo(in);
            }

            public JobDetailDto.ImgInfo[] newArray(int size) {
                return new JobDetailDto.ImgInfo[size];
            }
        };
        public String imgFileNmLarge = null;

        public ImgInfo() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgFileNmLarge);
        }

        protected ImgInfo(Parcel in) {
            this.imgFileNmLarge = in.readString();
        }
    }

    /**
     * A phone entry. getTelNumber joins the three split parts of the first entry only, and a
     * non-empty telInfo list counts as contact data in isRecruitTabEnabled.
     */
    public static class TelInfo implements Parcelable {
        public static final Creator<JobDetailDto.TelInfo> CREATOR = new Creator<TelInfo>() {
            public JobDetailDto.TelInfo createFromParcel(Parcel in) {
                return new JobDetailDto.TelInfo(in);
            }

            public JobDetailDto.TelInfo[] newArray(int size) {
                return new JobDetailDto.TelInfo[size];
            }
        };
        public String inqmtCmnt = null;
        public String telNoSgiTelExchNo = null;
        public String telNoSniTelExchNo = null;
        public String telNoMbrNo = null;
        public String telNo = null;

        public TelInfo() {
        }

        public int describeContents() {
            return 0;
        }

        /**
         * All five strings are written, including inqmtCmnt and telNo, which the outer helpers do
         * not read.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.inqmtCmnt);
            dest.writeString(this.telNoSgiTelExchNo);
            dest.writeString(this.telNoSniTelExchNo);
            dest.writeString(this.telNoMbrNo);
            dest.writeString(this.telNo);
        }

        protected TelInfo(Parcel in) {
            this.inqmtCmnt = in.readString();
            this.telNoSgiTelExchNo = in.readString();
            this.telNoSniTelExchNo = in.readString();
            this.telNoMbrNo = in.readString();
            this.telNo = in.readString();
        }
    }

    /**
     * Carries a single code string and has no isDataExisted, so none of the tab checks looks at
     * these entries.
     */
    public static class JbTypeInfo implements Parcelable {
        public static final Creator<JobDetailDto.JbTypeInfo> CREATOR = new Creator<JbTypeInfo>() {
            public JobDetailDto.JbTypeInfo createFromParcel(Parcel in) {
                return new JobDetailDto.JbTypeInfo(in);
            }

            public JobDetailDto.JbTypeInfo[] newArray(int size) {
                return new JobDetailDto.JbTypeInfo[size];
            }
        };
        public String mJbTypeCd = null;

        public JbTypeInfo() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mJbTypeCd);
        }

        protected JbTypeInfo(Parcel in) {
            this.mJbTypeCd = in.readString();
        }
    }

    /**
     * Its only constructor is the protected Parcel one, so in the shown code instances come from
     * the CREATOR.
     */
    public static class StnInfo implements Parcelable {
        public static final Creator<JobDetailDto.StnInfo> CREATOR = new Creator<StnInfo>() {
            public JobDetailDto.StnInfo createFromParcel(Parcel in) {
                return new JobDetailDto.StnInfo(in);
            }

            public JobDetailDto.StnInfo[] newArray(int size) {
                return new JobDetailDto.StnInfo[size];
            }
        };
        public String stnUnitCd = null;

        protected StnInfo(Parcel in) {
            this.stnUnitCd = in.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stnUnitCd);
        }

        public int describeContents() {
            return 0;
        }
    }

    /**
     * Five code strings, written and read in the same order.
     */
    public static class AreaInfo implements Parcelable {
        public static final Creator<JobDetailDto.AreaInfo> CREATOR = new Creator<AreaInfo>() {
            public JobDetailDto.AreaInfo createFromParcel(Parcel in) {
                return new JobDetailDto.AreaInfo(in);
            }

            public JobDetailDto.AreaInfo[] newArray(int size) {
                return new JobDetailDto.AreaInfo[size];
            }
        };
        public String lAreaUnitCd = null;
        public String lAreaCd = null;
        public String mAreaCd = null;
        public String sAreaCd = null;
        public String xsAreaCd = null;

        public AreaInfo() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lAreaUnitCd);
            dest.writeString(this.lAreaCd);
            dest.writeString(this.mAreaCd);
            dest.writeString(this.sAreaCd);
            dest.writeString(this.xsAreaCd);
        }

        protected AreaInfo(Parcel in) {
            this.lAreaUnitCd = in.readString();
            this.lAreaCd = in.readString();
            this.mAreaCd = in.readString();
            this.sAreaCd = in.readString();
            this.xsAreaCd = in.readString();
        }
    }

    /**
     * A single code. isRecruitTabEnabled treats the prfInfo list as content when any entry has a
     * non-empty prfCd.
     */
    public static class PrfInfo implements Parcelable {
        public static final Creator<JobDetailDto.PrfInfo> CREATOR = new Creator<PrfInfo>() {
            public JobDetailDto.PrfInfo createFromParcel(Parcel in) {
                return new JobDetailDto.PrfInfo(in);
            }

            public JobDetailDto.PrfInfo[] newArray(int size) {
                return new JobDetailDto.PrfInfo[size];
            }
        };
        public String prfCd = null;

        public PrfInfo() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.prfCd);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.prfCd);
        }

        protected PrfInfo(Parcel in) {
            this.prfCd = in.readString();
        }
    }

    /**
     * Like StnInfo, it has only the protected Parcel constructor and one code string.
     */
    public static class EmployFrmInfo implements Parcelable {
        public static final Creator<JobDetailDto.EmployFrmInfo> CREATOR = new Creator<EmployFrmInfo>() {
            public JobDetailDto.EmployFrmInfo createFromParcel(Parcel in) {
                return new JobDetailDto.EmployFrmInfo(in);
            }

            public JobDetailDto.EmployFrmInfo[] newArray(int size) {
                return new JobDetailDto.EmployFrmInfo[size];
            }
        };
        public String employFrmCd = null;

        protected EmployFrmInfo(Parcel in) {
            this.employFrmCd = in.readString();
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.employFrmCd);
        }

        public int describeContents() {
            return 0;
        }
    }

    /**
     * A map entry whose five strings are kept as text, coordinates included. isApplyTabEnabled
     * counts the list when any entry has any non-empty field.
     */
    public static class ItvwMap implements Parcelable {
        public static final Creator<JobDetailDto.ItvwMap> CREATOR = new Creator<ItvwMap>() {
            public JobDetailDto.ItvwMap createFromParcel(Parcel in) {
                return new JobDetailDto.ItvwMap(in);
            }

            public JobDetailDto.ItvwMap[] newArray(int size) {
                return new JobDetailDto.ItvwMap[size];
            }
        };
        public String mapTtl = null;
        public String mapAddrTtl = null;
        public String mapAddrTxt = null;
        public String latitudeWls = null;
        public String longitudeWls = null;

        public ItvwMap() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.mapTtl) || !TextUtils.isEmpty(this.mapAddrTtl) || !TextUtils.isEmpty(this.mapAddrTxt) || !TextUtils.isEmpty(this.latitudeWls) || !TextUtils.isEmpty(this.longitudeWls);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mapTtl);
            dest.writeString(this.mapAddrTtl);
            dest.writeString(this.mapAddrTxt);
            dest.writeString(this.latitudeWls);
            dest.writeString(this.longitudeWls);
        }

        protected ItvwMap(Parcel in) {
            this.mapTtl = in.readString();
            this.mapAddrTtl = in.readString();
            this.mapAddrTxt = in.readString();
            this.latitudeWls = in.readString();
            this.longitudeWls = in.readString();
        }
    }

    /**
     * Same fields and Parcel layout as ItvwMap, but checked by isRecruitTabEnabled instead.
     */
    public static class WrkPlcMap implements Parcelable {
        public static final Creator<JobDetailDto.WrkPlcMap> CREATOR = new Creator<WrkPlcMap>() {
            public JobDetailDto.WrkPlcMap createFromParcel(Parcel in) {
                return new JobDetailDto.WrkPlcMap(in);
            }

            public JobDetailDto.WrkPlcMap[] newArray(int size) {
                return new JobDetailDto.WrkPlcMap[size];
            }
        };
        public String mapTtl = null;
        public String mapAddrTtl = null;
        public String mapAddrTxt = null;
        public String latitudeWls = null;
        public String longitudeWls = null;

        public WrkPlcMap() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.mapTtl) || !TextUtils.isEmpty(this.mapAddrTtl) || !TextUtils.isEmpty(this.mapAddrTxt) || !TextUtils.isEmpty(this.latitudeWls) || !TextUtils.isEmpty(this.longitudeWls);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mapTtl);
            dest.writeString(this.mapAddrTtl);
            dest.writeString(this.mapAddrTxt);
            dest.writeString(this.latitudeWls);
            dest.writeString(this.longitudeWls);
        }

        protected WrkPlcMap(Parcel in) {
            this.mapTtl = in.readString();
            this.mapAddrTtl = in.readString();
            this.mapAddrTxt = in.readString();
            this.latitudeWls = in.readString();
            this.longitudeWls = in.readString();
        }
    }

    /**
     * A heading and text pair. isRecruitTabEnabled counts the list when either is set in any
     * entry.
     */
    public static class HireInfoFreeInfo implements Parcelable {
        public static final Creator<JobDetailDto.HireInfoFreeInfo> CREATOR = new Creator<HireInfoFreeInfo>() {
            public JobDetailDto.HireInfoFreeInfo createFromParcel(Parcel in) {
                return new JobDetailDto.HireInfoFreeInfo(in);
            }

            public JobDetailDto.HireInfoFreeInfo[] newArray(int size) {
                return new JobDetailDto.HireInfoFreeInfo[size];
            }
        };
        public String hireInfoFreeHeadingNm = null;
        public String hireInfoFreeDescText = null;

        public HireInfoFreeInfo() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.hireInfoFreeHeadingNm) || !TextUtils.isEmpty(this.hireInfoFreeDescText);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hireInfoFreeHeadingNm);
            dest.writeString(this.hireInfoFreeDescText);
        }

        protected HireInfoFreeInfo(Parcel in) {
            this.hireInfoFreeHeadingNm = in.readString();
            this.hireInfoFreeDescText = in.readString();
        }
    }

    /**
     * A heading and text pair like HireInfoFreeInfo. It feeds isRecruitTabEnabled through the
     * jbInfoFreeInfo scan.
     */
    public static class JbInfoFreeInfo implements Parcelable {
        public static final Creator<JobDetailDto.JbInfoFreeInfo> CREATOR = new Creator<JbInfoFreeInfo>() {
            public JobDetailDto.JbInfoFreeInfo createFromParcel(Parcel in) {
                return new JobDetailDto.JbInfoFreeInfo(in);
            }

            public JobDetailDto.JbInfoFreeInfo[] newArray(int size) {
                return new JobDetailDto.JbInfoFreeInfo[size];
            }
        };
        public String jbInfoFreeHeadingNm = null;
        public String jbInfoFreeDescText = null;

        public JbInfoFreeInfo() {
        }

        protected boolean isDataExisted() {
            return !TextUtils.isEmpty(this.jbInfoFreeHeadingNm) || !TextUtils.isEmpty(this.jbInfoFreeDescText);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.jbInfoFreeHeadingNm);
            dest.writeString(this.jbInfoFreeDescText);
        }

        protected JbInfoFreeInfo(Parcel in) {
            this.jbInfoFreeHeadingNm = in.readString();
            this.jbInfoFreeDescText = in.readString();
        }
    }

    /**
     * A plain holder built by getMainImgList. It is not Parcelable and not written anywhere, so it
     * exists only in that cached list, with category and caption set only for twnLImg entries.
     */
    public static class MainImgList {
        public String imgFileNm = null;
        public String imgCtgryCd = null;
        public String captTxt = null;

        public MainImgList() {
        }
    }
}
