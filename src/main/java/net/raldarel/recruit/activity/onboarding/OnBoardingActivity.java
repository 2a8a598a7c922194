/*
 * Hosts the first-launch setup flow in the container view and starts with
 * JoboobSelfIntroductionFragment on a fresh start. A back-stack listener remembers the last entry
 * count so it can tell when an entry was popped. It then reports the fragment now in the container
 * to onCurrentFragmentChanged, which attached fragments also reach and which has an empty body.
 * Back presses go to the container's fragment first and fall back to the default handling when
 * that fragment does not consume them.
 */
package net.raldarel.recruit.activity.onboarding;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.BaseActivity;
import net.raldarel.recruit.fragment.onboarding.JoboobSelfIntroductionFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;

import org.jetbrains.annotations.NotNull;

/**
 * 初回起動時に表示する初期設定画面のAcrivity
 */
public class OnBoardingActivity extends BaseActivity {
    public static final String TAG = OnBoardingActivity.class.getSimpleName();

    /** フラグメント制御 */
    private final FragmentManager.OnBackStackChangedListener mBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        // Holds the count seen at the previous change and starts at 0; a drop such as 2 to 1 is
        // treated as a back navigation.
        private int mBackStackCount;

        @Override
        public void onBackStackChanged()
        {
            FragmentManager fm = getSupportFragmentManager();
            int newBackStackCount = fm.getBackStackEntryCount();

            // 戻る動作が行われた場合
            if (mBackStackCount > newBackStackCount) {
                Fragment fragment = fm.findFragmentById(R.id.container);
                if (fragment != null) {
                    onCurrentFragmentChanged(fragment);
                }
            }
            // Updated on every change, so pushes only refresh the count and send no notification.
            mBackStackCount = newBackStackCount;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_activity);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent)));
        }
        // Skipped on recreation, so the restored fragment is kept instead of a new first page
        // being added, and the listener is registered only on a fresh start.
        if (savedInstanceState == null) {
            // Listenerはsetの前に設定
            getSupportFragmentManager().addOnBackStackChangedListener(mBackStackChangedListener);
            setFragment(R.id.container, JoboobSelfIntroductionFragment.getInstance());
        }
    }

    /**
     * フラグメントの切替
     *
     * @param fragment フラグメント
     */
    private void onCurrentFragmentChanged(final Fragment fragment){

        // 設定行わず
    }

    @Override
    public void onAttachFragment(@NotNull final Fragment fragment) {
        super.onAttachFragment(fragment);
        onCurrentFragmentChanged(fragment);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in onCreate; as an anonymous inner class it holds a
        // reference to this activity.
        getSupportFragmentManager().removeOnBackStackChangedListener(mBackStackChangedListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // もどる制御
        final FragmentManager fm = getSupportFragmentManager();
        if(fm!=null){
            final Fragment fragment = fm.findFragmentById(R.id.container);
            if(fragment instanceof BackPressedListener){
                // A false result means the fragment did not handle the press, so the default back
                // navigation runs.
                if(!((BackPressedListener) fragment).onBackPressed()){
                    super.onBackPressed();
                }
                return;
            }
        }

        super.onBackPressed();
    }

}
