/*
 * Envelope for a chat push, holding a pushType string and a nested payload that is deserialized as
 * ChatPushData. Unknown envelope fields are ignored, and both fields are final once constructed.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatPushMessage {

    /**
     * プッシュタイプ
     */
    public final String pushType;
    /**
     * プッシュデータ
     */
    public final ChatPushData payload;

    /**
     * Jackson builds the nested payload first and then passes it in here; if "payload" is absent,
     * it arrives as null.
     */
    @JsonCreator
    public ChatPushMessage(
            @JsonProperty("pushType") String pushType,
            @JsonProperty("payload") ChatPushData payload) {
        this.pushType = pushType;
        this.payload = payload;
    }
}
