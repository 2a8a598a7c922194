/*
 * Builds the single MessageParser the chat code shares. Its lookup table maps the message object
 * types TEXT and FILE to one default response type. That default type is also given as the
 * fallback. The static block must run before the parser field is set, which textual order
 * guarantees.
 */
package net.raldarel.recruit.dto.chat.entity.messages;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.entity.util.MessageParser;

import net.raldarel.recruit.dto.chat.entity.AppCustomObjectMessage;

/**
 * チャットメッセージ共通定数
 */
public class AppMessagesConstants {
    /** デフォルトのメッセージオブジェクト */
    private static final EntityType defaultResponseType = new EntityType<AppCustomObjectMessage>() {};

    /** メッセージオブジェクトタイプのMap */
    public static final Map<MessageObjectType, EntityType> responseTypeMap;
    static {
        // Keys are MessageObjectType instances, so lookups rely on that type's equals and hashCode
        // matching a key built from the same type and sub-type strings.
        Map<MessageObjectType, EntityType> map = new HashMap<>();
        // TEXT and FILE map to the same entity type as the fallback, so these entries resolve to
        // the type any unmatched key would get.
        map.put(new MessageObjectType("TEXT", ""), defaultResponseType); // テキストメッセージ
        map.put(new MessageObjectType("FILE", ""), defaultResponseType); // ファイルメッセージ
        // The wrapper rejects puts, so the public map cannot be changed after class init.
        responseTypeMap = Collections.unmodifiableMap(map);
    }

    /** メッセージパーサー */
    private static final MessageParser AppMessageParser = new MessageParser(responseTypeMap, defaultResponseType);

    /**
     * メッセージパーサー取得
     * @return メッセージパーサー
     */
    public static MessageParser getMessageParser() {
        // Returns the same instance on every call.
        return AppMessageParser;
    }
}
