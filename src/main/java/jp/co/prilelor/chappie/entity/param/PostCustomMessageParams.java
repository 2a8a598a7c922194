/*
 * Request body for posting a message that can carry a custom object. The constructor splits a
 * ParamCustomObject into its type, written as customObjectType, and its properties map, written as
 * data. These sit alongside messageType, text and a caller-typed ext.
 */
package jp.co.prilelor.chappie.entity.param;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

import jp.co.prilelor.chappie.entity.value.ParamCustomObject;

public class PostCustomMessageParams<E> implements Serializable {

  @JsonProperty("messageType")
  public final String messageType;
  @JsonProperty("customObjectType")
  public final String customObjectType;
  @JsonProperty("data")
  public final Map customObject;
  @JsonProperty("text")
  public final String message;
  @JsonProperty("ext")
  public final E ext;

  public PostCustomMessageParams(final String messageType,
      final ParamCustomObject customObject,
      final String message,
      final E ext) {
    this.messageType = messageType;
    // A null customObject sets both customObjectType and data to null instead of reading fields
    // from a null reference.
    if (customObject == null) {
      this.customObjectType = null;
      this.customObject = null;
    } else {
      this.customObjectType = customObject.type;
      this.customObject = customObject.properties;
    }
    this.message = message;
    this.ext = ext;
  }
}
