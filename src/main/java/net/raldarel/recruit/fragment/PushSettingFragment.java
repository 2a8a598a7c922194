/*
 * Shows a single switch for push notifications that mirrors the PusnaRs manager's enabled flag,
 * plus a prompt text that appears while the system has notifications turned off for the app.
 * onCreateView must run first, because it creates the binding and the manager, attaches both
 * listeners and seeds the switch from isEnabled(). A tap on the surrounding row only flips the
 * switch, and the switch's own change callback then writes the value to the manager, so both input
 * paths end in setEnabled.
 */
package net.raldarel.recruit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import net.raldarel.recruit.R;
import net.raldarel.recruit.databinding.PushSettingFragmentBinding;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

import org.jetbrains.annotations.NotNull;

import calvizo.pusna.rs.PusnaRs;

/**
 * Push通知設定画面
 */

public class PushSettingFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private PusnaRs mPusnaRsManager;
    private PushSettingFragmentBinding binding;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy; onClick and onResume
        // dereference it, so they rely on a view existing.
        this.binding = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.push_setting_notification_switch) {
            mPusnaRsManager.setEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickUtil.isClickEvent() reports false the tap is dropped and the switch keeps its
        // state.
        if (!ClickUtil.isClickEvent())
            return;
        int id = v.getId();
        if (id ==  R.id.push_setting_fragment_notification_layout) {
            binding.pushSettingNotificationSwitch.setChecked(!binding.pushSettingNotificationSwitch.isChecked());
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PushSettingFragmentBinding.inflate(inflater, container ,false);
        mPusnaRsManager = PusnaRs.from(getActivity());
        binding.pushSettingFragmentNotificationLayout.setOnClickListener(this);
        binding.pushSettingNotificationSwitch.setOnCheckedChangeListener(this);
        // The listener is already attached, so if the seeded value differs from the switch's
        // initial state, onCheckedChanged fires and writes the same value back to the manager.
        binding.pushSettingNotificationSwitch.setChecked(mPusnaRsManager.isEnabled());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        SiteCatalystUtil.trackPageViewPushSetting(getActivity(), "通知画面_PushOnユーザー起動");
        // Checked on every resume, so returning from the system settings screen updates the
        // prompt's visibility at once.
        boolean checkNotificationSettings = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        binding.pushSettingFragmentPushOnPromotionTextview.setVisibility(checkNotificationSettings ? View.GONE : View.VISIBLE);
    }
}
