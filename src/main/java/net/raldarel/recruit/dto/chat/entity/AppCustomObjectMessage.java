/*
 * Chat message entity filled by Jackson from JSON, which fixes the superclass's two type
 * parameters to AppCustomObject for custom data and AppMessageExt for extension data. The
 * constructor only forwards each JSON property to the superclass. ChatMessageDto turns instances
 * of this class into its own flat form.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import jp.co.prilelor.chappie.entity.response.Message;
import jp.co.prilelor.chappie.entity.response.MessageAttachment;
import jp.co.prilelor.chappie.entity.response.MessageFile;
import jp.co.prilelor.chappie.entity.util.EntityType;

import net.raldarel.recruit.dto.chat.entity.customobj.AppCustomObject;
import net.raldarel.recruit.dto.chat.entity.ext.AppMessageExt;

import org.joda.time.DateTime;

/**
 * Jackson skips JSON properties with no matching parameter instead of failing, so extra server
 * fields are harmless.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppCustomObjectMessage extends Message<AppCustomObject, AppMessageExt> {

    /**
     * The anonymous subclass with an empty body records AppCustomObjectMessage as the generic
     * argument in its superclass signature, which reflection can read at runtime.
     */
    public static final EntityType responseType = new EntityType<AppCustomObjectMessage>() {
    };

    /**
     * Jackson calls this constructor and maps each named JSON property onto its parameter; an
     * absent property arrives as null.
     */
    @JsonCreator
    public AppCustomObjectMessage(
            @JsonProperty("id") String id,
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
            @JsonProperty("custom") AppCustomObject custom,
            @JsonProperty("ext") AppMessageExt ext) {
        // Arguments must follow the superclass parameter order; many are adjacent Strings, so a
        // swap still compiles and silently mixes fields.
        super(id, type, messageType, roomId, userId, text, file, attachments, postDate, originalId, deleted, custom, ext);

    }

}
