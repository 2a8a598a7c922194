/*
 * Request body for creating a room. Jackson writes roomName under the key name, roomDescription
 * under description, and the caller-typed RE value under ext.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CreateRoomParams<RE> implements Serializable{
    @JsonProperty("name")
    @NonNull
    public final String roomName;
    /**
     * Unlike roomName, this field is not marked NonNull.
     */
    @JsonProperty("description")
    public final String roomDescription;
    @JsonProperty("ext")
    public final RE ext;

    public CreateRoomParams(String roomName, String roomDescription, RE ext) {
        this.roomName = roomName;
        this.roomDescription = roomDescription;
        this.ext = ext;
    }
}
