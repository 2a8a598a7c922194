/*
 * Reports whether the device is online by asking ConnectivityManager for its active network; a
 * missing service or no active network both give false.
 */
package jp.co.prilelor.chappie;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkUtils {
    /**
     * True when an active network exists and is connected.
     */
    static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }
}
