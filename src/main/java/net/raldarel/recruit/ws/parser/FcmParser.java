/*
 * Converts a JSON string into an FcmDto with Gson. Malformed JSON is logged, and the empty FcmDto
 * created beforehand is returned instead.
 */
package net.raldarel.recruit.ws.parser;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import net.raldarel.recruit.dto.FcmDto;
import net.raldarel.recruit.util.LogUtil;

/**
 * Fcm通知 Parser
 */
public class FcmParser {

    /**
     * Json文字列をFCMデータに変換して返す
     * @param src Json文字列
     * @param context コンテキスト
     * @return FCMデータ
     */
    public FcmDto parse(String src, Context context) {
        FcmDto returnDto = new FcmDto();

        Gson gson = new Gson();
        // Json読み込み
        try {
            // The default DTO survives only when fromJson throws JsonSyntaxException; otherwise
            // Gson's result, possibly null, replaces it.
            returnDto = gson.fromJson(src, FcmDto.class);
        } catch (JsonSyntaxException e) {
            LogUtil.e("TOWN", e);
        }

        return returnDto;
    }
}
