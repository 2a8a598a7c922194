package net.raldarel.recruit.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Log出力のユーティリティクラス<br>
 * logCatへの出力を制御します<br>
 */
public class LogUtil {

    /**
     * logCatへの出力
     * 
     * @param msg ログに書きたい情報
     */
    public static void logging(String msg ) {
        // 出力に関する制御を追加
    }
    

    /**
     * logCatへの出力
     * 
     * @param tag クラス名など
     * @param msg ログに書きたい情報
     * @return logCat出力結果
     */
    public static int d(String tag, String msg ) {
        // 出力に関する制御を追加
        int rtn = 0;
        rtn = Log.DEBUG;
        return rtn;
    }
    
    /**
     * logCatへの出力
     * 
     * @param tag クラス名など
     * @param msg ログに書きたい情報
     * @param thr 例外情報
     * @return logCat出力結果
     */
    public static int w(String tag, String msg, Throwable thr ) {
        // 出力に関する制御を追加
        int rtn = 0;
        rtn = Log.WARN;
        return rtn;
    }

    /**
     * logCatへの出力
     * 
     * @param tag クラス名など
     * @param thr 例外情報
     * @return logCat出力結果
     */
    public static int w(String tag, Throwable thr ) {
        // 出力に関する制御を追加
        int rtn = 0;
        rtn = Log.WARN;
        return rtn;
    }

    /**
     * logCatへの出力<br>
     * 
     * @param tag クラス名など
     * @param msg ログに書きたい情報
     * @param thr 例外情報
     * @return logCat出力結果
     */
    public static int e(String tag, String msg, Throwable thr) {
        // 出力に関する制御を追加
        int rtn = 0;
        try {
            // Only the Throwable is recorded; tag and msg are not sent. Any exception from
            // Crashlytics is swallowed so error logging never throws to the caller.
            FirebaseCrashlytics.getInstance().recordException(thr);
        } catch (Exception ex) {
            // 送信時の例外は無視する
        }
        // Always Log.ERROR, whether or not recording succeeded.
        rtn = Log.ERROR;
        return rtn;
    }

    /**
     * logCatへの出力
     * 
     * @param tag クラス名など
     * @param thr エラーの原因等
     * @return logCat出力結果
     */
    public static int e(String tag, Throwable thr) {
        // 出力に関する制御を追加
        int rtn = 0;
        try {
            // As in the other e(): only thr is recorded, and failures while recording are ignored.
            FirebaseCrashlytics.getInstance().recordException(thr);
        } catch (Exception ex) {
            // 送信時の例外は無視する
        }
        rtn = Log.ERROR;
        return rtn;
    }
    
    /**
     * コンストラクタ非提供
     */
    private LogUtil() {
    }
}
