/*
 * Models a chat room inside a group: its members, files, unread count, recent messages and an
 * extension payload RE, with MT and UT letting callers pick RoomMember and User subclasses.
 * Jackson builds it through the constructor; messages arrive through a MessageListWrapper and are
 * unwrapped there. toString produces a multi-line dump, one field per line prefixed with Room(id),
 * which Group's toString embeds for each room.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import jp.co.prilelor.chappie.entity.value.Id;
import jp.co.prilelor.chappie.entity.value.MessageListWrapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Room<
        MT extends RoomMember<UT, ?>,
        UT extends User<?>,
        RE> implements Serializable {
    @NonNull
    public final Id roomId;
    public final String roomName;
    public final String type;
    @NonNull
    public final Id groupId;
    public final List<MT> members;
    public final String description;
    public final List<MessageFile> files;
    /**
     * Boxed Long, so null means the count was absent, not zero.
     */
    public final Long unreadCount;
    public final List<Message<?, ?>> messages;
    public final RE ext;


    @JsonCreator
    public Room(@JsonProperty("id") String roomId,
                @JsonProperty("name") String roomName,
                @JsonProperty("type") String type,
                @JsonProperty("groupId") String groupId,
                @JsonProperty("members") List<MT> members,
                @JsonProperty("description") String description,
                @JsonProperty("files") List<MessageFile> files,
                @JsonProperty("unreadCount") Long unreadCount,
                @JsonProperty("messages") MessageListWrapper messages,
                @JsonProperty("ext") RE ext) {
        // The id and name keys map to roomId and roomName; both identifier strings become Id
        // values.
        this.roomId = Id.newInstance(roomId);
        this.roomName = roomName;
        this.type = type;
        this.groupId = Id.newInstance(groupId);
        this.members = members;
        this.description = description;
        this.files = files;
        this.unreadCount = unreadCount;
        // A missing messages key leaves null, which toString reports as empty, whereas a present
        // but empty list prints a count of 0.
        this.messages = messages == null ? null : messages.get();
        this.ext = ext;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Room(" + roomId + ")/groupId: ");
        buffer.append(groupId);
        buffer.append(System.getProperty("line.separator"));
        buffer.append("Room(" + roomId + ")/roomName: ");
        buffer.append(roomName);
        buffer.append(System.getProperty("line.separator"));
        buffer.append("Room(" + roomId + ")/type: ");
        buffer.append(type);
        buffer.append(System.getProperty("line.separator"));

        buffer.append("Room(" + roomId + ")/description: ");
        buffer.append(description);
        buffer.append(System.getProperty("line.separator"));

        buffer.append("Room(" + roomId + ")/unreadCount: ");
        buffer.append(unreadCount);
        buffer.append(System.getProperty("line.separator"));

        // Files print only as a count, and only when the list exists; no line is written for a
        // null list.
        if (files != null) {
            buffer.append("Room(" + roomId + ")/files: count=");
            buffer.append(files.size());
            buffer.append(System.getProperty("line.separator"));
        }

        buffer.append("Room(" + roomId + ")/ext: ");
        buffer.append(ext != null ? ext.getClass().getSimpleName() : "");
        // With ext present, the class-name line is followed by ext's own toString, so the shape of
        // that output depends on the ext class.
        buffer.append(ext != null ? System.getProperty("line.separator") + ext : System.getProperty("line.separator"));

        // Members print before the message count, each through its own multi-line toString.
        if (members != null) for (MT m : members) buffer.append(m.toString());
        buffer.append("Room(" + roomId + ")/messages: ");
        if (messages == null) {
            buffer.append("empty");
            buffer.append(System.getProperty("line.separator"));
        } else {
            buffer.append(messages.size());
            buffer.append(System.getProperty("line.separator"));
            // Message summaries are appended back to back; each one already ends with a line
            // separator.
            for (Message<?, ?> m : messages) {
                buffer.append(m.toString());
            }
        }
        return buffer.toString();
    }
}
