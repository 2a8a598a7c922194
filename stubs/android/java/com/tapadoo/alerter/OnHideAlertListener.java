// Stand-in for Alerter's OnHideAlertListener (com.tapadoo.alerter is not served here; see Alerter).
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
