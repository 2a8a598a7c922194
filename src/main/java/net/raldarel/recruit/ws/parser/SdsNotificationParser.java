/*
 * Takes the resultsInfo array from a JSON response and maps each entry to
 * SdsNotificationDto.ResultsInfo with Gson. It keeps only entries with a non-empty message. It
 * returns null both when nothing remains and when any step throws.
 */
package net.raldarel.recruit.ws.parser;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.SdsNotificationDto;
import net.raldarel.recruit.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sdsからの応答 Parser
 */
public class SdsNotificationParser {

    private static final String RESULTSINFO = "resultsInfo";

    /**
     * Webサービスで取得したJsonデータをリスト構造にして返す
     * @param jsonResponse Sdsから取得したJson文字列
     * @return メッセージを持つ応答のリスト。該当なし・解析失敗時はnull
     */
    public ArrayList<SdsNotificationDto.ResultsInfo> parse(String jsonResponse) {
        ArrayList<SdsNotificationDto.ResultsInfo> resultsInfoList = new ArrayList<>();

        Gson gson = new Gson();

        try {
            // Malformed or null input, or a missing resultsInfo key, throws here and is caught
            // below, which returns null.
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray resultsInfo = jsonObject.getJSONArray(RESULTSINFO);

            ArrayList<SdsNotificationDto.ResultsInfo> revResultInfoList;
            // A TypeToken keeps the generic element type that erasure would lose. Gson builds an
            // ArrayList for a List type, which lets the assignment work.
            Type type = new TypeToken<List<SdsNotificationDto.ResultsInfo>>() {
            }.getType();
            revResultInfoList = gson.fromJson(resultsInfo.toString(), type);

            for (SdsNotificationDto.ResultsInfo resultInfo : revResultInfoList) {
                // TextUtils.isEmpty treats both null and "" as empty. For example, with three
                // entries where one message is "", two are kept.
                if (!TextUtils.isEmpty(resultInfo.message)) {
                    resultsInfoList.add(resultInfo);
                }
            }
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            return null;
        }

        // An empty result becomes null, so callers see the same null for "no messages" as for a
        // parse failure.
        return CollectionUtils.isEmpty(resultsInfoList) ? null : resultsInfoList;
    }
}
