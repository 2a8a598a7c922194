/*
 * Shows each JavaScript alert from a WebView as an AlertDialog on the given activity instead of
 * the WebView's own dialog.
 */
package net.raldarel.recruit.ui;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import net.raldarel.recruit.R;

public class TwnWebChromeClient extends WebChromeClient {

    final Activity activity;

    public TwnWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.dialog_ok_button, null).show();
        // Releases the script right away rather than waiting for OK; returning true tells the
        // WebView not to show a dialog of its own.
        result.cancel();
        return true;
    }

}
