// A local stand-in's front door: routes each request of the one local HTTPS server to the stand-in
// registered for the request's Host header (all stand-in hosts resolve to this machine, see stubs/hosts).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HostRouter implements HttpHandler {

    private final Map<String, HttpHandler> handlers = new ConcurrentHashMap<>();

    public void add(String host, HttpHandler handler) {
        handlers.put(host.toLowerCase(Locale.ROOT), handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host != null) {
                host = host.toLowerCase(Locale.ROOT);
                int colon = host.indexOf(':');
                if (colon >= 0) {
                    host = host.substring(0, colon);
                }
            }
            HttpHandler handler = host == null ? null : handlers.get(host);
            if (handler == null) {
                StubHttp.notFound(exchange);
                return;
            }
            handler.handle(exchange);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            try {
                StubHttp.send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e));
            } catch (IOException | RuntimeException ignore) {
                // response already started
            }
        } finally {
            exchange.close();
        }
    }
}
