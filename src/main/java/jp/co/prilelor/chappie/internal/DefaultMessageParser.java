/*
 * Provides a MessageParser preset for TEXT and FILE messages, with its map and fallback built once
 * in a static block and shared by every instance.
 */
package jp.co.prilelor.chappie.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.co.prilelor.chappie.entity.response.Message;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.entity.util.MessageParser;

public class DefaultMessageParser extends MessageParser {

    private static final Map<MessageObjectType,  EntityType> defaultMessageParserResponseTypeMap;
    private static final EntityType defaultMessageParserDefaultResponseTypeMap;

    static {

        Map<MessageObjectType, EntityType> tempDefaultMessageParserResponseTypeMap = new HashMap();

        // An empty custom type makes each key match its message type whatever custom.type holds;
        // both entries and the fallback bind to Message, so the routing here changes only which
        // log line is written.
        tempDefaultMessageParserResponseTypeMap.put(new MessageObjectType("TEXT", ""), new EntityType<Message<?, ?>>() {});
        tempDefaultMessageParserResponseTypeMap.put(new MessageObjectType("FILE", ""), new EntityType<Message<?, ?>>() {});

        defaultMessageParserResponseTypeMap = Collections.unmodifiableMap(tempDefaultMessageParserResponseTypeMap);
        defaultMessageParserDefaultResponseTypeMap = new EntityType<Message>() {};

    }

    public DefaultMessageParser() {
        super(defaultMessageParserResponseTypeMap, defaultMessageParserDefaultResponseTypeMap);
    }

}
