package net.raldarel.recruit.fragment.onboarding.creator;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.OnBoardingParamDto;
import net.raldarel.recruit.dto.SearchConditionDto;

/**
 * OnBoarding検索条件生成者
 */
public class OnBoardingSearchConditionCreator {
    //region member
    // 生成者リスト
    private List<SearchConditionCreator> mCreators = new ArrayList<>();
    //endregion

    //region private
    /**
     * コンストラクタ。
     */
    private OnBoardingSearchConditionCreator() {
    }

    /**
     * 検索条件Dtoを持つSearchConditionCreatorを生成者リストに追加する。
     * @param searchConditionCreator 検索条件生成者
     */
    private void addSearchConditionDto(@NonNull SearchConditionCreator searchConditionCreator) {
        // Keeping only creators with a DTO keeps indices dense. If the second condition is
        // skipped, the third sits at index 1.
        if (searchConditionCreator.hasSearchConditionDto()) {
            mCreators.add(searchConditionCreator);
        }
    }
    //endregion

    //region public
    /**
     * OnBoarding検索条件生成者を生成する。
     * @param context コンテキスト
     * @param onBoardingParamDto OnBoarding初回パラメータDto
     * @return OnBoarding検索条件生成者
     */
    public static OnBoardingSearchConditionCreator createInstance(@NonNull Context context, OnBoardingParamDto onBoardingParamDto) {
        OnBoardingSearchConditionCreator creator = new OnBoardingSearchConditionCreator();
        // Creators are tried in the order first, second, third. Only those that built a DTO are
        // kept, so list positions follow that order with the gaps closed up.
        creator.createSearchConditionDtos(context, onBoardingParamDto);
        return creator;
    }

    /**
     * 検索条件Dtoを生成する。
     * @param context コンテキスト
     * @param onBoardingParamDto OnBoarding初回パラメータDto
     */
    private void createSearchConditionDtos(@NonNull Context context, OnBoardingParamDto onBoardingParamDto) {
        // onBoardingParamDtoがnullなら中止
        if (onBoardingParamDto == null) {
            // With a null parameter the list stays empty, so size() is 0 and every getter would
            // throw IndexOutOfBoundsException.
            return;
        }
        // 第1条件追加
        addSearchConditionDto(FirstSearchConditionCreator.newInstance(onBoardingParamDto));
        // 第2条件追加
        addSearchConditionDto(SecondSearchConditionCreator.newInstance(context, onBoardingParamDto));
        // 第3条件追加
        addSearchConditionDto(ThirdSearchConditionCreator.newInstance(onBoardingParamDto));
    }
    //endregion

    //region getter
    /**
     * SearchConditionCreatorを取得する。
     * @param position インデックス
     * @return 検索条件生成者
     */
    SearchConditionCreator getSearchConditionCreator(int position) {
        // position must be in [0, size()), or ArrayList.get throws.
        return mCreators.get(position);
    }

    /**
     * 検索条件Dtoを取得する。
     * @param position インデックス
     * @return 検索条件Dto
     */
    public SearchConditionDto getSearchConditionDto(int position) {
        // Never null for a valid position, because only creators that built a DTO are stored.
        return mCreators.get(position).getSearchConditionDto();
    }

    /**
     * リストのサイズを取得する。
     * @return リストサイズ
     */
    public int size() {
        return mCreators.size();
    }
    //endregion
}
