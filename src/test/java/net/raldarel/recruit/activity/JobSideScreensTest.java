/*
 * Opens each side screen of a job the way the app opens it, against stub servers that are
 * restarted before and after every test so each one starts from a fresh server state. Most tests
 * first fetch the job's detail through `jobDetail`, which calls the real `JobDetailApiTask` and
 * polls with `ApplyTest.waitFor`. The test then builds the target activity from an intent carrying
 * that detail and idles the main looper. Only then does it read the views. Under Robolectric,
 * WebView page events and dialog-fragment commits happen only when the test triggers them or idles
 * the looper, so the order of those calls matters.
 */
package net.raldarel.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.param.JobDetailParamDto;
import net.raldarel.recruit.api.response.Error;
import net.raldarel.recruit.api.response.JobDetailResultsDto;
import net.raldarel.recruit.api.task.JobDetailApiTask;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.constant.DetailShareType;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;
import net.raldarel.recruit.fragment.dialog.DetailShareDialog;
import net.raldarel.recruit.main.webview.DetailWebActivity;
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest;
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServers;

/**
 * The job's side screens, each opened as the app opens it: telephone apply (CallConfirmationDialog →
 * TelConfirmationActivity), the map, the shop images, the job detail's share, and the partner job page with its share dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobSideScreensTest {

    /**
     * The stub's job behind the telephone, map, shop-image and toolbar-share tests; the expected
     * phone number and image count are this job's data on the stub.
     */
    private static final String JOID = "90001001";

    /**
     * Stopping first replaces any server an earlier test class or a failed test left running.
     */
    @Before
    public void startServers() throws Exception {
        StubServers.stop();
        StubServers.start();
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    @Test
    public void telephoneApplyChecksTheJobThenDialsAndOffersWebApply() {
        JobDetailDto job = jobDetail(JOID);
        // the job's page, where the apply link of a job taken by telephone opens the call dialog (ApplyInputRouter)
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), DetailWebActivity.class);
        detail.putExtra("TWN_WEBVIEW_CONFIG", new ViewJobWebViewConfig(new TwnWebResourceRequest(Uri.parse(job.detailInfoUrl), true, false, false, "GET", null)));
        DetailWebActivity host = Robolectric.buildActivity(DetailWebActivity.class, detail).setup().get();
        // Shows the call confirmation dialog on the detail page's fragment manager, with the flags
        // passed as they stand.
        TelConfirmationActivity.showStarterDialog(host.getSupportFragmentManager(), job, "page", false, true, true,
                job.getTelNumber(false), null, false, false);
        // The dialog fragment is committed only when the main looper runs, so it can't be found
        // before this idle.
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ((DialogFragment) host.getSupportFragmentManager()
                .findFragmentByTag("CallConfirmationDialog")).requireDialog();
        // The dialog shows the number with hyphens, while the dial intent below carries the digits
        // alone (`tel:0355551000`).
        assertEquals("03-5555-1000", ((TextView) confirm.findViewById(R.id.call_confirmation_dialog_fragment_tell_number_textview)).getText().toString());

        // The positive button starts `TelConfirmationActivity` for a result from the host; its
        // intent is taken from the for-result record.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent telIntent = shadowOf(host).getNextStartedActivityForResult().intent;
        // the started-for-result intent also stands in the plain list of started activities
        shadowOf(host).clearNextStartedActivities();
        // Built from the captured intent so the activity gets exactly the extras the dialog put
        // in.
        TelConfirmationActivity tel = Robolectric.buildActivity(TelConfirmationActivity.class, telIntent).setup().get();
        // The dial intent may follow background work, so it is polled rather than read once.
        Intent dial = ApplyTest.waitFor(() -> shadowOf(tel).getNextStartedActivity(), "the dialer");

        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0355551000", dial.getDataString());
        // The reminder dialog that offers the web apply is shown together with the dialer.
        assertNotNull(tel.getSupportFragmentManager().findFragmentByTag("TellApplyReminderDialog"));
    }

    @Test
    public void mapScreenOpensForTheJobsPlace() {
        JobDetailDto job = jobDetail(JOID);
        // `mapIntent` puts the first work place's coordinates on the intent beside the job.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, mapIntent(job)).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenReport.show(map);

        // The map's action bar is titled with the job's company name.
        assertEquals(job.rqmtCmpnyNmTxt, map.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void shopImagesShowEveryImageOfTheJob() {
        JobDetailDto job = jobDetail(JOID);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopImageActivity.class);
        intent.putExtra("job_detail", job);
        intent.putExtra("DETAIL_SHOP_IMAGE_FLAG", "on");
        // Asks for image index 1, the second one; the pager below must open on it.
        intent.putExtra("shop_image_index", 1);
        ShopImageActivity activity = Robolectric.buildActivity(ShopImageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ScreenReport.show(activity);

        ViewPager pager = activity.findViewById(R.id.shop_image_list_banner_viewpager);
        // The pager holds both of the job's images, stands on index 1 and shows a total of 2.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2", ((TextView) activity.findViewById(R.id.shop_image_total_number)).getText().toString());
    }

    @Test
    public void jobDetailSharesItsPageFromItsToolbar() {
        String url = "https://jobsite.example/detail/clc_001/joid_" + JOID + "/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWebActivity.class).putExtra("TWN_WEBVIEW_CONFIG",
                new ViewJobWebViewConfig(new TwnWebResourceRequest(Uri.parse(url), true, false, false, "GET", null)));
        DetailWebActivity detail = Robolectric.buildActivity(DetailWebActivity.class, intent).setup().get();
        WebView webView = detail.findViewById(R.id.twn_webview);
        // The WebView loads nothing under Robolectric, so the finished-page callback is fired by
        // hand before the share item's visibility is checked.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        ShadowLooper.idleMainLooper();

        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.detail_header_share).isVisible());
        // Runs the share item as if it were tapped; this returns true only if something handled
        // it.
        assertTrue(menu.performIdentifierAction(R.id.detail_header_share, 0));
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in `EXTRA_INTENT`; the text is passed as the
        // assertion message so a failure shows what was shared.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(url));
    }

    @Test
    public void partnerJobPageShowsTheJobAndSharesItsLink() throws Exception {
        // a partner (Hatalike) job of the applied tab opens its page here, as SubmittedFragment opens it
        SubmittedDto job = new SubmittedDto();
        job.rqmtId = "90005301";
        job.mediaCtgryCd = "53";
        job.jbTypeTxt = "倉庫スタッフ";
        job.detailInfoUrl = "https://www.hatalike.jp/h/r/H603010s.jsp?RQ=90005301";
        HatWebViewActivity activity = Robolectric.buildActivity(HatWebViewActivity.class,
                HatWebViewActivity.newHatIntent(RuntimeEnvironment.getApplication(), job)).setup().get();
        WebView webView = activity.findViewById(R.id.webview_content);
        // The activity loads the job's `detailInfoUrl` as given.
        assertEquals(job.detailInfoUrl, shadowOf(webView).getLastLoadedUrl());

        // the WebView reports the page as loaded (under Robolectric it loads nothing itself)
        shadowOf(webView).getWebViewClient().onPageStarted(webView, job.detailInfoUrl, null);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, job.detailInfoUrl);
        ShadowLooper.idleMainLooper();
        ScreenReport.show(activity);
        // After the load events the WebView is shown and the title is the search-detail string.
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(activity.getString(R.string.title_searchdetail), activity.getSupportActionBar().getTitle().toString());

        // share: the page's share item lists the share targets; copying puts the job's public link on the clipboard
        Thread.sleep(600); // the app's double-tap guard (ClickUtil) runs on the wall clock
        shadowOf(activity).clickMenuItem(R.id.detail_header_share_image);
        ShadowLooper.idleMainLooper();
        DialogFragment share = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DetailShareDialog.TAG);
        ListView targets = share.requireDialog().findViewById(R.id.detail_share_dialog_fragment_listview);
        // Row 0 is built straight from the adapter rather than from the list's laid-out children;
        // it must be the URL-copy target.
        View copy = targets.getAdapter().getView(0, null, targets);
        assertEquals(DetailShareType.URL_COPY.getTitle(), ((TextView) copy.findViewById(R.id.detail_share_target_title)).getText().toString());
        copy.findViewById(R.id.detail_share_area).performClick();
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // The copied link differs from the loaded `detailInfoUrl` in its page name, so the app
        // derives the public link rather than copying the loaded URL.
        assertEquals("https://www.hatalike.jp/h/r/H503010s.jsp?RQ=90005301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ------------------------------------------------------------------------------------------

    private static Intent mapIntent(JobDetailDto job) {
        // The map reads its position from the `latitude` and `longitude` extras; only the first
        // entry of `wrkPlcMap` is used, so the job needs at least one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class);
        intent.putExtra("job_detail", job);
        intent.putExtra("latitude", job.wrkPlcMap.get(0).latitudeWls);
        intent.putExtra("longitude", job.wrkPlcMap.get(0).longitudeWls);
        return intent;
    }

    /** The job's detail as the app reads it (joDetAPI). */
    private static JobDetailDto jobDetail(String joid) {
        // The callback fills this holder from wherever the task delivers it, and `waitFor` polls
        // it until it is non-null.
        AtomicReference<JobDetailDto> result = new AtomicReference<>();
        new JobDetailApiTask(RuntimeEnvironment.getApplication(), ApiTimeout.TEN_SECOND).access(
                JobDetailParamDto.newInstance(joid, false),
                new TwnApiTask.RaldaRelApiCallBack<JobDetailResultsDto>() {
                    // Any API or HTTP error throws, so a stub that answers badly surfaces as an
                    // `AssertionError` rather than as a `null` detail.
                    @Override
                    public void onApiError(List<ApiErrorDto> errorInfoList) {
                        throw new AssertionError("joDetAPI error");
                    }

                    @Override
                    public void onError(String httpStatusCode, Error error) {
                        throw new AssertionError("joDetAPI " + httpStatusCode + " " + error);
                    }

                    @Override
                    public void onSuccess(JobDetailResultsDto results) {
                        // Only the first entry of the results is used.
                        result.set(results.getResultsInfo().get(0));
                    }
                });
        return ApplyTest.waitFor(result::get, "the job detail");
    }
}
