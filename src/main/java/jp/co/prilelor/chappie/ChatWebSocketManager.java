package jp.co.prilelor.chappie;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.neovisionaries.ws.client.OpeningHandshakeException;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import jp.co.prilelor.chappie.entity.response.CustomObject;
import jp.co.prilelor.chappie.entity.response.MessageAttachment;
import jp.co.prilelor.chappie.entity.response.Room;
import jp.co.prilelor.chappie.entity.response.User;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageParser;
import jp.co.prilelor.chappie.entity.ws.WebSocketPayload;
import jp.co.prilelor.chappie.internal.ObjectMapperFactory;

/*
 * websocket connect manager
 *
 */
public final class ChatWebSocketManager {
  public static class ResourceType {
    public static final String USER = "USER";
    public static final String ROOM = "ROOM";
    public static final String MESSAGE = "MESSAGE";
    public static final String ATTACHMENT = "ATTACHMENT";
    public static final String GROUP = "GROUP";
    public static final String GROUP_MEMBER = "GROUP_MEMBER";
    public static final String ROOM_MEMBER = "ROOM_MEMBER";
    public static final String CUSTOM_OBJECT = "CUSTOM_OBJECT";
  }

  /**
   * Routes each incoming payload by its "type" field. MESSAGE goes to the message parser,
   * CUSTOM_OBJECT to customObjectMap, and every other type to entityTypeMap.
   */
  public static class PayloadHandler {
    private final Map<String, EntityType> entityTypeMap;
    private final MessageParser messageParser;
    private final Map<String, EntityType> customObjectMap;

    /**
     * The custom object class is chosen by the "type" inside "payload", not by the top-level
     * "type" that selected this branch.
     */
    private WebSocketPayload<CustomObject> parseCustomObjectPayload(@NonNull JsonNode root) throws IOException {
      ObjectMapper objectMapper = ObjectMapperFactory.getInstance();
      JsonNode payload = root.path("payload");
      timber.log.Timber.d("custom: " + payload.asText());
      if (payload.isNull() || payload.isMissingNode()) {
        throw new IllegalArgumentException();
      }
      String resourceType = payload.path("type").asText();
      // A payload type missing from customObjectMap makes get() return null, so this line throws.
      CustomObject customObject = objectMapper.readValue(objectMapper.treeAsTokens(payload), objectMapper.getTypeFactory().constructType(customObjectMap.get(resourceType).getType()));
      return new WebSocketPayload<>(root, customObject);
    }

    public static class Builder {
      private MessageParser messageParser;
      private Map<String, EntityType> entityTypeMap = new HashMap<>();
      private Map<String, EntityType> customObjectMap = new HashMap<>();

      /**
       * Set {@link MessageParser} for deserializing message from websocket server
       *
       * @param messageParser MessageParser instance which is corresponded for deserialized message
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setMessageParser(@NonNull MessageParser messageParser) {
        this.messageParser = messageParser;
        return this;
      }

      /**
       * Set entity class which is corresponded to websocket resource type
       *
       * @param entityTypeMap EntityType list which is the key of resource type
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setEntityTypeMap(@NonNull Map<String, EntityType> entityTypeMap) {
        // The caller's map is kept by reference, so later addEntityType and removeEntityType calls
        // change that map too.
        this.entityTypeMap = entityTypeMap;
        return this;
      }

      /**
       * Set custom_object class which is corresponded to websocket resource type
       *
       * @param customObjectMap custom_object list which is the key of resource type
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setCustomObjectTypeMap(@NonNull Map<String, EntityType> customObjectMap) {
        this.customObjectMap = customObjectMap;
        return this;
      }

      /**
       * Route the entity class to websocket resource type ({@link Builder#entityTypeMap})
       *
       * @param resourceType resource type of the websocket payload. ex. "USER", "ROOM"
       * @param entityType   EntityType list which is the key of resource type
       * @return this {@link Builder}
       */
      @NonNull
      public Builder addEntityType(@NonNull String resourceType, @NonNull EntityType entityType) {
        this.entityTypeMap.put(resourceType, entityType);
        return this;
      }

      /**
       * Unroute the entity class from websocket resource type ({@link Builder#entityTypeMap})
       *
       * @param resourceType resource type of the websocket payload. ex. "USER", "ROOM"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder removeEntityType(@NonNull String resourceType) {
        this.entityTypeMap.remove(resourceType);
        return this;
      }

      /**
       * Route the entity class which is the key of resource type "USER"
       *
       * @param entityType corresponded EntityType class to resource type "USER"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setUserResourceEntityType(@NonNull EntityType<? extends User> entityType) {
        return this.addEntityType(ResourceType.USER, entityType);
      }

      /**
       * Route the entity class which is the key of resource type "ROOM"
       *
       * @param entityType corresponded EntityType class to resource type "ROOM"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setRoomResourceEntityType(@NonNull EntityType<? extends Room> entityType) {
        return this.addEntityType(ResourceType.ROOM, entityType);
      }

      /**
       * Route the entity class which is the key of resource type "GROUP"
       *
       * @param entityType corresponded EntityType class to resource type "GROUP"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setGroupResourceEntityType(@NonNull EntityType entityType) {
        return this.addEntityType(ResourceType.GROUP, entityType);
      }

      /**
       * Route the entity class which is the key of resource type "GROUP_MEMBER"
       *
       * @param entityType corresponded EntityType class to resource type "GROUP_MEMBER"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setGroupMemberResourceEntityType(@NonNull EntityType entityType) {
        return this.addEntityType(ResourceType.GROUP_MEMBER, entityType);
      }

      /**
       * Route the entity class which is the key of resource type "ROOM_MEMBER"
       *
       * @param entityType corresponded EntityType class to resource type "ROOM_MEMBER"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setRoomMemberResourceEntityType(@NonNull EntityType entityType) {
        return this.addEntityType(ResourceType.ROOM_MEMBER, entityType);
      }

      /**
       * Route the entity class which is the key of resource type "ATTACHMENT"
       *
       * @param entityType corresponded EntityType class to resource type "ATTACHMENT"
       * @return this {@link Builder}
       */
      @NonNull
      public Builder setAttachimentResourceEntityType(@NonNull EntityType<? extends MessageAttachment> entityType) {
        return this.addEntityType(ResourceType.ATTACHMENT, entityType);
      }

      /**
       * Build {@link PayloadHandler} with routed objects
       *
       * @return a new {@link PayloadHandler}
       */
      @NonNull
      public PayloadHandler build() {
        // Both maps are passed without copying, so changing the builder after build() also changes
        // the routes of the built handler.
        return new PayloadHandler(entityTypeMap, messageParser, customObjectMap);
      }
    }

    public PayloadHandler(@NonNull Map<String, EntityType> entityTypeMap, @NonNull MessageParser messageParser, Map<String, EntityType> customObjectMap) {
      this.entityTypeMap = entityTypeMap;
      this.messageParser = messageParser;
      this.customObjectMap = customObjectMap;
    }

    public static Builder builder() {
      return new Builder();
    }

    /**
     * Every listener is called on the calling thread. Any exception thrown here propagates to the
     * caller, and the text-message callback turns it into an unknown-payload report.
     */
    public void onPayload(String json, Set<ChatWsEventListener> wsEventListeners) throws IOException {
      ObjectMapper objectMapper = ObjectMapperFactory.getInstance(messageParser);
      JsonNode root = objectMapper.readTree(json);
      // The names are crossed: resourceType holds the "event" field, while serviceResourceEvent
      // holds the "type" field that all routing is based on.
      String resourceType = root.path("event").asText();
      String serviceResourceEvent = root.path("type").asText();
      if (TextUtils.equals(serviceResourceEvent, ResourceType.MESSAGE)) {
        timber.log.Timber.d("MESSAGE: event=" + resourceType);
        WebSocketPayload webSocketPayload = new WebSocketPayload<>(root, messageParser.parse(root.path("payload")));
        for (ChatWsEventListener wsEventListener : wsEventListeners) {
          wsEventListener.onReceivePayload(webSocketPayload);
        }
        return;
      }
      if (TextUtils.equals(serviceResourceEvent, ResourceType.CUSTOM_OBJECT )) {
        timber.log.Timber.d("CUSTOM_OBJECT: event=" + resourceType);
        WebSocketPayload<CustomObject> webSocketPayload = parseCustomObjectPayload(root);
        if (webSocketPayload != null) {
          for (ChatWsEventListener wsEventListener : wsEventListeners) {
            wsEventListener.onReceivePayload(webSocketPayload);
          }
          return;
        }
      }
      // If the type has no route, get() returns null and getType() throws. The payload then
      // reaches listeners as unknown through the catch in the text-message callback.
      JavaType jType = objectMapper.getTypeFactory().constructType(entityTypeMap.get(serviceResourceEvent).getType());
      if (jType != null) {
        WebSocketPayload payload = new WebSocketPayload<>(root, objectMapper.readValue(objectMapper.treeAsTokens(root.path("payload")), jType));
        timber.log.Timber.d("message deserialize ok: type=" + serviceResourceEvent + " event=" + resourceType);
        for (ChatWsEventListener wsEventListener : wsEventListeners) {
          wsEventListener.onReceivePayload(payload);
        }
      } else {
        timber.log.Timber.d("unknown message: type=" + serviceResourceEvent + " event=" + resourceType);
        for (ChatWsEventListener wsEventListener : wsEventListeners) {
          wsEventListener.onReceiveUnknownPayload(serviceResourceEvent, resourceType, json);
        }
      }
    }
  }

  public interface ChatWsEventListener {
    void onReceivePayload(WebSocketPayload payload);

    /**
     * In every call made here, the first argument receives the "type" field and the second the
     * "event" field, whatever the parameter names say.
     */
    void onReceiveUnknownPayload(String resourceEvent, String type, String json);

    void onDisconnect();

    void onConnected();
  }

  private static ChatWebSocketManager sChatWebSocketManager;

  /**
   * Returns ChatWebSocketManager object
   * @param context A context
   * @return ChatWebSocketManager object
   */
  public static synchronized ChatWebSocketManager getInstance(Context context) {
    // Only the first context is kept. Contexts passed in later calls are ignored, and the stored
    // one lives as long as the singleton.
    if (sChatWebSocketManager == null) {
      sChatWebSocketManager = new ChatWebSocketManager(context);
    }
    return sChatWebSocketManager;
  }

  private final Context context;

  private PayloadHandler wsPayloadHandler;
  private String runtimeSetToken;

  private enum ConnectState {
    CONNECTED,
    DISCONNECTED
  }

  public enum WsConnectStatus {
    STOP {
      @Override
      public String getString() {
        return "stop";
      }
    },

    CONNECTED {
      @Override
      public String getString() {
        return "connected";
      }
    },

    DISCONNECTED {
      @Override
      public String getString() {
        return "disconnected";
      }
    };

    public abstract String getString();
  }

  private final Set<ChatWsEventListener> wsEventListeners = new HashSet<>();
  private ScheduledExecutorService executorService;
  private ScheduledFuture<?> future;
  private WebSocket webSocket;
  private CountDownLatch pongWaitCounter;
  private ConnectState state = ConnectState.DISCONNECTED;


  private ChatWebSocketManager(Context context) {
    this.context = context;
  }

  private final WebSocketAdapter adapter = new WebSocketAdapter() {
    @Override
    public void onConnected(WebSocket webSocket, Map<String, List<String>> headers) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onConnected: " + webSocket.getURI());
      updateConnectState();
    }

    @Override
    public void onFrame(WebSocket webSocket, WebSocketFrame frame) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onFrame");
      timber.log.Timber.d("frame > " + frame.toString());
      super.onFrame(webSocket, frame);
    }

    @Override
    public void onPongFrame(WebSocket webSocket, WebSocketFrame pong) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onPongFrame");
    }

    @Override
    public void onPingFrame(WebSocket webSocket, WebSocketFrame ping) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onPingFrame");
    }

    @Override
    public void onTextMessageError(WebSocket webSocket, WebSocketException cause, byte[] frame) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onTextMessageError");
      timber.log.Timber.d("cause > " + cause);
      super.onTextMessageError(webSocket, cause, frame);
    }

    @Override
    public void onError(WebSocket webSocket, WebSocketException cause) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onError");
      timber.log.Timber.e(cause);
    }

    @Override
    public void onSendingHandshake(WebSocket webSocket, String text, List<String[]> headers) throws Exception {
      super.onSendingHandshake(webSocket, text, headers);
      timber.log.Timber.d(text);
      for (String[] structs : headers) {
        // the cookie carries the auth token, so its value is not logged
        String value = "Cookie".equalsIgnoreCase(structs[0]) ? "***" : structs[1];
        timber.log.Timber.d("header> %s: %s\n", structs[0], value);
      }
    }

    @Override
    public void onTextMessage(WebSocket webSocket, String text) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onTextMessage");
      timber.log.Timber.d("text > " + text);

      ObjectMapper objectMapper = ObjectMapperFactory.getInstance();
      JsonNode root = objectMapper.readTree(text);
      String resourceEvent = root.path("event").asText();
      // A PONG is never dispatched to listeners. It only releases the health check that
      // checkWebSocket is waiting on.
      if (TextUtils.equals(resourceEvent, "PONG")) {
        // ping pong
        if (pongWaitCounter != null) {
          pongWaitCounter.countDown();
        }
      } else if (wsPayloadHandler != null) {
        try {
          // Listeners run on a copy of the set taken when dispatch starts, so registering during
          // dispatch takes effect from the next payload.
          wsPayloadHandler.onPayload(text, copyListeners());
        }catch (Throwable e) {
          // Any failure in the handler, including an unrouted type or a rejected custom payload,
          // reaches listeners as an unknown payload instead of propagating.
          String type = root.path("type").asText();
          timber.log.Timber.d("wsPayloadHandler parse failed : type=" + type + " event=" + resourceEvent + " exception=" + e);
          for (ChatWsEventListener wsEventListener : copyListeners()) {
            wsEventListener.onReceiveUnknownPayload(type, resourceEvent, text);
          }
        }
      } else {
        // no payload handler: pass the raw payload on as unknown
        String type = root.path("type").asText();
        timber.log.Timber.d("wsPayloadHandler is null: type=" + type + " event=" + resourceEvent);
        for (ChatWsEventListener wsEventListener : copyListeners()) {
          wsEventListener.onReceiveUnknownPayload(type, resourceEvent, text);
        }
      }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
      timber.log.Timber.d("WebSocketAdapter#onDisconnected: serverCloseFrame=" + serverCloseFrame);
      timber.log.Timber.d("WebSocketAdapter#onDisconnected: clientCloseFrame=" + clientCloseFrame);
      timber.log.Timber.d("WebSocketAdapter#onDisconnected: closedByServer=" + closedByServer);

      // State is updated before the field changes, so listeners are told of the disconnect first.
      updateConnectState();

      synchronized (ChatWebSocketManager.this) {
        // A callback from a socket that is no longer the current one leaves the field alone.
        if (webSocket != websocket) {
          return;
        }
        if (closedByServer) {
          try {
            webSocket = websocket.recreate().connect();
          } catch (OpeningHandshakeException e) {
            timber.log.Timber.e(e);
            // Clearing the field after a failure lets the next periodic check build a new socket.
            webSocket = null;
          } catch (WebSocketException e) {
            timber.log.Timber.e(e);
            webSocket = null;
          }
        } else {
          // Clearing the field makes the next check build a new socket with the current token.
          webSocket = null;
        }
      }
    }
  };

  private void disconnectWebSocket() {
    if (webSocket != null) {
      webSocket.disconnect();
      // The field is cleared before updating state, so isConnected() is false and onDisconnect
      // fires if the state was CONNECTED.
      webSocket = null;
      timber.log.Timber.d("web socket was closed");
      updateConnectState();
    }
  }

  private synchronized void connectWebSocket(String token) throws IOException, WebSocketException {
    if (webSocket == null) {
      webSocket = new WebSocketFactory().setConnectionTimeout(30 * 1000).createSocket(new ChatEndpointManager(context).getWebSocketEndpoint());
      // The token is sent as a cookie named Authorization, which is why the handshake headers mask
      // the Cookie value.
      webSocket.addHeader("Cookie", "Authorization=" + token);
      webSocket.addHeader("Origin", new ChatEndpointManager(context).getWsOrigin());
      webSocket.addListener(adapter);
      webSocket.connect();
    } else {
      // An existing socket is replaced only once it has reached CLOSED. Any other state is left as
      // it is.
      if (webSocket.getState() == WebSocketState.CLOSED) {
        webSocket = null;
        connectWebSocket(token);
      }
    }
  }

  /**
   * Runs on the scheduler thread every cycle. Order matters: no token or no network disconnects
   * first; otherwise a missing connection is opened, or a live one is pinged.
   */
  private synchronized void checkWebSocket() {
    timber.log.Timber.d("checking web socket ..");
    String token;
    // A token given to start(String) takes priority over the stored one.
    if (TextUtils.isEmpty(runtimeSetToken)) {
      token = ChatAuthTokenManager.getInstance(context).getToken();
    } else {
      token = runtimeSetToken;
    }
    if (TextUtils.isEmpty(token)) {
      timber.log.Timber.d("checked web socket: unauthorized");
      disconnectWebSocket();
      return;
    }

    if (!NetworkUtils.isNetworkAvailable(context)) {
      timber.log.Timber.d("checked web socket: network is unavailable");
      disconnectWebSocket();
      return;
    }
    try {
      if (!isConnected()) {
        connectWebSocket(token);
      } else {
        // A fresh latch is created for each ping. A PONG arriving later than 3 s counts down a
        // latch nobody waits on, and this connection is torn down anyway.
        pongWaitCounter = new CountDownLatch(1);
        webSocket.sendText("{\"event\": \"PING\"}");
        timber.log.Timber.d("send ping");

        // This waits while holding the manager's monitor, so stop(), start() and getStatus() block
        // for up to 3 s. The PONG still gets through because the callback does not take this
        // monitor.
        if (!pongWaitCounter.await(3L, TimeUnit.SECONDS)) {
          timber.log.Timber.d("checked web socket: WebSocket health check was failed");
          pongWaitCounter = null;
          disconnectWebSocket();
          return;
        }
        pongWaitCounter = null;
      }
      timber.log.Timber.d("checked web socket: succeed");
      updateConnectState();
    } catch (IOException | InterruptedException | WebSocketException e) {
      timber.log.Timber.e(e);
      disconnectWebSocket();
    }
  }

  /**
   * A socket in CLOSING already counts as not connected, so a closing socket triggers onDisconnect
   * before it has fully closed.
   */
  private boolean isConnected() {
    return webSocket != null && webSocket.getState() != WebSocketState.CLOSED && webSocket.getState() != WebSocketState.CLOSING;
  }

  /**
   * Listeners hear only transitions: onConnected when moving from DISCONNECTED to connected, and
   * onDisconnect for the reverse. Repeated checks in the same state notify nobody.
   */
  private synchronized void updateConnectState() {
    switch (state) {
      case CONNECTED:
        if (!isConnected()) {
          timber.log.Timber.d("wsConnect state change to disconnect");
          state = ConnectState.DISCONNECTED;
          synchronized (wsEventListeners) {
            for (ChatWsEventListener wsEventListener : wsEventListeners) {
              wsEventListener.onDisconnect();
            }
          }
        } else {
          timber.log.Timber.d("wsConnect stay connect");
        }
        break;
      case DISCONNECTED:
        if (isConnected()) {
          timber.log.Timber.d("wsConnect state change to connect");
          state = ConnectState.CONNECTED;
          synchronized (wsEventListeners) {
            for (ChatWsEventListener wsEventListener : wsEventListeners) {
              wsEventListener.onConnected();
            }
          }
        } else {
          timber.log.Timber.d("wsConnect stay disconnect");
        }
        break;
    }
  }

  private Set<ChatWsEventListener> copyListeners() {
    synchronized (wsEventListeners) {
      return new HashSet<>(wsEventListeners);
    }
  }

  /**
   * Stop the periodic check and disconnect from server
   */
  public synchronized void stop() {
    // Clearing the token makes the next start() without a token fall back to the stored one.
    runtimeSetToken = null;
    if (future != null && !future.isDone()) {
      future.cancel(true);
      future = null;
      timber.log.Timber.d("ScheduledFuture was canceled");
    }
    if (executorService != null) {
      executorService.shutdownNow();
      executorService = null;
      timber.log.Timber.d("ScheduledExecutorService was shutdown");
    }
    disconnectWebSocket();
  }

  /**
   * Start periodic checking to control ({@link ChatWebSocketManager#disconnectWebSocket}, {@link ChatWebSocketManager#connectWebSocket(String)}) web socket connection
   */
  public synchronized void start() {
    start(null);
  }

  /**
   * Start periodic checking to control ({@link ChatWebSocketManager#disconnectWebSocket}, {@link ChatWebSocketManager#connectWebSocket(String)}) web socket connection with api token which is specified
   * @param token api token which is set manually
   */
  public synchronized void start(String token) {
    if (executorService == null) {
      // The token is recorded only on the first start. A later start with a different token is
      // ignored until stop() runs.
      this.runtimeSetToken = token;

      executorService = Executors.newSingleThreadScheduledExecutor();
      // With a fixed delay, the next check starts 5 s after the previous one ends. A check that
      // waits the full 3 s for a PONG gives an 8 s cycle.
      future = executorService.scheduleWithFixedDelay(new Runnable() {
        @Override
        public void run() {
          checkWebSocket();
        }
      }, 0, 5, TimeUnit.SECONDS);

      timber.log.Timber.d("ScheduledExecutorService was started");
    } else {
      timber.log.Timber.d("ScheduledExecutorService is already started");
    }
  }

  /**
   * Register {@link ChatWsEventListener} to get callback from onDisconnect, onConnected, onReceiveUnknownPayload, etc.
   * @param listener An instance of {@link ChatWsEventListener}
   */
  public void registerListener(ChatWsEventListener listener) {
    synchronized (wsEventListeners) {
      wsEventListeners.add(listener);
    }
  }

  /**
   * Unregister {@link ChatWsEventListener}
   * @param listener An instance of {@link ChatWsEventListener}
   */
  public void unregisterListener(ChatWsEventListener listener) {
    synchronized (wsEventListeners) {
      wsEventListeners.remove(listener);
    }
  }

  /**
   * Unregister all of {@link ChatWsEventListener}
   */
  public void clearListeners() {
    synchronized (wsEventListeners) {
      wsEventListeners.clear();
    }
  }

  /**
   * Set {@link PayloadHandler} to deserialize the payload of received json.
   * PayloadHandler has information of deserialize objects, so it's necessary to deserialize received payload
   * @param wsPayloadHandler An instance of {@link PayloadHandler}
   */
  public void setPayloadHandler(PayloadHandler wsPayloadHandler) {
    this.wsPayloadHandler = wsPayloadHandler;
  }

  /**
   * Get connect status
   * @return {@link WsConnectStatus}
   */
  public synchronized WsConnectStatus getStatus() {
    // STOP is reported whenever no scheduler exists, even if a socket is still open.
    if (executorService == null) {
      return WsConnectStatus.STOP;
    } else if (state == ConnectState.CONNECTED) {
      return WsConnectStatus.CONNECTED;
    } else {
      return WsConnectStatus.DISCONNECTED;
    }
  }

  /**
   * Put wake up event if the connection is disconnected
   */
  public synchronized void openConnection() {
    // Calling this before start() throws.
    if (executorService == null) {
      throw new IllegalStateException("");
    }
    // While a ping latch exists, this only waits on it for up to 3 s and returns without running a
    // check itself.
    if (pongWaitCounter != null) {
      try {
        pongWaitCounter.await(3, TimeUnit.SECONDS);
      } catch (InterruptedException ignore) {
      }
      return;
    }
    checkWebSocket();
  }
}
