/*
 * Records when a user last read a room: two identifier strings wrapped as Id values plus a raw
 * lastAccessTime number.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LastReadTime implements Serializable {
    @NonNull
    public final Id userId;
    @NonNull
    public final Id roomId;
    /**
     * Boxed Long, so an absent value decodes to null instead of zero; the unit is whatever the
     * server sends.
     */
    public final Long lastAccessTime;

    @JsonCreator
    public LastReadTime(@JsonProperty("userId") String userId,
                        @JsonProperty("roomId") String roomId,
                        @JsonProperty("lastAccessTime") Long lastAccessTime) {
        this.userId = Id.newInstance(userId);
        this.roomId = Id.newInstance(roomId);
        this.lastAccessTime = lastAccessTime;
    }
}
