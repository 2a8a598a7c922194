/*
 * Jackson serializes the single userId field as the only key of the JSON request body.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * IPAでのパスワード再設定API実行のためのクラスです
 */
public class ResetPasswordIpaParams implements Serializable {
    @JsonProperty("userId")
    @NonNull
    public final String userId;

    public ResetPasswordIpaParams(String userId) {
        this.userId = userId;
    }
}
