/*
 * Measures the screen and converts px to dp. On API 30 and later, sizes come from the current
 * window's WindowMetrics: the display height and width subtract navigation-bar and cutout insets,
 * while the real height keeps them. Older versions fall back to the default Display of the
 * WindowManager. The private helpers getInsets and getWindowMetrics exist only for the API 30
 * path.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.RequiresApi;

/**
 * 画面処理関連のutility.
 *
 */
public class DisplayUtil {

    /**
     * インスタンス生成の禁止.
     */
    protected DisplayUtil() {
    }

    /**
     * pxからdpに変換する.
     *
     * @param px 変換するpx値
     * @param context Context
     * @return dpに変換された値
     */
    public static float conversionPxToDp(final int px, final Context context) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        // The division is done in float because density is a float, e.g. px 90 at density 2.0
        // gives 45.0.
        return (px / metrics.density);
    }

    /**
     * 画面の表示高さを取得する.<br>
     * SDK 30以上ではナビゲーションバー等のInsetsを除いた高さを返す.
     *
     * @return 画面の表示高さ
     */
    public static int getDisplayHeight(final Context context) {
        // The SDK check keeps the API 30-only calls, marked with RequiresApi, from running on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11(SDK 30)以上.
            WindowMetrics windowMetrics = getWindowMetrics(context);
            Insets insets = getInsets(windowMetrics);
            // Only top and bottom insets are subtracted, e.g. bounds height 2400 with an 80 px
            // cutout at the top and a 126 px navigation bar gives 2400 - 206 = 2194.
            int margins = insets.top + insets.bottom;
            return windowMetrics.getBounds().height() - margins;
        } else {
            // Android 11未満.
            return getDisplay(context).getHeight();
        }
    }

    /**
     * 画面の実際の高さを取得する
     *
     * @return 画面の実際の高さ
     */
    public static int getDisplayRealHeight(final Context context) {
        // Insets are not removed here, so on API 30 and later this is never smaller than
        // getDisplayHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11(SDK 30)以上.
            return getWindowMetrics(context).getBounds().height();
        } else {
            // Android 11未満.
            final Display display = getDisplay(context);
            final Point point = new Point();
            // getRealSize fills the point with the full physical size, including system
            // decorations, unlike Display.getHeight.
            display.getRealSize(point);
            return point.y;
        }
    }

    /**
     * 画面の表示幅を取得する.<br>
     *
     * @return 画面の表示幅
     */
    public static int getDisplayWidth(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11(SDK 30)以上.
            WindowMetrics windowMetrics = getWindowMetrics(context);
            Insets insets = getInsets(windowMetrics);
            // Only the horizontal insets are removed for the width, mirroring the vertical case in
            // getDisplayHeight.
            int margins = insets.right + insets.left;
            return windowMetrics.getBounds().width() - margins;
        } else {
            // Android 11未満.
            return getDisplay(context).getWidth();
        }
    }

    /**
     * ナビゲーションバーなど非表示可能なViewを除いて、現在表示されているアクティビティの高さと幅を取得する.<br>
     * Android 11以上に限る.
     *
     * @param windowMetrics WindowMetrics
     * @return Android 11以上の場合、ナビゲーションバーなど非表示可能なViewを除いたInsets
     */
    @RequiresApi(api = Build.VERSION_CODES.R)
    private static Insets getInsets(final WindowMetrics windowMetrics) {
        // Ignoring visibility means the insets are reported even while the bars are hidden, so the
        // result does not change when the navigation bar is shown or hidden; status-bar insets are
        // not included.
        int insetTypes = WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout();
        return windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(insetTypes);
    }

    /**
     * Android 11未満で使用するDisplayオブジェクトを取得する.<br>
     *
     * @return Display オブジェクト
     */
    private static Display getDisplay(final Context context) {
        // The cast relies on WINDOW_SERVICE returning a WindowManager.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        return display;
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private static WindowMetrics getWindowMetrics(final Context context) {
        // Measures the window this Context belongs to, not the whole display.
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getCurrentWindowMetrics();
    }

}
