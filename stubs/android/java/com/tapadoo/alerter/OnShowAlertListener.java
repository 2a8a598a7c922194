// Stand-in for Alerter's OnShowAlertListener (com.tapadoo.alerter is not served here; see Alerter).
package com.tapadoo.alerter;

public interface OnShowAlertListener {
    void onShow();
}
