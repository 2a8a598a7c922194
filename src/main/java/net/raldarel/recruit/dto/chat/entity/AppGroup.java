/*
 * Chat group entity filled by Jackson, forming a tree because children holds further AppGroup
 * instances. Each group also lists AppRoom rooms and AppRoomMember members, and AppGroupExt
 * carries extension data. The constructor only passes the JSON values on to the superclass.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import jp.co.prilelor.chappie.entity.response.Group;
import jp.co.prilelor.chappie.entity.util.EntityType;

import net.raldarel.recruit.dto.chat.entity.ext.AppGroupExt;

/**
 * Unknown JSON properties are ignored instead of causing deserialization to fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppGroup extends Group<AppGroup, AppRoom, AppRoomMember, AppUser, AppGroupExt> {

    /**
     * The empty anonymous subclass keeps AppGroup as a type argument that can be read at runtime.
     */
    public static final EntityType responseType = new EntityType<AppGroup>() {
    };

    /**
     * The nested children list is deserialized recursively through this same constructor; a
     * missing list arrives as null.
     */
    @JsonCreator
    public AppGroup(
            @JsonProperty("id") String id,
            @JsonProperty("name") String name,
            @JsonProperty("description") String description,
            @JsonProperty("groupTypeId") String groupTypeId,
            @JsonProperty("type") String type,
            @JsonProperty("parentId") String parentId,
            @JsonProperty("children") List<AppGroup> children,
            @JsonProperty("rooms") List<AppRoom> rooms,
            @JsonProperty("members") List<AppRoomMember> members,
            @JsonProperty("ext") AppGroupExt ext) {
        super(id, name, description, groupTypeId, type, parentId, children, rooms, members, ext);

    }

}
