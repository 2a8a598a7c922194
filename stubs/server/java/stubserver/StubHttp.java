// A local stand-in's plumbing: request parsing (query strings, form bodies, cookies) and JSON replies
// shared by the local replacement servers in this package.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StubHttp {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private StubHttp() {
    }

    /** Request path, decoded. */
    static String path(HttpExchange exchange) {
        return exchange.getRequestURI().getPath();
    }

    /** Parses "a=1&b=2&b=3" into name -> values, keeping the order of first appearance. */
    static Map<String, List<String>> parseForm(String text) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return result;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            result.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return result;
    }

    static Map<String, List<String>> query(HttpExchange exchange) {
        return parseForm(exchange.getRequestURI().getRawQuery());
    }

    /** Query parameters, plus the form body for a form-encoded POST/PUT/DELETE. */
    static Map<String, List<String>> params(HttpExchange exchange) throws IOException {
        Map<String, List<String>> result = query(exchange);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!"GET".equals(exchange.getRequestMethod())
                && (contentType == null || contentType.startsWith("application/x-www-form-urlencoded"))) {
            for (Map.Entry<String, List<String>> entry : parseForm(body(exchange)).entrySet()) {
                result.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
            }
        }
        return result;
    }

    static String first(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Values sent as name[0], name[1] ... (BaseParamDto.toQueryMap), in index order. */
    static List<String> indexed(Map<String, List<String>> params, String name) {
        Map<Integer, String> byIndex = new java.util.TreeMap<>();
        String prefix = name + "[";
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefix) && key.endsWith("]")) {
                try {
                    byIndex.put(Integer.parseInt(key.substring(prefix.length(), key.length() - 1)), entry.getValue().get(0));
                } catch (NumberFormatException ignore) {
                    // not an indexed entry
                }
            }
        }
        return new ArrayList<>(byIndex.values());
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    static String cookie(HttpExchange exchange, String name) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers == null) {
            return null;
        }
        for (String header : headers) {
            String value = cookieValue(header, name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** The value of cookie name in one Cookie header ("a=1; b=2"), or null. */
    static String cookieValue(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String trimmed = part.trim();
            int eq = trimmed.indexOf('=');
            if (eq > 0 && trimmed.substring(0, eq).equals(name)) {
                return trimmed.substring(eq + 1);
            }
        }
        return null;
    }

    static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
        String text = body instanceof JsonElement || !(body instanceof String) ? GSON.toJson(body) : (String) body;
        send(exchange, status, "application/json; charset=UTF-8", text);
    }

    static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain; charset=UTF-8", "not found: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
