package net.raldarel.recruit.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ScreenReport;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.chat.dao.ChatMessageDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.ApplyRequestDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.chat.ChatMessageDto;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.co.prilelor.chappie.ChatWebSocketManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.ChatStub;
import stubserver.StubServers;

/** Employer chat of an application with chat, from the applied tab: first password, login, room, sending and receiving. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /** A job of stubs/server/data/jobs.json that offers chat. */
    private static final String JOB = "90001001";
    private static final String PASSWORD = "chat2024pw";

    private Application app;
    private ActivityController<MainActivity> main;
    private Intent lastRequest;
    private ActivityController<? extends Activity> next;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app's DB helpers are static singletons: rows of an earlier test in this JVM (the stub's room ids start
        // again at each server start) would still be there
        app.getContentResolver().delete(ChatRoomInfoDao.CONTENT_URI, null, null);
        app.getContentResolver().delete(ChatMessageDao.CONTENT_URI, null, null);
        app.getContentResolver().delete(SubmittedDao.CONTENT_URI, null, null);
        StubServers.stop();
        StubServers.start();
        applyWithChat();
    }

    @After
    public void tearDown() throws Exception {
        ChatWebSocketManager.getInstance(app).stop();
        StubServers.stop();
    }

    @Test
    public void firstPasswordThenLoginSendAndReceiveInTheRoom() throws Exception {
        // the cassette's chat button opens the first password screen
        Activity tab = openAppliedTab(R.id.chat_cassette_login_chat_layout);
        click(tab.findViewById(R.id.chat_cassette_login_chat_layout));
        Activity setting = startNext(tab);
        ((EditText) setting.findViewById(R.id.password_edittext)).setText(PASSWORD);
        click(setting.findViewById(R.id.chat_start_button));
        waitFor("the password is registered", setting::isFinishing);
        assertTrue(ChatStub.hasPassword(JOB));
        returnResult(setting);
        assertEquals(ChatActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());

        // the app starts again: the chat button now asks for the password (login, kept), then opens the room
        closeApp();
        tab = openAppliedTab(R.id.chat_cassette_login_chat_layout);
        click(tab.findViewById(R.id.chat_cassette_login_chat_layout));
        Activity login = startNext(tab);
        ((EditText) login.findViewById(R.id.password_edittext)).setText(PASSWORD);
        login.findViewById(R.id.chat_auto_login_checkbox).performClick();
        click(login.findViewById(R.id.chat_login_button));
        waitFor("the login", login::isFinishing);
        returnResult(login);
        Activity room = startNext(tab);
        waitFor("the room is shown", () -> room.findViewById(R.id.chat_fragment_loading).getVisibility() == View.GONE);

        ((EditText) room.findViewById(R.id.chat_edit_text)).setText("よろしくお願いします");
        click(room.findViewById(R.id.chat_fragment_send_button_framelayout));
        waitFor("the message reaches the server", () -> ChatStub.messageTexts(roomId).size() == 1);
        assertTrue(ChatStub.messageTexts(roomId).get(0).endsWith(": よろしくお願いします"));

        // the employer's answer arrives over the WebSocket
        ListView list = room.findViewById(R.id.chat_listview);
        waitFor("the socket", () -> ChatWebSocketManager.getInstance(app).getStatus() == ChatWebSocketManager.WsConnectStatus.CONNECTED);
        ChatStub.postFromEmployer(roomId, "面接日を決めましょう");
        waitFor("the pushed message is listed", () -> texts(list).contains("面接日を決めましょう"));
        assertTrue(texts(list).contains("よろしくお願いします"));
        ScreenReport.show(room);

        // the employer answers while the room is closed: the applied tab asks the chat server for its rooms
        next.pause().stop().destroy();
        closeApp();
        ChatStub.postFromEmployer(roomId, "ご都合をお知らせください");
        Activity again = openAppliedTab(R.id.chat_cassette_enter_chat_room_layout);
        waitFor("the unread badge", () -> again.findViewById(R.id.chat_cassette_badge_text_view).isShown());
    }

    @Test
    public void wrongPasswordShowsTheLoginError() throws Exception {
        // the password was set before (the app marks it so once the first password screen succeeds)
        openAppliedTab(R.id.chat_cassette_login_chat_layout);
        ChatStub.registerPassword(JOB, PASSWORD);
        new ChatRoomInfoDao(app).updatePasswordFlg(roomId);
        closeApp();

        Activity tab = openAppliedTab(R.id.chat_cassette_login_chat_layout);
        click(tab.findViewById(R.id.chat_cassette_login_chat_layout));
        Activity login = startNext(tab);
        ((EditText) login.findViewById(R.id.password_edittext)).setText("wrong2024pw");
        click(login.findViewById(R.id.chat_login_button));
        waitFor("the login error", () -> login.findViewById(R.id.error_text).isShown());
        assertFalse(login.isFinishing());
        ScreenReport.show(login);
    }

    // ------------------------------------------------------------------ helpers

    /** Applies to JOB with chat at the stub's apply API as the apply screen sends it (with the app's uuid). */
    private void applyWithChat() throws Exception {
        AppliedValidationRequestDto form = new AppliedValidationRequestDto();
        form.joid1 = JOB;
        form.kanji_smi = "山田 太郎";
        form.hrgn_smi = "やまだ たろう";
        form.brth_year = "1995";
        form.brth_mnth = "4";
        form.brth_dy = "1";
        form.sex_cd = "1";
        form.tel_area = "090";
        form.tel_local = "1234";
        form.tel_subscriber = "5678";
        form.mail_addr = "taro@example.com";
        form.cur_jb_cd = "01";
        form.state_cd = "13";
        form.addr_txt = "新宿区西新宿1-1-1";
        form.apply_contact = "1";
        JobDetailDto job = new JobDetailDto();
        job.mediaCtgryCd = "02";
        job.rqmtRevsDt = "20240401100000";
        String body = RaldaRelAppliedService.getApplyParams(new ApplyRequestDto(form, job, app, "1").toParam());
        Request request = new Request.Builder().url("https://api.jobsite.example/v2_oubo/appExecuteAPI/")
                .post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String json = response.body().string();
            assertTrue(json, json.contains("chatRoomId"));
        }
    }

    /** Starts the app on the applied tab (its apply history fetch stores the application and its chat room) until buttonId shows. */
    private Activity openAppliedTab(int buttonId) {
        Intent intent = new Intent(app, MainActivity.class).putExtra("myJob", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Activity activity = main.get();
        waitFor("the applied job's chat button", () -> {
            View button = activity.findViewById(buttonId);
            return button != null && button.isShown();
        });
        roomId = new SubmittedDao(app).findByRqmtId(JOB).roomId;
        assertNotNull(new ChatRoomInfoDao(app).findByRoomId(roomId));
        return activity;
    }

    private void closeApp() {
        main.pause().stop().destroy();
    }

    /** Builds the activity the given one started last (for a result). */
    private Activity startNext(Activity from) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no activity was started", next);
        lastRequest = next.intent;
        try {
            this.next = Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), next.intent).setup();
            return this.next.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the finished activity's result back to the main activity, as Android does. */
    private void returnResult(Activity finished) {
        shadowOf(main.get()).receiveResult(lastRequest, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(0);
    }

    private static String texts(ListView list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof ChatMessageDto) {
                builder.append(((ChatMessageDto) item).message).append('\n');
            }
        }
        return builder.toString();
    }

    /** A tap, after the app's double-tap guard (ClickUtil, 500 ms of System.currentTimeMillis) has passed. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(510);
        idle(0);
        assertTrue(view.performClick());
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Bounded polling: the app's network work runs on real threads. */
    private static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out: " + what);
    }
}
