/*
 * Holds a decoded push notification: Jackson builds it through the annotated constructor, keeping
 * the type string and nesting the payload object as an Unread.
 */
package jp.co.prilelor.chappie.entity.push;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushMessage {
    @NonNull
    public final String type;
    @NonNull
    public final Unread payload;

    /**
     * Jackson passes null for any property missing from the JSON.
     */
    @JsonCreator
    public PushMessage(@JsonProperty("type") String type,
                       @JsonProperty("payload") Unread payload) {

        this.type = type;
        this.payload = payload;
    }
}
