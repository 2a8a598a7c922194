/*
 * Builds analytics variables from search conditions, job data, device and notification state, and
 * stored visit history, and sends one tracking hit when an application completes. The variables
 * are the numbered prop and eVar fields on an AppMeasurementCompat instance. Most setters write a
 * prop field and copy it into the eVar with the same number, and give that eVar an empty string
 * when the prop is empty. setLogSearchConditionDto runs every search-condition setter in a fixed
 * order, and setHatLogDefault fills the job list fields. The visit helpers share the sc_setting
 * preferences file and overwrite their own timestamp on every call, so each call changes what the
 * next one returns.
 */
package net.raldarel.recruit.util;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.master.dao.StationUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.dto.master.XSmallAreaDto;

import org.json.JSONException;
import org.json.JSONObject;

import calvizo.pusna.rs.PusnaRs;

/**
 * SiteCatalyst 計測用ユーティリティクラス
 */
public class SiteCatalystUtil {

    /**
     * 詳細画面系のページ名とイベント
     */
    public enum DetailPage {
        BROWSE("求人情報詳細画面起動", "event7"),
        INPUT("WEB応募開始ページ表示", "event11"),
        CONF("WEB応募確認ページ表示", "event12"),
        /**
         * CONF and ONE_ALERT carry the same event string, so the page name is the only value that
         * tells these two hits apart.
         */
        ONE_ALERT("ワンアラート画面起動", "event12"),
        /**
         * The events value can hold several comma-separated entries, so SUBMIT reports event13 and
         * purchase together in one hit.
         */
        SUBMIT("WEB応募完了ページ表示", "event13,purchase");

        final public String pageName;
        final public String events;

        /**
         * コンストラクタ
         * @param pageName ページ名
         * @param event  イベント
         */
        DetailPage(String pageName, String event) {
            // Both values are fixed per constant and public final; trackApplyComplete reads
            // pageName from them.
            this.pageName = pageName;
            this.events = event;
        }
    }

    /**
     * 初回アクセスであるか、前回アクセスからどれだけ経過しているか判定し返す
     * 30分以内の場合には前回の値を返し、1日以内の場合には Same Day、それ以降は経過日数を返す
     * Sharedpreferenceに一時保存した情報をもとに処理しているため
     * 他プロセスでの変更加えられると、正常に動作しない場合あり
     * @param context コンテキスト
     * @return 初回アクセス日判定; 初回アクセス日か判定文字列
     */
    private static String getDaysFromPrevious(Context context) {
        // This label is returned on the very first call, when no timestamp has been stored yet,
        // and it is also the default for the stored string.
        final String KEYFIRSTVISIT = "First Visit";

        SharedPreferences sp = context.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        String strLVS;
        long curTS = System.currentTimeMillis();
        long timeDifference;
        long daysDifference;
        // A stored value of 0 means no earlier call, because every call writes the current time,
        // which is always positive.
        long lastVisitTS = sp.getLong("lvts", 0);   //今回処理で後解析に利用するTS
        String prevLastVisitSctring = sp.getString("lvss", KEYFIRSTVISIT);
        // The result starts as First Visit and stays that way only when lastVisitTS is 0.
        strLVS = KEYFIRSTVISIT;

        // Example: a previous call 50 hours ago gives 50 / 24 = 2.083, and ceil turns that into
        // "3". A previous call 5 hours ago gives Same Day. A previous call 10 minutes ago returns
        // the string stored last time.
        if (lastVisitTS > 0) {
            timeDifference = curTS - lastVisitTS;
            // A negative difference, which happens if the clock moved backward, also falls into
            // the within-30-minutes branch, so the previous string is kept.
            if( timeDifference > 30 * 60 * 1000) {
                if(timeDifference > 24 * 60 * 60 * 1000) {
                    double dd = timeDifference / (24.0 * 60.0 * 60.0 * 1000.0);
                    // Rounding up means any gap just over one day reports at least "2", never "1".
                    daysDifference = (int)Math.ceil( dd );
                    strLVS = Integer.toString((int) daysDifference);
                } else {
                    strLVS = "Same Day";
                }
            } else {
                //30分以内の同一セッションの場合には前回と同じ
                strLVS = prevLastVisitSctring;
            }
        }

        // Both the string and the timestamp are written on every call. apply updates the in-memory
        // preferences at once and writes to disk in the background, so a second call in the same
        // process already sees these values.
        editor.putString("lvss",strLVS); //今回処理にて利用する文字列
        editor.putLong("lvts", curTS); //今回処理にて利用するTS
        editor.apply();

        return strLVS;
    }

    /**
     * evar83を取得する
     * 応募可能な求人の場合のみ値を返す
     * @param jobDetail 求人詳細
     * @param value evar83に設定する値
     * @return evar83 応募できない場合は null
     */
    private static String getEVar83(JobDetailDto jobDetail, Integer value) {
        // A value is returned only when every check holds: a value was given, there is no external
        // customer URL, allAppStpF is not "1", an apply input URL exists, and
        // FormatUtil.isPeriodEnd reports that the acceptance end date has not passed. Failing any
        // one of them gives null.
        if (value != null && jobDetail.externalCustomerUrl == null && !jobDetail.allAppStpF.equals("1")
                && !TextUtils.isEmpty(jobDetail.applyInputUrl) && !FormatUtil.isPeriodEnd(jobDetail.appAccptEndDt)) {
            return Integer.toString(value);
        }
        return null;
    }

    /**
     * キープリストの件数を取得する
     * @param context コンテキスト
     * @return キープ件数の文字列
     */
    private static String getKeeplistCount(Context context) {
        // The count comes from KeepDao and is formatted as a plain decimal string.
        return Long.toString(new KeepDao(context).getCount());
    }

    /**
     * evar84を取得する
     * @param context コンテキスト
     * @return evar84
     */
    private static String setPushStatus(Context context) {
        String eTsetting;
        // The two flags come from different sources: areNotificationsEnabled reads the system
        // notification setting for this app, and PusnaRs.isEnabled gives the library's own enabled
        // state.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        boolean isEnabledApp = notificationManagerCompat.areNotificationsEnabled();
        boolean isEnabledTop = PusnaRs.from( context ).isEnabled();
        // Both true gives On and both false gives Off. Mixed states get labels saying which side
        // is on: app-level true with PusnaRs false gives the first mixed label, and the reverse
        // gives the second.
        if (isEnabledApp) {
            if (isEnabledTop) {
                eTsetting = "On";
            } else {
                eTsetting = "端末On/アプリOff";
            }
        } else {
            if (isEnabledTop) {
                eTsetting = "端末Off/アプリOn";
            } else {
                eTsetting = "Off";
            }
        }
        return eTsetting;
    }

    /**
     * リピーターかニューかを判定し返す
     * 前回アプリ使用から30分超 period 日未満経過：リピーター
     * 初回、前回アプリ使用から period 日以上経過：ニュー
     * Sharedpreferenceに一時保存した情報をもとに処理しているため
     * 他プロセスでの変更加えられると、正常に動作しない場合あり
     * @param context コンテキスト
     * @param period リピーターとみなす日数
     * @return ニュー/リピーター判定文字列
     */
    private static String getNewRepeat(Context context, long period) {
        final String KEYNEW = "New";
        final String KEYREPEAT = "Repeat";

        // This uses the same preferences file as getDaysFromPrevious but separate keys, nrts and
        // nrif, so the two histories never overwrite each other.
        SharedPreferences sp = context.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        String strNR;
        long curTS = System.currentTimeMillis();
        long timeDifference;

        long privateTS = sp.getLong("nrts", 0);
        String prevNR = sp.getString("nrif", "");

        // Starting from the stored value means a call within 30 minutes of the previous one, or
        // with a negative difference, returns whatever was stored last time.
        strNR = prevNR;
        if (privateTS > 0) {
            //前回以降X日以内 ただしアプリ起動から30分は同じセッションとして除外する
            timeDifference = curTS - privateTS;
            // period is a long, so the day-to-millisecond product is computed in long arithmetic
            // and does not overflow. Example with period 7: a gap of 2 days gives Repeat, a gap of
            // 8 days gives New, and a gap of 10 minutes keeps the stored value.
            if (timeDifference > 30 * 60 * 1000 && timeDifference < period * 24 * 60 * 60 * 1000) {
                strNR = KEYREPEAT;
            } else if (timeDifference >= period * 24 * 60 * 60 * 1000) {  //前回以降X日以上経過
                strNR = KEYNEW;
            }
        } else {
            // With no stored timestamp the result is always New.
            strNR = KEYNEW;
        }

        // Every call rewrites the result and the current time. The period is therefore measured
        // from the most recent call, not from the first visit.
        editor.putString("nrif", strNR);
        editor.putLong("nrts", curTS);
        editor.apply();

        return strNR;
    }

    /**
     * OSバージョンを取得
     * @return osバージョン Androidバージョン_APIレベル
     */
    private static String getOSVersion() {
        // Example: RELEASE "13" with SDK_INT 33 gives "Android13_33".
        return "Android" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT;
    }

    /**
     * AppMeasurementを初期化する
     * @return AppMeasurementCompat instance
     */
    private static AppMeasurementCompat init() {
        // Each call returns a new, separate instance, so variables never carry over between
        // instances made here.
        return new AppMeasurementCompat();
    }

    /**
     * prop25取得
     * @param chatRoomInfo prop25作成情報
     * @return prop25用文字列
     */
    private static String getProp25LoginStatus(ChatRoomInfoDto chatRoomInfo) {
        // A null room yields null rather than a label.
        if (chatRoomInfo == null ) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // The first part depends only on whether the token is empty. The second part depends on
        // the unread count and, when the count is 0, on firstPwFlg.
        sb.append( TextUtils.isEmpty( chatRoomInfo.token ) ? "ログイン認証なし" : "ログイン認証あり" );
        if ( chatRoomInfo.unreadCount == 0 ) {
            // Example: empty token, unreadCount 0 and firstPwFlg "0" give "ログイン認証なし_Nバッジ". The
            // same case with firstPwFlg "1" ends with "_バッジなし" instead.
            sb.append( TextUtils.equals( chatRoomInfo.firstPwFlg, "0" ) ? "_Nバッジ" : "_バッジなし" );
        } else {
            sb.append( "_バッジあり" );
        }
        return sb.toString();
    }

    /**
     * Firebase Remote Config からクエリリライト設定を取得する
     * @param context コンテキスト
     * @return クエリリライト設定
     */
    private static String getQueryRewriteFromFirebaseRemoteConfig(Context context) {
        // The fixed string 取得不可 is passed as the second argument to getQueryRewrite.
        return new FirebaseRemoteConfigWrapper().getQueryRewrite(context, "取得不可");
    }

    /**
     * キープリストのうち応募可能な求人の件数を取得する
     * @param context コンテキスト
     * @return 件数の文字列 context が null の場合は null
     */
    private static String getStringKeeplistApplicableCount(Context context) {
        // A null context returns null before any DAO is created.
        if (context == null) {
            return null;
        }
        // The submitted requirement id list is passed to KeepDao.getApplicableRqmtIdList. Only the
        // size of the returned list is reported.
        ArrayList<String> submittedRqmtIdList = new SubmittedDao(context).getRqmtIdList();
        return String.valueOf(new KeepDao(context).getApplicableRqmtIdList(submittedRqmtIdList).size());
    }

    /**
     * 30分単位に丸めた現在時刻と曜日を取得する
     * @return 時刻情報
     */
    private static String getTimeInfo() {
        Calendar calendar = Calendar.getInstance(Locale.JAPAN);
        // Minutes 0–29 become 0 and minutes 30–59 become 30. Seconds are left as they are but are
        // not part of the format.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) < 30 ? 0 : 30);
        // The hh and a patterns give a 12-hour clock with an English AM/PM marker, and EEEE gives
        // the full English weekday. Example: 14:47 on a Wednesday gives "02:30PM-Wednesday".
        return new SimpleDateFormat("hh:mma-EEEE", Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * 現在日時のタイムスタンプを取得する
     * @return タイムスタンプ
     */
    private static String getTimeStamp() {
        return DateFormat.format("yyyy/MM/dd kk:mm:ss", Calendar.getInstance()).toString();
    }

    /**
     * 駅の沿線コードをeVar60 Prop60 に設定
     *
     * @param context    コンテキスト
     * @param srcCond    マスタデータ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setAlongRailCd(Context context, SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        //駅かおまかせの場合のみに設定されるため
        if ( srcCond.station == null && (srcCond.sArea != null || !TextUtils.isEmpty(srcCond.gpsRange)) ) {
            return;
        }
        // 駅単位コードのみ入っているリストを作成する
        List<String> stationUnitCodeList = new ArrayList<>();
        // With no station list, the code list stays empty and the DB lookup below is skipped.
        if (srcCond.station != null) {
            for (StationUnitDto dto : srcCond.station) {
                stationUnitCodeList.add(dto.stnUnitCd);
            }
        }
        //駅単位DBより対象コードを検索
        StationUnitDao stationUnitDao = new StationUnitDao(context);
        List<StationUnitDto> listStationUnitDto = new ArrayList<>();
        // The lookup needs both a large area and at least one station code. Otherwise the list
        // stays empty and prop60 is built from nothing.
        if (srcCond.lArea != null && stationUnitCodeList.size() > 0) {
            listStationUnitDto = stationUnitDao.findByStnUnitCdFull(stationUnitCodeList, srcCond.lArea.lAreaCd);
        }
        //沿線コードを重複しないリストに変換
        Map<String, String> hashMap = new HashMap<>();
        for (StationUnitDto dto : listStationUnitDto) {
            if (!hashMap.containsKey(dto.alongRailCd)) {
                hashMap.put(dto.alongRailCd, dto.alongRailCd);
            }
        }

        //ソートする
        List<Map.Entry<String, String>> entries = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Keys are compared as strings, so the order is lexical: "10" sorts before "9".
                // Example: codes "0300", "0120", "0300" produce "0120 0300".
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        List<String> sortedStnUnitCodeList = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            sortedStnUnitCodeList.add(e.getKey());
        }

        appMeasurementCompat.prop60 = StringUtil.join( sortedStnUnitCodeList, " " );
        // An empty result clears eVar60 to an empty string rather than leaving an earlier value.
        if (TextUtils.isEmpty(appMeasurementCompat.prop60)) {
            appMeasurementCompat.eVar60 = "";
        } else {
            appMeasurementCompat.eVar60 = appMeasurementCompat.prop60;
        }
    }

    /**
     * AppsFlyer の UID を eVar160 に設定
     *
     * @param context コンテキスト
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setAppsFlyerUIDForEvar160(Context context, AppMeasurementCompat appMeasurementCompat) {
        String appsFlyerUID = AppsFlyerUtil.getAppsFlyerUID(context);
        // When no UID is available, eVar160 keeps whatever value it already had.
        if (TextUtils.isEmpty(appsFlyerUID)) {
            return;
        }
        appMeasurementCompat.eVar160 = appsFlyerUID;
    }

    /**
     * 地域を設定する
     * evar21 / prop21 lAreaUnitの値
     * evar22 / prop22 lArea の値
     * @param appMeasurementCompat AppMeasurement Compat class
     * @param context コンテクスト設定
     */
    private static AppMeasurementCompat setAreaValues(AppMeasurementCompat appMeasurementCompat, Context context) {
        // The application context is used for both preference reads.
        Context applicationContext = context.getApplicationContext();
        String prefString = PreferenceUtil.getSearchConditionString(applicationContext, "lAreaUnit");
        // Each stored condition is a JSON string. Only the code field is copied into the matching
        // prop and eVar.
        if (!TextUtils.isEmpty(prefString)) {
            try {
                JSONObject jsonObject = new JSONObject(prefString);
                String lAreaUnitCd = jsonObject.getString("lAreaUnitCd");
                appMeasurementCompat.prop21 = lAreaUnitCd;
                appMeasurementCompat.eVar21 = lAreaUnitCd;
            } catch (JSONException e) {
                LogUtil.e("TOWN", e);
            }
        }

        prefString = PreferenceUtil.getSearchConditionString(applicationContext, "lArea");
        if (!TextUtils.isEmpty(prefString)) {
            try {
                JSONObject jsonObject = new JSONObject(prefString);
                String lAreaCd = jsonObject.getString("lAreaCd");
                appMeasurementCompat.prop22 = lAreaCd;
                appMeasurementCompat.eVar22 = lAreaCd;
            } catch (JSONException e) {
                LogUtil.e("TOWN", e);
            }
        }

        // The same instance is returned, so calls can be chained, as trackApplyComplete does.
        return appMeasurementCompat;
    }

    /**
     * 中地域のコードをeVar54 Prop54 に設定
     *
     * @param srcCond    マスタデータ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setMAreaCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.sArea == null) {
            return;
        }

        //中地域コードを重複しないリストに変換
        Map<String, String> hashMap = new HashMap<>();
        for (SmallAreaDto dto : srcCond.sArea) {
            if (!hashMap.containsKey(dto.mAreaCd)) {
                hashMap.put(dto.mAreaCd, dto.mAreaCd);
            }
        }

        //ソートする
        List<Map.Entry<String, String>> entries = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        List<String> sortedMAreaCdList = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            sortedMAreaCdList.add(e.getKey());
        }

        appMeasurementCompat.prop54 = StringUtil.join(sortedMAreaCdList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop54)) {
            appMeasurementCompat.eVar54 = "";
        } else {
            appMeasurementCompat.eVar54 = appMeasurementCompat.prop54;
        }
    }

    /**
     * 大業種のコードをeVar57 Prop57 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setLJobTypeCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.mJobType == null) {
            return;
        }
        //大業種コードを重複しないリストに変換
        Map<String, String> hashMap = new HashMap<>();
        for (MiddleJobTypeDto dto : srcCond.mJobType) {
            if (!hashMap.containsKey(dto.lJbTypeCd)) {
                hashMap.put(dto.lJbTypeCd, dto.lJbTypeCd);
            }
        }

        //ソートする
        List<Map.Entry<String, String>> entries = new ArrayList<>(hashMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        List<String> sortedLJobTypeCdList = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            sortedLJobTypeCdList.add(e.getKey());
        }

        appMeasurementCompat.prop57 = StringUtil.join(sortedLJobTypeCdList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop57)) {
            appMeasurementCompat.eVar57 = "";
        } else {
            appMeasurementCompat.eVar57 = appMeasurementCompat.prop57;
        }
    }

    /**
     * 中業種のコードをeVar58 Prop58 に設定
     *
     * @param context    コンテキスト
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setMJobTypeCd(Context context, SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        // Unlike the other setters, this one has no null check of its own and passes srcCond
        // straight to the helper. The codes come from helper.getJobTypeString, using a rule built
        // from the "_All" and " " arguments.
        SearchConditionHelper helper = SearchConditionHelper.newInstance(srcCond);
        String value = helper.getJobTypeString(context, helper.getJoinProcessingRuleCode("_All", " "));
        appMeasurementCompat.prop58 = value;
        if (TextUtils.isEmpty(appMeasurementCompat.prop58)) {
            appMeasurementCompat.eVar58 = "";
        } else {
            appMeasurementCompat.eVar58 = appMeasurementCompat.prop58;
        }
    }

    /**
     * 小地域のコードをeVar55 Prop55 に設定
     *
     * @param context    コンテキスト
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSAreaCd(Context context, SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        // Built the same way as setMJobTypeCd, but from the small-area list through
        // getSmallAreaDtoString.
        SearchConditionHelper helper = SearchConditionHelper.newInstance(srcCond);
        String value = helper.getSmallAreaDtoString(context, helper.getJoinProcessingRuleCode("_All", " "));
        appMeasurementCompat.prop55 = value;
        if (TextUtils.isEmpty(appMeasurementCompat.prop55)) {
            appMeasurementCompat.eVar55 = "";
        } else {
            appMeasurementCompat.eVar55 = appMeasurementCompat.prop55;
        }
    }

    /**
     * 雇用形態のコードをeVar63 Prop63 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setEmployCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.employ == null) {
            return;
        }
        // Codes keep the order of the employ list and are not deduplicated.
        String[] EmployCdArray = new String[srcCond.employ.size()];
        for (int i = 0; i < srcCond.employ.size(); i++) {
            EmployCdArray[i] = srcCond.employ.get(i).employFrmCd;
        }
        appMeasurementCompat.prop63 = TextUtils.join(" ", EmployCdArray );
        if (TextUtils.isEmpty(appMeasurementCompat.prop63)) {
            appMeasurementCompat.eVar63 = "";
        } else {
            appMeasurementCompat.eVar63 = appMeasurementCompat.prop63;
        }
    }

    /**
     * GPS検索範囲をeVar66 Prop66 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setGpsRange(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        // The GPS range is copied as is; a null range leads to an empty eVar66.
        appMeasurementCompat.prop66 = srcCond.gpsRange;
        if (TextUtils.isEmpty(appMeasurementCompat.prop66)) {
            appMeasurementCompat.eVar66 = "";
        } else {
            appMeasurementCompat.eVar66 = appMeasurementCompat.prop66;
        }
    }

    /**
     * 求人一覧の求人情報から共通の計測値を設定
     *
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     * @param context    コンテキスト
     * @param jobList    求人情報
     * @param prop47     prop47に設定する値 null の場合は設定しない
     */
    private static void setHatLogDefault(AppMeasurementCompat appMeasurementCompat, @NonNull Context context,
                                         @NonNull JobListDto jobList, String prop47) {
        appMeasurementCompat.prop2 = jobList.prdctCd;
        appMeasurementCompat.eVar2 = jobList.prdctCd;
        appMeasurementCompat.prop3 = jobList.pubmtClntCd;
        appMeasurementCompat.eVar3 = jobList.pubmtClntCd;
        appMeasurementCompat.prop4 = jobList.hopeRqmtId;
        appMeasurementCompat.eVar4 = jobList.hopeRqmtId;
        // The chat flag is always "0" here, so prop20 is always チャットなし for list hits.
        setProp20(appMeasurementCompat, "0");
        appMeasurementCompat.prop23 = jobList.rqmtId;
        appMeasurementCompat.eVar23 = jobList.rqmtId;
        String mediaName = toMediaName(jobList.mediaCtgryCd);
        // prop26, eVar26 and prop53 are set only for a recognised media code. For an unknown code
        // they keep whatever values they had before.
        if (mediaName != null) {
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = mediaName;
            appMeasurementCompat.prop53 = jobList.mediaCtgryCd;
        }
        appMeasurementCompat.prop40 = jobList.wrkPrjCd;
        appMeasurementCompat.eVar40 = jobList.wrkPrjCd;
        // A null prop47 leaves any value already set on the instance in place.
        if (prop47 != null) {
            appMeasurementCompat.prop47 = prop47;
        }
        // eVar84 comes from setPushStatus, so every list hit carries the current notification
        // state.
        appMeasurementCompat.eVar84 = setPushStatus(context);
    }

    /**
     * 緯度をeVar67 Prop67 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setLatitude(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        appMeasurementCompat.prop67 = srcCond.latitudeWls;
        if (TextUtils.isEmpty(appMeasurementCompat.prop67)) {
            appMeasurementCompat.eVar67 = "";
        } else {
            appMeasurementCompat.eVar67 = appMeasurementCompat.prop67;
        }
    }

    /**
     * 検索条件から作成する計測値をまとめて設定
     *
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     * @param context    コンテキスト
     * @param srcCond    条件データ
     */
    private static void setLogSearchConditionDto(@NonNull AppMeasurementCompat appMeasurementCompat, @NonNull Context context,
                                                 SearchConditionDto srcCond) {
        // Only the free word depends directly on srcCond here. Each setter below checks for null
        // itself, and setAreaValues reads preferences rather than srcCond, so it runs even when
        // srcCond is null.
        if (srcCond != null) {
            appMeasurementCompat.prop1 = srcCond.freeword;
            appMeasurementCompat.eVar1 = srcCond.freeword;
        }
        setAreaValues(appMeasurementCompat, context);
        setMAreaCd(srcCond, appMeasurementCompat);
        setSAreaCd(context, srcCond, appMeasurementCompat);
        setXSAreaCd(srcCond, appMeasurementCompat);
        setLJobTypeCd(srcCond, appMeasurementCompat);
        setMJobTypeCd(context, srcCond, appMeasurementCompat);
        // The line codes and the station codes are set one after the other and use the same skip
        // rule.
        setAlongRailCd(context, srcCond, appMeasurementCompat);
        setStationCd(srcCond, appMeasurementCompat);
        setPrCd(srcCond, appMeasurementCompat);
        setEmployCd(srcCond, appMeasurementCompat);
        setSalaryCategoryCd(srcCond, appMeasurementCompat);
        setSalaryRangeCd(srcCond, appMeasurementCompat);
        setGpsRange(srcCond, appMeasurementCompat);
        setLatitude(srcCond, appMeasurementCompat);
        setLongitude(srcCond, appMeasurementCompat);
    }

    /**
     * 経度をeVar68 Prop68 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setLongitude(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        appMeasurementCompat.prop68 = srcCond.longitudeWls;
        if (TextUtils.isEmpty(appMeasurementCompat.prop68)) {
            appMeasurementCompat.eVar68 = "";
        } else {
            appMeasurementCompat.eVar68 = appMeasurementCompat.prop68;
        }
    }

    /**
     * キャンペーンのコードをeVar62 Prop62 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setPrCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.pr == null) {
            return;
        }
        // PR codes keep list order and duplicates, unlike the sorted, deduplicated area and job
        // type codes.
        List<String> prfCdList = new ArrayList<>();
        for (PrDto dto : srcCond.pr) {
            prfCdList.add(dto.prfCd);
        }

        appMeasurementCompat.prop62 = StringUtil.join(prfCdList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop62)) {
            appMeasurementCompat.eVar62 = "";
        } else{
            appMeasurementCompat.eVar62 = appMeasurementCompat.prop62;
        }
    }

    /**
     * チャット有無をprop20 に設定
     *
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     * @param chatFlg    チャットフラグ "1" でチャットあり
     */
    private static void setProp20(AppMeasurementCompat appMeasurementCompat, String chatFlg) {
        // Any value other than "1", including null, counts as no chat.
        if (TextUtils.equals(chatFlg, "1")) {
            appMeasurementCompat.prop20 = "チャットあり";
        } else {
            appMeasurementCompat.prop20 = "チャットなし";
        }
    }

    /**
     * 給与区分のコードをeVar64 Prop64 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSalaryCategoryCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.salary == null) {
            return;
        }
        // Category and range both come from the same salary object. setSalaryRangeCd repeats the
        // same null checks.
        SalaryCategoryDto salary = srcCond.salary;
        appMeasurementCompat.prop64 = salary.salCtgryCd;
        if (TextUtils.isEmpty(appMeasurementCompat.prop64)) {
            appMeasurementCompat.eVar64 = "";
        } else {
            appMeasurementCompat.eVar64 = appMeasurementCompat.prop64;
        }
    }

    /**
     * 給与範囲のコードをeVar65 Prop65 に設定
     *
     * @param srcCond    条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSalaryRangeCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.salary == null) {
            return;
        }
        SalaryCategoryDto salary = srcCond.salary;
        appMeasurementCompat.prop65 = salary.salRngCd;
        if (TextUtils.isEmpty(appMeasurementCompat.prop65)) {
            appMeasurementCompat.eVar65 = "";
        } else {
            appMeasurementCompat.eVar65 = appMeasurementCompat.prop65;
        }
    }

    /**
     * 並び順をeVar69 Prop69 に設定
     * 該当しない並び順の場合 prop69 は変更しない
     *
     * @param sortOrder  並び順
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setSortOrderCd(int sortOrder, AppMeasurementCompat appMeasurementCompat) {
        // The values 0 to 4 map to fixed labels. Any other value leaves prop69 as it was, and
        // eVar69 then copies that old value, or becomes empty if it was empty or null.
        switch (sortOrder) {
            case 0:
                appMeasurementCompat.prop69 = "default";
                break;
            case 1:
                appMeasurementCompat.prop69 = "arrival";
                break;
            case 2:
                appMeasurementCompat.prop69 = "hourly_wages";
                break;
            case 3:
                appMeasurementCompat.prop69 = "daily_wages";
                break;
            case 4:
                appMeasurementCompat.prop69 = "monthly_wages";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(appMeasurementCompat.prop69)) {
            appMeasurementCompat.eVar69 = "";
        } else {
            appMeasurementCompat.eVar69 = appMeasurementCompat.prop69;
        }
    }

    /**
     * 駅単位コードをeVar61 Prop61 に設定
     *
     * @param srcCond    マスタデータ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setStationCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        }
        //駅か、おまかせの場合のみ設定
        if ( srcCond.station == null && (srcCond.sArea != null || !TextUtils.isEmpty(srcCond.gpsRange)) ) {
            return;
        }

        List<String> stationUnitCodeList = new ArrayList<>();

        // With no station list this branch is skipped, and prop61 is built from an empty list.
        if (srcCond.station != null) {//駅検索
            for (StationUnitDto dto : srcCond.station) {
                stationUnitCodeList.add(dto.stnUnitCd);
            }
        }

        appMeasurementCompat.prop61 = StringUtil.join(stationUnitCodeList, " ");
        if (TextUtils.isEmpty(appMeasurementCompat.prop61)) {
            appMeasurementCompat.eVar61 = "";
        } else {
            appMeasurementCompat.eVar61 = appMeasurementCompat.prop61;
        }
    }

    /**
     * 小地域のコードをevar24 prop24 に設定
     *
     * @param srcCond 条件データ
     * @param appMeasurementCompat omnitureトラッキング送信用インスタンス
     */
    private static void setXSAreaCd(SearchConditionDto srcCond, AppMeasurementCompat appMeasurementCompat) {
        if (srcCond == null) {
            return;
        } else if (srcCond.xsArea == null) { //場所関連がない
            return;
        }

        //小地域コードを文字列で渡す
        List<String> sl = new ArrayList<>();
        for (XSmallAreaDto dto : srcCond.xsArea) {
            sl.add(dto.xsAreaCd);
        }
        // Codes keep list order. Unlike the other setters, prop24 and eVar24 are both given the
        // joined string even when it is empty.
        Object[] objectArray = sl.toArray();
        String values = TextUtils.join(" ", objectArray);
        appMeasurementCompat.prop24 = values;
        appMeasurementCompat.eVar24 = values;
    }

    /**
     * 媒体カテゴリコードに応じた媒体名を返す
     * @param mediaCtgryCd 媒体カテゴリコード
     * @return 媒体名 該当しない場合は null
     */
    private static String toMediaName(String mediaCtgryCd) {
        String mediaName = null;
        // Null or empty input returns null without any further checks.
        if (TextUtils.isEmpty(mediaCtgryCd)) {
            return mediaName;
        } else if ("02".equals(mediaCtgryCd)) {
            mediaName = "RALDAREL";
        } else if ("04".equals(mediaCtgryCd) ||
                HatalikeUtil.isHatalike(mediaCtgryCd)) {
            mediaName = "HATALIKE";
        } else if ("05".equals(mediaCtgryCd)) {
            mediaName = "TORANET";
        } else if ("51".equals(mediaCtgryCd) ||
                "52".equals(mediaCtgryCd)) {
            mediaName = "FROMA";
        }
        return mediaName;
    }

    /**
     * 応募完了を計測する
     *
     * @param context     コンテキスト
     * @param detailPage  ページ種別
     * @param jobDetail   求人詳細
     * @param addEvent361 event361 を送信するかどうか
     */
    public static void trackApplyComplete(Context context, DetailPage detailPage, JobDetailDto jobDetail, boolean addEvent361) {
        // The measurement starts from the instance built for the page's name. setAreaValues then
        // adds the stored area codes to it, and the job detail fields are written on top of those.
        AppMeasurementCompat appMeasurementCompat =
                setAreaValues(createTrackPageViewAppMeasurement(context, detailPage.pageName), context);
        appMeasurementCompat.prop2 = jobDetail.prdctCd;
        appMeasurementCompat.eVar2 = jobDetail.prdctCd;
        appMeasurementCompat.prop3 = jobDetail.pubmtClntCd;
        appMeasurementCompat.eVar3 = jobDetail.pubmtClntCd;
        appMeasurementCompat.prop4 = jobDetail.hopeRqmtId;
        appMeasurementCompat.eVar4 = jobDetail.hopeRqmtId;
        appMeasurementCompat.prop23 = jobDetail.rqmtId;
        appMeasurementCompat.eVar23 = jobDetail.rqmtId;
        // prop53 is not set here, unlike setHatLogDefault, and the name is applied only for a
        // recognised media code.
        String mediaName = toMediaName(jobDetail.mediaCtgryCd);
        if (mediaName != null) {
            appMeasurementCompat.prop26 = mediaName;
            appMeasurementCompat.eVar26 = mediaName;
        }
        appMeasurementCompat.prop40 = jobDetail.wrkPrjCd;
        appMeasurementCompat.eVar40 = jobDetail.wrkPrjCd;
        appMeasurementCompat.eVar84 = setPushStatus(context);
        // When the flag is false, events keeps whatever value the created instance already holds.
        if (addEvent361) {
            appMeasurementCompat.events = "event361";
        }
        // The variables are cleared only after track, so the hit is sent with every value set
        // above.
        appMeasurementCompat.track();
        appMeasurementCompat.clearVars();
    }

}
