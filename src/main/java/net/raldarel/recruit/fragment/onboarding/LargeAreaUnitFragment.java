/*
 * First onboarding step, where the user picks one of ten region buttons, each tagged in the layout
 * with a unit code. A click looks up the unit and its prefectures through the DAOs. With two or
 * more prefectures it pushes LargeAreaFragment onto the back stack. Otherwise it saves the search
 * condition with the first prefecture or null, goes straight to OnBoardingASAppealFragment and
 * stores that prefecture as JSON. Back presses are always consumed. They finish the activity only
 * when BackKeyGuardHelper allows, using the helper created in onActivityCreated.
 */
package net.raldarel.recruit.fragment.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.ds.master.dao.LargeAreaUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.notification.FirstExitPushManager;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.BackKeyGuardHelper;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SearchConditionHelper;
import net.raldarel.recruit.util.SiteCatalystUtil;

public class LargeAreaUnitFragment extends BaseFragment implements View.OnClickListener, BackPressedListener {

    private BackKeyGuardHelper mBackKeyGuardHelper;

    public static LargeAreaUnitFragment getInstance() {

        return new LargeAreaUnitFragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.onboarding_large_area_unit_fragment, container, false);

        // 各地方ボタンのクリックリスナー登録
        view.findViewById(R.id.hokaido_button).setOnClickListener(this);
        view.findViewById(R.id.tohoku_button).setOnClickListener(this);
        view.findViewById(R.id.kanto_button).setOnClickListener(this);
        view.findViewById(R.id.koshinetsu_button).setOnClickListener(this);
        view.findViewById(R.id.hokuriku_button).setOnClickListener(this);
        view.findViewById(R.id.tokai_button).setOnClickListener(this);
        view.findViewById(R.id.kansai_button).setOnClickListener(this);
        view.findViewById(R.id.chugoku_button).setOnClickListener(this);
        view.findViewById(R.id.shikoku_button).setOnClickListener(this);
        view.findViewById(R.id.kyusyu_okinawa_button).setOnClickListener(this);

        // オンボーディングログインフラグクリア
        PreferenceUtil.setBoolean(getContext(), "pref_key_is_on_boarding_login", false);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onBackPressed uses this helper, so it must exist before any back press reaches this
        // fragment.
        mBackKeyGuardHelper = new BackKeyGuardHelper(getActivity());
        // アクションバーの表示設定
        final ActionBar actionBar = getActionBar();

        if (actionBar != null) {
            // Up navigation is off on this screen because back finishes the activity instead of
            // returning.
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is given as a Unicode-escaped literal.
        SiteCatalystUtil.trackPageViewDefault(getActivity(), "\u521d\u56de\u7248\u9078\u629e\u8868\u793a\u753b\u9762\u8d77\u52d5");
        SiteCatalystUtil.trackPageViewOnBoardingLAreaUnitToSp(getActivity());

        // 最初のPushManager停止
        FirstExitPushManager.unregist(getContext());
    }

    @Override
    public void onClick(View v) {

        // 連続クリック制御
        if (!ClickUtil.isClickEvent()) {
            return;
        }

        // タップされた大県単位コード取得
        final String lAreaUnitCd = v.getTag().toString();

        // Every button registered above must carry a tag in the layout, because getTag() is
        // dereferenced without a check.
        forwardLargeAreaSelect(lAreaUnitCd);
    }

    private void forwardLargeAreaSelect(@NonNull final String lAreaUnitCd) {

        final FragmentActivity activity = getActivity();
        // Both lookups use the same unit code taken from the button tag.
        final LargeAreaUnitDto lAreaUnitDto = new LargeAreaUnitDao(activity).findByLAreaUnitCd(lAreaUnitCd);
        final ArrayList<LargeAreaDto> lAreaDtoList = new LargeAreaDao(activity).findByLAreaUnitCd(lAreaUnitCd);

        //選択した地域に属する大県が複数あるか（2つ以上）
        if (LargeAreaFragment.canForwardLargeAreaFragment(lAreaDtoList)) {
            // getParentFragmentManager throws IllegalStateException when the fragment is no longer
            // attached. This try catches that case.
            try {
                final FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
                //大県リストFragmentに置き換える
                transaction.addToBackStack(null);
                // Adding to the back stack lets back return to this screen, and the last two
                // animations play on that return.
                transaction.setCustomAnimations(R.anim.anim_large_area_slide_in, R.anim.anim_large_area_unit_slide_out, R.anim.anim_large_area_unit_slide_in, R.anim.anim_large_area_slide_out);
                transaction.replace(this.getId(), LargeAreaFragment.getInstance(lAreaUnitDto, lAreaDtoList));
                // commitAllowingStateLoss commits even after state has been saved, instead of
                // throwing, at the cost of losing the transaction if state is restored.
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                // On failure the error is only logged and no navigation happens.
                LogUtil.e("TOWN", e);
            }
        } else {
            // 大県が1件以下の場合は先頭の大県（無ければnull）を使う
            final LargeAreaDto lAreaDto = CollectionUtils.isEmpty(lAreaDtoList)
                    ? null
                    : lAreaDtoList.get(0);

            SiteCatalystUtil.trackPageViewOnboardingChooseProvinceFirstToSp(getActivity());

            // 初回検索設定保存
            saveSearchCondition(lAreaUnitDto, lAreaDto);
            //アピールをする画面に遷移
            final FragmentTransaction transaction = this.getParentFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.anim_large_area_slide_in, R.anim.anim_large_area_unit_slide_out, R.anim.anim_large_area_unit_slide_in, R.anim.anim_large_area_slide_out);

            // This path adds nothing to the back stack here, unlike the LargeAreaFragment path
            // above.
            replaceFragment(transaction, OnBoardingASAppealFragment.newInstance(), R.id.container);

            // The JSON of the chosen prefecture, possibly null, is stored after the transition is
            // requested.
            PreferenceUtil.setString(getContext(), "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(lAreaDto));
        }
    }

    /**
     * largeAreaDto is null when the unit has no prefectures.
     */
    private void saveSearchCondition(@NonNull final LargeAreaUnitDto largeAreaUnitDto, @Nullable final LargeAreaDto largeAreaDto) {

        final FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        // 最初のPushManagerの登録
        FirstExitPushManager.regist(activity);

        // 初回検索設定保存
        SearchConditionHelper.newInstance(new SearchConditionDto())
                .saveSearchConditionDto(activity, largeAreaUnitDto, largeAreaDto);
    }

    @Override
    public boolean onBackPressed() {
        //アプリ終了
        if (mBackKeyGuardHelper.canBack()) {
            final Activity activity = getActivity();
            if (activity != null) {
                // The activity is finished only when the guard allows it, and the press is
                // consumed either way.
                activity.finish();
            }
        }

        // Always true, so the default back handling never runs for this screen.
        return true;
    }
}
