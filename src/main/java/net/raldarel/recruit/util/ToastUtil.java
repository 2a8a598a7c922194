package net.raldarel.recruit.util;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.SoftReference;

/**
 * Toast関連のユーティリティクラス
 */
public class ToastUtil {

    // region フィールド
    private static SoftReference<Toast> softReferenceToast; // 前回表示したToast
    // endregion

    // region コンストラクタ
    private ToastUtil() {
    }

    // endregion

    // region public

    /**
     * Toastを長時間表示する
     * @param context      Activity
     * @param messageResId 表示メッセージのResourceID
     */
    public static void showToast(Context context, int messageResId) {

        if (context == null) {
            return;
        }

        showToast(context, context.getString(messageResId));
    }

    /**
     * Toastを長時間表示する
     * @param context          Activity
     * @param message 表示メッセージ
     */
    public static synchronized void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }

        if (ToastUtil.softReferenceToast != null) {
            Toast toast = ToastUtil.softReferenceToast.get();

            // 前回のトーストは実行中である可能性がある為消し込む
            if (toast != null) {
                // The earlier toast is cancelled so that rapid calls replace it instead of queuing
                // behind it.
                toast.cancel();
            }
        }

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
        // The soft reference may be cleared by GC, and then the next call cannot cancel this
        // toast.
        ToastUtil.softReferenceToast = new SoftReference<>(toast);
    }
    // endregion

}
