// A local stand-in for the pusna device registry (https://device.notify.example/, R2_PUSNA_RS_URL):
// POST /device registers or updates a device from the app's AppInfo JSON (appId, deviceId, os,
// osVersion, device, diagnostics, push{token}, app{attributes}): the app registers its token and
// sends its attributes in separate POSTs, so an update keeps the fields it does not send.
// DELETE /device unregisters it.
// Answers 200 when done, 403 for a body without appId/deviceId or that is not JSON (ApiClient's
// INVALID_REQUEST). Registered devices are kept in memory per server start.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PusnaStub {

    /** Registered devices: appId + "/" + deviceId -> the last AppInfo JSON sent for it. */
    private static final Map<String, JsonObject> devices = new ConcurrentHashMap<>();

    private PusnaStub() {
    }

    public static void register(HostRouter router) {
        devices.clear();
        router.add("device.notify.example", PusnaStub::handle);
    }

    /** The registered devices (key appId/deviceId; value with push.token and app attributes), read-only. */
    public static Map<String, JsonObject> devices() {
        return Collections.unmodifiableMap(devices);
    }

    /** Copies the sent fields onto the kept ones, object fields (push, app attributes, ...) field by field. */
    private static JsonObject update(JsonObject kept, JsonObject sent) {
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            if (field.getValue().isJsonObject() && kept.has(field.getKey()) && kept.get(field.getKey()).isJsonObject()) {
                update(kept.getAsJsonObject(field.getKey()), field.getValue().getAsJsonObject());
            } else {
                kept.add(field.getKey(), field.getValue());
            }
        }
        return kept;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (!StubHttp.path(exchange).equals("/device") || !("POST".equals(method) || "DELETE".equals(method))) {
            StubHttp.notFound(exchange);
            return;
        }
        JsonObject appInfo;
        try {
            appInfo = JsonParser.parseString(StubHttp.body(exchange)).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            StubHttp.send(exchange, 403, "text/plain; charset=UTF-8", "body is not an AppInfo JSON object");
            return;
        }
        String appId = appInfo.has("appId") && !appInfo.get("appId").isJsonNull() ? appInfo.get("appId").getAsString() : "";
        String deviceId = appInfo.has("deviceId") && !appInfo.get("deviceId").isJsonNull() ? appInfo.get("deviceId").getAsString() : "";
        if (appId.isEmpty() || deviceId.isEmpty()) {
            StubHttp.send(exchange, 403, "text/plain; charset=UTF-8", "appId and deviceId are required");
            return;
        }
        String key = appId + "/" + deviceId;
        if ("POST".equals(method)) {
            // A POST for a known device updates it: the sent fields replace the kept ones, the rest stay
            devices.merge(key, appInfo, (kept, sent) -> update(kept.deepCopy(), sent));
        } else {
            devices.remove(key);
        }
        StubHttp.sendJson(exchange, 200, "{}");
    }
}
