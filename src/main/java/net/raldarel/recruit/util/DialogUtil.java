package net.raldarel.recruit.util;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * ダイアログユーティリティ.
 *
 * ＜仕様＞<br>
 *    ・ダイアログボタンはプラスのみ。<br>
 *    ・ダイアログキャンセルの場合、キャンセルは自動的に行われる。<br>
 */
@TargetApi(4)
public class DialogUtil {

    /**
     * インスタンス生成の禁止.
     */
    protected DialogUtil() {
    }

    /**
     * 警告アイコン付きのダイアログのテンプレートを提供します.
     *
     * @param context Context
     * @param title ダイアログのタイトル(0なら未設定)
     * @param message ダイアログのメッセージ(0なら未設定)
     * @param listener DialogInterface.OnClickListener
     * @return ダイアログ
     */
    public static AlertDialog.Builder createAlertDialog(final Context context, final int title,
                                                        final int message, final DialogInterface.OnClickListener listener) {
        // Same as createDialog, with the platform alert icon fixed.
        return createDialog(context, android.R.drawable.ic_dialog_alert, title, message, listener);
    }

    /**
     * アプリ内でのボタン仕様を考慮したダイアログ構築(アイコン付き).
     *
     * @param context Context
     * @param drawable 表示するアイコン画像
     * @param title ダイアログのタイトル(0なら未設定)
     * @param message ダイアログのメッセージ(0なら未設定)
     * @param listener DialogInterface.OnClickListener
     * @return ダイアログを参照するAlertDialog.Builder
     */
    public static AlertDialog.Builder createDialog(final Context context, final int drawable, final int title,
                                                   final int message, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setIcon(drawable);

        // Resource ids are never 0, so 0 is used to mean no title or message.
        if (title != 0) {
            dialog.setTitle(title);
        }

        if (message != 0) {
            dialog.setMessage(message);
        }

        // Only one positive (OK) button is ever added; the listener receives its click.
        dialog.setPositiveButton(android.R.string.ok, listener);
        // The Builder is returned, so the caller can add more settings and must create or show the
        // dialog.
        return dialog;
    }

    /**
     * プログレスダイアログの構築.
     *
     * @param context Context
     * @param style スタイル(ProgressDialog.STYLE_HORIZONTAL or ProgressDialog.STYLE_SPINNER)
     * @param title ダイアログのタイトル(0なら未設定)
     * @param message ダイアログのメッセージ(0なら未設定)
     * @param max プログレスの最大値
     * @param cancelListener OnCancelListener
     * @return ProgressDialog
     */
    public static ProgressDialog createProgressDialog(final Context context, final int style, final int title,
                                                      final int message, final int max,
                                                      final DialogInterface.OnCancelListener cancelListener) {
        final ProgressDialog dialog = new ProgressDialog(context);

        if (title != 0) {
            dialog.setTitle(title);
        }

        if (message != 0) {
            // The message id is resolved to a string here, while the title is passed as the id.
            dialog.setMessage(context.getString(message));
        }

        // CancelListenerを登録.
        dialog.setOnCancelListener(cancelListener);

        // スタイルをセット.
        dialog.setProgressStyle(style);

        // 水平スタイルの場合のみ最大値を設定する.
        if (style == ProgressDialog.STYLE_HORIZONTAL) {
            // The spinner style ignores max, which is why createSpinnerProgressDialog passes 0.
            dialog.setMax(max);
        }
        return dialog;
    }

    /**
     * プログレスダイアログ(スピナー)の構築.
     *
     * @param context Context
     * @param title ダイアログのタイトル(0なら未設定)
     * @param message ダイアログのメッセージ(0なら未設定)
     * @param cancelListener OnCancelListener
     * @return ProgressDialog
     */
    public static ProgressDialog createSpinnerProgressDialog(final Context context, final int title,
                                                             final int message,
                                                             final DialogInterface.OnCancelListener cancelListener) {
        return createProgressDialog(context, ProgressDialog.STYLE_SPINNER, title, message, 0, cancelListener);
    }
}
