/*
 * Shows the job's image screen by placing a ShopImageFragment into the top_content container
 * through setFragment. The fragment works from a parcelable job detail, a flag string and a
 * starting image index carried in the launching intent's extras.
 */
package net.raldarel.recruit.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.fragment.ShopImageFragment;

/**
 * 掲載企業画像一覧Activityクラス
 */
public class ShopImageActivity extends BaseActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 本Activity用のViewを生成する
		setContentView(R.layout.shop_image_activity);

        //受け取ったBundleから情報を抽出する
        JobDetailDto gJobDetailDto = null;
        Bundle extras = getIntent().getExtras();
        String gDetailShopImageFlag = "off";
        int shopImageIndex = 0;

        if (extras != null) {
            gJobDetailDto = extras.getParcelable("job_detail");
            gDetailShopImageFlag = extras.getString("DETAIL_SHOP_IMAGE_FLAG");
            shopImageIndex = extras.getInt("shop_image_index");
        }

        // フラグメント引数設定
        Bundle arg = new Bundle();
        // JobDetailDto
        arg.putParcelable("job_detail", gJobDetailDto);
        // ShopImageFlag
        arg.putString("DETAIL_SHOP_IMAGE_FLAG", gDetailShopImageFlag);
        //掲載企業画像インデックス
        arg.putInt("shop_image_index", shopImageIndex);

		// ShopImageFragment生成
		Fragment shopImageFragment = new ShopImageFragment();
		// The fragment's arguments are the launching intent's extras, so it sees the job_detail,
		// DETAIL_SHOP_IMAGE_FLAG and shop_image_index keys. Without extras, it gets null
		// arguments.
		shopImageFragment.setArguments(extras);

		// ShopImageActivity
		setFragment(R.id.top_content, shopImageFragment);

	}
}
