/*
 * Declares one getter for a FirebaseRemoteConfig; being package-private, it can only be used and
 * implemented within this package.
 */
package net.raldarel.recruit.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * FirebaseRemoteConfigインスタンスを取得するインタフェース.
 */
interface FirebaseRemoteConfigInstanceGetter {

    FirebaseRemoteConfig get();
}
