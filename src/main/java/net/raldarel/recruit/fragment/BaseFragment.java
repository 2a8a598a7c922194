/*
 * Base fragment with shared helpers for replacing fragments on the back stack, setting up the
 * action bar and status bar, and tiling a bitmap background. onStart runs
 * TwnNotificationUtil.check on the host activity every time the fragment starts, and onResume
 * resets isClickEvent to false on every resume. initActionBar installs a Toolbar as the activity's
 * support action bar, which getActionBar then reads and sets up.
 */
package net.raldarel.recruit.fragment;

import android.app.Activity;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import net.raldarel.recruit.R;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.TwnNotificationUtil;

/** 基底Fragment */
public class BaseFragment extends Fragment {
    /** クリックイベント用 */
    public boolean isClickEvent;

    /**
     * The entry goes on the back stack so Back restores the replaced fragment; an
     * IllegalStateException from commit, such as after the state is saved, is only logged, and the
     * replace does not happen.
     */
    public void replaceFragment(FragmentTransaction fragmentTransaction,
                                   Fragment fragment, int container) {
        try {
            fragmentTransaction.addToBackStack(null)
                    .replace(container, fragment)
                    .commit();
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * Uses the parent fragment manager and commitAllowingStateLoss, so the replace runs even after
     * the state is saved, but it may be missing when the state is restored.
     */
    public void allowingStateLossReplaceFragment(Fragment f, int container) {
        try {
            getParentFragmentManager().beginTransaction()
                    .addToBackStack(null).replace(container, f).commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }


    /**
     * Title 文字列のセット
     *
     * @param actionbar ActionBar
     * @param title     StringResourceId
     * @param backIcon  backIcon
     * @return 引数のActionBar
     */
    public ActionBar setActionBarTitle(ActionBar actionbar, int title, boolean backIcon,
                                            boolean homeButtonEnabled) {
        // The two overloads differ only in the title: a string resource ID here, a literal string
        // below.
        actionbar.setTitle(title);
        actionbar.setDisplayHomeAsUpEnabled(backIcon);
        actionbar.setHomeButtonEnabled(homeButtonEnabled);
        return actionbar;
    }

    /**
     * Title 文字列のセット
     *
     * @param actionbar ActionBar
     * @param title     Title String
     * @param backIcon  backIcon
     * @return 引数のActionBar
     */
    public ActionBar setActionBarTitle(ActionBar actionbar, String title,
                                            boolean backIcon, boolean homeButtonEnabled) {
        actionbar.setTitle(title);
        actionbar.setDisplayHomeAsUpEnabled(backIcon);
        actionbar.setHomeButtonEnabled(homeButtonEnabled);
        return actionbar;
    }

    /** チェック SDS */
    protected void checkSds() {
        TwnNotificationUtil.check(getActivity());
    }

    /**
     * 背景のBitmapDrawableを繰り返し表示に設定する
     *
     * @param layout View
     */
    protected void fixBackgroundRepeat(View layout) {
        Drawable bg = layout.getBackground();
        if (bg == null) {
            return;
        }
        // Only bitmap backgrounds can be tiled; other drawable types are left as they are.
        if (bg instanceof BitmapDrawable) {
            BitmapDrawable bmp = (BitmapDrawable) bg;
            bmp.mutate(); // make sure that we aren't sharing state anymore
            // Without the mutate call above, the repeat mode would also apply to other views using
            // the same drawable resource.
            bmp.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background.
        checkSds();
    }

    @Override
    public void onResume() {
        super.onResume();

        // クリック判定フラグを初期化
        isClickEvent = false;
    }

    public void initActionBar(View view, int id) {
        // ToolbarをActionBarとしてActivityに設定
        FragmentActivity activity = getActivity();
        Toolbar toolBar = view.findViewById(id);
        // The cast assumes an AppCompatActivity host; any other host throws ClassCastException
        // here.
        if (toolBar != null && activity != null) {
            ((AppCompatActivity) activity).setSupportActionBar(toolBar);
        }

        // Called even when no toolbar was found, so the options menu is still requested.
        setHasOptionsMenu(true);
    }

    /**
     * Returns null when the host is not an AppCompatActivity or has no support action bar;
     * otherwise each call also sets the app icon and turns off the logo.
     */
    public ActionBar getActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setIcon(R.drawable.nav_icon_joboob);
                actionBar.setDisplayUseLogoEnabled(false);
                return actionBar;
            }
        }

        return null;
    }

    public void setStatusBar(int colorId) {
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();

            // 後続の設定を反映させる場合はclearFlagsを指定
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This flag is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorId is a color resource ID, resolved to a color value through ContextCompat.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

}
