/*
 * Lets the user pick one large area within a large-area unit and returns the choice to the calling
 * activity. onCreateView inflates a layout named after the unit code, fades in a loading image and
 * starts a loader that reads the unit's areas from LargeAreaDao in the background. onLoadFinished
 * hands the list to execute, which finds each area's tap region and label by resource names built
 * from its code, binds the DTO and click listener, then swaps the loading image for the layout.
 * onClick writes the chosen unit and area into the search condition and clears finer selections,
 * and startNext returns the condition through setResult and finishes the activity. When
 * large_area_single_flag is set, no layout is built and the condition is returned at once.
 */
package net.raldarel.recruit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.TotalSearchLargeAreaActivity;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.ds.master.dao.LargeAreaUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 都道府県選択
 *
 */
public class LargeAreaFragment extends BaseFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<List<LargeAreaDto>> {

    // レイアウトのxmlのfragment
    public final static String FRAGMENT_LAYOUT_PREFIX = "large_area_fragment_%s";

    // タップ領域のIDのプレフイックス
    public final static String BUTTON_LAYOUT_NAME_PREFIX = "large_area_layout_%s";

    // ボタンに書き込むテキストのID
    public final static String BUTTON_TEXT_NAME_PREFIX = "large_area_text_%s";

    /**
     * Resource type passed to getIdentifier for view IDs.
     */
    private final static String DEF_TYPE_ID = "id";

    /**
     * Resource type passed to getIdentifier for the per-unit layout.
     */
    private final static String DEF_TYPE_LAYOUTE = "layout";

    /**
     * Hidden until execute has bound every area, then shown.
     */
    LinearLayout largeAreaLayout;

    ImageView loadingImage;

    // 大エリアユニットコード
    private String areaUnitCode;

    /** 検索用パラメータDTO */
    SearchConditionDto mSearchConditionDto;
    /**
     * Created anew on each click and used only to look up the current unit.
     */
    LargeAreaUnitDao mLargeAreaUnitDao;

    /**
     * Example: an area with lAreaCd "13" is bound to the view named large_area_layout_13 and
     * labelled through large_area_text_13; an area with no matching view is skipped by the null
     * checks.
     */
    private void execute(List<LargeAreaDto> largeAreaList) {
        // 都道府県の配置
        Resources res = getResources();
        // getActivity() is used without a check; onLoadFinished checks it before calling.
        String packageName = getActivity().getPackageName();
        for (LargeAreaDto dto : largeAreaList) {
            String layoutIdStr = String.format(BUTTON_LAYOUT_NAME_PREFIX,
                    dto.lAreaCd);
            int id = res.getIdentifier(layoutIdStr,
                    DEF_TYPE_ID, packageName);
            View layout = largeAreaLayout.findViewById(id);
            if (layout != null) {
                layout.setTag(dto);
                layout.setOnClickListener(this);
            }

            String textIdStr = String.format(BUTTON_TEXT_NAME_PREFIX,
                    dto.lAreaCd);
            int textId = res.getIdentifier(
                    textIdStr, DEF_TYPE_ID, packageName);
            TextView textView = (TextView) largeAreaLayout.findViewById(textId);
            if (textView != null) {
                textView.setText(dto.lAreaNm);
            }
        }

        // The loading image stops and the layout appears only after all areas are bound.
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.GONE);
        largeAreaLayout.setVisibility(View.VISIBLE);
    }

    /**
     *  選択結果を返して画面を閉じる
     */
    private void startNext() {
        // 都道府県選択は一度で済ます。
        PreferenceUtil.setBoolean(getActivity().getApplicationContext(),
                "pref_key_l_area_show_2", false);

        // 呼び出し元に結果を返す。
        Intent intent = new Intent();
        // Returns the whole condition under "search_condition": with the new selection after
        // onClick, or unchanged on the single-area path.
        intent.putExtra("search_condition", mSearchConditionDto);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The caller receives RESULT_OK, and the hosting activity closes.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = null;
        // Fades the loading image in from transparent to opaque over 300 ms.
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);

        // 呼び出し元から値を受け取る
        Bundle bundle = getArguments();
        // The arguments are dereferenced directly here, so they must be present and should carry
        // the unit code.
        this.areaUnitCode = bundle.getString("large_area_unit_code");

        // 引数の受け取り
        if (getArguments() != null && getArguments().containsKey("search_condition")) {
            mSearchConditionDto = getArguments().getParcelable("search_condition");
        }
        // An empty condition is used when none was passed, so onClick always has an object to
        // fill.
        if (mSearchConditionDto == null) {
            mSearchConditionDto = new SearchConditionDto();
        }

        // 単一エリア選択時は選択後画面に直接遷移
        if (getArguments() != null && getArguments().getBoolean("large_area_single_flag", false)) {
            // 都道府県選択は一度で済ます。
            startNext();
        } else {
            // Example: unit code "03" inflates large_area_fragment_03; a unit with no layout of
            // that name gets ID 0, and inflation fails.
            layout = inflater.inflate(
                    getResources()
                            .getIdentifier(
                                    String.format(FRAGMENT_LAYOUT_PREFIX, areaUnitCode),
                                    DEF_TYPE_LAYOUTE, getActivity().getPackageName()), container, false);

            ActionBar actionBar = getActionBar();
            if (getActionBar() != null) {
                actionBar.setTitle(R.string.title_prefselect);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.show();
            }

            largeAreaLayout = layout.findViewById(R.id.large_area_layout);
            // Stays hidden while the loader runs; execute shows it.
            largeAreaLayout.setVisibility(View.GONE);

            loadingImage = layout.findViewById(R.id.large_area_loading_image);
            loadingImage.startAnimation(alpha);
            loadingImage.setVisibility(View.VISIBLE);

            // データ抽出処理
            LoaderManager.LoaderCallbacks<List<LargeAreaDto>> callback = this;
            // forceLoad is needed because AsyncTaskLoader does not start loading on its own;
            // loader ID 1 is the only loader here.
            LoaderManager.getInstance(this).initLoader(1, null, callback).forceLoad();

            fixBackgroundRepeat(layout);
        }
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 大エリア選択を行っている場合、大エリアユニット一覧画面のボタン押下不可フラグをfalseにする。
        FragmentActivity activity = getActivity();
        if (activity instanceof TotalSearchLargeAreaActivity) {
            ((TotalSearchLargeAreaActivity) activity).setIsLargeAreaUnitFragment(false);
        }

        // 計測タグ出力
        SiteCatalystUtil.trackPageViewLAreaSetting(getActivity(), areaUnitCode);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        String oldLAreaCd = null;
        // Only views bound in execute carry a tag; a click on any other view does nothing.
        LargeAreaDto dto = (LargeAreaDto) view.getTag();
        if (dto == null) {
            return;
        }
        // The previous area code is kept so a change of area can be detected below.
        if (this.mSearchConditionDto.lArea != null) {
            oldLAreaCd = mSearchConditionDto.lArea.lAreaCd;
        }
        mLargeAreaUnitDao = new LargeAreaUnitDao(getActivity().getApplicationContext());
        // 選択されたエリアユニットDTOをセット
        mSearchConditionDto.lAreaUnit = mLargeAreaUnitDao.findByLAreaUnitCd(areaUnitCode);
        // 選択されたエリアをセット
        mSearchConditionDto.lArea = dto;

        // 駅・小エリアの選択をクリアする
        mSearchConditionDto.station = null;
        // Finer selections belong to the old area, so they and the location type are reset,
        // leaving only unit and area set.
        mSearchConditionDto.sArea = null;
        mSearchConditionDto.xsArea = null;
        mSearchConditionDto.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_NO);

        // Tracked only when an area was chosen before and its code differs: a first selection, or
        // a tap on the same area, sends no event.
        if (oldLAreaCd != null) {
            String newLArea = mSearchConditionDto.lArea.lAreaCd;

            if ((!TextUtils.equals(oldLAreaCd, newLArea))) {
                // 計測タグ出力
                SiteCatalystUtil.trackEventTapDifferentPrefecture(getActivity());
            }
        }
        // The chosen area is also stored as JSON in preferences, separate from the returned
        // condition.
        PreferenceUtil.setString(getContext(),
                "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(dto));

        // 都道府県選択は一度で済ます。
        startNext();
    }

    @NotNull
    @Override
    public Loader<List<LargeAreaDto>> onCreateLoader(int i, Bundle bundle) {
        // The loader reads areaUnitCode from the fragment when loadInBackground runs, on a
        // background thread.
        return new AsyncTaskLoader<List<LargeAreaDto>>(getActivity()) {

            @Override
            public List<LargeAreaDto> loadInBackground() {
                // Returns null when the loader has no context, and onLoadFinished ignores null
                // data.
                if (getContext() == null) {
                    return null;
                }

                LargeAreaDao largeAreaDao = new LargeAreaDao(getContext());
                // 大エリア一覧を取得
                List<LargeAreaDto> largeAreaList = largeAreaDao.findByLAreaUnitCd(
                        areaUnitCode);

                // The list order from the DAO is the order in which execute binds the areas.
                return largeAreaList;
            }
        };
    }

    @Override
    public void onLoadFinished(@NotNull Loader<List<LargeAreaDto>> loader, List<LargeAreaDto> data) {
        // Results that arrive after the fragment is detached, or null from loadInBackground, are
        // dropped, and the loading image then stays on screen.
        if (getActivity() == null || data == null) {
            return;
        }

        execute(data);
    }

    @Override
    public void onLoaderReset(@NotNull Loader<List<LargeAreaDto>> loader) {
        // 不要
    }
}
