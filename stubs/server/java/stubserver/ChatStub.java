// A local stand-in for the employer chat service (jp.co.prilelor.chappie): the REST API on
// chat-api.jobsite.example (through HostRouter) and the message WebSocket on chat-msg.jobsite.example
// (its own TLS server on 127.0.0.2:443). Rooms are made by applications (createRoom), each with a new
// applicant user and the employer; the applicant's first password comes from the search API's
// /v1/chatPasswordRegAPI/ (registerPassword). Everything is kept in memory and reset by register().
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * All state is static and guarded by the ChatStub class monitor. The synchronized static methods
 * and the synchronized(ChatStub.class) blocks take that same lock, which the REST handler threads,
 * the WebSocket thread and test code share. WebSocket pushes are sent after the lock is released.
 */
public final class ChatStub {

    /**
     * Host name that register hands to HostRouter, so REST requests for it reach handle.
     */
    static final String HOST = "chat-api.jobsite.example";
    private static final String WS_ADDRESS = "127.0.0.2";
    private static final int WS_PORT = 443;

    /** Page size when a message list request has no count. */
    private static final int DEFAULT_COUNT = 50;

    /** Room and user ids of a new room, as the apply API hands them to the app (chatRoomId, chatUserId). */
    public record RoomKeys(String roomId, String userId) {
    }

    /**
     * The password stays null until registerPassword sets it, so a fresh applicant cannot log in
     * yet. familyName is null for applicants and is the company name for employers.
     */
    private static final class User {
        final String id;
        final String familyName;
        String password;

        User(String id, String familyName) {
            this.id = id;
            this.familyName = familyName;
        }
    }

    /**
     * lastAccessTime starts at 0, so every message from another member counts as unread until this
     * member marks the room read or posts in it.
     */
    private static final class Member {
        final String userId;
        long lastAccessTime;

        Member(String userId) {
            this.userId = userId;
        }
    }

    /**
     * postDate is epoch milliseconds from System.currentTimeMillis, stamped in postMessage.
     */
    private static final class Message {
        final String id;
        final String roomId;
        final String userId;
        final String text;
        final long postDate;

        Message(String id, String roomId, String userId, String text, long postDate) {
            this.id = id;
            this.roomId = roomId;
            this.userId = userId;
            this.text = text;
            this.postDate = postDate;
        }
    }

    /**
     * members keeps insertion order, applicant first and then employer, which is the order
     * roomJson lists them in. messages is appended to as posts arrive, so it is oldest first, and
     * listMessages' index arithmetic relies on that.
     */
    private static final class Room {
        final String id;
        final String name;
        final String rqmtId;
        final String applicantId;
        final String employerId;
        final Map<String, Member> members = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();

        Room(String id, String name, String rqmtId, String applicantId, String employerId) {
            this.id = id;
            this.name = name;
            this.rqmtId = rqmtId;
            this.applicantId = applicantId;
            this.employerId = employerId;
            members.put(applicantId, new Member(applicantId));
            members.put(employerId, new Member(employerId));
        }
    }

    private static final Map<String, User> users = new HashMap<>();
    /**
     * Insertion order lets roomForJob take the last match as the newest room for a job.
     */
    private static final Map<String, Room> rooms = new LinkedHashMap<>();
    /** token -> user id */
    private static final Map<String, String> tokens = new HashMap<>();
    /**
     * One counter numbers rooms, users and messages alike. For example, the first createRoom after
     * a reset gives room-1, user-2 and employer-3, and the next post gives msg-4.
     */
    private static long sequence;
    /**
     * Null while stopped; push then sends nothing.
     */
    private static ChatSocketServer socketServer;

    private ChatStub() {
    }

    /** Registers the REST API, resets the state and (re)starts the WebSocket server. */
    public static void register(HostRouter router) throws Exception {
        // The reset happens under the lock so no handler sees half-cleared maps. Tokens issued
        // before the reset stop working.
        synchronized (ChatStub.class) {
            users.clear();
            rooms.clear();
            tokens.clear();
            sequence = 0;
        }
        router.add(HOST, ChatStub::handle);
        // startSocketServer stops any earlier server first, so calling register again rebinds the
        // same address.
        startSocketServer();
    }

    /** Stops the WebSocket server (the REST part stops with StubServers' HTTPS server). */
    public static void stop() throws InterruptedException {
        ChatSocketServer server;
        // The field is cleared under the lock and the server is stopped outside it, so a
        // concurrent push already sees null and skips sending. stop(1000) waits up to one second
        // for the sockets to close.
        synchronized (ChatStub.class) {
            server = socketServer;
            socketServer = null;
        }
        if (server != null) {
            server.stop(1000);
        }
    }

    // ------------------------------------------------------------------ hooks for the apply path and tests

    /**
     * A new chat room for an application to job rqmtId: a new applicant user (no password yet) and the
     * employer, named companyName.
     */
    public static synchronized RoomKeys createRoom(String rqmtId, String companyName) {
        String roomId = "room-" + nextId();
        User applicant = new User("user-" + nextId(), null);
        User employer = new User("employer-" + nextId(), companyName);
        users.put(applicant.id, applicant);
        users.put(employer.id, employer);
        // The room takes the company name as its name, and both users become its members in the
        // Room constructor.
        rooms.put(roomId, new Room(roomId, companyName, rqmtId, applicant.id, employer.id));
        return new RoomKeys(roomId, applicant.id);
    }

    /** True when the applicant of the newest room for rqmtId has a password already. */
    public static synchronized boolean hasPassword(String rqmtId) {
        // When several rooms were made for the same job, only the newest one is consulted.
        Room room = roomForJob(rqmtId);
        return room != null && users.get(room.applicantId).password != null;
    }

    /**
     * Sets the first password of the applicant of the newest room for rqmtId and returns a token for
     * that user (the chatPasswordRegAPI's "jwt"); null when no room was made for rqmtId.
     */
    public static synchronized String registerPassword(String rqmtId, String password) {
        Room room = roomForJob(rqmtId);
        if (room == null) {
            return null;
        }
        // Any earlier password of this applicant is overwritten. issueToken is called while this
        // synchronized method holds the lock, which it needs.
        users.get(room.applicantId).password = password;
        return issueToken(room.applicantId);
    }

    /** The employer posts text to the room; it is pushed to the connected members. Returns the message id. */
    public static String postFromEmployer(String roomId, String text) {
        Room room;
        // Only the lookup needs the lock; postMessage takes it again itself and pushes after
        // releasing it.
        synchronized (ChatStub.class) {
            room = rooms.get(roomId);
            if (room == null) {
                throw new IllegalArgumentException("no room " + roomId);
            }
        }
        return postMessage(room, room.employerId, text).id;
    }

    /** The employer reads the room up to now; the read mark is pushed to the connected members. */
    public static void readByEmployer(String roomId) {
        Room room;
        synchronized (ChatStub.class) {
            room = rooms.get(roomId);
            if (room == null) {
                throw new IllegalArgumentException("no room " + roomId);
            }
        }
        markRead(room, room.employerId);
    }

    /** Texts of the room's messages, oldest first, as "userId: text". */
    public static synchronized List<String> messageTexts(String roomId) {
        List<String> texts = new ArrayList<>();
        for (Message message : rooms.get(roomId).messages) {
            texts.add(message.userId + ": " + message.text);
        }
        return texts;
    }

    // ------------------------------------------------------------------ REST

    static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // One leading and one trailing slash are stripped before splitting. For example,
        // "/rooms/room-1/messages/" gives parts rooms, room-1, messages and the path
        // "rooms/room-1/messages".
        String[] parts = StubHttp.path(exchange).replaceAll("^/|/$", "").split("/");
        String path = String.join("/", parts);
        if ("POST".equals(method) && "auth/ipa/login".equals(path)) {
            loginIpa(exchange);
        } else if ("POST".equals(method) && "password-reset/ipa/issue".equals(path)) {
            resetPassword(exchange);
        } else if (parts.length >= 2 && "rooms".equals(parts[0])) {
            handleRoom(exchange, method, parts);
        } else {
            StubHttp.notFound(exchange);
        }
    }

    private static void handleRoom(HttpExchange exchange, String method, String[] parts) throws IOException {
        // The token is checked before the room, so a bad token gets a 401 even for a room that
        // does not exist.
        String userId = authorizedUser(exchange);
        if (userId == null) {
            sendError(exchange, 401, "UNAUTHORIZED", "token is missing or unknown");
            return;
        }
        Room room;
        synchronized (ChatStub.class) {
            room = rooms.get(parts[1]);
        }
        // A missing room and a room the caller is not a member of both give the same 404.
        if (room == null || !room.members.containsKey(userId)) {
            sendError(exchange, 404, "ROOM_NOT_FOUND", "no such room for this user");
            return;
        }
        if (parts.length == 2 && "GET".equals(method)) {
            synchronized (ChatStub.class) {
                // roomJson reads members, messages and users, so it is built and sent under the
                // lock.
                StubHttp.sendJson(exchange, 200, roomJson(room, userId));
            }
        } else if (parts.length == 3 && "messages".equals(parts[2]) && "GET".equals(method)) {
            listMessages(exchange, room);
        } else if (parts.length == 3 && "messages".equals(parts[2]) && "POST".equals(method)) {
            JsonObject body = jsonBody(exchange);
            String text = string(body, "text");
            // Whitespace-only text is rejected, but accepted text is stored as sent, untrimmed.
            if (text == null || text.trim().isEmpty()) {
                sendError(exchange, 400, "VALIDATION_ERROR", "text is empty");
                return;
            }
            // postMessage pushes the CREATE frame to the open sockets before this HTTP reply goes
            // out.
            StubHttp.sendJson(exchange, 200, messageJson(postMessage(room, userId, text)));
        } else if (parts.length == 5 && "members".equals(parts[2]) && "read".equals(parts[4]) && "PUT".equals(method)) {
            // "me" stands for the caller, so PUT /rooms/room-1/members/me/read marks the caller's
            // own read time. Giving the caller's own id works the same way.
            String memberId = "me".equals(parts[3]) ? userId : parts[3];
            if (!memberId.equals(userId)) {
                sendError(exchange, 403, "FORBIDDEN", "read mark of another member");
                return;
            }
            // markRead also pushes an UPDATE ROOM_MEMBER frame to the room's connected members.
            Member member = markRead(room, userId);
            JsonObject json = new JsonObject();
            json.addProperty("userId", userId);
            json.addProperty("roomId", room.id);
            json.addProperty("lastAccessTime", member.lastAccessTime);
            StubHttp.sendJson(exchange, 200, json);
        } else {
            StubHttp.notFound(exchange);
        }
    }

    /** Password login; a missing password is a 400, an unknown user or a wrong password a 401. */
    private static void loginIpa(HttpExchange exchange) throws IOException {
        JsonObject body = jsonBody(exchange);
        String userId = string(body, "userId");
        String password = string(body, "password");
        // An empty string counts as missing, just like an absent or JSON-null field.
        if (userId == null || userId.isEmpty() || password == null || password.isEmpty()) {
            sendError(exchange, 400, "VALIDATION_ERROR", "userId and password are required");
            return;
        }
        String token;
        synchronized (ChatStub.class) {
            User user = users.get(userId);
            // Employer users are never given a password here, so they can never log in. An
            // applicant can log in only after registerPassword.
            if (user == null || user.password == null || !user.password.equals(password)) {
                token = null;
            } else {
                // Each successful login issues a new token. Tokens issued earlier stay valid until
                // register resets the state.
                token = issueToken(userId);
            }
        }
        if (token == null) {
            sendError(exchange, 401, "LOGIN_FAILED", "user id or password does not match");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("token", token);
        StubHttp.sendJson(exchange, 200, json);
    }

    /** The real service mails a reset link to the applicant; here the user only has to exist. */
    private static void resetPassword(HttpExchange exchange) throws IOException {
        String userId = string(jsonBody(exchange), "userId");
        boolean known;
        synchronized (ChatStub.class) {
            // A body without userId, or a body that is not a JSON object, ends up as an unknown
            // user and gets a 404.
            known = userId != null && users.containsKey(userId);
        }
        if (!known) {
            sendError(exchange, 404, "USER_NOT_FOUND", "no such user");
            return;
        }
        StubHttp.send(exchange, 200, null, "");
    }

    /**
     * One page of messages, oldest first. forward=true: the count messages after startId (or the
     * oldest ones); otherwise the count messages before startId (or the newest ones).
     */
    private static void listMessages(HttpExchange exchange, Room room) throws IOException {
        Map<String, List<String>> query = StubHttp.query(exchange);
        String startId = StubHttp.first(query, "startId");
        // Boolean.parseBoolean gives false for a missing value or anything but "true" in any case,
        // so the default direction is backward.
        boolean forward = Boolean.parseBoolean(StubHttp.first(query, "forward"));
        String countText = StubHttp.first(query, "count");
        // A count that is not a number makes parseInt throw NumberFormatException.
        int count = countText == null ? DEFAULT_COUNT : Integer.parseInt(countText);
        JsonObject json = new JsonObject();
        synchronized (ChatStub.class) {
            List<Message> messages = room.messages;
            int start = -1;
            if (startId != null) {
                // Message ids are unique, so at most one index matches.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).id.equals(startId)) {
                        start = i;
                    }
                }
                if (start < 0) {
                    sendError(exchange, 404, "MESSAGE_NOT_FOUND", "no message " + startId);
                    return;
                }
            }
            int from;
            int to;
            // With no startId, start stays -1 and from becomes 0, giving the oldest messages. For
            // example, with 5 messages, startId at index 1 and count 2, from is 2 and to is 4: the
            // third and fourth messages, with hasNext and hasPrevious both true.
            if (forward) {
                from = start + 1;
                to = Math.min(messages.size(), from + count);
            } else {
                to = startId == null ? messages.size() : start;
                from = Math.max(0, to - count);
            }
            JsonArray page = new JsonArray();
            for (Message message : messages.subList(from, to)) {
                page.add(messageJson(message));
            }
            // hasNext tells whether messages exist after the page, and hasPrevious whether any
            // exist before it.
            json.addProperty("hasNext", to < messages.size());
            json.addProperty("hasPrevious", from > 0);
            json.add("messages", page);
        }
        StubHttp.sendJson(exchange, 200, json);
    }

    // ------------------------------------------------------------------ state changes that are pushed

    private static Message postMessage(Room room, String userId, String text) {
        Message message;
        synchronized (ChatStub.class) {
            // The same instant is used for the post date and the poster's read mark, so roomJson
            // never counts the poster's own message as unread.
            long now = System.currentTimeMillis();
            message = new Message("msg-" + nextId(), room.id, userId, text, now);
            room.messages.add(message);
            // posting means the poster has read the room up to its own message
            room.members.get(userId).lastAccessTime = now;
        }
        push(room, "CREATE", "MESSAGE", messageJson(message));
        return message;
    }

    private static Member markRead(Room room, String userId) {
        Member member;
        JsonObject json;
        synchronized (ChatStub.class) {
            member = room.members.get(userId);
            // A message posted in the same millisecond as this read mark counts as read, because
            // roomJson counts only postDate strictly greater than lastAccessTime.
            member.lastAccessTime = System.currentTimeMillis();
            // The member JSON is built under the lock, so the pushed snapshot matches the stored
            // state.
            json = memberJson(room, member);
        }
        push(room, "UPDATE", "ROOM_MEMBER", json);
        return member;
    }

    /** Sends {event,type,timestamp,payload} to every open socket of a member of the room. */
    private static void push(Room room, String event, String type, JsonElement payload) {
        ChatSocketServer server;
        synchronized (ChatStub.class) {
            server = socketServer;
        }
        if (server == null) {
            return;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("event", event);
        frame.addProperty("type", type);
        frame.addProperty("timestamp", System.currentTimeMillis());
        frame.add("payload", payload);
        String text = StubHttp.GSON.toJson(frame);
        // Each connection's attachment is the user id that onOpen stored. Sockets of users outside
        // the room, and sockets no longer open, are skipped.
        for (WebSocket connection : server.getConnections()) {
            String userId = connection.getAttachment();
            if (userId != null && room.members.containsKey(userId) && connection.isOpen()) {
                connection.send(text);
            }
        }
    }

    // ------------------------------------------------------------------ JSON (field names as the app's entity classes read them)

    private static JsonObject roomJson(Room room, String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("id", room.id);
        json.addProperty("name", room.name);
        JsonArray members = new JsonArray();
        for (Member member : room.members.values()) {
            members.add(memberJson(room, member));
        }
        json.add("members", members);
        // unreadCount counts the messages by other members posted strictly after this user's
        // lastAccessTime. For example, an applicant who has never read the room, after two
        // employer posts, gets 2.
        long lastAccessTime = room.members.get(userId).lastAccessTime;
        long unread = 0;
        for (Message message : room.messages) {
            if (!message.userId.equals(userId) && message.postDate > lastAccessTime) {
                unread++;
            }
        }
        json.addProperty("unreadCount", unread);
        return json;
    }

    private static JsonObject memberJson(Room room, Member member) {
        JsonObject json = new JsonObject();
        json.addProperty("roomId", room.id);
        json.addProperty("userId", member.userId);
        json.addProperty("lastAccessTime", member.lastAccessTime);
        JsonObject user = new JsonObject();
        user.addProperty("id", member.userId);
        User stored = users.get(member.userId);
        // familyName is left out for applicants, whose name is null.
        if (stored != null && stored.familyName != null) {
            user.addProperty("familyName", stored.familyName);
        }
        json.add("user", user);
        return json;
    }

    private static JsonObject messageJson(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        // The stub only ever stores text messages and never deletes one, so these two fields are
        // fixed.
        json.addProperty("messageType", "TEXT");
        json.addProperty("roomId", message.roomId);
        json.addProperty("userId", message.userId);
        json.addProperty("text", message.text);
        // epoch milliseconds: Message.postDate is a Joda DateTime, built from the number
        json.addProperty("postDate", message.postDate);
        json.addProperty("deleted", false);
        return json;
    }

    /** RestError's shape: {"error":{"statusCode","errorCode","message"}}. */
    private static void sendError(HttpExchange exchange, int status, String errorCode, String message) throws IOException {
        JsonObject error = new JsonObject();
        // statusCode repeats the HTTP status of the reply.
        error.addProperty("statusCode", status);
        error.addProperty("errorCode", errorCode);
        error.addProperty("message", message);
        JsonObject json = new JsonObject();
        json.add("error", error);
        StubHttp.sendJson(exchange, status, json);
    }

    // ------------------------------------------------------------------ helpers

    /** The token comes as the raw Authorization header (AUTH_HEADER mode) or as the Authorization cookie. */
    private static String authorizedUser(HttpExchange exchange) {
        // The header wins over the cookie when both are present.
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null) {
            token = StubHttp.cookie(exchange, "Authorization");
        }
        return userForToken(token);
    }

    /**
     * Synchronized because it is also called from the WebSocket server's thread during the
     * handshake.
     */
    private static synchronized String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /**
     * Not synchronized itself: registerPassword and loginIpa call it while they hold the lock.
     */
    private static String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /**
     * Keeps the last match, which is the newest room since rooms keeps insertion order. A null
     * rqmtId never matches. Callers hold the lock.
     */
    private static Room roomForJob(String rqmtId) {
        Room found = null;
        for (Room room : rooms.values()) {
            if (room.rqmtId != null && room.rqmtId.equals(rqmtId)) {
                found = room;
            }
        }
        return found;
    }

    private static long nextId() {
        // Pre-increment, so the first id after a reset is 1. Callers hold the lock.
        return ++sequence;
    }

    private static JsonObject jsonBody(HttpExchange exchange) throws IOException {
        String body = StubHttp.body(exchange);
        // An empty body, or JSON that is not an object, becomes an empty object, so string()
        // returns null and the callers report a missing field.
        if (body.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(body);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject json, String name) {
        JsonElement element = json.get(name);
        // A JSON number comes back as its text, such as 12 giving "12". An object or array value
        // makes getAsString throw.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    // ------------------------------------------------------------------ WebSocket

    private static void startSocketServer() throws Exception {
        // Stopping first frees the address, and setReuseAddr lets the new server bind it again at
        // once.
        stop();
        ChatSocketServer server = new ChatSocketServer(new InetSocketAddress(WS_ADDRESS, WS_PORT));
        server.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(StubTls.sslContext()));
        server.setReuseAddr(true);
        // start runs the server on its own thread and returns at once, so readiness is awaited on
        // the latch.
        server.start();
        // The latch is counted down by onStart on success, or by onError with no connection when
        // the server itself fails. startError is set before that countdown, so it is visible here.
        if (!server.started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("chat WebSocket server did not start");
        }
        if (server.startError != null) {
            throw new IllegalStateException("chat WebSocket server did not start", server.startError);
        }
        // The server is published for push only after it has started without error.
        synchronized (ChatStub.class) {
            socketServer = server;
        }
    }

    /**
     * The app's socket (ChatWebSocketManager) sends its token as the cookie "Authorization=<token>";
     * an unknown token fails the handshake. It sends {"event": "PING"} and waits for {"event":"PONG"}.
     */
    private static final class ChatSocketServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception startError;

        ChatSocketServer(InetSocketAddress address) {
            super(address);
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket connection, Draft draft,
                ClientHandshake request) throws InvalidDataException {
            ServerHandshakeBuilder builder = super.onWebsocketHandshakeReceivedAsServer(connection, draft, request);
            // The token comes from the Authorization cookie in the Cookie header. Throwing rejects
            // the handshake with the POLICY_VALIDATION close code.
            if (userForToken(StubHttp.cookieValue(request.getFieldValue("Cookie"), "Authorization")) == null) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unauthorized");
            }
            return builder;
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
            // The user id stored here is what push matches against room members. A token dropped
            // by a later register leaves null, and push then skips this socket.
            connection.setAttachment(userForToken(StubHttp.cookieValue(handshake.getFieldValue("Cookie"), "Authorization")));
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket connection, String message) {
            JsonElement element = JsonParser.parseString(message);
            // Only PING is answered; other text, including other JSON events, is ignored.
            if (element.isJsonObject() && "PING".equals(string(element.getAsJsonObject(), "event"))) {
                connection.send("{\"event\":\"PONG\"}");
            }
        }

        @Override
        public void onError(WebSocket connection, Exception ex) {
            // Errors on a single connection are ignored. Only a failure of the server itself ends
            // the wait in startSocketServer.
            if (connection == null) {
                // the server itself failed (e.g. bind)
                startError = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
