package net.raldarel.recruit.fragment.onboarding.creator;

import net.raldarel.recruit.dto.SearchConditionDto;

/**
 * 検索条件生成者
 * <p/>
 * 第1検索条件から第3検索条件を生成するための
 * SearchConditionDto生成者
 */
interface SearchConditionCreator {

    /**
     * SearchConditionDtoを取得する。
     * @return SearchConditionDto
     */
    SearchConditionDto getSearchConditionDto();


    /**
     * SearchConditionDtoを持っているか。
     * @return true: 持っている
     */
    boolean hasSearchConditionDto();
}
