/*
 * An empty extension type that accepts any JSON object and keeps nothing from it.
 */
package net.raldarel.recruit.dto.chat.entity.ext;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmptyExt {
}
