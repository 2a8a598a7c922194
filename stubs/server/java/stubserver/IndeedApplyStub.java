// A local stand-in for Indeed's apply pages (https://apply.indeed.com/): GET
// /indeedapply/applicationpreview/attachment sends the applicant's attached résumé (data/resume.pdf) as a
// download, its name in the Content-Disposition header ("attachment; filename=resume.pdf").
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class IndeedApplyStub {

    private IndeedApplyStub() {
    }

    public static void register(HostRouter router) {
        router.add("apply.indeed.com", IndeedApplyStub::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        // the app asks for the link's path with a "/" added (Retrofit's base URL)
        if (!StubHttp.path(exchange).startsWith("/indeedapply/applicationpreview/attachment")) {
            StubHttp.notFound(exchange);
            return;
        }
        byte[] pdf = Files.readAllBytes(Paths.get(System.getProperty("stub.data", "stubs/server/data"), "resume.pdf"));
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=resume.pdf");
        exchange.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(pdf);
        }
    }
}
