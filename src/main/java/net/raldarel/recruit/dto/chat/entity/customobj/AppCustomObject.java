package net.raldarel.recruit.dto.chat.entity.customobj;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import jp.co.prilelor.chappie.entity.response.CustomObject;

/**
 * 拡張DTO クラス CustomObject
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppCustomObject extends CustomObject<AppCustomObjectData> {

    /**
     * コンストラクタ
     * 以下のプロパティを持つ。
     * @param id Id
     * @param type  Type
     * @param groupId    GroupId
     * @param roomId    RoomId
     * @param data Data
     */
    @JsonCreator
    public AppCustomObject(@JsonProperty("id") String id,
                           @JsonProperty("type") String type,
                           @JsonProperty("groupId") String groupId,
                           @JsonProperty("roomId") String roomId,
                           @JsonProperty("data") AppCustomObjectData data) {
        // Jackson builds this through the @JsonCreator constructor, mapping each named JSON key to
        // one argument. Unknown keys are skipped, so extra server fields do not fail parsing.
        super(id, type, groupId, roomId, data);
    }
}
