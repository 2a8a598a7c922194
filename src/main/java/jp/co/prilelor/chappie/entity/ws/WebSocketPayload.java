/*
 * Wraps a WebSocket event envelope: an event name, a type, a timestamp and a payload typed by T.
 * Jackson can fill it through the annotated constructor, or code can build it from an already read
 * tree together with a payload decoded separately.
 */
package jp.co.prilelor.chappie.entity.ws;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebSocketPayload<T> implements Serializable {

    @NonNull
    public final String event;
    public final String type;
    public final Long timestamp;
    public final T payload;

    @JsonCreator
    public WebSocketPayload(
            @JsonProperty("event") String event,
            @JsonProperty("type") String type,
            @JsonProperty("timestamp") Long timestamp,
            @JsonProperty("payload") T payload
    ) {
        this.event = event;
        this.type = type;
        this.timestamp = timestamp;
        this.payload = payload;
    }

    /**
     * Read from a tree, a missing event or type becomes "" and a missing timestamp becomes 0,
     * never null, whereas the Jackson constructor leaves absent values null.
     */
    public WebSocketPayload(JsonNode tree, T payload) {
        this.event = tree.path("event").asText();
        this.type = tree.path("type").asText();
        this.timestamp = tree.path("timestamp").asLong();
        this.payload = payload;
    }

}
