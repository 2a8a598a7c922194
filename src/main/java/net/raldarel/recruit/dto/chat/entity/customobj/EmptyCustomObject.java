/*
 * Lets Jackson read a chat custom object whose data payload carries no fields the app uses. The
 * @JsonCreator constructor takes id, type, groupId, roomId and data by JSON name and hands them to
 * the CustomObject superclass. Because data binds to EmptyData, every property inside the payload
 * is dropped.
 */
package net.raldarel.recruit.dto.chat.entity.customobj;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jp.co.prilelor.chappie.entity.response.CustomObject;

/**
 * With ignoreUnknown, JSON keys other than the five constructor properties are skipped instead of
 * failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmptyCustomObject extends CustomObject<EmptyData> {

    /**
     * コンストラクタ
     * 以下のプロパティを持つ。
     *
     * @param id      Id
     * @param type    Type
     * @param groupId GroupId
     * @param roomId  RoomId
     * @param data    Data
     */
    @JsonCreator
    public EmptyCustomObject(@JsonProperty("id") String id,
                             @JsonProperty("type") String type,
                             @JsonProperty("groupId") String groupId,
                             @JsonProperty("roomId") String roomId,
                             @JsonProperty("data") EmptyData data) {
        // Jackson passes null for any of the five properties that is absent from the JSON, so the
        // superclass can receive nulls.
        super(id, type, groupId, roomId, data);
    }
}
