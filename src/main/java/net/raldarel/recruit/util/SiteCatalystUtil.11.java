/*
 * Sends screen-view analytics hits, with one static method per screen. Most methods follow the
 * same path. createTrackPageViewAppMeasurement builds a measurement that holds the page name, and
 * setAreaValues adds area values. The method then fills screen-specific props, eVars, events or
 * products from its arguments and from helpers such as getAppliedCount and getDaysFromEvent, calls
 * track, and calls clearVars right after. Methods ending in ToSp start from a bare init() object,
 * set a page name or prop4 plus a timestamp, and send through trackToSp or trackLinkToSp. Chained
 * assignments like prop29 = eVar29 = value give a prop and its eVar the same value.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.f_2;
import java.util.ArrayList;
import java.util.List;
import net.raldarel.recruit.RaldarelApplication;
import net.raldarel.recruit.analytics.adobe.LogEvar56;
import net.raldarel.recruit.analytics.adobe.LogRefineTagHelper;
import net.raldarel.recruit.api.response.LoginStatus;
import net.raldarel.recruit.constant.RefineTagStatus;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

/**
 * SiteCatalyst共通ライブラリ呼び出しを行う
 * View側(コントローラ)で使う
 */
public class SiteCatalystUtil {

    /**********
     * 画面起動
     **********/

    /**
     * トップ画面・ジャンル選択画面：自由ワード検索直接入力
     */
    public static void trackPageViewFreeWordSearch(Activity activity, String pageName, String _events) {
        // The application context serves every lookup; the Activity is needed only for its
        // Application, whose launchMode fills eVar34 and prop34.
        Context context = activity.getApplicationContext();
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);

        //eventsが指定された場合のみ設定する
        if(_events != null) {
            measurement.events = _events;
        }

        measurement = setAreaValues(measurement, context);

        //Top:ページ名
        measurement.prop29 = measurement.eVar29 = "Top"+":"+pageName;
        // The cast requires the Activity's Application to be a RaldarelApplication; any other
        // class throws ClassCastException here.
        measurement.eVar34 = measurement.prop34 = ((RaldarelApplication) activity.getApplication()).launchMode;
        // Both counts are read through the context, and each result goes to the eVar and the prop
        // of the same number.
        measurement.eVar35 = measurement.prop35 = getAppliedCount(context);
        measurement.eVar36 = measurement.prop36 = getKeeplistCount(context);
        // eVar37 to eVar39 each come from getDaysFromEvent with a different pair of keys;
        // trackPageViewJobSelect uses the same three pairs in the same slots.
        measurement.eVar37 = measurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        measurement.eVar38 = measurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        measurement.eVar39 = measurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");

        // The hit is sent with every value set above; clearVars follows track, and that order must
        // be kept in every method here.
        measurement.track();
        measurement.clearVars();

    }

    /**
     * 職種を選ぶ画面起動
     *
     * @param activity        アクティビティ
     * @param searchCondition 検索条件
     * @param isFromTop       トップ画面からの起動か否か
     */
    public static void trackPageViewJobSelect(Activity activity, SearchConditionDto searchCondition, boolean isFromTop) {
        // A null activity sends nothing, whereas a null searchCondition below only skips the
        // search fields and still sends the hit.
        if (activity == null) return;
        Context context = activity.getApplicationContext();
        // The page name is fixed, so isFromTop changes only prop29 and eVar29.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "職種を選ぶ画面起動");
        measurement = setAreaValues(measurement, context);

        if (searchCondition != null) {
            // Each setter copies one part of the search condition into its prop or eVar;
            // setSAreaCd, setMJobTypeCd and setAlongRailCd also take the context.
            measurement.prop1 = measurement.eVar1 = searchCondition.freeword;
            setMAreaCd(searchCondition, measurement);
            setSAreaCd(context, searchCondition, measurement);
            setXSAreaCd(searchCondition, measurement);
            setLJobTypeCd(searchCondition, measurement);
            setMJobTypeCd(context, searchCondition, measurement);
            setAlongRailCd(context, searchCondition, measurement);
            setStationCd(searchCondition, measurement);
            setPrCd(searchCondition, measurement);
            setEmployCd(searchCondition, measurement);
            setSalaryCategoryCd(searchCondition, measurement);
            setSalaryRangeCd(searchCondition, measurement);
            setGpsRange(searchCondition, measurement);
            setLatitude(searchCondition, measurement);
            setLongitude(searchCondition, measurement);
        }

        // isFromTop picks the prefix: true sends "Top:職種を選ぶ画面起動" and false sends the 再検索 form, and
        // eVar29 then copies whichever was chosen.
        if (isFromTop) {
            measurement.prop29 = "Top:職種を選ぶ画面起動";
        } else {
            measurement.prop29 = "再検索:職種を選ぶ画面起動";
        }
        measurement.eVar29 = measurement.prop29;
        measurement.eVar34 = measurement.prop34 = ((RaldarelApplication) activity.getApplication()).launchMode;
        measurement.eVar35 = measurement.prop35 = getAppliedCount(context);
        measurement.eVar36 = measurement.prop36 = getKeeplistCount(context);
        measurement.eVar37 = measurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        measurement.eVar38 = measurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        measurement.eVar39 = measurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面：マイ条件画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewMyCondition(Context context) {
        if (context == null) return;
        // Only the fields from createTrackPageViewAppMeasurement and setAreaValues are sent; no
        // counts or events are added for this screen.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "マイ条件画面起動");
        setAreaValues(measurement, context);

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面：キープリスト画面
     *
     * @param context        コンテキスト
     * @param keeplistCount キープ中件数
     */
    public static void trackPageViewKeepList(Context context, int keeplistCount) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "キープリスト画面起動");
        measurement = setAreaValues(measurement, context);
        // eVar189 gets the applicable count looked up through the context, while eVar193 gets the
        // count the caller passes in.
        measurement.eVar189 = SiteCatalystUtil.getStringKeeplistApplicableCount(context);
        measurement.eVar138 = "none";
        measurement.eVar193 = String.valueOf(keeplistCount);
        // event384 is attached only when the list has items: keeplistCount 0 sends eVar193 "0"
        // with no events, and keeplistCount 3 sends "3" plus event384.
        if(keeplistCount > 0){
            measurement.events = "event384";
        }

        measurement.track();
        measurement.clearVars();
    }

    /***
     * トップ画面：その他画面
     *
     * @param context コンテキスト
     * @param othersJobCount その他画面の件数
     */
    public static void trackPageViewOther(Context context, int othersJobCount) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "その他画面起動");
        measurement = setAreaValues(measurement, context);
        // Same pattern as the keep list and applied list screens: eVar138 is fixed to "none" and
        // eVar193 carries the caller's count as text.
        measurement.eVar138 = "none";
        measurement.eVar193 = String.valueOf(othersJobCount);
        if(othersJobCount > 0){
            measurement.events = "event384";
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面：検索履歴画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewSearchHistory(Context context) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "検索履歴画面起動");
        // Like the my-condition screen, this hit carries only the page name, the common fields and
        // the area values.
        setAreaValues(measurement, context);

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 応募済リスト画面起動
     *
     * @param context       コンテキスト
     * @param appliedCount 応募数
     */
    public static void trackPageViewSubmittedList(Context context, int appliedCount) {
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "応募済リスト画面起動");
        measurement = setAreaValues(measurement, context);
        measurement.eVar138 = "none";
        // An appliedCount of 0 sends eVar193 "0" without events; any positive count adds event384.
        measurement.eVar193 = String.valueOf(appliedCount);
        if(appliedCount > 0){
            measurement.events = "event384";
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * トップ画面・ジャンル選択画面：レア案件一覧画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewRareArbeitList(Context context) {
        // Built from init() instead of createTrackPageViewAppMeasurement, so every common field is
        // assigned by hand below.
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.pageName = "激レア一覧画面起動";
        appMeasurement.prop9 = appMeasurement.eVar9 = getTimeInfo();
        appMeasurement.eVar11 ="タウンワーク"+getAppVersion(context);
        // getNewRepeat receives 1825L as its second argument; prop16 and eVar16 share its result.
        appMeasurement.prop16 = appMeasurement.eVar16 = getNewRepeat(context, 1825L);
        appMeasurement.prop17 = appMeasurement.eVar17 = getDaysFromFirst(context);
        appMeasurement.prop18 = appMeasurement.eVar18 = getDaysFromPrevious(context);
        appMeasurement = setAreaValues(appMeasurement, context);
        // prop28 gets the UUID from FormatUtil and prop46 a timestamp; eVar56, eVar75 and eVar127
        // come from the A/B test log, the remote config query rewrite and the OS version.
        appMeasurement.prop28 = FormatUtil.getUUID(context);
        // prop34 and eVar34 are always "default_launch" here, not the Application's launchMode
        // used by other screens.
        appMeasurement.prop34 = appMeasurement.eVar34 = "default_launch";
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.eVar56 = LogEvar56.getAbTestLog(context);
        appMeasurement.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);
        appMeasurement.eVar127 = getOSVersion();
        // Writes into appMeasurement directly rather than returning a new object, so it has to run
        // before track.
        setAppsFlyerUIDForEvar160(context, appMeasurement);

        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * トップ画面：初回メッセージ画面
     *
     * @param context コンテキスト
     */
    public static void trackPageViewOnboardingFirstMessage(Context context){
        if (context == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初回メッセージ画面起動");
        // Only the push status is added; setAreaValues is not called for this screen.
        measurement.eVar84 = setPushStatus(context);

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 初回都道府県選択表示画面起動
     *
     * @param context コンテキスト
     * @param lAreaCd Lエリアコード
     */
    public static void trackPageViewOnboardingLArea(Context context, String lAreaCd) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初回都道府県選択表示画面起動");
        // lAreaCd goes to prop21 and eVar21 as given, and event17 is attached to mark this screen.
        measurement.prop21 = lAreaCd;
        measurement.eVar21 = lAreaCd;
        measurement.events = "event17";

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 初期設定
     *
     * @param context       コンテキスト
     * @param lAreaCardCode 現在のLエリアコード
     */
    public static void trackPageViewLAreaSetting(Context context, String lAreaCardCode) {
        // Sends the same prop21 and eVar21 as the onboarding prefecture screen, but without any
        // event.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初期設定画面(都道府県)起動");
        measurement.prop21 = lAreaCardCode;
        measurement.eVar21 = lAreaCardCode;

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 初期設定(エリア単位)起動
     *
     * @param context       コンテキスト
     */
    public static void trackPageViewLAreaUnitSetting(Context context) {
        // Sends only what createTrackPageViewAppMeasurement sets, with no area values or screen
        // fields.
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "初期設定画面(エリア)起動");

        measurement.track();
        measurement.clearVars();
    }

    /**********
     * 共通処理
     **********/

    /**
     * 共通処理：マップ画面起動
     *
     * @param context   コンテキスト
     * @param pageName  PV計測値
     * @param requestID リクエストID
     * @param mediaCode  メディアコード
     */
    public static void trackPageViewMap(Context context, String pageName, String requestID, String mediaCode) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        // requestID fills prop23 and eVar23 unchanged.
        measurement.prop23 = measurement.eVar23 = requestID;

        String mediaName = toMediaName(mediaCode);
        // When toMediaName gives null, prop26, eVar26 and prop53 are all skipped; prop53 carries
        // the raw code only alongside a resolved name.
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
            measurement.prop53 = mediaCode;
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 共通処理：連絡先入力画面起動
     *
     * @param context        コンテキスト
     * @param pageName       PV計測値
     * @param prdctCd        商品コード
     * @param pubmt_clnt_cd  パブマートクライアントコード
     * @param hopeRqmtId     第一希望リクエストID
     * @param rqmtId         応募リクエストID
     * @param mediaCode       メディアコード
     * @param wrkPrjCd       作業プロジェクトコード
     */
    public static void trackPageViewTelDialog(Context context, String pageName, String prdctCd, String pubmt_clnt_cd,
                                       String hopeRqmtId, String rqmtId, String mediaCode, String wrkPrjCd) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        // The product, client and first-choice request codes go into prop2 to prop4 and their
        // eVars exactly as passed, nulls included.
        measurement.prop2 = measurement.eVar2 = prdctCd;
        measurement.prop3 = measurement.eVar3 = pubmt_clnt_cd;
        measurement.prop4 = measurement.eVar4 = hopeRqmtId;
        measurement.prop23 = measurement.eVar23 = rqmtId;
        String mediaName = toMediaName(mediaCode);
        // Unlike the map and detail screens, a resolved media name here does not also write
        // prop53.
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
        }
        measurement.prop40 = measurement.eVar40 = wrkPrjCd;

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 電話応募完了質問画面起動
     *
     * @param context      コンテキスト
     * @param jobDetailDto 案件詳細
     */
    public static void trackPageViewTelApplyReminder(Context context, JobDetailDto jobDetailDto) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "電話応募完了質問画面起動");
        measurement = setAreaValues(measurement, context);
        // jobDetailDto is dereferenced without a check, so callers must pass a non-null value.
        measurement.prop23 = measurement.eVar23 = jobDetailDto.rqmtId;
        String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
            measurement.prop53 = jobDetailDto.mediaCtgryCd;
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 案件詳細画面(店舗画像)起動
     *
     * @param context      コンテキスト
     * @param pageName     PV計測値
     * @param jobDetailDto 案件詳細
     * @param prop59       prop59/eVar59の計測値
     */
    public static void trackPageViewDetailShopImage(Context context, String pageName, JobDetailDto jobDetailDto, String prop59) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        measurement.prop2 = measurement.eVar2 = jobDetailDto.prdctCd;
        measurement.prop3 = measurement.eVar3 = jobDetailDto.pubmtClntCd;
        measurement.prop4 = measurement.eVar4 = jobDetailDto.hopeRqmtId;
        measurement.prop23 = measurement.eVar23 = jobDetailDto.rqmtId;
        String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if (mediaName != null) {
            measurement.prop26 = measurement.eVar26 = mediaName;
            measurement.prop53 = jobDetailDto.mediaCtgryCd;
        }
        measurement.prop40 = measurement.eVar40 = jobDetailDto.wrkPrjCd;
        // prop59 and eVar59 are written only for a non-empty value; both null and "" leave them
        // unset.
        if(!TextUtils.isEmpty(prop59)){
            measurement.prop59 = measurement.eVar59 = prop59;
        }

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 共通処理：連絡先入力画面起動(HAT原稿用)
     *
     * @param context  　　　　コンテキスト
     * @param jobListDto job一覧レスポンス
     * @param viewScene      画面シーン
     */
    public static void trackPageViewInputHat(Context context, JobListDto jobListDto, String viewScene) {
        // Sends nothing when either argument is null; the same guard opens the other HAT methods.
        if(context == null || jobListDto == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "HAT原稿用応募入力画面起動");
        measurement = setAreaValues(measurement, context);
        // setHatLogDefault fills the shared HAT fields from jobListDto and viewScene before the
        // screen-specific fields below.
        setHatLogDefault(measurement, context, jobListDto, viewScene);
        // Assigned after setHatLogDefault, so this value replaces anything that call put in prop29
        // or eVar29.
        measurement.prop29 = measurement.eVar29 = "HAT原稿用応募入力画面起動";
        measurement.events = "event11";

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 共通処理：連絡先入力画面起動(HAT原稿用：電話のみ)
     *
     * @param context  　　　　コンテキスト
     * @param jobListDto job一覧レスポンス
     * @param viewScene      画面シーン
     */
    public static void trackPageViewTelHat(Context context, JobListDto jobListDto, String viewScene){
        if(context == null || jobListDto == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "HAT原稿用電話番号画面起動");
        measurement = setAreaValues(measurement, context);
        setHatLogDefault(measurement, context, jobListDto, viewScene);

        // The products string is built in two steps: createProductsEVar makes a list from the
        // media category, then createProducts combines it with rqmtId, here with false as its last
        // argument.
        List<String> eVarList= createProductsEVar(jobListDto.mediaCtgryCd, null, false);
        measurement.products = createProducts(jobListDto.rqmtId, eVarList, false);

        measurement.track();
        measurement.clearVars();
    }

    /********
     * 設定
     ********/

    /**
     * 設定：プッシュトップ
     *
     * @param context  コンテキスト
     * @param pageName PV計測値
     */
    public static void trackPageViewPushSetting(Context context, String pageName) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);
        // The page name goes into prop29 and eVar29 without a prefix, unlike the Top and 再検索
        // screens.
        measurement.prop29 = measurement.eVar29 = pageName;
        measurement.eVar84 = setPushStatus(context);

        measurement.track();
        measurement.clearVars();
    }

    /********************
     * 検索リスト系
     ********************/

    /**
     * 検索リスト：応募完了画面起動(HAT原稿用)
     *
     * @param context  　　　　コンテキスト
     * @param jobListDto job一覧レスポンス
     * @param viewScene      画面シーン
     */
    public static void trackPageViewSubmitHat(Context context, JobListDto jobListDto, String viewScene, String prop56, String purchaseID, String appliedCount) {
        if(context == null || jobListDto == null) return;
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, "HAT原稿用応募完了画面起動");
        measurement = setAreaValues(measurement, context);
        setHatLogDefault(measurement, context, jobListDto, viewScene);

        //Lエリアコード、M職種コード
        if(!f_2.a(jobListDto.areaInfo)){
            measurement.prop5 = measurement.eVar5 = jobListDto.areaInfo.get(0).lAreaCd;
        }
        if(!f_2.a(jobListDto.jbTypeInfo)){
            measurement.prop6 = measurement.eVar6 = jobListDto.jbTypeInfo.get(0).mJbTypeCd;
        }

        measurement.prop27 = "メール・電話";
        measurement.prop29 = measurement.eVar29 = "HAT原稿用応募完了画面起動";
        // The caller's appliedCount string is sent as is, not the value getAppliedCount would look
        // up.
        measurement.prop35 = measurement.eVar35 = appliedCount;
        measurement.eVar37 = measurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        measurement.prop56 = prop56;
        List<String> list = createProductsEVar(jobListDto.mediaCtgryCd, null, false);
        // createProducts gets true here, while the phone-number HAT screen passes false for the
        // same inputs.
        measurement.products = createProducts(jobListDto.rqmtId, list, true);
        // purchaseID is sent together with the purchase event set on the next line.
        measurement.purchaseID = purchaseID;
        measurement.events = "event13,purchase";

        measurement.track();
        measurement.clearVars();
    }

    /**
     * 絞り込み系
     ********************/
    /**
     * 絞り込みで使う画面起動
     *
     * @param context コンテキスト
     * @param pageName       PV計測値
     * @param searchCondition 検索条件
     */
    public static void trackPageViewRefineSearch(Context context, String pageName, SearchConditionDto searchCondition, RefineTagStatus status) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        setAreaValues(measurement, context);
        // The freeword and the condition fields below are skipped together when searchCondition is
        // null.
        if (searchCondition != null) measurement.prop1 = measurement.eVar1 = searchCondition.freeword;

        if (searchCondition != null) {
            setMAreaCd(searchCondition, measurement);
            setSAreaCd(context, searchCondition, measurement);
            setXSAreaCd(searchCondition, measurement);
            setLJobTypeCd(searchCondition, measurement);
            setMJobTypeCd(context, searchCondition, measurement);
            setAlongRailCd(context, searchCondition, measurement);
            setStationCd(searchCondition, measurement);
            setPrCd(searchCondition, measurement);
            setEmployCd(searchCondition, measurement);
            setSalaryCategoryCd(searchCondition, measurement);
            setSalaryRangeCd(searchCondition, measurement);
            setGpsRange(searchCondition, measurement);
            setLatitude(searchCondition, measurement);
            setLongitude(searchCondition, measurement);
        }

        // Push status is attached on every call, whether or not searchCondition is given.
        measurement.eVar84 = setPushStatus(context);

        // A null status leaves eVar191 unset, yet it still differs from GONE_TAG below, so event64
        // is sent.
        if(status != null) {
            measurement.eVar191 = LogRefineTagHelper.getEVar191(status);
        }

        // Events are gathered in a list and joined with commas: a null or any non-GONE_TAG status
        // gives "event64", and GONE_TAG leaves the list empty so events is never assigned.
        List<String> events = new ArrayList<>();
        if(RefineTagStatus.GONE_TAG != status) {
            events.add("event64");
        }

        if(!events.isEmpty()) {
            measurement.events = TextUtils.join(",", events);
        }

        measurement.track();
        measurement.clearVars();

    }

    /********************
     * 再検索リスト
     ********************/

    /**
     * 再検索リスト：Top画面起動
     *
     * @param context コンテキスト
     * @param pageName       PV計測値
     */
    public static void trackPageViewRefineFreeWord(Context context, String pageName) {
        AppMeasurementCompat measurement = createTrackPageViewAppMeasurement(context, pageName);
        measurement = setAreaValues(measurement, context);

        // A pageName of "X" becomes "再検索:X" in both prop29 and eVar29, and event190 is attached to
        // every hit from this method.
        measurement.eVar29 = measurement.prop29 = "再検索:"+pageName;
        measurement.events = "event190";
        measurement.track();
        measurement.clearVars();

    }

    public static void trackPageViewOnBoardingLAreaUnitToSp(Context context) {
        if (context == null) return;

        // The ToSp methods start from init() without page-view defaults or area values, so only
        // pageName and the prop46 timestamp are sent.
        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        measurement.pageName = "AP_初回版選択";
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnBoardingASAppealToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_オンボーディングAS訴求";
        measurement.prop46 = getTimeStamp();
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnBoardingLoginToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_オンボーディングログイン画面";
        measurement.prop46 = getTimeStamp();
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnboardingFirstMessageToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        measurement.pageName = "AP_オンボーディング開始";
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewSubmittedListToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_応募済リスト";
        measurement.prop46 = getTimeStamp();
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOnboardingChooseProvinceFirstToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        // Sends a link hit rather than a page view: the label goes into prop4, and trackLinkToSp
        // gets a null second argument plus "o" and "LogNo766".
        measurement.prop4 = "AP_初回都道府県選択>都道府県選択突破";
        measurement.trackLinkToSp(context, null, "o", "LogNo766");
        measurement.clearVars();
    }

    public static void trackPageViewOnboardingLAreaToSp(Context context) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.prop46 = getTimeStamp();
        measurement.pageName = "AP_初回都道府県選択";
        measurement.trackToSp(context);
        measurement.clearVars();
    }

    public static void trackPageViewOtherToSp(Context context, LoginStatus loginStatus) {
        if (context == null) return;

        AppMeasurementCompat measurement = init();
        measurement.pageName = "AP_その他画面";
        measurement.prop46 = getTimeStamp();

        // Only LoginStatus.IS_LOGIN gives "1"; every other status, null included, gives "0" in
        // both prop69 and eVar69.
        if (loginStatus == LoginStatus.IS_LOGIN) {
            //ログインしている場合
            measurement.prop69 = "1";
            String prop = "1";
            measurement.eVar69 = prop;
        } else {
            //ログインしていない場合
            measurement.prop69 = "0";
            String prop = "0";
            measurement.eVar69 = prop;
        }
        measurement.trackToSp(context);
        measurement.clearVars();
    }

}
