/*
 * Shows the large area unit selection screen. onCreateView hides the unit layout, fades in a
 * loading image and starts loader 1, whose background task reads every unit through
 * LargeAreaUnitDao. When results arrive, execute looks up each unit's large areas, records in
 * mSingleLargeAreaMap the units that have exactly one, then swaps the loading image for the unit
 * layout. A tap on a region layout uses that layout's tag as the unit code and opens
 * LargeAreaFragment; for a unit found in the map, the search condition is filled with that single
 * large area first and the next screen is flagged to skip its list.
 */
package net.raldarel.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.TotalSearchLargeAreaActivity;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.ds.master.dao.LargeAreaUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

/**
 * <PRE>
 * 説明
 * 　大エリアユニット検索画面(ロードされてる最中は、ロードアニメーションが表示される)　
 * </PRE>
 */
public class LargeAreaUnitFragment extends BaseFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<List<LargeAreaUnitDto>> {

    /**
     * Search condition taken from the "search_condition" argument, or a new empty one. onClick
     * overwrites its area fields and hands it to the next fragment.
     */
    SearchConditionDto  mSearchConditionDto;

    /**
     * Loading indicator whose visibility also serves as the gate in execute: results are applied
     * only while it is shown.
     */
    ImageView           mLoadingImage;

    /**
     * Container of the region layouts. It stays GONE until execute has built the single-area map,
     * so its children cannot be tapped before then.
     */
    View                mLargeAreaUnitLayout;

    /**
     * Maps a unit code to that unit and its only large area. Entries are added only for units
     * whose large area lookup returns exactly one row.
     */
    Map<String, Pair<LargeAreaUnitDto, LargeAreaDto>> mSingleLargeAreaMap;

    /**
     * コンストラクタ
     */
    public LargeAreaUnitFragment(){

        // Created in the constructor so onClick can query it before any load has finished.
        mSingleLargeAreaMap = new LinkedHashMap<>();
    }

    /**
     * setting
     */
    private void execute(List<LargeAreaUnitDto> result) {

        // ユニット画面時以外は処理しない
        if(mLoadingImage.getVisibility() != android.view.View.VISIBLE) {
            return;
        }

        // Entries from an earlier load are dropped first, so a unit that no longer has exactly one
        // large area stops skipping the list screen.
        mSingleLargeAreaMap.clear();

        LargeAreaDao largeAreaDao = new LargeAreaDao(getActivity().getApplicationContext());
        // One database lookup per unit. For example, a unit whose lookup returns one row is
        // stored; one returning zero or two rows is left out and later opens the full list.
        for(LargeAreaUnitDto largeAreaUnitDto : result) {
            final String UNIT_CODE = largeAreaUnitDto.lAreaUnitCd;
            List<LargeAreaDto> largeAreaList = largeAreaDao.findByLAreaUnitCd(UNIT_CODE);
            if(largeAreaList.size() == 1) {
                mSingleLargeAreaMap.put(UNIT_CODE, new Pair<>(largeAreaUnitDto, largeAreaList.get(0)));
            }
        }

        // The fade-in is stopped before the image is hidden. Once the image is GONE, the
        // visibility check above turns any further delivery into a no-op until the view is created
        // again.
        mLoadingImage.clearAnimation();
        mLoadingImage.setVisibility(android.view.View.GONE);
        mLargeAreaUnitLayout.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NotNull
    public androidx.loader.content.Loader<List<LargeAreaUnitDto>> onCreateLoader(int id, Bundle args) {

        // Nothing in this anonymous loader starts the query by itself, so onCreateView calls
        // forceLoad after initLoader.
        return new AsyncTaskLoader<List<LargeAreaUnitDto>>(getActivity()) {

            @Override
            public List<LargeAreaUnitDto> loadInBackground() {
                // Without a context there is no database to open. The null result is then ignored
                // in onLoadFinished.
                if (getContext() == null) {
                    return null;
                }

                LargeAreaUnitDao largeAreaUnitDao = new LargeAreaUnitDao(getContext());
                List<LargeAreaUnitDto> list = largeAreaUnitDao.findAll();

                return list;

            }

        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoadFinished(@NotNull Loader<List<LargeAreaUnitDto>> loader, List<LargeAreaUnitDto> largeAreaUnitDtos) {

        // Skipped when the fragment is detached or no list came back, because execute needs
        // getActivity() for the DAO and iterates the list.
        if (getActivity() == null || largeAreaUnitDtos == null) {
            return;
        }

        execute(largeAreaUnitDtos);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLoaderReset(@NotNull Loader<List<LargeAreaUnitDto>> loader) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.large_area_unit_fragment, container, false);

        if (getArguments() != null && getArguments().containsKey("search_condition")) {
            mSearchConditionDto = getArguments().getParcelable("search_condition");

        }

        // Falls back to an empty condition so that onClick always has an object to write into.
        if (mSearchConditionDto == null) {
            mSearchConditionDto = new SearchConditionDto();
        }

        ActionBar actionBar = getActionBar();

        if (getActionBar() != null) {

            actionBar.setTitle(R.string.title_areaselect);

            if(PreferenceUtil.getBoolean(getActivity(), "pref_key_l_area_show_2")) {
                // [ 県外排除表示有効 : 有効 ] 場合は、[戻る・次へボタン]を表示しない。
                actionBar.setHomeButtonEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(false);
            } else {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            actionBar.show();

        }

        // Fades the loading image from fully transparent to opaque over 300 ms.
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(300);

        mLargeAreaUnitLayout = v.findViewById(R.id.large_area_unit_layout);
        mLargeAreaUnitLayout.setVisibility(android.view.View.GONE);

        mLoadingImage = v.findViewById(R.id.large_area_unit_loading_image);
        mLoadingImage.startAnimation(anim);
        // The image must be VISIBLE before results can arrive, because execute discards results
        // while it is not.
        mLoadingImage.setVisibility(android.view.View.VISIBLE);

        // Uses loader id 1 with no args. forceLoad starts the query even when initLoader reuses an
        // existing loader, so each new view triggers a fresh read.
        LoaderManager.getInstance(this).initLoader(1, null, this).forceLoad();

        // All ten region layouts share this fragment as their listener. onClick reads the unit
        // code from each layout's tag, so every layout needs a non-null tag.
        v.findViewById(R.id.large_area_unit_fragment_hokaido_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_tohoku_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_kanto_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_koshinetsu_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_hokuriku_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_tokai_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_kinki_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_chugoku_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_shikoku_layout).setOnClickListener(this);
        v.findViewById(R.id.large_area_unit_fragment_kyusyu_okinawa_layout).setOnClickListener(this);

        fixBackgroundRepeat(v);

        return v;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        String largeAreaUnitCode     = v.getTag().toString();
        Fragment fragment       = new LargeAreaFragment();
        Bundle bundle           = new Bundle();
        bundle.putString("large_area_unit_code", largeAreaUnitCode);
        // Single-area unit: the unit and its large area are written into the condition, and the
        // narrower choices (station, sArea, xsArea) are cleared so that no stale selection
        // survives the area change.
        if(mSingleLargeAreaMap.containsKey(largeAreaUnitCode)) {
            // 以前と異なる都道府県タップ有無
            String beforeDifferentPrefCode = null;
            if(null != mSearchConditionDto.lArea) {
                beforeDifferentPrefCode = mSearchConditionDto.lArea.lAreaCd;
            }

            // 大エリアが一意に制限される場合は、大エリア一覧画面をスキップする
            Pair<LargeAreaUnitDto, LargeAreaDto> singleLargeAreaPair = mSingleLargeAreaMap.get(largeAreaUnitCode);
            mSearchConditionDto.lAreaUnit     = singleLargeAreaPair.first;
            mSearchConditionDto.lArea         = singleLargeAreaPair.second;
            mSearchConditionDto.station       = null;
            mSearchConditionDto.sArea         = null;
            mSearchConditionDto.xsArea        = null;
            // Location type is set to the LOCATION_TYPE_NO constant, which replaces any earlier
            // location-based choice.
            mSearchConditionDto.locationType  = Integer.toString(SearchConditionDto.LOCATION_TYPE_NO);
            bundle.putBoolean("large_area_single_flag", true);

            String afterDifferentPrefCode = mSearchConditionDto.lArea.lAreaCd;

            // 以前と異なる都道府県をタップしたかの有無を判定
            if(beforeDifferentPrefCode != null && !TextUtils.equals(beforeDifferentPrefCode, afterDifferentPrefCode)) {
                SiteCatalystUtil.trackEventTapDifferentPrefecture(getActivity());
            }

            // webviewに渡す都道府県情報の処理
            PreferenceUtil.setString(this.getContext(), "pref_key_larea_code_for_webview", LargeAreaDto.getJSONString(singleLargeAreaPair.second));
        }

        // The condition is passed on both paths, whether or not it was changed above.
        bundle.putParcelable("search_condition", mSearchConditionDto);

        fragment.setArguments(bundle);

        try {

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();

            transaction.addToBackStack(null);

            // Slide animations are set only when the large area list will actually be shown; the
            // single-area path replaces the fragment without them.
            if(!mSingleLargeAreaMap.containsKey(largeAreaUnitCode)) {
                transaction.setCustomAnimations(R.anim.anim_large_area_slide_in, R.anim.anim_large_area_unit_slide_out
                        , R.anim.anim_large_area_unit_slide_in,  R.anim.anim_large_area_slide_out);
            }

            // Replaces this fragment inside its own container. Because the transaction is on the
            // back stack, Back returns to the unit screen.
            transaction.replace(getId(), fragment);
            transaction.commit();

        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {

        super.onStart();
        FragmentActivity activity = getActivity();

        // Tells the hosting search activity that the unit screen is showing; other host activities
        // are left alone.
        if (activity instanceof TotalSearchLargeAreaActivity) {
            ((TotalSearchLargeAreaActivity) activity).setIsLargeAreaUnitFragment(true);
        }

        // アプリ内ページ遷移を通知する(外部解析タグ送信)
        SiteCatalystUtil.trackPageViewLAreaUnitSetting(getActivity());

    }
}
