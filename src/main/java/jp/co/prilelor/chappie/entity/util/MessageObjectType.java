/*
 * Pairs a message type with an optional custom object type as a lookup key; MessageParser treats
 * an empty or null customObjectType as matching any custom type.
 */
package jp.co.prilelor.chappie.entity.util;

import androidx.annotation.NonNull;

public class MessageObjectType {
    @NonNull
    public final String messageType; // TEXT など
    public final String customObjectType;

    public MessageObjectType(@NonNull String messageType, String customObjectType) {
        this.messageType = messageType;
        this.customObjectType = customObjectType;
    }
}
