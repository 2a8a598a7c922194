/*
 * Top-level chat snapshot holding lists of groups and users, generic over the Group and User
 * subclasses a caller deserializes into.
 */
package jp.co.prilelor.chappie.entity.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatData<
        GT extends Group<GT, ?, ?, UT, ?>,
        UT extends User<?>
        > implements Serializable {
    public final List<GT> groups;
    public final List<UT> users;

    @JsonCreator
    public ChatData(@JsonProperty("groups") List<GT> groups,
                    @JsonProperty("users") List<UT> users) {
        this.groups = groups;
        this.users = users;
    }

    @Override
    public String toString() {
        // Concatenates each group's toString, then each user's, with no separator; a null list
        // contributes nothing, so with both lists null the result is an empty string.
        StringBuffer buffer = new StringBuffer();
        if (groups != null)
            for (GT g : groups) buffer.append(g);
        if (users != null)
            for (UT u : users) buffer.append(u);
        return buffer.toString();
    }
}
