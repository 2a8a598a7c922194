/*
 * Wraps Android SharedPreferences in static helpers that read and write typed values in four named
 * preference files: a default file for flags, counters, timestamps and cached job lists, a
 * search-condition file, a notification file and a file for A/B test values. Most key-based
 * getters return a fixed or caller-supplied default when the key is empty, and most setters do
 * nothing for an empty key. Writes use apply(), which updates the in-memory copy at once and
 * persists in the background, except the two setCommit methods, which write synchronously with
 * commit(). The search-condition methods store each SearchConditionDto field as its own string and
 * rebuild the DTO from those strings, refreshing stations from the station master and correcting a
 * station location type that has no stations.
 */
package net.raldarel.recruit.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.raldarel.recruit.constant.MainTab;
import net.raldarel.recruit.ds.master.dao.StationUnitDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.api.JobListDto;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.dto.master.SalaryCategoryDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;

/**
 * Holds only static constants and static methods, so it is used without an instance.
 */
public final class PreferenceUtil {

    // Pref Key
    public static final String PREF_KEY_NOT_CONFIRM_BADGE_FROM_PUSH = "pref_key_not_confirm_badge_from_push";
    public static final String PREF_KEY_IS_HIDDEN_MY_PAGE_ICON_VIEWS = "pref_key_is_hidden_my_page_icon_views";
    public static final String PREF_KEY_SHOW_CHAT_BALLOON = "pref_key_chat_apply";
    public static final String PREF_KEY_SHOULD_CHECK_NEW_ARRIVAL = "pref_key_should_check_new_arrival";
    public static final String PREF_KEY_TOTAL_APPLY_COUNT = "pref_key_total_apply_count";
    public static final String PREF_KEY_LAST_SELECTED_MAIN_TAB = "pref_key_last_selected_main_tab";
    public static final String PREF_KEY_3498_SHOWED_CONFIRM_BACK_TO_TOP_DIALOG = "pref_key_3498_showed_confirm_back_to_top_dialog";
    public static final String PREF_KEY_CHAT_UNREAD_CHECK_SERVICE_LAST_ENQUEUE_WORK_MILLIS = "pref_key_chat_unread_check_service_last_enqueue_work_millis";
    public static final String PREF_KEY_1366_AF_CONDITIONAL_SEARCH_COUNT = "pref_key_1366_af_conditional_search_count";
    public static final String PREF_KEY_1366_AF_JOBCATE_SEARCH_COUNT = "pref_key_1366_af_jobcate_search_count";

    public static final String PREF_KEY_1366_SEND_AF_FIRST_SEARCH_TOP_COUNT = "pref_key_1366_send_af_first_search_top_count";

    public static final String PREF_KEY_SHOW_REVIEW_FLAG = "showReviewFlag_2";
    public static final String PREF_KEY_SHOWED_APPLY_COMPLETE_REVIEW_DIALOG = "pref_key_showed_apply_complete_review_dialog";
    public static final String PREF_KEY_HAS_REPORT = "pref_key_has_report_2";
    public static final String PREF_KEY_TOTAL_SEARCH_COUNT = "pref_key_total_search_count";
    public static final String PREF_KEY_NUMBER_OF_STARTS = "pref_key_number_of_starts_2";

    public static final String PREF_KEY_SHOW_REFINE_SEARCH_BALLOON = "pref_key_show_refine_search_balloon";

    /**
     * Belongs to the sds_notification file, together with the SDS keys below, and is read and
     * written only by the SDS notification methods.
     */
    public static final String PREF_KEY_SDS_NOTIFICATION_LEVEL = "level";
    @Deprecated
    public static final String PREF_KEY_RECOMMEND_LAST_UPDATE = "recommendLastUpdate_2";
    public static final String PREF_KEY_QUIT_MILLI_SECONDS = "pref_key_quit_milli_seconds";
    public static final String PREF_KEY_LAREA_CODE_FOR_WEBVIEW = "pref_key_larea_code_for_webview";
    @Deprecated
    public static final String PREF_KEY_LAUNCH_TAB_COUNT = "pref_key_launch_tab_count";
    public static final String PREF_KEY_L_AREA_SHOW = "pref_key_l_area_show_2";

    /**
     * These keys, through PREF_KEY_M_JOB_TYPE, are read and written in the search-condition file
     * by getSearchConditionDto and setSearchConditionDto, not in the default file.
     */
    public static final String PREF_KEY_L_AREA_CODE = "lArea";
    public static final String PREF_KEY_L_AREA_UNIT_CODE = "lAreaUnit";
    public static final String PREF_KEY_S_AREAS = "sArea";

    public static final String PREF_KEY_STATION = "station";
    /**
     * Neither CSV key is read in this class; setSearchConditionGPS only removes them from the
     * search-condition file.
     */
    public static final String PREF_KEY_STATIONS_CSV = "stations_2";
    public static final String PREF_KEY_S_AREAS_CSV = "smallAreaCode_2";
    public static final String PREF_KEY_M_JOB_TYPE = "mJobType";

    /**
     * Written only by setSearchConditionGPS; getSearchConditionDto does not copy it into the DTO.
     */
    public static final String PREF_KEY_TODOHUKEN = "todohuken_2";

    public static final String PREF_KEY_SALARY = "salary";
    public static final String PREF_KEY_PR = "pr";
    public static final String PREF_KEY_EMPLOY = "emplloy";

    public static final String PREF_KEY_LOCATION_TYPE = "locationType_2";
    public static final String PREF_KEY_KEEP_SHOW_TAB = "keepShowTab_2";

    /**
     * Coordinates are kept as strings, not numbers, and are passed through unchanged in both
     * directions.
     */
    public static final String PREF_KEY_LATITUDE = "latitudeWls";
    public static final String PREF_KEY_LONGITUDE = "longitudeWls";

    public static final String PREF_KEY_GPS_RANGE = "gpsRange_2";

    /**
     * Written only by setSearchConditionGPS, as the display text next to the numeric range in
     * PREF_KEY_GPS_RANGE.
     */
    public static final String PREF_KEY_GPS_RANGE_TEXT = "gpsRangeText_2";

    /** フリーワード */
    public static final String PREF_KEY_FREEWORD = "freeword";

    public static final String PREF_KEY_START_DATE = "Start_Date";

    @Deprecated
    public static final String PREF_KEY_LAUNCH_KEEP_STATE = "pref_key_launch_keep_state";
    @Deprecated
    public static final String PREF_KEY_LAUNCH_KEEP_STATE_REVENGE = "pref_key_launch_keep_state_revenge";
    @Deprecated
    public static final String PREF_KEY_LAUNCH_KEEP_STATE_02 = "pref_key_launch_keep_state_02";

    @Deprecated
    public static final String PREF_KEY_COUNT_ADD_KEEP_ACTION = "pref_key_count_add_keep_action";
    @Deprecated
    public static final String PREF_KEY_COUNT_ADD_KEEP_ACTION_REVENGE = "pref_key_count_add_keep_action_revenge";
    @Deprecated
    public static final String PREF_KEY_COUNT_ADD_KEEP_ACTION_02 = "pref_key_count_add_keep_action_02";

    @Deprecated
    public static final String PREF_KEY_HAS_KEEP_PUSH = "pref_key_has_keep_push_2";

    @Deprecated
    public static final String PREF_KEY_JOB_LIST_DTO_FOR_REVISIT_DATA = "pref_key_job_list_dto_for_revisit_data";
    public static final String PREF_KEY_JOB_LIST_DTO_FOR_REVISIT_DATA_02 = "pref_key_job_list_dto_for_revisit_data_02";
    public static final String PREF_KEY_LAST_SHOW_SCREEN_FOR_REVISIT_DATA = "pref_key_last_show_screen_for_revisit_data";

    public static final String PREF_VALUE_NOTIFIED_KEEP_REMINDER_PUSH = "pref_value_notified_keep_reminder_push";
    public static final String PREF_VALUE_NOTIFIED_DEAD_LINE_REMINDER_PUSH = "pref_value_notified_dead_line_reminder_push";

    public static final String PREF_KEY_INSTALL_VERSION_CODE = "pref_key_install_version_code";
    public static final String PREF_KEY_INTEGRATE_UUID = "pref_key_integrate_uuid";
    public static final String PREF_KEY_IS_ON_BOARDING_LOGIN = "pref_key_is_on_boarding_login";
    public static final String PREF_KEY_DEBUG_API_ENDPOINT = "pref_key_debug_api_endpoint";

    /**
     * SDSのお知らせ記憶用キー
     */
    public static final String PREF_KEY_SDS_NOTIFICATION_NUMBER = "number";
    /**
     * These short names are stored in the sds_notification file, so they do not collide with
     * same-named keys in the other files.
     */
    public static final String PREF_KEY_SDS_NOTIFICATION_VERSINONFROM = "versionFrom";
    public static final String PREF_KEY_SDS_NOTIFICATION_VERSINONTO = "versionTo";
    public static final String PREF_KEY_SDS_NOTIFICATION_TERMTO = "termTo";
    public static final String PREF_KEY_SDS_NOTIFICATION_TERMFROM = "termFrom";
    public static final String PREF_KEY_SDS_NOTIFICATION_TITLE = "title";
    public static final String PREF_KEY_SDS_NOTIFICATION_CONTENT = "content";

    /**
     * SDSの第2階層情報を保持
     */
    public static final String PREF_KEY_SDS_INFO_LEVEL2_LIST = "pref_sds_info_level2_list";
    public static final String PREF_KEY_SDS_INFO_LEVEL2_CACHE_PERIOD = "pref_sds_info_level2_cache_period";

    /**
     * Appended to the default file name, giving "raldarel_preference_2"; changing it points every
     * default-file helper at a different, empty file.
     */
    private static final String PREF_VER = "_2";

    /** ユーザのコンフィグ等を記憶する */
    private static final String DEFAULT_NAME = "raldarel_preference" + PREF_VER;

    /**
     * Name of the file that holds the search-condition keys; getSearchConditionString reads from
     * it directly.
     */
    public static final String PREF_NAME_SEARCH_CONDITION = "serach_condition";

    private static final String PREF_NAME_SDS_NOTIFICATION = "sds_notification";

    /**
     * ABテスト用の設定値を保持するための SharedPreferences.
     */
    private static final String RALDAREL_REMOTE_CONFIG = "raldarel_remote_config";

    /**
     * Reads from the default file only; an empty key or an absent key gives null.
     * SharedPreferences throws ClassCastException if the key holds a non-string value.
     */
    public static String getString(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, null);
    }

    /**
     * An empty or null value removes the key instead of storing "", so a later getString returns
     * null.
     */
    public static void setString(Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit();
        if (TextUtils.isEmpty(value)) {
            editor.remove(key); // 空文字はremove
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void setCommitString(Context context, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit();
        if (TextUtils.isEmpty(value)) {
            editor.remove(key); // 空文字はremove
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    /**
     * Removal is queued with apply(); an empty key is ignored.
     */
    public static void remove(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * boolean取得
     *
     * @param context コンテキスト
     * @param key     キー
     * @return 値
     */
    public static boolean getBoolean(Context context, String key) {
        // Delegates with false, so an absent key reads as false.
        return getBoolean(context, key, false);
    }

    /**
     * boolean取得
     *
     * @param context コンテキスト
     * @param key     キー
     * @return 値
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // An empty key returns the default without opening the preferences file.
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * boolean設定
     *
     * @param context コンテキスト
     * @param key     キー
     * @param value   値
     */
    public static void setBoolean(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Stored as a boolean, so getString on the same key would throw ClassCastException.
        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * <p>検索条件を全て取得しDtoに格納して返します。</p>
     *
     * @param context アプリケーションコンテキスト
     * @return 検索条件Dto
     */
    public static SearchConditionDto getSearchConditionDto(Context context) {
        // Reads every search field from the search-condition file and parses each one with its
        // DTO's string converter; absent keys are passed as null.
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_SEARCH_CONDITION, Context.MODE_PRIVATE);

        SearchConditionDto dto = new SearchConditionDto();

        dto.lAreaUnit = LargeAreaUnitDto.getObjectFromString(prefs.getString(PREF_KEY_L_AREA_UNIT_CODE, null));
        dto.lArea = LargeAreaDto.getObjectFromString(prefs.getString(PREF_KEY_L_AREA_CODE, null));
        dto.sArea = SmallAreaDto.getListFromString(prefs.getString(PREF_KEY_S_AREAS, null));

        dto.mJobType = MiddleJobTypeDto.getListFromString(prefs.getString(PREF_KEY_M_JOB_TYPE, null));
        dto.freeword = prefs.getString(PREF_KEY_FREEWORD, null);

        Gson gson = new GsonBuilder().create();
        // Starts as an empty list so that an absent or empty stored value gives an empty list, not
        // null.
        dto.employ = new ArrayList<EmployFormDto>();

        // Example: "[{...},{...}]" takes the array branch and gives two entries; a single "{...}"
        // gives a one-entry list; the text "null", which Gson writes for a null list, is neither
        // array nor object and leaves the list empty.
        if (!TextUtils.isEmpty(prefs.getString(PREF_KEY_EMPLOY, null))) {
            // 配列と単一データどちらで保存されていても読み出せるようにする.
            JsonElement str = new JsonParser().parse(prefs.getString(PREF_KEY_EMPLOY, null));

            if (str.isJsonArray()) {
                // 配列の場合
                dto.employ = (ArrayList<EmployFormDto>) gson.fromJson(str, new TypeToken<ArrayList<EmployFormDto>>() {
                    /* Do nothing */
                }.getType());
            } else if (str.isJsonObject()) {
                // 単一データの場合
                dto.employ.add(gson.fromJson(str, EmployFormDto.class));
            }
        }

        dto.salary = SalaryCategoryDto.getObjectFromString(prefs.getString(PREF_KEY_SALARY, null));
        dto.pr = PrDto.getListFromString(prefs.getString(PREF_KEY_PR, null));
        dto.station = StationUnitDto.getListFromString(prefs.getString(PREF_KEY_STATION, null));

        // Only the stnUnitCd of each stored station is used; the list is replaced with the records
        // StationUnitDao returns for those codes, and the cast requires the DAO to return an
        // ArrayList.
        if (dto.station != null && !dto.station.isEmpty()) {
            // 駅マスタから駅を取得しなおす
            List<String> stationUnitCodes = new ArrayList<>();
            for (StationUnitDto aStation : dto.station) {
                stationUnitCodes.add(aStation.stnUnitCd);
            }
            dto.station = (ArrayList<StationUnitDto>) new StationUnitDao(context).findByStnUnitCdList(stationUnitCodes);
        }

        dto.latitudeWls = prefs.getString(PREF_KEY_LATITUDE, null);
        dto.longitudeWls = prefs.getString(PREF_KEY_LONGITUDE, null);

        // A key written with putInt makes getString throw ClassCastException; the catch then reads
        // the int instead, so a stored int 3000 becomes "3000" and the default is 10000.
        try {
            // 最初は正常に取得できても、値が変更されたことで期待しているキャストができなくなる可能性がある.
            dto.gpsRange = prefs.getString(PREF_KEY_GPS_RANGE, null);
        } catch (ClassCastException e) {
            LogUtil.e("TOWN", e);
            // int で保存されている値を読み出す.
            dto.gpsRange = Integer.toString(prefs.getInt(PREF_KEY_GPS_RANGE, 10000));
        }

        // Same int fallback as the range above; an int stored under this key is converted to its
        // decimal string, with 0 as the default.
        try {
            // 最初は正常に取得できても、値が変更されたことで期待しているキャストができなくなる可能性がある.
            dto.locationType = prefs.getString(PREF_KEY_LOCATION_TYPE, null);
        } catch (ClassCastException e) {
            LogUtil.e("TOWN", e);
            // int で保存されている値を読み出す.
            dto.locationType = Integer.toString(prefs.getInt(PREF_KEY_LOCATION_TYPE, 0));
        }

        // Integer.parseInt throws NumberFormatException if the stored type is non-numeric text.
        if (!TextUtils.isEmpty(dto.locationType)) {
            if (Integer.parseInt(dto.locationType) == SearchConditionDto.LOCATION_TYPE_STATION) {
                // station が null または空の場合
                if (dto.station == null || dto.station.isEmpty()) {
                    dto.locationType = Integer.toString(SearchConditionDto.LOCATION_TYPE_AREA);
                }
            }
        }

        return dto;
    }

    /**
     * <p>検索条件Dtoを取得しストレージに保存します。</p>
     *
     * @param context アプリケーションコンテキスト
     * @param newDto  新しい検索条件Dto
     */
    public static void setSearchConditionDto(Context context, SearchConditionDto newDto) {
        // All fields go into one editor and are applied together; a null value passed to putString
        // removes that key, as SharedPreferences documents.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME_SEARCH_CONDITION, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KEY_L_AREA_UNIT_CODE, LargeAreaUnitDto.getJSONString(newDto.lAreaUnit));
        editor.putString(PREF_KEY_L_AREA_CODE, LargeAreaDto.getJSONString(newDto.lArea));
        editor.putString(PREF_KEY_S_AREAS, SmallAreaDto.getJSONString(newDto.sArea));

        editor.putString(PREF_KEY_M_JOB_TYPE, MiddleJobTypeDto.getJSONString(newDto.mJobType));
        editor.putString(PREF_KEY_FREEWORD, newDto.freeword);

        Gson gson = new GsonBuilder().create();
        // Gson always writes a JSON array here, or "null" for a null list, which
        // getSearchConditionDto reads through its array branch.
        String str = gson.toJson(newDto.employ);
        editor.putString(PREF_KEY_EMPLOY, str);

        editor.putString(PREF_KEY_SALARY, SalaryCategoryDto.getJSONString(newDto.salary));
        editor.putString(PREF_KEY_PR, PrDto.getJSONString(newDto.pr));
        // The whole station objects are stored, but the reader uses only their codes and reloads
        // the rest from the station master.
        editor.putString(PREF_KEY_STATION, StationUnitDto.getJSONString(newDto.station));

        editor.putString(PREF_KEY_LATITUDE, newDto.latitudeWls);
        editor.putString(PREF_KEY_LONGITUDE, newDto.longitudeWls);

        editor.putString(PREF_KEY_GPS_RANGE, newDto.gpsRange);
        editor.putString(PREF_KEY_LOCATION_TYPE, newDto.locationType);

        // apply() updates the in-memory preferences at once, so a getSearchConditionDto call right
        // after this one already sees the new values.
        editor.apply();
    }

    /**
     * GPS検索のパラメータを保存します。
     *
     * @param context      アプリケーションコンテキスト
     * @param lat          緯度
     * @param lon          経度
     * @param todohukenCd  都道府県コード
     * @param searchRadius 検索半径
     * @param displayRange 表示範囲
     */
    public static void setSearchConditionGPS(Context context, String lat, String lon, String todohukenCd, int searchRadius, String displayRange) {
        // Switches the stored search to GPS in one batch: sets the type, coordinates, prefecture
        // code and range, and clears both CSV keys.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME_SEARCH_CONDITION, Context.MODE_PRIVATE).edit();
        editor.putString(PREF_KEY_LOCATION_TYPE, Integer.toString(SearchConditionDto.LOCATION_TYPE_GPS));
        editor.putString(PREF_KEY_LATITUDE, lat);
        editor.putString(PREF_KEY_LONGITUDE, lon);
        editor.putString(PREF_KEY_TODOHUKEN, todohukenCd);
        // The radius is stored as a decimal string, for example 5000 as "5000", so
        // getSearchConditionDto takes its normal getString path, not the int fallback.
        editor.putString(PREF_KEY_GPS_RANGE, Integer.toString(searchRadius));
        editor.putString(PREF_KEY_GPS_RANGE_TEXT, displayRange);
        editor.remove(PREF_KEY_STATIONS_CSV);
        editor.remove(PREF_KEY_S_AREAS_CSV);
        editor.apply();
    }

    /**
     * Reads from the search-condition file, not the default file; absent keys, an empty key or a
     * null context give null.
     */
    public static String getSearchConditionString(Context context, String key) {
        return getString(context, PREF_NAME_SEARCH_CONDITION, key);
    }

    /**
     * Unlike the public getString, this checks for a null context and takes the file name as a
     * parameter; the contains check returns null for a missing key before any read.
     */
    private static String getString(Context context, String prefName, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (prefs.contains(key)) {
            return prefs.getString(key, null);
        } else {
            return null;
        }
    }

    /**
     * Shared by the A/B test setter; an empty value removes the key, the same as in the
     * default-file setString.
     */
    private static void setString(Context context, String prefName, String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (context == null) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (TextUtils.isEmpty(value)) {
            editor.remove(key); // 空文字はremove
        } else {
            editor.putString(key, value);
        }
        editor.apply();
    }

    /**
     * Values are kept in the raldarel_remote_config file, apart from the default file.
     */
    public static String getStringLocalAbTest(Context context, String key) {
        return getString(context, RALDAREL_REMOTE_CONFIG, key);
    }

    public static void setStringLocalAbTest(Context context, String key, String value) {
        setString(context, RALDAREL_REMOTE_CONFIG, key, value);
    }

    /**
     * Stores the current wall-clock time in epoch milliseconds in the default file.
     */
    public static void setQuitLog(Context context) {
        setLong(context, PREF_KEY_QUIT_MILLI_SECONDS, System.currentTimeMillis());
    }

    public static long getQuitLog(Context context) {
        // Long.MIN_VALUE signals that no time has ever been stored.
        return getLong(context, PREF_KEY_QUIT_MILLI_SECONDS, Long.MIN_VALUE);
    }

    public static JobListDto getJobListDto(Context context, String key) {
        if (TextUtils.isEmpty(key) || context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        // An absent key gives a null string, and Gson's fromJson returns null for null input, so
        // the method returns null; stored JSON that does not match JobListDto throws.
        JobListDto dto = new Gson().fromJson(prefs.getString(key, null), new TypeToken<JobListDto>() {
            /* Do nothing */
        }.getType());
        return dto;
    }

    /**
     * The key holds an expiry time in epoch milliseconds written as a long. An absent key, and an
     * empty key through getLong, give Long.MIN_VALUE and so false.
     */
    public static boolean isEnabledCache(Context context, String key) {
        if (key == null) {
            return false;
        }
        long time = getLong(context, key, Long.MIN_VALUE);
        if (time == Long.MIN_VALUE) {
            return false;
        }
        Date now = new Date();
        // Example: a stored time one minute from now gives true; once that minute has passed, the
        // key is deleted and false is returned, so the next call takes the absent-key path.
        if (now.after(new Date(time))) {
            remove(context, key);
            return false;
        }
        return true;
    }

    public static void setJobListDto(Context context, String key, JobListDto dto) {
        if (TextUtils.isEmpty(key) || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A null dto is written as the JSON text "null", which getJobListDto reads back as null.
        prefs.edit().putString(key, gson.toJson(dto)).apply();
    }

    /**
     * Returns 0 both for an empty key and for an absent one, so a stored 0 cannot be told apart
     * from no value; hasKey can tell them apart.
     */
    public static int getInt(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, 0);
    }

    /**
     * A key stored with putInt makes getLong throw ClassCastException, because SharedPreferences
     * does not convert between int and long.
     */
    public static long getLong(Context context, String key, long defaultVal) {
        if (TextUtils.isEmpty(key)) {
            return defaultVal;
        }

        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return prefs.getLong(key, defaultVal);
    }

    public static int getInt(Context context, String key, int defaultVal) {
        if (TextUtils.isEmpty(key)) {
            return defaultVal;
        }

        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultVal);
    }

    /**
     * Checks the default file only and, unlike the other helpers, does not guard against an empty
     * key.
     */
    public static boolean hasKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
        return prefs.contains(key);
    }

    public static void setInt(Context context, String key, int val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, val);
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void setCommitInt(Context context, String key, int val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, val);
        editor.commit();
    }

    /**
     * Used by setQuitLog; isEnabledCache also reads its keys through getLong.
     */
    public static void setLong(Context context, String key, long val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        context.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE).edit().putLong(key, val).apply();
    }

    /**
     * SDSのお知らせSharedPreferenceを取得。
     *
     * @param context the {@link android.content.Context}
     * @return the SDS notification information
     */
    public static TwnNotificationInfo getSDSNotificationInfo(Context context) {
        // Always returns a new object: missing values read as number 0, both dates at epoch 0, and
        // null strings.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_SDS_NOTIFICATION, Context.MODE_PRIVATE);
        TwnNotificationInfo sdsDto = new TwnNotificationInfo();
        sdsDto.number = sp.getInt(PREF_KEY_SDS_NOTIFICATION_NUMBER, 0);
        // Dates are stored as epoch milliseconds, so an absent term becomes new Date(0), not null.
        sdsDto.termTo = new Date(sp.getLong(PREF_KEY_SDS_NOTIFICATION_TERMTO, 0));
        sdsDto.termFrom = new Date(sp.getLong(PREF_KEY_SDS_NOTIFICATION_TERMFROM, 0));
        sdsDto.versionTo = sp.getString(PREF_KEY_SDS_NOTIFICATION_VERSINONTO, null);
        sdsDto.versionFrom = sp.getString(PREF_KEY_SDS_NOTIFICATION_VERSINONFROM, null);
        sdsDto.title = sp.getString(PREF_KEY_SDS_NOTIFICATION_TITLE, null);
        sdsDto.content = sp.getString(PREF_KEY_SDS_NOTIFICATION_CONTENT, null);
        sdsDto.level = sp.getString(PREF_KEY_SDS_NOTIFICATION_LEVEL, null);
        return sdsDto;
    }

    /**
     * SDSのお知らせ情報を保存する。nullの場合は削除する。
     *
     * @param context     the {@link android.content.Context}
     * @param notifyInfo the SDS notification information
     */
    public static void setSDSNotificationInfo(Context context, TwnNotificationInfo notifyInfo) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME_SDS_NOTIFICATION, Context.MODE_PRIVATE).edit();
        // A null argument removes all eight notification keys in one apply(), so a later
        // getSDSNotificationInfo returns only defaults.
        if (notifyInfo == null) {
            editor.remove(PREF_KEY_SDS_NOTIFICATION_NUMBER);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_TERMTO);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_TERMFROM);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_VERSINONTO);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_VERSINONFROM);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_TITLE);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_CONTENT);
            editor.remove(PREF_KEY_SDS_NOTIFICATION_LEVEL);
            editor.apply();
            return;
        }
        editor.putInt(PREF_KEY_SDS_NOTIFICATION_NUMBER, notifyInfo.number);
        // termTo and termFrom must be non-null, because getTime() is called on them.
        editor.putLong(PREF_KEY_SDS_NOTIFICATION_TERMTO, notifyInfo.termTo.getTime());
        editor.putLong(PREF_KEY_SDS_NOTIFICATION_TERMFROM, notifyInfo.termFrom.getTime());
        editor.putString(PREF_KEY_SDS_NOTIFICATION_VERSINONTO, notifyInfo.versionTo);
        editor.putString(PREF_KEY_SDS_NOTIFICATION_VERSINONFROM, notifyInfo.versionFrom);
        editor.putString(PREF_KEY_SDS_NOTIFICATION_TITLE, notifyInfo.title);
        editor.putString(PREF_KEY_SDS_NOTIFICATION_CONTENT, notifyInfo.content);
        editor.putString(PREF_KEY_SDS_NOTIFICATION_LEVEL, notifyInfo.level);
        editor.apply();
    }

    public static MainTab getLastSelectedMainTab(Context context) {
        // Reads the value that setLastSelect stores through the default-file getString.
        final String nameInPreference = getString(context, PreferenceUtil.PREF_KEY_LAST_SELECTED_MAIN_TAB);
        if (nameInPreference == null) {
            return MainTab.UNKNOWN;
        }
        // Matches the stored string against each tab's getValue(); a value that no tab has, or an
        // absent key, gives MainTab.UNKNOWN.
        for (MainTab tab : MainTab.values()) {
            if (tab.getValue().equals(nameInPreference)) {
                return tab;
            }
        }
        return MainTab.UNKNOWN;
    }

    public static void setLastSelect(Context context, MainTab tab) {
        // An empty getValue() removes the key through setString, so the next read returns UNKNOWN.
        PreferenceUtil.setString(context, PreferenceUtil.PREF_KEY_LAST_SELECTED_MAIN_TAB, tab.getValue());
    }
}
