/*
 * Builds and sends analytics hits for screen views and user actions around job details, applying,
 * recommendations and app launches, one static method per hit. Every method follows the same
 * order: obtain an AppMeasurementCompat (from init() for the "ToSp" variants, from
 * createTrackEventAppMeasurement(context) for the others), fill its prop/eVar/products/events
 * fields, send it, then call clearVars(). The "ToSp" methods send with trackToSp or trackLinkToSp
 * and the context, while the others send a link hit with trackLink(null, "o", linkName). Most
 * methods return early on a null context before anything is built, and DetailPage supplies the
 * shared screen names written into prop29/eVar29.
 */
package net.raldarel.recruit.util;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2aPostDay0Strategy;
import net.raldarel.recruit.analytics.adobe.LogConcatenateRqmtId;
import net.raldarel.recruit.analytics.adobe.LogEvar183;
import net.raldarel.recruit.analytics.adobe.LogProp52;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.detail.recommend.DetailRecommendItem;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

/**
 * adobe関連ヘルパー。<br>
 */
public class SiteCatalystUtil {

    /**
     * 画面名。<br>
     */
    public enum DetailPage {

        /**
         * 求人情報詳細画面起動。
         */
        BROWSE("求人情報詳細画面起動", "event7"),
        /**
         * WEB応募開始ページ表示。
         */
        INPUT("WEB応募開始ページ表示", "event11"),
        /**
         * WEB応募確認ページ表示。
         */
        CONF("WEB応募確認ページ表示", "event12"),
        /**
         * ワンアラート画面起動。
         */
        ONE_ALERT("ワンアラート画面起動", "event12"),
        /**
         * WEB応募完了ページ表示。
         */
        SUBMIT("WEB応募完了ページ表示", "event13,purchase");

        /**
         * ページ名。
         */
        public final String pageName;
        /**
         * イベント。<br>
         */
        public final String events;

        /**
         * コンストラクタ。
         * @param screenName 画面名
         * @param events イベント
         */
        DetailPage(String screenName, String events) {
            // The constructor argument screenName ends up as pageName; BROWSE.pageName and
            // INPUT.pageName are what the tracking methods below copy into prop29 and eVar29. The
            // events value may hold several comma-separated events, as in SUBMIT's
            // "event13,purchase", and CONF and ONE_ALERT carry the same "event12".
            this.pageName = screenName;
            // Both fields are final and set only here, so each constant's name and events are
            // fixed for the life of the process.
            this.events = events;
        }
    }

    /**
     * 応募完了をトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     * @param purchaseID パーチェスID
     * @param dtoAppliedValidationRequest 識別コード<br>
     */
    public static void trackApplyCompleteToSp(Context context,
                                              JobDetailDto dto,
                                              String purchaseID,
                                              @NonNull AppliedValidationRequestDto dtoAppliedValidationRequest) {

        // A null context ends the call before any analytics object is created, so nothing is sent.
        if (context == null) {
            return;
        }

        // Sets the page name of the apply-complete hit; unlike the link hits elsewhere, this is
        // sent as a page hit through trackToSp.
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.pageName = "AP_応募完了";

        // Only the first area entry is used; with an empty areaInfo the large-area code stays null
        // and is passed to createProductsEVar as null.
        String lAreaCd = null;
        if (!dto.areaInfo.isEmpty()) {
            lAreaCd = dto.areaInfo.get(0).lAreaCd;
        }
        // Same rule as the area code: the first job-type entry's mJbTypeCd, or null when
        // jbTypeInfo is empty.
        String mJbTypeCd = null;
        if (!dto.jbTypeInfo.isEmpty()) {
            mJbTypeCd = dto.jbTypeInfo.get(0).mJbTypeCd;
        }
        // The null, false and 0 arguments are passed the same way in every ToSp caller; only this
        // method supplies an area and job-type code, while the confirmation and input hits pass
        // null for both.
        List<String> eVars = createProductsEVar(dto.mediaCtgryCd,
                null,
                false,
                0,
                dto.prdctCd,
                dto.wrkPrjCd,
                lAreaCd,
                mJbTypeCd);
        // Only this method passes true as the last argument of createProducts; the confirmation
        // and input hits pass false.
        appMeasurement.products = createProducts(dto.mediaCtgryCd, dto.rqmtId, eVars, true);

        // The one purchase ID is written to three places, purchaseID, eVar31 and prop31, so the
        // same value appears in each report.
        appMeasurement.purchaseID = purchaseID;
        appMeasurement.eVar31   = purchaseID;
        appMeasurement.prop31   = purchaseID;
        //タイムスタンプ
        appMeasurement.prop46   = getTimeStamp();
        //性別コード
        String sexCd;
        // TextUtils.isEmpty is true for both null and "", so either case sends the literal "none"
        // instead of an empty sex code.
        if(TextUtils.isEmpty(dtoAppliedValidationRequest.sex_cd)) {
            sexCd = "none";
        }else{
            sexCd = dtoAppliedValidationRequest.sex_cd;
        }
        // prop57 and eVar57 always carry the same value, which is never empty.
        appMeasurement.prop57   = sexCd;
        appMeasurement.eVar57   = sexCd;
        //生年月（生年+生月）
        String brthYyyyMm       = dtoAppliedValidationRequest.brth_year + dtoAppliedValidationRequest.brth_mnth;
        appMeasurement.prop58   = brthYyyyMm;
        appMeasurement.eVar58   = brthYyyyMm;
        //現在職コード
        String curJbCd          = dtoAppliedValidationRequest.cur_jb_cd;
        appMeasurement.prop59   = curJbCd;
        appMeasurement.eVar59   = curJbCd;


        // The list is joined with commas in insertion order, so events is exactly
        // "purchase,event10".
        List<String> events = new ArrayList<>();
        events.add("purchase");
        events.add("event10");
        appMeasurement.events = TextUtils.join(",", events);

        // Sends first and clears afterwards, so all values set above are present in the sent hit.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * 応募確認ページをトラッキング。<br>
     * @param context コンテキスト
     * @param page 画面コード
     * @param detail 求人詳細の内容
     * @param hopeListFlg 希望職種か
     * @param favoriteListFlg お気に入り登録してあるか
     */
    public static void trackApplyConfirmation(Context context,
                                              DetailPage page,
                                              JobDetailDto detail,
                                              boolean hopeListFlg,
                                              boolean favoriteListFlg) {
        // Unpacks the detail DTO into its separate fields and hands them to the overload with the
        // same name; a null detail throws here before that overload runs.
        trackApplyConfirmation(context,
                page,
                detail.prdctCd,
                detail.pubmtClntCd,
                detail.hopeRqmtId,
                detail.rqmtId,
                detail.mediaCtgryCd,
                detail.wrkPrjCd,
                detail.chatFuncFlg,
                hopeListFlg,
                favoriteListFlg);
    }

    /**
     * @param context コンテキスト
     * @param screenName 画面名
     * @param dto 求人詳細の内容
     */
    public static void trackApplyConfirmationToSp(Context context,
                                                  String screenName,
                                                  JobDetailDto dto) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.pageName = screenName;
        // Area and job-type codes are passed as null here, so this hit carries less product detail
        // than the apply-complete hit.
        List<String> eVars = createProductsEVar(dto.mediaCtgryCd,
                null,
                false,
                0,
                dto.prdctCd,
                dto.wrkPrjCd,
                null,
                null);
        // Confirmation hits pass false as the last createProducts argument, matching the input
        // hit.
        appMeasurement.products = createProducts(dto.mediaCtgryCd, dto.rqmtId, eVars, false);

        //タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * 応募入力ページをトラッキング。<br>
     * @param context コンテキスト
     * @param page 画面コード
     * @param detail 求人詳細の内容
     */
    public static void trackApplyForApplyInput(Context context,
                                               DetailPage page,
                                               JobDetailDto detail,
                                               boolean hopeListFlg, boolean favoriteListFlg, boolean existPostDay0Flg, boolean isPostDay0Page) {

        // Like trackApplyConfirmation, this only unpacks the DTO and forwards, adding the
        // post-day-0 flags as the last two arguments.
        trackApplyForApplyInput(context,
                page,
                detail.prdctCd,
                detail.pubmtClntCd,
                detail.hopeRqmtId,
                detail.rqmtId,
                detail.mediaCtgryCd,
                detail.wrkPrjCd,
                detail.chatFuncFlg,
                hopeListFlg,
                favoriteListFlg,
                existPostDay0Flg,
                isPostDay0Page);
    }

    /**
     * @param context コンテキスト
     * @param detail 求人詳細の内容
     */
    public static void trackApplyForApplyInputToSp(Context context,
                                                   JobDetailDto detail) {

        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        // The page name is fixed to "AP_応募入力" rather than taken from DetailPage.INPUT.
        appMeasurement.pageName = "AP_応募入力";
        // Same product eVar inputs as the confirmation hit: no area and no job-type code.
        List<String> eVars = createProductsEVar(detail.mediaCtgryCd,
                null,
                false,
                0,
                detail.prdctCd,
                detail.wrkPrjCd,
                null,
                null);
        appMeasurement.products = createProducts(detail.mediaCtgryCd, detail.rqmtId, eVars, false);

        //タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * バナーのトラッキング。<br>
     * @param context コンテキスト
     * @param bannerId バナーID
     * @param screenName 画面名
     */
    public static void trackBannerClick(Context context,
                                        BannerId bannerId,
                                        String screenName) {
        // Builds the event object, then sets the area values on it before the banner-specific
        // fields.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = screenName;
        appMeasurement.eVar29 = screenName;
        // bannerId.id goes into both prop49 and eVar49; a null bannerId throws here, after the
        // object has been created.
        appMeasurement.prop49 = bannerId.id;
        appMeasurement.eVar49 = bannerId.id;
        appMeasurement.events = "event37";
        // The link name "Tap Banner" is the same for every banner; the banner is told apart only
        // through prop49/eVar49.
        appMeasurement.trackLink(null, "o", "Tap Banner");
        appMeasurement.clearVars();
    }

    /**
     * 求人詳細画面のイベント送信用。<br>
     * @param context コンテキスト
     * @param screenName リンク名
     * @param eventName イベント名
     * @param dto 求人詳細情報
     */
    private static void trackEventDetailShow(Context context,
                                             @NonNull String screenName,
                                             @NonNull String eventName,
                                             @NonNull JobDetailDto dto) {
        // Returns without sending when context is null; dto is marked @NonNull and is read with no
        // further check.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Product, client and hope requirement IDs each go into a matching prop/eVar pair (2, 3
        // and 4).
        appMeasurement.prop2 = dto.prdctCd;
        appMeasurement.eVar2 = dto.prdctCd;
        appMeasurement.prop3 = dto.pubmtClntCd;
        appMeasurement.eVar3 = dto.pubmtClntCd;
        appMeasurement.prop4 = dto.hopeRqmtId;
        appMeasurement.eVar4 = dto.hopeRqmtId;

        // Area values are set between the ID fields and the requirement fields; each setter writes
        // its own fields, so the order does not change what is sent.
        setAreaValues(appMeasurement, context);

        appMeasurement.prop23 = dto.rqmtId;
        appMeasurement.eVar23 = dto.rqmtId;

        // When toMediaName returns null for the category code, prop26, eVar26 and prop53 are all
        // left unset, so the raw code is sent only together with a name.
        String mediaName = toMediaName(dto.mediaCtgryCd);
        if (mediaName != null) {
            appMeasurement.prop26 = mediaName;
            appMeasurement.eVar26 = mediaName;
            appMeasurement.prop53 = dto.mediaCtgryCd;
        }

        // The chained assignment puts DetailPage.BROWSE.pageName into prop29 first, then copies
        // the same value into eVar29.
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        appMeasurement.prop40 = dto.wrkPrjCd;
        appMeasurement.eVar40 = dto.wrkPrjCd;

        // eventName may be a comma-separated list, for example "event327" from
        // trackEventBirthDateField.
        appMeasurement.events = eventName;
        // screenName is used as the link name of the hit, not as a page name; the page name for
        // prop29 is fixed above.
        appMeasurement.trackLink(null, "o", screenName);
        appMeasurement.clearVars();
    }

    /**
     * マイ条件追加をトラッキング。<br>
     * @param context コンテキスト
     * @param screenName 画面名
     */
    public static void trackEventAddMyCondition(Context context, String screenName) {
        // No null-context guard here; the event is set before the area values are added.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        appMeasurement.events = "event35";
        // The rest of the fields, the send and the clear all go through the object that
        // setAreaValues returns, not through appMeasurement directly.
        AppMeasurementCompat areaMeasurement = setAreaValues(appMeasurement, context);
        areaMeasurement.prop29 = screenName;
        areaMeasurement.eVar29 = screenName;
        areaMeasurement.trackLink(null, "o", "Add My Search Conditions");
        areaMeasurement.clearVars();
    }

    /**
     * 詳細からキープリストにadd登録送信。<br>
     * @param context コンテキスト
     * @param dto 求人リスト項目
     */
    public static void trackEventAddKeepListForDetailRecommend(Context context,
                                                               JobListDto dto) {

        // Reuses the keep-list add helper with the job-detail page name and the fixed events
        // "event8" and "event401", passed as a list.
        trackEventKeeplistAdd(context,
                DetailPage.BROWSE.pageName,
                dto.prdctCd,
                dto.pubmtClntCd,
                dto.hopeRqmtId,
                dto.rqmtId,
                dto.mediaCtgryCd,
                dto.wrkPrjCd,
                Arrays.asList("event8", "event401"));
    }

    /**
     * リマインドClickContinue処理時.
     *
     * @param context コンテキスト
     */
    public static void trackEventAbandonAlertClickContinue(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // Switches to the application context before creating the object, and that context is the
        // one setAreaValues then receives.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        // The page in prop29/eVar29 is the apply-input page, and event55 marks the Continue
        // choice.
        appMeasurement.eVar29   = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        appMeasurement.events   = "event55";
        appMeasurement.trackLink(null, "o", "Tap Continue");
        appMeasurement.clearVars();
    }

    /**
     * リマインドClickEnd処理時.
     *
     * @param context コンテキスト
     */
    public static void trackEventAbandonAlertClickEnd(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // Same application-context switch as the Continue handler; the two methods differ only in
        // event55 vs event56 and in the link name.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.eVar29   = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        appMeasurement.events   = "event56";
        appMeasurement.trackLink(null, "o", "Tap Abandon");
        appMeasurement.clearVars();
    }

    /**
     * アプリインデックス起動時をトラッキング.
     * @param context コンテキスト
     */
    public static void trackEventAppIndexingLaunchToSp(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        // Launch source goes only into eVar149; the hit is sent as a link named "LogNo202".
        appMeasurement.eVar149 = "app_indexing_launch";
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo202");
        appMeasurement.clearVars();
    }

    /**
     * チャットPush起動時をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventChatPushLaunchToSp(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        appMeasurement.prop46 = getTimeStamp();
        // Same shape as the app-indexing launch with a different eVar149 value and the link name
        // "LogNo354".
        appMeasurement.eVar149 = "chat_push_launch";
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo354");
        appMeasurement.clearVars();
    }

    /**
     * AppliedRetrieveをトラッキング。応募完了画面.
     *
     * @param context             コンテキスト
     * @param screenName          画面名
     * @param list                おすすめ求人リスト
     * @param appliedHistory      応募履歴リスト
     * @param strategy            ログ値の生成方法
     */
    public static void trackEventAppliedRetrieveRecommend(Context context,
                                                          String screenName, List<JobListDto> list, List<JobListDto> appliedHistory,
                                                          ApplyCompleteI2aPostDay0Strategy strategy) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }

        // Like the abandon-alert handlers, switches to the application context before building and
        // setting area values.
        context = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = screenName;
        appMeasurement.eVar29 = screenName;
        // All four recommend fields come from the strategy: prop52 and eVar183 use both lists,
        // eVar163 only the recommend list and eVar130 only the applied history.
        appMeasurement.prop52 = strategy.getProp52(list, appliedHistory); // I2Aレコメンド
        appMeasurement.eVar163 = strategy.getEvar163(list);
        appMeasurement.eVar130 = strategy.getEvar130(appliedHistory);
        appMeasurement.eVar183 = strategy.getEvar183(list, appliedHistory);

        appMeasurement.events = "event30";
        appMeasurement.trackLink(null, "o", "Retrieve Recommend");
        appMeasurement.clearVars();
    }

    /**
     * AppliedRetrieveをトラッキング。応募完了画面.
     *
     * @param context                    コンテキスト
     * @param list                       リスト
     * @param recommendPlacementIdString レコメンド枠ID
     */
    public static void trackEventAppliedRetrieveRecommendToSp(Context context,
                                                              List<JobListDto> list, String recommendPlacementIdString) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        // With recommendPlacementIdString "X", prop4 becomes "AP_応募完了>AP_X_TTL".
        appMeasurement.prop4 = String.format("AP_応募完了>AP_%s_TTL", recommendPlacementIdString);
        appMeasurement.prop46 = getTimeStamp();
        // eVar99 is set only for a non-null list; with "X" it reads "AP_応募完了_X[...]", the bracket
        // holding LogConcatenateRqmtId.getLogValue(list).
        if (list != null) {
            appMeasurement.eVar99 = String.format("AP_応募完了_%s[%s]", recommendPlacementIdString, LogConcatenateRqmtId.getLogValue(list));
        }
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo548");
        appMeasurement.clearVars();
    }

    /**
     * 応募ボタン活性化時をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventApplyButtonActivated(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // No area values are set for this hit; only the page pair and event484 are sent.
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.INPUT.pageName;
        appMeasurement.events = "event484";
        appMeasurement.trackLink(null, "o", "Apply Button Activated");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページ下部リコメンドカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param list おすすめ求人リスト
     * @param appliedHistory 応募履歴リスト
     * @param strategy ログ値の生成方法
     */
    public static void trackEventApplyCompleteBottomRecommendCassetteAppeared(Context context, List<JobListDto> list, List<JobListDto> appliedHistory, ApplyCompleteI2aPostDay0Strategy strategy) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        // The page name is written as a literal equal to DetailPage.SUBMIT.pageName instead of
        // referring to the constant.
        appMeasurement.prop29 = "WEB応募完了ページ表示";
        appMeasurement.eVar29 = "WEB応募完了ページ表示";
        // prop52 comes from the strategy's recommend status alone, with no position, unlike the
        // cassette-appeared method below.
        appMeasurement.prop52 = LogProp52.getLogValueRecommendType(strategy.getRecommendStatus());
        appMeasurement.eVar183 = strategy.getEvar183(list, appliedHistory);
        appMeasurement.events = "event529";
        appMeasurement.trackLink(null, "o", "Bottom cassette bottom edge appeared");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページ下部リコメンドカセット表示時をトラッキング。<br>
     *
     * @param context                    コンテキスト
     * @param list                       リスト
     * @param recommendPlacementIdString レコメンド枠ID
     */
    public static void trackEventApplyCompleteBottomRecommendCassetteAppearedToSp(
            Context context,
            List<JobListDto> list, String recommendPlacementIdString) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        // With placement "X", prop4 becomes "AP_応募完了>X_BOTTOM"; the list parameter is not read
        // here.
        appMeasurement.prop4 = String.format("AP_応募完了>%s_BOTTOM", recommendPlacementIdString);
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo765");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページリコメンドカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param recommendPosition ポジション
     * @param list おすすめ求人リスト
     * @param appliedHistory 応募履歴リスト
     * @param strategy ログ値の生成方法
     */
    public static void trackEventApplyCompleteRecommendCassetteAppeared(Context context, int recommendPosition, List<JobListDto> list, List<JobListDto> appliedHistory, ApplyCompleteI2aPostDay0Strategy strategy) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = "WEB応募完了ページ表示";
        appMeasurement.eVar29 = "WEB応募完了ページ表示";
        // The zero-based recommendPosition is turned into a one-based value: position 0 is logged
        // as 1.
        appMeasurement.prop52 = LogProp52.getLogValueRecommendTypeAndPosition(new LogProp52.RecommendTypeAndPosition(strategy.getRecommendStatus(), recommendPosition + 1));
        appMeasurement.eVar183 = strategy.getEvar183(list, appliedHistory);
        appMeasurement.events = "event527";
        appMeasurement.trackLink(null, "o", "Recommend Cassette appeared");
        appMeasurement.clearVars();
    }

    /**
     * 応募完了ページリコメンドカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param position ポジション
     * @param list リスト
     * @param recommendPlacementIdString レコメンド枠ID
     */
    public static void trackEventApplyCompleteRecommendCassetteAppearedToSp(
            Context context, int position,
            List<JobListDto> list, String recommendPlacementIdString) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = init();
        // Also one-based: with placement "X" and position 2, prop4 is "AP_応募完了>X_3". The default
        // locale is used to format the number.
        appMeasurement.prop4 = String.format(Locale.getDefault(), "AP_応募完了>%s_%d", recommendPlacementIdString, position + 1);
        appMeasurement.prop46 = getTimeStamp();
        appMeasurement.trackLinkToSp(context, null, "o", "LogNo764");
        appMeasurement.clearVars();
    }

    /**
     * エリア選択画面送信用。<br>
     * @param context コンテキスト
     * @param valueTime イベント
     * @param topDisplay TOP画面の表示か
     */
    public static void trackEventAreaSelectOkClick(Context context, boolean valueTime, boolean topDisplay) {
        // topDisplay adds a "Top:" prefix, so true gives "Top:エリアを選ぶ画面起動" and false gives
        // "エリアを選ぶ画面起動"; valueTime is passed on unchanged.
        final String screenName = (topDisplay ? "Top:" : "") + "エリアを選ぶ画面起動";
        trackEventSearchConditionSubScreenOkClick(context, screenName, valueTime);
    }

    /**
     * 生年月日入力欄タップをトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     */
    public static void trackEventBirthDateField(Context context, @NonNull JobDetailDto dto) {
        // A thin wrapper over trackEventDetailShow with a fixed link name and event327.
        trackEventDetailShow(context, "Tap birth date field", "event327", dto);
    }

    /**
     * 下部検討エリア表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     * @param addEvent53 event53を追加するか
     * @param addEvent431 event431を追加するか
     */
    public static void trackEventBottomConsiderationAreaAppeared(Context context, @NonNull JobDetailDto dto, Boolean addEvent53,
                                                                 Boolean addEvent431) {
        // Always starts with event319 and adds optional events with leading commas, so addEvent53
        // true and addEvent431 false give "event319,event53", and both true give
        // "event319,event53,event431".
        StringBuilder events = new StringBuilder();
        events.append("event319");
        if (addEvent53) {
            events.append(",");
            events.append("event53");
        }
        if (addEvent431) {
            events.append(",");
            events.append("event431");
        }
        // Goes through the chat-aware detail helper rather than trackEventDetailShow.
        trackEventDetailShowWithChat(context, "Bottom Consideration Area Appeared", events.toString(), dto);
    }

    /**
     * みつかる画面の最下部おすすめカセット表示時をトラッキング。<br>
     * @param context コンテキスト
     * @param listSize カセット数
     */
    public static void trackEventBottomRecommendCassetteAppeared(Context context, int listSize) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);
        appMeasurement.prop29 = "みつかる画面起動";
        appMeasurement.eVar29 = "みつかる画面起動";
        // The status is fixed to FOUND_HBASE and feeds both prop52 (as a one-element array) and
        // eVar183 (paired with listSize).
        RecommendStatus status = RecommendStatus.FOUND_HBASE;
        appMeasurement.prop52 = LogProp52.getLogValueRecommendType(new RecommendStatus[]{status});
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(status, listSize));
        appMeasurement.events = "event529";
        appMeasurement.trackLink(null, "o", "Bottom of Lowermost Mitsukaru Recommend Cassette Appeared");
        appMeasurement.clearVars();
    }

    /**
     * 任意入力欄タップをトラッキング。<br>
     * @param context コンテキスト
     * @param dto 求人詳細情報
     */
    public static void trackEventBottomTapOptionalInputField(Context context, @NonNull JobDetailDto dto) {
        // A thin wrapper over trackEventDetailShow with a fixed link name and event442.
        trackEventDetailShow(context, "Tap optional input field", "event442", dto);
    }

    /**
     * チャットPush起動時をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventChatPushLaunch(Context context) {
        // No null-context guard; every value below is read through helpers that take the context.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Each chained line gives the prop and eVar of the same number one value, computed once by
        // the helper on the right.
        appMeasurement.eVar16 = appMeasurement.prop16 = getNewRepeat(context, 1825L);
        appMeasurement.eVar17 = appMeasurement.prop17 = getDaysFromFirst(context);
        appMeasurement.eVar18 = appMeasurement.prop18 = getDaysFromPrevious(context);
        appMeasurement.prop29 = "チャット新着プッシュ通知から起動";
        appMeasurement.eVar29 = "チャット新着プッシュ通知から起動";
        appMeasurement.prop34 = "chat_push_launch";
        appMeasurement.eVar34 = "chat_push_launch";
        appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);
        appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);
        // The three getDaysFromEvent calls differ only in the pair of keys passed, filling the 37,
        // 38 and 39 pairs.
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurement.events = "event2";
        appMeasurement.trackLink(null, "o", "chat_push_launch");
        appMeasurement.clearVars();
    }

    /**
     * 検索履歴の1st view表示をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventCheckSearchHistoryIn1stView(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // The application context is taken inline here instead of by reassigning the parameter.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurement.prop29 = "条件検索画面起動";
        appMeasurement.eVar29 = "条件検索画面起動";
        appMeasurement.events = "event125";
        appMeasurement.trackLink(null, "o", "Check Search History in 1st view");
        appMeasurement.clearVars();
    }

    /**
     * 求人詳細のおすすめ受信時をトラッキング。<br>
     * @param context コンテキスト
     * @param list おすすめ項目リスト
     * @param isPostDay0 ポストDay0おすすめを含めるか
     */
    public static void trackEventDetailRecommendReceived(Context context, List<DetailRecommendItem> list, Boolean isPostDay0) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;
        // prop52 stays unset for an empty list; a null list throws here.
        if (!list.isEmpty()) {
            appMeasurement.prop52 = LogProp52.getLogValue(list);
        }
        // eVar130 is set only when isPostDay0 is true, from the list entries with the post-day-0
        // status.
        if (isPostDay0) {
            appMeasurement.eVar130 = LogConcatenateRqmtId.getLogValueForDetail(list, RecommendStatus.DETAIL_POSTDAY0_RECOMMEND);
        }
        // eVar183 is always set, combining two entries built from the same list: one for the
        // detail recommend status and one for the post-day-0 status.
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.DETAIL_RECOMMEND, list), new LogEvar183.RecommendTypeAndValue(RecommendStatus.DETAIL_POSTDAY0_RECOMMEND, list));
        appMeasurement.events = "event30";
        appMeasurement.trackLink(null, "o", "Recommend Received");
        appMeasurement.clearVars();
    }

    /**
     * おすすめ求人（リコメンド）カセットの表示量に達した。<br>
     *
     * @param context                コンテキスト
     * @param cassetteListSize カセット数
     * @param position               ポジション
     */
    public static void trackDisplayCompleteCassetteOnRecommend(Context context, int cassetteListSize, int position) {
        // Forwards to trackEventForMiddleRecommend with event527; unlike the apply-complete
        // methods, position goes into prop52 exactly as given, without adding 1.
        trackEventForMiddleRecommend(context, cassetteListSize, LogProp52.getLogValueRecommendTypeAndPosition(new LogProp52.RecommendTypeAndPosition(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST, position)), "event527", "Recommendation cassette scrolled");
    }

    /**
     * 新着メッセージ確認をトラッキング。<br>
     * @param context コンテキスト
     */
    public static void trackEventCheckChatUnreadMessage(Context context) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        // As in the search-history hit, the application context is taken inline and no area values
        // are set.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurement.prop29 = "通知メッセージ";
        appMeasurement.eVar29 = "通知メッセージ";
        appMeasurement.events = "event197";
        appMeasurement.trackLink(null, "o", "Retrieve New Message");
        appMeasurement.clearVars();
    }

    /**
     * 条件画面(おすすめポストDay0)のみのタッチポイント
     * @param context コンテキスト
     * @param listSize おすすめ件数
     */
    public static void trackEventAboveRecommendAreaAppeared(Context context, int listSize) {
        // Returns without sending when context is null.
        if (context == null) {
            return;
        }
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        appMeasurement.eVar29 = appMeasurement.prop29 = "条件検索画面起動";
        // prop52 is set only when at least one recommendation exists; with listSize 0 it is left
        // unset while eVar157 is still "0".
        if (listSize > 0) {
            appMeasurement.prop52 = RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND.getStatus();
        }
        appMeasurement.eVar157 = String.valueOf(listSize);
        // eVar183 is sent for every size, zero included, paired with the fixed post-day-0
        // search-top status.
        appMeasurement.eVar183 = LogEvar183.getLogValue(new LogEvar183.RecommendTypeAndValue(RecommendStatus.TOTAL_SEARCH_TOP_POSTDAY0_RECOMMEND, listSize));
        appMeasurement.events = "event534";
        appMeasurement.trackLink(null, "o", "Above Recommend Area Appeared");
        appMeasurement.clearVars();
    }
}
