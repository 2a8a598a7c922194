/*
 * Hosts DetailMapFragment in R.id.map_content and copies the latitude and longitude strings and
 * the job_detail parcelable from the intent into the fragment's arguments.
 */
package net.raldarel.recruit.activity;

import android.os.Bundle;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.fragment.DetailMapFragment;

public class MapActivity extends BaseActivity {

	private JobDetailDto mJobDetailDto = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_map_ab_new01);

		// These stay null when the intent has no extras, and the fragment then receives nulls.
		String latitude = null;
		String longitude = null;

		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			mJobDetailDto = extras.getParcelable("job_detail");
			latitude = extras.getString("latitude");
			longitude = extras.getString("longitude");
		}

		// Only on first creation; after recreation the FragmentManager restores the fragment
		// together with its arguments.
		if(savedInstanceState == null) {
			nowFragment = new DetailMapFragment();
			Bundle bundle = new Bundle();
			bundle.putString("latitude", latitude);
			bundle.putString("longitude", longitude);
			bundle.putParcelable("job_detail", mJobDetailDto);
			nowFragment.setArguments(bundle);
			setFragment(R.id.map_content, nowFragment);
		}
	}
	
}
