/*
 * Update request body for a user. resourceType is set to USER, and the Update arguments are
 * wrapped with Arrays.asList, so the list cannot grow or shrink.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import jp.co.prilelor.chappie.entity.param.query.Update;

public class UpdateUserParams implements Serializable {
    @JsonProperty("resourceType")
    @NonNull
    public final String resourceType;
    @JsonProperty("updates")
    @NonNull
    public final List<Update> updates;

    public UpdateUserParams(@NonNull Update... updates) {
        this.resourceType = "USER";
        this.updates = Arrays.asList(updates);
    }
}
