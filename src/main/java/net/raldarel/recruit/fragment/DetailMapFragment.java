/*
 * Shows a job's location on a map. onCreateView reads the latitude, longitude and job_detail
 * arguments and uses the company name as the title when one exists. If both coordinates are empty
 * the embedded map fragment is hidden; otherwise the coordinates go to GoogleMapV2Util once the
 * map is ready. onStart sends a page-view event with the job's IDs.
 */
package net.raldarel.recruit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.util.GoogleMapV2Util;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

/**
 * 詳細＞地図 対応Fragment
 * 
 */
public class DetailMapFragment extends BaseFragment {
	private String mLatitude = null;
	private String mLongitude = null;

	private JobDetailDto mJobDetailDto = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.map_fragment, container, false);

		// 引数から緯度経度の取得をします。
		Bundle args = getArguments();
		// Without arguments all three fields stay null, so the fixed title is used and the map is
		// hidden.
		if (args != null) {
			mLatitude = args.getString("latitude");
			mLongitude = args.getString("longitude");

			mJobDetailDto = args.getParcelable("job_detail");
		}

		// ActionBarのセットアップを行う。
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			// 企業名があればそれをセット。無ければ一律文言をセットする。
			if (mJobDetailDto != null
				&& !TextUtils.isEmpty(mJobDetailDto.rqmtCmpnyNmTxt)) {
				actionBar.setTitle(mJobDetailDto.rqmtCmpnyNmTxt);

			} else {
				actionBar
					.setTitle(R.string.title_map);
			}

			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// 地図表示の準備
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
			.findFragmentById(R.id.detail_google_map_layout);

        // The map is hidden only when both values are empty; with only one empty, for example
        // latitude set and longitude "", the map is still set up and the empty value is passed on.
        if ( mapFragment != null
             && TextUtils.isEmpty(mLatitude)
             && TextUtils.isEmpty(mLongitude) ) {
            // 緯度経度が無ければFragment削除。
            try {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                // Hides the map rather than removing it, so it stays in the child fragment
                // manager; a failed commit is only logged.
                fragmentTransaction.hide(mapFragment);
                fragmentTransaction.commit();
            } catch (IllegalStateException e) {
                LogUtil.e("TOWN", e);
            }
        } else if (mapFragment != null) {
			// mapFragmentが無くなっている可能性を考慮。 地図表示の設定
			mapFragment.getMapAsync(
				new OnMapReadyCallback() {

					@Override
					public void onMapReady(GoogleMap map) {
						// Runs later, on map readiness, using the field values at that moment.
						new GoogleMapV2Util().startDetailMapSetting(mLatitude, mLongitude, map);
					}
				});
        }

		return layout;
	}

	@Override
	public void onStart() {
		super.onStart();

		// 計測タグ出力(Google MAP表示)
		FragmentActivity activity = getActivity();
		// Reads mJobDetailDto's fields directly, so the job_detail argument must have been
		// supplied.
		SiteCatalystUtil.trackPageViewMap(activity, "地図詳細画面起動",
				mJobDetailDto.rqmtId, mJobDetailDto.mediaCtgryCd);
	}
}
