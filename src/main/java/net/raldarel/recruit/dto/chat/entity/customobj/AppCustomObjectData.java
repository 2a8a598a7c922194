package net.raldarel.recruit.dto.chat.entity.customobj;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 拡張DTO クラス CustomObjectデータ
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppCustomObjectData {
}
