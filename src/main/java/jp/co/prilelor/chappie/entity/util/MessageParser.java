/*
 * Decodes a chat message from JSON into a Message type chosen at runtime. parse reads messageType
 * and custom.type from the tree, then looks for a map key whose message type is equal and whose
 * custom type is empty or equal. It binds the whole node to that key's EntityType, or to the
 * default type when nothing matches. The string overload only turns the text into a tree with the
 * shared plain mapper before delegating.
 */
package jp.co.prilelor.chappie.entity.util;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import timber.log.Timber;

import java.io.IOException;
import java.util.Map;

import jp.co.prilelor.chappie.entity.response.Message;
import jp.co.prilelor.chappie.internal.ObjectMapperFactory;

public class MessageParser {

    private final Map<MessageObjectType, EntityType> responseTypeMap;
    private final EntityType defaultResponseType;
    public MessageParser(Map<MessageObjectType, EntityType> responseTypeMap, EntityType defaultResponseType) {
        this.responseTypeMap = responseTypeMap;
        this.defaultResponseType = defaultResponseType;
    }

    public Message<?, ?> parse(String json) throws IOException {
        return parse(ObjectMapperFactory.getInstance().readTree(json));
    }

    public Message<?, ?> parse(JsonNode node) throws IOException {

        ObjectMapper mapper = ObjectMapperFactory.getInstance();

        String messageType = node.path("messageType").asText();
        JsonNode custom = node.path("custom");
        Timber.d("custom: " + custom.asText());

        // custom.type is null when "custom" is absent or JSON null, and "" when custom exists
        // without a type; {"messageType":"TEXT","custom":{"type":"stamp"}} gives mt=TEXT and
        // ct=stamp, which a key ("TEXT","") still matches.
        String customObjectType = custom.isNull() || custom.isMissingNode() ? null : custom.path("type").asText();

        // When several keys match, the first one the map's iteration yields is used.
        for (MessageObjectType type : this.responseTypeMap.keySet()) {
            if (TextUtils.equals(type.messageType, messageType) &&
                    (TextUtils.isEmpty(type.customObjectType) || TextUtils.equals(type.customObjectType, customObjectType))) {

                Timber.d("id=" + node.path("id").asText() + " message type : mt=" + messageType + " ct=" + customObjectType + " > type=" + this.responseTypeMap.get(type).getType());
                return mapper.readValue(
                        mapper.treeAsTokens(node),
                        mapper.getTypeFactory().constructType(this.responseTypeMap.get(type).getType())
                );

            }
        }

        Timber.d("id=" + node.path("id").asText() + " unknown message type : mt=" + messageType + " ct=" + customObjectType);
        return mapper.readValue(mapper.treeAsTokens(node), mapper.getTypeFactory().constructType(this.defaultResponseType.getType()));

    }

}
