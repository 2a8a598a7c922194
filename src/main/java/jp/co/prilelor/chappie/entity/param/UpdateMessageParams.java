/*
 * Request body for editing a message's text. ignoreUnknown only affects reading JSON into this
 * class, so writing it produces just the text key.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateMessageParams {
    @JsonProperty("text")
    @NonNull
    public final String text;

    public UpdateMessageParams(String text) {
        this.text = text;
    }

}
