package jp.co.prilelor.chappie;

import android.content.Context;

import androidx.annotation.NonNull;

import jp.co.prilelor.chappie.entity.value.Id;

class ChatUtils {
    /**
     * Prefixes path (which starts with "/") with the API server endpoint, e.g. "/rooms/r1" gives
     * "https://chat-api.jobsite.example/rooms/r1".
     */
    static String buildApiRequestUrl(@NonNull Context context, @NonNull String path) {
        return new ChatEndpointManager(context).getApiServerEndpoint() + path;
    }

    /**
     * URL of one uploaded file of a room.
     */
    static String createFileUrl(@NonNull Context context, Id roomId, Id fileId) {
        return buildApiRequestUrl(context, "/rooms/" + roomId + "/files/" + fileId);
    }
}
