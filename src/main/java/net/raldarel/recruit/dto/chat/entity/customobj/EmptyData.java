/*
 * An empty payload type that accepts any JSON object and keeps nothing from it.
 */
package net.raldarel.recruit.dto.chat.entity.customobj;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmptyData {
}
