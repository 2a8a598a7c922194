/*
 * Request body for logout that identifies the device by deviceId and os; unlike the login bodies,
 * neither field carries NonNull.
 */
package jp.co.prilelor.chappie.entity.param;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.ChatConstants;

public class LogoutParams implements Serializable {
    @JsonProperty("deviceId")
    public final String deviceId;
    @JsonProperty("os")
    public final ChatConstants.OS os;

    public LogoutParams(String deviceId, ChatConstants.OS os) {
        this.deviceId = deviceId;
        this.os = os;
    }
}
