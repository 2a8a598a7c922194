// A local stand-in for the job search and apply APIs the app calls:
//   https://api-searchapp.jobsite.example  (joListAPI, hbaseAPI, joDetAPI, joLatestCheckAPI, myJobAPI,
//                                          searchResultAPI, appHistoryAPI, chatPasswordRegAPI)
//   https://api.jobsite.example/v2_oubo/   (appJoInfoAPI, appCnfrmCheckAPI, appExecuteAPI)
//   https://www.service.example            (loginCheckAPI, profileInfoAPI)
//   https://api-searchapp.service.example  (recordApplyCompleteAPI)
//   https://api-search.example             (i2aListAPI)
// Answers are computed from the jobs in stubs/server/data/jobs.json and from what was sent to it
// (applications, sessions, passwords), kept in memory per server start.
//
// Error codes it answers with (errorInfo[].code):
//   E10001 required item missing, E10002 item in a wrong format (requestParameter = the item's name);
//   E10016 chat password length not 8-20, E10018 chat password not letters and digits;
//   E20001 job updated since the app read it (rqmtRevsDt1 / date differs);
//   E90001 job cannot be applied to (unknown or missing joid); E90004 chat not available for the job;
//   E90006 already applied to this job; E90007 chat password already registered;
//   E99001 bad request (no key, nnmy not matching); errors.twn.not_login_error no login session.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchApiStub {

    private static final String API_VERSION = "1.00";
    private static final String STATUS_OK = "OK";
    private static final String STATUS_NG = "NG";
    private static final int DEFAULT_LIMIT = 30;

    /** Jobs from jobs.json, in file order (the "recommended" order). */
    private static volatile List<JsonObject> jobs = new ArrayList<>();
    /** Applications made through appExecuteAPI, oldest first. */
    private static final List<Application> applications = new CopyOnWriteArrayList<>();
    /** Logged-in web sessions (R2SESSIONID values). */
    private static final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** Jobs applied to on the web, recorded by recordApplyCompleteAPI: indeedCtk -> {rqmtId, appDt}. */
    private static final Map<String, List<String[]>> webApplies = new ConcurrentHashMap<>();
    /** Jobs a user looked at, sent to hbaseAPI with action 1: user id -> rqmtIds. */
    private static final Map<String, List<String>> viewedByUser = new ConcurrentHashMap<>();
    private static int sequence;
    /** While held (holdRecommendations), hbaseAPI answers wait until releaseRecommendations. */
    private static volatile CountDownLatch recommendationsHeld = new CountDownLatch(0);
    /** While set (failIndeedCalls), myJobAPI's call to Indeed's side fails. */
    private static volatile boolean indeedDown;

    private SearchApiStub() {
    }

    /** One applicant's application to one job. */
    private static final class Application {
        String appId;
        String purchaseId;
        String rqmtId;
        String uuid;
        String mail;
        String appDt;
        String chatUserId;
        String chatRoomId;
    }

    public static void register(HostRouter router) throws IOException {
        jobs = loadJobs();
        applications.clear();
        sessions.clear();
        webApplies.clear();
        viewedByUser.clear();
        recommendationsHeld.countDown();
        indeedDown = false;
        synchronized (SearchApiStub.class) {
            sequence = 0;
        }
        router.add("api-searchapp.jobsite.example", SearchApiStub::searchApp);
        router.add("api.jobsite.example", SearchApiStub::oubo);
        router.add("www.service.example", SearchApiStub::service);
        router.add("api-searchapp.service.example", SearchApiStub::searchAppService);
        router.add("api-search.example", SearchApiStub::search);
    }

    /** Marks a web session (cookie R2SESSIONID) as logged in. */
    public static void login(String sessionId) {
        sessions.add(sessionId);
    }

    /** Keeps the recommendations' answers (hbaseAPI) back until releaseRecommendations: a slow answer. */
    public static void holdRecommendations() {
        recommendationsHeld = new CountDownLatch(1);
    }

    public static void releaseRecommendations() {
        recommendationsHeld.countDown();
    }

    /** Indeed's side stops answering until the next start: myJobAPI then reports NG with no list. */
    public static void failIndeedCalls() {
        indeedDown = true;
    }

    /** The job ids of the applications received through appExecuteAPI, oldest first. */
    public static List<String> appliedJobIds() {
        List<String> ids = new ArrayList<>();
        for (Application application : applications) {
            ids.add(application.rqmtId);
        }
        return ids;
    }

    private static List<JsonObject> loadJobs() throws IOException {
        String dir = System.getProperty("stub.data", "stubs/server/data");
        try (Reader reader = Files.newBufferedReader(Paths.get(dir, "jobs.json"), StandardCharsets.UTF_8)) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("jobs")) {
                list.add(element.getAsJsonObject());
            }
            return list;
        }
    }

    // ------------------------------------------------------------------------------------------
    // hosts

    private static void searchApp(HttpExchange exchange) throws IOException {
        String path = StubHttp.path(exchange);
        Map<String, List<String>> params = StubHttp.params(exchange);
        if (StubHttp.first(params, "key") == null && !path.equals("/v1/appHistoryAPI/") && !path.equals("/v1/chatPasswordRegAPI/")) {
            StubHttp.sendJson(exchange, 200, envelope(error("E99001", "key is required")));
            return;
        }
        switch (path) {
            case "/v1/joListAPI/":
            case "/v1/searchResultAPI/":
                StubHttp.sendJson(exchange, 200, envelope(jobList(params)));
                break;
            case "/v1/hbaseAPI/":
                try {
                    recommendationsHeld.await();
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                StubHttp.sendJson(exchange, 200, hbase(params));
                break;
            case "/v1/joDetAPI/":
                StubHttp.sendJson(exchange, 200, envelope(jobDetail(params)));
                break;
            case "/joLatestCheckAPI/":
                StubHttp.sendJson(exchange, 200, envelope(latestCheck(params)));
                break;
            case "/v1/myJobAPI/":
                StubHttp.sendJson(exchange, 200, envelope(myJob(params)));
                break;
            case "/v1/appHistoryAPI/":
                StubHttp.sendJson(exchange, 200, envelope(applyHistory(params)));
                break;
            case "/v1/chatPasswordRegAPI/":
                StubHttp.sendJson(exchange, 200, envelope(chatPasswordReg(params)));
                break;
            default:
                StubHttp.notFound(exchange);
        }
    }

    private static void oubo(HttpExchange exchange) throws IOException {
        String path = StubHttp.path(exchange);
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubHttp.notFound(exchange);
            return;
        }
        Map<String, List<String>> params = StubHttp.params(exchange);
        JsonObject results;
        switch (path) {
            case "/v2_oubo/appJoInfoAPI/":
                results = applyJobInfo(params);
                break;
            case "/v2_oubo/appCnfrmCheckAPI/":
                results = validation(params);
                break;
            case "/v2_oubo/appExecuteAPI/":
                results = applyExecute(params);
                break;
            default:
                StubHttp.notFound(exchange);
                return;
        }
        StubHttp.sendJson(exchange, 200, envelope(results));
    }

    private static void service(HttpExchange exchange) throws IOException {
        String path = StubHttp.path(exchange);
        Map<String, List<String>> params = StubHttp.params(exchange);
        if (!path.equals("/loginCheckAPI/") && !path.equals("/profileInfoAPI/")) {
            StubHttp.notFound(exchange);
            return;
        }
        if (StubHttp.first(params, "key") == null) {
            StubHttp.sendJson(exchange, 200, envelope(error("E99001", "key is required")));
            return;
        }
        String session = StubHttp.cookie(exchange, "R2SESSIONID");
        boolean isLogin = session != null && sessions.contains(session);
        JsonObject results = header(STATUS_OK);
        if (path.equals("/loginCheckAPI/")) {
            JsonObject info = new JsonObject();
            info.addProperty("isLogin", isLogin);
            results.add("resultsInfo", info);
        } else if (isLogin) {
            results.add("resultsInfo", profile());
        } else {
            results = error("errors.twn.not_login_error", "not logged in");
        }
        StubHttp.sendJson(exchange, 200, envelope(results));
    }

    private static void searchAppService(HttpExchange exchange) throws IOException {
        String path = StubHttp.path(exchange);
        if (!path.equals("/v1/recordApplyCompleteAPI/")) {
            StubHttp.notFound(exchange);
            return;
        }
        Map<String, List<String>> params = StubHttp.params(exchange);
        String ctk = StubHttp.first(params, "indeedCtk");
        String trackingKey = StubHttp.first(params, "viewJobTrackingKey");
        if (StubHttp.first(params, "key") == null || isEmpty(ctk) || isEmpty(trackingKey)) {
            StubHttp.sendJson(exchange, 200, envelope(error("E10001", "indeedCtk, viewJobTrackingKey and key are required")));
            return;
        }
        // The tracking key is the page the apply was made from; the job is the one whose id it names.
        JsonObject job = null;
        for (JsonObject candidate : jobs) {
            if (trackingKey.contains(str(candidate, "rqmtId"))) {
                job = candidate;
                break;
            }
        }
        JsonObject results = header(STATUS_OK);
        JsonObject info = new JsonObject();
        if (job != null) {
            webApplies.computeIfAbsent(ctk, k -> new CopyOnWriteArrayList<>()).add(new String[]{str(job, "rqmtId"), now()});
            info.addProperty("externalCommunicationStatus", "OK");
        } else {
            info.addProperty("externalCommunicationStatus", "NG");
        }
        results.add("resultsInfo", info);
        StubHttp.sendJson(exchange, 200, envelope(results));
    }

    private static void search(HttpExchange exchange) throws IOException {
        String path = StubHttp.path(exchange);
        if (!path.equals("/v1/i2aListAPI/")) {
            StubHttp.notFound(exchange);
            return;
        }
        Map<String, List<String>> params = StubHttp.params(exchange);
        if (StubHttp.first(params, "key") == null) {
            StubHttp.sendJson(exchange, 200, envelope(error("E99001", "key is required")));
            return;
        }
        String uuid = StubHttp.first(params, "uuid");
        int limit = intParam(params, "limit", 10);
        // Jobs in the areas of the given job (joid) or of the jobs this uuid applied to, best first:
        // same small area, then same large area; jobs already applied to are left out.
        List<String> seeds = new ArrayList<>();
        String joid = StubHttp.first(params, "joid");
        if (joid != null) {
            seeds.add(joid);
        }
        List<String> applied = new ArrayList<>();
        for (Application application : applications) {
            if (application.uuid != null && application.uuid.equals(uuid)) {
                applied.add(application.rqmtId);
                seeds.add(application.rqmtId);
            }
        }
        List<JsonObject> recommended = recommend(seeds, applied, uuid);
        JsonObject results = header(STATUS_OK);
        JsonArray info = new JsonArray();
        for (int i = 0; i < recommended.size() && i < limit; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("score", String.format(Locale.ROOT, "%.3f", 1.0 - i * 0.05));
            item.add("job", toJobListDto(recommended.get(i)));
            info.add(item);
        }
        results.addProperty("resultsAvailable", recommended.size());
        results.add("resultsInfo", info);
        StubHttp.sendJson(exchange, 200, envelope(results));
    }

    // ------------------------------------------------------------------------------------------
    // search API

    private static JsonObject jobList(Map<String, List<String>> params) {
        List<JsonObject> found = new ArrayList<>();
        List<String> joids = StubHttp.indexed(params, "joid");
        if (!joids.isEmpty()) {
            for (String joid : joids) {
                JsonObject job = findJob(joid);
                if (job != null) {
                    found.add(job);
                }
            }
        } else {
            for (JsonObject job : jobs) {
                if (matches(job, params)) {
                    found.add(job);
                }
            }
            sort(found, StubHttp.first(params, "ds"));
        }
        int start = Math.max(0, intParam(params, "rfn", 0));
        int limit = intParam(params, "limit", DEFAULT_LIMIT);
        JsonObject results = header(STATUS_OK);
        JsonArray info = new JsonArray();
        for (int i = start; i < found.size() && i < start + limit; i++) {
            info.add(toJobListDto(found.get(i)));
        }
        results.addProperty("resultsAvailable", found.size());
        results.addProperty("resultsReturned", info.size());
        results.addProperty("resultsStart", start);
        results.add("resultsInfo", info);
        results.add("prPrdctBInfo", new JsonArray());
        return results;
    }

    /** The job list API's filters: area (ac, sac[], xsac[]), job type (jmc[]), employ form (emc[]), PR (prc[]), pay (suc: 01 hourly, 02 daily, 03 monthly; slc: lowest amount), keyword (fw), position (lat, lng, rng), new (newFlg). */
    private static boolean matches(JsonObject job, Map<String, List<String>> params) {
        String lAreaCd = StubHttp.first(params, "ac");
        if (!isEmpty(lAreaCd) && !lAreaCd.equals(str(job, "lAreaCd"))) {
            return false;
        }
        List<String> sAreaCds = StubHttp.indexed(params, "sac");
        List<String> xsAreaCds = StubHttp.indexed(params, "xsac");
        if ((!sAreaCds.isEmpty() || !xsAreaCds.isEmpty())
                && !sAreaCds.contains(str(job, "sAreaCd")) && !xsAreaCds.contains(str(job, "xsAreaCd"))) {
            return false;
        }
        List<String> mJbTypeCds = StubHttp.indexed(params, "jmc");
        if (!mJbTypeCds.isEmpty() && !mJbTypeCds.contains(str(job, "mJbTypeCd"))) {
            return false;
        }
        List<String> employFrmCds = StubHttp.indexed(params, "emc");
        if (!employFrmCds.isEmpty() && strings(job, "employFrmCd").stream().noneMatch(employFrmCds::contains)) {
            return false;
        }
        List<String> prfCds = StubHttp.indexed(params, "prc");
        if (!prfCds.isEmpty() && !strings(job, "prfCd").containsAll(prfCds)) {
            return false;
        }
        String salCtgryCd = StubHttp.first(params, "suc");
        if (!isEmpty(salCtgryCd) && !str(job, "salTxt").startsWith("01".equals(salCtgryCd) ? "時給" : "02".equals(salCtgryCd) ? "日給" : "月給")) {
            return false;
        }
        String salRngCd = StubHttp.first(params, "slc");
        if (!isEmpty(salRngCd) && pay(str(job, "salTxt")) < Integer.parseInt(salRngCd)) {
            return false;
        }
        String freeword = StubHttp.first(params, "fw");
        if (!isEmpty(freeword)) {
            String text = String.join(" ", str(job, "cmpnyNmTxt"), str(job, "jbTypeTxt"), str(job, "catchTxt"),
                    str(job, "salTxt"), str(job, "transpoAccsTxt"), str(job, "addrTxt"), str(job, "qualifInfo"));
            for (String word : freeword.trim().split("[\\s\u3000]+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        String lat = StubHttp.first(params, "lat");
        String lng = StubHttp.first(params, "lng");
        String rng = StubHttp.first(params, "rng");
        if (!isEmpty(lat) && !isEmpty(lng) && !isEmpty(rng)) {
            double meters = distanceMeters(Double.parseDouble(lat), Double.parseDouble(lng),
                    Double.parseDouble(str(job, "latitudeWls")), Double.parseDouble(str(job, "longitudeWls")));
            if (meters > Double.parseDouble(rng)) {
                return false;
            }
        }
        if ("1".equals(StubHttp.first(params, "newFlg")) && job.get("pubmtStrtDaysAgo").getAsInt() >= 3) {
            return false;
        }
        return true;
    }

    /** ds: 0 recommended (file order), 1 newest first, 2/3/4 highest hourly/daily/monthly pay first. */
    private static void sort(List<JsonObject> list, String ds) {
        if ("1".equals(ds)) {
            list.sort(Comparator.comparingInt(job -> job.get("pubmtStrtDaysAgo").getAsInt()));
        } else if ("2".equals(ds) || "3".equals(ds) || "4".equals(ds)) {
            String unit = "2".equals(ds) ? "時給" : "3".equals(ds) ? "日給" : "月給";
            list.sort(Comparator.comparing((JsonObject job) -> !str(job, "salTxt").startsWith(unit))
                    .thenComparing(job -> -pay(str(job, "salTxt"))));
        }
    }

    private static JsonObject hbase(Map<String, List<String>> params) {
        String userId = StubHttp.first(params, "user_id");
        if (userId == null) {
            userId = StubHttp.first(params, "uuid");
        }
        JsonObject result = new JsonObject();
        if (isEmpty(userId)) {
            result.addProperty("status", false);
            JsonObject errorInfo = new JsonObject();
            errorInfo.addProperty("error_cd", "E10001");
            errorInfo.addProperty("error_msg", "user_id is required");
            result.add("error_info", errorInfo);
            result.add("result", new JsonArray());
            return result;
        }
        if ("1".equals(StubHttp.first(params, "action"))) {
            // update: remember the job the user looked at
            String rqmtId = StubHttp.first(params, "rqmt_id");
            if (!isEmpty(rqmtId)) {
                viewedByUser.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(rqmtId);
            }
            result.addProperty("status", true);
            result.add("result", new JsonArray());
            return result;
        }
        // list: jobs near the ones the user looked at or applied to, else a per-user order of all jobs
        List<String> seeds = new ArrayList<>(viewedByUser.getOrDefault(userId, List.of()));
        List<String> applied = new ArrayList<>();
        for (Application application : applications) {
            if (userId.equals(application.uuid)) {
                seeds.add(application.rqmtId);
                applied.add(application.rqmtId);
            }
        }
        JsonArray ids = new JsonArray();
        for (JsonObject job : recommend(seeds, applied, userId)) {
            ids.add(str(job, "rqmtId"));
        }
        result.addProperty("status", true);
        result.add("result", ids);
        return result;
    }

    private static JsonObject jobDetail(Map<String, List<String>> params) {
        String joid = StubHttp.first(params, "joid");
        if (isEmpty(joid)) {
            return error("E10001", "joid is required");
        }
        JsonObject job = findJob(joid);
        if (job == null) {
            return error("E90001", "no job for joid " + joid);
        }
        JsonObject results = header(STATUS_OK);
        JsonArray info = new JsonArray();
        info.add(toJobDetailDto(job));
        results.addProperty("resultsAvailable", 1);
        results.addProperty("resultsReturned", 1);
        results.addProperty("resultsStart", 0);
        results.add("resultsInfo", info);
        return results;
    }

    private static JsonObject latestCheck(Map<String, List<String>> params) {
        String joid = StubHttp.first(params, "joid");
        JsonObject job = isEmpty(joid) ? null : findJob(joid);
        if (job == null) {
            return error("E90001", "no job for joid " + joid);
        }
        String date = StubHttp.first(params, "date");
        if (date != null && !date.equals(str(job, "rqmtRevsDt"))) {
            return error("E20001", "job was updated");
        }
        return header(STATUS_OK);
    }

    private static JsonObject myJob(Map<String, List<String>> params) {
        String ctk = StubHttp.first(params, "indeedCtk");
        if (isEmpty(ctk)) {
            return error("E10001", "indeedCtk is required");
        }
        if (indeedDown) {
            // the call to Indeed fails, and no list comes back
            JsonObject failed = header(STATUS_OK);
            JsonObject info = new JsonObject();
            info.addProperty("externalCommunicationStatus", "NG");
            failed.add("resultsInfo", info);
            return failed;
        }
        JsonArray list = new JsonArray();
        // the jobs applied to on the web for this ctk, each once at its first apply; the app stores the
        // applications it made through appExecuteAPI itself, so those jobs are not listed again
        Set<String> listed = new HashSet<>();
        for (Application application : applications) {
            listed.add(application.rqmtId);
        }
        for (String[] webApply : webApplies.getOrDefault(ctk, List.of())) {
            if (listed.add(webApply[0])) {
                list.add(myJobItem(findJob(webApply[0]), webApply[1]));
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("externalCommunicationStatus", "OK");
        info.add("myJobList", list);
        JsonObject results = header(STATUS_OK);
        results.add("resultsInfo", info);
        return results;
    }

    private static JsonObject myJobItem(JsonObject job, String appDt) {
        JsonObject item = new JsonObject();
        JsonObject jobItem = new JsonObject();
        jobItem.addProperty("rqmtId", str(job, "rqmtId"));
        jobItem.addProperty("detailInfoUrl", detailUrl(job));
        jobItem.addProperty("cmpnyNmTxt", str(job, "cmpnyNmTxt"));
        jobItem.addProperty("jbTypeTxt", str(job, "jbTypeTxt"));
        jobItem.addProperty("salTxt", str(job, "salTxt"));
        jobItem.addProperty("employmentAttribute", String.join(",", strings(job, "employFrmCd")));
        jobItem.addProperty("indeedPlusOrPPP", "IndeedPlus");
        jobItem.addProperty("transpoAccsTxt", str(job, "transpoAccsTxt"));
        item.add("job", jobItem);
        JsonObject apply = new JsonObject();
        apply.addProperty("appDt", appDt);
        item.add("apply", apply);
        return item;
    }

    private static JsonObject applyHistory(Map<String, List<String>> params) {
        if (StubHttp.first(params, "key") == null) {
            return error("E99001", "key is required");
        }
        String uuid = StubHttp.first(params, "uuid");
        if (isEmpty(uuid)) {
            return error("E10001", "uuid is required");
        }
        JsonArray info = new JsonArray();
        for (Application application : applications) {
            if (uuid.equals(application.uuid)) {
                JsonObject item = new JsonObject();
                item.addProperty("appId", application.appId);
                item.addProperty("rqmtId", application.rqmtId);
                item.addProperty("appDt", application.appDt);
                item.addProperty("chatFuncUseFlg", application.chatRoomId != null ? "1" : "0");
                item.addProperty("chatRoomId", application.chatRoomId);
                item.addProperty("chatUserId", application.chatUserId);
                info.add(item);
            }
        }
        JsonObject results = header(STATUS_OK);
        results.addProperty("resultsAvailable", info.size());
        results.addProperty("resultsReturned", info.size());
        results.addProperty("resultsStart", 0);
        results.add("resultsInfo", info);
        return results;
    }

    private static JsonObject chatPasswordReg(Map<String, List<String>> params) {
        String uuid = StubHttp.first(params, "uuid");
        String joid = StubHttp.first(params, "joid");
        String password = StubHttp.first(params, "password");
        if (isEmpty(uuid) || isEmpty(joid)) {
            return error("E99001", "uuid and joid are required");
        }
        if (isEmpty(password)) {
            return error("E10001", "password is required");
        }
        if (password.length() < 8 || password.length() > 20) {
            return error("E10016", "password must be 8 to 20 characters");
        }
        if (!password.matches("[A-Za-z0-9]+") || !password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return error("E10018", "password must mix letters and digits");
        }
        Application application = null;
        for (Application candidate : applications) {
            if (uuid.equals(candidate.uuid) && joid.equals(candidate.rqmtId) && candidate.chatRoomId != null) {
                application = candidate;
            }
        }
        if (application == null) {
            return error("E90004", "no chat for this application");
        }
        if (ChatStub.hasPassword(joid)) {
            return error("E90007", "password already registered");
        }
        String jwt = ChatStub.registerPassword(joid, password);
        if (jwt == null) {
            return error("E90004", "no chat room for this application");
        }
        JsonObject results = header(STATUS_OK);
        results.addProperty("jwt", jwt);
        return results;
    }

    // ------------------------------------------------------------------------------------------
    // apply API (v2_oubo)

    private static JsonObject applyJobInfo(Map<String, List<String>> params) {
        if (StubHttp.first(params, "key") == null) {
            return error("E99001", "key is required");
        }
        String joid = StubHttp.first(params, "joid");
        JsonObject job = isEmpty(joid) ? null : findJob(joid);
        if (job == null) {
            return error("E90001", "no job for joid " + joid);
        }
        JsonObject info = new JsonObject();
        info.addProperty("rqmtId", str(job, "rqmtId"));
        info.addProperty("appShtCtgryCd", str(job, "appShtCtgryCd"));
        info.add("freeQItmDescTxt", job.has("freeQItmDescTxt") ? job.get("freeQItmDescTxt") : JsonNull.INSTANCE);
        info.add("externalCustomerUrl", JsonNull.INSTANCE);
        info.add("appWrkPlcList", appWrkPlcList(job));
        info.addProperty("chatFuncFlg", str(job, "chatFuncFlg"));
        info.addProperty("chatFailureFlg", "0");
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject results = header(STATUS_OK);
        results.add("resultsInfo", infos);
        return results;
    }

    private static JsonObject validation(Map<String, List<String>> params) {
        JsonObject job = findJob(StubHttp.first(params, "joid1"));
        JsonArray errors = check(params, job);
        JsonObject results = header(errors.size() == 0 ? STATUS_OK : STATUS_NG);
        results.addProperty("resultsAvailable", "0");
        results.addProperty("resultsReturned", "0");
        results.addProperty("resultsStart", "0");
        results.add("errorInfo", errors);
        return results;
    }

    private static JsonObject applyExecute(Map<String, List<String>> params) {
        String joid = StubHttp.first(params, "joid1");
        JsonObject job = findJob(joid);
        JsonArray errors = check(params, job);
        if (errors.size() == 0) {
            if (!nnmy(StubHttp.first(params, "key"), params).equals(StubHttp.first(params, "nnmy"))) {
                errors.add(errorItem("E99001", "nnmy"));
            } else if (StubHttp.first(params, "rqmtRevsDt1") != null
                    && !StubHttp.first(params, "rqmtRevsDt1").equals(str(job, "rqmtRevsDt"))) {
                errors.add(errorItem("E20001", "rqmtRevsDt1"));
            } else if (hasApplied(joid, StubHttp.first(params, "uuid"), StubHttp.first(params, "mail_addr"))) {
                errors.add(errorItem("E90006", "joid1"));
            } else if ("1".equals(StubHttp.first(params, "chat_func_flg")) && !"1".equals(str(job, "chatFuncFlg"))) {
                errors.add(errorItem("E90004", "chat_func_flg"));
            }
        }
        JsonObject results = header(errors.size() == 0 ? STATUS_OK : STATUS_NG);
        results.addProperty("resultsAvailable", errors.size() == 0 ? "1" : "0");
        results.addProperty("resultsReturned", errors.size() == 0 ? "1" : "0");
        results.addProperty("resultsStart", "0");
        results.add("errorInfo", errors);
        if (errors.size() > 0) {
            return results;
        }
        Application application = new Application();
        int number;
        synchronized (SearchApiStub.class) {
            number = ++sequence;
        }
        application.appId = String.format(Locale.ROOT, "A%08d", number);
        application.purchaseId = String.format(Locale.ROOT, "P%08d", number);
        application.rqmtId = joid;
        application.uuid = StubHttp.first(params, "uuid");
        application.mail = StubHttp.first(params, "mail_addr");
        application.appDt = now();
        if ("1".equals(StubHttp.first(params, "chat_func_flg"))) {
            // a chat room with the employer for this application
            ChatStub.RoomKeys keys = ChatStub.createRoom(joid, str(job, "cmpnyNmTxt"));
            application.chatUserId = keys.userId();
            application.chatRoomId = keys.roomId();
        }
        applications.add(application);

        JsonObject appInfo = new JsonObject();
        appInfo.addProperty("rqmtId", application.rqmtId);
        appInfo.addProperty("appId", application.appId);
        appInfo.addProperty("chatUserId", application.chatUserId);
        appInfo.addProperty("chatRoomId", application.chatRoomId);
        JsonArray appInfos = new JsonArray();
        appInfos.add(appInfo);
        JsonObject info = new JsonObject();
        info.add("appInfo", appInfos);
        info.addProperty("purchaseId", application.purchaseId);
        info.addProperty("appDenialFlg", "0");
        results.add("resultsInfo", info);
        return results;
    }

    /** The apply form's checks, shared by appCnfrmCheckAPI and appExecuteAPI. */
    private static JsonArray check(Map<String, List<String>> params, JsonObject job) {
        JsonArray errors = new JsonArray();
        if (StubHttp.first(params, "key") == null) {
            errors.add(errorItem("E99001", "key"));
            return errors;
        }
        if (job == null) {
            errors.add(errorItem("E90001", "joid1"));
            return errors;
        }
        for (String name : new String[]{"joid2", "joid3", "joid4", "joid5"}) {
            String joid = StubHttp.first(params, name);
            if (joid != null && findJob(joid) == null) {
                errors.add(errorItem("E90001", name));
            }
        }
        required(errors, params, "kanji_smi");
        if (required(errors, params, "hrgn_smi") && !StubHttp.first(params, "hrgn_smi").matches("[\\u3041-\\u3096\\u30fc\\s\\u3000]+")) {
            errors.add(errorItem("E10002", "hrgn_smi"));
        }
        String year = StubHttp.first(params, "brth_year");
        String month = StubHttp.first(params, "brth_mnth");
        String day = StubHttp.first(params, "brth_dy");
        if (isEmpty(year) || isEmpty(month) || isEmpty(day)) {
            errors.add(errorItem("E10001", "brth_ymd"));
        } else if (!isBirthDate(year, month, day)) {
            errors.add(errorItem("E10002", "brth_ymd"));
        }
        required(errors, params, "sex_cd");
        String telArea = StubHttp.first(params, "tel_area");
        String telLocal = StubHttp.first(params, "tel_local");
        String telSubscriber = StubHttp.first(params, "tel_subscriber");
        if (isEmpty(telArea) || isEmpty(telLocal) || isEmpty(telSubscriber)) {
            errors.add(errorItem("E10001", "tel"));
        } else {
            String tel = telArea + telLocal + telSubscriber;
            if (!tel.matches("0[0-9]{9,10}")) {
                errors.add(errorItem("E10002", "tel"));
            }
        }
        if (required(errors, params, "mail_addr")
                && !StubHttp.first(params, "mail_addr").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(errorItem("E10002", "mail_addr"));
        }
        required(errors, params, "cur_jb_cd");
        required(errors, params, "state_cd");
        required(errors, params, "addr_txt");
        String zipUpper = StubHttp.first(params, "zip_no_upper");
        String zipLower = StubHttp.first(params, "zip_no_lower");
        if (!isEmpty(zipUpper) && !zipUpper.matches("[0-9]{3}")) {
            errors.add(errorItem("E10002", "zip_no_upper"));
        }
        if (!isEmpty(zipLower) && !zipLower.matches("[0-9]{4}")) {
            errors.add(errorItem("E10002", "zip_no_lower"));
        }
        if (job.has("freeQItmDescTxt")) {
            required(errors, params, "free_rply_txt1");
        }
        return errors;
    }

    private static boolean required(JsonArray errors, Map<String, List<String>> params, String name) {
        if (isEmpty(StubHttp.first(params, name))) {
            errors.add(errorItem("E10001", name));
            return false;
        }
        return true;
    }

    /** A real date, and an applicant aged 15 to 99 today. */
    private static boolean isBirthDate(String year, String month, String day) {
        try {
            LocalDate birth = LocalDate.parse(String.format(Locale.ROOT, "%04d%02d%02d",
                    Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)),
                    DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT));
            LocalDate today = LocalDate.now();
            return !birth.plusYears(15).isAfter(today) && birth.plusYears(100).isAfter(today);
        } catch (NumberFormatException | DateTimeParseException e) {
            return false;
        }
    }

    private static boolean hasApplied(String joid, String uuid, String mail) {
        for (Application application : applications) {
            if (application.rqmtId.equals(joid)
                    && ((uuid != null && uuid.equals(application.uuid)) || (mail != null && mail.equals(application.mail)))) {
                return true;
            }
        }
        return false;
    }

    /** The app's anti-forgery token (util/NnmyGenerator): PBKDF2 over key, tel parts, mail and joid1..5. */
    private static String nnmy(String key, Map<String, List<String>> params) {
        StringBuilder text = new StringBuilder();
        for (String value : new String[]{key, StubHttp.first(params, "tel_area"), StubHttp.first(params, "tel_local"),
                StubHttp.first(params, "tel_subscriber"), StubHttp.first(params, "mail_addr"), StubHttp.first(params, "joid1"),
                StubHttp.first(params, "joid2"), StubHttp.first(params, "joid3"), StubHttp.first(params, "joid4"),
                StubHttp.first(params, "joid5")}) {
            if (value != null) {
                text.append(value);
            }
        }
        try {
            byte[] salt = MessageDigest.getInstance("SHA1").digest("SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8));
            byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(text.toString().toCharArray(), salt, 100, 256)).getEncoded();
            StringBuilder hex = new StringBuilder();
            for (byte b : derived) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------------------------------
    // web member (www.service.example)

    private static JsonObject profile() throws IOException {
        String dir = System.getProperty("stub.data", "stubs/server/data");
        try (Reader reader = Files.newBufferedReader(Paths.get(dir, "member.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ------------------------------------------------------------------------------------------
    // job JSON in the shapes of dto/api/JobListDto and dto/api/JobDetailDto

    private static JsonObject toJobListDto(JsonObject job) {
        JsonObject dto = new JsonObject();
        dto.addProperty("rqmtId", str(job, "rqmtId"));
        dto.addProperty("cmpnyNmTxt", str(job, "cmpnyNmTxt"));
        dto.addProperty("jbTypeTxt", str(job, "jbTypeTxt"));
        dto.addProperty("salTxt", str(job, "salTxt"));
        dto.addProperty("transpoAccsTxt", str(job, "transpoAccsTxt"));
        dto.addProperty("catchTxt", str(job, "catchTxt"));
        dto.addProperty("pubmtStrtDtTxt", pubmtStart(job));
        dto.addProperty("pubmtEndDtTxt", pubmtEnd(job));
        dto.addProperty("appaccptEndDt", pubmtEnd(job));
        dto.addProperty("mblAppAccptPrtpExistF", "1");
        dto.addProperty("allappstpf", "0");
        dto.addProperty("telAppF", "1");
        JsonArray telInfo = new JsonArray();
        JsonObject tel = new JsonObject();
        tel.addProperty("telNo", str(job, "tel"));
        telInfo.add(tel);
        dto.add("telInfo", telInfo);
        dto.addProperty("latitudeWls", str(job, "latitudeWls"));
        dto.addProperty("longitudeWls", str(job, "longitudeWls"));
        dto.add("employFrmInfo", wrap(strings(job, "employFrmCd"), "employFrmcd"));
        dto.add("prfCdList", wrap(strings(job, "prfCd"), "prfCd"));
        dto.addProperty("mediaCtgryCd", str(job, "mediaCtgryCd"));
        dto.addProperty("detailInfoUrl", detailUrl(job));
        dto.addProperty("applyInputUrl", applyInputUrl(job));
        List<String> images = strings(job, "images");
        dto.addProperty("imgFileNm", images.isEmpty() ? null : images.get(0));
        dto.addProperty("largeImgFileUrl", images.isEmpty() ? null : images.get(0));
        dto.add("twnImg", wrap(images, "imgFileNm"));
        dto.add("netCr", new JsonObject());
        dto.add("areaInfo", areaInfo(job));
        dto.add("jbTypeInfo", wrap(List.of(str(job, "mJbTypeCd")), "mJbTypeCd"));
        dto.addProperty("appShtCtgryCd", str(job, "appShtCtgryCd"));
        dto.addProperty("additmdesctxtwrktime", str(job, "wrkTimeTxt"));
        dto.addProperty("longTermRqmtF", "0");
        dto.addProperty("updateDate", str(job, "rqmtRevsDt"));
        return dto;
    }

    private static JsonObject toJobDetailDto(JsonObject job) {
        JsonObject dto = new JsonObject();
        dto.addProperty("rqmtId", str(job, "rqmtId"));
        dto.addProperty("mediaCtgryCd", str(job, "mediaCtgryCd"));
        dto.addProperty("allAppStpF", "0");
        dto.addProperty("appEndF", "0");
        dto.addProperty("mblRprdctPrtpExistF", "1");
        dto.addProperty("mblAppAccptPrtpExistF", "1");
        dto.addProperty("pubmtStrtDt", pubmtStart(job));
        dto.addProperty("pubmtEndDt", pubmtEnd(job));
        dto.addProperty("rqmtCmpnyNmTxt", str(job, "cmpnyNmTxt"));
        dto.addProperty("catchTxt", str(job, "catchTxt"));
        dto.addProperty("transpoAccsTxt", str(job, "transpoAccsTxt"));
        dto.addProperty("jbTypeTxt", str(job, "jbTypeTxt"));
        dto.addProperty("salTxt", str(job, "salTxt"));
        dto.addProperty("appAccptEndDt", pubmtEnd(job));
        dto.addProperty("magAddrTxt", str(job, "addrTxt"));
        dto.addProperty("appShtCtgryCd", str(job, "appShtCtgryCd"));
        JsonArray map = new JsonArray();
        JsonObject place = new JsonObject();
        place.addProperty("mapTtl", str(job, "cmpnyNmTxt"));
        place.addProperty("mapAddrTtl", str(job, "cmpnyNmTxt"));
        place.addProperty("mapAddrTxt", str(job, "addrTxt"));
        place.addProperty("latitudeWls", str(job, "latitudeWls"));
        place.addProperty("longitudeWls", str(job, "longitudeWls"));
        map.add(place);
        dto.add("wrkPlcMap", map);
        dto.add("employFrmInfo", wrap(strings(job, "employFrmCd"), "employFrmCd"));
        dto.add("prfInfo", wrap(strings(job, "prfCd"), "prfCd"));
        dto.add("areaInfo", areaInfo(job));
        dto.add("jbTypeInfo", wrap(List.of(str(job, "mJbTypeCd")), "mJbTypeCd"));
        JsonArray telInfo = new JsonArray();
        JsonObject tel = new JsonObject();
        String[] telParts = str(job, "tel").split("-");
        tel.addProperty("telNo", str(job, "tel"));
        tel.addProperty("telNoSgiTelExchNo", telParts[0]);
        tel.addProperty("telNoSniTelExchNo", telParts.length > 1 ? telParts[1] : "");
        tel.addProperty("telNoMbrNo", telParts.length > 2 ? telParts[2] : "");
        telInfo.add(tel);
        dto.add("telInfo", telInfo);
        JsonArray images = new JsonArray();
        JsonArray imgInfo = new JsonArray();
        for (String image : strings(job, "images")) {
            JsonObject large = new JsonObject();
            large.addProperty("imgFileNm", image);
            large.addProperty("imgCtgryCd", "01");
            large.addProperty("captTxt", str(job, "cmpnyNmTxt"));
            images.add(large);
            JsonObject info = new JsonObject();
            info.addProperty("imgFileNmLarge", image);
            imgInfo.add(info);
        }
        dto.add("twnLImg", images);
        dto.add("imgInfo", imgInfo);
        dto.addProperty("applyInputUrl", applyInputUrl(job));
        dto.add("netCr", new JsonObject());
        dto.addProperty("wrkTimeTxt", str(job, "wrkTimeTxt"));
        dto.addProperty("jbTypeInfoTxt", str(job, "jbTypeTxt"));
        dto.addProperty("qualifInfo", str(job, "qualifInfo"));
        dto.addProperty("wrkPlcInfo", str(job, "addrTxt"));
        dto.addProperty("transportInfo", str(job, "transpoAccsTxt"));
        dto.addProperty("salaryInfo", str(job, "salTxt"));
        dto.addProperty("twnRfrnTxt", str(job, "cmpnyNmTxt"));
        dto.addProperty("longTermRqmtF", "0");
        dto.addProperty("telAppEndF", "0");
        dto.add("appWrkPlcList", appWrkPlcList(job));
        dto.addProperty("detailInfoUrl", detailUrl(job));
        dto.addProperty("rqmtRevsDt", str(job, "rqmtRevsDt"));
        dto.addProperty("chatFuncFlg", str(job, "chatFuncFlg"));
        return dto;
    }

    private static JsonArray areaInfo(JsonObject job) {
        JsonObject area = new JsonObject();
        for (String name : new String[]{"lAreaUnitCd", "lAreaCd", "mAreaCd", "sAreaCd", "xsAreaCd"}) {
            area.addProperty(name, str(job, name));
        }
        JsonArray list = new JsonArray();
        list.add(area);
        return list;
    }

    private static JsonArray appWrkPlcList(JsonObject job) {
        JsonArray list = new JsonArray();
        List<String> places = strings(job, "appWrkPlc");
        for (int i = 0; i < places.size(); i++) {
            JsonObject place = new JsonObject();
            place.addProperty("appWrkPlcSeqNo", String.valueOf(i + 1));
            place.addProperty("appWrkPlcTxt", places.get(i));
            list.add(place);
        }
        return list;
    }

    private static String detailUrl(JsonObject job) {
        return "https://jobsite.example/detail/clc_" + str(job, "lJbTypeCd") + "/joid_" + str(job, "rqmtId") + "/";
    }

    private static String applyInputUrl(JsonObject job) {
        return "https://jobsite.example/appInpt/?joid=" + str(job, "rqmtId");
    }

    private static String pubmtStart(JsonObject job) {
        return dayOffset(-job.get("pubmtStrtDaysAgo").getAsInt(), 0);
    }

    private static String pubmtEnd(JsonObject job) {
        return dayOffset(job.get("pubmtEndDaysAhead").getAsInt(), 23);
    }

    /** Midnight (or the given hour) of today plus days, in the API's yyyyMMddHHmmss. */
    private static String dayOffset(int days, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, hour == 0 ? 0 : 59);
        calendar.set(Calendar.SECOND, hour == 0 ? 0 : 59);
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(calendar.getTime());
    }

    // ------------------------------------------------------------------------------------------
    // recommendation

    /**
     * Jobs like the seed jobs: same small area first, then same large area, then same job type;
     * without seeds every job, in an order fixed per user. Seeds and applied jobs are left out.
     */
    private static List<JsonObject> recommend(List<String> seeds, List<String> excluded, String user) {
        List<JsonObject> seedJobs = new ArrayList<>();
        for (String seed : seeds) {
            JsonObject job = findJob(seed);
            if (job != null) {
                seedJobs.add(job);
            }
        }
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (JsonObject job : jobs) {
            String rqmtId = str(job, "rqmtId");
            if (seeds.contains(rqmtId) || excluded.contains(rqmtId)) {
                continue;
            }
            int score = 0;
            for (JsonObject seed : seedJobs) {
                if (str(seed, "sAreaCd").equals(str(job, "sAreaCd"))) {
                    score = Math.max(score, 3);
                } else if (str(seed, "lAreaCd").equals(str(job, "lAreaCd"))) {
                    score = Math.max(score, 2);
                } else if (str(seed, "mJbTypeCd").equals(str(job, "mJbTypeCd"))) {
                    score = Math.max(score, 1);
                }
            }
            if (seedJobs.isEmpty() || score > 0) {
                scores.put(job, score);
            }
        }
        List<JsonObject> result = new ArrayList<>(scores.keySet());
        String salt = user == null ? "" : user;
        result.sort(Comparator.comparing((JsonObject job) -> -scores.get(job))
                .thenComparing(job -> (salt + str(job, "rqmtId")).hashCode() * 0x9E3779B9));
        return result;
    }

    // ------------------------------------------------------------------------------------------
    // helpers

    private static JsonObject envelope(JsonObject results) {
        JsonObject body = new JsonObject();
        body.add("results", results);
        return body;
    }

    private static JsonObject header(String status) {
        JsonObject results = new JsonObject();
        results.addProperty("apiVersion", API_VERSION);
        results.addProperty("status", status);
        results.add("errorInfo", new JsonArray());
        return results;
    }

    private static JsonObject error(String code, String message) {
        JsonObject results = header(STATUS_NG);
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("message", message);
        results.getAsJsonArray("errorInfo").add(item);
        return results;
    }

    private static JsonObject errorItem(String code, String requestParameter) {
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("requestParameter", requestParameter);
        return item;
    }

    private static JsonObject findJob(String rqmtId) {
        if (rqmtId == null) {
            return null;
        }
        for (JsonObject job : jobs) {
            if (rqmtId.equals(str(job, "rqmtId"))) {
                return job;
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(new Date());
    }

    private static String str(JsonObject job, String name) {
        if (job == null) {
            return null;
        }
        JsonElement value = job.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static List<String> strings(JsonObject job, String name) {
        List<String> list = new ArrayList<>();
        JsonElement value = job.get(name);
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                list.add(element.getAsString());
            }
        }
        return list;
    }

    private static JsonArray wrap(List<String> values, String field) {
        JsonArray list = new JsonArray();
        for (String value : values) {
            JsonObject item = new JsonObject();
            item.addProperty(field, value);
            list.add(item);
        }
        return list;
    }

    private static int intParam(Map<String, List<String>> params, String name, int defaultValue) {
        String value = StubHttp.first(params, name);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static int pay(String salTxt) {
        Matcher matcher = Pattern.compile("([0-9]+)(万)?").matcher(salTxt);
        if (!matcher.find()) {
            return 0;
        }
        int amount = Integer.parseInt(matcher.group(1));
        return matcher.group(2) != null ? amount * 10000 : amount;
    }

    private static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
