/*
 * Holds one job search condition: master records for region, areas, job types, employment forms,
 * salary, features, rails and stations, plus a free word, a GPS point and range, a job ID and a
 * new-arrival flag. fromParam fills it from a map of parameter codes by looking up each code
 * through its DAO. locationType, a decimal string holding one of the LOCATION_TYPE constants,
 * decides which location group counts. convertKeyValue flattens the condition into an ordered code
 * list for isParamsEquals, and it first calls setLocationType, so comparing can rewrite a
 * non-numeric locationType. equals and hashCode compare the fields directly, the getters build
 * display strings, and writeToParcel and the Parcel constructor must keep one field order.
 */
package net.raldarel.recruit.dto;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.RaldaRelConstants;
import net.raldarel.recruit.ds.master.dao.AlongRailDao;
import net.raldarel.recruit.ds.master.dao.EmployFormDao;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.ds.master.dao.MiddleJobTypeDao;
import net.raldarel.recruit.ds.master.dao.PrDao;
import net.raldarel.recruit.ds.master.dao.SalaryCategoryDao;
import net.raldarel.recruit.ds.master.dao.SmallAreaDao;
import net.raldarel.recruit.ds.master.dao.StationUnitDao;
import net.raldarel.recruit.ds.master.dao.XSmallAreaDao;
import net.raldarel.recruit.dto.master.AlongRailDto;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.master.XSmallAreaDto;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.KeyValue;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.Normalizer;
import net.raldarel.recruit.util.SearchConditionHelper;

/**
 * 検索条件保持用DTO
 */
public class SearchConditionDto implements Parcelable {

    /**
     * locationType stores these values as decimal strings, so GPS is held as "1". convertKeyValue
     * handles NO and AREA in one branch, and setLocationType never picks NO.
     */
    public static final int LOCATION_TYPE_NO = 0;        // 場所未選択
    public static final int LOCATION_TYPE_GPS = 1;        // GPS
    public static final int LOCATION_TYPE_STATION = 2;  // 駅
    public static final int LOCATION_TYPE_AREA = 3;     // エリア
    public static final String NEW_FLAG = "1"; //新着情報設定時の値

    /** 地方ユニット. */
    public LargeAreaUnitDto lAreaUnit;
    /** 地方. */
    public LargeAreaDto lArea;
    /** エリア ArrayList. */
    public ArrayList<SmallAreaDto> sArea;
    /** エリア・詳細エリア ArrayList. */
    public ArrayList<XSmallAreaDto> xsArea;
    /** 職種 ArrayList. */
    public ArrayList<MiddleJobTypeDto> mJobType;
    /** フリーワード. */
    public String freeword;
    /** 雇用形態 ArrayList. */
    public ArrayList<EmployFormDto> employ;
    /** 給料. */
    public SalaryCategoryDto salary;
    /** 特徴. */
    public ArrayList<PrDto> pr;
    /** 沿線ArrayList. */
    public ArrayList<AlongRailDto> lc;
    /** 駅ArrayList. */
    public ArrayList<StationUnitDto> station;
    /** 緯度. */
    public String latitudeWls;
    /** 経度. */
    public String longitudeWls;
    /** 範囲. */
    public String gpsRange;
    /** 現在地モード. */
    public String locationType;
    /** 更新日付. */
    public String updateTime;
    /** 求人ID. */
    public String jobId;
    /** 新着フラグ. */
    public String newFlg;

    /**
     * コンストラクタ.
     */
    public SearchConditionDto() {

        // Every field starts null. convertKeyValue treats a null list and an empty list alike, but
        // equals does not: a null sArea and an empty sArea are unequal there.
        this.lAreaUnit = null;
        this.lArea = null;
        this.sArea = null;
        this.xsArea = null;
        this.mJobType = null;
        this.freeword = null;
        this.employ = null;
        this.salary = null;
        this.pr = null;
        this.lc = null;
        this.station = null;
        this.latitudeWls = null;
        this.longitudeWls = null;
        this.gpsRange = null;
        this.locationType = null;
        this.updateTime = null;
        this.jobId = null;
        this.newFlg = null;
    }

    /**
     * key+Valueの配列を比較のために作成する.
     */
    private List<KeyValue<String, String>> convertKeyValue() {
        // Entries are appended in a fixed key order, and list elements follow their list order.
        // isParamsEquals compares the two lists index by index, so the order of the appends below
        // is part of the comparison rule.
        List<KeyValue<String, String>> keyValueList = new ArrayList<KeyValue<String, String>>();
        KeyValue<String, String> keyValue = null;
        // This must run before the switch. It replaces a null or non-numeric locationType with an
        // inferred numeric one, so parseInt below does not throw. It also changes this object's
        // field as a side effect of comparing.
        this.setLocationType();
        switch (this.locationType != null ? Integer.parseInt(this.locationType) : SearchConditionDto.LOCATION_TYPE_NO) {
        // Area mode and no-location mode both emit the region code, then every small-area code,
        // then every extra-small-area code. Rails, stations and GPS values are ignored even if
        // they are set.
        case SearchConditionDto.LOCATION_TYPE_AREA:
        case SearchConditionDto.LOCATION_TYPE_NO:
            if (this.lArea != null) {
                keyValue = new KeyValue<String, String>("ac", lArea.lAreaCd);
                keyValueList.add(keyValue);
            }

            if (this.sArea != null && !this.sArea.isEmpty()) {
                for (SmallAreaDto smallAreaDto : this.sArea) {
                    keyValue = new KeyValue<String, String>("sac", smallAreaDto.sAreaCd);
                    keyValueList.add(keyValue);
                }
            }

            if (this.xsArea != null && !this.xsArea.isEmpty()) {
                for (XSmallAreaDto xSmallAreaDto : this.xsArea) {
                    keyValue = new KeyValue<String, String>("xsac", xSmallAreaDto.xsAreaCd);
                    keyValueList.add(keyValue);
                }
            }
            break;
        // In GPS mode, only the non-empty coordinates and range are emitted. Region and area
        // selections do not take part in the comparison.
        case SearchConditionDto.LOCATION_TYPE_GPS:
            //緯度
            if (!TextUtils.isEmpty(this.latitudeWls)) {
                keyValue = new KeyValue<String, String>("lat", latitudeWls);
                keyValueList.add(keyValue);
            }
            //経度
            if (!TextUtils.isEmpty(this.longitudeWls)) {
                keyValue = new KeyValue<String, String>("lng", longitudeWls);
                keyValueList.add(keyValue);
            }
            //範囲
            if (!TextUtils.isEmpty(this.gpsRange)) {
                keyValue = new KeyValue<String, String>("rng", gpsRange);
                keyValueList.add(keyValue);
            }
            break;
        // Rails come before stations. If both are empty, the region code is used instead. For
        // example, mode "2" with empty lc and station and lArea set yields just the ac entry.
        case SearchConditionDto.LOCATION_TYPE_STATION:
            if ((this.lc != null && !this.lc.isEmpty()) || (this.station != null && !this.station.isEmpty())) {
                if (this.lc != null && !this.lc.isEmpty()) {
                    for (AlongRailDto alongRailDto : this.lc) {
                        keyValue = new KeyValue<String, String>("lc", alongRailDto.alongRailCd);
                        keyValueList.add(keyValue);
                    }
                }

                if (this.station != null && !this.station.isEmpty()) {
                    for (StationUnitDto stationUnitDto : this.station) {
                        keyValue = new KeyValue<String, String>("sc", stationUnitDto.stnUnitCd);
                        keyValueList.add(keyValue);
                    }
                }
            } else if (lArea != null) {
                keyValue = new KeyValue<String, String>("ac", lArea.lAreaCd);
                keyValueList.add(keyValue);
            }
            break;
        default:
            break;
        }

        // The remaining conditions are added after the location entries in every mode, including
        // the default branch, in this order: job type, free word, employment, salary, features,
        // job ID, new flag.
        if (this.mJobType != null && !this.mJobType.isEmpty()) {
            for (MiddleJobTypeDto middleJobTypeDto : this.mJobType) {
                keyValue = new KeyValue<String, String>("jmc", middleJobTypeDto.mJbTypeCd);
                keyValueList.add(keyValue);
            }
        }

        if (!TextUtils.isEmpty(this.freeword)) {
            keyValue = new KeyValue<String, String>("fw", freeword);
            keyValueList.add(keyValue);
        }

        if (this.employ != null && !this.employ.isEmpty()) {
            for (EmployFormDto employFormDto : this.employ) {
                keyValue = new KeyValue<String, String>("emc", employFormDto.employFrmCd);
                keyValueList.add(keyValue);
            }
        }

        // A salary always contributes two entries, category code then range code, even when one of
        // those codes is null.
        if (this.salary != null) {
            keyValue = new KeyValue<String, String>("suc", this.salary.salCtgryCd);
            keyValueList.add(keyValue);
            keyValue = new KeyValue<String, String>("slc", this.salary.salRngCd);
            keyValueList.add(keyValue);
        }

        if (this.pr != null && !this.pr.isEmpty()) {
            for (PrDto prDto : this.pr) {
                keyValue = new KeyValue<String, String>("prc", prDto.prfCd);
                keyValueList.add(keyValue);
            }
        }

        if (!TextUtils.isEmpty(this.jobId)) {
            keyValue = new KeyValue<String, String>("joid", this.jobId);
            keyValueList.add(keyValue);
        }

        if (!TextUtils.isEmpty(this.newFlg)) {
            keyValue = new KeyValue<String, String>("newFlg", this.newFlg);
            keyValueList.add(keyValue);
        }

        return keyValueList;
    }

    /**
     * 検索条件を比較する.
     *
     * @param target 比較対象の検索条件
     * @return 検索条件の内容が同じであればtrue, そうでなければfalse
     */
    public boolean isParamsEquals(SearchConditionDto target) {
        // The same instance is equal to itself without building either list. Note that updateTime
        // and lAreaUnit never appear in convertKeyValue, so they never affect this result.
        if (this == target) {
            return true;
        }
        if (target == null) {
            return false;
        }

        // Both lists come from the same method, so keys line up by position only when both
        // conditions hold the same selections in the same list order. For example, job types [A,
        // B] and [B, A] compare unequal.
        List<KeyValue<String, String>> venderCodeList = this.convertKeyValue();
        List<KeyValue<String, String>> targetVenderCodeList = target.convertKeyValue();

        if (venderCodeList.size() != targetVenderCodeList.size()) {
            return false;
        }
        for (int i = 0; i < venderCodeList.size(); i++) {
            // A null value on either side ends the comparison with false, even when both sides are
            // null at this index. Two conditions that carry a salary with a null range code are
            // therefore reported as different.
            if (venderCodeList.get(i).getValueAsString() == null || targetVenderCodeList.get(i).getValueAsString() == null) {
                return false;
            }
            // Entries are compared by their string form, which covers both key and value here.
            if (!TextUtils.equals(venderCodeList.get(i).toString(), targetVenderCodeList.get(i).toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * パラメータから検索条件をセットする.
     *
     * @param context コンテキスト
     * @param params パラメータ名と値リストのHashMap
     * @param conditionValueNameList 対象とするパラメータ名のセット（nullの場合は全て）
     */
    public void fromParam(Context context, HashMap<String, List<String>> params, HashSet<String> conditionValueNameList) {
        // cdList is only used when the "sc" key is handled.
        List<String> cdList = null;
        // The mode is reset first, and later location keys overwrite it. HashMap iteration order
        // is not fixed, so when both "sac" and "rng" are present, whichever is visited last
        // decides the final mode.
        this.locationType = String.valueOf(LOCATION_TYPE_NO);
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            // A null name set accepts every key. Otherwise, keys that are not in the set are
            // skipped entirely.
            if (conditionValueNameList != null && !conditionValueNameList.contains(e.getKey())) {
                continue;
            }
            // Only the first value is used, so the value list must not be empty or get(0) throws.
            // If the code is not found, lArea keeps whatever it held before.
            if (TextUtils.equals(e.getKey(), "ac")) {
                LargeAreaDao largeAreaDao = new LargeAreaDao(context);
                LargeAreaDto largeAreaDto = largeAreaDao.findByLAreaCd(e.getValue().get(0));
                if (largeAreaDto != null) {
                    this.lArea = largeAreaDto;
                }
            }
            // Any "sac" key switches to area mode, even if none of its codes is found. Codes
            // missing from the master are skipped silently, and the list is appended to rather
            // than replaced, so calling this method twice duplicates entries.
            if (TextUtils.equals(e.getKey(), "sac")) {
                this.locationType = String.valueOf(LOCATION_TYPE_AREA);
                if (this.sArea == null) {
                    this.sArea = new ArrayList<SmallAreaDto>();
                }
                SmallAreaDao smallAreaDao = new SmallAreaDao(context);
                for (String value : e.getValue()) {
                    SmallAreaDto smallAreaDto = smallAreaDao.findBySAreaCd(value);
                    if (smallAreaDto != null) {
                        this.sArea.add(smallAreaDto);
                    }
                }
            }
            if (TextUtils.equals(e.getKey(), "xsac")) {
                this.locationType = String.valueOf(LOCATION_TYPE_AREA);
                if (this.xsArea == null) {
                    this.xsArea = new ArrayList<XSmallAreaDto>();
                }
                XSmallAreaDao xSmallAreaDao = new XSmallAreaDao(context);
                for (String value : e.getValue()) {
                    XSmallAreaDto xSmallAreaDto = xSmallAreaDao.findByXSAreaCd(value);
                    if (xSmallAreaDto != null) {
                        this.xsArea.add(xSmallAreaDto);
                    }
                }
            }
            // Job types, employment forms and features follow the same pattern: create the list if
            // it is null, append each found record, and drop unknown codes.
            if (TextUtils.equals(e.getKey(), "jmc")) {
                if (this.mJobType == null) {
                    this.mJobType = new ArrayList<MiddleJobTypeDto>();
                }
                MiddleJobTypeDao middleJobTypeDao = new MiddleJobTypeDao(context);
                for (String value : e.getValue()) {
                    MiddleJobTypeDto middleJobTypeDto = middleJobTypeDao.findByMJbTypeCd(value);
                    if (middleJobTypeDto != null) {
                        this.mJobType.add(middleJobTypeDto);
                    }
                }
            }
            if (TextUtils.equals(e.getKey(), "fw")) {
                this.freeword = e.getValue().get(0);
            }
            if (TextUtils.equals(e.getKey(), "emc")) {
                if (this.employ == null) {
                    this.employ = new ArrayList<EmployFormDto>();
                }
                EmployFormDao employFormDao = new EmployFormDao(context);
                for (String value : e.getValue()) {
                    EmployFormDto employFormDto = employFormDao.findByEmployFrmCd(value);
                    if (employFormDto != null) {
                        this.employ.add(employFormDto);
                    }
                }
            }
            // The salary record is found by its range code alone. The "suc" key that
            // convertKeyValue emits is never read here.
            if (TextUtils.equals(e.getKey(), "slc")) {
                SalaryCategoryDao salaryCategoryDao = new SalaryCategoryDao(context);
                SalaryCategoryDto salaryCategoryDto = salaryCategoryDao.findBySalRngCd(e.getValue().get(0));
                if (salaryCategoryDto != null) {
                    this.salary = salaryCategoryDto;
                }
            }
            if (TextUtils.equals(e.getKey(), "prc")) {
                if (this.pr == null) {
                    this.pr = new ArrayList<PrDto>();
                }
                PrDao prDao = new PrDao(context);
                for (String value : e.getValue()) {
                    PrDto prDto = prDao.findByPrfCd(value);
                    if (prDto != null) {
                        this.pr.add(prDto);
                    }
                }
            }
            // Rails set station mode even when no rail code resolves, unlike "sc" below, which
            // checks its result.
            if (TextUtils.equals(e.getKey(), "lc")) {
                this.locationType = String.valueOf(LOCATION_TYPE_STATION);
                if (this.lc == null) {
                    this.lc = new ArrayList<AlongRailDto>();
                }
                AlongRailDao alongRailDao = new AlongRailDao(context);
                for (String value : e.getValue()) {
                    AlongRailDto alongRailDto = alongRailDao.findByAlongRailCd(value);
                    if (alongRailDto != null) {
                        this.lc.add(alongRailDto);
                    }
                }
            }
            // The station list is replaced, not appended to. The cast requires the DAO to hand
            // back an ArrayList. If no station code matches, the mode falls back to area.
            if (TextUtils.equals(e.getKey(), "sc")) {
                StationUnitDao stationUnitDao = new StationUnitDao(context);
                cdList = e.getValue();
                this.station = (ArrayList<StationUnitDto>) stationUnitDao.findByStnUnitCdList(cdList);
                if (!this.station.isEmpty()) {
                    this.locationType = String.valueOf(LOCATION_TYPE_STATION);
                } else {
                    this.locationType = String.valueOf(LOCATION_TYPE_AREA);
                }
            }
            // Latitude and longitude do not change the mode. Only "rng" switches to GPS.
            if (TextUtils.equals(e.getKey(), "lat")) {
                this.latitudeWls = e.getValue().get(0);
            }
            if (TextUtils.equals(e.getKey(), "lng")) {
                this.longitudeWls = e.getValue().get(0);
            }
            if (TextUtils.equals(e.getKey(), "rng")) {
                this.locationType = String.valueOf(LOCATION_TYPE_GPS);
                this.gpsRange = e.getValue().get(0);
            }
            if (TextUtils.equals(e.getKey(), "joid")) {
                this.jobId = e.getValue().get(0);
            }
            if (TextUtils.equals(e.getKey(), "newFlg")) {
                this.newFlg = e.getValue().get(0);
            }
        }
    }

    /**
     * 全アクセスの文字列を取得する.
     *
     * @param context コンテキスト
     * @return 全アクセス項目文字列リスト
     */
    public List<String> getAccessFullList(Context context) {
        // This overload includes the region name when it applies.
        return getAccessFullList(context, false);
    }

    /**
     * 全アクセスの文字列を取得する.
     *
     * @param context コンテキスト
     * @param recomLogic trueの場合は地方名を含めない
     * @return 全アクセス項目文字列リスト
     */
    public List<String> getAccessFullList(Context context, boolean recomLogic) {
        List<String> accessFullList = new ArrayList<String>();
        // The region name comes first, and it is added only when it is non-empty and neither a
        // station nor a rail is selected.
        if (!recomLogic) {
            // 駅・沿線が未指定の場合のみ地方名を追加する
            if ((this.lArea != null) && (!TextUtils.isEmpty(lArea.lAreaNm))) {
                if ((this.station == null) || this.station.isEmpty()) {
                    if ((this.lc == null) || this.lc.isEmpty()) {
                        accessFullList.add(lArea.lAreaNm);
                    }
                }
            }
        }
        // アクセス
        if (!TextUtils.isEmpty(this.locationType)) {
            switch (Integer.parseInt(this.locationType)) {
                case LOCATION_TYPE_GPS:
                    // One formatted label is added when gpsRange matches one of the five range
                    // constants. Any other range value adds nothing.
                    if (!TextUtils.isEmpty(this.gpsRange)) {
                        if (this.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_500M))) {
                            accessFullList.add(String.format("\u73fe\u5728\u5730\uff08%s\uff09", "500m\u4ee5\u5185"));
                        } else if (this.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_1000M))) {
                            accessFullList.add(String.format("\u73fe\u5728\u5730\uff08%s\uff09", "1000m\u4ee5\u5185"));
                        } else if (this.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_2000M))) {
                            accessFullList.add(String.format("\u73fe\u5728\u5730\uff08%s\uff09", "2000m\u4ee5\u5185"));
                        } else if (this.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_5000M))) {
                            accessFullList.add(String.format("\u73fe\u5728\u5730\uff08%s\uff09", "5000m\u4ee5\u5185"));
                        } else if (this.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_10KM))) {
                            accessFullList.add(String.format("\u73fe\u5728\u5730\uff08%s\uff09", "10km\u4ee5\u5185"));
                        }
                    }
                    break;
                // Rail names are taken from the stored records. Station names are fetched again
                // from the master by code, and results with a null name are skipped.
                case LOCATION_TYPE_STATION:
                    if ((this.lc != null) && (!this.lc.isEmpty())) {
                        for (int i = 0; i < this.lc.size(); i++) {
                            accessFullList.add(this.lc.get(i).alongRailNm);
                        }
                    }
                    if ((this.station != null) && (!this.station.isEmpty())) {
                        StationUnitDao stationUnitDao = new StationUnitDao(context);
                        List<String> cdList = new ArrayList<String>();
                        for (int j = 0; j < station.size(); j++) {
                            cdList.add(this.station.get(j).stnUnitCd);
                        }
                        List<StationUnitDto> stationUnitList = stationUnitDao.findByStnUnitCdList(cdList);
                        for (StationUnitDto stationUnitDto : stationUnitList) {
                            if ((stationUnitDto != null) && (stationUnitDto.stnUnitNm != null)) {
                                accessFullList.add(stationUnitDto.stnUnitNm);
                            }
                        }
                    }
                    break;
                // Small-area names come before extra-small-area names. Mode "0" falls to the
                // default branch and adds nothing here.
                case LOCATION_TYPE_AREA:
                    if ((this.sArea != null) && (!this.sArea.isEmpty())) {
                        for (int i = 0; i < this.sArea.size(); i++) {
                            accessFullList.add(this.sArea.get(i).sAreaNm);
                        }
                    }
                    if ((this.xsArea != null) && (!this.xsArea.isEmpty())) {
                        for (int i = 0; i < this.xsArea.size(); i++) {
                            accessFullList.add(this.xsArea.get(i).xsAreaNm);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return accessFullList;
    }

    /**
     * 雇用形態の文字列を取得する.
     *
     * @return 雇用形態リスト
     */
    public List<String> getEmployFullList() {
        // A null list yields an empty result. Names are returned in selection order, and null
        // names are kept as they are.
        List<String> employFullList = new ArrayList<String>();
        if (this.employ != null) {
            for (int i = 0; i < this.employ.size(); i++) {
                employFullList.add(this.employ.get(i).employFrmNm);
            }
        }
        return employFullList;
    }

    /**
     * 給料の文字列を取得する.
     *
     * @return 給料
     */
    public String getSalaryFullString() {
        String ret = "";
        if (this.salary != null) {
            // Both name fields are trimmed and joined with one space, so they must be non-null.
            // For example, "A " and " B" give "A B". With no salary, the result is the empty
            // string.
            ret = this.salary.salCtgryNm.trim() + " " + this.salary.dispCndMnyNm.trim();
        }
        return ret;
    }

    /**
     * 特徴の文字列を取得する.
     *
     * @return 特徴リスト
     */
    public List<String> getPrFullList() {
        // Same rule as the employment list: an empty result for null, and names in list order.
        List<String> prFullList = new ArrayList<String>();
        if (this.pr != null) {
            for (int i = 0; i < this.pr.size(); i++) {
                prFullList.add(this.pr.get(i).prfNm);
            }
        }
        return prFullList;
    }

    /**
     * 選択された職種文字列リストを取得する.
     *
     * @return 職種文字列リスト
     */
    public List<String> getJobTypeFullList() {
        List<String> jobTypeFullList = new ArrayList<String>();
        if (this.mJobType != null) {
            for (int i = 0; i < this.mJobType.size(); i++) {
                jobTypeFullList.add(this.mJobType.get(i).mJbTypeNm);
            }
        }
        return jobTypeFullList;
    }

    /**
     * 検索条件から、検索条件のテキストを取得する.
     *
     * @param context コンテキスト
     * @return 検索条件文字列
     */
    public String getSearchConditionText(Context context) {

        ArrayList<String> tmpList = new ArrayList<String>();

        // One delimiter from resources serves two purposes: the helper uses it inside each
        // section, and it is also used to join the sections below.
        String delimiter = context.getString(R.string.search_condition_comma_text);

        // SearchConditionHelper初期化
        SearchConditionHelper helper = SearchConditionHelper.newInstance(this);
        // アクセス
        String accessStr = helper.getAccessString(context, delimiter, false);
        // Each section is added only if it is non-empty, so missing sections leave no doubled
        // delimiters. For example, an access section "X" and a salary section "Y" with nothing
        // else give "X", the delimiter, then "Y".
        if (!TextUtils.isEmpty(accessStr)) {
            tmpList.add(accessStr);
        }
        // 職種
        String jobTypeName = helper.getJobTypeString(context,
                helper.getJoinProcessingRuleName(context.getString(R.string.search_condition_all_text), delimiter));
        if (!TextUtils.isEmpty(jobTypeName)) {
            tmpList.add(jobTypeName);
        }
        // 給料
        String salaryName = helper.getSalaryString();
        if (!TextUtils.isEmpty(salaryName)) {
            tmpList.add(salaryName);
        }
        // 特徴
        String prName = helper.getPrString(delimiter);
        if (!TextUtils.isEmpty(prName)) {
            tmpList.add(prName);
        }
        // 雇用形態
        String employName = helper.getEmployString(delimiter);
        if (!TextUtils.isEmpty(employName)) {
            tmpList.add(employName);
        }
        // フリーワード
        String freewordName = helper.getFreewordString();
        if (!TextUtils.isEmpty(freewordName)) {
            tmpList.add(freewordName);
        }

        // The sections are joined in this order: access, job type, salary, features, employment,
        // free word. An empty condition returns an empty string.
        String returnStr = TextUtils.join(delimiter, tmpList);

        return returnStr;
    }

    /**
     * hashcodeメソッドを実装する.
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // The field order differs from equals, but both use the same fields and the same lArea
        // condition, so equal objects still hash alike.
        final int prime = 31;
        int result = 0;
        // Each field is folded in with multiplier 31 and null counts as 0. For example, a single
        // non-null field with hash h, placed last, yields h.
        // lAreaUnit is left out, and lArea is skipped under the same condition as in equals().
        result = prime * result + ((lArea == null || (station != null && (!station.isEmpty() || (lc != null && !lc.isEmpty())))) ? 0 : lArea.hashCode());
        result = prime * result + ((sArea == null) ? 0 : sArea.hashCode());
        result = prime * result + ((xsArea == null) ? 0 : xsArea.hashCode());
        result = prime * result + ((mJobType == null) ? 0 : mJobType.hashCode());
        result = prime * result + ((freeword == null) ? 0 : freeword.hashCode());
        result = prime * result + ((employ == null) ? 0 : employ.hashCode());
        result = prime * result + ((salary == null) ? 0 : salary.hashCode());
        result = prime * result + ((pr == null) ? 0 : pr.hashCode());
        result = prime * result + ((lc == null) ? 0 : lc.hashCode());
        result = prime * result + ((station == null) ? 0 : station.hashCode());
        result = prime * result + ((latitudeWls == null) ? 0 : latitudeWls.hashCode());
        result = prime * result + ((longitudeWls == null) ? 0 : longitudeWls.hashCode());
        result = prime * result + ((gpsRange == null) ? 0 : gpsRange.hashCode());
        result = prime * result + ((locationType == null) ? 0 : locationType.hashCode());
        // updateTime is hashed here and compared in equals, but isParamsEquals ignores it.
        result = prime * result + ((updateTime == null) ? 0 : updateTime.hashCode());
        result = prime * result + ((jobId == null) ? 0 : jobId.hashCode());
        result = prime * result + ((newFlg == null) ? 0 : newFlg.hashCode());
        return result;
    }

    /**
     * 比較処理を実装する.
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class matching means an instance of a subclass never equals a plain
        // SearchConditionDto.
        if (getClass() != obj.getClass()) {
            return false;
        }
        SearchConditionDto other;
        try {
            other = (SearchConditionDto) obj;
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            return false;
        }
        // List fields use List.equals, so element order and each element's equals decide the
        // result. A null list differs from an empty one.
        if (employ == null) {
            if (other.employ != null) {
                return false;
            }
        } else if (!employ.equals(other.employ)) {
            return false;
        }
        if (freeword == null) {
            if (other.freeword != null) {
                return false;
            }
        } else if (!freeword.equals(other.freeword)) {
            return false;
        }
        if (gpsRange == null) {
            if (other.gpsRange != null) {
                return false;
            }
        } else if (!gpsRange.equals(other.gpsRange)) {
            return false;
        }
        if (jobId == null) {
            if (other.jobId != null) {
                return false;
            }
        } else if (!jobId.equals(other.jobId)) {
            return false;
        }
        // 駅リストがあり、駅または沿線が指定されている場合は地方を比較しない
        if (!(this.station != null && (!this.station.isEmpty() || (this.lc != null && !this.lc.isEmpty())))) {
            if (lArea == null) {
                if (other.lArea != null) {
                    return false;
                }
            } else if (!lArea.equals(other.lArea)) {
                return false;
            }
        }
        if (latitudeWls == null) {
            if (other.latitudeWls != null) {
                return false;
            }
        } else if (!latitudeWls.equals(other.latitudeWls)) {
            return false;
        }
        if (locationType == null) {
            if (other.locationType != null) {
                return false;
            }
        } else if (!locationType.equals(other.locationType)) {
            return false;
        }
        if (longitudeWls == null) {
            if (other.longitudeWls != null) {
                return false;
            }
        } else if (!longitudeWls.equals(other.longitudeWls)) {
            return false;
        }
        if (mJobType == null) {
            if (other.mJobType != null) {
                return false;
            }
        } else if (!mJobType.equals(other.mJobType)) {
            return false;
        }
        if (newFlg == null) {
            if (other.newFlg != null) {
                return false;
            }
        } else if (!newFlg.equals(other.newFlg)) {
            return false;
        }
        if (pr == null) {
            if (other.pr != null) {
                return false;
            }
        } else if (!pr.equals(other.pr)) {
            return false;
        }
        if (sArea == null) {
            if (other.sArea != null) {
                return false;
            }
        } else if (!sArea.equals(other.sArea)) {
            return false;
        }
        if (xsArea == null) {
            if (other.xsArea != null) {
                return false;
            }
        } else if (!xsArea.equals(other.xsArea)) {
            return false;
        }
        if (salary == null) {
            if (other.salary != null) {
                return false;
            }
        } else if (!salary.equals(other.salary)) {
            return false;
        }
        if (lc == null) {
            if (other.lc != null) {
                return false;
            }
        } else if (!lc.equals(other.lc)) {
            return false;
        }
        if (station == null) {
            if (other.station != null) {
                return false;
            }
        } else if (!station.equals(other.station)) {
            return false;
        }
        // Because updateTime is compared, two conditions that differ only in update time are
        // unequal here, yet isParamsEquals may still report them as matching.
        if (updateTime == null) {
            if (other.updateTime != null) {
                return false;
            }
        } else if (!updateTime.equals(other.updateTime)) {
            return false;
        }
        return true;
    }

    /**
     * フリーワードを正規化する.
     */
    public void normalizeFreeWord() {
        // A null free word is left null.
        if (freeword != null) {
            this.freeword = Normalizer.normalize(freeword);
        }
    }

    /**
     * 引数の職種コードを持つ要素をリストから削除する.
     *
     * @param categoryDto 職種
     */
    public void removeJobTypeDto(MiddleJobTypeDto categoryDto) {
        // Every element with a matching code is removed, not just the first.
        // CollectionUtils.isEmpty covers a null list. categoryDto must be non-null whenever the
        // list has entries, since its code is read on each step.
        if (!CollectionUtils.isEmpty(mJobType)) {
            Iterator<MiddleJobTypeDto> ite = mJobType.iterator();
            while (ite.hasNext()) {
                if (TextUtils.equals(ite.next().mJbTypeCd, categoryDto.mJbTypeCd)) {
                    ite.remove();
                }
            }
        }
    }

    /**
     * 引数の特徴コードを持つ要素をリストから削除する.
     *
     * @param categoryDto 特徴
     */
    public void removePrDto(PrDto categoryDto) {
        // Same rule as removeJobTypeDto, matched on the feature code.
        if (!CollectionUtils.isEmpty(pr)) {
            Iterator<PrDto> ite = pr.iterator();
            while (ite.hasNext()) {
                if (TextUtils.equals(ite.next().prfCd, categoryDto.prfCd)) {
                    ite.remove();
                }
            }
        }
    }

    /**
     * 検索条件のモードが数値でない場合に、保持している条件からモードを設定する.
     */
    public void setLocationType() {
        // The parse only tests the value. Any integer, even one outside 0 to 3, is kept. A null
        // value also lands in the catch block, because parseInt throws on null.
        try {
            Integer.parseInt(this.locationType);
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            // GPS needs all three of latitude, longitude and range to be non-empty. Otherwise a
            // non-empty station list gives station mode, and anything else gives area mode. For
            // example, latitude and longitude set with no range and station [S] give "2". A rail
            // selection alone gives "3".
            if ((this.latitudeWls != null)
                    && (!TextUtils.isEmpty(this.latitudeWls))
                    && (this.longitudeWls != null)
                    && (!TextUtils.isEmpty(this.longitudeWls))
                    && (this.gpsRange != null)
                    && (!TextUtils.isEmpty(this.gpsRange))) {
                this.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_GPS);
            } else if ((this.station != null) && (!this.station.isEmpty())) {
                this.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_STATION);
            } else {
                this.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_AREA);
            }
        }
    }

    /**
     * 非表示インターフェース.<br>
     *
     */
    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * SearchConditionDtoをParcelに書き込む.<br>
     *
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in the Parcel constructor exactly. A new field
        // has to be added at the same position in both. Single records go through DtoUtil, and
        // lists and strings use the Parcel methods.
        DtoUtil.writeObjectToParcel(lAreaUnit, dest, flags);
        DtoUtil.writeObjectToParcel(lArea, dest, flags);
        dest.writeTypedList(sArea);
        dest.writeTypedList(xsArea);
        dest.writeTypedList(mJobType);
        dest.writeString(freeword);
        dest.writeTypedList(employ);
        DtoUtil.writeObjectToParcel(salary, dest, flags);
        dest.writeTypedList(pr);
        dest.writeTypedList(lc);
        dest.writeTypedList(station);
        dest.writeString(latitudeWls);
        dest.writeString(longitudeWls);
        dest.writeString(gpsRange);
        dest.writeString(locationType);
        dest.writeString(updateTime);
        dest.writeString(jobId);
        dest.writeString(newFlg);
    }

    /**
     * ParcelからSearchConditionDtoを復元する.<br>
     */
    public static final Parcelable.Creator<SearchConditionDto> CREATOR = new Parcelable.Creator<SearchConditionDto>() {

        @Override
        public SearchConditionDto createFromParcel(Parcel parcel) {
            // Restoring is delegated to the protected Parcel constructor, which reads the fields
            // back in write order.
            return new SearchConditionDto(parcel);
        }

        @Override
        public SearchConditionDto[] newArray(int size) {
            // Creates an array of nulls for the platform to fill.
            return new SearchConditionDto[size];
        }
    };

    /**
     * コンストラクタ.
     *
     * @param parcel Parcel
     */
    protected SearchConditionDto(Parcel parcel) {
        // Fields are read in the same sequence that writeToParcel writes them. Any mismatch shifts
        // every later field.
        lAreaUnit = DtoUtil.<LargeAreaUnitDto>readObject(parcel, LargeAreaUnitDto.CREATOR);
        lArea = DtoUtil.<LargeAreaDto>readObject(parcel, LargeAreaDto.CREATOR);
        sArea = DtoUtil.<SmallAreaDto>readTypedList(parcel, SmallAreaDto.CREATOR);
        xsArea = DtoUtil.<XSmallAreaDto>readTypedList(parcel, XSmallAreaDto.CREATOR);
        mJobType = DtoUtil.<MiddleJobTypeDto>readTypedList(parcel, MiddleJobTypeDto.CREATOR);
        freeword = parcel.readString();
        employ = DtoUtil.<EmployFormDto>readTypedList(parcel, EmployFormDto.CREATOR);
        salary = DtoUtil.<SalaryCategoryDto>readObject(parcel, SalaryCategoryDto.CREATOR);
        pr = DtoUtil.<PrDto>readTypedList(parcel, PrDto.CREATOR);
        lc = DtoUtil.<AlongRailDto>readTypedList(parcel, AlongRailDto.CREATOR);
        station = DtoUtil.<StationUnitDto>readTypedList(parcel, StationUnitDto.CREATOR);
        latitudeWls = parcel.readString();
        longitudeWls = parcel.readString();
        gpsRange = parcel.readString();
        locationType = parcel.readString();
        updateTime = parcel.readString();
        jobId = parcel.readString();
        newFlg = parcel.readString();
    }

    /**
     * コピーコンストラクタ.
     *
     * @param searchConditionDto searchConditionDto
     */
    public SearchConditionDto(SearchConditionDto searchConditionDto) {
        // A null source leaves every field null, the same as the no-argument constructor.
        if (searchConditionDto == null) {
            return;
        }
        // Only references are assigned, so both objects share the same lists and records. Removing
        // a job type from the copy also removes it from the source.
        this.lAreaUnit = searchConditionDto.lAreaUnit;
        this.lArea = searchConditionDto.lArea;
        this.sArea = searchConditionDto.sArea;
        this.xsArea = searchConditionDto.xsArea;
        this.mJobType = searchConditionDto.mJobType;
        this.freeword = searchConditionDto.freeword;
        this.employ = searchConditionDto.employ;
        this.salary = searchConditionDto.salary;
        this.pr = searchConditionDto.pr;
        this.lc = searchConditionDto.lc;
        this.station = searchConditionDto.station;
        this.latitudeWls = searchConditionDto.latitudeWls;
        this.longitudeWls = searchConditionDto.longitudeWls;
        this.gpsRange = searchConditionDto.gpsRange;
        this.locationType = searchConditionDto.locationType;
        this.updateTime = searchConditionDto.updateTime;
        this.jobId = searchConditionDto.jobId;
        this.newFlg = searchConditionDto.newFlg;
    }
}
