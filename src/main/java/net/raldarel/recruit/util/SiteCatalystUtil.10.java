/*
 * Builds and sends analytics hits through AppMeasurementCompat, one static method per screen view
 * or in-screen action. Every method runs in the same order: get a measurement object, fill its
 * prop, eVar, events and related fields, send it once, then call clearVars. Normal hits start from
 * createTrackEventAppMeasurement or createTrackPageViewAppMeasurement, while the ToSp variants
 * start from init and send with trackToSp or trackLinkToSp. Page views go out with track, and
 * actions go out with trackLink under a fixed link name. DetailPage supplies a screen name and
 * event string shared by the job detail and web apply logs, and helpers fill common values such as
 * area fields, elapsed days and search conditions.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.util.f_2;
import java.util.ArrayList;
import java.util.List;
import net.raldarel.recruit.RaldarelApplication;
import net.raldarel.recruit.analytics.adobe.LogEvar139;
import net.raldarel.recruit.analytics.adobe.LogEvar183;
import net.raldarel.recruit.analytics.adobe.LogEvar56;
import net.raldarel.recruit.analytics.adobe.LogProp52;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

/**
 * Declares no fields of its own; every method works only on the measurement object it gets for
 * that call, so the order of calls between methods does not matter here.
 */
public class SiteCatalystUtil {
    /** 詳細画面系のページ名とイベント */
    public enum DetailPage {
        /** 求人情報詳細画面起動 */
        BROWSE("求人情報詳細画面起動", "event7"),
        /** WEB応募開始ページ表示 */
        INPUT("WEB応募開始ページ表示", "event11"),
        /** WEB応募確認ページ表示 */
        CONF("WEB応募確認ページ表示", "event12"),
        /** ワンアラート画面起動 */
        ONE_ALERT("ワンアラート画面起動", "event12"),
        /** WEB応募完了ページ表示 */
        SUBMIT("WEB応募完了ページ表示", "event13,purchase");

        /**
         * Callers in this class write this value into both prop29 and eVar29, so the screen name
         * is recorded in both variables.
         */
        public final String pageName;
        /**
         * Can hold several comma-separated entries: SUBMIT sends event13 and purchase together.
         * trackEventWebApply puts this value first and appends more events after it with commas.
         * ONE_ALERT and CONF carry the same event12 value.
         */
        public final String events;

        DetailPage(String pageName, String events) {
            this.pageName = pageName;
            this.events = events;
        }
    }

    /**
     * 求人一覧の20枚目カセット下端到達イベント（Adobe Analytics）
     */
    public static void trackEventTheBottomEdgeOfThe20ThCassette(Context context, int cntTad05, int cntTad07) {
        // Without a context the method returns before anything is built, so no hit is sent; the
        // other methods that check context behave the same way.
        if (context == null) return;
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        // Area values are filled before the hit-specific fields, so any field set below replaces
        // whatever setAreaValues wrote to the same variable.
        setAreaValues(appMeasurement,context);

        //1.アプリ状態　時刻情報
        appMeasurement.prop9 = appMeasurement.eVar9 = getTimeInfo();

        //2.メディア名　アプリバージョン
        appMeasurement.eVar11 = "タウンワーク" + getAppVersion(context);

        //3.端末UUID　端末UUID
        appMeasurement.prop28 = FormatUtil.getUUID(context);

        //4.画面ID 求人情報一覧画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "求人情報一覧画面起動";

        //5.タイムスタンプ　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        //6.イベント　20枚目到達
        appMeasurement.events = "event543";

        //7.レコメンド表示数（eVar183）
        //"中段→下段"の順で記述
        appMeasurement.eVar183 = LogEvar183.getLogValue(
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST, cntTad05),
                new LogEvar183.RecommendTypeAndValue(RecommendStatus.SEARCH_LIST_BOTTOM_WONDERLIST, cntTad07));
        //8.プロパティ変数（prop52） おすすめ種別（中段がある場合のみ）
        if (cntTad05 > 0) {
            // prop52 is written only when the middle slot showed at least one recommendation. With
            // cntTad05 of 0 and cntTad07 of 4, eVar183 still records both counts, but prop52 keeps
            // whatever the created object holds.
            appMeasurement.prop52 = LogProp52.getLogValueRecommendType(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST);
        }
        appMeasurement.eVar56 = LogEvar56.getAbTestLog(context);
        appMeasurement.eVar75 = getQueryRewriteFromFirebaseRemoteConfig(context);

        setAppsFlyerUIDForEvar160(context, appMeasurement);

        // Sent with trackLink, as every in-screen action in this class is, using link type "o" and
        // a fixed link name; screen views use track instead.
        appMeasurement.trackLink(null, "o", "Inset Recommendation Reached");
        // Resets the fields set above once the hit has been sent; every method here ends this way,
        // right after its single send.
        appMeasurement.clearVars();
    }

    /**
     * トップ画面バナー押下
     */
    public static void trackEventTopBannerPressed(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：条件検索画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "条件検索画面起動";

        //event377 Mitsukaruバナータップ
        appMeasurement.events = "event377";
        // Only the screen name and event are set, with no area, time or UUID values, unlike the
        // twentieth-cassette log above.
        appMeasurement.trackLink(null, "o", "Tap Mitsukaru Banner");
        appMeasurement.clearVars();
    }

    /** トップ画面バナー表示 */
    public static void trackEventTopGekirareBannerAppeared(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：条件検索画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "条件検索画面起動";

        //event376 バナー表示
        appMeasurement.events = "event376";
        // Uses the same screen name as the tap log above; only the event and the link name tell a
        // display apart from a tap.
        appMeasurement.trackLink(null, "o", "Top Gekirare Banner Appeared");
        appMeasurement.clearVars();
    }

    /**
     * 時間テキスト表示
     */
    public static void trackEventViewTimeText(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：求人情報詳細画面起動
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        //event501 時間テキスト表示
        appMeasurement.events = "event501";
        appMeasurement.trackLink(null, "o", "View Time Text");
        appMeasurement.clearVars();
    }

    /**
     * 勤務地表示
     */
    public static void trackEventViewWorkingLocation(Context context) {
        if (context == null) return;

        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);

        //eventページ：求人情報詳細画面起動
        appMeasurement.eVar29 = appMeasurement.prop29 = DetailPage.BROWSE.pageName;

        //event462 勤務地表示
        appMeasurement.events = "event462";
        // Same shape as the time-text log, differing only in event and link name.
        appMeasurement.trackLink(null, "o", "View Working Location");
        appMeasurement.clearVars();
    }

    /**
     * WEB応募回数
     * @param context コンテキスト
     * @param detailPage WEB応募完了ページ表示なのか、WEB応募開始ページ表示なのか、WEB応募確認ページ表示なのか
     * @param dto 求人詳細
     * @param purchaseID 購入ID
     * @param appliedDto null許可
     * @param appliedCount 応募回数
     * @param hasEvent120 event120を付与するかどうか
     * @param hasEvent121 event121を付与するかどうか
     * @param isChat チャット応募かどうか（prop27の値に使用）
     * @param prop56 prop56の値
     */
    public static void trackEventWebApply(Context context, DetailPage detailPage,
                                          JobDetailDto dto, String purchaseID, AppliedValidationRequestDto appliedDto,
                                          int appliedCount, boolean hasEvent120, boolean hasEvent121, boolean isChat,
                                          String prop56) {
        // Nothing is null-checked here, so callers must pass a non-null context, detailPage and
        // dto, because all three are read directly below.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackEventAppMeasurement(context), context);

        //eventページ：
        appMeasurement.eVar29 = appMeasurement.prop29 = detailPage.pageName;

        // Both codes start as null and are taken from the first list entry only. A missing or
        // empty list leaves both the prop and the matching eVar null.
        String prop5 = null, prop6 = null;
        if (dto.areaInfo != null && !dto.areaInfo.isEmpty()) {
            //property5：大エリア
            prop5 = dto.areaInfo.get(0).lAreaCd;
        }
        if (dto.jbTypeInfo != null && !dto.jbTypeInfo.isEmpty()) {
            //property6：中職種
            prop6 = dto.jbTypeInfo.get(0).mJbTypeCd;
        }
        //property2：商品C
        appMeasurement.prop2 = appMeasurement.eVar2 = dto.prdctCd;

        //property3：掲載枠C
        appMeasurement.prop3 = appMeasurement.eVar3 = dto.pubmtClntCd;

        //property4：求人C
        appMeasurement.eVar4 = appMeasurement.prop4 = dto.hopeRqmtId;

        appMeasurement.prop5 = prop5;
        appMeasurement.eVar5 = prop5;
        appMeasurement.prop6 = prop6;
        appMeasurement.eVar6 = prop6;

        setProp20(appMeasurement, dto.chatFuncFlg);

        //property23：申込用接続ID
        appMeasurement.prop23 = appMeasurement.eVar23 = dto.rqmtId;

        //property56：RecommendRef
        appMeasurement.prop56 = prop56;


        // prop26, eVar26 and prop53 are written together only when toMediaName returns a name for
        // the category code; otherwise all three are left as the created object holds them.
        String mediaName = toMediaName(dto.mediaCtgryCd);
        // mediaNameが存在する場合のみ値を設定する
        if (mediaName != null) {
            appMeasurement.prop26 = mediaName;
            appMeasurement.eVar26 = mediaName;
            appMeasurement.prop53 = dto.mediaCtgryCd;
        }

        // prop27 is always one of two labels, chosen only by isChat and not by dto.chatFuncFlg.
        if (isChat) {
            //チャットの場合
            appMeasurement.prop27 = "チャット";
        } else {
            //通常時はメール・電話
            appMeasurement.prop27 = "メール・電話";
        }

        // appliedDto may be null, as on screens before the form is filled. The applicant fields
        // are then skipped, but prop35 and prop37 below are still sent.
        if (appliedDto != null) {
            //応募者情報の性別
            appMeasurement.eVar31 = appMeasurement.prop31 = appliedDto.sex_cd;
            //property32：応募者情報の生年月（YYYYMM形式）
            appMeasurement.eVar32 = appMeasurement.prop32 = appliedDto.brth_year + appliedDto.brth_mnth;// YYYYMM形式
            //property33：応募者情報の現在の就労状態コード
            appMeasurement.eVar33 = appMeasurement.prop33 = appliedDto.cur_jb_cd;
        }
        //property35 WEB応募回数
        appMeasurement.eVar35 = appMeasurement.prop35 = String.valueOf(appliedCount);

        //property37：応募からの日数
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");

        //property40：wrkPrjCd
        appMeasurement.eVar40 = appMeasurement.prop40 = dto.wrkPrjCd;


        //入力済みの応募項目ごとのイベントを追加する
        StringBuilder eventBuilder = new StringBuilder();
        // The page event always comes first, so every appended event needs a leading comma. For
        // SUBMIT with sex_cd and mail_addr filled and hasEvent120 true, the result is
        // "event13,purchase,event74,event75,event120".
        eventBuilder.append(detailPage.events);
        if (appliedDto != null) {
            if (!TextUtils.isEmpty(appliedDto.sex_cd)) {
                eventBuilder.append(",").append("event74");
            }
            if (!TextUtils.isEmpty(appliedDto.mail_addr)) {
                eventBuilder.append(",").append("event75");
            }
            // event76 is added once even when both zip parts are filled; state and address below
            // follow the same rule for event77.
            if (!TextUtils.isEmpty(appliedDto.zip_no_upper) || !TextUtils.isEmpty(appliedDto.zip_no_lower)) {
                eventBuilder.append(",").append("event76");
            }
            if (!TextUtils.isEmpty(appliedDto.state_cd) || !TextUtils.isEmpty(appliedDto.addr_txt)) {
                eventBuilder.append(",").append("event77");
            }
            if (!TextUtils.isEmpty(appliedDto.sch_nm)) {
                eventBuilder.append(",").append("event78");
            }
            if (!TextUtils.isEmpty(appliedDto.dept_nm)) {
                eventBuilder.append(",").append("event79");
            }
            if (!TextUtils.isEmpty(appliedDto.edctn_cd)) {
                eventBuilder.append(",").append("event80");
            }
            if (!TextUtils.isEmpty(appliedDto.cntct_time)) {
                eventBuilder.append(",").append("event81");
            }
            if (!TextUtils.isEmpty(appliedDto.wrk_prd_cd)) {
                eventBuilder.append(",").append("event82");
            }
            // event83 is added when app_wrk_plc1 has text or when the f_2.a check on
            // app_wrk_plc_no1 returns false.
            if (!TextUtils.isEmpty(appliedDto.app_wrk_plc1) || !f_2.a(appliedDto.app_wrk_plc_no1)) {
                eventBuilder.append(",").append("event83");
            }
            if (!TextUtils.isEmpty(appliedDto.free_rply_txt1)) {
                eventBuilder.append(",").append("event84");
            }
        }
        // The two flag events come after all field events and are added even when appliedDto is
        // null.
        if (hasEvent120) {
            eventBuilder.append(",").append("event120");
        }
        if (hasEvent121) {
            eventBuilder.append(",").append("event121");
        }

        appMeasurement.events = eventBuilder.toString();
        //products文字列を生成
        List<String> productsEVar = createProductsEVar(dto.mediaCtgryCd, null, false);
        // The products flag is true here and false in the HAT detail log, and no product type or
        // intention value is passed for web apply.
        appMeasurement.products = createProducts(dto.rqmtId, productsEVar, true);

        // purchaseID is passed through exactly as the caller gave it, including null.
        appMeasurement.purchaseID = purchaseID;
        appMeasurement.trackLink(null, "o", "Web Entry Count");
        // prop37 above was read with the same "lway" key before the last-apply timestamp is
        // updated below. The hit therefore carries the day count from the previous apply, not from
        // this one.
        appMeasurement.clearVars();
        //最終WEB応募日時を更新
        updateLastEventTimestamp(context, "lway");
    }

    /**
     * カメラアプリ起動タップ
     */
    public static void trackLaunchCameraAppClick(Context context) {
        // No null check here: context goes straight to the helpers. The return value of
        // setAreaValues is ignored because the same object is used afterwards.
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        //eventページ：その他画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "その他画面起動";
        // The three launch-tap methods differ only in event (event59, event60, event61) and link
        // name.
        appMeasurement.events = "event60";
        appMeasurement.trackLink(null, "o", "Tap App2 Launch");
        appMeasurement.clearVars();
    }

    /**
     * 履歴書アプリ起動タップ
     */
    public static void trackLaunchResumeAppClick(Context context) {
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        //eventページ：その他画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "その他画面起動";
        appMeasurement.events = "event59";
        appMeasurement.trackLink(null, "o", "Tap App1 Launch");
        appMeasurement.clearVars();
    }

    /**
     * シフト管理アプリ起動タップ
     */
    public static void trackLaunchShiftboardAppClick(Context context) {
        AppMeasurementCompat appMeasurement = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurement, context);

        //eventページ：その他画面起動
        appMeasurement.prop29 = appMeasurement.eVar29 = "その他画面起動";
        appMeasurement.events = "event61";
        appMeasurement.trackLink(null, "o", "Tap App3 Launch");
        appMeasurement.clearVars();
    }

    /**
     * アプリ起動時
     *
     * @param context コンテキスト
     */
    public static void trackPageViewBootApplication(Context context) {
        // No null check on context, unlike most page-view methods in this class.
        AppMeasurementCompat appMeasurement = createTrackPageViewAppMeasurement(context, "アプリ起動");
        //property34：アプリ起動契機
        appMeasurement.prop34 = appMeasurement.eVar34 = "default_launch";
        //property35 Web応募回数
        appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);
        //property36：キープ登録件数
        appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);
        //property37：経過日数（lway）
        appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");
        //property38：経過日数（ltay）
        appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
        //property39：経過日数（lakl）
        appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        // 画面のDPサイズと密度を記録する
        DensityUtil.DisplayInfo displayInfo = DensityUtil.getDisplayInfo(context);
        // Screen dp size and density come from a single DisplayInfo, and the same object is passed
        // to the density-scale getter below.
        appMeasurement.eVar96 = displayInfo.getDpSize();
        appMeasurement.eVar169 = displayInfo.getDensity();

        // 密度スケールとフォントスケールを記録
        LogEvar139.DensityScaleGetter densityScaleGetter = new LogEvar139.DensityScaleGetter(displayInfo);
        LogEvar139.FontScaleGetter fontScaleGetter = new LogEvar139.FontScaleGetter(context);
        // eVar139 combines the density scale and font scale into one value built by LogEvar139.
        appMeasurement.eVar139 = new LogEvar139(densityScaleGetter, fontScaleGetter).getLogValue();

        //event2:アプリ起動
        appMeasurement.events = "event2";
        // Boot is recorded as a page view with event2, not as a link hit.
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * アプリ起動時のSP送信
     *
     * @param context コンテキスト
     */
    public static void trackPageViewBootApplicationToSp(Context context) {
        if (context == null) return;
        // init is used instead of the create helpers, so only the timestamp and the launch trigger
        // are set: no area or page values.
        AppMeasurementCompat appMeasurement = init();

        //ログ送信日時　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();

        //アプリ起動契機　default_launch
        appMeasurement.eVar149 = "default_launch";

        // Sent with the link name "LogNo1", passing the context explicitly.
        appMeasurement.trackLinkToSp(context,null,"o","LogNo1");
        appMeasurement.clearVars();
    }

    /**
     * 閲覧履歴画面起動ログ
     *
     * @param context コンテキスト
     * @param newKeywordBrowsingHistoryCount 新着件数
     */
    public static void trackPageViewBrowsingHistoryWithSearchHistory(Context context, int newKeywordBrowsingHistoryCount) {
        if (context == null) return;

        // setAreaValues hands back the object it fills, which lets creation and area filling be
        // chained in one expression.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, "閲覧履歴画面起動"), context);

        //キーワード有無
        appMeasurement.eVar138 = "none";

        //新着件数
        appMeasurement.eVar193 = String.valueOf(newKeywordBrowsingHistoryCount);

        // 0件の場合、event384は送信しない
        if (newKeywordBrowsingHistoryCount > 0) {
            // 新着がある場合はevent384を送信
            appMeasurement.events = "event384";
        }

        // When the count is 0 or negative, events is never assigned here, so the hit goes out with
        // whatever events value the created object holds.
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * キャンペーン完了画面起動ログ
     */
    public static void trackPageViewCampaignComplete(Context context, String appliedRndCd) {
        if (context == null) return;
        // Only the application context is passed on, as in trackPageViewDefault.
        Context appContext = context.getApplicationContext();
        AppMeasurementCompat appMeasurement = createTrackPageViewAppMeasurement(appContext, "キャンペーン完了画面起動");
        //識別子（prop14）
        appMeasurement.prop14 = appliedRndCd;

        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /**
     * キャンペーン確認画面起動ログ
     */
    public static void trackPageViewCampaignConfirm(Context context) {
        // Delegates to trackPageViewDefault, so only the screen name is sent.
        trackPageViewDefault(context, "キャンペーン確認画面起動");
    }

    /**
     * キャンペーン内容入力画面起動ログ
     */
    public static void trackPageViewCampaignInput(Context context) {
        // Same delegation as the confirm screen, with a different screen name.
        trackPageViewDefault(context, "キャンペーン内容入力画面起動");
    }

    /**
     * チャットパスワード再設定ログ（Adobe Analytics）
     */
    public static void trackPageViewChatForgetPasswordToSp(Context context) {
        if (null == context){
            return;
        }

        // The four chat ToSp methods are identical apart from pageName: timestamp plus screen
        // name, sent with trackToSp.
        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャットパスワード再設定
        appMeasurement.pageName = "AP_チャットパスワード再設定";
        // Sends a page view for this pageName; no events or area values are attached.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * チャットログイン（Adobe Analytics）
     */
    public static void trackPageViewChatLoginToSp(Context context) {
        if (null == context){
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャットログイン
        appMeasurement.pageName = "AP_チャットログイン";
        // Same send and reset as the other chat page views.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * チャット初回パスワード設定表示時（Adobe Analytics）
     */
    public static void trackPageViewChatPasswordSettingToSp(Context context) {
        if (null == context){
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャット初回パスワード設定
        appMeasurement.pageName = "AP_チャット初回パスワード設定";
        // Same send and reset as the other chat page views.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * チャット画面起動時（Adobe Analytics）
     */
    public static void trackPageViewChatToSp(Context context) {
        if (null == context){
            return;
        }

        AppMeasurementCompat appMeasurement = init();
        //ログ送信日時（prop46）　タイムスタンプ
        appMeasurement.prop46 = getTimeStamp();
        //画面名（pageName）　AP_チャット画面
        appMeasurement.pageName = "AP_チャット画面";
        // Same send and reset as the other chat page views.
        appMeasurement.trackToSp(context);
        appMeasurement.clearVars();
    }

    /**
     * 条件検索画面
     *
     * @param context コンテキスト
     * @param pageName 画面名
     * @param searchCondition 検索条件 null許可
     * @param eventSectionId アプリ起動契機（prop34）
     * @param hasNonExistEvent 0件時のprop41を付与するかどうか
     * @param hasKeywordStorageEvent event155を付与するかどうか
     * @param searchListResultCount eVar165の値
     * @param searchListResultRecommendJobCount eVar28の値
     * @param recommendJobType 新着件数（eVar193、0より大きい場合はevent384）
     */
    public static void trackPageViewCondition(Context context, String pageName, SearchConditionDto searchCondition, String eventSectionId, boolean hasNonExistEvent, boolean hasKeywordStorageEvent,
                                              int searchListResultCount, int searchListResultRecommendJobCount, int recommendJobType) {
        if (context == null) return;
        // pageName here sets the created page view's name and is also compared below to pick which
        // variables to send.
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
        //1 フリーワード
        if (searchCondition != null) {
            // With a null searchCondition, eVar1/prop1 and every search-condition field below are
            // skipped, but the counts and events are still sent.
            appMeasurement.eVar1 = appMeasurement.prop1 = searchCondition.freeword;
        }
        //一覧絞り込み検索画面以外のログ
        if (!TextUtils.equals(pageName, "一覧絞り込み検索画面起動")) {

            //property34 アプリ起動契機
            appMeasurement.eVar34 = appMeasurement.prop34 = eventSectionId;

            //property35 Web応募回数
            appMeasurement.eVar35 = appMeasurement.prop35 = getAppliedCount(context);

            //property36：キープ登録件数
            appMeasurement.eVar36 = appMeasurement.prop36 = getKeeplistCount(context);
            //property37：経過日数（lway）
            appMeasurement.eVar37 = appMeasurement.prop37 = getDaysFromEvent(context, "lway", "lwsy");

            //property38：経過日数（ltay）
            appMeasurement.eVar38 = appMeasurement.prop38 = getDaysFromEvent(context, "ltay", "ltsy");
            //property39：経過日数（lakl）
            appMeasurement.eVar39 = appMeasurement.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        }

        // 検索条件の各値
        if (searchCondition != null) {
            // The search-condition setters only run with a non-null searchCondition. Some of them
            // also take context.
            setMAreaCd(searchCondition,appMeasurement);
            setSAreaCd(context, searchCondition,appMeasurement);
            setXSAreaCd(searchCondition, appMeasurement);
            setLJobTypeCd(searchCondition, appMeasurement);
            setMJobTypeCd(context, searchCondition, appMeasurement);
            setAlongRailCd(context, searchCondition,appMeasurement);
            setStationCd(searchCondition, appMeasurement);
            setPrCd(searchCondition,appMeasurement);
            setEmployCd(searchCondition,appMeasurement);
            setSalaryCategoryCd(searchCondition,appMeasurement);
            setSalaryRangeCd(searchCondition,appMeasurement);
            setGpsRange(searchCondition,appMeasurement);
            setLatitude(searchCondition,appMeasurement);
            setLongitude(searchCondition,appMeasurement);
        }
        // prop41 and eVar41 are sent only when the caller flags an empty result.
        if (hasNonExistEvent) {
            // property41：contents_non-exist
            appMeasurement.eVar41 = appMeasurement.prop41 = "contents_non-exist";
        }

        //eVar84 プッシュ通知のオンオフ状態
        appMeasurement.eVar84 = setPushStatus(context);
        // Counts are converted to strings without checks, so 0 is sent as "0" rather than omitted.
        appMeasurement.eVar165 = String.valueOf(searchListResultCount);
        appMeasurement.eVar28 = String.valueOf(searchListResultRecommendJobCount);


        //新着件数
        appMeasurement.eVar193 = String.valueOf(recommendJobType);

        //キーワード有無
        appMeasurement.eVar138 = "none";

        // Events are collected in a list and joined once at the end, so no leading or trailing
        // comma is possible.
        List<String> events = new ArrayList<>();
        if (hasKeywordStorageEvent) {
            events.add("event155");
        }

        // 0件の場合、event384は送信しない
        if (recommendJobType > 0) {
            // 新着がある場合はevent384を送信
            events.add("event384");
        }

        // eventsは最後に結合
        appMeasurement.events = TextUtils.join(",", events);

        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /** HAT原稿用応募入力内容確認画面起動ログ */
    public static void trackPageViewConfHat(Context context, JobListDto dto, String prop47) {
        // Returns without sending when either the context or dto is null.
        if (context == null || dto == null) return;
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, "HAT原稿用応募入力内容確認画面起動"), context);

        // Runs before prop29 and eVar29 are assigned, so the screen name set next wins over
        // anything this helper writes to those two variables.
        setHatLogDefault(appMeasurement, context, dto, prop47);
        appMeasurement.prop29 = appMeasurement.eVar29 = "HAT原稿用応募入力内容確認画面起動";
        // Uses the same event12 as DetailPage.CONF for the HAT confirm screen.
        appMeasurement.events = "event12";
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /** 画面名のみのページビューログ */
    public static void trackPageViewDefault(Context context, String pageName) {
        if (context == null) return;
        // Only the application context is passed to the helper, so an Activity context is not
        // passed on.
        AppMeasurementCompat appMeasurement = createTrackPageViewAppMeasurement(context.getApplicationContext(), pageName);
        appMeasurement.track();
        appMeasurement.clearVars();
    }

    /** HAT原稿用求人詳細画面起動ログ */
    public static void trackPageViewDetailHat(Context context, Activity activity, JobListDto dto, boolean isIntention, String prop47) {
        if (context == null || dto == null) return;
        AppMeasurementCompat appMeasurement = setAreaValues(createTrackPageViewAppMeasurement(context, "HAT原稿用求人詳細画面起動"), context);

        setHatLogDefault(appMeasurement, context, dto, prop47);
        appMeasurement.prop29 = appMeasurement.eVar29 = "HAT原稿用求人詳細画面起動";
        //property34：アプリ起動契機
        if (activity != null) {
            // The cast requires the activity's Application to be a RaldarelApplication, or it
            // throws ClassCastException. Only prop34 is set from launchMode; eVar34 is left
            // untouched.
            RaldarelApplication application = ((RaldarelApplication) activity.getApplication());
            appMeasurement.prop34 = application.launchMode;
        }
        // Unlike web apply, product type and isIntention are passed here, and createProducts gets
        // false.
        List<String> stringList = createProductsEVar(dto.mediaCtgryCd, dto.productType, isIntention);
        appMeasurement.products = createProducts(dto.rqmtId, stringList, false);

        List<String> events = new ArrayList<>();
        events.add(DetailPage.BROWSE.events);
        // The list only ever holds BROWSE.events, so the joined result is exactly "event7".
        appMeasurement.events = TextUtils.join(",", events);
        appMeasurement.track();
        appMeasurement.clearVars();
    }
}
