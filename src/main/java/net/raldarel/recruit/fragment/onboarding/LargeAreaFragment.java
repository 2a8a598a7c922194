/*
 * Shows the prefecture buttons for one region unit and records the user's choice. getInstance puts
 * the unit DTO and its prefecture list into the arguments. onCreateView checks them and builds
 * resource names from the unit code to find a title drawable and a per-unit button layout, which
 * it inflates into a ViewStub. Each button whose ID matches a prefecture code gets that prefecture
 * as its tag and this fragment as its click listener. A click stores the prefecture as JSON in
 * preferences, saves the first search condition and replaces the screen with
 * OnBoardingASAppealFragment. mLargeAreaUnitDto, set in onCreateView, is read later by onResume
 * and onClick.
 */
package net.raldarel.recruit.fragment.onboarding;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.notification.FirstExitPushManager;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SearchConditionHelper;
import net.raldarel.recruit.util.SiteCatalystUtil;

public class LargeAreaFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_KEY_LARGE_AREA_UNIT_DTO = "ARG_KEY_LARGE_AREA_UNIT_DTO";
    private static final String ARG_KEY_LARGE_AREA_DTO_LIST = "ARG_KEY_LARGE_AREA_DTO_LIST";
    /**
     * %s is replaced by the unit code, so unit code "03" selects the layout named
     * onboarding_large_area_layout_03.
     */
    private static final String RES_PREFIX_L_AREA_LAYOUT = "onboarding_large_area_layout_%s";
    /**
     * Button IDs inside the inflated layout follow this pattern. For example, prefecture code "13"
     * maps to the ID large_area_button_13.
     */
    private static final String RES_PREFIX_BUTTON_ID = "large_area_button_%s";
    private static final String DEF_TYPE_ID = "id";
    private static final String DEF_TYPE_DRAWABLE = "drawable";
    private static final String DEF_TYPE_LAYOUT = "layout";
    private static final String RES_PREFIX_TITLE_DRAWABLE = "onboarding_large_area_title_%s";

    /**
     * ボタン表示用に都道府県名末尾の「都・道・府・県」を取り除く.
     */
    private static final String REGEX_TODOFUKEN_SUFFIX = "(都$|道$|府$|県$)";
    private static final String REPLACEMENT_TODOFUKEN_SUFIX = "";

    /**
     * Filled from the arguments in onCreateView. It stays null if the fragment has no arguments.
     */
    private LargeAreaUnitDto mLargeAreaUnitDto;

    /**
     * The list is stored as given. Its size is only checked in onCreateView, which throws if it
     * has fewer than two entries.
     */
    public static LargeAreaFragment getInstance(@NonNull final LargeAreaUnitDto lAreaUnitDto, @NonNull final ArrayList<LargeAreaDto> lAreaDtoList) {

        final Bundle arguments = new Bundle();

        arguments.putParcelable(ARG_KEY_LARGE_AREA_UNIT_DTO, lAreaUnitDto);
        arguments.putParcelableArrayList(ARG_KEY_LARGE_AREA_DTO_LIST, lAreaDtoList);

        final LargeAreaFragment fragment = new LargeAreaFragment();

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * 大県Fragmentに遷移可能か（大県が2件以上あるか）、チェックする.
     */
    public static boolean canForwardLargeAreaFragment(@Nullable final ArrayList<LargeAreaDto> dtoList) {
        // A null list or one with 0 or 1 entries gives false, and exactly 2 entries already gives
        // true.
        return dtoList != null && dtoList.size() >= 2;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.onboarding_large_area_fragment, container, false);

        final Bundle arguments = getArguments();

        // Without arguments, the inflated view is returned with no title or buttons set up.
        if (arguments != null) {

            // 大県リスト取得と2件未満チェック
            final ArrayList<LargeAreaDto> lAreaDtoList = arguments.getParcelableArrayList(ARG_KEY_LARGE_AREA_DTO_LIST);

            // The list is checked before the unit DTO, so a short list is reported even when the
            // unit is also missing.
            if (!canForwardLargeAreaFragment(lAreaDtoList)) {
                throw new IllegalArgumentException("More than 2 LargeAreaDto are required.");
            }

            mLargeAreaUnitDto = arguments.getParcelable(ARG_KEY_LARGE_AREA_UNIT_DTO);

            if (mLargeAreaUnitDto == null) {
                throw new IllegalArgumentException("LargeAreaUnitDto is required.");
            }

            // Unit code "03" resolves to the drawable named onboarding_large_area_title_03.
            initTitleView(view, String.format(RES_PREFIX_TITLE_DRAWABLE, mLargeAreaUnitDto.lAreaUnitCd));
            initLargeAreaLayout(view, String.format(RES_PREFIX_L_AREA_LAYOUT, mLargeAreaUnitDto.lAreaUnitCd), lAreaDtoList);
        }

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // アクションバーの表示設定
        final ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            // Enables the up affordance here, whereas LargeAreaUnitFragment turns it off on the
            // first screen.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initLargeAreaLayout(@NonNull final View parentView, @NonNull final String layoutId, @NonNull final ArrayList<LargeAreaDto> lAreaDtoList) {

        final Resources resources = getResources();

        // リソースからレイアウトID取得
        final int id = resources.getIdentifier(layoutId, DEF_TYPE_LAYOUT, "net.raldarel.recruit");

        // 指定のレイアウトファイルを適用
        final ViewStub viewStub = parentView.findViewById(R.id.large_area_layout_stub);
        // getIdentifier returns 0 when no layout has that name, and ViewStub.inflate then throws,
        // so every unit code shown needs a matching layout.
        viewStub.setLayoutResource(id);

        // inflate replaces the stub in the hierarchy, and the returned root is the only place
        // searched for the prefecture buttons.
        final View inflatedView = viewStub.inflate();

        // ボタンにタグ情報を設定
        for (final LargeAreaDto lAreaDto : lAreaDtoList) {

            // A prefecture code with no matching ID resolves to 0, findViewById returns null and
            // that prefecture is skipped. A layout button with no matching prefecture gets no
            // listener.
            final Button button = inflatedView.findViewById(resources.getIdentifier(String.format(RES_PREFIX_BUTTON_ID, lAreaDto.lAreaCd), DEF_TYPE_ID, "net.raldarel.recruit"));

            if (button != null) {

                // Only a trailing 都, 道, 府 or 県 is removed because each alternative is anchored
                // with $. For example, 東京都 becomes 東京 and 北海道 becomes 北海.
                button.setText(lAreaDto.lAreaNm.replaceAll(REGEX_TODOFUKEN_SUFFIX, REPLACEMENT_TODOFUKEN_SUFIX));
                // The tag carries the DTO to onClick, which reads it back with a cast.
                button.setTag(lAreaDto);
                button.setOnClickListener(this);
            }
        }
    }

    private void initTitleView(@NonNull final View parentView, @NonNull final String titleImageId) {

        final Resources resources = getResources();

        final int drawableId = resources.getIdentifier(titleImageId, DEF_TYPE_DRAWABLE, "net.raldarel.recruit");

        final ImageView titleImageView = parentView.findViewById(R.id.title_image);

        titleImageView.setImageResource(drawableId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads mLargeAreaUnitDto, so it depends on onCreateView having found the arguments.
        SiteCatalystUtil.trackPageViewOnboardingLArea(getActivity(), mLargeAreaUnitDto.lAreaUnitCd);
        SiteCatalystUtil.trackPageViewOnboardingLAreaToSp(getActivity());

        // 最初のPushManager停止
        FirstExitPushManager.unregist(getContext());
    }

    @Override
    public void onClick(final View view) {

        // The click is ignored whenever ClickUtil.isClickEvent reports false.
        if (!ClickUtil.isClickEvent()) {
            return;
        }

        // Only buttons set up in initLargeAreaLayout use this listener, and each of them carries a
        // LargeAreaDto tag.
        final LargeAreaDto lAreaDto = (LargeAreaDto) view.getTag();

        // 設定情報保存
        PreferenceUtil.setString(getContext(), "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(lAreaDto));

        // Here the preference is written before the tracking call and the save.
        // LargeAreaUnitFragment writes it after the transition.
        SiteCatalystUtil.trackPageViewOnboardingChooseProvinceFirstToSp(getActivity());

        // 初回検索設定保存
        saveSearchCondition(mLargeAreaUnitDto, lAreaDto);

        // アピールをする画面に遷移
        final FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
        // The animations are given in the order enter, exit, pop-enter, pop-exit, and they are the
        // same set LargeAreaUnitFragment uses.
        transaction.setCustomAnimations(R.anim.anim_large_area_slide_in, R.anim.anim_large_area_unit_slide_out, R.anim.anim_large_area_unit_slide_in, R.anim.anim_large_area_slide_out);
        replaceFragment(transaction, OnBoardingASAppealFragment.newInstance(), R.id.container);
    }

    private void saveSearchCondition(@NonNull final LargeAreaUnitDto largeAreaUnitDto, @NonNull final LargeAreaDto largeAreaDto) {

        final FragmentActivity activity = getActivity();

        // With no activity, the push registration and the search-condition save are skipped, but
        // onClick still goes on to the transition.
        if (activity == null) {
            return;
        }

        // 最初のPushManagerの登録
        FirstExitPushManager.regist(activity);

        // 初回検索設定保存
        SearchConditionHelper.newInstance(new SearchConditionDto())
                .saveSearchConditionDto(activity, largeAreaUnitDto, largeAreaDto);
    }
}
