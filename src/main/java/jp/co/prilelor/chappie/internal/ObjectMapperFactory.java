/*
 * Hands out Jackson mappers: one plain mapper created on first use, and one mapper per
 * MessageParser. Each per-parser mapper also carries a deserializer that turns MessageListWrapper
 * JSON into messages through that parser. Per-parser mappers are kept in a map and reused on later
 * calls.
 */
package jp.co.prilelor.chappie.internal;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.HashMap;
import java.util.Map;

import jp.co.prilelor.chappie.entity.util.MessageParser;
import jp.co.prilelor.chappie.entity.value.MessageListWrapper;

public final class ObjectMapperFactory {

    private static ObjectMapper plainMapper;
    private static Map<MessageParser, ObjectMapper> customObjectMappers;
    static {
        customObjectMappers = new HashMap<>();
    }

    private ObjectMapperFactory() { }

    private static Module buildMessageListDeserializerModule(MessageParser parser) {
        return new SimpleModule("MessageListDeserializerModule", new Version(1, 0, 0, null))
                .addDeserializer(MessageListWrapper.class, new MessageListDeserializer(parser));
    }

    public static ObjectMapper getInstance() {
        if (plainMapper == null) {
            plainMapper = new ObjectMapper();
        }
        return plainMapper;
    }

    /**
     * A null parser falls back to the plain mapper. MessageParser and DefaultMessageParser define
     * no equals, so the cache key is the parser object itself, and each new parser instance, even
     * another DefaultMessageParser, creates and stores its own mapper.
     */
    public static synchronized ObjectMapper getInstance(MessageParser parser) {

        if (parser == null) {
            return getInstance();
        }

        if (customObjectMappers.containsKey(parser)) {
            return customObjectMappers.get(parser);
        }

        ObjectMapper m = new ObjectMapper();

        m.registerModule(buildMessageListDeserializerModule(parser));
        customObjectMappers.put(parser, m);

        return m;
    }

}
