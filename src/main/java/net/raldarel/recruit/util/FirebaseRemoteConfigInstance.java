/*
 * Returns the default FirebaseRemoteConfig singleton through FirebaseRemoteConfigInstanceGetter,
 * so code written against that interface can be given a different implementation.
 */
package net.raldarel.recruit.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * FirebaseRemoteConfigインスタンス.
 */
public class FirebaseRemoteConfigInstance implements FirebaseRemoteConfigInstanceGetter {

    @Override
    public FirebaseRemoteConfig get() {
        return FirebaseRemoteConfig.getInstance();
    }
}
