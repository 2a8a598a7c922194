/*
 * Push notification settings screen: it titles the action bar when one exists and places a
 * PushSettingFragment in R.id.push_setting_content.
 */
package net.raldarel.recruit.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import net.raldarel.recruit.R;
import net.raldarel.recruit.fragment.PushSettingFragment;

public class PushSettingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_setting_activity);

		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setTitle(R.string.title_push_setting);
		}

		setFragment(R.id.push_setting_content, new PushSettingFragment());
	}
}
