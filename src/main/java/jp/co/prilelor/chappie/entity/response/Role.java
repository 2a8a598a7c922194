/*
 * Decodes a role with an identifier, name and type, wrapping the id string as an Id.
 */
package jp.co.prilelor.chappie.entity.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Role implements Serializable {
    public final Id id;
    public final String name;
    public final String type;

    /**
     * Jackson calls this constructor with null for any absent key.
     */
    @JsonCreator
    public Role(@JsonProperty("id") String id,
                @JsonProperty("name") String name,
                @JsonProperty("type") String type) {
        this.id = Id.newInstance(id);
        this.name = name;
        this.type = type;
    }
}
