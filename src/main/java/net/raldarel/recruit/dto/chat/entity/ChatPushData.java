/*
 * Immutable payload of a chat push, pairing the target roomId with a companyName; each value is
 * bound from the JSON property of the same name.
 */
package net.raldarel.recruit.dto.chat.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ChatPushData {

    /**
     * チャットルームID
     */
    public final String roomId;
    /**
     * 企業名
     */
    public final String companyName;

    public ChatPushData(
            @JsonProperty("roomId") String roomId,
            @JsonProperty("companyName") String companyName) {
        this.roomId = roomId;
        this.companyName = companyName;
    }
}
