/*
 * Represents one chat message decoded by Jackson, with generic slots for a CustomObject subclass
 * CT and an extension payload E. Identifier strings, including originalId, become Id values; file,
 * attachments and postDate are decoded as a nested object, a list and a Joda DateTime. toString
 * gives the two-line summary that Messages and Room append.
 */
package jp.co.prilelor.chappie.entity.response;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import jp.co.prilelor.chappie.entity.value.Id;

import org.joda.time.DateTime;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Message<CT extends CustomObject, E> implements Serializable {
    @NonNull
    public final Id messageId;
    public final String type;
    public final String messageType;
    @NonNull
    public final Id roomId;
    @NonNull
    public final Id userId;
    public final String text;
    public final MessageFile file;
    public final List<MessageAttachment> attachments;
    /**
     * Decoded directly as a Joda DateTime, which needs the Joda module registered on the Jackson
     * mapper.
     */
    public final DateTime postDate;
    public final Id originalId;
    /**
     * Boxed Boolean, so a missing deleted key leaves null rather than false.
     */
    public final Boolean deleted;
    public final CT custom;
    public final E ext;

    /**
     * The id key maps to messageId; every other parameter keeps its JSON name.
     */
    @JsonCreator
    public Message(@JsonProperty("id") String messageId,
                   @JsonProperty("type") String type,
                   @JsonProperty("messageType") String messageType,
                   @JsonProperty("roomId") String roomId,
                   @JsonProperty("userId") String userId,
                   @JsonProperty("text") String text,
                   @JsonProperty("file") MessageFile file,
                   @JsonProperty("attachments") List<MessageAttachment> attachments,
                   @JsonProperty("postDate") DateTime postDate,
                   @JsonProperty("originalId") String originalId,
                   @JsonProperty("deleted") Boolean deleted,
                   @JsonProperty("custom") CT custom,
                   @JsonProperty("ext") E ext) {
        this.messageId = Id.newInstance(messageId);
        this.type = type;
        this.messageType = messageType;
        this.roomId = Id.newInstance(roomId);
        this.userId = Id.newInstance(userId);
        this.text = text;
        this.file = file;
        this.attachments = attachments;
        this.postDate = postDate;
        this.originalId = Id.newInstance(originalId);
        this.deleted = deleted;
        this.custom = custom;
        this.ext = ext;
    }

    @Override
    public String toString() {
        // The output breaks before postDate and ends with a separator; no space precedes CT, so a
        // null post date and custom print as postDate=nullCT=null.
        return "id=" + messageId + " type=" + type + " msgType=" + messageType + " " + "text=" + text +
                System.getProperty("line.separator") + " postDate=" + postDate + "CT=" + custom + System.getProperty("line.separator");
    }
}
