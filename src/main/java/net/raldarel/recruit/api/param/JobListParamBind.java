/*
 * Translates UI flags and a SearchConditionDto into request values by calling setters on a
 * JobListParamBinder. Each private helper maps one part of the condition to one binder call. Empty
 * input is passed as null, so the target field is cleared rather than left with an earlier value.
 * bindAreaAndStation first clears all eight location parameters, then binds one group, chosen from
 * locationType: latitude/longitude, rail/station, or area. When locationType cannot be parsed, the
 * group is derived from which fields are filled. The class keeps no state; every result is stored
 * in the binder.
 */
package net.raldarel.recruit.api.param;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.api.constant.RequestValues;
import net.raldarel.recruit.constant.JobListApiSort;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.AlongRailDto;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.master.XSmallAreaDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * パラメータバインドクラスです。
 * データバインドにはインターフェイスを使います。
 */
class JobListParamBind {

    /**
     * Implemented by the parameter object itself. Each method stores one request value, and a null
     * argument means that parameter is cleared.
     */
    interface JobListParamBinder {
        void bindLlf(String llf);
        void bindSort(int sort);

        void bindAlongRailCdList(List<String> alongRailCdList);
        void bindEmployFrmCdList(List<String> employFrmCdList);
        void bindFreeword(String freeword);
        void bindGpsRange(String gpsRange);
        void bindLAreaCd(String lAreaCd);
        void bindLatitudeWls(String latitudeWls);
        void bindLongitudeWls(String longitudeWls);
        void bindMJobTypeCdList(List<String> mJbTypeCdList);
        void bindNewFlg(String newFlg);
        void bindPrPrdctFlg(String prPrdctFlg);
        void bindPrfCdList(List<String> prfCdList);
        void bindQrOsVersion(String osVersion);
        void bindSAreaCdList(List<String> sAreaCdList);
        void bindSalCtgryCd(String salCtgryCd);
        void bindSalRngCd(String salRngCd);
        void bindStnUnitCdList(List<String> stnUnitCdList);
        void bindXsAreaCdList(List<String> xsAreaCdList);
    }


    /* ====================================================================== *
     * public methods
     * ====================================================================== */
    /**
     * ソート設定
     *
     * @param binder 設定データオブジェクト
     * @param sort 設定ソート
     */
    void bindSort(@NonNull final JobListParamBinder binder, final JobListApiSort sort) {
        // The enum is reduced to its sort number before it reaches the binder.
        binder.bindSort(sort.getSortNumber());
    }

    /**
     * QR API OSバージョンの設定
     *
     * @param binder 設定データオブジェクト
     * @param qrOsVersionFlag true:設定する false:設定しない
     */
    void bindQrOsVersion(@NonNull final JobListParamBinder binder, boolean qrOsVersionFlag) {
        // A false flag binds null, clearing a value that an earlier true call stored.
        if(qrOsVersionFlag) {
            binder.bindQrOsVersion(RequestValues.QrOsVersion.OS_VERSION);
        }else{
            binder.bindQrOsVersion(null);
        }
    }

    /**
     * llfパラメータ設定
     *
     * @param binder 設定データオブジェクト
     * @param llfFlag true:設定する false:設定しない
     */
    void bindLlf(@NonNull final JobListParamBinder binder, boolean llfFlag) {
        // The flag chooses between the fixed value "10" and null, so turning it off clears the llf
        // value.
        if(llfFlag) {
            binder.bindLlf("10");
        } else {
            binder.bindLlf(null);
        }
    }

    /**
     * 本PRの広告公開パラメータ設定
     *
     * @param binder 設定データオブジェクト
     * @param prPrdctFlag 本PRの広告公開フラグ
     */
    void bindPrPrdctFlg(@NonNull JobListParamBinder binder, boolean prPrdctFlag) {
        // True binds "1". False binds null rather than "0", so the value is cleared instead of
        // being stored as off.
        if(prPrdctFlag) {
            binder.bindPrPrdctFlg("1");
        } else {
            binder.bindPrPrdctFlg(null);
        }
    }

    /**
     * 検索条件から求人一覧APIリクエストパラーメーターへの値登録
     *
     * @param binder 設定データオブジェクト
     * @param searchCondition パラメーター設定用の情報
     */
    void bindParamSearchConditionDto(@NonNull final JobListParamBinder binder, SearchConditionDto searchCondition) {
        // A null condition returns before anything is bound, so values from an earlier condition
        // stay in the binder.
        if (searchCondition == null) return;
        // Location is handled first. The remaining parameters do not depend on it or on each
        // other.
        bindAreaAndStation(binder, searchCondition);
        bindMJobTypeCdList(binder, searchCondition.mJobType);
        bindFreeword(binder, searchCondition.freeword);
        bindEmployFrmCdList(binder, searchCondition.employ);
        // One salary DTO supplies both the category code and the range code, so a null DTO clears
        // both.
        bindSalCtgryCd(binder, searchCondition.salary);
        bindSalRngCd(binder, searchCondition.salary);
        bindPrfCdList(binder, searchCondition.pr);
        bindNewFlg(binder, searchCondition.newFlg);
    }

    /* ====================================================================== *
     * local methods
     * ====================================================================== */
    private void bindLAreaCd(JobListParamBinder binder, LargeAreaDto largeAreaDto) {
        // Binds the large area code as it is, which may itself be null.
        if (largeAreaDto != null) {
            binder.bindLAreaCd(largeAreaDto.lAreaCd);
        } else {
            binder.bindLAreaCd(null);
        }
    }

    private void bindSAreaCdList(JobListParamBinder binder, List<SmallAreaDto> smallAreaDtoList) {
        // Copies each DTO's area code into a new list, keeping the order. An empty or null list
        // binds null instead of an empty list.
        if (!CollectionUtils.isEmpty(smallAreaDtoList)) {
            List<String> sAreaCdList = new ArrayList<>();
            for (SmallAreaDto smallAreaDto : smallAreaDtoList) {
                sAreaCdList.add(smallAreaDto.sAreaCd);
            }
            binder.bindSAreaCdList(sAreaCdList);
        } else {
            binder.bindSAreaCdList(null);
        }
    }

    /**
     * Same mapping as the small area list, using the extra-small area code of each DTO.
     */
    private void bindXsAreaCdList(JobListParamBinder binder, List<XSmallAreaDto> xSmallAreaDtoList) {
        if (!CollectionUtils.isEmpty(xSmallAreaDtoList)) {
            List<String> xsAreaCdList = new ArrayList<>();
            for (XSmallAreaDto xSmallAreaDto : xSmallAreaDtoList) {
                xsAreaCdList.add(xSmallAreaDto.xsAreaCd);
            }
            binder.bindXsAreaCdList(xsAreaCdList);
        } else {
            binder.bindXsAreaCdList(null);
        }
    }

    /**
     * Same list mapping, taking the rail code of each DTO.
     */
    private void bindAlongRailCdList(JobListParamBinder binder, List<AlongRailDto> alongRailDtoList) {
        if (!CollectionUtils.isEmpty(alongRailDtoList)) {
            List<String> alongRailCdList = new ArrayList<>();
            for (AlongRailDto alongRailDto : alongRailDtoList) {
                alongRailCdList.add(alongRailDto.alongRailCd);
            }
            binder.bindAlongRailCdList(alongRailCdList);
        } else {
            binder.bindAlongRailCdList(null);
        }
    }

    /**
     * Same list mapping, taking the station unit code of each DTO.
     */
    private void bindStnUnitCdList(JobListParamBinder binder, List<StationUnitDto> stationUnitDtoList) {
        if (!CollectionUtils.isEmpty(stationUnitDtoList)) {
            List<String> stnUnitCdList = new ArrayList<>();
            for (StationUnitDto stationUnitDto : stationUnitDtoList) {
                stnUnitCdList.add(stationUnitDto.stnUnitCd);
            }
            binder.bindStnUnitCdList(stnUnitCdList);
        } else {
            binder.bindStnUnitCdList(null);
        }
    }

    /**
     * Empty text is turned into null, so an empty coordinate is never bound as a value.
     */
    private void bindLatitudeWls(JobListParamBinder binder, String latitudeWls) {
        if (!TextUtils.isEmpty(latitudeWls)) {
            binder.bindLatitudeWls(latitudeWls);
        } else {
            binder.bindLatitudeWls(null);
        }
    }

    private void bindLongitudeWls(JobListParamBinder binder, String longitudeWls) {
        if (!TextUtils.isEmpty(longitudeWls)) {
            binder.bindLongitudeWls(longitudeWls);
        } else {
            binder.bindLongitudeWls(null);
        }
    }

    /**
     * Same empty-to-null rule for the search radius.
     */
    private void bindGpsRange(JobListParamBinder binder, String gpsRange) {
        if (!TextUtils.isEmpty(gpsRange)) {
            binder.bindGpsRange(gpsRange);
        } else {
            binder.bindGpsRange(null);
        }
    }

    /**
     * Sets all eight location parameters to null: the large area, both area lists, the three GPS
     * values, and the rail and station lists.
     */
    private void discardAreaAndStationParams(@NonNull final JobListParamBinder binder) {
        binder.bindLAreaCd(null);
        binder.bindSAreaCdList(null);
        binder.bindXsAreaCdList(null);
        binder.bindLatitudeWls(null);
        binder.bindLongitudeWls(null);
        binder.bindGpsRange(null);
        binder.bindAlongRailCdList(null);
        binder.bindStnUnitCdList(null);
    }

    /**
     * Clearing first keeps location values from an earlier condition out of the new request. For
     * example, a binder that holds a latitude from a GPS search and then receives an area search
     * would otherwise carry both groups.
     */
    private void bindAreaAndStation(@NonNull final JobListParamBinder binder, @NonNull SearchConditionDto searchCondition) {
        // 勤務地・エリア・駅の値を初期化
        discardAreaAndStationParams(binder);

        int locationType;

        // locationTypeを取得
        try {
            // A null or non-numeric locationType throws here, and the catch block below derives
            // the type instead.
            locationType = Integer.parseInt(searchCondition.locationType);
        } catch (Exception e) {
            LogUtil.e("TOWN", e);

            // locationTypeが取得できなければ以下に振り分け
            // 緯度経度・距離がすべて設定されていれば1、路線・駅のいずれかが設定されていれば2、それ以外は3とする。
            if (TextUtils.isEmpty(searchCondition.latitudeWls) || TextUtils.isEmpty(searchCondition.longitudeWls) || TextUtils.isEmpty(searchCondition.gpsRange)) {
                // Reached when at least one of the three GPS values is empty. For example,
                // latitude and longitude set, gpsRange empty and one station chosen gives 2.
                if (CollectionUtils.isEmpty(searchCondition.lc) && CollectionUtils.isEmpty(searchCondition.station)) {
                    locationType = 3;
                } else {
                    locationType = 2;
                }
            } else {
                // All three GPS values present gives 1, even when rails or stations are also
                // chosen, so GPS takes precedence.
                locationType = 1;
            }

        }

        // Each case binds only its own group, and the other groups stay null from the clearing
        // step.
        switch (locationType) {
            // 緯度経度・距離で検索
            case 1:

                // The three values are checked one by one. A parsed 1 with an empty range
                // therefore binds latitude and longitude but leaves the range null.
                bindLatitudeWls(binder, searchCondition.latitudeWls);
                bindLongitudeWls(binder, searchCondition.longitudeWls);
                bindGpsRange(binder, searchCondition.gpsRange);
                break;

            // 路線・駅で検索（どちらも未設定なら大エリアのみ）
            case 2:

                // Possible only when the parsed value is 2, because the fallback picks 2 only when
                // a rail or station exists. The large area then stands in for the location.
                if (CollectionUtils.isEmpty(searchCondition.lc) && CollectionUtils.isEmpty(searchCondition.station)) {
                    bindLAreaCd(binder, searchCondition.lArea);
                    break;
                }
                // One of the two lists may be empty here, and that one is bound as null.
                bindAlongRailCdList(binder, searchCondition.lc);
                bindStnUnitCdList(binder, searchCondition.station);
                break;

            // エリアで検索
            case 0:
            // 0 and 3 share the area search. The three area levels are bound independently, so all
            // three may be set together.
            case 3:

                bindLAreaCd(binder, searchCondition.lArea);
                bindSAreaCdList(binder, searchCondition.sArea);
                bindXsAreaCdList(binder, searchCondition.xsArea);
                break;

            // それ以外は何も設定しない
            default:
                // Any other number leaves all eight location parameters null after the clearing
                // step.
                break;

        }

    }

    /**
     * Copies each middle job type code in order; an empty or null list binds null.
     */
    private void bindMJobTypeCdList(JobListParamBinder binder, List<MiddleJobTypeDto> middleJobTypeDtoList) {
        if (!CollectionUtils.isEmpty(middleJobTypeDtoList)) {
            List<String> mJbTypeCdList = new ArrayList<>();
            for (MiddleJobTypeDto middleJobTypeDto : middleJobTypeDtoList) {
                mJbTypeCdList.add(middleJobTypeDto.mJbTypeCd);
            }
            binder.bindMJobTypeCdList(mJbTypeCdList);
        } else {
            binder.bindMJobTypeCdList(null);
        }
    }

    /**
     * Empty text binds null, so no empty free word is stored.
     */
    private void bindFreeword(JobListParamBinder binder, String freeword) {
        if (!TextUtils.isEmpty(freeword)) {
            binder.bindFreeword(freeword);
        } else {
            binder.bindFreeword(null);
        }
    }

    /**
     * Copies each employment form code in order; an empty or null list binds null.
     */
    private void bindEmployFrmCdList(JobListParamBinder binder, List<EmployFormDto> employFormDtoList) {
        if (!CollectionUtils.isEmpty(employFormDtoList)) {
            List<String> employFrmCdList = new ArrayList<>();
            for (EmployFormDto employFormDto : employFormDtoList) {
                employFrmCdList.add(employFormDto.employFrmCd);
            }
            binder.bindEmployFrmCdList(employFrmCdList);
        } else {
            binder.bindEmployFrmCdList(null);
        }
    }

    /**
     * Takes only the category code from the shared salary DTO.
     */
    private void bindSalCtgryCd(JobListParamBinder binder, SalaryCategoryDto salaryCategoryDto) {
        if (salaryCategoryDto != null) {
            binder.bindSalCtgryCd(salaryCategoryDto.salCtgryCd);
        } else {
            binder.bindSalCtgryCd(null);
        }
    }

    /**
     * Takes only the range code from the same salary DTO.
     */
    private void bindSalRngCd(JobListParamBinder binder, SalaryCategoryDto salaryCategoryDto) {
        if (salaryCategoryDto != null) {
            binder.bindSalRngCd(salaryCategoryDto.salRngCd);
        } else {
            binder.bindSalRngCd(null);
        }
    }

    /**
     * Copies each PR code in order; an empty or null list binds null.
     */
    private void bindPrfCdList(JobListParamBinder binder, List<PrDto> PrDtoList) {
        if (!CollectionUtils.isEmpty(PrDtoList)) {
            List<String> prfCdList = new ArrayList<>();
            for (PrDto prDto : PrDtoList) {
                prfCdList.add(prDto.prfCd);
            }
            binder.bindPrfCdList(prfCdList);
        } else {
            binder.bindPrfCdList(null);
        }
    }

    /**
     * Empty text binds null, so the new flag is cleared.
     */
    private void bindNewFlg(JobListParamBinder binder, String newFlg) {
        if (!TextUtils.isEmpty(newFlg)) {
            binder.bindNewFlg(newFlg);
        } else {
            binder.bindNewFlg(null);
        }
    }
}
