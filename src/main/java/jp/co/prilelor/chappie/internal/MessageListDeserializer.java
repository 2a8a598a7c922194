/*
 * Turns a JSON array of messages into a MessageListWrapper, decoding each element through the
 * given MessageParser so that every message gets the type that parser picks.
 */
package jp.co.prilelor.chappie.internal;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.prilelor.chappie.entity.response.Message;
import jp.co.prilelor.chappie.entity.util.MessageParser;
import jp.co.prilelor.chappie.entity.value.MessageListWrapper;

class MessageListDeserializer extends JsonDeserializer<MessageListWrapper> {

    private final MessageParser parser;

    MessageListDeserializer(MessageParser parser) {
        this.parser = parser;
    }

    @Override
    public MessageListWrapper deserialize(JsonParser p, DeserializationContext ctxt)
            throws IOException, JsonProcessingException {
        // Reads the whole current value as a tree and then re-reads its text, so the elements are
        // iterated on a fresh tree. An empty array gives an empty list, and an element that fails
        // to decode aborts the whole list with its IOException.
        String payload = p.getCodec().readTree(p).toString();
        List<Message<?,?>> list = new ArrayList<>();
        Iterator<JsonNode> msgIterator = ObjectMapperFactory.getInstance(this.parser).readTree(payload).iterator();
        while (msgIterator.hasNext()) {
            list.add(parser.parse(msgIterator.next()));
        }
        return new MessageListWrapper(list);
    }
}
