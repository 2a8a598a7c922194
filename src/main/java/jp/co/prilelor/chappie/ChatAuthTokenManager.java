package jp.co.prilelor.chappie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Keeps the token of the last login in SharedPreferences, so that COOKIE mode requests and the
 * web socket can use it after a restart.
 */
class ChatAuthTokenManager {
    private static final String PREF_NAME = "chappie_auth";
    private static final String KEY_TOKEN = "token";

    private static ChatAuthTokenManager sInstance;

    private final SharedPreferences preferences;

    private ChatAuthTokenManager(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    static synchronized ChatAuthTokenManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ChatAuthTokenManager(context);
        }
        return sInstance;
    }

    boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    void save(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    void clear() {
        preferences.edit().remove(KEY_TOKEN).apply();
    }
}
