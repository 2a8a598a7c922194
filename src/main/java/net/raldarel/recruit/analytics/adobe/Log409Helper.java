/*
 * Builds two Adobe analytics values that compare a search condition before and after a change.
 * Both public getters walk the same six condition kinds in a fixed order (area, job type, pr,
 * employ, salary, free word). getConditionArray marks which kinds are set in one condition, and
 * getDiffConditionArray marks which kinds differ between the two. getLogEVar196 reports only the
 * number of differences, while getLogEVar197 joins both presence lists and the difference list
 * into one string. The two conditions are stored at construction and read again on each call;
 * there is no other state.
 */
package net.raldarel.recruit.analytics.adobe;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.util.DtoUtil;
import net.raldarel.recruit.util.SearchConditionHelper;

/**
 * Adobe分析ログ (409)
 */
public final class Log409Helper {

    /**
     * The before/after prefixes share letters with the condition codes, so "ba" means area set
     * before and "aa" means area set after. Diff entries instead put the condition letter first
     * and add the suffix, as in "a1".
     */
    private static final String PREFIX_AFTER = "a";
    private static final String PREFIX_BEFORE = "b";
    private static final String SUFIX_HAS_DIFF = "1";
    private static final String CONDITION_AREA = "a";
    private static final String CONDITION_SYOKUSYU = "s";
    private static final String CONDITION_TOKUCHO = "t";
    private static final String CONDITION_HATARAKIKATA = "h";
    private static final String CONDITION_KYUYO = "k";
    private static final String CONDITION_FREEWORD = "f";
    /**
     * Written in place of the diff part when nothing differs, so the third segment of eVar197 is
     * never empty.
     */
    private static final String NO_DIFF_VALUE = "0";
    private static final String DELIMITER_COMMA = ",";
    private static final String DELIMITER_UNDERSCORE = "_";

    /**
     * Held by reference, so changes to either DTO after construction show up in later getter
     * calls.
     */
    private SearchConditionDto mBeforeCondition;
    private SearchConditionDto mAfterCondition;


    /**
     * コンストラクタ
     *
     * @param beforeCondition 変更前
     * @param afterCondition 変更後
     */
    public Log409Helper(@NonNull SearchConditionDto beforeCondition, @NonNull SearchConditionDto afterCondition) {
        mBeforeCondition = beforeCondition;
        mAfterCondition = afterCondition;
    }


    /**
     * eVar196用 条件差分の個数を取得
     *
     * @return 条件差分の個数
     */
    @NonNull
    public final String getLogEVar196() {
        // The result ranges from "0" to "6", one per condition kind that differs; the diff list is
        // recomputed on every call.
        List<String> diffList = getDiffConditionArray(mBeforeCondition, mAfterCondition);
        return String.valueOf(diffList.size());
    }


    /**
     * eVar197用 変更前後の条件をアンダーバー区切りで設定する
     * 文字列の形：変更前条件 + _ + 変更後条件 + _ + 差分条件
     * 条件　b:変更前、a：変更後
     *      a：エリア　s:職種　k:給与　t:特徴　h:働き方　f:フリーワード
     * 1：差分あり、0：差分なし
     *
     * @return アンダーバー区切りの文字列
     *
     */
    @NonNull
    public final String getLogEVar197() {
        // Example: before has only an area, after has the same area plus job types, and only the
        // job type lists compare unequal, giving "ba_aa,as_s1". If the before condition has
        // nothing set, the first segment is empty and the string starts with "_".
        StringBuilder builder = new StringBuilder();

        // 変更前の条件をカンマ区切りで連結した文字列を追加する
        builder.append(TextUtils.join(DELIMITER_COMMA, getConditionArray(PREFIX_BEFORE, mBeforeCondition)));

        // アンダーバーを追加
        builder.append(DELIMITER_UNDERSCORE);

        // 変更後の条件をカンマ区切りで連結した文字列を追加する
        builder.append(TextUtils.join(DELIMITER_COMMA, getConditionArray(PREFIX_AFTER, mAfterCondition)));

        // アンダーバーを追加
        builder.append(DELIMITER_UNDERSCORE);

        List<String> diffConditionArray = getDiffConditionArray(mBeforeCondition, mAfterCondition);

        if (diffConditionArray.isEmpty()) {

            // eVar196が0の場合は末尾に0を追加する
            builder.append(NO_DIFF_VALUE);

        } else {
            // 変更前後の差分条件 例：a1,k1,f1
            builder.append(TextUtils.join(DELIMITER_COMMA, diffConditionArray));
        }

        return builder.toString();

    }


    /**
     * 条件ありのリスト
     *
     * @param prefix プレフィックス a：変更後 b：変更前
     * @param beforeCondition 検索条件
     * @return 使用している条件のリスト(アルファベット)
     */
    @NonNull
    private List<String> getConditionArray(@NonNull String prefix,
                                                  @NonNull SearchConditionDto beforeCondition) {

        // Kinds are checked in the fixed order a, s, t, h, k, f, so the same input always yields
        // the same order, and each kind adds at most one entry.
        List<String> list = new ArrayList<>();

        // Area presence depends on locationType and the fields of that type, not on any single
        // field; see hasArea.
        if (hasArea(beforeCondition)) {
            list.add(prefix + CONDITION_AREA);
        }
        if (!CollectionUtils.isEmpty(beforeCondition.mJobType)) {
            list.add(prefix + CONDITION_SYOKUSYU);
        }
        if (!CollectionUtils.isEmpty(beforeCondition.pr)) {
            list.add(prefix + CONDITION_TOKUCHO);
        }
        if (!CollectionUtils.isEmpty(beforeCondition.employ)) {
            list.add(prefix + CONDITION_HATARAKIKATA);
        }
        if (hasSalary(beforeCondition.salary)) {
            list.add(prefix + CONDITION_KYUYO);
        }
        if (!TextUtils.isEmpty(beforeCondition.freeword)) {
            list.add(prefix + CONDITION_FREEWORD);
        }
        return list;
    }


    /**
     * 検索条件にエリア条件がある場合はtrue
     *
     * @param condition 検索条件
     * @return エリア条件が設定されている場合はtrue
     */
    private boolean hasArea(@NonNull SearchConditionDto condition) {

        boolean result = false;
        // A missing or non-numeric locationType means no area. Only types 1, 2 and 3 can return
        // true; any other number leaves the result false.
        if (!TextUtils.isEmpty(condition.locationType) && TextUtils.isDigitsOnly(condition.locationType)) {
            switch (Integer.parseInt(condition.locationType)) {
                // 位置情報
                case 1:
                    // GPS counts only when latitude, longitude and range are all non-empty.
                    result = !TextUtils.isEmpty(condition.latitudeWls)
                            && !TextUtils.isEmpty(condition.longitudeWls)
                            && !TextUtils.isEmpty(condition.gpsRange);
                    break;

                // 駅
                case 2:
                    // Either list being non-empty is enough to count as an area.
                    result = !CollectionUtils.isEmpty(condition.lc) || !CollectionUtils.isEmpty(condition.station);
                    break;

                // 地域
                case 3:
                    result = !CollectionUtils.isEmpty(condition.sArea) || !CollectionUtils.isEmpty(condition.xsArea);
                    break;
            }

        }
        return result;
    }


    /**
     * 給与の指定がある場合はtrue
     *
     * @param dto 給与条件
     * @return 給与その他が設定されている場合、true。
     */
    private boolean hasSalary(SalaryCategoryDto dto) {
        // A null salary counts as unset. Otherwise, any one of the eight string fields being
        // non-empty marks salary as set.
        return dto != null && (!TextUtils.isEmpty(dto.indexNum)
                || !TextUtils.isEmpty(dto.salCtgryCd)
                || !TextUtils.isEmpty(dto.salRngCd)
                || !TextUtils.isEmpty(dto.cndMnyMin)
                || !TextUtils.isEmpty(dto.cndMnyMax)
                || !TextUtils.isEmpty(dto.dispCndMnyNm)
                || !TextUtils.isEmpty(dto.salCtgryMnyOrdr)
                || !TextUtils.isEmpty(dto.salCtgryNm));
    }


    /**
     * 変更前後の差分があるリスト
     *
     * @param beforeCondition 変更前
     * @param afterCondition 変更後
     * @return 差分のある条件のリスト(アルファベット)
     */
    @NonNull
    private List<String> getDiffConditionArray(@NonNull SearchConditionDto beforeCondition,
                                                     @NonNull SearchConditionDto afterCondition) {

        List<String> list = new ArrayList<>();

        // Here the condition letter comes first with the suffix "1", unlike the prefixed presence
        // entries.
        if (!equalsArea(beforeCondition, afterCondition)) {
            list.add(CONDITION_AREA + SUFIX_HAS_DIFF);
        }
        if (!DtoUtil.equalsList(beforeCondition.mJobType, afterCondition.mJobType)) {
            list.add(CONDITION_SYOKUSYU + SUFIX_HAS_DIFF);
        }
        if (!DtoUtil.equalsList(beforeCondition.pr, afterCondition.pr)) {
            list.add(CONDITION_TOKUCHO + SUFIX_HAS_DIFF);
        }
        if (!DtoUtil.equalsList(beforeCondition.employ, afterCondition.employ)) {
            list.add(CONDITION_HATARAKIKATA + SUFIX_HAS_DIFF);
        }
        if (!equalsSalaryCategoryDto(beforeCondition.salary, afterCondition.salary)) {
            list.add(CONDITION_KYUYO + SUFIX_HAS_DIFF);
        }
        // The free word difference compares the strings SearchConditionHelper produces, whereas
        // presence in getConditionArray checks the raw freeword field.
        if (!TextUtils.equals(SearchConditionHelper.newInstance(beforeCondition).getFreewordString(),
                SearchConditionHelper.newInstance(afterCondition).getFreewordString())) {
            list.add(CONDITION_FREEWORD + SUFIX_HAS_DIFF);
        }

        return list;
    }


    /**
     * エリアの条件が変更されていない場合はtrue
     *
     * @param before 変更前
     * @param after 変更後
     * @return 変更されていない場合はtrue、した場合はfalse
     */
    private boolean equalsArea(@NonNull SearchConditionDto before, @NonNull SearchConditionDto after) {

        boolean result = false;
        // A changed locationType always counts as an area change, even if the fields of the new
        // type happen to match.
        if (TextUtils.equals(before.locationType, after.locationType)) {
            if (!TextUtils.isEmpty(before.locationType) && TextUtils.isDigitsOnly(before.locationType)) {
                // Only the fields belonging to the current type are compared, so edits to, for
                // example, the station lists while the type is 3 are not reported. An unknown
                // numeric type is treated as unchanged.
                switch (Integer.parseInt(before.locationType)) {
                    // 位置情報
                    case 1:
                        result = TextUtils.equals(before.latitudeWls, after.latitudeWls)
                                && TextUtils.equals(before.longitudeWls, after.longitudeWls)
                                && TextUtils.equals(before.gpsRange, after.gpsRange);
                        break;

                    // 駅
                    case 2:
                        result = DtoUtil.equalsList(before.lc, after.lc)
                                && DtoUtil.equalsList(before.station, after.station);
                        break;

                    // 地域
                    case 3:
                        result = DtoUtil.equalsList(before.sArea, after.sArea)
                                && DtoUtil.equalsList(before.xsArea, after.xsArea);
                        break;

                    default:
                        result = true;
                        break;
                }
            } else {
                // Both types are equal but empty or non-numeric, so the area is treated as
                // unchanged.
                result = true;
            }
        }
        return result;
    }

    /**
     * 給与のそれぞれのパラメータが変更されていない場合はtrue
     *
     * @param before    変更前
     * @param after 変更後
     * @return 変更されていない場合、true
     */
    private boolean equalsSalaryCategoryDto(SalaryCategoryDto before, SalaryCategoryDto after) {
        // Both null means no change, and exactly one null always counts as a change; otherwise
        // SalaryCategoryDto.equals decides.
        if (before == null && after == null) {
            return true;
        } else if (before != null && after != null) {
            return before.equals(after);
        }
        return false;
    }

}
