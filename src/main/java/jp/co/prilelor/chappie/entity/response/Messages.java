/*
 * Decodes one page of messages with hasNext and hasPrevious flags; the list arrives through a
 * MessageListWrapper and is unwrapped in the constructor.
 */
package jp.co.prilelor.chappie.entity.response;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import jp.co.prilelor.chappie.entity.value.MessageListWrapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Messages implements Serializable {
    /**
     * Boxed flags stay null when their keys are absent.
     */
    public final Boolean hasNext;
    public final Boolean hasPrevious;
    public final List<Message<?, ?>> messages;
    @JsonCreator
    public Messages(@JsonProperty("hasNext") Boolean hasNext,
                    @JsonProperty("hasPrevious") Boolean hasPrevious,
                    @JsonProperty("messages") MessageListWrapper messages) {
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
        // A missing messages key leaves the field null rather than an empty list, so readers must
        // null-check it.
        this.messages = messages == null ? null : messages.get();
    }

    @Override
    public String toString() {
        // One message summary per line; a null list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (messages != null) {
            for (Message<?, ?> m : messages) {
                builder.append(m.toString());
                builder.append(System.getProperty("line.separator"));
            }
        }
        return builder.toString();
    }
}
