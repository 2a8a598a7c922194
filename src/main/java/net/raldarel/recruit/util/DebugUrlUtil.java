/*
 * Redirects URLs and chat endpoints for debug builds. convert swaps the first "pt11" in a URL for
 * the development prefix held by DebugApiEndpoint. writePrefForChappie copies that object's chat
 * API and WebSocket endpoints into ChatEndpointManager.
 */
package net.raldarel.recruit.util;

import android.content.Context;

import androidx.annotation.NonNull;

import jp.co.prilelor.chappie.ChatEndpointManager;

import net.raldarel.recruit.debug.DebugApiEndpoint;

/**
 * デバッグ用URL変換ユーティリティ.
 *
 */
public class DebugUrlUtil {

    /* pt11を開発環境URLに差し替え */
    public static String convert(final Context context, final String url) {
        // Only the first match is replaced, and replaceFirst reads the pattern and the replacement
        // with regex rules, so '$' or '\\' in the prefix would be treated specially.
        return url.replaceFirst("pt11", DebugApiEndpoint.get(context).getPrefixDevEnvironment());
    }

    /**
     * ChatModule用のエンドポイントをPreferenceに登録する.
     *
     * @param context Context
     */
    public static void writePrefForChappie(@NonNull final Context context) {
        // Both endpoints come from the same DebugApiEndpoint instance.
        final DebugApiEndpoint debugApiEndpoint = DebugApiEndpoint.get(context);
        final ChatEndpointManager chatEndpointManager = new ChatEndpointManager(context);
        chatEndpointManager.setApiServerEndpoint(debugApiEndpoint.getChappieApiEndpoint());
        chatEndpointManager.setWsServerEndpoint(debugApiEndpoint.getChappieWsEndpoint());
    }
}
