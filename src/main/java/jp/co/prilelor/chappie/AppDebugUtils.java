/*
 * Reports whether the running app was built debuggable by testing the debuggable bit in its
 * application flags.
 */
package jp.co.prilelor.chappie;

import android.content.Context;
import android.content.pm.ApplicationInfo;

class AppDebugUtils {
    static boolean isDebuggable(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
}
