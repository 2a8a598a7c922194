package net.raldarel.recruit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.fragment.ApplyCompleteFragment;
import net.raldarel.recruit.fragment.dialog.OneAlertApplyDialogFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.SearchApiStub;
import stubserver.StubServers;

/**
 * Applying to a job from its detail page: the apply link of the page opens the native form
 * (ApplyInputRouter → ApplyActivity), the form is checked by appCnfrmCheckAPI, sent by appExecuteAPI
 * from the confirmation dialog, and the completion screen lists recommended jobs. A required item left empty
 * keeps the apply button off (items the form counts) or comes back from the check as the field's error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyTest {

    /** A job of the stub's jobs.json with the simple form and no chat. */
    private static final String JOID = "90001004";
    /** A job applied to on the web (Indeed's side) only. */
    private static final String WEB_JOID = "90001002";
    private static final String DETAIL_URL = "https://jobsite.example/detail/clc_001/joid_" + JOID + "/";

    @Before
    public void setUp() throws Exception {
        // a fresh server state (no applications) for each test
        StubServers.stop();
        StubServers.start();
        // logged in on the web: the session the web pages left in the WebView's cookies
        SearchApiStub.login("apply-session");
        CookieManager.getInstance().setCookie("https://jobsite.example", "R2SESSIONID=apply-session");
    }

    @After
    public void stopServers() throws Exception {
        StubServers.stop();
    }

    @Test
    public void filledFormIsCheckedSentAndShowsCompletionWithRecommendations() throws IOException {
        ApplyActivity activity = openApplyFormFromDetail().get();
        Fragment form = activity.getSupportFragmentManager().findFragmentByTag("ApplyFragment");
        View view = form.requireView();

        // the profile fills the form; the current job is not in it: the server's check asks for it
        assertEquals("山田 花子", ((EditText) view.findViewById(R.id.apply_fragment_name_edittext)).getText().toString());
        send(activity);
        ApplyCompleteFragment complete = waitFor(() -> (ApplyCompleteFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ApplyCompleteFragment.TAG), "the completion screen");
        ListView recommended = waitFor(() -> {
            ListView list = complete.requireView().findViewById(R.id.apply_complete_fragment_recommend_listview);
            return list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
        }, "recommended jobs");
        ScreenReport.show(activity);

        assertTrue(recommended.getAdapter().getCount() > 0);
        assertEquals(List.of(JOID), SearchApiStub.appliedJobIds());
        assertTrue(new SubmittedDao(activity).isSubmitted(JOID));

        // The applied tab with an Indeed session: the job is listed once, though Indeed's side recorded it too, and a
        // job applied to twice on the web is listed once beside it.
        CookieManager.getInstance().setCookie("https://jobsite.example", "ctk=apply-ctk");
        recordWebApply(JOID);
        recordWebApply(WEB_JOID);
        recordWebApply(WEB_JOID);
        MainActivityTest.storeArea(activity, "041");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(activity, MainActivity.class).putExtra("myJob", true)).setup().get();
        TextView count = waitFor(() -> {
            TextView shown = main.findViewById(R.id.submitted_header_num_textview);
            return shown != null && shown.length() > 0 ? shown : null;
        }, "the applied tab's count");
        assertTrue(new SubmittedDao(activity).isSubmitted(WEB_JOID));
        assertEquals(activity.getString(R.string.submitted_header_num_text, 2), count.getText().toString());
    }

    /** The screen turned (the activity rebuilt) while the recommended jobs are still on their way shows them when they come. */
    @Test
    public void completionRebuiltBeforeRecommendationsArriveShowsThem() {
        ActivityController<ApplyActivity> controller = openApplyFormFromDetail();
        SearchApiStub.holdRecommendations();
        send(controller.get());
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag(OneAlertApplyDialogFragment.TAG) == null
                ? controller.get().getSupportFragmentManager().findFragmentByTag(ApplyCompleteFragment.TAG) : null, "the completion screen");

        controller.recreate();
        SearchApiStub.releaseRecommendations();
        ApplyActivity activity = controller.get();
        ListView recommended = waitFor(() -> {
            ListView list = activity.getSupportFragmentManager().findFragmentByTag(ApplyCompleteFragment.TAG).requireView()
                    .findViewById(R.id.apply_complete_fragment_recommend_listview);
            return list.getAdapter() != null && list.getAdapter().getCount() > 0 ? list : null;
        }, "recommended jobs");
        ScreenReport.show(activity);
        assertTrue(recommended.getAdapter().getCount() > 0);
    }

    /** Records an apply on Indeed's side for the session's ctk, as the completion page's tracking call does. */
    private static void recordWebApply(String joid) throws IOException {
        RequestBody form = new FormBody.Builder().add("indeedCtk", "apply-ctk").add("key", "YOUR_API_KEY")
                .add("viewJobTrackingKey", "https://jobsite.example/appComp/?joid=" + joid).build();
        Request request = new Request.Builder().url("https://api-searchapp.service.example/v1/recordApplyCompleteAPI/").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"externalCommunicationStatus\":\"OK\""));
        }
    }

    @Test
    public void emptyRequiredFieldShowsItsErrorAndSendsNothing() {
        ApplyActivity activity = openApplyFormFromDetail().get();
        View view = activity.getSupportFragmentManager().findFragmentByTag("ApplyFragment").requireView();
        pickFirst(activity, view.findViewById(R.id.apply_fragment_current_job_picker_button));
        EditText name = view.findViewById(R.id.apply_fragment_name_edittext);
        TextView applyButtonText = view.findViewById(R.id.apply_fragment_confirmation_main_comment_text_view);

        // a required item the form counts itself (the name) keeps the apply button off
        name.setText("");
        ShadowLooper.idleMainLooper();
        assertFalse(view.findViewById(R.id.apply_fragment_apply_button).isEnabled());
        assertEquals(activity.getString(R.string.apply_fragment_disable_bottom_submit_text, 1), applyButtonText.getText().toString());

        // a required item the server checks (the address): the check answers with the field's error
        name.setText("山田 花子");
        ((EditText) view.findViewById(R.id.apply_fragment_address_edittext)).setText("");
        tap(view.findViewById(R.id.apply_fragment_apply_button));
        TextView error = waitFor(() -> {
            TextView message = view.findViewById(R.id.apply_fragment_address_edittext_error_message);
            return message.getVisibility() == View.VISIBLE && message.length() > 0 ? message : null;
        }, "the address's error");
        ScreenReport.show(activity);

        assertEquals(activity.getResources().getStringArray(R.array.apply_validation_error_messages)[0], error.getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(OneAlertApplyDialogFragment.TAG));
        assertTrue(SearchApiStub.appliedJobIds().isEmpty());
    }

    /** Opens the job's detail page and follows its apply link, as the page's button does. */
    private ActivityController<ApplyActivity> openApplyFormFromDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailWebActivity.class);
        intent.putExtra("TWN_WEBVIEW_CONFIG", new ViewJobWebViewConfig(
                new TwnWebResourceRequest(Uri.parse(DETAIL_URL), true, false, false, "GET", null)));
        DetailWebActivity detail = Robolectric.buildActivity(DetailWebActivity.class, intent).setup().get();
        WebView webView = detail.findViewById(R.id.twn_webview);
        assertEquals(DETAIL_URL, shadowOf(webView).getLastLoadedUrl());

        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                new TwnWebResourceRequest(Uri.parse("https://jobsite.example/appInpt/?joid=" + JOID), true, false, true, "GET", null));
        assertTrue(handled);
        Intent applyIntent = waitFor(() -> shadowOf(detail).getNextStartedActivity(), "ApplyActivity to be started");
        assertEquals(ApplyActivity.class.getName(), applyIntent.getComponent().getClassName());

        ActivityController<ApplyActivity> controller = Robolectric.buildActivity(ApplyActivity.class, applyIntent).setup();
        waitFor(() -> {
            Fragment form = controller.get().getSupportFragmentManager().findFragmentByTag("ApplyFragment");
            return form != null && form.isResumed() ? form : null;
        }, "the apply form");
        return controller;
    }

    /** Sends the form the profile filled, with its current job picked, through the confirmation dialog. */
    private static void send(ApplyActivity activity) {
        View view = activity.getSupportFragmentManager().findFragmentByTag("ApplyFragment").requireView();
        pickFirst(activity, view.findViewById(R.id.apply_fragment_current_job_picker_button));

        tap(view.findViewById(R.id.apply_fragment_apply_button));
        DialogFragment confirm = waitFor(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(OneAlertApplyDialogFragment.TAG), "the confirmation dialog");
        ScreenReport.show(activity);

        tap(confirm.requireDialog().findViewById(R.id.one_alert_apply_dialog_fragment_apply_button));
    }

    /** Opens a list picker and picks its first entry. */
    private static void pickFirst(ApplyActivity activity, View pickerButton) {
        tap(pickerButton);
        DialogFragment picker = waitFor(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ListPickerDialogFragment"), "the list picker");
        ListView list = findListView(picker.requireDialog().getWindow().getDecorView());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap after the app's double-tap guard (ClickUtil: 500 ms of the wall clock) has passed. */
    private static void tap(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the background work (loaders, OkHttp, coroutines) has given a value. */
    static <T> T waitFor(Supplier<T> value, String what) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            T result = value.get();
            if (result != null) {
                return result;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
