/*
 * Builds and sends analytics hits for taps and screen events in the job-search app, with one
 * static method per user action. Most methods follow the same steps: get a measurement object from
 * createTrackEventAppMeasurement, put the originating screen into both prop29 and eVar29, set a
 * comma-separated events string and often job or area values, call trackLink with a link name,
 * then call clearVars. A second group of methods (logout, login, my page, share, skip, register,
 * unsubscribe) takes an object from init() instead. They put a "screen>action" label in prop4 and
 * a timestamp in prop46, then send through trackLinkToSp with the context and a LogNo link name.
 * Thin wrappers only supply a fixed link name and event code to shared helpers such as
 * trackEventTapDetailItem, trackEventDetailShow or the private trackEventTapMoveToPrefectures.
 */
package net.raldarel.recruit.util;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.List;
import net.raldarel.recruit.analytics.adobe.LogEvar183;
import net.raldarel.recruit.analytics.adobe.LogEvar52;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

/**
 * SiteCatalystによる集計の共通処理を行う
 *
 */
public class SiteCatalystUtil {

	/**
	 * 求人詳細関連画面の表示時に送信するイベントのタイプ
	 */
	public enum DetailPage {
		/**
		 * 求人詳細表示の閲覧 :event7
		 */
		BROWSE("求人情報詳細画面起動", "event7"),
		/**
		 * 求人詳細表示の入力 :event11
		 */
		INPUT("WEB応募開始ページ表示", "event11"),
		/**
		 * 求人詳細表示の確認 :event12
		 */
		CONF("WEB応募確認ページ表示", "event12"),
		/**
		 * ワンアラート画面起動 :event12
		 */
		ONE_ALERT("ワンアラート画面起動", "event12"),
		/**
		 * 求人詳細表示の送信 :event13, purchase
		 */
		SUBMIT("WEB応募完了ページ表示", "event13,purchase");

		/**
		 * Screen name written into prop29 and eVar29 by the tap methods below; only this field of
		 * the enum is read in this class.
		 */
		public final String pageName;
		/**
		 * Comma-separated event list for the page; CONF and ONE_ALERT share the same event code,
		 * and SUBMIT carries two entries.
		 */
		public final String events;

		DetailPage(String pageName, String events) {
			this.pageName = pageName;
			this.events = events;
		}
	}


	/**
	 * ApplyFormの求人一覧のアイテムタップ時のイベント送信
	 *
	 * @param context         コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapItemOnApplyForm(Context context, @NonNull JobDetailDto jobDetailDTO) {

		// Delegates to trackEventDetailShow with a fixed link name and event code; the job is
		// marked non-null, so callers must not pass null here.
		trackEventDetailShow(context, "Tap item on apply form", "event326", jobDetailDTO);
	}


	/**
	 * Keep&Profile登録タッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 */
	public static void trackEventTapKeepProfile(Context context) {

		// A null context returns silently, so no hit is sent; the same guard opens most methods in
		// this class.
		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
		// The input page name from DetailPage goes into both prop29 and eVar29, so the prop and
		// the eVar always carry identical text.
		appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
		appMeasurementCompat.eVar29 = DetailPage.INPUT.pageName;
		appMeasurementCompat.events = "event242";
		appMeasurementCompat.trackLink(null, "o", "Tap Keep Profile");
		// clearVars runs only after trackLink, so every value set above is still in place when the
		// hit is sent.
		appMeasurementCompat.clearVars();
	}


	/**
	 * Keepリストタブタップのイベント送信
	 *
	 * @param context コンテキスト
	 * @param prop29  遷移大元イベント
	 */
	public static void trackEventTapKeepTab(Context context,  String prop29) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// The caller's value is copied unchanged into both prop29 and eVar29; a null argument is
		// passed through as is.
		appMeasurementCompat.prop29 = prop29;
		appMeasurementCompat.eVar29 = prop29;
		appMeasurementCompat.events = "event160";

		appMeasurementCompat.trackLink(null, "o", "Tap Keep List");

		appMeasurementCompat.clearVars();

	}


	/**
	 * あとで評価タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapLater(Context context) {
		// There is no null check here, and getApplicationContext is called directly, so a null
		// context throws NullPointerException before anything is sent.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		appMeasurementCompat.prop29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.eVar29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.events = "event274";
		appMeasurementCompat.trackLink(null, "o", "Tap Review_Later");
	}


	/**
	 * 求人情報の勤務地タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapLocation(Context context, JobDetailDto jobDetailDTO) {

		// One of four detail-item wrappers (location, working hours, way of working,
		// qualification) that differ only in link name and event code.
		trackEventTapDetailItem(context, "Tap Location", "event300", jobDetailDTO);
	}


	/**
	 * ログアウトボタンタッチ時のイベント送信
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapLogOutButton(Context context) {

		if (context == null) {
			return;
		}

		// prop4 holds a "screen>action" label in this group of methods, whereas the job-based
		// methods put hopeRqmtId into prop4.
		final String prop4 = "AP_その他画面>TAP_LOGOUT";

		// init() takes no context; the context is handed only to trackLinkToSp at the end.
		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		// Unlike trackLink, trackLinkToSp receives the context as its first argument; the last
		// argument is a LogNo identifier that differs for each action.
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo769");
	}


	/**
	 * メインメニューのログインボタンタッチ時のイベントを送信
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapLoginButton(Context context) {

		if (context == null) {
			return;
		}

		final String prop4 = "AP_オンボーディングログイン画面>TAP_LOGIN";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		// Same sequence as the logout method; only the prop4 label and the LogNo name differ.
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo775");
	}

	/********************************************** 統合バナーのタッチイベント **************************************************/

	/**
	 * 求人情報一覧画面に表示する統合バナーをタッチした場合に送るログ
	 *
	 * @param context  コンテキスト
	 * @param bannerId タッチした統合バナーのID
	 */
	public static void trackEventTapMergedBanner(Context context, @NonNull BannerId bannerId) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = "求人情報一覧画面起動";
		measurementCompat.eVar29 = "求人情報一覧画面起動";
		// The banner's id is written to both eVar49 and prop49; bannerId is declared non-null and
		// is dereferenced without a check.
		measurementCompat.eVar49 = bannerId.id;
		measurementCompat.prop49 = bannerId.id;
		measurementCompat.trackLink(null, "o", "Tap Merged Banner");
		measurementCompat.clearVars();
	}

	/********************************************** 統合バナーのタッチイベント **************************************************/

	/**
	 * 求人詳細画面に表示されている「他の情報はこちら」をタッチした場合に送るログ
	 *
	 * @param context  コンテキスト
	 */
	public static void trackEventTapMoreJobInformation(Context context) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = DetailPage.BROWSE.pageName;
		measurementCompat.eVar29 = DetailPage.BROWSE.pageName;
		// Reuses the detail-screen page name from BROWSE, so this tap is attributed to the job
		// detail screen.
		measurementCompat.events = "event518";
		measurementCompat.trackLink(null, "o", "Tap more job information");
		measurementCompat.clearVars();
	}

	/**
	 * 「路線・駅・エリアを選ぶ画面」へ遷移することが想定のタップタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param previousEvent 遷移大元イベント
	 */
	private static void trackEventTapMoveToPrefectures(Context context, String previousEvent) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// Area values are filled from the context before the event and source screen are set on
		// the same object.
		setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.events = "event387";
		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.trackLink(null, "o", "Tap Prefectures link");
		appMeasurementCompat.clearVars();
	}

	/**
	 * 「路線・駅・エリアを選ぶ画面」へ遷移することが想定のタップタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapMoveToPrefecturesFromLocationSelect(Context context) {

		// Supplies the location-select screen as the source; the shared private method sends
		// event387 with the link name "Tap Prefectures link".
		trackEventTapMoveToPrefectures(context, "駅・エリアを選ぶ画面起動");
	}

	/**
	 * 「路線・駅・エリアを選ぶ画面」へ遷移することが想定のタップタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapMoveToPrefecturesFromTotalSearchTop(Context context) {

		// Same hit as the location-select wrapper, with the condition-search screen as the source
		// instead.
		trackEventTapMoveToPrefectures(context, "条件検索画面起動");
	}

	/**
	 * タブの「マイリスト」タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapMyListTab(Context context, String badgeStatus) {

		if (context == null) {
			return;
		}
		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = "マイリストタブ押下";
		measurementCompat.eVar29 = "マイリストタブ押下";
		StringBuilder builder = new StringBuilder();
		builder.append("event105");
		// The badge status decides which extra event is appended: "Number" gives
		// "event105,event157", "New" gives "event105,event158", and any other value leaves only
		// "event105".
		final String status = BadgeUtil.getBadgeStatus(badgeStatus);
		if( TextUtils.equals( status, "Number" ) ) {
			builder.append(",");
			builder.append("event157");
		}

		if( TextUtils.equals( status, "New" ) ) {
			builder.append(",");
			builder.append("event158");
		}
		// The builder always starts with event105, so the events string is never empty.
		measurementCompat.events = builder.toString();
		measurementCompat.trackLink(null, "o", "Tap MyList Tab");
		measurementCompat.clearVars();
	}

	/**
	 * マイページをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapMyPage(Context context) {

		if (context == null) {
			return;
		}

		// prop4 label for the my page tap, sent under LogNo771.
		final String prop4 = "AP_その他画面>TAP_マイページ";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo771");
	}

	/**
	 * 「コメントせずに評価する」ボタンタッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 */
	public static void trackEventTapNoComment(Context context) {

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		appMeasurementCompat.prop29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.eVar29 = DetailPage.SUBMIT.pageName;
		appMeasurementCompat.events = "event275";

		appMeasurementCompat.trackLink(null, "o", "Tap Review_NoComment");
	}

	/**
	 * 確認ダイアログのOKタッチ時のイベント送信
	 *
	 * @param context     コンテキスト
	 * @param isRegister trueならevent237も送信する
	 *
	 */
	public static void trackEventTapOkInConfirmBackTop(Context context, boolean isRegister) {

		if (context == null) {
			return;
		}

		// This method passes the application context rather than the caller's context, and only
		// after the null check.
		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		measurementCompat.prop29 = "求人情報一覧画面起動";
		measurementCompat.eVar29 = "求人情報一覧画面起動";
		// Example: isRegister true sends "event237,event240", and false sends "event240" alone.
		if (isRegister) {
			measurementCompat.events = "event237,event240";
		} else {
			measurementCompat.events = "event240";
		}

		measurementCompat.trackLink(null, "o", "Tap Dialog_OK");
		measurementCompat.clearVars();
	}


	/**
	 * 「こだわり・働き方を選ぶ画面」の人気のこだわりタッチ時のイベント送信
	 *
	 * @param context    コンテキスト
	 * @param searchCondition 総検索条件
	 */
	public static void trackEventTapPopularMerit(Context context, SearchConditionDto searchCondition) {

		if (context == null) {
			return;
		}
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		setAreaValues(appMeasurementCompat, context);
		// setPrCd reads the search condition into the same object after the area values are set.
		setPrCd(searchCondition, appMeasurementCompat);

		appMeasurementCompat.prop29 = "こだわり・働き方を選ぶ画面起動";
		appMeasurementCompat.eVar29 = "こだわり・働き方を選ぶ画面起動";
		appMeasurementCompat.events = "event388";

		appMeasurementCompat.trackLink(null, "o", "Tap Popular Characteristics");
		appMeasurementCompat.clearVars();
	}

	/**
	 * Push ON Banner タッチ時のイベント送信
	 *
	 * @param context         コンテキスト
	 */
	public static void trackEventTapPushOnBanner(Context context) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// The applied-list screen name is used as the source for this banner tap.
		appMeasurementCompat.prop29 = "応募済リスト画面起動";
		appMeasurementCompat.eVar29 = "応募済リスト画面起動";
		appMeasurementCompat.events = "event156";
		appMeasurementCompat.trackLink(null, "o", "Tap PushON Banner");
		appMeasurementCompat.clearVars();
	}

	/**
	 * 求人情報の応募資格タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapQualification(Context context, JobDetailDto jobDetailDTO) {

		// Qualification wrapper, sending event305 through trackEventTapDetailItem.
		trackEventTapDetailItem(context, "Tap Qualification", "event305", jobDetailDTO);
	}

	/**
	 * 求人一覧のレコメンドタッチ時のイベント送信
	 *
	 * @param context           コンテキスト
	 * @param previousEvent     タッチ元のイベント名
	 * @param jobListDTO        タッチした求人
	 * @param recommendStatus   レコメンドタイプ
	 */
	public static void trackEventTapRecommend(Context context, String previousEvent, JobListDto jobListDTO, RecommendStatus recommendStatus) {

		if (context == null) {
			return;
		}

		// The caller's context goes to createTrackEventAppMeasurement and getDaysFromEvent, while
		// the application context goes to setAreaValues and getKeeplistCount.
		Context applicationContext = context.getApplicationContext();

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		// Each chained assignment stores one job field in both the eVar and the prop of the same
		// number; jobListDTO is dereferenced without a check, so it must be non-null.
		appMeasurementCompat.eVar2 = appMeasurementCompat.prop2 = jobListDTO.prdctCd;
		appMeasurementCompat.eVar3 = appMeasurementCompat.prop3 = jobListDTO.pubmtClntCd;
		appMeasurementCompat.eVar4 = appMeasurementCompat.prop4 = jobListDTO.hopeRqmtId;

		setAreaValues(appMeasurementCompat, applicationContext);

		appMeasurementCompat.eVar23 = appMeasurementCompat.prop23 = jobListDTO.rqmtId;

		// When toMediaName returns null, prop26, eVar26 and prop53 stay unset; otherwise the raw
		// category code also goes into prop53.
		final String mediaName = toMediaName(jobListDTO.mediaCtgryCd);
		if (mediaName != null) {
			appMeasurementCompat.prop26 = mediaName;
			appMeasurementCompat.eVar26 = mediaName;
			appMeasurementCompat.prop53 = jobListDTO.mediaCtgryCd;
		}
		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.eVar36 = appMeasurementCompat.prop36 = getKeeplistCount(applicationContext);
		// The day count is derived from the two stored keys passed here; it is written to eVar39
		// and prop39.
		appMeasurementCompat.eVar39 = appMeasurementCompat.prop39 = getDaysFromEvent(context, "lakl", "lasl");
		appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobListDTO.wrkPrjCd;

		// recommendStatus is dereferenced without a check, so it must be non-null.
		appMeasurementCompat.eVar52 = recommendStatus.getStatus();

		appMeasurementCompat.events = "event45";

		appMeasurementCompat.trackLink(null, "o", "Tap Recommend");
		appMeasurementCompat.clearVars();
	}

	/**
	 * ログイン画面登録ボタンをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapRegisterButton(Context context) {

		if (context == null) {
			return;
		}

		// prop4 label for the register button, sent under LogNo776.
		final String prop4 = "AP_オンボーディングログイン画面>TAP_REGISITERED";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo776");
	}


	/**
	 * 求人詳細画面シェアボタンをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapShareButton(Context context)
	{
		if(context == null)
		{
			return;
		}

		// Share button label, sent under LogNo773 from the job detail screen.
		final String props4 = "AP_求人詳細>TAP_シェアボタン";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = props4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo773");
	}

	/**
	 * ログイン画面SKIPボタンをタッチした場合に送るログ
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapSkipButton(Context context)
	{
		if( context == null )
		{
			return;
		}

		// Skip button label, sent under LogNo777.
		final String props4 = "AP_オンボーディングログイン画面>TAP_SKIP";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = props4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo777");
	}


	/**
	 * ストア評価誘導ダイアログのタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapStoreReview(Context context, String previousEvent) {

		// There is no null guard here; the caller's context is passed directly to both
		// createTrackEventAppMeasurement and setAreaValues.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.events = "event57";

		appMeasurementCompat.trackLink(null, "o", "Tap Send Cheer");
		appMeasurementCompat.clearVars();
	}

	/**
	 * 応募済一覧のタブタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapSubmittedTab(Context context, String previousEvent, String badgeStatus) {

		if (context == null) {
			return;
		}
		// Same badge logic as the my list tab, but the base event is event162 and the source
		// screen comes from the caller. Example: status "New" gives "event162,event158".
		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = previousEvent;
		measurementCompat.eVar29 = previousEvent;
		StringBuilder builder = new StringBuilder();
		builder.append("event162");
		final String status = BadgeUtil.getBadgeStatus(badgeStatus);
		if( TextUtils.equals(status, "Number" ) ) {
			builder.append(",");
			builder.append("event157");
		}

		if( TextUtils.equals(status, "New" ) ) {
			builder.append(",");
			builder.append("event158");
		}
		measurementCompat.events = builder.toString();

		measurementCompat.trackLink(null, "o", "Tap Applied List");
		measurementCompat.clearVars();
	}



	/**
	 * 電話応募タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param previousEvent 遷移大元イベント
	 * @param jobDetailDTO  対象求人情報
	 */
	public static void trackEventTapTelButton(Context context, String previousEvent, JobDetailDto jobDetailDTO) {

		// Unpacks six job fields into the field-based overload; jobDetailDTO is dereferenced here,
		// so it must be non-null.
		trackEventTapTelButton(context, previousEvent, jobDetailDTO.prdctCd, jobDetailDTO.pubmtClntCd, jobDetailDTO.hopeRqmtId, jobDetailDTO.rqmtId, jobDetailDTO.mediaCtgryCd, jobDetailDTO.wrkPrjCd);
	}

	/**
	 * Keep合わせ読みの各Keep案件のタッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 * @param index   タッチした案件の順番(先頭から0始まり)
	 */
	public static void trackEventTapTopKeepItem(Context context, int index) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		setAreaValues(measurementCompat, context);
		measurementCompat.prop29 = "条件検索画面起動";
		measurementCompat.eVar29 = "条件検索画面起動";
		// The zero-based index is shifted to one-based for eVar166. Example: index 0 sends "1",
		// and index 4 sends "5".
		measurementCompat.eVar166 = String.valueOf(index + 1);
		measurementCompat.events = "event329";
		measurementCompat.trackLink(null, "o", "Tap Kept Item");
		measurementCompat.clearVars();

	}

	/**
	 * Keep合わせ読みの「Keepボタン一覧へ」ボタンタッチ時のイベント送信
	 *
	 * @param context コンテキスト
	 */
	public static void trackEventTapTopMoreKeepButton(Context context) {

		if (context == null) {
			return;
		}

		final AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		setAreaValues(measurementCompat, context);
		measurementCompat.prop29 = "条件検索画面起動";
		measurementCompat.eVar29 = "条件検索画面起動";
		measurementCompat.events = "event330";
		// This uses the same link name as trackEventTapKeepTab; only the event code (event330
		// here, event160 there) tells the two taps apart.
		measurementCompat.trackLink(null, "o", "Tap Keep List");
		measurementCompat.clearVars();

	}

	/**
	 * @param context       コンテキスト
	 * @param index         カセット順番(0はじまり)
	 * @param innerIndex    カセットの中身の順番(0はじまり)
	 * @param jobListDTO カセットの情報
	 */
	public static void trackEventTapTopRecommendList(Context context, int index, int innerIndex, JobListDto jobListDTO) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
		appMeasurementCompat.prop29 = "条件検索画面起動";
		appMeasurementCompat.eVar29 = "条件検索画面起動";
		appMeasurementCompat.prop23 = jobListDTO.rqmtId;
		appMeasurementCompat.eVar23 = jobListDTO.rqmtId;
		// The inner position is shifted to one-based for eVar52. Example: innerIndex 0 is passed
		// as 1 together with the fixed recommend status.
		appMeasurementCompat.eVar52 = LogEvar52.getLogValueRecommendType(new LogEvar52.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, innerIndex + 1));
		// Unlike innerIndex, the outer index is sent unshifted. Example: index 2 gives eVar157
		// "2", and the same 2 is passed to LogEvar183.
		appMeasurementCompat.eVar157 = String.valueOf(index);
		appMeasurementCompat.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, index));
		appMeasurementCompat.events = "event45";
		appMeasurementCompat.trackLink(null, "o", "Tap Recommend Cassette");
		appMeasurementCompat.clearVars();
	}

	/*******************************************ここから求人詳細画面 ********************************************* */

	/**
	 * 求人情報の戻るボタンタッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 */
	public static void trackEventTapTurnBackButton(Context context) {

		if (context == null) {
			return;
		}

		AppMeasurementCompat measurementCompat = createTrackEventAppMeasurement(context);
		measurementCompat.prop29 = DetailPage.BROWSE.pageName;
		measurementCompat.eVar29 = DetailPage.BROWSE.pageName;
		// Reuses the detail-screen page name from BROWSE, under the link name "Tap Home".
		measurementCompat.events = "event272";

		measurementCompat.trackLink(null, "o", "Tap Home");
		measurementCompat.clearVars();
	}


	/**
	 * タウンワーク会員登録解除画面のタウンワーク会員登録解除のタッチイベントを送信
	 *
	 * @param context    コンテキスト
	 */
	public static void trackEventTapUnsubscriptionButton(Context context)
	{
		if(context == null)
		{
			return;
		}

		// Unsubscribe label, sent under LogNo770.
		final String prop4 = "AP_その他画面>TAP_タウンワーク退会";

		AppMeasurementCompat measurementCompat = SiteCatalystUtil.init();
		measurementCompat.prop4 = prop4;
		// time-stampを送信
		measurementCompat.prop46 = SiteCatalystUtil.getTimeStamp();
		measurementCompat.trackLinkToSp(context, null, "o", "LogNo770");
	}

	/**
	 * 求人情報の勤務形態タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapWayOfWorking(Context context, JobDetailDto jobDetailDTO) {

		// Way-of-working wrapper, sending event303 through trackEventTapDetailItem.
		trackEventTapDetailItem(context, "Tap Way of Working", "event303", jobDetailDTO);
	}

	/**
	 * WEB応募ボタンタッチ時のイベント送信
	 *
	 * @param context                       コンテキスト
	 * @param jobDetailDTO                 対象求人情報
	 */
	public static void trackEventTapWebButton(Context context, @NonNull JobDetailDto jobDetailDTO, Integer jobIndexOnApplyForm) {

		// Fixes the link name to "Tap Web Entry" and passes an empty list to the five-argument
		// overload; jobIndexOnApplyForm is forwarded as given, including null.
		trackEventTapWebButton(context, "Tap Web Entry", jobDetailDTO, Collections.emptyList(), jobIndexOnApplyForm);
	}

	/**
	 * 求人情報の勤務時間タッチ時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param jobDetailDTO 対象求人
	 */
	public static void trackEventTapWorkingHours(Context context, JobDetailDto jobDetailDTO) {

		// Working-hours wrapper, sending event301 through trackEventTapDetailItem.
		trackEventTapDetailItem(context, "Tap Working Hours", "event301", jobDetailDTO);
	}

	/**
	 * 電話応募時のイベント送信
	 *
	 * @param context       コンテキスト
	 * @param previousEvent 遷移大元イベント
	 * @param jobDetailDTO  対象求人情報
	 */
	public static void trackEventTelApply(Context context, String previousEvent, JobDetailDto jobDetailDTO) {

		// There is no context or job null check; jobDetailDTO is dereferenced below, so it must be
		// non-null.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		appMeasurementCompat.events = "event10";

		// The object returned by setAreaValues replaces the local reference, so all later fields
		// are written to whatever that call returns.
		appMeasurementCompat = setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.eVar2 = appMeasurementCompat.prop2 = jobDetailDTO.prdctCd;
		appMeasurementCompat.eVar3 = appMeasurementCompat.prop3 = jobDetailDTO.pubmtClntCd;
		appMeasurementCompat.eVar4 = appMeasurementCompat.prop4 = jobDetailDTO.hopeRqmtId;
		appMeasurementCompat.eVar23 = appMeasurementCompat.prop23 = jobDetailDTO.rqmtId;

		final String mediaName = toMediaName(jobDetailDTO.mediaCtgryCd);
		if (mediaName != null) {
			appMeasurementCompat.prop26 = mediaName;
			appMeasurementCompat.eVar26 = mediaName;
			appMeasurementCompat.prop53 = jobDetailDTO.mediaCtgryCd;
		}

		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		// The day count is read from the "ltay" and "ltsy" keys before the stored "ltay" timestamp
		// is updated at the end of this method, so it never includes the current tap.
		appMeasurementCompat.eVar38 = appMeasurementCompat.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
		appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobDetailDTO.wrkPrjCd;

		// The products value is built in two steps: event values from the media category (with
		// null and false), then combined with rqmtId through createProducts (with true).
		List<String> productsEVar = createProductsEVar(jobDetailDTO.mediaCtgryCd, null, false);
		appMeasurementCompat.products = createProducts(jobDetailDTO.rqmtId, productsEVar, true);

		appMeasurementCompat.trackLink(null, "o", "Tap Tel Entry");
		// The timestamp update runs only after the hit has been sent and cleared; moving it above
		// the getDaysFromEvent call would change the value sent in eVar38 and prop38.
		appMeasurementCompat.clearVars();

		// 電話応募の最終日時を更新
		updateLastEventTimestamp(context, "ltay");
	}

	/**
	 * 求人情報のホームページURLタッチ時のイベント送信
	 *
	 * @param context           コンテキスト
	 * @param previousEvent     遷移大元イベント
	 * @param jobDetailDTO      対象求人情報
	 */
	public static void trackEventTapHomepageUrl(Context context, String previousEvent, JobDetailDto jobDetailDTO) {

		// This builds the same job fields as trackEventTelApply, but sends event85 with no
		// products, no day count and no timestamp update.
		AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

		appMeasurementCompat.events = "event85";

		appMeasurementCompat = setAreaValues(appMeasurementCompat, context);

		appMeasurementCompat.eVar2 = appMeasurementCompat.prop2 = jobDetailDTO.prdctCd;
		appMeasurementCompat.eVar3 = appMeasurementCompat.prop3 = jobDetailDTO.pubmtClntCd;
		appMeasurementCompat.eVar4 = appMeasurementCompat.prop4 = jobDetailDTO.hopeRqmtId;

		appMeasurementCompat.eVar23 = appMeasurementCompat.prop23 = jobDetailDTO.rqmtId;

		// As in the other job-based methods, a null media name leaves prop26, eVar26 and prop53
		// unset.
		final String mediaName = toMediaName(jobDetailDTO.mediaCtgryCd);
		if (mediaName != null) {
			appMeasurementCompat.prop26 = mediaName;
			appMeasurementCompat.eVar26 = mediaName;
			appMeasurementCompat.prop53 = jobDetailDTO.mediaCtgryCd;
		}

		appMeasurementCompat.prop29 = previousEvent;
		appMeasurementCompat.eVar29 = previousEvent;

		appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobDetailDTO.wrkPrjCd;

		appMeasurementCompat.trackLink(null, "o", "Tap URL Link");
		appMeasurementCompat.clearVars();
	}


}
