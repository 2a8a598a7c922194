/*
 * Builds chat API requests with OkHttp and sends them asynchronously, returning the enqueued Call
 * or null. Path-based methods turn a path into a full URL with ChatUtils.buildApiRequestUrl and
 * then call their ...ByUrl counterpart. Those run checkPreconditions, serialize any request entity
 * to JSON with the shared ObjectMapper, and hand off to execute. execute picks the OkHttpClient
 * for the ClientMode, has HttpMethod build the Request, and enqueues it with a RestResponseHandler
 * that reports to ChatRestResultCallbacks. A null return always means the callbacks were already
 * notified synchronously and no request was sent.
 */
package jp.co.prilelor.chappie;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.fasterxml.jackson.core.JsonProcessingException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.internal.ObjectMapperFactory;

class ChatApiRequester {
  /**
   * Selects both the client used from clients and how auth is applied. NONE and AUTH_HEADER map to
   * clients built by buildNoCookieJarHttpClient, and COOKIE maps to buildHttpClient. Only
   * AUTH_HEADER adds an Authorization header, and only COOKIE needs a stored token in
   * checkPreconditions.
   */
  static enum ClientMode {
    NONE,
    COOKIE,
    AUTH_HEADER
  }

  /**
   * Each constant turns mode, token, URL and optional body into an OkHttp Request and adds auth
   * through addAuthHeader. GET and DELETE ignore the body argument.
   */
  static enum HttpMethod {
    GET {
      @Override
      public
      Request buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          RequestBody body) {
        Request.Builder builder =
            new Request.Builder().url(url).get();
        addAuthHeader(clientMode, builder, apiToken);
        return builder.build();
      }
    },
    POST {
      @Override
      public
      Request buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url);
        // OkHttp's post requires a non-null body, so a null body becomes a zero-byte body with no
        // media type and an explicit Content-Length of 0.
        if (body != null) {
          builder.post(body);
        } else {
          builder.post(RequestBody.create(null, new byte[0]))
              .header("Content-Length", "0");
        }
        addAuthHeader(clientMode, builder, apiToken);
        return builder.build();
      }
    },
    PUT {
      @Override
      public
      Request buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url);
        {
          // Same empty-body fallback as POST, because OkHttp's put also requires a body.
          if (body != null) {
            builder.put(body);
          } else {
            builder.put(RequestBody.create(null, new byte[0]))
                .header("Content-Length", "0");
          }
        }
        addAuthHeader(clientMode, builder, apiToken);
        return builder.build();
      }
    },
    DELETE {
      @Override
      public
      Request buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          RequestBody body) {
        // The request is sent without a body even when one is passed.
        Request.Builder builder = new Request.Builder().url(url).delete();
        addAuthHeader(clientMode, builder, apiToken);
        return builder.build();
      }
    };

    /**
     * execute passes a full URL here, not a path, so implementations must not resolve it again.
     */
    public abstract
    Request buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
        String apiToken,
        @NonNull Context context,
        @NonNull String path,
        RequestBody body);
  }

  /**
   * Sets the raw apiToken, with no scheme prefix, as the Authorization value. This happens only in
   * AUTH_HEADER mode with a non-empty token. A null or empty token returns early, so an
   * AUTH_HEADER request then goes out without any Authorization header. NONE and COOKIE add
   * nothing here.
   */
  private static void addAuthHeader(@NonNull ChatApiRequester.ClientMode clientMode,
      Request.Builder builder, String apiToken) {
    if (TextUtils.isEmpty(apiToken)) {
      return;
    }

    switch (clientMode) {
      case AUTH_HEADER:
        // Every caller passes a fresh builder, so addHeader yields exactly one Authorization
        // header.
        builder.addHeader("Authorization", apiToken);
        break;
      default:
        break;
    }
  }

  /**
   * Content-Type of every JSON body built in post, postWithTokenByUrl and putByUrl.
   */
  public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json;charset=UTF-8");

  @NonNull private final Context context;
  /**
   * Filled by the constructor with one entry per ClientMode, so get never returns null for a
   * non-null mode.
   */
  @NonNull private final Map<ChatApiRequester.ClientMode, OkHttpClient> clients;
  @NonNull private final ObjectMapper objectMapper;

  /* package */ ChatApiRequester(@NonNull Context context) {
    this.context = context;
    this.objectMapper = ObjectMapperFactory.getInstance();
    // NONE and AUTH_HEADER each get their own client instance, even though both are built the same
    // way.
    this.clients = new HashMap<>();
    this.clients.put(ChatApiRequester.ClientMode.NONE,
        ChatRestClient.buildNoCookieJarHttpClient(context));
    this.clients.put(ChatApiRequester.ClientMode.COOKIE, ChatRestClient.buildHttpClient(context));
    this.clients.put(ChatApiRequester.ClientMode.AUTH_HEADER,
        ChatRestClient.buildNoCookieJarHttpClient(context));
  }

  /**
   * Resolves the path to a full URL and delegates, so all DELETE checks live in deleteByUrl.
   */
  okhttp3.Call delete(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return deleteByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        callbacks, responseEntityType);
  }

  okhttp3.Call deleteByUrl(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    // A true result means a callback has already fired. The null Call tells the caller that
    // nothing was enqueued.
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.DELETE, url, null,
        new RestResponseHandler(callbacks, responseEntityType));
  }

  /**
   * Unlike the other senders, this skips checkPreconditions: there is no network check and no
   * COOKIE token check, and the URL is used as given. The handler gets a null entity type and
   * overrides dispatchSuccess to stream the response body into file instead of parsing it.
   */
  okhttp3.Call downloadFile(@NonNull ChatApiRequester.ClientMode clientMode,
      final String apiToken,
      String requestUrl,
      final File file,
      final ChatRestResultCallbacks<File> callbacks) {
    Request.Builder builder = new Request.Builder().url(requestUrl);
    addAuthHeader(clientMode, builder, apiToken);
    Request request = builder.build();
    final OkHttpClient client = this.clients.get(clientMode);
    okhttp3.Call call = client.newCall(request);
    call.enqueue(new RestResponseHandler(callbacks, null) {
      @Override
      protected void dispatchSuccess(Response response, ChatRestResultCallbacks callbacks) {
        try {
          // The sink is closed in finally so the file handle is released even if writeAll throws.
          // onSuccess runs only after the close, so the file is fully written by then.
          BufferedSink sink = Okio.buffer(Okio.sink(file));
          try {
            sink.writeAll(response.body().source());
          } finally {
            sink.close();
          }
          callbacks.onSuccess(file);
        } catch (Throwable e) {
          callbacks.onFailure(e);
        }
      }
    });
    return call;
  }

  /**
   * Path form of getByUrl; it resolves the URL with the same ChatUtils helper as delete, post and
   * put.
   */
  okhttp3.Call get(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return getByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        callbacks, responseEntityType);
  }

  okhttp3.Call getByUrl(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.GET, url, null,
        new RestResponseHandler(callbacks, responseEntityType));
  }

  /**
   * Same as getByUrl, but also hands the handler a map from MessageObjectType to EntityType.
   */
  okhttp3.Call getWithTypes(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType,
      Map<MessageObjectType, EntityType> entityTypes) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.GET, url, null,
        new RestResponseHandler(callbacks, responseEntityType, entityTypes));
  }

  /**
   * Despite its name, this only resolves the path and delegates to postWithTokenByUrl, which does
   * the token handling.
   */
  okhttp3.Call postWithToken(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      Object params,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return postWithTokenByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        params, callbacks,
        responseEntityType);
  }

  /**
   * Always passes a null token to execute, so no Authorization header is ever added here, even in
   * AUTH_HEADER mode. Use postWithToken when a header is needed.
   */
  okhttp3.Call post(@NonNull ChatApiRequester.ClientMode clientMode,
      @NonNull String path,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    try {
      // If serialization throws JsonProcessingException, the error goes to onFailure, null is returned and no request is
      // sent.
      RequestBody body = requestEntity != null ? RequestBody.create(JSON_MEDIA_TYPE,
          objectMapper.writeValueAsString(requestEntity)) : null;
      return execute(clientMode, null, ChatApiRequester.HttpMethod.POST,
          ChatUtils.buildApiRequestUrl(this.context, path), body,
          new RestResponseHandler(callbacks, responseEntityType));
    } catch (JsonProcessingException e) {
      callbacks.onFailure(e);
      return null;
    }
  }

  /**
   * A null requestEntity sends a POST with the zero-length body from HttpMethod.POST. A
   * serialization failure goes to onFailure, and null is returned.
   */
  okhttp3.Call postWithTokenByUrl(@NonNull ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    try {
      RequestBody body = requestEntity != null ? RequestBody.create(JSON_MEDIA_TYPE,
          objectMapper.writeValueAsString(requestEntity)) : null;
      return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.POST, url, body,
          new RestResponseHandler(callbacks, responseEntityType));
    } catch (JsonProcessingException e) {
      callbacks.onFailure(e);
      return null;
    }
  }

  /**
   * Resolves the path and delegates to putByUrl.
   */
  okhttp3.Call put(@NonNull ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return putByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        requestEntity, callbacks,
        responseEntityType);
  }

  okhttp3.Call putByUrl(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    try {
      // A null entity falls through to the empty-body PUT in HttpMethod.PUT.
      RequestBody body = requestEntity != null ? RequestBody.create(JSON_MEDIA_TYPE,
          objectMapper.writeValueAsString(requestEntity)) : null;
      return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.PUT, url, body,
          new RestResponseHandler(callbacks, responseEntityType));
    } catch (JsonProcessingException e) {
      callbacks.onFailure(e);
      return null;
    }
  }

  /**
   * Never blocks: enqueue runs the request on OkHttp's dispatcher threads, and responseHandler is
   * invoked there. The returned Call lets the caller cancel the request.
   */
  @NonNull okhttp3.Call execute(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull ChatApiRequester.HttpMethod method,
      @NonNull String url,
      RequestBody body,
      @NonNull Callback responseHandler) {
    final OkHttpClient client = this.clients.get(clientMode);
    okhttp3.Call call = client.newCall(
        method.buildRequest(clientMode, apiToken, context, url, body));
    call.enqueue(responseHandler);
    return call;
  }

  /**
   * Returns true after notifying callbacks when the request must be skipped. The network check
   * comes first, so an offline COOKIE call without a token gets only onNetworkError. AUTH_HEADER
   * requests with an empty token pass this check.
   */
  static boolean checkPreconditions(@NonNull Context context,
      @NonNull ClientMode clientMode,
      @NonNull ChatRestResultCallbacks callbacks) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      callbacks.onNetworkError();
      return true;
    }
    if (clientMode == ClientMode.COOKIE && !ChatAuthTokenManager.getInstance(
        context).hasToken()) {
      // There is no server response here, so null is passed to onUnAuthorizedError.
      callbacks.onUnAuthorizedError(null);
      return true;
    }
    return false;
  }
}
