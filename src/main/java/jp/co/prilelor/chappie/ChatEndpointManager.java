package jp.co.prilelor.chappie;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat API and web socket endpoints. They default to the production servers and can be replaced
 * (see DebugUrlUtil.writePrefForChappie); a replaced value is kept in SharedPreferences.
 */
public class ChatEndpointManager {
    private static final String PREF_NAME = "chappie_endpoint";
    private static final String KEY_API_SERVER_ENDPOINT = "api_server_endpoint";
    private static final String KEY_WS_SERVER_ENDPOINT = "ws_server_endpoint";

    private static final String DEFAULT_API_SERVER_ENDPOINT = "https://chat-api.jobsite.example";
    private static final String DEFAULT_WS_SERVER_ENDPOINT = "wss://chat-msg.jobsite.example";

    private final SharedPreferences preferences;

    public ChatEndpointManager(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getApiServerEndpoint() {
        return preferences.getString(KEY_API_SERVER_ENDPOINT, DEFAULT_API_SERVER_ENDPOINT);
    }

    public String getWebSocketEndpoint() {
        return preferences.getString(KEY_WS_SERVER_ENDPOINT, DEFAULT_WS_SERVER_ENDPOINT);
    }

    /**
     * The web socket handshake is sent with the API server as its Origin.
     */
    public String getWsOrigin() {
        return getApiServerEndpoint();
    }

    public void setApiServerEndpoint(String endpoint) {
        preferences.edit().putString(KEY_API_SERVER_ENDPOINT, endpoint).apply();
    }

    public void setWsServerEndpoint(String endpoint) {
        preferences.edit().putString(KEY_WS_SERVER_ENDPOINT, endpoint).apply();
    }
}
