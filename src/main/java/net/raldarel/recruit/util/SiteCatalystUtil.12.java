/*
 * Builds and sends analytics hits for the job-search screens and for tap events. Every public or
 * private tracker follows the same order: create a measurement object from the page-view or event
 * factory, usually pass it through setAreaValues, fill paired prop/eVar fields and a
 * comma-separated events string, send it with track() for page views or trackLink(null, "o", name)
 * for taps, then call clearVars(). Job identifiers are copied into matching prop and eVar numbers
 * (2, 3, 4, 23, 40), and the media fields are filled only when toMediaName resolves a name.
 * Last-event timestamps live in the private "sc_setting" preferences, which
 * updateLastEventTimestamp writes and the count and day helpers read.
 */
package net.raldarel.recruit.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.raldarel.recruit.RaldarelApplication;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.JobListDto;

public class SiteCatalystUtil {

  public static void trackPageViewTelUpdateDialog(
      Context context,
      String pageName,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      @Nullable String orgJobfileID) {
    // Sends a page view for the dialog variant that has a phone contact. The events string is left
    // untouched unless orgJobfileID is non-empty.
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    // When toMediaName returns null, props 26 and eVar26 stay unset, so an unknown or null
    // category code adds no media field at all.
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    // prop19 and event153 are sent together and only for a non-empty id. Both null and "" skip
    // them.
    if (!TextUtils.isEmpty(orgJobfileID)) {
      s.prop19 = orgJobfileID;
      s.events = "event153";
    }
    // clearVars must follow track so that values from this hit do not leak into the next hit built
    // on the same object.
    s.track();
    s.clearVars();
  }
  public static void trackPageViewUpdateDialog(
      Context context,
      String pageName,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      boolean hasTel) {
    // Same fields as the phone variant, but instead of the job-file id it reports the phone
    // availability in eVar30.
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
    }
    // eVar30 is always set, to "on" or "off", so both outcomes can be counted separately.
    if (hasTel) {
      s.eVar30 = "on";
    } else {
      s.eVar30 = "off";
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    s.track();
    s.clearVars();
  }

  /** 条件検索TOP 検索履歴クリック **/
  public static void trackTopSearchHistoryClick(
      Context context,
      List<String> eventNames) {
    // The events string comes from the caller's list joined by commas, for example
    // ["event1","event2"] gives "event1,event2". Event hits go out through trackLink with link
    // type "o".
    AppMeasurementCompat s = setAreaValues(createTrackEventAppMeasurement(context), context);
    s.prop29 = "条件検索画面起動";
    s.eVar29 = "条件検索画面起動";
    s.events = StringUtil.join(eventNames, ",");
    s.trackLink(null, "o", "Tap Search History");
    s.clearVars();
  }
  /** タウンワークマガジン クリック **/
  public static void trackRaldaRelMagazineClick(Context context) {
    // setAreaValues is applied to s in place here. Its return value is not needed because s is
    // reused.
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    setAreaValues(s, context);
    s.prop29 = "その他画面起動";
    s.eVar29 = "その他画面起動";
    s.events = "event86";
    s.trackLink(null, "o", "Tap Raldarel Magazine");
    s.clearVars();
  }
  /** ユーザーホットライン クリック **/
  public static void trackUserHotlineClick(Context context) {
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    setAreaValues(s, context);
    s.prop29 = "その他画面起動";
    s.eVar29 = "その他画面起動";
    s.events = "event133";
    s.trackLink(null, "o", "Tap User Hotline");
    s.clearVars();
  }
  /** Stores the event time unless the previous one is less than 30 minutes old. **/
  private static void updateLastEventTimestamp(Context context, String eventDateKey) {
    SharedPreferences prefs = context.getSharedPreferences("sc_setting", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    long currentMillis = System.currentTimeMillis();
    long lastEventMillis = prefs.getLong(eventDateKey, 0L);
    if (lastEventMillis > 0) {
      if (currentMillis - lastEventMillis > 1800000L) {
        editor.putLong(eventDateKey, currentMillis);
      }
    } else {
      editor.putLong(eventDateKey, currentMillis);
    }
    editor.apply();
  }
  /**
   * Short form with the four trailing codes null, so only eVar53, eVar77 and eVar172 can appear.
   */
  @NonNull
  static List<String> createProductsEVar(String advertiserCd, JobListDto.Type prType, boolean isDispPrType, int tappedPosition) {
    return createProductsEVar(advertiserCd, prType, isDispPrType, tappedPosition, null, null, null, null);
  }

  /**
   * Page view for the apply-confirmation step. The page name and base events come from the
   * DetailPage constant, and setProp20 receives the job-file id.
   */
  private static void trackApplyConfirmation(
      Context context,
      DetailPage detailPage,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      @Nullable String orgJobfileID,
      boolean hasTel,
      boolean hasOrgJobfileID) {
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, detailPage.pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    setProp20(s, orgJobfileID);
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      // prop53 carries the raw category code next to the resolved name and is set only when the
      // name is known.
      s.prop53 = mediaCtgryCd;
    }
    if (hasTel) {
      s.eVar30 = "on";
    } else {
      s.eVar30 = "off";
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    // The DetailPage events go first. Example: CONF with hasOrgJobfileID gives "event12,event431".
    List<String> events = new ArrayList<>();
    events.add(detailPage.events);
    if (hasOrgJobfileID) {
      events.add("event431");
    }
    s.events = TextUtils.join(",", events);
    s.track();
    s.clearVars();
  }
  private static void trackApplyForApplyInput(
      Context context,
      DetailPage detailPage,
      @Nullable String prdctCd,
      @Nullable String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      @Nullable String mediaCtgryCd,
      @Nullable String wrkPrjCd,
      @Nullable String orgJobfileID,
      boolean hasTel,
      boolean isRepresented,
      boolean hasOrgJobfileID,
      boolean isTouroku) {
    // A null context returns before anything is built, so no hit is sent.
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, detailPage.pageName), context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    setProp20(s, orgJobfileID);
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = mediaCtgryCd;
    }
    if (hasTel) {
      s.eVar30 = "on";
    } else {
      s.eVar30 = "off";
    }
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    // The event list is built in a fixed order: the page events, then exactly one of event166 or
    // event167, then the optional event431 and event53. Example: INPUT, not represented, with a
    // job-file id and not touroku gives "event11,event167,event431".
    List<String> events = new ArrayList<>();
    events.add(detailPage.events);
    if (isRepresented) {
      events.add("event166");
    } else {
      events.add("event167");
    }
    if (hasOrgJobfileID) {
      events.add("event431");
    }
    if (isTouroku) {
      events.add("event53");
    }
    s.events = TextUtils.join(",", events);
    s.track();
    s.clearVars();
  }
  /** 電話応募パターン **/
  private static void trackEventTapTelButton(
      Context context,
      String prop29,
      String prdctCd,
      String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      String mediaCtgryCd,
      String wrkPrjCd) {
    // The events are set before setAreaValues, and s is reassigned from its return value, so later
    // fields go onto the returned object.
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.events = "event44";
    s = setAreaValues(s, context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = mediaCtgryCd;
    }
    // The caller's screen label goes into both prop29 and eVar29.
    s.prop29 = prop29;
    s.eVar29 = prop29;
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    s.trackLink(null, "o", "Tap Tel Confirmation");
    s.clearVars();
  }
  /** 各画面からのWeb応募パターン **/
  private static void trackEventTapWebButton(
      Context context,
      @NonNull String eventName,
      @NonNull JobDetailDto jobDetailDto,
      @NonNull List<String> addEVents,
      Integer contactCount) {
    // A null context returns silently. jobDetailDto and addEVents must be non-null, because both
    // are dereferenced.
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    // event46 always comes first and is followed by the caller's extra events in their given
    // order.
    List<String> events = new ArrayList<>();
    events.add("event46");
    events.addAll(addEVents);
    s.events = TextUtils.join(",", events);
    s = setAreaValues(s, context);
    s.prop2 = jobDetailDto.prdctCd;
    s.eVar2 = jobDetailDto.prdctCd;
    s.prop3 = jobDetailDto.pubmtClntCd;
    s.eVar3 = jobDetailDto.pubmtClntCd;
    s.prop4 = jobDetailDto.hopeRqmtId;
    s.eVar4 = jobDetailDto.hopeRqmtId;
    s.prop23 = jobDetailDto.rqmtId;
    s.eVar23 = jobDetailDto.rqmtId;
    // eVar83 is computed only when a contact count is supplied. A null count leaves it unset.
    if (contactCount != null) {
      s.eVar83 = getEVar83(jobDetailDto, contactCount);
    }
    String mediaName = toMediaName(jobDetailDto.mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = jobDetailDto.mediaCtgryCd;
    }
    // The screen label is always the BROWSE page name, whatever screen the tap came from.
    s.prop29 = DetailPage.BROWSE.pageName;
    s.eVar29 = DetailPage.BROWSE.pageName;
    s.prop40 = jobDetailDto.wrkPrjCd;
    s.eVar40 = jobDetailDto.wrkPrjCd;
    s.trackLink(null, "o", eventName);
    s.clearVars();
  }

  @NonNull
  static List<String> createProductsEVar(
      String advertiserCd,
      JobListDto.Type prType,
      boolean isDispPrType,
      int tappedPosition,
      String attDrctnCd,
      String wrkPrjCd,
      String pubmtClntCd,
      String attDrctnCd2) {
    // Each non-empty input adds one "eVarN=value" entry in fixed order. Example: advertiserCd
    // "X1", isDispPrType true with PR_TYPE_SECOND, and tappedPosition 3 give
    // ["eVar53=X1","eVar77=B","eVar172=3"].
    List<String> productsEvar = new ArrayList<>();
    if (!TextUtils.isEmpty(advertiserCd)) {
      productsEvar.add("eVar53=" + advertiserCd);
    }
    // When display is on, any type other than standard or second, null included, maps to "Normal".
    if (isDispPrType) {
      String type;
      if (JobListDto.Type.PR_TYPE_STANDARD.equals(prType)) {
        type = "A";
      } else if (JobListDto.Type.PR_TYPE_SECOND.equals(prType)) {
        type = "B";
      } else {
        type = "Normal";
      }
      productsEvar.add("eVar77=" + type);
    }
    // Positions of 0 or below are left out, so only positive tap positions are reported.
    if (tappedPosition > 0) {
      productsEvar.add("eVar172=" + tappedPosition);
    }
    if (!TextUtils.isEmpty(attDrctnCd)) {
      productsEvar.add("eVar66=" + attDrctnCd);
    }
    if (!TextUtils.isEmpty(wrkPrjCd)) {
      productsEvar.add("eVar40=" + wrkPrjCd);
    }
    if (!TextUtils.isEmpty(pubmtClntCd)) {
      productsEvar.add("eVar76=" + pubmtClntCd);
    }
    if (!TextUtils.isEmpty(attDrctnCd2)) {
      productsEvar.add("eVar77=" + attDrctnCd2);
    }
    return productsEvar;
  }
  /**
   * Unpacks the job DTO into the private overload with the single event "event8". jobDetailDto
   * must be non-null.
   */
  public static void trackEventKeeplistAdd(Context ctx, String prop29, JobDetailDto jobDetailDto) {
    trackEventKeeplistAdd(ctx, prop29, jobDetailDto.prdctCd, jobDetailDto.pubmtClntCd,
        jobDetailDto.hopeRqmtId, jobDetailDto.rqmtId, jobDetailDto.mediaCtgryCd,
        jobDetailDto.wrkPrjCd, Collections.singletonList("event8"));
  }
  /**
   * A null events argument keeps whatever events the factory and setAreaValues produced instead of
   * clearing them.
   */
  public static void trackPageViewDefault(Context context, String pageName, String events) {
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = setAreaValues(createTrackPageViewAppMeasurement(context, pageName), context);
    if (events != null) {
      s.events = events;
    }
    s.track();
    s.clearVars();
  }
  /**
   * Reports a keep-list add together with the current keep-list count and the days since the last
   * add.
   */
  private static void trackEventKeeplistAdd(
      Context context,
      String prop29,
      String prdctCd,
      String pubmtClntCd,
      String hopeRqmtId,
      String rqmtId,
      String mediaCtgryCd,
      String wrkPrjCd,
      List<String> events) {
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.events = TextUtils.join(",", events);
    s = setAreaValues(s, context);
    s.prop2 = prdctCd;
    s.eVar2 = prdctCd;
    s.prop3 = pubmtClntCd;
    s.eVar3 = pubmtClntCd;
    s.prop4 = hopeRqmtId;
    s.eVar4 = hopeRqmtId;
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    String mediaName = toMediaName(mediaCtgryCd);
    if (mediaName != null) {
      s.prop26 = mediaName;
      s.eVar26 = mediaName;
      s.prop53 = mediaCtgryCd;
    }
    s.prop29 = prop29;
    s.eVar29 = prop29;
    // Chained assignment gives the prop and the eVar the same value.
    s.prop36 = s.eVar36 = getKeeplistCount(context);
    // This reads the "lakl" timestamp before updateLastEventTimestamp runs below, so the reported
    // days refer to the previous add, not the current one.
    s.prop39 = s.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
    s.prop40 = wrkPrjCd;
    s.eVar40 = wrkPrjCd;
    s.trackLink(null, "o", "Add Keep List");
    s.clearVars();
    // The timestamp is updated only after the hit is sent. Adds within 30 minutes of the stored
    // time do not move it.
    updateLastEventTimestamp(context, "lakl");
  }

  /**
   * Unlike the Context overload, there is no null guard here: activity is used at once. The
   * application must be a RaldarelApplication, or the cast below throws.
   */
  public static void trackPageViewDefault(Activity activity, String pageName, String events, SearchConditionDto dto, String searchJobType) {
    Context context = activity.getApplicationContext();
    // The events are set before setAreaValues, and the object it returns is the one used
    // afterwards.
    AppMeasurementCompat s = createTrackPageViewAppMeasurement(context, pageName);
    if (events != null) {
      s.events = events;
    }
    s = setAreaValues(s, context);
    if (!TextUtils.isEmpty(searchJobType)) {
      s.prop25 = searchJobType;
      s.eVar25 = searchJobType;
    }
    // The search-condition fields are copied only when a DTO is given. Without one, only the area,
    // launch and history values are sent.
    if (dto != null) {
      s.prop1 = s.eVar1 = dto.freeword;
      // 大エリア
      setMAreaCd(dto, s);
      // 中エリア
      setSAreaCd(context, dto, s);
      // 小エリア
      setXSAreaCd(dto, s);
      // 大職種
      setLJobTypeCd(dto, s);
      // 中職種
      setMJobTypeCd(context, dto, s);
      // 沿線
      setAlongRailCd(context, dto, s);
      // 駅
      setStationCd(dto, s);
      // PR メニュー
      setPrCd(dto, s);
      // 雇用形態
      setEmployCd(dto, s);
      // 給与カテゴリー
      setSalaryCategoryCd(dto, s);
      // 給与レンジ
      setSalaryRangeCd(dto, s);
      // 位置情報
      setGpsRange(dto, s);
      // Latitude
      setLatitude(dto, s);
      // Longitude
      setLongitude(dto, s);
    }
    // The launch mode comes from the application object, while the counts and day values are read
    // through the application context.
    s.prop34 = s.eVar34 = ((RaldarelApplication) activity.getApplication()).launchMode;
    s.prop35 = s.eVar35 = getAppliedCount(context);
    s.prop36 = s.eVar36 = getKeeplistCount(context);
    s.prop37 = s.eVar37 = getDaysFromEvent(context, "lway", "lwsy");
    s.prop38 = s.eVar38 = getDaysFromEvent(context, "ltay", "ltsy");
    s.prop39 = s.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
    s.track();
    s.clearVars();
  }
  /**
   * Defaults to a representative tap, which sends only event151.
   */
  public static void trackEventTapChatButton(Context context, String prop29, String rqmtId) {
    trackEventTapChatButton(context, prop29, rqmtId, true);
  }
  public static void trackEventTapChatButton(Context context, String prop29, String rqmtId, boolean isRepresentative) {
    if (context == null) {
      return;
    }
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.prop23 = rqmtId;
    s.eVar23 = rqmtId;
    s.prop29 = prop29;
    s.eVar29 = prop29;
    // A non-representative tap adds event150 after event151, giving "event151,event150". No area
    // values are set on this hit.
    StringBuilder events = new StringBuilder();
    events.append("event151");
    if (!isRepresentative) {
      events.append(",").append("event150");
    }
    s.events = events.toString();
    s.trackLink(null, "o", "Tap Chat Button");
    s.clearVars();
  }
  @NonNull
  private static String createProducts(@NonNull String prdctCd, @NonNull String attDrctnCd, @NonNull List<String> eVars, boolean hasCategoryMenu) {
    // Produces a semicolon-separated entry. Example: "P", "A", eVars ["eVar53=X","eVar172=3"],
    // with a category menu, gives "P;A;1;0;;eVar53=X|eVar172=3". Without the menu it gives
    // "P;A;;;;eVar53=X|eVar172=3". The eVars are joined by StringUtil.join with "|".
    StringBuilder product = new StringBuilder();
    product.append(prdctCd).append(";").append(attDrctnCd).append(";");
    if (hasCategoryMenu) {
      product.append(1).append(";").append(0).append(";");
    } else {
      product.append(";").append(";");
    }
    product.append(";").append(StringUtil.join(eVars, "|"));
    return product.toString();
  }
  /**
   * Sends a launch hit. lt is used both as prop34/eVar34 and as the link name, and getNewRepeat is
   * passed 1825.
   */
  private static void trackEventPushLaunch(Context context, boolean isDefaultLaunch, boolean isForegroundLaunch, String prop29, String lt, String... addEvent) {
    AppMeasurementCompat s = createTrackEventAppMeasurement(context);
    s.prop16 = s.eVar16 = getNewRepeat(context, 1825);
    s.prop17 = s.eVar17 = getDaysFromFirst(context);
    s.prop18 = s.eVar18 = getDaysFromPrevious(context);
    s.prop29 = s.eVar29 = prop29;
    s.prop34 = s.eVar34 = lt;
    s.prop35 = s.eVar35 = getAppliedCount(context);
    s.prop36 = s.eVar36 = getKeeplistCount(context);
    s.prop37 = s.eVar37 = getDaysFromEvent(context, "lway", "lwsy");
    s.prop38 = s.eVar38 = getDaysFromEvent(context, "ltay", "ltsy");
    s.prop39 = s.eVar39 = getDaysFromEvent(context, "lakl", "lasl");
    // isDefaultLaunch takes precedence. isForegroundLaunch is checked only when it is false, and
    // background is the fallback.
    if (isDefaultLaunch) {
      s.prop51 = "default_launch";
    } else if (isForegroundLaunch) {
      s.prop51 = "foreground_launch";
    } else {
      s.prop51 = "background_launch";
    }

    // event2 always leads. A null varargs array adds nothing, but null elements inside it would be
    // joined as text.
    List<String> events = new ArrayList<>();
    events.add("event2");
    if (addEvent != null) {
      events.addAll(Arrays.asList(addEvent));
    }
    s.events = TextUtils.join(",", events);
    s.trackLink(null, "o", lt);
    s.clearVars();
  }

  /**
   * Each constant carries the label for its refine-search clear button in type.
   */
  public enum RefineSearchClearButton {
    LOCATION("エリア・駅"),
    JOB("職種"),
    SALARY("給与"),
    MERIT_AND_EMPLOY("特徴・働き方"),
    FREE_WORD("フリーワード");

    public final String type;

    RefineSearchClearButton(String type) {
      this.type = type;
    }
  }

  /**
   * Each id is a fixed string, and some hold several codes separated by commas inside one value.
   */
  public enum BannerId {
    TOP_RARE("topRare"),
    PAY_BY_WEEK("topA_0055"),
    CALL_CENTER("topA_00310"),
    CONVENIENCE("topA_00206,00208"),
    FOR_HIGH_SCHOOL("topA_0025"),
    PAY_FOR_TRANSPORTATION("topA_0027"),
    FREE_HAIR_STYLE("topA_3010"),
    EASY_WORK("topA_018"),
    FOR_COLLEGE("topA_0004"),
    FOOD("topA_001"),
    SHORT_TERM("topA_0052"),
    OPENING("topA_3029"),
    PAY_BY_DAY("topA_0054"),
    FREE_ACCESSORY("topA_0081"),
    INEXPERIENCE("topA_0024"),
    SALE("topA_002"),
    TEMPORARY_PART("topA_0051"),
    SEVERAL_TIMES_A_WEEK("topA_0064"),
    WITH_MEALS("topA_0026"),
    SWEETS("topA_00115,00117,00118"),
    FREE_SHIFT("topA_0019"),
    ADVANCE_PAYMENTS("topA_0056"),
    ICON_CONVENIENCE("topB_00208"),
    COSME("topB_00215_1"),
    DRUGSTORE("topB_00215_2"),
    IZAKAYA("topB_00109,00112"),
    HALL("topB_00112,00113,00114"),
    CAFE("topB_00115"),
    FAMIRES("topB_00110,00113"),
    APPAREL("topB_00202"),
    ZAKKA("topB_00214"),
    EVENT("topB_01102"),
    PICK_UP_WORK("recommend"),
    MITSUKARU_CATEGORY_PREFIX("sp6"),
    MERGED_BANNER_AREA("li10_aa"),
    MERGED_BANNER_STATION("li10_as");

    public final String id;

    BannerId(String id) {
      this.id = id;
    }
  }

  /**
   * Each page pairs a page name with the events string that the apply trackers put first in their
   * list. CONF and ONE_ALERT share event12, and SUBMIT's string already contains two
   * comma-separated events.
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

}
