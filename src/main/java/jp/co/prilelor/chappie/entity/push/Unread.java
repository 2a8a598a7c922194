/*
 * Decodes a push payload about unread messages, turning the room identifier string into an Id
 * while keeping code and message as raw strings.
 */
package jp.co.prilelor.chappie.entity.push;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Unread {
    @NonNull
    public final Id roomId;
    public final String code;
    public final String message;

    @JsonCreator
    public Unread(@JsonProperty("roomId") String roomId,
                         @JsonProperty("code") String code,
                         @JsonProperty("message") String message) {

        // The room id arrives as a string and is wrapped here, so callers compare Id values rather
        // than strings.
        this.roomId = Id.newInstance(roomId);
        this.code = code;
        this.message = message;
    }
}
