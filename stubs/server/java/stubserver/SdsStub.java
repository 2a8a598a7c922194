// A local stand-in for the SDS server (https://sds.example/sds-api/, R2_SDS_SERVER_URL):
//   abtest/      POST form: assigns each A/B test of a fixed table a testcase, chosen per deviceId
//                by hash; write_flg is 1 when the app's current set (abtests[i].*) differs.
//   application/ GET: the application record (versions, notices) from stubs/server/data/sds-application.json.
//   opinion/     POST form: stores the opinion.
//   report/      POST form: stores the crash report and returns its summary id.
// Requests need appIdText and deviceId; state is kept in memory per server start.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdsStub {

    private static final String API_VERSION = "1.0";

    /** The A/B tests: test id -> its testcases (ids as the app's constant/AbTest names them). */
    private static final Map<String, String[]> AB_TESTS = new LinkedHashMap<>();

    static {
        AB_TESTS.put("TABBAR_KEEP_BADGE", new String[]{"3926_A", "3926_B"});
        AB_TESTS.put("JOBDET_APPLY_BTN_REFINEMENT", new String[]{"4108_A", "4108_B", "4108_C", "4108_D"});
        AB_TESTS.put("JOBLIST_JOBDET_DEADLINE2_5139", new String[]{"5139_A", "5139_B", "5139_C"});
        AB_TESTS.put("APPLYFORM_ADD_DESCRIPTION_4676", new String[]{"4676_A", "4676_B"});
        AB_TESTS.put("TOP_DELETE_TAG_4894", new String[]{"4894_A", "4894_B"});
        AB_TESTS.put("APPLIED_I2A_POSTDAY0_5405", new String[]{"5405_A", "5405_B"});
    }

    private static volatile JsonObject application;
    private static final List<Map<String, String>> opinions = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    private SdsStub() {
    }

    public static void register(HostRouter router) throws IOException {
        String dir = System.getProperty("stub.data", "stubs/server/data");
        setApplication(new String(Files.readAllBytes(Paths.get(dir, "sds-application.json")), StandardCharsets.UTF_8));
        opinions.clear();
        reports.clear();
        router.add("sds.example", SdsStub::handle);
    }

    /** Replaces the application record (JSON of ApplicationResponse's "application"). */
    public static void setApplication(String json) {
        application = JsonParser.parseString(json).getAsJsonObject();
    }

    /** The opinions received (form fields as sent), oldest first. */
    public static List<Map<String, String>> opinions() {
        return Collections.unmodifiableList(opinions);
    }

    /** The crash reports received (form fields as sent), oldest first. */
    public static List<Map<String, String>> reports() {
        return Collections.unmodifiableList(reports);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = StubHttp.path(exchange);
        Map<String, String> params = single(StubHttp.params(exchange));
        JsonObject results;
        if (path.equals("/sds-api/abtest/") && "POST".equals(exchange.getRequestMethod())) {
            results = check(params) ? abTest(params) : error();
        } else if (path.equals("/sds-api/application/") && "GET".equals(exchange.getRequestMethod())) {
            results = check(params) ? application() : error();
        } else if (path.equals("/sds-api/opinion/") && "POST".equals(exchange.getRequestMethod())) {
            results = check(params) ? opinion(params) : error();
        } else if (path.equals("/sds-api/report/") && "POST".equals(exchange.getRequestMethod())) {
            results = check(params) ? report(params) : error();
        } else {
            StubHttp.notFound(exchange);
            return;
        }
        JsonObject body = new JsonObject();
        body.add("results", results);
        StubHttp.sendJson(exchange, 200, body);
    }

    private static JsonObject abTest(Map<String, String> params) {
        String deviceId = params.get("deviceId");
        JsonArray abtests = new JsonArray();
        boolean changed = false;
        int index = 0;
        for (Map.Entry<String, String[]> test : AB_TESTS.entrySet()) {
            String[] cases = test.getValue();
            String testcase = cases[Math.floorMod((deviceId + "/" + test.getKey()).hashCode(), cases.length)];
            JsonObject item = new JsonObject();
            item.addProperty("test_id", test.getKey());
            item.addProperty("abtest_version_id", "1");
            item.addProperty("testcase_name", testcase);
            abtests.add(item);
            if (!test.getKey().equals(params.get("abtests[" + index + "].testId"))
                    || !"1".equals(params.get("abtests[" + index + "].abtestVersionId"))
                    || !testcase.equals(params.get("abtests[" + index + "].testcaseName"))) {
                changed = true;
            }
            index++;
        }
        if (params.containsKey("abtests[" + index + "].testId")) {
            changed = true;
        }
        JsonObject results = header(abtests.size());
        results.addProperty("write_flg", changed ? "1" : "0");
        results.add("abtests", abtests);
        return results;
    }

    private static JsonObject application() {
        JsonObject results = header(1);
        results.add("application", application.deepCopy());
        return results;
    }

    private static JsonObject opinion(Map<String, String> params) {
        opinions.add(params);
        return header(0);
    }

    private static JsonObject report(Map<String, String> params) {
        reports.add(params);
        JsonObject results = header(1);
        JsonObject summary = new JsonObject();
        summary.addProperty("app_id", application.get("app_id").getAsString());
        summary.addProperty("summary_id", String.valueOf(reports.size()));
        results.add("summary", summary);
        return results;
    }

    private static boolean check(Map<String, String> params) {
        return !isEmpty(params.get("appIdText")) && !isEmpty(params.get("deviceId"));
    }

    private static JsonObject header(int count) {
        JsonObject results = new JsonObject();
        results.addProperty("api_version", API_VERSION);
        results.addProperty("results_available", String.valueOf(count));
        results.addProperty("results_returned", String.valueOf(count));
        results.addProperty("results_start", "1");
        results.addProperty("status", "OK");
        results.addProperty("message", "");
        return results;
    }

    private static JsonObject error() {
        JsonObject results = header(0);
        results.addProperty("status", "ERROR");
        results.addProperty("message", "appIdText and deviceId are required");
        return results;
    }

    private static Map<String, String> single(Map<String, List<String>> params) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            result.put(entry.getKey(), entry.getValue().get(0));
        }
        return result;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
