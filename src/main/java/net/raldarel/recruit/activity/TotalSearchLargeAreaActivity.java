/*
 * Hosts the large-area selection fragment in the top_content container, passing it the intent
 * extras, including the search condition. The mIsLargeAreaUnitFragment flag is saved across
 * recreation and can be changed by setIsLargeAreaUnitFragment. Together with a preference flag, it
 * decides whether the back key sends the app to the background instead of leaving the screen.
 */
package net.raldarel.recruit.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.fragment.LargeAreaUnitFragment;
import net.raldarel.recruit.util.PreferenceUtil;

import org.jetbrains.annotations.NotNull;

/**<br>
 * 大項目選択画面
 *<br>
 */
public class TotalSearchLargeAreaActivity extends BaseActivity {
    /** KEY: LargeAreaUnitFragmentか否か */
    private static final String KEY_IS_LARGE_AREA_UNIT_FRAGMENT
        = "key_is_large_area_unit_fragment";

    /** 検索条件 */
    private SearchConditionDto mSearchConditionDto;

    /** 初回起動かどうか */
    private boolean mIsFirstBoot;

    /** LargeAreaUnitFragmentか否か */
    private boolean mIsLargeAreaUnitFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_search_large_area);

        // フラグメントを動的に変更
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, the search condition stays null.
            mSearchConditionDto = extras.getParcelable("search_condition");
        }

        // The preference is read again on every onCreate, so the back-key behaviour follows its
        // current value.
        mIsFirstBoot = PreferenceUtil.getBoolean(getApplicationContext(), "pref_key_l_area_show_2");

        // The fragment is added only on a fresh start; on recreation the fragment manager restores
        // it and only the flag is read back.
        if (savedInstanceState == null) {

            // Bundleに詰めるデータ
            Bundle extra = new Bundle();
            extra.putParcelable("search_condition", mSearchConditionDto);

            // 設置するフラグメント
            Fragment fragment;
            fragment = new LargeAreaUnitFragment();
            // The fragment gets the whole intent extras bundle, which is null when no extras were
            // sent.
            fragment.setArguments(extras);
            setFragment(R.id.top_content, fragment);
            mIsLargeAreaUnitFragment = true;
        } else {
            mIsLargeAreaUnitFragment = savedInstanceState.getBoolean(KEY_IS_LARGE_AREA_UNIT_FRAGMENT);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.top_content);
        // The container's current fragment is checked, not only the flag, so a different fragment
        // in top_content gets default key handling.
        if (fragment instanceof LargeAreaUnitFragment) {
            //戻るキーで画面を戻そうとした場合のみ
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 初回起動時はアプリをバックグラウンドへ移す
                if (mIsFirstBoot && mIsLargeAreaUnitFragment) {
                    //アクティビティは終了せずバックグラウンド状態へ
                    moveTaskToBack(true);
                    // Returning true consumes the back key, so the activity is kept and the task
                    // moves to the background.
                    return true;
                }
            }
        }

        // Other keys, other fragments, or a false flag get the default handling, where back closes
        // the screen.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_LARGE_AREA_UNIT_FRAGMENT,mIsLargeAreaUnitFragment);
    }

    /**
     * 大項目の選択フラグを設定する。
     * @param value 値
     */
    public void setIsLargeAreaUnitFragment(boolean value) {
        // Setting this to false makes the back key fall through to default handling even on first
        // boot.
        mIsLargeAreaUnitFragment = value;
    }
}
