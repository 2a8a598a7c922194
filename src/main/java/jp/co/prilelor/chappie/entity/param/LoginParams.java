/*
 * Request body for the standard login API. It differs from LoginIpaParams by sending the user
 * identifier under the key username instead of userId; password, deviceId and os keep their own
 * names.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.ChatConstants;

public class LoginParams implements Serializable {

    @JsonProperty("username")
    @NonNull
    public final String userName;
    @JsonProperty("password")
    @NonNull
    public final String password;
    @JsonProperty("deviceId")
    public final String deviceId;
    @JsonProperty("os")
    @NonNull
  public final ChatConstants.OS os;

    public LoginParams(String userName, String password, String deviceId, ChatConstants.OS os) {
        this.userName = userName;
        this.password = password;
        this.deviceId = deviceId;
        this.os = os;
    }

}
