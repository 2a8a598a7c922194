/*
 * Hosts LargeAreaUnitFragment in R.id.top_content. The launching intent's whole extras bundle
 * becomes the fragment's arguments, so the fragment receives the previous screen's
 * search_condition and any other extras unchanged.
 */
package net.raldarel.recruit.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.fragment.LargeAreaUnitFragment;

/**
 * 広域エリアリスト
 */
public class LargeAreaActivity extends BaseActivity {

    private SearchConditionDto mSearchConditionDto = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refine_large_area);

        // 広域エリアは前の画面の条件を保持するらしい
        Intent intent = this.getIntent();
        Bundle bundleForSearchCondition = null;
        Bundle extras = intent.getExtras();
        if(extras != null) {
            // With no extras, both this field and the fragment's arguments stay null.
            mSearchConditionDto = extras.getParcelable("search_condition");
            bundleForSearchCondition = extras;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("search_condition", mSearchConditionDto);
        Fragment fragment = new LargeAreaUnitFragment();
        fragment.setArguments(bundleForSearchCondition);
        setFragment(R.id.top_content, fragment);
    }
}
