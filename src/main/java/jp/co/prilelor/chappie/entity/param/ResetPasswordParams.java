/*
 * Jackson turns this into a JSON object holding only the mailAddress key, the address the reminder
 * request is for.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * IPA以外のパスワードリマインダーAPI実行のためのクラスです
 */
public class ResetPasswordParams implements Serializable {
    @JsonProperty("mailAddress")
    @NonNull
    public final String mailAddress;

    public ResetPasswordParams(String mailAddress) {
        this.mailAddress = mailAddress;
    }
}
