package jp.co.prilelor.chappie;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import d.a.a.a.k;

import f.b0;
import f.c0;
import f.d0;
import f.f_2;
import f.x;
import f.z;

import g.g_2;
import g.p;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.util.MessageObjectType;
import jp.co.prilelor.chappie.internal.ObjectMapperFactory;

/**
 * Sends chat API requests with the client kept for each ClientMode and reports every outcome
 * through ChatRestResultCallbacks.
 */
class ChatApiRequester {
  /**
   * COOKIE uses the client from buildHttpClient and needs a stored token. AUTH_HEADER sends
   * apiToken as the Authorization header. NONE sends neither. NONE and AUTH_HEADER both use
   * buildNoCookieJarHttpClient.
   */
  static enum ClientMode {
    NONE,
    COOKIE,
    AUTH_HEADER
  }

  /**
   * Each constant builds the request for its verb. apiToken goes through addAuthHeader, so it only
   * has an effect in AUTH_HEADER mode.
   */
  static enum HttpMethod {
    GET {
      @Override
      public
      b0 buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          c0 body) {
        b0.a builder =
            new b0.a().p(url).g();
        addAuthHeader(clientMode, builder, apiToken);
        return builder.b();
      }
    },
    POST {
      @Override
      public
      b0 buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          c0 body) {
        b0.a builder = new b0.a().p(url);
        // A null body is replaced by an empty body with an explicit Content-Length of 0, so
        // callers may pass null and still send a POST that has a body.
        if (body != null) {
          builder.l(body);
        } else {
          builder.l(c0.f(null, new byte[0]))
              .h("Content-Length", "0");
        }
        addAuthHeader(clientMode, builder, apiToken);
        return builder.b();
      }
    },
    PUT {
      @Override
      public
      b0 buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          c0 body) {
        b0.a builder = new b0.a().p(url);
        {
          // Same null-body rule as POST: an empty body with Content-Length 0.
          if (body != null) {
            builder.m(body);
          } else {
            builder.m(c0.f(null, new byte[0]))
                .h("Content-Length", "0");
          }
        }
        addAuthHeader(clientMode, builder, apiToken);
        return builder.b();
      }
    },
    DELETE {
      @Override
      public
      b0 buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
          String apiToken,
          @NonNull Context context,
          @NonNull String url,
          c0 body) {
        b0.a builder = new b0.a().p(url).d();
        addAuthHeader(clientMode, builder, apiToken);
        return builder.b();
      }
    };

    public abstract
    b0 buildRequest(@NonNull ChatApiRequester.ClientMode clientMode,
        String apiToken,
        @NonNull Context context,
        @NonNull String path,
        c0 body);
  }

  /**
   * Adds the token as the raw Authorization value, with no scheme prefix, and only in AUTH_HEADER
   * mode. A null or empty token adds no header in any mode.
   */
  private static void addAuthHeader(@NonNull ChatApiRequester.ClientMode clientMode,
      b0.a builder, String apiToken) {
    if (TextUtils.isEmpty(apiToken)) {
      return;
    }

    switch (clientMode) {
      case AUTH_HEADER:
        builder.a("Authorization", apiToken);
        break;
      default:
        break;
    }
  }

  /**
   * Content type used for every JSON-serialized request body below.
   */
  public static final x JSON_MEDIA_TYPE = x.g("application/json;charset=UTF-8");

  @NonNull private final Context context;
  @NonNull private final Map<ChatApiRequester.ClientMode, z> clients;
  @NonNull private final ObjectMapper objectMapper;

  /* package */ ChatApiRequester(@NonNull Context context) {
    this.context = context;
    this.objectMapper = ObjectMapperFactory.getInstance();
    this.clients = new HashMap<>();
    // Only COOKIE is built through buildHttpClient. The other two modes go through
    // buildNoCookieJarHttpClient.
    this.clients.put(ChatApiRequester.ClientMode.NONE,
        ChatRestClient.buildNoCookieJarHttpClient(context));
    this.clients.put(ChatApiRequester.ClientMode.COOKIE, ChatRestClient.buildHttpClient(context));
    this.clients.put(ChatApiRequester.ClientMode.AUTH_HEADER,
        ChatRestClient.buildNoCookieJarHttpClient(context));
  }

  /**
   * Turns path into a full URL with ChatUtils.buildApiRequestUrl. deleteByUrl takes a URL that is
   * already complete.
   */
  f.e_2 delete(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return deleteByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        callbacks, responseEntityType);
  }

  f.e_2 deleteByUrl(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    // Returns null and sends nothing when offline, or when in COOKIE mode with no stored token.
    // The callbacks have already been told why.
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.DELETE, url, null,
        new RestResponseHandler(callbacks, responseEntityType));
  }

  /**
   * Does not call checkPreconditions, so it sends even when offline or without a stored token. The
   * response body is written to file before onSuccess receives that same File.
   */
  f.e_2 downloadFile(@NonNull ChatApiRequester.ClientMode clientMode,
      final String apiToken,
      String requestUrl,
      final File file,
      final ChatRestResultCallbacks<File> callbacks) {
    b0.a builder = new b0.a().p(requestUrl);
    addAuthHeader(clientMode, builder, apiToken);
    b0 request = builder.b();
    final z client = this.clients.get(clientMode);
    f.e_2 call = client.b(request);
    call.B(new RestResponseHandler(callbacks, null) {
      @Override
      protected void dispatchSuccess(d0 response, ChatRestResultCallbacks callbacks) {
        // Any Throwable while writing goes to onFailure instead of leaving the handler.
        try {
          g_2 sink = p.c(p.f(file));
          sink.l(response.a().s());
          sink.close();
          callbacks.onSuccess(file);
        } catch (Throwable e) {
          callbacks.onFailure(e);
        }
      }
    });
    return call;
  }

  f.e_2 get(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return getByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        callbacks, responseEntityType);
  }

  f.e_2 getByUrl(@NonNull ChatApiRequester.ClientMode clientMode,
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
   * Same as getByUrl, but it also passes entityTypes, keyed by MessageObjectType, on to
   * RestResponseHandler.
   */
  f.e_2 getWithTypes(@NonNull ChatApiRequester.ClientMode clientMode,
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

  f.e_2 postWithToken(@NonNull ChatApiRequester.ClientMode clientMode,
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
   * Never sends an API token, whatever clientMode is. A null requestEntity gives an empty-body
   * POST.
   */
  f.e_2 post(@NonNull ChatApiRequester.ClientMode clientMode,
      @NonNull String path,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    try {
      // If serialization throws k, the error goes to onFailure, null is returned and no request is
      // sent.
      c0 body = requestEntity != null ? c0.d(JSON_MEDIA_TYPE,
          objectMapper.writeValueAsString(requestEntity)) : null;
      return execute(clientMode, null, ChatApiRequester.HttpMethod.POST,
          ChatUtils.buildApiRequestUrl(this.context, path), body,
          new RestResponseHandler(callbacks, responseEntityType));
    } catch (k e) {
      callbacks.onFailure(e);
      return null;
    }
  }

  /**
   * Like post, but it takes a complete URL and applies apiToken in AUTH_HEADER mode.
   */
  f.e_2 postWithTokenByUrl(@NonNull ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    try {
      c0 body = requestEntity != null ? c0.d(JSON_MEDIA_TYPE,
          objectMapper.writeValueAsString(requestEntity)) : null;
      return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.POST, url, body,
          new RestResponseHandler(callbacks, responseEntityType));
    } catch (k e) {
      callbacks.onFailure(e);
      return null;
    }
  }

  f.e_2 put(@NonNull ClientMode clientMode,
      String apiToken,
      @NonNull String path,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    return putByUrl(clientMode, apiToken, ChatUtils.buildApiRequestUrl(this.context, path),
        requestEntity, callbacks,
        responseEntityType);
  }

  /**
   * A null requestEntity gives an empty-body PUT with Content-Length 0. A serialization failure
   * goes to onFailure and returns null.
   */
  f.e_2 putByUrl(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull String url,
      Object requestEntity,
      @NonNull ChatRestResultCallbacks callbacks,
      EntityType responseEntityType) {
    if (checkPreconditions(context, clientMode, callbacks)) {
      return null;
    }
    try {
      c0 body = requestEntity != null ? c0.d(JSON_MEDIA_TYPE,
          objectMapper.writeValueAsString(requestEntity)) : null;
      return execute(clientMode, apiToken, ChatApiRequester.HttpMethod.PUT, url, body,
          new RestResponseHandler(callbacks, responseEntityType));
    } catch (k e) {
      callbacks.onFailure(e);
      return null;
    }
  }

  /**
   * Does no precondition check, so callers run checkPreconditions first. The returned call lets
   * the caller keep a handle on the request.
   */
  @NonNull f.e_2 execute(@NonNull ChatApiRequester.ClientMode clientMode,
      String apiToken,
      @NonNull ChatApiRequester.HttpMethod method,
      @NonNull String url,
      c0 body,
      @NonNull f_2 responseHandler) {
    final z client = this.clients.get(clientMode);
    f.e_2 call = client.b(
        method.buildRequest(clientMode, apiToken, context, url, body));
    call.B(responseHandler);
    return call;
  }

  /**
   * Returns true when the request must not be sent, after notifying callbacks. The network check
   * runs first, so being offline is reported even if the token is also missing.
   */
  static boolean checkPreconditions(@NonNull Context context,
      @NonNull ClientMode clientMode,
      @NonNull ChatRestResultCallbacks callbacks) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
      callbacks.onNetworkError();
      return true;
    }
    // Only COOKIE mode needs a stored token. onUnAuthorizedError is given null because there is no
    // response.
    if (clientMode == ClientMode.COOKIE && !ChatAuthTokenManager.getInstance(
        context).hasToken()) {
      callbacks.onUnAuthorizedError(null);
      return true;
    }
    return false;
  }
}
