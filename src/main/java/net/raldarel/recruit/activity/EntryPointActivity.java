/*
 * Trampoline activity that notification intents open: it records launch analytics, then finishes
 * itself and forwards the user to SplashActivity or MainActivity. The static factories build those
 * intents with the extras that onCreate reads. LAUNCH_MODE picks the tracking branch and is also
 * stored on the application object. LAUNCH_FROM_LOCAL_PUSH picks which local-push event is sent.
 * LAUNCH_ACTIVITY picks the screen to open. The last-search-list helpers only supply a flag to the
 * tracking calls and never change the route.
 */
package net.raldarel.recruit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.Date;

import net.raldarel.recruit.RaldaRelConstants;
import net.raldarel.recruit.RaldarelApplication;
import net.raldarel.recruit.activity.start.SplashActivity;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.constant.MainTab;
import net.raldarel.recruit.ds.appdata.dao.MySearchConditionDao;
import net.raldarel.recruit.ds.appdata.dao.SearchHistoryDao;
import net.raldarel.recruit.util.AbtestHandlerWrapper;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

public class EntryPointActivity extends Activity {

	private static final String ARG_KEY_JOBOOB_TAB = "arg_key_joboob_tab";

	/**
	 * Landing-page id that getLandingPageIdFromNewArrivalJobPush puts into the new-job push
	 * intent; onCreate routes by whichever NotificationPendingActivityId case it equals, or by the
	 * default branch if it matches none.
	 */
	private static final int LANDING_PAGE_ID_FROM_NEW_ARRIVAL_JOB_PUSH_FOR_DEBUG = 9;
	/**
	 * 21 days in milliseconds (1000·60·60·24·21 = 1,814,400,000); the L suffixes keep the product
	 * in long arithmetic. isLandingPageToLastSearchList compares the time since the quit log
	 * against it.
	 */
	private static final Long MILLISECOND_21_DAYS = 1000L * 60L * 60L * 24L * 21L;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before any content is set; this activity never calls
		// setContentView because it finishes in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int fromCd = getIntent().getIntExtra("from_cd", -1); //確認用：特に使う予定なし

		Intent infoIntent;
		// When the system relaunches a task from the recents screen it redelivers the original
		// intent with this flag set, so the old push extras are not processed again and the app
		// just starts as a default launch.
		boolean fromHistory = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
		if(fromHistory) {
			// 履歴からの起動は起動モードデフォルトで起動
			infoIntent = new Intent(getApplicationContext(), SplashActivity.class);
			infoIntent.setAction("LAUNCHED_FROM_HISTORY");
			infoIntent.putExtra("LAUNCH_MODE", "default_launch");
			infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			finish();
			startActivity(infoIntent);
			return;
		}

		// Read up front but only forwarded in the KEEP_LIST branch; it is null when the extra is
		// absent.
		String keepList = getIntent().getStringExtra("keepList");

		// 初回起動かつプッシュからの起動
		if (isTaskRoot()) {
			//A/Bテストハンドラのセットアップ
			AbtestHandlerWrapper.init(getApplicationContext());

			// AppsFlyer対応 Push起動追跡
			AppsFlyerUtil.trackEventPushLaunch(getBaseContext());
		}

		// Both events are logged for every launch that gets past the history check, whatever the
		// launch mode.
		FirebaseAnalyticsSender.logEvent(getBaseContext(), AfLog.EVENT_NAME_OPENED_FROM_PUSH);
		// 起動時計測
		FirebaseAnalyticsSender.logEvent(getBaseContext(), AfLog.EVENT_NAME_BOOT_APP);

		RaldarelApplication app = (RaldarelApplication) getApplication();

		// ローカルプッシュ起動モードかどうか
		app.launchMode = getIntent().getStringExtra("LAUNCH_MODE");
		if (TextUtils.equals("local_push_launch", app.launchMode)) {

			// The id is read with -1 as the default when the extra is absent. The three known ids
			// each get their own pair of tracking calls, and any other constant goes to the
			// generic local-push event.
			RaldaRelConstants.LaunchFromLocalPushId launchFromLocalPushId = RaldaRelConstants.LaunchFromLocalPushId.valueOf(getIntent().getIntExtra("LAUNCH_FROM_LOCAL_PUSH", -1));
			switch (launchFromLocalPushId) {
				case NEW_JOB_INFO:
					// The last boolean tells tracking whether the user qualifies for the last
					// search list. The new-job variant also requires that no my-search condition
					// is saved.
					SiteCatalystUtil.trackEventNewJobInformationPushLaunch(this, isTaskRoot(), app.isAppForeground(),
							isLandingPageToLastSearchListForNewArrivalJobPush(EntryPointActivity.this));
					SiteCatalystUtil.trackEventNewJobInformationPushLaunchToSp(getApplicationContext());
					break;

				case PBMIT_END:
					SiteCatalystUtil.trackEventPublishmentEndReminderPushLaunch(this, isTaskRoot(), app.isAppForeground(),
							isLandingPageToLastSearchList(EntryPointActivity.this));
					SiteCatalystUtil.trackEventPublishmentEndReminderPushLaunchToSp(getApplicationContext());
					break;

				case FIRST_EXIT:
					SiteCatalystUtil.trackEventFirstExitPushLaunch(this, isTaskRoot(), app.isAppForeground());
					SiteCatalystUtil.trackEventFirstExitPushLaunchToSp(getApplicationContext());
					break;

				default:
					// 予期しない値
					SiteCatalystUtil.trackEventLocalPushLaunch(getApplicationContext());
					break;
			}
		// チャットプッシュの起動かどうか
		} else if (TextUtils.equals("chat_push_launch", app.launchMode)) {
			// チャットプッシュからの起動行動を集計対象とする
			SiteCatalystUtil.trackEventChatPushLaunch(getApplicationContext());
			SiteCatalystUtil.trackEventChatPushLaunchToSp(getApplicationContext());
		} else {
			// プッシュ起動
			SiteCatalystUtil.trackEventPushLaunch(getApplicationContext());
		}

		// Intents from getIntentForPusnaPush carry no LAUNCH_ACTIVITY, so they either start
		// SplashActivity on a cold start or just finish, leaving an already open app where it was.
		int pushMode;
		if (getIntent().hasExtra("LAUNCH_ACTIVITY")) {
			pushMode = getIntent().getIntExtra("LAUNCH_ACTIVITY", -1);
		} else {
			if (isTaskRoot()) {
				infoIntent = new Intent(getApplicationContext(), SplashActivity.class);
				infoIntent.putExtra("LAUNCH_MODE", "push_launch");
				infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				finish();
				startActivity(infoIntent);
				return;
			}
			finish();
			return;
		}

		// CLEAR_TOP with NEW_TASK brings an existing MainActivity to the front and removes screens
		// above it instead of stacking a second copy; the extras tell MainActivity which view to
		// show.
		switch (pushMode) {
			// 閲覧履歴
			case RaldaRelConstants.NotificationPendingActivityId.BROWSING_HISTORY:
				// Opens the browsing history only when nothing of the app was open beneath this
				// activity; otherwise it just finishes and the current screen stays.
				finish();
				if (isTaskRoot()) {
					infoIntent = new Intent(getApplicationContext(), MainActivity.class);
					infoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					infoIntent.putExtra("intent_key_browsing_history", true);
					startActivity(infoIntent);
				}
				break;

			// 新着確認
			case RaldaRelConstants.NotificationPendingActivityId.KEEP_LIST_SEARCH_CONDITION:
				// Opens the new-arrival check only when the app is in the background, so a user
				// who is already inside the app is not moved.
				finish();
				if (!app.isAppForeground()) {
					infoIntent = new Intent(getApplicationContext(), MainActivity.class);
					infoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					infoIntent.putExtra("keepListSearchConditioin", "");
					infoIntent.putExtra("intent_key_is_check_new_arrived", true);
					startActivity(infoIntent);
				}
				break;

			// キープリスト
			case RaldaRelConstants.NotificationPendingActivityId.KEEP_LIST:
				// Always opens the keep list, whatever state the app is in, and passes on the
				// keepList value read earlier.
				infoIntent = new Intent(getApplicationContext(), MainActivity.class);
				infoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				infoIntent.putExtra("keepList", keepList);
				finish();
				startActivity(infoIntent);
				break;

			// 総合検索TOP
			case RaldaRelConstants.NotificationPendingActivityId.TOTAL_SEARCH_TOP:
				finish();
				// Example: a first-exit push opens the top only on a cold start; a publishment-end
				// push opens it only when the app is in the background.
				if (canTransitionTotalSearchTop(app)) {
					infoIntent = new Intent(getApplicationContext(), MainActivity.class);
					infoIntent.putExtra("intent_key_move_to_top_from_push", true);
					infoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(infoIntent);
				}
				break;

			// チャットメッセージのプッシュ
			case RaldaRelConstants.NotificationPendingActivityId.CHAT_MESSAGE_PUSH:
				// Chat pushes always open MainActivity, even when the app is in the foreground.
				infoIntent = new Intent(getApplicationContext(), MainActivity.class);
				infoIntent.putExtra("intent_key_from_chat_message_push", true);
				infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				finish();
				startActivity(infoIntent);
				break;

			// ゲキレアのプッシュ
			case RaldaRelConstants.NotificationPendingActivityId.GEKIRARE:
				// Same background-only rule as the new-arrival check.
				finish();
				if (!app.isAppForeground()) {
					infoIntent = new Intent(getApplicationContext(), MainActivity.class);
					infoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					infoIntent.putExtra("intent_key_from_gekirare_push", true);
					startActivity(infoIntent);
				}
				break;

			default:
				// Any id without its own case is treated like a plain push and goes through
				// SplashActivity.
				infoIntent = new Intent(getApplicationContext(), SplashActivity.class);
				infoIntent.setAction("LAUNCHED_FROM_HISTORY");
				infoIntent.putExtra("LAUNCH_MODE", "push_launch");
				infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				finish();
				startActivity(infoIntent);
				break;
		}
    }

	@Override
	protected void onResume() {
		super.onResume();
		// 画面遷移アニメーションを無効化
		overridePendingTransition(0, 0);
	}

	/**
	 * プッシュ通知の起動モードのIntentを取得
	 */
	public static Intent getIntentForPusnaPush(Context context) {
		// Carries no LAUNCH_ACTIVITY, so onCreate takes the splash-or-finish path after the plain
		// push tracking.
		Intent intent = new Intent(context, EntryPointActivity.class);
		intent.putExtra("LAUNCH_MODE", "push_launch");
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	/**
	 * チャットメッセージのプッシュ通知の起動モードのIntentを取得
	 */
	public static Intent getIntentForStartActivityForChatMessagePush(Context context) {
		Intent intent = new Intent(context, EntryPointActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("LAUNCH_MODE", "chat_push_launch");
		//メインアクティビティにいけるようにしている
		intent.putExtra("LAUNCH_ACTIVITY", RaldaRelConstants.NotificationPendingActivityId.CHAT_MESSAGE_PUSH);
		return intent;
	}

	/**
	 * ローカルプッシュ起動モードのIntentを取得（初回離脱通知）
	 */
	public static Intent getIntentForStartActivityForFirstExitPush(@NonNull Context context) {
		Intent intent = new Intent(context, EntryPointActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("LAUNCH_MODE", "local_push_launch");
		intent.putExtra("LAUNCH_FROM_LOCAL_PUSH", RaldaRelConstants.LaunchFromLocalPushId.FIRST_EXIT.pushId);
		// The FIRST_EXIT id makes canTransitionTotalSearchTop require a cold start rather than a
		// background app.
		intent.putExtra("LAUNCH_ACTIVITY", RaldaRelConstants.NotificationPendingActivityId.TOTAL_SEARCH_TOP);
		return intent;
	}

	/**
	 * ローカルプッシュ起動モードのIntentを取得（新着求人通知）
	 */
	public static Intent getIntentForStartActivityForNewJobInformation(Context context) {
		Intent intent = new Intent(context, EntryPointActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("LAUNCH_MODE", "local_push_launch");
		intent.putExtra("LAUNCH_FROM_LOCAL_PUSH", RaldaRelConstants.LaunchFromLocalPushId.NEW_JOB_INFO.pushId);
		intent.putExtra("LAUNCH_ACTIVITY", getLandingPageIdFromNewArrivalJobPush());
		return intent;
	}

	/**
	 * ローカルプッシュ起動モードのIntentを取得（公開終了通知）
	 */
	public static Intent getIntentForStartActivityForPublishmentEndRemider(Context context) {

		Intent intent = new Intent(context, EntryPointActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("LAUNCH_MODE", "local_push_launch");
		intent.putExtra("LAUNCH_FROM_LOCAL_PUSH", RaldaRelConstants.LaunchFromLocalPushId.PBMIT_END.pushId);
		// This resolves to TOTAL_SEARCH_TOP; with PBMIT_END, canTransitionTotalSearchTop then
		// requires the app to be in the background.
		intent.putExtra("LAUNCH_ACTIVITY", getLandingPageIdFromPublishmentEndRemiderPush(context));

		return intent;
	}

	/**
	 * 総合検索TOPへ遷移可能か否か判定します。
	 */
	private boolean canTransitionTotalSearchTop(@NonNull RaldarelApplication app) {
		// Reads the id again from the same intent that onCreate used. FIRST_EXIT requires task
		// root; every other id, including an absent one, requires that the app is not in the
		// foreground.
		RaldaRelConstants.LaunchFromLocalPushId launchFromLocalPushId = RaldaRelConstants.LaunchFromLocalPushId.valueOf(getIntent().getIntExtra("LAUNCH_FROM_LOCAL_PUSH", -1));

		if(RaldaRelConstants.LaunchFromLocalPushId.FIRST_EXIT == launchFromLocalPushId) {
			return isTaskRoot();
		} else {
			return !app.isAppForeground();
		}
	}

	/**
	 * 公開終了通知の遷移先（総合検索TOP）
	 */
	private static int getLandingPageIdFromPublishmentEndRemiderPush(Context context) {

		// Always the total search TOP id handled in onCreate.
		int mLandingPageId = RaldaRelConstants.NotificationPendingActivityId.TOTAL_SEARCH_TOP;

		return mLandingPageId;
	}

	/**
	 * 新着求人通知の遷移先（総合検索TOP）
	 */
	private static int getLandingPageIdFromNewArrivalJobPush() {

		int mLandingPageId = LANDING_PAGE_ID_FROM_NEW_ARRIVAL_JOB_PUSH_FOR_DEBUG;

		return mLandingPageId;
	}

	/**
	 * 最後の検索一覧へ遷移する条件を満たすかどうか
	 * ・最後に選択したタブが検索タブ
	 * ・前回終了から21日以内
	 * ・検索履歴があること
	 */
	private static boolean isLandingPageToLastSearchList(Context context) {
		// These defaults make a null context yield false, since the search tab check and the other
		// two conditions all fail.
		MainTab lastSelectedMainTab = MainTab.UNKNOWN;
		boolean isLandingPageToLastSearchListByQuitLog = false;
		boolean isLandingPageToLastSearchListBySearchHistory = false;

		if(context != null) {
			lastSelectedMainTab = PreferenceUtil.getLastSelectedMainTab(context);

			Date todayDateTime = new Date();
			long quitLogDateTimeLong = PreferenceUtil.getQuitLog(context);
			// Example: a quit logged 22 days ago gives 22·86,400,000 = 1,900,800,000 ms, which is
			// not below 1,814,400,000, so this is false; 20 days ago gives true.
			isLandingPageToLastSearchListByQuitLog = ((todayDateTime.getTime() - quitLogDateTimeLong) < MILLISECOND_21_DAYS);

			SearchHistoryDao searchHistoryDao = new SearchHistoryDao(context);
			isLandingPageToLastSearchListBySearchHistory = (searchHistoryDao.getCount() > 0);
		}

		boolean isLandingPageToLastSearchListByLastTab = (lastSelectedMainTab == MainTab.SEARCH);

		// All three conditions must hold.
		return isLandingPageToLastSearchListBySearchHistory
				&& isLandingPageToLastSearchListByLastTab
				&& isLandingPageToLastSearchListByQuitLog;
	}

	/**
	 * 新着求人通知で最後の検索一覧へ遷移する条件を満たすかどうか
	 * （上記の条件に加え、マイ検索条件が未登録であること）
	 */
	private static boolean isLandingPageToLastSearchListForNewArrivalJobPush(Context context) {
		// The && short-circuits, so the MySearchConditionDao is only created when the base
		// conditions already hold.
		return isLandingPageToLastSearchList(context) && !new MySearchConditionDao(context).hasCondition();
	}
}
