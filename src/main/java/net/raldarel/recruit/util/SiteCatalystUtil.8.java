/*
 * Records analytics hits for user actions on the search, job detail, apply form, apply complete,
 * chat and setup screens. Almost every public method follows the same order: return early on a
 * null context, get an AppMeasurementCompat from createTrackEventAppMeasurement, fill prop/eVar
 * slots, set the events string, send with trackLink(null, "o", linkName), then call clearVars. The
 * page name is written to prop29 and copied into eVar29 on every hit. Methods about a job copy its
 * identifiers from JobListDto or JobDetailDto, and DetailPage supplies the shared page names. One
 * method sends from a background thread, and one builds its hit with init() and sends it with
 * trackLinkToSp.
 */
package net.raldarel.recruit.util;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.raldarel.recruit.abtest.issue5405.ApplyCompleteI2aPostDay0Strategy;
import net.raldarel.recruit.analytics.adobe.LogEvar52;
import net.raldarel.recruit.analytics.adobe.LogProp52;
import net.raldarel.recruit.constant.RecommendStatus;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.dto.param.SearchHistoryDto;

public class SiteCatalystUtil {
    /**
     * Pairs a page name, used for prop29/eVar29, with an events string; only pageName is read in
     * this class, and CONF and ONE_ALERT share "event12" while SUBMIT holds two comma-separated
     * tokens.
     */
    public enum DetailPage {
        BROWSE("求人情報詳細画面起動", "event7"),
        INPUT("WEB応募開始ページ表示", "event11"),
        CONF("WEB応募確認ページ表示", "event12"),
        ONE_ALERT("ワンアラート画面起動", "event12"),
        SUBMIT("WEB応募完了ページ表示", "event13,purchase");

        public final String pageName;
        public final String events;

        DetailPage(String pageName, String events) {
            this.pageName = pageName;
            this.events = events;
        }
    }

    /**
     * Follows the shared pattern with a fixed search-screen page name and event490; a null context
     * sends nothing.
     */
    public static void trackEventShowAllPopularTagsOnTopPage(Context context) {
        //総合ＴＯＰに人気タグ一覧ボタンが表示
        if(context == null) {
            return;
        }

        // The caller's context is passed as is here, while some sibling methods pass
        // context.getApplicationContext().
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = "条件検索画面起動";
        appMeasurementCompat.eVar29 = "条件検索画面起動";


        appMeasurementCompat.events = "event490";

        // The link type "o" and a readable link name are used by every trackLink call in this
        // class; only the name and the preceding variables differ between hits.
        appMeasurementCompat.trackLink(null, "o", "Show All Popular Tags");
        // clearVars runs only after trackLink, so the values set above are in place when the hit
        // is sent.
        appMeasurementCompat.clearVars();
    }

    /**
     * Uses the same notification page name as the tap-on-unread-message hit, but with event198
     * instead of event199, so the two can be compared.
     */
    public static void trackEventShowChatUnreadMessage(Context context){
        if(context == null){
            return;
        }
        AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "通知メッセージ";
        appMeasurementCompat.eVar29="通知メッセージ";
        appMeasurementCompat.events = "event198";
        appMeasurementCompat.trackLink(null, "o", "Show Unread Message");
        appMeasurementCompat.clearVars();
    }

    /**
     * 応募入力画面でメールアドレス候補を表示
     * @param context
     */
    public static void trackEventShowEmailCandidate(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);
        // Borrows the apply-input page name from DetailPage.INPUT rather than a literal, so
        // renaming that enum entry changes this hit too.
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event285";

        appMeasurementCompat.trackLink(null, "o", "Show Email Candidate");
        appMeasurementCompat.clearVars();
    }

    /**
     * Sends the caller's error text in prop19 and sets no events string, unlike most hits here; a
     * null prop19 is assigned as is.
     */
    public static void trackEventShowError(final Context context, String prop19 ){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        appMeasurementCompat.prop19 = prop19;

        appMeasurementCompat.trackLink(null, "o", "Show Error");
        appMeasurementCompat.clearVars();
    }

    /**
     * キーボード表示で呼ぶ。
     * @param context
     */
    public static void trackEventShowKeyboard(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event287";
        appMeasurementCompat.trackLink(null, "o", "Show Keyboard");
        appMeasurementCompat.clearVars();
    }

    /**
     * Delegates to trackEventDetailShow with the link name and event285; event285 is also sent by
     * trackEventShowEmailCandidate, but under the apply-input page name and a different link name.
     */
    public static void trackEventShowPossibleMailAddress(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventDetailShow(context, "Show possible mail address", "event285", jobDetailDto);
    }
    
    /**
     * 詳細画面で掲載期間エリアを表示した時
     * @param context
     */
    public static void trackEventShowPublishedPeriod(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.BROWSE.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event277";

        appMeasurementCompat.trackLink(null, "o", "View Deadline Area");
        appMeasurementCompat.clearVars();

    }
    /**
     * 最近の検索条件(先頭3件)を別スレッドで送信する
     */
    public static void trackEventShowRecentlySearchHistory(final Context context, List<SearchHistoryDto> searchHistoryDto, final boolean isNew){
        if(context == null) return;
        // The application context is captured before the thread starts, so the runnable does not
        // hold on to the caller's context.
        final Context applicationContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(applicationContext);
                appMeasurementCompat.prop29 = "条件検索画面起動";
                appMeasurementCompat.eVar29 = "条件検索画面起動";

                // isNew chooses the event: true sends event142, false sends event176.
                if(isNew){
                    appMeasurementCompat.events = "event142";
                }else{
                    appMeasurementCompat.events = "event176";
                }

                // Every entry's text is built, but only indexes 0 to 2 match a case; for a list of
                // five, entries 0, 1 and 2 fill eVar198 to eVar200 and entries 3 and 4 are not
                // sent.
                for (int i=0; i<searchHistoryDto.size(); i++) {
                    // If the application context is null, the method returns before trackLink, so
                    // no hit is sent at all.
                    if (applicationContext == null) return;

                    String  conditionText = searchHistoryDto.get(i).getSearchConditionText(applicationContext);
                    switch (i) {
                        case 0 : appMeasurementCompat.eVar198 = conditionText;
                            break;
                        case 1 : appMeasurementCompat.eVar199 = conditionText;
                            break;
                        case 2 : appMeasurementCompat.eVar200 = conditionText;
                            break;
                    }

                }
                // An empty list still sends the hit, with only the page name and event set.
                appMeasurementCompat.trackLink(null, "o", "Exists New Search History");
                appMeasurementCompat.clearVars();
            }
        }).start();
    }
    /**
     * Builds the eVar52 value for the middle-of-list recommend status and passes it, with the
     * cassette count and event528, to trackEventForMiddleRecommend.
     */
    public static void trackEventShowTheRightmostEdgeOfTheLastCassette(final Context context, final int cassetteCount) {
        String eVar52 = LogProp52.getLogValueRecommendType(RecommendStatus.SEARCH_LIST_MIDDLE_WONDERLIST);
        trackEventForMiddleRecommend(context, cassetteCount, eVar52, "event528", "Rightmost Recommendation Cassette displayed");
    }

    public static void trackEventSuccessSendForgetPassword(final Context context){
        if(context == null) return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = "パスワードを忘れた場合画面起動";
        appMeasurementCompat.eVar29 = "パスワードを忘れた場合画面起動";
        appMeasurementCompat.events = "event152";
        appMeasurementCompat.trackLink(null, "o", "Tap Send Password Reset URL");
        appMeasurementCompat.clearVars();
    }
    /**
     * pos is taken as zero-based and sent one-based in eVar27: pos 0 gives "1", pos 4 gives "5".
     */
    public static void trackEventTapAbandonedItem(final Context context, final int pos){
        if(context == null) return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        // setAreaValues fills area slots from the context before the page name and event are set.
        setAreaValues( appMeasurementCompat, context);
        appMeasurementCompat.eVar27 = String.valueOf(pos + 1);

        appMeasurementCompat.prop29 = "条件検索画面起動";
        appMeasurementCompat.eVar29 = "条件検索画面起動";

        appMeasurementCompat.events = "event375";

        appMeasurementCompat.trackLink(null, "o", "Tap Abandoned Item");
        appMeasurementCompat.clearVars();
    }

    /**
     * 応募完了画面でおすすめ求人をタップ
     */
    public static void trackEventTapApplyCompleteRecommend(
    		  Context context
            ,String pageName
            ,JobListDto jobListDto
            ,int link
            ,List<JobListDto> newJubListDtoList
			,List<JobListDto> oldJobListDtoList
            ,ApplyCompleteI2aPostDay0Strategy strategy
    ) {
        // jobListDto and strategy are dereferenced without checks, so both must be non-null once
        // context is non-null.
        if (context == null) return;
        final Context applicationContext = context.getApplicationContext();
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);


        // prop2/3/4 hold product code, client code and hope requirement id, and each is copied
        // into the eVar of the same number; the detail-item and bottom-recommend hits use the same
        // layout.
        appMeasurementCompat.prop2 = jobListDto.prdctCd;
        appMeasurementCompat.eVar2 = appMeasurementCompat.prop2;
        appMeasurementCompat.prop3 = jobListDto.pubmtClntCd;
        appMeasurementCompat.eVar3 = appMeasurementCompat.prop3;
        appMeasurementCompat.prop4 = jobListDto.hopeRqmtId;
        appMeasurementCompat.eVar4 = appMeasurementCompat.prop4;

        // Area values are taken from the application context captured above.
        setAreaValues(appMeasurementCompat, applicationContext);

        appMeasurementCompat.eVar23 = jobListDto.rqmtId;
        appMeasurementCompat.prop23 = appMeasurementCompat.eVar23;

        // When toMediaName returns null, prop26, eVar26 and prop53 stay unset; otherwise prop53
        // holds the raw media category code next to its name.
        String mediaName = toMediaName(jobListDto.mediaCtgryCd);
        if(mediaName != null){
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = appMeasurementCompat.prop26;
            appMeasurementCompat.prop53 = jobListDto.mediaCtgryCd;
        }
        appMeasurementCompat.prop29 = pageName;

        
        
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        // prop36 (keep list count) and prop39 (value of getDaysFromEvent for the two keys) are
        // also mirrored into eVar36 and eVar39.
        appMeasurementCompat.prop36 = getKeeplistCount(applicationContext);
        
        appMeasurementCompat.eVar36 = appMeasurementCompat.prop36;
        appMeasurementCompat.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurementCompat.eVar39 = appMeasurementCompat.prop39;
        appMeasurementCompat.prop40 = jobListDto.wrkPrjCd;
        appMeasurementCompat.eVar40 = appMeasurementCompat.prop40;

        
        // The recommend status comes from the A/B strategy, so the same tap logs a different
        // eVar52 depending on the variant in use.
        RecommendStatus recommendStatus = strategy.getRecommendStatus();
        // link is zero-based and is turned into a one-based position: the first card (link 0) is
        // logged as position 1.
        LogEvar52.RecommendTypeAndValue recommendTypeAndValue = new LogEvar52.RecommendTypeAndValue(recommendStatus, link + 1);
        
        appMeasurementCompat.eVar52 = LogEvar52.getLogValueRecommendType(recommendTypeAndValue);
			
        
        // The strategy also derives eVar183 from the new and old recommend lists; event45 and "Tap
        // Recommend" match trackEventTapBottomRecommend.
        appMeasurementCompat.eVar183 =strategy.getEvar183(newJubListDtoList, oldJobListDtoList);
        appMeasurementCompat.events = "event45";
        appMeasurementCompat.trackLink(null, "o", "Tap Recommend");
        appMeasurementCompat.clearVars();
    }

    /**
     * Builds its hit with init() instead of createTrackEventAppMeasurement and sends it through
     * trackLinkToSp, with product data and formatted labels rather than the prop29/eVar29 page
     * name.
     */
    public static void trackEventTapApplyCompleteRecommendToSp(
              Context context
            , JobDetailDto jobDetailDto
            , String pageName
            , int link
    ){
        if (context == null) return;

        final AppMeasurementCompat appMeasurementCompat = init();
        // The products string is built from the media category code, the requirement id and the
        // product list made just before; jobDetailDto must be non-null.
        List<String> productList = createProductsEVar(jobDetailDto.mediaCtgryCd, null, false);
        appMeasurementCompat.products = createProducts(jobDetailDto.mediaCtgryCd, jobDetailDto.rqmtId, productList, true);
        // With pageName "A", prop4 becomes "AP_応募完了>TAP_A".
        appMeasurementCompat.prop4 = String.format("AP_応募完了>TAP_%s", pageName);
        appMeasurementCompat.prop46 = getTimeStamp();
        // With pageName "A", media code "B" and link 0, eVar9 becomes "AP_応募完了_A_B>1", since link
        // is sent one-based.
        appMeasurementCompat.eVar9 = String.format(Locale.getDefault(), "AP_応募完了_%s_%s>%d", pageName, jobDetailDto.mediaCtgryCd, link + 1);
        appMeasurementCompat.trackLinkToSp(context, null,"o", "LogNo500");
        appMeasurementCompat.clearVars();
    }
    
    
    /**
     * 情報検討エリアの応募ボタンをタップした場合
     * @param context
     * @param jobDetailDto
     * @param link
     */
    public static void trackEventTapApplyInInformationConsiderArea(
              Context context
            , final @NonNull JobDetailDto jobDetailDto
            , Integer link
    ){
        // Builds a one-item events list, event341, and passes it with the job and link to
        // trackEventTapWebButton; link is an Integer and is passed on unchecked.
        List<String> events = new ArrayList<>();
        events.add("event341");

        trackEventTapWebButton(context, "Tap Apply in information consider area", jobDetailDto, events, link);
    }

    /**
     * 応募入力フォーム画面で、入力項目エリアをタップする
     * @param context
     */
    public static void trackEventTapApplyInputForm(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event326";

        appMeasurementCompat.trackLink(null, "o", "Tap Some Field");
        appMeasurementCompat.clearVars();
    }

    /**
     * Like the other detail taps, this only picks the link name and event; trackEventTapDetailItem
     * builds the hit.
     */
    public static void trackEventTapAtmosphere(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventTapDetailItem(context, "Tap Atmosphere", "event304", jobDetailDto);
    }

    /**
     * 閉じる(バックキー)をタップする
     * @param context
     */
    public static void trackEventTapBackKey(final Context context, String pageName) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop29 = pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event154";

        appMeasurementCompat.trackLink(null, "o", "Tap Close Button");
        appMeasurementCompat.clearVars();
    }
    /**
     * Sends event239 and "Tap Backkey" under the job-detail page name;
     * trackEventTapBackKeyInSearchResult sends the same pair under the list page name, so only
     * prop29/eVar29 tell them apart.
     */
    public static void trackEventTapBackKeyButton(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop29 = DetailPage.BROWSE.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event239";

        appMeasurementCompat.trackLink(null, "o", "Tap Backkey");
        appMeasurementCompat.clearVars();
    }

    /**
     * 一覧画面でバックキーをタップ時に呼ぶ。
     * @param context
     */
    public static void trackEventTapBackKeyInSearchResult(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "求人情報一覧画面起動";
        appMeasurementCompat.eVar29 = "求人情報一覧画面起動";

        appMeasurementCompat.events = "event239";
        appMeasurementCompat.trackLink(null, "o", "Tap Backkey");
        appMeasurementCompat.clearVars();
    }

    /**
     * Detail tap for the benefit area with event302, built by trackEventTapDetailItem.
     */
    public static void trackEventTapBenefit(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventTapDetailItem(context, "Tap Benefit", "event302", jobDetailDto);
    }

    /**
     * おすすめ求人をタップ
     * @param context
     * @param pageName
     * @param jobListDto
     * @param link
     * @param eVar52
     * @param eVar183
     */
    public static void trackEventTapBottomRecommend(
    		  Context context
            ,String pageName
            ,JobListDto jobListDto
            ,Integer link
            ,String eVar52
            ,String eVar183
    ){
        // jobListDto and link are dereferenced once context is non-null, so both must be non-null;
        // link.toString() throws on null.
        if (context == null) return;
        final Context applicationContext = context.getApplicationContext();
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop2 = jobListDto.prdctCd;
        appMeasurementCompat.eVar2 = appMeasurementCompat.prop2;
        appMeasurementCompat.prop3 = jobListDto.pubmtClntCd;
        appMeasurementCompat.eVar3 = appMeasurementCompat.prop3;
        appMeasurementCompat.prop4 = jobListDto.hopeRqmtId;
        appMeasurementCompat.eVar4 = appMeasurementCompat.prop4;

        // Unlike the apply-complete recommend hit, link is sent as given in eVar13, not shifted by
        // one.
        appMeasurementCompat.eVar13 = link.toString();
        
        setAreaValues(appMeasurementCompat, applicationContext);

        appMeasurementCompat.eVar23 = jobListDto.rqmtId;
        appMeasurementCompat.prop23 = appMeasurementCompat.eVar23;

        String mediaName = toMediaName(jobListDto.mediaCtgryCd);
        if(mediaName != null){
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = appMeasurementCompat.prop26;
            appMeasurementCompat.prop53 = jobListDto.mediaCtgryCd;
        }
        appMeasurementCompat.prop29 = pageName;

        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        appMeasurementCompat.prop36 = getKeeplistCount(applicationContext);

        appMeasurementCompat.eVar36 = appMeasurementCompat.prop36;
        appMeasurementCompat.prop39 = getDaysFromEvent(context, "lakl", "lasl");
        appMeasurementCompat.eVar39 = appMeasurementCompat.prop39;
        appMeasurementCompat.prop40 = jobListDto.wrkPrjCd;
        appMeasurementCompat.eVar40 = appMeasurementCompat.prop40;
        // eVar52 and eVar183 are sent exactly as the caller built them, while
        // trackEventTapApplyCompleteRecommend derives them from its strategy.
        appMeasurementCompat.eVar52 = eVar52;
        
        appMeasurementCompat.eVar183 =eVar183;

        appMeasurementCompat.events = "event45";
        appMeasurementCompat.trackLink(null, "o", "Tap Recommend");
        appMeasurementCompat.clearVars();
    }

    /**
     * The caller's eVar186 is always sent; event50 is added only when eVar186 is null or empty, so
     * a non-empty eVar186 gives a hit with no events.
     */
    public static void trackEventTapButton(Context context, final @NonNull String pageName, String eVar186) {
        if(context == null){
            return;
        }
        
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        
        appMeasurementCompat.prop29 = pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;
        
        appMeasurementCompat.eVar186 = eVar186;
        
        if(TextUtils.isEmpty(eVar186)) {
            appMeasurementCompat.events = "event50";
        }

        appMeasurementCompat.trackLink(null, "o", "Tap Button");
        appMeasurementCompat.clearVars();
        
    }

    public static void trackEventTapCancelInConfirmBackTop(final Context context, boolean flg) {
        if (context == null)
            return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "求人情報一覧画面起動";
        appMeasurementCompat.eVar29 = "求人情報一覧画面起動";


        // flg adds event237 in front of event241, giving "event237,event241"; without it only
        // event241 is sent.
        if (flg) {
            appMeasurementCompat.events = "event237,event241";
        } else {
            appMeasurementCompat.events = "event241";
        }

        appMeasurementCompat.trackLink(null, "o", "Tap Dialog_cancel");
        appMeasurementCompat.clearVars();
    }

    /**
     * Sends the recruit id in prop23/eVar23, a login status from getProp25LoginStatus in prop25
     * and FormatUtil.getUUID in prop28, with no events string.
     */
    public static void trackEventTapChatButton(final Context context,String recruitId,ChatRoomInfoDto chatRoomInfoDto) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat =  createTrackEventAppMeasurement(context);

        appMeasurementCompat.prop23 = recruitId;
        appMeasurementCompat.eVar23 = appMeasurementCompat.prop23;
        appMeasurementCompat.prop25 = getProp25LoginStatus(chatRoomInfoDto);
        appMeasurementCompat.prop28 = FormatUtil.getUUID(context);

        appMeasurementCompat.prop29 = "応募済リスト画面起動";
        appMeasurementCompat.eVar29 = "応募済リスト画面起動";

        appMeasurementCompat.trackLink(null, "o", "Tap Login Button");
        appMeasurementCompat.clearVars();
    }

    /**
     * 未読メッセージの通知をタップ時に呼ぶ。
     * @param context
     */
    public static void trackEventTapChatUnreadMessage(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "通知メッセージ";
        appMeasurementCompat.eVar29 = "通知メッセージ";

        appMeasurementCompat.events = "event199";
        appMeasurementCompat.trackLink(null, "o", "Tap Unread Message");
        appMeasurementCompat.clearVars();
    }

    /**
     * Area values are set before the caller's page name, and event58 is sent with "Tap Report
     * Problem".
     */
    public static void trackEventTapClaimReport(Context context, String pageName) {

        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurementCompat, context);
        appMeasurementCompat.prop29 = pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event58";
        appMeasurementCompat.trackLink(null, "o", "Tap Report Problem");

        appMeasurementCompat.clearVars();


    }

    /**
     * キャンペーン画面で閉じるボタン押下
     * @param context
     */
    public static void trackEventTapCloseCampaign(final Context context, String pageName) {
        // Sends event154 with "Tap Close" under the caller's page name, from the application
        // context.
        if (context == null) return;
        final AppMeasurementCompat appMeasurementCompatAppMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompatAppMeasurementCompat.prop29 = pageName;
        appMeasurementCompatAppMeasurementCompat.eVar29 = appMeasurementCompatAppMeasurementCompat.prop29;
        appMeasurementCompatAppMeasurementCompat.events = "event154";
        appMeasurementCompatAppMeasurementCompat.trackLink(null, "o", "Tap Close");
        appMeasurementCompatAppMeasurementCompat.clearVars();
    }

    /**
     * 応募完了ページでコメントをタップ
     * @param context
     */
    public static void trackEventTapComment(Context context) {
        // Uses the apply-complete page name from DetailPage.SUBMIT with event273 and link name
        // "Tap Review_Comment".
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());

        appMeasurementCompat.prop29 = DetailPage.SUBMIT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event273";
        appMeasurementCompat.trackLink(null, "o", "Tap Review_Comment");
    }

    /**
     * Detail tap for the company info area with event306.
     */
    public static void trackEventTapCompanyInfo(Context context, final @NonNull JobDetailDto jobDetailDto) {
        trackEventTapDetailItem(context, "Tap Company Info", "event306", jobDetailDto);
    }

    /**
     * 応募入力フォームで上部の確認ボタンをタップ
     * @param context
     */
    public static void trackEventTapConfirmAtTop(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event289";

        appMeasurementCompat.trackLink(null, "o", "Tap Confirm at Top");
        appMeasurementCompat.clearVars();
    }
    public static void trackEventTapConfirmnKeyboard(final Context context){
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        appMeasurementCompat.prop29 = DetailPage.INPUT.pageName;
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29;

        appMeasurementCompat.events = "event288";

        appMeasurementCompat.trackLink(null, "o", "Tap Confirm on Keyboard");
        appMeasurementCompat.clearVars();
    }

    /**
     * Shared builder for taps on detail-screen items: it sets the area values and job identifiers,
     * then sends the caller's link name and events under the job-detail page name.
     */
    private static void trackEventTapDetailItem(Context context, final @NonNull String linkName, final @NonNull String events, final @NonNull JobDetailDto jobDetailDto) {

        if(context == null){
            return;
        }
        // setAreaValues returns the measurement object it filled, which lets creation and area
        // filling happen in one expression.
        final AppMeasurementCompat appMeasurementCompat = setAreaValues(createTrackEventAppMeasurement(context), context);

        appMeasurementCompat.prop2 = jobDetailDto.prdctCd;
        appMeasurementCompat.eVar2 = appMeasurementCompat.prop2;
        appMeasurementCompat.prop3 = jobDetailDto.pubmtClntCd;
        appMeasurementCompat.eVar3 = appMeasurementCompat.prop3;
        appMeasurementCompat.prop4 = jobDetailDto.hopeRqmtId;
        appMeasurementCompat.eVar4 = appMeasurementCompat.prop4;

        appMeasurementCompat.eVar23 = jobDetailDto.rqmtId;
        appMeasurementCompat.prop23 = appMeasurementCompat.eVar23;

        // As in the list-based hits, the media fields are set only when toMediaName finds a name
        // for the category code.
        String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
        if(mediaName != null){
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = appMeasurementCompat.prop26;
            appMeasurementCompat.prop53 = jobDetailDto.mediaCtgryCd;
        }
        // The chained assignment writes the BROWSE page name to prop29 and then copies it to
        // eVar29; the same form copies wrkPrjCd into prop40 and eVar40 below.
        appMeasurementCompat.eVar29 = appMeasurementCompat.prop29 = DetailPage.BROWSE.pageName;

        appMeasurementCompat.eVar40 = appMeasurementCompat.prop40 = jobDetailDto.wrkPrjCd;

        appMeasurementCompat.events = events;

        appMeasurementCompat.trackLink(null, "o", linkName);
        appMeasurementCompat.clearVars();
    }
    /**
     * 他の都道府県へのリンクをタップ時に呼ぶ
     * @param context
     */
    public static void trackEventTapDifferentPrefecture(final Context context) {
        if (context == null) return;
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context);
        setAreaValues(appMeasurementCompat, context);
        appMeasurementCompat.prop29 = "初期設定画面(都道府県)起動";
        appMeasurementCompat.eVar29 = "初期設定画面(都道府県)起動";

        appMeasurementCompat.events = "event422";
        appMeasurementCompat.trackLink(null, "o", "Tap Different Prefectures link");
        appMeasurementCompat.clearVars();
    }

    /**
     * 一覧画面でホームボタンをタップ時に呼ぶ。
     * @param context
     */
    public static void trackEventTapHomeButtonInSearchResult(final Context context) {
        if(context == null){
            return;
        }
        final AppMeasurementCompat appMeasurementCompat = createTrackEventAppMeasurement(context.getApplicationContext());
        appMeasurementCompat.prop29 = "求人情報一覧画面起動";
        appMeasurementCompat.eVar29 = "求人情報一覧画面起動";

        appMeasurementCompat.events = "event238";
        appMeasurementCompat.trackLink(null, "o", "Tap Home");
        appMeasurementCompat.clearVars();
    }

}
