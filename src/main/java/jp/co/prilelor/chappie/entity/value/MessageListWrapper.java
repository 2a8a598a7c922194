/*
 * Carries a decoded list of messages under its own class, so that a Jackson deserializer
 * registered for this class can build the list message by message.
 */
package jp.co.prilelor.chappie.entity.value;

import java.util.List;

import jp.co.prilelor.chappie.entity.response.Message;

public class MessageListWrapper {
    private final List<Message<?, ?>> messages;
    public MessageListWrapper(List<Message<?, ?>> messages) {
        this.messages = messages;
    }
    public List<Message<?, ?>> get() {
        return this.messages;
    }
}
