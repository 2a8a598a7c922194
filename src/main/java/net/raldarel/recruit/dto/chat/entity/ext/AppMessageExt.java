package net.raldarel.recruit.dto.chat.entity.ext;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 拡張DTO クラスChappieのMessageのExtプロパティに対応
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppMessageExt {
}
