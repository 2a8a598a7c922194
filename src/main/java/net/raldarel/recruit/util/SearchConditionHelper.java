/*
 * Wraps one search condition and derives from it the checks and display strings used by search
 * screens, along with steps that clear the condition in preferences or persist it there. Each
 * is-exist check tests one field group, and canSearch ORs a set of them to decide whether any
 * criterion is set. The string builders gather names from the condition, some of them looked up
 * through master-data DAOs, and join them with a separator supplied by the caller. For job types
 * and small areas, a JoinProcessingRule decides whether codes or names are emitted and what suffix
 * marks a parent group whose children are all selected.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.RaldaRelConstants;
import net.raldarel.recruit.ds.master.dao.LargeJobTypeDao;
import net.raldarel.recruit.ds.master.dao.MiddleAreaDao;
import net.raldarel.recruit.ds.master.dao.MiddleJobTypeDao;
import net.raldarel.recruit.ds.master.dao.SmallAreaDao;
import net.raldarel.recruit.ds.master.dao.StationUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.AlongRailDto;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.MasterCodeName;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.master.XSmallAreaDto;

/**
 * SearchConditionDtoに関するヘルパクラス.
 */
public class SearchConditionHelper {
    /**
     * 結合処理ルール.
     */
    public interface JoinProcessingRule {
        /**
         * Text placed between the joined entries built by getJobTypeString and
         * getSmallAreaDtoString.
         */
        String getSeparator();

        /**
         * Text for one child entry, emitted on its own because its parent group is only partly
         * selected.
         */
        String getChildText(MasterCodeName masterCodeName);

        /**
         * Text for a parent entry, emitted in place of its children when all of them are selected.
         */
        String getParentText(MasterCodeName masterCodeName);
    }

    /**
     * Set only by newInstance and possibly null; most readers return an empty string or false when
     * it is null.
     */
    private SearchConditionDto mSearchConditionDto;   //!< 検索条件

    private SearchConditionHelper() {
        // コンストラクタを無効化.
    }

    /**
     * 新しいSearchConditionHelperのインスタンスを作成する.
     * @param dto 検索条件
     * @return 新しいSearchConditionHelperのインスタンス
     */
    public static SearchConditionHelper newInstance(SearchConditionDto dto) {
        SearchConditionHelper instance = new SearchConditionHelper();
        instance.mSearchConditionDto = dto;
        return instance;
    }

    /**
     * 検索ボタンを押せるかどうかを判断する.
     * @return 検索ボタンを押せるか
     */
    public boolean canSearch() {
        // Returns as soon as one criterion is found set; the latitude, longitude, access-data and
        // job-feature checks are not part of this test.
        return isExistSArea() || isExistXsArea() || isExistGps() || isExistLc() || isExistStation() || isExistJob() || isExistEmploy() || isExistSalary() || isExistPr() || isExistFreeword() || isExistJobId() ||isExistNewFlg();
    }

    /**
     * 検索条件初期化処理.
     *
     * @param context コンテキスト
     */
    public void clearSearchConditionDto(@NonNull Context context) {
        // Resets the stored condition in preferences to a new empty one; the dto held by this
        // helper is left unchanged, so its getters still report the old values.
        PreferenceUtil.remove(context, "pref_key_l_area_show_2");
        SearchConditionDto dto = new SearchConditionDto();
        PreferenceUtil.setSearchConditionDto(context, dto);
    }

    /**
     * アクセス文字列を取得する.
     * @param context コンテキスト
     * @param separator セパレータ
     * @param isNotIncludeLArea 大エリア文字列を除外する場合はtrue、除外しない場合はfalse
     * @return アクセス文字列
     */
    public String getAccessString(Context context, String separator, boolean isNotIncludeLArea) {
        if (mSearchConditionDto == null) {
            return "";
        }

        List<String> accessList = new ArrayList<>();
        // 大エリア.
        if (!isNotIncludeLArea) {
            String lareaString = getLAreaString();
            if (!TextUtils.isEmpty(lareaString)) {
                accessList.add(lareaString);
            }
        }
        if (!TextUtils.isEmpty(mSearchConditionDto.locationType)) {
            // locationType is a numeric string; a non-empty value that is not an integer makes
            // parseInt throw NumberFormatException, and values matching none of the three cases
            // add nothing.
            switch(Integer.parseInt(mSearchConditionDto.locationType)) {
                case SearchConditionDto.LOCATION_TYPE_GPS:{
                    // 現在地
                    if (!TextUtils.isEmpty(mSearchConditionDto.gpsRange)) {
                        // Only the five listed range constants produce text; any other range
                        // string adds nothing. Example: a range equal to RANGE_VALUE_1000M in
                        // string form adds 現在地（1000m以内）.
                        if (mSearchConditionDto.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_500M))) {
                            accessList.add(String.format("現在地（%s）", "500m以内"));
                        } else if (mSearchConditionDto.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_1000M))) {
                            accessList.add(String.format("現在地（%s）", "1000m以内"));
                        } else if (mSearchConditionDto.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_2000M))) {
                            accessList.add(String.format("現在地（%s）", "2000m以内"));
                        } else if (mSearchConditionDto.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_5000M))) {
                            accessList.add(String.format("現在地（%s）", "5000m以内"));
                        } else if (mSearchConditionDto.gpsRange.equals(Integer.toString(RaldaRelConstants.RANGE_VALUE_10KM))) {
                            accessList.add(String.format("現在地（%s）", "10km以内"));
                        }
                    }
                    break;
                }
                case SearchConditionDto.LOCATION_TYPE_STATION:{
                    // 沿線・駅
                    if (mSearchConditionDto.lc != null && !mSearchConditionDto.lc.isEmpty()) {
                        for (AlongRailDto dto : mSearchConditionDto.lc) {
                            accessList.add(dto.alongRailNm);
                        }
                    }
                    if (mSearchConditionDto.station != null && !mSearchConditionDto.station.isEmpty()) {
                        // Station names are not taken from the condition but looked up in master
                        // data by station unit code; results that are null or have no name are
                        // skipped.
                        StationUnitDao stationUnitDao = new StationUnitDao(context);
                        List<String> stnCdList = new ArrayList<>();
                        for (StationUnitDto dto : mSearchConditionDto.station) {
                            stnCdList.add(dto.stnUnitCd);
                        }
                        List<StationUnitDto> dtoList = stationUnitDao.findByStnUnitCdList(stnCdList);
                        for (StationUnitDto dto : dtoList) {
                            if (dto != null && dto.stnUnitNm != null) {
                                accessList.add(dto.stnUnitNm);
                            }
                        }
                    }
                    break;
                }
                case SearchConditionDto.LOCATION_TYPE_AREA:{
                    // エリア
                    if (mSearchConditionDto.sArea != null && !mSearchConditionDto.sArea.isEmpty()) {
                        // Small areas are grouped by middle area and use master names, with the
                        // all-selected text resource as the suffix for full groups; the same
                        // separator is used inside this piece and between pieces.
                        String areaString = getSmallAreaDtoString(context, getJoinProcessingRuleName(context.getString(R.string.search_condition_all_text), separator));
                        accessList.add(areaString);
                    }
                    if (mSearchConditionDto.xsArea != null && !mSearchConditionDto.xsArea.isEmpty()) {
                        // Extra-small area names follow the small area text, in list order.
                        for (XSmallAreaDto dto : mSearchConditionDto.xsArea) {
                            accessList.add(dto.xsAreaNm);
                        }
                    }
                    break;
                }
                default:{
                    break;
                }
            }
        }
        // Empty when no piece was added.
        return TextUtils.join(separator, accessList);
    }

    /**
     * 雇用形態文字列を取得する.
     * @param separator セパレータ
     * @return 雇用形態文字列
     */
    public String getEmployString(String separator) {
        if (mSearchConditionDto == null) {
            return "";
        }

        List<String> employList = new ArrayList<>();
        // A null list gives an empty string; each form name is added as it is.
        if (mSearchConditionDto.employ != null) {
            for (EmployFormDto dto : mSearchConditionDto.employ) {
                employList.add(dto.employFrmNm);
            }
        }
        return TextUtils.join(separator, employList);
    }

    /**
     * フリーワード文字列を取得する.
     * @return フリーワード
     */
    public String getFreewordString() {
        String freeWord = "";
        if (mSearchConditionDto == null) {
            return freeWord;
        }
        if (!TextUtils.isEmpty(mSearchConditionDto.freeword)) {
            freeWord = mSearchConditionDto.freeword;
        }
        return freeWord;
    }

    /**
     * 検索条件-求人特徴文字列取得.
     * @param context コンテキスト
     * @return 求人特徴文字列
     */
    public String getJobFeatureString(Context context, String separator) {
        if (mSearchConditionDto == null) {
            return "";
        }

        // The order is fixed: job types, salary, preferences, employment forms, free word; empty
        // pieces are skipped so the separator never appears twice in a row or at either end.
        List<String> jobFeatureList = new ArrayList<>();
        // Job types use master names, with the all-selected text appended for fully chosen large
        // types.
        String jobTypeName = getJobTypeString(context, getJoinProcessingRuleName(context.getString(R.string.search_condition_all_text), separator));
        if (!TextUtils.isEmpty(jobTypeName)){
            jobFeatureList.add(jobTypeName);
        }
        String salaryName = getSalaryString();
        if (!TextUtils.isEmpty(salaryName)){
            jobFeatureList.add(salaryName);
        }
        String prName = getPrString(separator);
        if (!TextUtils.isEmpty(prName)){
            jobFeatureList.add(prName);
        }
        String employName = getEmployString(separator);
        if (!TextUtils.isEmpty(employName)){
            jobFeatureList.add(employName);
        }
        String freeWord = getFreewordString();
        if (!TextUtils.isEmpty(freeWord)) {
            jobFeatureList.add(freeWord);
        }

        return TextUtils.join(separator, jobFeatureList);
    }

    /**
     * 職種文字列を取得する.
     * @param context コンテキスト
     * @param joinProcessingRule 結合処理ルール
     * @return 職種文字列
     */
    public String getJobTypeString(Context context, JoinProcessingRule joinProcessingRule) {
        List<String> resultList = new ArrayList<>();
        // Without a condition or a job type list, resultList stays empty and the result is an
        // empty string.
        if (mSearchConditionDto != null && mSearchConditionDto.mJobType != null) {
            // Groups middle job types by large job type code; the LinkedHashMap keeps the groups
            // in the order each code first appears, and putting an existing key back does not move
            // it.
            LinkedHashMap<String, List<MiddleJobTypeDto>> jobTypeHashMap = new LinkedHashMap<>();
            for (MiddleJobTypeDto dto : mSearchConditionDto.mJobType) {
                List<MiddleJobTypeDto> list;
                if (jobTypeHashMap.containsKey(dto.lJbTypeCd)) {
                    list = jobTypeHashMap.get(dto.lJbTypeCd);
                } else {
                    list = new ArrayList<>();
                }
                list.add(dto);
                jobTypeHashMap.put(dto.lJbTypeCd, list);
            }
            LargeJobTypeDao largeJobTypeDao = new LargeJobTypeDao(context);
            MiddleJobTypeDao middleJobTypeDao = new MiddleJobTypeDao(context);
            List<MiddleJobTypeDto> joinList = new ArrayList<>();
            for(String key : jobTypeHashMap.keySet()) {
                List<MiddleJobTypeDto> list = jobTypeHashMap.get(key);
                // When master data says the group covers every middle type of its large type, one
                // parent text replaces all of the children.
                if (middleJobTypeDao.isContainedAllInLJbTypeCd(key, list)) {
                    resultList.add(joinProcessingRule.getParentText(largeJobTypeDao.findByLJbTypeCd(key)));
                } else {
                    // Partial groups are held back so that every parent entry comes before any
                    // child entry.
                    joinList.addAll(list);
                }
            }
            // Example: a1 and a2 under L1, which has only those two, and b1 under L2, which has
            // more, give the groups L1:[a1,a2] and L2:[b1]; the result is L1's parent text, then
            // b1's child text.
            for (MiddleJobTypeDto dto : joinList) {
                resultList.add(joinProcessingRule.getChildText(dto));
            }
        }
        // Joined with the rule's separator, not with a separate parameter.
        return TextUtils.join(joinProcessingRule.getSeparator(), resultList);
    }

    /**
     * コード値で結合する場合の結合処理ルール作成.
     * @param allText ついかするテキスト
     * @param separator セパレータ
     * @return 結合処理ルール
     */
    public JoinProcessingRule getJoinProcessingRuleCode(final String allText, final String separator) {
        // Emits master codes; a fully selected parent gets allText appended directly after its
        // code, with no separator.
        JoinProcessingRule joinProcessingRule = new JoinProcessingRule() {
            @Override
            public String getSeparator() {
                return separator;
            }
            @Override
            public String getChildText(MasterCodeName masterCodeName) {
                return masterCodeName.getCode();
            }
            @Override
            public String getParentText(MasterCodeName masterCodeName) {
                return masterCodeName.getCode() + allText;
            }
        };
        return joinProcessingRule;
    }

    /**
     * マスタ名で結合する場合の結合処理ルール作成.
     * @param allText 追加するテキスト
     * @param separator セパレータ
     * @return 結合処理ルール
     */
    public JoinProcessingRule getJoinProcessingRuleName(final String allText, final String separator) {
        // Same as the code rule but with master names; for example, a parent name N and allText T
        // give NT.
        JoinProcessingRule joinProcessingRule = new JoinProcessingRule() {
            @Override
            public String getSeparator() {
                return separator;
            }
            @Override
            public String getChildText(MasterCodeName masterCodeName) {
                return masterCodeName.getName();
            }
            @Override
            public String getParentText(MasterCodeName masterCodeName) {
                return masterCodeName.getName() + allText;
            }
        };
        return joinProcessingRule;
    }

    /**
     * 検索条件 - 大エリア文字列取得.
     *
     * @return 大エリア文字列
     */
    public String getLAreaString() {
        if (mSearchConditionDto == null) {
            return "";
        }
        String lArea = "";
        // A null area or an empty name gives an empty string.
        if (mSearchConditionDto.lArea != null && !TextUtils.isEmpty(mSearchConditionDto.lArea.lAreaNm)) {
            lArea = mSearchConditionDto.lArea.lAreaNm;
        }
        return lArea;
    }

    /**
     * こだわり文字列を取得する.
     * @param separator セパレータ
     * @return こだわり文字列
     */
    public String getPrString(String separator) {
        if (mSearchConditionDto == null) {
            return "";
        }

        List<String> prList = new ArrayList<>();
        if (mSearchConditionDto.pr != null) {
            for (PrDto dto : mSearchConditionDto.pr) {
                prList.add(dto.prfNm);
            }
        }
        return TextUtils.join(separator, prList);
    }

    /**
     * 月収・年収条件文字列を取得する.
     * @return 月収・年収文字列
     */
    public String getSalaryString() {
        if (mSearchConditionDto == null) {
            return "";
        }

        String salaryString = "";
        // Read only when the salary object is non-null.
        if (mSearchConditionDto.salary != null) {
            // 前後の空白を除去
            salaryString = mSearchConditionDto.salary.dispCndMnyNm.trim();
        }
        return salaryString;
    }

    /**
     * 小エリア文字列を作成する.
     * @param context コンテキスト
     * @param joinProcessingRule 結合処理ルール
     * @return 小エリア文字列
     */
    public String getSmallAreaDtoString(Context context, JoinProcessingRule joinProcessingRule) {
        List<String> resultList = new ArrayList<>();
        // Same grouping as getJobTypeString, keyed by middle area code: a middle area whose small
        // areas are all selected becomes one parent entry, and partial groups follow as child
        // entries after all the parents.
        if (mSearchConditionDto != null && mSearchConditionDto.sArea != null) {
            LinkedHashMap<String, List<SmallAreaDto>> smallAreaHashMap = new LinkedHashMap<>();
            for (SmallAreaDto dto : mSearchConditionDto.sArea) {
                List<SmallAreaDto> list;
                if (smallAreaHashMap.containsKey(dto.mAreaCd)) {
                    list = smallAreaHashMap.get(dto.mAreaCd);
                } else {
                    list = new ArrayList<>();
                }
                list.add(dto);
                smallAreaHashMap.put(dto.mAreaCd, list);
            }
            MiddleAreaDao middleAreaDao = new MiddleAreaDao(context);
            SmallAreaDao smallAreaDao = new SmallAreaDao(context);
            List<SmallAreaDto> joinList = new ArrayList<>();
            for(String key : smallAreaHashMap.keySet()) {
                List<SmallAreaDto> list = smallAreaHashMap.get(key);
                // Fullness is judged against master data, so the result depends on the database
                // contents and not only on the condition.
                if (smallAreaDao.isContainedAllInMAreaCd(key, list)) {
                    resultList.add(joinProcessingRule.getParentText(middleAreaDao.findByMAreaCd(key)));
                } else {
                    joinList.addAll(list);
                }
            }
            for (SmallAreaDto dto : joinList) {
                resultList.add(joinProcessingRule.getChildText(dto));
            }
        }
        return TextUtils.join(joinProcessingRule.getSeparator(), resultList);
    }

    /**
     * すでにアクセス系データが存在しているかどうかを判断する.
     *
     * @return アクセスデータが存在している場合はtrue
     */
    public boolean isExistAccessData() {
        if (mSearchConditionDto == null) {
            return false;
        }
        // The access flags below each negate the CollectionUtils.isEmpty result for one list.
        boolean sArea = !CollectionUtils.isEmpty(mSearchConditionDto.sArea);
        boolean xsArea = !CollectionUtils.isEmpty(mSearchConditionDto.xsArea);
        // Only the range is checked here, unlike isExistGps, which also requires latitude and
        // longitude.
        boolean gps = !TextUtils.isEmpty(mSearchConditionDto.gpsRange);
        boolean alongRail = !CollectionUtils.isEmpty(mSearchConditionDto.lc);
        boolean station = !CollectionUtils.isEmpty(mSearchConditionDto.station);

        // locationType is not consulted, so lists left over from another location type still
        // count.
        return sArea || xsArea || gps || alongRail || station;
    }

    /**
     * すでに雇用形態データが存在しているかどうかを判断する.
     *
     * @return 雇用形態データがある場合はtrue
     */
    public boolean isExistEmploy() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(mSearchConditionDto.employ);
    }

    /**
     * すでにフリーワードデータが存在しているかどうかを判断する.
     *
     * @return フリーワードがある場合はtrue
     */
    public boolean isExistFreeword() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !TextUtils.isEmpty(mSearchConditionDto.freeword);
    }

    /**
     * GPSの検索設定があるかどうかを判断.<br>
     *
     * @return GPSの設定がある場合はtrue
     */
    public boolean isExistGps() {
        if (mSearchConditionDto == null) {
            return false;
        }
        // All three GPS fields must be non-empty; a range without coordinates does not count.
        return !TextUtils.isEmpty(mSearchConditionDto.gpsRange) && !TextUtils.isEmpty(mSearchConditionDto.latitudeWls) && !TextUtils.isEmpty(mSearchConditionDto.longitudeWls);
    }

    /**
     * すでに職種データが存在しているかどうかを判断する.
     *
     * @return 職種データがある場合はtrue
     */
    public boolean isExistJob() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(mSearchConditionDto.mJobType);

    }

    /**
     * すでに求人特徴データが存在しているかどうかを判断する.
     *
     * @return 求人特徴データがある場合はtrue
     */
    public boolean isExistJobFeatureData() {
        if (mSearchConditionDto == null) {
            return false;
        }
        boolean job = !CollectionUtils.isEmpty(mSearchConditionDto.mJobType);
        boolean employ = !CollectionUtils.isEmpty(mSearchConditionDto.employ);
        // Salary counts here only with a non-empty display name, while isExistSalary needs only a
        // non-null salary object.
        boolean salary = (mSearchConditionDto.salary != null && !TextUtils.isEmpty(mSearchConditionDto.salary.dispCndMnyNm));
        boolean pr = !CollectionUtils.isEmpty(mSearchConditionDto.pr);
        boolean freeWord = !TextUtils.isEmpty(mSearchConditionDto.freeword);

        return job || employ || salary || pr || freeWord;
    }

    /**
     * 検索条件にJobId指定フラグが存在しているかどうかを判断する.
     *
     * @return JobId指定フラグ指定がある場合はtrue
     */
    public boolean isExistJobId() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !TextUtils.isEmpty(mSearchConditionDto.jobId);
    }

    /**
     * 検索条件に緯度が存在しているかどうかを判断する.
     *
     * @return 緯度がある場合はtrue
     */
    public boolean isExistLatitudeWls() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !TextUtils.isEmpty(mSearchConditionDto.latitudeWls);
    }

    /**
     * すでに沿線・駅データが存在しているかどうかを判断する.
     *
     * @return 沿線・駅データがある場合はtrue
     */
    public boolean isExistLc() {
        if (mSearchConditionDto == null) {
            return false;
        }
        // True when the location type is 2 and the rail list passes the CollectionUtils.isEmpty
        // check. Also true when both the rail and station lists pass, whatever the type.
        boolean isLcType = mSearchConditionDto.locationType != null
                && mSearchConditionDto.locationType.equals(String.valueOf(SearchConditionDto.LOCATION_TYPE_STATION))
                && !CollectionUtils.isEmpty(mSearchConditionDto.lc);
        boolean lc = !CollectionUtils.isEmpty(mSearchConditionDto.lc) && !CollectionUtils.isEmpty(mSearchConditionDto.station);

        return isLcType || lc;
    }

    /**
     * 検索条件に経度が存在しているかどうかを判断する.
     *
     * @return 経度がある場合はtrue
     */
    public boolean isExistLongitudeWls() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !TextUtils.isEmpty(mSearchConditionDto.longitudeWls);
    }

    /**
     * 検索条件に新着求人指定フラグが存在しているかどうかを判断する.
     *
     * @return 新着求人指定フラグがある場合はtrue
     */
    public boolean isExistNewFlg() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !TextUtils.isEmpty(mSearchConditionDto.newFlg);
    }

    /**
     * すでにこだわりデータが存在しているかどうかを判断する.
     *
     * @return こだわりデータがある場合はtrue
     */
    public boolean isExistPr() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(mSearchConditionDto.pr);
    }

    /**
     * すでに小エリアデータが存在しているかどうかを判断する.<br>
     *
     * @return 小エリアデータがある場合はtrue
     */
    public boolean isExistSArea() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(mSearchConditionDto.sArea);
    }

    /**
     * すでに給料データが存在しているかどうかを判断する.
     *
     * @return 給料データがある場合はtrue
     */
    public boolean isExistSalary() {
        if (mSearchConditionDto == null) {
            return false;
        }
        // Any non-null salary counts, even one with an empty display name.
        return mSearchConditionDto.salary != null;
    }

    /**
     * すでに駅データが存在しているかどうかを判断する.
     *
     * @return 駅データがある場合はtrue
     */
    public boolean isExistStation() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(mSearchConditionDto.station);
    }

    /**
     * すでに極小エリアデータが存在しているかどうかを判断する.
     *
     * @return 極小エリアがある場合はtrue
     */
    public boolean isExistXsArea() {
        if (mSearchConditionDto == null) {
            return false;
        }
        return !CollectionUtils.isEmpty(mSearchConditionDto.xsArea);
    }

    /**
     * 検索条件を保存する.
     *
     * @param context  コンテキスト
     */
    public void saveSearchConditionDto(@NonNull Context context, LargeAreaUnitDto largeAreaUnitDto, LargeAreaDto largeAreaDto) {
        // Needs a non-null condition, unlike the getters; it writes into the same object given to
        // newInstance, so the caller's dto changes as well.
        mSearchConditionDto.lAreaUnit = largeAreaUnitDto;
        mSearchConditionDto.lArea = largeAreaDto;
        // Choosing a large area resets the location type to LOCATION_TYPE_NO; the area, station
        // and GPS fields are left as they are.
        mSearchConditionDto.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_NO);
        // clearSearchConditionDto removes this same preference key, while saving stores false
        // under it.
        PreferenceUtil.setBoolean(context, "pref_key_l_area_show_2", false);
        // Persisted after all the field updates so the stored copy includes them.
        PreferenceUtil.setSearchConditionDto(context, mSearchConditionDto);
    }
}
