/*
 * Builds the URLs, form bodies, selection code tables and validation messages for the application
 * (v2_oubo), application history and applied job info APIs. The URL getters choose between
 * production and test URLs by BuildConfig.DEBUG. The parameter builders start from key, format and
 * uacc and append URL-encoded pairs. The code-table builders return insertion-ordered maps from
 * code to display name, filled from a fixed table or from string-array resources. The error lookup
 * searches two parallel string arrays. Every member is static, and the only fields are constants.
 */
package net.raldarel.recruit.ws;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.raldarel.recruit.BuildConfig;
import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.WebApiConstants;
import net.raldarel.recruit.util.DebugUrlUtil;
import net.raldarel.recruit.util.KeyValue;

/**
 * 応募(v2_oubo)API・応募履歴APIのURL、パラメータ、コード表を扱うクラス.<br>
 * パラメータはRaldaRelAppliedAsyncLoaderでPOSTのbody(application/x-www-form-urlencoded)として送信する.
 */
public class RaldaRelAppliedService {

    private static final String ENCODING = "UTF-8";

    /** 現在の職業コード(コード, 表示名) */
    private static final String[][] CURRENT_JOB_CODES = {
            {"01", "会社員（正社員）"},
            {"02", "契約社員・派遣社員"},
            {"03", "アルバイト・パート"},
            {"04", "学生"},
            {"05", "主婦・主夫"},
            {"06", "無職"},
            {"07", "その他"},
    };

    /** 2桁ゼロ埋めのコード("01"〜) */
    private static final String FORMAT_CODE = "%02d";

    /** エラーメッセージ表のキーで、リクエストパラメータ名とエラーコードを区切る文字 */
    private static final String ERROR_KEY_SEPARATOR = ":";

    // region URL

    /**
     * 応募実行API(appExecuteAPI)のURLを取得する
     *
     * @param activity アクティビティ
     * @return URL
     */
    public static String getApplyUrl(Activity activity) {
        return selectUrl(activity, UrlConstants.URL_APPLY, UrlConstants.URL_APPLY_FOR_TEST);
    }

    /**
     * 応募入力確認API(appCnfrmCheckAPI)のURLを取得する
     *
     * @param activity アクティビティ
     * @return URL
     */
    public static String getValidationUrl(FragmentActivity activity) {
        return selectUrl(activity, UrlConstants.URL_VALIDATION_CHECK, UrlConstants.URL_VALIDATION_CHECK_FOR_TEST);
    }

    /**
     * 応募履歴API(appHistoryAPI)のURLを取得する
     *
     * @param activity アクティビティ
     * @return URL
     */
    public static String getApplyHistoryUrl(Activity activity) {
        return selectUrl(activity, UrlConstants.URL_APPLY_HISTORY, UrlConstants.URL_APPLY_HISTORY_TEST);
    }

    /**
     * 応募求人情報API(appJoInfoAPI)のURLを取得する
     *
     * @param activity アクティビティ
     * @return URL
     */
    public static String getApplyJobInfoUrl(AppCompatActivity activity) {
        return selectUrl(activity, UrlConstants.URL_APPLY_JOB_INFO, UrlConstants.URL_APPLY_JOB_INFO_FOR_TEST);
    }

    /**
     * 本番URLを返す。デバッグビルドではテスト用URLの"pt11"を開発環境に差し替えて返す
     */
    private static String selectUrl(Context context, String url, String urlForTest) {
        // In a debug build the test URL goes through DebugUrlUtil.convert with the context. A
        // release build returns the production URL unchanged and does not use the context.
        if (BuildConfig.DEBUG) {
            return DebugUrlUtil.convert(context, urlForTest);
        }
        return url;
    }
    // endregion

    // region パラメータ

    /**
     * 応募API(v2_oubo)のAPIキーを取得する
     *
     * @return APIキー
     */
    public static String getApiKey() {
        // The same key feeds getOuboBaseParams, so every v2_oubo body built here carries the test
        // key in debug builds.
        return BuildConfig.DEBUG ? WebApiConstants.API_KEY_FOR_V2_OUBO_TEST : WebApiConstants.API_KEY_FOR_V2_OUBO;
    }

    /**
     * 応募実行APIのパラメータ文字列を取得する
     *
     * @param params ApplyRequestDto.toParam()
     * @return key=...&format=json&uacc=03&(params)
     */
    public static String getApplyParams(List<KeyValue<String, String>> params) {
        return getOuboParams(params);
    }

    /**
     * 応募入力確認APIのパラメータ文字列を取得する
     *
     * @param params AppliedValidationRequestDto.toParam()
     * @return key=...&format=json&uacc=03&(params)
     */
    public static String getValidationParams(List<KeyValue<String, String>> params) {
        return getOuboParams(params);
    }

    /**
     * 応募履歴APIのパラメータ文字列を取得する
     *
     * @param uuid UUID
     * @return key=...&format=json&uacc=03&uuid=...
     */
    public static String getApiApplyHistoryParams(String uuid) {
        // This API takes the search app key instead of the v2_oubo key from getApiKey, so it
        // cannot reuse getOuboBaseParams, although its format and uacc parts are the same.
        String apiKey = BuildConfig.DEBUG ? WebApiConstants.API_KEY_FOR_SEARCH_APP_TEST : WebApiConstants.API_KEY_FOR_SEARCH_APP;
        return WebApiConstants.KEY + apiKey
                + WebApiConstants.DEFAULT_FORMAT
                + WebApiConstants.DEFAULT_UACC_FOR_RALDAREL_APPLIED_SERVICE
                + WebApiConstants.PARAM_UUID + encode(uuid);
    }

    /**
     * 応募求人情報APIのパラメータ文字列を取得する
     *
     * @param rqmtId 求人ID
     * @return key=...&format=json&uacc=03&joid=...
     */
    public static String getApiApplyJobInfoParams(String rqmtId) {
        // Only the job ID is URL-encoded here; the base part is a concatenation of constants.
        return getOuboBaseParams()
                + WebApiConstants.JOID_FOR_RALDAREL_APPLIED_SERVICE + encode(rqmtId);
    }

    /**
     * 応募API(v2_oubo)共通のパラメータ(key, format, uacc)
     */
    private static String getOuboBaseParams() {
        return WebApiConstants.KEY + getApiKey()
                + WebApiConstants.DEFAULT_FORMAT
                + WebApiConstants.DEFAULT_UACC_FOR_RALDAREL_APPLIED_SERVICE;
    }

    /**
     * 共通パラメータの後ろに"&名前=値"を順に連結する(同じ名前が複数あればその数だけ連結)
     */
    private static String getOuboParams(List<KeyValue<String, String>> params) {
        // Example: [(a, x y), (b, 1&2)] appends "&a=x+y&b=1%262" to the base. An empty list
        // returns the base unchanged.
        StringBuilder sb = new StringBuilder(getOuboBaseParams());
        for (KeyValue<String, String> param : params) {
            sb.append('&').append(encode(param.key)).append('=').append(encode(param.value));
        }
        return sb.toString();
    }

    /**
     * UTF-8でURLエンコードする
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, ENCODING);
        } catch (UnsupportedEncodingException e) {
            // UTF-8は必ずサポートされている
            throw new IllegalStateException(e);
        }
    }
    // endregion

    // region コード表

    /**
     * 現在の職業のコード表を取得する(必須項目のため「選択しない」はない)
     *
     * @return コード→表示名(表示順)
     */
    public static LinkedHashMap<String, String> getCurrentJobCodes() {
        // A new map is built on each call, so a caller may change it without affecting later
        // calls.
        LinkedHashMap<String, String> codes = new LinkedHashMap<>();
        for (String[] code : CURRENT_JOB_CODES) {
            codes.put(code[0], code[1]);
        }
        return codes;
    }

    /**
     * 性別のコード表を取得する。1件目が男性("1")、2件目が女性("2")
     *
     * @param context コンテキスト
     * @return コード→表示名(表示順)
     */
    public static LinkedHashMap<String, String> getGenderCodes(Context context) {
        LinkedHashMap<String, String> codes = new LinkedHashMap<>();
        String[] names = context.getResources().getStringArray(R.array.apply_gender_names);
        for (int i = 0; i < names.length; i++) {
            // Codes are 1-based array positions without zero padding ("1", "2"), unlike the
            // "01"-style codes from createOptionalCodes.
            codes.put(String.valueOf(i + 1), names[i]);
        }
        return codes;
    }

    /**
     * 都道府県のコード表を取得する。先頭は「選択しない」、以降はJISコード順("01"北海道〜"47"沖縄県)
     *
     * @param context コンテキスト
     * @return コード→表示名(表示順)
     */
    public static LinkedHashMap<String, String> getPrefectureCodes(Context context) {
        return createOptionalCodes(context, R.array.apply_prefecture_names);
    }

    /**
     * 在籍状況(最終学歴)のコード表を取得する。先頭は「選択しない」
     *
     * @param context コンテキスト
     * @return コード→表示名(表示順)
     */
    public static LinkedHashMap<String, String> getEducationCodes(Context context) {
        return createOptionalCodes(context, R.array.apply_education_names);
    }

    /**
     * 勤務期間のコード表を取得する。先頭は「選択しない」
     *
     * @param context コンテキスト
     * @return コード→表示名(表示順)
     */
    public static LinkedHashMap<String, String> getKinmuCodes(Context context) {
        return createOptionalCodes(context, R.array.apply_work_period_names);
    }

    /**
     * 任意項目のコード表を作成する<br>
     * 先頭に「選択しない」(label_apply_fragment_not_select_code→label_apply_fragment_not_select)、
     * 以降は表示名の配列の順に"01","02"...のコードを振る
     */
    private static LinkedHashMap<String, String> createOptionalCodes(Context context, int namesArrayId) {
        Resources resources = context.getResources();
        LinkedHashMap<String, String> codes = new LinkedHashMap<>();
        // The not-select entry is put first so it stays first when the LinkedHashMap is iterated.
        codes.put(resources.getString(R.string.label_apply_fragment_not_select_code),
                resources.getString(R.string.label_apply_fragment_not_select));
        String[] names = resources.getStringArray(namesArrayId);
        for (int i = 0; i < names.length; i++) {
            // Locale.JAPAN keeps the digits ASCII whatever the device locale. Example: a 47-name
            // array yields codes "01" through "47" after the not-select entry, 48 entries in all.
            codes.put(String.format(Locale.JAPAN, FORMAT_CODE, i + 1), names[i]);
        }
        return codes;
    }
    // endregion

    // region エラーメッセージ

    /**
     * エラーコードに対応するエラーメッセージを取得する<br>
     * "リクエストパラメータ名:エラーコード"のメッセージがあればそれを、なければ"エラーコード"のメッセージを返す
     *
     * @param resources リソース
     * @param requestParameter エラー対象のリクエストパラメータ名(null可)
     * @param errorCode エラーコード
     * @return エラーメッセージ、該当なしの場合はnull
     */
    public static String getValidationErrorMessageByErrorCode(Resources resources, String requestParameter, String errorCode) {
        String[] keys = resources.getStringArray(R.array.apply_validation_error_keys);
        String[] messages = resources.getStringArray(R.array.apply_validation_error_messages);
        // Example: parameter "tel" with code "E01" first looks up the key "tel:E01". If that key
        // is absent, or if the parameter is null, the plain "E01" key is used.
        if (requestParameter != null) {
            String message = findMessage(keys, messages, requestParameter + ERROR_KEY_SEPARATOR + errorCode);
            if (message != null) {
                return message;
            }
        }
        return findMessage(keys, messages, errorCode);
    }

    private static String findMessage(String[] keys, String[] messages, String key) {
        // keys and messages are parallel arrays matched by index. The first equal key wins, and
        // null is returned when no key matches.
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                return messages[i];
            }
        }
        return null;
    }
    // endregion
}
