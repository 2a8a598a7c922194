/*
 * Builds the second onboarding search condition, which keeps the chosen area and stations but
 * replaces the job types with a wider set. The large-category codes of the chosen middle job types
 * are collected, and MiddleJobTypeDao.findByLJbTypeCds supplies the middle job types for those
 * codes. create first derives the code list with getLJbTypeCdList and then passes it to canCreate.
 * canCreate skips the condition when the parameters are empty, when no middle job type was chosen,
 * or when isContainedAllInLJbTypeCdList returns true. The result lives in one field read through
 * the SearchConditionCreator methods.
 */
package net.raldarel.recruit.fragment.onboarding.creator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.ds.master.dao.MiddleJobTypeDao;
import net.raldarel.recruit.dto.OnBoardingParamDto;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;

/**
 * 第2検索条件生成者
 */
public class SecondSearchConditionCreator implements SearchConditionCreator {

    // 第2検索条件
    private SearchConditionDto mSearchConditionDto = null;

    /**
     * コンストラクタ。
     * @param context コンテキスト
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     */
    private SecondSearchConditionCreator(Context context, OnBoardingParamDto onBoardingParamDto) {
        // Both arguments are required, because the context is needed to open MiddleJobTypeDao in
        // create and canCreate.
        if ((context == null) || (onBoardingParamDto == null)) {
            throw new IllegalArgumentException("Context and OnBoardingParamDto expects NonNull");
        }
        create(context, onBoardingParamDto);
    }

    /**
     * 第2検索条件を生成する。
     * 初回のOnBoardingParamDtoが有効の場合、SearchConditionDtoをつくる。
     * @param context コンテキスト
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     */
    private void create(@NonNull Context context, @NonNull OnBoardingParamDto onBoardingParamDto) {
        // 大分類を抽出
        List<String> lJbTypeCdList = getLJbTypeCdList(onBoardingParamDto);
        // 生成可否の判定
        if (canCreate(context, onBoardingParamDto, lJbTypeCdList)) {
            mSearchConditionDto = new SearchConditionDto();
            mSearchConditionDto.lAreaUnit = onBoardingParamDto.lAreaUnit;
            mSearchConditionDto.lArea = onBoardingParamDto.lArea;
            mSearchConditionDto.sArea = (ArrayList) onBoardingParamDto.sArea;
            mSearchConditionDto.station = (ArrayList) onBoardingParamDto.station;
            // 大分類コードに該当する中分類を取得する
            MiddleJobTypeDao middleJobTypeDao = new MiddleJobTypeDao(context);
            // Replaces the chosen middle job types with the DAO lookup for the derived
            // large-category codes, unlike the first condition, which copies them as given.
            mSearchConditionDto.mJobType = middleJobTypeDao.findByLJbTypeCds(lJbTypeCdList);
        }
    }

    /**
     * インスタンスを生成する。
     * @param context 初回時のコンテキスト
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     * @return 第2検索条件生成者
     */
    @NonNull
    static SecondSearchConditionCreator newInstance(@NonNull Context context, @NonNull OnBoardingParamDto onBoardingParamDto) {
        return new SecondSearchConditionCreator(context, onBoardingParamDto);
    }

    /**
     * 生成可否判定
     * @param context 初回時のコンテキスト
     * @param onBoardingParamDto 初回時のonBoardingParamDto
     * @param lJbTypeCdList 大分類リスト
     * @return 生成可否
     */
    boolean canCreate(Context context, OnBoardingParamDto onBoardingParamDto, List<String> lJbTypeCdList) {
        // OnBoardingParamDtoが空ならfalse
        if (onBoardingParamDto.isEmpty()) {
            return false;
        }
        // 初回時のOnBoardingParamDtoの中分類リストが空ならfalse
        if (CollectionUtils.isEmpty((onBoardingParamDto.mJobType))) {
            // An empty middle job type list would give an empty code list, leaving nothing to
            // widen.
            return false;
        }
        // 大分類に属する中分類がすべて選択済みならfalse
        return !(new MiddleJobTypeDao(context).isContainedAllInLJbTypeCdList(lJbTypeCdList, onBoardingParamDto.mJobType));
    }

    @NonNull
    List<String> getLJbTypeCdList(OnBoardingParamDto onBoardingParamDto) {
        // Returns a new list, empty when mJobType is null or empty; canCreate rejects that case
        // before the list is used.
        List<String> lJbTypeCdList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(onBoardingParamDto.mJobType)) {
            // OnBoardingParamDtoの中分類リストから大分類のリストをつくる
            for (MiddleJobTypeDto middleJobTypeDto : onBoardingParamDto.mJobType) {
                // Keeps each large-category code once, in first-seen order, so middle types with
                // codes A, A, B yield [A, B].
                if (!lJbTypeCdList.contains(middleJobTypeDto.lJbTypeCd)) {
                    lJbTypeCdList.add(middleJobTypeDto.lJbTypeCd);
                }
            }
        }
        return lJbTypeCdList;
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
