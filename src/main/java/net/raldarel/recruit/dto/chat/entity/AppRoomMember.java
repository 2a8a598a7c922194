/*
 * Room membership entity filled by Jackson, linking a roomId and userId to an optional embedded
 * AppUser and AppRoomMemberExt data. Two type tokens are exposed, one for a single member and one
 * for a list of members.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import jp.co.prilelor.chappie.entity.response.RoomMember;
import jp.co.prilelor.chappie.entity.util.EntityType;

import net.raldarel.recruit.dto.chat.entity.ext.AppRoomMemberExt;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppRoomMember extends RoomMember<AppUser, AppRoomMemberExt> {

    public static final EntityType responseType = new EntityType<AppRoomMember>() {
    };
    /**
     * Records the generic List<AppRoomMember> type, which a plain Class object cannot express.
     */
    public static final EntityType collectionType = new EntityType<List<AppRoomMember>>() {
    };

    /**
     * lastAccessTime is a boxed Long and stays null when absent; the nested "user" object is
     * deserialized as AppUser.
     */
    @JsonCreator
    public AppRoomMember(
            @JsonProperty("type") String type,
            @JsonProperty("roomId") String roomId,
            @JsonProperty("userId") String userId,
            @JsonProperty("lastAccessTime") Long lastAccessTime,
            @JsonProperty("ext") AppRoomMemberExt ext,
            @JsonProperty("user") AppUser user) {
        super(type, roomId, userId, lastAccessTime, ext, user);
    }

}
