/*
 * Carries the token from a login response, read from its token key.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Login implements Serializable {
    /**
     * The androidx annotation adds no runtime check, so a response lacking token yields null here.
     */
    @NonNull
    public final String token;

    @JsonCreator
    public Login(@JsonProperty("token") String token) {
        this.token = token;
    }
}
