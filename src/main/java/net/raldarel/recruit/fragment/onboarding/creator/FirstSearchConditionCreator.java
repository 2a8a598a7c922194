/*
 * Builds the first onboarding search condition by copying the area unit, area, sub-areas, middle
 * job types and stations from the onboarding parameters into a new SearchConditionDto. The work
 * happens once, in the private constructor reached through newInstance. The result is kept in a
 * single field that the SearchConditionCreator getters expose. hasSearchConditionDto reports false
 * when canCreate rejected empty parameters.
 */
package net.raldarel.recruit.fragment.onboarding.creator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import net.raldarel.recruit.dto.OnBoardingParamDto;
import net.raldarel.recruit.dto.SearchConditionDto;

/**
 * 第1検索条件生成者
 */
public class FirstSearchConditionCreator implements SearchConditionCreator {

    // 第1検索条件
    private SearchConditionDto mSearchConditionDto = null;

    /**
     * コンストラクタ。
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     */
    private FirstSearchConditionCreator(OnBoardingParamDto onBoardingParamDto) {
        // A null argument throws IllegalArgumentException here instead of failing later inside
        // create or canCreate.
        if (onBoardingParamDto == null) {
            throw new IllegalArgumentException("OnBoardingParamDto expects NonNull");
        }
        create(onBoardingParamDto);
    }

    /**
     * 第1検索条件を生成する。
     * 初回のOnBoardingParamDtoが有効の場合、SearchConditionDtoをつくる。
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     */
    private void create(@NonNull OnBoardingParamDto onBoardingParamDto) {
        // 生成可否の判定
        if (canCreate(onBoardingParamDto)) {
            mSearchConditionDto = new SearchConditionDto();
            mSearchConditionDto.lAreaUnit = onBoardingParamDto.lAreaUnit;
            mSearchConditionDto.lArea = onBoardingParamDto.lArea;
            // The casts assign the same list objects the parameters hold, so both DTOs share them
            // and no copy is made.
            mSearchConditionDto.sArea = (ArrayList) onBoardingParamDto.sArea;
            mSearchConditionDto.mJobType = (ArrayList) onBoardingParamDto.mJobType;
            mSearchConditionDto.station = (ArrayList) onBoardingParamDto.station;
        }
    }

    /**
     * インスタンスを生成する。
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     * @return 第1検索条件生成者
     */
    @NonNull
    static FirstSearchConditionCreator newInstance(@NonNull OnBoardingParamDto onBoardingParamDto) {
        return new FirstSearchConditionCreator(onBoardingParamDto);
    }

    /**
     * 生成可否判定
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     * @return 生成可否
     */
    boolean canCreate(OnBoardingParamDto onBoardingParamDto) {
        // 初回時のOnBoardingParamDtoが空でなければtrue
        return !onBoardingParamDto.isEmpty();
    }

    @Override
    public SearchConditionDto getSearchConditionDto() {
        // Stays null when canCreate returned false, which is why callers check
        // hasSearchConditionDto first.
        return mSearchConditionDto;
    }

    @Override
    public boolean hasSearchConditionDto() {
        return mSearchConditionDto != null;
    }
}
