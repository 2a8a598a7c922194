/*
 * Request body that sets a password together with a mail address and a type string in one call.
 * All three fields are NonNull and written under the keys password, mailAddress and type.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SetPasswordAndUserInfoParams implements Serializable {

    @JsonProperty("password")
    @NonNull
    public final String password;
    @JsonProperty("mailAddress")
    @NonNull
    public final String mailAddress;
    @JsonProperty("type")
    @NonNull
    public final String type;

    public SetPasswordAndUserInfoParams(String password, String mailAddress, String type) {
        this.password = password;
        this.mailAddress = mailAddress;
        this.type = type;
    }
}
