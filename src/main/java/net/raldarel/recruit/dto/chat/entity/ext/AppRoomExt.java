package net.raldarel.recruit.dto.chat.entity.ext;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 拡張DTO クラス採用ルーム
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppRoomExt {
}
