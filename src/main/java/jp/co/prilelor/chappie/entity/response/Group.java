/*
 * Models a group node in a recursive tree: each group carries child groups, rooms and members, and
 * the self-referencing GT bound lets a subclass keep its own type for its children. GE is an open
 * extension payload whose type the caller chooses. Jackson builds the whole tree through the
 * constructor, and toString walks it depth first, printing rooms before child groups.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import jp.co.prilelor.chappie.entity.value.Id;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Group<
        GT extends Group<GT, RT, MT, UT, GE>,
        RT extends Room<MT, UT, ?>,
        MT extends RoomMember<UT, ?>,
        UT extends User<?>,
        GE> implements Serializable {
    @NonNull
    public final Id groupId;
    public final String groupName;
    public final String description;
    @NonNull
    public final Id groupTypeId;
    public final String type;
    public final Id parentGroupId;
    public final List<GT> groups;
    public final List<RT> rooms;
    public final List<MT> members;
    public final GE ext;

    /**
     * JSON keys differ from field names: id, name, parentId and children map to groupId,
     * groupName, parentGroupId and groups; the identifier strings, including the parent's, are
     * wrapped as Id values.
     */
    @JsonCreator
    public Group(@JsonProperty("id") String groupId,
                 @JsonProperty("name") String groupName,
                 @JsonProperty("description") String description,
                 @JsonProperty("groupTypeId") String groupTypeId,
                 @JsonProperty("type") String type,
                 @JsonProperty("parentId") String parentGroupId,
                 @JsonProperty("children") List<GT> groups,
                 @JsonProperty("rooms") List<RT> rooms,
                 @JsonProperty("members") List<MT> members,
                 @JsonProperty("ext") GE ext) {
        this.groupId = Id.newInstance(groupId);
        this.groupName = groupName;
        this.description = description;
        this.groupTypeId = Id.newInstance(groupTypeId);
        this.type = type;
        this.parentGroupId = Id.newInstance(parentGroupId);
        this.groups = groups;
        this.rooms = rooms;
        this.members = members;
        this.ext = ext;
    }

    @Override
    public String toString() {
        // Prints the name and ext lines for this group, then each room's dump, then recurses into
        // child groups, so a deep tree yields one long string.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Group(" + groupId + ")/name: ");
        buffer.append(groupName);
        buffer.append(System.getProperty("line.separator"));
        buffer.append("Group(" + groupId + ")/ext: ");
        buffer.append(ext != null ? ext.getClass().getSimpleName() : "");
        buffer.append(ext != null ? System.getProperty("line.separator") + ext : System.getProperty("line.separator"));
        if (rooms != null) for (RT r : rooms) buffer.append(r.toString());
        if (groups != null) for (GT g : groups) buffer.append(g);
        return buffer.toString();
    }
}
