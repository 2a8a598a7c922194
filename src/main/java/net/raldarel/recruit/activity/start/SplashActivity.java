/*
 * Shows the splash screen, runs start-up setup once and then forwards to onboarding or the main
 * screen. On the first onResume a SplashTask runs initialize() and waits until at least
 * SPLASH_DELAY_TIME_MIN has passed since onCreate. onPostExecute then moves on at once if the
 * remote config access has completed; otherwise it registers a completion callback and schedules
 * secondCheckRunnable for SPLASH_DELAY_TIME_MAX after onCreate. Whichever of these runs first
 * calls nextActivity, and its isFinishing check makes any later call do nothing. startTime and
 * mIsShowReportRequestDialog carry values from onCreate and initialize to these later steps.
 */
package net.raldarel.recruit.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import net.raldarel.recruit.R;
import net.raldarel.recruit.RaldarelApplication;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.onboarding.OnBoardingActivity;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.ds.master.dao.EmployFormDao;
import net.raldarel.recruit.notification.LocalPushBroadcastReceiver;
import net.raldarel.recruit.receiver.SearchHistoryNewFlgOffBroadcastReceiver;
import net.raldarel.recruit.task.TwnAsyncTask;
import net.raldarel.recruit.util.AbtestHandlerWrapper;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.FirebaseRemoteConfigStatusManager;
import net.raldarel.recruit.util.FirebaseRemoteConfigWrapper;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

/** スプラッシュアクティビティ */
public class SplashActivity extends Activity {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /** スプラッシュ表示時間 */
    // 自然と切り替わる時間
    private final static long SPLASH_DELAY_TIME_MIN = 1000L;
    // 切り替わる時間(MAX)
    // 上記タイマー経過しても上記の時間経過するとリモート設定取得できなければ遷移
    private final static long SPLASH_DELAY_TIME_MAX = 3000L;

    /**
     * Holds the time of onCreate in milliseconds; both the minimum wait and the fallback deadline
     * count from it.
     */
    private long startTime;

    /**
     * Bound to the main looper, so the fallback runnable runs on the main thread.
     */
    private final Handler forwardHandler = new Handler(Looper.getMainLooper());

    private boolean mIsShowReportRequestDialog;

    private FirebaseRemoteConfigStatusManager statusManager;
    private FirebaseRemoteConfigWrapper wrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);

        // 起動時にインテントに起動タイプがあれば保持
        RaldarelApplication tApp = (RaldarelApplication) this.getApplication();
        if (getIntent().hasExtra("LAUNCH_MODE")) {
            // Set only when the extra is present; otherwise the launchMode already on the
            // application object is kept.
            tApp.launchMode  = getIntent().getExtras().getString("LAUNCH_MODE");
        }

        statusManager = new FirebaseRemoteConfigStatusManager(this);
        wrapper = new FirebaseRemoteConfigWrapper();

        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTask != null) {
            // Cancelling the task and removing the pending fallback stop a destroyed splash from
            // reaching nextActivity through either of them.
            mTask.cancel(true);
            mTask = null;
        }

        forwardHandler.removeCallbacks(secondCheckRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, unlike the task below.
        AbtestHandlerWrapper.init(getApplicationContext());
        // The task is started on the first resume only, so initialize() and the wait run once
        // even when the activity returns.
        if (mTask == null) {
            mTask = new SplashTask(this);
            mTask.execute();
        }
    }

    /** プラッシュで行う各設定処理を行う */
    private void initialize() {
        // タブ表示状態の初期化
        PreferenceUtil.setString(this, "keepShowTab_2", String.valueOf(0));
        // ローカルプッシュ通知のアラーム設定
        LocalPushBroadcastReceiver.prepareAlarm(this);
        // 前日検索履歴New表示フラグ消灯のアラーム設定
        SearchHistoryNewFlgOffBroadcastReceiver.setAlarm(this);

        // 10回に1回定型文投稿を促す
        mIsShowReportRequestDialog = isNeedShowReportRequestDialog();

        // SiteCatalyst
        sendSitecatalyst();

        // アプリ起動をAppsFlyerで計測する
        AppsFlyerUtil.trackPageViewBootApplication(this);

        FirebaseAnalyticsSender.logEvent(this, AfLog.EVENT_NAME_BOOT_APP);

        EmployFormDao employFormDao = new EmployFormDao(getApplicationContext());
        employFormDao.findAll();

    }

    /** 10回に1回定型文投稿を促す */
    private boolean isNeedShowReportRequestDialog() {
        // Counting happens only while "applied" is false. For example, a stored count of 9 becomes
        // 10, and because 10 % 10 == 0 the dialog is requested unless "pref_key_has_report_2" is
        // true; counts 11 to 19 return false.
        if (!PreferenceUtil.getBoolean(this, "applied")) {
            int numberOfStarts = PreferenceUtil
                    .getInt(getApplicationContext(), "pref_key_number_of_starts_2");
            PreferenceUtil.setInt(getApplicationContext(), "pref_key_number_of_starts_2", ++numberOfStarts);
            if (numberOfStarts != 0 &&
                    numberOfStarts % 10 == 0) {
                return !PreferenceUtil.getBoolean(this, "pref_key_has_report_2");
            }
        }
        return false;
    }

    /**
     * 次のアクティビティへ遷移する
     */
    private void nextActivity() {
        // 画面遷移するインテントを作成
        if (!isFinishing()) {
            Intent intent;

            // 初期設定画面を表示させる
            if(PreferenceUtil.getSearchConditionDto(this).lArea == null){
                intent = new Intent(getApplicationContext(), OnBoardingActivity.class);
            } else{
                intent = new Intent(getApplicationContext(), MainActivity.class)
                        .putExtra("extra_key_need_show_report_request_dialog", mIsShowReportRequestDialog);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

            //  SplashActivityを終了
            finish();
        }
    }

    /** SiteCatalyst計測 */
    private void sendSitecatalyst() {
        // Counted only for a normal launch; a launch that carries a LAUNCH_MODE extra skips both
        // page views.
        if (!getIntent().hasExtra("LAUNCH_MODE")) {
            SiteCatalystUtil.trackPageViewBootApplication(this);
            SiteCatalystUtil.trackPageViewBootApplicationToSp(getApplicationContext());
        }
    }

    /**
     * 2回目のリモート設定の取得判断
     */
    private final Runnable secondCheckRunnable = () -> {
        // Stops the completion callback, then falls back to local default A/B test values if the
        // first remote access has not completed.
        statusManager.unregister(this);
        if(!wrapper.firstAccessCompleted()){
            wrapper.setDefaultAbTestLocal(this);
        }
        nextActivity();
    };

    /** リモート設定の取得完了ステータス通知用コールバック */
    private final FirebaseRemoteConfigStatusManager.FirebaseRemoteConfigStatusManagerCallBack callBack = () -> {
        // The access completed before the deadline, so setAbTestLocal is used instead of the
        // defaults before navigating.
        wrapper.setAbTestLocal(this);
        nextActivity();
    };

    private SplashTask mTask;

    /** バック処理タスク */
    public class SplashTask extends TwnAsyncTask<String> {
        private final SplashActivity self;

        public SplashTask(SplashActivity activity) {
            super();
            self = activity;
        }

        @Override
        protected String doInBackground() {
            // 各種初期化処理
            self.initialize();

            long stayTime = System.currentTimeMillis() - startTime;
            // For example, if initialize() finishes 300 ms after onCreate, sleepTime is 700 and
            // the task sleeps; if it takes 1200 ms, sleepTime is -200 and there is no wait.
            long sleepTime = SPLASH_DELAY_TIME_MIN - stayTime;
            if (sleepTime >= 0) {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // An interrupt only logs the exception and shortens the wait.
                    LogUtil.e(TAG, e);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if(statusManager.accessCompleted()){
                wrapper.setAbTestLocal(self);
                self.nextActivity();
            }else{
                statusManager.addCallBack(callBack);
                long stayTimeSecondCheck = System.currentTimeMillis() - startTime;
                // For example, arriving here 1000 ms after onCreate gives a 2000 ms delay, so the
                // fallback runs 3000 ms after onCreate; past that point the delay is zero or
                // negative and the runnable runs as soon as possible.
                long sleepTimeSecondCheck = SPLASH_DELAY_TIME_MAX - stayTimeSecondCheck;
                forwardHandler.postDelayed(secondCheckRunnable, sleepTimeSecondCheck);
            }
        }
    }
}
