/*
 * Links a user to a room with a membership type, last access time and extension payload ME; UT is
 * the caller's User subclass, nested under the user key. toString prints the user's name and
 * extension, the room id and the member's own extension, each line prefixed with Member(userId).
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoomMember<
        UT extends User<?>,
        ME> implements Serializable {
    public final String type;
    @NonNull
    public final Id roomId;
    @NonNull
    public final Id userId;
    public final Long lastAccessTime;
    public final ME ext;
    public final UT user;

    /**
     * Both identifier strings become Id values; user and ext are decoded into the caller's chosen
     * types.
     */
    @JsonCreator
    public RoomMember(@JsonProperty("type") String type,
                      @JsonProperty("roomId") String roomId,
                      @JsonProperty("userId") String userId,
                      @JsonProperty("lastAccessTime") Long lastAccessTime,
                      @JsonProperty("ext") ME ext,
                      @JsonProperty("user") UT user) {
        this.type = type;
        this.roomId = Id.newInstance(roomId);
        this.userId = Id.newInstance(userId);
        this.lastAccessTime = lastAccessTime;
        this.ext = ext;
        this.user = user;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Member(" + userId + ")/user/name: ");
        // Family and given names are joined with no space, so A and B print as AB; a missing user
        // prints null.
        buffer.append(user == null ? "null" : user.familyName + user.givenName);
        buffer.append(System.getProperty("line.separator"));

        buffer.append("Member(" + userId + ")/user/ext: ");
        buffer.append(user == null ? "null" : (user.ext != null ? user.ext.getClass().getSimpleName() : ""));
        buffer.append(user == null ? "null" : (user.ext != null ? System.getProperty("line.separator") + user.ext : System.getProperty("line.separator")));

        buffer.append("Member(" + userId + ")/roomId: ");
        buffer.append(roomId);
        buffer.append(System.getProperty("line.separator"));

        buffer.append("Member(" + userId + ")/ext: ");
        // The member ext line shows class= and the simple class name, then ext's toString on the
        // next line; a null ext prints null.
        buffer.append(ext == null ? "null" : "class=" + ext.getClass().getSimpleName());
        buffer.append(ext != null ? System.getProperty("line.separator") + ext : System.getProperty("line.separator"));

        return buffer.toString();
    }
}
