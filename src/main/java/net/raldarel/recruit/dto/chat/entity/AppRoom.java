/*
 * Chat room entity filled by Jackson with members, files, an unread count, a message list and
 * AppRoomExt extension data. The constructor passes everything on to the superclass unchanged. The
 * JSON key "messages" is bound to the messageListWrapper parameter.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import jp.co.prilelor.chappie.entity.response.MessageFile;
import jp.co.prilelor.chappie.entity.response.Room;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.value.MessageListWrapper;

import net.raldarel.recruit.dto.chat.entity.ext.AppRoomExt;

/**
 * Extra JSON fields are skipped rather than failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppRoom extends Room<AppRoomMember, AppUser, AppRoomExt> {

    /**
     * Unlike most of the sibling entities, this token is declared with its type argument, so no
     * raw-type cast is needed.
     */
    public static final EntityType<AppRoom> responseType = new EntityType<AppRoom>() {
    };

    /**
     * unreadCount is a boxed Long, so it stays null when the property is absent instead of
     * becoming 0.
     */
    @JsonCreator
    public AppRoom(
            @JsonProperty("id") String id,
            @JsonProperty("name") String name,
            @JsonProperty("type") String type,
            @JsonProperty("groupId") String groupId,
            @JsonProperty("members") List<AppRoomMember> members,
            @JsonProperty("description") String description,
            @JsonProperty("files") List<MessageFile> files,
            @JsonProperty("unreadCount") Long unreadCount,
            @JsonProperty("messages") MessageListWrapper messageListWrapper,
            @JsonProperty("ext") AppRoomExt ext) {
        // The order must match the superclass constructor; several adjacent String parameters
        // would compile even if swapped.
        super(
                id,
                name,
                type,
                groupId,
                members,
                description,
                files,
                unreadCount,
                messageListWrapper,
                ext
        );
    }
}
