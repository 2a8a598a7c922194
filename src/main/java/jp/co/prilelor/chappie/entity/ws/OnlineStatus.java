/*
 * Carries one user's online flag, decoded from the JSON keys "id" and "online" with unknown keys
 * ignored; toString gives a single log line prefixed with the user id.
 */
package jp.co.prilelor.chappie.entity.ws;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlineStatus implements Serializable {

    @NonNull
    public final Id userId;

    public final Boolean online;

    @JsonCreator
    public OnlineStatus(@JsonProperty("id") String id, @JsonProperty("online") Boolean online) {
        // A missing "id" still gives a non-null Id wrapping null.
        this.userId = Id.newInstance(id);
        this.online = online;
    }

    @Override
    public String toString() {
        return new StringBuffer()
                .append("OnlineStatus(" + userId + ")/online: ").append(online).append(System.getProperty("line.separator"))
                .toString();
    }
}
