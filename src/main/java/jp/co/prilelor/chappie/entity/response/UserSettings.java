/*
 * Holds per-user notification settings decoded from JSON, reading the id from the "userId" key and
 * ignoring unknown keys.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserSettings implements Serializable {

    @NonNull
    public final Id userId;

    public final Boolean offlineNotification;

    @JsonCreator
    public UserSettings(
            @JsonProperty("userId") String userId,
            @JsonProperty("offlineNotification") Boolean offlineNotification
    ) {
        // A missing "userId" still gives a non-null Id that wraps null.
        this.userId = Id.newInstance(userId);
        this.offlineNotification = offlineNotification;
    }

}
