/*
 * Checks the app's "raldarel" deep links by resolving each one through the manifest's intent
 * filters, starting the matched activity and asserting what it starts, stores or finishes. The
 * open helper runs the activity through its whole lifecycle and drains the main looper, so work it
 * posts has run before any assertion. One link opens a job's apply page, another stores an area
 * code and opens the main screen. When a local receiver listens for the package's DEEPLINK action,
 * the link asks first, and declining leaves the stored area and the screens untouched.
 */
package net.raldarel.recruit.activity.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.ds.master.dao.LargeAreaDao;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.main.webview.DetailWebActivity;
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig;
import net.raldarel.recruit.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Links that Android hands to the app through DeepLinkActivity's intent filter (scheme "raldarel"). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void applyInputLinkOpensThatJobsApplyPage() {
        DeepLinkActivity link = open("raldarel://appInput/1234567");

        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(DetailWebActivity.class.getName(), next.getComponent().getClassName());
        // The web config travels as a parcelable extra under this key; building its first request
        // needs a context, here the link activity.
        ViewJobWebViewConfig config = next.getParcelableExtra("TWN_WEBVIEW_CONFIG");
        assertEquals("javascript:location.href = 'https://jobsite.example/appInpt/?joid=1234567';",
                config.getInitUrlTWN().getRequest(link).getUrl().toString());
        assertTrue(link.isFinishing());
    }

    @Test
    public void otherLinkOpensMainWithItsArea() {
        Context context = RuntimeEnvironment.getApplication();
        DeepLinkActivity link = open("raldarel://top?ac=101");

        Intent next = shadowOf(link).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The link's ac value is already stored as the search condition's large-area code before
        // the main screen is even built.
        assertEquals("101", PreferenceUtil.getSearchConditionDto(context).lArea.lAreaCd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets the main screen's posted work, including the top page load, run before its last
        // loaded URL is read.
        ShadowLooper.idleMainLooper();
        WebView top = main.findViewById(R.id.twn_webview);
        assertEquals("https://jobsite.example/Hokkaido", shadowOf(top).getLastLoadedUrl());
    }

    @Test
    public void linkWhileAScreenListensAsksFirstAndNoLeavesEverythingAsItWas() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds a different stored web area, 041, so the final assertion can tell that declining
        // kept it instead of writing 101.
        PreferenceUtil.setString(context, "pref_key_larea_code_for_webview",
                LargeAreaDto.getJSONString(new LargeAreaDao(context).findByLAreaCd("041")));
        BroadcastReceiver listener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
            }
        };
        // Only the registration matters, which is why onReceive is empty: a listener on this
        // action is what makes the link show the dialog.
        LocalBroadcastManager.getInstance(context).registerReceiver(listener, new IntentFilter(context.getPackageName() + ".DEEPLINK"));

        DeepLinkActivity link = open("raldarel://top?ac=101");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(link.isFinishing());
        // Null here means the link started no activity at all.
        assertNull(shadowOf(link).getNextStartedActivity());
        assertEquals("041", LargeAreaDto.getObjectFromString(PreferenceUtil.getString(context, "pref_key_larea_code_for_webview")).lAreaCd);
    }

    /** Resolves the link as Android does, through the manifest's intent filters, and starts the activity found. */
    private static DeepLinkActivity open(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // If no filter matches, found is null and the next line fails the test.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(DeepLinkActivity.class.getName(), found.activityInfo.name);
        // Makes the intent explicit while keeping its action, category and data as Android would
        // deliver them.
        view.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
