// Starts and stops the local replacement servers: one HTTPS server on 127.0.0.1:443 standing in for
// every API host the app calls (routed by Host header), plus the chat stand-in's own WebSocket server.
package stubserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServers {

    private static HttpsServer server;
    private static ExecutorService executor;

    private StubServers() {
    }

    /** Starts the servers once; returns when they are listening. State is fresh on every start. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        HostRouter router = new HostRouter();
        SearchApiStub.register(router);
        PusnaStub.register(router);
        SdsStub.register(router);
        ChatStub.register(router);
        IndeedApplyStub.register(router);
        HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 50);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(StubTls.sslContext()));
        httpsServer.createContext("/", router);
        executor = Executors.newCachedThreadPool();
        httpsServer.setExecutor(executor);
        httpsServer.start();
        server = httpsServer;
    }

    public static synchronized void stop() throws InterruptedException {
        if (server == null) {
            return;
        }
        ChatStub.stop();
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub servers listening on 127.0.0.1:443 (see stubs/hosts)");
        Thread.currentThread().join();
    }
}
