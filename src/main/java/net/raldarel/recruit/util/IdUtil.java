/*
 * Returns one random UUID per app install. The first call generates it and saves it to the default
 * SharedPreferences; later calls return the cached static copy or the saved value.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.UUID;

/**
 * SharedPreferenceを利用するサンプル。<br>
 * アプリ内に一意のIDを保持させたい場合に使う。<br>
 * 設定をpreferenceに保存しておく。
 * アプリ削除時のみ削除され、アプリのバージョンアップなどで個体識別は維持される。
 *
 */
public class IdUtil {

    /**
     * スレッドセーフ保証用。SharedPreferences#editor#applyは非同期で行われるため取得前に暗号化処理などを入れると断続的にIDがずれる場合がある<br>(非同期書込されるまでに次のIDが取れない)
     */
    private static volatile String sUuid;

    protected IdUtil() {
    }

    /**
     * アプリ内に一意のIDを取得できる。<br>
     * アプリ初回起動時に生成し、sharedPreferenceに保存・取得する。
     *
     * @param context コンテキスト
     * @return アプリにユニークなID
     */
    public static String getUUID(Context context) {
        // Fast path that takes no lock; the volatile read sees a value set by any thread.
        if (sUuid != null) {
            return sUuid;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // IDがなければ作成
        synchronized (preferences) {
            // Read again under the lock so a second caller picks up the ID the first one stored.
            // apply() updates the in-memory preferences at once, so the value is visible here
            // before the disk write ends.
            sUuid = preferences.getString(UUID_KEY, null);
            if (sUuid == null) {
                sUuid = UUID.randomUUID().toString();
                // 作ったものをsharedPreferenceに保存
                preferences.edit().putString(UUID_KEY, sUuid).apply();
            }
            return sUuid;
        }
    }

    /**
     * SharedPreferenceに保存時のKEY
     */
    private static final String UUID_KEY = "calvizo.core.UUID";
}
