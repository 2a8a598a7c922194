// A local stand-in's TLS: the server key for the local replacement servers, read from the PKCS12
// keystore the build makes (target/stub-tls/stub.p12, alias "stub", password "changeit", SAN = every
// host in stubs/hosts). System property stub.keystore overrides the path.
package stubserver;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class StubTls {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private StubTls() {
    }

    public static SSLContext sslContext() throws IOException, GeneralSecurityException {
        String path = System.getProperty("stub.keystore", "target/stub-tls/stub.p12");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagerFactory.getKeyManagers(), null, null);
        return context;
    }
}
