/*
 * Abstract base for typed custom objects tied to a room and a group; subclasses fix T, the shape
 * of the data payload, and Jackson fills every field through the constructor.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class CustomObject<T> implements Serializable {
    @NonNull
    public final Id customObjectId;
    public final String type;
    @NonNull
    public final Id roomId;
    @NonNull
    public final Id groupId;
    public final T data;

    /**
     * The JSON key id maps to customObjectId; the three identifier strings are wrapped as Id
     * values, while data is stored as decoded.
     */
    @JsonCreator
    public CustomObject(@JsonProperty("id") String customObjectId,
                        @JsonProperty("type") String type,
                        @JsonProperty("groupId") String groupId,
                        @JsonProperty("roomId") String roomId,
                        @JsonProperty("data") T data) {

        this.customObjectId = Id.newInstance(customObjectId);
        this.type = type;
        this.roomId = Id.newInstance(roomId);
        this.groupId = Id.newInstance(groupId);
        this.data = data;
    }

    @Override
    public String toString() {
        // Identifiers are left out, and a null field prints as null, e.g. type=null data=null.
        return "type=" + type + " data=" + data;
    }
}
