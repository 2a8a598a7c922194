/*
 * Request body for the IPA login API. Jackson writes userId, password, deviceId and os under JSON
 * keys of the same names, with os taken from the ChatConstants.OS value.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.ChatConstants;

/**
 * IPAログインAPIのリクエストパラメータクラスです
 */
public class LoginIpaParams implements Serializable {
    @JsonProperty("userId")
    @NonNull
    public final String userId;
    @JsonProperty("password")
    @NonNull
    public final String password;
    /**
     * deviceId is the only field here without a NonNull annotation.
     */
    @JsonProperty("deviceId")
    public final String deviceId;
    @JsonProperty("os")
    @NonNull
    public final ChatConstants.OS os;

    public LoginIpaParams(String userId, String password, String deviceId, ChatConstants.OS os) {
        this.userId = userId;
        this.password = password;
        this.deviceId = deviceId;
        this.os = os;
    }

}
