/*
 * Builds the third onboarding search condition, which copies only the area unit, area, sub-areas
 * and stations and does not copy the job types. The private constructor runs create once.
 * canCreate admits the condition only when the parameters are not empty, at least one sub-area or
 * station was chosen, and at least one middle job type was chosen. The result is held in one field
 * read through the SearchConditionCreator methods.
 */
package net.raldarel.recruit.fragment.onboarding.creator;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import net.raldarel.recruit.dto.OnBoardingParamDto;
import net.raldarel.recruit.dto.SearchConditionDto;

/**
 * 第3検索条件生成者
 */
public class ThirdSearchConditionCreator implements SearchConditionCreator {

    // 第3検索条件
    private SearchConditionDto mSearchConditionDto = null;

    /**
     * コンストラクタ。
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     */
    private ThirdSearchConditionCreator(OnBoardingParamDto onBoardingParamDto) {
        // A null argument throws IllegalArgumentException rather than reaching canCreate.
        if (onBoardingParamDto == null) {
            throw new IllegalArgumentException("OnBoardingParamDto expects NonNull");
        }
        create(onBoardingParamDto);
    }

    /**
     * 第3検索条件を生成する。
     * 初回のOnBoardingParamDtoが有効の場合、SearchConditionDtoをつくる。
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     */
    private void create(@NonNull OnBoardingParamDto onBoardingParamDto) {
        // 生成可否の判定
        if (canCreate(onBoardingParamDto)) {
            mSearchConditionDto = new SearchConditionDto();
            mSearchConditionDto.lAreaUnit = onBoardingParamDto.lAreaUnit;
            mSearchConditionDto.lArea = onBoardingParamDto.lArea;
            mSearchConditionDto.sArea = (ArrayList) onBoardingParamDto.sArea;
            // Job types are not copied here, even though canCreate requires them to be present.
            mSearchConditionDto.station = (ArrayList) onBoardingParamDto.station;
        }
    }

    /**
     * インスタンスを生成する。
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     * @return 第3検索条件生成者
     */
    @NonNull
    static ThirdSearchConditionCreator newInstance(@NonNull OnBoardingParamDto onBoardingParamDto) {
        return new ThirdSearchConditionCreator(onBoardingParamDto);
    }

    /**
     * 生成可否判定
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     * @return 生成可否
     */
    boolean canCreate(OnBoardingParamDto onBoardingParamDto) {
        // OnBoardingParamDtoの中身が空ならfalse
        if (onBoardingParamDto.isEmpty()) {
            return false;
        }

        // 初回時のOnBoardingParamDtoのsAreaとstationが共に空、またはMiddleListが空ならfalse
        final boolean hasNoArea = CollectionUtils.isEmpty(onBoardingParamDto.sArea);
        final boolean hasNoStation = CollectionUtils.isEmpty(onBoardingParamDto.station);
        final boolean hasNoJobType =  CollectionUtils.isEmpty((onBoardingParamDto.mJobType));

        // True only with at least one sub-area or station and at least one middle job type. For
        // example, no sub-areas but one station plus job types gives true, while both location
        // lists empty, or no job types, gives false. Null lists count as empty.
        if (!(hasNoArea && hasNoStation) && !hasNoJobType) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public SearchConditionDto getSearchConditionDto() {
        return mSearchConditionDto;
    }

    @Override
    public boolean hasSearchConditionDto() {
        return mSearchConditionDto != null;
    }
}
