/*
 * Update request body for a group. The constructor fixes resourceType to GROUP and wraps the
 * varargs Update values in a fixed-size list backed by that array, written under updates.
 */
package jp.co.prilelor.chappie.entity.param;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import jp.co.prilelor.chappie.entity.param.query.Update;

public class UpdateGroupParams implements Serializable {
    @JsonProperty("resourceType")
    @NonNull
    public final String resourceType;
    @JsonProperty("updates")
    @NonNull
    public final List<Update> updates;

    public UpdateGroupParams(@NonNull Update... updates) {
        this.resourceType = "GROUP";
        this.updates = Arrays.asList(updates);
    }
}
