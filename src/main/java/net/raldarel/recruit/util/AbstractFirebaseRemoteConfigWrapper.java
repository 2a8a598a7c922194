/*
 * Wraps Firebase Remote Config for two uses: loading per-screen DOM lists into WebAppInfo, and
 * copying config values into local A/B-test preferences. Subclasses supply the
 * FirebaseRemoteConfig in setFirebaseRemoteConfig, which the constructor calls; if it stays null,
 * init, the DOM load and the test-case copy do nothing. init sets a one-hour minimum fetch
 * interval and the AbTest defaults, then fetches and activates; on success it broadcasts
 * completion and refills the DOM lists. setAbTestLocal copies whatever values the config holds at
 * the moment it is called.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.raldarel.recruit.constant.AbTest;
import net.raldarel.recruit.main.webview.config.remoteconfig.WebAppInfo;
import net.raldarel.recruit.main.webview.config.remoteconfig.WebViewScreenID;
import net.raldarel.recruit.main.webview.config.remoteconfig.dto.DomListDto;
import net.raldarel.recruit.receiver.FirebaseCompleteReceiver;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractFirebaseRemoteConfigWrapper {
    /**
     * In seconds; as the minimum fetch interval it lets fetches within an hour of the last one be
     * served from Firebase's cache.
     */
    private static final long CACHE_EXPIRATION = 3600;
    protected FirebaseRemoteConfig firebaseRemoteConfig = null;

    /**
     * @param firebaseRemoteConfigInstanceGetter FirebaseRemoteConfig の取得元
     */
    AbstractFirebaseRemoteConfigWrapper(@NotNull FirebaseRemoteConfigInstanceGetter firebaseRemoteConfigInstanceGetter) {
        // A constructor calling an abstract method runs the subclass override before the
        // subclass's own field initializers, so the override must not depend on them.
        setFirebaseRemoteConfig(firebaseRemoteConfigInstanceGetter);
    }

    abstract void setFirebaseRemoteConfig(@NotNull FirebaseRemoteConfigInstanceGetter firebaseRemoteConfigInstanceGetter);

    /**
     * 画面IDごとのDomListをFirebaseから取得したJsonから変換して中間層に保持する
     */
    private void getDataListDomByScreenID() {
        if (firebaseRemoteConfig == null) {
            return;
        }
        WebAppInfo webAppInfo = WebAppInfo.getInstance();
        // Every screen ID gets an entry. A screen whose JSON does not convert is stored as null,
        // replacing any earlier list.
        for (WebViewScreenID screenId : WebViewScreenID.values()) {
            final DomListDto listDto = DomListDto.convertToDomListDto(firebaseRemoteConfig.getString(screenId.getScreenID()));
            if (listDto != null) {
                webAppInfo.getParentDomList().put(screenId, listDto.getListDom());
            } else {
                webAppInfo.getParentDomList().put(screenId, null);
            }
        }
    }

    /**
     * Firebaseから取得したテストケースを保持しておく
     * @return キーと値の一覧
     */
    private List<KeyValue<String, String>> getRemoteConfigTestcaseList() {
        List<KeyValue<String, String>> list = new ArrayList<>();
        if (firebaseRemoteConfig == null) {
            return list;
        }
        for (String key : firebaseRemoteConfig.getAll().keySet()) {
            list.add(new KeyValue<>(key, firebaseRemoteConfig.getString(key)));
        }
        return list;
    }

    /**
     * テストケースの取得
     * @param context コンテキスト
     * @param testcaseName テストケース
     * @return テストケース文字列
     */
    public String getTestcase(@NonNull final Context context, String testcaseName) {
        return PreferenceUtil.getStringLocalAbTest(context, testcaseName);
    }

    /**
     * Remote Config を取得し、DOM情報を中間層に保持する。
     * @param activity アクティビティ
     */
    public void init(final Activity activity) {
        if (firebaseRemoteConfig == null) {
            return;
        }

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(CACHE_EXPIRATION).build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        firebaseRemoteConfig.setDefaultsAsync(AbTest.getRemoteConfigDefault());
        // The success listener captures only the application context, not the activity.
        final Context applicationContext = activity.getApplicationContext();
        // Tasks
        firebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(aBoolean -> {
            FirebaseCompleteReceiver.sendBroadcast(applicationContext);
            // DOMリストを取得する。
            getDataListDomByScreenID();
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("success: get dom list json"));
        }).addOnFailureListener(e -> FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("failure: get dom list json")));
    }

    public void setAbTestLocal(@NonNull final Context context) {
        for (KeyValue<String, String> keyValue : getRemoteConfigTestcaseList()) {
            PreferenceUtil.setStringLocalAbTest(context, keyValue.key, keyValue.value);
        }
    }

    public void setDefaultAbTestLocal(@NonNull final Context context) {
        Map<String, Object> remoteConfigDefault = AbTest.getRemoteConfigDefault();
        for (String defaultKey : remoteConfigDefault.keySet()) {
            // requireNonNull throws if any default key maps to null.
            PreferenceUtil.setStringLocalAbTest(context, defaultKey, Objects.requireNonNull(remoteConfigDefault.get(defaultKey)).toString());
        }
    }
}
