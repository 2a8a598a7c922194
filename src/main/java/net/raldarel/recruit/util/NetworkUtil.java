/*
 * Reports whether any network the device knows of both offers internet access and has been
 * validated by the system.
 */
package net.raldarel.recruit.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * ネットワーク関連のユーティリティ.
 */
public class NetworkUtil {

    /**
     * ネットワーク接続確認
     *
     * @param context コンテキスト
     * @return 接続済みならtrue、未接続ならfalse
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ws/NetworkConnectionMonitorと同じ判定: INTERNETかつVALIDATEDなネットワークが1つでもあれば接続済み
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            // Capabilities come back null for a network the system no longer knows, so such a
            // network is skipped.
            if (capabilities != null
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return true;
            }
        }
        // This is also the result when no networks are listed at all.
        return false;
    }
}
